package com.belredex.allysian.ui.home.activitycard;

import android.view.View;

import com.belredex.allysian.ui.base.BaseHolder;

/** Holder of the content row under a sticky header. */
public abstract class StickyItemViewHolder<T> extends BaseHolder<T> {

    public StickyItemViewHolder(View itemView) {
        super(itemView);
    }
}
