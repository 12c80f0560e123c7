// Stand-in for Volley-Plus's HttpHeaderParser (com.android.volley.toolbox.HttpHeaderParser): reads
// the caching headers of an answer into a Cache.Entry, and HTTP dates.
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpHeaderParser {

    /**
     * The entry the headers allow: null when Cache-Control says no-cache or no-store. The expiry
     * comes from max-age, else from Expires against Date.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = 0;
        long serverExpires = 0;
        long maxAge = -1;
        String value = headers.get("Cache-Control");
        if (value != null) {
            for (String token : value.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring("max-age=".length()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        value = headers.get("Date");
        if (value != null) {
            serverDate = parseDateAsEpoch(value);
        }
        value = headers.get("Expires");
        if (value != null) {
            serverExpires = parseDateAsEpoch(value);
        }
        // No ETag is kept, since this Cache.Entry has no etag field.
        Cache.Entry entry = new Cache.Entry();
        if (maxAge >= 0) {
            entry.ttl = now + maxAge * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            entry.ttl = now + (serverExpires - serverDate);
        }
        // Always equal here, whereas Volley extends ttl past softTtl by stale-while-revalidate
        // unless must-revalidate or proxy-revalidate is given.
        entry.softTtl = entry.ttl;
        entry.data = response.data;
        entry.serverDate = serverDate;
        value = headers.get("Last-Modified");
        if (value != null) {
            entry.lastModified = parseDateAsEpoch(value);
        }
        entry.responseHeaders = headers;
        return entry;
    }

    /** An RFC 1123 date ("Tue, 15 Nov 1994 08:12:31 GMT") in epoch milliseconds, 0 if unreadable. */
    public static long parseDateAsEpoch(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The charset of the Content-Type header, or defaultCharset when it names none. */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                // Matches "charset" in any case, where Volley compares it case-sensitively.
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return defaultCharset;
    }
}
