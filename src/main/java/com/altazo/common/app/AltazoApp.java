package com.altazo.common.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.GsonBuilder;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.FileHelp;
import com.altazo.common.interfaces.IAccountHelp;
import com.altazo.common.interfaces.IAppHelp;
import com.altazo.common.interfaces.IFileHelp;
import com.altazo.common.services.AnalyticBatchService;
import com.altazo.playfield.Playfield;
import com.altazo.sdk.ServerInfo;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AnalyticListResponse;
import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoListener;
import com.altazo.sdk.responses.AnalyticSummaryResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.services.LocationService;
import com.altazo.shared.IBackgroundHandler;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

/**
 * This class provides an Android Application context and makes it readily available in a static instance.
 * This allows anywhere in code to get the context (useful in application lifetime - an alternative to singletons)
 */
public abstract class AltazoApp extends Application implements IAppHelp, IFileHelp, IAccountHelp, IAltazoListener, AnalyticBatchService.IAnalyticBatchService {
    //
    //  This class provides a reference to the running context.  Useful in applications where only one instance of
    //  data is ever used.
    //
    protected static AltazoApp instance = null;

    /** TAG set in the constructor - modify in your subclass, if desired, to match your application's needs */
    protected static String TAG;

    private static Handler mHandler;

    /**
     * An instance of AnalyticBatchService that must be bound to the app via bindAnalyticBatchService()
     * If this class is not bound that service, then this should be null.
     */
    protected AnalyticBatchService mAnalyticBatchService = null;

    /**
     * Whether AnalyticBatchService auto-binds on app start. A subclass can set this to false, in which case
     * the service will not be bound and will be null, resulting in analytics never being added to the batch
     * and never being scheduled.
     */
    protected boolean mAutoBindAnalyticBatchService = true;

    /** connection to the service that will act as the analytics batch service  */
    private ServiceConnection mAnalyticsBatchServiceConnection;

    /** a variable to hold the api versions per server   */
    private SparseArray<Float> mApiVersions = new SparseArray<>();

    /** A variable holding the app versions for each server  */
    private SparseArray<String> mAppVersion = new SparseArray<>();

    /** A variable holding a custom useragent for each server (subclasses can override Altazo UserAgent)  */
    private SparseArray<String> mCustomUserAgents = new SparseArray<>();

    /** A variable to specify an initial base name server to connect to for a particular server */
    private SparseArray<String> mInitialServerNames = new SparseArray<>();

    /** a variable holding if the log variable is enabled or not for the server   */
    private SparseBooleanArray mLogEnabled = new SparseBooleanArray();

    /** a variable containing a collection of servers based on their host name and api url  */
    private SparseArray<ArrayList<ServerInfo>> mServers = new SparseArray<>();

    /** a variable to store if we should set the setreturnjsonstrings to true or not - defaults to false  */
    private SparseBooleanArray mSetReturnJsonStrings = new SparseBooleanArray();

    /**
     * Shared background handler, delivered once the background thread has started.
     */
    private static Handler mBackgroundHandler = null;

    /**
     * Constructor
     */
    public AltazoApp() {
        TAG = "AltazoApp";
    }

    /**
     * Gets the instance of the Android Application (AltazoApp)
     *
     * @return The instance of AltazoApp
     */
    public static AltazoApp getInstance() {
        return instance;
    }

    /**
     * Adds a server to the server list
     * @param serverName the server name
     * @param hostName the base URL
     * @param apiUrl the API URL
     * @param websocketUrl the websocket url
     */
    public void addServer(String serverName, String hostName, String apiUrl, String websocketUrl) {
        addServer(0, serverName, hostName, apiUrl, websocketUrl);
    }

    /**
     * Adds a server to the server list
     * @param slot the slot to add the server into
     * @param serverName the server name
     * @param hostName the base URL
     * @param apiUrl the API URL
     * @param websocketUrl the websocket url
     */
    public void addServer(int slot, String serverName, String hostName, String apiUrl, String websocketUrl) {
        // The list for a slot is created lazily on the first add, so getServerList returns null
        // for a slot that never had a server added.
        if (mServers.get(slot) == null)
            mServers.put(slot, new ArrayList<ServerInfo>());

        // The first server added to a slot becomes its initial server unless a name was already
        // set; later adds never change it.
        if (TextUtils.isEmpty(getInitialServerName(slot)))
            setInitialServerName(slot, serverName);

        // Duplicates are not checked, so adding the same server name twice leaves two entries in
        // the slot's list.
        mServers.get(slot).add(new ServerInfo(serverName, hostName, apiUrl, websocketUrl));
    }

    /**
     * Used to access the shared UI handler.  Use this anywhere possible to limit the number of threads created system wide.
     * @return A valid UI thread handler
     */
    @Override
    public Handler getHandler() {
        // Created lazily on first use and shared by all callers; it always posts to the main
        // thread.
        if (mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());
        return mHandler;
    }

    /**
     * Used to access the shared BACKGROUND handler.  Use this anywhere possible to limit the number of threads created system wide.
     * @param listener The listener to receive the callback
     * @return A valid background thread handler
     */
    @Override
    public Handler getBackgroundHandler(final IBackgroundHandler listener) {
        // Until the background thread delivers its handler this returns null; callers must use the
        // listener callback rather than the return value on the first call.
        if (mBackgroundHandler == null) {
            //Start the thread
            Playfield.backgroundHandler(new Playfield.BackgroundNotice() {
                @Override
                public void onBackgroundHandlerDelivery(Handler handler) {
                    // Every caller arriving before delivery starts another request, and each
                    // delivery overwrites the shared handler, so the last one delivered wins.
                    mBackgroundHandler = handler;
                    if (listener != null)
                        listener.onBackgroundHandlerDelivery(mBackgroundHandler);
                }
            });
        }
        return mBackgroundHandler;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Helper method to bind AnalyticBatchService
     */
    public void bindAnalyticBatchService() {
        mAnalyticsBatchServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is assumed to be the service's LocalBinder, so this connection only
                // works for the in-process AnalyticBatchService.
                mAnalyticBatchService = ((AnalyticBatchService.LocalBinder) service).getService();
                // The account id is pushed again here because it may have changed between
                // bindService and the connection arriving.
                mAnalyticBatchService.updateAccountId(getAccountId());
                mAnalyticBatchService.registerListener(TAG, AltazoApp.this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The guard avoids unregistering twice when the service disconnects after it was
                // already cleared.
                if (mAnalyticBatchService != null) {
                    mAnalyticBatchService.unregisterListener(TAG);
                    mAnalyticBatchService = null;
                }
            }
        };
        Intent i = new Intent(this, AnalyticBatchService.class);
        i.putExtra("AccountId", getAccountId());
        // Send intervals are in milliseconds: 1000 is one second for quick sends, 10000 is ten
        // seconds for long sends.
        i.putExtra("SendIntervalQuick", 1000L);
        i.putExtra("SendIntervalLong", 10000L);

        // BIND_AUTO_CREATE starts the service if it is not already running; mAnalyticBatchService
        // stays null until onServiceConnected fires.
        bindService(i, mAnalyticsBatchServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Clear the server list for a specific slot
     * @param slot A valid slot to clear.
     */
    public void clearServerInfo(int slot) {
        // Clearing keeps the empty list in the slot, so initializeAltazo still initializes that
        // slot with an empty server list, and the initial server name is left unchanged.
        if (mServers.get(slot) != null)
            mServers.get(slot).clear();
    }

    /**
     * Clear default 0 server list
     */
    public void clearServerInfo() {
        clearServerInfo(0);
    }

    /** {@inheritDoc} */
    @Override
    public Long getAccountId() {
        return AccountHelp.accountId();
    }

    @Override
    public abstract String getExternalTempMediaPath();

    /** {@inheritDoc} */
    @Override
    public abstract String getInternalTempMediaPath();

    /** {@inheritDoc} */
    @Override
    public ArrayList<AnalyticShortResponse> onIncludeAnalyticsInBatch(long accountId) {
        //Do nothing, return null
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void onAnalyticsUploadStarted(AnalyticListResponse responses) {
        //Do nothing
    }

    /** {@inheritDoc} */
    @Override
    public void onAnalyticsUploadFinished(AltazoApiCall.Status apiStatus, AnalyticSummaryResponse responses, AltazoException ex) {
        //Do nothing
    }

    @Override
    public void onPerformSignOut(FragmentActivity activity, Fragment fragment) {
        // Clearing the account id on sign-out stops later analytics from being attributed to the
        // signed-out user.
        if (mAnalyticBatchService != null)
            mAnalyticBatchService.updateAccountId(null);
    }

    @Override
    public void onProfileUpdated(ProfileResponse oldProfile, ProfileResponse newProfile) {
        if (mAnalyticBatchService != null) {
            // Refreshed on every profile update so the batch service follows account changes.
            mAnalyticBatchService.updateAccountId(getAccountId());
        }
    }

    public float getApiVersion() {
        return getApiVersion(0);
    }

    /**
     * Set the api version to use for the default slot
     * @param version the api version to use
     */
    public void setApiVersion(float version) {
        setApiVersion(0, version);
    }

    /**
     * Get the api version to use for the specified slot
     * @param slot the slot to get the api version from
     */
    public float getApiVersion(int slot) {
        // Slots with no version set fall back to 3.15.
        return mApiVersions.get(slot, 3.15F);
    }

    /**
     * Get the application version using the default slot
     *
     * @return The current application version as set by calling setAppVersion()
     */
    public String getAppVersion() {
        // Reads slot 0 directly with the same "1.0" default as getAppVersion(int).
        return mAppVersion.get(0, "1.0");
    }

    /**
     * Sets the application version using the default slot
     *
     * @param appVersion The current application version to use for this application
     */
    public void setAppVersion(String appVersion) {
        setAppVersion(0, appVersion);
    }

    /**
     * Get the application version
     *
     * @return The current application version as set by calling setAppVersion()
     */
    public String getAppVersion(int slot) {
        return mAppVersion.get(slot, "1.0");
    }

    /**
     * Get the custom appended user agent to send with requests for default slot 0
     * @return returns the custom user agent string
     */
    public String getCustomUserAgent() {
        return getCustomUserAgent(0);
    }

    /**
     * Set the custom append user agent to send with ALL requests for default slot 0
     * @param customUserAgent custom user agent to append - example "MyCustomApp"
     */
    public void setCustomUserAgent(String customUserAgent) {
        setCustomUserAgent(0, customUserAgent);
    }

    /**
     * Get the custom appended user agent to send with requests for specified slot
     * @param slot the slot to get the custom user agent for.
     * @return returns the custom user agent string
     */
    public String getCustomUserAgent(int slot) {
        // Without a custom value the default is "AltazoSDK".
        return mCustomUserAgents.get(slot, "AltazoSDK");
    }

    /**
     * Gets the server name to connect to
     *
     * @return A valid server name to connect to
     */
    public String getInitialServerName() {
        return getInitialServerName(0);
    }

    /**
     * Sets the server name to connect to (examples: production, staging, etc.)
     *
     * @param initialServerName This is the initial server name to connect to
     */
    public void setInitialServerName(String initialServerName) {
        setInitialServerName(0, initialServerName);
    }

    /**
     * Gets the server name to connect to
     *
     * @return A valid server name to connect to
     */
    public String getInitialServerName(int slot) {
        // Returns null when nothing was set and no server has been added for the slot.
        return mInitialServerNames.get(slot);
    }

    /**
     * Get the server list for the default slot
     * @return  A list of servers to connect to
     */
    public ArrayList<ServerInfo> getServerList() {
        return getServerList(0);
    }

    /**
     * Get the server list for the specified slot.
     * @return A list of servers to connect to
     */
    public ArrayList<ServerInfo> getServerList(int slot) {
        return mServers.get(slot);
    }

    /**
     * Initialize Altazo. Performs the Altazo initialization process for every slot in the mServers parameter.
     */
    public void initializeAltazo() {
        // Only slots that have had a server added are initialized; settings for any other slot are
        // ignored.
        for (int i = 0; i < mServers.size(); i++) {

            // get the slot for the server
            int slot = mServers.keyAt(i);

            // get the info based on the slot
            ArrayList<ServerInfo> serverList = mServers.get(slot);

            // create the bundle for the server
            Bundle bundle = new Bundle();
            // Keys in this bundle are the names read by Altazo.initialize, so renaming them
            // changes what the SDK receives.
            bundle.putParcelableArrayList("Server_List", serverList);
            bundle.putString("Current_Server_Name", getInitialServerName(slot));
            bundle.putFloat("Api_Version", getApiVersion(slot));
            bundle.putBoolean("Log_Enabled", isLogEnabled(slot));
            bundle.putString("App_Version", getAppVersion(slot));
            bundle.putString("Custom_User_Agent", getCustomUserAgent(slot));
            bundle.putString("Device_Id", getDeviceId_2());
            // Timeouts are in milliseconds: ten seconds to connect, thirty to read or write.
            bundle.putLong("Connect_Timeout", 10000L);
            bundle.putLong("Read_Timeout", 30000L);
            bundle.putLong("Write_Timeout", 30000L);

            //Subclass may append (re: push notification key)
            altazoInitializationBundle(bundle);

            //Initialize Altazo's bridge interface
            Altazo.getInstance(slot).setAltazoListener(this);
            // The listener is set before initialize so callbacks raised during initialization
            // reach this app.
            Altazo.getInstance(slot).initialize(getApplicationContext(), bundle);
            // Applied after initialize, so the JSON string setting takes effect only once the
            // instance is set up.
            Altazo.getInstance(slot).setReturnJsonStrings(returnJsonStrings(slot));
            // Sent after setup so this analytic goes through the configured instance; if the batch
            // service is not yet bound, onInternalAnalyticGenerated returns false for it.
            Altazo.getInstance(slot).quickAnalytic("SDK_Initialized", null, null, LocationService.getLastLocation());
        }
    }

    /**
     * Gets the Android ID of the device
     * @return the device's Android ID
     */
    public String getDeviceId_2() {
        // ANDROID_ID can differ across app signing keys and device resets, so it is not a fixed
        // hardware id.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Checks whether the application is built as debuggable
     * @return true if the debuggable flag is set
     */
    public boolean isDebuggable() {
        Context context = getApplicationContext();
        // A null context is treated as not debuggable.
        return (context != null && ((context.getApplicationInfo().flags &
                ApplicationInfo.FLAG_DEBUGGABLE) != 0));
    }

    /**
     * Checks to see if logging is enabled
     * @return true if logging is enabled, false otherwise
     */
    public boolean isLogEnabled() {
        return isLogEnabled(0);
    }

    /**
     * Enables/disables sdk logging.  Default disabled.
     * @param enable whether to enable logging or not (true = enable, false = disable)
     */
    public void setLogEnabled(boolean enable) {
        setLogEnabled(0, enable);
    }

    /**
     * Checks to see if logging is enabled
     * @param slot the slot to check if it has the logging variable set to true or false
     * @return true if logging is enabled, false otherwise
     */
    public boolean isLogEnabled(int slot) {
        // Logging defaults to off for any slot never set.
        return mLogEnabled.get(slot, false);
    }

    /**
     * Hook for subclasses to add entries; the return value is ignored by initializeAltazo, so
     * changes must be made to the passed bundle.
     */
    public Bundle altazoInitializationBundle(Bundle bundle) {
        return bundle;
    }

    @Override
    public void onCreate() {

        // set the interface so the subclass can set its constants
        AppHelp.setInterface(this);
        FileHelp.setInterface(this);
        AccountHelp.setInterface(this);
        super.onCreate();

        //Store app instance in global variable
        instance = this;

        // initialize altazo
        initializeAltazo();

        //Auto bind for AnalyticBatchService
        if (mAutoBindAnalyticBatchService) {
            // Binding happens only when the service is declared in the manifest; otherwise
            // analytics are never batched.
            if (AppHelp.isServiceAvailable(getApplicationContext(), AnalyticBatchService.class)) {
                LogCat.d(TAG, "AnalyticBatchService declaration found in manifest, auto-binding service for use.");
                bindAnalyticBatchService();
            }
        }
    }

    @Override
    public GsonBuilder onGsonBuilder(GsonBuilder builder) {
        //Do nothing
        return builder;
    }

    @Override
    public OkHttpClient.Builder onOkHttpClientBuilder(OkHttpClient.Builder builder) {
        //Do nothing
        return builder;
    }

    @Override
    public boolean onInternalAnalyticGenerated(IAltazo altazo, Long accountId, AnalyticShortResponse analytic) {
        // Returning true means the analytic was queued here; false leaves it to the SDK's own
        // handling.
        if (mAnalyticBatchService != null) {
            mAnalyticBatchService.addAnalyticToBatch(accountId, analytic);
            return true;
        }
        return false;
    }

    public boolean returnJsonStrings() {
        return returnJsonStrings(0);
    }

    public boolean returnJsonStrings(int slot) {
        // Defaults to false for slots never set.
        return mSetReturnJsonStrings.get(slot, false);
    }

    /**
     * Sets the analytics batch service - useful for testing and other purposes.
     *
     * @param analyticBatchService The analytic batch service.
     */
    public void setAnalyticBatchService(AnalyticBatchService analyticBatchService) {
        // Replacing the service directly does not register the listener or update the account id
        // as binding does.
        mAnalyticBatchService = analyticBatchService;
    }

    /**
     * Set the api version to use for calls.
     * @param slot the slot to set for
     * @param apiVersion the api version to use
     */
    public void setApiVersion(int slot, float apiVersion) {
        mApiVersions.put(slot, apiVersion);
    }

    /**
     * Sets the application version using the specified slot
     *
     * @param appVersion The current application version to use for this application
     */
    public void setAppVersion(int slot, String appVersion) {
        mAppVersion.put(slot, appVersion);
    }

    /**
     * Sets the custom user agent to use
     * @param customUserAgent the custom user agent to use
     */
    public void setCustomUserAgent(int slot, String customUserAgent) {
        mCustomUserAgents.put(slot, customUserAgent);
    }

    /**
     * Sets the initial server name to connect to for the specified slot
     *
     * @param initialServerName This is the initial server name to connect to
     */
    public void setInitialServerName(int slot, String initialServerName) {
        mInitialServerNames.put(slot, initialServerName);
    }

    /**
     * Sets wheter to enable the logging or not for the SDK
     *
     * @param enable true enable, false don't enable
     */
    public void setLogEnabled(int slot, boolean enable) {
        mLogEnabled.put(slot, enable);
    }

    public void setReturnJsonStrings(boolean returnJsonStrings) {
        setReturnJsonStrings(0, returnJsonStrings);
    }

    /**
     * Sets whether the SDK should return JSON strings for the specified slot
     *
     * @param returnJsonStrings true to return JSON strings, false otherwise
     */
    public void setReturnJsonStrings(int slot, boolean returnJsonStrings) {
        mSetReturnJsonStrings.put(slot, returnJsonStrings);
    }

    /**
     * Helper method to unbind the AnalyticBatchService if bound.
     */
    public void unbindAnalyticBatchService() {
        // The connection field is cleared after unbinding, so a second call does nothing.
        if (mAnalyticsBatchServiceConnection != null) {
            if (mAnalyticBatchService != null) {
                mAnalyticBatchService.unregisterListener(TAG);
                mAnalyticBatchService = null;
            }
            unbindService(mAnalyticsBatchServiceConnection);
            mAnalyticsBatchServiceConnection = null;
        }
    }

    /**
     * Get the current toolbar height
     * @return toolbar height in pixels
     */
    @Override
    public int getToolbarHeight() {
        // Uses the application context, so the height reflects the app theme rather than any
        // single activity theme.
        return AppHelp.getActionBarSize(AltazoApp.this);
    }
}
