/*
 * Volley string request that controls its own caching and replays the cache when offline. On
 * success it builds a cache entry with a fixed expiry far beyond the server headers. It keeps the
 * body, server date, last-modified time and headers in that entry, then returns the decoded
 * string. On a NoConnectionError it rebuilds a response from the stored entry and delivers it as a
 * success. All other errors, and offline requests with no entry, fail as usual.
 */
package com.belvarel.addons.mods.minecraftpe.Model;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.HttpHeaderParser;

public class MyStringRequest extends StringRequest {

	/**
	 * The 1000L literal makes the product a long; in int arithmetic 2,592,000,000 ms would
	 * overflow past Integer.MAX_VALUE.
	 */
	Long ttl = 1000L*60*60*24*30; // 30 days

	public MyStringRequest(int method, String url,
			com.android.volley.Response.Listener<String> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	/*
	 * Caches every response for twelve times the ttl, ignoring server cache headers.
	 */
	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		// Volley returns null here when headers forbid caching, so a fresh entry is created to
		// cache the response anyway.
		Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
		if (cacheEntry == null) {
			cacheEntry = new Cache.Entry();
		}
		final long now = System.currentTimeMillis();

		cacheEntry.data = response.data;
		cacheEntry.softTtl = now + ttl*12; // 360 days for softTtl...
		cacheEntry.ttl = now + ttl*12; // ... and the same for ttl
		String headerValue;
		headerValue = response.headers.get("Date");
		if (headerValue != null) {
			cacheEntry.serverDate = HttpHeaderParser
					.parseDateAsEpoch(headerValue);
		}
		headerValue = response.headers.get("Last-Modified");
		if (headerValue != null) {
			cacheEntry.lastModified = HttpHeaderParser
					.parseDateAsEpoch(headerValue);
		}
		cacheEntry.responseHeaders = response.headers;

		// The superclass decodes the body into a String using the response charset; only that
		// result is kept, paired with the custom entry.
		return Response.success(super.parseNetworkResponse(response).result,
				cacheEntry);
	}

	/*
	 * Without a connection, delivers the cached response if there is one.
	 */
	@Override
	public void deliverError(VolleyError error) {
		if (error instanceof NoConnectionError)
		{
			
			Cache.Entry cacheEntry = getCacheEntry();
			
			if (cacheEntry != null) {
				
				Log.e("EEE", "" + cacheEntry);
				NetworkResponse mResponse = new NetworkResponse(
						cacheEntry.data, cacheEntry.responseHeaders);
				// The cached bytes go back through parseNetworkResponse to be decoded; only the
				// string result is used, and the entry built along the way is discarded.
				deliverResponse(parseNetworkResponse(mResponse).result);
				return;
			}
		}
		super.deliverError(error);
	}

}
