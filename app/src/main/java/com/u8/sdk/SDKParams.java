/*
 * Wraps the map that U8SDK.init builds, whose values are already trimmed; the map is kept as given
 * and not copied.
 */
package com.u8.sdk;

import java.util.Map;

/**
 * The developer params read from assets/u8_developer_config.properties.
 */
public class SDKParams {

    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    public String getString(String key) {
        return params.get(key);
    }

    /** 0 when the key is missing or not a number. */
    public int getInt(String key) {
        try {
            // Integer.parseInt(null) also throws NumberFormatException, so a missing key ends in
            // the catch just as "12a" does; "-7" gives -7.
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
