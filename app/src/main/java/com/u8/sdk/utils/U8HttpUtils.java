/*
 * Sends form-encoded GET and POST requests through a single Volley queue and hands the response
 * text to optional callbacks. GET appends the encoded parameters to the URL's query string, while
 * POST sends them as the request body; both go through encodeParameters. The queue is built from
 * the U8SDK application on the first request, so that application must already be set.
 */
package com.u8.sdk.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.u8.sdk.U8SDK;
import com.u8.sdk.log.Log;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class U8HttpUtils {

    private static RequestQueue requestQueue;

    /**
     * Created lazily on first use, then reused for every later request.
     */
    private static RequestQueue getRequestQueue() {
        if(requestQueue == null) {
            requestQueue = Volley.newRequestQueue(U8SDK.getInstance().getApplication());
        }
        return requestQueue;
    }

    @FunctionalInterface
    public interface SuccessListener {
        void onResponse(String response);
    }

    @FunctionalInterface
    public interface ErrorListener {
        void onError(String error);
    }

    /**
     * Overloads without an error listener: failures are only logged.
     */
    public static void httpGet(String url, Map<String, String> params, SuccessListener success) {
        httpGet(url, params, success, null);
    }

    public static void httpPost(String url, Map<String, String> params, SuccessListener success) {
        httpPost(url, params, success, null);
    }

    public static void httpGet(String url, Map<String, String> params, SuccessListener success, ErrorListener error) {
        String p = encodeParameters(params, "UTF-8");
        if(!p.isEmpty()) {
            // Keeps any existing query: "/api?a=1" with {b="c d"} becomes "/api?a=1&b=c+d".
            if(url.contains("?")) {
                url += "&" + p;
            }else{
                url += "?" + p;
            }
        }
        StringRequest request = new StringRequest(
                url,
                response -> {
                    if(success != null) success.onResponse(response);
                },
                volleyError -> {
                    // GET errors report the Volley message, which may be null, whereas POST errors
                    // report the exception class name.
                    if(error != null) error.onError(volleyError.getMessage());
                    Log.e("U8HTTP", volleyError.getMessage(), volleyError);
                }
        );
        getRequestQueue().add(request);
    }

    public static void httpPost(String url, Map<String, String> params, SuccessListener success, ErrorListener error) {
        StringRequest request = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    if(success != null) success.onResponse(response);
                }, volleyError -> {
            if(error != null) error.onError(volleyError.getClass().getName());
            Log.e("U8HTTP", volleyError.getMessage(), volleyError);
        })
        {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is encoded when Volley asks for it and sent as UTF-8 bytes;
                // StringRequest's default body content type is form-urlencoded.
                return U8HttpUtils.encodeParameters(params, "UTF-8").getBytes(StandardCharsets.UTF_8);
            }
        };
        getRequestQueue().add(request);
    }

    /**
     * Joins URL-encoded key=value pairs with '&' in the map's iteration order; a null map gives
     * "".
     */
    public static String encodeParameters(Map<String, String> params, String paramsEncoding) {
        if(params == null) {
            return "";
        }
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are dropped rather than sent as empty.
                if(entry.getKey() == null || entry.getValue() == null) continue;
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            if(encodedParams.length() > 0) {
                // Trims the trailing '&': {a=1,b=2} builds "a=1&b=2&" and returns "a=1&b=2".
                encodedParams.setLength(encodedParams.length() - 1);
                return encodedParams.toString();
            }else{
                return "";
            }
        } catch (Exception e) {
            // An unknown encoding name yields "", so the request is sent without parameters
            // instead of failing.
            return "";
        }
    }

}
