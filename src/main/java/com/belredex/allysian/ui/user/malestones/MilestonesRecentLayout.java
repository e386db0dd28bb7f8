package com.belredex.allysian.ui.user.malestones;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** The profile's recent milestones row; it shows while it holds milestones. */
public class MilestonesRecentLayout extends LinearLayout {

    private final List<Object> data = new ArrayList<>();

    public MilestonesRecentLayout(Context context) {
        super(context);
    }

    public MilestonesRecentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<?> milestones) {
        data.clear();
        if (milestones != null) {
            data.addAll(milestones);
        }
        setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public List<Object> getData() {
        return data;
    }
}
