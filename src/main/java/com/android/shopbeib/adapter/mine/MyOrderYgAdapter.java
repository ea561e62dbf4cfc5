/*
 * Shows one row per order in a RecyclerView, and the type string given to the constructor decides
 * which action bar each row shows and which of its buttons get wired. setShopList swaps in the
 * order list and redraws. onBindViewHolder then sets bar visibility and hooks each button either
 * to a host callback with the row position or straight to an activity carrying the row bean. It
 * also fills a nested list of the order's goods. Four callback interfaces carry the position-only
 * actions, and each must be set before its buttons are tapped, because the clicks call them
 * without a null check.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.order.ChildOrderYgAdapter;
import com.android.shopbeib.entity.GetAllOrderYgBean;
import com.android.shopbeib.updata.activity.GoodsfunctionActivity;
import com.android.shopbeib.updata.activity.SaleserviceActivity;
import com.android.shopbeib.utils.SpUtils;
import com.android.shopbeib.view.mine.myshop.ShoporderdYgActivity;
import com.android.shopbeib.view.mine.order.ShowevaluateYgActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderYgAdapter extends RecyclerView.Adapter<MyOrderYgAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setShopList is called. setShopList keeps the
     * caller's list by reference rather than copying it, so later edits to that list reach the
     * screen only on the next notify.
     */
    private List<GetAllOrderYgBean.DataBean> shopList = new ArrayList<>();

    private Context context;
    /**
     * Fixed for the adapter's life, so every row takes the same switch branch. It must be
     * non-null, because switching on a null String throws NullPointerException. A value outside
     * "0" to "6" matches no case and leaves the four bars as the layout declares them.
     */
    private String type;
    public MyOrderYgAdapter(Context context,String type){
        this.context=context;
        this.type=type;
    }

    /**
     * Call on the main thread. notifyDataSetChanged rebinds every visible row, and that also
     * rebuilds each row's nested goods adapter.
     */
    public void setShopList(List<GetAllOrderYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_myorder,parent,false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each branch sets all four bars (tofu, toshou, tofa, toping) explicitly, so what shows
        // never depends on the layout's default visibility.
        switch (type){
            // Types "0" and "6" hide every bar and wire no bar buttons, so those rows respond only
            // to the whole-row tap and the address listener.
            case "0":
                holder.tofu.setVisibility(View.GONE);
                holder.toshou.setVisibility(View.GONE);
                holder.tofa.setVisibility(View.GONE);
                holder.toping.setVisibility(View.GONE);
                break;
            case "1":
                holder.tofu.setVisibility(View.VISIBLE);
                holder.toshou.setVisibility(View.GONE);
                holder.tofa.setVisibility(View.GONE);
                holder.toping.setVisibility(View.GONE);
                // xiu here and cui under type "2" both report to the setdeleteClick callback.
                // topay here and ju under type "3" both report to the OnIntentClick callback.
                holder.xiu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClick.item(position);
                    }
                });
                holder.topay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onIntentClick.item(position);
                    }
                });

                break;
            case "2":
                holder.tofu.setVisibility(View.GONE);
                holder.toshou.setVisibility(View.GONE);
                holder.tofa.setVisibility(View.VISIBLE);
                holder.toping.setVisibility(View.GONE);
                // cui reports the position to the setdeleteClick callback. buys below reports to
                // the OnShopClick callback, the same one sure uses under type "3".
                holder.cui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClick.item(position);
                    }
                });
                holder.tousu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GoodsfunctionActivity.class);
                        // The row bean goes as a Serializable extra. The position is the one
                        // captured at bind, so it goes stale if the list changes without a rebind.
                        intent.putExtra("bean",shopList.get(position));
                        context.startActivity(intent);
                    }
                });
                holder.buys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onshopClick.item(position);
                    }
                });

                break;
            // Type "3" opens GoodsfunctionActivity from cha with the row bean. sure and ju only
            // report the position, to the OnShopClick and OnIntentClick callbacks respectively.
            case "3":
                holder.tofu.setVisibility(View.GONE);
                holder.toshou.setVisibility(View.VISIBLE);
                holder.tofa.setVisibility(View.GONE);
                holder.toping.setVisibility(View.GONE);
                holder.cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GoodsfunctionActivity.class);
                        intent.putExtra("bean",shopList.get(position));
                        context.startActivity(intent);
                    }
                });
                holder.sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onshopClick.item(position);
                    }
                });
                holder.ju.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onIntentClick.item(position);
                    }
                });

                break;
            // Type "4" wires three buttons straight to activities, each getting the row bean under
            // "bean": liu opens SaleserviceActivity, ts opens GoodsfunctionActivity and ping opens
            // ShowevaluateYgActivity.
            case "4":
                holder.tofu.setVisibility(View.GONE);
                holder.toshou.setVisibility(View.GONE);
                holder.tofa.setVisibility(View.GONE);
                holder.toping.setVisibility(View.VISIBLE);
                holder.liu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SaleserviceActivity.class);
                        intent.putExtra("bean",shopList.get(position));
                        context.startActivity(intent);
                    }
                });
                holder.ts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GoodsfunctionActivity.class);
                        intent.putExtra("bean",shopList.get(position));
                        context.startActivity(intent);
                    }
                });
                holder.ping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShowevaluateYgActivity.class);
                        intent.putExtra("bean",shopList.get(position));
                        context.startActivity(intent);
                    }
                });
                break;
            // Same visibility and wiring as type "4".
            case "5":
                holder.tofu.setVisibility(View.GONE);
                holder.toshou.setVisibility(View.GONE);
                holder.tofa.setVisibility(View.GONE);
                holder.toping.setVisibility(View.VISIBLE);
                holder.liu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SaleserviceActivity.class);
                        intent.putExtra("bean",shopList.get(position));
                        context.startActivity(intent);
                    }
                });
                holder.ts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GoodsfunctionActivity.class);
                        intent.putExtra("bean",shopList.get(position));
                        context.startActivity(intent);
                    }
                });
                holder.ping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShowevaluateYgActivity.class);
                        intent.putExtra("bean",shopList.get(position));
                        context.startActivity(intent);
                    }
                });
                break;
            case "6":
                holder.tofu.setVisibility(View.GONE);
                holder.toshou.setVisibility(View.GONE);
                holder.tofa.setVisibility(View.GONE);
                holder.toping.setVisibility(View.GONE);
                break;
        }
        // 修改地址 while the order is not shipped (to pay, to ship); the host picks the new address.
        holder.addr.setVisibility(type.equals("1") || type.equals("2") ? View.VISIBLE : View.GONE);
        // This listener is set for every type, even where addr is hidden, so in practice it fires
        // only for types "1" and "2". The host receives the tapped view along with the position.
        holder.addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onshowClick.item(position, view);
            }
        });
        // nameshop is a CheckBox, so setText sets its label text.
        holder.nameshop.setText(shopList.get(position).getShopName());
        // A fresh layout manager and ChildOrderYgAdapter are built on every bind, so a recycled
        // row never keeps the previous order's goods adapter. The cost is new objects each time
        // the row is rebound.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ChildOrderYgAdapter childOrderAdapter=new ChildOrderYgAdapter(context);
        holder.recy.setLayoutManager(linearLayoutManager);
        holder.recy.setAdapter(childOrderAdapter);
        // Hands the order's goods list to the child adapter once it is attached. Its setImageList
        // then decides what the nested list draws.
        childOrderAdapter.setImageList(shopList.get(position).getList());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShoporderdYgActivity.class);
                // Concatenating with "" turns the order id into a String extra, so an id of 1024
                // arrives as "1024" and must be read with getStringExtra.
                intent.putExtra("order_id",""+shopList.get(position).getOrderId());
                // Passes whatever SpUtils.getString returns for the key "uid" as a second String
                // extra.
                intent.putExtra("uid", SpUtils.getString(context,"uid"));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows whichever list setShopList last stored. A null passed there would make this
        // throw.
        return shopList.size();
    }

    /**
     * Looks up every view once per inflated row so that binds reuse them. Each id must exist in
     * item_myorder, or its field stays null and the bind call that touches it throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout shops;
        public CheckBox check,nameshop;
        public RecyclerView recy;
        RelativeLayout toshou,tofa,tofu,toping;
        TextView cha,sure,ju,cui,buys,tousu,xiu,topay,liu,ping,ts,addr;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shops=itemView.findViewById(R.id.shops);
            check=itemView.findViewById(R.id.check);
            toshou=itemView.findViewById(R.id.toshou);
            cha=itemView.findViewById(R.id.cha);
            sure=itemView.findViewById(R.id.sure);
            ju=itemView.findViewById(R.id.ju);
            tofa=itemView.findViewById(R.id.tofa);
            cui=itemView.findViewById(R.id.cui);
            tousu=itemView.findViewById(R.id.tousu);
            buys=itemView.findViewById(R.id.buys);
            tofu=itemView.findViewById(R.id.tofu);
            xiu=itemView.findViewById(R.id.xiu);
            topay=itemView.findViewById(R.id.topay);
            toping=itemView.findViewById(R.id.toping);
            liu=itemView.findViewById(R.id.liu);
            ping=itemView.findViewById(R.id.ping);
            nameshop=itemView.findViewById(R.id.nameshop);
            recy=itemView.findViewById(R.id.recy);
            ts=itemView.findViewById(R.id.ts);
            addr=itemView.findViewById(R.id.addr);
        }
    }
    /**
     * Set through setdeleteClick. It receives positions from xiu (type "1") and cui (type "2").
     */
    private OnClick onClick;
    public interface OnClick{
        void item(int position);
    }
    public void setdeleteClick(OnClick onClick){
        this.onClick=onClick;
    }

    /**
     * Set through the setaddClick overload taking OnIntentClick. It receives positions from topay
     * (type "1") and ju (type "3").
     */
    private OnIntentClick onIntentClick;

    public interface OnIntentClick{
        void item(int position);
    }
    /**
     * The three setaddClick overloads differ only by argument type. A one-parameter lambda fits
     * both OnIntentClick and OnShopClick, so such a call is ambiguous and needs a cast or a typed
     * instance. A two-parameter lambda can only be OnShowClick.
     */
    public void setaddClick(OnIntentClick onIntentClick){
        this.onIntentClick=onIntentClick;
    }

    /**
     * Receives positions from buys (type "2") and sure (type "3").
     */
    private OnShopClick onshopClick;

    public interface OnShopClick{
        void item(int position);
    }
    public void setaddClick(OnShopClick onshopClick){
        this.onshopClick=onshopClick;
    }

    /**
     * Receives the position and the tapped view from addr.
     */
    private OnShowClick onshowClick;

    public interface OnShowClick{
        void item(int position,View v);
    }
    public void setaddClick(OnShowClick onshowClick){
        this.onshowClick=onshowClick;
    }

}
