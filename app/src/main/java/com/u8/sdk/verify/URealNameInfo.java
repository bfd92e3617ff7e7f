package com.u8.sdk.verify;

/** A real-name check result; this channel reports none. */
public class URealNameInfo {
}
