/*
 * Read-only list of reminders, each giving a user's small head image and nickname, the order's
 * number and id, the user id, and add_time as text; unlike its siblings it has no code field.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of the ship reminders a shop owner received. */
public class SeecuiYgBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String headsmall;
        private String user_nickname;
        private String order_sn;
        private String add_time;
        private int order_id;
        private int uid;

        public String getHeadsmall() { return headsmall; }
        public String getUser_nickname() { return user_nickname; }
        public String getOrder_sn() { return order_sn; }
        public String getAdd_time() { return add_time; }
        public int getOrder_id() { return order_id; }
        public int getUid() { return uid; }
    }
}
