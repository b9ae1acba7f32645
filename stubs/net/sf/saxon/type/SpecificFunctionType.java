// Stand-in for the engine's API.
package net.sf.saxon.type;

import net.sf.saxon.value.SequenceType;

/** A declared function signature. */
public record SpecificFunctionType(SequenceType[] argumentTypes, SequenceType resultType) implements ItemType {
}
