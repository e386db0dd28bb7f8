/*
 * RecyclerView holder that binds its ButterKnife fields to the row view on creation and unbinds
 * them on detach; calling onBindViewHolder again rebinds.
 */
package com.altazo.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * View holder that binds its ButterKnife views on creation and unbinds them on detach.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Unbinder mUnbinder;

    public BaseViewHolder(View view) {
        super(view);
        onBindViewHolder();
    }

    /**
     * Inflates without attaching to parent, since RecyclerView adds the row itself.
     */
    public BaseViewHolder(int layout, ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }


    public void onBindViewHolder() {
        // The null check keeps repeated calls from binding twice.
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this, itemView);
        }
    }

    public void onViewDetachedFromWindow() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public String tag() {
        return this.getClass().getSimpleName();
    }
}
