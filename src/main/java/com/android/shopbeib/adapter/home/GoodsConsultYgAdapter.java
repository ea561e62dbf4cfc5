/*
 * Lists questions asked about a product, one row each, showing who asked, when, the question and
 * the reply. Rows come only from setList, because the constructor keeps just the Context. The
 * adapter is therefore empty until setList runs. The two callback setters store listeners that
 * nothing in this file calls.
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
import com.android.shopbeib.entity.GoodsConsultYgBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsConsultYgAdapter extends RecyclerView.Adapter<GoodsConsultYgAdapter.ViewHolder> {
  private List<GoodsConsultYgBean.DataBean> list = new ArrayList<>();
  private Context context;

  public GoodsConsultYgAdapter(List<GoodsConsultYgBean.DataBean> list, Context context) {
    this.context = context;
  }

  /**
   * Replaces the shown list with the caller's own object and redraws all rows.
   */
  public void setList(List<GoodsConsultYgBean.DataBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_goodsconsult, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // A null or empty login name falls back to a fixed label, so a row never shows a blank name.
    if (list.get(position).getLoginName() != null && !list.get(position).getLoginName().equals("")) {
      holder.nickname.setText(list.get(position).getLoginName());
    } else {
      holder.nickname.setText("游客");
    }

    // Time, question and reply are set on every bind, so a reused holder never shows text left
    // from another row.
    holder.time.setText(list.get(position).getCreateTime());

    holder.consultContent.setText(list.get(position).getConsultContent());
    holder.reply.setText(list.get(position).getReply());
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public TextView nickname;
    public TextView time;
    public TextView consultContent;
    public TextView reply;

    public ViewHolder(@NonNull View view) {
      super(view);
      nickname = view.findViewById(R.id.nickname);
      time = view.findViewById(R.id.time);
      consultContent = view.findViewById(R.id.consultContent);
      reply = view.findViewById(R.id.reply);
    }
  }

  private OnClick onClick;
  private OnIntentClick onIntentClick;

  public void setdeleteClick(OnClick onBackClick) {
    this.onClick = onBackClick;
  }

  public void setaddClick(OnIntentClick onBackClick) {
    this.onIntentClick = onBackClick;
  }

  public interface OnClick {
    void item(int position);
  }

  public interface OnIntentClick {
    void item();
  }
}
