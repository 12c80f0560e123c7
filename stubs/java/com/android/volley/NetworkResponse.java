// Stand-in for Volley-Plus's NetworkResponse (com.android.volley.NetworkResponse): the body and
// headers of an answer, from the network or rebuilt from the cache.
package com.android.volley;

import java.util.Map;

/**
 * Lacks Volley's statusCode and notModified fields.
 */
public class NetworkResponse {

    public final byte[] data;

    /** Header names match without regard to case ("Date", "date"). */
    public final Map<String, String> headers;

    public NetworkResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
