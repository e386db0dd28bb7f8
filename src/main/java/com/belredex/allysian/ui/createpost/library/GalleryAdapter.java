package com.belredex.allysian.ui.createpost.library;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.data.entities.GalleryItemData;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the library screen: a square thumbnail per image or video; a tap hands the item to
 * the listener (which shows its preview).
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ItemHolder> {

    private final LayoutInflater inflater;
    private final List<GalleryItemData> data = new ArrayList<>();
    private Listener listener;

    public GalleryAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<GalleryItemData> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<GalleryItemData> getData() {
        return data;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(inflater.getContext());
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, parent.getResources().getDisplayMetrics());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ItemHolder(image);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        GalleryItemData item = data.get(position);
        Glide.with(holder.image.getContext()).load(item.path == null ? null : new File(item.path)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface Listener {
        void onItemClick(GalleryItemData galleryItemData);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ItemHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(data.get(position));
                }
            });
        }
    }
}
