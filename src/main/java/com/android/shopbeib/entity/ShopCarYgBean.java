/*
 * Built field by field through the setters and addGoodsbean, then carried between screens as a
 * Serializable extra, so both it and its nested goods type implement Serializable. Every value is
 * a String or a list of goods beans. Amounts such as heji and yunfei stay as text, and no
 * arithmetic happens here.
 */
package com.android.shopbeib.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One shop of the checkout, built by the client, sent to the order screen as "shopCarBean". */
public class ShopCarYgBean implements Serializable {
    private String shopName;
    private String peisong;
    private String heji;
    private String yunfei;
    /**
     * Starts empty and has no setter, so getGoodsbeans never returns null; adding the same goods
     * twice appends it twice.
     */
    private List<GoodsBeans> goodsbeans = new ArrayList<>();

    public void setShopName(String shopName) { this.shopName = shopName; }
    public void setPeisong(String peisong) { this.peisong = peisong; }
    public void setHeji(String heji) { this.heji = heji; }
    public void setYunfei(String yunfei) { this.yunfei = yunfei; }
    public void addGoodsbean(GoodsBeans bean) { goodsbeans.add(bean); }
    public String getShopName() { return shopName; }
    public String getPeisong() { return peisong; }
    public String getHeji() { return heji; }
    public String getYunfei() { return yunfei; }
    /**
     * Returns the live list, so changes made through it alter this bean.
     */
    public List<GoodsBeans> getGoodsbeans() { return goodsbeans; }

    public static class GoodsBeans implements Serializable {
        private String count;
        private String goods_id;
        private String goods_image;
        private String name;
        private String price;

        public void setCount(String count) { this.count = count; }
        public void setGoods_id(String goods_id) { this.goods_id = goods_id; }
        public void setGoods_image(String goods_image) { this.goods_image = goods_image; }
        public void setName(String name) { this.name = name; }
        public void setPrice(String price) { this.price = price; }
        public String getCount() { return count; }
        public String getGoods_id() { return goods_id; }
        public String getGoods_image() { return goods_image; }
        public String getName() { return name; }
        public String getPrice() { return price; }
    }
}
