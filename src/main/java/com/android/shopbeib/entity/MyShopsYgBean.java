/*
 * Holds the cart reply grouped by shop, with each shop holding its cart lines. Unlike the other
 * replies, several fields have setters, so screens change the parsed object in place: selection
 * flags, cart id and count, and the freight text.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of shopping_list: cart lines by shop; checked and goodsFreight are client state. */
public class MyShopsYgBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int shopId;
        private String shopName;
        private List<ListBean> list;
        /**
         * The shop-level checked flag is independent of its lines' flags; nothing here keeps the
         * two in step.
         */
        private boolean checked;

        public int getShopId() { return shopId; }
        public String getShopName() { return shopName; }
        public List<ListBean> getList() { return list; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
        /**
         * Appends to the existing list in place, so list must already be non-null: a shop parsed
         * without a list throws NullPointerException here, and so does a null more.
         */
        public void addList(List<ListBean> more) { list.addAll(more); }

        public static class ListBean {
            private int cartId;
            private int cartNum;
            private int goodsId;
            /**
             * A float, unlike the string prices elsewhere; 0.1f added three times is not exactly
             * 0.3, so totals built from it carry float rounding.
             */
            private float shopPrice;
            private String goodsImg;
            private String goodsName;
            /**
             * isCheck is the int value from the reply and checked is a separate boolean the screen
             * sets; nothing in the class keeps the two in step.
             */
            private int isCheck;
            private int isFreeShipping;
            private int shopExpressId;
            private int shopId;
            private String shippingFeeType;
            private String goodsWeight;
            private String goodsVolume;
            /**
             * A string with a setter, so the freight can be filled in on the client after parsing.
             */
            private String goodsFreight;
            private boolean checked;

            public int getCartId() { return cartId; }
            public void setCartId(int cartId) { this.cartId = cartId; }
            public int getCartNum() { return cartNum; }
            /**
             * Changes the count in place on this object only.
             */
            public void setCartNum(int cartNum) { this.cartNum = cartNum; }
            public int getGoodsId() { return goodsId; }
            public float getShopPrice() { return shopPrice; }
            public String getGoodsImg() { return goodsImg; }
            public String getGoodsName() { return goodsName; }
            public int getIsCheck() { return isCheck; }
            public int getIsFreeShipping() { return isFreeShipping; }
            public int getShopExpressId() { return shopExpressId; }
            public int getShopId() { return shopId; }
            public String getShippingFeeType() { return shippingFeeType; }
            public String getGoodsWeight() { return goodsWeight; }
            public String getGoodsVolume() { return goodsVolume; }
            public String getGoodsFreight() { return goodsFreight; }
            public void setGoodsFreight(String goodsFreight) { this.goodsFreight = goodsFreight; }
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
        }
    }
}
