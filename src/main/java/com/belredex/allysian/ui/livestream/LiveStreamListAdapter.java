package com.belredex.allysian.ui.livestream;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;

import java.util.ArrayList;
import java.util.List;

/** The rows of the live stream list; a tap opens the stream and the swipe option stops it. */
public class LiveStreamListAdapter extends RecyclerView.Adapter<LiveStreamListItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(LiveStreamListItemAdapterModel item);

        void stopStream(LiveStreamListItemAdapterModel item);
    }

    private final List<LiveStreamListItemAdapterModel> items = new ArrayList<>();
    private final OnItemClickListener listener;

    public LiveStreamListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LiveStreamListItemAdapterModel> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveStreamListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveStreamListItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_stream_list, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveStreamListItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
