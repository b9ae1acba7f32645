package com.welromex.functions.qt4;

/** parts: not provided. */
public class Parts extends NotProvided {
}
