package com.belredex.allysian.ui.communityimpact;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Community impact, first version: the title and one line per impact statistic the white label
 * names (its display name), in the white label's order.
 */
public class CommunityImpactLayout extends LinearLayout implements ICommunityImpactLayout {

    private final LinearLayout statsContainer;
    private OnDataChangedListener listener;

    public CommunityImpactLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.legacy_a_community_impact);
        addView(title);
        statsContainer = new LinearLayout(context);
        statsContainer.setOrientation(VERTICAL);
        addView(statsContainer);
        new WhiteLabelDataRepository(context).getImpactStatRankTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStats, throwable -> { });
    }

    private void showStats(List<WhiteLabelSettingResponse.ImpactStatRankType> stats) {
        statsContainer.removeAllViews();
        if (stats != null) {
            for (WhiteLabelSettingResponse.ImpactStatRankType stat : stats) {
                TextView text = new TextView(getContext());
                text.setText(stat.rankTypeDisplayName != null ? stat.rankTypeDisplayName : stat.rankType);
                statsContainer.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    @Override
    public void setListeners(OnDataChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public View asView() {
        return this;
    }
}
