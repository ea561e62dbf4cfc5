package com.android.shopbeib.updata.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.GetAllOrderYgBean;
import com.android.shopbeib.view.home.OrderdetailYgActivity;

/**
 * 订单支付: one unpaid order (extra orderbean) on the checkout screen; its button pays the order
 * through the pay service, as the checkout does once its orders exist.
 */
public class TopaydetailActivity extends OrderdetailYgActivity {

    @Override
    protected void initData() {
        GetAllOrderYgBean.DataBean orderbean = (GetAllOrderYgBean.DataBean) getIntent().getSerializableExtra("orderbean");
        order_id = orderbean.getOrderId() + "";
        ((TextView) findViewById(R.id.title)).setText("订单支付");
        submit.setText("去付款");
        heji.setText("合计：￥" + orderbean.getRealTotalMoney());
        LinearLayout list = addShop(orderbean.getShopName(), "快递运输", orderbean.getDeliverMoney(), orderbean.getRealTotalMoney());
        for (GetAllOrderYgBean.DataBean.ListBean bean : orderbean.getList()) {
            addGoods(list, bean.getGoodsImg(), bean.getGoodsName(), bean.getGoodsPrice(), bean.getGoodsNum());
        }
    }
}
