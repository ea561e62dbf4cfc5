/*
 * Shows hot goods in item_shop cells, filling image, name, price and a paid-count line from
 * ListHotGoodsYgEntity beans, and reports a cell tap to the host through OnShopClick with the cell
 * position. Data arrives only through setShopList, which swaps the list and redraws every cell.
 */
package com.android.shopbeib.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.framework.module.home.entity.ListHotGoodsYgEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot goods grid (item_shop): image, name, price and sales count; taps go to the host.
 */
public class ListHotGoodsYgAdapter extends RecyclerView.Adapter<ListHotGoodsYgAdapter.ViewHolder> {
  /**
   * Starts empty, so the grid shows nothing until setShopList is called.
   */
  private List<ListHotGoodsYgEntity.DataBean> shopList = new ArrayList<>();
  private Context context;
  private OnShopClick onshopClick;

  public ListHotGoodsYgAdapter(Context context) {
    this.context = context;
  }

  public void setShopList(List<ListHotGoodsYgEntity.DataBean> shopList) {
    this.shopList = shopList;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // The image path is joined to a fixed base URL; the sales count is followed by 人付款, e.g. 25
    // gives 25人付款.
    holder.image.setImageURI("http://www.images.example/" + shopList.get(position).getGoods_images());
    holder.name.setText(shopList.get(position).getGoods_name());
    holder.money.setText("￥" + shopList.get(position).getPrice());
    holder.pay.setText(shopList.get(position).getSale_num() + "人付款");
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The host must have called setaddClick before a tap because the listener is used
        // directly; the reported position indexes the list last passed to setShopList.
        onshopClick.item(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return shopList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView image;
    public TextView name, money, pay;

    public ViewHolder(@NonNull View view) {
      super(view);
      image = view.findViewById(R.id.image);
      name = view.findViewById(R.id.name);
      money = view.findViewById(R.id.money);
      pay = view.findViewById(R.id.pay);
    }
  }

  public void setaddClick(OnShopClick onBackClick) {
    this.onshopClick = onBackClick;
  }

  public interface OnShopClick {
    void item(int positon);
  }
}
