package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.pageReply;
import static shopserver.Store.obj;

/**
 * Stand-in shop server: goods/* lists and categories, the goods page (specs, freight),
 * footprints, consultations, reviews and goods collections.
 */
final class GoodsApi {

    static void register(ShopServer s, Store st) {
        s.route("/appapi/goods/goods_search", p -> {
            if (num(p, "page", 1) == 1) SearchApi.remember(st, p.get("uid"), p.get("goods_name"));
            return pageReply(rows(sorted(goods(st, null, p.get("goods_name")), p)), p);
        });
        s.route("/appapi/goods/get_goods_by_catId", p ->
                pageReply(rows(sorted(goods(st, p.get("cate_id"), p.get("keyword")), p)), p));
        // Both also take the framework models' child_category_id (0 or absent = every category).
        s.route("/appapi/goods/list_hot_goods", p -> {
            List<JsonObject> l = goods(st, p.get("child_category_id"), null);
            l.sort(Store.by("saleNum", true));
            return pageReply(rows(l), p);
        });
        s.route("/appapi/goods/list_elite_goods", p -> pageReply(rows(goods(st, p.get("child_category_id"), null)
                .stream().filter(g -> g.get("isBest").getAsInt() == 1).toList()), p));
        // The top category pid with its child categories.
        s.route("/appapi/goods/get_child_category", p -> {
            JsonObject top = st.find("categories", "catId", p.get("pid"));
            if (top == null) return fail("暂无分类");
            List<JsonObject> child = new ArrayList<>();
            for (JsonObject c : st.where("categories", "parentId", p.get("pid"))) {
                child.add(obj("catId", c.get("catId"), "simpleName", c.get("catName"), "catImg", c.get("catImg")));
            }
            return ok("获取成功", List.of(obj("catId", top.get("catId"), "name", top.get("catName"), "child", child)));
        });
        s.route("/appapi/goods/one_goods", p -> {
            JsonObject g = st.goods(p.getOrDefault("goodsId", p.get("gid")));
            if (g == null) return fail("暂无该商品");
            g.addProperty("visitNum", g.get("visitNum").getAsInt() + 1);
            JsonObject shop = st.shop(g.get("shopId").getAsString()), d = g.deepCopy();
            d.addProperty("favGood", fav(st, p.get("uid"), 0, g.get("goodsId").getAsString()) == null ? 0 : 1);
            d.add("shop", obj("shopId", shop.get("shopId"), "shopName", shop.get("shopName"), "shopQQ", shop.get("shopQQ"),
                    "catshops", shop.get("catshops"), "shopImg", shop.get("shopImg"),
                    "areas", obj("areaName1", shop.get("areaName1"), "areaName2", shop.get("areaName2")),
                    "scores", obj("goodsScore", shop.get("goodsScore"), "serviceScore", shop.get("serviceScore"),
                            "timeScore", shop.get("timeScore"))));
            return ok("获取成功", d);
        });
        // specIds: the chosen item id of each spec group, joined by ':' in group order.
        s.route("/appapi/goods/get_goods_specs", p -> {
            JsonObject g = st.goods(p.get("goods_id"));
            List<JsonObject> sku = g == null ? List.of() : Store.where(g.getAsJsonArray("skus"), "specIds", p.get("specIds"));
            return sku.isEmpty() ? fail("该规格不存在") : ok("获取成功", sku.get(0));
        });
        s.route("/appapi/goods/get_goods_freight", p -> ok("获取成功", freight(st, p.get("shopExpressId"),
                p.get("shippingFeeType"), num(p, "goodsNum", 1), p.get("goodsWeight"), p.get("goodsVolume"))));
        // A footprint per user and goods, its time renewed on each visit.
        s.route("/appapi/goods/foot_goods", p -> {
            for (JsonObject f : st.where("footprints", "uid", p.get("uid"))) {
                if (f.get("goodsId").getAsString().equals(p.get("goods_id"))) st.list("footprints").remove(f);
            }
            st.list("footprints").add(obj("footId", st.newId(), "uid", num(p, "uid", 0), "goodsId", num(p, "goods_id", 0),
                    "shopId", num(p, "shop_id", 0), "createTime", Store.now()));
            return ok("足迹保留成功");
        });
        s.route("/appapi/goods/goods_consult", p -> {
            List<JsonObject> l = st.where("consults", "goodsId", p.get("goodsId"));
            l.sort(Store.by("createTime", true));
            return pageReply(l, p);
        });
        // A user's question; the shop has not replied yet.
        s.route("/appapi/goods/add_consult", p -> {
            JsonObject u = st.user(p.get("uid"));
            if (st.goods(p.get("goodsId")) == null) return fail("暂无该商品");
            if (p.getOrDefault("consultContent", "").isBlank()) return fail("请输入咨询内容");
            st.list("consults").add(obj("id", st.newId(), "goodsId", num(p, "goodsId", 0), "loginName", u == null ? "" : u.get("loginName"),
                    "consultContent", p.get("consultContent"), "reply", "", "createTime", Store.now()));
            return ok("咨询成功");
        });
        s.route("/appapi/goods/goods_ping", p -> {
            List<JsonObject> l = st.where("reviews", "goodsId", p.get("gid"));
            l.sort(Store.by("createTime", true));
            return pageReply(l, p);
        });
        s.route("/appapi/goods/collect_goods", p -> collect(st, p, 0));
        s.route("/appapi/goods/collect_list", p -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : favs(st, p.get("uid"), 0)) {
                JsonObject g = st.goods(f.get("targetId").getAsString());
                l.add(obj("favoriteId", f.get("favoriteId"), "goodsId", g.get("goodsId"), "shopId", g.get("shopId"),
                        "goodsImg", g.get("goodsImg"), "goodsName", g.get("goodsName"), "shopPrice", g.get("shopPrice")));
            }
            return ok("获取成功", l);
        });
        s.route("/appapi/goods/del_collect", p -> uncollect(st, p));
    }

    /** Goods of a category (a top category takes in its children) whose name holds word. */
    static List<JsonObject> goods(Store st, String cat, String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.where("goods", null, null)) {
            String c = g.get("catId").getAsString();
            boolean inCat = cat == null || cat.isEmpty() || cat.equals("0") || cat.equals(c)
                    || cat.equals(st.find("categories", "catId", c).get("parentId").getAsString());
            if (inCat && (word == null || g.get("goodsName").getAsString().contains(word))) out.add(g);
        }
        return out;
    }

    /** The list sorts: renqi=1 by visits, sale_num=1 by sales, price=1 cheapest first, price=2 dearest first. */
    static List<JsonObject> sorted(List<JsonObject> l, Map<String, String> p) {
        if ("1".equals(p.get("renqi"))) l.sort(Store.by("visitNum", true));
        else if ("1".equals(p.get("sale_num"))) l.sort(Store.by("saleNum", true));
        else if (p.containsKey("price")) l.sort(Store.by("shopPrice", "2".equals(p.get("price"))));
        return l;
    }

    /** Goods as list rows (GetMyShopinfoYgBean and the other goods-list beans). */
    static List<JsonObject> rows(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : l) {
            out.add(obj("goods_id", g.get("goodsId"), "shop_id", g.get("shopId"), "goods_name", g.get("goodsName"),
                    "goods_images", g.get("goodsImg"), "price", g.get("shopPrice"), "express_price", g.get("shopPrice"),
                    "sale_num", g.get("saleNum")));
        }
        return out;
    }

    /** The price of a goods in the spec (sku) id, else its shop price. */
    static String price(JsonObject g, String specId) {
        List<JsonObject> sku = Store.where(g.getAsJsonArray("skus"), "id", specId);
        return (sku.isEmpty() ? g.get("shopPrice") : sku.get(0).get("specPrice")).getAsString();
    }

    /**
     * Freight by the shop's express rule: the first unit costs `first`, each further unit `add`;
     * units are pieces (fee type 1), kilograms (2) or cubic metres (3) of num goods.
     */
    static double freight(Store st, String expressId, String feeType, int num, String weight, String volume) {
        JsonObject e = st.find("expresses", "id", expressId);
        double units = "2".equals(feeType) ? num * Double.parseDouble(weight)
                : "3".equals(feeType) ? num * Double.parseDouble(volume) : num;
        return e == null ? 0 : e.get("first").getAsDouble() + Math.ceil(Math.max(0, units - 1)) * e.get("add").getAsDouble();
    }

    /** The user's collections of a type (0 goods, 1 shops), newest first. */
    static List<JsonObject> favs(Store st, String uid, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : st.where("favorites", "uid", uid)) if (f.get("type").getAsInt() == type) l.add(0, f);
        return l;
    }

    static JsonObject fav(Store st, String uid, int type, String target) {
        for (JsonObject f : favs(st, uid, type)) if (f.get("targetId").getAsString().equals(target)) return f;
        return null;
    }

    /** Collects goods or a shop `id` once. */
    static Object collect(Store st, Map<String, String> p, int type) {
        if ((type == 0 ? st.goods(p.get("id")) : st.shop(p.get("id"))) == null) return fail("关注失败");
        if (fav(st, p.get("uid"), type, p.get("id")) == null) {
            st.list("favorites").add(obj("favoriteId", st.newId(), "uid", num(p, "uid", 0), "type", type,
                    "targetId", num(p, "id", 0), "createTime", Store.now()));
        }
        return ok("关注成功");
    }

    /** Removes the user's collection cid. */
    static Object uncollect(Store st, Map<String, String> p) {
        JsonObject f = st.owned("favorites", "favoriteId", p.get("cid"), p.get("uid"));
        if (f == null) return fail("取消失败");
        st.list("favorites").remove(f);
        return ok("取消成功");
    }
}
