package shopserver;

import com.google.gson.JsonObject;

import java.util.UUID;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;
import static shopserver.Store.obj;

/**
 * Stand-in shop server: the sign-in stand-in (NOT a real auth service: it signs a seeded user in
 * by login name and password and hands out a made-up token), the user info of the mine tab, and
 * the top categories of the start screen's home and categories tabs.
 */
final class AccountApi {

    static void register(ShopServer s, Store st) {
        s.route("/appapi/goods/get_one_category", p -> ok("获取成功", st.where("categories", "parentId", 0)));
        s.route("/appapi/users/login", p -> {
            for (JsonObject u : st.where("users", "loginName", p.get("name"))) {
                if (u.get("loginPwd").getAsString().equals(p.get("password"))) {
                    u.addProperty("token", UUID.randomUUID().toString());
                    return ok("登录成功", info(st, u));
                }
            }
            return fail("用户名或密码错误");
        });
        s.route("/appapi/users/user_info", p -> {
            JsonObject u = st.user(p.get("uid"));
            return u == null ? fail("用户不存在") : ok("获取成功", info(st, u));
        });
    }

    /** The user as UserInfoYgBean reads it; unread = the user's messages with msgStatus 0. */
    private static JsonObject info(Store st, JsonObject u) {
        long unread = st.where("messages", "uid", u.get("uid")).stream()
                .filter(m -> m.get("msgStatus").getAsInt() == 0).count();
        return obj("uid", u.get("uid"), "token", u.get("token"), "nickname", u.get("nickname"),
                "avatar", u.get("avatar"), "sex", u.get("sex"), "area", u.get("area"),
                "shop_id", u.has("shopId") ? u.get("shopId") : 0, "unread", unread);
    }
}
