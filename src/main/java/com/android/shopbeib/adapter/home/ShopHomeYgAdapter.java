/*
 * Shows a shop's home page as a vertical list of titled sections, one for each goods group that
 * has items, and each section holds a two-column grid run by ShopYgAdapter. setGetShopDetailBean
 * supplies the data and refreshes the list. It must be called before the list is laid out, because
 * getItemCount and onBindViewHolder read the bean without a null check. getItemCount and the
 * row-to-group loop in onBindViewHolder must skip the same empty groups, or titles and goods would
 * land on the wrong rows.
 */
package com.android.shopbeib.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.GetShopDetailYgBean;

import java.util.List;

/**
 *
 * 店铺首页分组列表
 *
 */
public class ShopHomeYgAdapter extends RecyclerView.Adapter<ShopHomeYgAdapter.ViewHolder> {

    private Context context;
    private OnIntentClick onIntentClick;
    private OnClick onClick;
    /**
     * Holds the whole shop response. Every row reads its groups and the shop id from it, so
     * replacing it through the setter changes all rows at once.
     */
    private GetShopDetailYgBean getShopDetailBean;

    public void setGetShopDetailBean(GetShopDetailYgBean getShopDetailBean) {
        this.getShopDetailBean = getShopDetailBean;
        notifyDataSetChanged();
    }

    public ShopHomeYgAdapter(Context context) {
        this.context = context;
    }



    public void showImage(List<Bitmap> bitmap){
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shophome, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each bind builds a new grid manager and a new child adapter, so a recycled row never
        // keeps the goods of the section it showed before.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        holder.recy.setLayoutManager(layoutManager);
        ShopYgAdapter shopAdapter = new ShopYgAdapter(context);
        holder.recy.setAdapter(shopAdapter);

        // Rows are the groups that have goods, in fixed order: 0 recommended, 1 newest, 2 featured
        // promotions, 3 hot sellers; an empty group takes no row, so group counts past it. The
        // shop id is passed as text, so the child can add it to detail intents.
        List<?>[] groups = {getShopDetailBean.getData().getRecomm_goods(), getShopDetailBean.getData().getNew_goods(),
                getShopDetailBean.getData().getBest_goods(), getShopDetailBean.getData().getHot_goods()};
        // Example: recommended, featured and hot sellers have goods but newest is empty, and
        // position is 1. The loop starts at row -1 and group -1. Group 0 counts as row 0, group 1
        // is skipped, and group 2 counts as row 1. The loop then stops with group 2, titled
        // "精品促销".
        int group = -1;
        // The loop ends only because position is below getItemCount. A position equal to or past
        // the count of filled groups would run the index past the four array slots.
        for (int row = -1; row < position; ) {
            if (groups[++group] != null && groups[group].size() > 0) row++;
        }
        if(group==0){
            holder.item_name.setText("店主推荐");
            shopAdapter.setShopList(getShopDetailBean.getData().getRecomm_goods(),getShopDetailBean.getData().getShopId()+"");
        }else if(group==1){
            holder.item_name.setText("最新上映");
            shopAdapter.setShopList(getShopDetailBean.getData().getNew_goods(),getShopDetailBean.getData().getShopId()+"");
        }else if(group==2){
            holder.item_name.setText("精品促销");
            shopAdapter.setShopList(getShopDetailBean.getData().getBest_goods(),getShopDetailBean.getData().getShopId()+"");
        }else if(group==3){
            holder.item_name.setText("热销商品");
            shopAdapter.setShopList(getShopDetailBean.getData().getHot_goods(),getShopDetailBean.getData().getShopId()+"");
        }
    }


    /**
     * Adds one row per group that has goods, giving at most four; onBindViewHolder skips the same
     * empty groups when it maps a position to its group.
     */
    @Override
    public int getItemCount() {
        int count=0;
        if(getShopDetailBean.getData().getRecomm_goods()!=null&&getShopDetailBean.getData().getRecomm_goods().size()>0){
            count++;
        }
        if(getShopDetailBean.getData().getNew_goods()!=null&&getShopDetailBean.getData().getNew_goods().size()>0){
            count++;
        }
        if(getShopDetailBean.getData().getBest_goods()!=null&&getShopDetailBean.getData().getBest_goods().size()>0){
            count++;
        }
        if(getShopDetailBean.getData().getHot_goods()!=null&&getShopDetailBean.getData().getHot_goods().size()>0){
            count++;
        }
        return count;
    }

    /**
     * Holds the section title and the nested list that shows that section's goods.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recy;
        public TextView item_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recy=itemView.findViewById(R.id.recy);
            item_name=itemView.findViewById(R.id.item_name);
        }
    }
    public void setdeleteClick(final ShopHomeYgAdapter.OnClick listener) {
        this.onClick = listener;
    }
    public void setaddClick(final ShopHomeYgAdapter.OnIntentClick listener) {
        this.onIntentClick = listener;
    }

    public interface OnClick {
        void item(int position);
    }
    public interface OnIntentClick {
        void item();
    }
}
