/*
 * Lists product reviews. Each row shows the reviewer's photo, name and text, plus a nested
 * three-column grid of review images drawn by PingImageYgAdapter. setShopList supplies the reviews
 * and redraws them all. The grid is hidden for reviews with no images. The callback setters only
 * store listeners.
 */
package com.android.shopbeib.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.PingListYgBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GoodsPingYgAdapter extends RecyclerView.Adapter<GoodsPingYgAdapter.ViewHolder> {
  private List<PingListYgBean.DataBean> shopList = new ArrayList<>();
  private Context context;

  public GoodsPingYgAdapter(Context context) {
    this.context = context;
  }

  public void setShopList(List<PingListYgBean.DataBean> shopList) {
    this.shopList = shopList;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_ping, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // The reviewer photo address is the fixed base joined directly to the photo path from the
    // data.
    holder.image.setImageURI("http://www.images.example"+shopList.get(position).getUserPhoto());
    holder.name.setText(shopList.get(position).getLoginName());
    holder.content.setText(shopList.get(position).getContent()+"");
    // A new layout manager is created on every bind, because a RecyclerView LayoutManager can be
    // attached to only one RecyclerView. Three spans means images fill rows of three.
    GridLayoutManager manager = new GridLayoutManager(context, 3);
    manager.setOrientation(GridLayoutManager.VERTICAL);
    // A fresh image adapter per bind keeps a recycled row from showing the images of an earlier
    // review.
    PingImageYgAdapter pingImageYgAdapter = new PingImageYgAdapter(context);
    holder.recy_image.setLayoutManager(manager);
    holder.recy_image.setAdapter(pingImageYgAdapter);
    pingImageYgAdapter.setList(shopList.get(position).getImages());
    // Example: null or zero images hides the grid; four images show it as two rows, three then
    // one. Visibility is set in both branches because holders are reused.
    if(shopList.get(position).getImages()==null || shopList.get(position).getImages().size()==0){
      holder.recy_image.setVisibility(View.GONE);
    } else {
      holder.recy_image.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return shopList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView image;
    public TextView name;
    public TextView content;
    public RecyclerView recy_image;

    public ViewHolder(@NonNull View view) {
      super(view);
      image = view.findViewById(R.id.image);
      name = view.findViewById(R.id.name);
      content = view.findViewById(R.id.content);
      recy_image = view.findViewById(R.id.recy_image);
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
