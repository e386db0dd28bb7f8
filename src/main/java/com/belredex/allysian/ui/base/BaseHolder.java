package com.belredex.allysian.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of the BaseAdapter lists: binds the row's views with ButterKnife, sets the row's
 * listeners once (bindEvent) and shows one item per bind (bindData).
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    protected T data;

    protected int position;

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        bindEvent();
    }

    public void bind(T data, int position) {
        this.data = data;
        this.position = position;
        bindData(data);
    }

    public void bindData(T data) {
    }

    public void bindEvent() {
    }

    /** Told the whole list the row belongs to (rows that show a summary of the list use it). */
    public void baseactivitydata(java.util.List<T> list) {
    }
}
