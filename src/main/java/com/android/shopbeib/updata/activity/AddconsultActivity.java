/*
 * Sends a user's question about one goods to the server and closes the screen on success. The sure
 * button builds the form from the token, the stored uid, the goodsId extra and the typed text, and
 * PressenterYgImpl posts it to add_consult. The reply comes back through requesta.
 */
package com.android.shopbeib.updata.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我要咨询: asks a question about one goods (String extra goodsId); closes once the server has it.
 */
public class AddconsultActivity extends BaseYgActiity implements LoginYgContract.IView {

    private EditText content;
    private PressenterYgImpl pressenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_addconsult;
    }

    @Override
    protected void initView() {
        pressenter = new PressenterYgImpl();
        // The view is attached before any tap is possible, so each reply has a screen to return
        // to.
        pressenter.attachView(this);
        content = findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.sure).setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("token", Constant.TOKEN);
            // SpUtils returns "" for a missing uid, so the request still goes out when nobody is
            // signed in.
            map.put("uid", SpUtils.getString(this, "uid"));
            map.put("goodsId", getIntent().getStringExtra("goodsId"));
            // The text is sent as typed, even when it is empty; the server's reply decides.
            map.put("consultContent", content.getText().toString());
            pressenter.sendMessage(this, "/appapi/goods/add_consult", map, YgBean.class);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void requesta(Object o) {
        YgBean ygBean = (YgBean) o;
        // The server's message is shown whatever the code, so a refusal is reported too.
        Toast.makeText(this, ygBean.getMessage(), Toast.LENGTH_SHORT).show();
        // Only code 1 closes the screen; otherwise the typed text stays, ready to be sent again.
        if (ygBean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void fail(String s) {

    }
}
