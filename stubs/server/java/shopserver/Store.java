package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The stand-in shop server's data, in memory: named JSON arrays seeded from the class-path file
 * /seed.json (stubs/server/data/seed.json) plus the ones the app fills (carts, orders, ...).
 */
public class Store {

    private static final Gson GSON = new Gson();
    private final JsonObject root;
    private int seq = 1000;

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The array of that name, created empty when absent. */
    public JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** Rows of a list (by name or itself) whose field `key` reads as `value` (all rows when key is null). */
    public List<JsonObject> where(String name, String key, Object value) {
        return where(list(name), key, value);
    }

    public static List<JsonObject> where(JsonArray rows, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonElement v = key == null ? null : e.getAsJsonObject().get(key);
            if (key == null || v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public JsonObject find(String name, String key, Object value) {
        List<JsonObject> l = where(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The row of list `name` whose `key` is id, when it belongs to uid; else null. */
    public JsonObject owned(String name, String key, Object id, Object uid) {
        JsonObject r = find(name, key, id);
        return r != null && r.get("uid").getAsString().equals(String.valueOf(uid)) ? r : null;
    }

    public JsonObject goods(Object goodsId) {
        return find("goods", "goodsId", goodsId);
    }

    public JsonObject shop(Object shopId) {
        return find("shops", "shopId", shopId);
    }

    public JsonObject user(Object uid) {
        return find("users", "uid", uid);
    }

    public int newId() {
        return ++seq;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A JSON object from key, value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Orders rows by a field: createTime as text, the others as numbers. */
    public static Comparator<JsonObject> by(String field, boolean desc) {
        Comparator<JsonObject> c = field.equals("createTime")
                ? Comparator.comparing(o -> o.get(field).getAsString())
                : Comparator.comparingDouble(o -> o.get(field).getAsDouble());
        return desc ? c.reversed() : c;
    }
}
