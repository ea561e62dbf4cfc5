/*
 * Lists goods entries with image, name, price and the first accreditation name. A tap on the row
 * body opens the goods detail screen for that goods and its own shop. A tap on the delete label
 * passes the row position to the listener set through setdeleteClick, and the caller then decides
 * how to change the list. setShopList replaces the list and clearShopList empties it, and each
 * rebinds every row.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.GetCollectionListYgBean;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 收藏列表
 *
 */
public class CollectionListYgAdapter extends RecyclerView.Adapter<CollectionListYgAdapter.ViewHolder> {

    private Context context;
    private OneditClick oneditClick;
    private OnIntentClick onIntentClick;
    private OnClick ondelClick;
    private boolean isdel=false;
    /**
     * Starts empty, so getItemCount returns 0 before a list arrives. setShopList keeps the
     * caller's list itself, so that list must not be null.
     */
    private List<GetCollectionListYgBean.DataBean> shopList = new ArrayList<>();

    public void setShopList(List<GetCollectionListYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    public CollectionListYgAdapter(Context context) {
        this.context = context;
    }
    /**
     * Assigns a fresh empty list instead of emptying the current one, so a list the caller passed
     * to setShopList is left as it was.
     */
    public void clearShopList(){
        this.shopList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collectiongoods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image path is relative and is joined to a fixed host to form the address the drawee
        // view loads.
        holder.image.setImageURI("http://www.mall.example/"+ shopList.get(position).getGoodsImg());
        holder.name.setText(shopList.get(position).getGoodsName());
        holder.money.setText("￥"+shopList.get(position).getShopPrice());
        // Shows only the first accreditation name. With a null or empty list the text is cleared,
        // so a recycled row keeps no text of an earlier item.
        if(shopList.get(position).getAccreds()!=null&&shopList.get(position).getAccreds().size()>0){
            holder.pay.setText(shopList.get(position).getAccreds().get(0).getAccredName());
        }else {
            holder.pay.setText("");
        }


        // The delete tap reports the position captured at bind time; the adapter itself removes
        // nothing.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ondelClick.item(position);
            }
        });

        // Unlike ShopYgAdapter, the shop id sent with the goods id comes from each item, not from
        // one id shared by the whole list.
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(context, CommodityDetailsYgActivity.class);
               intent.putExtra("gid",shopList.get(position).getGoodsId());
               intent.putExtra("shop_id",shopList.get(position).getShopId());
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

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Holds the row's image, its texts, the delete label and the layout that takes detail taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView name,money,pay,del;
        public RelativeLayout lin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            name=itemView.findViewById(R.id.name);
            money=itemView.findViewById(R.id.money);
            pay=itemView.findViewById(R.id.pay);
            del=itemView.findViewById(R.id.del);
            lin=itemView.findViewById(R.id.lin);
        }
    }
    public void setdeleteClick(final CollectionListYgAdapter.OnClick listener) {
        this.ondelClick = listener;
    }
    public void seteditClick(final CollectionListYgAdapter.OneditClick listener) {
        this.oneditClick = listener;
    }
    public void setaddClick(final CollectionListYgAdapter.OnIntentClick listener) {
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
