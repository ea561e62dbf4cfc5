/*
 * Fills the categories screen. The top-category list from the server becomes one
 * TypeCategoryChildYgFragment page per category in a ViewPager, paired with a vertical tab strip,
 * and the search bar opens search. ButterKnife binds the three views in initView. That has to
 * happen before the category reply arrives, because the callback writes into typeVp and typeTab.
 */
package com.android.shopbeib.framework.module.type.fragment;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.MainVpFgYgAdapter;
import com.android.shopbeib.base.BaseYgFragment;
import com.android.shopbeib.base.Model.ModelImplYg;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetOneCategoryYgBean;
import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;
import com.android.shopbeib.framework.module.home.entity.TabCategoryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * 分类 tab: vertical tabs of the top categories, a TypeCategoryChildYgFragment page each; the
 * search bar opens search.
 */
public class ClassIficationFragment extends BaseYgFragment {
    @BindView(R.id.mainsearch_type)
    LinearLayout typeMainSearch;
    @BindView(R.id.tab_type)
    VerticalTabLayout typeTab;
    @BindView(R.id.vp_type)
    ViewPager typeVp;

    @Override
    protected int getLayout() {
        return R.layout.fragment_classification;
    }

    @Override
    protected void initView() {
        // Binding needs the inflated layout from getView(); until it runs, the @BindView fields
        // are null.
        ButterKnife.bind(this, getView());
        typeMainSearch.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchYgActivity.class).putExtra("type", "0")));
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        new ModelImplYg().getOneCategory(getActivity(), "/appapi/goods/get_one_category", map, GetOneCategoryYgBean.class, new LoginYgContract.MyCallBack() {
            @Override
            public void CallBack(Object obj) {
                GetOneCategoryYgBean oneCategory = (GetOneCategoryYgBean) obj;
                // Any code other than 1 leaves the screen without pages. A failed request does the
                // same, since fail is empty.
                if (oneCategory.getCode() != 1) return;
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                for (TabCategoryEntity category : oneCategory.getData()) {
                    // Each page gets its category's id and name, and server order is tab order.
                    fragments.add(new TypeCategoryChildYgFragment(category.getCatId(), category.getCatName()));
                    titles.add(category.getCatName());
                }
                // The pages live inside this fragment, so the child fragment manager owns them.
                typeVp.setAdapter(new MainVpFgYgAdapter(getChildFragmentManager(), fragments, titles));
                // The tabs are built from the pages' titles.
                typeTab.setupWithViewPager(typeVp);
            }

            @Override
            public void fail(String msg) {
            }
        });
    }
}
