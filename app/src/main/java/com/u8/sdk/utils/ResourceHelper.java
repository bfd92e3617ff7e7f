/*
 * Turns a code-style resource name into its runtime id.
 */
package com.u8.sdk.utils;

import android.content.Context;

public class ResourceHelper {

    /** The id of a resource named as in code, "R.drawable.name"; 0 when there is none. */
    public static int getIdentifier(Context context, String name) {
        // "R.drawable.icon" splits into R, drawable and icon, then icon is looked up as a
        // drawable; fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
