package com.belredex.allysian.ui.rankings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.data.entities.UserEntity;

import java.util.List;

/** The leaderboard's podium: the top three users, second, first and third from left to right. */
public class PodiumView extends LinearLayout {

    private static final int[] PODIUM_ORDER = {1, 0, 2};

    public PodiumView(Context context) {
        this(context, null);
    }

    public PodiumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void bindPodiumUsers(List<UserEntity> users) {
        removeAllViews();
        if (users == null) {
            return;
        }
        for (int place : PODIUM_ORDER) {
            if (place >= users.size()) {
                continue;
            }
            UserEntity user = users.get(place);
            TextView step = new TextView(getContext());
            step.setGravity(Gravity.CENTER);
            step.setPadding(16, 16, 16, 16 + (2 - place) * 24);
            step.setText((place + 1) + "\n" + user.displayName());
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
