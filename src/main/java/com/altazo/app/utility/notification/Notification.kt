/*
 * Extracts a deep-link URI string from a notification's extras Bundle. A dedicated deep-link extra
 * is checked first; failing that, if the bundle carries a Firebase message id, the "payload" extra
 * is deserialized as JSON with the SDK's Gson into NotificationMessageResponse and its deepLinkURI
 * is returned. Every other case, including an empty or unparseable payload, ends in null.
 */
package com.altazo.app.utility.notification

import android.os.Bundle
import android.text.TextUtils
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.help.BundleHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.NotificationMessageResponse

/**
 * Log tag for the deserialization failure below; as a top-level val it is visible to the whole
 * package.
 */
val TAG = "utility.notification"

/**
 * The dedicated extra takes precedence, so a bundle holding both it and Firebase keys returns the
 * dedicated value without looking at the payload.
 */
fun checkForDeepLink(extras: Bundle): String? {
    // Check for deep link.
    if (BundleHelp.contains(extras, Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING)) {

        return BundleHelp.getString(extras, Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING)

    } else {
        // Otherwise read the extras of a Firebase message.
        if (BundleHelp.contains(extras, "google.message_id")) {

            val subtitle = BundleHelp.getString(extras, "subtitle")
            val deliveredPriority = BundleHelp.getString(extras, "google.delivered_priority")
            val sentTime = BundleHelp.getLong(extras, "google.sent_time")
            val ttl = BundleHelp.getLong(extras, "google.ttl")
            val originalPriority = BundleHelp.getString(extras, "google.original_priority")
            val payload = BundleHelp.getString(extras, "payload")
            val body = BundleHelp.getString(extras, "body")
            val from = BundleHelp.getLong(extras, "from")
            val title = BundleHelp.getString(extras, "title")
            val messageId = BundleHelp.getString(extras, "google.message_id")
            val message = BundleHelp.getString(extras, "message")
            val collapseKey = BundleHelp.getString(extras, "collapse_key")
            val tickerText = BundleHelp.getString(extras, "tickerText")

            // Only the payload decides the result; a Firebase bundle with no payload or an empty
            // one falls through to the final null.
            if (!TextUtils.isEmpty(payload)) {
                var notificationMessageResponse: NotificationMessageResponse? = null
                try {
                    // Notification message is serialized as JSON object, within the notification message payload.
                    // Attempt to deserialize the payload.
                    notificationMessageResponse = Altazo.getInstance().gson.fromJson(payload, NotificationMessageResponse::class.java)

                } catch (e: Exception) {
                    // A malformed payload is logged here instead of being thrown, leaving the
                    // response null so the method returns null.
                    LogCat.e(TAG, "Failed to convert payload to NotificationMessageResponse class.", e)

                }
                if (notificationMessageResponse != null) {
                    // The returned value is whatever the deserialized object holds, so a payload
                    // without a deep-link field still yields null.
                    return notificationMessageResponse.deepLinkURI
                }
            }
        }
    }
    return null
}
