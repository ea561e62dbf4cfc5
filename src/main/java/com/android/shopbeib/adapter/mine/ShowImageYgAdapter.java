/*
 * Shows a picture picker grid. It lists already-uploaded image paths first, then locally picked
 * bitmaps, and ends with one extra "add" tile. Tapping the add tile calls the OnIntentClick
 * listener. Each picture's delete icon reports its position to the OnClick listener. showImage and
 * setList each replace one source and redraw. An OnIntentClick must be set before the add tile can
 * be tapped.
 */
package com.android.shopbeib.adapter.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShowImageYgAdapter extends RecyclerView.Adapter<ShowImageYgAdapter.ViewHolder> {
  private Context context;
  /**
   * Locally picked pictures. They are placed after every entry of list, so bitmap i sits at
   * position list.size() + i.
   */
  private List<Bitmap> imageList;
  /**
   * Server-side image paths. They start empty and always come first in the grid.
   */
  private List<String> list;

  public ShowImageYgAdapter(List<Bitmap> imageList, Context context) {
    this.imageList = imageList;
    this.list = new ArrayList<>();
    this.context = context;
  }

  public void showImage(List<Bitmap> imageList) {
    this.imageList = imageList;
    notifyDataSetChanged();
  }

  public void setList(List<String> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_showimage, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

    // With no images at all, the grid has one row and it is the add tile. It draws the same way as
    // the branch below.
    if ((imageList.size() + list.size()) == 0) {
      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.shopadd);
      holder.imageView.setImageBitmap(bitmap);
      holder.imageView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          onIntentClick.item();
        }
      });
      holder.del.setVisibility(View.GONE);
    } else if ((imageList.size() + list.size()) == position) {
      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.shopadd);
      holder.imageView.setImageBitmap(bitmap);
      holder.imageView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          onIntentClick.item();
        }
      });
      holder.del.setVisibility(View.GONE);
    } else {
      // Example: with 2 paths and 1 bitmap, positions 0 and 1 load URLs, position 2 shows bitmap
      // 0, and position 3 is the add tile.
      if (list.size() > 0) {
        if (list.size() > position) {
          holder.imageView.setImageURI("http://www.images.example/" + list.get(position));
        } else {
          holder.imageView.setImageBitmap(imageList.get(position - list.size()));
        }
      } else {
        holder.imageView.setImageBitmap(imageList.get(position - list.size()));
      }
      // No delete button for a host that sets no delete callback (SaleserviceActivity).
      holder.del.setVisibility(onClick == null ? View.GONE : View.VISIBLE);
      holder.del.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Reports the combined position, so the caller must work out from list.size() whether it
          // refers to a path or a bitmap.
          onClick.item(position);
        }
      });
    }
  }

  @Override public int getItemCount() {
    // The +1 is the trailing add tile, so the count is never below 1.
    return imageList.size() + list.size() + 1;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView imageView;
    public ImageView del;

    public ViewHolder(@NonNull View view) {
      super(view);
      imageView = view.findViewById(R.id.image);
      del = view.findViewById(R.id.del);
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
    void item(int positon);
  }

  public interface OnIntentClick {
    void item();
  }
}
