package com.belredex.allysian.ui.communityimpact;

import android.view.View;

/**
 * The community impact block of the home feed (V1 or V2 by the white label's display version):
 * the view the feed shows, and the listener told when its data changed.
 */
public interface ICommunityImpactLayout {

    void setListeners(OnDataChangedListener listener);

    View asView();

    interface OnDataChangedListener {
        void onDataChanged();
    }
}
