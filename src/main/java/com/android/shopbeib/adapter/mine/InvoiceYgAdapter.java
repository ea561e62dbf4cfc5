/*
 * Shows saved invoice entries in a RecyclerView, one item_invoice_normal row per entry. The caller
 * passes the list in through setShopList, which keeps that same list and rebinds every row.
 * onBindViewHolder fills a row from the entry at its position and wires two buttons: delete hands
 * the position back to the caller through the OnClick listener, and edit opens InvoiceaddActivity
 * directly with the entry attached.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.entity.InvoiceYgBean;
import com.android.shopbeib.updata.activity.InvoiceaddActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceYgAdapter extends RecyclerView.Adapter<InvoiceYgAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before data arrives. setShopList swaps in the
     * caller's list without copying it, so that list must not be null, since getItemCount and
     * binding call it directly.
     */
    private List<InvoiceYgBean.DataBean> shopList = new ArrayList<>();
    /**
     * Used both to inflate rows and as the source of the edit Intent.
     */
    private Context context;

    private OneditClick oneditClick;
    private OnIntentClick onIntentClick;
    private OnClick ondelClick;

    /**
     * Replaces the whole data set and asks RecyclerView to rebind every row, because no finer
     * change notification is sent.
     */
    public void setShopList(List<InvoiceYgBean.DataBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }
    public InvoiceYgAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can add the row itself. The parent is
        // still passed so the row's layout params take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_normal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.invoiceHead.setText(shopList.get(position).getInvoiceHead());
        holder.invoiceCode.setText(shopList.get(position).getInvoiceCode());

        // Type 1 fills the address, bank and phone fields and shows the add block. Any other value
        // gets the other label and hides that block. Rows are recycled, so both branches set
        // visibility explicitly; otherwise a row reused from a type-1 entry would keep the block
        // visible.
        if (shopList.get(position).getInvoiceType() == 1) {
            holder.invoiceType.setText("增值税专用 ");
            holder.invoiceAddr.setText(shopList.get(position).getInvoiceAddr());
            holder.invoiceBankName.setText(shopList.get(position).getInvoiceBankName());
            holder.invoiceBankNo.setText(shopList.get(position).getInvoiceBankNo());
            holder.invoicePhoneNumber.setText(shopList.get(position).getInvoicePhoneNumber());
            holder.add.setVisibility(View.VISIBLE);
        } else {
            holder.invoiceType.setText("普通发票");
            holder.add.setVisibility(View.GONE);
        }
        // setdeleteClick must be called before any delete tap, because ondelClick is invoked
        // without a null check. The position passed is the one captured at bind time.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ondelClick.item(position);
            }
        });

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the form with type "1" and the entry itself as a Serializable extra.
                Intent intent = new Intent(context, InvoiceaddActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("bean", shopList.get(position));
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return shopList.size();
    }


    /**
     * Looks up each row's views once, when the holder is created, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView del;
        public TextView edit;
        public TextView invoiceType;
        public TextView invoicePhoneNumber;
        public TextView invoiceHead;
        public TextView invoiceCode;
        public TextView invoiceAddr;
        public TextView invoiceBankName;
        public TextView invoiceBankNo;
        public LinearLayout add;
        public ViewHolder(@NonNull View view) {
            super(view);
            invoicePhoneNumber = view.findViewById(R.id.invoicePhoneNumber);
            invoiceType = view.findViewById(R.id.invoiceType);
            invoiceHead = view.findViewById(R.id.invoiceHead);
            invoiceCode = view.findViewById(R.id.invoiceCode);
            invoiceAddr = view.findViewById(R.id.invoiceAddr);
            invoiceBankName = view.findViewById(R.id.invoiceBankName);
            invoiceBankNo = view.findViewById(R.id.invoiceBankNo);

            edit = view.findViewById(R.id.edit);
            del = view.findViewById(R.id.del);
            add = view.findViewById(R.id.add);
        }
    }

    /**
     * Stores the listener that the delete button calls with the row position.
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

    /**
     * Each of these callbacks receives only the adapter position of the tapped row.
     */
    public interface OneditClick{
        public void item(int position);
    }
    public interface OnIntentClick{
        public void item(int position);
    }
    public interface OnClick{
        public void item(int position);

    }
}
