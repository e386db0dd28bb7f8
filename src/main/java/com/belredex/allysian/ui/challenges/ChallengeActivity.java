/*
 * Shows challenges on three ViewPager pages (all, following, mine) and keeps a segmented radio
 * control in step with the pager in both directions. The presenter loads data for the current page
 * index and the search key, then calls back. The activity passes loading, error, loaded and
 * branding state on to whichever tab fragment is currently shown. A white-label update broadcast
 * is registered in onCreate and unregistered in onDestroy, and it re-initializes the presenter.
 * onCreate binds views before any setup that uses them, and it inflates and appends the third
 * "mine" radio button at runtime.
 */
package com.belredex.allysian.ui.challenges;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.channel.manage.ChannelManageActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.common.help.BundleHelp;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class ChallengeActivity extends BaseActivity implements ListenerUpdateWL, ChallengeActivityView,
        IDoubleTapMainTabIcon {

    /**
     * Request code passed to the navigator when opening the create/edit challenge screen.
     */
    private static final int REQUEST_CODE_CREATE = 9284;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChallengeActivity.class));
    }

    /**
     * Returns the last key reported by the search watcher, which is null until the user first
     * types.
     */
    public String getSearchKey() {
        return searchKey;
    }

    @BindView(R.id.channel_permission)
    ImageView channelPermission;

    @BindView(R.id.segmentedTabsFollow)
    SegmentedGroup segmentedTabsFollow;

    @BindView(R.id.txtTitle)
    AppCompatTextView txtTitle;

    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;

    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;

    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;

    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;

    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;

    @BindView(R.id.vpChannelList)
    ViewPager viewPager;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.txtMessageAll)
    AppCompatTextView tvCreateChallenge;

    @BindView(R.id.ivBackChannels)
    ImageView ivBackChannels;


    /**
     * Not bound by ButterKnife. onCreate inflates it and gives it the id R.id.rbMine, so the
     * segment listener maps it to page 2.
     */
    RadioButton rbMine;

    private ChallengeActivityPresenter challengeActivityPresenter;
    private ChallengeFragmentPagerAdapter challengeFragmentPagerAdapter;
    private UpdateWLSetting broadCast;
    /**
     * Passed as-is to the presenter on every refresh, so a null key means no search has happened
     * yet.
     */
    private String searchKey;

    /**
     * Set only as a side effect of the visibility condition in onCreate, and only when the extras
     * contain "name_tag".
     */
    private String name_tag = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_new);
        // This runs before initPresenter. If a broadcast reaches updateWL first, updateWL builds
        // the presenter itself.
        registerBroadcast();
        // Binding must come before eventKeyBoard, setupViewPager and setupSegmentedControl,
        // because all three use bound views.
        ButterKnife.bind(this);
        eventKeyBoard();
        setupViewPager();
        setupSegmentedControl();
        AltazoManager.getInstance().sendAnalytics("Usage", "Channels", "Loaded");

        Intent intent = getIntent();
        if (intent != null) {
            // "home" defaults to false, so an intent without extras shows the app bar. With
            // home=true and no "ActionsFragment" tag the bar is hidden.
            boolean home = BundleHelp.getBool(intent.getExtras(), "home", false);
            Bundle extras = intent.getExtras();
            // The app bar is always shown when opened from ActionsFragment; otherwise only outside home
            boolean isShow = extras == null || !extras.containsKey("name_tag")
                    || !(name_tag = extras.getString("name_tag")).equals("ActionsFragment") ? !home : true;
            appBarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        txtTitle.setText(R.string.challenges);
        txtSearch.setText(R.string.search_private_tags);
        edtSearch.setHint(R.string.search_private_tags);

        this.setColorFilterWhiteLabel(ivBackChannels);
        this.setColorFilterWhiteLabel(tvCreateChallenge);

        List<String> badgeKeys = new ArrayList<>();
        badgeKeys.add("complete");
        setBadgeKeys(badgeKeys);

        tvCreateChallenge.setVisibility(View.VISIBLE);
        tvCreateChallenge.setText(R.string.plus_new);

        // The themed wrapper gives the inflated button AppTheme styling. It is inflated with
        // attachToRoot false and then added explicitly.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(getContext(), R.style.AppTheme));
        rbMine = (RadioButton) inflater.inflate(R.layout.item_group_send_broadcast_tab, segmentedTabsFollow, false);

        rbMine.setText(R.string.txt_mine);
        rbMine.setId(R.id.rbMine);

        segmentedTabsFollow.addView(rbMine);
        // Called after addView so the segment backgrounds are recomputed to include the new last
        // button.
        segmentedTabsFollow.updateBackground();

        initPresenter();


    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (viewPager != null) {
            // getFragment can return null for a page that has not been created, and only fragments
            // that implement the interface receive the double tap.
            Fragment fragment = challengeFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment != null && fragment instanceof IDoubleTapMainTabIcon) {
                ((IDoubleTapMainTabIcon)fragment).onDoubleTappedMainTabIcon();
            }
        }
    }

    private void setupViewPager() {
        challengeFragmentPagerAdapter = new ChallengeFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(challengeFragmentPagerAdapter);
        // There are three pages, so a limit of 3 keeps every page's fragment alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Relies on the group's child order matching page order. rbMine is appended last,
                // so it sits at index 2. Checking the button also fires the checked-change
                // listener set in setupSegmentedControl.
                final RadioButton radioButton = (RadioButton) segmentedTabsFollow.getChildAt(position);
                radioButton.setChecked(true);
            }
        });

    }

    private void eventKeyBoard() {
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                // Stores the key first because onRefresh reads the searchKey field, not this
                // argument.
                searchKey = key;
                onRefresh();
            }
        });
    }

    private void filterChannel(String key) {
        ChallengeTabsFragment tabsFragment =
                challengeFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (tabsFragment != null) {
            tabsFragment.filterTabFragment(key);
        }
    }

    private void setupSegmentedControl() {
        // Each known id selects its page and re-enables search. Any other id leaves the page
        // unchanged, but the current fragment is still refreshed.
        segmentedTabsFollow.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbAll:
                    viewPager.setCurrentItem(0);
                    edtSearch.setEnabled(true);
                    break;
                case R.id.rbFollowing:
                    viewPager.setCurrentItem(1);
                    edtSearch.setEnabled(true);
                    break;
                case R.id.rbMine:
                    viewPager.setCurrentItem(2);
                    edtSearch.setEnabled(true);
                    break;
            }
            // This calls the fragment's own onRefresh, not the activity's presenter-backed
            // onRefresh.
            challengeFragmentPagerAdapter.getFragment(viewPager.getCurrentItem()).onRefresh();
        });
    }

    @Override
    protected void onDestroy() {
        // The receiver is released before super.onDestroy, and the presenter is destroyed after
        // it.
        unregisterBroadcast();
        super.onDestroy();
        challengeActivityPresenter.destroy();
    }

    @Override
    public void onBackPressed() {
        // When this activity runs inside MainActivity, back closes an open menu and otherwise
        // exits the whole app instead of just finishing this screen.
        if (getParent() instanceof MainActivity) {
            if (((MainActivity) getParent()).isMenuOpen()) {
                ((MainActivity) getParent()).closeMenu();
            } else {
                ((MainActivity) getParent()).exitApp();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void initPresenter() {
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository,
                new JobExecutor(), new UIThread());
        challengeActivityPresenter = new ChallengeActivityPresenter(getBrandingColor);
        // initialize runs before setView, so the view is attached only after initialization has
        // been called.
        challengeActivityPresenter.initialize();
        challengeActivityPresenter.setView(this);
    }

    @Override
    public void showContentUi(List<CChannel> list) {

    }

    @Override
    public void onRefresh() {
        int position = viewPager.getCurrentItem();
        // The page index goes to the presenter as the list selector, and updateUI maps 0 to all, 1
        // to following and anything else to mine.
        challengeActivityPresenter.getChannels(position, true, searchKey);
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter("com.belredex.allysian.update.wl");
        // Reuses an existing receiver. unregisterBroadcast nulls the field, so a later
        // registration creates a new one.
        if (broadCast == null) {
            broadCast = new UpdateWLSetting(this);
        }
        registerReceiver(broadCast, filter);
    }

    private void unregisterBroadcast() {
        if (broadCast != null) {
            unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    @Override
    public void renderBrandingColor(String colorCode) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // a malformed code.
        segmentedTabsFollow.setTintColor(Color.parseColor(colorCode));
        txtCancel.setTextColor(Color.parseColor(colorCode));
        segmentedTabsFollow.invalidate();
        txtCancel.invalidate();
    }

    @Override
    public void renderWinBadge(List<WinBadge> winBadgeList) {
        // Shows one dialog per badge, so an empty list shows nothing.
        for (WinBadge badge : winBadgeList) {
            Badge b = new Badge(badge.badge);
            DialogFactory.showBadgeDetailDialog(b, getSupportFragmentManager());
        }

    }

    @Override
    public void onLoaded() {
        updateUI();
    }

    public void updateUI() {
        // Only the current page's fragment is updated. It receives the categories first, then the
        // list that matches its index, for example position 1 gets getFollowing().
        ChallengeTabsFragment tabsFragment =
                challengeFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (tabsFragment != null) {
            int position = viewPager.getCurrentItem();
            tabsFragment.onLoadedCategories(challengeActivityPresenter.getCategories());
            tabsFragment.showContentUi(position == 0 ? challengeActivityPresenter.getAll() :
                    (position == 1 ? challengeActivityPresenter.getFollowing() : challengeActivityPresenter.getMine()));
        }
    }

    @Override
    public void showLoadingContentUi() {
        // Like the error, unseen and branding relays below, this reaches only the visible page.
        // The other retained pages are not notified.
        ChallengeTabsFragment tabsFragment =
                challengeFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (tabsFragment != null) {
            tabsFragment.showLoadingContentUi();
        }
    }

    @Override
    public void showErrorContentUi() {
        ChallengeTabsFragment tabsFragment =
                challengeFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (tabsFragment != null) {
            tabsFragment.showErrorContentUi();
        }
    }

    @Override
    public void onNewUnseenChannel() {
        ChallengeTabsFragment tabsFragment =
                challengeFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (tabsFragment != null) {
            tabsFragment.onNewUnseenChannel();
        }
    }

    @Override
    public void onChangeFocus(boolean hasFocus) {
    }

    @Override
    public void setBrandingColor(String colorCode) {
        ChallengeTabsFragment tabsFragment =
                challengeFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (tabsFragment != null) {
            tabsFragment.setBrandingColor(colorCode);
        }
    }

    @Override
    public void updateWL() {
        // The presenter is null only if the broadcast arrives before onCreate has called
        // initPresenter.
        if (challengeActivityPresenter == null) {
            initPresenter();
        }
        challengeActivityPresenter.initialize();
    }

    @OnClick(R.id.txtCancel)
    public void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Shows the editor row in place of the search row, then focuses the field and opens the
        // keyboard.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtCancelSearch)
    public void onClickCancel() {
        // The editor row is hidden through its container lnEdiText, while edtSearch itself keeps
        // its VISIBLE state.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.channel_permission)
    void onClickManageChannel() {
        ChannelManageActivity.start(this);
    }

    @OnClick(R.id.txtMessageAll)
    void onClickCreateChallenge() {
        // The create/edit screen is opened with REQUEST_CODE_CREATE as its request code.
        Navigator.navigateToCreateEditChallenge(this, REQUEST_CODE_CREATE);
    }

}
