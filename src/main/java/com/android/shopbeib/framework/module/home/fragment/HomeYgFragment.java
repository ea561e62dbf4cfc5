/*
 * Builds the home screen: four fixed entries open search, hot goods, elite goods and recommended
 * shops, and a tab strip over a pager is filled from the top-category list the server returns.
 * initData asks for the categories through ModelImplYg, and a reply with code 1 goes to
 * getCategorySuccess, which creates one page per category. getCategorySuccess writes into homeTab
 * and homeVp, so initView has to have found them before the reply arrives.
 */
package com.android.shopbeib.framework.module.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.MainVpFgYgAdapter;
import com.android.shopbeib.base.Model.ModelImplYg;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetOneCategoryYgBean;
import com.android.shopbeib.framework.base.BaseYgFragment;
import com.android.shopbeib.framework.base.BaseYgModel;
import com.android.shopbeib.framework.module.home.activity.ListEliteGoodsYgActivity;
import com.android.shopbeib.framework.module.home.activity.ListHotGoodsYgActivity;
import com.android.shopbeib.framework.module.home.activity.RecommendShopListYgActivity;
import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;
import com.android.shopbeib.framework.module.home.entity.TabCategoryEntity;
import com.android.shopbeib.framework.module.home.view.HomeView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 tab: search bar, entries to hot goods, elite goods and recommended shops, and one
 * HomeTabTypeYgFragment tab per top category.
 */
public class HomeYgFragment extends BaseYgFragment<BaseYgModel> implements HomeView {
    private TabLayout homeTab;
    private ViewPager homeVp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        homeTab = (TabLayout) findViewById(R.id.tab_home);
        homeVp = (ViewPager) findViewById(R.id.vp_home);
    }

    @Override
    protected void initData() {
        // The request carries only the shared token, and the reply is parsed into
        // GetOneCategoryYgBean.
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        new ModelImplYg().getOneCategory(getActivity(), "/appapi/goods/get_one_category", map, GetOneCategoryYgBean.class, new LoginYgContract.MyCallBack() {
            @Override
            public void CallBack(Object obj) {
                GetOneCategoryYgBean oneCategory = (GetOneCategoryYgBean) obj;
                // Only code 1 counts as success. Any other code leaves the pager without pages,
                // and so does a failed request, because fail does nothing.
                if (oneCategory.getCode() == 1) getCategorySuccess(oneCategory.getData());
            }

            @Override
            public void fail(String msg) {
            }
        });
    }

    @Override
    protected void initListener() {
        // Search opens with type "0", the same extra the categories tab passes.
        findViewById(R.id.mainsearch_home).setOnClickListener(v -> startActivity(new Intent(context, SearchYgActivity.class).putExtra("type", "0")));
        findViewById(R.id.hot_home).setOnClickListener(v -> startActivity(new Intent(context, ListHotGoodsYgActivity.class)));
        findViewById(R.id.elite_home).setOnClickListener(v -> startActivity(new Intent(context, ListEliteGoodsYgActivity.class)));
        findViewById(R.id.shop_home).setOnClickListener(v -> startActivity(new Intent(context, RecommendShopListYgActivity.class)));
    }

    @Override
    protected BaseYgModel initModel() {
        // No framework model is used here; the categories load through ModelImplYg instead.
        return null;
    }

    @Override
    public void getCategorySuccess(List<TabCategoryEntity> tabCategoryEntities) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // Server order is tab order, and each page gets its category id and its index. The first
        // category becomes page 0, and an empty list gives a pager with no pages.
        for (int i = 0; i < tabCategoryEntities.size(); i++) {
            fragments.add(new HomeTabTypeYgFragment(tabCategoryEntities.get(i).getCatId(), i));
            titles.add(tabCategoryEntities.get(i).getCatName());
        }
        // The pages are nested inside this fragment, so they belong to the child fragment manager.
        homeVp.setAdapter(new MainVpFgYgAdapter(getChildFragmentManager(), fragments, titles));
        homeTab.setupWithViewPager(homeVp);
    }
}
