/*
 * A home-screen badge widget: three radio tabs in a segmented control select pages of a pager that
 * cannot be swiped, and each page is a badge fragment. setAdapter builds the fragments. When
 * isReady is called, setupPresenter reads white-label settings for the title and tab flags,
 * creates the presenter, asks it for the branding colour and, depending on an override or a
 * setting, requests the user's badges. The presenter answers through renderMainColor and
 * renderBadges. Tab flags, the selected position and the last rendered data are shared, so a
 * settings result that arrives after the data renders it again. setUserId and setAdapter must come
 * before any render.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.belredex.allysian.domain.model.BadgeHome;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;
import com.belredex.allysian.utils.Navigator;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Serves both as the view the presenter renders into and as the listener given to the fragment
 * adapter.
 */
public class BadgeHomeLayout extends ConstraintLayout implements BadgeView, BadgeHomeLayoutFragmentAdapter.BadgesFragmentAdapterListener {

    /**
     * Page indexes shared by the pager and the fragment list; getId maps each one back to its
     * radio button id.
     */
    private static final int TAB_POSITION_ACHIEVEMENTS = 0;
    private static final int TAB_POSITION_TRAINING = 1;
    private static final int TAB_POSITION_PRIZES = 2;
    @BindView(R.id.txtBunnyBrags)
    TextView title;
    @BindView(R.id.segmentedUiView)
    SegmentedGroup segmentGroup;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.viewPager)
    DisableSwipeViewPager viewPager;
    @BindView(R.id.rbCourses)
    RadioButton trainigTab;
    @BindView(R.id.rbRewards)
    RadioButton prizeTab;
    @BindView(R.id.rbBadges)
    RadioButton actionTab;
    /**
     * Selected page, written by the tab listener and applied again to the pager and the control on
     * each render.
     */
    private int position = 0;
    private BadgeHomeLayoutFragmentAdapter adapter;
    private List<BadgeLayoutFragment> badgeLayoutFragments;
    /**
     * Tab flags from the white-label settings, false until those settings arrive; the showMy
     * methods combine each one with overrideShowTabSettings.
     */
    private boolean showMyActions, showMyTrainings, showMyRewards;
    private WhiteLabelDataRepository wlRepository;
    private BadgeHomeLayoutPresenter badgeHomeLayoutPresenter;
    private HashMap<String, String> mapInfoItems;
    @BindView(R.id.txtSeeAll)
    LinearLayout txtSeeAll;
    private String userId;
    private boolean overrideShowTabSettings;
    /**
     * Null means the white-label badge setting decides; true or false fixes whether badge data is
     * requested, and true also changes where the tab flags are read from.
     */
    private Boolean overrideWLHomeFeatureValue = null;
    /**
     * Passed to the badge dashboard when See All is clicked.
     */
    private boolean forceShow = false;
    /**
     * The last data rendered, kept so that a settings result arriving later can render again with
     * the new tab flags.
     */
    private BadgeHome lastBadgeHome;

    public BadgeHomeLayout(Context context) {
        super(context);
        forceShow = false;
        init();
    }

    public BadgeHomeLayout(Context context, boolean forceShow) {
        super(context);
        this.forceShow = forceShow;
        init();
    }

    /**
     * Used when the view is inflated from XML; init binds here, and onFinishInflate binds and sets
     * up the tab listener a second time.
     */
    public BadgeHomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOverrideShowTabSettings(boolean overrideShowTabSettings) {
        this.overrideShowTabSettings = overrideShowTabSettings;
    }

    public void setOverrideWLHomeFeatureValue(boolean overrideWLHomeFeatureValue) {
        this.overrideWLHomeFeatureValue = overrideWLHomeFeatureValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * userId must be set first, because the use case and the badge request both take it. Title and
     * tab settings are requested before the presenter exists. Each call creates a new presenter
     * and use case, and only the repository is reused.
     */
    public void setupPresenter() {
        if (wlRepository == null) {
            wlRepository = new WhiteLabelDataRepository(getContext());
        }
        setupTitle(wlRepository);
        getSegmentedTabsWLSettings(wlRepository);
        GetBrandingColor getBrandingColor = new GetBrandingColor(wlRepository, new JobExecutor(), new UIThread());
        BadgeDataStoreFactory badgeDataStoreFactory = new BadgeDataStoreFactory(getContext());
        BadgesDataRepository badgeDataRepository = new BadgesDataRepository(badgeDataStoreFactory);
        GetBadgeHomeList getBadgeByIdUseCase = new GetBadgeHomeList(userId, badgeDataRepository, new JobExecutor(), new UIThread());
        badgeHomeLayoutPresenter = new BadgeHomeLayoutPresenter(this, getBadgeByIdUseCase, getBrandingColor);
        badgeHomeLayoutPresenter.getBrandingColor();

        // An override of true requests badges at once, while false requests nothing; with no
        // override the white-label item decides.
        if (overrideWLHomeFeatureValue != null) {
            if (overrideWLHomeFeatureValue) {
                badgeHomeLayoutPresenter.getBadgeByUser(userId);
            }
        } else {
            // Observed on the main thread, where the error path hides pbLoading.
            wlRepository.getHomeScreenFeatureBadges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<WhiteLabelSettingResponse.HomeScreenFeature.Item>() {
                        @Override
                        public void call(WhiteLabelSettingResponse.HomeScreenFeature.Item item) {
                            // A null item, or any value other than "on", leaves the badge data
                            // unrequested.
                            if (item != null) {
                                if ("on".equals(item.value)) {
                                    badgeHomeLayoutPresenter.getBadgeByUser(userId);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            pbLoading.setVisibility(GONE);
                            if (throwable != null) {
                                throwable.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Sets the title from the first item keyed home_screen_feature_badges; if no item has that
     * key, the title text stays as it was.
     */
    private void setupTitle(WhiteLabelRepository whiteLabelRepository) {

        whiteLabelRepository.getHomeScreenFeature()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>>() {
                    @Override
                    public void call(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items) {
                        for (WhiteLabelSettingResponse.HomeScreenFeature.Item item1 : items) {
                            if ("home_screen_feature_badges".equals(item1.key)) {
                                title.setText(item1.title());
                                break;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * With the override true it reads the single badge item; otherwise it scans the full feature
     * list and stops at the first item with the badge key. Either way the three flags are stored
     * and applied to the tabs. If data was already rendered, it renders again so that the
     * fragments match the new flags.
     */
    private void getSegmentedTabsWLSettings(WhiteLabelRepository whiteLabelRepository) {
        if (overrideWLHomeFeatureValue != null && overrideWLHomeFeatureValue) {
            whiteLabelRepository.getHomeScreenFeatureBadges()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<WhiteLabelSettingResponse.HomeScreenFeature.Item>() {
                        @Override
                        public void call(WhiteLabelSettingResponse.HomeScreenFeature.Item item) {
                            if ("home_screen_feature_badges".equals(item.key)) {
                                showMyActions = item.showMyActions();
                                showMyTrainings = item.showMyTrainings();
                                showMyRewards = item.showMyRewards();
                                // The flags are stored before these lines because visibility goes
                                // through the showMy methods, which also honour
                                // overrideShowTabSettings: with the override true a tab shows even
                                // when its setting is false.
                                actionTab.setVisibility(!showMyActions() ? GONE : VISIBLE);
                                trainigTab.setVisibility(!showMyTrainings() ? GONE : VISIBLE);
                                prizeTab.setVisibility(!showMyRewards() ? GONE : VISIBLE);
                                if (lastBadgeHome != null) {
                                    renderBadges(lastBadgeHome);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            whiteLabelRepository.getHomeScreenFeature()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>>() {
                        @Override
                        public void call(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items) {
                            for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
                                if ("home_screen_feature_badges".equals(item.key)) {
                                    showMyActions = item.showMyActions();
                                    showMyTrainings = item.showMyTrainings();
                                    showMyRewards = item.showMyRewards();
                                    actionTab.setVisibility(!showMyActions() ? GONE : VISIBLE);
                                    trainigTab.setVisibility(!showMyTrainings() ? GONE : VISIBLE);
                                    prizeTab.setVisibility(!showMyRewards() ? GONE : VISIBLE);
                                    if (lastBadgeHome != null) {
                                        renderBadges(lastBadgeHome);
                                    }
                                    break;
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Inflates the badges layout into this view with attachToRoot true and sets match-parent width
     * with wrap-content height. Binding must come before setupSegmentedControl, which uses
     * segmentGroup.
     */
    private void init() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_badges_widget, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
        setupSegmentedControl();
    }

    /**
     * Clears the pager's children and drops the pager and the info map; afterwards
     * updateUISegmentGroup sees the null pager and does nothing.
     */
    public void remove() {
        viewPager.removeAllViewsInLayout();
        viewPager = null;
        if (mapInfoItems != null) {
            mapInfoItems.clear();
        }
        mapInfoItems = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setupSegmentedControl();
    }

    /**
     * Applies position to both the pager and the control; checking a different radio button fires
     * the tab listener, which sets the same page again.
     */
    private void updateUISegmentGroup() {
        if (viewPager == null || segmentGroup == null) {
            return;
        }
        viewPager.setCurrentItem(position);
        segmentGroup.check(getId(position));
    }

    /**
     * Builds one fragment per tab in the order achievement, training, prize, matching the
     * TAB_POSITION indexes used by renderBadges, so it must run before any render. Paging by swipe
     * is turned off, and the offscreen limit equals the fragment count, three, so every page stays
     * alive.
     */
    public void setAdapter(FragmentManager fragmentManager) {

        BadgeLayoutFragment achievementFragment = BadgeLayoutFragment.newInstance("achievement");
        BadgeLayoutFragment trainingFragment = BadgeLayoutFragment.newInstance("training");
        BadgeLayoutFragment prizeFragment = BadgeLayoutFragment.newInstance("prize");

        achievementFragment.setReadyCallBack(() -> {

        });

        trainingFragment.setReadyCallBack(() -> {

        });

        badgeLayoutFragments = new ArrayList<>();
        badgeLayoutFragments.add(achievementFragment);
        badgeLayoutFragments.add(trainingFragment);
        badgeLayoutFragments.add(prizeFragment);


        UserDBEntity userDBEntity = UserDBEntity.get();

        // Labels change only when a stored user exists whose id differs from userId, ignoring
        // case; with userId still null they change too, because equalsIgnoreCase(null) is false.
        if ((userDBEntity != null) && !userDBEntity.user_id.equalsIgnoreCase(userId)) {
            this.prizeTab.setText(R.string.rewards);
            this.actionTab.setText(R.string.actions);
            this.trainigTab.setText(R.string.trainings);
        }

        this.adapter = new BadgeHomeLayoutFragmentAdapter(badgeLayoutFragments, fragmentManager, this);
        this.viewPager.setAdapter(adapter);
        this.viewPager.setPagingEnabled(false);
        this.viewPager.setOffscreenPageLimit(badgeLayoutFragments.size());
        Timber.e("---------------------------------> BADGE HOME LAYOUT setAdapter");
    }

    @Override
    public void renderBadges(BadgeHome badgeHome) {
        Timber.e("---------------------------------> BADGE HOME LAYOUT renderBadges");
        lastBadgeHome = badgeHome;
        updateUISegmentGroup();

        this.pbLoading.setVisibility(GONE);

        if (!showMyActions()) {
            actionTab.setVisibility(GONE);
        } else {
            BadgeLayoutFragment achievementFragment = this.badgeLayoutFragments.get(TAB_POSITION_ACHIEVEMENTS);
            achievementFragment.showContentUi(badgeHome.getAchievement());
        }
        if (!showMyTrainings()) {
            trainigTab.setVisibility(GONE);
        } else {
            BadgeLayoutFragment trainingFragment = this.badgeLayoutFragments.get(TAB_POSITION_TRAINING);
            trainingFragment.showContentUi(badgeHome.getTraining());
        }
        if (badgeHome.getPrize().isEmpty() || !showMyRewards()) {
            prizeTab.setVisibility(GONE);
        } else {
            BadgeLayoutFragment prizesFragment = this.badgeLayoutFragments.get(TAB_POSITION_PRIZES);
            prizesFragment.showContentUi(badgeHome.getPrize());
        }
        this.adapter.notifyDataSetChanged();

        this.invalidate();
    }

    @Override
    public void showErrorBadges() {
    }

    /**
     * Maps the checked radio id to a page index and moves the pager there; any other id changes
     * nothing.
     */
    private void setupSegmentedControl() {

        segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbBadges: {
                        position = TAB_POSITION_ACHIEVEMENTS;
                        viewPager.setCurrentItem(position);
                    }
                    break;
                    case R.id.rbCourses: {
                        position = TAB_POSITION_TRAINING;
                        viewPager.setCurrentItem(position);
                    }
                    break;
                    case R.id.rbRewards: {
                        position = TAB_POSITION_PRIZES;
                        viewPager.setCurrentItem(position);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Opens the dashboard at the page currently showing, passing the same userId and forceShow.
     */
    @OnClick(R.id.txtSeeAll)
    public void onClick() {
        Navigator.navigateToBadgeDashboard(this.getContext(), viewPager.getCurrentItem(), userId, forceShow);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, such as "#12".
     * The parsed colour becomes the background and is paired with the header step colour in the
     * segment tint.
     */
    @Override
    public void renderMainColor(String mainColor) {
        int color = Color.parseColor(mainColor);

        segmentGroup.setTintColor(ResourcesCompat.getColor(getResources(), R.color.color_header_step, null)
                , color);
        segmentGroup.setBackgroundColor(color);
        invalidate();
    }

    /**
     * Runs setupPresenter on every call, building a new presenter each time.
     */
    @Override
    public void isReady() {
        setupPresenter();
    }

    public void updateBadgesList() {

    }

    /**
     * Needs setupPresenter to have run, since the presenter is created there.
     */
    public void updateWL() {
        badgeHomeLayoutPresenter.getBrandingColor();
    }

    /**
     * The override wins: when overrideShowTabSettings is true, each tab counts as shown whatever
     * its setting.
     */
    public boolean showMyActions() {
        return overrideShowTabSettings || showMyActions;
    }

    public boolean showMyTrainings() {
        return overrideShowTabSettings || showMyTrainings;
    }

    public boolean showMyRewards() {
        return overrideShowTabSettings || showMyRewards;
    }

    /**
     * Any index other than 0 or 2 maps to the training button, for example 1 or an out-of-range 5.
     */
    private int getId(int position) {
        if (position == TAB_POSITION_ACHIEVEMENTS)
            return R.id.rbBadges;
        else if (position == TAB_POSITION_PRIZES)
            return R.id.rbRewards;
        else
            return R.id.rbCourses;
    }
}
