/*
 * Reads and writes a handful of values in one private preferences file. Each getter returns a
 * fixed default when its key was never written: 0 for the counters and version, false for premium,
 * null for favourites. The favourites are a JSON array rewritten as a whole on every add or
 * remove, so each change is a read, a change in memory and a full save. All methods take the
 * Context to reach the file; the object itself holds no state.
 */
package com.belvarel.addons.mods.minecraftpe.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's saved settings: open count, data version, detail view count, the premium state and
 * the favourite items (kept as Gson JSON).
 */
public class SharedPreference {
    private static final String PREFS_NAME = "MINECRAFT_ADDONS_PREFS";
    private static final String KEY_NUM_OPEN = "num_open";
    private static final String KEY_DATA_VERSION = "data_version";
    private static final String KEY_VIEW_COUNT = "view_count";
    private static final String KEY_PREMIUM = "premium";
    private static final String KEY_FAVORITES = "favorites";

    public SharedPreference() {
    }

    /**
     * Same as the empty constructor: each method is given the Context it uses.
     */
    public SharedPreference(Context context) {
    }

    private SharedPreferences getPreferences(Context context) {
        // Android hands back the same SharedPreferences object for the same name within a process,
        // so fetching it on every call does not reopen the file.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getNumOpen(Context context) {
        return getPreferences(context).getInt(KEY_NUM_OPEN, 0);
    }

    public void saveNumOpen(Context context, int num) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // a save already sees the new value.
        getPreferences(context).edit().putInt(KEY_NUM_OPEN, num).apply();
    }

    public int getDataVersion(Context context) {
        return getPreferences(context).getInt(KEY_DATA_VERSION, 0);
    }

    public void saveDataVersion(Context context, int version) {
        getPreferences(context).edit().putInt(KEY_DATA_VERSION, version).apply();
    }

    public int getViewCount(Context context) {
        return getPreferences(context).getInt(KEY_VIEW_COUNT, 0);
    }

    public void saveViewCount(Context context, int count) {
        getPreferences(context).edit().putInt(KEY_VIEW_COUNT, count).apply();
    }

    /**
     * Records that the user is premium; nothing clears it.
     */
    public void savePremiumState(Context context) {
        getPreferences(context).edit().putBoolean(KEY_PREMIUM, true).apply();
    }

    public boolean getPremiumState(Context context) {
        return getPreferences(context).getBoolean(KEY_PREMIUM, false);
    }

    public void addFavorite(Context context, Item item) {
        ArrayList<Item> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<>();
        // No check is made for an existing entry: adding the same item twice stores two copies,
        // and removeFavorite later drops both.
        favorites.add(item);
        saveFavorites(context, favorites);
    }

    /**
     * Removes every stored favourite with the item's id.
     */
    public void removeFavorite(Context context, Item item) {
        ArrayList<Item> favorites = getFavorites(context);
        if (favorites != null) {
            ArrayList<Item> kept = new ArrayList<>();
            for (Item favorite : favorites) {
                // Matching is by id only; the other fields of the stored copy may differ from
                // those of item.
                if (!favorite.getItemId().equals(item.getItemId()))
                    kept.add(favorite);
            }
            saveFavorites(context, kept);
        }
    }

    /**
     * Null when no favourite was ever saved; may be empty after removals.
     */
    public ArrayList<Item> getFavorites(Context context) {
        String json = getPreferences(context).getString(KEY_FAVORITES, null);
        if (json == null)
            return null;
        // Gson turns the stored array back into Items. A saved empty list comes back as an empty
        // array, not as null.
        Item[] items = new Gson().fromJson(json, Item[].class);
        return new ArrayList<>(Arrays.asList(items));
    }

    private void saveFavorites(Context context, ArrayList<Item> favorites) {
        getPreferences(context).edit().putString(KEY_FAVORITES, new Gson().toJson(favorites)).apply();
    }
}
