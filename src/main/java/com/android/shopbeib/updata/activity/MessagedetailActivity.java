/*
 * Loads one message by its msgId extra, together with the token and the stored uid, and shows its
 * text. The request goes out in initData through PressenterYgImpl. requesta then puts the first
 * entry's content into the view found in initView, so initView has to run first.
 */
package com.android.shopbeib.updata.activity;

import android.widget.TextView;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.MessageListYgBean;
import com.android.shopbeib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/** 消息详情: shows the message of the String extra msgId; the server marks it read on opening. */
public class MessagedetailActivity extends BaseYgActiity implements LoginYgContract.IView {
    private TextView content;

    @Override
    protected int getLayout() {
        return R.layout.activity_messagedetail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        content = findViewById(R.id.content);
    }

    @Override
    protected void initData() {
        PressenterYgImpl pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        // uid is "" when nothing is stored, since SpUtils returns "" for a missing key.
        map.put("uid", SpUtils.getString(this, "uid"));
        map.put("msgId", getIntent().getStringExtra("msgId"));
        pressenter.sendMessage(this, "/appapi/users/message_detail", map, MessageListYgBean.class);
    }

    @Override
    public void requesta(Object o) {
        MessageListYgBean bean = (MessageListYgBean) o;
        if (bean.getCode() == 1) {
            // The detail reply reuses the message-list bean, and only its first entry is shown.
            content.setText(bean.getData().get(0).getMsgContent());
        }
    }

    @Override
    public void fail(String error) {

    }
}
