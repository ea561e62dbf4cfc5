/*
 * Lists after-sale records. Each row shows the service type and status on one line, a nested list
 * of the record's goods drawn by SaleListChildAdapter, and a link that opens SaledetailActivity
 * for that record. setShopList swaps in the records and redraws every visible row.
 */
package com.android.shopbeib.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.SaleListYgBean;
import com.android.shopbeib.updata.activity.SaledetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SaleListYgAdapter extends RecyclerView.Adapter<SaleListYgAdapter.ViewHolder> {

    /**
     * Empty until setShopList, so getItemCount returns 0 at first. The setter keeps the caller's
     * list by reference.
     */
    private List<SaleListYgBean.DataBean> shopList = new ArrayList<>();

    private Context context;
    public SaleListYgAdapter(Context context){
        this.context=context;
    }

    public void setShopList(List<SaleListYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shalelist,parent,false);

        return new ViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Joins the two texts with two spaces, so a type text "A" and status text "B" show as "A
        // B".
        holder.type.setText(shopList.get(position).getGoodsServiceTypeText()+"  "+shopList.get(position).getStatusText());
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous record's goods adapter.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SaleListChildAdapter saleListChildAdapter=new SaleListChildAdapter(context);
        holder.recy_data.setLayoutManager(linearLayoutManager);
        holder.recy_data.setAdapter(saleListChildAdapter);
        // Fills the child adapter after it is attached. Its setShopList then redraws the nested
        // list with this record's goods.
        saleListChildAdapter.setShopList(shopList.get(position).getGlists());
        holder.seedetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SaledetailActivity.class);
                // Concatenating with "" makes the id a String extra, so an id of 57 arrives as
                // "57" under "id". The position used is the one captured at this bind.
                intent.putExtra("id",""+shopList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Finds the two text views and the nested list once per inflated item_shalelist row so that
     * binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView type,seedetail;
        public RecyclerView recy_data;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            type=itemView.findViewById(R.id.type);
            seedetail=itemView.findViewById(R.id.seedetail);
            recy_data=itemView.findViewById(R.id.recy_data);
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
