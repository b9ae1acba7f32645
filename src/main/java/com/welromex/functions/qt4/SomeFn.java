package com.welromex.functions.qt4;

/** some: whether at least one item satisfies the predicate, or with arity 1 is true. */
public class SomeFn extends AllFn {
}
