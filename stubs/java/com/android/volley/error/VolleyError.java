// Stand-in for Volley-Plus's VolleyError (com.android.volley.error.VolleyError): a failed request
// (timeout, HTTP error status, unreadable answer).
package com.android.volley.error;

/**
 * Lacks Volley's networkResponse field.
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
