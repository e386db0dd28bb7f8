/*
 * Connects the OneSignal push SDK to the app. Setup runs only when the white label config supplies
 * a non-blank app id. It then adds listeners that log in-app message and user state events, show
 * notifications that arrive in the foreground, and turn clicks into MainActivity launches that
 * carry a deep link extra. The login and permission helpers first check OneSignal.isInitialized,
 * so they do nothing until initializeOneSignal has set up the SDK.
 */
package com.altazo.app.onesignal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener
import com.onesignal.inAppMessages.IInAppMessageDidDismissEvent
import com.onesignal.inAppMessages.IInAppMessageDidDisplayEvent
import com.onesignal.inAppMessages.IInAppMessageLifecycleListener
import com.onesignal.inAppMessages.IInAppMessageWillDismissEvent
import com.onesignal.inAppMessages.IInAppMessageWillDisplayEvent
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.onesignal.user.state.IUserStateObserver
import com.onesignal.user.state.UserChangedState
import com.altazo.app.activity.MainActivity
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.helpers.LogCat
import com.altazo.white_label.repository.WhiteLabelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared tag for every log line below, so that all SDK callbacks can be filtered together.
 */
private const val LOG_TAG = "OneSignal-sdk"

/**
 * Key read from a notification's additionalData JSON to find the URL that opens in the app.
 */
private const val DEEP_LINK_KEY = "deep_link"

/**
 * Initializes the OneSignal SDK when the white label configuration provides an app id.
 */
fun initializeOneSignal(
    context: Context,
    whiteLabelRepository: WhiteLabelRepository
) {
    // The safe call turns a missing config entry into null, which the next check treats the same
    // as a blank id.
    val oneSignalAppKey = whiteLabelRepository.getWhiteLabelParser().technical_onesignal_app_id?.value
    // With no usable id, nothing is initialized and no listener is added, so the later helpers
    // also stay inactive.
    if (!oneSignalAppKey.isNullOrBlank()) {
        // Verbose Logging set to help debug issues.
        OneSignal.Debug.logLevel = LogLevel.VERBOSE

        // OneSignal Initialization
        OneSignal.initWithContext(context, oneSignalAppKey)

        // Consent is set right after init whenever an app id exists, with no further condition.
        OneSignal.consentGiven = true;

        /**
         * In App Message Lifecycle Handlers
         */
        OneSignal.InAppMessages.addLifecycleListener(object : IInAppMessageLifecycleListener {
            // Each in-app lifecycle callback only logs and never changes how the message is shown
            // or dismissed.
            override fun onWillDisplay(event: IInAppMessageWillDisplayEvent) {
                LogCat.v(LOG_TAG, "onWillDisplayInAppMessage")
            }

            override fun onDidDisplay(event: IInAppMessageDidDisplayEvent) {
                LogCat.v(LOG_TAG, "onDidDisplayInAppMessage")
            }

            override fun onWillDismiss(event: IInAppMessageWillDismissEvent) {
                LogCat.v(LOG_TAG, "onWillDismissInAppMessage")
            }

            override fun onDidDismiss(event: IInAppMessageDidDismissEvent) {
                LogCat.v(LOG_TAG, "onDidDismissInAppMessage")
            }
        })

        /**
         * In App Message Click Listener
         * Opens the main activity with the clicked URL as its deep link
         */
        OneSignal.InAppMessages.addClickListener(object : IInAppMessageClickListener {
            // A click whose result has no URL does nothing; otherwise the URL is passed to
            // MainActivity as the deep link extra.
            override fun onClick(event: IInAppMessageClickEvent) {
                LogCat.v(LOG_TAG, "INotificationClickListener.inAppMessageClicked")
                event.result.url?.let { url ->
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, url)
                        putExtra("branch_force_new_session", true)
                        // NEW_TASK is required because the activity is started from the context
                        // captured at init, which need not be an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent for
                    // MainActivity and replaces its extras with this click's URL; send() fires it
                    // at once.
                    PendingIntent.getActivity(context, 0 /* Request code */, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT /*  flags */
                    ).send()
                }
            }
        })

        /**
         * Notification Clicked Listener
         * Opens the main activity with the deep link from the push notification data
         */
        OneSignal.Notifications.addClickListener(object : INotificationClickListener {
            override fun onClick(event: INotificationClickEvent) {
                LogCat.v(LOG_TAG, "INotificationClickListener.onClick fired with event: $event")
                val data = event.notification.additionalData
                // Nothing launches when the notification has no additionalData; optString never
                // returns null, so the block runs whenever data exists.
                data?.optString(DEEP_LINK_KEY)?.let { url ->
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, url)
                        putExtra("branch_force_new_session", true)
                    }
                    // Uses the same request code 0 as the in-app click path, so both update the
                    // same pending intent.
                    PendingIntent.getActivity(context, 0 /* Request code */, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT /*  flags */
                    ).send()
                }
            }
        })

        /**
         * Notifications Lifecycle Listener
         */
        OneSignal.Notifications.addForegroundLifecycleListener(object : INotificationLifecycleListener {
            // Logs the event, then shows the notification as-is without reading its payload.
            override fun onWillDisplay(event: INotificationWillDisplayEvent) {
                LogCat.v(LOG_TAG, "INotificationLifecycleListener.onWillDisplay fired with event: $event")

                val notification = event.notification
                notification.additionalData

                // Show the notification while the app is in the foreground.
                notification.display()
            }
        })

        /**
         * User State Update Listener
         */
        OneSignal.User.addObserver(object : IUserStateObserver {
            // Logs the current user state as JSON on each change; nothing is stored.
            override fun onUserStateChange(state: UserChangedState) {
                LogCat.v(LOG_TAG,
                    "onUserStateChange fired ${state.current.toJSONObject()}")
            }
        })
    }
}


/**
 * Switches the OneSignal identity to the given app user, using the app user id as the external id;
 * aliases and tags are empty by default.
 */
fun logUserIntoOneSignal(
    user: User,
    aliases: Map<String, String> = mapOf(),
    tags: Map<String, String> = mapOf()
) {
    // Returns silently before SDK init or for an invalid user, so callers need no checks of their
    // own.
    if(OneSignal.isInitialized) {
        if (user.isValidUser()) {
            //so that any existing user is logged out
            LogCat.v(LOG_TAG, "Logging any existing user out")
            OneSignal.logout()

            // ALTAZO User logged In
            OneSignal.login(externalId = user.id.toString())
            // The email is added only when non-blank; an empty contactEmail skips addEmail, but
            // aliases and tags are still applied.
            val contactEmail = user.contactEmail
            if (contactEmail.isNotBlank()) {
                OneSignal.User.addEmail(email = contactEmail)
            }
            OneSignal.User.addAliases(aliases)
            OneSignal.User.addTags(tags)
        }
    }
}


/**
 * Asks for permission on the IO dispatcher inside a coroutine scope created for each call; the job
 * is not kept, so the result is dropped and the request cannot be cancelled.
 */
fun requestOneSignalNotificationAccess() {
    if(OneSignal.isInitialized) {
        CoroutineScope(Dispatchers.IO).launch {
            // Asks for the Android notification permission without falling back to the settings screen.
            OneSignal.Notifications.requestPermission(fallbackToSettings = false)
        }
    }
}
