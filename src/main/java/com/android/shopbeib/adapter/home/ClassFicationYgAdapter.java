/*
 * Shows a two-level category list. Each outer row is one child category: its name goes in the
 * title, and its nested RecyclerView gets its own TypeCategoryAdapter filled with that category's
 * sub-items. setShopList swaps in the whole data set and redraws every row. Tapping a sub-item
 * opens ListHotGoodsYgActivity, passing the sub-item's simple name and category id as extras and
 * using the Context given to the constructor. The callback setters only store listeners; nothing
 * in this file calls them.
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
import com.android.shopbeib.entity.GetOneCategoryYgBean;
import com.android.shopbeib.framework.base.MyBaseViewHolder;
import com.android.shopbeib.framework.module.home.activity.ListHotGoodsYgActivity;
import com.android.shopbeib.framework.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ClassFicationYgAdapter extends RecyclerView.Adapter<ClassFicationYgAdapter.ViewHolder> {
  /**
   * Starts as an empty list, so getItemCount returns 0 and no row is bound until setShopList is
   * first called.
   */
  private List<GetOneCategoryYgBean.ChildCategory.DataBean> shopList = new ArrayList<>();
  private Context context;

  public ClassFicationYgAdapter(Context context) {
    this.context = context;
  }

  /**
   * Keeps the caller's list object itself rather than a copy, so later edits by the caller only
   * appear after another notify call.
   */
  public void setShopList(List<GetOneCategoryYgBean.ChildCategory.DataBean> shopList) {
    this.shopList = shopList;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_type, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    holder.title_typechild.setText(shopList.get(position).getName() + "");
    // A new inner adapter is built on every bind, so a recycled row never keeps the sub-items of
    // the category it showed before.
    TypeCategoryAdapter typeCategoryAdapter = new TypeCategoryAdapter();
    holder.recyclerview_typechild.setAdapter(typeCategoryAdapter);
    // The sub-items are added after the adapter is attached, and BaseQuickAdapter refreshes the
    // nested list itself when data is added.
    typeCategoryAdapter.addData(shopList.get(position).getChild());
  }

  @Override
  public int getItemCount() {
    return shopList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public TextView title_typechild;
    public RecyclerView recyclerview_typechild;

    public ViewHolder(@NonNull View view) {
      super(view);
      title_typechild = view.findViewById(R.id.title_typechild);
      recyclerview_typechild = view.findViewById(R.id.recyclerview_typechild);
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
   * This overload of setaddClick takes an OnShopClick, and Java picks between it and the one above
   * by the listener's type.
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

  /**
   * A non-static inner class, so convert can reach the outer adapter's context to start the
   * activity.
   */
  public class TypeCategoryAdapter
      extends BaseQuickAdapter<GetOneCategoryYgBean.ChildCategory.DataBean.ChildBean, MyBaseViewHolder> {
    public TypeCategoryAdapter() {
      super(R.layout.classificationitem);
    }

    @Override
    protected void convert(MyBaseViewHolder holder, final GetOneCategoryYgBean.ChildCategory.DataBean.ChildBean item) {
      holder.setText(R.id.tv_typechild, StringUtil.preventNull(item.getSimpleName()));
      SimpleDraweeView simpleDraweeView = holder.getView(R.id.iv_typechild);
      // The image address is the fixed base joined directly to the sub-item's catImg path.
      simpleDraweeView.setImageURI("http://www.images.example/"+item.getCatImg());
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          Intent intent = new Intent(context, ListHotGoodsYgActivity.class);
          intent.putExtra("goods_name", item.getSimpleName());
          intent.putExtra("cate_id",item.getCatId());
          context.startActivity(intent);
        }
      });
    }
  }
}
