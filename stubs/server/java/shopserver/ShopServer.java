package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the shop server the app talks to (it cannot be had): an HTTP server on 127.0.0.1
 * answering the app's /appapi/... form posts from the in-memory Store with the JSON envelope
 * {"code":1|0,"message":...,"data":...}. Each area file registers its paths in start().
 */
public class ShopServer {

    public interface Handler {
        Object handle(Map<String, String> p) throws Exception;
    }

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private static final Gson GSON = new Gson();
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port);
        SearchApi.register(s, s.store);
        GoodsApi.register(s, s.store);
        ShopApi.register(s, s.store);
        CartApi.register(s, s.store);
        OrderApi.register(s, s.store);
        OwnerApi.register(s, s.store);
        CheckoutApi.register(s, s.store);
        UserApi.register(s, s.store);
        AccountApi.register(s, s.store);
        MineApi.register(s, s.store);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves path with h; returns the handler it had. */
    public Handler route(String path, Handler h) {
        return routes.put(path, h);
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }

    // One request at a time (the server has no executor), so the store needs no locking.
    private void serve(HttpExchange ex) throws IOException {
        Handler h = routes.get(ex.getRequestURI().getPath());
        byte[] out = new byte[0];
        int status = 404;
        if (h != null) {
            try {
                Map<String, String> p = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
                if (type.startsWith("multipart/")) {
                    multipart(body, type.replaceAll(".*boundary=\"?([^\";]*).*", "$1"), p);
                } else {
                    form(body, p);
                }
                out = GSON.toJson(h.handle(p)).getBytes(UTF_8);
                status = 200;
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(new String(s.getBytes(ISO_8859_1), UTF_8), UTF_8);
    }

    // Text parts become fields; file parts are kept as their file names, comma separated.
    private static void multipart(String body, String boundary, Map<String, String> p) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(part);
            if (h < 0 || !n.find() || n.start() > h) continue;
            Matcher f = FILE.matcher(part.substring(0, h));
            if (f.find()) {
                p.merge(n.group(1), f.group(1), (a, b) -> a + "," + b);
            } else {
                String v = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                p.put(n.group(1), new String(v.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(String message, Object data) {
        return reply(1, message, data);
    }

    static Map<String, Object> ok(String message) {
        return reply(1, message, null);
    }

    static Map<String, Object> fail(String message) {
        return reply(0, message, null);
    }

    static int num(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Page `page` (from 1, 10 a page) of a list. */
    static <T> List<T> page(List<T> all, Map<String, String> p) {
        int from = Math.max(0, (num(p, "page", 1) - 1) * 10);
        return all.subList(Math.min(from, all.size()), Math.min(from + 10, all.size()));
    }

    /** A page of a list: code 1 with the rows, or code 0 "暂无更多数据" with [] past the end. */
    static Map<String, Object> pageReply(List<?> all, Map<String, String> p) {
        List<?> rows = page(all, p);
        return reply(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "暂无更多数据" : "获取成功", rows);
    }
}
