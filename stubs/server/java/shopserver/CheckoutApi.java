package shopserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.ok;
import static shopserver.Store.obj;

/**
 * Stand-in shop server: checkout (order/add_order) and the record of a payment (order/pay_order).
 * The payment itself is the billing service, which is not rebuilt (the app has its stand-in).
 */
final class CheckoutApi {

    static void register(ShopServer s, Store st) {
        // One unpaid order per shop from the goods of the checkout screen, goods = goodsId:count,...
        // Each goods takes the spec of the user's cart line of that goods (checked lines first),
        // and that line leaves the cart.
        s.route("/appapi/order/add_order", p -> {
            Map<String, JsonObject> orders = new LinkedHashMap<>();
            List<JsonObject> cart = st.where("carts", "uid", p.get("uid"));
            cart.sort(Comparator.comparingInt(c -> -c.get("isCheck").getAsInt()));
            for (String line : p.getOrDefault("goods", "").split(",")) {
                String[] gn = line.split(":");
                JsonObject c = cart.stream().filter(x -> x.get("goodsId").getAsString().equals(gn[0])).findFirst().orElse(null);
                if (c == null) continue;
                cart.remove(c);
                st.list("carts").remove(c);
                JsonObject g = st.goods(gn[0]);
                JsonObject o = orders.computeIfAbsent(g.get("shopId").getAsString(), k -> newOrder(st, p, st.shop(k)));
                int n = Integer.parseInt(gn[1]);
                String price = GoodsApi.price(g, c.get("goodsSpecId").getAsString());
                o.getAsJsonArray("list").add(obj("id", st.newId(), "goodsId", g.get("goodsId"), "goodsSpecId", c.get("goodsSpecId"),
                        "goodsName", g.get("goodsName"), "goodsImg", g.get("goodsImg"), "goodsPrice", price, "goodsNum", n + ""));
                double fee = g.get("isFreeShipping").getAsInt() == 1 ? 0 : GoodsApi.freight(st, g.get("shopExpressId").getAsString(),
                        g.get("shippingFeeType").getAsString(), n, g.get("goodsWeight").getAsString(), g.get("goodsVolume").getAsString());
                add(o, "goodsMoney", Double.parseDouble(price) * n);
                add(o, "deliverMoney", fee);
                add(o, "realTotalMoney", Double.parseDouble(price) * n + fee);
            }
            if (orders.isEmpty()) return fail("请选择商品");
            orders.values().forEach(st.list("orders")::add);
            return ok("下单成功", new ArrayList<>(orders.values()));
        });
        // The user's orders order_id (ids joined by ','), all to pay, become paid (to ship).
        s.route("/appapi/order/pay_order", p -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : p.getOrDefault("order_id", "").split(",")) {
                JsonObject o = OrderApi.order(st, p, id);
                if (o == null || o.get("orderStatus").getAsInt() != 1) return fail("订单状态已改变");
                l.add(o);
            }
            l.forEach(o -> o.addProperty("orderStatus", 2));
            return ok("支付成功");
        });
    }

    private static JsonObject newOrder(Store st, Map<String, String> p, JsonObject shop) {
        int id = st.newId();
        return obj("orderId", id, "orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                "uid", num(p, "uid", 0), "shopId", shop.get("shopId"), "shopName", shop.get("shopName"),
                "shopImg", shop.get("shopImg"), "orderStatus", 1, "addressId", num(p, "address_id", 0),
                "createTime", Store.now(), "goodsMoney", "0.00", "deliverMoney", "0.00", "realTotalMoney", "0.00",
                "list", List.of());
    }

    /** Adds to a money field kept as text with two decimals. */
    private static void add(JsonObject o, String key, double v) {
        o.addProperty(key, String.format(Locale.ROOT, "%.2f", o.get(key).getAsDouble() + v));
    }
}
