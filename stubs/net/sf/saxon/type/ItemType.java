// Stand-in for the engine's API.
package net.sf.saxon.type;

/** Marker of a declared item type. */
public interface ItemType {
}
