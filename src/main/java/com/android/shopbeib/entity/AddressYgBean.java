/*
 * Holds the shipping-address list as read-only fields; nothing in the class sets them, so they
 * come from parsing the reply. A reply without data leaves getData() null rather than an empty
 * list.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of users/get_address_list: the user's shipping addresses. */
public class AddressYgBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /**
     * One address entry; an absent address_id reads as 0.
     */
    public static class DataBean {
        private int address_id;
        private String name;
        private String phone;
        private String address;

        public int getAddress_id() { return address_id; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getAddress() { return address; }
    }
}
