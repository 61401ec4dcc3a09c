// Stand-in for the estate's server: the HTTP server, its routes, and how to start it.
package estate.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the estate's server, for the app and its tests on this machine.
 *
 * <p>API calls are POSTs to {@code <base>/apis/<name>} (bare names) or {@code <base>/<path>}
 * (app/personal/...). Each must carry the headers tp, ver, times, reqid, token and a matching
 * sign, and an encrypted "data" field (see {@link Wire}); the reply is
 * {"ecode": int, "msg": text, "data": ...} with ecode 0 on success (see {@link Codes}). GET
 * {@code /login/appvcode/create?vcodeid=..} answers a captcha PNG; GET {@code /img/<name>.png} and
 * {@code /web/page/<key>} serve the pictures and pages the seed data links to; GET {@code /pay/<key>}
 * the pay pages of bills, prepay orders and work-order fees ({@link FeeApi}, {@link WorkApi}) and
 * {@code /files/<name>} the photos and voice notes uploaded with work orders.
 *
 * <p>Command line: {@code java -jar estate-server-1.0.jar [--port N] [--host H] [--seed file.json]}.
 * In a test: {@code EstateServer server = EstateServer.start(0); server.url(); ... server.stop();}
 */
public final class EstateServer {

    /** Answers one decoded API call; a null result is sent as "data": null. */
    interface Handler {
        JsonElement handle(Call call);
    }

    /** The route table: open routes need no login, user routes a valid token. */
    static final class Routes {
        final Map<String, Handler> handlers = new HashMap<>();
        final Map<String, Boolean> needsLogin = new HashMap<>();

        void open(String name, Handler h) {
            handlers.put(name, h);
            needsLogin.put(name, false);
        }

        void user(String name, Handler h) {
            handlers.put(name, h);
            needsLogin.put(name, true);
        }

        /** GET paths under a prefix: the handler gets the rest of the path, answers the bytes or null (404). */
        final Map<String, java.util.function.Function<String, byte[]>> downloads = new HashMap<>();

        void download(String prefix, java.util.function.Function<String, byte[]> h) {
            downloads.put(prefix, h);
        }

        /** Pay pages under /pay/<prefix>: the handler gets the key, whether paying is confirmed, the base; null: 404. */
        final Map<String, PayPage> payPages = new HashMap<>();

        interface PayPage {
            String page(String key, boolean confirm, String base);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Routes routes = new Routes();
    private final AccountApi accounts;
    private final FeeApi fees;
    private final WorkApi work;
    private final ProfileApi profiles;
    private final PushHost push;
    private final IntercomApi intercom;
    private final HttpServer http;
    private final ExecutorService executor;

    private EstateServer(String host, int port, InputStream seed, Consumer<String> echo) throws IOException {
        store = new Store(seed, echo);
        accounts = new AccountApi(store);
        accounts.register(routes);
        new EstateApi(store).register(routes);
        new MessageApi(store).register(routes);
        new AccessApi(store).register(routes);
        new VisitorApi(store).register(routes);
        HouseApi houses = new HouseApi(store);
        houses.register(routes);
        new CarApi(store).register(routes);
        (fees = new FeeApi(store)).register(routes);
        (work = new WorkApi(store)).register(routes);
        new ContentApi(store).register(routes);
        profiles = new ProfileApi(store, houses);
        profiles.register(routes);
        push = new PushHost(store);
        push.register(routes);
        intercom = new IntercomApi(store, host);
        intercom.register(routes); // after EstateApi: its getWebrtcCalling answered no call
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "estate-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    // ---------------------------------------------------------------- in-process API

    /** Starts on 127.0.0.1 with the built-in seed data; port 0 picks a free port. */
    public static EstateServer start(int port) throws IOException {
        return start("127.0.0.1", port, null, null);
    }

    /**
     * Starts on the given address. seed: the estate's data as JSON (null: the built-in
     * seed.json); echo: also receives every log line (may be null).
     */
    public static EstateServer start(String host, int port, InputStream seed, Consumer<String> echo) throws IOException {
        if (seed == null) {
            seed = EstateServer.class.getResourceAsStream("/seed.json");
        }
        try (InputStream in = seed) {
            return new EstateServer(host, port, in, echo);
        }
    }

    /** The base URL, e.g. "http://127.0.0.1:41234" (no trailing slash): the app's owner.api.url. */
    public String url() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getHostString() + ":" + a.getPort();
    }

    /** The intercom's signalling socket, e.g. "ws://127.0.0.1:41235/wswebclient/": the app's owner.intercom.ws. */
    public String intercomUrl() {
        return intercom.signalling.url();
    }

    public void stop() {
        http.stop(0);
        try {
            intercom.signalling.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        executor.shutdownNow();
    }

    /** Every log line so far: one per call, plus the captchas and SMS texts the server "sent". */
    public List<String> log() {
        return store.logLines();
    }

    /** The code in the last SMS sent to the number (read from the log), or null. */
    public String smsCode(String mobile) {
        return lastMatch(Pattern.compile("^SMS to " + Pattern.quote(mobile) + ": 您的验证码是(\\d+)"));
    }

    /** The code of the last captcha drawn for the id (read from the log), or null. */
    public String captchaCode(String vcodeId) {
        return lastMatch(Pattern.compile("^CAPTCHA vcodeid=" + Pattern.quote(vcodeId) + " code=(\\d+)"));
    }

    private String lastMatch(Pattern p) {
        String found = null;
        for (String line : store.logLines()) {
            Matcher m = p.matcher(line);
            if (m.find()) found = m.group(1);
        }
        return found;
    }

    /** Moves the server's clock on (tokens, captchas and SMS codes age with it). */
    public void advanceClock(long seconds) {
        synchronized (store) {
            store.clockOffset += seconds;
        }
    }

    /** Lifetime and refresh cycle, in seconds, of tokens handed out from now on (default 30 days, 1 day). */
    public void setTokenTimes(long lifetimeSeconds, long updateCycleSeconds) {
        synchronized (store) {
            store.tokenLifetime = lifetimeSeconds;
            store.tokenUpdateCycle = updateCycleSeconds;
        }
    }

    /** How members join a community's houses (isCanAddPeople): 0 the owner adds and reviews, 1 no adding, 2 adding without online review. */
    public void setMemberRule(long punitId, int rule) {
        synchronized (store) {
            store.punit(punitId).addProperty("memberRule", rule);
        }
    }

    /** A new app release the update check answers; version below minVersion: forced; quiet: offered only by hand. */
    public void releaseApp(String version, String minVersion, boolean quiet) {
        synchronized (store) {
            profiles.release(version, minVersion, quiet);
        }
    }

    /**
     * Pushes to an alias ("TYPE/ALIAS", as the app registered it, e.g. "owner/ruid_10001"): a
     * notification, or with title null a custom message whose text is the payload. False when no
     * device registered the alias.
     */
    public boolean push(String alias, String title, String text, String custom) {
        synchronized (store) {
            return push.send(alias, title, text, custom);
        }
    }

    /** A door station (deviceSn) calls the user with this mobile over the call service (RongCloud's stand-in); false when no such user. */
    public boolean ringRtc(String mobile, String deviceSn) {
        synchronized (store) {
            return intercom.ringRtc(mobile, deviceSn);
        }
    }

    /**
     * A door station (deviceId) rings the user with this mobile and the call is pushed to the
     * user's device (cmd CallRhWebRTC, the call's details as data); false when nobody got it.
     */
    public boolean ringIntercomByPush(String mobile, String deviceId) {
        synchronized (store) {
            if (!intercom.ring(mobile, deviceId)) return false;
            JsonObject custom = new JsonObject();
            custom.addProperty("cmd", "CallRhWebRTC");
            custom.add("data", intercom.waitingFor(mobile));
            return push.send("owner/ruid_" + store.accountsByMobile.get(mobile).ruid, "门禁来电", "门口机来电，请接听", custom.toString());
        }
    }

    /** A door station (deviceId) rings the user with this mobile; false when no such user. */
    public boolean ringIntercom(String mobile, String deviceId) {
        synchronized (store) {
            return intercom.ring(mobile, deviceId);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("GET".equals(method)) {
                serveGet(ex, path);
            } else if ("POST".equals(method)) {
                String name = path.startsWith("/apis/") ? path.substring("/apis/".length()) : path.substring(1);
                if (!routes.handlers.containsKey(name)) {
                    store.log("POST " + path + " -> no such API");
                    reply(ex, 404, envelope(Codes.NO_SUCH_API, "接口不存在: " + path, null));
                    return;
                }
                reply(ex, 200, call(ex, path, name));
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            store.log("ERROR " + ex.getRequestURI() + ": " + e);
            reply(ex, 500, envelope(Codes.FAIL, "服务器错误: " + e.getMessage(), null));
        } finally {
            ex.close();
        }
    }

    /** Checks the signature, decrypts the data, checks the token, runs the handler. */
    private JsonObject call(HttpExchange ex, String path, String name) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        Wire.Body form = Wire.parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body);
        String data = form.fields.get("data");
        String token = header(ex, "token");
        String signed = Wire.signedText(header(ex, "tp"), header(ex, "ver"), header(ex, "times"),
                header(ex, "reqid"), token, data == null ? "" : data);
        if (!Wire.signMatches(signed, ex.getRequestHeaders().getFirst("sign"))) {
            store.log("POST " + path + " -> " + Codes.BAD_SIGN + " bad signature");
            return envelope(Codes.BAD_SIGN, "签名错误", null);
        }
        JsonObject params;
        try {
            String json = data == null || data.isEmpty() ? "{}" : Wire.decrypt(data);
            JsonElement parsed = JsonParser.parseString(json);
            // A list as the whole data (sortHouseMember) reaches the handler as "list".
            if (parsed.isJsonArray()) {
                params = new JsonObject();
                params.add("list", parsed);
            } else {
                params = parsed.getAsJsonObject();
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            store.log("POST " + path + " -> " + Codes.BAD_DATA + " data not readable: " + e.getMessage());
            return envelope(Codes.BAD_DATA, "请求数据无法解密", null);
        }
        Call c = new Call(name, base(ex), params);
        c.token = token;
        for (Call.Upload u : form.uploads) {
            c.addFile(u);
        }
        synchronized (store) {
            Store.Session s = token == null || token.isEmpty() ? null : store.sessions.get(token);
            boolean valid = s != null && !s.revoked && store.now() < s.expireAt;
            if (valid) {
                c.account = store.accountsByRuid.get(s.ruid);
            } else if (routes.needsLogin.get(name)) {
                int code = s != null && !s.revoked ? Codes.LOGIN_TIMEOUT : Codes.NOT_LOGIN;
                store.log("POST " + path + " -> " + code + (code == Codes.LOGIN_TIMEOUT ? " token expired" : " not logged in"));
                return envelope(code, code == Codes.LOGIN_TIMEOUT ? "登录已过期，请重新登录" : "请先登录", null);
            }
            String who = (c.account == null ? "" : " ruid=" + c.account.ruid) + " " + masked(params);
            try {
                JsonElement result = routes.handlers.get(name).handle(c);
                store.log("POST " + path + who + " -> 0");
                return envelope(Codes.SUCCESS, "success", result);
            } catch (Call.ApiError e) {
                store.log("POST " + path + who + " -> " + e.code + " " + e.getMessage());
                return envelope(e.code, e.getMessage(), null);
            }
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/login/appvcode/create")) {
            String vcodeId = query.get("vcodeid");
            if (vcodeId == null || vcodeId.isEmpty()) {
                send(ex, 400, "text/plain; charset=utf-8", "vcodeid missing".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] png;
            synchronized (store) {
                png = accounts.captcha(vcodeId);
            }
            send(ex, 200, "image/png", png);
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            String name = path.substring(5, path.length() - 4);
            int w = parse(query.get("w"), 360);
            int h = parse(query.get("h"), 180);
            send(ex, 200, "image/png", Images.picture(name, Math.min(w, 2000), Math.min(h, 2000)));
        } else if (path.startsWith("/map/") && EstateServer.class.getResource(path) != null) {
            // A car park's floor grid (resources/map), which the find-car screens download.
            try (java.io.InputStream in = EstateServer.class.getResourceAsStream(path)) {
                send(ex, 200, "text/plain; charset=utf-8", in.readAllBytes());
            }
        } else if (path.startsWith("/web/page/")) {
            JsonElement page = store.seed.getAsJsonObject("pages").get(path.substring("/web/page/".length()));
            if (page == null) {
                send(ex, 404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String title = html(page.getAsJsonObject().get("title").getAsString());
            String text = html(page.getAsJsonObject().get("body").getAsString());
            String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width\"><title>" + title + "</title></head><body><h2>" + title
                    + "</h2><p>" + text + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/pay/")) {
            String page;
            synchronized (store) {
                String key = path.substring("/pay/".length());
                boolean confirm = "1".equals(query.get("confirm"));
                Routes.PayPage other = routes.payPages.get(key.substring(0, key.indexOf('-') + 1));
                page = other != null ? other.page(key, confirm, base(ex))
                        : key.startsWith("job-") ? work.payPage(key, confirm, base(ex)) : fees.payPage(key, confirm, base(ex));
            }
            send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                    (page == null ? "<h1>404</h1>" : page).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (store) {
                file = work.file(path.substring("/files/".length()));
            }
            send(ex, file == null ? 404 : 200, path.endsWith(".amr") ? "audio/amr" : "image/jpeg",
                    file == null ? new byte[0] : file);
        } else if (download(ex, path)) {
            return;
        } else if (path.equals("/")) {
            send(ex, 200, "text/plain; charset=utf-8",
                    "Stand-in for the estate's server. API calls are signed POSTs.\n".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Serves a GET a registered download prefix answers; false when none does. */
    private boolean download(HttpExchange ex, String path) throws IOException {
        for (Map.Entry<String, java.util.function.Function<String, byte[]>> d : routes.downloads.entrySet()) {
            if (path.startsWith(d.getKey())) {
                byte[] bytes;
                synchronized (store) {
                    bytes = d.getValue().apply(path.substring(d.getKey().length()));
                }
                if (bytes == null) return false;
                String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
                send(ex, 200, type, bytes);
                return true;
            }
        }
        return false;
    }

    /** The parameters for the log, passwords starred out. */
    private static String masked(JsonObject params) {
        JsonObject copy = params.deepCopy();
        for (String key : new String[]{"password", "passWord", "newPass", "oldPass"}) {
            if (copy.has(key)) copy.addProperty(key, "***");
        }
        return copy.toString();
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The address the client used (its Host header), so links work from an emulator as well. */
    private String base(HttpExchange ex) {
        String host = header(ex, "Host");
        return host == null || host.isEmpty() ? url() : "http://" + host;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ecode", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JsonObject envelope) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- command line

    /** java -jar estate-server-1.0.jar [--port N] [--host H] [--seed file.json] */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        String host = "127.0.0.1";
        InputStream seed = null;
        for (int i = 0; i < args.length; i += 2) {
            switch (i + 1 < args.length ? args[i] : "") {
                case "--port":
                    port = Integer.parseInt(args[i + 1]);
                    break;
                case "--host":
                    host = args[i + 1];
                    break;
                case "--seed":
                    seed = new FileInputStream(args[i + 1]);
                    break;
                default:
                    System.err.println("usage: java -jar estate-server-1.0.jar [--port N] [--host H] [--seed file.json]");
                    System.exit(2);
            }
        }
        EstateServer server = start(host, port, seed, System.out::println);
        System.out.println("Estate server stand-in listening on " + server.url());
        System.out.println("Point the app at it with -Downer.api.url=" + server.url() + " -Downer.intercom.ws=" + server.intercomUrl());
    }
}
