/*
 * Shows a shop's product categories as a vertical tab strip tied to a pager, with one page per
 * category. initView attaches the presenter and requests the category list for the shop_id given
 * in the intent. The parsed result is handed to requesta, which builds the pages and wires both
 * adapters. The tab adapter and the inner pager adapter read the same getShopCats and fragments
 * fields, so each tab lines up with the page at the same index. A failed request goes to fail,
 * which does nothing and leaves the screen empty.
 */
package com.android.shopbeib.updata.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetShopCatsYgBean;
import com.android.shopbeib.framework.utils.StringUtil;
import com.android.shopbeib.updata.fragment.ShopTypeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class ShopTypeActivity extends BaseYgActiity implements LoginYgContract.IView {

    @BindView(R.id.tab_type)
    VerticalTabLayout typeTab;
    @BindView(R.id.vp_type)
    ViewPager typeVp;
    private PressenterYgImpl pressenter;
    /**
     * Filled in requesta with one ShopTypeFragment per category, in the same order as
     * getShopCats.getData().
     */
    private List<Fragment> fragments;
    private GetShopCatsYgBean getShopCats;
    private ClassIficationVpFgAdapter classificationVpFgAdapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        // ShopdetailActivity sets this extra when it opens this screen.
        String shop_id = getIntent().getStringExtra("shop_id");
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("shop_id", shop_id);
        // Nothing that depends on the categories can be set up here; it all waits until this
        // request's result reaches requesta.
        pressenter.sendMessage(this, "/appapi/shop/get_shop_cats", map, GetShopCatsYgBean.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_type;
    }

    @Override
    public void requesta(Object data) {
        // This screen sends only the categories request, so the result is cast straight to
        // GetShopCatsYgBean. For example, three categories give three fragments, three tabs and
        // three pages.
        getShopCats = ((GetShopCatsYgBean) data);
        fragments = new ArrayList<>();
        for (GetShopCatsYgBean.DataBean datum : getShopCats.getData()) {
            fragments.add(new ShopTypeFragment(datum));
        }
        // The tab count and titles come from the same data list as the fragments, so the tab at
        // index i names page i.
        typeTab.setTabAdapter(new TabAdapter() {
            @Override
            public int getCount() {
                return getShopCats.getData().size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                return new ITabView.TabTitle.Builder()
                        .setContent(getShopCats.getData().get(position).getCatName())
                        .build();
            }

            // Icons and badges below are null, so each tab shows only its category name on the
            // button_bg background.
            @Override
            public int getBackground(int position) {
                return R.drawable.button_bg;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }
        });
        classificationVpFgAdapter = new ClassIficationVpFgAdapter(getSupportFragmentManager());
        typeVp.setAdapter(classificationVpFgAdapter);
        // Links the two views, so selecting a tab switches the page and swiping to a page selects
        // its tab.
        typeTab.setupWithViewPager(typeVp);
        classificationVpFgAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String failMsg) {

    }

    /**
     * An inner, non-static class so it can read the activity's fragments and getShopCats; it must
     * be created only after requesta has filled both.
     */
    class ClassIficationVpFgAdapter extends FragmentPagerAdapter {

        public ClassIficationVpFgAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Takes the page title from the category name at the same index as the fragment.
            return StringUtil.preventNull(getShopCats.getData().get(position).getCatName());
        }
    }
}
