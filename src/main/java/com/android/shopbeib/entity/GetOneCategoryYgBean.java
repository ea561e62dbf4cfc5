package com.android.shopbeib.entity;

import java.util.List;

/** Category replies; ChildCategory is the reply of get_child_category. */
public class GetOneCategoryYgBean {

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
                private int catId;

                public String getSimpleName() { return simpleName; }
                public String getCatImg() { return catImg; }
                public int getCatId() { return catId; }
            }
        }
    }
}
