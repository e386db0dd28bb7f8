/*
 * Shows the winners of one selfie contest as a two-column grid, with a large header for the top
 * photo, a loading footer and pull-to-refresh. onCreate reads the contest id from the arguments,
 * builds a WinnersPresenter over a ContestsDataRepository and takes the shared Selfie state for
 * that contest from VotingContestManager. The presenter calls showWinners, showError and
 * showLoading. showWinners takes the winner list, header photo and counts from that Selfie object,
 * not from a parameter. Reaching the end of the grid requests another page while the shown count
 * is below the server total, and hide() and remove() detach listeners and drop references in
 * stages.
 */
package com.belredex.allysian.ui.home.contests.voting.winners;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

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

public class WinnersFragment extends NewBaseFragment implements WinnersPresenter.WinnersView, WinnersAdapter.ShowImageEvent,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, com.belredex.allysian.ui.home.contests.voting.HeaderListener {


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_Photo)
    RecyclerView recycler_Photo;

    @BindView(R.id.layout_empty)
    EmptyVotingLayout layout_empty;

    private WinnersAdapter winnersAdapter;
    private HeaderAndFooterRecyclerViewAdapter<SelfieContestPhoto, BaseHolder> headerAndFooterRecyclerViewAdapter;

    private WinnersHeader winnersHeader;

    /**
     * Page size handed to the footer state helper on every footer state change.
     */
    private int PAGE_SIZE = 9;
    private int paddingSideRight, paddingSideBottom;
    private String contest_id;
    private WinnersPresenter winnersPresenter;
    private Selfie selfie;
    private int showHeight, showWidth;

    /**
     * Arguments are attached only when non-null; without them contest_id stays null, and both the
     * presenter and the Selfie lookup are keyed by null.
     */
    public static WinnersFragment newInstance(Context context, Bundle args){
        WinnersFragment fragment = (WinnersFragment) Fragment.instantiate(context, WinnersFragment.class.getName());
        if(args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Grid images are requested at half the screen width, one of the two columns, by 130dp.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getActivity().getResources().getDisplayMetrics());
        showWidth = UIUtils.getScreenWidth(getActivity().getApplicationContext()) / 2;
        Bundle bundle = getArguments();
        if(bundle != null){
            contest_id = bundle.getString("contest_id");
        }
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContestsDataRepository contestsRepository = new ContestsDataRepository(serverAPI);
        winnersPresenter = new WinnersPresenter(contest_id, contestsRepository);
        // The presenter is bound before any view exists and is unbound only in remove(). Its
        // callbacks null-check swipeRefreshLayout because hide() clears that reference earlier.
        winnersPresenter.bindView(this);

        // setPhotoList reads this Selfie without a check, so it must be non-null by the time the
        // view is created.
        selfie = VotingContestManager.getsInstance().getSelfie(contest_id);

        paddingSideRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getActivity().getResources().getDisplayMetrics());
        paddingSideBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setPhotoList();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setPhotoList() {
        winnersAdapter = new WinnersAdapter(getActivity().getLayoutInflater(), this);
        // The wrapper adds the header view and the loading footer around winnersAdapter's items;
        // the RecyclerView sees only the wrapper.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter<>(getActivity().getLayoutInflater(),winnersAdapter);
        recycler_Photo.setAdapter(headerAndFooterRecyclerViewAdapter);
        recycler_Photo.addItemDecoration(new SpaceItemSelfie(0, paddingSideRight, 0, paddingSideBottom));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        // The lookup gets the wrapper and the span count of 2, so header and footer rows can span
        // the full width while photos take one column each.
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recycler_Photo.getAdapter(), gridLayoutManager.getSpanCount()) );
        recycler_Photo.setLayoutManager(gridLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.pd_blue);
        winnersHeader = (WinnersHeader) getActivity().getLayoutInflater().inflate(R.layout.header_winners, recycler_Photo, false);
        RecyclerViewUtils.setHeaderView(recycler_Photo, winnersHeader);
        // The header stays invisible but still takes space until setUpFirstItem sets it to VISIBLE
        // or GONE.
        winnersHeader.setVisibility(View.INVISIBLE);
        // Winners already held in the shared Selfie are shown at once, before work() fetches
        // again.
        if(selfie.winners != null){
            showWinners();
        }
        recycler_Photo.addOnScrollListener(onScrollListener);
    }

    @Override
    protected void work() {
        // The first load passes false as the refresh flag; onRefresh passes true.
        if(winnersPresenter != null)
            winnersPresenter.getWinnersSelfie(contest_id, false);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void showImage(String link, ImageView imageView, float support) {
        // Every image, whether grid photo or avatar, is requested at showWidth by showHeight.
        AWSUtils.displayImageWithSize(getContext(), imageView, link, showWidth, showHeight);
    }

    @Override
    public void choosePhoto(SelfieContestPhoto photo) {
        gotoPhotoDetail(photo);
    }

    @Override
    public void chooseHeaderPhoto(SelfieContestPhoto photo) {
        gotoPhotoDetail(photo);
    }

    @Override
    public void voteHeader(SelfieContestPhoto data) {

    }

    @Override
    public void unVoteheader(SelfieContestPhoto data) {

    }

    /**
     * The host must be a VotingContestActivity; any other activity makes this cast throw.
     */
    private void gotoPhotoDetail(SelfieContestPhoto photo){
        ((VotingContestActivity)getActivity()).showPhotoDetail(photo);
    }

    @Override
    public void detailProfile(UserEntity user_id, int item_id) {
        Navigator.openUserProfile(getContext(), user_id.user_id);
    }

    private void setDatas() {
        // Resetting the footer to Normal stops a finished Loading state from blocking
        // onLoadNextPage.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), recycler_Photo, PAGE_SIZE, LoadingFooter.State.Normal, null);
        setUpFirstItem(selfie.winnerHeader);
        winnersAdapter.setDataSource(selfie.winnerList);
        // One is added to the list size before it is compared with the server count. For example,
        // 9 items give 10: with a count of 25, reaching the end requests another page, and with a
        // count of 10 the footer switches to TheEnd.
        currentCount =  selfie.winnerList.size() + 1;
        totalCount = selfie.winners.count;
        // With no results, the empty layout appears only for an open contest; for a closed contest
        // its visibility is left unchanged.
        if(selfie.winners.results != null && selfie.winners.results.size() > 0){
            layout_empty.setVisibility(View.GONE);
        }else{
            if(!selfie.votingContest.is_closed){
                layout_empty.setVisibility(View.VISIBLE);
            }
        }
    }
    private void setUpFirstItem(SelfieContestPhoto selfiePhotoContest) {
        // Without a top photo the header collapses entirely. Otherwise it shows the photo, the
        // contest's bar colour and title, and the recent-winners label only when the list below is
        // non-empty.
        if(selfiePhotoContest == null){
            winnersHeader.setVisibility(View.GONE);
        }else{
            winnersHeader.setVisibility(View.VISIBLE);
            winnersHeader.setDatas(selfiePhotoContest, selfie.votingContest.winner_bar_color, selfie.votingContest.winner_bar_title, this, selfie.winnerList.size() > 0);
        }
    }

    @Override
    public void showWinners() {
        if(swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        setDatas();
    }

    @Override
    public void showError() {
        if(swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        if(swipeRefreshLayout != null)
        swipeRefreshLayout.setRefreshing(true);
    }

    private int currentCount;
    private int totalCount;
    /**
     * Requests the next page when the end of the grid is reached, and tracks the vertical scroll
     * offset that decides whether pull-to-refresh is enabled.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener(){
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recycler_Photo);
            // While a page request is in flight the footer stays Loading, so repeated end-of-list
            // events send no duplicate requests.
            if(state == LoadingFooter.State.Loading) {
                return;
            }
            // More pages remain while currentCount is below the server total; the footer stays
            // Loading until setDatas resets it to Normal.
            if (currentCount < totalCount) {
                // Loading
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recycler_Photo, PAGE_SIZE, LoadingFooter.State.Loading, null);
                winnersPresenter.getWinnersSelfie(contest_id, false);

            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recycler_Photo, PAGE_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The running sum of dy is the distance from the top. Scrolling 50 down and then 50 up
            // brings it back to 0 and re-enables refresh, so a pull in the middle of the list
            // scrolls instead of refreshing.
            overallYScroll += dy;
            if(swipeRefreshLayout != null){
                if(overallYScroll <= 0){
                    swipeRefreshLayout.setEnabled(true);
                }else{
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        }
    };
    private int overallYScroll;

    @Override
    protected void hide() {
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setOnRefreshListener(null);
            // Clearing this reference makes later presenter callbacks skip the refresh spinner.
            swipeRefreshLayout = null;
        }
        if(recycler_Photo != null){
            // Removes the registered scroll listener.
            recycler_Photo.removeOnScrollListener(onScrollListener);
        }
    }
    @Override
    protected void remove() {
        // The scroll listener is removed again here, so this teardown works whether or not hide()
        // ran first.
        if(recycler_Photo != null){
            recycler_Photo.removeOnScrollListener(onScrollListener);
            recycler_Photo.removeAllViewsInLayout();
        }
        if(winnersAdapter != null) {
            winnersAdapter.remove();
            winnersAdapter = null;
        }
        if(winnersPresenter != null) {
            winnersPresenter.unbindView(this);
            winnersPresenter = null;
        }
        // These two are used without null checks, so remove() relies on setPhotoList having
        // created them.
        winnersHeader.release();
        headerAndFooterRecyclerViewAdapter.release();
        headerAndFooterRecyclerViewAdapter = null;
            onScrollListener = null;
        recycler_Photo = null;
    }

    @Override
    public void onRefresh() {
        if(winnersPresenter != null)
            winnersPresenter.getWinnersSelfie(contest_id, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_winners_selfie_contest;
    }
}
