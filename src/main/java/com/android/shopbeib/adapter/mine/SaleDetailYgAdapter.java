/*
 * Lists the goods of one after-sale detail. setShopList swaps in the goods list and redraws, and
 * onBindViewHolder fills each row's name, image, count and price from the bean at that position.
 * Rows set no click handling.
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
import com.android.shopbeib.entity.SaleDetailYgBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailYgAdapter extends RecyclerView.Adapter<SaleDetailYgAdapter.ViewHolder> {

    /**
     * Empty until setShopList, so the list shows no rows at first. The setter keeps the caller's
     * list by reference.
     */
    private List<SaleDetailYgBean.DataBean.DetailBean.GlistsBean> shopList = new ArrayList<>();

    private Context context;
    public SaleDetailYgAdapter(Context context){
        this.context=context;
    }

    public void setShopList(List<SaleDetailYgBean.DataBean.DetailBean.GlistsBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_saledatail,parent,false);

        return new ViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(shopList.get(position).getGoodsName());
        // The image path is appended to a fixed base URL, so a path "g/1.jpg" loads that base
        // followed by "g/1.jpg". SimpleDraweeView parses the joined string as a Uri.
        holder.image.setImageURI("http://images.example/"+shopList.get(position).getGoodsImg());
        // A count of 3 shows as "x3". If the price getter returns 12.5, the text is "￥12.5". Both
        // are plain string concatenation, so a null getter result prints as "null".
        holder.num.setText("x"+shopList.get(position).getGoodsNum());
        holder.price.setText("￥"+shopList.get(position).getGoodsPrice());
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Finds the four views once per inflated item_saledatail row so that binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView name,price,num;
        public SimpleDraweeView image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            name=itemView.findViewById(R.id.name);
            num=itemView.findViewById(R.id.num);
            price=itemView.findViewById(R.id.price);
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
