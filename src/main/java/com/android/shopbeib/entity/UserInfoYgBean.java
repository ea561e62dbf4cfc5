/*
 * Read-only reply with a code, a message and one user record; WodeFragment2 treats code 1 as
 * success and then reads avatar, nickname, unread and shop_id from the record.
 */
package com.android.shopbeib.entity;

/** Reply of users/login and users/user_info: the signed-in user (shop_id 0 when the user owns no shop). */
public class UserInfoYgBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int uid;
        private String token;
        private String nickname;
        private String avatar;
        private String sex;
        private String area;
        /**
         * An int, so a value that was never set also reads 0 and shows as owning no shop.
         */
        private int shop_id;
        private int unread;

        public int getUid() { return uid; }
        public String getToken() { return token; }
        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public String getSex() { return sex; }
        public String getArea() { return area; }
        public int getShop_id() { return shop_id; }
        public int getUnread() { return unread; }
    }
}
