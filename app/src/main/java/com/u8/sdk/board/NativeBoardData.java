package com.u8.sdk.board;

/** A loaded native ad; this channel loads none. */
public class NativeBoardData {
}
