/*
 * Shows a user's badges in up to three pages (achievements, trainings, prizes), picked through a
 * segmented radio group. onCreate reads the user id and starting position from the intent and asks
 * the white-label repository for the title and for which tabs to show. It then builds a presenter
 * whose branding color reaches setBrandingColor, which tints the controls and builds the pager.
 * Each onResume and each redeem asks the presenter for the badge dashboard, and
 * renderBadgeDashboard hands each category to its fragment. The show flags, the fragment list and
 * the TAB_POSITION fields are shared by the pager, the radio listener and the renderer.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.model.BadgeCategory;
import com.belredex.allysian.domain.model.BadgeDashboard;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;
import com.altazo.common.help.BundleHelp;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BadgesActivity extends BaseActivity implements BadgeActivityView{

    private static final String INTENT_EXTRA_PARAM_BADGE_TYPE_POSITION = "badge_type_position";
    private static final String INTENT_EXTRA_PARAM_USER_ID = "user_id";
    private static final String INTENT_EXTRA_PARAM_FORCE_SHOW = "force_show";

    private BadgeActivityFragmentAdapter adapter;
    private List<BadgeSeeAllFragment> fragments;
    private BadgeSeeAllFragment achievementsFragment;
    private BadgeSeeAllFragment trainingFragment;
    private BadgeSeeAllFragment prizesFragment;
    /**
     * Pager index of each tab, or -1 while that tab has no page. setupViewPager assigns them in
     * the order achievements, training, prizes.
     */
    public int TAB_POSITION_ACHIEVEMENTS = -1;
    public int TAB_POSITION_TRAINING = -1;
    public int TAB_POSITION_PRIZES = -1;

    /**
     * Selection code read by getId: 0 selects rbBadges, 1 selects rbRewards and anything else
     * selects rbCourses. The radio listener rewrites it with the same codes, so 1 means Rewards.
     */
    private int badgeTypePosition = 0;
    private String userId;
    private boolean forceShow = false;

    @BindView(R.id.ivBackArrow)
    ImageButton ivBackArrow;

    @BindView(R.id.rbBadges)
    RadioButton rbBadges;

    @BindView(R.id.rbCourses)
    RadioButton rbCourses;
    @BindView(R.id.rbRewards)
    RadioButton rbRewards;

    @BindView(R.id.segmentedUiView)
    SegmentedGroup segmentedUiView;

    @BindView(R.id.viewPager)
    DisableSwipeViewPager viewPager;

    @BindView(R.id.main_badges_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.txtChangeTitle)
    TextView  title;

    private BadgeActivityPresenter presenter;

    /**
     * Copied from the badges home-screen item by setupSegmentedTabs and false until that callback
     * runs. setupViewPager and renderBadgeDashboard both read them.
     */
    private boolean showMyActions;
    private boolean showMyTrainings;
    private boolean showMyRewards;

    /**
     * Packs the three extras that onCreate and setupViewPager read back by the same keys.
     */
    public static Intent getCallingIntent(Context context, int badgeTypePosition, String userId, Boolean forceShow) {
        Intent callingIntent = new Intent(context, BadgesActivity.class);
        callingIntent.putExtra(INTENT_EXTRA_PARAM_BADGE_TYPE_POSITION, badgeTypePosition);
        callingIntent.putExtra(INTENT_EXTRA_PARAM_USER_ID, userId);
        callingIntent.putExtra(INTENT_EXTRA_PARAM_FORCE_SHOW, forceShow);

        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_main_badges);
        AltazoManager.getInstance().sendAnalytics("Usage", "Badges", "Loaded");
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        BadgeDataStoreFactory dataStoreFactory = new BadgeDataStoreFactory(getContext());
        BadgesDataRepository badgeRepository = new BadgesDataRepository(dataStoreFactory);
        userId = getIntent().getStringExtra(INTENT_EXTRA_PARAM_USER_ID);
        forceShow = BundleHelp.getBool(getIntent().getExtras(), INTENT_EXTRA_PARAM_FORCE_SHOW, false);

        // Both calls only subscribe and return at once; their results land on the main thread
        // later.
        setupTitle(whiteLabelDataRepository);
        setupSegmentedTabs(whiteLabelDataRepository);

        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository,
                new JobExecutor(),
                new UIThread());

        GetBadgesDashboard getBadgesDashboard = new GetBadgesDashboard(userId, badgeRepository, new JobExecutor(), new UIThread());
        presenter = new BadgeActivityPresenter(getBadgesDashboard, getBrandingColor);
        presenter.setView(this);

        badgeTypePosition = getIntent().getIntExtra(INTENT_EXTRA_PARAM_BADGE_TYPE_POSITION, 0);
        // The radio listener does not exist yet, so this only marks the button; the pager is
        // positioned later, in setupViewPager.
        segmentedUiView.check(getId(badgeTypePosition));

        // The result arrives in setBrandingColor, which creates the pager and the three fragments
        // that renderBadgeDashboard later fills.
        presenter.getBrandingColor();

        viewPager.setNoResizing(true);
        viewPager.setPagingEnabled(false);
    }

    private void setupTitle(WhiteLabelRepository whiteLabelDataRepository) {
        // Scans the home-screen items for the badges key and uses that item's title. No
        // subscribeOn is set here, so the source's own scheduler decides where the lookup runs.
        whiteLabelDataRepository.getHomeScreenFeature()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
                        if ("home_screen_feature_badges".equals(item.key)) {
                            title.setText(item.title());
                            break;
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void setupSegmentedTabs(WhiteLabelRepository whiteLabelDataRepository) {
        // Same key lookup as setupTitle, but over the full item list. If no item has the key,
        // every flag stays false and each button keeps its layout visibility.
        whiteLabelDataRepository.getHomeScreenFeatureAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
                        if ("home_screen_feature_badges".equals(item.key)) {
                            showMyActions = item.showMyActions();
                            showMyTrainings = item.showMyTrainings();
                            showMyRewards = item.showMyRewards();
                            rbBadges.setVisibility(showMyActions ? View.VISIBLE : View.GONE);
                            rbCourses.setVisibility(showMyTrainings ? View.VISIBLE : View.GONE);
                            rbRewards.setVisibility(showMyRewards ? View.VISIBLE : View.GONE);
                            break;
                        }
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        // The adapter exists only once setBrandingColor has run.
        if(adapter != null)
            adapter.release();
        if (viewPager != null){
            viewPager = null;
        }
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Creates all three fragments but adds only the shown ones, packed from index 0. For example,
     * with actions hidden and the other two shown, TAB_POSITION_TRAINING is 0, TAB_POSITION_PRIZES
     * is 1 and TAB_POSITION_ACHIEVEMENTS stays -1.
     */
    private void setupViewPager(int brandingColor) {

        String userId = getIntent().getStringExtra(INTENT_EXTRA_PARAM_USER_ID);
        achievementsFragment = BadgeSeeAllFragment.newInstance(brandingColor, "achievement", userId);
        trainingFragment = BadgeSeeAllFragment.newInstance(brandingColor, "training", userId);
        prizesFragment = BadgeSeeAllFragment.newInstance(brandingColor, "prize", userId);

        fragments = new ArrayList<>();
        int position = 0;
        if (showMyActions){
            TAB_POSITION_ACHIEVEMENTS = 0;
            fragments.add(position++, achievementsFragment);
        }
        if (showMyTrainings) {
            TAB_POSITION_TRAINING = position;
            fragments.add(position++, trainingFragment);
        }
        if (showMyRewards){
            TAB_POSITION_PRIZES = position;
            fragments.add(position, prizesFragment);
        }

        // Another user's badges get the alternate labels. A null userId extra also takes this
        // branch, because equalsIgnoreCase(null) returns false.
        if (!UserDBEntity.get().user_id.equalsIgnoreCase(userId)) {
            rbRewards.setText(R.string.rewards);
            rbBadges.setText(R.string.actions);
            rbCourses.setText(R.string.trainings);
        }

        adapter = new BadgeActivityFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeping every page alive lets each fragment hold its data from setDataSource while pages
        // change.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Uses badgeTypePosition directly as the pager index.
        viewPager.setCurrentItem(badgeTypePosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Maps a page back to its radio button; a hidden tab's -1 never equals a real page
                // index.
                if (position == TAB_POSITION_ACHIEVEMENTS)
                    rbBadges.setChecked(true);
                else if (position == TAB_POSITION_TRAINING)
                    rbCourses.setChecked(true);
                else if (position == TAB_POSITION_PRIZES)
                    rbRewards.setChecked(true);
            }
        });
        // The radio listener is attached only after the pager has its adapter, so the check made
        // in onCreate did not move the pager.
        setupSegmentedControl();
    }

    @Override
    public void setBrandingColor(String attribute) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and then
        // the pager is never built.
        int primaryColor = Color.parseColor(attribute);
        segmentedUiView.setTintColor(ResourcesCompat.getColor(getResources(), android.R.color.white, getTheme()), primaryColor);
        // Set color for segment selected as well as normal background
        segmentedUiView.setBackgroundColor(primaryColor);
        segmentedUiView.setAlpha(0.8f);
        ivBackArrow.setColorFilter(primaryColor);
        // Each call builds a new fragment set and adapter and adds another page listener.
        setupViewPager(primaryColor);
    }

    private void setupSegmentedControl() {
        segmentedUiView.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbBadges:
                    // These codes match getId (0 Badges, 2 Courses, 1 Rewards), so
                    // badgeTypePosition == 1 in renderBadgeDashboard means Rewards is selected.
                    badgeTypePosition = 0;
                    viewPager.setCurrentItem(TAB_POSITION_ACHIEVEMENTS);
                    break;
                case R.id.rbCourses:
                    badgeTypePosition = 2;
                    viewPager.setCurrentItem(TAB_POSITION_TRAINING);
                    break;
                case R.id.rbRewards:
                    badgeTypePosition = 1;
                    viewPager.setCurrentItem(TAB_POSITION_PRIZES);
                    break;
            }
        });
    }

    @OnClick({R.id.ivBackArrow})
    public void onClick() {
        super.onBackPressed();
    }

    @Override
    public void renderBadgeDashboard(BadgeDashboard badgeResponse) {
        // setBrandingColor must have run first, because the fragments filled here are created in
        // setupViewPager.
        hideLoading();
        if (!showMyActions){
            rbBadges.setVisibility(View.GONE);
        }else{
            rbBadges.setVisibility(View.VISIBLE);
            achievementsFragment.setDataSource(badgeResponse.getAchievement());
        }
        if (!showMyTrainings){
            rbCourses.setVisibility(View.GONE);
        }else{
            rbCourses.setVisibility(View.VISIBLE);
            trainingFragment.setDataSource(badgeResponse.getTraining());
        }

        List<BadgeCategory> prize = badgeResponse.getPrize();
        if (showMyRewards){
            // An empty prize list hides the Rewards tab instead of showing an empty page.
            if (!prize.isEmpty()) {
                prizesFragment.setDataSource(badgeResponse.getPrize());
            }else if (prize.isEmpty()){
                rbRewards.setVisibility(View.GONE);

                // handle case current tab is Rewards, then make select Actions tab
                if (badgeTypePosition == 1) {
                    // getId(0) is rbBadges. Checking it fires the radio listener, which moves the
                    // pager to TAB_POSITION_ACHIEVEMENTS.
                    segmentedUiView.check(getId(0));
                }
                // remove rewards fragment from list
                if (fragments.size() > TAB_POSITION_PRIZES){
                    fragments.remove(TAB_POSITION_PRIZES);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public Context context() {
        return getContext();
    }


    /**
     * Reloads the dashboard for the same user id that onResume uses.
     */
    public void refreshBadge(){
        presenter.getBadgesByUserId(userId);
    }

    /**
     * Reloads after a redemption so renderBadgeDashboard refreshes every category, including
     * hiding Rewards once no prize is left.
     */
    @Override
    public void redeemClicked() {
        super.redeemClicked();
        presenter.getBadgesByUserId(userId);
    }

    private int getId(int position) {
        return position == 0 ? R.id.rbBadges : position == 1 ? R.id.rbRewards : R.id.rbCourses;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the dashboard is reloaded each time, not only on
        // first creation.
        presenter.getBadgesByUserId(userId);
    }
}
