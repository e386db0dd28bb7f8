package com.belredex.allysian.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;

/** The profile's virtual office row: the user's current and best streak. */
public class VirtualOfficeLayout extends LinearLayout {

    private TextView tvStreak;
    private TextView tvBestStreak;

    public VirtualOfficeLayout(Context context) {
        super(context);
    }

    public VirtualOfficeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VirtualOfficeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvStreak = findViewById(R.id.tvVirtualOfficeStreak);
        tvBestStreak = findViewById(R.id.tvVirtualOfficeBestStreak);
    }

    public void showVirtualOfficeResponseUi(VirtualOfficeResponse response) {
        if (response == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        tvStreak.setText(getContext().getString(R.string.virtual_office_streak, String.valueOf(response.getStreakCount() != null ? response.getStreakCount() : 0)));
        tvBestStreak.setText(getContext().getString(R.string.virtual_office_best_streak, String.valueOf(response.getStreakBestCount() != null ? response.getStreakBestCount() : 0)));
    }
}
