/*
 * Holds the message list reply. Each entry carries its content, a numeric status and id, and a
 * checked flag that is the only field with a setter.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of the message list (checked is client state). */
public class MessageListYgBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String msgContent;
        private int msgStatus;
        /**
         * Starts false unless the reply sets it; afterwards only setChecked changes it.
         */
        private boolean checked;
        private int id;

        public String getMsgContent() { return msgContent; }
        public int getMsgStatus() { return msgStatus; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
        public int getId() { return id; }
    }
}
