package com.belredex.allysian.ui.tournament.tournaments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import java.util.HashMap;
import java.util.Map;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.common.help.BundleHelp;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tournament list screen with two pager tabs, index 0 for all tournaments and 1 for followed ones,
 * kept in step with a segmented control and filtered by a search box. It is built like the channel
 * list screen, on TournamentActivityPresenter and TournamentTabsFragment.
 */
public class TournamentActivity extends BaseActivity implements ListenerUpdateWL, TournamentActivityView, IDoubleTapMainTabIcon {
    @BindView(R.id.segmentedTabsFollow)
    SegmentedGroup segmentedTabsFollow;
    @BindView(R.id.ivBackChannels)
    ImageView ivBackChannels;
    @BindView(R.id.vpChannelList)
    ViewPager viewPager;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;

    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;

    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;

    private UpdateWLSetting broadCast;
    @BindView(R.id.channel_permission)
    ImageView channelPermission;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    private TournamentFragmentPagerAdapter tournamentFragmentPagerAdapter;
    private TournamentActivityPresenter tournamentActivityPresenter;
    private String searchKey;
    private String name_tag = null;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TournamentActivity.class));
    }

    /**
     * Last text from the search box, passed to every refresh, and null until the user types.
     */
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_new);
        // The receiver is registered before views are bound, so an update that arrives during
        // onCreate may reach updateWL before the presenter exists; updateWL then builds it itself.
        registerBroadcast();
        ButterKnife.bind(this);
        eventKeyBoard();
        setupViewPager();
        setupSegmentedControl();
        AltazoManager.getInstance().sendAnalytics("Usage", "Tournaments", "Loaded");

        Intent intent = getIntent();
        if (intent != null) {
            // The app bar shows unless the "home" extra is true, but a "name_tag" of
            // "ActionsFragment" forces it visible even on home.
            boolean isHome = BundleHelp.getBool(intent.getExtras(), "home", false);
            // The app bar is hidden on the home screen unless opened from the actions screen
            boolean showAppBar = !isHome;

            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey("name_tag")) {
                name_tag = extras.getString("name_tag");
                // This assumes a present "name_tag" key holds a non-null string, or equals throws.
                if (name_tag.equals("ActionsFragment"))
                    showAppBar = true;
            }

            appBarLayout.setVisibility(showAppBar ? View.VISIBLE : View.GONE);
        }

        txtSearch.setText(R.string.search_private_tags);
        edtSearch.setHint(R.string.search_private_tags);
        setColorFilterWhiteLabel(ivBackChannels);
        List<String> badgeKeys = new ArrayList<>();
        badgeKeys.add("complete");
        setBadgeKeys(badgeKeys);
        initPresenter();
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // This guards against a call before views are bound or after they are gone.
        if (viewPager == null) {
            return;
        }
        int position = viewPager.getCurrentItem();
        TournamentTabsFragment fragment = tournamentFragmentPagerAdapter.getFragment(position);
        // The call is passed on only when the current tab's fragment exists and takes double taps
        // itself.
        if (fragment != null && fragment instanceof IDoubleTapMainTabIcon) {
            ((IDoubleTapMainTabIcon) fragment).onDoubleTappedMainTabIcon();
        }
    }

    private void setupViewPager() {
        tournamentFragmentPagerAdapter = new TournamentFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tournamentFragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // The child order in the segmented group must match the pager order, or the wrong
                // button gets checked or the cast fails.
                RadioButton radioButton = (RadioButton) segmentedTabsFollow.getChildAt(position);
                radioButton.setChecked(true);
            }
        });
    }

    private void eventKeyBoard() {
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                searchKey = key;
                // Each search change reloads from the network with the new key; no local filtering
                // happens here.
                onRefresh();
            }
        });
    }

    private void filterChannel(String key) {
        TournamentTabsFragment fragment = tournamentFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.filterTabFragment(key);
        }
    }

    private void setupSegmentedControl() {
        // Checking a button moves the pager, which fires onPageSelected and checks the same button
        // again; a repeat check of the same id raises no second change.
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
            }
            // This runs even for an unknown id, so the visible tab is always redrawn from the
            // presenter's current data.
            updateUI();
        });

    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before the super call and the presenter is released after it;
        // destroy clears the presenter's view so late results find no activity.
        unregisterBroadcast();
        super.onDestroy();
        tournamentActivityPresenter.destroy();
    }

    @Override
    public void onBackPressed() {
        // When hosted inside MainActivity, back first closes its open menu, otherwise exits the
        // app, and never just finishes this screen.
        if (getParent() instanceof MainActivity) {
            if (((MainActivity) getParent()).isMenuOpen()) {
                ((MainActivity) getParent()).closeMenu();
            } else {
                ((MainActivity) getParent()).exitApp();
            }
        } else super.onBackPressed();
    }

    private void initPresenter() {
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor =
                new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        // The presenter is created and branding is fetched before the view is set; the branding
        // subscriber reads the view field, so a colour that arrives before setView would find it
        // null.
        tournamentActivityPresenter = new TournamentActivityPresenter(getBrandingColor);
        tournamentActivityPresenter.initialize();
        tournamentActivityPresenter.setView(this);
    }

    public void onRefresh() {
        // Always a fresh load of tab index 0 whatever tab is showing, so post search uses the ALL
        // ownership.
        tournamentActivityPresenter.getChannels(0, true, searchKey);

    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.update.wl");
        // The receiver object is reused if present, but registration runs on every call, so
        // calling twice without unregistering registers it twice.
        if (broadCast == null) {
            broadCast = new UpdateWLSetting(this);
        }
        registerReceiver(broadCast, intentFilter);
    }

    private void unregisterBroadcast() {
        if (broadCast != null) {
            unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    @Override
    public void renderBrandingColor(String colorCode) {
        // The colour code must be a form Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException.
        segmentedTabsFollow.setTintColor(Color.parseColor(colorCode));
        txtCancel.setTextColor(Color.parseColor(colorCode));
        segmentedTabsFollow.invalidate();
        txtCancel.invalidate();
    }

    public void renderWinBadge(List<WinBadge> badges) {
        // One dialog opens per badge, so several badges stack several dialogs.
        for (WinBadge winBadge : badges) {
            Badge badge = new Badge(winBadge.badge);
            DialogFactory.showBadgeDetailDialog(badge, getSupportFragmentManager());
        }
    }

    public void showContentUi(List<CChannel> cChannelsl) {

    }

    @Override
    public void onLoaded() {
        updateUI();
    }

    /**
     * Only the visible tab's fragment is fed; position 0 gets all channels and any other position
     * gets followed ones. Both lists are rebuilt from the local store on every call.
     */
    public void updateUI() {
        TournamentTabsFragment fragment = tournamentFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment
                != null) {
            int position = viewPager.getCurrentItem();
            fragment.onLoadedCategories(tournamentActivityPresenter.getCategories());
            fragment.showContentUi((position == 0) ? tournamentActivityPresenter.getAll() :
                    tournamentActivityPresenter.getFollowing());
        }
    }

    @Override
    public void showLoadingContentUi() {
        TournamentTabsFragment fragment = tournamentFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment
                != null) {
            fragment.showLoadingContentUi();
        }
    }

    @Override
    public void showErrorContentUi() {
        TournamentTabsFragment fragment = tournamentFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment
                != null) {
            fragment.showErrorContentUi();
        }
    }

    public void onNewUnseenChannel() {
        TournamentTabsFragment fragment = tournamentFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment
                != null) {
            fragment.onNewUnseenChannel();
        }
    }

    public void setBrandingColor(String brandingColor) {
        TournamentTabsFragment fragment = tournamentFragmentPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment
                != null) {
            fragment.setBrandingColor(brandingColor);
        }
    }

    @Override
    public void onChangeFocus(boolean isFocus) {
    }

    @Override
    public void updateWL() {
        // A white-label update may come before onCreate has built the presenter, so it is built
        // here first; branding is then fetched again.
        if (tournamentActivityPresenter == null) {
            initPresenter();
        }
        tournamentActivityPresenter.initialize();
    }

    @OnClick(R.id.txtCancel)
    public void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        // Clearing the text goes through the search watcher and may trigger a reload with an empty
        // key.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.channel_permission)
    void onClickManageChannel() {
        ChannelManageActivity.start(this);
    }

    /**
     * The two tournament tabs (all and followed); keeps the fragments it made or restored so
     * getFragment can hand back the visible one.
     */
    static class TournamentFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private static final int TOTAL_TABS = 2;
        private final Map<Integer, TournamentTabsFragment> fragmentList = new HashMap<>();

        TournamentFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            TournamentTabsFragment fragment = fragmentList.get(position);
            if (fragment == null) {
                fragment = TournamentTabsFragment.newInstance(position, false);
                fragmentList.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            fragmentList.put(position, (TournamentTabsFragment) item);
            return item;
        }

        TournamentTabsFragment getFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return TOTAL_TABS;
        }
    }
}
