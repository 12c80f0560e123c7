// Stand-in for Volley-Plus's RequestQueue (com.android.volley.RequestQueue): runs each request
// with HttpURLConnection on a small pool of worker threads and delivers the result or the error
// on the main looper. A request that should be cached is still sent every time; its cached entry
// is attached first (Request.getCacheEntry) so a request can fall back to it when offline.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.NoConnectionError;
import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    /**
     * One fixed timeout with no retries, unlike Volley's per-request retry policy.
     */
    private static final int TIMEOUT_MS = 10000;

    private final Cache mCache;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "Volley");
        thread.setDaemon(true);
        return thread;
    });

    public RequestQueue(Cache cache) {
        mCache = cache;
    }

    public Cache getCache() {
        return mCache;
    }

    /**
     * Runs at once without start(), with no cancel and no cache hit answered without the network,
     * all of which Volley has.
     */
    public <T> Request<T> add(final Request<T> request) {
        mExecutor.execute(() -> perform(request));
        return request;
    }

    private <T> void perform(final Request<T> request) {
        try {
            String cacheKey = request.shouldCache() ? request.getCacheKey() : null;
            if (cacheKey != null) {
                request.setCacheEntry(mCache.get(cacheKey));
            }
            NetworkResponse networkResponse = send(request);
            final Response<T> response = request.parseNetworkResponse(networkResponse);
            if (cacheKey != null && response.cacheEntry != null) {
                mCache.put(cacheKey, response.cacheEntry);
            }
            mMainHandler.post(() -> request.deliverResponse(response.result));
        } catch (VolleyError error) {
            mMainHandler.post(() -> request.deliverError(error));
        } catch (RuntimeException e) {
            mMainHandler.post(() -> request.deliverError(new VolleyError(e)));
        }
    }

    /** One HTTP exchange: a POST carries the params as its body, a GET as its query. */
    private NetworkResponse send(Request<?> request) throws VolleyError {
        boolean post = request.getMethod() == Request.Method.POST;
        String params = request.encodeParams();
        String url = request.getUrl();
        if (!post && !params.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + params;
        }
        HttpURLConnection connection;
        int status;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes("UTF-8"));
                }
            }
            status = connection.getResponseCode();
        } catch (SocketTimeoutException e) {
            throw new VolleyError(e);
        } catch (IOException e) {
            // No answer at all: no route, refused, unknown host.
            throw new NoConnectionError(e);
        }
        try {
            if (status < 200 || status > 299) {
                // Volley raises ServerError, ClientError or AuthFailureError by status; this is a
                // plain VolleyError with no response attached.
                throw new VolleyError("HTTP " + status + " from " + url);
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), String.join(", ", header.getValue()));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
            }
            return new NetworkResponse(body.toByteArray(), headers);
        } catch (IOException e) {
            throw new VolleyError(e);
        } finally {
            connection.disconnect();
        }
    }
}
