/*
 * Shows one order in full. initView sends a single request through a presenter attached to this
 * activity, with the token and the two extras, and the presenter hands the parsed
 * GetAllOrderYgBean to requesta. On code 1, the first order in the data fills the text views and a
 * list of its goods. Any other code, or a call to fail, leaves the screen as the layout drew it.
 */
package com.android.shopbeib.view.mine.myshop;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.order.ChildOrderYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetAllOrderYgBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情: the order of the String extras order_id and uid (the buyer) from
 * /appapi/order/order_detail: shop, goods, freight, total, number and time.
 */
public class ShoporderdYgActivity extends BaseYgActiity implements LoginYgContract.IView {

    @Override
    protected int getLayout() {
        return R.layout.activity_shoporderd;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The presenter is made per screen and attached before sendMessage, so that the reply is
        // delivered to this activity's requesta or fail.
        PressenterYgImpl pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        // A missing extra puts a null value into the map rather than leaving the key out.
        map.put("order_id", getIntent().getStringExtra("order_id"));
        map.put("uid", getIntent().getStringExtra("uid"));
        pressenter.sendMessage(this, "/appapi/order/order_detail", map, GetAllOrderYgBean.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void requesta(Object data) {
        GetAllOrderYgBean bean = (GetAllOrderYgBean) data;
        if (bean.getCode() == 1) {
            // The detail reply is read as a list whose element 0 is the order. That order's own
            // list holds the goods rows.
            GetAllOrderYgBean.DataBean order = bean.getData().get(0);
            ((TextView) findViewById(R.id.nameshop)).setText(order.getShopName());
            ((TextView) findViewById(R.id.yunfei)).setText("运费：￥ " + order.getDeliverMoney());
            ((TextView) findViewById(R.id.realmoney)).setText("实付款：￥ " + order.getRealTotalMoney());
            ((TextView) findViewById(R.id.order_id)).setText("订单编号：" + order.getOrderNo());
            ((TextView) findViewById(R.id.ordertime)).setText("下单时间：" + order.getCreateTime());
            // The goods list is built only when the reply arrives, so nothing is bound to it
            // before then.
            RecyclerView recy = findViewById(R.id.recy);
            ChildOrderYgAdapter adapter = new ChildOrderYgAdapter(this);
            recy.setLayoutManager(new LinearLayoutManager(this));
            recy.setAdapter(adapter);
            // The goods are handed over after the adapter is attached, so the rows show as soon as
            // the list is set.
            adapter.setImageList(order.getList());
        }
    }

    @Override
    public void fail(String error) {

    }
}
