package com.welromex.functions.qt4;

/** parse-uri: not provided. */
public class ParseURI extends NotProvided {
}
