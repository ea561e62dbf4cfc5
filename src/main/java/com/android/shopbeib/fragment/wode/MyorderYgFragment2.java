/*
 * Shows a paged, pull-to-refresh list of the user's orders for one tab, chosen by the type string
 * given to the constructor, and lets the user act on single orders. search sends one request per
 * page through the presenter, and every server reply comes back into requesta, which acts on the
 * reply class: order pages rebuild or grow the list, YgBean results show a message and reload page
 * 1, and FunctionYgBean reason lists open a bottom popup. The row index of the last tapped order
 * is kept in position, so the popup confirm and the address-pick result in onActivityResult know
 * which order to send. A successful WeChat pay response also reloads page 1.
 */
package com.android.shopbeib.fragment.wode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.FunctionYgAdapter;
import com.android.shopbeib.adapter.mine.MyOrderYgAdapter;
import com.android.shopbeib.base.BaseYgFragment;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.FunctionYgBean;
import com.android.shopbeib.entity.GetAllOrderYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.updata.activity.TopaydetailActivity;
import com.android.shopbeib.utils.SpUtils;
import com.android.shopbeib.view.mine.AddressYgActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */
@SuppressLint("ValidFragment")
public class MyorderYgFragment2 extends BaseYgFragment implements LoginYgContract.IView, IWXAPIEventHandler {

    /**
     * Bound by ButterKnife in onCreateView; it is null again after onDestroyView unbinds, until
     * the next bind.
     */
    @BindView(R.id.recy)
    XRecyclerView recy;
    Unbinder unbinder;
    /**
     * Empty-state view, shown in place of the list when no orders are held.
     */
    @BindView(R.id.linearimage)
    LinearLayout image;

    /**
     * Kept across onCreateView calls so the layout is inflated once and reused.
     */
    private View rootView;
    private PressenterYgImpl pressenter;
    private MyOrderYgAdapter myOrderAdapter;
    private GetAllOrderYgBean myorder;
    /**
     * Next page number to request: set to 1 on refresh and after a successful action, and raised
     * by one after each page that loads with code 1.
     */
    private int offset;
    private String uid;
    //标识我的订单各个页面
    private String type;
    /**
     * Address id from the pick result as text; "0" means no id came back, because getIntExtra
     * defaults to 0.
     */
    private String address_id = "";
    /**
     * Orders held across pages. Page 1 replaces it, later pages append to it, and adapter row
     * positions index into it.
     */
    private List<GetAllOrderYgBean.DataBean> allorder;
    private PopupWindow popWindow;
    /**
     * Row index of the order last acted on, read later by the popup confirm and by
     * onActivityResult.
     */
    private int position;
    /**
     * Reason list last received; the popup's adapter writes the check states back into it.
     */
    private FunctionYgBean functionBean;
    private FunctionYgAdapter functionAdapter;
    private PopupWindow mPopWindow;
    /**
     * Value of the last checked reason in the popup confirm; empty means no reason was checked.
     */
    private String typeid = "";
    private static final int MY_PERMISSIONS_CALL_PHONE = 1;
    /**
     * types must not be null, since switching on a null String throws; only "0" to "6" make search
     * send a request.
     */
    public MyorderYgFragment2(String types) {
        this.type = types;

    }

    @Override
    protected void initView() {

        // uid comes from shared preferences and is sent with every order request.
        uid = SpUtils.getString(getActivity(), "uid");
        pressenter = new PressenterYgImpl();
        // Attaching this view lets the presenter deliver replies to requesta and errors to fail.
        pressenter.attachView(this);
    }

    @Override
    protected void initData() {
        offset = 1;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setLoadingMoreEnabled(true);
        recy.setPullRefreshEnabled(true);
        recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes requesta build a new adapter and replace the held list instead of
                // appending.
                offset = 1;
                search();
            }

            @Override
            public void onLoadMore() {
                // offset was already raised after the last loaded page, so this asks for the next
                // one.
                search();
            }
        });
        search();
    }

    /**
     * Sends uid, page and token to the endpoint for this tab, and each reply is parsed as
     * GetAllOrderYgBean. Example: type "1" with offset 2 posts to all_orders_to_pay with page=2.
     */
    private void search() {
        Map<String, String> stringstringMap = new HashMap<>();
        stringstringMap.put("uid", uid);
        stringstringMap.put("page", offset + "");
        stringstringMap.put("token", Constant.TOKEN);
        switch (type) {
            case "0":
                //所有订单
                pressenter.sendMessage(getActivity(), "/appapi/order/all_orders", stringstringMap, GetAllOrderYgBean.class);
                break;
            case "1":
                //待付款
                pressenter.sendMessage(getActivity(), "/appapi/order/all_orders_to_pay", stringstringMap, GetAllOrderYgBean.class);
                break;
            case "2":
                //待发货
                pressenter.sendMessage(getActivity(), "/appapi/order/all_orders_to_deliver", stringstringMap, GetAllOrderYgBean.class);
                break;
            case "3":
                //待收货
                pressenter.sendMessage(getActivity(), "/appapi/order/all_orders_deliver", stringstringMap, GetAllOrderYgBean.class);
                break;
            case "4":
                //待评价
                pressenter.sendMessage(getActivity(), "/appapi/order/all_orders_to_evaluate", stringstringMap, GetAllOrderYgBean.class);
                break;
            case "5":
                //已完成
                pressenter.sendMessage(getActivity(), "/appapi/order/all_orders_finish", stringstringMap, GetAllOrderYgBean.class);
                break;
            case "6":
                //已取消
                pressenter.sendMessage(getActivity(), "/appapi/order/cancel_orders_list", stringstringMap, GetAllOrderYgBean.class);
                break;
        }

    }

    @Override
    public void requesta(Object data) {
        // Order page reply.
        if (data instanceof GetAllOrderYgBean) {
            myorder = (GetAllOrderYgBean) data;
            // Only code 1 changes the list; any other code still reaches the empty check and the
            // spinner stops below.
            if (myorder.getCode() == 1) {
                recy.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                // First page: a new adapter with new listeners replaces the old one, and the list
                // becomes this page's data.
                if (offset == 1) {
                    myOrderAdapter = new MyOrderYgAdapter(getActivity(),type);
                    allorder = myorder.getData();
                    // The row's 修改地址 picks another address; the result comes back as request 200.
                    myOrderAdapter.setaddClick(new MyOrderYgAdapter.OnShowClick() {
                        @Override
                        public void item(int pos, View v) {
                            position = pos;
                            startActivityForResult(new Intent(getActivity(), AddressYgActivity.class).putExtra("pick", true), 200);
                        }
                    });
                    // Row actions depend on the tab. "1": cancel fetches reasons, the other button
                    // opens payment detail. "2": one button posts add_send_order at once, the
                    // other fetches cancel reasons. "3": one posts order_over, the other fetches
                    // reject reasons. Other tabs get only the address-pick listener.
                    switch (type){
                        case "1":
                            //待付款
                            myOrderAdapter.setdeleteClick(new MyOrderYgAdapter.OnClick() {
                                @Override
                                public void item(int pos) {
                                    // Stored so the popup's confirm cancels this row's order.
                                    position = pos;
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("token", Constant.TOKEN);
                                    // The FunctionYgBean reply makes requesta open the reason
                                    // popup.
                                    pressenter.sendMessage(getActivity(), "/appapi/order/cancel_orders_reason", stringStringMap, FunctionYgBean.class);

                                }
                            });
                            myOrderAdapter.setaddClick(new MyOrderYgAdapter.OnIntentClick() {
                                @Override
                                public void item(int pos) {
                                    Intent intent=new Intent(getActivity(),TopaydetailActivity.class);
                                    // The order is cast to Serializable to pass it whole in the
                                    // intent; the cast throws ClassCastException if DataBean does
                                    // not implement Serializable.
                                    intent.putExtra("orderbean",(Serializable) allorder.get(pos));
                                    getActivity().startActivity(intent);
                                }
                            });

                            break;
                        case "2":
                            //待制作

                            myOrderAdapter.setdeleteClick(new MyOrderYgAdapter.OnClick() {
                                @Override
                                public void item(int pos) {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("token", Constant.TOKEN);
                                    // pos is used as an index into allorder here, so it must be
                                    // a position in the list shown.
                                    stringStringMap.put("order_id",allorder.get(pos).getOrderId()+"");
                                    stringStringMap.put("uid",uid+"");
                                    // The YgBean reply shows its message and, on code 1, reloads
                                    // from page 1.
                                    pressenter.sendMessage(getActivity(), "/appapi/order/add_send_order", stringStringMap, YgBean.class);

                                }
                            });
                            myOrderAdapter.setaddClick(new MyOrderYgAdapter.OnShopClick() {
                                @Override
                                public void item(int pos) {
                                    position = pos;
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("token", Constant.TOKEN);
                                    pressenter.sendMessage(getActivity(), "/appapi/order/cancel_orders_reason", stringStringMap, FunctionYgBean.class);
                                }
                            });


                            break;
                        case "3":
                            //待服务
                            myOrderAdapter.setaddClick(new MyOrderYgAdapter.OnShopClick() {
                                @Override
                                public void item(int pos) {
                                    //已完成
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("token", Constant.TOKEN);
                                    stringStringMap.put("uid", uid);
                                    stringStringMap.put("order_id", allorder.get(pos).getOrderId() + "");
                                    // Same reply handling as above: a message, then a reload from
                                    // page 1 on success.
                                    pressenter.sendMessage(getActivity(), "/appapi/order/order_over", stringStringMap, YgBean.class);
                                }
                            });
                            myOrderAdapter.setaddClick(new MyOrderYgAdapter.OnIntentClick() {
                                @Override
                                public void item(int pos) {
                                    position = pos;
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("token", Constant.TOKEN);
                                    // The reasons reply opens the popup, whose confirm under type
                                    // "3" posts to the reject endpoint.
                                    pressenter.sendMessage(getActivity(), "/appapi/order/rejectReason", stringStringMap, FunctionYgBean.class);
                                }
                            });
                            break;
                    }
                    // The adapter is set only for page 1; later pages reuse it.
                    recy.setAdapter(myOrderAdapter);


                } else {
                    // Appending relies on allorder having been set by an earlier page 1.
                    allorder.addAll(myorder.getData());
                }
                // Example: after page 1 loads, offset becomes 2, so the next load-more asks for
                // page 2.
                offset++;
                // The adapter always gets the same list object that allorder holds.
                myOrderAdapter.setShopList(allorder);
            }
            // Runs even when code is not 1, so a failed first load with no held orders shows the
            // empty view.
            if (allorder == null || allorder.size() == 0) {
                recy.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
            }
            // Both spinners stop whatever the outcome, so neither stays stuck.
            recy.loadMoreComplete();
            recy.refreshComplete();
        } else if (data instanceof YgBean) {
            YgBean ygBean = (YgBean) data;
            Toast.makeText(getActivity(), ygBean.getMessage(), Toast.LENGTH_SHORT).show();
            // Only a successful action reloads from page 1, so the order's new state shows.
            if (ygBean.getCode() == 1) {
                offset = 1;
                search();
            }

        } else if (data instanceof FunctionYgBean) {
            functionBean = (FunctionYgBean) data;
            // The reasons are kept in functionBean before showing, because the popup reads and
            // updates that field.
            showPopwindow();
        }
    }


    /**
     * Builds a bottom popup listing functionBean's reasons. Confirm sends the checked reason for
     * the order at position, using the cancel or reject endpoint chosen by type, then closes.
     */
    private void showPopwindow() {
        View customView = View.inflate(getActivity(), R.layout.popup_questiontype, null);


        Button sure = customView.findViewById(R.id.sure);
        RecyclerView recy = customView.findViewById(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        functionAdapter = new FunctionYgAdapter(getActivity());
        functionAdapter.setaddClick(new FunctionYgAdapter.OnShopClick() {
            @Override
            public void item(List<FunctionYgBean.DataBean> reasons) {
                // The adapter hands back the list with updated check states; storing it lets
                // confirm read the choices.
                functionBean.setData(reasons);
                functionAdapter.setShopList(functionBean.getData());
            }
        });
        recy.setAdapter(functionAdapter);
        recy.setLayoutManager(linearLayoutManager);
        functionAdapter.setShopList(functionBean.getData());
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on each tap, so a choice from an earlier confirm does not count.
                typeid = "";
                switch (type) {
                    case "1":
                        //取消订单
                        for (int i = 0; i < functionBean.getData().size(); i++) {
                            if (functionBean.getData().get(i).isChecked()) {
                                typeid = functionBean.getData().get(i).getDataVal() + "";
                                //请求数据
                                Map<String, String> stringStringMap = new HashMap<>();
                                stringStringMap.put("token", Constant.TOKEN);
                                stringStringMap.put("order_id", allorder.get(position).getOrderId() + "");
                                stringStringMap.put("reason", functionBean.getData().get(i).getDataVal() + "");
                                stringStringMap.put("uid", uid);
                                pressenter.sendMessage(getActivity(), "/appapi/order/cancel_orders", stringStringMap, YgBean.class);

                            }
                        }
                        // No reason checked: a prompt shows and the return skips dismiss, so the
                        // popup stays open for a choice.
                        if (typeid.equals("")) {
                            Toast.makeText(getActivity(), "请选择取消订单的原因", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        break;

                    case "2":
                        //取消订单
                        for (int i = 0; i < functionBean.getData().size(); i++) {
                            if (functionBean.getData().get(i).isChecked()) {
                                typeid = functionBean.getData().get(i).getDataVal() + "";
                                //请求数据
                                Map<String, String> stringStringMap = new HashMap<>();
                                stringStringMap.put("token", Constant.TOKEN);
                                stringStringMap.put("order_id", allorder.get(position).getOrderId() + "");
                                stringStringMap.put("reason", functionBean.getData().get(i).getDataVal() + "");
                                stringStringMap.put("uid", uid);
                                pressenter.sendMessage(getActivity(), "/appapi/order/cancel_orders", stringStringMap, YgBean.class);

                            }
                        }
                        if (typeid.equals("")) {
                            Toast.makeText(getActivity(), "请选择取消订单的原因", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    case "3":
                        //拒收
                        for (int i = 0; i < functionBean.getData().size(); i++) {
                            if (functionBean.getData().get(i).isChecked()) {
                                typeid = functionBean.getData().get(i).getDataVal() + "";
                                //请求数据
                                Map<String, String> stringStringMap = new HashMap<>();
                                stringStringMap.put("token", Constant.TOKEN);
                                stringStringMap.put("order_id", allorder.get(position).getOrderId() + "");
                                stringStringMap.put("reason", functionBean.getData().get(i).getDataVal() + "");
                                stringStringMap.put("uid", uid);
                                pressenter.sendMessage(getActivity(), "/appapi/order/reject", stringStringMap, YgBean.class);

                            }
                        }
                        if (typeid.equals("")) {
                            Toast.makeText(getActivity(), "请选择拒收的原因", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        break;

                }

                // Reached after a reason was sent, or at once for types with no case here.
                popWindow.dismiss();
            }
        });
        //创建并显示popWindow
        popWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        // Having a background drawable together with outside-touchable lets a tap outside close
        // the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        // Restores full window alpha however the popup is closed.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Dims the host window to half while the popup is open.
        setBackgroundAlpha(0.5f);
        popWindow.showAtLocation(customView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Sets the alpha of the whole activity window, so it needs the fragment to be attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only the first time; later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_myorder, container, false);
        }
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, rootView);


        // Runs on each onCreateView, so a new presenter is made and attached each time.
        initView();
        return rootView;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_myorder;
    }

    @Override
    public void fail(String error) {
        // offset stays unchanged, so the next refresh or load-more asks for the same page again.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        recy.loadMoreComplete();
        recy.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑butterknife
        unbinder.unbind();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the address-pick request; only an OK result is handled.
        if (requestCode==200&&resultCode==Activity.RESULT_OK){
            // Example: id 15 gives "15" and is sent; a missing extra gives "0" and nothing is
            // sent.
            address_id=""+data.getIntExtra("address_id",0);
            if (!address_id.equals("0")){
                String name=data.getStringExtra("name");
                String phone=data.getStringExtra("phone");
                String address=data.getStringExtra("address");
                Map<String,String> map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("uid",uid);
                // position was set when the row's address button was tapped, so this targets that
                // order.
                map.put("shop_id",allorder.get(position).getShopId()+"");
                map.put("order_id",allorder.get(position).getOrderId()+"");
                map.put("address_id",address_id);
                // The YgBean reply shows a message and reloads page 1 on success.
                pressenter.sendMessage(getActivity(), "/appapi/order/order_address_modify",map, YgBean.class);
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    //微信支付回调结果处理
    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled. Success reloads page 1; error and cancel show their
        // code; other codes do nothing.
        if(baseResp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    offset = 1;
                    search();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(getActivity(), "支付错误" + baseResp.errCode, Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(getActivity(), "用户取消" + baseResp.errCode, Toast.LENGTH_SHORT).show();
                    break;
            }
        }


    }
}
