/*
 * Configures one call to the Altazo SDK and ties its lifecycle to the screen or service that
 * started it. A static factory (set or noContext) captures an activity, fragment or service plus a
 * call tag, and fluent setters adjust flags, messages and parameters. A domain helper obtained
 * from one of the ...Api() methods then fills params and passes its AltazoApiCall to
 * processApiCall, which adds a loading hook and a finish wrapper. All instances share one locked
 * set of in-flight tags, used to refuse duplicate calls and released when a call finishes or is
 * skipped. On finish, results go first to an optional error handler, then to loading indicators
 * and a server error dialog whose texts fall back to static defaults.
 */
package com.altazo.common.api;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.Maps;
import com.altazo.common.dialogs.ConfirmationDialogFragment;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.DialogHelp;
import com.altazo.common.interfaces.IApiActivity;
import com.altazo.common.interfaces.IApiFragment;
import com.altazo.common.interfaces.IBaseActivity;
import com.altazo.common.interfaces.IBaseFragment;
import com.altazo.common.interfaces.IBaseService;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.interfaces.IOnPreExecute;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.services.LocationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.CacheControl;

public class AltazoApiHelper {
	// *********************
	// Variables
	// *********************
	protected static final String			TAG						= AltazoApiHelper.class
			.getSimpleName();
	/**
	 * Tags of calls currently in flight, shared by every helper instance. It is read and changed
	 * only while holding mCallMapLock; isRunning() claims a tag and setNotRunning or cancel
	 * releases it.
	 */
	protected static final Set<String>		mCallMap				= new HashSet<String>();
	/**
	 * Extra finish listeners keyed by call tag, read and changed only while holding
	 * mPendingListenerLock.
	 */
	protected static final Map<String, List<IOnFinished<?>>> mPendingFinishedListeners = new HashMap<String, List<IOnFinished<?>>>();
	protected static ReentrantLock			mCallMapLock			= new ReentrantLock();
	protected static ReentrantLock			mPendingListenerLock	= new ReentrantLock();

	/**
	 * The UI or service context of this call. clearContext nulls all three after a call finishes,
	 * so a helper's UI handling covers only one finished call.
	 */
	protected FragmentActivity				currentActivity;
	protected Fragment					currentFragment;
	protected Service						currentService;
	/**
	 * When set, it sees every finished result first and can stop all further UI handling by
	 * returning true.
	 */
	protected IApiErrorHandler				apiErrorHandler;
	/**
	 * Key in mCallMap for this call: the caller's tag with the context's log tag appended, or null
	 * when no tag was given, which turns off duplicate tracking.
	 */
	protected String						tag;
	protected boolean						displayUi;
	protected boolean						displayErrorUi;
	protected boolean						echoRequest;
	/**
	 * Index passed to Altazo.getInstance by altazo(); every factory starts it at 0.
	 */
	protected int							instance;
	/**
	 * Sent as "accountId" only when non-null and at least zero, so a negative value suppresses the
	 * parameter.
	 */
	protected Long							accountId;
	/**
	 * Text passed to setLoaded(true, ...) after a Valid result when displayUi is set; it has no
	 * default.
	 */
	protected String						postNetworkProgressMessage;
	/**
	 * Caller-supplied extras copied into params by processAdditionalParams; entries with null
	 * values are stored here but dropped during that copy.
	 */
	protected Map<String, Object>			additionalParams;

	// Short term parameters
	protected HashMap<String, Object>		params;
	protected boolean						loadingIndicatorOnly;
	protected boolean						useServerErrorMessage;
	protected String						networkProgressMessage;
	protected String						onServerErrorDialogTitle;
	protected String						onServerErrorDialogMessage;
	protected String						onServerErrorDialogPositive;
	protected String						onServerErrorDialogNeutral;
	protected String						onServerErrorDialogNegative;
	protected ConfirmationDialogFragment.OnConfirmationListener	onServerErrorDialogListener;
	protected Location						location;
	protected CacheControl.Builder			cacheBuilder;

	// -----------------------------------------------------
	// Default ui messages
	// -----------------------------------------------------
	private static String					networkProgressMessageDefault;
	/**
	 * Static defaults shared by all helpers; the currentOn... getters use them whenever the
	 * matching per-call text is empty.
	 */
	private static String					onServerErrorDialogTitleDefault;
	private static String					onServerErrorDialogMessageDefault;
	private static String					onServerErrorDialogPositiveDefault;
	private static String					onServerErrorDialogNeutralDefault;
	private static String					onServerErrorDialogNegativeDefault;

	// *********************
	// Constructors
	// *********************
	protected AltazoApiHelper(FragmentActivity activity, Fragment fragment, Service service,
			boolean displayUi, boolean displayErrorUi, boolean echoRequest, int instance, Long accountId, String tag) {
		// Context variables
		this.currentActivity = activity;
		// With several contexts set, the activity takes priority in tag building, progress and
		// dialog handling, and the fragment comes next.
		this.currentFragment = fragment;
		this.currentService = service;
		this.displayUi = displayUi;
		this.displayErrorUi = displayErrorUi;
		this.echoRequest = echoRequest;
		this.instance = instance;
		this.accountId = accountId;

		// Short term parameters
		this.params = Maps.newHashMap();
		this.loadingIndicatorOnly = false;
		this.useServerErrorMessage = false;

		this.networkProgressMessage = null;
		this.onServerErrorDialogTitle = null;
		this.onServerErrorDialogMessage = null;
		this.onServerErrorDialogPositive = null;
		this.onServerErrorDialogNeutral = null;
		this.onServerErrorDialogNegative = null;
		this.onServerErrorDialogListener = null;

		this.location = null;
		this.cacheBuilder = null;

		// The context's log tag is appended so the same API used from two screens gets two keys.
		// For example, tag "getAlbums" with an IBaseActivity whose log tag is "Home" becomes
		// "getAlbumsHome". The static isRunning overloads build the same key to query it.
		if (!TextUtils.isEmpty(tag)) {
			if (currentActivity != null) {
				this.tag = tag + getActivityTag(currentActivity);
			} else if (currentFragment != null) {
				this.tag = tag + getFragmentTag(currentFragment);
			} else if (currentService != null) {
				this.tag = tag + getServiceTag(currentService);
			} else {
				this.tag = tag;
			}
		} else
			this.tag = null;
	}

	/**
	 * Removes the tag's running mark. Returns true only when the tag was present and removed; an
	 * empty tag, an absent tag or an exception during removal returns false.
	 */
	public static boolean cancel(String tag) {
		if (!TextUtils.isEmpty(tag)) {
			mCallMapLock.lock();
			try {
				if (mCallMap.contains(tag)) {
					return mCallMap.remove(tag);
				}
			} catch (Exception e) {
				LogCat.e(TAG, "Failed to remove running status for api call. Tag = " + tag, e);
			} finally {
				mCallMapLock.unlock();
			}
		}
		return false;
	}

	/**
	 * Log tag used as the key suffix: IBaseActivity supplies its own, other activities use the
	 * class's simple name, and null yields the literal "null".
	 */
	protected static String getActivityTag(FragmentActivity activity) {
		if (activity != null) {
			if (activity instanceof IBaseActivity) {
				return ((IBaseActivity) activity).getLogTag();
			} else {
				return activity.getClass().getSimpleName();
			}
		}
		return "null";
	}

	protected static String getFragmentTag(Fragment fragment) {
		if (fragment != null) {
			if (fragment instanceof IBaseFragment) {
				return ((IBaseFragment) fragment).getLogTag();
			} else {
				return fragment.getClass().getSimpleName();
			}
		}
		return "null";
	}

	public static String getNetworkProgressMessageDefault() {
		return networkProgressMessageDefault;
	}

	public static void setNetworkProgressMessageDefault(String message) {
		networkProgressMessageDefault = message;
	}

	public static String getOnServerErrorDialogMessageDefault() {
		return onServerErrorDialogMessageDefault;
	}

	public static void setOnServerErrorDialogMessageDefault(String message) {
		onServerErrorDialogMessageDefault = message;
	}

	public static String getOnServerErrorDialogNegativeDefault() {
		return onServerErrorDialogNegativeDefault;
	}

	public static void setOnServerErrorDialogNegativeDefault(String negative) {
		onServerErrorDialogNegativeDefault = negative;
	}

	public static String getOnServerErrorDialogNeutralDefault() {
		return onServerErrorDialogNeutralDefault;
	}

	public static void setOnServerErrorDialogNeutralDefault(String neutral) {
		onServerErrorDialogNeutralDefault = neutral;
	}

	public static String getOnServerErrorDialogPositiveDefault() {
		return onServerErrorDialogPositiveDefault;
	}

	public static void setOnServerErrorDialogPositiveDefault(String positive) {
		onServerErrorDialogPositiveDefault = positive;
	}

	public static String getOnServerErrorDialogTitleDefault() {
		return onServerErrorDialogTitleDefault;
	}

	public static void setOnServerErrorDialogTitleDefault(String title) {
		onServerErrorDialogTitleDefault = title;
	}

	protected static String getServiceTag(Service service) {
		if (service != null) {
			if (service instanceof IBaseService) {
				return ((IBaseService) service).getLogTag();
			} else {
				return service.getClass().getSimpleName();
			}
		}
		return "null";
	}

	/**
	 * Checks a fully built key, such as a value returned by getTag(), without claiming it.
	 */
	public static boolean isRunning(String api) {
		if (!TextUtils.isEmpty(api)) {
			mCallMapLock.lock();
			try {
				if (mCallMap.contains(api)) {
					return true;
				}
			} catch (Exception e) {
				LogCat.e(TAG, "Failed to check if api call tag is already running. Tag = " + api, e);
			} finally {
				mCallMapLock.unlock();
			}
		}
		return false;
	}

	/**
	 * Rebuilds the key the constructor makes for an activity context, so "getAlbums" plus the
	 * activity's log tag can be checked from outside the helper.
	 */
	public static boolean isRunning(FragmentActivity activity, String api) {
		if (!TextUtils.isEmpty(api) && activity != null) {
			String tag = api + getActivityTag(activity);
			mCallMapLock.lock();
			try {
				if (mCallMap.contains(tag)) {
					return true;
				}
			} catch (Exception e) {
				LogCat.e(TAG, "Failed to check if api call tag is already running. Tag = " + tag, e);
			} finally {
				mCallMapLock.unlock();
			}
		}
		return false;
	}

	public static boolean isRunning(Fragment fragment, String api) {
		if (!TextUtils.isEmpty(api) && fragment != null) {
			String tag = api + getFragmentTag(fragment);
			mCallMapLock.lock();
			try {
				if (mCallMap.contains(tag)) {
					return true;
				}
			} catch (Exception e) {
				LogCat.e(TAG, "Failed to check if api call tag is already running. Tag = " + tag, e);
			} finally {
				mCallMapLock.unlock();
			}
		}
		return false;
	}

	public static boolean isRunning(Service service, String api) {
		if (!TextUtils.isEmpty(api) && service != null) {
			String tag = api + getServiceTag(service);
			mCallMapLock.lock();
			try {
				if (mCallMap.contains(tag)) {
					return true;
				}
			} catch (Exception e) {
				LogCat.e(TAG, "Failed to check if api call tag is already running. Tag = " + tag, e);
			} finally {
				mCallMapLock.unlock();
			}
		}
		return false;
	}

	/**
	 * Helper with no context: UI and dialog handling do nothing, and isContextValid is true, so
	 * calls always execute.
	 */
	public static AltazoApiHelper noContext() {
		return noContext(null);
	}

	public static AltazoApiHelper noContext(String api) {
		return new AltazoApiHelper(null, null, null, false, false, false, 0, AccountHelp.accountId(), api);
	}

	public static AltazoApiHelper set(Context context) {
		return set(context, null);
	}

	/**
	 * Only FragmentActivity and Service contexts are kept. Any other Context, or null, falls
	 * through to noContext, which keeps the tag but adds no suffix.
	 */
	public static AltazoApiHelper set(Context context, String tag) {
		if (context != null) {
			if (context instanceof FragmentActivity) {
				return new AltazoApiHelper((FragmentActivity) context, null, null, false, false,
						false, 0, AccountHelp.accountId(), tag);
			}
			if (context instanceof Service) {
				return new AltazoApiHelper(null, null, (Service) context, false, false, false, 0,
						AccountHelp.accountId(), tag);
			}
		}
		return noContext(tag);
	}

	/**
	 * Every factory starts with displayUi, displayErrorUi and echoRequest off, instance 0, and the
	 * account id from AccountHelp; fluent setters change them afterwards.
	 */
	public static AltazoApiHelper set(FragmentActivity activity, Service service) {
		return new AltazoApiHelper(activity, null, service, false, false, false, 0,
				AccountHelp.accountId(), null);
	}

	public static AltazoApiHelper set(FragmentActivity activity, Service service, String tag) {
		return new AltazoApiHelper(activity, null, service, false, false, false, 0, AccountHelp.accountId(), tag);
	}

	public static AltazoApiHelper set(FragmentActivity activity, Fragment fragment) {
		return new AltazoApiHelper(activity, fragment, null, false, false, false, 0,
				AccountHelp.accountId(), null);
	}

	public static AltazoApiHelper set(FragmentActivity activity, Fragment fragment, String tag) {
		return new AltazoApiHelper(activity, fragment, null, false, false, false, 0,
				AccountHelp.accountId(), tag);
	}

	public static AltazoApiHelper set(FragmentActivity activity, Fragment fragment,
			Service service) {
		return new AltazoApiHelper(activity, fragment, service, false, false, false, 0,
				AccountHelp.accountId(), null);
	}

	public static AltazoApiHelper set(FragmentActivity activity, Fragment fragment,
			Service service, String tag) {
		return new AltazoApiHelper(activity, fragment, service, false, false, false, 0,
				AccountHelp.accountId(), tag);
	}

	public static AltazoApiHelper set(Fragment fragment, Service service) {
		return new AltazoApiHelper(null, fragment, service, false, false, false, 0,
				AccountHelp.accountId(), null);
	}

	public static AltazoApiHelper set(Fragment fragment, Service service, String tag) {
		return new AltazoApiHelper(null, fragment, service, false, false, false, 0,
				AccountHelp.accountId(), tag);
	}

	public static AltazoApiHelper set(Fragment fragment) {
		return new AltazoApiHelper(null, fragment, null, false, false, false, 0,
				AccountHelp.accountId(), null);
	}

	public static AltazoApiHelper set(Fragment fragment, String tag) {
		return new AltazoApiHelper(null, fragment, null, false, false, false, 0,
				AccountHelp.accountId(), tag);
	}

	// *********************
	// Methods
	// *********************

	// API Call helpers
	public AccountApiHelper accountApi() {
		// Each ...Api() method passes this instance to a new domain helper, so the context, flags
		// and tag set before the call are available to it.
		return new AccountApiHelper(this);
	}

	public AltazoApiHelper accountId(Long accountId) {
		this.accountId = accountId;
		return this;
	}

	public AltazoApiHelper cacheControl(CacheControl.Builder builder) {
		this.cacheBuilder = builder;
		return this;
	}

	public AchievementApiHelper achievementApi() {
		return new AchievementApiHelper(this);
	}

	protected void add(String key, Object value) {
		add(key, value, true);
	}

	/**
	 * With ignoreNull true (the two-argument form), a null value leaves any existing entry for the
	 * key unchanged.
	 */
	protected void add(String key, Object value, boolean ignoreNull) {
		if (ignoreNull && value == null) {
			return;
		}
		this.params.put(key, value);
	}

	public AltazoApiHelper addParam(String key, Object value) {
		if (additionalParams == null) {
			additionalParams = new HashMap<>();
		}
		additionalParams.put(key, value);
		return this;
	}

	/**
	 * Queues a listener under this call's tag. It does nothing without a listener or a tag.
	 */
	protected <T> void addPendingFinishedListener(IOnFinished<T> listener) {
		if (listener == null || TextUtils.isEmpty(tag))
			return;

		mPendingListenerLock.lock();
		try {
			List<IOnFinished<?>> listeners;
			if (!mPendingFinishedListeners.containsKey(tag)) {
				listeners = new ArrayList<IOnFinished<?>>();
				mPendingFinishedListeners.put(tag, listeners);
			} else {
				listeners = mPendingFinishedListeners.get(tag);
				if (listeners == null) {
					listeners = new ArrayList<IOnFinished<?>>();
				}
			}
			listeners.add(listener);
		} catch (Exception e1) {
			LogCat.e(TAG, "Failed to add pending finished listener. Tag = " + tag, e1);
		} finally {
			mPendingListenerLock.unlock();
		}
	}

	public AlbumApiHelper albumApi() {
		return new AlbumApiHelper(this);
	}
	
	public QuestionApiHelper questionApi() {
		return new QuestionApiHelper(this);
	}

	public AlbumContestApiHelper albumContestApi() {
		return new AlbumContestApiHelper(this);
	}

	public AnalyticsApiHelper analyticsApi() {
		return new AnalyticsApiHelper(this);
	}

	public AppDataApiHelper appDataApi() {
		return new AppDataApiHelper(this);
	}

	public ApplicationApiHelper applicationApi() {
		return new ApplicationApiHelper(this);
	}

	public AssetApiHelper assetApi() {
		return new AssetApiHelper(this);
	}

	public AudienceApiHelper audienceApi() {
		return new AudienceApiHelper(this);
	}

	public BillingInfoApiHelper billingInfoApi() {
		return new BillingInfoApiHelper(this);
	}

	public CarrierApiHelper carrierApi() {
		return new CarrierApiHelper(this);
	}

	public CategoryApiHelper categoryApi() {
		return new CategoryApiHelper(this);
	}

	public CompletableActionApiHelper completableApi() {
		return new CompletableActionApiHelper(this);
	}

	/**
	 * Registers a pre-execute hook that, when displayUi is on, passes null as the loaded state
	 * together with the current progress message to the API activity, or otherwise to the API
	 * fragment. The hook always returns true.
	 */
	protected <T> AltazoApiCall<T> checkDisplayUi(AltazoApiCall<T> item) {
		item.onPreExecute(new IOnPreExecute() {
			@Override
			public boolean onPreExecute(Map<String, Object> params, Object... objects) {
				if (displayUi) {
					if (isApiActivity()) {
						getApiActivity().setLoaded(null, currentNetworkProgressMessage());
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(null, currentNetworkProgressMessage());
					}
				}
				return true;
			}
		});
		return item;
	}

	/**
	 * Drops the references to the screen, service and dialog listener once a call has finished.
	 */
	protected void clearContext() {
		currentService = null;
		currentFragment = null;
		currentActivity = null;
		onServerErrorDialogListener = null;
	}

	public ConnectionApiHelper connectionApi() {
		return new ConnectionApiHelper(this);
	}

	/**
	 * The per-call message wins. Otherwise noTextOnLoad(true) gives null, so only an indicator
	 * shows; else the static default is used.
	 */
	public String currentNetworkProgressMessage() {
		if (TextUtils.isEmpty(this.networkProgressMessage)) {
			return (this.loadingIndicatorOnly ? null : networkProgressMessageDefault);
		} else {
			return this.networkProgressMessage;
		}
	}

	public String currentOnServerErrorDialogNegative() {
		if (TextUtils.isEmpty(this.onServerErrorDialogNegative)) {
			return onServerErrorDialogNegativeDefault;
		} else {
			return this.onServerErrorDialogNegative;
		}
	}

	public String currentOnServerErrorDialogNeutral() {
		if (TextUtils.isEmpty(this.onServerErrorDialogNeutral)) {
			return onServerErrorDialogNeutralDefault;
		} else {
			return this.onServerErrorDialogNeutral;
		}
	}

	public String currentOnServerErrorDialogPostive() {
		if (TextUtils.isEmpty(this.onServerErrorDialogPositive)) {
			return onServerErrorDialogPositiveDefault;
		} else {
			return this.onServerErrorDialogPositive;
		}
	}

	public String currentOnServerErrorDialogTitle() {
		if (TextUtils.isEmpty(this.onServerErrorDialogTitle)) {
			return onServerErrorDialogTitleDefault;
		} else {
			return this.onServerErrorDialogTitle;
		}
	}

	/**
	 * The per-call dialog message wins. If it is empty, the server text is used only when it is
	 * non-empty and either useServerErrorMessage is on or the default is empty. Example: flag off,
	 * default "Try again", server "Invalid user" gives "Try again", so showServerError's
	 * invalid-user check never sees the server text.
	 */
	public String currentOnServerErrorMessage(String serverError) {
		if (TextUtils.isEmpty(this.onServerErrorDialogMessage)) {
			if ((!this.useServerErrorMessage && !TextUtils
					.isEmpty(onServerErrorDialogMessageDefault)) || TextUtils.isEmpty(serverError)) {
				return onServerErrorDialogMessageDefault;
			} else {
				return serverError;
			}
		} else {
			return this.onServerErrorDialogMessage;
		}
	}

	public DependentApiHelper dependentApi() {
		return new DependentApiHelper(this);
	}

	public AltazoApiHelper displayErrorUi(boolean flag) {
		displayErrorUi = flag;
		return this;
	}

	public AltazoApiHelper displayUi(boolean flag) {
		displayUi = flag;
		return this;
	}

	public AltazoApiHelper echoRequest(boolean flag) {
		echoRequest = flag;
		return this;
	}

	public EmployeeApiHelper employeeApi() {
		return new EmployeeApiHelper(this);
	}

	public AltazoApiHelper errorHandler(IApiErrorHandler errorHandler) {
		apiErrorHandler = errorHandler;
		return this;
	}

	public EventApiHelper eventApi() {
		return new EventApiHelper(this);
	}

	public FacebookApiHelper facebookApi() {
		return new FacebookApiHelper(this);
	}

	public FavoriteApiHelper favoriteApi() {
		return new FavoriteApiHelper(this);
	}

	public FlagApiHelper flagApi() {
		return new FlagApiHelper(this);
	}

	/**
	 * Unchecked casts; callers test isApiActivity, isApiFragment, isBaseActivity or isBaseFragment
	 * first, or a ClassCastException follows.
	 */
	protected IApiActivity getApiActivity() {
		return (IApiActivity) currentActivity;
	}

	protected IApiFragment getApiFragment() {
		return (IApiFragment) currentFragment;
	}

	protected IBaseActivity getBaseActivity() {
		return (IBaseActivity) currentActivity;
	}

	protected IBaseFragment getBaseFragment() {
		return (IBaseFragment) currentFragment;
	}

	/**
	 * An explicit location set through location(...) overrides the last location held by
	 * LocationService.
	 */
	public Location getLocation() {
		return (this.location == null ? LocationService.getLastLocation() : this.location);
	}

	public String getTag() {
		return tag;
	}

	public GlobalConfigApiHelper globalConfigApi() {
		return new GlobalConfigApiHelper(this);
	}

	public GriplyApiHelper griplyApi() {
		return new GriplyApiHelper(this);
	}

	/**
	 * The handler receives Valid when the response is non-null and Invalid otherwise, whatever the
	 * real status. Returning true only exits this method, so wrapCallback still releases the tag
	 * and calls the finish listener. If it returns false, each status updates the loading state
	 * (true only for Valid), and the failure branches may then show a dialog when displayErrorUi
	 * is set.
	 */
	public <T> void handleErrorsExceptionsAndUI(AltazoApiCall.Status status, T response,
			AltazoException exception, Object... objects) {
		if (apiErrorHandler != null) {
			if (apiErrorHandler.onError((response != null 
					? AltazoApiCall.Status.Valid 
					: AltazoApiCall.Status.Invalid), response, exception, objects)) {
				return; // stop processing here because the Api error is
						// handled by the attached handler
			}
		}

		// For each non-Valid status, setLoaded(false) is passed whether or not displayUi is set;
		// only Valid adds the post message.
		switch (status) {
			case Valid:
			{
				if (displayUi) {
					if (isApiActivity()) {
						getApiActivity().setLoaded(true, postNetworkProgressMessage);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(true, postNetworkProgressMessage);
					}
				} else {
					if (isApiActivity()) {
						getApiActivity().setLoaded(true);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(true);
					}
				}
				break;
			}
			case Invalid:
			{
				if (displayUi) {
					if (isApiActivity()) {
						getApiActivity().setLoaded(false);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(false);
					}
				} else {
					if (isApiActivity()) {
						getApiActivity().setLoaded(false);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(false);
					}
				}

				// A server message can only be shown for an Invalid result when the response is a
				// AltazoResponse.
				if (displayErrorUi && response instanceof AltazoResponse) {
					showServerError(currentOnServerErrorMessage(((AltazoResponse) response).getMessage()));
				}
				break;
			}
			case Null:
			{
				if (displayUi) {
					if (isApiActivity()) {
						getApiActivity().setLoaded(false);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(false);
					}
				} else {
					if (isApiActivity()) {
						getApiActivity().setLoaded(false);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(false);
					}
				}
				if (displayErrorUi) {
					// A string resource looked up by name enters as the "server" text, so it shows
					// only under the same rules as a real server message.
					showServerError(currentOnServerErrorMessage(AppHelp
							.stringByName("error_null_server_msg")));
				}
				break;
			}
			case Exception:
			{
				if (displayUi) {
					if (isApiActivity()) {
						getApiActivity().setLoaded(false);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(false);
					}
				} else {
					if (isApiActivity()) {
						getApiActivity().setLoaded(false);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(false);
					}
				}
				// The exception is logged even when displayErrorUi is off; the dialog needs both
				// the flag and a non-null exception.
				if (exception != null) {
					if (response instanceof AltazoResponse) {
						LogCat.e(TAG, ((AltazoResponse) response).getMessage(), exception);
					} else {
						LogCat.e(TAG, "Exception thrown!", exception);
					}
				}
				if (displayErrorUi && exception != null) {
					showServerError(currentOnServerErrorMessage(exception.getMessage()));
				}
				break;
			}
			default:
			{
				if (displayUi) {
					if (isApiActivity()) {
						getApiActivity().setLoaded(false);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(false);
					}
				} else {
					if (isApiActivity()) {
						getApiActivity().setLoaded(false);
					} else if (isApiFragment()) {
						getApiFragment().setLoaded(false);
					}
				}

				if (displayErrorUi) {
					showServerError(currentOnServerErrorMessage(AppHelp
							.stringByName("error_unknown_server_msg")));
				}
			}
		}
	}
	
	/**
	 * Takes no status, so every result the handler does not intercept marks the screen loaded
	 * (true), with the post message when displayUi is set.
	 */
	public <T> void handleErrorsExceptionsAndUIV2(T response,
			AltazoException exception, Object... objects) {
		if (apiErrorHandler != null) {
			if (apiErrorHandler.onError((response != null 
					? AltazoApiCall.Status.Valid 
					: AltazoApiCall.Status.Invalid), response, exception, objects)) {
				return; // stop processing here because the Api error is handled by the attached handler
			}
		}
		
		if (displayUi) {
			if (isApiActivity()) {
				getApiActivity().setLoaded(true, postNetworkProgressMessage);
			} else if (isApiFragment()) {
				getApiFragment().setLoaded(true, postNetworkProgressMessage);
			}
		} else {
			if (isApiActivity()) {
				getApiActivity().setLoaded(true);
			} else if (isApiFragment()) {
				getApiFragment().setLoaded(true);
			}
		}
	}

	public InviteApiHelper inviteApi() {
		return new InviteApiHelper(this);
	}

	protected boolean isApiActivity() {
		if (currentActivity != null && currentActivity instanceof IApiActivity) {
			return true;
		} else {
			return false;
		}
	}

	protected boolean isApiFragment() {
		if (currentFragment != null && currentFragment instanceof IApiFragment) {
			return true;
		} else {
			return false;
		}
	}

	protected boolean isBaseActivity() {
		if (currentActivity != null && currentActivity instanceof IBaseActivity) {
			return true;
		} else {
			return false;
		}
	}

	protected boolean isBaseFragment() {
		if (currentFragment != null && currentFragment instanceof IBaseFragment) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Uses the activity, else the fragment's context, else the service. Only an Activity is
	 * tested: on API 17+ it fails when destroyed or finishing, on older versions only when
	 * finishing. No context at all, a service, or a detached fragment whose context is null all
	 * count as valid.
	 */
	protected boolean isContextValid() {
		Context context = currentActivity;
		if (context == null) {
			if (currentFragment != null) {
				context = currentFragment.getContext();
			} else if (currentService != null) {
				context = currentService;
			}
		}

		if (context != null) {
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (activity.isDestroyed() || activity.isFinishing()) {
						return false;
					}
				} else {
					if (activity.isFinishing()) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Check-and-claim in one locked step: returns true if the tag is already in flight, otherwise
	 * adds it and returns false. Without a tag, or if the lock block throws, it returns false and
	 * claims nothing.
	 */
	protected boolean isRunning() {
		boolean running = false;
		if (!TextUtils.isEmpty(tag)) {
			mCallMapLock.lock();
			try {
				if (mCallMap.contains(tag)) {
					return true;
				} else {
					mCallMap.add(tag);
				}
			} catch (Exception e) {
				LogCat.e(TAG, "Failed to set tag for api call. Tag = " + tag, e);
			} finally {
				mCallMapLock.unlock();
			}
		}
		return running;
	}

	public LeaderboardApiHelper leaderboardApi() {
		return new LeaderboardApiHelper(this);
	}

	public LikeApiHelper likeApi() {
		return new LikeApiHelper(this);
	}

	public AltazoApiHelper location(Location location) {
		this.location = location;
		return this;
	}

	public LocationApiHelper locationApi() {
		return new LocationApiHelper(this);
	}

	public MediaApiHelper mediaApi() {
		return new MediaApiHelper(this);
	}

	public MissionInviteApiHelper missionInviteApi() {
		return new MissionInviteApiHelper(this);
	}

	public AltazoApiHelper noTextOnLoad(boolean flag) {
		this.loadingIndicatorOnly = flag;
		return this;
	}

	public NoteApiHelper noteApi() {
		return new NoteApiHelper(this);
	}

	public NotificationApiHelper notificationApi() {
		return new NotificationApiHelper(this);
	}

	public ObjectStoreApiHelper objectStoreApi() {
		return new ObjectStoreApiHelper(this);
	}

	public OfferApiHelper offerApi() {
		return new OfferApiHelper(this);
	}

	public AltazoApiHelper onServerErrorDialogListener(
			ConfirmationDialogFragment.OnConfirmationListener listener) {
		onServerErrorDialogListener = listener;
		return this;
	}

	public AltazoApiHelper onServerErrorDialogMessage(String message) {
		onServerErrorDialogMessage = message;
		return this;
	}

	public AltazoApiHelper onServerErrorDialogNegative(String negative) {
		onServerErrorDialogNegative = negative;
		return this;
	}

	public AltazoApiHelper onServerErrorDialogNeutral(String neutral) {
		onServerErrorDialogNeutral = neutral;
		return this;
	}

	public AltazoApiHelper onServerErrorDialogPositive(String positive) {
		onServerErrorDialogPositive = positive;
		return this;
	}

	public AltazoApiHelper onServerErrorDialogTitle(String title) {
		onServerErrorDialogTitle = title;
		return this;
	}

	public PathingApiHelper pathingApi() {
		return new PathingApiHelper(this);
	}

	public AltazoApiHelper postProgressMessage(String message) {
		postNetworkProgressMessage = message;
		return this;
	}

	/**
	 * Unlike progressMessage(int), this form does not consult a service and does not catch
	 * resource lookup failures, which reach the caller.
	 */
	public AltazoApiHelper postProgressMessage(int message) {
		if (currentActivity != null) {
			postNetworkProgressMessage = currentActivity.getString(message);
		} else if (currentFragment != null) {
			postNetworkProgressMessage = currentFragment.getString(message);
		}
		return this;
	}

	/**
	 * Runs through add, so extras with null values are skipped and an extra with a key already in
	 * params replaces its value.
	 */
	protected void processAdditionalParams() {
		if (additionalParams != null) {
			for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
				add(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Order matters: cache control is applied, then the finish wrapper and the loading hook are
	 * attached, and only then is the call executed. If the screen is already gone the call never
	 * runs and the tag is released here, since no finish callback would release it.
	 */
	protected <V, T extends V> void processApiCall(final AltazoApiCall<T> apiCall,
			IOnFinished<V> finishedListener) {
		if (this.cacheBuilder != null) {
			apiCall.cacheControl(this.cacheBuilder);
		}

		AltazoApiCall<T> countedRunner = wrapCallback(apiCall, finishedListener);

		checkDisplayUi(countedRunner);

		// Do not execute if the context was closed or destroyed
		if (isContextValid()) {
			apiCall.execute();
		} else {
			setNotRunning(tag);
		}
	}

	/**
	 * Example: echoRequest on and accountId 42 add echo=true and accountId=42; accountId -1 or
	 * null adds neither account entry. Extras are merged last and can replace these keys.
	 */
	protected void processCommonParams() {
		if (echoRequest) {
			add("echo", true);
		}

		if (accountId != null && accountId >= 0) {
			add("accountId", accountId);
		}

		processAdditionalParams();
	}

	/**
	 * Pairs keys.get(i) with additionalParams.get(i) through add, so null values are skipped; the
	 * list needs at least keys.size() entries.
	 */
	protected void processParams(final Map<String, Object> values, final List<String> keys,
			List<Object> additionalParams) {
		for (int i = 0; i < keys.size(); i++) {
			add(keys.get(i), additionalParams.get(i));
		}
	}

	public AltazoApiHelper progressMessage(String message) {
		networkProgressMessage = message;
		return this;
	}

	/**
	 * Resolves the resource through the first non-null context among activity, fragment and
	 * service. A lookup failure is swallowed and leaves the previous message in place.
	 */
	public AltazoApiHelper progressMessage(int message) {
		if (currentActivity != null) {
			try {
				networkProgressMessage = currentActivity.getString(message);
			} catch (Exception e) {
			}
		} else if (currentFragment != null) {
			try {
				networkProgressMessage = currentFragment.getString(message);
			} catch (Exception e) {
			}
		} else if (currentService != null) {
			try {
				networkProgressMessage = currentService.getString(message);
			} catch (Exception e) {
			}
		}
		return this;
	}

	public PurchaseOrderApiHelper purchaseOrderApi() {
		return new PurchaseOrderApiHelper(this);
	}

	public RankingApiHelper rankingApi() {
		return new RankingApiHelper(this);
	}

	public RetailerApiHelper retailerApi() {
		return new RetailerApiHelper(this);
	}

	public RetailerLocationApiHelper retailerLocationApi() {
		return new RetailerLocationApiHelper(this);
	}

	public RouteApiHelper routeApi() {
		return new RouteApiHelper(this);
	}

	public ScoreApiHelper scoreApi() {
		return new ScoreApiHelper(this);
	}

	public SecureAppApiHelper secureAppApi() {
		return new SecureAppApiHelper(this);
	}

	/**
	 * Releases a tag claimed by isRunning(); an absent or empty tag is a no-op.
	 */
	protected void setNotRunning(String api) {
		if (!TextUtils.isEmpty(api)) {
			mCallMapLock.lock();
			try {
				if (mCallMap.contains(api)) {
					mCallMap.remove(api);
				}
			} catch (Exception e) {
				LogCat.e(TAG, "Failed to remove running status for api call. Tag = " + api, e);
			} finally {
				mCallMapLock.unlock();
			}
		}
	}

	public ShipmentApiHelper shipmentApi() {
		return new ShipmentApiHelper(this);
	}

	/**
	 * Needs an activity with a base context, or an added fragment with a context; otherwise
	 * nothing is shown.
	 */
	public void showException(Exception e) {
		if (currentActivity != null) {
			if (currentActivity.getBaseContext() != null) {
				DialogHelp.showException(e, currentActivity.getSupportFragmentManager());
			}
		} else if (currentFragment != null) {
			if (currentFragment.getContext() != null && currentFragment.isAdded()) {
				DialogHelp.showException(e, currentFragment.getChildFragmentManager());
			}
		}
	}

	public void showServerError(String error) {
		// Handle invalid sessions
		boolean handled = false;
		// Errors containing "Invalid user" go first to the screen's onInvalidAccount. The dialog
		// is shown only if that returns false. A null error skips this check.
		if (error != null && error.contains("Invalid user")) {
			if (isApiActivity()) {
				handled = getApiActivity().onInvalidAccount();
			} else if (isApiFragment()) {
				handled = getApiFragment().onInvalidAccount();
			}
		}

		// Show the error if the invalid account flag is not true
		if (!handled) {
			if (currentActivity != null) {
				DialogHelp.showServerError(currentOnServerErrorDialogTitle(), error,
						currentOnServerErrorDialogPostive(), currentOnServerErrorDialogNeutral(),
						currentOnServerErrorDialogNegative(),
						currentActivity.getSupportFragmentManager(), onServerErrorDialogListener);
			} else if (currentFragment != null) {
				if (currentFragment.isAdded()) {
					DialogHelp.showServerError(currentOnServerErrorDialogTitle(), error,
							currentOnServerErrorDialogPostive(), currentOnServerErrorDialogNeutral(),
							currentOnServerErrorDialogNegative(),
							currentFragment.getChildFragmentManager(), onServerErrorDialogListener);
				}
			}
		}
	}

	public Altazo altazo() {
		return Altazo.getInstance(instance);
	}

	public AltazoApiHelper altazoInstance(int instance) {
		this.instance = instance;
		return this;
	}
	
	public ThirdPartyApiHelper thirdPartyApi() {
		return new ThirdPartyApiHelper(this);
	}
	
	public TicketApiHelper ticketApi() {
		return new TicketApiHelper(this);
	}
	
	public TournamentApiHelper tournamentApi() {
		return new TournamentApiHelper(this);
	}

	public TrackingApiHelper trackingApi() {
		return new TrackingApiHelper(this);
	}

	public TripApiHelper tripApi() {
		return new TripApiHelper(this);
	}

	public AltazoApiHelper useServerErrorMessage(boolean flag) {
		useServerErrorMessage = flag;
		return this;
	}

	public UserPermissionsApiHelper userPermissionsApi() {
		return new UserPermissionsApiHelper(this);
	}

	public UtilApiHelper utilApi() {
		return new UtilApiHelper(this);
	}

	public WalletApiHelper walletApi() {
		return new WalletApiHelper(this);
	}

	/**
	 * When the context is still valid, the UI is updated first, then the tag is released, then the
	 * caller's listener runs, then the context is cleared. Releasing before the listener lets it
	 * restart the same tagged call without isRunning() refusing it. When the screen is gone, the
	 * listener is skipped and only the tag and references are released.
	 */
	protected <V, T extends V> AltazoApiCall<T> wrapCallback(final AltazoApiCall<T> item,
			final IOnFinished<V> finishedListener) {
		return item.onFinished(new IOnFinished<T>() {
			@Override
			public void onFinished(AltazoApiCall.Status status, T response, AltazoException exception,
					Object... objects) {
				if (isContextValid()) {
					handleErrorsExceptionsAndUI(status, response, exception, objects);

					setNotRunning(tag);
					if (finishedListener != null) {
						finishedListener.onFinished(status, response, exception, objects);
					}
					clearContext();

				} else {
					setNotRunning(tag);
					clearContext();
				}
			}
		});
	}
}
