package com.belredex.allysian.ui.nearby;

/** A list fragment that keeps one adapter and passes item taps to the listener it is given. */
public interface IFragmentAdapterMaintainer<A> {
    A getAdapter();

    void setOnItemClicked(INearbyAdapterItemClickManager.OnItemClickListener onItemClickListener);
}
