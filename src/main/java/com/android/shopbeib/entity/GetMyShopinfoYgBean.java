/*
 * One shape read by three different goods-list replies, so changing a field here changes how all
 * three are read. message sits beside code and data.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Goods-list reply of goods_search, get_goods_by_catId and get_shop_goods_list. */
public class GetMyShopinfoYgBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int goods_id;
        private int shop_id;
        private String goods_name;
        /**
         * price is a string while sale_num is an int, so only the sale count can be used without
         * parsing.
         */
        private String price;
        private String goods_images;
        private int sale_num;

        public int getGoods_id() { return goods_id; }
        public int getShop_id() { return shop_id; }
        public String getGoods_name() { return goods_name; }
        public String getPrice() { return price; }
        public String getGoods_images() { return goods_images; }
        public int getSale_num() { return sale_num; }
    }
}
