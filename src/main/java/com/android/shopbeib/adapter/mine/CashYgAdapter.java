/*
 * Lists withdrawal records, each with a masked account line, the amount after a ￥ sign and the
 * time it was added. A tap opens the withdrawal detail screen for that shop and record.
 * setShopList swaps in the list and rebinds every row.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.GetCashListBean;
import com.android.shopbeib.view.mine.myshop.CashdetailYgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 提现列表
 *
 */
public class CashYgAdapter extends RecyclerView.Adapter<CashYgAdapter.ViewHolder> {

    private Context context;
    private OneditClick oneditClick;
    private OnIntentClick onIntentClick;
    private OnClick ondelClick;
    private boolean isdel=false;
    /**
     * Starts empty, so getItemCount returns 0 before setShopList runs. setShopList keeps the
     * caller's list itself, so that list must not be null.
     */
    private List<GetCashListBean.DataBean> shopList = new ArrayList<>();


    public CashYgAdapter(Context context) {
        this.context = context;
    }

    public void setShopList(List<GetCashListBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cash, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Only account type 1 gets a name line; other types clear it, so a recycled row shows no
        // text from an earlier item.
        if(shopList.get(position).getAccount_type()==1){
            // The account is masked as its first two characters, then "****", then characters 6 to
            // 9, as far as the account reaches (a missing one counts as empty). For "1381234567" the
            // result is "13****4567".
            String account=shopList.get(position).getAccount()==null?"":shopList.get(position).getAccount();
            // Math.min keeps every substring bound within the account, so short accounts never
            // throw. "12345" gives "12****", and an empty account gives only the prefix and
            // "****".
            holder.name.setText("提现 - 到支付宝"+account.substring(0,Math.min(2,account.length()))+"****"+
                    account.substring(Math.min(6,account.length()),Math.min(10,account.length())));
        }else {
            holder.name.setText("");
        }
        // The amount follows a ￥ sign with no sign of direction, and the time is shown exactly as
        // the bean gives it.
        holder.money.setText("￥"+shopList.get(position).getMoney());
        holder.time.setText(shopList.get(position).getAdd_time());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shop id and cash id are sent as text, built by appending an empty string, so the
                // detail screen reads both as String extras.
                Intent intent=new Intent(context, CashdetailYgActivity.class);
                intent.putExtra("shop_id",shopList.get(position).getShop_id()+"");
                intent.putExtra("cash_id",shopList.get(position).getCash_id()+"");
                context.startActivity(intent);
            }
        });
    }

    public boolean isIsdel() {
        return isdel;
    }

    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Holds the account line, amount and time views of one withdrawal row; unlike the other lists,
     * this row has no image.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name,money,time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            money=itemView.findViewById(R.id.money);
            time=itemView.findViewById(R.id.time);
        }
    }
    public void setdeleteClick(final CashYgAdapter.OnClick listener) {
        this.ondelClick = listener;
    }
    public void seteditClick(final CashYgAdapter.OneditClick listener) {
        this.oneditClick = listener;
    }
    public void setaddClick(final CashYgAdapter.OnIntentClick listener) {
        this.onIntentClick = listener;
    }

    public interface OnClick {
        void item(int position);
    }
    public interface OneditClick {
        void item(int position);
    }
    public interface OnIntentClick {
        void item(int position);
    }
}
