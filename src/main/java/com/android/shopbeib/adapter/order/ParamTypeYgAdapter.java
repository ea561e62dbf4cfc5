/*
 * Builds the spec picker as nested lists, where each row holds a spec group's name and a
 * three-column grid driven by its own GoodsParamYgAdapter. A value tap in a grid comes back
 * through that inner adapter's OnShopClick. It is then passed up to the host as a pair of group
 * position and value position. The host must register OnIntentClick through setaddClick before the
 * picker is tapped.
 */
package com.android.shopbeib.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.home.GoodsParamYgAdapter;
import com.android.shopbeib.framework.module.commodity.entity.OneGoodsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格弹窗: one row per spec group, its title above a grid of its values (GoodsParamYgAdapter).
 */
public class ParamTypeYgAdapter extends RecyclerView.Adapter<ParamTypeYgAdapter.ViewHolder> {

    private List<OneGoodsEntity.SpecBean> shopList = new ArrayList<>();
    private Context context;
    private OnIntentClick onIntentClick;

    public ParamTypeYgAdapter(Context context) {
        this.context = context;
    }

    public void setImageList(List<OneGoodsEntity.SpecBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paramtype, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(shopList.get(position).getName());
        // A fresh value adapter per bind; a tapped value is reported with its group's position.
        GoodsParamYgAdapter goodsParamAdapter = new GoodsParamYgAdapter(context);
        goodsParamAdapter.setaddClick(new GoodsParamYgAdapter.OnShopClick() {
            @Override
            public void item(int paramPosition) {
                // Example: tapping the second value in the first group reports (0, 1); the group
                // index is the outer row's bind-time position.
                onIntentClick.item(position, paramPosition);
            }
        });
        // The layout manager and adapter are set again on each bind, so a recycled row's grid
        // shows the current group's values.
        holder.recy.setLayoutManager(new GridLayoutManager(context, 3));
        holder.recy.setAdapter(goodsParamAdapter);
        goodsParamAdapter.setShopList(shopList.get(position).getList());
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public RecyclerView recy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            recy = itemView.findViewById(R.id.recy);
        }
    }

    public void setaddClick(final ParamTypeYgAdapter.OnIntentClick listener) {
        this.onIntentClick = listener;
    }

    public interface OnIntentClick {
        /**
         * typePosition indexes the spec groups given to setImageList; paramPosition indexes that
         * group's value list.
         */
        void item(int typePosition, int paramPosition);
    }
}
