package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;
import static shopserver.Store.obj;

/**
 * Stand-in shop server: the shop owner's centre (shop/*) for the shop the signed-in uid owns: its
 * orders and bills (ShopOrderYgBean rows), withdrawals (seed "withdrawals"), the buyers' ship
 * reminders (order/add_send_order fills "reminders") and shipping an order with its express number.
 */
final class OwnerApi {

    private static final String[] STATES = {"", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};

    static void register(ShopServer s, Store st) {
        s.route("/appapi/shop/shop_orders", p -> ok("获取成功", orders(st, p, false)));
        s.route("/appapi/shop/shop_bills", p -> ok("获取成功", orders(st, p, true)));
        s.route("/appapi/shop/cash_list", p -> ok("获取成功", mine(st, p, "withdrawals")));
        s.route("/appapi/shop/cash_detail", p -> {
            List<JsonObject> l = mine(st, p, "withdrawals");
            l.removeIf(c -> !c.get("cash_id").getAsString().equals(p.get("cash_id")));
            return l.isEmpty() ? fail("提现记录不存在") : ok("获取成功", l);
        });
        s.route("/appapi/shop/send_order_list", p -> ok("获取成功", mine(st, p, "reminders")));
        // Ships a paid order (to ship, or shipped to correct the number): state 3 with the express number.
        s.route("/appapi/shop/change_order", p -> {
            JsonObject o = st.find("orders", "orderId", p.get("order_id"));
            if (o == null || !mine(st, p, "orders").contains(o)) return fail("订单不存在");
            int state = o.get("orderStatus").getAsInt();
            if (state != 2 && state != 3) return fail("订单未支付或已完成");
            if (p.getOrDefault("express_num", "").isBlank()) return fail("请输入快递单号");
            o.addProperty("orderStatus", 3);
            o.addProperty("expressNum", p.get("express_num"));
            return ok("修改成功");
        });
    }

    /** Rows of a list that belong to the uid's shop (key shopId or shop_id), newest first. */
    private static List<JsonObject> mine(Store st, Map<String, String> p, String list) {
        JsonObject shop = st.find("shops", "uid", p.get("uid"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.where(st.list(list), null, null)) {
            String id = r.get(r.has("shopId") ? "shopId" : "shop_id").getAsString();
            if (shop != null && id.equals(shop.get("shopId").getAsString())) out.add(0, r);
        }
        return out;
    }

    /** The shop's orders as ShopOrderYgBean rows (first goods line); bills are the paid ones. */
    private static List<JsonObject> orders(Store st, Map<String, String> p, boolean bills) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(st, p, "orders")) {
            int s = o.get("orderStatus").getAsInt();
            int paid = s == 1 || s == 6 ? 1 : 2;
            if (bills && paid != 2) continue;
            JsonObject g = o.getAsJsonArray("list").get(0).getAsJsonObject();
            out.add(obj("order_id", o.get("orderId"), "uid", o.get("uid"), "shop_id", o.get("shopId"),
                    "shop_name", o.get("shopName"), "shop_img", o.get("shopImg"), "goods_name", g.get("goodsName"),
                    "goods_img", g.get("goodsImg"), "price", o.get("realTotalMoney"), "create_time", o.get("createTime"),
                    "pay_status", paid, "pay_status_name", STATES[s], "status", s == 4 || s == 5 ? 3 : 1));
        }
        return out;
    }
}
