/*
 * Lists bill entries, each showing the goods image and name, the amount with a leading plus sign,
 * the payment status and the creation time. setShopList swaps in the list and rebinds every row. A
 * tap on an entry opens the order detail screen for that order and user.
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
import com.android.shopbeib.entity.ShopOrderYgBean;
import com.android.shopbeib.view.mine.myshop.ShoporderdYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 账单列表
 *
 */
public class BillYgAdapter extends RecyclerView.Adapter<BillYgAdapter.ViewHolder> {

    private Context context;
    private OneditClick oneditClick;
    private OnIntentClick onIntentClick;
    private OnClick ondelClick;
    /**
     * Starts empty, so getItemCount returns 0 before setShopList runs. setShopList keeps the
     * caller's list itself, so that list must not be null.
     */
    private List<ShopOrderYgBean.DataBean> shopList = new ArrayList<>();

    public void setShopList(List<ShopOrderYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    public BillYgAdapter(Context context) {
        this.context = context;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image path is relative and is joined to a fixed host to form the address the drawee
        // view loads.
        holder.image.setImageURI("http://www.mall.example/"+ shopList.get(position).getGoods_img());
        holder.name.setText(shopList.get(position).getGoods_name());
        // The amount gets a plus sign and no currency sign, unlike the other lists here, which put
        // ￥ before the amount.
        holder.bill.setText("+"+shopList.get(position).getPrice());
        holder.param.setText(shopList.get(position).getPay_status_name());
        holder.time.setText(shopList.get(position).getCreate_time());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are turned into text by appending an empty string, so the detail screen
                // reads them as String extras whatever their type in the bean.
                Intent intent=new Intent(context, ShoporderdYgActivity.class);
                intent.putExtra("order_id",shopList.get(position).getOrder_id()+"");
                intent.putExtra("uid",shopList.get(position).getUid()+"");
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Holds the image, name, amount, status and time views of one bill row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView name,bill,param,time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            name=itemView.findViewById(R.id.name);
            bill=itemView.findViewById(R.id.bill);
            param=itemView.findViewById(R.id.param);
            time=itemView.findViewById(R.id.time);
        }
    }
    public void setdeleteClick(final BillYgAdapter.OnClick listener) {
        this.ondelClick = listener;
    }
    public void seteditClick(final BillYgAdapter.OneditClick listener) {
        this.oneditClick = listener;
    }
    public void setaddClick(final BillYgAdapter.OnIntentClick listener) {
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
