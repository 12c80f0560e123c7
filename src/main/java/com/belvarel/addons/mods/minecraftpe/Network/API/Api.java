/*
 * Collects the HTTP endpoint addresses the app calls. Each constant is built by appending one
 * controller/method path to a single shared base address. Because every constant is concatenated
 * with BASE_URL when the class initialises, changing the base redirects all endpoints at once. The
 * values are plain strings; AuthenticationService posts form fields to LOGIN and
 * GET_PREMIUM_STATUS through Volley.
 */
package com.belvarel.addons.mods.minecraftpe.Network.API;

public class Api {
    /**
     * Ends with a slash, so every path below is appended without a leading slash; dropping it
     * would glue the last base segment onto each path.
     */
    public static final String BASE_URL = "https://api.example/mine-craft-sv/index.php/";
    public static final String GET_VERSION = BASE_URL + "General/get_data_version";
    /**
     * Resolves to the same address as GET_ALL_ITEM_TYPE, so both names reach one endpoint.
     */
    public static final String GET_ALL_TYPE = BASE_URL + "general/get_all_item_type";
    public static final String GET_ALL_ITEM = BASE_URL + "general/get_all_item";
    public static final String GET_ALL_CATEGORY = BASE_URL + "general/get_all_categories";
    public static final String GET_ITEM_BY_TYPE = BASE_URL + "general/get_item_by_type_v3";
    public static final String SET_DOWNLOAD_ITEM = BASE_URL + "detail/download_item";

    public static final String GET_HOT_ITEM = BASE_URL + "MainHome/get_hot_item_v3";
    public static final String SEARCH_ITEMS = BASE_URL + "MainHome/search_items_v3";

    public static final String GET_REWARD_LIST = BASE_URL + "spin/get_reward_list";
    public static final String SEND_REWARD_INFO = BASE_URL + "spin/send_reward_info";
    public static final String CHECK_SPIN_STATUS = BASE_URL + "spin/check_spin_status";
    public static final String CHECK_NEXT_SPIN_TURN = BASE_URL + "spin/check_next_spin_turn";
    public static final String DO_SPIN = BASE_URL + "spin/do_spin";
    public static final String LOGIN = BASE_URL + "login/do_login";
    public static final String GET_PREMIUM_STATUS = BASE_URL + "login/get_premium_status";
    public static final String GET_ALL_NEWEST_NEWS = BASE_URL + "general/get_all_newest_news";
    public static final String GET_HTML_CONTENT = BASE_URL + "MainHome/get_html_content";
    public static final String GET_HOT_ITEM_HOME = BASE_URL + "MainHome/get_hot_items_home";
    /**
     * Not the same path as GET_HOME_NEWS_AMOUNT, which has underscores, so the two constants call
     * different endpoints.
     */
    public static final String GET_NEWEST_NEWS = BASE_URL + "MainHome/gethomenewestnew";
    public static final String GET_USER_INFO = BASE_URL + "login/get_user_info";
    public static final String BUY_ITEM = BASE_URL + "detail/buy_item";
    public static final String ADD_REWARD_COIN = BASE_URL + "general/get_coin";
    public static final String SEARCH_RELATED_ITEMS = BASE_URL + "detail/get_related_items";
    public static final String GET_ALL_ITEM_TYPE = BASE_URL + "general/get_all_item_type";
    public static final String GET_ALL_ITEMS_BY_CATEGORY = BASE_URL + "MainHome/get_all_items_by_category";
    public static final String CREATE_NEWS_COMMENT = BASE_URL + "news/create_news_comment";
    public static final String GET_NEWS_COMMENT = BASE_URL + "news/get_news_comment";
    public static final String BUY_COIN_PACKAGE = BASE_URL + "general/buy_coin_package";
    public static final String CREATE_ITEM_COMMENT = BASE_URL + "detail/create_item_comment";
    public static final String GET_ALL_ITEM_COMMENT = BASE_URL + "detail/get_all_item_comment";
    public static final String REPORT_CORRUPTED_ITEM = BASE_URL + "detail/report_corrupted_item";
    /**
     * Differs from GET_NEWEST_NEWS only by its underscores, so take care not to swap the two.
     */
    public static final String GET_HOME_NEWS_AMOUNT = BASE_URL + "MainHome/get_home_newest_new";
    public static final String GET_UNLOCKED_ITEM = BASE_URL + "detail/get_unlocked_items";
}
