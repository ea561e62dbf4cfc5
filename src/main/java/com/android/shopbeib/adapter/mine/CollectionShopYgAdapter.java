/*
 * Shows the user's followed shops with logo and name, and each row has a delete control and a body
 * that opens the shop page. A delete tap is only reported to the host as a position. Removing the
 * item and handing back the list through setShopList or clearShopList are left to the host.
 * Tapping the row body starts ShopdetailActivity straight from the adapter with the shop id.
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
import com.android.shopbeib.entity.GetCollectionShopYgBean;
import com.android.shopbeib.updata.activity.ShopdetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 收藏店铺列表
 *
 */
public class CollectionShopYgAdapter extends RecyclerView.Adapter<CollectionShopYgAdapter.ViewHolder> {

    private Context context;
    private OnClick ondelClick;
    private List<GetCollectionShopYgBean.DataBean> shopList = new ArrayList<>();

    public void setShopList(List<GetCollectionShopYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    public CollectionShopYgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list with a new empty one instead of clearing the current one, so the list
     * object the host passed in is left untouched.
     */
    public void clearShopList() {
        this.shopList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collectionshop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The logo path is joined to a fixed base URL.
        holder.image.setImageURI("http://www.mall.example/" + shopList.get(position).getShopImg());
        holder.name.setText(shopList.get(position).getShopName());
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the bind-time position; the host must have called setdeleteClick
                // before any tap, since the listener is used directly.
                ondelClick.item(position);
            }
        });
        // ShopdetailActivity reads shop_id as a String extra.
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopdetailActivity.class);
                intent.putExtra("shop_id", "" + shopList.get(position).getShopId());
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
        public TextView name, del;
        /**
         * lin is the clickable row body, separate from the del control, so the two taps lead to
         * different actions.
         */
        public RelativeLayout lin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            del = itemView.findViewById(R.id.del);
            lin = itemView.findViewById(R.id.lin);
        }
    }

    public void setdeleteClick(final CollectionShopYgAdapter.OnClick listener) {
        this.ondelClick = listener;
    }

    public interface OnClick {
        void item(int position);
    }
}
