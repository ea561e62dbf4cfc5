/*
 * Binds the cart list, where each shop row has a shop check box and a container of goods rows that
 * is rebuilt on every bind. Clicks change the shared MyShopsYgBean beans in place, setting goods
 * and shop check flags and cart quantities, and then call a host listener with the shop position.
 * Because of this the host works from the same list it passed to setShopList. Each listener a row
 * can fire (onClick, onShopItemClick, onShopItemChange) must be set before the user can tap, since
 * each is called directly.
 */
package com.android.shopbeib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.MyShopsYgBean;
import com.android.shopbeib.utils.CustomJiaJian;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: one row per shop (check box + name) with its goods below it (check box, image, name,
 * price, quantity stepper). Check flags and quantities are written into the beans before the host
 * is told, because the host recomputes the total from the beans.
 */
public class MyShopsYgAdapter extends RecyclerView.Adapter<MyShopsYgAdapter.ViewHolder> {

    private Context context;
    private OnClick onClick;
    private OnIntentClick onIntentClick;
    private OnShopItemClick onShopItemClick;
    private OnShopItemChange onShopItemChange;
    /**
     * Starts empty so getItemCount is 0 before the host supplies data; setShopList stores the
     * host's list by reference.
     */
    private List<MyShopsYgBean.DataBean> shopList = new ArrayList<>();

    public MyShopsYgAdapter(Context context) {
        this.context = context;
    }

    public void setShopList(List<MyShopsYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_myshops, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MyShopsYgBean.DataBean shop = shopList.get(position);
        holder.nameshop.setText(shop.getShopName());
        holder.nameshop.setChecked(shop.isChecked());
        // The shop box ticks or clears all of its goods.
        holder.nameshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked() is the new state,
                // and it is copied to every goods item of this shop.
                boolean checked = ((CheckBox) v).isChecked();
                for (int k = 0; k < shop.getList().size(); k++) {
                    shop.getList().get(k).setChecked(checked);
                }
                onClick.item(position, checked);
            }
        });
        // Goods rows are rebuilt on every bind, so a recycled row never keeps old listeners.
        holder.goods.removeAllViews();
        for (int k = 0; k < shop.getList().size(); k++) {
            // A final copy of the loop index, so the quantity listener can capture this item's
            // index within the shop.
            final int j = k;
            final MyShopsYgBean.DataBean.ListBean item = shop.getList().get(k);
            View row = LayoutInflater.from(context).inflate(R.layout.item_myshops_goods, holder.goods, false);
            CheckBox check = row.findViewById(R.id.check);
            SimpleDraweeView image = row.findViewById(R.id.image);
            TextView name = row.findViewById(R.id.name);
            TextView price = row.findViewById(R.id.price);
            CustomJiaJian jiajian = row.findViewById(R.id.jiajian);
            check.setChecked(item.isChecked());
            image.setImageURI("http://www.mall.example/" + item.getGoodsImg());
            name.setText(item.getGoodsName());
            price.setText("￥" + item.getShopPrice());
            jiajian.setEditText(item.getCartNum());
            // The shop box follows its goods: checked only while every item is checked.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(((CheckBox) v).isChecked());
                    // Example: with three goods where the first two are checked, checking the
                    // third leaves all true and the shop turns checked; unchecking any one item
                    // makes all false.
                    boolean all = true;
                    for (int i = 0; i < shop.getList().size(); i++) {
                        all = all && shop.getList().get(i).isChecked();
                    }
                    shop.setChecked(all);
                    // Rebinds this shop row so the shop box shows the recomputed flag; the rebind
                    // also rebuilds the goods rows from the beans.
                    notifyItemChanged(position);
                    onShopItemClick.item(position, shop);
                }
            });
            jiajian.setCustomListener(new CustomJiaJian.CustomListener() {
                @Override
                public void jiajian(int number) {
                    // Both the stepper's plus/minus path and its typed-value path store the number
                    // in the bean first, then report the shop position, the item index and the
                    // shop.
                    item.setCartNum(number);
                    onShopItemChange.item(position, j, shop);
                }

                @Override
                public void shuRuZhi(int number) {
                    item.setCartNum(number);
                    onShopItemChange.item(position, j, shop);
                }
            });
            holder.goods.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Holds the shop check box and the container that onBindViewHolder empties and refills with
     * goods rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox nameshop;
        public LinearLayout goods;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameshop = itemView.findViewById(R.id.nameshop);
            goods = itemView.findViewById(R.id.goods);
        }
    }

    public void setdeleteClick(final MyShopsYgAdapter.OnClick listener) {
        this.onClick = listener;
    }

    /**
     * Stored for the host; no row action reports it.
     */
    public void setaddClick(final MyShopsYgAdapter.OnIntentClick listener) {
        this.onIntentClick = listener;
    }

    public void setItemClick(final MyShopsYgAdapter.OnShopItemClick listener) {
        this.onShopItemClick = listener;
    }

    public void setItemChange(final MyShopsYgAdapter.OnShopItemChange listener) {
        this.onShopItemChange = listener;
    }

    public interface OnClick {
        /**
         * Gets the shop position and the new checked state of the shop box.
         */
        void item(int i, boolean checked);
    }

    public interface OnIntentClick {
        void item(int i, int jian);
    }

    public interface OnShopItemClick {
        /**
         * Gets the shop position and the shop bean after its check flag was recomputed from its
         * goods.
         */
        void item(int i, MyShopsYgBean.DataBean shop);
    }

    public interface OnShopItemChange {
        /**
         * Gets the shop position, the goods index within that shop, and the shop bean whose item
         * already holds the new quantity.
         */
        void item(int i, int j, MyShopsYgBean.DataBean shop);
    }
}
