/*
 * Hosts the order tabs. initView makes one MyorderYgFragment2 per title, passing its index as a
 * string, and puts them on a ViewPager with the titles. It then links the TabLayout and jumps to
 * the requested tab. A WeChat response reaching onResp is forwarded to every fragment the manager
 * holds.
 */
package com.android.shopbeib.view.mine.order;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.MainVpFgYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.fragment.wode.MyorderYgFragment2;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的订单: seven MyorderYgFragment2 tabs ("0" 全部 .. "6" 已取消); the int extra "position" is the
 * tab shown first. The WeChat pay result is passed on to the tabs.
 */
public class MyorderYgActivity extends BaseYgActiity implements IWXAPIEventHandler {
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};

    @Override
    protected int getLayout() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Index i becomes the fragment's key, so the order of TITLES decides what each tab asks
        // for: i = 1 gives "1" under 待付款.
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(new MyorderYgFragment2(i + ""));
        }
        ViewPager mainVp = findViewById(R.id.main_vp);
        mainVp.setAdapter(new MainVpFgYgAdapter(getSupportFragmentManager(), fragments, new ArrayList<>(Arrays.asList(TITLES))));
        ((TabLayout) findViewById(R.id.main_tablayout)).setupWithViewPager(mainVp);
        // The extra is a page index into TITLES; the default 0 opens 全部.
        mainVp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    // Only the tabs the pager has created are in the fragment manager.
    @Override
    public void onResp(BaseResp baseResp) {
        // The cast assumes every managed fragment handles WeChat responses, which holds while this
        // pager's tabs are the only fragments.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            ((IWXAPIEventHandler) fragment).onResp(baseResp);
        }
    }
}
