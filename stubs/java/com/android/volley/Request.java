// Stand-in for Volley-Plus's Request (com.android.volley.Request): the base of every request the
// app queues. Volley-Plus is not served here; RequestQueue runs these with HttpURLConnection.
package com.android.volley;

import com.android.volley.error.VolleyError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public abstract class Request<T> {

    /** HTTP methods: the values callers pass (0 GET, 1 POST). */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private boolean mShouldCache = true;
    private volatile Cache.Entry mCacheEntry;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * The URL with the form-encoded params as its query: requests to one URL with different
     * params (pages, types, keywords) are cached apart.
     */
    public String getCacheKey() {
        // Volley's own cache key leaves the params out.
        String query = encodeParams();
        return query.isEmpty() ? mUrl : mUrl + (mUrl.contains("?") ? "&" : "?") + query;
    }

    public void setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
    }

    public boolean shouldCache() {
        return mShouldCache;
    }

    /** The cached entry for this request's key, attached by the queue before it is sent. */
    public Cache.Entry getCacheEntry() {
        return mCacheEntry;
    }

    void setCacheEntry(Cache.Entry entry) {
        mCacheEntry = entry;
    }

    /** Params sent form-encoded: the body of a POST, the query of a GET. */
    protected Map<String, String> getParams() {
        return null;
    }

    /** The params as application/x-www-form-urlencoded text in UTF-8 ("" when none); a null value is left out. */
    String encodeParams() {
        Map<String, String> params = getParams();
        StringBuilder encoded = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() == null) continue;
                    if (encoded.length() > 0) encoded.append('&');
                    encoded.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return encoded.toString();
    }

    /** Runs on a worker thread; the returned entry is cached when shouldCache() is true. */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Runs on the main thread with the parsed result. */
    protected abstract void deliverResponse(T response);

    /** Runs on the main thread with the failure. */
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
