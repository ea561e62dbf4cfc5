/*
 * Nests three levels: the reply holds a code and data, and data holds one detail plus a log list.
 * The detail's glists are the goods of the case. Each log entry gives a step of the history with
 * nickname, avatar, text and time. All types are read-only, with getters only.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of the after-sale detail: the case, its goods and its history. */
public class SaleDetailYgBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private DetailBean detail;
        private List<LogBean> log;

        public DetailBean getDetail() { return detail; }
        public List<LogBean> getLog() { return log; }

        public static class DetailBean {
            private List<GlistsBean> glists;

            public List<GlistsBean> getGlists() { return glists; }

            public static class GlistsBean {
                private String goodsName;
                private String goodsImg;
                /**
                 * goodsNum is an int, so an unset count reads 0; goodsPrice stays a String and
                 * must be parsed before any arithmetic.
                 */
                private int goodsNum;
                private String goodsPrice;

                public String getGoodsName() { return goodsName; }
                public String getGoodsImg() { return goodsImg; }
                public int getGoodsNum() { return goodsNum; }
                public String getGoodsPrice() { return goodsPrice; }
            }
        }

        public static class LogBean {
            private String nickname;
            private String avatar;
            private String logContent;
            /**
             * logTime is kept as the text received; no date parsing happens here.
             */
            private String logTime;

            public String getNickname() { return nickname; }
            public String getAvatar() { return avatar; }
            public String getLogContent() { return logContent; }
            public String getLogTime() { return logTime; }
        }
    }
}
