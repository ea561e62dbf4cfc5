/*
 * Holds two category reply shapes. The outer class maps its data onto TabCategoryEntity from the
 * home module, while the nested ChildCategory has its own groups of children.
 */
package com.android.shopbeib.entity;

import com.android.shopbeib.framework.module.home.entity.TabCategoryEntity;

import java.util.List;

/** Category replies: this class is get_one_category's (the top categories), ChildCategory get_child_category's. */
public class GetOneCategoryYgBean {
    private int code;
    /**
     * Reuses TabCategoryEntity, so a change to that class also changes how this reply is read.
     */
    private List<TabCategoryEntity> data;

    public int getCode() { return code; }
    public List<TabCategoryEntity> getData() { return data; }

    /**
     * A separate shape from the outer class: data is a list of named groups, each holding its
     * child categories.
     */
    public static class ChildCategory {
        private int code;
        private List<DataBean> data;

        public int getCode() { return code; }
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String name;
            private List<ChildBean> child;

            public String getName() { return name; }
            public List<ChildBean> getChild() { return child; }

            public static class ChildBean {
                private String simpleName;
                private String catImg;
                /**
                 * An absent catId reads as 0.
                 */
                private int catId;

                public String getSimpleName() { return simpleName; }
                public String getCatImg() { return catImg; }
                public int getCatId() { return catId; }
            }
        }
    }
}
