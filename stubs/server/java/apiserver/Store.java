// Stands in for the app's API server (https://<host>/mine-craft-sv/index.php/..., API.md): its data, kept in
// memory and seeded from the classpath resource /apiserver/seed.json, and the work behind every path.
package apiserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The rows, named as the app's models read them (snake_case JSON). Callers hold the lock: every
 * method runs inside synchronized (store).
 */
public class Store {
    private static final String FILES = "https://content-host.example/mine-craft-sv/index.php/files/";
    private static final String[] DEFAULT_EXT = {"", ".zip", ".js", ".zip", ".png", ".zip", ".zip"};
    private static final long SPIN_INTERVAL = 24 * 60 * 60 * 1000L;
    private static final int HOT_PER_TYPE = 6;
    private static final int WINNERS = 20;

    public static class Item {
        public String item_id, item_name, type_id, category_id, author_name, version, thumb_url, file_url;
        public String download_count, video_code = "", create_time, description, image_1, image_2, image_3;
        public int price;
        /** Times report_corrupted_item was called. */
        public transient int reports;

        public int getDownloadCount() {
            return Integer.parseInt(download_count);
        }
    }

    public static class User {
        public String user_id, user_name, user_avatar, user_nation = "", user_coin = "0";
        transient long lastSpin;

        public int getCoins() {
            return Integer.parseInt(user_coin);
        }
    }

    /** A news comment (news_id set) or an item comment (item_id set). */
    public static class Comment {
        public String news_id, item_id, user_id, comment_message, user_name, user_avatar, create_time;
    }

    public static class News {
        public String news_id, news_title, news_thumb_url, news_content_id, news_create_at;
    }

    /** A StoreManager row: an item the user bought. */
    public static class Unlock {
        public String sm_id, item_id, user_id, bought_datetime;
    }

    /** A RewardInfo row: a winner of the wheel. */
    public static class Reward {
        public String user_name, nation_name, resource_meaning, create_time;
    }

    static class Response {
        String response_code, result, meaning, resource_meaning;
    }

    private static class Seed {
        int data_version;
        List<Map<String, String>> item_types;
        List<Item> items;
        Set<String> corrupt_items;
        List<User> users;
        List<Unlock> unlocks;
        List<News> news;
        Map<String, String> html_contents;
        List<Comment> news_comments, item_comments;
        List<Reward> rewards;
        Map<String, Integer> coin_packages;
        int[] spin_rewards;
    }

    private final Random random = new Random();
    private Seed data;
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    final Set<String> premium = new HashSet<>();

    Store() {
        reset();
    }

    void reset() {
        try (Reader seed = new InputStreamReader(Store.class.getResourceAsStream("/apiserver/seed.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(seed, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        items.clear();
        users.clear();
        premium.clear();
        for (Item item : data.items) {
            items.put(item.item_id, item);
            if (item.file_url == null) item.file_url = FILES + item.item_id + DEFAULT_EXT[Integer.parseInt(item.type_id)];
            item.thumb_url = FILES + "thumb/" + item.item_id + ".png";
            item.image_1 = FILES + "thumb/" + item.item_id + "_1.png";
            item.image_2 = FILES + "thumb/" + item.item_id + "_2.png";
            item.image_3 = FILES + "thumb/" + item.item_id + "_3.png";
        }
        for (User user : data.users) users.put(user.user_id, user);
        for (Comment comment : data.news_comments) signComment(comment, users.get(comment.user_id));
        for (Comment comment : data.item_comments) signComment(comment, users.get(comment.user_id));
    }

    Item item(String id) {
        return items.get(id);
    }

    User user(String id) {
        return users.get(id);
    }

    boolean isCorrupt(Item item) {
        return data.corrupt_items.contains(item.item_id);
    }

    /** The answer of one path (lower case, after index.php/), or null for an unknown path. */
    Object answer(String route, Map<String, String> p) {
        User user = users.get(p.get("user_id"));
        Item item = items.get(p.get("item_id"));
        switch (route) {
            case "mainhome/get_hot_items_home":
                List<Item> hot = new ArrayList<>();
                for (Map<String, String> type : data.item_types)
                    hot.addAll(first(sorted(where(data.items, i -> i.type_id.equals(type.get("type_id"))), POPULAR), HOT_PER_TYPE));
                return hot;
            case "general/get_data_version":
                return data.data_version;
            case "general/get_all_item_type":
                return data.item_types;
            case "mainhome/search_items_v3":
                String keyword = text(p.get("search_keyword"));
                return first(sorted(where(data.items, i -> text(i.item_name).contains(keyword)
                        || text(i.author_name).contains(keyword)), POPULAR), number(p, "limit_amount"));
            case "general/get_item_by_type_v3":
                List<Item> ofType = sorted(where(data.items, i -> i.type_id.equals(p.get("item_type"))),
                        "popular".equalsIgnoreCase(p.get("order_by")) ? POPULAR : newest(i -> i.create_time));
                int offset = Math.min(number(p, "offset"), ofType.size());
                return first(ofType.subList(offset, ofType.size()), number(p, "limit_amount"));
            case "detail/get_related_items":
                if (item == null) return new ArrayList<>();
                Comparator<Item> sameCategoryFirst = Comparator.comparing(i -> !i.category_id.equals(item.category_id));
                return first(sorted(where(data.items, i -> i.type_id.equals(item.type_id) && i != item),
                        sameCategoryFirst.thenComparing(POPULAR)), number(p, "limit_amount"));
            case "detail/download_item":
                if (item == null) return response("404", "0", "Unknown item", "");
                item.download_count = String.valueOf(item.getDownloadCount() + 1);
                return response("200", item.download_count, "Download counted", "");
            case "detail/report_corrupted_item":
                if (item == null) return response("404", "0", "Unknown item", "");
                item.reports++;
                return response("200", String.valueOf(item.reports), "Thank you for the report", "");
            case "general/get_all_newest_news":
                return first(sorted(data.news, newest(n -> n.news_create_at)), number(p, "limit_amount"));
            case "mainhome/gethomenewestnew":
                return sorted(data.news, newest(n -> n.news_create_at));
            case "mainhome/get_html_content":
                String html = data.html_contents.get(p.get("html_content_id"));
                return html == null ? new ArrayList<>() : one(field("html_content", html));
            case "news/get_news_comment":
                return first(newsComments(p.get("news_id")),
                        number(p, p.containsKey("limit_count") ? "limit_count" : "limit_amount"));
            case "news/create_news_comment":
                return addComment(data.news_comments, user, p.get("comment_message"), c -> c.news_id = p.get("news_id"));
            case "detail/get_all_item_comment":
                return first(itemComments(p.get("item_id")), number(p, "limit_amount"));
            case "detail/create_item_comment":
                if (item == null) return response("404", "0", "Unknown item", "");
                return addComment(data.item_comments, user, p.get("message"), c -> c.item_id = item.item_id);
            case "login/do_login":
                if (user == null) {
                    user = new User();
                    user.user_id = p.get("user_id");
                    users.put(user.user_id, user);
                }
                user.user_name = p.get("user_name");
                user.user_avatar = p.get("user_avatar");
                return response("204", "1", "Logged in", "");
            case "login/get_premium_status":
                return one(field("premium", premium.contains(p.get("user_id")) ? 1 : 0));
            case "login/get_user_info":
                return user == null ? new ArrayList<>() : one(user);
            case "detail/get_unlocked_items":
                return first(unlocked(p.get("user_id")), number(p, "limit_amount"));
            case "detail/buy_item":
                return buyItem(user, item);
            case "general/buy_coin_package":
                Integer coins = data.coin_packages.get(p.get("package_id"));
                if (user == null || coins == null) return response("404", "0", "Unknown user or coin package", "");
                user.user_coin = String.valueOf(user.getCoins() + coins);
                return response("200", user.user_coin, coins + " coins added", coins + " coins");
            case "spin/get_reward_list":
                return first(sorted(data.rewards, newest(r -> r.create_time)), WINNERS);
            case "spin/do_spin":
                return spin(user);
            default:
                return null;
        }
    }

    List<Comment> newsComments(String newsId) {
        return sorted(where(data.news_comments, c -> c.news_id.equals(newsId)), NEWEST_COMMENT);
    }

    List<Comment> itemComments(String itemId) {
        return sorted(where(data.item_comments, c -> c.item_id.equals(itemId)), NEWEST_COMMENT);
    }

    List<Unlock> unlocked(String userId) {
        return where(data.unlocks, u -> u.user_id.equals(userId));
    }

    private List<Object> addComment(List<Comment> list, User user, String message, Consumer<Comment> about) {
        if (user == null) return response("404", "0", "Unknown user", "");
        Comment comment = new Comment();
        about.accept(comment);
        comment.user_id = user.user_id;
        comment.comment_message = message;
        comment.create_time = now();
        signComment(comment, user);
        list.add(comment);
        return response("200", "1", "Comment posted", "");
    }

    private List<Object> buyItem(User user, Item item) {
        if (user == null || item == null) return response("404", "0", "Unknown user or item", "");
        if (!where(unlocked(user.user_id), u -> u.item_id.equals(item.item_id)).isEmpty())
            return response("200", user.user_coin, "You already own this item", "");
        if (user.getCoins() < item.price)
            return response("216", user.user_coin, "You don't have enough coins", "");
        user.user_coin = String.valueOf(user.getCoins() - item.price);
        Unlock unlock = new Unlock();
        unlock.sm_id = String.valueOf(data.unlocks.size() + 1);
        unlock.item_id = item.item_id;
        unlock.user_id = user.user_id;
        unlock.bought_datetime = now();
        data.unlocks.add(unlock);
        return response("200", user.user_coin, "Item unlocked", "");
    }

    private List<Object> spin(User user) {
        if (user == null) return response("404", "0", "Unknown user", "");
        long wait = user.lastSpin + SPIN_INTERVAL - System.currentTimeMillis();
        if (wait > 0)
            return response("217", String.valueOf(wait / 1000), "Your next spin is not due yet", "");
        int coins = data.spin_rewards[random.nextInt(data.spin_rewards.length)];
        user.lastSpin = System.currentTimeMillis();
        user.user_coin = String.valueOf(user.getCoins() + coins);
        Reward reward = new Reward();
        reward.user_name = user.user_name;
        reward.nation_name = user.user_nation;
        reward.resource_meaning = coins + " coins";
        reward.create_time = now();
        data.rewards.add(reward);
        return response("200", String.valueOf(coins), "You won " + coins + " coins!", reward.resource_meaning);
    }

    private static void signComment(Comment comment, User user) {
        comment.user_name = user.user_name;
        comment.user_avatar = user.user_avatar;
    }

    private static List<Object> response(String code, String result, String meaning, String resourceMeaning) {
        Response response = new Response();
        response.response_code = code;
        response.result = result;
        response.meaning = meaning;
        response.resource_meaning = resourceMeaning;
        return one(response);
    }

    /** A one-row answer (a plain ArrayList: Gson 2.8.5 can't reach into the JDK's own list classes). */
    private static List<Object> one(Object row) {
        List<Object> list = new ArrayList<>();
        list.add(row);
        return list;
    }

    private static Map<String, Object> field(String name, Object value) {
        Map<String, Object> row = new HashMap<>();
        row.put(name, value);
        return row;
    }

    private static final Comparator<Item> POPULAR = Comparator.comparing(Item::getDownloadCount).reversed();
    /** Newest first; of two made in the same second, the later added (sorted() reverses first). */
    private static final Comparator<Comment> NEWEST_COMMENT = newest(c -> c.create_time);

    private static <T> Comparator<T> newest(Function<T, String> time) {
        return Comparator.comparing(time).reversed();
    }

    /** A stable sort of the list read backwards, so rows added later come first among equals. */
    private static <T> List<T> sorted(List<T> list, Comparator<? super T> order) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        copy.sort(order);
        return copy;
    }

    private static <T> List<T> where(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    /** The first n rows; n 0 means all. */
    private static <T> List<T> first(List<T> list, int n) {
        return n <= 0 || n >= list.size() ? new ArrayList<>(list) : new ArrayList<>(list.subList(0, n));
    }

    private static int number(Map<String, String> p, String name) {
        return p.containsKey(name) ? Integer.parseInt(p.get(name)) : 0;
    }

    private static String text(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
