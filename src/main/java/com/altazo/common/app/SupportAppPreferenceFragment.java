/*
 * Provides an abstract preference-screen fragment that handles title and action-bar setup, saved
 * state, refresh triggers and loading feedback for subclasses. Loading state has three values:
 * null while a load runs, true once loaded, false when not loaded. setLoaded moves between them
 * and shows or hides a progress overlay dialog or a swipe-refresh indicator. Lifecycle callbacks
 * (onResume, onHiddenChanged, onConnected) call onRefresh when content is neither loaded nor
 * loading. wrapWithCommons attaches handlers to an API call so its outcome drives the same loading
 * state. Saved-state keys are prefixed with TAG, and tagCheck must run before that state is read.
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

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

/**
 * A base fragment to have boiler plate easily available and provide additional callbacks common to most uses
 */
public abstract class SupportAppPreferenceFragment extends PreferenceFragmentCompat implements IAppFragment, IFragmentVisible, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Shared handler from AppHelp. Every delayed runnable here (overlay dismiss, indicator hide,
	 * content invalidation) is posted to it and removed from it.
	 */
	protected static Handler getHandler() {
		return AppHelp.getHandler();
	}

	public static Resources getSystem() {
		return Resources.getSystem();
	}

	private static final String TAG_WRAPPER = "{0} {1}";

	/**
	 * Saved-state key suffixes. onCreate and onSaveInstanceState prepend TAG to each, so different
	 * fragment classes that share one bundle get distinct keys.
	 */
	private static final String SS_showLoadingOverlayAlways = "SS_showLoadingOverlayAlways";
	private static final String SS_showLoadingOverlayOnInitialLoadOnly = "SS_showLoadingOverlayOnInitialLoadOnly";
	public static final String SS_rLayout = "SS_rLayout";

	private static final String SS_useSocialNetworkManager = "SS_useSocialNetworkManager";
	private static final String SS_useGooglePlus = "SS_useGooglePlus";
	private static final String SS_useFacebook = "SS_useFacebook";
	private static final String SS_useTwitter = "SS_useTwitter";
	private static final String SS_useLinkedIn = "SS_useLinkedIn";

	private static final String SS_Rsubtitle = "SS_Rsubtitle";
	private static final String SS_title = "SS_title";
	private static final String SS_subtitle = "SS_subtitle";
	private static final String SS_isVisible = "SS_isVisible";
	private static final String SS_contentInvalidationTime = "SS_contentInvalidationTime";
	private static final String SS_progressVisible = "SS_progressVisible";
	private static final String SS_homeUpEnabled = "SS_homeUpEnabled";
	private static final String SS_homeUpVisible = "SS_homeUpVisible";
	private static final String SS_waitForLocationServiceBeforeRefresh = "SS_waitForLocationServiceBeforeRefresh";

	private static final String SS_Rtitle = "SS_Rtitle";

	private static final String SS_indeterminateProgressVisible = "SS_indeterminateProgressVisible";

	private static final String SS_menuRefresh = "SS_menuRefresh";
	private static final String SS_setHasOptionsMenu = "SS_setHasOptionsMenu";
	private static final String SS_setRetainInstance = "SS_setRetainInstance";

	private static final String SS_isLoaded = "SS_isLoaded";

	/**
	 * Stays at this default only until tagCheck replaces it with the subclass's simple name.
	 * Subclasses are expected to assign their own value in the constructor.
	 */
	public String TAG = "SupportAppPreferenceFragment";
	protected String VISIBLE;

	protected List<AbortController> abortControllers = new ArrayList<>();
	/**
	 * Milliseconds after a successful load at which content is marked stale again. Only a value
	 * above zero creates the invalidation runnable in onCreate.
	 */
	protected Long contentInvalidationTime = null;
	/**
	 * Cached copy of the visibility flag that is persisted in preferences under the VISIBLE key.
	 */
	protected boolean isVisible = true;
	private Runnable runnable_invalidateContent;
	protected OrientationEventListener mOrientationEventListener;
	/**
	 * Last two readings from the orientation listener, in degrees, or ORIENTATION_UNKNOWN before
	 * any reading arrives.
	 */
	protected int mCurrentOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
	protected int mOldOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
	private Runnable runnable_progressUpdate;

	/**
	 * When true, a refresh menu item is inflated and selecting it triggers doRefresh.
	 */
	protected boolean menuRefresh = false;
	/**
	 * When true, attemptUpdateActionBarItems leaves the title and subtitle untouched but still
	 * applies the home-up flags.
	 */
	protected Boolean noTitleOrSubtitle = false;
	protected Integer rLayout = null;
	protected Integer rStringSubtitle = null;
	protected Integer rStringTitle = null;
	protected Boolean setHasOptionsMenu;
	protected Boolean setHomeUpEnabled = null;
	protected Boolean setHomeUpVisible = null;
	protected Boolean setRetainInstance;
	/**
	 * Overlay policy: the first flag always allows the overlay. The second allows it until the
	 * overlay has been dismissed once, or until a load falls back to the swipe indicator.
	 */
	protected boolean showLoadingOverlayAlways = false;
	protected boolean showLoadingOverlayOnInitialLoadOnly = true;
	protected String stringSubtitle = null;
	protected String stringTitle = null;
	protected boolean waitForLocationServiceBeforeRefresh = true;

	/**
	 * This fragment's own progress flag. isProgressVisible also takes the activity's flag into
	 * account.
	 */
	private boolean isProgressVisible;
	protected SwipeRefreshLayout swipeRefreshLayout;
	private int currentProgress = 0;
	/**
	 * Posted with a delay by setRefreshIndicatorVisibility(false). Showing the indicator removes
	 * it, so a pending hide cannot cancel a newer refresh.
	 */
	private Runnable delayedSwipeRefreshDismiss = new Runnable() {
		@Override
		public void run() {
			if(getSwipeRefreshLayout() != null) {
				getSwipeRefreshLayout().setRefreshing(false);
			}
		}
	};
	private boolean isPaused;
	/**
	 * Three-valued load state: null means a load is running, TRUE means loaded, FALSE means not
	 * yet loaded or invalidated.
	 */
	private Boolean isLoaded = false;
	/**
	 * Child back-stack size recorded in onCreate, used by isRestoredFromBackstack.
	 */
	private int mBackStackSize = 0;

	/**
	 * Delayed overlay dismissal. It acts only while the dialog is attached to a fragment manager,
	 * and it then clears the initial-load-only flag so later loads use the swipe indicator.
	 */
	private Runnable delayedLoadingOverlayDismiss = new Runnable() {
		@Override
		public void run() {
			if(progressOverlayDialogFragment != null && progressOverlayDialogFragment.getFragmentManager() != null) {
				progressOverlayDialogFragment.dismissAllowingStateLoss();
				showLoadingOverlayOnInitialLoadOnly = false;
			}
		}
	};

	private ProgressOverlayDialogFragment progressOverlayDialogFragment;

	/**
	 * Applies title, subtitle and home-up settings when an activity with a support action bar is
	 * present. A resource title or subtitle takes precedence over a string one. Null home-up flags
	 * leave the bar's current setting unchanged. It is called from onAttach, onCreate and
	 * onResume.
	 */
	protected void attemptUpdateActionBarItems() {
		if(getAppActivity() != null && getAppActivity().getSupportActionBar() != null) {
			if(!noTitleOrSubtitle) {
				if(getTitleR() != null) {
					getAppActivity().setTitle(getTitleR());
				} else if(getTitle() != null) {
					getAppActivity().setTitle(getTitle());
				}
				if(getSubtitleR() != null) {
					getAppActivity().getSupportActionBar().setSubtitle(getSubtitleR());
				} else if(getSubtitle() != null) {
					getAppActivity().getSupportActionBar().setSubtitle(getSubtitle());
				}
			}
			if(setHomeUpEnabled != null) {
				getAppActivity().getSupportActionBar().setHomeButtonEnabled(setHomeUpEnabled);
			}
			if(setHomeUpVisible != null) {
				getAppActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeUpVisible);
			}
		}
	}

	/**
	 * These bundle helpers prefix the key through fmtTag, which is the same TAG-plus-key form
	 * onCreate reads back.
	 */
	protected void bundleBoolean(Bundle bundle, String key, Boolean bool) {
		BundleHelp.putBoolean(bundle, fmtTag(key), bool);
	}
	protected void bundleDouble(Bundle bundle, String key, Double dbl) {
		BundleHelp.putDouble(bundle, fmtTag(key), dbl);
	}

	protected void bundleInt(Bundle bundle, String key, Integer integer) {
		BundleHelp.putInt(bundle, fmtTag(key), integer);
	}

	protected void bundleLong(Bundle bundle, String key, Long longInt) {
		BundleHelp.putLong(bundle, fmtTag(key), longInt);
	}

	protected void bundleString(Bundle bundle, String key, String string) {
		BundleHelp.putString(bundle, fmtTag(key), string);
	}

	protected void bundleStringArray(Bundle bundle, String key, String[] strings) {
		BundleHelp.putStringArray(bundle, fmtTag(key), strings);
	}

	/**
	 * Delegates to the host activity's check and reports false when the fragment is detached.
	 */
	public boolean checkPermissionsGranted(int[] grantResults) {
		SupportAppActivity appActivity = getAppActivity();
		if(appActivity != null) {
			return appActivity.checkPermissionsGranted(grantResults);
		}
		return false;
	}

	/**
	 * Below API 23 permissions are granted at install time, so this returns true. It returns false
	 * when detached and true for an empty argument list.
	 */
	public boolean hasPermissions(String... permissions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Context context = getContext();
			if (context == null) { return false; }

			boolean hasPermission = true;
			for (String permission : permissions) {
				// Once one permission is denied, the && short-circuits and the remaining
				// permissions are not checked.
				hasPermission = hasPermission && ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
			}
			return hasPermission;
		}
		return true;
	}

	@Override
	public String getLogTag() {
		return TAG;
	}

	/**
	 * Ignores the request while a load is running (isLoaded is null). The return value says
	 * whether onRefresh was actually called.
	 */
	public boolean doRefresh() {
		if(!isLoading()) {
			onRefresh();
			return true;
		}
		return false;
	}

	protected boolean finish() {
		Activity activity = getActivity();
		if(activity != null) {
			activity.finish();
			return true;
		}
		return false;
	}

	/**
	 * A null intent sets only the result code. Either way the activity is finished and true is
	 * returned, or false is returned when there is no activity.
	 */
	protected boolean finishWithResult(int resultCode, Intent intent) {
		Activity activity = getActivity();
		if(activity != null) {
			if(intent == null) {
				activity.setResult(resultCode);
			} else {
				activity.setResult(resultCode, intent);
			}
			activity.finish();
			return true;
		}
		return false;
	}

	/**
	 * For example, TAG "Settings" and key "SS_isLoaded" give "SettingsSS_isLoaded".
	 */
	protected String fmtTag(String tag) {
		return String.format("%s%s", TAG, tag);
	}

	/**
	 * Sets where the pull indicator ends: the dimension "refresh_indicator_padding", plus the
	 * toolbar height when the action bar overlays content. For example, a 56px toolbar and 16px
	 * padding give an end offset of 72. It assumes a swipe layout exists.
	 */
	protected void forceMeasureForRefreshSwipe(boolean actionbarOverlay) {
		if(actionbarOverlay) {
			getSwipeRefreshLayout().setProgressViewOffset(false, 0, AppHelp.getToolbarHeight(getActivity()) + (int) getDimension(AppHelp.dimenIdByName("refresh_indicator_padding")));
		} else {
			getSwipeRefreshLayout().setProgressViewOffset(false, 0, (int) getDimension(AppHelp.dimenIdByName("refresh_indicator_padding")));
		}
	}

	@SuppressWarnings("unused")
	public String formatString(int res, Object... args) {
		String base = getString(res);
		if(TextUtils.isEmpty(base)) {
			return "";
		}
		return MessageFormat.format(base, args);
	}

	@SuppressWarnings("unused")
	public String formatString(String str, Object... args) {
		if(TextUtils.isEmpty(str)) {
			return "";
		}
		return MessageFormat.format(str, args);
	}

	@SuppressWarnings("unused")
	public String formatString(int res, Integer... replace) {
		String base = getString(res);
		if(TextUtils.isEmpty(base)) {
			return "";
		}
		String[] replacements = new String[replace.length];
		if(replace != null) {
			for(int i = 0; i < replace.length; i++) {
				// A null id becomes the literal text "null" instead of a resource lookup.
				if(replace[i] == null) {
					replacements[i] = "null";
				} else {
					replacements[i] = getString(replace[i]);
				}
			}
		}
		return MessageFormat.format(base, (Object[]) replacements);
	}

	@Override
	public SupportAppActivity getAppActivity() {
		// Unchecked cast: a host activity that is not a SupportAppActivity throws
		// ClassCastException here, and null is returned while detached.
		return (SupportAppActivity) getActivity();
	}

	@ColorInt
	@Override
	@SuppressWarnings("deprecation")
	public int getColor(int id) throws android.content.res.Resources.NotFoundException {
		// Resolves the colour against the activity theme when attached and with no theme
		// otherwise.
		return ResourcesCompat.getColor(getResources(), id, (getActivity() != null ? getActivity().getTheme() : null));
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
		// True only in the loaded state. Both the loading (null) and not-loaded states return
		// false.
		return isLoaded != Boolean.FALSE && isLoaded != null;
	}

	@Override
	public void setLoaded(Boolean loaded) {
		setLoaded(loaded, null);
	}

	@Override
	public boolean isLoading() {
		// A null load state is the only marker of a load in progress, set by setLoaded(null) and
		// by the pre-execute handler.
		return isLoaded == null;
	}

	@Override
	public boolean isPaused() {
		return isPaused;
	}

	/**
	 * Visible if either this fragment or the host activity reports progress. A host of the wrong
	 * type throws ClassCastException, which is caught, so the result stays false.
	 */
	@Override
	public boolean isProgressVisible() {
		boolean progressVisible = false;
		try {
			if(getActivity() != null) {
				progressVisible = getAppActivity().isProgressVisible() || isProgressVisible;
			} else {
				progressVisible = isProgressVisible;
			}
		} catch(ClassCastException cce) {
			cce.printStackTrace();
		}
		return progressVisible;
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// When refresh is deferred until the location client connects, the connection triggers the
		// first load, but only if nothing is loaded or already loading.
		if(waitForLocationServiceBeforeRefresh && !isLoading() && !isLoaded()) {
			onRefresh();
		}
	}

	@Override
	public boolean onInvalidAccount() {
		// Shows the invalid-user dialog only while attached, and confirming it signs the account
		// out. The return value tells the caller whether the dialog was shown.
		if(isAdded()) {
			DialogHelp.showInvalidUserDialog(getChildFragmentManager(), new ConfirmationDialogFragment.OnConfirmationListener() {
				@Override
				public void onConfirmation(int which, ResponseType type, ConfirmationDialogFragment dialog) {
					AccountHelp.performSignOut(null, SupportAppPreferenceFragment.this);
				}
			});
			return true;
		}
		return false;
	}

	/**
	 * Entry point used by the swipe gesture. Subclasses can override it to tell user pulls apart
	 * from automatic refreshes.
	 */
	public void onManualRefresh() {
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Override to implement refresh logic.
	}

	@Override
	public boolean onSearchRequested() {
		Boolean voiceSearch = true;
		return true;
	}

	@Override
	public void setLoaded(Boolean loaded, String message) {
		setLoaded(loaded, hasRefreshSwipeView(), showLoadingOverlayAlways, message);
	}

	/**
	 * Starts the loading state with a status message, which can bring up the overlay dialog,
	 * unlike setLoading() without a message.
	 */
	public void setLoading(String message) {
	 setLoaded(null, message);
	}

	protected void setFragmentProgress(int currentProgress) {
		this.currentProgress = currentProgress;
	}
	public AssetManager getAssets() {
		return getResources().getAssets();
	}

	public float getDimension(int id) throws android.content.res.Resources.NotFoundException {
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
	public Drawable getDrawable(int id) {
		return ResourcesCompat.getDrawable(getResources(), id, (getActivity() != null ? getActivity().getTheme() : null));
	}

	public int getIdentifier(String name, String defType, String defPackage) {
		return getResources().getIdentifier(name, defType, defPackage);
	}

	public int getInteger(int id) {
		return getResources().getInteger(id);
	}

	public String getResourceEntryName(int id) throws android.content.res.Resources.NotFoundException {
		return getResources().getResourceEntryName(id);
	}

	public String getResourceName(int id) throws android.content.res.Resources.NotFoundException {
		return getResources().getResourceName(id);
	}

	public String getResourcePackageName(int id) throws android.content.res.Resources.NotFoundException {
		return getResources().getResourcePackageName(id);
	}

	public String getResourceTypeName(int id) throws android.content.res.Resources.NotFoundException {
		return getResources().getResourceTypeName(id);
	}

	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return swipeRefreshLayout;
	}

	public CharSequence getText(int id, CharSequence def) {
		return getResources().getText(id, def);
	}

	public void getValue(int id, TypedValue outValue, boolean resolveRefs) throws android.content.res.Resources.NotFoundException {
		//noinspection deprecation
		if(AppHelp.isAPI15_IceCreamSandwichMR1AndAbove()) {
			getResources().getValueForDensity(id, getDisplayMetrics().densityDpi, outValue, resolveRefs);
		} else {
			getResources().getValue(id, outValue, resolveRefs);
		}
	}

	public void getValue(String name, TypedValue outValue, boolean resolveRefs) throws android.content.res.Resources.NotFoundException {
		getResources().getValue(name, outValue, resolveRefs);
	}

	protected boolean hasRefreshSwipeView() {
		return getSwipeRefreshLayout() != null;
	}

	public void invalidateOptionsMenu() {
		Activity activity = getActivity();
		if(activity != null) {
			activity.invalidateOptionsMenu();
		}
	}

	public boolean isActivityProgressEnabled() {
		SupportAppActivity appActivity = getAppActivity();
		return appActivity != null && appActivity.featureProgress;
	}

	@Override
	public boolean isFragmentVisible() {
		// Re-reads the persisted flag on each call, falling back to the cached value when the key
		// is absent.
		isVisible = AppHelp.preferences().getBoolean(VISIBLE, isVisible);
		return isVisible;
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		isVisible = visible;
		// commit writes synchronously, so the next isFragmentVisible call already sees the new
		// value.
		AppHelp.preferences().edit().putBoolean(VISIBLE, isVisible).commit();
		LogCat.d(TAG, VISIBLE + " visibility: " + visible);
	}

	public boolean isLocationServiceConnected() {
		// True only when the shared location client exists and reports connected.
		return LocationService.getGoogleApiClient() != null && LocationService.getGoogleApiClient().isConnected();
	}

	public boolean isRestoredFromBackstack() {
		// True when the child back stack has shrunk since onCreate recorded its size. For example,
		// a recorded 2 and a current 1 give true.
		return mBackStackSize > getChildFragmentManager().getBackStackEntryCount();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When the fragment is shown again, it restores progress, action-bar text and home-up
		// flags, which another fragment may have changed while this one was hidden.
		if(!hidden) {

			//Check activity's loading enabled
			if(getAppActivity().featureProgress) {
				//Set this fragment's loading state
				updateProgressVisibilityInternal();
			}

			// Re-display stored titles.
			if(getAppActivity().getSupportActionBar() != null) {
				// Resource titles win over string titles, the same order
				// attemptUpdateActionBarItems uses.
				if(rStringTitle != null) {
					getAppActivity().getSupportActionBar().setTitle(rStringTitle);
				} else if(stringTitle != null) {
					getAppActivity().getSupportActionBar().setTitle(stringTitle);
				}
				if(rStringSubtitle != null) {
					getAppActivity().getSupportActionBar().setSubtitle(rStringSubtitle);
				} else if(stringSubtitle != null) {
					getAppActivity().getSupportActionBar().setSubtitle(stringSubtitle);
				}
				if(setHomeUpEnabled != null) {
					getAppActivity().getSupportActionBar().setHomeButtonEnabled(setHomeUpEnabled);
				}
				if(setHomeUpVisible != null) {
					getAppActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeUpVisible);
				}
			}
			// Unlike onResume, this refresh does not consult shouldWaitForLocationService.
			if(!isLoading() && !isLoaded()) {
				onRefresh();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity is available from here on, so action-bar items can be applied before
		// onCreate.
		attemptUpdateActionBarItems();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first so that every TAG-prefixed key read below uses the final TAG.
		tagCheck();
		super.onCreate(savedInstanceState);

		// Runs before the restores below, so values a subclass sets from its arguments act as
		// defaults and any saved-state value overrides them.
		processArgs(getArguments(), savedInstanceState);

		// Snapshot compared later by isRestoredFromBackstack.
		mBackStackSize = getChildFragmentManager().getBackStackEntryCount();

		boolean loadingBar = false;
		SupportAppActivity appActivity = getAppActivity();
		if(appActivity != null) {
			loadingBar = appActivity.featureProgress;
		}

		// Each restore passes the current field as the default, so a missing key or a null bundle
		// keeps the field unchanged.
		setRetainInstance = BundleHelp.getBool(savedInstanceState, TAG + SS_setRetainInstance, setRetainInstance);
		// An unset (null) flag is treated as false.
		setRetainInstance(setRetainInstance == null ? false : setRetainInstance);

		setHasOptionsMenu = BundleHelp.getBool(savedInstanceState, TAG + SS_setHasOptionsMenu, setHasOptionsMenu);
		setHasOptionsMenu(setHasOptionsMenu == null ? false : setHasOptionsMenu);

		// Defaults to false, not to the current field, so a fresh instance starts without progress
		// shown.
		isProgressVisible = BundleHelp.getBool(savedInstanceState, TAG + SS_progressVisible, false);

		setHomeUpEnabled = BundleHelp.getBool(savedInstanceState, TAG + SS_homeUpEnabled, setHomeUpEnabled);
		setHomeUpVisible = BundleHelp.getBool(savedInstanceState, TAG + SS_homeUpVisible, setHomeUpVisible);

		rStringTitle = BundleHelp.getInt(savedInstanceState, TAG + SS_Rtitle, rStringTitle);
		rStringSubtitle = BundleHelp.getInt(savedInstanceState, TAG + SS_Rsubtitle, rStringSubtitle);
		stringTitle = BundleHelp.getString(savedInstanceState, TAG + SS_title, stringTitle);
		stringSubtitle = BundleHelp.getString(savedInstanceState, TAG + SS_subtitle, stringSubtitle);
		//noinspection ConstantConditions
		isLoaded = BundleHelp.getBool(savedInstanceState, TAG + SS_isLoaded, isLoaded);

		contentInvalidationTime = BundleHelp.getLong(savedInstanceState, TAG + SS_contentInvalidationTime, contentInvalidationTime);
		menuRefresh = BundleHelp.getBool(savedInstanceState, TAG + SS_menuRefresh, menuRefresh);

		showLoadingOverlayAlways = BundleHelp.getBool(savedInstanceState, TAG + SS_showLoadingOverlayAlways, showLoadingOverlayAlways);
		showLoadingOverlayOnInitialLoadOnly = BundleHelp.getBool(savedInstanceState, TAG + SS_showLoadingOverlayOnInitialLoadOnly, showLoadingOverlayOnInitialLoadOnly);
		waitForLocationServiceBeforeRefresh = BundleHelp.getBool(savedInstanceState, TAG + SS_waitForLocationServiceBeforeRefresh, waitForLocationServiceBeforeRefresh);

		rLayout = BundleHelp.getInt(savedInstanceState, TAG + SS_rLayout, rLayout);

		// The invalidation runnable exists only for a positive interval. setLoaded(true) schedules
		// it and onDestroy cancels it.
		if(contentInvalidationTime != null && contentInvalidationTime > 0) {
			runnable_invalidateContent = new Runnable() {
				@Override
				public void run() {
					setLoaded(false);
				}
			};
		}

		attemptUpdateActionBarItems();

		// Listener created once per instance. onResume enables it and onPause disables it, so
		// sensor readings arrive only while resumed.
		mOrientationEventListener = new OrientationEventListener(getAppActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
			@Override
			public void onOrientationChanged(int orientation) {
				mOldOrientation = mCurrentOrientation;
				mCurrentOrientation = orientation;

				// Readings arrive often, so the hook fires only when the reported angle actually
				// differs from the previous reading.
				if(mOldOrientation != mCurrentOrientation) {
					onOrientationChange(mOldOrientation, mCurrentOrientation);
				}
			}
		};
	}

	/** Hook for subclasses to read the fragment arguments and saved state. */
	protected void processArgs(Bundle args, Bundle savedInstanceState) {}

	/**
	 * Hook with old and new orientation in degrees, or ORIENTATION_UNKNOWN. It does nothing by
	 * default.
	 */
	protected void onOrientationChange(int mOldOrientation, int mCurrentOrientation) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Re-applies the loading indicator when the host activity has progress enabled.
		if(getAppActivity().featureProgress) {
			updateProgressVisibilityInternal();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		isPaused = false;
		updateProgressVisibilityInternal();
		attemptUpdateActionBarItems();
		// Loads automatically on resume unless a load is running, content is already loaded, or
		// refresh must wait for the location client. In that last case onConnected starts the
		// load.
		if(!isLoading() && !isLoaded() && !shouldWaitForLocationService()) {
			doRefresh();
		}

		// Devices without a usable orientation sensor get the listener disabled rather than
		// enabled.
		if(mOrientationEventListener.canDetectOrientation() == true) {
			mOrientationEventListener.enable();
		} else {
			mOrientationEventListener.disable();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Nullable fields are written only when non-null, so on restore the missing key leaves
		// onCreate's default in place.
		outState.putBoolean(TAG + SS_progressVisible, isProgressVisible);

		if(setHomeUpEnabled != null) {
			outState.putBoolean(TAG + SS_homeUpEnabled, setHomeUpEnabled);
		}
		if(setHomeUpVisible != null) {
			outState.putBoolean(TAG + SS_homeUpVisible, setHomeUpVisible);
		}

		if(rStringTitle != null) {
			outState.putInt(TAG + SS_Rtitle, rStringTitle);
		}
		if(rStringSubtitle != null) {
			outState.putInt(TAG + SS_Rsubtitle, rStringSubtitle);
		}
		if(stringTitle != null) {
			outState.putString(TAG + SS_title, stringTitle);
		}
		if(stringSubtitle != null) {
			outState.putString(TAG + SS_subtitle, stringSubtitle);
		}

		if(setRetainInstance != null) {
			outState.putBoolean(TAG + SS_setRetainInstance, setRetainInstance);
		}
		if(setHasOptionsMenu != null) {
			outState.putBoolean(TAG + SS_setHasOptionsMenu, setHasOptionsMenu);
		}

		// The loading state (null) is not saved, so a fragment restored mid-load reverts to its
		// default value, which is false unless a subclass changes it.
		if(isLoaded != null) {
			outState.putBoolean(TAG + SS_isLoaded, isLoaded);
		}
		if(contentInvalidationTime != null) {
			outState.putLong(TAG + SS_contentInvalidationTime, contentInvalidationTime);
		}

		outState.putBoolean(TAG + SS_showLoadingOverlayAlways, showLoadingOverlayAlways);
		outState.putBoolean(TAG + SS_showLoadingOverlayOnInitialLoadOnly, showLoadingOverlayOnInitialLoadOnly);
		outState.putBoolean(TAG + SS_waitForLocationServiceBeforeRefresh, waitForLocationServiceBeforeRefresh);

		outState.putBoolean(TAG + SS_menuRefresh, menuRefresh);
		bundleBoolean(outState, SS_menuRefresh, menuRefresh);
		bundleInt(outState, SS_rLayout, rLayout);
	}

	@Override
	public void onPause() {
		super.onPause();
		// isPaused is read back through isPaused(). Disabling the listener stops sensor callbacks
		// while the fragment is not in the foreground.
		isPaused = true;
		mOrientationEventListener.disable();
	}

	@Override
	public void onDestroy() {
		if(runnable_invalidateContent != null) {
			// Removes the pending invalidation using this fragment as the token, matching the
			// token passed to postAtTime in setLoaded.
			getHandler().removeCallbacks(runnable_invalidateContent, this);
		}
		super.onDestroy();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// The refresh action is added only when the fragment is visible and refresh via menu is
		// enabled.
		if(isFragmentVisible() && menuRefresh) {
			inflater.inflate(AppHelp.menuResourceIdByName("refresh"), menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The subclass hook gets the first chance to handle the item. The built-in refresh item is
		// handled only if the hook returns false.
		if(onOptionsItemSelected(item, item.getItemId(), item.getGroupId())) {
			return true;
		}
		// The refresh id is looked up by name, so the menu resource inflated above must use the id
		// "action_refresh".
		if(item.getItemId() == AppHelp.resourceIdByName("action_refresh") && menuRefresh) {
			doRefresh();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	public boolean onOptionsItemSelected(MenuItem item, @IdRes int itemId, @IdRes int groupId) {
		return false;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public boolean onNavigationKeyPressed() {
		return false;
	}

	@Override
	public SupportAppPreferenceFragment getThisFragment() {
		return this;
	}

	/**
	 * Central state transition. null starts loading and shows the overlay or the swipe indicator.
	 * true or false end loading and hide whichever was shown. Only true schedules content
	 * invalidation.
	 */
	protected void setLoaded(Boolean isLoaded, boolean refreshLayout, boolean alwaysLoadingOverlay, String loadingStatus) {
		if(isLoaded == null) {
			this.isLoaded = null;
			// The overlay needs a non-empty status and a policy that allows it. Otherwise the
			// swipe indicator is used, when one exists.
			if(!TextUtils.isEmpty(loadingStatus) && (showLoadingOverlayOnInitialLoadOnly || alwaysLoadingOverlay)) {
				showLoadingOverlay(true, loadingStatus);
			} else if(refreshLayout) {
				setRefreshIndicatorVisibility(true);
				// Falling back to the indicator ends the initial-load-only overlay policy, so
				// later loads also use the indicator.
				showLoadingOverlayOnInitialLoadOnly = false;
			}
		} else if(isLoaded) {
			this.isLoaded = true;
			// Hiding is requested only when the policy could have shown the overlay. The dismissal
			// itself runs 500ms later.
			if(showLoadingOverlayOnInitialLoadOnly || alwaysLoadingOverlay) {
				showLoadingOverlay(false, null);
			}
			if(refreshLayout) {
				setRefreshIndicatorVisibility(false);
			}
			// Replaces any earlier schedule, then marks content stale after the interval. For
			// example, an interval of 60000 makes isLoaded false one minute after the last
			// successful load, so the next resume or unhide refreshes again.
			if(runnable_invalidateContent != null) {
				Handler handler = getHandler();
				handler.removeCallbacks(runnable_invalidateContent, this);
				handler.postAtTime(runnable_invalidateContent, this, SystemClock.uptimeMillis() + contentInvalidationTime);
			}
		} else {
			// Failure leaves the state at false, so the next resume, unhide or location connection
			// retries the load.
			this.isLoaded = false;
			if(showLoadingOverlayOnInitialLoadOnly || alwaysLoadingOverlay) {
				showLoadingOverlay(false, null);
			}
			if(refreshLayout) {
				setRefreshIndicatorVisibility(false);
			}
		}
	}

	public void setLoading() {
		setLoaded(null);
	}

	protected void setProgressVisibility(boolean enable) {
		// Stores the flag, then refreshes the indicator from the current load state rather than
		// from the flag passed in.
		isProgressVisible = enable;
		updateProgressVisibilityInternal();
	}

	protected void setRefreshIndicatorVisibility(boolean visible) {
		if(getSwipeRefreshLayout() != null) {
			// Without a swipe layout, both showing and hiding do nothing.
			if(visible) {
				//Remove possible delay
				getHandler().removeCallbacks(delayedSwipeRefreshDismiss);
				getSwipeRefreshLayout().setRefreshing(true);
			} else {
				// Hide the indicator after a 500ms delay.
				//noinspection MagicNumber
				getHandler().postDelayed(delayedSwipeRefreshDismiss, 500);
			}
		}
	}

	protected void setRefreshSwipeGestureEnabled(boolean enable) {
		if(getSwipeRefreshLayout() != null) {
			getSwipeRefreshLayout().setEnabled(enable);
		}
	}

	protected AbsListView.OnScrollListener getRefreshSwipeListViewListener(final AbsListView.OnScrollListener onScrollListener) {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(onScrollListener != null) {
					onScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The swipe gesture is enabled only when the first visible row's top is at or
				// below the list top. For example, a top of -20px (scrolled) disables it, so
				// pulling scrolls the list instead of refreshing. An empty list gives 0, which
				// keeps it enabled.
				int topRowVerticalPosition = (view == null || view.getChildCount() == 0) ? 0 : view.getChildAt(0).getTop();
				if(getSwipeRefreshLayout() != null) {
					getSwipeRefreshLayout().setEnabled((topRowVerticalPosition >= 0));
				}
				if(onScrollListener != null) {
					onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		};
	}

	protected void setRefreshSwipeOnListView(ListView listView, AbsListView.OnScrollListener onScrollListener) {
		listView.setOnScrollListener(getRefreshSwipeListViewListener(onScrollListener));
	}

	protected RecyclerView.OnScrollListener getRefreshSwipeRecyclerViewListener(final RecyclerView.OnScrollListener onScrollListener) {
		return new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if(onScrollListener != null) {
					onScrollListener.onScrollStateChanged(recyclerView, newState);
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Same top-of-list rule as the ListView listener. The wrapped listener still
				// receives every scroll event.
				int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
				if(getSwipeRefreshLayout() != null) {
					getSwipeRefreshLayout().setEnabled((topRowVerticalPosition >= 0));
				}
				if(onScrollListener != null) {
					onScrollListener.onScrolled(recyclerView, dx, dy);
				}
			}
		};
	}

	protected void setRefreshSwipeOnRecyclerView(RecyclerView recyclerView, RecyclerView.OnScrollListener onScrollListener) {
		recyclerView.addOnScrollListener(getRefreshSwipeRecyclerViewListener(onScrollListener));
	}

	protected void setRefreshSwipeProgressViewOffset(boolean scale, int start, int end) {
		if(getSwipeRefreshLayout() != null) {
			getSwipeRefreshLayout().setProgressViewOffset(scale, start, end);
		}
	}

	/**
	 * True only when waiting is requested and the location client is not connected.
	 */
	public boolean shouldWaitForLocationService() {
		return waitForLocationServiceBeforeRefresh && !isLocationServiceConnected();
	}

	protected void showLoadingOverlay(boolean doShow, String loadingStatus) {
		if(doShow) {
			// Cancels a pending dismissal so a quick hide followed by a show keeps the overlay up.
			getHandler().removeCallbacks(delayedLoadingOverlayDismiss);
			// The dialog is created once and then reused, so only the first status message passed
			// is shown.
			if(progressOverlayDialogFragment == null) {
				progressOverlayDialogFragment = ProgressOverlayDialogFragment.newInstance(loadingStatus);
			}
			// Returns early when the dialog is already showing, which prevents adding it to the
			// child fragment manager twice.
			if(progressOverlayDialogFragment.isShown()) {
				return;
			}
			progressOverlayDialogFragment.show(getChildFragmentManager(), TAG + progressOverlayDialogFragment.TAG);
		} else {
			// Dismissal is delayed 500ms, matching the swipe indicator delay.
			getHandler().postDelayed(delayedLoadingOverlayDismiss, 500);
		}
	}

	public String string(int resource) {
		// Uses the fragment's resources while attached and falls back to AppHelp when there is no
		// context.
		if(getContext() != null) {
			return getResources().getString(resource);
		}
		return AppHelp.string(resource);
	}

	public void tagCheck() {
		// Replaces the default TAG with the subclass's simple name, so saved-state keys and logs
		// differ per subclass.
		if(TAG.equals("SupportAppPreferenceFragment")) {
			// Doesn't have a custom TAG.
			TAG = getClass().getSimpleName();
			LogCat.w(TAG, getClass().getSimpleName() + " recommended to set TAG to something unique in constructor. Defaulting to class simple name.");
		}
	}

	private void updateProgressVisibilityInternal() {
		// The indicator is shown exactly while a load is running.
		setRefreshIndicatorVisibility(isLoading());
	}

	public <T extends AltazoResponse> AltazoApiCall<T> wrapWithCommons(AltazoApiCall<T> altazoApiCall) {
		// Each call allocates new handlers that drive the load state: pre-execute marks loading, a
		// valid result marks loaded, and exception, null or invalid mark not loaded. onFinished
		// repeats the same mapping from the final status.
		altazoApiCall.onPreExecute(new CommonOnPreExecute()).ifValid(new CommonIfValid<T>()).onException(new CommonOnException()).ifNull(new CommonIfNull()).ifInvalid(new CommonIfInvalid<T>()).onPostExecute(new CommonOnPostExecute<T>()).onFinished(new CommonOnFinished<T>());
		return altazoApiCall;
	}

	/**
	 * Wraps the passed view and inserts into a swipe refresh layout.
	 */
	protected View wrapWithRefreshSwipe(View view, LayoutInflater inflater, ViewGroup container, boolean doEnable, boolean actionbarOverlay) {
		// Builds FrameLayout, SwipeRefreshLayout and the given view, and stores the swipe layout
		// in the field that the indicator and gesture methods use. Calling it again replaces that
		// reference.
		FrameLayout frameLayout = new FrameLayout(getContext());

		swipeRefreshLayout = new SwipeRefreshLayout(getContext());
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				onManualRefresh();

			}
		});

		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

		//noinspection deprecation
		swipeRefreshLayout.setEnabled(doEnable);

		swipeRefreshLayout.addView(view);
		frameLayout.addView(swipeRefreshLayout);

		if(actionbarOverlay) {
			// The indicator starts one toolbar height above the top. With a 56px toolbar and 16px
			// padding, it travels from -56 to 72 when the bar overlays content, or from -56 to 16
			// otherwise.
			getSwipeRefreshLayout().setProgressViewOffset(false, -AppHelp.getToolbarHeight(getActivity()), AppHelp.getToolbarHeight(getActivity()) + (int) getDimension(AppHelp.dimenIdByName("refresh_indicator_padding")));
		} else {
			getSwipeRefreshLayout().setProgressViewOffset(false, -AppHelp.getToolbarHeight(getActivity()), (int) getDimension(AppHelp.dimenIdByName("refresh_indicator_padding")));
		}

		return frameLayout;
	}

	protected View wrapWithToolbarPadding(View view) {
		return wrapWithToolbarPadding(view, 1);
	}

	/**
	 * Adds num times the toolbar height to the top padding of the view.
	 */
	protected View wrapWithToolbarPadding(View view, int num) {
		// Adds the toolbar height num times to the existing top padding. For example, num 2 with a
		// 56px toolbar adds 112px. Calling it twice adds the padding twice.
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + (AppHelp.getToolbarHeight(getActivity()) * num), view.getPaddingRight(), view.getPaddingBottom());
		return view;
	}

	/**
	 * Returning true lets the call proceed after the load state is set to loading.
	 */
	public class CommonOnPreExecute implements IOnPreExecute {
		@SuppressWarnings("unchecked")
		@Override
		public boolean onPreExecute(Map<String, Object> params, Object... futureReturnTypes) {
			setLoaded(null);
			return true;
		}
	}

	public class CommonIfValid<T extends AltazoResponse> implements IIsValid<T> {
		@SuppressWarnings("unchecked")
		@Override
		public void isValid(T t, Object... futureReturnTypes) {
			setLoaded(true);
		}
	}

	public class CommonOnException implements IOnException {
		@Override
		public void onException(AltazoException se, Object... futureReturnTypes) {
			setLoaded(false);
		}
	}

	public class CommonIfNull implements IIsNull {
		@Override
		public void isNull(Object... futureReturnTypes) {
			setLoaded(false);
		}
	}

	public class CommonIfInvalid<T> implements IIsInvalid<T> {
		@Override
		public void isInvalid(T t, Object... futureReturnTypes) {
			setLoaded(false);
		}
	}

	public class CommonOnPostExecute<T> implements IOnPostExecute<T> {
		@SuppressWarnings("unchecked")
		@Override
		public boolean onPostExecute(T t, Object... futureReturnTypes) {
			// Always returns true and does not change the load state.
			return true;
		}
	}

	public class CommonOnFinished<T extends AltazoResponse> implements IOnFinished<T> {
		@SuppressWarnings("unchecked")
		@Override
		public void onFinished(AltazoApiCall.Status status, T t, AltazoException se, Object... futureReturnTypes) {
			// Statuses other than the four checked here leave the load state unchanged.
			if(status == AltazoApiCall.Status.Valid) {
				setLoaded(true);
			} else if(status == AltazoApiCall.Status.Exception || status == AltazoApiCall.Status.Invalid || status == AltazoApiCall.Status.Null) {
				setLoaded(false);
			}
		}
	}
}
