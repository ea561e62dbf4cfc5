package com.android.shopbeib.view.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.fragment.shoppingcart.ShoppingcartYgFragment;
import com.android.shopbeib.fragment.wode.WodeFragment2;
import com.android.shopbeib.framework.module.home.fragment.HomeYgFragment;
import com.android.shopbeib.framework.module.type.fragment.ClassIficationFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The launcher: bottom tabs 首页 / 分类 / 购物车 / 我的 over their fragments; extra type "1" opens
 * the cart tab.
 */
public class MainYgActivity extends BaseYgActiity {
    private final WodeFragment2 wodeFragment = new WodeFragment2();
    private final Fragment[] fragments = {new HomeYgFragment(), new ClassIficationFragment(),
            new ShoppingcartYgFragment(), wodeFragment};
    private int shown = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        TabLayout mainTab = findViewById(R.id.main_tab);
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if ("1".equals(getIntent().getStringExtra("type"))) {
            mainTab.getTabAt(2).select();
        } else {
            show(0);
        }
    }

    @Override
    protected void initData() {
    }

    // A tab's fragment is added when first shown and then only hidden, so it keeps its state; the
    // cart (which opens login and closes this screen when no one is signed in) is built only when
    // picked.
    private void show(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown >= 0) transaction.hide(fragments[shown]);
        if (fragments[position].isAdded()) {
            transaction.show(fragments[position]);
        } else {
            transaction.add(R.id.main_content, fragments[position]);
        }
        transaction.commitNow();
        shown = position;
    }

    /** Called by the cart after a change: reloads the user state the mine tab shows. */
    public void initdata() {
        if (wodeFragment.isAdded()) wodeFragment.getuserinfo();
    }
}
