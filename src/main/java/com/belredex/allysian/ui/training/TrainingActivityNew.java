/*
 * Runs the training screen: a tab strip over a view pager with one page per training level, plus a
 * header image, a search box and an optional toolbar. onCreate reads the launch extras and binds a
 * TrainingPresenter. It then asks the presenter for local data and for the levels from the server.
 * showContentTabLayoutUi, a TrainingPresenter.View callback, rebuilds the adapter, the tab views
 * and the header, then jumps to the requested level. Search text goes only to the fragment on the
 * current page, and a receiver registered in onCreate and removed in onDestroy leads to updateWL,
 * which fetches the levels again.
 */
package com.belredex.allysian.ui.training;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;
import com.belredex.allysian.ui.view.SimpleTabSelectedListener;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;
import com.altazo.common.help.BundleHelp;

import java.util.ArrayList;
import java.util.List;

public class TrainingActivityNew extends BaseActivity implements TrainingPresenter.View, IDoubleTapMainTabIcon {

    @BindView(R.id.flContent)
    FrameLayout flHeader;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpTraining)
    DisableSwipeViewPager vpTraining;
    @BindView(R.id.imageTraining)
    ImageView imageTraining;

    @BindView(R.id.training_loading)
    ProgressBar loading;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.txtTitle)
    AppCompatTextView txtTitle;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;

    private int bannerHeight;
    private int screenWith;

    /**
     * Level id from the launch extras; selectTab moves the pager to this level's tab, and when it
     * is null or empty no tab is forced.
     */
    private String levelId;
    private TrainingFragmentPagerAdapter trainingFragmentPagerAdapter;
    private TrainingPresenter trainingPresenter;
    private UpdateWLSetting updateWLBroadCast;
    /**
     * Only the value "ActionsFragment" changes behaviour: it forces the toolbar visible and sets
     * the training header title.
     */
    private String name_tag = null;
    /**
     * Index of the last selected tab; the header image is reloaded only when a new selection
     * differs from it, so reselecting the same tab does not fetch the image again.
     */
    private int lastTabIndex = 0;
    /**
     * Kept so setupUI can remove the previous listener before adding a new one; otherwise each
     * reload would leave one more listener driving the tab strip.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    /**
     * Opens the screen on the given level with "home" set to false, so onCreate shows the toolbar.
     */
    public static void start(Context c, String levelId) {
        Intent intent = new Intent(c, TrainingActivityNew.class);
        intent.putExtra("level_id", levelId);
        intent.putExtra("home",false);
        c.startActivity(intent);
    }

    /**
     * Passes a double tap on the main tab icon to the fragment of the page now shown; it does
     * nothing before the first adapter is built or after onDestroy clears it.
     */
    @Override
    public void onDoubleTappedMainTabIcon() {
        if (vpTraining != null && trainingFragmentPagerAdapter != null && trainingFragmentPagerAdapter.getFragmentList() != null) {
            IDoubleTapMainTabIcon iDoubleTapMainTabIcon =
                    (TabsTrainingFragment) trainingFragmentPagerAdapter.getFragmentList().get(vpTraining.getCurrentItem());
            if (iDoubleTapMainTabIcon != null && iDoubleTapMainTabIcon instanceof IDoubleTapMainTabIcon) {
                iDoubleTapMainTabIcon.onDoubleTappedMainTabIcon();
            }
        }
    }

    private void registerBroadcast() {
        IntentFilter br = new IntentFilter("com.belredex.allysian.update.wl");
        // The receiver is built once with this activity and reused while the field is set.
        if (updateWLBroadCast == null) {
            updateWLBroadCast = new UpdateWLSetting(this);
        }
        getContext().registerReceiver(updateWLBroadCast, br);
    }

    /**
     * Clearing the field after unregistering makes a second call do nothing, instead of
     * unregistering a receiver that is no longer registered.
     */
    private void unregisterBroadcast() {
        if (updateWLBroadCast != null) {
            getContext().unregisterReceiver(updateWLBroadCast);
            updateWLBroadCast = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before the presenter is cleared, so no later broadcast can
        // reach updateWL with a null presenter.
        unregisterBroadcast();
        trainingFragmentPagerAdapter = null;
        trainingPresenter.unbindView(this);
        trainingPresenter = null;
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traning_activity_new);
        AltazoManager.getInstance().sendAnalytics("Usage",
                "Training",
                "Loaded");
        Intent intent = getIntent();
        boolean isShowToolbar = true;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // A "home" extra of true hides the toolbar, unless the name_tag check below turns it
            // back on.
            isShowToolbar = !BundleHelp.getBool(bundle, "home", false);
            if (bundle != null && (bundle.containsKey("name_tag"))) {
                name_tag = bundle.getString("name_tag");
                if ("ActionsFragment".equals(name_tag)) {
                    isShowToolbar = true;
                    txtTitle.setText(getResources().getString(R.string.header_training));
                }
            }
            // Applied after the name_tag check so the "ActionsFragment" override wins.
            appBarLayout.setVisibility(isShowToolbar ? View.VISIBLE : View.GONE);

            if (bundle != null && bundle.containsKey("level_id")) {
                levelId = bundle.getString("level_id");
            }
        }
        // The watcher is attached before any adapter exists; until showContentTabLayoutUi runs,
        // filterTraining ignores typed text.
        eventKeyBoard();
        txtSearch.setText(R.string.search_private_tags);
        edtSearch.setHint(R.string.search_private_tags);
        ServerAPI apiService = Dependencies.getServerAPI();
        ArrayList<String> actionTypes = new ArrayList<>();
        actionTypes.add("complete");
        setBadgeKeys(actionTypes);
        trainingPresenter = new TrainingPresenter(new TrainingDataRepository(apiService));
        // The view is bound before showLocalData and callGetTrainingLevels so that their results
        // can reach this activity's View callbacks.
        trainingPresenter.bindView(this);
        trainingPresenter.showLocalData();
        trainingPresenter.callGetTrainingLevels();
        setColorFilterWhiteLabel(txtCancel);
        registerBroadcast();
        vpTraining.setNoResizing(true);
    }

    /**
     * This runs on every showContentTabLayoutUi, so each reload replaces the page-change listener
     * and the adapter.
     */
    private void setupUI() {
        if (pageChangeListener != null) {
            vpTraining.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        vpTraining.addOnPageChangeListener(pageChangeListener);
        // A fresh adapter replaces the previous one, so filtering and double tap reach the
        // fragments built for the latest levels.
        trainingFragmentPagerAdapter = new TrainingFragmentPagerAdapter(getSupportFragmentManager());
        vpTraining.setAdapter(trainingFragmentPagerAdapter);
        tabLayout.setupWithViewPager(vpTraining);

        screenWith = UIUtils.getScreenWidth(this);

        bannerHeight = getResources().getDimensionPixelSize(R.dimen.imageChannelPostDetail);

        // setOnTabSelectedListener keeps a single listener, so repeated setupUI calls do not stack
        // handlers.
        tabLayout.setOnTabSelectedListener(new SimpleTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (lastTabIndex != position) {
                    // Header updates are skipped while the presenter holds no levels.
                    if (TrainingPresenter.gettLevels() != null) {
                        loadImageHeader(tabLayout.getSelectedTabPosition());
                    }
                }
                lastTabIndex = position;
                // Tab taps move the pager directly, keeping the page in step with the selected
                // tab.
                vpTraining.setCurrentItem(position);
            }
        });
    }

    private void eventKeyBoard() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterTraining(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Only the current page's fragment is filtered; switching tabs does not reapply the search
     * text to the new page.
     */
    private void filterTraining(String key) {
        if (trainingFragmentPagerAdapter != null) {
            if (trainingFragmentPagerAdapter.getFragmentList() != null) {
                TabsTrainingFragment tabsTrainingFragment =
                        (TabsTrainingFragment) trainingFragmentPagerAdapter.getFragmentList().get(vpTraining.getCurrentItem());
                tabsTrainingFragment.filterTabFragment(key);
            }
        }
    }


    /**
     * Builds the header URL from the level at position, preferring image_name_med over image_name
     * when it is not empty, and uses hide_header to toggle both the header and the pager's paging.
     * position must be a valid index into the presenter's levels; a null or empty list leaves the
     * header unchanged.
     */
    private void loadImageHeader(int position) {
        List<TLevel> levels = TrainingPresenter.gettLevels();
        if (levels != null && levels.size() > 0) {
            String imageUrl = AWSUtils.getUri(levels.get(position).image_path,
                    levels.get(position).image_name).toString();

            if (!TextUtils.isEmpty(levels.get(position).image_name_med)) {
                imageUrl = AWSUtils.getUri(levels.get(position).image_path,
                        levels.get(position).image_name_med).toString();
            }

            try {
                Float.parseFloat(levels.get(position).image_vrad);
            } catch (Exception ignored) {
            }

            if (levels.get(position).hide_header) {
                flHeader.setVisibility(View.GONE);
                vpTraining.setPagingEnabled(false);
            } else {
                flHeader.setVisibility(View.VISIBLE);
                vpTraining.setPagingEnabled(true);
            }

            AWSUtils.displayImage(TrainingActivityNew.this, imageTraining, imageUrl);
        }
    }

    @Override
    public void showContentTabLayoutUi(List<TLevel> _trainingChannels) {
        // setupUI must run first: it creates the adapter that setLevels fills, and
        // setupWithViewPager builds the tabs that the loop below decorates.
        setupUI();
        trainingFragmentPagerAdapter.setLevels(_trainingChannels);

        // Sums the measured titles to decide whether all tabs fit side by side; for example, three
        // titles of 300 px total 900 px, which fits a 1080 px screen, so the tabs are fixed and
        // every page is kept alive offscreen.
        float tabText = 0;
        // The list is read by tab index, so it needs at least as many entries as the adapter made
        // tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tab_text, null);
            tv.setText(_trainingChannels.get(i).title);
            tabText = tabText + getWidthText(_trainingChannels.get(i).title);
            //mark the tab of the current page as selected
            tv.setSelected(i == vpTraining.getCurrentItem());
            tabLayout.getTabAt(i).setCustomView(tv);
        }
        if (tabText <= getResources().getDisplayMetrics().widthPixels) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            vpTraining.setOffscreenPageLimit(tabLayout.getTabCount());
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Sets the header image, the header visibility and paging from the first level's hide_header.
        loadImageHeader(0);
        selectTab();
    }

    /**
     * Measures the text at 17 dp converted to pixels by the screen density, for example 17 × 3.0 =
     * 51 px at density 3, as an estimate of the tab title width.
     */
    private float getWidthText(String text) {
        Paint p = new Paint();
        float scale = getContext().getResources().getDisplayMetrics().density;
        p.setTextSize(17 * scale);
        return p.measureText(text);
    }

    @Override
    public void showLoadingUi() {
        // runOnUiThread lets the presenter call these three methods from any thread while the view
        // changes still happen on the UI thread.
        runOnUiThread(() -> loading.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideLoadingUi() {
        runOnUiThread(() -> loading.setVisibility(View.GONE));
    }

    @Override
    public void showErrorUi() {
        runOnUiThread(() -> Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void selectTab() {

        // With no level id the pager stays on its current page.
        if (!TextUtils.isEmpty(levelId)) {
            int position = trainingFragmentPagerAdapter.getPositionByLevelId(levelId);

            // The header image is loaded for the tab being switched to.
            if (lastTabIndex != position) {
                if (TrainingPresenter.gettLevels() != null) {
                    loadImageHeader(position);
                }
            }
            lastTabIndex = position;
            vpTraining.setCurrentItem(position);
        }

    }

    /**
     * Swaps the search label for the edit box and opens the keyboard on it.
     */
    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    /**
     * Resets the search: empties the box, restores the label and shows the current page
     * unfiltered.
     */
    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        filterTraining("");
        UIUtils.hideSoftKeyboard(this);
    }


    @OnClick(R.id.ivBackChannels)
    public void onCancelClick() {
        onBackPressed();
    }

    @Override
    public void updateWL() {
        trainingPresenter.callGetTrainingLevels();
    }

}
