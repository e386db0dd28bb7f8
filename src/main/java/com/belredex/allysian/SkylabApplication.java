package com.belredex.allysian;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.altazo.common.app.AltazoMultiDexApp;
import com.altazo.common.services.BatchAnalyticsManager;
import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.di.component.AppComponent;
import com.belredex.allysian.di.component.DaggerAppComponent;
import com.belredex.allysian.di.module.app.AppModule;
import com.facebook.FacebookSdk;
import com.onesignal.OneSignal;

import java.io.File;
import java.text.MessageFormat;

/**
 * Application of program (b): sets up the local database, the API client and the image loader,
 * and holds the Dagger graph that the screens take their components from.
 */
public class SkylabApplication extends AltazoMultiDexApp {

    /** True while one of the app's activities is in the foreground. */
    public static boolean IS_APP_OPEN = false;

    private static SkylabApplication instance;
    private static AppComponent appComponent;
    private static CDNRepository cdnRepository;

    public static SkylabApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /** Keeps the CDN repository that the white-label settings configured. */
    public static void setCdnRepository(CDNRepository repository) {
        cdnRepository = repository;
    }

    /** Paid chat in live streams is not unlocked in this build. */
    public static boolean paidChatFlag() {
        return false;
    }

    @Override
    public void onCreate() {
        // The SDK's server is added before super.onCreate, which initialises the SDK with it.
        addServer("DefaultServer", getString(R.string.altazo_host), getString(R.string.altazo_app_key),
                getString(R.string.altazo_private_key));
        // The SDK reads its responses at this API version: the notes' flagsExceedThreshold (the comments a
        // user flagged, AltazoProxy's bad_flagged_by_me) is read from 3.16 on. Program (a) asks at 3.18 too.
        setApiVersion(3.18f);
        super.onCreate();
        instance = this;
        // The SDK is initialised here from the manifest's Facebook settings, before any screen
        // reads the current access token.
        FacebookSdk.sdkInitialize(getApplicationContext());
        ActiveAndroid.initialize(this);
        Dependencies.init(this);
        Dependencies.configAWS(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    @Override
    public String getExternalTempMediaPath() {
        return MessageFormat.format("{0}{1}temp{2}media", getString(R.string.app_name), File.separator, File.separator);
    }

    @Override
    public String getInternalTempMediaPath() {
        return MessageFormat.format("{0}{1}temp{2}media", getString(R.string.app_name), File.separator, File.separator);
    }

    /** The analytics batch, sent for the signed-in account (the analytics are kept under its id). */
    public BatchAnalyticsManager batchAnalyticsManager() {
        BatchAnalyticsManager manager = BatchAnalyticsManager.get();
        manager.updateAccountId(com.belredex.allysian.data.database.user.UserDBEntity.loggedInId());
        // the answers to its uploads come back here (the badges they earned)
        manager.registerListener("SkylabApplication", this);
        return manager;
    }

    /** Each badge that an upload's analytics earned is announced (AltazoManager.checkForEarnedBadge). */
    @Override
    public void onAnalyticsUploadFinished(com.altazo.sdk.api.AltazoApiCall.Status status, com.altazo.sdk.responses.AnalyticSummaryResponse response, com.altazo.sdk.exceptions.AltazoException error) {
        if (response == null || response.getTriggeredAchievements() == null) return;
        for (com.altazo.sdk.responses.AchievementProgressResponse achievement : response.getTriggeredAchievements()) {
            com.belredex.allysian.altazo.AltazoManager.getInstance().checkForEarnedBadge(achievement);
        }
    }

    /** Creates the default notification channel that the app's notifications are posted to. */
    public void initPushChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(Constants.NOTIFICATION_CHANNEL_DEFAULT) == null) {
                manager.createNotificationChannel(new NotificationChannel(Constants.NOTIFICATION_CHANNEL_DEFAULT,
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    /** Starts push with the OneSignal app id from the white-label settings, when one is set. */
    public void updateOneSignalAppId() {
        new WhiteLabelDataRepository(this).getOneSignalAppId().subscribe(item -> {
            if (item != null && !TextUtils.isEmpty(item.value)) {
                OneSignal.initWithContext(this, item.value);
            }
        }, Throwable::printStackTrace);
    }
}
