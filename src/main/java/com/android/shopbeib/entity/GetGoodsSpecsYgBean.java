/*
 * Holds the spec-price reply, where data is a single object rather than a list. A reply without it
 * leaves getData() null.
 */
package com.android.shopbeib.entity;

/** Reply of get_goods_specs: price of the chosen spec combination. */
public class GetGoodsSpecsYgBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Both prices are strings.
         */
        private String specPrice;
        private String marketPrice;
        private int id;

        public String getSpecPrice() { return specPrice; }
        public String getMarketPrice() { return marketPrice; }
        public int getId() { return id; }
    }
}
