/*
 * Holds the footprint list reply in read-only fields with getters. A reply without data leaves
 * getData() null, and an entry missing an id reads it as 0.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of the footprint list: goods the user has viewed. */
public class FootYgBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String goods_images;
        private String goods_name;
        /**
         * price and add_time stay strings as received, so they can be shown as given but must be
         * parsed before any arithmetic or sorting by time.
         */
        private String price;
        private String add_time;
        private int goods_id;
        private int shop_id;

        public String getGoods_images() { return goods_images; }
        public String getGoods_name() { return goods_name; }
        public String getPrice() { return price; }
        public String getAdd_time() { return add_time; }
        public int getGoods_id() { return goods_id; }
        public int getShop_id() { return shop_id; }
    }
}
