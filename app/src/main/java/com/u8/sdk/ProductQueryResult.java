package com.u8.sdk;

/** A product in a product query result; this channel reports none. */
public class ProductQueryResult {
}
