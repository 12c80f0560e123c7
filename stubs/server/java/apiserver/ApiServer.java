// Stands in for the app's API server (https://<host>/mine-craft-sv/index.php/..., API.md): listens with TLS on
// this machine's port 443, where stubs/hosts sends the five API host names; data and work in Store, files in Files.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One per JVM: start() answers the running one. Its key comes from the keystore that the build
 * makes with keytool (system property api.keystore, default target/api-key.jks, password changeit).
 * Paths match in any case; parameters come from the query string and the form-encoded body.
 */
public class ApiServer {
    private static final String PREFIX = "/mine-craft-sv/index.php/";
    /** A Runnable that stops the running server, seen by every class loader (Robolectric loads tests in its own). */
    private static final String STOP_KEY = "apiserver.stop";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static ApiServer running;

    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Runnable stopper = this::stop;
    private HttpsServer server;
    /** Routes whose next request fails with HTTP 500 (failNext). */
    private final java.util.Set<String> failing = new java.util.HashSet<>();
    /** Routes whose next request gets a given body (answerNext). */
    private final Map<String, String> answers = new HashMap<>();

    public static synchronized ApiServer start() {
        if (running != null) return running;
        Object other = System.getProperties().get(STOP_KEY);
        if (other instanceof Runnable) ((Runnable) other).run();
        ApiServer api = new ApiServer();
        try {
            api.listen();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("API server could not start", e);
        }
        running = api;
        System.getProperties().put(STOP_KEY, api.stopper);
        return api;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("API server: https://addon-api.example" + PREFIX + " (and the other hosts of stubs/hosts)");
        Thread.currentThread().join();
    }

    private void listen() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(System.getProperty("api.keystore", "target/api-key.jks"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("api.address", "127.0.0.1")), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "api-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        synchronized (ApiServer.class) {
            server.stop(0);
            if (running == this) running = null;
            System.getProperties().remove(STOP_KEY, stopper);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            String type = "application/json; charset=utf-8";
            int status = 200;
            try {
                if (path.regionMatches(true, 0, PREFIX, 0, PREFIX.length())) {
                    String route = path.substring(PREFIX.length()).toLowerCase(Locale.ROOT);
                    Map<String, String> params = params(exchange);
                    synchronized (store) {
                        if (failing.remove(route)) throw new IllegalStateException("failNext: " + route);
                        String given = answers.remove(route);
                        if (given != null) {
                            body = given.getBytes(StandardCharsets.UTF_8);
                        } else if (route.startsWith("files/")) {
                            body = Files.file(store, route.substring("files/".length()));
                            type = Files.contentType(route);
                        } else {
                            Object answer = store.answer(route, params);
                            if (answer != null) body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                        }
                    }
                }
                if (body == null) status = 404;
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
            }
            if (status != 200) {
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) body.write(buffer, 0, n);
        decode(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void decode(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // For tests: set what the server holds and read it back.

    /** The premium state login/get_premium_status answers for the user (the seed holds no premium user). */
    public void setPremium(String userId, boolean premium) {
        synchronized (store) {
            if (premium) store.premium.add(userId);
            else store.premium.remove(userId);
        }
    }

    /** The next request to the route (e.g. "mainhome/get_hot_items_home") answers HTTP 500. */
    public void failNext(String route) {
        synchronized (store) {
            failing.add(route.toLowerCase(Locale.ROOT));
        }
    }

    /** The next request to the route answers HTTP 200 with this body instead of the data. */
    public void answerNext(String route, String body) {
        synchronized (store) {
            answers.put(route.toLowerCase(Locale.ROOT), body);
        }
    }

    /** Back to the seed data: items, counts, users, coins, comments, unlocks, spins, winners, premium. */
    public void reset() {
        synchronized (store) {
            store.reset();
            failing.clear();
            answers.clear();
        }
    }

    /** The user (user_coin, getCoins()), or null. */
    public Store.User getUser(String userId) {
        synchronized (store) {
            return store.user(userId);
        }
    }

    /** The item (download_count, getDownloadCount(), reports), or null. */
    public Store.Item getItem(String itemId) {
        synchronized (store) {
            return store.item(itemId);
        }
    }

    /** The news's comments, newest first. */
    public List<Store.Comment> getNewsComments(String newsId) {
        synchronized (store) {
            return store.newsComments(newsId);
        }
    }

    /** The item's comments, newest first. */
    public List<Store.Comment> getItemComments(String itemId) {
        synchronized (store) {
            return store.itemComments(itemId);
        }
    }

    /** The StoreManager rows (item_id, bought_datetime) of the items the user bought. */
    public List<Store.Unlock> getUnlockedItems(String userId) {
        synchronized (store) {
            return store.unlocked(userId);
        }
    }
}
