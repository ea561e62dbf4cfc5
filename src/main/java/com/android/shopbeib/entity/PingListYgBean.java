/*
 * Read-only holder with getters only: a status code and the review entries, each carrying the
 * reviewer's photo and login name, the review text and an image list.
 */
package com.android.shopbeib.entity;

import java.util.List;

/** Reply of the goods reviews list. */
public class PingListYgBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String userPhoto;
        private String loginName;
        private String content;
        /**
         * Returned as stored, so a list that was never set is null rather than empty.
         */
        private List<String> images;

        public String getUserPhoto() { return userPhoto; }
        public String getLoginName() { return loginName; }
        public String getContent() { return content; }
        public List<String> getImages() { return images; }
    }
}
