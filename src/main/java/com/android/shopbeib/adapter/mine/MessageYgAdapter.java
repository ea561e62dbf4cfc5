/*
 * Lists messages as rows with a checkbox and text, and lets the caller track which ones the user
 * has ticked. setShopList shares the caller's list with the adapter. Binding shows each message's
 * content, greys the text when its status is not 0, and restores the checkbox from the entry's
 * checked flag. A user tick writes the new state back into that same list and hands the whole list
 * to OnIntentClick, so the caller can read the selection from it. Tapping a row opens
 * MessagedetailActivity for that message's id.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.MessageListYgBean;
import com.android.shopbeib.updata.activity.MessagedetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageYgAdapter extends RecyclerView.Adapter<MessageYgAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, which is why checked flags written during
     * a tick are visible to the caller. It must not be null, since getItemCount calls size on it.
     */
    private List<MessageListYgBean.DataBean> shopList = new ArrayList<>();
    private Context context;

    private OneditClick oneditClick;
    private OnIntentClick onIntentClick;
    private OnClick ondelClick;

    public void setShopList(List<MessageListYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }
    public MessageYgAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.content.setText(shopList.get(position).getMsgContent());

        // Status 0 gets dark text (#222222) and any other status gets light grey (#999999). For
        // example, an entry with status 1 renders grey.
        if (shopList.get(position).getMsgStatus()==0){
            viewHolder.content.setTextColor(Color.parseColor("#222222"));
        }else{
            viewHolder.content.setTextColor(Color.parseColor("#999999"));
        }
        // The listener from this recycled row's previous binding is still attached when setChecked
        // runs and may fire. Its isPressed check makes it ignore this programmatic change, so the
        // wrong entry's flag is not overwritten.
        viewHolder.check.setChecked(shopList.get(position).isChecked());
        viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user, not to rebinding
                if (buttonView.isPressed()){
                    shopList.get(position).setChecked(viewHolder.check.isChecked());
                    // setaddClick must have been called first, because onIntentClick is used
                    // without a null check.
                    onIntentClick.item(shopList);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessagedetailActivity.class);
                // Concatenating with "" turns the id into a String, so msgId travels as a string
                // extra.
                intent.putExtra("msgId",""+shopList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return shopList.size();
    }


    /**
     * Caches the checkbox and text view once per row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox check;
        public TextView content;

        public ViewHolder(@NonNull View view) {
            super(view);
            check = view.findViewById(R.id.check);
            content = view.findViewById(R.id.content);
        }
    }

    /**
     * Delete, edit and add listeners are only stored here; each setter replaces any earlier one.
     */
    public void setdeleteClick( OnClick ondelClick){
        this.ondelClick = ondelClick;
    }
    public void seteditClick( OneditClick oneditClick){
        this.oneditClick = oneditClick;
    }
    public void setaddClick( OnIntentClick onIntentClick){
        this.onIntentClick = onIntentClick;
    }

    public interface OneditClick{
        public void item(int position);
    }
    /**
     * Unlike the other two callbacks, this one receives the full list with updated checked flags
     * rather than a position.
     */
    public interface OnIntentClick{
        public void item(List<MessageListYgBean.DataBean> shopList);
    }
    public interface OnClick{
        public void item(int position);

    }
}
