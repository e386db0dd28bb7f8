package com.belredex.allysian.ui.nearby;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.SkylabApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups found near the user, one title row each; a tap tells the click manager.
 */
public class NearbyGroupAdapter extends RecyclerView.Adapter<NearbyGroupAdapter.ViewHolder> {

    /** A tapped row. */
    public interface OnItemClick {
        void onItemClick(NearbyGroupAdapterModel item);
    }

    private final List<NearbyGroupAdapterModel> items = new ArrayList<>();
    private final OnItemClick onItemClick;

    public NearbyGroupAdapter(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setItems(List<NearbyGroupAdapterModel> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NearbyGroupAdapterModel item = items.get(position);
        holder.title.setText(item.getAltazoData() != null ? item.getAltazoData().getTitle() : "");
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public ViewHolder(TextView itemView) {
            super(itemView);
            this.title = itemView;
            SkylabApplication.getAppComponent().getCardComponent().inject(this);
        }
    }
}
