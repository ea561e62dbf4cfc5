/*
 * Stand-in replacement of BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter, written from the
 * app's callers: a one-layout RecyclerView adapter over a list, binding each row through convert.
 * The holder is made as the class K named by the concrete subclass (via its public (View)
 * constructor), else as a plain BaseViewHolder.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int mLayoutResId;
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        K holder = createHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
        // convert may replace this with its own click listener, as in the library
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, v, holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        try {
            Class<?> c = getClass();
            while (c.getSuperclass() != BaseQuickAdapter.class) c = c.getSuperclass();
            Class<?> k = (Class<?>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[1];
            return (K) k.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            return (K) new BaseViewHolder(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
