/*
 * Draws the goods inside one after-sale list row, showing only a name and an image per item.
 * SaleListYgAdapter creates one of these for each row it binds and feeds it that row's goods list
 * through setShopList.
 */
package com.android.shopbeib.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.SaleListYgBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SaleListChildAdapter extends RecyclerView.Adapter<SaleListChildAdapter.ViewHolder> {

    /**
     * Empty until setShopList, so a row with no goods set draws nothing. The setter keeps the
     * caller's list by reference.
     */
    private List<SaleListYgBean.DataBean.GlistsBean> shopList = new ArrayList<>();

    private Context context;
    public SaleListChildAdapter(Context context){
        this.context=context;
    }

    public void setShopList(List<SaleListYgBean.DataBean.GlistsBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_salelistchild,parent,false);

        return new ViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.goods_name.setText(shopList.get(position).getGoodsName());
        // The image path is appended to a fixed base URL, so "g/1.jpg" loads that base followed by
        // "g/1.jpg".
        holder.image.setImageURI("http://images.example/"+shopList.get(position).getGoodsImg());
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Finds the two views once per inflated item_salelistchild row so that binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView goods_name;
        public SimpleDraweeView image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            goods_name=itemView.findViewById(R.id.goods_name);
        }
    }
    private OnClick onClick;
    public interface OnClick{
        void item(int position, boolean checked);
    }
    public void setdeleteClick(OnClick onClick){
        this.onClick=onClick;
    }

    private OnIntentClick onIntentClick;

    public interface OnIntentClick{
        void item(int position, int num);
    }
    public void setaddClick(OnIntentClick onIntentClick){
        this.onIntentClick=onIntentClick;
    }

    private OnShopClick onshopClick;

    public interface OnShopClick{
        void item(int position);
    }
    public void setaddClick(OnShopClick onshopClick){
        this.onshopClick=onshopClick;
    }
}
