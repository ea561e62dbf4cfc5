/*
 * Shows the selectable options of one product spec as chips. Each chip shows an optional image,
 * the option name and a checked look driven by the item's param_check flag. setShopList supplies
 * the options and redraws them. A tap on a chip is passed, as its position, to the OnShopClick
 * listener registered through setaddClick. The caller is expected to update param_check and reset
 * the list to show the new choice.
 */
package com.android.shopbeib.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.framework.module.commodity.entity.OneGoodsEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GoodsParamYgAdapter extends RecyclerView.Adapter<GoodsParamYgAdapter.ViewHolder> {
  private List<OneGoodsEntity.SpecBean.ListBean> shopList = new ArrayList<>();
  private Context context;

  public GoodsParamYgAdapter(Context context) {
    this.context = context;
  }

  public void setShopList(List<OneGoodsEntity.SpecBean.ListBean> shopList) {
    this.shopList = shopList;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.param_flow, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // A chip with a null or empty image path hides the image with GONE, so it takes no space. Both
    // branches set visibility because a recycled holder may still carry the other state.
    if (shopList.get(position).getItemImg() != null && !shopList.get(position).getItemImg().equals("")) {
      holder.image.setVisibility(View.VISIBLE);
      holder.image.setImageURI("http://www.images.example/" + shopList.get(position).getItemImg());
    } else {
      holder.image.setVisibility(View.GONE);
    }
    // Only the string "1" counts as selected, which gives a checked box and the type_orders
    // background. Any other value, such as "0", gives an unchecked box and type_ordern.
    if (shopList.get(position).getParam_check().equals("1")) {
      holder.itemName.setChecked(true);
      holder.lin.setBackgroundResource(R.drawable.type_orders);
    } else {
      holder.itemName.setChecked(false);
      holder.lin.setBackgroundResource(R.drawable.type_ordern);
    }
    holder.itemName.setText(shopList.get(position).getItemName());
    // The CheckBox ignores taps, so the row's click listener below gets them and the checked look
    // comes only from param_check.
    holder.itemName.setClickable(false);

    /**
     * 商品
     */
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Sends the position captured when this row was bound.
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
    public CheckBox itemName;
    public LinearLayout lin;

    public ViewHolder(@NonNull View view) {
      super(view);
      image = view.findViewById(R.id.image);
      itemName = view.findViewById(R.id.itemName);
      lin = view.findViewById(R.id.lin);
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

  /**
   * Registers the listener that chip taps call. Java picks this overload of setaddClick when given
   * an OnShopClick.
   */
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
