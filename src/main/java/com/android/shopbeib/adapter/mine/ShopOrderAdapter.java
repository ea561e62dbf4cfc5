/*
 * Lists shop orders in a RecyclerView, one item_shoporder row per ShopOrderYgBean.DataBean,
 * showing shop image and name, creation time, and goods image and name. setShopList swaps in the
 * caller's list and redraws all rows. Binding picks the order button's label, background, colour
 * and clickability from the entry's pay status and status. Tapping the row opens
 * ShoporderdYgActivity with the order and user ids. Tapping an enabled button opens
 * ChangeorderYgActivity for that order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.ShopOrderYgBean;
import com.android.shopbeib.view.mine.myshop.ChangeorderYgActivity;
import com.android.shopbeib.view.mine.myshop.ShoporderdYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends RecyclerView.Adapter<ShopOrderAdapter.ViewHolder> {

    private Context context;
    private OnClick onClick;
    private OnIntentClick onIntentClick;
    private OnShopClick onshopClick;

    /**
     * Empty until setShopList is called, so the item count starts at zero.
     */
    private List<ShopOrderYgBean.DataBean> shopList = new ArrayList<>();

    /**
     * Holds the passed list by reference rather than copying it; a null list would make
     * getItemCount throw.
     */
    public void setShopList(List<ShopOrderYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    public ShopOrderAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shoporder, parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Context.getColor(int) needs API level 23, which is why the NewApi lint check is silenced for
     * this method.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.image.setImageURI("http://www.mall.example/"+shopList.get(position).getShop_img());
        holder.name.setText(shopList.get(position).getShop_name());
        holder.param.setText(shopList.get(position).getCreate_time());

        holder.image_goods.setImageURI("http://www.mall.example/"+shopList.get(position).getGoods_img());
        holder.name_goods.setText(shopList.get(position).getGoods_name());

        // Rows are recycled, so each branch sets label, background, colour and clickability again;
        // otherwise a reused row would keep the previous order's button state. Pay status 2 gives
        // the editable state: label 修改, type_orders background, main colour, clickable.
        if (shopList.get(position).getPay_status() == 2){
            holder.order_button.setText("修改");
            holder.order_button.setBackgroundResource(R.drawable.type_orders);
            holder.order_button.setTextColor(context.getColor(R.color.main));
            holder.order_button.setClickable(true);

            // Status 3 overrides only the label and clickability, so a finished paid order keeps
            // the type_orders look but cannot be tapped. For example, pay_status 2 with status 3
            // shows 已完成 and is not clickable, while pay_status 2 with status 1 shows 修改 and is
            // clickable.
            if (shopList.get(position).getStatus() == 3){
                holder.order_button.setText("已完成");
                holder.order_button.setClickable(false);
            }
        }else  if (shopList.get(position).getPay_status() == 1){
            holder.order_button.setText("未支付");
            holder.order_button.setBackgroundResource(R.drawable.type_ordern);
            holder.order_button.setTextColor(context.getColor(R.color.hui));
            holder.order_button.setClickable(false);
        }else {
            holder.order_button.setText("支付失败");
            holder.order_button.setBackgroundResource(R.drawable.type_ordern);
            holder.order_button.setTextColor(context.getColor(R.color.hui));
            holder.order_button.setClickable(false);
        }
        // setOnClickListener makes the view clickable again, so keep the state chosen above
        boolean buttonClickable = holder.order_button.isClickable();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ShoporderdYgActivity.class);
                // Row taps send the ids as String extras through empty-string concatenation, so
                // the detail activity must read them as strings.
                intent.putExtra("order_id",""+shopList.get(position).getOrder_id());
                intent.putExtra("uid",""+shopList.get(position).getUid());
                context.startActivity(intent);
            }
        });

        holder.order_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChangeorderYgActivity.class);
                // The button tap puts shop_id and order_id with the getters' own types, unlike the
                // row tap, so ChangeorderYgActivity must read them with the matching typed getter.
                // The express_num extra carries the goods name.
                intent.putExtra("shop_id",shopList.get(position).getShop_id());
                intent.putExtra("order_id",shopList.get(position).getOrder_id());
                intent.putExtra("express_num",shopList.get(position).getGoods_name());
                context.startActivity(intent);
            }
        });
        // This has to run after setOnClickListener so the state chosen above wins; moved earlier,
        // unpaid, failed and completed buttons would all become tappable.
        holder.order_button.setClickable(buttonClickable);
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView image,image_goods;
        public TextView param,name,name_goods,order_button;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            image_goods = itemView.findViewById(R.id.image_goods);
            name = itemView.findViewById(R.id.name);
            name_goods = itemView.findViewById(R.id.name_goods);
            order_button = itemView.findViewById(R.id.order_button);
            param = itemView.findViewById(R.id.param);

        }
    }

    public void setdeleteClick(OnClick onClick){
        this.onClick = onClick;
    }

    public void  setaddClick(OnIntentClick onIntentClick){
        this.onIntentClick = onIntentClick;
    }
    /**
     * Overloads setaddClick, and the compiler picks a version by argument type, OnShopClick versus
     * OnIntentClick, each filling its own field.
     */
    public void  setaddClick(OnShopClick onshopClick){
        this.onshopClick = onshopClick;
    }
    public interface OnShopClick{
        public void item(int position);
    }
    public interface OnIntentClick{
        public void item(int position,int status);
    }
    public interface OnClick{
        public void item(int position,boolean boo);
    }
}
