/*
 * Holds the collected-shops reply in read-only fields; each entry pairs the shop's id, name and
 * image with its favoriteId.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of my_shop_collects: the collected shops. */
public class GetCollectionShopYgBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int shopId;
        /**
         * When the reply omits favoriteId it reads as 0.
         */
        private int favoriteId;
        private String shopName;
        private String shopImg;

        public int getShopId() { return shopId; }
        public String getShopName() { return shopName; }
        public String getShopImg() { return shopImg; }
        public int getFavoriteId() { return favoriteId; }
    }
}
