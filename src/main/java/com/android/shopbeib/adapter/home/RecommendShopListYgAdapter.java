/*
 * Lists recommended shops with logo and name from RecommendShopListEntity beans. The 进店 text on
 * each row starts ShopdetailActivity directly from the adapter's context instead of reporting to a
 * host.
 */
package com.android.shopbeib.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.framework.module.home.entity.RecommendShopListEntity;
import com.android.shopbeib.updata.activity.ShopdetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐商家: shop logo and name; "进店" opens the shop page.
 */
public class RecommendShopListYgAdapter extends RecyclerView.Adapter<RecommendShopListYgAdapter.ViewHolder> {
  private List<RecommendShopListEntity.DataBean> shopList = new ArrayList<>();
  /**
   * Used both to inflate rows and to launch the shop page.
   */
  private Context context;

  public RecommendShopListYgAdapter(Context context) {
    this.context = context;
  }

  public void setShopList(List<RecommendShopListEntity.DataBean> shopList) {
    this.shopList = shopList;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_shop, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // The logo path is appended to a fixed base URL.
    holder.image.setImageURI("http://www.mall.example/" + shopList.get(position).getShopImg());
    holder.name.setText(shopList.get(position).getShopName());
    // ShopdetailActivity reads shop_id as a String extra.
    holder.jindian_recomshoplist.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(context, ShopdetailActivity.class);
        // Concatenating with an empty string turns the shop id into its String form, e.g. 42
        // becomes "42"; the id is read at tap time from shopList at the position captured when the
        // row was bound.
        intent.putExtra("shop_id", "" + shopList.get(position).getShopId());
        context.startActivity(intent);
      }
    });
  }

  @Override
  public int getItemCount() {
    return shopList.size();
  }

  /**
   * Caches the logo, name and 进店 views so each bind does not search the layout again.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView image;
    public TextView name, jindian_recomshoplist;

    public ViewHolder(@NonNull View view) {
      super(view);
      image = view.findViewById(R.id.image);
      name = view.findViewById(R.id.name);
      jindian_recomshoplist = view.findViewById(R.id.jindian_recomshoplist);
    }
  }
}
