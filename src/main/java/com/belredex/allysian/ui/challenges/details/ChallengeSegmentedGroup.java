package com.belredex.allysian.ui.challenges.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The filter buttons over a challenge's submissions: its n-th button selects the n-th filter.
 */
public class ChallengeSegmentedGroup extends RadioGroup {

    public enum FilterType {
        ALL,
        PENDING,
        APPROVED,
        FEATURED,
        REJECTED,
        MINE
    }

    public interface OnFilterClickListener {
        void onFilterClicked(FilterType type);
    }

    private OnFilterClickListener onFilterClickListener;

    /** The "mine" button (the last filter), which the details screen checks when opened on mine. */
    public android.widget.RadioButton rbMine;

    public ChallengeSegmentedGroup(Context context) {
        super(context);
        init();
    }

    public ChallengeSegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener((group, checkedId) -> {
            if (onFilterClickListener == null || checkedId == NO_ID) {
                return;
            }
            int index = indexOfChild(findViewById(checkedId));
            if (index >= 0 && index < FilterType.values().length) {
                onFilterClickListener.onFilterClicked(FilterType.values()[index]);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rbMine = findViewById(com.belredex.allysian.R.id.rbMine);
    }

    /** The filter of the checked button; ALL when none is checked. */
    public FilterType getSelectedFilter() {
        int index = indexOfChild(findViewById(getCheckedRadioButtonId()));
        return index >= 0 && index < FilterType.values().length ? FilterType.values()[index] : FilterType.ALL;
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.onFilterClickListener = listener;
    }
}
