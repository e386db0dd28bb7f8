package com.belredex.allysian.ui.nearby;

/** An adapter of the near-me lists that reports taps on its rows. */
public interface INearbyAdapterItemClickManager {

    /** A tap on a row. */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** A tap on a row, or on a person's (group's, page's) follow button. */
    interface OnPeopleItemClickListener extends OnItemClickListener {
        void onFollowOrUnfollow(int position);
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener);
}
