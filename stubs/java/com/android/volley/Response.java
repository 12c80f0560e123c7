// Stand-in for Volley-Plus's Response (com.android.volley.Response): a parsed result with the
// cache entry to store, and the listener types requests take.
package com.android.volley;

import com.android.volley.error.VolleyError;

/**
 * Volley's Response also carries an error and has error(); this one only succeeds.
 */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;

    /** What the queue caches for the request (null: nothing cached). */
    public final Cache.Entry cacheEntry;

    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry);
    }
}
