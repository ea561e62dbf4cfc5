/*
 * Shows a product's detail images one per row, built from a list of image paths. Each path is
 * joined to a fixed base address and loaded into the row's image view. setShopList replaces the
 * paths and redraws. The callback setters store listeners that no row uses.
 */
package com.android.shopbeib.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailYgAdapter extends RecyclerView.Adapter<ImageDetailYgAdapter.ViewHolder> {
  /**
   * Starts empty, so nothing is shown until setShopList is called.
   */
  private List<String> shopList = new ArrayList<>();
  private Context context;

  public ImageDetailYgAdapter(Context context) {
    this.context = context;
  }

  /**
   * Keeps the caller's list object itself and redraws every row.
   */
  public void setShopList(List<String> shopList) {
    this.shopList = shopList;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_detailimage, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // The full address is the fixed base plus the path at this position. The list holds relative
    // paths, not full URLs.
    holder.goods_image.setImageURI("http://www.images.example/" + shopList.get(position));
  }

  @Override
  public int getItemCount() {
    return shopList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView goods_image;

    public ViewHolder(@NonNull View view) {
      super(view);
      // The field is bound to the view id image_detail in item_detailimage.
      goods_image = view.findViewById(R.id.image_detail);
    }
  }

  private OnClick onClick;
  private OnIntentClick onIntentClick;
  private OnShopClick onshopClick;

  public void setdeleteClick(OnClick onBackClick) {
    this.onClick = onBackClick;
  }

  public void setaddClick(OnIntentClick onBackClick) {
    this.onIntentClick = onBackClick;
  }

  public void setaddClick(OnShopClick onBackClick) {
    this.onshopClick = onBackClick;
  }

  public interface OnClick {
    void item(int position);
  }

  public interface OnShopClick {
    void item(int positon);
  }

  public interface OnIntentClick {
    void item(int position, int subPosition);
  }
}
