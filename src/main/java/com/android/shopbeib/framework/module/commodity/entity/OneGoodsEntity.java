/*
 * Every field is read-only except param_check. DataBean carries the goods fields, a gallery list,
 * stock, a spec list, and the shop with its areas and scores. Each spec group has a name and a
 * list of items, and each item keeps a check flag that starts as "0".
 */
package com.android.shopbeib.framework.module.commodity.entity;

import java.util.List;

/** Reply of one_goods: goods, shop and spec groups; param_check is client state. */
public class OneGoodsEntity {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String goodsId;
        private String goodsName;
        /**
         * Prices are strings, so shopPrice and marketPrice need parsing before comparison or
         * arithmetic.
         */
        private String shopPrice;
        private String marketPrice;
        private String saleNum;
        /**
         * favGood is an int and reads 0 when unset, while saleNum arrives as a string.
         */
        private int favGood;
        private String shopId;
        /**
         * The shipping, weight, volume and express fields are kept as text; nothing is parsed
         * here.
         */
        private String isFreeShipping;
        private String shippingFeeType;
        private String goodsWeight;
        private String goodsVolume;
        private String shopExpressId;
        /**
         * Returned as stored, so the gallery is null when it was never set.
         */
        private List<String> gallery;
        private String goodsDesc;
        /**
         * An int, so 0 covers both empty stock and a value that was never set.
         */
        private int goodsStock;
        private String goodsUnit;
        private String goodsImg;
        private List<SpecBean> spec;
        private ShopBean shop;

        public String getGoodsId() { return goodsId; }
        public String getGoodsName() { return goodsName; }
        public String getShopPrice() { return shopPrice; }
        public String getMarketPrice() { return marketPrice; }
        public String getSaleNum() { return saleNum; }
        public int getFavGood() { return favGood; }
        public String getShopId() { return shopId; }
        public String getIsFreeShipping() { return isFreeShipping; }
        public String getShippingFeeType() { return shippingFeeType; }
        public String getGoodsWeight() { return goodsWeight; }
        public String getGoodsVolume() { return goodsVolume; }
        public String getShopExpressId() { return shopExpressId; }
        public List<String> getGallery() { return gallery; }
        public String getGoodsDesc() { return goodsDesc; }
        public int getGoodsStock() { return goodsStock; }
        public String getGoodsUnit() { return goodsUnit; }
        public String getGoodsImg() { return goodsImg; }
        public List<SpecBean> getSpec() { return spec; }
        public ShopBean getShop() { return shop; }

        public static class ShopBean {
            private String shopQQ;
            private String shopName;
            private String catshops;
            private String shopImg;
            private String shopId;
            /**
             * areas and scores are nested objects that may be null, so check them before reading
             * their fields.
             */
            private AreasBean areas;
            private ScoresBean scores;

            public String getShopQQ() { return shopQQ; }
            public String getShopName() { return shopName; }
            public String getCatshops() { return catshops; }
            public String getShopImg() { return shopImg; }
            public String getShopId() { return shopId; }
            public AreasBean getAreas() { return areas; }
            public ScoresBean getScores() { return scores; }

            public static class AreasBean {
                private String areaName1;
                private String areaName2;

                public String getAreaName1() { return areaName1; }
                public String getAreaName2() { return areaName2; }
            }

            public static class ScoresBean {
                /**
                 * Scores are strings; a value such as "4.5" must be parsed before it can be
                 * compared.
                 */
                private String goodsScore;
                private String serviceScore;
                private String timeScore;

                public String getGoodsScore() { return goodsScore; }
                public String getServiceScore() { return serviceScore; }
                public String getTimeScore() { return timeScore; }
            }
        }
    }

    /**
     * Declared at the top level of the entity, beside DataBean rather than inside it, so it is
     * named OneGoodsEntity.SpecBean.
     */
    public static class SpecBean {
        private String name;
        private List<ListBean> list;

        public String getName() { return name; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String itemId;
            private String itemName;
            private String itemImg;
            /**
             * Client-side flag, "0" for every item until a caller changes it. It is the only field
             * here with a setter, so a selection can be written back into the parsed list; what
             * any other value means is set by its callers.
             */
            private String param_check = "0";

            public String getItemId() { return itemId; }
            public String getItemName() { return itemName; }
            public String getItemImg() { return itemImg; }
            public String getParam_check() { return param_check; }
            public void setParam_check(String param_check) { this.param_check = param_check; }
        }
    }
}
