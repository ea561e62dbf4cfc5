/*
 * Lists the log entries of an after-sale record. setShopList swaps in the entries and redraws.
 * Each row shows the nickname, avatar, log content and log time of its entry. It reads the same
 * SaleDetailYgBean type as the detail goods adapter, but takes its log list instead of its goods.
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

public class SaleHistoryYgAdapter extends RecyclerView.Adapter<SaleHistoryYgAdapter.ViewHolder> {

    /**
     * Empty until setShopList, so no rows show at first. The setter keeps the caller's list by
     * reference.
     */
    private List<SaleDetailYgBean.DataBean.LogBean> shopList = new ArrayList<>();

    private Context context;
    public SaleHistoryYgAdapter(Context context){
        this.context=context;
    }

    public void setShopList(List<SaleDetailYgBean.DataBean.LogBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_salehistory,parent,false);

        return new ViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(shopList.get(position).getNickname());
        // The avatar path is appended to the same fixed base URL the goods images use.
        holder.image.setImageURI("http://images.example/"+shopList.get(position).getAvatar());
        // The log content goes into the view named price. That name comes from the
        // item_salehistory id, not from any price value.
        holder.price.setText(shopList.get(position).getLogContent());
        // The log time is shown exactly as the getter returns it, with no formatting here.
        holder.time.setText(shopList.get(position).getLogTime());
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Finds the four views once per inflated item_salehistory row so that binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView name,price,time;
        public SimpleDraweeView image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            name=itemView.findViewById(R.id.name);
            price=itemView.findViewById(R.id.price);
            time=itemView.findViewById(R.id.time);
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
