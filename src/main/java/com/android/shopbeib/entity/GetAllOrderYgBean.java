/*
 * Holds the order list reply: a code, then orders that each carry their goods lines. Fields are
 * read-only through getters, and absent lists stay null rather than empty.
 */
package com.android.shopbeib.entity;

import java.io.Serializable;
import java.util.List;

/** Reply of the order lists: orders with their goods lines. */
public class GetAllOrderYgBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    /**
     * Serializable so a single order can be serialized whole; this works only because ListBean is
     * Serializable too, since list is written along with it. The outer reply class is not
     * Serializable.
     */
    public static class DataBean implements Serializable {
        private int orderId;
        private int shopId;
        private String shopName;
        private String orderNo;
        private String createTime;
        /**
         * Money amounts are strings and must be parsed before being summed or compared.
         */
        private String deliverMoney;
        private String realTotalMoney;
        private List<ListBean> list;

        public int getOrderId() { return orderId; }
        public int getShopId() { return shopId; }
        public String getShopName() { return shopName; }
        public String getOrderNo() { return orderNo; }
        public String getCreateTime() { return createTime; }
        public String getDeliverMoney() { return deliverMoney; }
        public String getRealTotalMoney() { return realTotalMoney; }
        public List<ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private String goodsPrice;
            /**
             * goodsNum is a string, not an int, so a quantity must be parsed before it is used in
             * arithmetic.
             */
            private String goodsNum;
            private String goodsImg;
            private String goodsName;
            private int id;

            public String getGoodsPrice() { return goodsPrice; }
            public String getGoodsNum() { return goodsNum; }
            public String getGoodsImg() { return goodsImg; }
            public String getGoodsName() { return goodsName; }
            public int getId() { return id; }
        }
    }
}
