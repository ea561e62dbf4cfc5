/*
 * Shows one product's detail screen. It loads the goods record by id, fills in the price, shop,
 * ratings, banner and a rich-text description, and lets the user favorite the goods, open related
 * screens, and pick specs and a quantity in a bottom popup to add to the cart or buy now. Every
 * request goes through pressenter.sendMessage, and every successful answer comes back to requesta,
 * which branches on the response class (and, for YgBean, on the message text). The one_goods
 * answer sets oneGoodsEntit, builds the popup and starts the follow-up requests, so most click
 * paths depend on it having arrived. Buy now is a chain: delete the cart entry, add it again, then
 * open the order page.
 */
package com.android.shopbeib.framework.module.commodity.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.home.ImageDetailYgAdapter;
import com.android.shopbeib.adapter.order.ParamTypeYgAdapter;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetCollectionListYgBean;
import com.android.shopbeib.entity.GetGoodsFreightYgBean;
import com.android.shopbeib.entity.GetGoodsSpecsYgBean;
import com.android.shopbeib.entity.ShopCarYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.framework.base.BaseYgActivity;
import com.android.shopbeib.framework.module.commodity.base.GradationScrollView;
import com.android.shopbeib.framework.module.commodity.base.NoScrollListView;
import com.android.shopbeib.framework.module.commodity.base.ScrollViewContainer;
import com.android.shopbeib.framework.module.commodity.entity.OneGoodsEntity;
import com.android.shopbeib.framework.module.commodity.model.CommodityDetailsYgModel;
import com.android.shopbeib.framework.module.commodity.view.CommodityDetailsView;
import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;
import com.android.shopbeib.framework.utils.GlideUtil;
import com.android.shopbeib.updata.activity.GoodsconsultActivity;
import com.android.shopbeib.updata.activity.ShopdetailActivity;
import com.android.shopbeib.utils.CustomJiaJian;
import com.android.shopbeib.utils.SpUtils;
import com.android.shopbeib.view.home.GoodspingYgActivity;
import com.android.shopbeib.view.home.OrderdetailYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Description: 商品详情页面
 */
public class CommodityDetailsYgActivity extends BaseYgActivity<CommodityDetailsYgModel> implements CommodityDetailsView, LoginYgContract.IView, View.OnClickListener, GradationScrollView.ScrollViewListener {
    private ImageView commdeFanhui;
    private ScrollViewContainer container;
    private NoScrollListView commdetialNoscllv;
    private List<OneGoodsEntity> commodityDetailstitles;
    /**
     * Goods id from the "gid" extra, defaulting to 1. It is sent in the goods, spec and footprint
     * requests and matched against the favorites list.
     */
    private int gid;
    private ImageDetailYgAdapter imageDetailAdapter;
    private RecyclerView recy_image;
    private Banner home_banner;
    private TextView intoShop, timecount, servicecount, alldoods, goodscount, shop_name, shop_type, yunfei, xiaoliang, area, content;
    private PressenterYgImpl pressenter;
    private LinearLayout commdeService, commdeCollected, commdeShop,
            commdetailBottom;
    private TextView commdePrice, commdeTitle, oldPrice;
    private LinearLayout commdeTitleLl;
    private RelativeLayout commde_comment, param;
    private RelativeLayout commde_ask;
    private ImageView commdetaiImg;
    private TextView commdetailJiaru, commdetailBuy;
    private PopupWindow popWindow;
    private ImageView collection;
    /**
     * User id parsed from preferences. It is sent with every user-specific request.
     */
    private int uid;
    /**
     * 0 means not favorited and anything else means favorited. It is loaded from getFavGood and
     * flipped by the "关注成功" and "取消成功" answers; onClick reads it to choose between favoriting and
     * unfavoriting.
     */
    private int is_collect;
    /**
     * Quantity chosen in the popup, starting at 1. It feeds buyNum, the totals and goodsNum in the
     * freight request, which is sent when the goods load, while num still holds its value from
     * before the popup opened.
     */
    private int num = 1;
    private ImageView shopImage;
    private TextView commde_price;
    private SimpleDraweeView goods_image;
    private TextView goodsoldprice;
    float nowPrice = 0.0f;
    /**
     * Starts as the "shop_id" extra (default 1) and is overwritten with the goods' shop id once
     * the record loads. It is passed to the shop's goods search.
     */
    private int shop_id;
    /**
     * Assigned on each one_goods answer, even a failed one. The popup and the ask, service, shop
     * and buy clicks dereference it.
     */
    private OneGoodsEntity oneGoodsEntit;
    private int is_support;
    private ImageView commdeShare;
    /**
     * Pixel height of the top image, measured after layout. It stays 0 until then, so any positive
     * scroll turns the title bar fully opaque.
     */
    private int height;
    private int width;
    //pop是否为立即购买
    private boolean isbuy;
    /**
     * Description HTML. requesta rewrites it in place, then getAllKeyWords parses it and a worker
     * thread converts it into styled text.
     */
    String H5String = "";

    private static final int MY_PERMISSIONS_CALL_PHONE = 1;
    /**
     * Plain text of the converted description, written on the worker thread and searched for
     * keywords.
     */
    private String tempSplitedStr;
    /**
     * Checked item ids of all spec groups joined by colons, such as "12:34", sent as specIds.
     */
    private String specIds;
    /**
     * Stays "0" until a spec answer with code 1 supplies the chosen spec's id. It is sent as
     * goodsSpecId on add_shopping, so goods without specs are added with "0".
     */
    String goodsSpecId = "0";
    /**
     * Price times quantity. It is recomputed when the popup opens, on each spec answer, and again
     * from the shown price just before the order page opens.
     */
    private float allprice;

    /**
     * Set only when the freight answer arrives. Buy now for goods without free shipping reads its
     * data.
     */
    private GetGoodsFreightYgBean getGoodsFreightBean;

    /**
     * Message code the worker thread uses to hand the finished description to handler.
     */
    private final int FLAG_CONVERT_H5TEXT_OVER = 1;
    /**
     * Selects natural-size image bounds in setDrawableBounds.
     */
    private final int MODE_INTRINSIC = 1;
    /**
     * Selects screen-width image bounds in setDrawableBounds.
     */
    private final int MODE_BASE_WINDOW_WITH = 2;

    /**
     * Created on the thread that builds the activity, so handleMessage runs there. This lets the
     * text built on the worker thread be set on the view safely.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if (msg.what == FLAG_CONVERT_H5TEXT_OVER) {
                    content.setText((SpannableString) msg.obj);
                    // LinkMovementMethod is what makes the ClickableSpan keywords react to taps;
                    // without it the red keywords would only be colored.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    };

    /**
     * Looks up the layout's views and registers this activity as their click listener. It also
     * attaches the activity to a new presenter, which is why answers arrive in requesta and fail.
     */
    private void initViews() {
        home_banner = findViewById(R.id.home_banner);
        commdetaiImg = findViewById(R.id.commdetai_img);
        collection = findViewById(R.id.collection);


        intoShop = findViewById(R.id.intoShop);
        intoShop.setOnClickListener(this);

        yunfei = findViewById(R.id.yunfei);
        xiaoliang = findViewById(R.id.xiaoliang);
        area = findViewById(R.id.area);
        commde_ask = findViewById(R.id.commde_ask);
        commde_ask.setOnClickListener(this);
        param = findViewById(R.id.param);
        param.setOnClickListener(this);
        shopImage = findViewById(R.id.shopImage);
        shop_name = findViewById(R.id.shop_name);
        shop_type = findViewById(R.id.shop_type);
        goodscount = findViewById(R.id.goodscount);
        timecount = findViewById(R.id.timecount);
        servicecount = findViewById(R.id.servicecount);
        alldoods = findViewById(R.id.alldoods);
        alldoods.setOnClickListener(this);
        content = findViewById(R.id.content);
        commdePrice = findViewById(R.id.commde_price);
        commdeTitle = findViewById(R.id.commde_title);
        commde_comment = findViewById(R.id.commde_comment);
        commde_comment.setOnClickListener(this);
        oldPrice = findViewById(R.id.old_price);

        commdetialNoscllv = findViewById(R.id.commdetial_noscllv);
        recy_image = findViewById(R.id.recy_image);


        commdeFanhui = findViewById(R.id.commde_fanhui);
        commdeFanhui.setOnClickListener(this);
        commdeShare = findViewById(R.id.commde_share);
        commdeService = findViewById(R.id.commde_service);
        commdeService.setOnClickListener(this);
        commdeCollected = findViewById(R.id.commde_collected);
        commdeCollected.setOnClickListener(this);
        commdeShop = findViewById(R.id.commde_shop);
        commdeShop.setOnClickListener(this);
        commdetailJiaru = findViewById(R.id.commdetail_jiaru);
        commdetailJiaru.setOnClickListener(this);
        commdetailBuy = findViewById(R.id.commdetail_buy);
        commdetailBuy.setOnClickListener(this);
        commdetailBottom = findViewById(R.id.commdetail_bottom);
        commdeTitleLl = findViewById(R.id.commde_titlell);

        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        //给原价加上删除线
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        // setStatusBarColor needs API 21, hence the NewApi suppression.
        getWindow().setStatusBarColor(Color.WHITE);
        initViews();
        container = new ScrollViewContainer(this.getApplicationContext());
        Intent intent = getIntent();
        // No buy-now chain is pending when the screen starts.
        addAfterDelete = 0;
        // The stored uid must be a decimal integer string, or parseInt throws and the screen fails
        // to open.
        uid = Integer.parseInt(SpUtils.getString(this, "uid"));
       //商品id
        gid = intent.getIntExtra("gid", 1);
        shop_id=intent.getIntExtra("shop_id",1);
        // Filled nowhere in this screen; it just starts as an empty list.
        commodityDetailstitles = new ArrayList<>();


        // The description images list scrolls vertically through ImageDetailYgAdapter.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        imageDetailAdapter = new ImageDetailYgAdapter(this);

        recy_image.setLayoutManager(manager);
        recy_image.setAdapter(imageDetailAdapter);
    }
    @Override
    protected void initData() {
        // Requests the goods record with the token, goods id and user id. Its OneGoodsEntity
        // answer drives everything else on the page.
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("goodsId", gid + "");
        map.put("uid", uid + "");
        pressenter.sendMessage(this, "/appapi/goods/one_goods", map, OneGoodsEntity.class);
    }
    @Override
    protected void initListener() {
        // The image's height is only known after layout, so it is read in a global layout callback
        // for use by onScrollChanged.
        commdetaiImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                commdeTitleLl.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                height = commdetaiImg.getHeight();
            }
        });
        ((GradationScrollView) findViewById(R.id.commde_scroll)).setScrollViewListener(this);



    }

    @Override
    protected CommodityDetailsYgModel initModel() {
        return new CommodityDetailsYgModel();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The ask, service, shop and buy cases need
        // oneGoodsEntit, and the buy cases also need popWindow, both of which exist only after the
        // goods record has loaded.
        switch (v.getId()) {
            case R.id.commde_fanhui:
                finish();
                break;
            case R.id.commde_ask://咨询
                Intent intent = new Intent(this, GoodsconsultActivity.class);
                intent.putExtra("goodsId", oneGoodsEntit.getData().getGoodsId());
                startActivity(intent);
                break;
            case R.id.alldoods:
                Intent intent6 = new Intent(this, SearchYgActivity.class);
                // The shop id goes as a string along with type "1" to the search screen, which
                // then lists that shop's goods.
                intent6.putExtra("shop_id", shop_id+"");
                intent6.putExtra("type", "1");
                startActivity(intent6);
                break;
            case R.id.commde_service:
                //复制QQ功能
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //qq
                cm.setText(oneGoodsEntit.getData().getShop().getShopQQ());
                Toast.makeText(this, "已复制联系QQ", Toast.LENGTH_SHORT).show();
                break;
            case R.id.commde_collected:
                // Unfavoriting needs the favorite record's id, not the goods id, so the else
                // branch first fetches the user's collection list and lets requesta find the
                // matching entry and send del_collect.
                if (is_collect == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("uid", uid + "");
                    map.put("type", "0");
                    map.put("id", gid + "");
                    pressenter.sendMessage(this, "/appapi/goods/collect_goods", map, YgBean.class);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("uid", uid + "");
                    pressenter.sendMessage(this, "/appapi/goods/collect_list", map, GetCollectionListYgBean.class);
                }
                break;
            case R.id.commde_comment:
                Intent intent2 = new Intent(this, GoodspingYgActivity.class);
                // Passes the goods id as an int extra under "gid" to the review screen.
                intent2.putExtra("gid", gid);
                startActivity(intent2);
                break;
            case R.id.intoShop:
            case R.id.commde_shop:
                Intent intent3 = new Intent(this, ShopdetailActivity.class);
                // Both the shop name row and the bottom shop button open the shop, using the shop
                // id from the goods record.
                intent3.putExtra("shop_id", oneGoodsEntit.getData().getShopId() + "");
                startActivity(intent3);
                break;
            case R.id.commdetail_buy:
                // Buy now opens the same popup as add to cart; only isbuy differs, and it decides
                // what the confirm button sends.
                isbuy = true;
                //此处弹出参数pop
                setBackgroundAlpha(0.5f);
                //显示popwindow
                popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.commdetail_jiaru:
                isbuy = false;
                //此处弹出参数pop
                setBackgroundAlpha(0.5f);
                //显示popwindow
                popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // Fades the title bar from clear to opaque white over the image height. For example, with
        // height 600 and y 150, the scale is 0.25, the alpha is 63.75 and the cast gives 63. Any y
        // above 600 gives 255.
        if (y <= 0) {
            //设置标题的背景颜色
            commdeTitleLl.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= height) {
            //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / height;
            float alpha = (255 * scale);
            commdeTitleLl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            commdeTitleLl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * 1 only between sending the buy-now cart delete and handling its answer, which tells requesta
     * to send add_shopping next. In every other case it is 0.
     */
    private int addAfterDelete;

    private void showPopwindow() {
        // Builds the spec and quantity popup from oneGoodsEntit once per goods load. It also
        // preselects the first item of each spec group and requests that combination's price, so
        // the popup is ready before the buttons show it.
        View view = View.inflate(this, R.layout.popup_param, null);
        ImageView cancle = view.findViewById(R.id.cancle);
        TextView kucun = view.findViewById(R.id.kucun);
        goods_image = view.findViewById(R.id.image);
        commde_price = view.findViewById(R.id.commde_price);
        goodsoldprice = view.findViewById(R.id.param);
        // Strikes through the market price shown in the popup.
        goodsoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Stock count followed by its unit, taken directly from the goods record.
        kucun.setText("库存：" + oneGoodsEntit.getData().getGoodsStock() + oneGoodsEntit.getData().getGoodsUnit());
        RecyclerView recy = view.findViewById(R.id.recy);
        Button sure = view.findViewById(R.id.sure);
        CustomJiaJian jiajian = view.findViewById(R.id.jiajian);

        // Both the plus/minus buttons and typed input report the new count, and both simply
        // replace num.
        jiajian.setCustomListener(new CustomJiaJian.CustomListener() {
            @Override
            public void jiajian(int number) {
                //点击加减号返回数量
                num = number;
            }

            @Override
            public void shuRuZhi(int number) {
                num = number;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add to cart sends add_shopping directly. Buy now first deletes this goods' cart
                // entry, and addAfterDelete = 1 tells requesta to send add_shopping once that delete
                // answers.
                if (!isbuy) {
                    addAfterDelete = 0;
                    // 添加购物车
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("goods_id", oneGoodsEntit.getData().getGoodsId() + "");//商品id
                    map.put("buyNum", num + "");
                    map.put("uid", uid + "");
                    map.put("goodsSpecId", goodsSpecId + "");
                    pressenter.sendMessage(CommodityDetailsYgActivity.this, "/appapi/goods/add_shopping", map, YgBean.class);
                } else {
                    addAfterDelete = 1;
                    //立即购买时,先删除购物车里的数据
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("goods_id", oneGoodsEntit.getData().getGoodsId() + "");
                    map.put("uid", uid + "");
                    pressenter.sendMessage(CommodityDetailsYgActivity.this, "/appapi/goods/del_goods_shopping", map, YgBean.class);
                }
            }
        });
        // The goods price must parse as a float, or parseFloat throws and the popup is never
        // built.
        nowPrice = Float.parseFloat(oneGoodsEntit.getData().getShopPrice());
        //默认第一个规格放price的价格
        commde_price.setText(oneGoodsEntit.getData().getShopPrice());
        // Uses whatever num holds at this moment, which is 1 on the first load.
        allprice = Float.parseFloat(oneGoodsEntit.getData().getShopPrice()) * num;

        //获取图片
        Uri uri1 = Uri.parse("http://www.mall.example/" + oneGoodsEntit.getData().getGoodsImg());
        goods_image.setImageURI(uri1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);

        ParamTypeYgAdapter paramTypeAdapter = new ParamTypeYgAdapter(this);
        paramTypeAdapter.setaddClick(new ParamTypeYgAdapter.OnIntentClick() {
            @Override
            public void item(int typePosition, int paramPosition) {
                // Spec items act like radio buttons within one group. Every item in the tapped
                // group is unchecked, then the tapped one is checked, so each group has exactly
                // one "1".
                for (int i = 0; i < oneGoodsEntit.getData().getSpec().get(typePosition).getList().size(); i++) {


                    oneGoodsEntit.getData().getSpec().get(typePosition).getList().get(i).setParam_check("0");


                }
                //标记选中的规格
                oneGoodsEntit.getData().getSpec().get(typePosition).getList().get(paramPosition).setParam_check("1");

                //if 有图片

                if (!oneGoodsEntit.getData().getSpec().get(typePosition).getList().get(paramPosition).getItemImg().equals("")) {
                    Uri uri = Uri.parse("http://www.mall.example/" + oneGoodsEntit.getData().getSpec().get(typePosition).getList().get(paramPosition).getItemImg());
                    goods_image.setImageURI(uri);
                }

                // Sends the new combination of checked ids to get the matching spec's price and
                // id.
                getSpecIds();
//拿到数据之后，执行刷新操作刷新视图


                paramTypeAdapter.setImageList(oneGoodsEntit.getData().getSpec());


            }

        });
        recy.setAdapter(paramTypeAdapter);
        // Goods without specs hide the spec list. Otherwise every group's first item is checked,
        // which requires each group to have at least one item.
        if (oneGoodsEntit.getData().getSpec() == null || oneGoodsEntit.getData().getSpec().size() == 0) {
            recy.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < oneGoodsEntit.getData().getSpec().size(); i++) {
                oneGoodsEntit.getData().getSpec().get(i).getList().get(0).setParam_check("1");

            }
            paramTypeAdapter.setImageList(oneGoodsEntit.getData().getSpec());
        }
        // getSpecIds indexes the spec list, so it runs only when specs exist. Without specs the
        // price stays the goods price and goodsSpecId stays "0".
        if (oneGoodsEntit.getData().getSpec() != null && oneGoodsEntit.getData().getSpec().size() > 0) {
            getSpecIds();


        }
        //设置popwindow相关
        popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置加载动画
        popWindow.setAnimationStyle(R.style.AnimBottom);
        //点击PopupWindow外部区域或按返回键时关闭PopupWindow
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup opened, whichever way it closes.
                setBackgroundAlpha(1.0f);
            }
        });
    }

    private void getSpecIds() {
        // Holds one checked item id per spec group. A group with no checked item leaves 0 in its
        // slot, and if several items were checked the last one wins.
        int[] checkedIds = new int[oneGoodsEntit.getData().getSpec().size()];

        //获取每组规格中选中项的id
        for (int i = 0; i < oneGoodsEntit.getData().getSpec().size(); i++) {
            for (int j = 0; j < oneGoodsEntit.getData().getSpec().get(i).getList().size(); j++) {
                if (oneGoodsEntit.getData().getSpec().get(i).getList().get(j).getParam_check().equals("1")) {
                    // Item ids must parse as ints, or parseInt throws here.
                    checkedIds[i] = Integer.parseInt(oneGoodsEntit.getData().getSpec().get(i).getList().get(j).getItemId());
                }

            }
        }

        // Builds an id string such as "12:34:" and trims it to "12:34". An empty spec list would
        // make the substring end index -1, so both callers call this only when specs exist.
        specIds = "";
        for (int i = 0; i < checkedIds.length; i++) {
            //拼接id参数
            specIds = specIds + checkedIds[i] + ":";
        }
        //除去最后一个分隔符
        specIds = specIds.substring(0, specIds.length() - 1);
        Map<String, String> map = new HashMap<>();

        map.put("token", Constant.TOKEN);
        map.put("goods_id", gid + "");
        map.put("specIds", specIds);
        // The answer arrives in requesta's GetGoodsSpecsYgBean branch, which updates the popup
        // price and goodsSpecId.
        pressenter.sendMessage(this, "/appapi/goods/get_goods_specs", map, GetGoodsSpecsYgBean.class);
    }

    /**
     * Changes the whole activity window's alpha. 0.5 dims the page behind the popup, and 1.0
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void requesta(Object requestSuccessBean) {
        // Single success callback for every request. It branches on the answer's class: YgBean for
        // footprint, cart and favorite actions; the collection list; the goods record; the spec
        // price; and the freight.
        if (requestSuccessBean instanceof YgBean) {
            YgBean resultBean = (YgBean) requestSuccessBean;
            // The footprint answer needs no toast and no state change, so it returns before the
            // buy-now and message checks.
            if (resultBean.getMessage().equals("足迹保留成功")) {
                return;
            }
            // The second step of buy now. After the cart delete answers, the item is added again
            // with the chosen quantity and spec. addAfterDelete is reset first, so the add response takes
            // the toast path.
            if (addAfterDelete == 1) {
                //立即购买
                addAfterDelete = 0;
                // 添加购物车
                Map<String, String> map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("goods_id", oneGoodsEntit.getData().getGoodsId() + "");//商品id
                map.put("buyNum", num + "");
                map.put("uid", uid + "");
                map.put("goodsSpecId", goodsSpecId + "");
                pressenter.sendMessage(this, "/appapi/goods/add_shopping", map, YgBean.class);
            } else {

                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }


            // Only code 1 changes state, and the message text picks the action: favorited,
            // unfavorited, or added to the cart.
            if (resultBean.getCode() == 1) {
                //收藏成功时
                if (resultBean.getMessage().equals("关注成功")) {
                    is_collect = 1;
                    collection.setImageResource(R.mipmap.commodditydetails_collected);
                } else if (resultBean.getMessage().equals("取消成功")) {
                    is_collect = 0;
                    collection.setImageResource(R.mipmap.commodditydetails_notcollected);
                } else if (resultBean.getMessage().equals("添加成功")) {
                    //购物车添加成功后,执行关闭popwindow操作
                    popWindow.dismiss();
                    //将参数写入实体类,然后跳转到结算界面
                    if (isbuy) {
                        // The popup shows the chosen spec's price (or the goods price without
                        // specs); the total is for the quantity chosen last.
                        allprice = Float.parseFloat(commde_price.getText().toString()) * num;
                        List<ShopCarYgBean> list = new ArrayList<>();
                        ShopCarYgBean bean1 = new ShopCarYgBean();
                        bean1.setShopName(oneGoodsEntit.getData().getShop().getShopName());
                        bean1.setPeisong("快递运输");
                        ShopCarYgBean.GoodsBeans beans = new ShopCarYgBean.GoodsBeans();
                        beans.setCount(num + "");
                        beans.setGoods_id(oneGoodsEntit.getData().getGoodsId());
                        beans.setGoods_image(oneGoodsEntit.getData().getGoodsImg());
                        beans.setName(oneGoodsEntit.getData().getGoodsName());
                        beans.setPrice(commde_price.getText().toString());

                        bean1.addGoodsbean(beans);
                        list.add(bean1);
                        // With free shipping ("1"), the total is allprice and the freight is
                        // "0.00". Otherwise the total is allprice plus the freight answer's data,
                        // which requires the freight request to have answered first.
                        if (oneGoodsEntit.getData().getIsFreeShipping().equals("1")) {
                            //跳结算页面
                            bean1.setHeji(allprice + "");
                            bean1.setYunfei("0.00");
                            Intent intent2 = new Intent(this, OrderdetailYgActivity.class);
                            // The one-shop list is passed as a Serializable extra under
                            // "shopCarBean" to the order page.
                            intent2.putExtra("shopCarBean", (Serializable) list);
                            startActivity(intent2);
                        } else {
                            bean1.setHeji((allprice + getGoodsFreightBean.getData()) + "");
                            bean1.setYunfei(getGoodsFreightBean.getData()+"");
                            Intent intent2 = new Intent(this, OrderdetailYgActivity.class);
                            intent2.putExtra("shopCarBean", (Serializable) list);
                            startActivity(intent2);
                        }
                    }


                }

            }

        } else if (requestSuccessBean instanceof GetCollectionListYgBean) {
            GetCollectionListYgBean getCollectionListBean = (GetCollectionListYgBean) requestSuccessBean;
            // Checks every favorite entry. Each one whose goods id equals gid gets a del_collect
            // request with its favorite id. With no match nothing is sent and is_collect stays as
            // it was.
            if (getCollectionListBean.getCode() == 1) {
                for (int i = 0; i < getCollectionListBean.getData().size(); i++) {
                    if (gid == getCollectionListBean.getData().get(i).getGoodsId()) {
                        //请求收藏列表,如果列表中找到了这个商品,这发起取消此商品的收藏请求
                        Map<String, String> map = new HashMap<>();
                        map.put("token", Constant.TOKEN);
                        map.put("uid", uid + "");
                        map.put("type", "0");
                        map.put("cid", getCollectionListBean.getData().get(i).getFavoriteId() + "");
                        pressenter.sendMessage(this, "/appapi/goods/del_collect", map, YgBean.class);
                    }
                }
            }
        } else if (requestSuccessBean instanceof OneGoodsEntity) {
            // Stored even when the code is not 1, but the page is filled and the popup built only
            // on code 1.
            oneGoodsEntit = (OneGoodsEntity) requestSuccessBean;
            if (oneGoodsEntit.getCode() == 1) {
                commdeTitle.setText(oneGoodsEntit.getData().getGoodsName());
                commdePrice.setText(oneGoodsEntit.getData().getShopPrice());
                shop_name.setText(oneGoodsEntit.getData().getShop().getShopName());
                shop_type.setText("主营：" + oneGoodsEntit.getData().getShop().getCatshops());
                oldPrice.setText("￥ " + oneGoodsEntit.getData().getMarketPrice());
                xiaoliang.setText(oneGoodsEntit.getData().getSaleNum());
                area.setText(oneGoodsEntit.getData().getShop().getAreas().getAreaName1() + oneGoodsEntit.getData().getShop().getAreas().getAreaName2());
                GlideUtil.loadImage(this, "/" + oneGoodsEntit.getData().getShop().getShopImg(), shopImage);

                // Sets the favorite icon to match the record's flag, so the first tap on the
                // favorite button goes the right way.
                is_collect = oneGoodsEntit.getData().getFavGood();
                if (is_collect == 0) {
                    collection.setImageResource(R.mipmap.commodditydetails_notcollected);
                } else {
                    collection.setImageResource(R.mipmap.commodditydetails_collected);
                }
                goodscount.setText(oneGoodsEntit.getData().getShop().getScores().getGoodsScore());
                servicecount.setText(oneGoodsEntit.getData().getShop().getScores().getServiceScore());
                timecount.setText(oneGoodsEntit.getData().getShop().getScores().getTimeScore());
                // The shop id must parse as an int, or parseInt throws.
                shop_id = Integer.parseInt(oneGoodsEntit.getData().getShop().getShopId());

//运费

                if (oneGoodsEntit.getData().getIsFreeShipping().equals("1")) {
                    yunfei.setText("快递:免运费");


                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("shop_id", oneGoodsEntit.getData().getShopId());
                    map.put("shippingFeeType", oneGoodsEntit.getData().getShippingFeeType());
                    map.put("goodsNum", num + "");
                    map.put("goodsWeight", oneGoodsEntit.getData().getGoodsWeight());
                    map.put("goodsVolume", oneGoodsEntit.getData().getGoodsVolume());
                    //快递模板id为0时默认传1
                    if (oneGoodsEntit.getData().getShopExpressId().equals("0")) {
                        map.put("shopExpressId", 1 + "");

                    } else {

                    map.put("shopExpressId", oneGoodsEntit.getData().getShopExpressId());//快递模板id
                    }
                    pressenter.sendMessage(this, "/appapi/goods/get_goods_freight", map, GetGoodsFreightYgBean.class);
                }
                // The gallery autoplays every 3000 ms. Taps on it do nothing, and each path gets a
                // leading "/" before GlideUtil loads it.
                home_banner.setImages(oneGoodsEntit.getData().getGallery())
                        .setDelayTime(3000)
                        .isAutoPlay(true)
                        .setBannerAnimation(Transformer.DepthPage)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                            }
                        })
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                GlideUtil.loadImage(context, "/" + path, imageView);
                            }
                        })
                        .start();
                H5String = oneGoodsEntit.getData().getGoodsDesc();
                // builder and H5String are kept in step: each edit changes builder and H5String is
                // reread from it, so indexes found in H5String match builder. Replacing the
                // 13-character "data-original" with "src" shortens the text by 10 characters, and
                // each next search starts 4 characters past the last match.
                StringBuffer builder = new StringBuffer(H5String);
//此处替换掉data-original为src

                boolean b = true;
                int iMin = 0;
                while (b) {
                    iMin = H5String.indexOf("data-original", iMin + 4);

                    if (iMin == -1) {
                        b = false;
                    } else {
                        //替换iMin开始到len结束的字符串
                        int len = iMin + 13;
                        H5String = builder.replace(iMin, len, "src").toString();
                    }

                }
//给图片路径加上域名
                boolean b2 = true;
                int iMin2 = 0;
                while (b2) {
                    if (iMin2 == 0) {
                        iMin2 = H5String.indexOf("/upload", iMin2);

                    } else {
                        iMin2 = H5String.indexOf("/upload", iMin2 + 30);

                    }
                    if (iMin2 == -1) {
                        b2 = false;

                    } else {
                        H5String = builder.insert(iMin2, "http://www.mall.example").toString();
                    }


                }
                // Converts the rewritten description on a worker thread. The popup is built right
                // after, without waiting for the conversion to finish.
                getAndSetStrToTextView();


                showPopwindow();


                //请求足迹
                Map<String, String> footMap = new HashMap<>();
                footMap.put("token", Constant.TOKEN);
                footMap.put("uid", uid + "");

                footMap.put("shop_id", oneGoodsEntit.getData().getShopId() + "");

                footMap.put("goods_id", gid + "");
                pressenter.sendMessage(this, "/appapi/goods/foot_goods", footMap, YgBean.class);
            }
        } else if (requestSuccessBean instanceof GetGoodsSpecsYgBean) {
            GetGoodsSpecsYgBean getGoodsSpecsBean = (GetGoodsSpecsYgBean) requestSuccessBean;
            // The prices, allprice and goodsSpecId change only on code 1; a failed response may
            // carry no data.
            if (getGoodsSpecsBean.getCode() == 1) {
                // For example, a spec price of "25.00" with num 3 gives 75.0. The popup's price
                // label then shows the spec price, which buy now later reads back.
                allprice = Float.parseFloat(getGoodsSpecsBean.getData().getSpecPrice()) * num;

                commde_price.setText(getGoodsSpecsBean.getData().getSpecPrice());
                goodsoldprice.setText(getGoodsSpecsBean.getData().getMarketPrice());
                goodsSpecId = getGoodsSpecsBean.getData().getId() + "";
            }
        } else if (requestSuccessBean instanceof GetGoodsFreightYgBean) {
            // Kept for the buy-now total and shown in the freight label.
            getGoodsFreightBean = (GetGoodsFreightYgBean) requestSuccessBean;
            yunfei.setText("快递: ￥" + getGoodsFreightBean.getData());

        }
    }

    @Override
    public void fail(String error) {
        // This is the only failure callback, so a failure of any request, not just the goods load,
        // shows the not-found toast and closes the screen.
        Toast.makeText(this, "暂无该商品", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void getAndSetStrToTextView() {
        // Keywords are collected on the calling thread before the worker starts. The worker then
        // converts the HTML (fetching its images over the network) and adds a span to every
        // keyword occurrence. Finally it posts the SpannableString to handler, because the view
        // can only be changed on its own thread.
        final HashSet<String> keyWordsSet = getAllKeyWords();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Spanned spanned = convertH5TextToSpanned();
                SpannableString spannableString = new SpannableString(spanned);
                tempSplitedStr = spannableString.toString();
                for (String keyStr : keyWordsSet) {
                    findKeyAndSetEvent(spannableString, tempSplitedStr, keyStr, 0);
                }
                Message msg = handler.obtainMessage();
                msg.what = FLAG_CONVERT_H5TEXT_OVER;
                msg.obj = spannableString;
                handler.sendMessage(msg);
            }
        }).start();
    }

    private Spanned convertH5TextToSpanned() {

        // Html.fromHtml calls the image getter for each img tag, and runs on the worker thread, so
        // these blocking URL fetches stay off the main thread. No tag handler is passed.
        return Html.fromHtml(H5String, new Html.ImageGetter() {

            // If anything fails here (a bad URL, an undecodable stream giving a null drawable, or
            // a zero intrinsic width in the bounds math), null is returned. The image is then
            // simply left out of the text rather than failing the whole conversion. The stream is
            // closed either way.
            @Override
            public Drawable getDrawable(String source) {
                try (InputStream inputStream = (InputStream) new URL(source).getContent()) {
                    Drawable drawable = Drawable.createFromStream(inputStream, "src");
                    setDrawableBounds(drawable, MODE_BASE_WINDOW_WITH);
                    return drawable;
                } catch (Exception e) {
                    return null;
                }
            }
        }, null);
    }

    //设置drawable大小
    private void setDrawableBounds(Drawable d, int mode) {
        // Only MODE_BASE_WINDOW_WITH is passed by the shown caller. MODE_INTRINSIC keeps the
        // image's natural size, and any other mode leaves the bounds unchanged.
        switch (mode) {
            case MODE_INTRINSIC:
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                break;
            // Scales the image to the full screen width, and its height by the same factor. For
            // example, a 1080-pixel screen and a 500×300 image give 1080*300/500 = 648, so the
            // bounds are 1080×648.
            case MODE_BASE_WINDOW_WITH:
                WindowManager wm = getWindowManager();
                Display defaultDisplay = wm.getDefaultDisplay();
                int screenWidth = defaultDisplay.getWidth();
                int imageWidth = d.getIntrinsicWidth();
                int newImageHeight = screenWidth * d.getIntrinsicHeight() / imageWidth;
                d.setBounds(0, 0, screenWidth, newImageHeight);
                break;
        }
    }

    //为关键字设置点击事件,递归处理后续出现的同一关键字
    private void findKeyAndSetEvent(SpannableString spannableString, String substring, String keyStr, int
            alreadySetLen) {
        // Turns offsets in the shrinking substring back into offsets in the full text. For
        // "abcKEYxxKEY" and key "KEY", the first call spans 3 to 6 and recurses on "xxKEY" with
        // alreadySetLen 5. There the match at 2 becomes 2+5+1 = 8, the end becomes 10, and the
        // span covers 8 to 11.
        int lastKey = 0;
        int currentLen = 0;

        if ((currentLen = substring.indexOf(keyStr)) != -1) {
            lastKey = currentLen + keyStr.length() - 1;
            int keyLenEnd;
            if (alreadySetLen == 0) {
                keyLenEnd = lastKey;
            } else {
                keyLenEnd = currentLen + alreadySetLen + 1 + keyStr.length() - 1;
                currentLen = currentLen + alreadySetLen + 1;
            }
            // Each occurrence gets its own span. It draws red without an underline, and a tap
            // shows a toast with the keyword.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Toast.makeText(CommodityDetailsYgActivity.this, "点我干嘛？关键字：" + keyStr, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.RED);
                    ds.setUnderlineText(false);
                }
            }, currentLen, keyLenEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Recursion ends when the remaining text no longer contains the key. keyStr is never
            // empty (getAllKeyWords skips empty ones), so each call works on a shorter string.
            findKeyAndSetEvent(spannableString, substring.substring(lastKey + 1), keyStr, keyLenEnd);
        }
    }

    /**
     * Keywords are the non-empty text contents of the <font> tags in the description. The HashSet
     * drops repeats, so each distinct keyword is searched once and every occurrence is handled by
     * the recursion.
     */
    private HashSet<String> getAllKeyWords() {
        HashSet<String> keyWordsSet = new HashSet<String>();
        // Runs after the data-original and host rewrites, so it parses the same HTML that gets
        // converted. Jsoup tolerates malformed markup.
        Document document = Jsoup.parse(H5String);
        Elements elements = document.getElementsByTag("font");
        if (null != elements) {
            for (Element e : elements) {
                if (!e.text().isEmpty()) {
                    keyWordsSet.add(e.text());
                }
            }
        }
        return keyWordsSet;
    }

    /**
     * Left empty; this screen handles the goods record in requesta's OneGoodsEntity branch.
     */
    @Override
    public void getCommodityDetails(OneGoodsEntity result) {
    }

}
