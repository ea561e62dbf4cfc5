/*
 * Holds the withdrawal list reply in read-only fields with getters. A reply without data leaves
 * getData() null, and an absent number reads as 0.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of the shop owner's withdrawals. */
public class GetCashListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int account_type;
        private String account;
        /**
         * money is a string and must be parsed before it is totalled; add_time is likewise kept as
         * text.
         */
        private String money;
        private String add_time;
        private int shop_id;
        private int cash_id;

        public int getAccount_type() { return account_type; }
        public String getAccount() { return account; }
        public String getMoney() { return money; }
        public String getAdd_time() { return add_time; }
        public int getShop_id() { return shop_id; }
        public int getCash_id() { return cash_id; }
    }
}
