package com.belredex.allysian.ui.user.profile.friends;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.belredex.allysian.ui.user.profile.communicator.FragmentSearchCommunicator;

/**
 * The pages of the friends screen, by the tab positions of FriendsActivity: the friend requests at
 * TAB_POSITION_PENDING, the pending followers at TAB_POSITION_PENDING_FOLLOWERS, the friends list at
 * the other positions.
 */
public class FriendsFragmentAdapter extends FragmentStatePagerAdapter {

    private static final int PAGE_COUNT = FriendsActivity.TAB_POSITION_PENDING_FOLLOWERS + 1;

    private final Long userId;
    private int currentPosition;
    private final Fragment[] pages = new Fragment[PAGE_COUNT];

    public FriendsFragmentAdapter(FragmentManager fm, int behavior, Long userId) {
        super(fm, behavior);
        this.userId = userId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == FriendsActivity.TAB_POSITION_PENDING) {
            return PendingFollowersFragment.newFriendRequestsInstance(userId);
        }
        if (position == FriendsActivity.TAB_POSITION_PENDING_FOLLOWERS) {
            return PendingFollowersFragment.newInstance(userId);
        }
        return FriendsListFragment.newInstance(userId);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            pages[position] = (Fragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The page shown at the current position, as the screen's search target. */
    public FragmentSearchCommunicator getCurrentFragment() {
        return getFragmentAt(currentPosition);
    }

    /** The page at a tab position as a search target (a no-op one while the page is not made). */
    public FragmentSearchCommunicator getFragmentAt(int position) {
        Fragment page = position >= 0 && position < PAGE_COUNT ? pages[position] : null;
        if (page instanceof FragmentSearchCommunicator) {
            return (FragmentSearchCommunicator) page;
        }
        return EMPTY;
    }

    private static final FragmentSearchCommunicator EMPTY = new FragmentSearchCommunicator() {
        @Override
        public void searchText(String key) {
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void hideLayout() {
        }
    };
}
