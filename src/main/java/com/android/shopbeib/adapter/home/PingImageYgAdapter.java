/*
 * Shows the photo names of a single review as images by appending each name to a fixed base URL;
 * setList replaces the names and redraws.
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

/**
 * Photos of one review, shown in the review's grid.
 */
public class PingImageYgAdapter extends RecyclerView.Adapter<PingImageYgAdapter.ViewHolder> {
  /**
   * Kept non-null by this initial empty list and by the null check in setList, so getItemCount
   * always has a list to size.
   */
  private List<String> list = new ArrayList<>();
  private Context context;

  public PingImageYgAdapter(Context context) {
    this.context = context;
  }

  /**
   * A review without photos may hand over null; the grid is hidden by the parent then.
   */
  public void setList(List<String> list) {
    // A null argument becomes an empty list, so the grid reports zero items.
    this.list = list == null ? new ArrayList<String>() : list;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_pingimage, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Each cell only sets its image; no click handling is attached.
    holder.image.setImageURI("http://www.images.example/" + list.get(position));
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView image;

    public ViewHolder(@NonNull View view) {
      super(view);
      image = view.findViewById(R.id.image);
    }
  }
}
