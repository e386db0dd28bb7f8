package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.ui.home.contests.badges.BadgeViewHolder;

import androidx.fragment.app.Fragment;

import com.belredex.allysian.R;
import com.belredex.allysian.domain.model.BadgeCategory;

import java.util.ArrayList;
import java.util.List;

/** One tab of the badge dashboard: the badge groups of one type, or a line saying there are none. */
public class BadgeSeeAllFragment extends Fragment {

    private static final String ARG_COLOR = "ARG_COLOR";
    private static final String ARG_TYPE = "ARG_TYPE";
    private static final String ARG_USER_ID = "ARG_USER_ID";

    private final List<BadgeCategory> categories = new ArrayList<>();
    private LinearLayout container;

    public static BadgeSeeAllFragment newInstance(int brandingColor, String type, String userId) {
        BadgeSeeAllFragment fragment = new BadgeSeeAllFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLOR, brandingColor);
        args.putString(ARG_TYPE, type);
        args.putString(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        render();
        return container;
    }

    public void setDataSource(List<BadgeCategory> newCategories) {
        categories.clear();
        if (newCategories != null) {
            categories.addAll(newCategories);
        }
        render();
    }

    private void render() {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        TextView summary = new TextView(container.getContext());
        summary.setPadding(32, 24, 32, 24);
        if (categories.isEmpty()) {
            summary.setText(R.string.badges_none_yet);
        } else {
            summary.setText(getResources().getQuantityString(R.plurals.badge_groups_count, categories.size(), categories.size()));
        }
        container.addView(summary);
        // each group: its title, then its badges as the badge lists draw them
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (BadgeCategory category : categories) {
            TextView title = new TextView(container.getContext());
            title.setPadding(32, 16, 32, 8);
            title.setText(category.title);
            container.addView(title);
            for (BadgeEntity badge : category.badges) {
                View row = inflater.inflate(R.layout.badge_view_holder, container, false);
                new BadgeViewHolder(row, false).bind(badge);
                container.addView(row);
            }
        }
    }
}
