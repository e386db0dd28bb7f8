/*
 * Requests the current Firebase Cloud Messaging token and registers it with Altazo for the
 * logged-in account, without showing any SDK UI. Both steps finish in asynchronous callbacks: the
 * token listener calls sendRegistrationToServer, whose reply sets "sentTokenToServer" in the
 * "NOTIFICATION_PRE" preferences. On success it also stores the token as "deviceToken" and sends a
 * local "registrationComplete" broadcast.
 */
package com.belredex.allysian.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.JobIntentServiceX;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.helpers.LogCat;

import timber.log.Timber;

/**
 * Fetches the FCM token and registers it with Altazo for the logged-in account. The result is
 * recorded in the "NOTIFICATION_PRE" preferences.
 */
public class RegistrationIntentService extends JobIntentServiceX {

    /**
     * Passed on every enqueue, so all work for this service is queued under one job id.
     */
    public static final int JOB_ID = 1187;
    private static final String TAG = "RegIntentService";

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, RegistrationIntentService.class, JOB_ID, intent);
    }

    /**
     * The token arrives in a listener after this method returns, so the try block only catches
     * exceptions thrown while the request is being started.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        final SharedPreferences sharedPreferences = getSharedPreferences("NOTIFICATION_PRE", MODE_PRIVATE);
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            // On a failed token fetch the flag is stored as false, so the token
                            // counts as not registered.
                            if (!task.isSuccessful()) {
                                Log.w(TAG, "FirebaseMessaging.getInstance().getToken() failed", task.getException());
                                sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();

                            Log.d(TAG, "FCM token received");

                            // Send device token to server
                            sendRegistrationToServer(token);
                        }
                    });
        } catch (Exception e) {
            LogCat.e(TAG, "Exception thrown when registering Firebase instance id", e);
        }
    }

    /**
     * A Valid reply sets the flag to true, broadcasts completion and saves the token; any other
     * status stores false and keeps the previous "deviceToken".
     */
    private void sendRegistrationToServer(final String token) {
        final SharedPreferences sharedPreferences = getSharedPreferences("NOTIFICATION_PRE", MODE_PRIVATE);
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .displayUi(false)
                .displayErrorUi(false)
                .notificationApi()
                .performRegisterNotificationToken(token, true, (status, res, error, args) -> {
                    switch (status) {
                        case Valid:
                            Timber.e("send device token to server is success");
                            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
                            // Local broadcast, so only receivers in this app that listen for
                            // "registrationComplete" are told.
                            Intent pushRegistrationComplete = new Intent("registrationComplete");
                            LocalBroadcastManager.getInstance(RegistrationIntentService.this).sendBroadcast(pushRegistrationComplete);
                            sharedPreferences.edit().putString("deviceToken", token).apply();
                            break;
                        default:
                            Timber.e("send device token to server is failed");
                            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
                    }
                });
    }
}
