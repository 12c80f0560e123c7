/*
 * Holds app-wide constants and shared static state. The constants cover fragment tags, analytics
 * screen names, package names and intent actions of other apps, store link prefixes, preference
 * keys, billing product ids, remote config keys with their string defaults, and default category
 * and item-type lists as JSON text. The collections and ORDER_ID are public, static and non-final,
 * so any class can read them or replace them. They start empty or null when the class loads and
 * hold whatever code writes to them at runtime. Nothing here synchronizes access, so sharing them
 * across threads is left to callers.
 */
package com.belvarel.addons.mods.minecraftpe.Model;

import com.belvarel.addons.mods.minecraftpe.Network.Models.FUser;
import com.belvarel.addons.mods.minecraftpe.Network.Models.StoreManager;
import com.belvarel.addons.mods.minecraftpe.Network.Models.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Const {

    /**
     * Each tag's value is its own name spelled out, so two tags only collide if two names do; a
     * fragment tag must be used identically when it is stored and when it is looked up.
     */
    public static final String TAG_SEARCH_FRAGMENT = "TAG_SEARCH_FRAGMENT";
    public static final String TAG_ABOUT_FRAGMENT = "TAG_ABOUT_FRAGMENT";
    public static final String TAG_QUESTION_FRAGMENT = "TAG_QUESTION_FRAGMENT";
    public static final String TAG_MANAGER_FRAGMENT = "TAG_MANAGER_FRAGMENT";
    public static final String TAG_SUBMIT_FRAGMENT = "TAG_SUBMIT_FRAGMENT";
    public static final String TAG_GUIDE_FRAGMENT = "TAG_GUIDE_FRAGMENT";
    public static final String TAG_NEWS_COMMENT_FRAGMENT = "TAG_NEWS_COMMENT_FRAGMENT";
    public static final String TAG_NEWS_FRAGMENT = "TAG_NEWS_FRAGMENT";
    public static final String TAG_LANGUAGE_FRAGMENT=  "TAG_LANGUAGE_FRAGMENT";
    public static final String TAG_ITEM_DETAIL_FRAGMENT = "TAG_ITEM_DETAIL_FRAGMENT";
    public static final String TAG_LIST_ITEM_FRAGMENT = "TAG_LIST_ITEM_FRAGMENT";
    public static final String TAG_HOME_FRAGMENT = "TAG_HOME_FRAGMENT";
    /**
     * Human-readable screen names, unlike the tags above, so they may contain spaces.
     */
    public static final String ANALYTICS_LIST_SCREEN = "Mods List Screen";
    public static final String ANALYTICS_ITEM_SCREEN = "Item Screen";

    public static final String TAG_BILLING = "TAG_BILLING";
    /**
     * Package names must match the installed apps exactly, character for character, or package
     * lookups and explicit intents will not find them.
     */
    public static final String MCPE_MASTER_PKG = "com.groundhog.mcpemaster";
    public static final String LAUNCHER_FREE_PKG = "net.zhuoweizhang.mcpelauncher";
    public static final String LAUNCHER_PRO_PKG = "net.zhuoweizhang.mcpelauncher.pro";
    public static final String PACKAGE_NAME_MINECRAFT = "com.mojang.minecraftpe";
    /**
     * Intent action strings are matched exactly by the receiving app's intent filters, so even a
     * change in letter case breaks the hand-off.
     */
    public static final String BLOCKLAUNCHER_INTENT_IMPORT_TEXTURE = "net.zhuoweizhang.mcpelauncher.action.SET_TEXTUREPACK";
    public static final String MASTERMCPE_INTENT_IMPORT_TEXTURE = "com.groundhog.mcpemaster.action.SET_TEXTUREPACK";
    public static final String BLOCKLAUNCHER_INTENT_IMPORT_SCRIPT = "net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT";

    /**
     * Both prefixes end in "id=", so a full link is the prefix followed by a package name, e.g.
     * ANDROID_WEB_URL + "com.example.app".
     */
    public static final String ANDROID_MARKET_URL = "market://details?id=";
    public static final String ANDROID_WEB_URL = "https://play.google.com/store/apps/details?id=";
    public static final String AMAZON_MARKET_URL = "";
    public static final String AMAZON_WEB_URL = "";

    public static final String FACEBOOK_PAGE_ID = "000000000000000";
    public static final String FACEBOOK_URL = "";
    public static final String TWITTER_ID_URL = "";
    public static final String TWITTER_URL = "";
    public static final String YOUTUBE_URL = "";

    public static final String ANALYTICS_TRACKER_ID = "UA-00000000-00";

    /**
     * Compile-time boolean constants, so the compiler can drop branches guarded by them; changing
     * one requires a rebuild, not just a config change.
     */
    public static final boolean DEVELOPER_MODE = false;
    public static final boolean IS_AMAZON_VERSION = false;
    public static final int MC_VERSIONCODE016 = 870160000;
    public static final int MC_VERSIONCODE1040 = 871000400;
    public static final String EMAIL = "support@mail.example";
    public static final String PREF_LANGUAGE = "language";
    public static final String PREF_SOCIAL_STATUS = "social_status";
    public static final int SOCIAL_RATE =  10;
    public static final String PREF_SOCIAL_RATE = "social_rate";

    /**
     * The reserved Google Play Billing test product id, which is distinct from the real product
     * ids listed after it.
     */
    public static final String SKU_TEST = "android.test.purchased";
    public static final String SKU_PREMIUM = "premium";
    public static final String SKU_PRICE1 = "coinpack1";
    public static final String SKU_PRICE2 = "coinpack2";
    public static final String SKU_PRICE3 = "coinpack3";

    /**
     * Keys looked up in a remote config; each pairs with the DEFAULT_ value of the same theme
     * below.
     */
    public static final String KEY_AD_ENABLEDBANNER = "bannerEnabled";
    public static final String KEY_AD_ENABLEDNATIVE = "nativeEnabled";
    public static final String KEY_VERSION_CODE = "versionCode";
    public static final String KEY_AD_RATE = "adRate";
    public static final String KEY_MORE_APPS = "moreApps";

    /**
     * Defaults are kept as strings even for flags and numbers, so readers must parse them, e.g.
     * "1" for enabled, "0" for disabled and "50" for a version code.
     */
    public static final String DEFAULT_ENABLEDBANNER = "1";
    public static final String DEFAULT_ENABLEDNATIVE = "0";
    public static final String DEFAULT_RATE = "1";
    public static final String DEFAULT_VERSION_CODE = "50";
    public static final String DEFAULT_MORE_APPS = "";
    /**
     * JSON array of 19 objects whose ids run "1" to "19" as strings, not numbers, each paired with
     * a display name.
     */
    public static final String DEFAULT_CATEGORY = "[{\"category_id\":\"1\",\"category_name\":\"Adventure\"},{\"category_id\":\"2\",\"category_name\":\"Creation\"},{\"category_id\":\"3\",\"category_name\":\"CTM\"},{\"category_id\":\"4\",\"category_name\":\"Custom Terrain\"},{\"category_id\":\"5\",\"category_name\":\"Minigame\"},{\"category_id\":\"6\",\"category_name\":\"Parkour\"},{\"category_id\":\"7\",\"category_name\":\"Puzzle\"},{\"category_id\":\"8\",\"category_name\":\"PvP\"},{\"category_id\":\"9\",\"category_name\":\"Redstone\"},{\"category_id\":\"10\",\"category_name\":\"Roller Coaster\"},{\"category_id\":\"11\",\"category_name\":\"Survival\"},{\"category_id\":\"12\",\"category_name\":\"People\"},{\"category_id\":\"13\",\"category_name\":\"None\"},{\"category_id\":\"14\",\"category_name\":\"Movies\"},{\"category_id\":\"15\",\"category_name\":\"TV\"},{\"category_id\":\"16\",\"category_name\":\"Games\"},{\"category_id\":\"17\",\"category_name\":\"Fantasy\"},{\"category_id\":\"18\",\"category_name\":\"Mods\"},{\"category_id\":\"19\",\"category_name\":\"Other\"}]";

    /**
     * JSON array of 6 objects with string ids "1" to "6"; same shape as the category list but with
     * type_ keys.
     */
    public static final String DEFAULT_ITEM_TYPE = "[{\"type_id\":\"1\",\"type_name\":\"AddOn\"},{\"type_id\":\"2\",\"type_name\":\"Mod\"},{\"type_id\":\"3\",\"type_name\":\"Map\"},{\"type_id\":\"4\",\"type_name\":\"Skin\"},{\"type_id\":\"5\",\"type_name\":\"Texture\"},{\"type_id\":\"6\",\"type_name\":\"Seed\"}]";

    /**
     * Empty when the class loads; contents depend entirely on runtime writers, and because the
     * field is not final a writer may swap in a whole new map.
     */
    public static Map<String, String> all_categories = new HashMap<>();

    public static Map<String, String> all_item_type = new HashMap<>();

    /**
     * Keyed by a string, with StoreManager values; empty until code fills it.
     */
    public static Map<String, StoreManager> unlocked_items = new HashMap<>();

    public static Map<String, Object> defaultConfigMap = new HashMap<>();

    public static final String BASE_64_ENCODED_PUBLIC_KEY = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx/xxx//xxxxx+xxxxxxxxxxxxxxxxxxx/xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx/+xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx+xxxxxxxxxxxxxxxxxxxx+xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx/xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx/xxxxxxxxxxxxxxxx";

    /**
     * Holds the same value as ANDROID_WEB_URL, so changing one without the other makes them
     * disagree.
     */
    public static final String URL_GOOGLEPLAY = "https://play.google.com/store/apps/details?id=";

    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String ADMOB_LARGE_BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String ADMOB_NATIVE_ADVANCED_ID = "ca-app-pub-0000000000000000/0000000000";

    public static final String TEST_DEVICE_ID = "339F6E7CCA009EE534B39AB1F2B7BDFF";
    public static final String API_KEY = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";
    public static final String YOUTUBE_DEV_KEY = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";

    /**
     * Null until something assigns it, so readers must handle the null case.
     */
    public static String ORDER_ID = null;

    /**
     * Shared mutable lists that begin empty; because they are static they keep their contents for
     * the life of the process.
     */
    public static List<FUser> listUser = new ArrayList<>();

    public static List<UserInfo> listAllUser = new ArrayList<>();

    /**
     * Separate from listUser and listAllUser.
     */
    public static Map<String, UserInfo> user_info_map = new HashMap<>();
}
