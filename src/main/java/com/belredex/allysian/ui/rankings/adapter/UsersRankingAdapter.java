package com.belredex.allysian.ui.rankings.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.rankings.model.RankingUser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The users of one ranking: place, name and score a row; the current user's row in bold.
 */
public class UsersRankingAdapter extends RecyclerView.Adapter<UsersRankingAdapter.ItemViewHolder> {

    private final List<RankingUser> items = new ArrayList<>();

    public void setItems(List<RankingUser> users) {
        items.clear();
        if (users != null) {
            items.addAll(users);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 20, 32, 20);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Inject
        VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;

        private final TextView row;

        public ItemViewHolder(TextView row) {
            super(row);
            this.row = row;
            SkylabApplication.getAppComponent().getCardComponent().inject(this);
        }

        void bind(RankingUser user, int position) {
            String place = user.hideRankingPlace ? "" : ((user.place > 0 ? user.place : position + 1) + ". ");
            row.setText(place + (user.fullName != null ? user.fullName : "")
                    + (user.rankingScore != null ? "  " + user.rankingScore : ""));
            row.setTypeface(null, user.currentUser ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
