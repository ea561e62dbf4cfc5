/*
 * Read-only reply of a code and a list of hot goods, each with numeric goods and shop ids, an
 * image, a name, a price as text and a sale count.
 */
package com.android.shopbeib.framework.module.home.entity;

import java.util.List;

/** Reply of list_hot_goods: the hot goods. */
public class ListHotGoodsYgEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int goods_id;
        private int shop_id;
        private String goods_images;
        private String goods_name;
        private String price;
        /**
         * An int count; a value that was never set reads 0.
         */
        private int sale_num;

        public int getGoods_id() { return goods_id; }
        public int getShop_id() { return shop_id; }
        public String getGoods_images() { return goods_images; }
        public String getGoods_name() { return goods_name; }
        public String getPrice() { return price; }
        public int getSale_num() { return sale_num; }
    }
}
