/*
 * Holds the collected-goods reply: each entry carries its own favoriteId alongside goodsId and
 * shopId, plus a list of named accreds. Fields are read-only through getters.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of collect_list: the collected goods. */
public class GetCollectionListYgBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int favoriteId;
        private int goodsId;
        private int shopId;
        private String goodsImg;
        private String goodsName;
        private String shopPrice;
        /**
         * accreds stays null when an entry has none in the reply, so it should be checked before
         * iterating; each AccredsBean holds only a name.
         */
        private List<AccredsBean> accreds;

        public int getFavoriteId() { return favoriteId; }
        public int getGoodsId() { return goodsId; }
        public int getShopId() { return shopId; }
        public String getGoodsImg() { return goodsImg; }
        public String getGoodsName() { return goodsName; }
        /**
         * shopPrice is a string, not a number.
         */
        public String getShopPrice() { return shopPrice; }
        public List<AccredsBean> getAccreds() { return accreds; }

        public static class AccredsBean {
            private String accredName;

            public String getAccredName() { return accredName; }
        }
    }
}
