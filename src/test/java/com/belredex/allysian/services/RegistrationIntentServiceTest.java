package com.belredex.allysian.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Signing in queues RegistrationIntentService, which asks FirebaseMessaging for the
 * device's push token and registers it at the server for the signed-in account
 * (/notification/token); the app records it as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class RegistrationIntentServiceTest {

    private static final String TOKEN = "push-token-of-this-device";

    @Test
    public void signingInRegistersTheDevicesPushToken() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a device creates the providers the manifest declares as the app starts;
            // Firebase's sets up the default FirebaseApp from the app's settings.
            String authority = app.getPackageManager().getProviderInfo(new ComponentName(app, FirebaseInitProvider.class), 0).authority;
            Robolectric.setupContentProvider(FirebaseInitProvider.class, authority);
            deviceToken(app);
            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.signIn(welcome, "owner@stub.example", "stub-owner");
            JobScheduler jobs = app.getSystemService(JobScheduler.class);
            assertNotNull("signing in queued no registration", jobs.getPendingJob(RegistrationIntentService.JOB_ID));

            // The host's part: the system's job scheduler hands the queued work to the service.
            RegistrationIntentService service = Robolectric.setupService(RegistrationIntentService.class);
            service.onHandleWork(new Intent(app, RegistrationIntentService.class));

            Store store = server.getStore();
            assertTrue("no push token at the server", LegacyFlow.waitFor(15_000, () -> {
                synchronized (store) {
                    return store.pushTokens.values().stream().anyMatch(t -> Long.valueOf(Seed.OWNER_ACCOUNT_ID).equals(t.accountId));
                }
            }));
            Store.PushToken token;
            synchronized (store) {
                token = store.pushTokens.values().stream().filter(t -> Long.valueOf(Seed.OWNER_ACCOUNT_ID).equals(t.accountId)).findFirst().get();
            }
            assertEquals(TOKEN, token.token);
            assertTrue(token.active);
            SharedPreferences sent = app.getSharedPreferences("NOTIFICATION_PRE", Context.MODE_PRIVATE);
            assertTrue("not recorded as sent", LegacyFlow.waitFor(5_000, () -> sent.getBoolean("sentTokenToServer", false)));
            assertEquals(TOKEN, sent.getString("deviceToken", null));
        } finally {
            server.stop();
        }
    }

    /**
     * The device's part: the token that Play services issued to this device for the app's sender,
     * kept where FirebaseMessaging reads it (Firebase's and Play services' servers are outside).
     */
    private static void deviceToken(Context context) throws Exception {
        String sender = FirebaseApp.getInstance().getOptions().getGcmSenderId();
        String version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        JSONObject entry = new JSONObject().put("token", TOKEN).put("appVersion", version).put("timestamp", System.currentTimeMillis());
        // with the marker FirebaseMessaging leaves beside it, made first: a store that FirebaseMessaging's start (on
        // its own thread) opens holding a token and no marker reads as restored from a backup and is cleared
        new java.io.File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + sender + "|*", entry.toString()).commit();
    }
}
