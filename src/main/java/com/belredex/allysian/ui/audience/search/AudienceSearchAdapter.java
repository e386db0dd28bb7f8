package com.belredex.allysian.ui.audience.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The list of handles that match the typed text; a tap reports the handle. */
public class AudienceSearchAdapter extends RecyclerView.Adapter<AudienceSearchAdapter.Holder>
        implements AudienceSearchContract.Adapter {

    private final List<AudienceSearchContract.DataModel> items = new ArrayList<>();
    private AudienceSearchContract.OnItemClickListener listener;

    @Override
    public void setItems(List<AudienceSearchContract.DataModel> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(AudienceSearchContract.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.Adapter getBaseAdapter() {
        return this;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AudienceSearchContract.DataModel item = items.get(position);
        holder.name.setText("@" + item.getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
