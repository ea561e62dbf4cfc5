/*
 * Holds one shop's category tree, two levels deep: each top category has a list of children.
 * Fields are read-only through getters.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of get_shop_cats: the categories of one shop. */
public class GetShopCatsYgBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String catName;
        private int shopId;
        private int catId;
        /**
         * child entries carry only a name and an id, with no shopId, so the parent's shopId
         * applies to them; child stays null when the reply has none.
         */
        private List<ChildBean> child;

        public String getCatName() { return catName; }
        public int getShopId() { return shopId; }
        public int getCatId() { return catId; }
        public List<ChildBean> getChild() { return child; }

        public static class ChildBean {
            private String catName;
            private int catId;

            public String getCatName() { return catName; }
            public int getCatId() { return catId; }
        }
    }
}
