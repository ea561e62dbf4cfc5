/*
 * Lists one group of a shop's goods as cards with image, name, price and paid count, and a tap on
 * a card opens the goods detail screen with the goods id and the shop id. The parent adapter fills
 * it through setShopList, which also sets the one shop id used by every card. setIsdel and
 * setIsedit show or hide the delete and edit icons on all rows and rebind them. Taps on those
 * icons go to the listeners given through setdeleteClick and seteditClick, with the row's
 * position.
 */
package com.android.shopbeib.adapter.home;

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
import com.android.shopbeib.entity.GetShopDetailYgBean;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 店铺商品列表
 *
 */
public class ShopYgAdapter extends RecyclerView.Adapter<ShopYgAdapter.ViewHolder> {

    private Context context;
    private OneditClick oneditClick;
    private OnIntentClick onIntentClick;
    private OnClick ondelClick;
    private boolean isdel=false,isedit=false;
    /**
     * Starts empty, so getItemCount returns 0 before setShopList runs. setShopList replaces it
     * with the caller's list itself rather than a copy, and a null list would make getItemCount
     * throw.
     */
    private List<GetShopDetailYgBean.DataBean.RecommGoodsBean> shopList = new ArrayList<>();
    private String shop_id;

    /**
     * The shop id is stored after the refresh call. Rows are bound on a later layout pass, and the
     * click handler reads the field only when tapped, so cards still get the new id.
     */
    public void setShopList(List<GetShopDetailYgBean.DataBean.RecommGoodsBean> shopList,String shop_id) {
        this.shopList = shopList;
        notifyDataSetChanged();
        this.shop_id=shop_id;
    }

    public ShopYgAdapter(Context context) {
        this.context = context;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Image paths from the goods data are relative and are joined to a fixed host to form the
        // address the drawee view loads.
        holder.image.setImageURI("http://www.mall.example/"+ shopList.get(position).getGoods_images());
        holder.name.setText(shopList.get(position).getGoods_name());
        holder.money.setText("￥"+shopList.get(position).getExpress_price());
        holder.pay.setText(shopList.get(position).getSale_num()+"人付款");
        // Both branches set visibility, so a recycled row never keeps an icon state from an
        // earlier item.
        if(isdel){
            holder.del.setVisibility(View.VISIBLE);
        }else {
            holder.del.setVisibility(View.GONE);
        }
        if(isedit){
            holder.edit.setVisibility(View.VISIBLE);
        }else {
            holder.edit.setVisibility(View.GONE);
        }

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

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shop_id comes from the adapter field, which all cards share, while gid comes
                // from the tapped item.
                Intent intent=new Intent(context, CommodityDetailsYgActivity.class);
                intent.putExtra("gid",shopList.get(position).getGoods_id());
                intent.putExtra("shop_id",shop_id);
                context.startActivity(intent);
            }
        });
    }


    public boolean isIsdel() {
        return isdel;
    }

    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
        notifyDataSetChanged();
    }

    public boolean isIsedit() {
        return isedit;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView name,money,pay;
        public ImageView del,edit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            name=itemView.findViewById(R.id.name);
            money=itemView.findViewById(R.id.money);
            pay=itemView.findViewById(R.id.pay);
            edit=itemView.findViewById(R.id.edit);
            del=itemView.findViewById(R.id.del);
        }
    }
    public void setdeleteClick(final ShopYgAdapter.OnClick listener) {
        this.ondelClick = listener;
    }
    public void seteditClick(final ShopYgAdapter.OneditClick listener) {
        this.oneditClick = listener;
    }
    public void setaddClick(final ShopYgAdapter.OnIntentClick listener) {
        this.onIntentClick = listener;
    }

    public interface OnClick {
        void item(int position);
    }
    public interface OneditClick {
        void item(int position);
    }
    public interface OnIntentClick {
        void item(int position);
    }
}
