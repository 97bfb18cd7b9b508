package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for the EnergyPlan app's backend (NetConfig.BASE_URL2), which can't be had. It is a
 * small working server on the JDK's com.sun.net.httpserver plus Gson, compiled for the tests and
 * the start command only, never into the app. It answers every path of frame/INetService.java,
 * frame/MyServer.java and api/upload with the JSON the app's beans read, keeps its state in memory
 * and does the work of each call from its input and that state. The seed (members and their
 * referral tree, NE balances, notices, news, materials, orders, trade settings, ...) is read from
 * stubserver/seed.json on the class path; the pictures it hands out are served from
 * stubserver/img/ on this server itself, and uploads and the share QR codes under files/.
 *
 * Rules that hold for all calls: the member is the one whose token comes in the "token" header
 * (a missing or unknown token answers code "30011", "log in again"); "code" is a String, "1" is
 * success; paged lists are 1-based with totalPage at least 1; order deadlines are applied when
 * any call comes in. Verification codes are "sent" by printing them to the log.
 *
 * Public API:
 * <pre>
 *   StubServer server = StubServer.start();  // binds 127.0.0.1 on a free port, fresh state from the seed
 *   NetConfig.BASE_URL2 = server.url();       // "http://127.0.0.1:&lt;port&gt;/"
 *   server.lastCode(phone, type);             // last code sent: type "REGISTER", "FORGET_PWD",
 *                                             //   "UPDATE_PAY_PWD", or the orderNo of a sell code
 *   server.setTradeHours("09:00", "21:00");   // trade hours, "HH:mm" (end may be "24:00")
 *   server.setAppVersion(2);                  // versionCode answered by getVersionAndUrl
 *   server.setRealNameFeePaid(phone, true);   // whether that member's real-name fee is paid (unpaid
 *                                             //   unless a test's own call says so)
 *   server.setMaintenance(true);              // hall orders and customer service answer "30013"
 *   server.advanceClock(31 * 60_000L);        // moves the server's clock on (deadlines, days)
 *   server.stop();
 * </pre>
 */
public final class StubServer {

    /** One call: its input and, for calls that need it, the member of the token. */
    static final class Req {
        final String method, path, token, contentType;
        final Map<String, String> query;
        final JsonObject body;
        final byte[] raw;
        Store.Member me;

        Req(String method, String path, String token, String contentType, Map<String, String> query, JsonObject body, byte[] raw) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.contentType = contentType;
            this.query = query;
            this.body = body;
            this.raw = raw;
        }

        /** A query parameter, or null. */
        String q(String name) {
            return query.get(name);
        }

        /** A field of the JSON body as text, or null. */
        String b(String name) {
            JsonElement e = body.get(name);
            return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        }
    }

    interface Handler {
        Map<String, Object> handle(Req r) throws Exception;
    }

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final String url;
    private final Store store;

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(url);
        new MemberApi(store).register(this);
        new HomeApi(store).register(this);
        new TradeApi(store).register(this);
        http.createContext("/", this::exchange);
        http.start();
        System.out.println("[StubServer] listening on " + url);
    }

    /** Starts a server on 127.0.0.1 on a free port with a fresh state read from the seed. */
    public static StubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            return new StubServer(http);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the value for NetConfig.BASE_URL2. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The last verification code sent for a phone: type "REGISTER", "FORGET_PWD" or
     * "UPDATE_PAY_PWD", or an orderNo for the code to sell into that order. Null if none was sent.
     */
    public synchronized String lastCode(String phone, String typeOrOrderNo) {
        return store.lastCodes.get(phone + "/" + typeOrOrderNo);
    }

    /** Trade hours as "HH:mm" (the end may be "24:00"); outside them trading answers "0"/"-1". */
    public synchronized void setTradeHours(String start, String end) {
        if (!Store.validHours(start) || !Store.validHours(end)) {
            throw new IllegalArgumentException("hours must be HH:mm: " + start + " " + end);
        }
        store.settings.tradeStart = start;
        store.settings.tradeEnd = end;
    }

    /** The versionCode that api/index/getVersionAndUrl answers. */
    public synchronized void setAppVersion(int versionCode) {
        store.version.addProperty("androidVersion", versionCode);
    }

    /** Whether the member with this phone has paid the real-name fee (payStatus 1). */
    public synchronized void setRealNameFeePaid(String phone, boolean paid) {
        Store.Member m = store.member(phone);
        if (m == null) {
            throw new IllegalArgumentException("no member " + phone);
        }
        m.feePaid = paid;
    }

    /** While on, the hall orders and the customer-service info answer "30013" (maintenance). */
    public synchronized void setMaintenance(boolean on) {
        store.maintenance = on;
    }

    /** Moves the server's clock on, so deadlines pass and days change. */
    public synchronized void advanceClock(long millis) {
        store.clockOffset += millis;
    }

    // ---- routing ----

    void get(String path, boolean needsToken, Handler handler) {
        routes.put("GET " + path, new Route(needsToken, handler));
    }

    void post(String path, boolean needsToken, Handler handler) {
        routes.put("POST " + path, new Route(needsToken, handler));
    }

    static Map<String, Object> ok(String message, Object data) {
        return Store.map("code", "1", "message", message, "data", data);
    }

    static Map<String, Object> fail(String code, String message) {
        return Store.map("code", code, "message", message);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (method.equals("GET") && (path.startsWith("img/") || path.startsWith("files/"))) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (method.equals("GET") && path.equals("share")) {
                sharePage(ex, query.get("inviteCode"));
                return;
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Req r = new Req(method, path, ex.getRequestHeaders().getFirst("token"), contentType, query, parseBody(contentType, raw), raw);
            Map<String, Object> reply;
            synchronized (this) {
                store.applyDeadlines();
                Route route = routes.get(method + " " + path);
                if (route == null) {
                    reply = fail("404", "接口不存在：" + method + " " + path);
                } else {
                    r.me = r.token == null ? null : store.tokens.get(r.token);
                    if (route.needsToken && r.me == null) {
                        reply = fail("30011", "登录已失效，请重新登录");
                    } else {
                        reply = route.handler.handle(r);
                    }
                }
            }
            System.out.println("[StubServer] " + method + " " + path + " -> " + reply.get("code") + " " + reply.get("message"));
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    GSON.toJson(fail("500", "服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        if (!path.contains("..")) {
            if (path.startsWith("img/")) {
                try (InputStream in = StubServer.class.getResourceAsStream(path)) {
                    bytes = in == null ? null : in.readAllBytes();
                }
            } else {
                synchronized (this) {
                    bytes = store.files.get(path);
                }
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, contentTypeOf(path), bytes);
        }
    }

    /** The page a share link opens: who invites, and the invite code to register with. */
    private void sharePage(HttpExchange ex, String inviteCode) throws IOException {
        String text = "邀请码无效";
        synchronized (this) {
            for (Store.Member m : store.members) {
                if (m.inviteCode.equalsIgnoreCase(String.valueOf(inviteCode))) {
                    text = m.nickName + " 邀请您加入NE能源计划，注册邀请码：" + m.inviteCode;
                }
            }
        }
        String html = "<html><body><h3>NE能源计划</h3><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String contentTypeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonObject parseBody(String contentType, byte[] raw) {
        if (contentType == null || !contentType.contains("json") || raw.length == 0) {
            return new JsonObject();
        }
        try {
            JsonElement e = GSON.fromJson(new String(raw, StandardCharsets.UTF_8), JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
