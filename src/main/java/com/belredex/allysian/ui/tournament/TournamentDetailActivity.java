/*
 * Shows one tournament on a screen with three pages held in a pager that can't be swiped; three
 * segmented radio buttons pick the page, and a countdown ticks in the header. The tournament comes
 * from the intent extras or, when absent, is fetched by mission id. A successful fetch then loads
 * the seed album, and that second callback stops the refresh spinner and redraws through updateUI.
 * Each page is a TournamentDetailPageData that gets this activity as its listener and reads the
 * tournament, current stage, round type and seed album back through the overridden getters.
 * onStart redraws and starts the once-a-second timer, and onStop cancels it.
 */
package com.belredex.allysian.ui.tournament;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.listener.OnSimplePageChangeListener;
import com.altazo.activities.PagerActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.responses.TournamentMetaData;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.TournamentResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the pull-to-refresh listener and as the page-data listener that the three pages query;
 * pager, pages, initPager and gotoItem are inherited from PagerActivity.
 */
public class TournamentDetailActivity extends PagerActivity
        implements SwipeRefreshLayout.OnRefreshListener, TournamentDetailPageData.ITournamentDetailPageDataListener  {
    private static final String TAG = "TournamentDetailActivity";

    /**
     * Intent extra keys: the tournament is read as a parcelable and the mission id as a long,
     * which defaults to -1 when missing.
     */
    public static final String EXTRA_TOURNAMENT = "EXTRA_TOURNAMENT";
    public static final String EXTRA_MISSION_ID = "EXTRA_MISSION_ID";

    /**
     * Stays -1 when the intent has no mission id, and performGetTournament refuses to fetch with a
     * negative id.
     */
    private long missionId;
    /**
     * Null until read from the intent or fetched; the getters and page updates check it and fall
     * back to NULL, null or dashes.
     */
    private SkylabTournamentResponse tournamentResponse;
    /**
     * Set only by performGetSeedAlbum, which runs after a tournament fetch succeeds or on demand
     * from getSeedAlbum; it becomes null on failure.
     */
    private AlbumFullResponse seedAlbum;

    @BindView(R.id.rootLayout) CoordinatorLayout rootLayout;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.progressBarTotal) ProgressBar progressBarTotal;
    @BindView(R.id.segmentedTabs) SegmentedGroup segmentedTabs;
    @BindView(R.id.rbOne) RadioButton rbOne;
    @BindView(R.id.rbTwo) RadioButton rbTwo;
    @BindView(R.id.rbThree) RadioButton rbThree;

    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.btnOverflow) AppCompatImageButton btnOverflow;
    @BindView(R.id.tvTitle) AppCompatTextView tvTitle;
    @BindView(R.id.tvSubtitle) AppCompatTextView tvSubTitle;

    @BindView(R.id.rlHeaderContestDetails) RelativeLayout rlHeaderContestDetails;

    @BindView(R.id.llTimerDays) LinearLayout llTimerDays;
    @BindView(R.id.llTimerHour) LinearLayout llTimerHour;
    @BindView(R.id.llTimerMin) LinearLayout llTimerMin;
    @BindView(R.id.llTimerSec) LinearLayout llTimerSec;
    @BindView(R.id.tvDaysCount) AppCompatTextView tvDaysCount;
    @BindView(R.id.tvHourCount) AppCompatTextView tvHourCount;
    @BindView(R.id.tvMinuteCount) AppCompatTextView tvMinuteCount;
    @BindView(R.id.tvSecondCount) AppCompatTextView tvSecondCount;

    @BindView(R.id.llSponsoredBy) LinearLayout llSponsoredBy;
    @BindView(R.id.tvSponsoredBy) AppCompatTextView tvSponsoredBy;
    @BindView(R.id.tvRoundTitle) AppCompatTextView tvRoundTitle;
    @BindView(R.id.ivSponsorLogo) ImageView ivSponsorLogo;

    /**
     * Each page pairs a data helper with its inflated view; they are added to pages in order 0, 1,
     * 2, which is the index used by gotoItem and by the switch in updateUI.
     */
    TournamentDetailPageData pageOne;
    View pageOneView;

    TournamentDetailPageData pageTwo;
    View pageTwoView;

    TournamentDetailPageData pageThree;
    View pageThreeView;

    /**
     * Redraws the countdown and posts itself again one second later, so it keeps ticking until
     * removeUpdateTimeRunnable takes it off the handler.
     */
    private Runnable updateTimeRunnable = () -> {
        updateTime();
        postUpdateTimeRunnable(TimeUnit.SECONDS.toMillis(1));
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_detail);
        ButterKnife.bind(this);

        // The extras must be read before the pages are built, since each initPage call asks
        // getCurrentStage, which needs tournamentResponse.
        tournamentResponse = BundleHelp.getParcelable(getIntent().getExtras(), EXTRA_TOURNAMENT, null);
        missionId = BundleHelp.getLong(getIntent().getExtras(), EXTRA_MISSION_ID, (long)-1);

        pager = findViewById(R.id.pager);

        // Pages are added in the order that the radio buttons and gotoItem indices expect.
        initPageOne();
        pages.add(pageOne);

        initPageTwo();
        pages.add(pageTwo);

        initPageThree();
        pages.add(pageThree);

        // With paging disabled, only the radio buttons change pages; an offscreen limit of 2 keeps
        // all three pages alive while switching between them.
        initPager(savedInstanceState);
        pager.setPagingEnabled(false);
        pager.setResizeForCurrentItemOnly(true);
        pager.setOffscreenPageLimit(2);

        setColorFilterWhiteLabel(ivBack);
        setColorFilterWhiteLabel(btnOverflow);
        setupWhiteLabel();

        // Pull-to-refresh should start only at the top. The scroll listener disables it while the
        // content can scroll up, and the app bar listener enables it only when the bar is fully
        // expanded (offset 0); whichever event comes last sets the state.
        if (refreshLayout != null){
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                updateRefreshViewStatus();
            });

            appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> refreshLayout.setEnabled(verticalOffset==0));
            refreshLayout.setColorSchemeResources(R.color.pd_blue);
            refreshLayout.setOnRefreshListener(this);
        }

        // Switching pages changes which content is scrolled, so the refresh state is checked
        // again.
        pager.addOnPageChangeListener(new OnSimplePageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateRefreshViewStatus();
            }
        });
        // a tournament not handed in with the intent is fetched by its mission id
        if (tournamentResponse == null) performGetTournament();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateRefreshViewStatus(){
        // -1 checks whether the content can still scroll up
        if (scrollView.canScrollVertically(-1)){
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
        }
    }

    /**
     * Redraws each time the screen becomes visible, which also restarts the countdown that onStop
     * cancelled.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateUI();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the once-a-second redraw while the screen is hidden.
        removeUpdateTimeRunnable();
    }

    /**
     * A pull refetches the tournament; the spinner is stopped by whichever callback ends the
     * request chain.
     */
    @Override
    public void onRefresh() {
        performGetTournament();
    }

    /**
     * Fetches the tournament for missionId with the helper's own progress and error UI turned off.
     * On success the response is wrapped and the seed album is requested next, and that request
     * stops the spinner and redraws. On failure the tournament is cleared and the spinner stopped,
     * but updateUI is not called from here.
     */
    private void performGetTournament(){
        // Guards the -1 default from the intent; the spinner is stopped on this path too.
        if (missionId < 0) {
            refreshLayout.setRefreshing(false);
            ToastHelp.textError("Invalid missionId");
            return;
        }

        AltazoApiHelper.set(this, "getTournament")
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .tournamentApi()
                .performGetTournament(missionId, null, Ownership.MINE, (status, response, error, optionals) -> {
                    if (status == AltazoApiCall.Status.Valid) {
                        tournamentResponse = new SkylabTournamentResponse(response);
                        performGetSeedAlbum();
                    } else {
                        tournamentResponse = null;
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Second step of the refresh chain. The album id comes from the tournament, so a missing
     * tournament shows a toast and returns before any request or spinner change.
     */
    private void performGetSeedAlbum(){
        if (tournamentResponse == null) {
            ToastHelp.textError("Invalid tournament/seedAlbumId");
            return;
        }

        AltazoApiHelper.set(this, "seedAlbumGet")
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(tournamentResponse.getItem().getSeedAlbumId(), (status, seedAlbum, error, optionals) -> {
                    // A failed album load stores null rather than keeping an older album, and the
                    // UI is still redrawn below.
                    if (status == AltazoApiCall.Status.Valid) {
                        this.seedAlbum = seedAlbum;
                    } else {
                        this.seedAlbum = null;
                    }

                    refreshLayout.setRefreshing(false);
                    updateUI();
                });
    }

    /**
     * Starts the countdown at once, then checks the radio button and refreshes the content of the
     * visible page, then styles the header from the current stage. With no stage yet (tournament
     * not loaded, no metadata, or no stage for the round), only the progress bar shows and the
     * header keeps its previous text and colors.
     */
    private void updateUI(){
        postUpdateTimeRunnable(0);

        switch (pager.getCurrentItem()){
            case 0:{
                rbOne.setChecked(true);
                updatePageOne();
                break;
            }
            case 1:{
                rbTwo.setChecked(true);
                updatePageTwo();
                break;
            }
            case 2:{
                rbThree.setChecked(true);
                updatePageThree(true);
                break;
            }
        }

        TournamentStageResponse stageResponse = getCurrentStage();
        if (stageResponse == null) {
            progressBarTotal.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            return;
        } else {
            progressBarTotal.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
        RoundType roundType = getCurrentRoundType();

        tvTitle.setText(stageResponse.getRoundSubTitle());
        tvSubTitle.setText(getString(R.string.number_participants, tournamentResponse.getItem().getAcceptedCount()));

        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so these
        // stage colors must be in a form it accepts, such as #RRGGBB.
        rootLayout.setBackgroundColor(Color.parseColor(stageResponse.getLeaderboardView1BackgroundColor()));
        int fontColor = Color.parseColor(stageResponse.getLeaderboardView1FontColor());

        tvRoundTitle.setText(stageResponse.getLeaderboardViewTitle());
        tvRoundTitle.setTextColor(fontColor);

        tvSponsoredBy.setTextColor(fontColor);

        // The sponsor asset is assumed present for every stage; its full URL is loaded centered
        // inside the logo view.
        AWSUtils.displayImageCenterInside(this, ivSponsorLogo, stageResponse.getLeaderboardView1SponsorAsset().getFullURL());

        rbOne.setText(stageResponse.getLeaderboardView1SegmentedControllerTitle1());
        rbTwo.setText(stageResponse.getLeaderboardView1SegmentedControllerTitle2());
        rbThree.setText(stageResponse.getLeaderboardView1SegmentedControllerTitle3());

        // When no white-label settings are available, the timer boxes keep their layout colors.
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            String countdownTimerBkgColor = whiteLabelSettingPresenter.getVotingContestCountdownTimerBkgrdColor();
            // The END round replaces the configured color with one fixed color for all four timer
            // boxes.
            if (tournamentResponse.getCurrentRoundType().equals(RoundType.END)) {
                countdownTimerBkgColor = "#EBEBF0";
            }

            llTimerDays.setBackgroundColor(Color.parseColor(countdownTimerBkgColor));
            llTimerHour.setBackgroundColor(Color.parseColor(countdownTimerBkgColor));
            llTimerMin.setBackgroundColor(Color.parseColor(countdownTimerBkgColor));
            llTimerSec.setBackgroundColor(Color.parseColor(countdownTimerBkgColor));
        }
    }

    /**
     * Removing first keeps at most one pending copy on the handler; updateUI calls this on every
     * start and every finished fetch, and without the removal each call would add another ticking
     * loop. A delay of 0 runs the first tick as soon as the handler reaches it.
     */
    public void postUpdateTimeRunnable(long delayMillis){
        removeUpdateTimeRunnable();
        AppHelp.getHandler().postDelayed(updateTimeRunnable, delayMillis);
    }

    public void removeUpdateTimeRunnable(){
        AppHelp.getHandler().removeCallbacks(updateTimeRunnable);
    }

    /**
     * Counts down to a date that depends on the round: in SUBMISSION it is the tournament start
     * date, and in the later rounds it is the end date of the pack whose id equals the active pack
     * id. With no tournament, no date found, an invalid tournament or a date already passed, all
     * four fields show a dash.
     */
    public void updateTime(){
        if (tournamentResponse == null) {
            setTime(-1, -1, -1, -1);
            return;
        }

        RoundType roundType = getCurrentRoundType();
        // 0 means no date was found, either because the round type isn't in the switch or because
        // no pack matched.
        long endDate = 0;
        switch (roundType) {
            case SUBMISSION:
                endDate = tournamentResponse.getItem().getStartDate();
                break;
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
            case END:
                long activePackId = tournamentResponse.getItem().getActivePackId();

                for (GameResponse game : tournamentResponse.getItem().getGames().getItems()) {
                    for (PackResponse pack : game.getPacks().getItems()) {
                        if (pack.getPackId().equals(activePackId)) {
                            endDate = pack.getEndDate();
                            break;
                        }
                    }
                }
                break;
        }
        if (tournamentResponse.isValid() && endDate != 0) {
            long now = System.currentTimeMillis();
            if (now >= endDate) {
                setTime(-1, -1, -1, -1);
                return;
            }

            // Whole seconds left, truncated; for example 90,061,000 ms gives 90,061 s.
            long different = TimeUnit.MILLISECONDS.toSeconds(endDate - now);

            // Each value is a total in its own unit: for 90,061 s, dd=1, hh=25, mm=1501 and
            // ss=90061.
            long dd = TimeUnit.SECONDS.toDays(different);
            long hh = TimeUnit.SECONDS.toHours(different);
            long mm = TimeUnit.SECONDS.toMinutes(different);
            long ss = different;

            // remainders are taken from the totals, so subtract before each total is reduced
            ss -= (mm * 60);
            mm -= (hh * 60);
            hh -= (dd * 24);

            // For 90,061 s the subtractions leave ss = 90061 - 1501*60 = 1, mm = 1501 - 25*60 = 1
            // and hh = 25 - 24 = 1, shown as 1 day 01:01:01.
            setTime(dd, hh, mm, ss);
        } else {
            setTime(-1, -1, -1, -1);
        }
    }

    /**
     * Any negative value shows a dash. Days show unpadded and the rest are padded to two digits,
     * so 5 minutes shows as 05.
     */
    private void setTime(long days, long hours, long minutes, long seconds){
        if (days < 0){
            tvDaysCount.setText("-");
        } else {
            tvDaysCount.setText(Long.toString(days));
        }

        if (hours < 0){
            tvHourCount.setText("-");
        } else {
            tvHourCount.setText(String.format("%02d", hours));
        }

        if (minutes < 0){
            tvMinuteCount.setText("-");
        } else {
            tvMinuteCount.setText(String.format("%02d", minutes));
        }

        if (seconds < 0){
            tvSecondCount.setText("-");
        } else {
            tvSecondCount.setText(String.format("%02d", seconds));
        }
    }

    private void setupWhiteLabel(){
        WhiteLabelDataRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
    }


    @OnClick(R.id.ivBack)
    public void onBackClicked(){
        onBackPressed();
    }

    /**
     * The radio buttons index the pager in the order the pages were added.
     */
    @OnClick(R.id.rbOne)
    public void onRBOneClicked(){
        gotoItem(0);
    }

    @OnClick(R.id.rbTwo)
    public void onRBTwoClicked(){
        gotoItem(1);
    }

    @OnClick(R.id.rbThree)
    public void onRBThreeClicked(){
        gotoItem(2);
    }

    /**
     * Builds the first page with a delegate whose onEnter checks the matching radio button and
     * refreshes the page. Setup needs a stage; without one (for example while the tournament is
     * still being fetched) it returns early, and updatePageOne sets up the grid later.
     */
    private void initPageOne(){
        pageOneView = getLayoutInflater().inflate(R.layout.layout_tournament_detail_page, null, false);
        pageOne = new TournamentDetailPageData(pageOneView, new PageDelegate() {
            @Override
            public void onEnter() {
                rbOne.setChecked(true);
                updatePageOne();
            }

            @Override
            public void onExit() {
                TournamentStageResponse stageResponse = getCurrentStage();
                if (stageResponse == null) return;

                RoundType roundType = getCurrentRoundType();
                switch (roundType){
                    case SUBMISSION:
                        break;
                    case ELIMINATION:
                        break;
                }
            }
        }, this);

        TournamentStageResponse stageResponse = getCurrentStage();
        if (stageResponse == null) return;
        RoundType roundType = getCurrentRoundType();

        // The stage's zero-state asset is the image the page shows when it has nothing to list.
        pageOne.setEmptyViewImage(stageResponse.getLeaderboardView1ZeroStateAsset().getFullURL());

        // Submission rounds get the submission search and elimination rounds a groups search with
        // 1; other round types get no setup here.
        switch (roundType){
            case SUBMISSION:{
                pageOne.setupForSubmissionSearch();
                break;
            }
            case ELIMINATION:{
                pageOne.setupForGroupsSearch(1);
                break;
            }
        }


    }

    private void updatePageOne(){
        TournamentStageResponse stageResponse = getCurrentStage();
        if (stageResponse == null) return;

        RoundType roundType = getCurrentRoundType();
        switch (roundType){
            case SUBMISSION:{
                // the grid is set up in onCreate only when the tournament came with the intent
                if (pageOne.submissionsAdapter == null) pageOne.setupForSubmissionSearch();
                else pageOne.performSubmissionSearch(false);
                break;
            }
            case ELIMINATION:{
                pageOne.setupForGroupsSearch(1);
                break;
            }
        }
    }

    /**
     * Unlike page one, the initial setup here is just updatePageTwo, which does nothing until a
     * stage exists.
     */
    private void initPageTwo(){
        pageTwoView = getLayoutInflater().inflate(R.layout.layout_tournament_detail_page, null, false);
        pageTwo = new TournamentDetailPageData(pageTwoView, new PageDelegate() {
            @Override
            public void onEnter() {
                rbTwo.setChecked(true);
                updatePageTwo();
            }

            @Override
            public void onExit() {
                TournamentStageResponse stageResponse = getCurrentStage();
                if (stageResponse == null) return;

                RoundType roundType = getCurrentRoundType();
                switch (roundType){
                    case SUBMISSION:
                        break;
                    case ELIMINATION:
                        break;
                }
            }
        }, this);
        updatePageTwo();
    }

    /**
     * In SUBMISSION the second page has no content of its own: title, featured item and list are
     * hidden, and only the empty view with the stage's zero-state image shows, with title and
     * subtitle cleared. ELIMINATION runs a round search with 2, and other rounds leave the page as
     * it is.
     */
    private void updatePageTwo(){
        TournamentStageResponse stageResponse = getCurrentStage();
        if (stageResponse == null) return;

        RoundType roundType = getCurrentRoundType();
        switch (roundType){
            case SUBMISSION:{
                pageTwo.showPageTitle(false);
                pageTwo.showFeaturedItem(false);
                pageTwo.showRecyclerView(false);
                pageTwo.showEmptyView(true);

                pageTwo.setEmptyViewImage(stageResponse.getLeaderboardView1ZeroStateAsset().getFullURL());
                pageTwo.setEmptyViewTitle(null);
                pageTwo.setEmptyViewSubtitle(null);

                break;
            }
            case ELIMINATION:{
                pageTwo.setupForRoundSearch(2);
                break;
            }
        }
    }

    /**
     * onExit calls updatePageThree(false), so the featured content learns whether the page is
     * being entered or left.
     */
    private void initPageThree(){
        pageThreeView = getLayoutInflater().inflate(R.layout.layout_tournament_detail_page, null, false);
        pageThree = new TournamentDetailPageData(pageThreeView, new PageDelegate() {
            @Override
            public void onEnter() {
                rbThree.setChecked(true);
                updatePageThree(true);
            }

            @Override
            public void onExit() {
                updatePageThree(false);
            }
        }, this);

        TournamentStageResponse stageResponse = getCurrentStage();
        if (stageResponse == null) return;
        RoundType roundType = getCurrentRoundType();
        pageThree.setEmptyViewImage(stageResponse.getLeaderboardView1ZeroStateAsset().getFullURL());
    }

    /**
     * SUBMISSION and ELIMINATION both forward the entering flag to setupFeaturedContent; other
     * rounds leave the page untouched.
     */
    private void updatePageThree(boolean isEntering){
        TournamentStageResponse stageResponse = getCurrentStage();
        if (stageResponse == null) return;

        RoundType roundType = getCurrentRoundType();
        switch (roundType){
            case SUBMISSION:{
                pageThree.setupFeaturedContent(isEntering);
                break;
            }
            case ELIMINATION:{
                pageThree.setupFeaturedContent(isEntering);
                break;
            }
        }
    }


    /**
     * Prefers the current round number from the tournament metadata, converted with the mission
     * id, and matches it against each RoundType value. With no metadata or a round of -1 it uses
     * the round type stored on the tournament, and a number that matches no type gives NULL. The
     * timer, the page setups and the pages through the listener all rely on this.
     */
    @Override
    public RoundType getCurrentRoundType() {
        if (tournamentResponse == null) return RoundType.NULL;

        TournamentResponse response = tournamentResponse.getItem();
        TournamentMetaData metaData = AltazoProxy.toTournamentMetaData(response.getMetaData(), response.getMissionId());

        int currentRound = (metaData != null) ? metaData.getCurrentRound() : -1;

        if (currentRound == -1){
            return response.getCurrentRoundType();
        }

        RoundType[] roundTypes = RoundType.values();
        for (RoundType roundType : roundTypes){
            if (roundType.getValue() == currentRound){
                return roundType;
            }
        }

        return RoundType.NULL;
    }

    /**
     * Asking for a missing tournament starts a fetch but still returns null now; the result
     * arrives later and is shown through updateUI.
     */
    @Override
    public TournamentResponse getTournament(){
        if (tournamentResponse == null) performGetTournament();

        return (tournamentResponse == null) ? null : tournamentResponse.getItem();
    }

    /**
     * Returns the first metadata stage whose round order equals the current round type's value. It
     * returns null without a tournament, metadata, stages or a match, and that null is what makes
     * updateUI show the progress bar.
     */
    @Override
    public TournamentStageResponse getCurrentStage(){
        if (tournamentResponse == null) return null;

        RoundType roundType = getCurrentRoundType();
        TournamentResponse response = tournamentResponse.getItem();
        TournamentMetaData metaData = AltazoProxy.toTournamentMetaData(response.getMetaData(), response.getMissionId());

        if (metaData != null && metaData.getStages().size() > 0){
            for (TournamentStageResponse stageResponse : metaData.getStages()){
                if (stageResponse.getRoundOrder().equals(roundType.getValue())){
                    return stageResponse;
                }
            }
        }

        return null;
    }

    /**
     * A missing album starts a load but this call still returns null; the loaded album is shown
     * when its callback runs updateUI.
     */
    @Override
    public AlbumFullResponse getSeedAlbum(){
        if (seedAlbum == null) performGetSeedAlbum();

        return seedAlbum;
    }


    /**
     * The seed album may still be null here and is passed on as it stands, together with the
     * current stage, which may also be null.
     */
    @Override
    public void shareClicked() {
        // The early return happens whenever the tournament is missing, since its seed album id is needed.
        if (tournamentResponse == null) {
            ToastHelp.textError("Can't share: invalid tournament response and seed album");
            return;
        }
        callbackManager = ShareHelp.shareTournamentSeedAlbum(this, getSupportFragmentManager(), tournamentResponse.getItem().getSeedAlbumId(), seedAlbum, getCurrentStage());
    }
}
