/*
 * Base Application that collects per-server SDK settings and server lists, hands them to each
 * Altazo instance when the app is created, and can bind a local AnalyticBatchService that queues
 * SDK analytics. Settings live in sparse arrays keyed by server id. Setters and addServer must run
 * before onCreate reaches initializeAltazo, since that is where the values are read into bundles.
 * The app registers itself with AppHelp, FileHelp and AccountHelp, and as the listener for every
 * Altazo instance and for the batch service, so sign-out and profile changes reach the service's
 * account id.
 */
package com.altazo.common.app;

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
import androidx.multidex.MultiDexApplication;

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
 * Base application that keeps per-server SDK settings in sparse arrays keyed by server id, with id
 * 0 used by every overload that takes no id, and pushes them into each Altazo instance at startup.
 */
@SuppressWarnings({"checkstyle:JavadocVariable", "checkstyle:HiddenField"})
public abstract class AltazoMultiDexApp extends MultiDexApplication implements IAppHelp, IFileHelp, IAccountHelp, IAltazoListener, AnalyticBatchService.IAnalyticBatchService
{
    // Static and assigned in the constructor. It is also the key under which this app registers
    // with and unregisters from the batch service, so both calls must see the same value.
    protected static String TAG;

    // Set in onCreate after the helper interfaces and super.onCreate, so getInstance returns null
    // before that point.
    protected static AltazoMultiDexApp instance = null;

    // Read once in onCreate, so a subclass must change it before super.onCreate runs to stop the
    // automatic binding.
    protected boolean mAutoBindAnalyticBatchService = true;

    // Non-null only while bound or after setAnalyticBatchService. Every use below checks for null,
    // so calls made before the connection arrives do nothing.
    protected AnalyticBatchService mAnalyticBatchService;
    private ServiceConnection mAnalyticsBatchServiceConnection;

    private SparseArray<Float> mApiVersions = new SparseArray<>();

    private SparseArray<String> mAppVersion = new SparseArray<>();

    private SparseArray<String> mCustomUserAgents = new SparseArray<>();

    private SparseArray<String> mInitialServerNames = new SparseArray<>();

    private SparseBooleanArray mLogEnabled = new SparseBooleanArray();

    // The key set of this map decides which server ids initializeAltazo visits. Ids that only have
    // other settings, with no server added, are never initialized.
    private SparseArray<ArrayList<ServerInfo>> mServers = new SparseArray<>();

    private SparseBooleanArray mSetReturnJsonStrings = new SparseBooleanArray();

    // Static and created lazily, so every instance shares one main-looper handler.
    private static Handler mHandler;

    // Filled only from the Playfield callback, never created here.
    private static Handler mBackgroundHandler;

    public AltazoMultiDexApp()
    {
        TAG = "AltazoMultiDexApp";
    }

    public static AltazoMultiDexApp getInstance()
    {
        return AltazoMultiDexApp.instance;
    }

    public void addServer(String serverName, String serverUrl, String apiKey, String apiKeyValue)
    {
        addServer(0, serverName, serverUrl, apiKey, apiKeyValue);
    }

    // Creates the list the first time an id is used. The first server added becomes the initial
    // server unless a non-empty name was already set. For example, adding "Prod" then "Dev" with
    // no prior name leaves "Prod" as initial, while calling setInitialServerName("Dev") beforehand
    // keeps "Dev".
    public void addServer(int serverId, String serverName, String serverUrl, String apiKey, String apiKeyValue)
    {
        if (this.mServers.get(serverId) == null) {
            this.mServers.put(serverId, new ArrayList<ServerInfo>());
        }

        if (TextUtils.isEmpty(getInitialServerName(serverId))) {
            setInitialServerName(serverId, serverName);
        }

        this.mServers.get(serverId).add(new ServerInfo(serverName, serverUrl, apiKey, apiKeyValue));
    }

    @Override
    public android.os.Handler getHandler()
    {
        if (mHandler == null) {
            mHandler = new android.os.Handler(Looper.getMainLooper());
        }

        return mHandler;
    }

    @Override
    public Handler getBackgroundHandler(IBackgroundHandler handler)
    {
        // Playfield is asked for a handler only while none is cached. The return value is whatever
        // the field holds when this method returns, so if the callback runs later, the listener is
        // how the first caller receives the handler.
        if (mBackgroundHandler == null) {
            Playfield.backgroundHandler((handler1) -> {
                mBackgroundHandler = handler1;

                if (handler != null) {
                    handler.onBackgroundHandlerDelivery(handler1);
                }
            });
        }

        return mBackgroundHandler;
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
    }

    public void bindAnalyticBatchService()
    {
        mAnalyticsBatchServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder service)
            {
                // The cast assumes the binder is AnalyticBatchService's LocalBinder, which holds
                // only when the service runs in this process. The current account id is pushed
                // before this app registers as listener.
                mAnalyticBatchService = ((AnalyticBatchService.LocalBinder) service).getService();

                mAnalyticBatchService.updateAccountId(getAccountId());
                mAnalyticBatchService.registerListener(AltazoMultiDexApp.TAG, AltazoMultiDexApp.this);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName)
            {
                if (mAnalyticBatchService != null) {
                    mAnalyticBatchService.unregisterListener(AltazoMultiDexApp.TAG);
                    mAnalyticBatchService = null;
                }
            }
        };

        Intent intent = new Intent(this, AnalyticBatchService.class);
        // Extras give the service its starting account and two send intervals in milliseconds,
        // 1000 and 10000.
        intent.putExtra("AccountId", getAccountId());
        intent.putExtra("SendIntervalQuick", 1000L);
        intent.putExtra("SendIntervalLong", 10000L);

        // BIND_AUTO_CREATE starts the service if it isn't running. The connection callback fills
        // mAnalyticBatchService later, not during this call.
        this.bindService(intent, mAnalyticsBatchServiceConnection, Context.BIND_AUTO_CREATE);
    }

    // Empties the list but keeps it in the map, so initializeAltazo still visits this id and
    // passes an empty server list.
    public void clearServerInfo(int serverId)
    {
        if (this.mServers.get(serverId) != null) {
            this.mServers.get(serverId).clear();
        }
    }

    public void clearServerInfo()
    {
        clearServerInfo(0);
    }

    public abstract String getExternalTempMediaPath();

    public abstract String getInternalTempMediaPath();

    @Override
    public Long getAccountId()
    {
        return AccountHelp.accountId();
    }

    @Override
    public void onPerformSignOut(FragmentActivity activity, Fragment caller)
    {
        if (mAnalyticBatchService != null) {
            // Passes null as the account id so the service no longer holds the signed-out account.
            mAnalyticBatchService.updateAccountId(null);
        }
    }

    @Override
    public void onProfileUpdated(ProfileResponse orig, ProfileResponse updated)
    {
        if (mAnalyticBatchService != null) {
            mAnalyticBatchService.updateAccountId(getAccountId());
        }
    }

    public float getApiVersion()
    {
        return getApiVersion(0);
    }

    public void setApiVersion(float version)
    {
        setApiVersion(0, version);
    }

    public float getApiVersion(int serverId)
    {
        // Unset ids fall back to 3.15. The app version and user agent getters use "1.0" and
        // "AltazoSDK" the same way, and the boolean settings default to false.
        return mApiVersions.get(serverId, 3.15f);
    }

    public String getAppVersion()
    {
        return this.mAppVersion.get(0, "1.0");
    }

    public void setAppVersion(String version)
    {
        setAppVersion(0, version);
    }

    public String getAppVersion(int serverId)
    {
        return this.mAppVersion.get(serverId, "1.0");
    }

    public String getCustomUserAgent()
    {
        return getCustomUserAgent(0);
    }

    public void setCustomUserAgent(String userAgent)
    {
        setCustomUserAgent(0, userAgent);
    }

    public String getCustomUserAgent(int serverId)
    {
        return mCustomUserAgents.get(serverId, "AltazoSDK");
    }

    public String getInitialServerName()
    {
        return getInitialServerName(0);
    }

    public void setInitialServerName(String serverName)
    {
        setInitialServerName(0, serverName);
    }

    public String getInitialServerName(int serverId)
    {
        // No default here: returns null for an id that has neither had a name set nor a server
        // added.
        return mInitialServerNames.get(serverId);
    }

    public ArrayList<ServerInfo> getServerList()
    {
        return getServerList(0);
    }

    public ArrayList<ServerInfo> getServerList(int serverId)
    {
        // Returns the stored list itself, so changes a caller makes reach the next
        // initializeAltazo. Returns null for an id never used with addServer.
        return mServers.get(serverId);
    }

    public void initializeAltazo()
    {
        // Walks by index because SparseArray keys need not be contiguous, and keyAt supplies the
        // server id. For example, servers added for ids 0 and 5 give two passes, with serverId 0
        // and then 5.
        for (int ndx = 0; ndx < this.mServers.size(); ndx++) {
            int serverId = this.mServers.keyAt(ndx);

            ArrayList<ServerInfo> servers = this.mServers.get(serverId);
            String currentServerName = getInitialServerName(serverId);

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("Server_List", servers);
            bundle.putString("Current_Server_Name", currentServerName);
            bundle.putFloat("Api_Version", getApiVersion(serverId));
            bundle.putBoolean("Log_Enabled", isLogEnabled(serverId));
            bundle.putString("App_Version", getAppVersion(serverId));
            bundle.putString("Custom_User_Agent", getCustomUserAgent(serverId));
            bundle.putString("Device_Id", getDeviceId_2());
            // Timeouts are passed in milliseconds: 10 s to connect, 30 s each for read and write.
            bundle.putLong("Connect_Timeout", 10 * 1000L);
            bundle.putLong("Read_Timeout", 30 * 1000L);
            bundle.putLong("Write_Timeout", 30 * 1000L);

            // Subclass hook whose return value is not used here, so an override takes effect only
            // by changing the bundle it is given.
            altazoInitializationBundle(bundle);

            // The listener is attached before initialize runs. JSON mode is applied after
            // initialize, and then an SDK_Initialized analytic is logged with the last known
            // location.
            Altazo.getInstance(serverId).setAltazoListener(this);
            Altazo.getInstance(serverId).initialize(getApplicationContext(), bundle);
            Altazo.getInstance(serverId).setReturnJsonStrings(returnJsonStrings(serverId));
            Altazo.getInstance(serverId).quickAnalytic("SDK_Initialized", null, null, LocationService.getLastLocation());
        }
    }

    public String getDeviceId_2()
    {
        // The secure-settings ANDROID_ID is sent as Device_Id for every server id.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isDebuggable()
    {
        boolean debuggable = false;

        Context context = getApplicationContext();

        if (context != null) {
            debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }

        return debuggable;
    }

    public boolean isLogEnabled()
    {
        return isLogEnabled(0);
    }

    public void setLogEnabled(boolean enabled)
    {
        setLogEnabled(0, enabled);
    }

    public boolean isLogEnabled(int serverId)
    {
        return mLogEnabled.get(serverId, false);
    }

    @Override
    public void onCreate()
    {
        // Helpers get this app as their implementation before initializeAltazo and the service
        // binding, so AccountHelp, which getAccountId reads, is already wired when the batch
        // service starts.
        AppHelp.setInterface(this);
        FileHelp.setInterface(this);
        AccountHelp.setInterface(this);

        super.onCreate();

        instance = this;

        // Settings must be in place by here. Anything set later reaches the SDK only if
        // initializeAltazo is called again.
        initializeAltazo();

        if (mAutoBindAnalyticBatchService) {
            // Binds only when AppHelp finds the service declared in the manifest.
            if (AppHelp.isServiceAvailable(getApplicationContext(), AnalyticBatchService.class)) {
                LogCat.d(TAG, "AnalyticBatchService declaration found in manifest, auto-binding service for use.");

                bindAnalyticBatchService();
            }
        }
    }

    @Override
    public void onAnalyticsUploadFinished(AltazoApiCall.Status status, AnalyticSummaryResponse response, AltazoException error)
    {
    }

    @Override
    public void onAnalyticsUploadStarted(AnalyticListResponse analyticListResponse)
    {

    }

    @Override
    public boolean onInternalAnalyticGenerated(IAltazo Altazo, Long accountId, AnalyticShortResponse analytic)
    {
        boolean processed = false;

        // Returns true only when a batch service is present and the analytic was queued there;
        // otherwise it reports false.
        if (mAnalyticBatchService != null) {
            mAnalyticBatchService.addAnalyticToBatch(accountId, analytic);

            processed = true;
        }

        return processed;
    }

    @Override
    public GsonBuilder onGsonBuilder(GsonBuilder gBuilder)
    {
        return gBuilder;
    }

    @Override
    public ArrayList<AnalyticShortResponse> onIncludeAnalyticsInBatch(long number)
    {
        return null;
    }

    @Override
    public OkHttpClient.Builder onOkHttpClientBuilder(OkHttpClient.Builder okBuilder)
    {
        return okBuilder;
    }

    @Override
    public int getToolbarHeight()
    {
        return AppHelp.getActionBarSize(this);
    }

    public boolean returnJsonStrings()
    {
        return returnJsonStrings(0);
    }

    public boolean returnJsonStrings(int serverId)
    {
        return mSetReturnJsonStrings.get(serverId, false);
    }

    // Supplies the service directly. Unlike the bound path, this does not register the app as
    // listener or push the account id.
    public void setAnalyticBatchService(AnalyticBatchService analyticBatchService)
    {
        this.mAnalyticBatchService = analyticBatchService;
    }

    public void setApiVersion(int serverId, float version)
    {
        mApiVersions.put(serverId, version);
    }

    public void setAppVersion(int serverId, String version)
    {
        this.mAppVersion.put(serverId, version);
    }

    public void setCustomUserAgent(int serverId, String userAgent)
    {
        mCustomUserAgents.put(serverId, userAgent);
    }

    public void setInitialServerName(int serverId, String serverName)
    {
        mInitialServerNames.put(serverId, serverName);
    }

    public void setLogEnabled(int serverId, boolean enabled)
    {
        mLogEnabled.put(serverId, enabled);
    }

    public void setReturnJsonStrings(boolean setReturnJsonStrings)
    {
        setReturnJsonStrings(0, setReturnJsonStrings);
    }

    public void setReturnJsonStrings(int serverId, boolean setReturnJsonStrings)
    {
        mSetReturnJsonStrings.put(serverId, setReturnJsonStrings);
    }

    public Bundle altazoInitializationBundle(Bundle bundle)
    {
        // Default behavior here is to do nothing.
        return bundle;
    }

    // The connection and the service reference are cleared, so a second call after unbinding
    // does nothing.
    public void unbindAnalyticBatchService()
    {
        if (mAnalyticsBatchServiceConnection != null) {
            this.unbindService(mAnalyticsBatchServiceConnection);
            mAnalyticsBatchServiceConnection = null;

            if (mAnalyticBatchService != null) {
                mAnalyticBatchService.unregisterListener(AltazoMultiDexApp.TAG);
                mAnalyticBatchService = null;
            }
        }
    }
}
