/*
 * Shows a list of order entries in a RecyclerView, one item_cui row per SeecuiYgBean.DataBean.
 * showImage swaps in the caller's list and asks RecyclerView to redraw every row. onBindViewHolder
 * then fills the row's images and texts from the entry at that position. A tap on the row opens
 * ShoporderdYgActivity for that entry's order and user.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.SeecuiYgBean;
import com.android.shopbeib.view.mine.myshop.ShoporderdYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SeeCuiYgAdapter extends RecyclerView.Adapter<SeeCuiYgAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start the detail activity, so it has to be a context that
     * can start activities.
     */
    private Context context;
    private OnClick onClick;
    private OnIntentClick onIntentClick;

    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing is drawn before showImage is
     * first called.
     */
    private List<SeecuiYgBean.DataBean> shopList = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list appear only
     * after another notify call; passing null would make getItemCount throw.
     */
    public void showImage(List<SeecuiYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    public SeeCuiYgAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cui, parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both images load the same head image path, appended to a fixed host, so a path like
        // a/b.jpg becomes that host followed by a/b.jpg.
        holder.image.setImageURI("http://www.mall.example/"+shopList.get(position).getHeadsmall());
        holder.image_goods.setImageURI("http://www.mall.example/"+shopList.get(position).getHeadsmall());
        // The nickname fills three text views here: shop_name, name and param.
        holder.shop_name.setText(shopList.get(position).getUser_nickname());
        holder.name.setText(shopList.get(position).getUser_nickname());
        // Order number and add time are shown behind fixed Chinese labels, with the raw bean
        // values appended.
        holder.orderId.setText("订单号:"+shopList.get(position).getOrder_sn());
        holder.param.setText(shopList.get(position).getUser_nickname());
        holder.time.setText("下单时间:"+shopList.get(position).getAdd_time());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ShoporderdYgActivity.class);
                // Concatenating with an empty string sends order_id and uid as String extras, so
                // the receiving activity must read them as strings whatever their type in the
                // bean.
                intent.putExtra("order_id",""+shopList.get(position).getOrder_id());
                intent.putExtra("uid",""+shopList.get(position).getUid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView image;
        public TextView shop_name;
        public SimpleDraweeView image_goods;
        public TextView name;
        public TextView param;
        public TextView orderId;
        public TextView time;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            shop_name = itemView.findViewById(R.id.shop_name);
            image_goods = itemView.findViewById(R.id.image_goods);
            name = itemView.findViewById(R.id.name);
            param = itemView.findViewById(R.id.param);
            orderId = itemView.findViewById(R.id.orderId);
            time = itemView.findViewById(R.id.time);

        }
    }

    public void setdeleteClick(OnClick onClick){
        this.onClick = onClick;
    }

    public void  setaddClick(OnIntentClick onIntentClick){
        this.onIntentClick = onIntentClick;
    }
    public interface OnClick{
        public void item(int position);
    }
    public interface OnIntentClick{
        public void item();
    }
}
