package com.belredex.allysian.ui.home.activitycard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.home.HomeAdapter;

/**
 * The activity card of the second card design (the layout the global display version picks). It
 * binds and behaves like ActivityViewHolder; the design's layout holds the same views. Its own
 * injection fills the two name formatters again through the card component.
 */
public class ActivityViewHolder_v2 extends ActivityViewHolder {

    public ActivityViewHolder_v2(View itemView, HomeAdapter.Listener listener, RecyclerView recyclerView) {
        super(itemView, listener, recyclerView);
        SkylabApplication.getAppComponent().getCardComponent().inject(this);
    }
}
