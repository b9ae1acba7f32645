/*
 * Extends the XPath 3.1 function registry with further built-in functions, each declared by a
 * name, one arity or a range of arities, and a factory for its implementing class, plus a result
 * type and a type for every argument. One instance is created eagerly, and its private constructor
 * runs init once, so every registration is complete before getInstance can hand the set out. init
 * first imports the 3.1 set, then builds a few function-item types that several entries share as
 * argument or result types, and then calls register for each function. These entries only declare
 * functions; evaluation lives in the classes whose constructors are passed in.
 */
package com.welromex.functions.registry;

import com.welromex.functions.qt4.AllDifferent;
import com.welromex.functions.qt4.AllEqual;
import com.welromex.functions.qt4.AllFn;
import com.welromex.functions.qt4.BuildURI;
import com.welromex.functions.qt4.CharFn;
import com.welromex.functions.qt4.CharactersFn;
import com.welromex.functions.qt4.ExpandedQNameFn;
import com.welromex.functions.qt4.FootFn;
import com.welromex.functions.qt4.HighestOrLowest;
import com.welromex.functions.qt4.IdentityFn;
import com.welromex.functions.qt4.InScopeNamespacesFn;
import com.welromex.functions.qt4.IndexWhere;
import com.welromex.functions.qt4.Intersperse;
import com.welromex.functions.qt4.IsNaN;
import com.welromex.functions.qt4.ItemsAt;
import com.welromex.functions.qt4.ItemsEnding;
import com.welromex.functions.qt4.ItemsStarting;
import com.welromex.functions.qt4.IterateWhileFn;
import com.welromex.functions.qt4.OpFn;
import com.welromex.functions.qt4.ParcelFn;
import com.welromex.functions.qt4.ParseHtml;
import com.welromex.functions.qt4.ParseQNameFn;
import com.welromex.functions.qt4.ParseURI;
import com.welromex.functions.qt4.Parts;
import com.welromex.functions.qt4.Replicate;
import com.welromex.functions.qt4.SequenceMatching;
import com.welromex.functions.qt4.SomeFn;
import com.welromex.functions.qt4.Trunk;
import com.welromex.functions.qt4.UnparcelFn;

import net.sf.saxon.functions.AtomicEqual;
import net.sf.saxon.functions.CodepointsToString;
import net.sf.saxon.functions.CollatingFunctionFree;
import net.sf.saxon.functions.Concat;
import net.sf.saxon.functions.registry.BuiltInFunctionSet;
import net.sf.saxon.functions.registry.XPath31FunctionSet;
import net.sf.saxon.ma.Parcel;
import net.sf.saxon.ma.map.MapType;
import net.sf.saxon.pattern.NodeKindTest;
import net.sf.saxon.type.AnyItemType;
import net.sf.saxon.type.BuiltInAtomicType;
import net.sf.saxon.type.SpecificFunctionType;
import net.sf.saxon.value.BooleanValue;
import net.sf.saxon.value.EmptySequence;
import net.sf.saxon.value.SequenceType;

/**
 * Holds only declarations; it adds no lookup logic of its own beyond what BuiltInFunctionSet
 * provides.
 */
public class XPath40FunctionSet extends BuiltInFunctionSet {

    /**
     * Assigned during class initialisation, so the JVM's class-loading guarantees give every
     * caller the same fully populated set without explicit locking.
     */
    private final static XPath40FunctionSet THE_INSTANCE = new XPath40FunctionSet();

    /**
     * Returns the shared set; callers never see it partly registered, because init finishes inside
     * the constructor before this field is assigned.
     */
    public static XPath40FunctionSet getInstance() {
        return THE_INSTANCE;
    }

    /**
     * Private so that THE_INSTANCE stays the only instance.
     */
    private XPath40FunctionSet() {
        init();
    }

    /**
     * Each register call stores a builder lambda, and those lambdas capture the function types
     * defined locally below, so these locals must stay effectively final.
     */
    private void init() {
        // Importing first means the set starts with every 3.1 entry; the calls below then add new
        // names and new arities, such as concat with one argument, and register
        // codepoints-to-string with one argument again.
        importFunctionSet(XPath31FunctionSet.getInstance());

        // A callback that takes one item and must return exactly one boolean; all and some with
        // two arguments, index-where and the four items-... functions all share it.
        final SpecificFunctionType predicate = new SpecificFunctionType(
                new SequenceType[]{SequenceType.SINGLE_ITEM}, SequenceType.SINGLE_BOOLEAN);

        // A callback that compares two items and returns a boolean; it is used only as the
        // optional third argument of contains-sequence, ends-with-sequence and
        // starts-with-sequence.
        SpecificFunctionType compareFnType = new SpecificFunctionType(
                new SequenceType[]{SequenceType.SINGLE_ITEM, SequenceType.SINGLE_ITEM}, SequenceType.SINGLE_BOOLEAN);

        // A key callback for highest and lowest that maps one item to a sequence of atomic values,
        // so a key may be empty or have several parts.
        final SpecificFunctionType keyFnType = new SpecificFunctionType(
                new SequenceType[] { SequenceType.SINGLE_ITEM }, SequenceType.ATOMIC_SEQUENCE);

        // Saxon's Entry.arg takes as its last value the result to use when that argument is empty;
        // here an empty input gives all the value true, while null elsewhere means no such result
        // is set.
        register("all", 1, e ->
                 e.populate(AllFn::new, BuiltInAtomicType.BOOLEAN, 16384, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, BooleanValue.TRUE));

        // Uses the same class as the one-argument form; the added predicate argument carries null,
        // so only the sequence argument has an empty-input result.
        register("all", 2, e ->
                 e.populate(AllFn::new, BuiltInAtomicType.BOOLEAN, 16384, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, BooleanValue.TRUE)
                         .arg(1, predicate, 16384, null));


        // The sequence argument of all-equal and all-different takes EMPTY, inherited from
        // BuiltInFunctionSet, as its empty-input result, where all and some use a boolean.
        register("all-equal", 1, e ->
                 e.populate(AllEqual::new,  BuiltInAtomicType.BOOLEAN, 16384, 1056)
                         .arg(0, BuiltInAtomicType.ANY_ATOMIC, 57344, EMPTY));

        // The form whose second argument is a string is built by Saxon's CollatingFunctionFree
        // instead of AllEqual, and passes 1032 to populate in place of 1056, so check one form
        // against the other when changing either.
        register("all-equal", 2, e ->
                 e.populate(CollatingFunctionFree::new,  BuiltInAtomicType.BOOLEAN, 16384, 1032)
                         .arg(0, BuiltInAtomicType.ANY_ATOMIC, 57344, EMPTY)
                         .arg(1, BuiltInAtomicType.STRING, 16384, null));

        register("all-different", 1, e ->
                 e.populate(AllDifferent::new,  BuiltInAtomicType.BOOLEAN, 16384, 1056)
                         .arg(0, BuiltInAtomicType.ANY_ATOMIC, 57344, EMPTY));

        // Mirrors all-equal: the form with a string argument also goes through
        // CollatingFunctionFree.
        register("all-different", 2, e ->
                 e.populate(CollatingFunctionFree::new,  BuiltInAtomicType.BOOLEAN, 16384, 1032)
                         .arg(0, BuiltInAtomicType.ANY_ATOMIC, 57344, EMPTY)
                         .arg(1, BuiltInAtomicType.STRING, 16384, null));


        // Implemented directly by Saxon's AtomicEqual; both atomic arguments have null as their
        // empty-input result.
        register("atomic-equal", 2, e ->
                 e.populate(AtomicEqual::new, BuiltInAtomicType.BOOLEAN, 16384, 0)
                         .arg(0, BuiltInAtomicType.ANY_ATOMIC, 16384, null)
                         .arg(1, BuiltInAtomicType.ANY_ATOMIC, 16384, null));

        // One call covers arities 1 to 2, so both argument declarations are given and a
        // one-argument call leaves the second map out.
        register("build-uri", 1, 2, e ->
                 e.populate(BuildURI::new, BuiltInAtomicType.STRING, 16384, 66048)
                        .arg(0, MapType.ANY_MAP_TYPE, 16384, null)
                        .arg(1, MapType.ANY_MAP_TYPE, 16384, null));


        register("char", 1, e ->
                 e.populate(CharFn::new, BuiltInAtomicType.STRING, 16384, 0)
                         .arg(0, BuiltInAtomicType.STRING, 16384, null));
        register("characters", 1, e ->
                 e.populate(CharactersFn::new, BuiltInAtomicType.STRING, 57344, 0)
                         .arg(0, BuiltInAtomicType.STRING, 24576, null));

        // Registered again after the 3.1 import, with one argument of integers and 262144 passed
        // to populate, the same value the one-argument concat uses.
        register("codepoints-to-string", 1, e ->
                    e.populate(CodepointsToString::new, BuiltInAtomicType.STRING, 16384, 262144)
                            .arg(0, BuiltInAtomicType.INTEGER, 57344, null));

        // The 3.1 entries for concat come in through the import; this one adds a form whose single
        // argument takes atomic values.
        register("concat", 1, e ->
                e.populate(Concat::new, BuiltInAtomicType.STRING, 16384, 262144)
                        .arg(0, BuiltInAtomicType.ANY_ATOMIC, 57344, null));

        // Sequence matching functions
       register("contains-sequence", 2, e ->
                e.populate(SequenceMatching.ContainsSequence::new, BuiltInAtomicType.BOOLEAN, 16384, 0)
                       .arg(0, AnyItemType.getInstance(), 57344, null)
                       .arg(1, AnyItemType.getInstance(), 57344, BooleanValue.FALSE));

        // The three-argument form adds compareFnType so the caller decides when two items match;
        // the two-argument form has no such callback.
        register("contains-sequence", 3, e ->
                 e.populate(SequenceMatching.ContainsSequence::new, BuiltInAtomicType.BOOLEAN, 16384, 0)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, AnyItemType.getInstance(), 57344, BooleanValue.FALSE)
                         .arg(2, compareFnType, 16384, null));

        register("ends-with-sequence", 2, e ->
                e.populate(SequenceMatching.EndsWithSequence::new, BuiltInAtomicType.BOOLEAN, 16384, 0)
                        .arg(0, AnyItemType.getInstance(), 57344, null)
                        .arg(1, AnyItemType.getInstance(), 57344, BooleanValue.FALSE));

        register("ends-with-sequence", 3, e ->
                 e.populate(SequenceMatching.EndsWithSequence::new, BuiltInAtomicType.BOOLEAN, 16384, 0)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, AnyItemType.getInstance(), 57344, BooleanValue.FALSE)
                         .arg(2, compareFnType, 16384, null));

        register("expanded-QName", 1, e ->
                 e.populate(ExpandedQNameFn::new, BuiltInAtomicType.STRING, 24576, 0)
                         .arg(0, BuiltInAtomicType.QNAME, 24576, null));

             // foot, like trunk at the end, gives EmptySequence as the empty-input result, so an
             // empty input yields an empty sequence.
             register("foot", 1, e ->
                     e.populate(FootFn::new, AnyItemType.getInstance(), 24576, 0)
                             .arg(0, AnyItemType.getInstance(), 57344, EmptySequence.getInstance()));

        // highest and lowest use HighestOrLowest at every arity, and their declarations are
        // identical, so check any change made to one name against the other.
        register("highest", 1, e ->
                 e.populate(HighestOrLowest::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null));

        register("highest", 2, e ->
                 e.populate(HighestOrLowest::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, BuiltInAtomicType.STRING, 24576, null));

        register("highest", 3, e ->
                 e.populate(HighestOrLowest::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, BuiltInAtomicType.STRING, 24576, null)
                         .arg(2, keyFnType, 16384, null));


        register("identity", 1, e ->
                 e.populate(IdentityFn::new, AnyItemType.getInstance(), 57344, 513)
                         .arg(0, AnyItemType.getInstance(), 57344, null));

       // Find the index positions of the items in a sequence that satisfy a predicate
       register("index-where", 2, e ->
                e.populate(IndexWhere::new, BuiltInAtomicType.INTEGER, 57344, 512)
                       .arg(0, AnyItemType.getInstance(), 57344, null)
                       .arg(1, predicate, 16384, null));

        // The argument must be an element node, and the result is declared as a map.
        register("in-scope-namespaces", 1, e ->
                 e.populate(InScopeNamespacesFn::new, MapType.ANY_MAP_TYPE, 16384, 512)
                         .arg(0, NodeKindTest.ELEMENT, 16384, null));

        register("intersperse", 2, e ->
                 e.populate(Intersperse::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, AnyItemType.getInstance(), 57344, null));

        // Accepts any atomic value, not only numeric ones, and returns a boolean.
        register("is-NaN", 1, e ->
                 e.populate(IsNaN::new, BuiltInAtomicType.BOOLEAN, 16384, 512)
                         .arg(0, BuiltInAtomicType.ANY_ATOMIC, 16384, null));

        // items-after and items-starting-where are nested classes of ItemsStarting (ItemsAfter,
        // ItemsFrom), while items-before and items-ending-where come from ItemsEnding
        // (ItemsBefore, ItemsUntil), and all four take the shared predicate type.
        register("items-after", 2, e ->
                 e.populate(ItemsStarting.ItemsAfter::new, AnyItemType.getInstance(), 57344, 512)
                        .arg(0, AnyItemType.getInstance(), 57344, null)
                        .arg(1, predicate, 16384, null));

        // Both the sequence and the integer positions give EmptySequence as their empty-input
        // result, and neither argument is a callback.
        register("items-at", 2, e ->
                 e.populate(ItemsAt::new, AnyItemType.getInstance(), 57344, 0)
                         .arg(0, AnyItemType.getInstance(), 57344, EmptySequence.getInstance())
                         .arg(1, BuiltInAtomicType.INTEGER, 57344, EmptySequence.getInstance()));

        register("items-before", 2, e ->
                 e.populate(ItemsEnding.ItemsBefore::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, predicate, 16384, null));

        register("items-ending-where", 2, e ->
                 e.populate(ItemsEnding.ItemsUntil::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, predicate, 16384, null));

        register("items-starting-where", 2, e ->
                 e.populate(ItemsStarting.ItemsFrom::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, predicate, 16384, null));

        // Unlike predicate, valuePredicate and valueAction take a whole sequence of any length;
        // iterate-while is the only entry that uses them.
        final SpecificFunctionType valuePredicate = new SpecificFunctionType(
                new SequenceType[]{SequenceType.ANY_SEQUENCE}, SequenceType.SINGLE_BOOLEAN);

        final SpecificFunctionType valueAction = new SpecificFunctionType(
                new SequenceType[]{SequenceType.ANY_SEQUENCE}, SequenceType.ANY_SEQUENCE);

        // The start value accepts any sequence, the test must give one boolean, and the step maps
        // a sequence to a sequence.
        register("iterate-while", 3, e ->
                e.populate(IterateWhileFn::new, AnyItemType.getInstance(), 57344, 0)
                        .arg(0, AnyItemType.getInstance(), 57344, null)
                        .arg(1, valuePredicate, 16384, null)
                        .arg(2, valueAction, 16384, null));

        // lowest repeats the three highest declarations exactly, including the key callback at
        // arity 3.
        register("lowest", 1, e ->
                 e.populate(HighestOrLowest::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null));

        register("lowest", 2, e ->
                 e.populate(HighestOrLowest::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, BuiltInAtomicType.STRING, 24576, null));

        register("lowest", 3, e ->
                 e.populate(HighestOrLowest::new, AnyItemType.getInstance(), 57344, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, BuiltInAtomicType.STRING, 24576, null)
                         .arg(2, keyFnType, 16384, null));

        // A function type taking two sequences and returning a sequence; op's declared result is a
        // function item of this type, built from a string argument.
        SpecificFunctionType operatorType = new SpecificFunctionType(
                                    new SequenceType[]{SequenceType.ANY_SEQUENCE, SequenceType.ANY_SEQUENCE},
                                    SequenceType.ANY_SEQUENCE);

        register("op", 1, e ->
                 e.populate(OpFn::new, operatorType, 16384, 512)
                 .arg(0, BuiltInAtomicType.STRING, 57344, null));

        // Pack multiple values into a self-contained unit
        register("parcel", 1, e ->
                e.populate(ParcelFn::new, Parcel.TYPE, 16384, 0)
                        .arg(0, AnyItemType.getInstance(), 57344, null));

        // Declares a document node result for a string input, and passes 66048 to populate, the
        // same value build-uri uses.
        register("parse-html", 1, e ->
                 e.populate(ParseHtml::new, NodeKindTest.DOCUMENT, 16384, 66048)
                         .arg(0, BuiltInAtomicType.STRING, 16384, null));

        // Covers arities 1 to 2; the optional second argument is declared as any map.
        register("parse-uri", 1, 2, e ->
                e.populate(ParseURI::new, MapType.ANY_MAP_TYPE, 16384, 0)
                       .arg(0, BuiltInAtomicType.STRING, 16384, null)
                       .arg(1, MapType.ANY_MAP_TYPE, 24576, null));

        // The result type is built here as a map from strings to arbitrary sequences, rather than
        // the generic ANY_MAP_TYPE that build-uri and parse-uri use.
        register("parts", 1, e ->
                e.populate(Parts::new, new MapType(BuiltInAtomicType.STRING, SequenceType.ANY_SEQUENCE), 16384, 0)
                        .arg(0, BuiltInAtomicType.ANY_ATOMIC, 16384, null));

        register("parse-QName", 1, e ->
                e.populate(ParseQNameFn::new, BuiltInAtomicType.QNAME, 16384, 0)
                        .arg(0, BuiltInAtomicType.STRING, 16384, null));

        register("replicate", 2, e ->
                e.populate(Replicate::new, AnyItemType.getInstance(), 57344, 0)
                        .arg(0, AnyItemType.getInstance(), 57344, null)
                        .arg(1, BuiltInAtomicType.INTEGER, 16384, null));

        // some mirrors all in the shape of its arguments but gives FALSE as the empty-input result
        // of the sequence.
        register("some", 1, e ->
                 e.populate(SomeFn::new, BuiltInAtomicType.BOOLEAN, 16384, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, BooleanValue.FALSE));

        register("some", 2, e ->
                 e.populate(SomeFn::new, BuiltInAtomicType.BOOLEAN, 16384, 512)
                         .arg(0, AnyItemType.getInstance(), 57344, BooleanValue.FALSE)
                         .arg(1, predicate, 16384, null));

       // Sequence matching functions
        register("starts-with-sequence", 2, e ->
                e.populate(SequenceMatching.StartsWithSequence::new, BuiltInAtomicType.BOOLEAN, 16384, 0)
                        .arg(0, AnyItemType.getInstance(), 57344, null)
                        .arg(1, AnyItemType.getInstance(), 57344, BooleanValue.FALSE));

        // starts-with-sequence follows the same two- and three-argument pattern as the other
        // SequenceMatching entries.
        register("starts-with-sequence", 3, e ->
                 e.populate(SequenceMatching.StartsWithSequence::new, BuiltInAtomicType.BOOLEAN, 16384, 0)
                         .arg(0, AnyItemType.getInstance(), 57344, null)
                         .arg(1, AnyItemType.getInstance(), 57344, BooleanValue.FALSE)
                         .arg(2, compareFnType, 16384, null));

        // trunk, like foot, returns an empty sequence when its input is empty.
        register("trunk", 1, e ->
                 e.populate(Trunk::new, AnyItemType.getInstance(), 57344, 0)
                         .arg(0, AnyItemType.getInstance(), 57344, EmptySequence.getInstance()));

        // Restore one or more values from a package constructed by parcel
        register("unparcel", 1, e ->
                e.populate(UnparcelFn::new, AnyItemType.getInstance(), 57344, 0)
                        .arg(0, Parcel.TYPE, 16384, null));

    }

}
