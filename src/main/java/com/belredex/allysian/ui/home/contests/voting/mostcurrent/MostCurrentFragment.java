/*
 * Shows the most recent photos of one voting contest in a two-column grid, with one photo pinned
 * in a header view above the grid items. The fragment reads contest_id from its arguments, takes
 * the shared Selfie state for that contest from VotingContestManager, and asks
 * MostCurrentPresenter for pages. The presenter answers through showLoading, showMostRecent and
 * showError, and setDatas copies the Selfie lists into the adapter. While registered, from
 * setPhotoList until hide, Selfie pushes vote changes, new photos and deletions through the
 * ChangeStatusListener methods. Taps from the adapter and the header become presenter calls or
 * navigation.
 */
package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.home.contests.voting.EmptyVotingLayout;
import com.belredex.allysian.ui.home.contests.voting.VotingContestActivity;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemSelfie;
import com.belredex.allysian.utils.loadmorerecyclerview.EndlessRecyclerOnScrollListener;
import com.belredex.allysian.utils.loadmorerecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.belredex.allysian.utils.loadmorerecyclerview.HeaderSpanSizeLookup;
import com.belredex.allysian.utils.loadmorerecyclerview.LoadingFooter;
import com.belredex.allysian.utils.loadmorerecyclerview.RecyclerViewStateUtils;
import com.belredex.allysian.utils.loadmorerecyclerview.RecyclerViewUtils;

public class MostCurrentFragment extends NewBaseFragment implements MostCurrentPresenter.MostCurrentView,
        com.belredex.allysian.ui.home.contests.voting.manager.ChangeStatusListener, MostCurrentAdapter.ShowImageEvent,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, com.belredex.allysian.ui.home.contests.voting.HeaderListener {

    /**
     * Builds the fragment through Fragment.instantiate and attaches the arguments only when they
     * are non-null. Without a contest_id key, every later lookup uses a null id.
     */
    public static MostCurrentFragment newInstance(Context context, Bundle args) {
        MostCurrentFragment mostCurrentFragment = (MostCurrentFragment) Fragment.instantiate(context, MostCurrentFragment.class.getName());
        if (args != null) {
            mostCurrentFragment.setArguments(args);
        }
        return mostCurrentFragment;
    }

    @BindView(R.id.recycler_Photo)
    RecyclerView recycler_Photo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_empty)
    EmptyVotingLayout layout_empty;

    /**
     * Pixel sizes for photo and avatar loads, computed once in onCreate.
     */
    private int showHeight, showWidth, avatarSize;
    private MostCurrentAdapter mostCurrentAdapter;

    private HeaderAndFooterRecyclerViewAdapter<SelfieContestPhoto, BaseHolder> headerAndFooterRecyclerViewAdapter;
    /**
     * currentCount counts the grid items plus the header photo, and totalCount is the count
     * reported in Selfie. Paging stops once currentCount reaches totalCount.
     */
    private int currentCount, totalCount;
    /**
     * Page size handed to the footer state helpers.
     */
    private int PAGE_SIZE = 9;
    private String contest_id;
    private MostCurrentHeader mostCurrentHeader;
    private Selfie selfie;
    private MostCurrentPresenter mostCurrentPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // 130dp converted to pixels for the display density, for example 260 px at density 2.0.
        // The width is half the screen, matching the two grid columns.
        showHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 130.0f, getActivity().getResources().getDisplayMetrics());
        showWidth = UIUtils.getScreenWidth(getActivity().getApplicationContext()) / 2;
        avatarSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40.0f, getActivity().getResources().getDisplayMetrics());

        Bundle extras = getArguments();
        if (extras != null) {
            contest_id = extras.getString("contest_id");
        }

        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContestsDataRepository repository = new ContestsDataRepository(serverAPI);
        // The presenter is created and bound before any view exists. The Selfie for this contest
        // supplies the header, the lists and the game-over flag used below.
        mostCurrentPresenter = new MostCurrentPresenter(contest_id, repository);
        mostCurrentPresenter.bindView(this);
        selfie = VotingContestManager.getsInstance().getSelfie(contest_id);
        // 3dp gaps to the right of and below each item, for example 6 px at density 2.0.
        paddingSideRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getActivity().getResources().getDisplayMetrics());
        paddingSideBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setPhotoList();
        super.onViewCreated(view, savedInstanceState);
    }

    private int paddingSideBottom, paddingSideRight;

    /**
     * Wires the grid only when the recycler view is bound. The adapter is wrapped in
     * HeaderAndFooterRecyclerViewAdapter so a header view and a loading footer can surround the
     * items, and HeaderSpanSizeLookup is given that wrapper and the span count of 2.
     */
    private void setPhotoList() {
        if (recycler_Photo != null) {
            // Registering here starts the Selfie callbacks; hide unregisters.
            selfie.register(this);
            mostCurrentAdapter = new MostCurrentAdapter(getActivity().getLayoutInflater(), this);
            headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter<>(getActivity().getLayoutInflater(), mostCurrentAdapter);
            recycler_Photo.setAdapter(headerAndFooterRecyclerViewAdapter);
            recycler_Photo.addItemDecoration(new SpaceItemSelfie(0, paddingSideRight, 0, paddingSideBottom));
            final GridLayoutManager manager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
            manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recycler_Photo.getAdapter(), manager.getSpanCount()));
            recycler_Photo.setLayoutManager(manager);
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setColorSchemeResources(R.color.pd_blue);
            mostCurrentHeader = (MostCurrentHeader) getActivity().getLayoutInflater().inflate(R.layout.header_most_current, recycler_Photo, false);
            RecyclerViewUtils.setHeaderView(recycler_Photo, mostCurrentHeader);
            // The header stays invisible until setUpFirstItem receives a photo.
            mostCurrentHeader.setVisibility(View.INVISIBLE);
            // If Selfie already holds results from an earlier load, they are shown at once instead
            // of waiting for a request.
            if (selfie.mostCurrents != null) {
                showMostRecent();
            }
            recycler_Photo.addOnScrollListener(onScrollListener);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_most_current_selfie_contest;
    }

    /**
     * Requests a page without refresh; it is skipped once remove has set the presenter to null.
     */
    @Override
    protected void work() {
        if (mostCurrentPresenter != null) {
            mostCurrentPresenter.getMostRecentSelfie(contest_id, false);
        }
    }

    /**
     * Stops the Selfie callbacks and the refresh spinner and detaches the scroll listener.
     * swipeRefreshLayout is set to null, so later showLoading, showError and scroll handling skip
     * it.
     */
    @Override
    protected void hide() {
        selfie.unRegister(this);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout = null;
        }

        if (recycler_Photo != null) {
            recycler_Photo.removeOnScrollListener(onScrollListener);
        }
    }

    /**
     * Releases the presenter, adapter, header and wrapper. It expects setPhotoList to have run,
     * because mostCurrentHeader and the wrapper are used here without null checks.
     */
    @Override
    protected void remove() {
        if(recycler_Photo != null){
            recycler_Photo.removeOnScrollListener(onScrollListener);
            recycler_Photo.removeAllViewsInLayout();
        }
        if (mostCurrentPresenter != null) {
            mostCurrentPresenter.unbindView(this);
            mostCurrentPresenter = null;
        }
        onScrollListener = null;
        recycler_Photo = null;
        if (mostCurrentAdapter != null) {
            mostCurrentAdapter.remove();
            mostCurrentAdapter = null;
        }
        mostCurrentHeader.release();
        headerAndFooterRecyclerViewAdapter.release();
        headerAndFooterRecyclerViewAdapter = null;
    }

    public void moveToTop() {
        // Posting queues the scroll on the view's message queue, so it runs after work already
        // pending on the UI thread, such as a layout pass.
        recycler_Photo.post(() -> recycler_Photo.smoothScrollToPosition(0));
    }

    @Override
    public void showImage(String url, ImageView imageView, float corner) {
        // Loads at half the screen width by 130dp, the size of one grid cell.
        AWSUtils.displayImageWithSize(getContext(), imageView, url, showWidth, showHeight);
    }

    @Override
    public void showAvatar(String url, ImageView imageView, float corner) {
        AWSUtils.displayImageWithSize(getContext(), imageView, url, avatarSize, avatarSize);
    }

    @Override
    public void vote(SelfieContestPhoto selfieContestPhoto) {
        // Votes are ignored once the contest is over. A photo whose id is "-1" gets a please-wait
        // toast instead of a request.
        if(selfie.isGameOver){
            return;
        }
        if (selfieContestPhoto.id.equals("-1")) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_wait), Toast.LENGTH_LONG).show();
            return;
        }
        mostCurrentPresenter.vote(contest_id, selfieContestPhoto);
    }

    @Override
    public void unVote(SelfieContestPhoto selfieContestPhoto) {
        if(selfie.isGameOver){
            return;
        }
        mostCurrentPresenter.unVote(contest_id, selfieContestPhoto);
    }

    @Override
    public void choosePhoto(SelfieContestPhoto selfieContestPhoto) {
        gotoPhotoDetail(selfieContestPhoto);
    }

    @Override
    public void chooseHeaderPhoto(SelfieContestPhoto selfieContestPhoto) {
        gotoPhotoDetail(selfieContestPhoto);
    }

    @Override
    public void detailProfile(UserEntity userEntity, int position) {
        Navigator.openUserProfile(getContext(), userEntity.user_id);
    }

    /**
     * The host activity must be a VotingContestActivity; any other host fails the cast.
     */
    private void gotoPhotoDetail(SelfieContestPhoto selfieContestPhoto) {
        ((VotingContestActivity) getActivity()).showPhotoDetail(selfieContestPhoto);
    }

    /**
     * Resets the footer to Normal, then rebuilds the header and grid from Selfie, so
     * selfie.mostCurrents must be non-null. currentCount adds one for the header photo: eight list
     * items give 9. With no results, the empty view is shown only for an open contest; for a
     * closed one its visibility is left as it was.
     */
    private void setDatas() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), recycler_Photo, PAGE_SIZE, LoadingFooter.State.Normal, null);
        setUpFirstItem(selfie.mostCurrentHeader);
        mostCurrentAdapter.setDataSource(selfie.mostCurrentList);
        currentCount = selfie.mostCurrentList.size() + 1;
        totalCount = selfie.mostCurrents.count;
        if (selfie.mostCurrents.results != null && selfie.mostCurrents.results.size() > 0) {
            layout_empty.setVisibility(View.GONE);
        } else {
            if (!selfie.votingContest.is_closed)
                layout_empty.setVisibility(View.VISIBLE);
        }
    }

    private void setUpFirstItem(SelfieContestPhoto selfieContestPhoto) {
        // A null photo hides the header with GONE, so it takes no space.
        if (selfieContestPhoto == null) {
            mostCurrentHeader.setVisibility(View.GONE);
            return;
        }
        mostCurrentHeader.setVisibility(View.VISIBLE);
        mostCurrentHeader.setDatas(selfieContestPhoto, this);
    }

    /**
     * Called on a successful load: it stops the spinner and redraws from Selfie.
     */
    @Override
    public void showMostRecent() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        setDatas();
    }

    @Override
    public void showError() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        RecyclerViewStateUtils.setFooterViewState(getActivity(), recycler_Photo, PAGE_SIZE, LoadingFooter.State.NetWorkError, null);
    }

    @Override
    public void showLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // While a page is in flight the footer stays Loading, so repeated end-of-list events
            // send no second request.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recycler_Photo);
            if (state == LoadingFooter.State.Loading) {
                return;
            }

            if (currentCount < totalCount) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recycler_Photo, PAGE_SIZE, LoadingFooter.State.Loading, null);
                mostCurrentPresenter.getMostRecentSelfie(contest_id, false);
            } else {
                // With everything loaded the footer switches to TheEnd. When the counts are equal,
                // page_size is the number of grid items (9 of 9 gives 8); otherwise it is
                // PAGE_SIZE.
                int page_size = PAGE_SIZE;
                if (currentCount == totalCount) {
                    page_size = currentCount - 1;
                }
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recycler_Photo, page_size, LoadingFooter.State.TheEnd, null);
            }
        }

        private int overallYScroll = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // overallYScroll sums every dy, so it tracks the distance from the top.
            // Pull-to-refresh is enabled only while the sum is 0 or less: scrolling down 300 and
            // then up 300 enables it again.
            overallYScroll = overallYScroll + dy;
            if (swipeRefreshLayout != null) {
                if (overallYScroll <= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        }
    };

    /**
     * The header photo is held in Selfie, not in the adapter. A match by id updates it with the
     * same branches as updatePhoto, using Selfie's isMyPhoto, and redraws the header. Any other id
     * goes to the adapter.
     */
    @Override
    public void updateVotes(SelfieContestPhoto selfieContestPhoto, boolean fromMe, String updatedByUserId) {
        if (selfie.mostCurrentHeader != null && selfie.mostCurrentHeader.id.equals(selfieContestPhoto.id)) {
            if (fromMe) {
                selfie.mostCurrentHeader.votes = selfieContestPhoto.votes;
                selfie.mostCurrentHeader.voted = selfieContestPhoto.voted;
            } else {
                if (selfie.isMyPhoto(updatedByUserId)) {
                    selfie.mostCurrentHeader.votes = selfieContestPhoto.votes;
                    selfie.mostCurrentHeader.voted = selfieContestPhoto.voted;
                } else {
                    selfie.mostCurrentHeader.votes = selfieContestPhoto.votes;
                }
            }
            setUpFirstItem(selfie.mostCurrentHeader);
            return;
        }
        mostCurrentAdapter.updatePhoto(selfieContestPhoto, fromMe, updatedByUserId);
    }

    /**
     * The incoming photo becomes the header. If Selfie's photo belongs to the same user, its grid
     * entry is removed, found by indexOf and therefore by equals. The first item of
     * mostCurrentList is then added at the top, where addPhoto skips an id already shown. With a
     * non-null header and an empty list, the empty view is hidden.
     */
    @Override
    public void updatePhotos(SelfieContestPhoto selfieContestPhoto) {
        setUpFirstItem(selfieContestPhoto);
        if (selfie.photo != null && selfie.photo.user.user_id.equals(selfieContestPhoto.user.user_id)) {
            int index = mostCurrentAdapter.getDataSource().indexOf(selfie.photo);
            if (index != -1) {
                mostCurrentAdapter.removeAtPosition(index);
            }
        }
        if (selfie.mostCurrentList.size() > 0) {
            mostCurrentAdapter.addPhoto(selfie.mostCurrentList.get(0));
        }

        if (selfieContestPhoto != null) {
            if (selfie.mostCurrentList.isEmpty()) {
                layout_empty.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void updateDeletePhoto(SelfieContestPhoto selfieContestPhoto) {
        // runOnUiThread is used because setDatas touches views. The whole header and grid are
        // rebuilt from Selfie instead of removing a single row.
        getActivity().runOnUiThread(this::setDatas);
    }

    /**
     * Header counterparts of vote and unVote, with the same game-over check, plus the "-1" check
     * for votes.
     */
    @Override
    public void voteHeader(SelfieContestPhoto selfieContestPhoto) {
        if(selfie.isGameOver){
            return;
        }
        if (selfieContestPhoto.id.equals("-1")) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_wait), Toast.LENGTH_LONG).show();
            return;
        }
        mostCurrentPresenter.vote(contest_id, selfieContestPhoto);
    }

    @Override
    public void unVoteheader(SelfieContestPhoto selfieContestPhoto) {
        if(selfie.isGameOver){
            return;
        }
        mostCurrentPresenter.unVote(contest_id, selfieContestPhoto);
    }

    /**
     * Pull-to-refresh asks the presenter with refresh set to true, unlike work and paging, which
     * pass false.
     */
    @Override
    public void onRefresh() {
        if(mostCurrentPresenter != null){
            mostCurrentPresenter.getMostRecentSelfie(contest_id, true);
        }
    }

}
