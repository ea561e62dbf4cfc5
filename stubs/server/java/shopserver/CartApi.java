package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.ok;
import static shopserver.Store.obj;

/**
 * Stand-in shop server: the cart (goods/*shopping*). A cart line is {cartId, uid, goodsId,
 * goodsSpecId, cartNum, isCheck}. The cart reloads after a reply other than "操作成功", so only
 * shopping_check answers with that text.
 */
final class CartApi {

    static void register(ShopServer s, Store st) {
        s.route("/appapi/goods/shopping_list", p -> {
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject c : st.where("carts", "uid", p.get("uid"))) {
                JsonObject g = st.goods(c.get("goodsId").getAsString()), shop = st.shop(g.get("shopId").getAsString());
                shops.computeIfAbsent(shop.get("shopId").getAsString(), k -> obj("shopId", shop.get("shopId"),
                        "shopName", shop.get("shopName"), "list", List.of())).getAsJsonArray("list").add(obj(
                        "cartId", c.get("cartId"), "cartNum", c.get("cartNum"), "isCheck", c.get("isCheck"),
                        "goodsId", g.get("goodsId"), "shopId", g.get("shopId"), "goodsName", g.get("goodsName"),
                        "goodsImg", g.get("goodsImg"), "shopPrice", Double.parseDouble(GoodsApi.price(g, c.get("goodsSpecId").getAsString())),
                        "isFreeShipping", g.get("isFreeShipping"), "shopExpressId", g.get("shopExpressId"),
                        "shippingFeeType", g.get("shippingFeeType"), "goodsWeight", g.get("goodsWeight"),
                        "goodsVolume", g.get("goodsVolume")));
            }
            return ok("获取成功", new ArrayList<>(shops.values()));
        });
        // The same goods in the same spec adds to its line.
        s.route("/appapi/goods/add_shopping", p -> {
            JsonObject g = st.goods(p.get("goods_id"));
            if (g == null) return fail("商品不存在");
            String spec = p.getOrDefault("goodsSpecId", "0");
            for (JsonObject c : st.where("carts", "uid", p.get("uid"))) {
                if (c.get("goodsId").equals(g.get("goodsId")) && c.get("goodsSpecId").getAsString().equals(spec)) {
                    c.addProperty("cartNum", c.get("cartNum").getAsInt() + num(p, "buyNum", 1));
                    return ok("添加成功");
                }
            }
            st.list("carts").add(obj("cartId", st.newId(), "uid", num(p, "uid", 0), "goodsId", g.get("goodsId"),
                    "goodsSpecId", spec, "cartNum", num(p, "buyNum", 1), "isCheck", 0));
            return ok("添加成功");
        });
        s.route("/appapi/goods/del_goods_shopping", p -> {
            st.where("carts", "uid", p.get("uid")).stream().filter(c -> c.get("goodsId").getAsString().equals(p.get("goods_id")))
                    .forEach(st.list("carts")::remove);
            return ok("删除成功");
        });
        s.route("/appapi/goods/shopping_check", p -> {
            lines(st, p).forEach(c -> c.addProperty("isCheck", num(p, "is_check", 0)));
            return ok("操作成功");
        });
        ShopServer.Handler setNum = p -> {
            lines(st, p).forEach(c -> c.addProperty("cartNum", num(p, "num", 1)));
            return ok("修改成功");
        };
        s.route("/appapi/goods/shopping_num", setNum);
        s.route("/appapi/goods/modify_shopping", setNum);
        s.route("/appapi/goods/del_shopping", p -> {
            lines(st, p).forEach(st.list("carts")::remove);
            return ok("删除成功");
        });
        s.route("/appapi/goods/del_all_shopping", p -> {
            st.where("carts", "uid", p.get("uid")).forEach(st.list("carts")::remove);
            return ok("清空成功");
        });
    }

    /** The user's cart lines named in shopping_id (ids joined by ',' or ';'). */
    static List<JsonObject> lines(Store st, Map<String, String> p) {
        List<String> ids = Arrays.asList(p.getOrDefault("shopping_id", "").split("[,;]"));
        return st.where("carts", "uid", p.get("uid")).stream().filter(c -> ids.contains(c.get("cartId").getAsString())).toList();
    }
}
