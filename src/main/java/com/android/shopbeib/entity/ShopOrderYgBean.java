/*
 * Read-only list of orders, each pairing one goods item (image, name and price as text) with its
 * shop (id, image, name), plus the buyer uid, create_time as text, and status given both as codes
 * and as pay_status_name text; there is no code field.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of the shop owner's orders and bills. */
public class ShopOrderYgBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String goods_img;
        private String goods_name;
        private String price;
        private String pay_status_name;
        private String create_time;
        private int order_id;
        private int uid;
        private String shop_img;
        private String shop_name;
        /**
         * pay_status and status are ints that read 0 when unset; only pay_status has a matching
         * text field, pay_status_name.
         */
        private int pay_status;
        private int status;
        private int shop_id;

        public String getGoods_img() { return goods_img; }
        public String getGoods_name() { return goods_name; }
        public String getPrice() { return price; }
        public String getPay_status_name() { return pay_status_name; }
        public String getCreate_time() { return create_time; }
        public int getOrder_id() { return order_id; }
        public int getUid() { return uid; }
        public String getShop_img() { return shop_img; }
        public String getShop_name() { return shop_name; }
        public int getPay_status() { return pay_status; }
        public int getStatus() { return status; }
        public int getShop_id() { return shop_id; }
    }
}
