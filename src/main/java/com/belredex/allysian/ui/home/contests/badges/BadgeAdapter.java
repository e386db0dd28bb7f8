package com.belredex.allysian.ui.home.contests.badges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;

import java.util.ArrayList;
import java.util.List;

/** A list of badges: one BadgeViewHolder a badge; a tap goes to the listener. */
public class BadgeAdapter extends RecyclerView.Adapter<BadgeViewHolder> {

    /** A tapped badge. */
    public interface BadgeListener {
        void onBadgeClicked(BadgeEntity badgeEntity);
    }

    protected final LayoutInflater layoutInflater;
    private final BadgeListener listener;
    private final List<BadgeEntity> dataSource = new ArrayList<>();

    public BadgeAdapter(LayoutInflater layoutInflater, BadgeListener listener) {
        this.layoutInflater = layoutInflater;
        this.listener = listener;
    }

    public void setDataSource(List<BadgeEntity> badges) {
        dataSource.clear();
        if (badges != null) {
            dataSource.addAll(badges);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<BadgeEntity> badges) {
        if (badges == null || badges.isEmpty()) {
            return;
        }
        int start = dataSource.size();
        dataSource.addAll(badges);
        notifyItemRangeInserted(start, badges.size());
    }

    public List<BadgeEntity> getDataSource() {
        return dataSource;
    }

    @NonNull
    @Override
    public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.badge_view_holder, parent, false);
        BadgeViewHolder holder = new BadgeViewHolder(view, false);
        holder.setListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BadgeViewHolder viewHolder, int position) {
        viewHolder.bind(dataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
