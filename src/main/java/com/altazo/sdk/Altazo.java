/*
 * Holds the SDK's settings in one or more instances, each filled from an Android Bundle by
 * initialize. initialize records the application context, device details, timeouts and server
 * entries, and builds a Gson with number and date adapters that tolerate nulls. Instances live in
 * a static list indexed from zero, and getInstance creates entries on demand. Servers are kept by
 * name, and the first name stored becomes current unless the configuration names another. The
 * listener must be set before initialize for its Gson builder hook to run. quickAnalytic offers
 * each analytic to the listener first and otherwise sends a map through the ApiManager, which is
 * built on first use.
 */
package com.altazo.sdk;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.enums.DeviceType;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoListener;
import com.altazo.sdk.loader.IResourceLoader;
import com.altazo.sdk.loader.OkHttpResourceLoader;
import com.altazo.shared.IBackgroundHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Each instance keeps its own configuration, server map, Gson and ApiManager. Only the application
 * context and the return-null flags are static and shared by every instance.
 */
public class Altazo implements IAltazo{

    /**
     * Used when the Bundle has no API_VERSION. It is stored as the string "3.15" and parsed back
     * to a double to set the Gson version.
     */
    public static final float DEFAULT_API_VERSION = 3.15f;
    public static final String DEFAULT_APP_VERSION = "1.0";
    /**
     * Bundle keys that initialize looks up. Any key left out falls back to the default chosen in
     * that method.
     */
    public static final String LOGCAT_TAG = "LOGCAT_TAG";
    public static final String LOG_ENABLED = "Log_Enabled";
    public static final String API_VERSION = "Api_Version";
    public static final String APP_VERSION = "App_Version";
    public static final String SERVER_LIST = "Server_List";
    public static final String CURRENT_SERVER_NAME = "Current_Server_Name";
    public static final String DEVICE_ID = "Device_Id";
    public static final String DEVICE = "Device";
    public static final String DEVICE_MODEL = "Device_Model";
    public static final String DEVICE_TYPE = "Device_Type";
    public static final String DEVICE_OS = "DeviceOS";
    public static final String CONNECT_TIMEOUT = "Connect_Timeout";
    public static final String READ_TIMEOUT = "Read_Timeout";
    public static final String WRITE_TIMEOUT = "Write_Timeout";
    public static final String CALL_TIMEOUT = "Call_Timeout";
    public static final String RETURN_JSON_STRINGS = "Return_Json_Strings";
    public static final String RETURN_FORMATTED_JSON_STRINGS = "Return_Formatted_Json_Strings";
    public static final String TCP_NO_DELAY_ENABLED = "TCP_No_Delay_Enabled";
    public static final String CUSTOM_USER_AGENT = "Custom_User_Agent";

    public static boolean ALTAZO_DEV = false;
    /**
     * Static, so the last successful setAppContext or initialize call on any instance replaces it
     * for all of them.
     */
    private static Context appContext = null;
    private Gson gson;
    private File mCacheDirectory;
    private long mCacheMaxSize;
    private ApiManager mApiManager;
    private IAltazoListener mAltazoListener;

    private String TAG;
    private String apiVersion;
    /**
     * Stays empty until initialize sets it from the DEVICE key or from the Build defaults.
     */
    private String device = "";
    private String deviceId;
    private String appVersion;
    /**
     * Set to true only at the end of a fully successful initialize, and reset to false when that
     * method throws partway through.
     */
    private boolean initialized = false;
    private boolean logEnabled;
    private IResourceLoader resourceLoader;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private long callTimeout;
    private boolean returnFormattedJsonStrings;
    private boolean returnJsonStrings;
    /**
     * Holds HANDHELD before initialize runs. initialize may set it to null when the DEVICE_TYPE
     * key maps to null.
     */
    private String deviceType = DeviceType.HANDHELD.toString();
    private String deviceModel;
    private String deviceOS;
    private String customUserAgent;
    private boolean tcpNoDelayEnabled;
    private String mCurrentServerName;
    /**
     * Maps a server name to its entry. getCurrentServerInfo, getAppKey and getHost all read the
     * entry named by mCurrentServerName.
     */
    private HashMap<String,ServerInfo> mServers = new HashMap<String, ServerInfo>();

    /**
     * Created lazily by either getInstance overload. Index 0 is the default instance.
     */
    private static ArrayList<Altazo> instances;

    private Altazo() {}

    /**
     * Creates the list and its first element on first use, then returns element 0 on every later
     * call.
     */
    public static Altazo getInstance() {
        if (instances == null) {
            instances = new ArrayList<Altazo>();
        }

        if (instances.size() == 0) {
            instances.add(new Altazo());
        }
        return instances.get(0);
    }

    public static Context getAppContext() { return appContext; }

    /**
     * Grows the list until index i exists and then returns that element. For example, with an
     * empty list, i = 2 adds three instances and returns the third. A negative i skips the loop,
     * and ArrayList.get then throws IndexOutOfBoundsException.
     */
    public static Altazo getInstance(int i) {
        if (instances == null) {
            instances = new ArrayList<Altazo>();
        }

        while (i >= instances.size()) {
            instances.add(new Altazo());
        }
        return instances.get(i);
    }

    /**
     * Static flags shared by all instances. They default to false and are only read and written
     * through the static accessors below.
     */
    private static boolean returnNullEnums;
    private static boolean returnNullPrimitives;
    private static boolean returnNullLists;
    private static boolean returnNullMaps;
    private static boolean returnNullCustomObjs;

    public static boolean returnNullCustomObjs() {
        return returnNullCustomObjs;
    }

    public static boolean returnNullEnums() {
        return returnNullEnums;
    }

    public static boolean returnNullLists() {
        return returnNullLists;
    }

    public static boolean returnNullMaps() {
        return returnNullMaps;
    }

    public static boolean returnNullPrimitives() {
        return returnNullPrimitives;
    }

    public static void setReturnNullCustomObjs(boolean returnNullCustomObjs) {
        Altazo.returnNullCustomObjs = returnNullCustomObjs;
    }

    public static void setReturnNullEnums(boolean returnNullEnums) {
        Altazo.returnNullEnums = returnNullEnums;
    }

    public static void setReturnNullLists(boolean returnNullLists) {
        Altazo.returnNullLists = returnNullLists;
    }

    public static void setReturnNullMaps(boolean returnNullMaps) {
        Altazo.returnNullMaps = returnNullMaps;
    }

    public static void setReturnNullPrimitives(boolean returnNullPrimitives) {
        Altazo.returnNullPrimitives = returnNullPrimitives;
    }

    /**
     * Static and instance-independent, so the handler goes straight to Playfield for the whole
     * process.
     */
    public static void backgroundHandler(IBackgroundHandler mBackgroundHandler) {
        Playfield.backgroundHandler(mBackgroundHandler);
    }

    /**
     * Builds the ApiManager around this instance on the first call and returns the same object on
     * later calls.
     */
    public ApiManager api() {
        if (mApiManager == null) {
            mApiManager = new ApiManager(this);
        }
        return mApiManager;
    }

    @Override
    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * Requires a current server whose name is in the map. Otherwise getCurrentServerInfo returns
     * null and this call throws NullPointerException.
     */
    @Override
    public String getAppKey() {
        return getCurrentServerInfo().getPublicKey();
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public File getCacheDirectory() {
        return mCacheDirectory;
    }

    public void setCacheDirectory(File mCacheDirectory) {
        this.mCacheDirectory = mCacheDirectory;
    }

    @Override
    public long getCacheMaxSize() {
        return mCacheMaxSize;
    }

    public void setCacheMaxSize(long mCacheMaxSize) {
        this.mCacheMaxSize = mCacheMaxSize;
    }

    @Override
    public long getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * Returns null when no current name is set or the name was never stored with setServer.
     */
    @Override
    public ServerInfo getCurrentServerInfo() {
        return mServers.get(mCurrentServerName);
    }

    @Override
    public String getCustomUserAgent() {
        return customUserAgent;
    }

    @Override
    public String getDevice() {
        return device;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getDeviceModel() {
        return deviceModel;
    }

    @Override
    public String getDeviceOS() {
        return deviceOS;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public Gson getGson() {
        return gson;
    }

    /**
     * Has the same precondition as getAppKey: a current server entry must exist.
     */
    @Override
    public String getHost() {
        return getCurrentServerInfo().getHost();
    }

    @Override
    public String getLogTag(){
        return TAG;
    }

    public void setLogTag(String logTag){ TAG = logTag; }

    @Override
    public IResourceLoader getResourceLoader(){
        return resourceLoader;
    }

    @Override
    public ServerInfo getServerInfo(String name) {
        return mServers.get(name);
    }

    @Override
    public long getReadTimeout(){return readTimeout;}

    public void setReadTimeout(long readTimeout){ this.readTimeout = readTimeout; }

    @Override
    public long getWriteTimeout(){return writeTimeout;}

    public void setWriteTimeout(long writeTimeout){ this.writeTimeout = writeTimeout; }

    @Override
    public long getCallTimeout(){return callTimeout;}

    public void setCallTimeout(long callTimeout){ this.callTimeout = callTimeout; }

    @Override
    public boolean isInitialized(){
        return initialized;
    }

    @Override
    public boolean isLogEnabled(){
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled){ this.logEnabled = logEnabled; }

    @Override
    public boolean isTcpNoDelayEnabled() {
        return tcpNoDelayEnabled;
    }

    /**
     * A second call with the same name replaces the stored entry. Only the first name stored while
     * no current name exists becomes current, and later calls leave the current server unchanged.
     */
    @Override
    public void setServer(String name, ServerInfo info) {
        mServers.put(name, info);
        if (TextUtils.isEmpty(mCurrentServerName)) {
            setCurrentServer(name);
        }
    }

    @Override
    public IAltazoListener getAltazoListener() {
        return mAltazoListener;
    }

    public void setAltazoListener(IAltazoListener listener) {
        mAltazoListener = listener;
    }

    /**
     * Accepts only an Application instance, so an Activity context is logged and rejected. On
     * rejection it returns false and leaves the stored context as it was.
     */
    public boolean setAppContext(Context context) {
        if (context == null) {
            LogCat.e(TAG, MachTimer.g(""));
            return false;
        }

        if (!(context instanceof Application)) {
            LogCat.e(TAG, StopWatch.g(""));
            return false;
        }
        appContext = context;

        return true;
    }

    /**
     * Checks the context before the configuration. An Application context is therefore stored even
     * when the Bundle turns out to be null or empty and the method returns false.
     */
    public boolean initialize(Context context, Bundle configuration) {
        if (context == null) {
            LogCat.e(TAG, StopWatch.g(""));
            return false;
        }

        if (!(context instanceof Application)) {
            LogCat.e(TAG, MachTimer.g(""));
            return false;
        }
        appContext = context;

        if (configuration == null || configuration.isEmpty()) {
            LogCat.e(TAG, StopWatch.g(""));
            return false;
        }

        // Any exception from here on, for example a ClassCastException from a wrongly typed
        // DEVICE_TYPE value, is caught below and makes the method return false. Fields assigned
        // before the failure keep their new values.
        try {
            if (configuration.containsKey(LOGCAT_TAG)) {
                TAG = configuration.getString(LOGCAT_TAG);
            } else {
                TAG = "ALTAZO_SDK";
            }

            if (configuration.containsKey(DEVICE_ID)) {
                deviceId = configuration.getString(DEVICE_ID);
            } else {
                // Without a configured id, reads a value from Settings.Secure through the context
                // stored just above.
                deviceId = Settings.Secure.getString(appContext.getContentResolver(), MachTimer.g(""));
            }

            if (configuration.containsKey(API_VERSION)) {
                // The float is turned into a string here and parsed back to a double for Gson. For
                // example, 3.2f becomes "3.2".
                apiVersion = String.valueOf(configuration.getFloat(API_VERSION));
            } else {
                apiVersion = String.valueOf(DEFAULT_API_VERSION);
            }

            if (configuration.containsKey(APP_VERSION)) {
                appVersion = configuration.getString(APP_VERSION);
            } else {
                appVersion = DEFAULT_APP_VERSION;
            }

            // Logging is off unless the key is present and set to true.
            logEnabled = configuration.containsKey(LOG_ENABLED) && configuration.getBoolean(LOG_ENABLED);

            // Entries go through setServer, so the first one in the list becomes current if no
            // current name exists yet. CURRENT_SERVER_NAME then overrides it. A current name from
            // an earlier initialize call is kept, because setServer changes it only while it is
            // empty.
            if (configuration.containsKey(SERVER_LIST) == true) {
                ArrayList<ServerInfo> servers = configuration.getParcelableArrayList(SERVER_LIST);
                for (ServerInfo info : servers) {
                    setServer(info.getName(), info);
                }
                if (configuration.containsKey(CURRENT_SERVER_NAME)) {
                    setCurrentServer(configuration.getString(CURRENT_SERVER_NAME));
                }
            } else {
                // A missing server list is only logged, and initialization goes on. getAppKey and
                // getHost then have no entry to read unless setServer is called later.
                LogCat.e(TAG, StopWatch.g(""));
            }

            if (configuration.containsKey(DEVICE)) {
                device = configuration.getString(DEVICE);
            } else {
                // Builds the device name from Build.MANUFACTURER and Build.MODEL. See
                // setDeviceDefault.
                setDeviceDefault();
            }

            if (configuration.containsKey(DEVICE_OS)) {
                deviceOS = configuration.getString(DEVICE_OS);
            } else {
                setDeviceOSDefault();
            }

            if (configuration.containsKey(DEVICE_MODEL)) {
                deviceModel = configuration.getString(DEVICE_MODEL);
            } else {
                setDeviceModelDefault();
            }

            if (configuration.containsKey(CONNECT_TIMEOUT)) {
                connectTimeout = configuration.getLong(CONNECT_TIMEOUT);
            } else {
                // Each of the connect, read and write timeouts defaults to 60000 when its key is
                // absent.
                connectTimeout = 60000l;
            }

            if (configuration.containsKey(READ_TIMEOUT)) {
                readTimeout = configuration.getLong(READ_TIMEOUT);
            } else {
                readTimeout = 60000l;
            }

            if (configuration.containsKey(WRITE_TIMEOUT)) {
                writeTimeout = configuration.getLong(WRITE_TIMEOUT);
            } else {
                writeTimeout = 60000l;
            }

            // Computed after the other three, so the default uses their final values. With all
            // defaults it is 60000 + 60000 + 60000 = 180000. With only a connect timeout of 10000
            // given, it is 10000 + 60000 + 60000 = 130000.
            if (configuration.containsKey(CALL_TIMEOUT)) {
                callTimeout = configuration.getLong(CALL_TIMEOUT);
            } else {
                callTimeout = connectTimeout + readTimeout + writeTimeout;
            }

            if (configuration.containsKey(CUSTOM_USER_AGENT)) {
                customUserAgent = configuration.getString(CUSTOM_USER_AGENT);
            } else {
                customUserAgent = "ALTAZO";
            }

            // Both JSON string flags default to false and need an explicit true.
            returnFormattedJsonStrings = configuration.containsKey(RETURN_FORMATTED_JSON_STRINGS) && configuration.getBoolean(RETURN_FORMATTED_JSON_STRINGS);
            returnJsonStrings = configuration.containsKey(RETURN_JSON_STRINGS) && configuration.getBoolean(RETURN_JSON_STRINGS);
            // Unlike the flags above, TCP no-delay is on when the key is absent. Only an explicit
            // false turns it off.
            tcpNoDelayEnabled = !configuration.containsKey(TCP_NO_DELAY_ENABLED) || configuration.getBoolean(TCP_NO_DELAY_ENABLED);

            // A key present with a null value sets deviceType to null. A value of another
            // Serializable type fails the cast and ends in the catch block.
            if (configuration.containsKey(DEVICE_TYPE)) {
                DeviceType type = (DeviceType) configuration.getSerializable(DEVICE_TYPE);
                if (type != null) {
                    deviceType = type.toString();
                } else {
                    deviceType = null;
                }
            } else {
                deviceType = DeviceType.HANDHELD.toString();
            }


            // setVersion uses the parsed apiVersion, so Gson's @Since and @Until annotations are
            // checked against it. The adapters below replace Gson's handling of the boxed Float,
            // Double, Integer and Long types and of Date.
            GsonBuilder builder = new GsonBuilder().setDateFormat(8).setVersion(Double.parseDouble(apiVersion)).setLenient().
                    registerTypeAdapter(Float.class, new TypeAdapter<Float>() {
                        @Override
                        public void write(JsonWriter out, Float value) throws IOException {
                            // A null boxed value is written as a JSON null rather than skipped.
                            if (value == null) {
                                out.nullValue();
                            } else {
                                out.value(value);
                            }
                        }

                        @Override
                        public Float read(JsonReader in) throws IOException {
                            // Consumes a JSON null and maps it to a null Float, so the reader
                            // moves on to the next token.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                return null;
                            } else {
                                // nextString accepts both a JSON number and a quoted string, so
                                // 3.5 and "3.5" both reach the parse.
                                String stringValue = in.nextString();
                                try {
                                    return Float.valueOf(stringValue);
                                } catch (NumberFormatException e) {
                                    // A string that is not a number, such as "abc", gives null
                                    // instead of failing the whole deserialization.
                                    return null;
                                }
                            }
                        }
                    }).
                    registerTypeAdapter(Double.class, new TypeAdapter<Double>() {
                        @Override
                        public void write(JsonWriter out, Double value) throws IOException {
                            if (value == null) {
                                out.nullValue();
                            } else {
                                out.value(value);
                            }
                        }

                        @Override
                        public Double read(JsonReader in) throws IOException {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                return null;
                            } else {
                                String stringValue = in.nextString();
                                try {
                                    return Double.valueOf(stringValue);
                                } catch (NumberFormatException e) {
                                    return null;
                                }
                            }
                        }
                    }).
                    registerTypeAdapter(Integer.class, new TypeAdapter<Integer>() {
                        @Override
                        public void write(JsonWriter out, Integer value) throws IOException {
                            if (value == null) {
                                out.nullValue();
                            } else {
                                out.value(value);
                            }
                        }

                        @Override
                        public Integer read(JsonReader in) throws IOException {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                return null;
                            } else {
                                // Reads the value as text so that quoted numbers also parse.
                                String stringValue = in.nextString();
                                try {
                                    return Integer.valueOf(stringValue);
                                } catch (NumberFormatException e) {
                                    // Values that are not integers give null. For example, "3.5"
                                    // or "9999999999" make Integer.valueOf throw, so the field
                                    // becomes null.
                                    return null;
                                }
                            }
                        }
                    }).
                    registerTypeAdapter(Long.class, new TypeAdapter<Long>() {
                        @Override
                        public void write(JsonWriter out, Long value) throws IOException {
                            if (value == null) {
                                out.nullValue();
                            } else {
                                out.value(value);
                            }
                        }

                        @Override
                        public Long read(JsonReader in) throws IOException {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                return null;
                            } else {
                                String stringValue = in.nextString();
                                try {
                                    // Accepts the full long range, so "9999999999", which is null
                                    // under the Integer adapter, parses here.
                                    return Long.valueOf(stringValue);
                                } catch (NumberFormatException e) {
                                    return null;
                                }
                            }
                        }
                    }).
                    registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                        @Override
                        public void write(JsonWriter out, Date value) throws IOException {
                            if (value == null) {
                                out.nullValue();
                            } else {
                                // Dates are written as epoch milliseconds. For example, a Date
                                // whose getTime is 1000 is written as the number 1000.
                                out.value(value.getTime());
                            }
                        }

                        @Override
                        public Date read(JsonReader in) throws IOException {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                return null;
                            } else {
                                // The reader expects the epoch-millisecond number written by the
                                // method above.
                                Long longValue = in.nextLong();
                                try {
                                    return new Date(longValue);
                                } catch (NumberFormatException e) {
                                    return null;
                                }
                            }
                        }
                    });

            // Runs after all built-in adapters are registered. The listener gets the builder and
            // must return the builder to create, which may be the same one.
            if (mAltazoListener != null) {
                builder = mAltazoListener.onGsonBuilder(builder);
            }

            gson = builder.create();

            // The loader is given this instance. It is created only after gson and the timeouts
            // have their final values.
            resourceLoader = new OkHttpResourceLoader(this);
            initialized = true;
        } catch (Exception e) {
            LogCat.e(TAG, MachTimer.g(""));
            initialized = false;
        }
        return initialized;
    }

    /**
     * If a listener is set it receives a short analytic first, and a true result means nothing is
     * sent here. getTimeInMillis is epoch milliseconds, so the time zone and locale passed to
     * Calendar do not change the value.
     */
    public void quickAnalytic(String tag, Long customAnalyticsId, Long accountId, Location location) {
        boolean wasHandled = false;
        if (mAltazoListener != null) {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
            AnalyticShortResponse analytic = new AnalyticShortResponse();
            analytic.setTag(tag);
            analytic.setCustomId(customAnalyticsId);
            analytic.setClientTime(calendar.getTimeInMillis());
            // Latitude and longitude are copied only for a non-null location. Otherwise the short
            // analytic leaves them unset.
            if (location != null) {
                analytic.setLatitude(location.getLatitude());
                analytic.setLongitude(location.getLongitude());
            }
            wasHandled = mAltazoListener.onInternalAnalyticGenerated(this, accountId, analytic);
        }

        // The fallback map carries the Location object itself rather than its coordinates.
        // getAppKey here requires a current server entry.
        if (!wasHandled) {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());

            Map<String, Object> analytics = new HashMap<String, Object>();
            analytics.put("accountId", accountId);
            analytics.put("tag", tag);
            analytics.put("customId", customAnalyticsId);
            analytics.put("location", location);
            analytics.put("appKey", getAppKey());
            analytics.put("appVersion", getAppVersion());
            analytics.put("device", getDevice());
            analytics.put("deviceType", getDeviceType());
            analytics.put("deviceOS", getDeviceOS());
            analytics.put("model", getDeviceModel());
            analytics.put("clientTime", calendar.getTimeInMillis());

            api().analyticsApi().addAnalytic(analytics).execute();
        }


    }

    /**
     * Same flow as the overload above, with achievementIncrement added to both the listener object
     * and the fallback map.
     */
    public void quickAnalytic(String tag, Long customAnalyticsId, Long achievementIncrement, Long accountId, Location location) {
        boolean wasHandled = false;
        if (mAltazoListener != null) {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
            AnalyticShortResponse analytic = new AnalyticShortResponse();
            analytic.setTag(tag);
            analytic.setCustomId(customAnalyticsId);
            analytic.setClientTime(calendar.getTimeInMillis());
            if (location != null) {
                analytic.setLatitude(location.getLatitude());
                analytic.setLongitude(location.getLongitude());
            }
            analytic.setAchievementIncrement(achievementIncrement);
            wasHandled = mAltazoListener.onInternalAnalyticGenerated(this, accountId, analytic);
        }

        if (!wasHandled) {
            Map<String, Object> analytics = new HashMap<String, Object>();
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
            analytics.put("accountId", accountId);
            analytics.put("tag", tag);
            analytics.put("customId", customAnalyticsId);
            analytics.put("location", location);
            analytics.put("appKey", getAppKey());
            analytics.put("appVersion", getAppVersion());
            analytics.put("device", getDevice());
            analytics.put("deviceType", getDeviceType());
            analytics.put("deviceOS", getDeviceOS());
            analytics.put("model", getDeviceModel());
            analytics.put("clientTime", calendar.getTimeInMillis());
            analytics.put("achievementIncrement", achievementIncrement);

            api().analyticsApi().addAnalytic(analytics).execute();
        }
    }

    /**
     * Reflects the Bundle flag after initialize, or the value from the setter.
     */
    public boolean returnFormattedJsonStrings() {
        return returnFormattedJsonStrings;
    }

    public boolean returnJsonStrings() {
        return returnJsonStrings;
    }

    /**
     * Does not check that the name was stored. An unknown name makes getCurrentServerInfo return
     * null until a matching setServer call.
     */
    public void setCurrentServer(String name) {
        mCurrentServerName = name;
    }

    /**
     * Both strings are upper-cased in the default locale before the StringHelper.contains check.
     * When the check passes, the model alone is used. Otherwise the manufacturer, a separator
     * string and the model are joined.
     */
    private void setDeviceDefault() {
        if (StringHelper.contains(Build.MODEL.toUpperCase(Locale.getDefault()), Build.MANUFACTURER.toUpperCase(Locale.getDefault()))) {
            device = Build.MODEL;
        } else {
            device = Build.MANUFACTURER + StopWatch.g("") + Build.MODEL;
        }
    }

    private void setDeviceModelDefault() {
        deviceModel = Build.MODEL;
    }

    /**
     * Joins the OS release, the numeric SDK level and the build id, with a separator string before
     * each of them.
     */
    private void setDeviceOSDefault() {
        deviceOS = MachTimer.g("") + Build.VERSION.RELEASE + StopWatch.g("") + Build.VERSION.SDK_INT + MachTimer.g("") + Build.ID;
    }

    public void setReturnFormattedJsonStrings(boolean returnFormattedJsonStrings) {
        this.returnFormattedJsonStrings = returnFormattedJsonStrings;
    }

    public void setReturnJsonStrings(boolean returnJsonStrings) {
        this.returnJsonStrings = returnJsonStrings;
    }
}
