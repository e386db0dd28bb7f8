/*
 * Extends the Google Maps support map fragment with shared app-fragment behaviour. A three-state
 * load flag (null while loading, FALSE when not loaded, TRUE when loaded) drives a swipe-refresh
 * spinner and a progress overlay dialog. It also triggers automatic refresh on resume, on unhide
 * or when the location service connects, and optional timed invalidation puts the content back to
 * not loaded. Subclasses set configuration fields such as titles, home-up flags, the layout id and
 * overlay flags; onCreate restores them from the saved bundle under keys prefixed with TAG, and
 * onSaveInstanceState writes them back. Markers passed to create travel through the arguments, are
 * read in onCreate and are added once per map view when getMapAsync reports the map ready, while
 * API calls wrapped by wrapWithCommons update the load flag at each stage.
 */
package com.altazo.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.altazo.common.dialogs.ConfirmationDialogFragment;
import com.altazo.common.dialogs.ProgressOverlayDialogFragment;
import com.altazo.common.dialogs.ResponseType;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.DialogHelp;
import com.altazo.common.interfaces.IAppFragment;
import com.altazo.common.interfaces.IFragmentVisible;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AbortController;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IIsInvalid;
import com.altazo.sdk.interfaces.IIsNull;
import com.altazo.sdk.interfaces.IIsValid;
import com.altazo.sdk.interfaces.IOnException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.interfaces.IOnPostExecute;
import com.altazo.sdk.interfaces.IOnPreExecute;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.services.LocationService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SupportMapFragment extends com.google.android.gms.maps.SupportMapFragment implements IAppFragment, IFragmentVisible {

    /**
     * Prefix for every saved-state key and the log tag; create overwrites it with the class simple
     * name, and tagCheck may replace it before onCreate restores state.
     */
    public String TAG = "SupportMapFragment";
    /**
     * Preference key under which isFragmentVisible and onVisibilityChanged store the visibility
     * flag.
     */
    protected String VISIBLE;
    protected OrientationEventListener mOrientationEventListener;
    protected List<AbortController> abortControllers = new ArrayList<>();
    /**
     * Delay in milliseconds after a successful load before the content is marked not loaded again;
     * null or zero or less disables the timer, because onCreate only builds the invalidation
     * runnable for a positive value.
     */
    protected Long contentInvalidationTime = null;
    protected boolean isVisible = true;
    /**
     * Both orientations start as ORIENTATION_UNKNOWN, so the first sensor reading always differs
     * from the old value and reaches onOrientationChange.
     */
    protected int mCurrentOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    protected int mOldOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    /**
     * When true, the refresh menu is inflated and the action_refresh item triggers doRefresh.
     */
    protected boolean menuRefresh = false;
    protected Boolean noTitleOrSubtitle = false;
    /**
     * Nullable so that onCreate can tell "not set" from false; null is applied as false.
     */
    protected Boolean setHasOptionsMenu;
    protected Boolean setRetainInstance;
    protected Integer rLayout = null;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected Integer rStringSubtitle = null;
    protected Integer rStringTitle = null;
    protected Boolean setHomeUpEnabled = null;
    protected Boolean setHomeUpVisible = null;
    /**
     * With either overlay flag set, a load started with a non-empty message shows the overlay
     * dialog instead of only the swipe spinner.
     */
    protected boolean showLoadingOverlayAlways = false;
    /**
     * Cleared after the first overlay dismissal or after the first spinner-only load, so later
     * loads use the swipe spinner.
     */
    protected boolean showLoadingOverlayOnInitialLoadOnly = true;
    protected String stringSubtitle = null;
    protected String stringTitle = null;
    /**
     * When true, automatic refreshes in onResume are held back until onConnected fires with the
     * location client connected.
     */
    protected boolean waitForLocationServiceBeforeRefresh = true;
    private boolean isPaused;
    private boolean isProgressVisible;
    private Runnable runnable_invalidateContent;
    private Runnable runnable_progressUpdate;
    private OnTouchListener mTouchListener;
    private ProgressOverlayDialogFragment progressOverlayDialogFragment;
    private int currentProgress = 0;
    private static final String SS_progressVisible = "SS_progressVisible";
    private static final String SS_homeUpEnabled = "SS_homeUpEnabled";
    private static final String SS_homeUpVisible = "SS_homeUpVisible";
    private static final String SS_isVisible = "SS_isVisible";
    private static final String SS_title = "SS_title";
    private static final String SS_Rtitle = "SS_Rtitle";
    private static final String SS_subtitle = "SS_subtitle";
    private static final String SS_Rsubtitle = "SS_Rsubtitle";
    private static final String SS_setRetainInstance = "SS_setRetainInstance";
    private static final String SS_setHasOptionsMenu = "SS_setHasOptionsMenu";
    private static final String SS_isLoaded = "SS_isLoaded";
    private static final String SS_useSocialNetworkManager = "SS_useSocialNetworkManager";
    private static final String SS_useFacebook = "SS_useFacebook";
    private static final String SS_useGooglePlus = "SS_useGooglePlus";
    private static final String SS_useTwitter = "SS_useTwitter";
    private static final String SS_useLinkedIn = "SS_useLinkedIn";
    private static final String SS_menuRefresh = "SS_menuRefresh";
    private static final String SS_showLoadingOverlayAlways = "SS_showLoadingOverlayAlways";
    private static final String SS_showLoadingOverlayOnInitialLoadOnly = "SS_showLoadingOverlayOnInitialLoadOnly";
    private static final String SS_waitForLocationServiceBeforeRefresh = "SS_waitForLocationServiceBeforeRefresh";
    private static final String SS_contentInvalidationTime = "SS_contentInvalidationTime";
    private static final String SS_indeterminateProgressVisible = "SS_indeterminateProgressVisible";
    public static final String SS_rLayout = "SS_rLayout";
    private static final String TAG_WRAPPER = "{0} {1}";
    /**
     * All delayed spinner, overlay and invalidation runnables are posted to this shared handler,
     * so cancelling must use the same handler.
     */
    protected static Handler getHandler() { return AppHelp.getHandler(); }
    /**
     * A single runnable instance is kept so setRefreshIndicatorVisibility(true) can cancel a
     * dismissal that is still pending.
     */
    private Runnable delayedSwipeRefreshDismiss = new Runnable() { @Override public void run() { if (getSwipeRefreshLayout() != null) getSwipeRefreshLayout().setRefreshing(false); }};
    /**
     * Tri-state load flag: null while loading, FALSE before or after a failed or invalidated load,
     * TRUE after a successful one.
     */
    private Boolean isLoaded = Boolean.FALSE;
    protected List<MarkerOptions> mMarkers;
    /**
     * Guards against adding the markers again on every onResume; reset in onDestroyView because a
     * new map view starts empty.
     */
    private boolean mMarkersAdded = false;
    /**
     * Back stack size of the child fragment manager taken in onCreate, compared later by
     * isRestoredFromBackstack.
     */
    private int mBackStackSize = 0;

    private Runnable delayedLoadingOverlayDismiss = new Runnable() {
        @Override
        public void run() {
            // Dismisses only while the overlay is attached to a fragment manager, and then ends
            // the initial-load-only overlay mode so later loads show the swipe spinner.
            if (progressOverlayDialogFragment != null && progressOverlayDialogFragment.getFragmentManager() != null) {
                progressOverlayDialogFragment.dismissAllowingStateLoss();
                showLoadingOverlayOnInitialLoadOnly = false;
            }
        }
    };

    public static Resources getSystem ()
    {
        // Returns the framework's shared system resources, not this app's, so only android.R ids
        // resolve through it.
        return Resources.getSystem();
    }

    public static SupportMapFragment create(GoogleMapOptions mapOptions, ArrayList<MarkerOptions> markers) {

        // The markers list is stored in the arguments under "markers" and read back in onCreate
        // unless a subclass has already set mMarkers.
        SupportMapFragment frag = new SupportMapFragment();
        Bundle args = new Bundle();
        args.putParcelable("MapOptions", mapOptions);
        args.putParcelableArrayList("markers", markers);
        frag.setArguments(args);
        frag.TAG = SupportMapFragment.class.getSimpleName();

        return frag;
    }

    /**
     * A method (i.e. function within a class in Java) to attempt to update the title and sub title of the action bar/toolbar.
     */
    protected void attemptUpdateActionBarItems() {
        // Does nothing until the fragment is attached to a SupportAppActivity that has a support
        // action bar; it is called again from onAttach, onCreate and onResume so the bar catches
        // up once it exists.
        if (getAppActivity() != null && getAppActivity().getSupportActionBar() != null) {
            //update the title and sub title
            if (!noTitleOrSubtitle) {
                // A resource-id title wins over a string title; when both are null the current
                // title is left unchanged.
                if (getTitleR() != null)
                    getAppActivity().setTitle(getTitleR());
                else if (getTitle() != null)
                    getAppActivity().setTitle(getTitle());

                if (getSubtitleR() != null)
                    getAppActivity().getSupportActionBar().setSubtitle(getSubtitleR());
                else if (getSubtitle() != null)
                    getAppActivity().getSupportActionBar().setSubtitle(getSubtitle());
            }
            //update the home up enable and visible
            if (setHomeUpEnabled != null)
                getAppActivity().getSupportActionBar().setHomeButtonEnabled(setHomeUpEnabled);
            // Null home-up flags leave the action bar as it is, and these flags are applied even
            // when noTitleOrSubtitle is set.
            if (setHomeUpVisible != null)
                getAppActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeUpVisible);
        }
    }

    protected void bundleBoolean(Bundle bundle, String key, Boolean bool) {
        // fmtTag builds the key as TAG followed by the given key, the same form onCreate reads
        // with TAG + constant.
        BundleHelp.putBoolean(bundle, fmtTag(key), bool);
    }

    protected void bundleDouble(Bundle bundle, String key, Double dbl) {
        BundleHelp.putDouble(bundle, fmtTag(key), dbl);
    }

    protected void bundleInt(Bundle bundle, String key, Integer int32) {
        BundleHelp.putInt(bundle, fmtTag(key), int32);
    }

    protected void bundleLong(Bundle bundle, String key, Long int64) {
        BundleHelp.putLong(bundle, fmtTag(key), int64);
    }

    protected void bundleString(Bundle bundle, String key, String string) {
        BundleHelp.putString(bundle, fmtTag(key), string);
    }

    protected void bundleStringArray(Bundle bundle, String key, String[] strings) {
        BundleHelp.putStringArray(bundle, fmtTag(key), strings);
    }

    /**
     * A method (i.e. function within a class in Java) to return this fragment.
     */
    @Override
    public Fragment getThisFragment() {
        return this;
    }

    /**
     * A method (i.e. function within a class in Java) to call to trigger a refresh of the data/content.
     * @return If the refresh has been called or not NOTE: TRUE/FALSE does NOT determine success or failure of refresh.
     */
    public boolean doRefresh()
    {
        // The load flag is null while loading, so calls during a running load are dropped instead
        // of starting a second one.
        if (!isLoading()) {
            onRefresh();
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns false when the fragment is detached and there is no activity to finish.
     */
    protected boolean finish() { Activity activity = getActivity(); if (activity != null) { activity.finish(); return true; } return false; }
    /**
     * A null intent sets only the result code; either way the activity is finished right after.
     */
    protected boolean finishWithResult(int resultCode, Intent intent) { Activity activity = getActivity(); if (activity != null) { if (intent == null) activity.setResult(resultCode); else activity.setResult(resultCode, intent); activity.finish(); return true; } return false; }

    protected String fmtTag(String string) { return String.format("%s%s", TAG, string); }

    protected void forceMeasureForRefreshSwipe(boolean withActionBarOffset) {

        // Expects a swipe layout to be assigned. The spinner's end offset becomes the toolbar
        // height plus the dimension named refresh_indicator_padding, so it appears below the
        // toolbar; without the offset it uses only the padding.
        if (withActionBarOffset)
            getSwipeRefreshLayout().setProgressViewOffset(false, 0, AppHelp.getToolbarHeight(getActivity()) + (int)getDimension(AppHelp.dimenIdByName("refresh_indicator_padding")));
        else
            getSwipeRefreshLayout().setProgressViewOffset(false, 0, (int)getDimension(AppHelp.dimenIdByName("refresh_indicator_padding")));
    }

    public String formatString(int formatResId, Object... args)
    {
        // MessageFormat placeholders such as {0} are filled from args; an empty or null format
        // string yields an empty string.
        String format = getString(formatResId);
        if (TextUtils.isEmpty(format))
            return "";
        return MessageFormat.format(format, args);
    }
    public String formatString(String format, Object... args) {
        if (TextUtils.isEmpty(format))
            return "";
        return MessageFormat.format(format, args);
    }
    /**
     * Each argument is treated as a string resource id and resolved before formatting, and a null
     * id becomes the text "null"; for example, a format "{0}: {1}" with two ids yields the two
     * resolved strings joined by ": ".
     */
    public String formatString(int formatResId, Integer... args)
    {
        String format = getString(formatResId);
        if (TextUtils.isEmpty(format))
            return "";
        String[] stringArgs = new String[args.length];
        if (args != null) {
            for (int x = 0; x < args.length; x++) {
                if (args[x] == null)
                    stringArgs[x] = "null";
                else
                    stringArgs[x] = getString(args[x]);
            }
        }
        return MessageFormat.format(format, (Object[])stringArgs);
    }

    @Override
    public SupportAppActivity getAppActivity() {
        // Casts the host activity, so a host that is not a SupportAppActivity throws
        // ClassCastException; a detached fragment yields null.
        return (SupportAppActivity)getActivity();
    }

    @SuppressWarnings("deprecation")
    /** A method (i.e. function within a class in Java) to get a color from resources converted correctly for the API version of Android this is running on. */
    @Override
    public int getColor(int colorResId) throws Resources.NotFoundException {
        // Resolves the colour against the activity theme when attached, otherwise with no theme.
        return ResourcesCompat.getColor(getResources(), colorResId, getActivity() != null ? getActivity().getTheme() : null);
    }

    @Override
    public int getFragmentProgress() {
        return currentProgress;
    }

    @Override
    public Integer getLayoutR() {
        return rLayout;
    }

    @Override
    public String getSubtitle() {
        return stringSubtitle;
    }

    @Override
    public Integer getSubtitleR() {
        return rStringSubtitle;
    }

    @Override
    public String getTitle() {
        return stringTitle;
    }

    @Override
    public Integer getTitleR() {
        return rStringTitle;
    }

    @Override
    public boolean isFragmentProgressVisible() {
        return isProgressVisible;
    }

    @Override
    public boolean isLoaded() {
        // True only in the TRUE state; both the loading state (null) and FALSE count as not
        // loaded.
        return isLoaded != Boolean.FALSE && isLoaded != null;
    }

    @Override
    public void setLoaded(Boolean loaded) { setLoaded(loaded, null); }

    @Override
    public boolean isLoading() {
        // Loading is represented only by a null load flag, as set by setLoading and
        // CommonOnPreExecute.
        return isLoaded == null;
    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public boolean isProgressVisible() {
        try {
            // Reports progress when either the host activity or this fragment shows it; a host
            // that is not a SupportAppActivity is caught and reported as no progress.
            return getActivity() != null ? (getAppActivity().isProgressVisible() || isProgressVisible) : isProgressVisible;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Performs the refresh that onResume deferred while waiting for the location service, but
        // only when no load is running or finished.
        if (waitForLocationServiceBeforeRefresh && !isLoading() && !isLoaded()) onRefresh();
    }

    @Override
    public boolean onInvalidAccount() {

        // The dialog needs an attached child fragment manager, so a detached fragment returns
        // false and shows nothing.
        if(isAdded()) {
            DialogHelp.showInvalidUserDialog(getChildFragmentManager(), new ConfirmationDialogFragment.OnConfirmationListener() {
                @Override
                public void onConfirmation(int which, ResponseType responseType, ConfirmationDialogFragment dialog) {
                    // Confirming the dialog signs the account out with this fragment as context.
                    AccountHelp.performSignOut(null, SupportMapFragment.this);
                }
            });
            return true;
        }

        return false;
    }

    /**
     * Empty hook for subclasses, reached through doRefresh, onConnected and onHiddenChanged; an
     * override is expected to move the load flag through setLoading and setLoaded.
     */
    @Override
    public void onRefresh() {}


    @Override
    public boolean onSearchRequested() {
        return true;
    }

    /**
     * Uses whether a swipe layout exists and the showLoadingOverlayAlways field to pick between
     * the spinner and the overlay.
     */
    @Override
    public void setLoaded(Boolean newState, String message) { setLoaded(newState, hasRefreshSwipeView(), showLoadingOverlayAlways, message); }

    /**
     * A non-empty message allows the overlay dialog to be shown; see the four-argument setLoaded.
     */
    public void setLoading(String message) { setLoaded(null, message); }

    protected void setFragmentProgress(int progress) {
        currentProgress = progress;
    }


    /**
     * These resource helpers call getResources(), so they need the fragment to be attached to a
     * context.
     */
    public AssetManager getAssets() {
        return getResources().getAssets();
    }


    public float getDimension(int id) throws Resources.NotFoundException {
        return getResources().getDimension(id);
    }

    public float getDimensionPixelOffset(int id) {
        return getResources().getDimensionPixelOffset(id);
    }

    public int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    @SuppressWarnings("deprecation")
    /** A method (i.e. function within a class in Java) to get a Drawable which is consistent with the API version of Android this is running on and correctly converted for the api version. */
    public Drawable getDrawable(int drawableResId) {
        // Resolves the drawable against the activity theme when attached, otherwise with no theme.
        return ResourcesCompat.getDrawable(getResources(), drawableResId, getActivity() != null ? getActivity().getTheme() : null);
    }

    @Override
    public String getLogTag() { return TAG; }

    public int getIdentifier(String name, String defType, String defPackage) {
        return getResources().getIdentifier(name, defType, defPackage);
    }

    public int getInteger(int id) {
        return getResources().getInteger(id);
    }

    public String getResourceEntryName(int resid) throws Resources.NotFoundException {
        return getResources().getResourceEntryName(resid);
    }

    public String getResourceName(int resid) throws Resources.NotFoundException {
        return getResources().getResourceName(resid);
    }

    public String getResourcePackageName(int resid) throws Resources.NotFoundException {
        return getResources().getResourcePackageName(resid);
    }

    public String getResourceTypeName(int resid) throws Resources.NotFoundException {
        return getResources().getResourceTypeName(resid);
    }


    public SwipeRefreshLayout getSwipeRefreshLayout() {return swipeRefreshLayout;}

    public CharSequence getText(int id, CharSequence def) {
        return getResources().getText(id, def);
    }

    @SuppressWarnings("deprecation")
    /** A method (i.e. function within a class in Java) to get the value (dynamic state modifiable configuration values) of a resource correctly for the API version of Android this is running on and correctly converted for the api version. */
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) throws Resources.NotFoundException {
        // From API 15 the value is looked up for the screen's current density, so density-specific
        // resources resolve as they would for this display.
        if (AppHelp.isAPI15_IceCreamSandwichMR1AndAbove())
            getResources().getValueForDensity(id, getDisplayMetrics().densityDpi, outValue, resolveRefs);
        else
            getResources().getValue(id, outValue, resolveRefs);
    }

    public void getValue(String name, TypedValue outValue, boolean resolveRefs) throws Resources.NotFoundException {
        getResources().getValue(name, outValue, resolveRefs);
    }

    public boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns true only when every listed permission is granted; an empty list returns
            // true, and below API 23 permissions are granted at install, so true is returned
            // without checking.
            boolean allMatch = true;
            for (String perm : permissions) {
                if (allMatch && ActivityCompat.checkSelfPermission(getContext(), perm) == PackageManager.PERMISSION_GRANTED)
                    allMatch = true;
                else
                    allMatch = false;
            }
            return allMatch;
        }
        else {
            return true;
        }
    }

    protected boolean hasRefreshSwipeView() { return getSwipeRefreshLayout() != null; }

    public void invalidateOptionsMenu() {
        Activity laActivity = getActivity();
        if (laActivity != null)
            laActivity.invalidateOptionsMenu();
    }

    public boolean isActivityProgressEnabled() {
        SupportAppActivity appActivity = getAppActivity();
        return appActivity != null && appActivity.featureProgress;
    }

    @Override
    public boolean isFragmentVisible() {
        // The stored preference wins over the field, and the field is only the default when
        // nothing has been stored yet.
        isVisible = AppHelp.preferences().getBoolean(VISIBLE, isVisible);
        return isVisible;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        isVisible = visible;
        // The new visibility is written to preferences synchronously so a later isFragmentVisible
        // reads it back.
        AppHelp.preferences().edit().putBoolean(VISIBLE, isVisible).commit();
        LogCat.d(TAG, VISIBLE + " visibility: " + isVisible);
    }

    public boolean isLocationServiceConnected() {
        // Connected means the static Google API client held by LocationService exists and reports
        // a connection.
        return LocationService.getGoogleApiClient() != null && LocationService.getGoogleApiClient().isConnected();
    }

    /**
     * True when the child back stack has shrunk since onCreate recorded its size, for example 2
     * entries then and 1 now.
     */
    public boolean isRestoredFromBackstack() { return mBackStackSize > getChildFragmentManager().getBackStackEntryCount(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the final TAG is in place before any saved keys are read.
        tagCheck();
        super.onCreate(savedInstanceState);

        mBackStackSize = getChildFragmentManager().getBackStackEntryCount();

        // Markers already set by a subclass are kept; otherwise they come from the arguments
        // written by create.
        if (mMarkers == null && getArguments() != null)
            mMarkers = getArguments().getParcelableArrayList("markers");

        SupportAppActivity appActivity = getAppActivity();
        if (appActivity != null && appActivity.featureProgress) {
        }

        // Each field is read back from the saved bundle under TAG plus its constant, with the
        // field's current value as the default, so values set by a subclass survive when there is
        // no saved state.
        setRetainInstance = BundleHelp.getBool(savedInstanceState, TAG + SS_setRetainInstance, setRetainInstance);
        setRetainInstance(setRetainInstance == null ? false : setRetainInstance);

        setHasOptionsMenu = BundleHelp.getBool(savedInstanceState, TAG + SS_setHasOptionsMenu, setHasOptionsMenu);
        setHasOptionsMenu(setHasOptionsMenu == null ? false : setHasOptionsMenu);

        isProgressVisible = BundleHelp.getBool(savedInstanceState, TAG + SS_progressVisible, false);
        setHomeUpEnabled = BundleHelp.getBool(savedInstanceState, TAG + SS_homeUpEnabled,setHomeUpEnabled);
        setHomeUpVisible = BundleHelp.getBool(savedInstanceState, TAG + SS_homeUpVisible, setHomeUpVisible);
        rStringTitle = BundleHelp.getInt(savedInstanceState, TAG + SS_Rtitle, rStringTitle);
        rStringSubtitle = BundleHelp.getInt(savedInstanceState, TAG + SS_Rsubtitle, rStringSubtitle);
        stringTitle = BundleHelp.getString(savedInstanceState, TAG + SS_title, stringTitle);
        stringSubtitle = BundleHelp.getString(savedInstanceState, TAG + SS_subtitle, stringSubtitle);
        isLoaded = BundleHelp.getBool(savedInstanceState, TAG + SS_isLoaded, isLoaded);
        contentInvalidationTime = BundleHelp.getLong(savedInstanceState, TAG + SS_contentInvalidationTime, contentInvalidationTime);
        menuRefresh = BundleHelp.getBool(savedInstanceState, TAG + SS_menuRefresh, menuRefresh);
        showLoadingOverlayAlways = BundleHelp.getBool(savedInstanceState, TAG + SS_showLoadingOverlayAlways, showLoadingOverlayAlways);
        showLoadingOverlayOnInitialLoadOnly = BundleHelp.getBool(savedInstanceState, TAG + SS_showLoadingOverlayOnInitialLoadOnly, showLoadingOverlayOnInitialLoadOnly);
        waitForLocationServiceBeforeRefresh = BundleHelp.getBool(savedInstanceState, TAG + SS_waitForLocationServiceBeforeRefresh, waitForLocationServiceBeforeRefresh);
        rLayout = BundleHelp.getInt(savedInstanceState, TAG + SS_rLayout, rLayout);

        // The invalidation runnable exists only for a positive delay; setLoaded(TRUE) schedules it
        // and onDestroy cancels it.
        if (contentInvalidationTime != null && contentInvalidationTime > 0L)
        {
            runnable_invalidateContent = new Runnable() {
                @Override
                public void run() {
                    // After the delay the content counts as not loaded, so the next onResume or
                    // unhide refreshes it again.
                    setLoaded(Boolean.FALSE); //marks the content as no longer loaded.
                }
            };
        }

        attemptUpdateActionBarItems();

        // The listener is created here but only enabled in onResume and disabled in onPause, so it
        // does not read the sensor while paused.
        mOrientationEventListener = new OrientationEventListener(getAppActivity(), SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {
                // Orientation arrives as degrees from 0 to 359 or as ORIENTATION_UNKNOWN, so the
                // hook fires on every change in the reported angle, not only on quarter turns.
                mOldOrientation = mCurrentOrientation;
                mCurrentOrientation = orientation;
                if (mOldOrientation != mCurrentOrientation) {
                    onOrientationChange(mOldOrientation, mCurrentOrientation);
                }
            }
        };
    }

    /**
     * Empty hook for subclasses, receiving the previous and the new sensor orientation.
     */
    protected void onOrientationChange(int oldOrientation, int newOrientation) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map's root view is cast to a ViewGroup so the touch wrapper can be added as its last
        // child, on top of the map.
        View laView = super.onCreateView(inflater, container, savedInstanceState);
        TouchableWrapper layout = new TouchableWrapper(getActivity());
        // The wrapper is transparent and fills the parent, so the map stays visible while every
        // touch passes through dispatchTouchEvent first.
        layout.setBackgroundColor(getColor(android.R.color.transparent));
        ((ViewGroup)laView).addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return laView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the refresh check so that subclass code run from onRefresh sees the
        // fragment as resumed.
        isPaused = false;
        updateProgressVisibilityInternal();

        attemptUpdateActionBarItems();

        // Refreshes automatically only when idle (neither loading nor loaded) and not held back
        // for the location service; in that case onConnected does the refresh later.
        if (!isLoading() && !isLoaded() && !shouldWaitForLocationService())
            doRefresh();

        // Devices without a usable sensor keep the listener disabled.
        if (mOrientationEventListener.canDetectOrientation())
            mOrientationEventListener.enable();
        else
            mOrientationEventListener.disable();

        // Markers are added once per map view, once the map is ready. mMarkers is filled from
        // the "markers" argument in onCreate unless a subclass has already set it.
        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The callback can run on each resume, so the flag makes sure the markers are
                // added only once to this map view.
                if(googleMap!=null && mMarkers!=null && !mMarkersAdded) {
                    mMarkersAdded = true;
                    for (MarkerOptions m : mMarkers) {
                        googleMap.addMarker(m);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Stops sensor updates while the fragment is not in the foreground.
        mOrientationEventListener.disable();
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed by runnable and token, so a pending invalidation cannot set the
        // load flag after destruction.
        if (runnable_invalidateContent != null)
            getHandler().removeCallbacks(runnable_invalidateContent, this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The old map view and its markers are gone, so the next map ready callback must add the
        // markers again.
        mMarkersAdded = false;
    }


    @Override
    public void onStart() {
        super.onStart();

        // The host must be a SupportAppActivity, and the spinner is synced with the loading state
        // only when its progress feature is on.
        if (getAppActivity().featureProgress) {
            updateProgressVisibilityInternal();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys use TAG plus the constant, matching the reads in onCreate; null fields are skipped,
        // so onCreate falls back to the current field value.
        outState.putBoolean(TAG + SS_progressVisible, isProgressVisible);

        if (setHomeUpEnabled != null)
            outState.putBoolean(TAG + SS_homeUpEnabled, setHomeUpEnabled);

        if (setHomeUpVisible != null)
            outState.putBoolean(TAG + SS_homeUpVisible, setHomeUpVisible);

        if (rStringTitle != null)
            outState.putInt(TAG + SS_Rtitle, rStringTitle);

        if (rStringSubtitle != null)
            outState.putInt(TAG + SS_Rsubtitle, rStringSubtitle);

        if (stringTitle != null)
            outState.putString(TAG + SS_title, stringTitle);

        if (stringSubtitle != null)
            outState.putString(TAG + SS_subtitle, stringSubtitle);

        if (setRetainInstance != null)
            outState.putBoolean(TAG + SS_setRetainInstance, setRetainInstance);

        if (setHasOptionsMenu != null)
            outState.putBoolean(TAG + SS_setHasOptionsMenu, setHasOptionsMenu);

        // A loading (null) state is not saved, so a restored fragment gets its current default,
        // FALSE unless a subclass changed it, and can refresh again.
        if (isLoaded != null)
            outState.putBoolean(TAG + SS_isLoaded, isLoaded);

        if (contentInvalidationTime != null)
            outState.putLong(TAG + SS_contentInvalidationTime, contentInvalidationTime);

        outState.putBoolean(TAG + SS_showLoadingOverlayAlways, showLoadingOverlayAlways);
        outState.putBoolean(TAG + SS_showLoadingOverlayOnInitialLoadOnly, showLoadingOverlayOnInitialLoadOnly);
        outState.putBoolean(TAG + SS_waitForLocationServiceBeforeRefresh, waitForLocationServiceBeforeRefresh);
        outState.putBoolean(TAG + SS_menuRefresh, menuRefresh);

        bundleBoolean(outState, SS_menuRefresh, menuRefresh);
        // Through fmtTag this writes the layout id under TAG + SS_rLayout, the key onCreate reads.
        bundleInt(outState, SS_rLayout, rLayout);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Unhiding reapplies the action bar state directly, since the activity may have shown
        // another fragment's title meanwhile.
        if (!hidden) {
            if (getAppActivity().featureProgress) {
                updateProgressVisibilityInternal();
            }

            if (getAppActivity().getSupportActionBar() != null)
            {
                // Stored titles are reapplied when the fragment is unhidden; a resource-id title
                // wins over a string title.
                if (rStringTitle != null)
                    getAppActivity().getSupportActionBar().setTitle(rStringTitle);
                else if (stringTitle != null)
                    getAppActivity().getSupportActionBar().setTitle(stringTitle);
                if (rStringSubtitle != null)
                    getAppActivity().getSupportActionBar().setSubtitle(rStringSubtitle);
                else if (stringSubtitle != null)
                    getAppActivity().getSupportActionBar().setSubtitle(stringSubtitle);
                if (setHomeUpEnabled != null)
                    getAppActivity().getSupportActionBar().setHomeButtonEnabled(setHomeUpEnabled);
                if (setHomeUpVisible != null)
                    getAppActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeUpVisible);
            }

            // Unlike onResume, this refresh does not wait for the location service.
            if (!isLoading() && !isLoaded())
                onRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attemptUpdateActionBarItems();
    }

    /**
     * A callback to override default app menu inflation for this fragment. This is only called if app menu is set use.
     * to set meaning {@link #setHasOptionsMenu(boolean hasMenu)} has been called and has been set to TRUE.
     * @param menu The menu to inflate.
     * @param inflater The inflater to inflate the menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // The refresh menu is added only while the stored visibility flag is true and menuRefresh
        // is set.
        if (isFragmentVisible()) {

            if (menuRefresh) {
                //the menu is looked up by resource name.
                inflater.inflate(AppHelp.menuResourceIdByName("refresh"), menu);
            }
        }
    }

    /**
     * Callback fired by TouchableWrapper on each finger down and up over the map.
     */
    public interface OnTouchListener {

        public abstract void onTouch();

    }


    /**
     * A callback to override default app menu item click events for this fragment. This is only called if app menu is set use.
     * to set meaning {@link #setHasOptionsMenu(boolean hasMenu)} has been called and has been set to TRUE.
     * @param item The item selected.
     * @return TRUE if the item click has been processed, FALSE if not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The subclass hook runs first, and a true result from it stops further handling.
        if (onOptionsItemSelected(item, item.getItemId(), item.getGroupId()))
            return true;

        // The item id is looked up by resource name, so an app without an action_refresh id never
        // matches here.
        if (item.getItemId() == AppHelp.resourceIdByName("action_refresh")) {

            if (menuRefresh) {

                // Returns true even when doRefresh skips because a load is already running.
                doRefresh();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * A callback to override default app menu item click events for this fragment. This is only called if app menu is set use.
     * to set meaning {@link #setHasOptionsMenu(boolean hasMenu)} has been called and has been set to TRUE.
     * @param item The item selected.
     * @param itemId The item id.
     * @param groupId The item group id.
     *
     * @return TRUE if the item click has been processed, FALSE if not.
     */
    public boolean onOptionsItemSelected(MenuItem item, int itemId, int groupId) {
        return false;
    }

    /**
     * The parameter showLoadingOverlayAlways shadows the field of the same name. For example, with
     * the initial-load-only flag set, setLoading("Loading") shows the overlay, then
     * setLoaded(TRUE) dismisses it after 500 ms, which clears that flag so the next setLoading
     * uses the swipe spinner.
     */
    protected void setLoaded(Boolean newState, boolean hasRefreshSwipeView, boolean showLoadingOverlayAlways, String message) {

        if (newState == null)
        {
            isLoaded = newState;
            //On initial load, a loading overlay is shown instead of just the swipe refresh one.
            if (!TextUtils.isEmpty(message) && (showLoadingOverlayOnInitialLoadOnly || showLoadingOverlayAlways)) {
                showLoadingOverlay(true, message);
            } else if (hasRefreshSwipeView) {
                setRefreshIndicatorVisibility(true);
                showLoadingOverlayOnInitialLoadOnly = false;
            }
        }
        else if (newState == true)
        {
            isLoaded = Boolean.TRUE;
            // Hiding is requested for the overlay as well when either overlay flag is set; the
            // delayed dismissal ignores an overlay that was never shown.
            if (showLoadingOverlayOnInitialLoadOnly || showLoadingOverlayAlways) {
                showLoadingOverlay(false, null);
                if (hasRefreshSwipeView)
                    setRefreshIndicatorVisibility(false);
            }
            else {
                if (hasRefreshSwipeView)
                    setRefreshIndicatorVisibility(false);
            }

            //Schedules the automatic invalidation of the content.
            if (runnable_invalidateContent != null) {

                Handler handler = getHandler();
                // Any earlier scheduled invalidation is dropped first, so only the latest success
                // counts; with a delay of 60000 and a load finishing at uptime T, the content is
                // marked not loaded at T plus 60000.
                handler.removeCallbacks(runnable_invalidateContent, this);
                handler.postAtTime(runnable_invalidateContent, this, SystemClock.uptimeMillis() + contentInvalidationTime);
            }
        }
        else
        {
            // Failure uses the same hiding steps as success but schedules no invalidation, so the
            // next idle check refreshes again.
            isLoaded = Boolean.FALSE;
            if (showLoadingOverlayOnInitialLoadOnly || showLoadingOverlayAlways) {
                showLoadingOverlay(false, null);
                if (hasRefreshSwipeView)
                    setRefreshIndicatorVisibility(false);
            }
            else {
                if (hasRefreshSwipeView)
                    setRefreshIndicatorVisibility(false);
            }
        }
    }

    public void setLoading() { setLoaded(null); }

    public boolean shouldWaitForLocationService() {return waitForLocationServiceBeforeRefresh && !isLocationServiceConnected();}

    protected void setProgressVisibility(boolean visible) {
        // The flag feeds isFragmentProgressVisible and isProgressVisible; the swipe spinner is
        // then resynced with the current loading state.
        isProgressVisible = visible;
        updateProgressVisibilityInternal();
    }

    protected void setRefreshIndicatorVisibility(boolean refreshing) {
        // Without a swipe layout this does nothing, so fragments without one rely on the overlay
        // alone.
        if (getSwipeRefreshLayout() != null)
        {
            if (refreshing) {
                // Cancelling first means a hide quickly followed by a show within 500 ms leaves
                // the spinner running instead of hiding it.
                getHandler().removeCallbacks(delayedSwipeRefreshDismiss); //cancels a pending delayed dismiss.
                getSwipeRefreshLayout().setRefreshing(true);
            }
            else {
                //dismisses after a small delay.
                getHandler().postDelayed(delayedSwipeRefreshDismiss, 500);
            }
        }
    }

    protected void showLoadingOverlay(boolean visible, String message) {

        if (visible)
        {
            // A dismissal still pending from a previous load is cancelled so it cannot close the
            // overlay that is about to show.
            getHandler().removeCallbacks(delayedLoadingOverlayDismiss);

            // The instance is reused across loads, so the message is used only when the overlay is
            // first created.
            if (progressOverlayDialogFragment == null)
                progressOverlayDialogFragment = ProgressOverlayDialogFragment.newInstance(message);

            if (progressOverlayDialogFragment.isShown())
                return;

            // Shown in the child fragment manager under TAG plus the overlay's own TAG.
            progressOverlayDialogFragment.show(getChildFragmentManager(), TAG + progressOverlayDialogFragment.TAG);
        }
        else
        {
            //dismisses after a small delay.
            getHandler().postDelayed(delayedLoadingOverlayDismiss, 500);
        }
    }

    protected void setRefreshSwipeGestureEnabled(boolean enabled) {
        if (getSwipeRefreshLayout() != null)
            getSwipeRefreshLayout().setEnabled(enabled);
    }

    protected void setRefreshSwipeOnRecyclerView(RecyclerView recyclerList) {
        //Enables the swipe refresh view only while the list is scrolled to the top.
        recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // An empty list counts as top position 0 so the gesture stays enabled; otherwise
                // the first visible child's top edge is used, and a negative top means it is
                // scrolled above the list's top.
                int topRowVerticalPosition =
                        (view == null || view.getChildCount() == 0) ?
                                0 : view.getChildAt(0).getTop();
                // Expects a swipe layout to be assigned, since it is called on every scroll.
                getSwipeRefreshLayout().setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    protected void setRefreshSwipeProgressViewOffset(boolean scale, int start, int end) {
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setProgressViewOffset(scale, start, end);
        }
    }

    /**
     * A method to get a strings.xml resource, falling back to AppHelp when the fragment is not added.
     * @param resource String resource ID.
     * @return The chars.
     */
    public String string(int resource) {

        // A detached fragment cannot call getResources(), so AppHelp resolves the string instead.
        return isAdded() ? getResources().getString(resource) : AppHelp.string(resource);
    }

    protected View wrapWithToolbarPadding(View view) {
        return wrapWithToolbarPadding(view, 1);
    }

    protected View wrapWithToolbarPadding(View view, int multiplier) {

        // Adds the toolbar height times the multiplier to the existing top padding, so each call
        // adds again; with a toolbar height of 56 and a multiplier of 2, the top padding grows by
        // 112.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + (AppHelp.getToolbarHeight(getActivity()) * multiplier), view.getPaddingRight(), view.getPaddingBottom());

        return view;
    }


    public void tagCheck() {

        // When TAG equals the literal "SupportAppActivity", it is replaced by the runtime class
        // simple name and a warning is logged; any other TAG is kept.
        if (TAG.equals("SupportAppActivity")) {
            TAG = getClass().getSimpleName();
            LogCat.w(TAG, getClass().getSimpleName() + " recommended to set TAG to something unique in constructor. Defaulting to class simple name.");
        }
    }

    private void updateProgressVisibilityInternal() {
        // The spinner is shown exactly while the load flag is null.
        setRefreshIndicatorVisibility(isLoading());
    }

    public <T extends AltazoResponse> AltazoApiCall<T> wrapWithCommons(AltazoApiCall<T> altazoApiCall)
    {
        // Registers the shared handlers: pre-execute marks loading, a valid response marks loaded,
        // and an exception, null or invalid response marks not loaded. The finished handler then
        // applies the same result by status; the same call object is returned for further
        // chaining.
        altazoApiCall.onPreExecute(new CommonOnPreExecute()).ifValid(new CommonIfValid<T>()).onException(new CommonOnException())
                .ifNull(new CommonIfNull()).ifInvalid(new CommonIfInvalid<T>()).onPostExecute(new CommonOnPostExecute<T>())
                .onFinished(new CommonOnFinished<T>());

        return altazoApiCall;
    }


    /**
     * Transparent layer over the map that reports touches to the outer fragment's listener without
     * consuming them.
     */
    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN and ACTION_UP notify the listener; moves and other actions pass
            // through unreported.
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    if (mTouchListener!=null) mTouchListener.onTouch();
                    break;

                case MotionEvent.ACTION_UP:
                    if (mTouchListener!=null) mTouchListener.onTouch();
                    break;
            }
            // The event is always passed on, so the map still receives every gesture.
            return super.dispatchTouchEvent(event);
        }
    }


    public class CommonOnPreExecute implements IOnPreExecute
    {
        @Override
        public boolean onPreExecute(Map<String, Object> params, Object... args) {

            // Puts the fragment in the loading state with no message, so only the swipe spinner is
            // shown unless overlay flags and a message apply.
            setLoaded(null);
            return true;
        }
    }

    public class CommonIfValid<T extends AltazoResponse> implements IIsValid<T>
    {
        @Override
        public void isValid(T response, Object... args) {

            setLoaded(Boolean.TRUE);
        }
    }

    public class CommonOnPostExecute<T> implements IOnPostExecute<T>
    {
        @Override
        public boolean onPostExecute(T response, Object... args) {

            // Returns true without inspecting the response, leaving the load flag to the other
            // handlers.
            return true;
        }
    }

    public class CommonOnException implements IOnException
    {
        @Override
        public void onException(AltazoException exception, Object... args) {

            setLoaded(Boolean.FALSE);
        }
    }

    public class CommonIfNull implements IIsNull
    {
        @Override
        public void isNull(Object... args) {

            setLoaded(Boolean.FALSE);
        }
    }

    public class CommonOnFinished<T extends AltazoResponse> implements IOnFinished<T>
    {
        @Override
        public void onFinished(AltazoApiCall.Status status, T response, AltazoException exception, Object... args) {

            // Statuses other than Valid, Exception, Invalid and Null leave the load flag
            // unchanged.
            if(status == AltazoApiCall.Status.Valid)
                setLoaded(Boolean.TRUE);
            else if (status == AltazoApiCall.Status.Exception ||
                    status == AltazoApiCall.Status.Invalid ||
                    status == AltazoApiCall.Status.Null)
                setLoaded(Boolean.FALSE);
        }
    }

    public class CommonIfInvalid<T> implements IIsInvalid<T>
    {
        @Override
        public void isInvalid(T response, Object... args) {

            setLoaded(Boolean.FALSE);
        }
    }


    public void setOnTouchListener(OnTouchListener listener) {
        // Replaces any previous listener; null stops notifications, since the wrapper checks for
        // null.
        this.mTouchListener = listener;
    }

    /**
     * The map leaves the back key to its activity (same as SupportAppFragment).
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The map handles no navigation key itself (same as SupportAppFragment).
     */
    @Override
    public boolean onNavigationKeyPressed() {
        return false;
    }
}
