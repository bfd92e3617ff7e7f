package com.u8.sdk;

/** An order in a single-pay result; this channel reports none. */
public class U8Order {
}
