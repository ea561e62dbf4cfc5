package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.ok;
import static shopserver.Store.obj;

/** Stand-in shop server: users/* of the mine side (footprints, messages, addresses, profile edit). */
final class MineApi {

    static void register(ShopServer s, Store st) {
        // Footprints (recorded by goods/foot_goods), newest first.
        s.route("/appapi/users/get_foot_list", p -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : st.where("footprints", "uid", p.get("uid"))) {
                JsonObject g = GoodsApi.rows(List.of(st.goods(f.get("goodsId").getAsString()))).get(0);
                g.add("add_time", f.get("createTime"));
                l.add(0, g);
            }
            return ok("获取成功", l);
        });
        s.route("/appapi/users/foot_del", p -> {
            for (JsonObject f : st.where("footprints", "uid", p.get("uid"))) {
                if (f.get("goodsId").getAsString().equals(p.get("goods_id"))) {
                    st.list("footprints").remove(f);
                    return ok("删除成功");
                }
            }
            return fail("足迹不存在");
        });
        s.route("/appapi/users/get_message_list", p -> ok("获取成功", st.where("messages", "uid", p.get("uid"))));
        // Opening a message marks it read; the reply is the list bean with that one row.
        s.route("/appapi/users/message_detail", p -> {
            JsonObject m = st.owned("messages", "id", p.get("msgId"), p.get("uid"));
            if (m == null) return fail("消息不存在");
            m.addProperty("msgStatus", 1);
            return ok("获取成功", List.of(m));
        });
        // ids: the checked messages, comma separated.
        s.route("/appapi/users/message_del", p -> {
            int n = 0;
            for (String id : p.getOrDefault("ids", "").split(",")) if (st.list("messages").remove(st.owned("messages", "id", id, p.get("uid")))) n++;
            return n == 0 ? fail("请选择要删除的消息") : ok("删除成功");
        });
        s.route("/appapi/users/get_address_list", p -> ok("获取成功", st.where("addresses", "uid", p.get("uid"))));
        s.route("/appapi/users/address_add", p -> {
            st.list("addresses").add(obj("address_id", st.newId(), "uid", num(p, "uid", 0), "name", p.get("name"),
                    "phone", p.get("phone"), "address", p.get("address")));
            return ok("添加成功");
        });
        // Sets the fields sent (nickname, sex 0/1/2, area); answers the profile in the UserInfoYgBean shape.
        s.route("/appapi/users/user_edit", p -> {
            JsonObject u = st.user(p.get("uid"));
            if (u == null) return fail("用户不存在");
            for (String k : new String[]{"nickname", "area"}) if (p.containsKey(k)) u.addProperty(k, p.get(k));
            if (p.containsKey("sex")) u.addProperty("sex", num(p, "sex", 0));
            return ok("修改成功", obj("uid", u.get("uid"), "nickname", u.get("nickname"), "sex", u.get("sex"), "area", u.get("area")));
        });
    }
}
