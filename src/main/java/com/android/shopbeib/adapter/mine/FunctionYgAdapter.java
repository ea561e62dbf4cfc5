/*
 * Shows a list of reasons as check boxes and, after each tap, leaves exactly one checked by
 * rewriting the checked flag of every FunctionYgBean bean. The whole list is then handed back
 * through OnShopClick. The adapter itself calls no notify method after a tap, so the other boxes
 * change on screen only when the adapter is refreshed.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.FunctionYgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 原因选择列表: one check box per reason, single choice.
 */
public class FunctionYgAdapter extends RecyclerView.Adapter<FunctionYgAdapter.ViewHolder> {

    private Context context;
    private OnShopClick onshopClick;
    private List<FunctionYgBean.DataBean> shopList = new ArrayList<>();

    public FunctionYgAdapter(Context context) {
        this.context = context;
    }

    public void setShopList(List<FunctionYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.check.setText(shopList.get(position).getDataName());
        // The box state is read from the bean on every bind, so a recycled row never keeps another
        // reason's tick.
        holder.check.setChecked(shopList.get(position).isChecked());
        // The tapped reason becomes the only checked one; the host stores the list and redraws it.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < shopList.size(); i++) {
                    // Example: with four reasons and a tap on position 2, the flags become false,
                    // false, true, false.
                    shopList.get(i).setChecked(i == position);
                }
                onshopClick.item(shopList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
        }
    }

    public void setaddClick(final FunctionYgAdapter.OnShopClick listener) {
        this.onshopClick = listener;
    }

    public interface OnShopClick {
        /**
         * Receives the same list object the adapter holds, with its flags already updated.
         */
        void item(List<FunctionYgBean.DataBean> list);
    }
}
