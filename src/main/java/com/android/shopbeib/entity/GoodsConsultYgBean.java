/*
 * Holds the consultation list for one goods item: each entry pairs a question with its reply.
 * Fields are read-only through getters.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of goods_consult: the questions and answers about one goods. */
public class GoodsConsultYgBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String loginName;
        private String createTime;
        private String consultContent;
        /**
         * reply stays null when the reply data carries none, so it needs a null check before
         * display.
         */
        private String reply;

        public String getLoginName() { return loginName; }
        public String getCreateTime() { return createTime; }
        public String getConsultContent() { return consultContent; }
        public String getReply() { return reply; }
    }
}
