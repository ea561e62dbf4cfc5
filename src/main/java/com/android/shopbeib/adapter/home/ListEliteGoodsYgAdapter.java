/*
 * Lists featured products, one card each, with image, name, price, paid-count text and three
 * keyword labels. setShopList supplies the products and redraws them. Tapping a card sends its
 * position to the OnShopClick listener registered with setaddClick. The caller maps that position
 * back to a product in its own copy of the list.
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
import com.android.shopbeib.framework.module.home.entity.ListEliteGoodsYgEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ListEliteGoodsYgAdapter extends RecyclerView.Adapter<ListEliteGoodsYgAdapter.ViewHolder> {
  private List<ListEliteGoodsYgEntity.DataBean> shopList = new ArrayList<>();
  private Context context;

  public ListEliteGoodsYgAdapter(Context context) {
    this.context = context;
  }

  public void setShopList(List<ListEliteGoodsYgEntity.DataBean> shopList) {
    this.shopList = shopList;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.listelitegoodsitem, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // The product image address is the fixed base plus the goods_images path.
    holder.listelitegoods_goodsimages.setImageURI("http://www.images.example/" + shopList.get(position).getGoods_images());
    holder.listelitegoods_goodsname.setText(shopList.get(position).getGoods_name());
    // Appending an empty string turns the price value into text for setText.
    holder.listelitegoods_price.setText(shopList.get(position).getPrice()+"");
    // The sale count is followed by a fixed text suffix; for example, a sale_num of 25 shows as 25
    // with that suffix after it.
    holder.listelitegoods_salenum.setText(shopList.get(position).getSale_num()+"人付款");
    // Each of the three keyword labels is filled from getExpress_price().
    holder.listelitegoods_goodskeywordone.setText(shopList.get(position).getExpress_price()+"");
    holder.listelitegoods_goodskeywordtwo.setText(shopList.get(position).getExpress_price()+"");
    holder.listelitegoods_goodskeywordthree.setText(shopList.get(position).getExpress_price()+"");

    /**
     * 商品
     */
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Sends the position captured when this card was bound.
        onshopClick.item(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return shopList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView listelitegoods_goodsimages;
    public TextView listelitegoods_goodsname;
    public TextView listelitegoods_price,listelitegoods_salenum,listelitegoods_goodskeywordone,listelitegoods_goodskeywordtwo,listelitegoods_goodskeywordthree;

    public ViewHolder(@NonNull View view) {
      super(view);
      listelitegoods_goodsimages = view.findViewById(R.id.listelitegoods_goodsimages);
      listelitegoods_goodsname = view.findViewById(R.id.listelitegoods_goodsname);
      listelitegoods_price = view.findViewById(R.id.listelitegoods_price);
      listelitegoods_salenum = view.findViewById(R.id.listelitegoods_salenum);
      listelitegoods_goodskeywordone = view.findViewById(R.id.listelitegoods_goodskeywordone);
      listelitegoods_goodskeywordtwo = view.findViewById(R.id.listelitegoods_goodskeywordtwo);
      listelitegoods_goodskeywordthree= view.findViewById(R.id.listelitegoods_goodskeywordthree);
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
   * Registers the card-tap listener. Java picks this overload of setaddClick when given an
   * OnShopClick.
   */
  public void setaddClick(OnShopClick onBackClick) {
    this.onshopClick = onBackClick;
  }

  /**
   * Unlike the same-named interfaces in the other adapters, this one's item also takes a boolean.
   */
  public interface OnClick {
    void item(int position, boolean isChecked);
  }

  public interface OnShopClick {
    void item(int positon);
  }

  public interface OnIntentClick {
    void item(int position, int subPosition);
  }
}
