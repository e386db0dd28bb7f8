package com.belredex.allysian.ui.user.profile.friends;

import android.view.LayoutInflater;

/**
 * The pending followers list: the same rows as the pending friends (accept, reject, select), for
 * follow requests.
 */
public class PendingFollowersAdapter extends PendingFriendsAdapter {

    /** Accept, reject or open a follower request; told when every row is selected. */
    public interface FollowersAcceptClickListener extends PendingFriendsAdapter.FriendAcceptClickListener {
    }

    public PendingFollowersAdapter(LayoutInflater inflater, FollowersAcceptClickListener listener) {
        super(inflater, listener);
    }
}
