/*
 * Shop home screen that loads a shop's details and shows its image, name, address and whether the
 * user has collected it. Under a tab bar it hosts two pages: the shop front and all products.
 * initView sends the shop info request, and requesta handles replies by their type. Shop details
 * build the pager. A collections list leads to deleting this shop's entry. A plain YgBean reports
 * the outcome of an add or a delete. Removing the shop from the collection takes two requests,
 * because the entry id must be fetched first. Other taps open the cart, category, introduction or
 * search screens.
 */
package com.android.shopbeib.updata.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.MainVpFgYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetCollectionShopYgBean;
import com.android.shopbeib.entity.GetShopDetailYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.fragment.wode.shop.ShopFregment;
import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;
import com.android.shopbeib.updata.fragment.ShopDetailAllFragment;
import com.android.shopbeib.utils.SpUtils;
import com.android.shopbeib.view.main.MainYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopdetailActivity extends BaseYgActiity implements LoginYgContract.IView {
    @BindView(R.id.shop_image)
    SimpleDraweeView shopImage;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.shopcheckimage)
    ImageView shopcheckimage;
    @BindView(R.id.shopchecktext)
    TextView shopchecktext;
    @BindView(R.id.shopcheck)
    LinearLayout shopcheck;
    @BindView(R.id.main_tablayout)
    TabLayout mainTablayout;
    @BindView(R.id.main_vp)
    ViewPager mainVp;
    private PressenterYgImpl pressenter;
    /**
     * Read from shared preferences and sent with the shop info request and every collect request.
     */
    private String uid;
    private GetShopDetailYgBean getShopDetailBean;
    private MainVpFgYgAdapter mainVpFgAdapter;
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private ShopFregment shopFregment;
    /**
     * Intent extra that is passed on to the category and introduction screens and compared with
     * collection entries when the shop is removed.
     */
    private String shop_id;
    private ShopDetailAllFragment shopDetailAllFragment;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        uid = SpUtils.getString(this, "uid");
        shop_id = getIntent().getStringExtra("shop_id");

        mainTablayout.setSelectedTabIndicatorHeight(0); //设为0 隐藏

        // Order matters: index 0 pairs with shopFregment and index 1 with shopDetailAllFragment in
        // requesta().
        titles = new ArrayList<>();
        titles.add("首页");
        titles.add("全部商品");

        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("uid", uid);
        map.put("shop_id", shop_id);
        // The pager and tabs are built only once this request's result reaches requesta with code
        // 1.
        pressenter.sendMessage(this, "/appapi/shop/get_shop_info", map, GetShopDetailYgBean.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopdetail2;
    }

    @Override
    public void requesta(Object data) {
        // The three result types match the three kinds of request this screen sends: shop info,
        // the user's shop collections, and adding or deleting a collect.
        if (data instanceof GetShopDetailYgBean) {
            getShopDetailBean = (GetShopDetailYgBean) data;
            // Any code other than 1 shows nothing and leaves the pager unbuilt, and the collect
            // button then ignores taps.
            if (getShopDetailBean.getCode() == 1) {
                shopImage.setImageURI("http://www.mall.example/" + getShopDetailBean.getData().getShopImg());
                shopName.setText(getShopDetailBean.getData().getShopName());
                addr.setText(getShopDetailBean.getData().getShopAddress());
                // An is_collect of 1 means the shop is in the user's collection; any other value
                // gets the uncollected style.
                if (getShopDetailBean.getData().getIs_collect() == 1) {
                    shopcheck.setBackgroundResource(R.drawable.back_btn);
                    shopchecktext.setText("已收藏");
                } else {
                    shopcheck.setBackgroundResource(R.drawable.back_shop_liken);
                    shopchecktext.setText("收藏店铺");
                }


                fragments = new ArrayList<>();
                shopFregment = new ShopFregment(getShopDetailBean);

                shopDetailAllFragment = new ShopDetailAllFragment(getShopDetailBean);
                fragments.add(shopFregment);
                fragments.add(shopDetailAllFragment);

                // initView filled titles with two entries, matching the two fragments, so tab i
                // gets titles.get(i).
                mainVpFgAdapter = new MainVpFgYgAdapter(getSupportFragmentManager(), fragments, titles);
                // Any failure inside is caught, so the tab bar still works if the reflection finds
                // nothing.
                changeTextColor(mainTablayout);
                mainVp.setAdapter(mainVpFgAdapter);
                mainVp.setOffscreenPageLimit(0);
                // Creates one tab per adapter page, and setupTabIcons then gives each tab a custom
                // view; calling it before this line would find no tabs.
                mainTablayout.setupWithViewPager(mainVp);
                //设置样式
                setupTabIcons();


            }

        } else if (data instanceof GetCollectionShopYgBean) {
            GetCollectionShopYgBean getCollectionShopYgBean = (GetCollectionShopYgBean) data;
            if (getCollectionShopYgBean.getCode() == 1) {
                // Searches the user's collected shops for this shop, because the delete request
                // needs the entry's favoriteId rather than shop_id. For example, with three
                // entries and a match at index 1, the delete is sent with that favoriteId as cid
                // and i is set to 3 to end the loop. An empty list runs no pass and changes
                // nothing.
                for (int i = 0; i < getCollectionShopYgBean.getData().size(); i++) {
                    // The numeric shop id is turned into a string so it can be compared with the
                    // shop_id extra.
                    if (shop_id.equals(getCollectionShopYgBean.getData().get(i).getShopId() + "")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("token", Constant.TOKEN);
                        map.put("uid", uid);
                        map.put("type", "1");
                        map.put("cid", getCollectionShopYgBean.getData().get(i).getFavoriteId() + "");
                        pressenter.sendMessage(this, "/appapi/shop/del_shop_collect", map, YgBean.class);

                        // Jumping i past the end stops the loop at the first match, so at most one
                        // delete is sent.
                        i = getCollectionShopYgBean.getData().size();
                    } else if (i == getCollectionShopYgBean.getData().size() - 1) {
                        // No entry matches, so the shop is not collected.
                        getShopDetailBean.getData().setIs_collect(0);
                        shopcheck.setBackgroundResource(R.drawable.back_shop_liken);
                        shopchecktext.setText("收藏店铺");
                    }
                }
            }
        } else if (data instanceof YgBean) {
            YgBean ygBean = (YgBean) data;
            // This branch handles replies to both add_shop_collect and del_shop_collect, and shows
            // the server message either way.
            Toast.makeText(this, ygBean.getMessage(), Toast.LENGTH_SHORT).show();
            if (ygBean.getCode() == 1) {
                // The new state is decided from the reply text: only the exact message 关注成功 marks
                // the shop as collected, and any other successful reply marks it as not collected.
                if (ygBean.getMessage().equals("关注成功")) {
                    getShopDetailBean.getData().setIs_collect(1);
                } else {
                    getShopDetailBean.getData().setIs_collect(0);
                }
                // Re-reads the flag that was just set, so the button style matches is_collect.
                if (getShopDetailBean.getData().getIs_collect() == 1) {
                    shopcheck.setBackgroundResource(R.drawable.back_btn);
                    shopchecktext.setText("已收藏");
                } else {
                    shopcheck.setBackgroundResource(R.drawable.back_shop_liken);
                    shopchecktext.setText("收藏店铺");
                }
            }
        }
    }

    @Override
    public void fail(String failMsg) {

    }

    /**
     * 通过反射来设置选中指示器的颜色
     */
    private void changeTextColor(TabLayout tabLayout) {
        //通过反射来获取到mTabStrip
        try {
            // Reads TabLayout's private mTabStrip field and calls its setSelectedIndicatorColor
            // with white. If the field or method is not found, the exception is caught and only
            // printed, and the indicator keeps its current look.
            Field mTabStrip = TabLayout.class.getDeclaredField("mTabStrip");
            mTabStrip.setAccessible(true);
            Object llTab = mTabStrip.get(tabLayout);
            Method method = llTab.getClass().getDeclaredMethod("setSelectedIndicatorColor", int.class);
            method.setAccessible(true);
            method.invoke(llTab, Color.parseColor("#ffffff"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupTabIcons() {
        // Relies on the tab count equalling fragments.size(), which holds after
        // setupWithViewPager; getTabAt returns null for an index that has no tab.
        for (int i = 0; i < fragments.size(); i++) {
            //添加自定义标签视图
            mainTablayout.getTabAt(i).setCustomView(getView(i));
        }

    }
    @SuppressLint("NewApi")
    private View getView(int i) {
        // Each tab gets its own inflated tabshop view, titled from titles.get(i) and given the
        // same tab_white underline whether or not it is selected.
        View view = LayoutInflater.from(this).inflate(R.layout.tabshop, null);
        TextView underline = view.findViewById(R.id.b);
        TextView title = view.findViewById(R.id.tabtv);
        title.setText(titles.get(i));
        underline.setBackgroundResource(R.drawable.tab_white);
        return view;
    }


    @OnClick({R.id.back, R.id.mainsearch_homefg, R.id.shopping, R.id.tab, R.id.shopcheck, R.id.shopdetail})
    public void onViewClicked(View view) {
        // Handles the six ids listed in @OnClick, telling them apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shopcheck:
                // Until the shop info has loaded, there is no shop to collect and the tap does nothing.
                if (getShopDetailBean == null || getShopDetailBean.getCode() != 1) break;
                // When the shop is collected, removal first needs the favorite id, so this asks
                // for the user's collections and requesta then sends the delete. Otherwise the add
                // request goes out directly, with shop_id as id.
                if (getShopDetailBean.getData().getIs_collect() == 1) {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("uid", uid);
                    map.put("type", "1");
                    pressenter.sendMessage(this, "/appapi/shop/my_shop_collects", map, GetCollectionShopYgBean.class);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("uid", uid);
                    map.put("id", shop_id);
                    map.put("type", "1");
                    pressenter.sendMessage(this, "/appapi/shop/add_shop_collect", map, YgBean.class);
                }
                break;
            case R.id.shopping:
                Intent cartIntent = new Intent(this, MainYgActivity.class);
                cartIntent.putExtra("type", "1");
                startActivity(cartIntent);
                break;
            case R.id.tab:
                Intent typeIntent = new Intent(this, ShopTypeActivity.class);
                // The category screen reads shop_id to request this shop's categories.
                typeIntent.putExtra("shop_id", shop_id);
                startActivity(typeIntent);
                break;
            case R.id.shopdetail:
                Intent introduceIntent = new Intent(this, ShopintroduceActivity.class);
                introduceIntent.putExtra("shop_id", shop_id);
                startActivity(introduceIntent);
                break;

            case R.id.mainsearch_homefg:
                Intent intent = new Intent(this, SearchYgActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
        }
    }
}
