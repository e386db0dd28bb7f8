/*
 * Hosts one fragment inside a toolbar and app bar layout, choosing it by class name from intent
 * extras and configuring the toolbar, search box, navigation icon and container margins from
 * feature flags. processIntent reads the flags, onCreate or onNewIntent builds the fragment
 * through the string-based setFragment, and the Fragment-based setFragment commits it and calls
 * perFragmentSettingsCheck to apply the flags. Creation can be put off until the location client
 * connects, in which case onConnected builds the fragment. The fragment must implement
 * ISFAFragment, through which it supplies titles and receives navigation, search and connection
 * callbacks.
 */
package com.altazo.common.app;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.mauker.materialsearchview.MaterialSearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.altazo.common.R;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IAppFragment;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.services.LocationService;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class SingleFragmentActivity extends SupportAppActivity implements Animator.AnimatorListener, MaterialSearchView.OnQueryTextListener, MaterialSearchView.SearchViewListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, MaterialSearchView.OnVoiceClickedListener {

    /**
     * Intent extra keys read by processIntent; createExtras writes all of them except
     * FEATURE_FRAGMENT_UNDER_TOOLBAR, which callers put in the extras themselves.
     */
    public static final String FEATURE_FRAGMENT_UNDER_TOOLBAR = "FeatureFragmentUnderToolbar";
    public static final String FEATURE_MATERIAL_MENU_ICON = "FeatureMaterialMenuIcon";
    public static final String FEATURE_MATERIAL_MENU_ICON_STATE = "FeatureMaterialMenuIconState";
    public static final String FEATURE_SEARCH = "FeatureSearch";
    public static final String FEATURE_TOOLBAR = "FeatureToolbar";
    public static final String FRAGMENT_ARGUMENTS = "FragmentArguments";
    public static final String FRAGMENT_CLASS_NAME = "FragmentClassName";

    /**
     * Key under which the current fragment is saved in, and restored from, the instance state
     * bundle.
     */
    private static final String FRAGMENT = "FRAGMENT";

    @Nullable
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Nullable
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Nullable
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @Nullable
    @BindView(R.id.root)
    LinearLayout mRootLayout;
    @Nullable
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @Nullable
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Fragment now in the container, set only by setFragment and by restoring from saved state.
     */
    protected ISFAFragment fragment;
    protected String fragmentClassName;
    /**
     * Class name that was current before the last setFragment, kept so fragmentSettingsChanged can
     * compare it with the new one.
     */
    protected String previousFragmentClassName;
    protected Bundle fragmentArguments;
    /**
     * When true, onNewIntent pushes the replacement onto the back stack, but only if a fragment is
     * already shown.
     */
    protected boolean featureDefaultAddToBackstack = false;
    protected boolean featureFragmentUnderneathToolbar = false;
    protected boolean featureMaterialMenuIcon = true;
    protected MaterialMenuDrawable mMaterialIcon;
    /**
     * Ordinal into MaterialMenuDrawable.IconState.values(), animated to when the toolbar icon is
     * built; defaults to ARROW.
     */
    protected int featureMaterialMenuIconStateOrdinal = MaterialMenuDrawable.IconState.ARROW.ordinal();
    protected boolean featureSearch = false;
    protected boolean featureToolbar = true;
    /**
     * Id returned by commitAllowingStateLoss for back-stack commits; reset to -1 before each
     * commit and left -1 for immediate commits.
     */
    protected int fragmentCommitIdentifier = -1;
    /**
     * Tracks whether the toolbar height has been added to the container's top margin, so repeated
     * settings checks do not add it twice.
     */
    private boolean mAppliedMarginForToolbar = false;
    /**
     * Tracks whether the top margin for the toolbar-less layout is already on the container.
     */
    private boolean mAppliedMarginWithoutToolbar = false;

    /**
     * True when the last setFragment switched to a different fragment class; both names are
     * updated together in setFragment.
     */
    protected boolean fragmentSettingsChanged() {
        return !fragmentClassName.equals(previousFragmentClassName);
    }


    /**
     * Defaults chosen before any intent is read: no wait for location, the single-fragment layout,
     * and location service enabled.
     */
    public SingleFragmentActivity() {
        TAG = SingleFragmentActivity.class.getSimpleName();
        waitForLocationServiceBeforeRefresh = false;
        rLayout = R.layout.activity_single_fragment;
        locationServiceEnabled = true;
    }

    /**
     * Packs the feature flags and fragment choice into extras for an intent that starts this
     * activity; a null icon is stored as ordinal 0.
     */
    public static Bundle createExtras(boolean hasToolbar, boolean hasSearch, boolean hasMaterialIcon, MaterialMenuDrawable.IconState icon, String fragmentClassName, Bundle fragmentArguments) {
        Bundle extras = new Bundle();
        extras.putBoolean(FEATURE_TOOLBAR, hasToolbar);
        extras.putBoolean(FEATURE_SEARCH, hasSearch);
        extras.putBoolean(FEATURE_MATERIAL_MENU_ICON, hasMaterialIcon);
        extras.putInt(FEATURE_MATERIAL_MENU_ICON_STATE, (icon != null ? icon.ordinal() : 0));
        extras.putString(FRAGMENT_CLASS_NAME, fragmentClassName);
        extras.putBundle(FRAGMENT_ARGUMENTS, fragmentArguments);
        return extras;
    }

    /**
     * Same as the shorter overload, then merges in the base activity's extras, so one bundle
     * configures both classes.
     */
    public static Bundle createExtras(boolean hasToolbar, boolean hasSearch, boolean hasMaterialIcon, MaterialMenuDrawable.IconState icon, String fragmentClassName, Bundle fragmentArguments, boolean withActionBar, boolean withCrashHandler, boolean withGoogleSignIn, boolean withClientLogin, boolean withLastLocation, boolean withInBackground, boolean withKeepScreenOnDefaultFlag, boolean withLocationServiceEnabled, boolean withLockScreenOrientationPortrait, boolean withLayoutFullscreen, boolean withTranslucentStatusBar, boolean withFragmentContainerUnderStatusBar) {
        Bundle extras = new Bundle();
        extras.putBoolean(FEATURE_TOOLBAR, hasToolbar);
        extras.putBoolean(FEATURE_SEARCH, hasSearch);
        extras.putBoolean(FEATURE_MATERIAL_MENU_ICON, hasMaterialIcon);
        extras.putInt(FEATURE_MATERIAL_MENU_ICON_STATE, (icon != null ? icon.ordinal() : 0));
        extras.putString(FRAGMENT_CLASS_NAME, fragmentClassName);
        extras.putBundle(FRAGMENT_ARGUMENTS, fragmentArguments);
        extras.putAll(SupportAppActivity.createExtras(withActionBar, withCrashHandler, withGoogleSignIn, withClientLogin, withLastLocation, withInBackground, withKeepScreenOnDefaultFlag, withLocationServiceEnabled, withLockScreenOrientationPortrait, withLayoutFullscreen, withTranslucentStatusBar, withFragmentContainerUnderStatusBar));
        return extras;
    }

    public MaterialMenuDrawable getMaterialMenuIcon() {
        return mMaterialIcon;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Passes every result to the hosted fragment first, then handles the voice search result by
     * filling the search box with the first recognized phrase without submitting it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null)
            fragment.getThisFragment().onActivityResult(requestCode, resultCode, data);
        // voice search result
        if (requestCode == 42 && resultCode == RESULT_OK) {
            // The recognizer lists its matches in order, so only the first one is used, and an
            // empty list or empty first match leaves the query unchanged.
            ArrayList<String> matches = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    mSearchView.setQuery(searchWrd, false);
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * An open search box takes the back press and closes itself; only when it is closed does back
     * reach the base activity.
     */
    @Override
    public void onBackPressed() {
        if (mSearchView != null && mSearchView.isOpen()) {
            mSearchView.closeSearch();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSearchView != null)
            mSearchView.clearSuggestions();
    }

    /**
     * A new intent can change both the flags and the fragment class, so the flags are reread and
     * applied before the fragment is replaced.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);

        perFragmentSettingsCheck();

        // The very first fragment is never pushed onto the back stack, because fragment is still
        // null then.
        setFragment(fragmentClassName, fragmentArguments, fragment != null && featureDefaultAddToBackstack);
    }

    /**
     * On every resume the search view is told about it and, on the next global layout, is opened
     * and closed once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mSearchView != null) {
            mSearchView.activityResumed();
            WidgetHelp.addOnGlobalLayoutListener(mSearchView, true, new WidgetHelp.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mSearchView.openSearch();
                    mSearchView.closeSearch();
                }
            });
        }
    }

    /**
     * When creation was put off until the location client connected, this is where the fragment is
     * first built; otherwise only the settings are reapplied.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        super.onConnected(bundle);
        if (waitForLocationServiceBeforeRefresh) {
            if (fragment == null) {
                setFragment(fragmentClassName, fragmentArguments);
            } else {
                perFragmentSettingsCheck();
            }
        }

        // The fragment is told about the connection in every case, including when it was just
        // built above.
        if (fragment != null) {
            fragment.onConnected(bundle);
        }
    }

    /**
     * Reads the flags first, so they are already set when super.onCreate runs, then inflates and
     * binds the views before any fragment is placed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        processIntent(getIntent());

        super.onCreate(savedInstanceState);

        setContentView(getLayoutR());
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Turns off the collapsing layout's own title; the offset listener below sets the title
        // itself.
        mCollapsingToolbarLayout.setTitleEnabled(false);

        // Shows the title only while the app bar is fully collapsed: with a scroll range of 200,
        // an offset of -200 gives 0 and sets the title, and any other offset after that sets a
        // single space.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShowing = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read once on the first offset change and then reused.
                if (scrollRange == -1) {
                    scrollRange = mAppBarLayout.getTotalScrollRange();
                }
                // A title resource id set through setTitle(int) wins over a title string set
                // through setTitle(CharSequence).
                if (scrollRange + verticalOffset == 0) {
                    if (Rstring_title != null) {
                        mCollapsingToolbarLayout.setTitle(getString(Rstring_title));
                    } else if (!TextUtils.isEmpty(string_title)) {
                        mCollapsingToolbarLayout.setTitle(string_title);
                    }
                    isShowing = true;
                } else if (isShowing) {
                    mCollapsingToolbarLayout.setTitle(" ");
                    isShowing = false;
                }
            }
        });

        // The activity itself takes every search callback: query text, open and close, suggestion
        // clicks and the voice button.
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setSearchViewListener(this);
        mSearchView.setOnItemClickListener(this);
        mSearchView.setOnItemLongClickListener(this);
        mSearchView.setOnVoiceClickedListener(this);
        mSearchView.adjustTintAlpha(0.6f);

        // Fragment setup is deferred only when waiting for location is on and the shared client is
        // missing or not yet connected; onConnected then finishes the job.
        boolean canRefresh = !waitForLocationServiceBeforeRefresh || (LocationService.getGoogleApiClient() != null && LocationService.getGoogleApiClient().isConnected());
        if (canRefresh) {
            // After a recreation the saved fragment is restored and shown again without a back
            // stack entry, instead of a new instance being built from its class name.
            if (savedInstanceState != null && savedInstanceState.containsKey(FRAGMENT)) {
                fragment = (ISFAFragment) BundleHelp.getFragment(getSupportFragmentManager(), savedInstanceState, FRAGMENT);
                setFragment(fragment.getThisFragment(), false);
            } else if (fragment == null) {
                // First start: build the fragment named in the intent extras.
                setFragment(fragmentClassName, fragmentArguments);
            } else {
                perFragmentSettingsCheck();
            }
        } else {
            perFragmentSettingsCheck();
        }
    }

    /**
     * The search action from the menu opens the search box; every other item goes to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item, int defaultR, int defaultTitleR) {
        if (item.getItemId() == R.id.action_search) {
            mSearchView.openSearch();
            return true;
        }
        return super.onOptionsItemSelected(item, defaultR, defaultTitleR);
    }

    /**
     * The search menu is inflated only when the search feature flag is on.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (featureSearch) {
            getMenuInflater().inflate(R.menu.menu_single_fragment, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected void onNavigationKeyPressed() {
    }

    /**
     * Saves the current fragment under FRAGMENT so onCreate can restore it after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragment != null)
            getSupportFragmentManager().putFragment(outState, FRAGMENT, fragment.getThisFragment());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        getSupportFragmentManager().putFragment(outState, FRAGMENT, fragment.getThisFragment());
    }

    /**
     * Stores the string for the collapsed app bar title; a null title keeps the old string but
     * still goes to the action bar.
     */
    public void setTitle(CharSequence title) {
        if (title != null)
            string_title = title.toString();
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    /**
     * Stores the resource id, which the collapsed title prefers over the string.
     */
    @Override
    public void setTitle(int titleResourceId) {
        Rstring_title = titleResourceId;
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(titleResourceId);
    }


    public boolean hasMaterialMenuIcon() {
        return featureMaterialMenuIcon;
    }

    public boolean hasToolbar() {
        return featureToolbar;
    }

    /**
     * Tapping a suggestion puts it in the box and submits it at once; clicks from other lists are
     * ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSearchView != null && parent.getId() == R.id.suggestion_list) {
            String s = mSearchView.getSuggestionAtPosition(position);
            mSearchView.setQuery(s, true);
        }
    }

    /**
     * Returning true consumes every long click, so nothing further happens.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }

    /**
     * The query reaches the fragment only when it accepts search through onSearchRequested and
     * also implements IAppFragment; returning false leaves the submit to the search view.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (fragment != null) {
            if (fragment.onSearchRequested() && fragment instanceof IAppFragment) {
                fragment.onKeywordSearch(query);
            }
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public void onSearchViewClosed() {
    }

    @Override
    public void onSearchViewOpened() {
    }

    /**
     * Applies the flags to the views and is called after each fragment change; the margin flags
     * let it run again and again without stacking offsets.
     */
    protected void perFragmentSettingsCheck() {
        // Example with a starting top margin of 0, a toolbar of 56 and a status bar of 24 in
        // fullscreen: the toolbar branch gives 0 + 56 - 24 = 32, and hiding the toolbar then gives
        // 32 - 56 = -24, the same as hiding it from the start (0 - 24).
        if (!(featureToolbar)) {
            WidgetHelp.hideView(mToolbar, true, true);
            WidgetHelp.hideView(mAppBarLayout, true, true);   // the app bar holds only the toolbar: no blank bar over the fragment
            // With the toolbar hidden, the toolbar offset is taken off, or else the status bar
            // height once when the layout draws behind the status bar.
            if (!mAppliedMarginWithoutToolbar && mFragmentContainer != null) {
                // Runs only once per switch to the hidden state, because
                // mAppliedMarginWithoutToolbar is set at the end.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFragmentContainer.getLayoutParams();
                int topMargin = layoutParams.topMargin;
                if (mAppliedMarginForToolbar)
                    topMargin -= AppHelp.getToolbarHeight(this);
                else if (featureLayoutFullscreen || featureTranslucentStatusBar)
                    topMargin -= AppHelp.getStatusBarHeight(getWindow());
                layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                mFragmentContainer.setLayoutParams(layoutParams);
                mAppliedMarginForToolbar = false;
                mAppliedMarginWithoutToolbar = true;
            }
        } else {
            // Visible toolbar branch: show the bars, then set the navigation handler, title, icon
            // and container margin.
            WidgetHelp.revealView(mToolbar, true);
            WidgetHelp.revealView(mAppBarLayout, true);
            mToolbar.setMinimumHeight(AppHelp.getToolbarHeight(this));

            // The fragment gets the first say on the navigation button; the activity's
            // onNavigationKeyPressed runs only when there is no fragment or it returns false.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((fragment != null ? !fragment.onNavigationKeyPressed() : true)) {
                        onNavigationKeyPressed();
                    }
                }
            });

            // A title resource id from the fragment wins over a title string; when both are null
            // the previous title stays.
            if (fragment != null) {
                if (fragment.getTitleR() != null) {
                    setTitle(fragment.getTitleR());
                } else if (fragment.getTitle() != null) {
                    setTitle(fragment.getTitle());
                }
            }

            // A new drawable is built on every check and animated to the state whose ordinal came
            // from the extras.
            if (featureMaterialMenuIcon) {
                mMaterialIcon = new MaterialMenuDrawable(this, color(R.color.material_menu_icon_color_default), MaterialMenuDrawable.Stroke.THIN, 1, 420);
                mMaterialIcon.setAnimationListener(this);
                mMaterialIcon.animateIconState(MaterialMenuDrawable.IconState.values()[featureMaterialMenuIconStateOrdinal]);
                mMaterialIcon.setVisible(true);
                mToolbar.setNavigationIcon(mMaterialIcon);
            } else {
                if (mMaterialIcon != null) {
                    mMaterialIcon.setVisible(false);
                }
                mToolbar.setNavigationIcon(null);
            }
            // Under the toolbar, the top margin is forced to 0 and both flags are cleared, so a
            // later switch starts from scratch.
            if (mFragmentContainer != null) {
                if (featureFragmentUnderneathToolbar) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFragmentContainer.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                    mFragmentContainer.setLayoutParams(layoutParams);
                    mAppliedMarginForToolbar = false;
                    mAppliedMarginWithoutToolbar = false;
                } else if (!mAppliedMarginForToolbar) {
                    // Adds the toolbar height; the status bar height is subtracted only when
                    // coming from a state where it was not already taken off. Going back from -24
                    // gives -24 + 56 = 32, with no second subtraction.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFragmentContainer.getLayoutParams();
                    int topMargin = layoutParams.topMargin + AppHelp.getToolbarHeight(this);
                    if (!mAppliedMarginWithoutToolbar && (featureLayoutFullscreen || featureTranslucentStatusBar))
                        topMargin -= AppHelp.getStatusBarHeight(getWindow());
                    layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    mFragmentContainer.setLayoutParams(layoutParams);
                    mAppliedMarginForToolbar = true;
                    mAppliedMarginWithoutToolbar = false;
                }
            }
        }
    }

    /**
     * For each key the current field value is the fallback, so extras that leave out a key keep
     * the default or the earlier setting; the base class then reads its own keys.
     */
    @Override
    protected void processIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        featureToolbar = BundleHelp.getBool(bundle, FEATURE_TOOLBAR, featureToolbar);
        featureSearch = BundleHelp.getBool(bundle, FEATURE_SEARCH, featureSearch);
        featureFragmentUnderneathToolbar = BundleHelp.getBool(bundle, FEATURE_FRAGMENT_UNDER_TOOLBAR, featureFragmentUnderneathToolbar);
        featureMaterialMenuIcon = BundleHelp.getBool(bundle, FEATURE_MATERIAL_MENU_ICON, featureMaterialMenuIcon);
        featureMaterialMenuIconStateOrdinal = BundleHelp.getInt(bundle, FEATURE_MATERIAL_MENU_ICON_STATE, featureMaterialMenuIconStateOrdinal);
        fragmentClassName = BundleHelp.getString(bundle, FRAGMENT_CLASS_NAME, fragmentClassName);
        fragmentArguments = BundleHelp.getBundle(bundle, FRAGMENT_ARGUMENTS, fragmentArguments);
        super.processIntent(intent);
    }

    /**
     * Shows the named fragment without a back stack entry.
     */
    public void setFragment(String className, Bundle arguments) {
        setFragment(className, arguments, false);
    }

    /**
     * Builds the fragment by reflection from its class name, applies the arguments, and hands it
     * to the Fragment-based setFragment.
     */
    public void setFragment(String className, Bundle arguments, boolean addToBackStack) {
        // An empty class name builds nothing; the current settings are just reapplied.
        if (!TextUtils.isEmpty(className)) {
            IAppFragment fragmentTemp = null;
            Object clazz = null;
            try {
                LogCat.d(TAG, "Loading fragment class: " + className);
                // Only a public no-argument constructor is used, so the class must declare one.
                clazz = Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            Constructor constructor = null;
            try {
                // If the class lookup failed, clazz is null here and constructor stays null. Only a
                // public no-argument constructor is accepted.
                if (clazz != null)
                    constructor = ((Class) clazz).getConstructor();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            // Any failure here, including a constructor left null above or a class that is not an
            // IAppFragment, is caught, leaves fragmentTemp null, and so leaves the current
            // fragment in place.
            try {
                fragmentTemp = (IAppFragment) constructor.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Arguments are set before the fragment is committed, and null arguments leave the
            // fragment's own arguments untouched.
            if (fragmentTemp != null) {
                if (arguments != null)
                    fragmentTemp.setArguments(arguments);

                setFragment(fragmentTemp.getThisFragment(), addToBackStack);
            }
        } else {
            perFragmentSettingsCheck();
        }
    }

    /**
     * Replaces the container content with a fade, records the new fragment as current, closes the
     * keyboard, expands the app bar and reapplies the settings.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction and back stack tag comes from the fragment's TAG field when it is a
        // SupportAppFragment or SupportAppDialogFragment, and is null otherwise; this local hides
        // the activity's own TAG.
        String TAG = null;
        if (fragment instanceof SupportAppFragment)
            TAG = ((SupportAppFragment)fragment).TAG;
        else if (fragment instanceof SupportAppDialogFragment)
            TAG = ((SupportAppDialogFragment) fragment).TAG;
        transaction.setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.fragment_container, fragment, TAG);
        fragmentCommitIdentifier = -1;
        // With a back stack entry the commit runs later and its id is kept; without one it runs at
        // once, so the fragment is attached before the settings check below.
        if (addToBackStack) {
            transaction.addToBackStack(TAG);
            fragmentCommitIdentifier = transaction.commitAllowingStateLoss();
        } else
            transaction.commitNowAllowingStateLoss();
        // The old class name must be saved before it is overwritten, or fragmentSettingsChanged
        // could not see the switch.
        previousFragmentClassName = fragmentClassName;
        fragmentClassName = fragment.getClass().getName();
        fragmentArguments = fragment.getArguments();
        // Every fragment passed here must implement ISFAFragment, or this cast fails.
        this.fragment = (ISFAFragment) fragment;
        WidgetHelp.closeKeyboard(this, true, true, true);

        // A newly shown fragment always starts with the app bar fully expanded.
        if (featureToolbar)
            mAppBarLayout.setExpanded(true, true);
        perFragmentSettingsCheck();
    }

    @Override
    public void onVoiceClicked() {

    }

    /**
     * What a hosted fragment gives the activity: itself as a Fragment, its title as a resource id
     * or string, a navigation hook that returns true when it handles the press, the location
     * connection callback, and search consent plus the keyword callback.
     */
    public interface ISFAFragment {
        Fragment getThisFragment();

        String getTitle();

        Integer getTitleR();

        boolean onNavigationKeyPressed();

        void onConnected(@Nullable Bundle bundle);

        boolean onSearchRequested();

        void onKeywordSearch(String query);
    }
}
