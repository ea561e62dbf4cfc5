/*
 * Read-only reply of a code and a list of recommended shops, each given by a numeric shopId, a
 * name and an image.
 */
package com.android.shopbeib.framework.module.home.entity;

import java.util.List;

/** Reply of recommend_shop_list: the recommended shops. */
public class RecommendShopListEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * shopId is an int here, so a value that was never set reads 0.
         */
        private int shopId;
        private String shopName;
        private String shopImg;

        public int getShopId() { return shopId; }
        public String getShopName() { return shopName; }
        public String getShopImg() { return shopImg; }
    }
}
