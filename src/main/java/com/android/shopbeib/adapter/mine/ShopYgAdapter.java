/*
 * Fills item_shop grid cells from GetMyShopinfoYgBean goods beans with image, name, price and a
 * paid count, and forwards a tap to the host as the cell's position. setShopList swaps the list
 * wholesale and redraws every cell, so a bound position refers to the list in force at the last
 * bind.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.GetMyShopinfoYgBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表 (grid): image, name, price and sales; a tap is reported to the host with the row position.
 */
public class ShopYgAdapter extends RecyclerView.Adapter<ShopYgAdapter.ViewHolder> {

    private Context context;
    private OnIntentClick onIntentClick;
    /**
     * Empty until setShopList. The host's list is kept by reference, so changes the host makes to
     * it show only after setShopList is called again or the adapter is notified.
     */
    private List<GetMyShopinfoYgBean.DataBean> shopList = new ArrayList<>();

    public ShopYgAdapter(Context context) {
        this.context = context;
    }

    public void setShopList(List<GetMyShopinfoYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.image.setImageURI("http://www.mall.example/" + shopList.get(position).getGoods_images());
        holder.name.setText(shopList.get(position).getGoods_name());
        holder.money.setText("￥" + shopList.get(position).getPrice());
        // The sales count is followed by 人付款, e.g. a sale_num of 8 shows 8人付款; the price gets a
        // yuan-sign prefix.
        holder.pay.setText(shopList.get(position).getSale_num() + "人付款");
        // The bind-time position is already the data index inside an XRecyclerView.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setaddClick must have been called before the first tap, because the listener is
                // called directly.
                onIntentClick.item(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView name, money, pay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            money = itemView.findViewById(R.id.money);
            pay = itemView.findViewById(R.id.pay);
        }
    }

    public void setaddClick(final ShopYgAdapter.OnIntentClick listener) {
        this.onIntentClick = listener;
    }

    public interface OnIntentClick {
        void item(int position);
    }
}
