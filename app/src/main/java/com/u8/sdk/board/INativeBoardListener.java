package com.u8.sdk.board;

/** Listener of a native ad load; this channel loads none. */
public interface INativeBoardListener {
}
