package com.belredex.allysian.ui.home.contests.badges;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;

/** One badge of a list: its title and description (and progress); a tap goes to the listener. */
public class BadgeViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleTextView;
    public final TextView descriptionTextView;
    private final boolean span;
    private BadgeAdapter.BadgeListener listener;

    public BadgeViewHolder(View itemView, boolean span) {
        super(itemView);
        this.span = span;
        titleTextView = itemView.findViewById(R.id.tvBadgeTitle);
        descriptionTextView = itemView.findViewById(R.id.tvBadgeDescription);
    }

    public void setListener(BadgeAdapter.BadgeListener listener) {
        this.listener = listener;
    }

    public void bind(BadgeEntity badge) {
        titleTextView.setText(badge.description != null ? badge.description : "");
        descriptionTextView.setText(Boolean.TRUE.equals(badge.earned) ? "" : Math.round(badge.percent) + "%");
        itemView.setOnClickListener(v -> {
            if (listener != null) listener.onBadgeClicked(badge);
        });
    }
}
