/*
 * Plain JUnit checks, without Robolectric, of two helpers: U8HttpUtils' form encoding, and
 * StringUtil's tests for blank, null and zero.
 */
package com.evvilio.madherogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.test.game.util.StringUtil;
import com.u8.sdk.utils.U8HttpUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class RulesTest {

    @Test
    public void encodeParametersBuildsAFormString() {
        // A LinkedHashMap keeps insertion order, so the encoded pairs come out in a fixed order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1 2");
        params.put("skipped", null);
        params.put("b", "x&y");
        // A null value is dropped along with its key, a space becomes + and & becomes %26. A null
        // map, a map of only null values, or an unknown charset all give an empty string.
        assertEquals("a=1+2&b=x%26y", U8HttpUtils.encodeParameters(params, "UTF-8"));
        assertEquals("", U8HttpUtils.encodeParameters(null, "UTF-8"));
        assertEquals("", U8HttpUtils.encodeParameters(Collections.singletonMap("a", null), "UTF-8"));
        assertEquals("", U8HttpUtils.encodeParameters(params, "no-such-encoding"));
    }

    @Test
    public void stringUtilTellsEmptyNullAndZero() {
        assertTrue(StringUtil.isEmptyOrNull(null));
        // Input is trimmed and "null" matches in any case, so " NuLL " counts as empty.
        assertTrue(StringUtil.isEmptyOrNull("  "));
        assertTrue(StringUtil.isEmptyOrNull(" NuLL "));
        assertFalse(StringUtil.isEmptyOrNull("a"));
        assertTrue(StringUtil.isEmptyOrZero("0"));
        // The zero test does not trim: only the exact "0" matches.
        assertFalse(StringUtil.isEmptyOrZero(" 0"));
        assertTrue(StringUtil.isNotEmpty("0"));
        assertFalse(StringUtil.isNotEmpty("null"));
    }
}
