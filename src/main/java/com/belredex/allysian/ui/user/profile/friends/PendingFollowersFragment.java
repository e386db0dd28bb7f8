/*
 * Shows a paged, searchable list of pending requests for one account and lets the user accept or
 * reject them one row at a time or as a checked selection. The fragment owns the row adapter and
 * wraps it in an endless adapter that calls onLoadMoreRequested. It forwards every load and action
 * to a presenter it creates in onViewCreated. The presenter calls back into setPendingList,
 * followAccepted and followRejected, and reads the search key and checked rows through
 * getSearchKey and getSelectedPendingFriends. The same class serves follow requests or, when built
 * by newFriendRequestsInstance, friend requests, with the flag carried through the arguments
 * Bundle to the presenter.
 */
package com.belredex.allysian.ui.user.profile.friends;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PendingFollowersFragment extends BaseFragment implements
        PendingFollowersPresenter.View, IDoubleTapMainTabIcon, EndlessRecyclerViewAdapter.RequestToLoadMoreListener {
    @BindView(R.id.rvPendingFollowersList) RecyclerView rvPendingList;
    @BindView(R.id.tvSelectAll) AppCompatTextView tvSelectAll;

    private PendingFollowersAdapter adapter;
    private EndlessRecyclerViewAdapter endlessAdapter;
    private PendingFollowersPresenter presenter;
    /**
     * Account whose requests are listed; onViewCreated rereads it from the arguments, so the value
     * newInstance puts in the field matters only until then.
     */
    private Long userId;
    /**
     * True lists friend requests rather than follow requests; it reaches the presenter once, in
     * onViewCreated, so a later change has no effect there.
     */
    private boolean friendRequests;
    /**
     * Search text the presenter reads through getSearchKey on every page load; searchText replaces
     * it before a refresh.
     */
    private String key = "";
    /**
     * Last requested 1-based page, 0 until onViewCreated. setPendingList compares it with 1 to
     * choose between replacing and appending, so it must change before the presenter is asked for
     * that page.
     */
    private int currentPage = 0;
    /**
     * The server's more-results flag for the last page received; onLoadMoreRequested requests
     * another page only while it is true.
     */
    private boolean isNext;
    private static final String ARG_USER_ID = "userId";
    private static final String ARG_FRIEND_REQUESTS = "friendRequests";

    /**
     * userId is kept in the Bundle as well as in a field, so it survives the system recreating
     * the fragment.
     */
    public static PendingFollowersFragment newInstance(Long userId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_USER_ID, userId);
        PendingFollowersFragment fragment = new PendingFollowersFragment();
        fragment.setArguments(args);
        fragment.userId = userId;
        return fragment;
    }

    /** The friend requests sent to the account (the friends screen's pending tab), in the same rows. */
    public static PendingFollowersFragment newFriendRequestsInstance(Long userId) {
        PendingFollowersFragment fragment = newInstance(userId);
        fragment.friendRequests = true;
        // getArguments is the Bundle newInstance just set, so it is not null here; keeping the
        // flag there lets onViewCreated restore it after recreation.
        fragment.getArguments().putBoolean(ARG_FRIEND_REQUESTS, true);
        return fragment;
    }


    @OnClick(R.id.tvSelectAll)
    void onSelectAllClick() {
        // Flips the state: when every row is checked all are cleared, otherwise all are checked.
        // isSelectedAll is the flag computed at the last checkbox change by isItemsSelected, not a
        // fresh count.
        adapter.selectAll(!adapter.isSelectedAll());
    }


    @OnClick(R.id.tvAcceptAll)
    void onAcceptAllClick() {
        // Sends one accept request per checked row; each row leaves the list only when its own
        // request succeeds.
        presenter.performAcceptAllFriend();
    }

    @OnClick(R.id.tvRejectAll)
    void onRejectAllClick() {
        presenter.performRejectAllFriend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pending_followers_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments override the fields the factory methods set, which restores them when the
            // system recreates the fragment through its no-argument constructor.
            userId = (Long) args.getSerializable(ARG_USER_ID);
            friendRequests = args.getBoolean(ARG_FRIEND_REQUESTS, false);
        }
        // The presenter needs the view, account and mode before the first getPendingFollowersList
        // call below, because it reads them to build the request.
        presenter = new PendingFollowersPresenter();
        presenter.bindView(this);
        presenter.setUserId(userId);
        presenter.setFriendRequests(friendRequests);
        rvPendingList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The fragment itself is the row listener, receiving accept, reject, profile taps and
        // checkbox changes.
        adapter = new PendingFollowersAdapter(getLayoutInflater(), this);
        endlessAdapter = new EndlessRecyclerViewAdapter(getContext(), adapter, this);
        rvPendingList.setAdapter(endlessAdapter);
        // Loads the same first page that onRefresh loads as page 1.
        currentPage = 1;
        presenter.getPendingFollowersList(currentPage);
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // The view is null before binding or after unbinding; a double tap is then ignored.
        if (rvPendingList != null)
            rvPendingList.smoothScrollToPosition(0);
    }



    @Override
    public void onAcceptClick(PendingFriendsModel data, int position) {
        presenter.performAcceptFriend(data);
    }

    @Override
    public void isAllItemsSelected() {
        // isItemsSelected also stores the adapter's select-all flag, so this label and the next
        // Select All click agree. With an empty list the count 0 equals the size 0, so the label
        // shows deselect.
        tvSelectAll.setText(getString(adapter.isItemsSelected() ? R.string.txt_deselect_all : R.string.txt_select_all));
    }

    @Override
    public void onUserClick(PendingFriendsModel data) {
        Navigator.openUserProfile(getContext(), String.valueOf(data.id));
    }

    @Override
    public void onRejectClick(PendingFriendsModel data, int position) {
        presenter.performRejectPending(data);
    }

    @Override
    public void setPendingList(ArrayList<PendingFriendsModel> contactItemTemps,
                               boolean isNext) {
        this.isNext = isNext;
        // The first page replaces the whole list; later pages are appended to it.
        if (currentPage > 1) {
            adapter.getDataSource().addAll(contactItemTemps);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setDataSource(contactItemTemps);
        }
        // Tells the endless adapter the page arrived, so scrolling to the end asks for the next one.
        endlessAdapter.onDataReady(isNext);
    }

    @Override
    public String getSearchKey() {
        return key;
    }

    @Override
    public void followAccepted(PendingFriendsModel data) {
        // Removes the model from the data list and redraws every row, since later rows shift up.
        adapter.getDataSource().remove(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void followRejected(PendingFriendsModel data) {
        adapter.getDataSource().remove(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<PendingFriendsModel> getSelectedPendingFriends() {
        // The adapter is null before onViewCreated; the presenter's bulk actions then do nothing.
        if(adapter!= null) return adapter.getAllSelected();
        return null;
    }

    @Override
    public void searchText(String key) {
        Timber.e(" PendingFriendsFragment -------------->>> " + key);
        this.key = key;
        // The new key takes effect because the presenter reads it through getSearchKey during this
        // reload.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Ignores calls that arrive before onViewCreated has built the views and presenter, such
        // as an early search.
        if (adapter == null || presenter == null || rvPendingList == null) return;
        // Reports no further pages to the endless adapter until page 1 returns and setPendingList
        // passes the server's value.
        endlessAdapter.onDataReady(false);
        currentPage = 1;
        presenter.getPendingFollowersList(currentPage);
        rvPendingList.scrollToPosition(0);
    }

    @Override
    public void onLoadMoreRequested() {
        if (isNext) {
            // Pre-increments, so after page 1 the request is for page 2; currentPage is raised
            // before the reply, and setPendingList relies on that to append.
            presenter.getPendingFollowersList(++currentPage);
        }
    }

    @Override
    public void hideLayout() {
        // Hides only the list view; the rows stay in the adapter.
        rvPendingList.setVisibility(View.GONE);
    }
}
