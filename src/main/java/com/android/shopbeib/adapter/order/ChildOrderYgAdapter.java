/*
 * Lists the goods lines of a single order from GetAllOrderYgBean list beans, one item_saledatail
 * row per line, with no click handling. setImageList replaces the whole list and redraws it.
 */
package com.android.shopbeib.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.GetAllOrderYgBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods lines of one order: image, name, "x"+quantity and "￥"+price.
 */
public class ChildOrderYgAdapter extends RecyclerView.Adapter<ChildOrderYgAdapter.ViewHolder> {

    /**
     * Empty at first, so an order view bound before setImageList shows no lines.
     */
    private List<GetAllOrderYgBean.DataBean.ListBean> shopList = new ArrayList<>();
    private Context context;

    public ChildOrderYgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes the order's goods-line beans and keeps the list by reference.
     */
    public void setImageList(List<GetAllOrderYgBean.DataBean.ListBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_saledatail, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(shopList.get(position).getGoodsName());
        holder.image.setImageURI("http://www.mall.example/" + shopList.get(position).getGoodsImg());
        // Quantity and price are shown as, e.g., x2 and ￥19.9, built by concatenating the bean
        // values onto the prefixes.
        holder.num.setText("x" + shopList.get(position).getGoodsNum());
        holder.price.setText("￥" + shopList.get(position).getGoodsPrice());
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Holds the four views found once per row; each bind only sets their text and image.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, price, num;
        public SimpleDraweeView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
            price = itemView.findViewById(R.id.price);
        }
    }
}
