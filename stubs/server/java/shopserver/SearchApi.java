package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.ok;

/** Stand-in shop server: search/* (hot words, the user's search history). */
final class SearchApi {

    static void register(ShopServer s, Store st) {
        s.route("/appapi/search/hot_search", p -> ok("获取成功", st.list("hotSearch")));
        s.route("/appapi/search/get_mysearch", p -> {
            List<String> words = new ArrayList<>();
            for (JsonObject h : st.where("searches", "uid", p.get("uid"))) words.add(0, h.get("keyword").getAsString());
            return ok("获取成功", words);
        });
        s.route("/appapi/search/clear_mysearch", p -> {
            st.where("searches", "uid", p.get("uid")).forEach(st.list("searches")::remove);
            return ok("清除成功");
        });
    }

    /** Keeps a searched keyword in the user's history once, newest last. */
    static void remember(Store st, String uid, String word) {
        if (uid == null || uid.isEmpty() || word == null || word.isEmpty()) return;
        for (JsonObject h : st.where("searches", "uid", uid)) {
            if (h.get("keyword").getAsString().equals(word)) st.list("searches").remove(h);
        }
        st.list("searches").add(Store.obj("uid", uid, "keyword", word));
    }
}
