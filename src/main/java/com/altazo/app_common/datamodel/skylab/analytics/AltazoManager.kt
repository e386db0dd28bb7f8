/*
 * Builds an analytics tag by joining a shared prefix with whichever of the category, section,
 * custom and action parts are non-empty. It then records the tag in the application's analytic
 * store, along with the account id, the current time and the last known location. The two-argument
 * sendAnalytic first offers the tag to each special handler in list order. The first handler that
 * returns true consumes the tag, and no generic record is written. The four-argument sendAnalytic
 * skips the handlers and carries two custom messages instead.
 */
package com.altazo.app_common.datamodel.skylab.analytics

import android.location.Location
import android.text.TextUtils
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.skylab.analytics.handlers.ActivityPostSpecialAnalyticHandler
import com.altazo.app_common.datamodel.skylab.analytics.handlers.BaseSpecialAnalyticHandler
import com.altazo.app_common.datamodel.skylab.analytics.handlers.ChannelPostSpecialAnalyticHandler
import com.altazo.app_common.datamodel.skylab.analytics.handlers.ChannelSpecialAnalyticHandler
import com.altazo.app_common.datamodel.skylab.analytics.handlers.GroupSpecialAnalyticHandler
import com.altazo.app_common.datamodel.skylab.analytics.handlers.TrainingPostSpecialAnalyticHandler
import com.altazo.app_common.datamodel.skylab.analytics.handlers.TrainingSpecialAnalyticHandler
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.help.AccountHelp

/**
 * Altazo analytics manager.
 *
 * Builds analytics tags and records them, letting the special analytic handlers take over matching tags.
 *
 */
class AltazoManager {

    companion object {
        val TAG = "AltazoManager"

        /**
         * Handlers are tried in this order, and the search stops at the first one that accepts a
         * tag, so a tag matched by two handlers only ever reaches the earlier one.
         */
        private val specialAnalyticHandlers: List<BaseSpecialAnalyticHandler> = listOf(
            ChannelPostSpecialAnalyticHandler(),
            ChannelSpecialAnalyticHandler(),
            TrainingSpecialAnalyticHandler(),
            TrainingPostSpecialAnalyticHandler(),
            GroupSpecialAnalyticHandler(),
            ActivityPostSpecialAnalyticHandler()
        )

        fun sendAnalytics(
            categories: String?,
            section: String?,
            custom: String?,
            action: String?
        ) {
            // Delegates with a null customId, so the tag is built exactly as in the five-argument
            // overload.
            sendAnalytics(categories, section, custom, action, null)
        }

        fun sendAnalytics(
            categories: String?,
            section: String?,
            custom: String?,
            action: String?,
            customId: Long?
        ) {
            val analyticTag = createAnalyticsTag(categories, section, custom, action)
            sendAnalytic(analyticTag, customId)
        }

        /**
         * Behaves like the four-argument overload with custom set to null, which makes
         * createAnalyticsTag leave out that part and its underscore entirely.
         */
        fun sendAnalytics(categories: String?, section: String?, action: String?) {
            val analyticTag = createAnalyticsTag(categories, section, null, action)
            sendAnalytic(analyticTag, null)
        }

        fun sendAnalytic(tag: String, customId: Long?) {
            // The location is read once and shared by the special handlers and the generic record,
            // so both see the same coordinates.
            val location = AppCommonApplication.getLastLocation()
            // When a handler accepts the tag, this returns before addAnalytic, so that tag never
            // produces a generic record.
            if (handleSpecialAnalyticTags(tag, customId, location)) {
                return
            }
            AppCommonApplication.addAnalytic(
                null,
                tag,
                AccountHelp.accountId() ?: -1L,
                customId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                System.currentTimeMillis(),
                location?.latitude,
                location?.longitude,
                location?.altitude,
                false,
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        /**
         * Unlike the two-argument overload, this one never consults the special handlers, so even
         * tags those handlers match are written as generic records, with the two messages in the
         * sixth and seventh arguments.
         */
        fun sendAnalytic(
            tag: String,
            customId: Long?,
            customMessage: String?,
            customMessage2: String?
        ) {
            val location = AppCommonApplication.getLastLocation()
            AppCommonApplication.addAnalytic(
                null,
                tag,
                AccountHelp.accountId() ?: -1L,
                customId,
                null,
                customMessage,
                customMessage2,
                null,
                null,
                null,
                null,
                System.currentTimeMillis(),
                location?.latitude,
                location?.longitude,
                location?.altitude,
                false,
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        /**
         * Create the analytics tag.
         *
         * Uses the [Analytic.Companion.getAnalyticTagPrefix] to assign to the foundation of the tag.
         *
         * @param categories Category for the tag.
         * @param section  Section of the app for the tag.
         * @param custom    Custom part of the tag.
         * @param action    Action taken within the app.
         *
         * @return String Analytics tag.
         */
        fun createAnalyticsTag(
            categories: String?,
            section: String?,
            custom: String?,
            action: String?
        ): String {
            // For example, with prefix P, categories "home screen", section null, custom "" and
            // action "tap", the result is "P_home_screen_tap": null or empty parts add neither
            // text nor separator.
            val analyticTagFoundation = Analytic.analyticTagPrefix
            val sb = StringBuilder()
            sb.append(analyticTagFoundation)
            if (!TextUtils.isEmpty(categories)) {
                sb.append("_")
                // Spaces become underscores, the same character as the separator, so categories "a
                // b" alone and categories "a" with section "b" both yield "P_a_b".
                categories?.let { sb.append(it.replace(" ".toRegex(), "_")) }
            }
            if (!TextUtils.isEmpty(section)) {
                sb.append("_")
                section?.let { sb.append(it.replace(" ".toRegex(), "_")) }
            }
            if (!TextUtils.isEmpty(custom)) {
                sb.append("_")
                custom?.let { sb.append(it.replace(" ".toRegex(), "_")) }
            }
            if (!TextUtils.isEmpty(action)) {
                sb.append("_")
                action?.let { sb.append(it.replace(" ".toRegex(), "_")) }
            }
            return sb.toString()
        }

        private fun handleSpecialAnalyticTags(
            tag: String,
            customId: Long?,
            location: Location?
        ): Boolean {
            // Uses the same -1 fallback as the generic record, so handlers and the store see the
            // same id for a signed-out user.
            val currentAccountId = AccountHelp.accountId() ?: -1L

            for (handler in specialAnalyticHandlers) {
                if (handler.handleCase(currentAccountId, tag, customId, location)) {
                    return true
                }
            }

            // False means no handler matched, and the caller then writes the generic record.
            return false
        }
    }
}
