package com.welromex.functions.qt4;

/** build-uri: not provided. */
public class BuildURI extends NotProvided {
}
