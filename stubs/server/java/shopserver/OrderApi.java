package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.pageReply;
import static shopserver.Store.obj;

/**
 * Stand-in shop server: order/*. An order is a GetAllOrderYgBean row plus uid, orderStatus
 * (1 to pay, 2 to ship, 3 to receive, 4 to evaluate, 5 finished, 6 cancelled), addressId and
 * reason; complaints, after-sale cases (with their log) and evaluations (as reviews) are kept in
 * their own lists.
 */
final class OrderApi {

    /** The order lists of the orders screen tabs "0" (all) to "6". */
    private static final String[] LISTS = {"all_orders", "all_orders_to_pay", "all_orders_to_deliver",
            "all_orders_deliver", "all_orders_to_evaluate", "all_orders_finish", "cancel_orders_list"};

    static void register(ShopServer s, Store st) {
        for (int i = 0; i < LISTS.length; i++) {
            int state = i;
            // Code 1 even for an empty page: the orders screen only replaces its list on code 1.
            s.route("/appapi/order/" + LISTS[i], p -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : st.where("orders", "uid", p.get("uid"))) {
                    if (state == 0 || o.get("orderStatus").getAsInt() == state) l.add(0, o);
                }
                return ok("获取成功", page(l, p));
            });
        }
        s.route("/appapi/order/cancel_orders_reason", p -> ok("获取成功", st.list("cancelReasons")));
        s.route("/appapi/order/rejectReason", p -> ok("获取成功", st.list("rejectReasons")));
        s.route("/appapi/order/complainsReason", p -> ok("获取成功", st.list("complainReasons")));
        s.route("/appapi/order/cancel_orders", p -> move(st, p, "12", 6, "取消成功"));
        s.route("/appapi/order/reject", p -> move(st, p, "3", 6, "拒收成功"));
        s.route("/appapi/order/order_over", p -> move(st, p, "3", 4, "确认收货成功"));
        s.route("/appapi/order/order_address_modify", p -> {
            JsonObject o = order(st, p, p.get("order_id"));
            if (o == null || o.get("orderStatus").getAsInt() > 2) return fail("订单已发货，不能修改地址");
            o.addProperty("addressId", num(p, "address_id", 0));
            return ok("修改成功");
        });
        // Remind to ship: a reminder the shop owner sees (SeecuiYgBean row plus shop_id).
        s.route("/appapi/order/add_send_order", p -> {
            JsonObject o = order(st, p, p.get("order_id")), u = st.user(p.get("uid"));
            if (o == null || o.get("orderStatus").getAsInt() != 2) return fail("订单不是待发货状态");
            st.list("reminders").add(obj("id", st.newId(), "shop_id", o.get("shopId"), "order_id", o.get("orderId"),
                    "order_sn", o.get("orderNo"), "uid", o.get("uid"), "user_nickname", u.get("nickname"),
                    "headsmall", u.get("avatar"), "add_time", Store.now()));
            return ok("提醒成功");
        });
        s.route("/appapi/order/order_complains", p -> {
            if (order(st, p, p.get("orderId")) == null) return fail("订单不存在");
            st.list("complaints").add(obj("id", st.newId(), "orderId", num(p, "orderId", 0), "uid", num(p, "uid", 0),
                    "complainType", p.get("complainType"), "complainContent", p.get("complainContent"),
                    "images", p.get("image[]"), "createTime", Store.now()));
            return ok("投诉成功");
        });
        // After-sale request for the order lines in ids, goodsNum_<line id> each.
        s.route("/appapi/order/commit", p -> {
            JsonObject o = order(st, p, p.get("orderId"));
            if (o == null) return fail("订单不存在");
            JsonArray glists = new JsonArray();
            for (JsonObject line : Store.where(o.getAsJsonArray("list"), null, null)) {
                if (!("," + p.get("ids") + ",").contains("," + line.get("id").getAsString() + ",")) continue;
                JsonObject g = line.deepCopy();
                g.addProperty("goodsNum", num(p, "goodsNum_" + line.get("id").getAsString(), line.get("goodsNum").getAsInt()));
                glists.add(g);
            }
            int type = num(p, "goodsServiceType", 0);
            String text = type == 1 ? "退款" : type == 2 ? "换货" : "退货退款";
            JsonObject u = st.user(o.get("uid").getAsString());
            st.list("services").add(obj("id", st.newId(), "orderId", o.get("orderId"), "uid", o.get("uid"),
                    "goodsServiceType", type, "goodsServiceTypeText", text,
                    "serviceType", p.get("serviceType"), "serviceRemark", p.get("serviceRemark"),
                    "refundMoney", p.get("refundMoney"), "images", p.get("image[]"), "status", 0, "statusText", "待审核",
                    "createTime", Store.now(), "glists", glists, "log", List.of(obj("nickname", u.get("nickname"),
                            "avatar", u.get("avatar"), "logContent", "申请" + text + "：" + p.get("serviceRemark"), "logTime", Store.now()))));
            return ok("提交成功");
        });
        // After-sale detail (SaleDetailYgBean): the case with its goods, and its history.
        s.route("/appapi/order/service_detail", p -> {
            JsonObject sv = st.owned("services", "id", p.get("id"), p.get("uid"));
            if (sv == null) return fail("售后不存在");
            return ok("获取成功", obj("detail", sv, "log", sv.get("log")));
        });
        // Order detail (GetAllOrderYgBean with one row), for the buyer's uid.
        s.route("/appapi/order/order_detail", p -> {
            JsonObject o = order(st, p, p.get("order_id"));
            return o == null ? fail("订单不存在") : ok("获取成功", List.of(o));
        });
        // Evaluation of an order to evaluate: one review per goods line, as the goods page lists them; 4 -> 5.
        s.route("/appapi/order/order_evaluate", p -> {
            JsonObject o = order(st, p, p.get("order_id"));
            if (o == null || o.get("orderStatus").getAsInt() != 4) return fail("订单状态已改变");
            JsonObject u = st.user(p.get("uid"));
            for (JsonObject line : Store.where(o.getAsJsonArray("list"), null, null)) {
                st.list("reviews").add(obj("id", st.newId(), "goodsId", line.get("goodsId"), "uid", o.get("uid"),
                        "loginName", u.get("loginName"), "userPhoto", "/" + u.get("avatar").getAsString(), "content", p.get("content"),
                        "score", num(p, "score", 5), "images", List.of(), "createTime", Store.now()));
            }
            o.addProperty("orderStatus", 5);
            return ok("评价成功");
        });
        s.route("/appapi/order/service_list", p -> {
            List<JsonObject> l = st.where("services", "uid", p.get("uid"));
            Collections.reverse(l);
            return pageReply(l, p);
        });
    }

    /** The user's order of that id, or null. */
    static JsonObject order(Store st, Map<String, String> p, String orderId) {
        return st.owned("orders", "orderId", orderId, p.get("uid"));
    }

    /** Moves the user's order from one of the states `from` to state `to`, keeping the reason. */
    static Object move(Store st, Map<String, String> p, String from, int to, String message) {
        JsonObject o = order(st, p, p.get("order_id"));
        if (o == null || !from.contains(o.get("orderStatus").getAsString())) return fail("订单状态已改变");
        o.addProperty("orderStatus", to);
        if (p.containsKey("reason")) o.addProperty("reason", p.get("reason"));
        return ok(message);
    }
}
