package com.belredex.allysian.ui.rankings.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The rankings: one card a ranking (its category and period, and its top users with their scores).
 * A tap on a card goes to the callbacks.
 */
public class RankingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A tapped ranking card. */
    public interface Callback {
        void onItemClick(RankingItemModel model);
    }

    private static final int TOP_USERS_SHOWN = 3;

    private final List<RankingItemModel> items = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void setItems(List<RankingItemModel> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(32, 24, 32, 24);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingItemModel model = items.get(position);
        LinearLayout card = (LinearLayout) holder.itemView;
        card.removeAllViews();
        TextView title = new TextView(card.getContext());
        title.setTextSize(16);
        title.setText((model.getCategory() != null ? model.getCategory() : "")
                + (model.getPeriod() != null ? " · " + model.getPeriod() : ""));
        card.addView(title);
        List<RankingUser> users = model.getRankingUsers();
        if (users != null) {
            for (int i = 0; i < Math.min(TOP_USERS_SHOWN, users.size()); i++) {
                RankingUser user = users.get(i);
                TextView row = new TextView(card.getContext());
                row.setGravity(Gravity.START);
                row.setText((user.place > 0 ? user.place : i + 1) + ". " + (user.fullName != null ? user.fullName : "")
                        + (user.rankingScore != null ? "  " + user.rankingScore : ""));
                card.addView(row);
            }
        }
        card.setOnClickListener(v -> {
            for (Callback callback : callbacks) {
                callback.onItemClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
