/*
 * Holds the shop-detail reply: the shop's fields, its is_collect flag and four goods lists that
 * share one entry shape. Every level is Serializable, so the whole reply can be serialized as one
 * object.
 */
package com.android.shopbeib.entity;

import java.io.Serializable;
import java.util.List;

/** Reply of get_shop_info: the shop (with its introduction) and its four goods groups. */
public class GetShopDetailYgBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String shopImg;
        private String shopName;
        private String shopAddress;
        private String shopTel;
        private String shopDesc;
        private int is_collect;
        private int shopId;
        /**
         * recomm_goods, new_goods, best_goods and hot_goods all use RecommGoodsBean, so adding a
         * field there adds it to all four lists; any list absent from the reply stays null.
         */
        private List<RecommGoodsBean> recomm_goods;
        private List<RecommGoodsBean> new_goods;
        private List<RecommGoodsBean> best_goods;
        private List<RecommGoodsBean> hot_goods;

        public String getShopImg() { return shopImg; }
        public String getShopName() { return shopName; }
        public String getShopAddress() { return shopAddress; }
        public String getShopTel() { return shopTel; }
        public String getShopDesc() { return shopDesc; }
        public int getIs_collect() { return is_collect; }
        /**
         * The only setter in the class, so the held reply's collect flag can be changed in place
         * after parsing.
         */
        public void setIs_collect(int is_collect) { this.is_collect = is_collect; }
        public int getShopId() { return shopId; }
        public List<RecommGoodsBean> getRecomm_goods() { return recomm_goods; }
        public List<RecommGoodsBean> getNew_goods() { return new_goods; }
        public List<RecommGoodsBean> getBest_goods() { return best_goods; }
        public List<RecommGoodsBean> getHot_goods() { return hot_goods; }

        /**
         * Must stay Serializable, along with any nested type added later; otherwise serializing
         * GetShopDetailYgBean throws NotSerializableException.
         */
        public static class RecommGoodsBean implements Serializable {
            private String goods_images;
            private String goods_name;
            /**
             * express_price is a string, unlike the int sale_num.
             */
            private String express_price;
            private int sale_num;
            private int goods_id;

            public String getGoods_images() { return goods_images; }
            public String getGoods_name() { return goods_name; }
            public String getExpress_price() { return express_price; }
            public int getSale_num() { return sale_num; }
            public int getGoods_id() { return goods_id; }
        }
    }
}
