/*
 * Read-only list of after-sale cases: each case carries its type and status as display text, its
 * numeric id, and the names and images of its goods.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of service_list: the after-sale cases with their goods. */
public class SaleListYgBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String goodsServiceTypeText;
        private String statusText;
        private List<GlistsBean> glists;
        /**
         * The only numeric field of a case; an unset id reads 0, which callers cannot tell apart
         * from a real id of 0.
         */
        private int id;

        public String getGoodsServiceTypeText() { return goodsServiceTypeText; }
        public String getStatusText() { return statusText; }
        public List<GlistsBean> getGlists() { return glists; }
        public int getId() { return id; }

        public static class GlistsBean {
            private String goodsName;
            private String goodsImg;

            public String getGoodsName() { return goodsName; }
            public String getGoodsImg() { return goodsImg; }
        }
    }
}
