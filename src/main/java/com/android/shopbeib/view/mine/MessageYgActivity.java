/*
 * Keeps the latest message list in messages and hands it to MessageYgAdapter. The adapter passes
 * its list back through the callback, so the delete button reads the ticks the user set. Delete
 * sends the ticked ids to message_del, and the YgBean reply triggers a new get_message_list.
 */
package com.android.shopbeib.view.mine;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.MessageYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.MessageListYgBean;
import com.android.shopbeib.entity.YgBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的消息: the user's messages (MessageYgAdapter, read ones grey); a row opens
 * MessagedetailActivity, "删除" removes the ticked ones. Reloads on resume, after a message was read.
 */
public class MessageYgActivity extends BaseYgActiity implements LoginYgContract.IView {
    private PressenterYgImpl pressenter;
    private MessageYgAdapter messageAdapter;
    // The adapter writes the ticks into this list.
    private List<MessageListYgBean.DataBean> messages = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initView() {
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("我的消息");
        TextView del = findViewById(R.id.edit);
        del.setText("删除");
        del.setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            // Ticks on ids 4 and 9 give "4,9". With nothing ticked, an empty ids value is sent.
            for (MessageListYgBean.DataBean m : messages) if (m.isChecked()) ids.add(m.getId() + "");
            Map<String, String> map = userMap();
            map.put("ids", TextUtils.join(",", ids));
            pressenter.sendMessage(this, "/appapi/users/message_del", map, YgBean.class);
        });
        messageAdapter = new MessageYgAdapter(this);
        // Replaces messages with the adapter's list, so the ticks it sets are the ones delete
        // reads.
        messageAdapter.setaddClick(shopList -> messages = shopList);
        RecyclerView recy = findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(messageAdapter);
    }

    /**
     * Loading happens in onResume instead, which also runs when the screen is first shown.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getdata();
    }

    private void getdata() {
        pressenter.sendMessage(this, "/appapi/users/get_message_list", userMap(), MessageListYgBean.class);
    }

    @Override
    public void requesta(Object data) {
        if (data instanceof MessageListYgBean) {
            // A fresh list replaces the old one, so the ticks are cleared after each load.
            messages = ((MessageListYgBean) data).getData();
            messageAdapter.setShopList(messages);
        } else if (data instanceof YgBean) {
            Toast.makeText(this, ((YgBean) data).getMessage(), Toast.LENGTH_SHORT).show();
            // Reloads after a delete, whatever its code.
            getdata();
        }
    }

    @Override
    public void fail(String error) {

    }
}
