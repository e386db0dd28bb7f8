/*
 * Base fragment that keeps a three-state load status (null while loading, TRUE once loaded, FALSE
 * when not loaded or failed) and uses it to drive a swipe-to-refresh spinner, the host activity's
 * indicator or a progress overlay dialog, and to decide when to refresh. A subclass overrides
 * onRefresh to start work, for example an AltazoApiCall passed through wrapWithCommons, whose
 * callbacks call setLoaded to move between states. onResume, onHiddenChanged, onConnected, the
 * swipe gesture and the refresh menu item all lead back to onRefresh. Configuration fields
 * (layout, title, subtitle, home button, menu and overlay flags) are set by subclasses or
 * processArgs, restored in onCreate under keys prefixed with TAG, and saved again in
 * onSaveInstanceState. An optional timer marks content FALSE a set time after each successful
 * load, so the next resume or reshow refreshes it.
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
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altazo.common.R;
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
import com.altazo.sdk.services.LocationService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements onRefresh as a no-op, so every refresh path can be triggered before a subclass
 * supplies the loading work.
 */
public class SupportAppFragment  extends Fragment implements
        IAppFragment,
        IFragmentVisible,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Preference key under which isFragmentVisible and onVisibilityChanged store visibility; it
     * has no initial value in this class.
     */
    protected String VISIBLE;
    /**
     * Prefix for every saved-state key and for the overlay dialog tag; tagCheck replaces this
     * default with the class simple name in onCreate.
     */
    public String TAG = "SupportAppFragment";
    private static final String TAG_WRAPPER = "{0} {1}";

    /**
     * Set false in onResume and true in onPause; only read through isPaused().
     */
    private boolean isPaused;
    protected List<AbortController> abortControllers = new ArrayList<AbortController>();

    /** when positive, content is marked as not loaded this many ms after it was loaded */
    protected Long contentInvalidationTime = null;
    /** marks content as not loaded after contentInvalidationTime ms */
    private Runnable runnable_invalidateContent;
    /** whether this fragment is visible, persisted in preferences under VISIBLE */
    protected boolean isVisible = true;

    /**
     * Last raw reading from the orientation listener, in degrees, starting at -1 before any
     * reading; mOldOrientation holds the reading before it.
     */
    protected int mCurrentOrientation = -1;
    protected int mOldOrientation = -1;

    protected OrientationEventListener mOrientationEventListener;
    /** when enabled, a refresh item is added to the options menu */
    protected boolean menuRefresh = false;
    /** hide any title or subtitle for this fragment */
    protected Boolean noTitleOrSubtitle = false;
    /** the layout resource id for this fragment */
    protected Integer rLayout = null;

    /** the string resource id for the subtitle in your ActionBar */
    protected Integer rStringSubtitle = null;
    /** the string resource id for the title in your ActionBar */
    protected Integer rStringTitle = null;
    /** whether the ActionBar home button is enabled */
    protected Boolean setHomeUpEnabled = null;
    /** set to false in onCreate to hide the Up Caret */
    protected Boolean setHomeUpVisible = null;
    /** passed to setRetainInstance in onCreate */
    protected Boolean setRetainInstance = null;
    /** passed to setHasOptionsMenu in onCreate */
    protected Boolean setHasOptionsMenu = null;
    /** the refresh swipe view created by wrapWithRefreshSwipe */
    protected SwipeRefreshLayout swipeRefreshLayout;
    /** overlay a loading dialog when loading with a message */
    protected boolean showLoadingOverlayAlways = false;
    /** upon initial loading, show a loading overlay to indicate loading but once loaded, respect showLoadingOverlayAlways as to whether or not to use refresh indicator or overlay */
    protected boolean showLoadingOverlayOnInitialLoadOnly = true;
    /** the subtitle in your ActionBar, used when rStringSubtitle is null */
    protected String stringSubtitle = null;
    /** the title in your ActionBar, used when rStringTitle is null */
    protected String stringTitle = null;
    /** the location service must be connected before onRefresh is called */
    protected boolean waitForLocationServiceBeforeRefresh = true;

    /**
     * Fragment-level progress flag, restored in onCreate and saved in onSaveInstanceState;
     * isProgressVisible ORs it with the activity's flag.
     */
    private boolean isProgressVisible;

    /**
     * Value reported by getFragmentProgress; only setFragmentProgress changes it.
     */
    private int currentProgress = 0;
    /**
     * Created on the first showLoadingOverlay(true) and then reused, so a message given on a later
     * call is not applied to the existing dialog.
     */
    private ProgressOverlayDialogFragment progressOverlayDialogFragment;
    private Runnable runnable_progressUpdate;

    /**
     * Posted 500 ms after loading ends so the spinner stays briefly visible;
     * setRefreshIndicatorVisibility(true) removes a pending instance, so a load that restarts
     * within that window is not hidden by the earlier dismissal.
     */
    private Runnable delayedSwipeRefreshDismiss = new Runnable(){
        @Override
        public void run() {
            if(getSwipeRefreshLayout() != null){
                getSwipeRefreshLayout().setRefreshing(false);
            }
        }
    };

    /**
     * Three states: null while loading, TRUE when loaded, FALSE when not loaded or failed.
     * isLoading and isLoaded each test one of them, and FALSE is the state that lets onResume,
     * onHiddenChanged and onConnected start a refresh.
     */
    private Boolean isLoaded = false;

    /**
     * The child back stack entry count when this fragment was created.
     * Used to check if we have been restored from the backstack
     */
    private int mBackStackSize = 0;

    /** dismisses the loading overlay */
    private Runnable delayedLoadingOverlayDismiss = new Runnable(){
        @Override
        public void run() {
            // Only dismisses while the dialog is attached to a fragment manager. Clearing
            // showLoadingOverlayOnInitialLoadOnly here means later loads use the swipe or activity
            // indicator unless showLoadingOverlayAlways is set.
            if(progressOverlayDialogFragment != null && progressOverlayDialogFragment.getFragmentManager() != null){
                progressOverlayDialogFragment.dismissAllowingStateLoss();
                showLoadingOverlayOnInitialLoadOnly = false;
            }
        }
    };

    /**
     * Saved-state key suffixes; each is written and read as TAG followed by the suffix, so TAG
     * "NewsFragment" gives "NewsFragmentSS_isLoaded".
     */
    private static final String SS_homeUpEnabled = "SS_homeUpEnabled";
    private static final String SS_homeUpVisible = "SS_homeUpVisible";
    private static final String SS_setRetainInstance = "SS_setRetainInstance";
    private static final String SS_setHasOptionsMenu = "SS_setHasOptionsMenu";
    private static final String SS_isLoaded = "SS_isLoaded";
    private static final String SS_indeterminateProgressVisible = "SS_indeterminateProgressVisible";
    private static final String SS_progressVisible = "SS_progressVisible";
    private static final String SS_contentInvalidationTime = "SS_contentInvalidationTime";
    private static final String SS_isVisible = "SS_isVisible";
    private static final String SS_menuRefresh = "SS_menuRefresh";
    private static final String SS_showLoadingOverlayAlways = "SS_showLoadingOverlayAlways";
    private static final String SS_showLoadingOverlayOnInitialLoadOnly = "SS_showLoadingOverlayOnInitialLoadOnly";
    private static final String SS_waitForLocationServiceBeforeRefresh = "SS_waitForLocationServiceBeforeRefresh";
    /**
     * Public, unlike the other suffixes; bundleInt writes it through fmtTag, which yields the same
     * TAG-prefixed key that onCreate reads.
     */
    public static final String SS_rLayout = "SS_rLayout";
    private static final String SS_title = "SS_title";
    private static final String SS_subtitle = "SS_subtitle";
    private static final String SS_useFacebook = "SS_useFacebook";
    private static final String SS_useGooglePlus = "SS_useGooglePlus";
    private static final String SS_useTwitter = "SS_useTwitter";
    private static final String SS_useLinkedIn = "SS_useLinkedIn";
    private static final String SS_useSocialNetworkManager = "SS_useSocialNetworkManager";
    private static final String SS_Rtitle = "SS_Rtitle";
    private static final String SS_Rsubtitle = "SS_Rsubtitle";

    /** override to do something in onCreate **/
    protected void processArgs(Bundle args, Bundle savedInstanceState) {};

    /**
     * Called by each refresh path: doRefresh, onManualRefresh, onConnected and onHiddenChanged. A
     * subclass puts its loading work here and reports the outcome through setLoaded.
     */
    @Override
    public void onRefresh() {
        //noop
    }

    /**
     * Shared handler that carries the delayed spinner and overlay dismissals and the content
     * invalidation runnable.
     */
    protected static Handler getHandler() {
        return AppHelp.getHandler();
    }

    public static Resources getSystem () {
        return Resources.getSystem();
    }

    /**
     * applies the title, subtitle and home button settings to the action bar if it is present
     */
    protected void attemptUpdateActionBarItems()
    {
        // Does nothing until an activity with a support action bar is present; it is called again
        // from onAttach, onCreate and onResume, so the bar is set once it becomes available.
        if(getAppActivity() != null && getAppActivity().getSupportActionBar() != null) {
            // Resource ids take priority over plain strings, and when both are null the bar keeps
            // its current text. noTitleOrSubtitle skips only the texts; the home button settings
            // below still apply. The title goes through the activity's setTitle, while the
            // subtitle is set on the action bar.
            if (!noTitleOrSubtitle) {
                if (getTitleR() != null)
                    getAppActivity().setTitle(getTitleR());
                else if (getTitle() != null)
                    getAppActivity().setTitle(getTitle());

                if (getSubtitleR() != null)
                    getAppActivity().getSupportActionBar().setSubtitle(getSubtitleR());
                else if (getSubtitle() != null)
                    getAppActivity().getSupportActionBar().setSubtitle(getSubtitle());
            }

            // Null leaves the action bar's home button state untouched.
            if (setHomeUpEnabled != null)
                getAppActivity().getSupportActionBar().setHomeButtonEnabled(setHomeUpEnabled);
            if (setHomeUpVisible != null)
                getAppActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeUpVisible);
        }
    }

    /** Save keys into the bundle */
    protected void bundleBoolean(Bundle bundle, String key, Boolean value) { BundleHelp.putBoolean(bundle, fmtTag(key), value); }
    /**
     * Like bundleBoolean, these store under TAG plus the key, so a matching read must build the
     * same TAG-prefixed key.
     */
    protected void bundleDouble(Bundle bundle, String key, Double value) { BundleHelp.putDouble(bundle, fmtTag(key), value); }
    protected void bundleInt(Bundle bundle, String key, Integer value) { BundleHelp.putInt(bundle, fmtTag(key), value); }
    protected void bundleLong(Bundle bundle, String key, Long value) { BundleHelp.putLong(bundle, fmtTag(key), value); }
    protected void bundleString(Bundle bundle, String key, String value) { BundleHelp.putString(bundle, fmtTag(key), value); }
    protected void bundleStringArray(Bundle outstate, String key, String[] values) { BundleHelp.putStringArray(outstate, fmtTag(key), values); }

    /**
     * Moves the fragment into the loading state before the call runs. With no message no overlay
     * appears; the swipe spinner shows only when a swipe view exists.
     */
    public class CommonOnPreExecute implements IOnPreExecute {
        @Override
        public boolean onPreExecute(Map<String, Object> params, Object... args) {
            // is loading
            setLoaded(null);
            return true;
        }
    }

    /**
     * Returns an empty string for an empty resource. Otherwise MessageFormat fills {0}, {1} and so
     * on, where a single quote starts quoted text, so a literal apostrophe must be written as two.
     */
    public String formatString(int resid, Object... args) {

        String base = getString(resid);

        if (TextUtils.isEmpty(base))
            return "";

        return MessageFormat.format(base, args);
    }

    /**
     * Same rules as the resource form; an empty or null format gives an empty string.
     */
    public String formatString(String format, Object... args) {

        if (TextUtils.isEmpty(format))
            return "";

        return MessageFormat.format(format, args);
    }

    /**
     * Format a string resource with string resource ids as its arguments
     */
    public String formatString(int resFormatId, Integer... args) {

        // Calls whose extra arguments are all int or Integer bind to this overload rather than the
        // Object one, because Integer... is more specific, so each such argument is looked up as a
        // string resource.
        String base = getString(resFormatId);

        if (TextUtils.isEmpty(base))
            return "";

        String value_args[] = new String[args.length];

        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                // A null id becomes the literal text "null": base "{0} and {1}" with ids
                // {R.string.a, null} gives the text of R.string.a followed by " and null".
                if (args[i] == null) {
                    value_args[i] = "null";
                } else {
                    value_args[i] = getString(args[i]);
                }
            }
        }

        // The cast passes the array as the argument list rather than as a single argument.
        return MessageFormat.format(base, (Object[]) value_args);
    }

    @Override
    public SupportAppActivity getAppActivity() {
        // Throws ClassCastException when the host is not a SupportAppActivity, and returns null
        // when detached.
        return (SupportAppActivity) getActivity();
    }

    @Override
    public int getColor(int id) throws Resources.NotFoundException
    {
        // Passes the activity theme so themed colors resolve; when detached, the theme is null.
        return ResourcesCompat.getColor(getResources(), id, getActivity() != null ? getActivity().getTheme() : null);
    }

    @Override
    public int getFragmentProgress(){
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
    public boolean isFragmentProgressVisible(){
        return isProgressVisible;
    }

    @Override
    public boolean isLoaded() {
        // TRUE only; both null (loading) and FALSE count as not loaded.
        return isLoaded != null && isLoaded != false;
    }

    @Override
    public void setLoaded(Boolean value){
        // No message, so entering the loading state here never shows the overlay.
        setLoaded(value, null);
    }

    @Override
    public boolean isLoading(){
        return this.isLoaded == null;
    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public boolean isProgressVisible() {
        // True if either the activity or this fragment reports progress; when the host is an
        // activity of another type, the cast fails and false is returned.
        try{
            return getActivity() != null
                    ? getAppActivity().isProgressVisible() || isProgressVisible
                    : isProgressVisible;
        }
        catch(ClassCastException ex){
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void onConnected(Bundle connectionHint){
        // Only acts when this fragment waits for location and has neither started nor finished
        // loading, which is the case onResume skips while the service is disconnected.
        if(waitForLocationServiceBeforeRefresh && !isLoading() && !isLoaded()){
            onRefresh();
        }
    }


    /**
     * Notify the user that their account is not valid
     *
     * @return TRUE if notified
     */
    @Override
    public boolean onInvalidAccount() {
        // Only shows the dialog while attached, since it needs the child fragment manager;
        // confirming signs the user out.
        if(isAdded()) {
            DialogHelp.showInvalidUserDialog(getChildFragmentManager(), new ConfirmationDialogFragment.OnConfirmationListener() {
                @Override
                public void onConfirmation(int request, ResponseType responseType, ConfirmationDialogFragment fragment) {
                    AccountHelp.performSignOut(null, SupportAppFragment.this);
                }
            });
            return true;
        }

        return false;
    }

    public void onManualRefresh(){
        // Unlike doRefresh, this does not check isLoading first.
        onRefresh();
    }


    @Override
    public boolean onSearchRequested () {
        return true;
    }

    @Override
    public void setLoaded(Boolean value, String loadingMessage) {
        // Takes the swipe mode from whether a swipe view exists and the overlay mode from
        // showLoadingOverlayAlways.
        setLoaded(value, hasRefreshSwipeView(), showLoadingOverlayAlways, loadingMessage);
    }

    public void setLoading(String loadingMessage) {
        // With a non-empty message this can show the overlay, subject to the overlay flags checked
        // in the four-argument setLoaded.
        setLoaded(null, loadingMessage);
    }

    protected void setFragmentProgress(int progress){
        currentProgress = progress;
    }

    public class CommonOnPostExecute<T> implements IOnPostExecute<T> {
        @Override
        public boolean onPostExecute(T data, Object... args) {
            return true;
        }
    }

    /**
     * These handlers map each call outcome to a load state: an exception, a null result or invalid
     * data mark the content FALSE, and valid data marks it TRUE.
     */
    public class CommonOnException implements IOnException {
        @Override
        public void onException(AltazoException ex, Object... args) {
            setLoaded(false);
        }
    }

    public class CommonIfNull implements IIsNull {
        @Override
        public void isNull(Object... args) {
            setLoaded(false);
        }
    }

    public class CommonIfInvalid<T> implements IIsInvalid<T> {
        @Override
        public void isInvalid(T data, Object... args) {
            setLoaded(false);
        }
    }

    public class CommonIfValid<T> implements IIsValid<T> {
        @Override
        public void isValid(T data, Object... args) {
            setLoaded(true);
        }
    }

    /**
     * These resource helpers forward to the fragment's Resources, which needs the fragment to be
     * attached to a context.
     */
    public AssetManager getAssets () {
        return getResources().getAssets ();
    }

    public float getDimension(int resId) throws Resources.NotFoundException
    {
        return getResources ().getDimension (resId);
    }

    /**
     * Widens the int pixel offset to float.
     */
    public float getDimensionPixelOffset(int resId)
    {
        return getResources ().getDimensionPixelOffset (resId);
    }

    public int getDimensionPixelSize(int resId)
    {
        return getResources ().getDimensionPixelSize (resId);
    }

    public DisplayMetrics getDisplayMetrics()
    {
        return getResources ().getDisplayMetrics ();
    }

    public Drawable getDrawable(int id)
    {
        return ResourcesCompat.getDrawable(getResources (),id, getActivity() != null ? getActivity().getTheme() : null);
    }

    @Override
    public String getLogTag() {
        return this.TAG;
    }

    public int getIdentifier (String name, String defType, String defPackage)
    {
        return getResources ().getIdentifier (name, defType, defPackage);
    }

    public int getInteger (int id)
    {
        return getResources ().getInteger (id);
    }

    public String getResourceEntryName (int resid) throws Resources.NotFoundException
    {
        return getResources ().getResourceEntryName (resid);
    }

    public String getResourceName (int resid) throws Resources.NotFoundException
    {
        return getResources ().getResourceName (resid);
    }

    public String getResourcePackageName (int resid) throws Resources.NotFoundException
    {
        return getResources ().getResourcePackageName (resid);
    }

    public String getResourceTypeName (int resid) throws Resources.NotFoundException
    {
        return getResources ().getResourceTypeName (resid);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout()
    {
        return swipeRefreshLayout;
    }

    public CharSequence getText (int id, CharSequence def)
    {
        return getResources ().getText (id, def);
    }

    public void getValue (int id, TypedValue outValue, boolean resolveRefs) throws Resources.NotFoundException
    {
        // On API 15 and above the value is resolved for the current screen density, so
        // density-qualified resources match the device.
        if(AppHelp.isAPI15_IceCreamSandwichMR1AndAbove())
            getResources ().getValueForDensity (id, getDisplayMetrics ().densityDpi, outValue, resolveRefs);
        else
            getResources ().getValue (id, outValue, resolveRefs);
    }

    public void getValue (String name, TypedValue outValue, boolean resolveRefs) throws Resources.NotFoundException
    {
        getResources ().getValue (name, outValue, resolveRefs);
    }

    /**
     * False when detached; otherwise the activity's check decides.
     */
    public boolean checkPermissionsGranted(int[] grantResults){
        SupportAppActivity activity = getAppActivity();
        return activity != null ? activity.checkPermissionsGranted(grantResults) : false;
    }

    public boolean hasPermissions(String... permissionName){
        // Before API 23, true is returned for any names. From API 23 every name must be granted:
        // an empty list gives true and a missing context gives false. Once one check fails, the &&
        // skips the rest, so names A denied and B granted give false with B never checked.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            Context context = getContext();
            if(context == null) return false;

            boolean granted = true;

            for(String name: permissionName) {
                granted = granted && (ActivityCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED);
            }

            return granted;
        }

        return true;
    }

    /**
     * Used by setLoaded to choose between the local spinner and the activity's indicator; it
     * becomes true once wrapWithRefreshSwipe has run.
     */
    protected boolean hasRefreshSwipeView(){
        return getSwipeRefreshLayout() != null;
    }

    /**
     * Creates a unique ID/TAG for a fragment; this should differentiate fragment-specific bundle
     * values from all other fragment bundle values.
     *
     * @return String value representing a Unique ID/TAG for the fragment
     */
    protected String fmtTag(String value) {
        // For TAG "NewsFragment" and value "SS_rLayout" this returns "NewsFragmentSS_rLayout", the
        // same key onCreate builds with TAG + SS_rLayout.
        return String.format("%s%s",
                this.TAG, value);
    }

    protected void forceMeasureForRefreshSwipe(boolean isTransAppBar) {
        // Requires wrapWithRefreshSwipe to have run first. With a transparent app bar the spinner
        // rests below the toolbar: a 56 px toolbar and 16 px padding give an end offset of 72;
        // otherwise the end offset is just the padding, 16.
        if (isTransAppBar) {
            getSwipeRefreshLayout().setProgressViewOffset(false, 0,
                    AppHelp
                            .getToolbarHeight(getActivity())
                            + (int) getDimension(AppHelp.dimenIdByName("refresh_indicator_padding")
                    ));
        } else {
            getSwipeRefreshLayout().setProgressViewOffset(false, 0,
                    (int) getDimension(AppHelp.dimenIdByName("refresh_indicator_padding")));
        }
    }

    /**
     * Sends a finish event to the lifecycle activity
     *
     * @return TRUE if an appropriate activity is found
     */
    protected boolean finish() {

        Activity activity = getActivity();

        if (activity != null) {
            activity.finish();
        } else {
            return false;
        }

        return true;
    }

    /**
     * Finish activity with result
     *
     * @return TRUE if an appropriate activity is found
     */
    protected boolean finishWithResult(int resultCode, Intent data) {

        Activity activity = getActivity();

        if (activity != null) {
            // A null intent sets only the result code.
            if (data == null) {
                activity.setResult(resultCode);
            } else {
                activity.setResult(resultCode, data);
            }

            activity.finish();

        } else {
            return false;
        }

        return true;
    }

    public void invalidateOptionsMenu(){
        Activity activity;
        if((activity = getActivity()) != null){
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Checks whether the parent activity has its progress feature enabled
     */
    public boolean isActivityProgressEnabled(){
        SupportAppActivity appActivity = getAppActivity();
        // False when detached or when the activity's featureProgress flag is off.
        return appActivity != null ? appActivity.featureProgress : false;
    }

    @Override
    public boolean isFragmentVisible() {
        // Reads the stored value with the current field as default, then keeps the result in the
        // field; onCreateOptionsMenu calls this each time the menu is built.
        isVisible = AppHelp.preferences().getBoolean(VISIBLE, isVisible);
        return isVisible;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        this.isVisible = isVisible;
        // commit writes synchronously, so the next isFragmentVisible read sees the new value.
        AppHelp.preferences().edit().putBoolean(VISIBLE, this.isVisible).commit();
        LogCat.d(TAG, VISIBLE + " visibility: " + this.isVisible);
    }

    public boolean isLocationServiceConnected(){
        // A null client counts as not connected.
        return LocationService.getGoogleApiClient() != null && LocationService.getGoogleApiClient().isConnected();
    }

    public boolean isRestoredFromBackstack() {
        // True when the child back stack is now shorter than it was in onCreate, for example 2
        // entries at creation and 1 now.
        return mBackStackSize > getChildFragmentManager().getBackStackEntryCount();
    }

    // using fragmentTransaction.hide/show or FragmentManager.show/hide
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only reshowing matters here: the titles and home settings are reapplied straight to the
        // action bar, and progress is re-synced when the activity has the progress feature. A
        // refresh starts if content is not loaded; unlike onResume, the location wait is not
        // checked.
        if (!hidden) {

            if(getAppActivity().featureProgress) {
                updateProgressVisibilityInternal();
            }

            if(getAppActivity().getSupportActionBar() != null) {
                // Here the title is set on the action bar itself, while
                // attemptUpdateActionBarItems goes through the activity's setTitle.
                if (rStringTitle != null) {
                    getAppActivity().getSupportActionBar().setTitle(rStringTitle);
                } else if (stringTitle != null) {
                    getAppActivity().getSupportActionBar().setTitle(stringTitle);
                }
                if (rStringSubtitle != null) {
                    getAppActivity().getSupportActionBar().setSubtitle(rStringSubtitle);
                } else if (stringSubtitle != null) {
                    getAppActivity().getSupportActionBar().setSubtitle(stringSubtitle);
                }
                if (setHomeUpEnabled != null) {
                    getAppActivity().getSupportActionBar().setHomeButtonEnabled(setHomeUpEnabled);
                }
                if (setHomeUpVisible != null) {
                    getAppActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeUpVisible);
                }
            }

            // FALSE, including content invalidated by the timer, triggers a refresh; null (a load
            // in progress) and TRUE do not.
            if(!isLoading() && !isLoaded()) {
                onRefresh();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The fields may still be unset until onCreate restores them, so onCreate applies the
        // action bar settings again.
        attemptUpdateActionBarItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and before any state is restored, so every TAG-prefixed
        // key below uses the final TAG.
        tagCheck();
        super.onCreate(savedInstanceState);

        // Runs before the restore below, so values set by processArgs are passed as the defaults
        // and saved values replace them after recreation.
        processArgs(getArguments(), savedInstanceState);
        // Recorded for isRestoredFromBackstack to compare against later.
        mBackStackSize = getChildFragmentManager().getBackStackEntryCount();

        SupportAppActivity act = getAppActivity();

        if (act != null) {
            if(act.featureProgress) {
            }
        }

        // An unset flag is applied to the fragment as false.
        setRetainInstance = BundleHelp.getBool(savedInstanceState, TAG + SS_setRetainInstance, setRetainInstance);
        setRetainInstance(setRetainInstance != null ? setRetainInstance : false);

        setHasOptionsMenu = BundleHelp.getBool(savedInstanceState, TAG + SS_setHasOptionsMenu, setHasOptionsMenu);
        setHasOptionsMenu(setHasOptionsMenu != null ? setHasOptionsMenu : false);

        // Not taken from the field: without saved state the flag starts false.
        isProgressVisible = BundleHelp.getBool(savedInstanceState, TAG + SS_progressVisible, false);

        setHomeUpEnabled = BundleHelp.getBool(savedInstanceState, TAG + SS_homeUpEnabled, setHomeUpEnabled);
        setHomeUpVisible = BundleHelp.getBool(savedInstanceState, TAG + SS_homeUpVisible, setHomeUpVisible);

        rStringTitle = BundleHelp.getInt(savedInstanceState, TAG + SS_Rtitle, rStringTitle);
        rStringSubtitle = BundleHelp.getInt(savedInstanceState, TAG + SS_Rsubtitle, rStringSubtitle);

        stringTitle = BundleHelp.getString(savedInstanceState, TAG + SS_title, stringTitle);
        stringSubtitle = BundleHelp.getString(savedInstanceState, TAG + SS_subtitle, stringSubtitle);

        // When state is saved mid-load, no isLoaded entry exists, because null is never written.
        // The field's initial FALSE is then passed as the default, and onResume loads again.
        isLoaded = BundleHelp.getBool(savedInstanceState, TAG + SS_isLoaded, isLoaded);
        contentInvalidationTime = BundleHelp.getLong(savedInstanceState, TAG + SS_contentInvalidationTime, contentInvalidationTime);
        menuRefresh = BundleHelp.getBool(savedInstanceState, TAG + SS_menuRefresh, menuRefresh);
        showLoadingOverlayAlways = BundleHelp.getBool(savedInstanceState, TAG + SS_showLoadingOverlayAlways, showLoadingOverlayAlways);
        showLoadingOverlayOnInitialLoadOnly  = BundleHelp.getBool(savedInstanceState, TAG + SS_showLoadingOverlayOnInitialLoadOnly , showLoadingOverlayOnInitialLoadOnly);
        waitForLocationServiceBeforeRefresh  = BundleHelp.getBool(savedInstanceState, TAG + SS_waitForLocationServiceBeforeRefresh , waitForLocationServiceBeforeRefresh );
        rLayout  = BundleHelp.getInt(savedInstanceState, TAG + SS_rLayout , rLayout );

        // The invalidation runnable exists only for a positive time; null or zero disables the
        // timer, and setLoaded(true) checks this runnable before scheduling.
        if (contentInvalidationTime != null && contentInvalidationTime > 0) {
            runnable_invalidateContent = new Runnable() {
                @Override
                public void run() {
                    setLoaded(false);
                }
            };
        }

        attemptUpdateActionBarItems();

        // Reports raw degrees, or -1 when the device lies flat. Every differing reading calls
        // onOrientationChange, so a turn from 10 to 11 degrees fires it, not only quarter turns.
        // The listener is enabled in onResume and disabled in onPause.
        mOrientationEventListener = new OrientationEventListener(getAppActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                mOldOrientation = mCurrentOrientation;
                mCurrentOrientation = orientation;
                if (mOldOrientation != mCurrentOrientation) {
                    onOrientationChange(mOldOrientation, mCurrentOrientation);
                }
            }
        };
    }

    /**
     * Hook for subclasses; receives degree readings as described for the listener, with -1 as the
     * first old value.
     */
    protected void onOrientationChange(int oldOrientation, int currentOrientation){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * if the fragment has the activity progress enabled, we want to update visibility according to the activity visibility
     */
    @Override
    public void onStart(){
        super.onStart();
        if(getAppActivity().featureProgress){
            updateProgressVisibilityInternal();
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        isPaused = false;

        updateProgressVisibilityInternal();
        attemptUpdateActionBarItems();

        // Refreshes only when content is FALSE and no location wait applies; when waiting,
        // onConnected starts the refresh once the service connects.
        if( !isLoading() && !isLoaded() && !shouldWaitForLocationService()) {
            doRefresh();
        }
        // Disabled when the device has no usable orientation sensor, so onOrientationChange never
        // fires there.
        if(mOrientationEventListener.canDetectOrientation()){
            mOrientationEventListener.enable();
        }
        else{
            mOrientationEventListener.disable();
        }
    }

    /**
     * calls onRefresh unless already loading
     * @return TRUE if onRefresh was called
     */
    public boolean doRefresh(){
        // Refreshes from both the FALSE and TRUE states, so the refresh menu item reloads content
        // that is already loaded.
        if(!isLoading()) {
            onRefresh();
            return true;
        }

        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nullable fields are written only when set; on restore, the absent key leaves the field's
        // own default in place.
        super.onSaveInstanceState(outState);

        //<editor-fold desc="Save and Restore State">
        outState.putBoolean(TAG + SS_progressVisible, isProgressVisible);

        if (setHomeUpEnabled != null)	outState.putBoolean(TAG + SS_homeUpEnabled, setHomeUpEnabled);
        if (setHomeUpVisible != null)	outState.putBoolean(TAG + SS_homeUpVisible, setHomeUpVisible);

        if (rStringTitle != null)	outState.putInt(TAG + SS_Rtitle, rStringTitle);
        if (rStringSubtitle != null)	outState.putInt(TAG + SS_Rsubtitle, rStringSubtitle);
        if (stringTitle != null)	outState.putString(TAG + SS_title, stringTitle);
        if (stringSubtitle != null)	outState.putString(TAG + SS_subtitle, stringSubtitle);

        if (setRetainInstance != null)	outState.putBoolean(TAG + SS_setRetainInstance, setRetainInstance);
        if (setHasOptionsMenu != null)	outState.putBoolean(TAG + SS_setHasOptionsMenu, setHasOptionsMenu);

        if (isLoaded != null)	outState.putBoolean(TAG + SS_isLoaded, isLoaded);
        if (contentInvalidationTime != null)	outState.putLong(TAG + SS_contentInvalidationTime, contentInvalidationTime);

        outState.putBoolean(TAG + SS_showLoadingOverlayAlways, showLoadingOverlayAlways);
        outState.putBoolean(TAG + SS_showLoadingOverlayOnInitialLoadOnly, showLoadingOverlayOnInitialLoadOnly);
        outState.putBoolean(TAG + SS_waitForLocationServiceBeforeRefresh, waitForLocationServiceBeforeRefresh);
        outState.putBoolean(TAG + SS_menuRefresh, menuRefresh);

        bundleBoolean(outState, SS_menuRefresh, menuRefresh);
        bundleInt(outState, SS_rLayout, rLayout);
        //</editor-fold>
    }

    @Override
    public void onPause(){
        super.onPause();

        isPaused = true;
        // Stops sensor callbacks while paused; onResume enables them again.
        mOrientationEventListener.disable();
    }

    @Override
    public void onDestroy() {
        if (runnable_invalidateContent != null) {
            // Uses this fragment as the token, matching postAtTime in setLoaded, so a pending
            // invalidation cannot call setLoaded after destruction.
            getHandler().removeCallbacks(runnable_invalidateContent, this);
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // The refresh item is added only while the stored visibility is true and menuRefresh is
        // set.
        if (isFragmentVisible()) {

            if (menuRefresh) {
                menuInflater.inflate(R.menu.menu_refresh, menu);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The subclass hook runs first and may claim any item, including the refresh item.
        if (onOptionsItemSelected(item, item.getItemId(), item.getGroupId())) {
            return true;
        }
        else if (item.getItemId() == R.id.action_refresh && menuRefresh) {
            // doRefresh skips the request while a load is already in progress.
            doRefresh();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Override to handle items; return true to stop further handling.
     */
    public boolean onOptionsItemSelected(MenuItem item, int id, int group) {
        return false;
    }



    /**
     * Central state change behind every load callback. On a first load with a message,
     * setLoaded(null, msg) shows the overlay because showLoadingOverlayOnInitialLoadOnly is true.
     * setLoaded(true) then posts its dismissal 500 ms later, and that dismissal clears the
     * initial-only flag. The next load with a message therefore uses the spinner unless
     * showOverlayAlways is set. Without a message, a swipe view shows its spinner and clears the
     * flag at once.
     */
    protected void setLoaded(Boolean value, boolean refreshSwipe, boolean showOverlayAlways, String progressMessage) {

        if (value == null){
            isLoaded = null;

            // if the progress overlay has a message, show it to indicate we are in a loading state
            if(!TextUtils.isEmpty(progressMessage) && (showLoadingOverlayOnInitialLoadOnly || showOverlayAlways)){
                showLoadingOverlay(true, progressMessage);
            }
            else if(refreshSwipe) {
                setRefreshIndicatorVisibility(true);
                showLoadingOverlayOnInitialLoadOnly = false;
            }
        }
        else if(value){
            // triggers on Status.Valid
            isLoaded = true;

            // Dismissal is requested whenever the overlay may have been shown; the delayed
            // dismissal does nothing when no dialog is attached.
            if (showLoadingOverlayOnInitialLoadOnly || showOverlayAlways) {
                showLoadingOverlay(false, null);
            }
            if (refreshSwipe) {
                setRefreshIndicatorVisibility(false);
            }

            // Restarts the invalidation timer on every successful load. With
            // contentInvalidationTime 60000, content loaded at uptime 10000 ms is marked FALSE at
            // 70000 ms; a reload at 40000 moves that to 100000, because the pending run is removed
            // first.
            if (runnable_invalidateContent != null) {
                // marks content as not loaded after contentInvalidationTime ms
                Handler h = getHandler();
                h.removeCallbacks(runnable_invalidateContent, this);
                h.postAtTime(runnable_invalidateContent, this, SystemClock.uptimeMillis() + contentInvalidationTime);
            }
        } else {
            // triggers on StatusInvalid / StatusException / Status.Null
            isLoaded = false;

            if (showLoadingOverlayOnInitialLoadOnly || showOverlayAlways) {
                showLoadingOverlay(false, null);
            }
            if (refreshSwipe) {
                setRefreshIndicatorVisibility(false);
            }
        }
    }

    public void setLoading(){
        setLoaded(null);
    }

    /**
     * The indicator shown is then derived from isLoading, not from this flag, which only feeds
     * isFragmentProgressVisible, isProgressVisible and saved state.
     */
    protected void setProgressVisibility(boolean visible){
        isProgressVisible = visible;
        updateProgressVisibilityInternal();
    }

    /**
     * Uses the local spinner when a swipe view exists and otherwise forwards to the activity's
     * indicator; hiding the local spinner waits 500 ms.
     */
    protected void setRefreshIndicatorVisibility(boolean visible){
        if (getSwipeRefreshLayout() != null){
            if (visible) {
                getHandler().removeCallbacks(delayedSwipeRefreshDismiss);
                getSwipeRefreshLayout().setRefreshing(true);
            } else {
                getHandler().postDelayed(delayedSwipeRefreshDismiss, 500);
            }
        }
        else if(getAppActivity() != null){
            setParentRefreshIndicatorVisibilty(visible);
        }
    }

    protected void setParentRefreshIndicatorVisibilty(boolean visible){
        if (getAppActivity() != null) {
            getAppActivity().setRefreshIndicatorVisibility(visible);
        }
    }

    protected void setRefreshSwipeGestureEnabled(boolean isEnabled) {
        if (getSwipeRefreshLayout() != null){
            getSwipeRefreshLayout().setEnabled(isEnabled);
        }
    }

    /**
     * Forwards every event to the optional caller listener. The swipe gesture is enabled only
     * while the first visible child's top is at or below the list's top edge: a top of -40 px
     * disables it, 0 enables it, and an empty list counts as 0.
     */
    protected AbsListView.OnScrollListener getRefreshSwipeListViewListener(final AbsListView.OnScrollListener l) {
        return new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {

                if (l != null) {
                    l.onScrollStateChanged(arg0, arg1);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Use the top of the first child view to tell whether the list is scrolled to the top.
                // If there is no child, it defaults to 0
                int scrollY = 0;

                if (absListView != null && absListView.getChildCount() != 0) {
                    View topChild = absListView.getChildAt(0);
                    scrollY = topChild.getTop();
                }

                if(getSwipeRefreshLayout() != null) {
                    getSwipeRefreshLayout().setEnabled(scrollY >= 0);
                }

                if (l != null) {
                    l.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        };
    }

    protected void setRefreshSwipeOnListView(ListView listView, AbsListView.OnScrollListener l) {
        // ListView keeps a single scroll listener, so pass any existing one as l to keep it
        // receiving events.
        listView.setOnScrollListener(getRefreshSwipeListViewListener(l));
    }

    /**
     * Applies the same top-edge rule as the ListView version, for a RecyclerView.
     */
    protected RecyclerView.OnScrollListener getRefreshSwipeRecyclerViewListener(final RecyclerView.OnScrollListener l) {
        return new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (l != null) {
                    l.onScrollStateChanged(recyclerView, newState);
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // Use the top of the first child view to tell whether the list is scrolled to the top.
                // If there is no child, it defaults to 0
                int scrollY = 0;

                if(recyclerView != null && recyclerView.getChildCount() != 0){

                    View topChild = recyclerView.getChildAt(0);
                    scrollY = topChild.getTop();
                }

                if(getSwipeRefreshLayout() != null) {
                    getSwipeRefreshLayout().setEnabled(scrollY >= 0);
                }

                if (l != null) {
                    l.onScrolled(recyclerView, dx, dy);
                }
            }
        };
    }

    protected void setRefreshSwipeOnRecyclerView(RecyclerView recyclerView, RecyclerView.OnScrollListener l) {
        // Adds rather than replaces, so listeners already on the RecyclerView keep receiving
        // events.
        recyclerView.addOnScrollListener(getRefreshSwipeRecyclerViewListener(l));
    }

    protected void setRefreshSwipeProgressViewOffset(boolean scale, int start, int end) {
        if (getSwipeRefreshLayout() != null){
            getSwipeRefreshLayout().setProgressViewOffset(scale, start, end);
        }
    }

    public boolean shouldWaitForLocationService() {
        // True only while waiting is requested and the location client is missing or disconnected.
        return waitForLocationServiceBeforeRefresh && !isLocationServiceConnected();
    }

    /**
     * Showing cancels a pending dismissal and is skipped if the dialog is already shown. Hiding
     * waits 500 ms, and a show within that window cancels it, so back-to-back loads keep one
     * overlay up.
     */
    protected void showLoadingOverlay(boolean show, String message) {
        if (show) {
            getHandler().removeCallbacks(delayedLoadingOverlayDismiss);

            // init it if none
            if (progressOverlayDialogFragment == null) {
                progressOverlayDialogFragment = ProgressOverlayDialogFragment.newInstance(message);
            }

            if(progressOverlayDialogFragment.isShown())
                return;

            // The tag combines this fragment's TAG with the dialog's.
            progressOverlayDialogFragment.show(getChildFragmentManager(), this.TAG + progressOverlayDialogFragment.TAG);

        } else {
            // roll it up
            getHandler().postDelayed(delayedLoadingOverlayDismiss, 500);
        }
    }

    /**
     * Falls back to AppHelp.string when the fragment has no context.
     */
    public String string (int id) {

        if (getContext() != null) {
            return getResources ().getString (id);
        }

        return AppHelp.string(id);
    }

    /**
     * Checks if tag is unchanged by subclass.
     */
    public void tagCheck() {
        // Only replaces the default value; a subclass that assigned TAG in its constructor keeps
        // its own.
        if(TAG.equals("SupportAppFragment")) {
            TAG = getClass().getSimpleName();
            LogCat.w(this.TAG,   getClass().getSimpleName() + " recommended to set TAG to something unique in constructor. Defaulting to class simple name.");
        }
    }

    private void updateProgressVisibilityInternal(){
        // The spinner or indicator is shown exactly while isLoaded is null.
        setRefreshIndicatorVisibility(isLoading());
    }

    /**
     * Attaches the handlers that drive setLoaded to the call and returns the same instance for
     * chaining.
     */
    public <T> AltazoApiCall<T> wrapWithCommons(AltazoApiCall<T> apiCall) {
        apiCall
                .onPreExecute(new CommonOnPreExecute())
                .ifValid(new CommonIfValid<T>())
                .onException(new CommonOnException())
                .ifNull(new CommonIfNull())
                .ifInvalid(new CommonIfInvalid<T>())
                .onPostExecute(new CommonOnPostExecute<T>())
                .onFinished(new CommonOnFinished<T>());
        return apiCall;
    }

    public class CommonOnFinished<T> implements IOnFinished<T> {
        @Override
        public void onFinished(AltazoApiCall.Status status, T data, AltazoException ex, Object... args) {

            // Only the four listed statuses change the state; any other status leaves isLoaded as
            // it was, which may still be null.
            if (status == AltazoApiCall.Status.Valid) {
                setLoaded(true);
            } else if (status == AltazoApiCall.Status.Exception
                    || status == AltazoApiCall.Status.Invalid
                    || status == AltazoApiCall.Status.Null) {
                setLoaded(false);
            }
        }
    }

    /**
     * wraps the view with a refresh swipe view
     *
     * @param enabled          whether the refresh swipe gesture is enabled
     */
    protected View wrapWithRefreshSwipe(View view, LayoutInflater inflater, ViewGroup container, boolean enabled) {
        // Delegates with isTransAppBar false.
        return wrapWithRefreshSwipe(view, inflater, container, enabled, false);
    }

    @Deprecated
    protected View wrapWithRefreshSwipe(View view, LayoutInflater inflater, ViewGroup container, boolean enabled, boolean isTransAppBar) {

        // Builds frame, then swipe layout, then view, and keeps the swipe layout in
        // swipeRefreshLayout, which switches setLoaded to the local spinner. It needs a context,
        // so call it from onCreateView or later.
        FrameLayout frame = new FrameLayout(getContext());

        swipeRefreshLayout = new SwipeRefreshLayout(getContext());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe goes through onManualRefresh, so a subclass can tell it apart from
                // automatic refreshes by overriding that method.
                onManualRefresh();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipeRefreshLayout.setEnabled(enabled);

        swipeRefreshLayout.addView(view);

        frame.addView(swipeRefreshLayout);

        // The spinner starts hidden above the toolbar and comes to rest below it: a 56 px toolbar
        // and 16 px padding give a start of -56 and an end of 72.
        swipeRefreshLayout.setProgressViewOffset(false, -(AppHelp.getToolbarHeight(getActivity())), (AppHelp.getToolbarHeight(getActivity())) + ((int) getDimension(AppHelp.dimenIdByName("refresh_indicator_padding"))));

        return frame;
    }


    protected View wrapWithToolbarPadding(View view) {
        return wrapWithToolbarPadding(view, 1);
    }

    protected View wrapWithToolbarPadding(View view, int toolbarMultiplier){
            // Adds the toolbar height times the multiplier to the existing top padding, so 56 px ×
            // 2 adds 112 px; calling it twice on one view adds the amount twice.
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop() + AppHelp.getToolbarHeight(getActivity()) * toolbarMultiplier,
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );

        return view;
    }

    @Override
    public SupportAppFragment getThisFragment() {
        return this;
    }

    @Override
    public boolean onBackPressed()  {
        // Returning false reports the press as not handled here; override to consume it.
        return false;
    }

    @Override
    public boolean onNavigationKeyPressed() {
        return false;
    }
}
