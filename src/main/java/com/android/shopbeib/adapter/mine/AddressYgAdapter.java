/*
 * Shows saved delivery addresses from AddressYgBean beans, one item_address row each, and forwards
 * a row tap to the host as a position. The host supplies the list through setShopList and must
 * register OnIntentClick with setaddClick before any row is tapped.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.AddressYgBean;

import java.util.ArrayList;
import java.util.List;

/** 收货地址列表: name, phone and address per row; a row tap goes to OnIntentClick. */
public class AddressYgAdapter extends RecyclerView.Adapter<AddressYgAdapter.ViewHolder> {
    /**
     * Held by reference; the empty starting list gives zero rows until the host supplies one.
     */
    private List<AddressYgBean.DataBean> shopList = new ArrayList<>();
    private Context context;
    private OnIntentClick onIntentClick;

    public AddressYgAdapter(Context context) {
        this.context = context;
    }

    public void setShopList(List<AddressYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(shopList.get(position).getName());
        holder.phone.setText(shopList.get(position).getPhone());
        holder.address.setText(shopList.get(position).getAddress());
        // The lambda captures the bind-time position; notifyDataSetChanged in setShopList rebinds
        // every row, so the captured positions follow each new list.
        holder.itemView.setOnClickListener(v -> onIntentClick.item(position));
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, phone, address;

        public ViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            phone = view.findViewById(R.id.phone);
            address = view.findViewById(R.id.address);
        }
    }

    public void setaddClick(OnIntentClick onIntentClick) {
        this.onIntentClick = onIntentClick;
    }

    public interface OnIntentClick {
        /**
         * Receives the index of the tapped row in the list last given to setShopList.
         */
        void item(int position);
    }
}
