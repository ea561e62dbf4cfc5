/*
 * Read-only reply of a code and a goods list; each goods item gives its name, price as text, sale
 * count, image, and numeric goods and shop ids.
 */
package com.android.shopbeib.framework.module.home.entity;

import java.util.List;

/** Goods of a category as loaded by HomeCategoryTypeYgModel (reply of get_goods_by_catId). */
public class CategoryTypeGoodsYgEntity {
    private int code;
    private List<GoodsBean> data;

    public int getCode() { return code; }
    public List<GoodsBean> getData() { return data; }

    public static class CatelistBean {
    }

    public static class GoodsBean {
        private String goods_name;
        private String price;
        /**
         * sale_num and the two ids are ints and read 0 when unset, while price stays a string to
         * be parsed before arithmetic.
         */
        private int sale_num;
        private String goods_images;
        private int goods_id;
        private int shop_id;

        public String getGoods_name() { return goods_name; }
        public String getPrice() { return price; }
        public int getSale_num() { return sale_num; }
        public String getGoods_images() { return goods_images; }
        public int getGoods_id() { return goods_id; }
        public int getShop_id() { return shop_id; }
    }
}
