package com.belredex.allysian.ui.tags;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

/** The tags of a tags-menu tab: one row a tag; a tap opens the tag. */
public class TagsMenuAdapter extends BaseAdapter<Tags, BaseHolder> {

    /** A tapped tag. */
    public interface Listener {
        void onTagClick(Tags tag);
    }

    private Listener listener;

    public TagsMenuAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        row.setTextSize(16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseHolder<Tags>(row);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        Tags tag = dataSource.get(position);
        ((TextView) holder.itemView).setText(tag.title != null ? tag.title : "");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onTagClick(tag);
        });
    }
}
