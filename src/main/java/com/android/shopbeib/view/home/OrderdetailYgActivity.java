/*
 * Builds the confirm-order screen from the ShopCarYgBean list passed as the serializable extra
 * shopCarBean. initData adds one block per shop through addShop and one row per goods through
 * addGoods, sums the shop subtotals into the total and collects the goods string. The submit
 * listener sends add_order, and requesta gathers the returned order ids into order_id and hands
 * them to PayYgService. The pay outcome comes back through onResp, which on success sends
 * pay_order with the same order_id, and requesta closes the screen when that reply has code 1.
 * order_id is the shared state that switches the button from creating orders to paying them.
 */
package com.android.shopbeib.view.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetAllOrderYgBean;
import com.android.shopbeib.entity.ShopCarYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.pay.PayYgService;
import com.android.shopbeib.utils.SpUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单: the shops of shopCarBean with goods, delivery, freight and subtotal, and the total.
 * 提交订单 creates one unpaid order per shop, then asks the pay service to pay them; once orders
 * exist (order_id set) the button pays them again. TopaydetailActivity reuses it for one order.
 */
public class OrderdetailYgActivity extends BaseYgActiity implements LoginYgContract.IView, IWXAPIEventHandler {
    private PressenterYgImpl pressenter;
    /**
     * Comma-joined ids of the orders made on this screen, or empty before any. A non-empty value
     * makes the submit button pay instead of create, so a subclass can preset it.
     */
    protected String order_id = "";
    protected TextView heji;
    protected TextView submit;
    private LinearLayout shops;
    // The goods shown, goods_id:count joined by ',': the order is made of exactly these.
    private String goods = "";
    /**
     * Formats money with exactly two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected int getLayout() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initView() {
        heji = findViewById(R.id.heji);
        submit = findViewById(R.id.submit);
        shops = findViewById(R.id.shops);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        submit.setOnClickListener(v -> {
            // The orders already exist, so a later tap pays them again rather than sending
            // add_order a second time.
            if (!order_id.equals("")) {
                PayYgService.pay(order_id, this);
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("token", Constant.TOKEN);
            map.put("uid", SpUtils.getString(this, "uid"));
            // The server builds the orders from this string, so it must list exactly the goods
            // shown above.
            map.put("goods", goods);
            pressenter.sendMessage(this, "/appapi/order/add_order", map, GetAllOrderYgBean.class);
        });
    }

    @Override
    protected void initData() {
        float all = 0;
        // The chosen shops arrive as a serializable List of ShopCarYgBean, and each one becomes
        // one block in the shops container.
        for (ShopCarYgBean shop : (List<ShopCarYgBean>) getIntent().getSerializableExtra("shopCarBean")) {
            LinearLayout list = addShop(shop.getShopName(), shop.getPeisong(), shop.getYunfei(), shop.getHeji());
            for (ShopCarYgBean.GoodsBeans bean : shop.getGoodsbeans()) {
                addGoods(list, bean.getGoods_image(), bean.getName(), bean.getPrice(), bean.getCount());
                // Each entry ends with a comma: two of goods 12 and one of goods 7 give
                // "12:2,7:1,".
                goods += bean.getGoods_id() + ":" + bean.getCount() + ",";
            }
            // The total is the sum of the shop subtotals as sent. For example, "30.5" and "12"
            // give 42.5, which is shown as 合计：￥42.50.
            all += Float.parseFloat(shop.getHeji());
        }
        heji.setText("合计：￥" + df.format(all));
    }

    /** Adds a shop block and returns its goods list. */
    protected LinearLayout addShop(String name, String peisong, String yunfei, String xiaoji) {
        // Inflating against shops with attachToRoot false gives the block the container's layout
        // params without attaching it. It is added explicitly below.
        View view = LayoutInflater.from(this).inflate(R.layout.item_ordershop, shops, false);
        ((TextView) view.findViewById(R.id.nameshop)).setText(name);
        ((TextView) view.findViewById(R.id.yunfei)).setText(peisong + "  运费：￥" + df.format(Float.parseFloat(yunfei)));
        ((TextView) view.findViewById(R.id.xiaoji)).setText("小计：￥" + df.format(Float.parseFloat(xiaoji)));
        shops.addView(view);
        // Returns the block's own goods container, so addGoods puts each row under its shop.
        return view.findViewById(R.id.goods);
    }

    protected void addGoods(LinearLayout list, String image, String name, String price, String count) {
        // The server's relative image path is appended to a fixed host prefix to form the address
        // that the image view loads.
        View row = LayoutInflater.from(this).inflate(R.layout.item_saledatail, list, false);
        ((SimpleDraweeView) row.findViewById(R.id.image)).setImageURI("http://www.mall.example/" + image);
        ((TextView) row.findViewById(R.id.name)).setText(name);
        ((TextView) row.findViewById(R.id.price)).setText("￥" + price);
        ((TextView) row.findViewById(R.id.num)).setText("x" + count);
        list.addView(row);
    }

    @Override
    public void requesta(Object object) {
        // add_order answers with a GetAllOrderYgBean and pay_order with a YgBean, so the reply
        // type tells which request finished.
        if (object instanceof GetAllOrderYgBean) {
            GetAllOrderYgBean bean = (GetAllOrderYgBean) object;
            // Any code other than 1 counts as failure: order_id is left unchanged and the button
            // still creates orders.
            if (bean.getCode() != 1) {
                Toast.makeText(this, "下单失败", Toast.LENGTH_SHORT).show();
                return;
            }
            for (GetAllOrderYgBean.DataBean order : bean.getData()) {
                order_id += order.getOrderId() + ",";
            }
            // Drops the trailing comma: orders 31 and 32 give "31,32," and then "31,32".
            order_id = order_id.substring(0, order_id.length() - 1);
            // With order_id now set, later taps go straight to paying.
            submit.setText("去付款");
            PayYgService.pay(order_id, this);
        } else if (object instanceof YgBean) {
            YgBean ygBean = (YgBean) object;
            Toast.makeText(this, ygBean.getMessage(), Toast.LENGTH_SHORT).show();
            // Only a successful pay_order closes the screen. Otherwise the message is shown and
            // the user can pay again from the button.
            if (ygBean.getCode() == 1) {
                finish();
            }
        }
    }

    @Override
    public void fail(String message) {
        // Failures of either request are only shown; no state changes.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    // The pay service's answer: paid (errCode 0) is recorded on the server, anything else leaves the orders unpaid.
    @Override
    public void onResp(BaseResp baseResp) {
        // Any result other than ERR_OK, such as a cancel, keeps the orders and the button so the
        // user can pay later.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, "支付未完成，订单待付款", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("uid", SpUtils.getString(this, "uid"));
        // This is the same comma list that was paid, so one pay_order call covers every shop's
        // order.
        map.put("order_id", order_id);
        pressenter.sendMessage(this, "/appapi/order/pay_order", map, YgBean.class);
    }
}
