package com.altazo.app_common.services

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.sdk.helpers.LogCat
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * This is used to register the FCM token to the app server.
 */
class RegisterFcmWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val application: Application,
    val notificationRepository: NotificationRepository,
) : Worker(context, params) {
    companion object {
        val TAG: String = RegisterFcmWorker::class.java.simpleName
    }

    var accountId: Long = params.inputData.getLong("accountId", -1L)

    private val job: CompletableJob = SupervisorJob()
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Completed with whether the token reached the server: false when the token fetch fails or the
     * server rejects the token.
     */
    private val registered = CompletableDeferred<Boolean>()

    init {
        // Outside debug builds, only warnings and more severe messages are kept for this tag.
        if((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            LogCat.setTagLogLevel(TAG, Log.WARN)
        }
    }

    override fun doWork(): Result {
        // -1 is the default when no "accountId" was passed in the input data, so nothing can be
        // registered.
        if (accountId == -1L) {
            LogCat.d(TAG, "Not registering fcm token, accountId is invalid")
            return Result.failure()
        }

        try {
            // Exceptions thrown inside the listener are not caught here; only errors raised while
            // requesting the token reach the catch below.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if(!task.isSuccessful) {
                    LogCat.w(TAG, "FirebaseMessaging.getInstance().getToken() failed", task.exception)

                    // remember to re-try sending the token.
                    scope.launch {
                        // Clearing the stored token and setting sentFcmToken to false marks the
                        // token as unsent, so a later check can try again.
                        AppCommonApplication.instance.updateSettingsDataStore { settings ->
                            settings.toBuilder().apply {
                                this.sentFcmToken = false
                                this.fcmToken = ""
                            }.build()
                        }
                    }
                    registered.complete(false)
                    return@addOnCompleteListener
                }

                // Get new instance ID token
                val token: String = task.result
                LogCat.d(TAG, String.format("FCM token is %s", token))
                sendRegistrationToServer(application, token)
            }

        } catch (e: Exception) {
            LogCat.e(TAG, "Exception thrown when registering Firebase instance id", e)
            return Result.failure()
        }

        // The token fetch and the server call finish on the main-thread scope; this worker thread
        // waits for them, so a failed fetch or a rejected token is retried by WorkManager.
        return if (runBlocking { registered.await() }) Result.success() else Result.retry()
    }

    /**
     * Send the fcm token to the server.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(context: Context, token: String) {
        LogCat.d(TAG, "sendRegistrationTokenToServer($token)")

        scope.launch {
            val isTokenRegistered = notificationRepository.registerNotificationToken(accountId, token)
            if(isTokenRegistered){
                LogCat.d(TAG, "successfully registered new fcm token")
                scope.launch {
                    AppCommonApplication.instance.updateSettingsDataStore { settings ->
                        settings.toBuilder().apply {
                            // The token is stored only after the server accepts it; on failure the
                            // settings keep their previous values.
                            this.sentFcmToken = true
                            this.fcmToken = token
                        }.build()
                    }
                }

            } else {
                LogCat.d(TAG, "failed to register new fcm token")
            }
            registered.complete(isTokenRegistered)
        }
    }
}
