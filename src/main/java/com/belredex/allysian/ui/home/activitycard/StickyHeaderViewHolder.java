package com.belredex.allysian.ui.home.activitycard;

import android.view.View;

import com.belredex.allysian.ui.base.BaseHolder;

/** Holder of a sticky header row (the card's author line that stays on top while it scrolls). */
public abstract class StickyHeaderViewHolder<T> extends BaseHolder<T> {

    public StickyHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
