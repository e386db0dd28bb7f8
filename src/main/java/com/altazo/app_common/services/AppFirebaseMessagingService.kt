/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications, and registers
 * refreshed push tokens through WorkManager. onMessageReceived reads either flat data keys or a
 * JSON "payload" entry. It builds a tap intent with createPendingIntent, then calls
 * sendNotification, which creates the channel on Android O and later through initPushChannels
 * before posting. The companion's channel id and name are filled in onCreate and serve as defaults
 * for every later sendNotification call, so messages must arrive only after onCreate has run.
 * Injected fields supply the launcher activity, the icon and the logged-in user.
 */
package com.altazo.app_common.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.common.help.BundleHelp
import com.altazo.common.help.IntentHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.NotificationMessageResponse

import dagger.hilt.android.AndroidEntryPoint

import java.util.Random

import javax.inject.Inject

@AndroidEntryPoint
class AppFirebaseMessagingService : Hilt_AppFirebaseMessagingService() {

    companion object {
        private const val TAG = "AppFirebaseMessagingService"

        private const val PAYLOAD_KEY = "payload"
        private const val MESSAGE_KEY = "message"
        private const val ACTION_TYPE_KEY = "action_type"

        private const val DEEP_LINK_URI_KEY = "deepLinkURI"

        private const val RESOURCE_ID_KEY = "id"
        private const val CONTENT_ID_KEY = "contentId"
        private const val CONTENT_NAME_KEY = "contentName"
        private const val CONTENT_TYPE_KEY = "contentType"

        private const val EVENT_KEY = "event"

        private const val PARENT_ID_KEY = "parentId"
        private const val PARENT_TYPE_KEY = "parentType"

        private const val TYPE_ID_KEY = "type"

        /**
         * Shared across all instances and null until onCreate reads them from resources;
         * sendNotification's default parameters read them at each call.
         */
        var NOTIFICATION_CHANNEL_DEFAULT : String? = null
        var NOTIFICATION_CHANNEL_NAME_DEFAULT : String? = null
        var NOTIFICATION_CHANNEL_AUDIO_PLAYBACK : String? = null
    }

    @Inject
    lateinit var launcherActivityConfig: AppFirebaseLauncherConfig

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var loggedInUserProvider: ILoggedInUserProvider

    override fun onCreate() {
        super.onCreate()

        // In non-debuggable builds this tag is limited to WARN and above, which hides the debug
        // logs below.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0)
            LogCat.setTagLogLevel(TAG, Log.WARN)

        NOTIFICATION_CHANNEL_DEFAULT = getString(R.string.default_notification_channel_id)
        NOTIFICATION_CHANNEL_NAME_DEFAULT = getString(R.string.app_name)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        LogCat.d(TAG, "From: ${message.from}")

        // Data payload
        if (message.notification != null || message.data.isNotEmpty()) {
            LogCat.d(TAG, "Message data payload: ${message.data}")

            // The notification part's channel wins, and the string-resource default is used
            // otherwise.
            val channelId = message.notification?.channelId ?: NOTIFICATION_CHANNEL_DEFAULT
            // The body is the notification body if it is not blank, else data["message"], else "".
            // For example, a body of "  " with data message "Hi" gives "Hi".
            val body = (if (!message.notification?.body.isNullOrBlank()) message.notification?.body else (if (message.data.containsKey(MESSAGE_KEY)) message.data[MESSAGE_KEY] else "")) ?:""
            // A blank or missing title becomes null, and sendNotification then uses the app name.
            val title = if (!message.notification?.title.isNullOrBlank()) message.notification?.title else null
            // A missing or null action_type falls back to "100000".
            val actionType = (if (message.data.containsKey(ACTION_TYPE_KEY)) message.data[ACTION_TYPE_KEY] else "100000") ?: "100000"
            val resourceId = (if (!message.data.containsKey(RESOURCE_ID_KEY)) "" else message.data[RESOURCE_ID_KEY]) ?:""
            // The branches are checked in order, so a message carrying any flat content key and
            // also a "payload" takes the first branch and its payload is never parsed.
            when {
                // if any of these keys are present, we are dealing with a standard Altazo notification payload
                (message.data.containsKey(CONTENT_ID_KEY) ||
                        message.data.containsKey(CONTENT_NAME_KEY) ||
                        message.data.containsKey(CONTENT_TYPE_KEY) ||
                        message.data.containsKey(DEEP_LINK_URI_KEY) ||
                        message.data.containsKey(PARENT_TYPE_KEY) ||
                        message.data.containsKey(EVENT_KEY) ||
                        message.data.containsKey(PARENT_ID_KEY))
                -> {
                    // toLongOrNull turns "" or non-numeric text into null; for example "12x" gives
                    // null and "42" gives 42.
                    val contentId = (if (message.data.containsKey(CONTENT_ID_KEY)) message.data[CONTENT_ID_KEY] else "")?.toLongOrNull()
                    val contentName = if (message.data.containsKey(CONTENT_NAME_KEY)) message.data[CONTENT_NAME_KEY] else ""
                    val contentType = if (message.data.containsKey(CONTENT_TYPE_KEY)) message.data[CONTENT_TYPE_KEY] else ""
                    // This value is never null and is "" when the key is absent; it becomes the
                    // intent extra read by the launcher activity.
                    val deepLinkUri = (if (message.data.containsKey(DEEP_LINK_URI_KEY)) message.data[DEEP_LINK_URI_KEY] else "")?:""
                    val parentType = if (message.data.containsKey(PARENT_TYPE_KEY)) message.data[PARENT_TYPE_KEY] else ""
                    val parentId = (if (message.data.containsKey(PARENT_ID_KEY)) message.data[PARENT_ID_KEY] else "")?.toLongOrNull()
                    val msg = if (message.data.containsKey(MESSAGE_KEY)) message.data[MESSAGE_KEY] else ""

                    val pendingIntent = createPendingIntent(deepLinkUri)

                    // sendNotification returns true whenever it completes, so this branch returns
                    // before scheduleJob.
                    if (sendNotification(title, body, actionType, resourceId, 1, channelId, pendingIntent = pendingIntent)) {
                        LogCat.d(TAG, "handled successfully")
                        return  // no need to process this as a long running job
                    }
                }
                message.data.containsKey(PAYLOAD_KEY) -> {
                    LogCat.d(TAG, "attempting altazo notification process")

                    // A missing payload becomes "", which Gson does not turn into an object, so it
                    // ends in the else branch below.
                    val payload = message.data[PAYLOAD_KEY] ?: ""
                    // parse payload json to a NotificationMessageResponse class
                    val notificationMessageResponse: NotificationMessageResponse? = try {
                        // Malformed JSON throws here, and the catch turns it into null.
                        Altazo.getInstance().gson.fromJson(payload, NotificationMessageResponse::class.java)
                    } catch (e: Exception) {
                        LogCat.e(TAG, "Failed to covert payload to NotificationMessageResponse class: ${e.message}", e)
                        null
                    }

                    val isHandled = when {
                        notificationMessageResponse != null -> {
                            LogCat.d(TAG, "converted successfully")

                            // process notification sent in Altazo notification format
                            val pendingIntent = createPendingIntent(notificationMessageResponse.deepLinkURI ?: "")
                            // channelId is omitted here, so the default channel is used, not the
                            // channel from the notification part.
                            sendNotification(title, body, actionType, resourceId,1, pendingIntent = pendingIntent)
                        }
                        else -> {
                            // TODO: add custom handling of notification for context of application that extends this service
                            // the message is not in Altazo notification format
                            // or is a nonstandard notification

                            // treat this message as a long running task
                            false
                        }
                    }
                    if (isHandled) {
                        LogCat.d(TAG, "handled successfully")
                        return  // no need to process this as a long running job
                    }
                    // else, pass through to scheduling a long running job
                    LogCat.d(TAG, "converted or handled successfully")
                }
            }

            // This is reached when data exists but the message does not match the first branch's
            // keys, or when the payload branch did not post a notification.
            scheduleJob()
        }



        // Check if message contains a notification payload.
        message.notification?.let {
            LogCat.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    private fun handleNow() {
        LogCat.d(TAG, "Short lived task is done.")
    }

    private fun scheduleJob() {
    }

    /**
     * FCM calls this when the registration token is issued or replaced.
     */
    override fun onNewToken(token: String) {
        LogCat.d(TAG, "Refreshed token: $token")

        // send the FCM registration token to the server
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        LogCat.d(TAG, "sendRegistrationTokenToServer($token)")

        // register new notification/push token
        val data = Data.Builder().apply {
            putLong("accountId", loggedInUserProvider.getLoggedInUser().id)
        }
        // Each token refresh enqueues a separate one-time request, and WorkManager runs it under
        // its own constraints and retries.
        WorkManager.getInstance(application)
            .enqueue(OneTimeWorkRequestBuilder<RegisterFcmWorker>()
                .setInputData(data.build())
                .build())
    }

    /**
     * Builds and posts one high-priority, auto-cancelling notification with big-text style and the
     * launcher icon. It returns true after notify().
     */
    fun sendNotification(
        title : String? = null,
        message: String,
        actionType: String,
        resourceId: String,
        badge : Int,
        channelId : String? = NOTIFICATION_CHANNEL_DEFAULT,
        channelName: String? = NOTIFICATION_CHANNEL_NAME_DEFAULT,
        pendingIntent: PendingIntent) : Boolean
    {
        // TODO: check if app is in foreground to broadcast notification locally
        //           otherwise, launch notification in the notification bar

        val iconId = launcherActivityConfig.iconId
        // The app name stands in when no title is given.
        val notificationTitle = title ?: applicationContext.getString(com.altazo.app_common.R.string.app_name)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationTemplate = RemoteViews(packageName, R.layout.notification_remote_view).apply {
            setTextViewText(R.id.notification_message, message)
            setImageViewResource(R.id.notification_icon,iconId)
        }

        //  BUILD THE NOTIFICATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id falls back from the argument to the default to
            // "fcm_default_channel_id", and the name from the argument to the default to app_name.
            // Re-creating an existing channel id does not change its importance, lights or
            // vibration.
            initPushChannels(channelId ?: NOTIFICATION_CHANNEL_DEFAULT ?: "fcm_default_channel_id", channelName ?: NOTIFICATION_CHANNEL_NAME_DEFAULT ?: getString(R.string.app_name))
        }

        // Here a null channelId becomes "" and does not use the fallback chain above.
        val notificationBuilder = NotificationCompat.Builder(this, channelId ?: "")
            .setSmallIcon(iconId)
            .setTicker(message)
            .setWhen(0)
            .setContentTitle(notificationTitle)
            .setContentText(message)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSound(defaultSoundUri)
            .setVibrate(longArrayOf())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            ;

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // generate random id
        val id = Random().nextInt()
        LogCat.d(TAG, "notification id: $id")

        notificationManager.notify(id, notificationBuilder.build())
        return true
    }

    /**
     * Wraps an intent for the launcher activity that carries the deep-link string as an extra.
     */
    fun createPendingIntent(deepLinkUriString: String): PendingIntent {

        val intent = IntentHelp.build(applicationContext, launcherActivityConfig.launcherClass)
            .setExtras(BundleHelp.build().putString(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, deepLinkUriString).bundle)
            .intent

        /** FLAG_ONE_SHOT -> allows pending intent to be used only ONCE
         * FLAG_MUTABLE -> allows the pending intent to be modified
         */
        return PendingIntent.getActivity(this, System.currentTimeMillis().toInt()/* id */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE)
    }

    /**
     * initialize different notification channels for different types of notifications
     * @param channelId the channel id
     * @param channelName the channel name
     */
    fun initPushChannels(channelId: String, channelName : String){

        val nManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O, so below it this method creates nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH is fixed once the channel first exists, and later calls with the
            // same id cannot lower or raise it.
            val nChannel = NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            nChannel.setShowBadge(true)
            nChannel.enableLights(true)
            nChannel.enableVibration(true)
            nChannel.lightColor = Color.RED
            // Creating a channel that already exists with this id is allowed, and only its name
            // can change.
            nManager.createNotificationChannel(nChannel)
        }
    }
}
