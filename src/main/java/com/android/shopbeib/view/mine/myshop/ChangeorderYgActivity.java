/*
 * The submit button posts the shop id, the order id and the typed express number to change_order.
 * requesta shows the server message and closes the screen on code 1; otherwise the screen stays
 * open so the user can try again.
 */
package com.android.shopbeib.view.mine.myshop;

import android.widget.EditText;
import android.widget.TextView;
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

/** Ships a paid order of the owner's shop with the express number entered here (int extras shop_id, order_id). */
public class ChangeorderYgActivity extends BaseYgActiity implements LoginYgContract.IView {
    private PressenterYgImpl pressenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_changeorder;
    }

    @Override
    protected void initView() {
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        // ShopOrderAdapter sends the goods name under express_num.
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("express_num"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("token", Constant.TOKEN);
            map.put("uid", SpUtils.getString(this, "uid"));
            // getIntExtra falls back to 0 when an extra is missing or is not an int, so callers
            // must pass both ids as ints.
            map.put("shop_id", getIntent().getIntExtra("shop_id", 0) + "");
            map.put("order_id", getIntent().getIntExtra("order_id", 0) + "");
            // The express number is sent exactly as typed.
            map.put("express_num", ((EditText) findViewById(R.id.et_express)).getText().toString());
            pressenter.sendMessage(this, "/appapi/shop/change_order", map, YgBean.class);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void requesta(Object data) {
        YgBean bean = (YgBean) data;
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        // Only success closes the screen; the message is shown either way.
        if (bean.getCode() == 1) finish();
    }

    @Override
    public void fail(String error) {
        // Errors are shown, and the entered number stays in place for a retry.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
