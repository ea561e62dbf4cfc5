/*
 * initData posts the shop and withdrawal ids from the intent to cash_detail. requesta then fills
 * the account, amount and time views from the first item of the reply. Nothing else changes on
 * this screen.
 */
package com.android.shopbeib.view.mine.myshop;

import android.widget.TextView;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetCashListBean;
import com.android.shopbeib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/** One withdrawal of the owner's shop (String extras shop_id, cash_id): account, time and amount. */
public class CashdetailYgActivity extends BaseYgActiity implements LoginYgContract.IView {

    @Override
    protected int getLayout() {
        return R.layout.activity_cashdetail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The presenter exists only for this one request.
        PressenterYgImpl pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("uid", SpUtils.getString(this, "uid"));
        // getStringExtra returns null when an extra was put as another type, so callers must pass
        // both ids as Strings.
        map.put("shop_id", getIntent().getStringExtra("shop_id"));
        map.put("cash_id", getIntent().getStringExtra("cash_id"));
        pressenter.sendMessage(this, "/appapi/shop/cash_detail", map, GetCashListBean.class);
    }

    @Override
    public void requesta(Object data) {
        GetCashListBean bean = (GetCashListBean) data;
        // A code other than 1 leaves the views as the layout defines them.
        if (bean.getCode() != 1) return;
        // The detail comes as a list, and only its first entry is shown.
        GetCashListBean.DataBean cash = bean.getData().get(0);
        ((TextView) findViewById(R.id.name)).setText("到账账户：" + cash.getAccount());
        ((TextView) findViewById(R.id.money)).setText("￥" + cash.getMoney());
        ((TextView) findViewById(R.id.time)).setText(cash.getAdd_time());
    }

    @Override
    public void fail(String error) {
    }
}
