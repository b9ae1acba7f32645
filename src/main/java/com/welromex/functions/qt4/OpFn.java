package com.welromex.functions.qt4;

/** op: not provided. */
public class OpFn extends NotProvided {
}
