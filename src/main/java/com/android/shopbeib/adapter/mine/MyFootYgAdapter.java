/*
 * Shows viewed goods as item_shop rows with image, name, price and added time, and supports a
 * delete mode. setShopList and setIsdel both rebind every row: the first swaps the shared data
 * list, and the second toggles whether each row's delete icon is shown. Tapping a row opens
 * CommodityDetailsYgActivity with the goods and shop ids. The edit and delete icons report the row
 * position to the listeners registered through seteditClick and setdeleteClick.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.FootYgBean;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyFootYgAdapter extends RecyclerView.Adapter<MyFootYgAdapter.ViewHolder> {
    /**
     * May be set to null through setShopList. getItemCount then reports 0 rows, so nothing is
     * bound.
     */
    private List<FootYgBean.DataBean> shopList = new ArrayList<>();
    private Context context;

    private OneditClick oneditClick;
    private OnIntentClick onIntentClick;
    private OnClick ondelClick;
    /**
     * Delete-mode flag. It starts false, so delete icons stay hidden until setIsdel(true).
     */
    private boolean isdel = false;
    public void setShopList(List<FootYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }
    public MyFootYgAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The entry's image path is appended to a fixed base address and loaded by the Fresco
        // view.
        holder.image.setImageURI("http://www.mall.example/"+ shopList.get(position).getGoods_images());
        holder.name.setText(shopList.get(position).getGoods_name());
        // The price value is appended after the yuan sign as-is, with no number formatting.
        holder.money.setText("￥" + shopList.get(position).getPrice());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A ParseException is only logged, so a malformed add_time never stops the row from
        // binding.
        try {
            sdf.parse(shopList.get(position).getAdd_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommodityDetailsYgActivity.class);
                // Both ids travel as extras named gid and shop_id, with types taken from their
                // getters.
                intent.putExtra("gid",shopList.get(position).getGoods_id());
                intent.putExtra("shop_id",shopList.get(position).getShop_id());
                context.startActivity(intent);
            }
        });
        // The raw add_time string is shown unchanged in the pay view.
        holder.pay.setText(shopList.get(position).getAdd_time());
        // Both branches set visibility because recycled rows would otherwise keep the previous
        // mode's state.
        if (isdel){
            holder.del.setVisibility(View.VISIBLE);
        }else{
            holder.del.setVisibility(View.GONE);
        }
        // The edit and delete callbacks are invoked without a null check, so seteditClick and
        // setdeleteClick must be set before those icons can be tapped. The delete icon can only be
        // tapped while isdel shows it.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneditClick.item(position);
            }
        });
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ondelClick.item(position);
            }
        });
    }

    public boolean isIsdel() {
        return isdel;
    }

    /**
     * Calls notifyDataSetChanged so every bound row picks up the new mode at once.
     */
    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setShopList.
        if (shopList == null) {
            return 0;
        }
        return shopList.size();
    }


    /**
     * Finds the image, text and icon views once per row so binding only assigns values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView money, name, pay;
        public SimpleDraweeView image;
        public ImageView edit,del;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            money = view.findViewById(R.id.money);
            pay = view.findViewById(R.id.pay);
            edit = view.findViewById(R.id.edit);
            del = view.findViewById(R.id.del);
        }
    }

    public void setdeleteClick( OnClick ondelClick){
        this.ondelClick = ondelClick;
    }
    public void seteditClick( OneditClick oneditClick){
        this.oneditClick = oneditClick;
    }
    public void setaddClick( OnIntentClick onIntentClick){
        this.onIntentClick = onIntentClick;
    }

    /**
     * Each of these callbacks receives only the adapter position of the tapped row.
     */
    public interface OneditClick{
        public void item(int position);
    }
    public interface OnIntentClick{
        public void item(int position);
    }
    public interface OnClick{
        public void item(int position);

    }
}
