// Stand-in, on 127.0.0.1 only, for every server the app talks to: market data (https://www.okexcn.com),
// news and article pages (https://www.ibtctrade.com), the app backend (config at 203.0.113.24, sign-in and
// registration report at api.example) and the ad tracker (adtracker.example). HTTPS names reach it through
// the hosts file, plain HTTP through the HTTP proxy setting. Answers are computed from the request and the
// data files in stubs/servers/data.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final String TEXT_TYPE = "text/plain; charset=utf-8";
    private static final String[] LIST = {"project", "fullName", "symbol", "icon", "last", "changePercentage",
            "classification", "dayLow", "dayHigh", "flowTotal"};
    private static final String[] INFO = {"vol", "marketCap", "flowTotal", "issuePrice", "issueTotal", "high_price", "issueTime"};
    private static final String[] DETAIL = {"introduce", "members"};
    private static final String[] NEWS = {"id", "title", "created", "img", "url"};
    private static final Pattern CANDLES = Pattern.compile("/v2/spot/instruments/([^/]+)/candles");
    private static final Pattern ARTICLE = Pattern.compile("/news/([^/]+)\\.html");

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    private static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, JSONObject> CONFIG = new ConcurrentHashMap<>();
    private static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();
    private static JSONArray coins;
    private static JSONObject news;
    private static byte[] png;
    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;

    private StandIns() {
    }

    public static synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            load();
            pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            });
            char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("standin.httpsPort", 443)), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort", 0)), 0);
            for (HttpServer s : new HttpServer[]{https, http}) {
                s.createContext("/", StandIns::handle);
                s.setExecutor(pool);
                s.start();
            }
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("stand-in servers failed to start", e);
        }
    }

    public static synchronized void stop() {
        if (https != null) {
            https.stop(0);
        }
        if (http != null) {
            http.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
        https = null;
        http = null;
        pool = null;
    }

    public static List<String> trackerEvents() {
        return EVENTS;
    }

    public static void putAppConfig(String appId, int status, String webUrl) {
        CONFIG.put(appId, obj("status", status, "web_url", webUrl));
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-ins on 127.0.0.1: https port " + https.getAddress().getPort()
                + ", http proxy port " + http.getAddress().getPort());
        Thread.currentThread().join();
    }

    /** Reads the data files once; values set by putAppConfig before that are kept. */
    private static synchronized void load() throws IOException {
        if (coins != null) {
            return;
        }
        JSONObject config = JSON.parseObject(read("config.json"));
        for (String id : config.keySet()) {
            CONFIG.putIfAbsent(id, config.getJSONObject(id));
        }
        for (Object o : JSON.parseArray(read("accounts.json"))) {
            ACCOUNTS.putIfAbsent(((JSONObject) o).getString("phone"), ((JSONObject) o).getString("pwd"));
        }
        news = JSON.parseObject(read("news.json"));
        png = Files.readAllBytes(Paths.get(System.getProperty("standin.data", "stubs/servers/data"), "placeholder.png"));
        coins = JSON.parseArray(read("coins.json"));
    }

    /** A data file's text without its leading "//" comment lines. */
    private static String read(String name) throws IOException {
        byte[] b = Files.readAllBytes(Paths.get(System.getProperty("standin.data", "stubs/servers/data"), name));
        return new String(b, StandardCharsets.UTF_8).replaceAll("(?m)^\\s*//.*$", "");
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (Exception e) {
            send(ex, 500, TEXT_TYPE, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        Matcher m;
        if (path.equals("/api/appConfig/get")) {
            JSONObject c = CONFIG.get(q.getOrDefault("app_id", ""));
            json(ex, c == null ? "{\"code\":404,\"result\":null}" : obj("code", 200, "result", c));
        } else if (path.equals("/api/account/register") || path.equals("/api/account/login")) {
            Map<String, String> f = form(body(ex));
            json(ex, account(path.endsWith("register"), f.get("phone"), f.get("pwd")));
        } else if (path.equals("/api/user/register")) {
            String num = q.get("register_num");
            if (num == null || num.isEmpty()) {
                json(ex, obj("code", 400, "msg", "register_num required"));
            } else {
                REPORTS.add(q.get("app_id") + "," + num + "," + q.get("register_time"));
                json(ex, obj("code", 200, "msg", "ok"));
            }
        } else if (path.equals("/v1/track")) {
            json(ex, track(body(ex)));
        } else if (path.equals("/v2/support/info/announce/listProject")) {
            JSONArray list = new JSONArray();
            for (Object c : coins) {
                list.add(pick((JSONObject) c, LIST));
            }
            json(ex, obj("code", 0, "data", obj("list", list)));
        } else if (path.equals("/v2/support/info/announce/coinDataInfo") || path.equals("/v2/support/info/announce/detail")) {
            JSONObject c = coin("project", q.get("projectName"));
            json(ex, c == null ? "{\"code\":404,\"data\":null,\"msg\":\"project not found\"}"
                    : obj("code", 0, "data", pick(c, path.endsWith("detail") ? DETAIL : INFO)));
        } else if ((m = CANDLES.matcher(path)).matches()) {
            JSONObject c = coin("symbol", m.group(1));
            json(ex, c == null ? obj("code", 404, "data", new JSONArray(), "msg", "instrument not found")
                    : obj("code", 0, "data", candles(c, num(q.get("size"), 366))));
        } else if (path.equals("/api/news/subject_detail")) {
            JSONArray items = news.getJSONArray(q.getOrDefault("subject_id", ""));
            int p = num(q.get("p"), 1);
            JSONArray page = new JSONArray();
            if (items != null && p >= 1 && p <= items.size()) {
                for (int i = (p - 1) * 5; i < Math.min(p * 5, items.size()); i++) {
                    page.add(pick(items.getJSONObject(i), NEWS));
                }
            }
            json(ex, obj("code", 0, "data", obj("news", page)));
        } else if ((m = ARTICLE.matcher(path)).matches()) {
            JSONObject n = article(m.group(1));
            if (n == null) {
                send(ex, 404, TEXT_TYPE, ("no article " + m.group(1)).getBytes(StandardCharsets.UTF_8));
            } else {
                String t = n.getString("title"), c = n.getString("content");
                String html = "<html><head><title>" + t + "</title></head><body><h1>" + t + "</h1>"
                        + (c == null || c.isEmpty() ? "" : "<div class=\"content\">" + c + "</div>") + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.startsWith("/images/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", png);
        } else {
            send(ex, 404, TEXT_TYPE, ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject account(boolean register, String phone, String pwd) {
        if (phone == null || phone.isEmpty() || pwd == null || pwd.isEmpty()) {
            return obj("code", 200, "msg", "phone and pwd required", "data", "0");
        }
        if (register) {
            boolean added = ACCOUNTS.putIfAbsent(phone, pwd) == null;
            return obj("code", 200, "msg", added ? "registered" : "phone already registered", "data", added ? "1" : "-1");
        }
        String known = ACCOUNTS.get(phone);
        if (known == null) {
            return obj("code", 200, "msg", "account does not exist", "data", "-1");
        }
        return known.equals(pwd) ? obj("code", 200, "msg", "ok", "data", "1")
                : obj("code", 200, "msg", "wrong password", "data", "0");
    }

    /** Accepts a Base64 JSON payload with non-empty "t" and "ch" and records its "t". */
    private static JSONObject track(String body) {
        try {
            JSONObject p = JSON.parseObject(new String(Base64.getDecoder().decode(body.trim()), StandardCharsets.UTF_8));
            String t = p.getString("t"), ch = p.getString("ch");
            if (t != null && !t.isEmpty() && ch != null && !ch.isEmpty()) {
                EVENTS.add(t);
                return obj("code", 0);
            }
        } catch (Exception ignored) {
            // not Base64 or not JSON: refused below
        }
        return obj("code", 1, "msg", "bad payload");
    }

    /** n daily candles ending today, oldest first: a smooth walk seeded by the symbol that ends at "last". */
    private static JSONArray candles(JSONObject coin, int n) {
        String last = coin.getString("last");
        int dot = last.indexOf('.');
        int dec = dot < 0 ? 2 : Math.max(2, last.length() - dot - 1);
        double end = Double.parseDouble(last);
        int h = coin.getString("symbol").hashCode();
        double ph = (h & 0xff) / 40.0, ph2 = ((h >> 8) & 0xff) / 40.0;
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        JSONArray out = new JSONArray();
        for (int k = Math.min(Math.max(n, 0), 1000) - 1; k >= 0; k--) {
            double close = walk(end, k, ph, ph2), open = walk(end, k + 1, ph, ph2);
            double vol = 1000 + 800 * Math.abs(Math.sin(k * 0.7 + ph));
            out.add(new JSONArray(Arrays.<Object>asList(today.minusDays(k) + "T00:00:00.000Z", fmt(open, dec),
                    fmt(Math.max(open, close) * 1.012, dec), fmt(Math.min(open, close) * 0.988, dec), fmt(close, dec), fmt(vol, 2))));
        }
        return out;
    }

    private static double walk(double end, int k, double ph, double ph2) {
        return end * (1 + 0.12 * (Math.sin(k / 20.0 + ph) - Math.sin(ph)) + 0.04 * (Math.sin(k / 5.0 + ph2) - Math.sin(ph2)));
    }

    private static String fmt(double v, int dec) {
        return String.format(Locale.US, "%." + dec + "f", v);
    }

    private static JSONObject coin(String field, String value) {
        for (Object o : coins) {
            if (((JSONObject) o).getString(field).equalsIgnoreCase(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject article(String id) {
        for (String subject : news.keySet()) {
            for (Object o : news.getJSONArray(subject)) {
                if (((JSONObject) o).getString("id").equals(id)) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            if (from.containsKey(k)) {
                o.put(k, from.get(k));
            }
        }
        return o;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s != null) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }
        return m;
    }

    private static String body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(b)) != -1; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, JSON_TYPE, String.valueOf(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
    }
}
