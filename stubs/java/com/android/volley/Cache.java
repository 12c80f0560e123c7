// Stand-in for Volley-Plus's Cache (com.android.volley.Cache): the response cache of a
// RequestQueue, keyed by Request.getCacheKey(). toolbox.DiskBasedCache implements it.
package com.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * Unlike Volley's Cache, this declares no initialize, invalidate or remove.
 */
public interface Cache {

    Entry get(String key);

    void put(String key, Entry entry);

    void clear();

    /** One cached response. Times are epoch milliseconds. */
    class Entry {
        public byte[] data;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders = Collections.emptyMap();
    }
}
