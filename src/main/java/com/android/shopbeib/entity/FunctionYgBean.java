package com.android.shopbeib.entity;

import java.util.List;

/** Reply of the reason lists (cancel, reject, complain), also built on screen; checked is client state. */
public class FunctionYgBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String dataVal;
        private String dataName;
        private int id;
        private boolean checked;

        public String getDataName() { return dataName; }
        public void setDataName(String dataName) { this.dataName = dataName; }
        public void setId(int id) { this.id = id; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
        // the after-sale types built on the screen carry only an id
        public String getDataVal() { return dataVal != null ? dataVal : id + ""; }
    }
}
