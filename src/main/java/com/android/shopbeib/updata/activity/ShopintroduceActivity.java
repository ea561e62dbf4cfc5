/*
 * Shows the profile of one shop, named by the shop_id extra: its picture, name, address, phone and
 * description from get_shop_info. The presenter is made and attached in initView and used in
 * initData, so initView has to run first. requesta then writes each field straight into the views,
 * which it looks up on each reply.
 */
package com.android.shopbeib.updata.activity;

import android.widget.TextView;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetShopDetailYgBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺简介: picture, name, address, phone and description of a shop (String extra shop_id).
 */
public class ShopintroduceActivity extends BaseYgActiity implements LoginYgContract.IView {

    private PressenterYgImpl pressenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_shopintroduce;
    }

    @Override
    protected void initView() {
        // The presenter is kept in a field because initData sends the request after initView has
        // set it up.
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        // Unlike the other detail screens, no uid is sent, only the token and the shop id.
        map.put("shop_id", getIntent().getStringExtra("shop_id"));
        pressenter.sendMessage(this, "/appapi/shop/get_shop_info", map, GetShopDetailYgBean.class);
    }

    @Override
    public void requesta(Object o) {
        GetShopDetailYgBean bean = (GetShopDetailYgBean) o;
        // Only code 1 fills the screen. The picture goes to a Fresco SimpleDraweeView, which works
        // because App initialises Fresco at startup, and its URL is the server path appended to a
        // fixed host.
        if (bean.getCode() == 1) {
            ((SimpleDraweeView) findViewById(R.id.shop_image)).setImageURI("http://www.mall.example/" + bean.getData().getShopImg());
            ((TextView) findViewById(R.id.shop_name)).setText(bean.getData().getShopName());
            ((TextView) findViewById(R.id.addr)).setText(bean.getData().getShopAddress());
            ((TextView) findViewById(R.id.tel)).setText(bean.getData().getShopTel());
            ((TextView) findViewById(R.id.content)).setText(bean.getData().getShopDesc());
        }
    }

    @Override
    public void fail(String s) {

    }
}
