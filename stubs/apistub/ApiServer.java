// Stand-in for the app's API server (not served): www.app.example / test.app.example on 127.0.0.1.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * In-memory replacement of the app's HTTP API. State (users, tokens, SMS codes, uploads) lives in
 * this object and is seeded from stubs/server-data.json at start.
 */
public class ApiServer {
    static final String APP_SECRET = "hlq_app_secret";
    static final String SITE = "http://www.app.example";
    /** Parameters every request may carry; user/supply does not store them. */
    static final Set<String> COMMON = Set.of("v", "appid", "time", "uuid", "platform", "sign", "token", "user_token", "user_id");
    static final String[] SIGNED = {"v", "appid", "time", "uuid", "platform"};

    private static ApiServer running;

    interface Handler {
        Object handle(ApiRequest r);
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** Rows kept by the screens' endpoints, by table name; seeded from server-data.json's "tables". */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> texts = new HashMap<>();
    private int uploadCount;
    private HttpServer server;
    /** The same handlers over TLS on port 443, for the app's https hosts (a self-signed certificate in stubs/). */
    private HttpsServer tlsServer;
    private ExecutorService pool;

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized ApiServer start() {
        if (running == null) {
            ApiServer s = new ApiServer();
            try {
                JsonObject root = s.load(System.getProperty("apistub.data", "stubs/server-data.json"));
                HomeApi.register(s, root);
                JobApi.register(s, root);
                JobListApi.register(s, root);
                TopicApi.register(s, root);
                ChatApi.register(s, root);
                FriendApi.register(s, root);
                ProfileApi.register(s, root);
                WalletApi.register(s, root);
                s.listen(System.getProperty("apistub.address", "127.0.0.1"), Integer.getInteger("apistub.port", 80));
            } catch (IOException e) {
                throw new IllegalStateException("apistub could not start", e);
            }
            running = s;
        }
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        new CountDownLatch(1).await();
    }

    public synchronized void stop() {
        server.stop(0);
        tlsServer.stop(0);
        pool.shutdownNow();
        synchronized (ApiServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    /** The code last sent to this phone by user/send_code, or null. */
    public String smsCode(String phone) {
        return sentCodes.get(phone);
    }

    private ApiServer() {
        routes.put("user/send_code", this::sendCode);
        routes.put("user/login", this::login);
        routes.put("user/info", this::info);
        routes.put("user/supply", this::supply);
        routes.put("util/upload", this::upload);
    }

    void route(String key, Handler h) {
        routes.put(key, h);
    }

    /** A row's value as a string, "" where it has none. */
    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The next id of a table: one above the largest numeric id its rows carry. */
    static String nextId(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject row : rows) {
            try {
                max = Math.max(max, Integer.parseInt(str(row, "id")));
            } catch (NumberFormatException e) {
                // a row of another area's without a numeric id
            }
        }
        return String.valueOf(max + 1);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The handler registered under key, or null. */
    Handler handler(String key) {
        return routes.get(key);
    }

    /** The rows of a table, created empty on first use. */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject load(String file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        Set<String> fields = new HashSet<>();
        for (Field f : User.class.getDeclaredFields()) {
            fields.add(f.getName());
        }
        for (JsonElement e : root.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            // Keys User has no field for (real_name, idcard, ...) go to extra.
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (!fields.contains(f.getKey()) && f.getValue().isJsonPrimitive()) {
                    u.extra.put(f.getKey(), f.getValue().getAsString());
                }
            }
            users.put(u.id, u);
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("texts").entrySet()) {
            texts.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        if (root.has("uploads")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("uploads").entrySet()) {
                uploads.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
            }
        }
        if (root.has("tables")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("tables").entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    table(e.getKey()).add(row.getAsJsonObject());
                }
            }
        }
        return root;
    }

    private void listen(String address, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apistub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::dispatch);
        server.start();
        System.out.println("[apistub] listening on " + address + ":" + port);
        int tlsPort = Integer.getInteger("apistub.tlsport", 443);
        tlsServer = HttpsServer.create(new InetSocketAddress(address, tlsPort), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext(System.getProperty("apistub.keystore", "stubs/apistub-tls.p12"))));
        tlsServer.setExecutor(pool);
        tlsServer.createContext("/", this::dispatch);
        tlsServer.start();
        System.out.println("[apistub] listening on " + address + ":" + tlsPort + " (TLS)");
    }

    /** A TLS context serving the key and certificate of the PKCS12 file (password "apistub"). */
    private static SSLContext tlsContext(String keystore) throws IOException {
        try (FileInputStream in = new FileInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, "apistub".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "apistub".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException("apistub could not read " + keystore, e);
        }
    }

    // ---- dispatch -------------------------------------------------------------------------

    private void dispatch(HttpExchange ex) throws IOException {
        System.out.println("[apistub] " + ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                serveUpload(ex, path.substring("/uploads/".length()));
            } else if (path.startsWith("/webview/index/index/type/")) {
                serveWebview(ex, path.substring("/webview/index/index/type/".length()));
            } else if (path.startsWith("/api/")) {
                serveApi(ex, routeKey(path.substring("/api/".length())));
            } else {
                sendJson(ex, 404, json(404, "接口不存在", null));
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            sendJson(ex, 500, json(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    /** "User/Info/" -> "user/Info": controller part lower-cased, trailing slash dropped. */
    private static String routeKey(String rest) {
        while (rest.endsWith("/")) {
            rest = rest.substring(0, rest.length() - 1);
        }
        int slash = rest.indexOf('/');
        return slash < 0 ? rest.toLowerCase(Locale.ROOT) : rest.substring(0, slash).toLowerCase(Locale.ROOT) + rest.substring(slash);
    }

    private void serveApi(HttpExchange ex, String key) throws IOException {
        Handler h = routes.get(key);
        if (h == null) {
            sendJson(ex, 404, json(404, "接口不存在", null));
            return;
        }
        ApiRequest r = new ApiRequest(ex);
        Object answer;
        if (r.has("sign") && !r.get("sign").equals(sign(r))) {
            answer = json(402, "签名错误", null);
        } else {
            synchronized (this) {
                answer = h.handle(r);
            }
        }
        sendJson(ex, 200, answer);
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        byte[] data = uploads.get(name);
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        send(ex, 200, imageType(name), data);
    }

    private void serveWebview(HttpExchange ex, String type) throws IOException {
        JsonObject t = texts.get(type);
        if (t == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        String title = escape(t.get("title").getAsString());
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + escape(t.get("content").getAsString()) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    // ---- endpoints ------------------------------------------------------------------------

    private Object sendCode(ApiRequest r) {
        String phone = r.get("phone");
        if (phone.isEmpty()) {
            return json(400, "请输入手机号", null);
        }
        if (!phone.matches("1\\d{10}")) {
            return json(400, "手机号格式不正确", null);
        }
        if (r.get("ticket").isEmpty()) {
            return json(400, "请先完成验证", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(phone, code);
        sentCodes.put(phone, code);
        System.out.println("[apistub] SMS to " + phone + ": 验证码 " + code);
        return json(200, "验证码已发送", null);
    }

    private Object login(ApiRequest r) {
        String phone = r.get("phone");
        if (phone.isEmpty()) {
            return json(400, "请输入手机号", null);
        }
        String code = pendingCodes.get(phone);
        if (code == null || !code.equals(r.get("code"))) {
            return json(400, "验证码错误", null);
        }
        pendingCodes.remove(phone);
        User u = findByPhone(phone);
        if (u == null) {
            u = newUser(phone, r.get("lcode"));
        }
        if (u.token == null || u.token.isEmpty()) {
            u.token = hex(16); // a user keeps one token, so other sessions of theirs stay signed in
        }
        return json(200, "登录成功", userJson(u));
    }

    private Object info(ApiRequest r) {
        User u = signedIn(r);
        if (u == null) {
            return tokenInvalid();
        }
        JsonObject o = userJson(u);
        HomeApi.dashboard(this, u, o);
        return json(200, "获取成功", o);
    }

    private Object supply(ApiRequest r) {
        User u = signedIn(r);
        if (u == null) {
            return tokenInvalid();
        }
        if (r.get("nickname").isEmpty()) {
            return json(400, "请填写昵称", null);
        }
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            String k = p.getKey();
            String v = p.getValue();
            switch (k) {
                case "nickname": u.nickname = v; break;
                case "headimg": u.headimg = v; break;
                case "province": u.province = v; break;
                case "city": u.city = v; break;
                case "area": u.area = v; break;
                case "sex":
                    try {
                        u.sex = Integer.parseInt(v.trim());
                    } catch (NumberFormatException e) {
                        return json(400, "性别格式不正确", null);
                    }
                    break;
                default:
                    if (!COMMON.contains(k)) {
                        u.extra.put(k, v);
                    }
            }
        }
        return json(200, "保存成功", null);
    }

    private Object upload(ApiRequest r) {
        if (signedIn(r) == null) {
            return tokenInvalid();
        }
        // "image" is one picture (answered with its url); "image[]" several (a list of urls).
        if (r.fileBytes == null || !r.fileField.matches("image(\\[])?")) {
            return json("400", "请选择图片", null);
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < r.fileNames.size(); i++) {
            String fileName = r.fileNames.get(i);
            String ext = "png";
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0 && fileName.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) {
                ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
            }
            String name = (++uploadCount) + "." + ext;
            uploads.put(name, r.files.get(i));
            urls.add(SITE + "/uploads/" + name);
        }
        return json("200", "上传成功", "image".equals(r.fileField) ? urls.get(urls.size() - 1) : urls);
    }

    // ---- helpers --------------------------------------------------------------------------

    /**
     * The user whose token (user_token, else token) matches, or null. Where user_id is sent it
     * must name that user; without it the token alone names the user.
     */
    User signedIn(ApiRequest r) {
        String token = r.has("user_token") ? r.get("user_token") : r.get("token");
        for (User u : users.values()) {
            if (!token.isEmpty() && token.equals(u.token)
                    && (!r.has("user_id") || u.id.equals(r.get("user_id")))) {
                return u;
            }
        }
        return null;
    }

    User findByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String phone, String inviteCode) {
        int max = 0;
        for (String id : users.keySet()) {
            max = Math.max(max, Integer.parseInt(id));
        }
        User u = new User();
        u.id = String.valueOf(max + 1);
        u.phone = phone;
        u.lcode = newInviteCode();
        for (User other : users.values()) {
            if (!inviteCode.isEmpty() && inviteCode.equalsIgnoreCase(other.lcode)) {
                u.parentid = other.id;
            }
        }
        u.createtime = System.currentTimeMillis() / 1000;
        users.put(u.id, u);
        return u;
    }

    private String newInviteCode() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            String code = sb.toString();
            if (users.values().stream().noneMatch(u -> code.equals(u.lcode))) {
                return code;
            }
        }
    }

    JsonObject userJson(User u) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        for (Map.Entry<String, String> e : u.extra.entrySet()) {
            if (!o.has(e.getKey())) {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    /** MD5 over the sorted signed params, joined as k=v&... plus "&key=" + secret. */
    private static String sign(ApiRequest r) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String k : SIGNED) {
            if (r.has(k)) {
                sorted.put(k, r.get(k));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append("&key=").append(APP_SECRET);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    static Map<String, Object> json(Object code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    static Map<String, Object> tokenInvalid() {
        return json(403, "登录已失效，请重新登录", null);
    }

    private static String imageType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void sendJson(HttpExchange ex, int status, Object answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(answer));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
