// Stand-in for Volley-Plus's NoConnectionError (com.android.volley.error.NoConnectionError): the
// server could not be reached at all (MyStringRequest then falls back to the cache).
package com.android.volley.error;

/**
 * Volley's extends NetworkError; this extends VolleyError.
 */
public class NoConnectionError extends VolleyError {

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
