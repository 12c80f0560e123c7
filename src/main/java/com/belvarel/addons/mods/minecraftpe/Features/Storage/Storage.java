/*
 * In-memory key-value store shared across the process through one instance. Values last only as
 * long as the process and are never saved.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide values kept in memory under a key (see StorageConstant), e.g. the item whose
 * detail is opened. Nothing is written to disk.
 */
public class Storage {
    /**
     * Created on the first getInstance call.
     */
    private static Storage instance;

    private Map<String, Object> values = new HashMap<>();

    /**
     * The first call creates the store; later calls return that same one.
     */
    public static Storage getInstance() {
        if (instance == null)
            instance = new Storage();
        return instance;
    }

    public void addValue(String key, Object value) {
        // A second value under the same key replaces the first.
        values.put(key, value);
    }

    /**
     * Null when nothing was added under the key.
     */
    public Object getValue(String key) {
        return values.get(key);
    }
}
