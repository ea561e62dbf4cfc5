/*
 * Shows the signed-in user's shopping cart and lets the user check shops and items, change
 * quantities, delete items, clear the cart and start checkout. Each request goes through the
 * presenter's sendMessage, and replies are handled in requesta, which tells them apart by bean
 * class: cart list, freight quote or generic result. Every resume reloads the cart. The cart reply
 * merges repeated shops, redraws, clears the server-side check marks, then asks freight one item
 * at a time, with shopFreight and goodsFreight as a shared cursor. Only after the last freight
 * reply is the checkout button wired; its success reply builds per-shop summaries and opens the
 * order detail screen.
 */
package com.android.shopbeib.fragment.shoppingcart;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.MyShopsYgAdapter;
import com.android.shopbeib.adapter.order.ParamTypeYgAdapter;
import com.android.shopbeib.base.BaseYgFragment;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetGoodsFreightYgBean;
import com.android.shopbeib.entity.MyShopsYgBean;
import com.android.shopbeib.entity.ShopCarYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.framework.module.commodity.entity.OneGoodsEntity;
import com.android.shopbeib.utils.CustomJiaJian;
import com.android.shopbeib.utils.SpUtils;
import com.android.shopbeib.view.home.OrderdetailYgActivity;
import com.android.shopbeib.view.main.LoginYgActivity;
import com.android.shopbeib.view.main.MainYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function:购物车
 */
public class ShoppingcartYgFragment extends BaseYgFragment implements LoginYgContract.IView {
    /**
     * Empty-cart placeholder; requesta shows it instead of the list when the cart has no shops or
     * the reply code is not 1.
     */
    @BindView(R.id.linearimage)
    LinearLayout image;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Filled by onCreateView on every bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Delete/clear bar, visible only while the chenge toggle is checked (edit mode); lin is the
     * checkout bar shown otherwise.
     */
    @BindView(R.id.lindel)
    LinearLayout lindel;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.chenge)
    CheckBox chenge;
    @BindView(R.id.btn_jie)
    TextView btn_jie;
    /**
     * Last cart reply, after duplicate shops are merged; the adapter, totals and freight chain all
     * read and write this same object, so it is null until the first cart reply.
     */
    private MyShopsYgBean myShops;

    /**
     * Comma-joined cart ids built by the checkout listener just before it sends shopping_check.
     */
    String shopping_id = "";
    /**
     * Semicolon-joined ids of items the server reported as checked (isCheck 1), rebuilt on each
     * cart reply.
     */
    String shopping_ids = "";
    /**
     * "1" only while a checkout shopping_check is pending; the YgBean success branch opens order
     * detail only in that case, so every other request leaves it at "0".
     */
    String is_check = "0";
    private MyShopsYgAdapter myShopsAdapter;
    private PressenterYgImpl pressenter;
    private String uid;
    private OneGoodsEntity oneGoodsEntit;
    private PopupWindow popWindow;
    /**
     * Quantity picked in the spec popup; its counter listener updates it and the confirm button
     * writes it into the first item of the shop at position.
     */
    private int num = 1;
    private int position = 0;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.allcheck)
    CheckBox allcheck;
    private String goods_formats = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_shoppingcart;
    }

    @Override
    protected void initView() {
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        // An empty or missing uid means nobody is logged in: the login screen is opened and the
        // host activity finished, so the cart never loads without a user.
        uid = SpUtils.getString(getActivity(), "uid");
        if (uid == null || uid.equals("")) {
            Intent intent = new Intent(getActivity(), LoginYgActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        myShopsAdapter = new MyShopsYgAdapter(getActivity());
        // Shop-level check toggle: marks shop i, redraws, syncs the select-all box and recomputes
        // the total.
        myShopsAdapter.setdeleteClick(new MyShopsYgAdapter.OnClick() {
            @Override
            public void item(int i, boolean checked) {
                myShops.getData().get(i).setChecked(checked);
                myShopsAdapter.notifyDataSetChanged();
                boolean check = checkchecked();
                allcheck.setChecked(check);
                allprice();
            }
        });
        myShopsAdapter.setaddClick(new MyShopsYgAdapter.OnIntentClick() {
            @Override
            public void item(int i, int jian) {
                // Writes the value from the adapter into the first item of shop i via setCartId,
                // then redraws and recomputes the total.
                myShops.getData().get(i).getList().get(0).setCartId(jian);
                myShopsAdapter.notifyDataSetChanged();
                allprice();

            }
        });
        myShopsAdapter.setItemClick(new MyShopsYgAdapter.OnShopItemClick() {
            @Override
            public void item(int i, MyShopsYgBean.DataBean shop) {
                myShops.getData().set(i, shop);
                boolean chec = checkchecked();
                allcheck.setChecked(chec);
                allprice();
            }
        });

        // Item-level change inside shop i: the adapter hands back the whole updated shop, which
        // replaces the stored one; then the new quantity of item j is sent to shopping_num with
        // its cart and goods ids so the server keeps the same count.
        myShopsAdapter.setItemChange(new MyShopsYgAdapter.OnShopItemChange() {
            @Override
            public void item(int i, int j, MyShopsYgBean.DataBean shop) {
                myShops.getData().set(i, shop);
                boolean chec = checkchecked();
                allcheck.setChecked(chec);
                allprice();
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", Constant.TOKEN);
                map.put("uid", uid);
                map.put("shopping_id", shop.getList().get(j).getCartId() + "");
                map.put("goods_id", shop.getList().get(j).getGoodsId() + "");
                map.put("num", shop.getList().get(j).getCartNum() + "");
                pressenter.sendMessage(getActivity(), "/appapi/goods/shopping_num", map, YgBean.class);
            }
        });

        allcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (myShops != null && myShops.getData() != null && myShops.getData().size() != 0) {
                    // isPressed is true only for a user tap; checkchecked results are also pushed
                    // into this box with setChecked, and without this guard each such push would
                    // check or uncheck every item.
                    if (buttonView.isPressed()) {
                        // Select-all sets the flag on every shop and on every item inside it, so
                        // totals and checkout both see the change.
                        for (int i = 0; i < myShops.getData().size(); i++) {
                            myShops.getData().get(i).setChecked(allcheck.isChecked());
                            for (int k = 0; k < myShops.getData().get(i).getList().size(); k++) {
                                myShops.getData().get(i).getList().get(k).setChecked(allcheck.isChecked());
                            }
                        }
                        myShopsAdapter.notifyDataSetChanged();
                        allprice();
                    }
                }
            }
        });
        recy.setLayoutManager(manager);
        recy.setAdapter(myShopsAdapter);
    }

    /**
     * Requests the cart list; the MyShopsYgBean reply restarts the whole display and freight chain
     * in requesta.
     */
    private void getshop() {
        Map<String, String> mapshop = new HashMap<String, String>();
        mapshop.put("token", Constant.TOKEN);
        mapshop.put("uid", uid);
        pressenter.sendMessage(getActivity(), "/appapi/goods/shopping_list", mapshop, MyShopsYgBean.class);
    }

    /**
     * True only when every shop is checked; item flags are not read. Returns false when the cart
     * is not loaded or has no shops, so select-all is never shown checked for an empty cart.
     */
    private boolean checkchecked() {
        if (myShops == null || myShops.getData().size() == 0) {
            return false;
        }
        for (int i = 0; i < myShops.getData().size(); i++) {
            if (!myShops.getData().get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums price times cart count over checked items only, then formats with two decimals.
     * Example: 12.5 x 2 plus 3 x 1 gives 28, shown as 28.00.
     */
    private void allprice() {
        float price = 0;
        for (int i = 0; i < myShops.getData().size(); i++) {
            for (int k = 0; k < myShops.getData().get(i).getList().size(); k++) {
                if (myShops.getData().get(i).getList().get(k).isChecked()) {
                    price += myShops.getData().get(i).getList().get(k).getShopPrice() * myShops.getData().get(i).getList().get(k).getCartNum();
                }
            }
        }
        DecimalFormat df = new DecimalFormat("0.00");
        String allprice = df.format(price);
        heji.setText("合计：￥" + allprice);

    }

    /**
     * Returns the checked cart ids joined with commas. With nothing checked, "" is returned and the
     * caller shows the toast.
     */
    private String allchecked() {
        // Shadows the field of the same name, so building a delete list never disturbs the
        // checkout ids.
        String shopping_id = "";
        try {
            for (int i = 0; i < myShops.getData().size(); i++) {
                for (int k = 0; k < myShops.getData().get(i).getList().size(); k++) {
                    if (myShops.getData().get(i).getList().get(k).isChecked()) {
                        shopping_id += myShops.getData().get(i).getList().get(k).getCartId() + ",";
                    }
                }
            }
            if (shopping_id.equals("")) {
                return shopping_id;
            }
            // Drops the trailing comma: ids 3 and 8 build "3,8," and return "3,8".
            shopping_id = shopping_id.substring(0, shopping_id.length() - 1);
        } catch (Exception e) {
            // cart not loaded yet: nothing is selected
        }
        return shopping_id;
    }

    /**
     * Item index within the current shop for the freight chain; reset to 0 when a shop's last item
     * is done.
     */
    private int goodsFreight;
    /**
     * Shop index for the freight chain; setGoodsFreight and the freight reply both read these two
     * fields, so they must point at the item whose quote is pending.
     */
    private int shopFreight;
    /**
     * Kept across view recreation: a second onCreateView returns the same inflated tree and only
     * binds ButterKnife to it again.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shoppingcart, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the user has left the cart would find its views unbound: the
        // presenter drops it once detached; initView attaches a new one with the next view.
        pressenter.attachView(null);
        unbinder.unbind();
    }

    @OnClick({R.id.btn_del, R.id.btn_jie, R.id.btn_clear, R.id.chenge})
    public void onViewClicked(View view) {
        // btn_jie is bound here but has no case, so a tap does nothing until requesta replaces
        // this listener once all freights have arrived.
        switch (view.getId()) {
            case R.id.btn_clear:
                Map<String, String> mapdel = new HashMap<>();
                mapdel.put("token", Constant.TOKEN);
                mapdel.put("uid", uid);
                pressenter.sendMessage(getActivity(), "/appapi/goods/del_all_shopping", mapdel, YgBean.class);
                break;
            case R.id.chenge:
                // Checked means edit mode: the label changes and the delete bar takes the place of
                // the checkout bar; unchecking restores both.
                if (chenge.isChecked()) {
                    chenge.setText("完成");
                    chenge.setTextColor(getResources().getColor(R.color.main));
                    lin.setVisibility(View.GONE);
                    lindel.setVisibility(View.VISIBLE);
                } else {
                    chenge.setText("编辑");
                    chenge.setTextColor(getResources().getColor(R.color.mainblack));
                    lin.setVisibility(View.VISIBLE);
                    lindel.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_del:
                String shopping_id = allchecked();
                // An empty string from allchecked means no item is checked, including when the
                // cart has not loaded.
                if (shopping_id.equals("")) {
                    Toast.makeText(getActivity(), "请选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("shopping_id", shopping_id);
                map.put("uid", uid);
                pressenter.sendMessage(getActivity(), "/appapi/goods/del_shopping", map, YgBean.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is loaded on every resume only: each load restarts the freight chain, and two
        // chains at once would write freights into the wrong items.
        getshop();
    }

    /**
     * Handles every presenter reply. A cart list rebuilds the screen and starts the freight chain;
     * a freight quote stores it and asks for the next item; a generic result either opens order
     * detail after checkout or shows the server message and reloads.
     */
    @Override
    public void requesta(Object object) {
        if (object instanceof MyShopsYgBean) {
            myShops = (MyShopsYgBean) object;
            if (myShops.getCode() == 1) {
                // Merges shops that appear more than once: each later shop with the same id adds
                // its items to the first one and is removed, and k-- re-checks the index the
                // removal shifted into. Example: shop ids 5, 7, 5 become 5 (with both item lists)
                // and 7.
                for (int i = 0; i < myShops.getData().size(); i++) {
                    for (int k = i + 1; k < myShops.getData().size(); k++) {
                        if (myShops.getData().get(i).getShopId() == myShops.getData().get(k).getShopId()) {
                            myShops.getData().get(i).addList(myShops.getData().get(k).getList());
                            myShops.getData().remove(k);
                            k--;
                        }
                    }
                }
                // Redraw, total and select-all sync run only after merging, so they see each shop
                // once.
                myShopsAdapter.setShopList(myShops.getData());
                allprice();
                boolean check = checkchecked();
                allcheck.setChecked(check);

                shopping_ids = "";
                for (int i = 0; i < myShops.getData().size(); i++) {
                    for (int k = 0; k < myShops.getData().get(i).getList().size(); k++) {
                        // Items the server still marks as checked are collected and sent to
                        // shopping_check with is_check "0", clearing those marks; is_check is set
                        // to "0" so that reply does not open order detail.
                        if (myShops.getData().get(i).getList().get(k).getIsCheck() == 1) {
                            shopping_ids += myShops.getData().get(i).getList().get(k).getCartId() + ";";
                        }
                    }
                }
                if (!shopping_ids.equals("")) {
                    shopping_ids = shopping_ids.substring(0, shopping_ids.length() - 1);
                    is_check = "0";
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("shopping_id", shopping_ids);
                    map.put("uid", uid);
                    map.put("is_check", "0");
                    pressenter.sendMessage(getActivity(), "/appapi/goods/shopping_check", map, YgBean.class);
                }

                // The cursor starts at the first item of the first shop each time; the chain runs
                // only when there is at least one shop.
                shopFreight = 0;
                goodsFreight = 0;
                if (myShops.getData() != null && myShops.getData().size() != 0) {
                    setGoodsFreight();
                }

                if (myShops.getData() == null || myShops.getData().size() == 0) {
                    image.setVisibility(View.VISIBLE);
                    recy.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.GONE);
                    recy.setVisibility(View.VISIBLE);
                }
            } else {
                image.setVisibility(View.VISIBLE);
                recy.setVisibility(View.GONE);
            }

        } else if (object instanceof GetGoodsFreightYgBean) {
            //修改商品运费
            GetGoodsFreightYgBean goodsFreightYgBean = (GetGoodsFreightYgBean) object;
            // Stores the quote on the item the cursor points at, then moves on: next item, next
            // shop, or finish. Example with shops holding 2 and 1 items: requests go for [0][0],
            // [0][1], [1][0], and the reply for [1][0] wires the checkout button.
            myShops.getData().get(shopFreight).getList().get(goodsFreight).setGoodsFreight(goodsFreightYgBean.getData() + "");
            if (goodsFreight == myShops.getData().get(shopFreight).getList().size() - 1) {
                goodsFreight = 0;
                if (shopFreight == myShops.getData().size() - 1) {
                    //为最后一个商铺的最后一件商品添加点击事件
                    btn_jie.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopping_id = "";
                            for (int i = 0; i < myShops.getData().size(); i++) {
                                for (int k = 0; k < myShops.getData().get(i).getList().size(); k++) {
                                    if (myShops.getData().get(i).getList().get(k).isChecked()) {
                                        shopping_id += myShops.getData().get(i).getList().get(k).getCartId() + ",";
                                    }
                                }
                            }
                            if (shopping_id.equals("")) {
                                Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            shopping_id = shopping_id.substring(0, shopping_id.length() - 1);
                            // Marks this shopping_check as a checkout, so its success reply builds
                            // the order summary.
                            is_check = "1";
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("token", Constant.TOKEN);
                            map.put("shopping_id", shopping_id);
                            map.put("uid", uid);
                            map.put("is_check", "1");
                            pressenter.sendMessage(getActivity(), "/appapi/goods/shopping_check", map, YgBean.class);
                        }
                    });
                } else {
                    shopFreight++;
                    setGoodsFreight();
                }
            } else {
                goodsFreight++;
                setGoodsFreight();
            }
        } else if (object instanceof YgBean) {
            YgBean ygBean = (YgBean) object;
            if (ygBean.getCode() == 1) {
                // The order summary is built only when the reply message matches the expected
                // success text and is_check is "1"; any other code-1 message is shown as a toast
                // and the cart is reloaded.
                if (ygBean.getMessage().equals("操作成功")) {
                    if (is_check.equals("1")) {
                        List<ShopCarYgBean> shopCarYgBeans = new ArrayList<ShopCarYgBean>();
                        // One summary per shop that has at least one checked item; shops with none
                        // are skipped through isSet.
                        for (int i = 0; i < myShops.getData().size(); i++) {
                            ShopCarYgBean shopCarYgBean = new ShopCarYgBean();
                            boolean isSet = false;
                            float heji = 0;
                            float yunfei = 0;
                            for (int k = 0; k < myShops.getData().get(i).getList().size(); k++) {
                                if (myShops.getData().get(i).getList().get(k).isChecked()) {
                                    isSet = true;
                                    ShopCarYgBean.GoodsBeans goodsBean = new ShopCarYgBean.GoodsBeans();
                                    goodsBean.setCount(myShops.getData().get(i).getList().get(k).getCartNum() + "");
                                    goodsBean.setGoods_id(myShops.getData().get(i).getList().get(k).getGoodsId() + "");
                                    goodsBean.setGoods_image(myShops.getData().get(i).getList().get(k).getGoodsImg());
                                    goodsBean.setName(myShops.getData().get(i).getList().get(k).getGoodsName());
                                    goodsBean.setPrice(myShops.getData().get(i).getList().get(k).getShopPrice() + "");
                                    shopCarYgBean.addGoodsbean(goodsBean);
                                    // Free-shipping items and items with shopExpressId 0 add only
                                    // price times count. Others also add their parsed freight to
                                    // both yunfei and heji. Example: price 10, count 2, freight
                                    // "5" gives heji 25 and yunfei 5.
                                    if (myShops.getData().get(i).getList().get(k).getIsFreeShipping() != 1) {//不是包邮的
                                        if (myShops.getData().get(i).getList().get(k).getShopExpressId() == 0) {
                                            heji += myShops.getData().get(i).getList().get(k).getShopPrice() * myShops.getData().get(i).getList().get(k).getCartNum();
                                        } else {
                                            yunfei += Float.parseFloat(myShops.getData().get(i).getList().get(k).getGoodsFreight());
                                            heji += Float.parseFloat(myShops.getData().get(i).getList().get(k).getGoodsFreight());
                                            heji += myShops.getData().get(i).getList().get(k).getShopPrice() * myShops.getData().get(i).getList().get(k).getCartNum();
                                        }
                                    } else {//是包邮的
                                        heji += myShops.getData().get(i).getList().get(k).getShopPrice() * myShops.getData().get(i).getList().get(k).getCartNum();
                                    }
                                }
                            }
                            if (isSet) {
                                shopCarYgBean.setShopName(myShops.getData().get(i).getShopName());
                                shopCarYgBean.setPeisong("快递运输");
                                shopCarYgBean.setHeji(heji + "");
                                shopCarYgBean.setYunfei(yunfei + "");
                                shopCarYgBeans.add(shopCarYgBean);
                            }
                        }
                        Intent intent = new Intent(getActivity(), OrderdetailYgActivity.class);
                        // The list is passed under the key "shopCarBean" as a Serializable extra.
                        intent.putExtra("shopCarBean", (Serializable) shopCarYgBeans);
                        getActivity().startActivity(intent);
                    }
                } else {
                    Toast.makeText(getActivity(), ygBean.getMessage(), Toast.LENGTH_SHORT).show();
                    getshop();
                    ((MainYgActivity)getActivity()).initdata();
                }
            }
        } else if (object instanceof OneGoodsEntity) {
            OneGoodsEntity oneGoodsEntity = (OneGoodsEntity) object;
        }
    }

    /**
     * Asks freight for the item at [shopFreight][goodsFreight], for its cartNum. shopExpressId 0 is
     * sent as "1".
     */
    private void setGoodsFreight() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", Constant.TOKEN);
        // Sends the current item's shop id, fee type, weight and volume so the quote matches this
        // item.
        map.put("shop_id", myShops.getData().get(shopFreight).getList().get(goodsFreight).getShopId() + "");
        map.put("shippingFeeType", myShops.getData().get(shopFreight).getList().get(goodsFreight).getShippingFeeType() + "");
        map.put("goodsNum", myShops.getData().get(shopFreight).getList().get(goodsFreight).getCartNum() + "");
        map.put("goodsWeight", myShops.getData().get(shopFreight).getList().get(goodsFreight).getGoodsWeight());
        map.put("goodsVolume", myShops.getData().get(shopFreight).getList().get(goodsFreight).getGoodsVolume());
        if (myShops.getData().get(shopFreight).getList().get(goodsFreight).getShopExpressId() == 0) {
            map.put("shopExpressId", "1");
        } else {
            map.put("shopExpressId", myShops.getData().get(shopFreight).getList().get(goodsFreight).getShopExpressId() + "");
        }
        pressenter.sendMessage(getActivity(), "/appapi/goods/get_goods_freight", map, GetGoodsFreightYgBean.class);
    }

    private void getdetail(String shop_goods_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", Constant.TOKEN);
        map.put("gid", shop_goods_id + "");
        map.put("uid", uid + "");
        pressenter.sendMessage(getActivity(), "/appapi/goods/one_goods", map, OneGoodsEntity.class);
    }

    @Override
    public void fail(String message) {

    }


    /**
     * 规格弹窗
     */
    private void showPopwindow(final String shopping_id) {
        // Builds a bottom popup for choosing the spec and quantity of the cart line with the given
        // shopping_id; num and position are fields shared with the confirm button.
        View contentView = View.inflate(getActivity(), R.layout.popup_param, null);
        ImageView cancle = contentView.findViewById(R.id.cancle);
        SimpleDraweeView image = contentView.findViewById(R.id.image);
        TextView commde_price = contentView.findViewById(R.id.commde_price);
        TextView param = contentView.findViewById(R.id.param);
        RecyclerView recy = contentView.findViewById(R.id.recy);

        Button sure = contentView.findViewById(R.id.sure);
        CustomJiaJian jiajian = contentView.findViewById(R.id.jiajian);
        // Both the +/- buttons and typed input end up in num, the quantity used on confirm.
        jiajian.setCustomListener(new CustomJiaJian.CustomListener() {
            @Override
            public void jiajian(int i) {
                num = i;
            }

            @Override
            public void shuRuZhi(int i) {
                num = i;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();

            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goods_formats = "";
                // The chosen quantity is written into the local cart model before the spec check.
                myShops.getData().get(position).getList().get(0).setCartNum(num);
                if (goods_formats.equals("")) {
                    Toast.makeText(getActivity(), "请选择商品规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                goods_formats = goods_formats.substring(0, goods_formats.length() - 1);
                allprice();
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", Constant.TOKEN);
                map.put("shopping_id", shopping_id);
                map.put("uid", uid);
                map.put("num", num + "");
                map.put("goods_formats", goods_formats);
                pressenter.sendMessage(getActivity(), "/appapi/goods/modify_shopping", map, YgBean.class);
                myShopsAdapter.setShopList(myShops.getData());
                popWindow.dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        // The counter starts at the current count of the first item of the shop at position.
        jiajian.setEditText(myShops.getData().get(position).getList().get(0).getCartNum());
        recy.setLayoutManager(manager);
        final ParamTypeYgAdapter paramTypeAdapter = new ParamTypeYgAdapter(getActivity());
        paramTypeAdapter.setaddClick(new ParamTypeYgAdapter.OnIntentClick() {
            @Override
            public void item(int i, int jian) {
                // Picking a spec row only resets the selection label; goods_formats is not touched
                // here.
                param.setText("已选：");

            }
        });
        recy.setAdapter(paramTypeAdapter);

        // Full width, content height, focusable so the counter's text field can take input.
        popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);//如果不设置，popupwindow的内容view不能获取下焦点无法与用户交互
        popWindow.setTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup together with
        // setOutsideTouchable.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing by any route (cancel, confirm or outside tap) restores full opacity.
                setBackgroundAlpha(1f);
            }
        });
        // Dims the host window while the popup is shown; the dismiss listener undoes it.
        setBackgroundAlpha(0.5f);
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole host activity window, not just this fragment: 1 is fully
        // opaque, 0.5 half transparent.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

}
