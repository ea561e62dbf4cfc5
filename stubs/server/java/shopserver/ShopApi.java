package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.pageReply;
import static shopserver.Store.by;
import static shopserver.Store.obj;

/** Stand-in shop server: shop/* (shop page and its goods, shop categories, recommended shops, shop collections). */
final class ShopApi {

    static void register(ShopServer s, Store st) {
        // The shop (also its introduction) with its four goods groups: recommended, newest, elite and best sellers.
        s.route("/appapi/shop/get_shop_info", p -> {
            JsonObject shop = st.shop(p.get("shop_id"));
            if (shop == null) return fail("店铺不存在");
            List<JsonObject> g = st.where("goods", "shopId", p.get("shop_id"));
            return ok("获取成功", obj("shopId", shop.get("shopId"), "shopName", shop.get("shopName"),
                    "shopImg", shop.get("shopImg"), "shopAddress", shop.get("shopAddress"),
                    "shopTel", shop.get("shopTel"), "shopDesc", shop.get("shopDesc"),
                    "is_collect", GoodsApi.fav(st, p.get("uid"), 1, p.get("shop_id")) == null ? 0 : 1,
                    "recomm_goods", GoodsApi.rows(g.stream().filter(x -> x.get("isRecom").getAsInt() == 1).toList()),
                    "new_goods", GoodsApi.rows(g.stream().sorted(by("createTime", true)).limit(4).toList()),
                    "best_goods", GoodsApi.rows(g.stream().filter(x -> x.get("isBest").getAsInt() == 1).toList()),
                    "hot_goods", GoodsApi.rows(g.stream().sorted(by("saleNum", true)).limit(4).toList())));
        });
        s.route("/appapi/shop/get_shop_goods_list", p -> pageReply(GoodsApi.rows(shopGoods(st, p)), p));
        s.route("/appapi/shop/get_shop_cats", p -> ok("获取成功", st.where("shopCats", "shopId", p.get("shop_id"))));
        s.route("/appapi/shop/recommend_shop_list", p -> pageReply(st.where("shops", null, null), p));
        s.route("/appapi/shop/add_shop_collect", p -> GoodsApi.collect(st, p, 1));
        s.route("/appapi/shop/my_shop_collects", p -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : GoodsApi.favs(st, p.get("uid"), 1)) {
                JsonObject shop = st.shop(f.get("targetId").getAsString());
                l.add(obj("favoriteId", f.get("favoriteId"), "shopId", shop.get("shopId"),
                        "shopName", shop.get("shopName"), "shopImg", shop.get("shopImg")));
            }
            return ok("获取成功", l);
        });
        s.route("/appapi/shop/del_shop_collect", p -> GoodsApi.uncollect(st, p));
    }

    /**
     * A shop's goods in shop category ct1 / child ct2, named like goodsName, sorted by msort
     * (1 visits, 2 sales, 3 price, 6 time), mdesc=1 descending.
     */
    static List<JsonObject> shopGoods(Store st, Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : st.where("goods", "shopId", p.get("shop_id"))) {
            if (blank(p.get("ct1")) || p.get("ct1").equals(g.get("shopCatId1").getAsString())) {
                if (blank(p.get("ct2")) || p.get("ct2").equals(g.get("shopCatId2").getAsString())) {
                    if (blank(p.get("goodsName")) || g.get("goodsName").getAsString().contains(p.get("goodsName"))) l.add(g);
                }
            }
        }
        String field = Map.of("1", "visitNum", "2", "saleNum", "3", "shopPrice", "6", "createTime").get(p.getOrDefault("msort", ""));
        if (field != null) l.sort(by(field, "1".equals(p.get("mdesc"))));
        return l;
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }
}
