package com.belredex.allysian.ui.user.action_stats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.data.api.models.ActionStatsGroupModel;

import java.util.List;

/**
 * The profile's action stats: one block a stats group (its title and total), one to four blocks
 * side by side (the layout inflated matches the group count).
 */
public class ProfileActionStatsLayout extends LinearLayout {

    private long userId;

    public ProfileActionStatsLayout(Context context) {
        super(context);
    }

    public ProfileActionStatsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileActionStatsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void showProfileActionStatsUi(List<ActionStatsGroupModel> data) {
        removeAllViews();
        if (data == null || data.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        for (ActionStatsGroupModel group : data) {
            TextView block = new TextView(getContext());
            block.setText((group.title != null ? group.title : "") + "\n" + group.totalAction);
            block.setGravity(android.view.Gravity.CENTER);
            addView(block, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
