/*
 * Sets up a ViewPager with two CollectionYgFragment2 pages and ties a TabLayout to it, so that
 * swiping and tapping a tab move together. The order of the fragments and the order of the titles
 * must match.
 */
package com.android.shopbeib.view.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.MainVpFgYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.fragment.wode.CollectionYgFragment2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

/** 我的收藏: two CollectionYgFragment2 pages, goods ("1") and shops ("0"). */
public class CollectionYgActivity extends BaseYgActiity {

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectionYgFragment2("1"));
        fragments.add(new CollectionYgFragment2("0"));
        ViewPager mainVp = findViewById(R.id.main_vp);
        // setupWithViewPager builds the tabs from the adapter's page titles, so 商品 labels the
        // first page and 店铺 the second.
        mainVp.setAdapter(new MainVpFgYgAdapter(getSupportFragmentManager(), fragments, new ArrayList<>(Arrays.asList("商品", "店铺"))));
        ((TabLayout) findViewById(R.id.main_tablayout)).setupWithViewPager(mainVp);
    }

    @Override
    protected void initData() {
    }
}
