/*
 * Fills curly-brace placeholders in a URL or text template with values from the logged-in user and
 * from the stored app settings. User fields are replaced first, then settings read once from the
 * settings DataStore. Any placeholder whose source is missing stays in the output as written.
 */
package com.altazo.white_label.persistence

import android.app.Application
import android.text.TextUtils

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl.settingsDataStore
import com.altazo.sdk.helpers.LogCat

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class UrlPlaceholderParser @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val application: Application
) : IUrlPlaceholderParser {

    override suspend fun processPlaceholderString(input: String?): String? {
        // Null or empty input is returned as it came in, so the !! below never meets null.
        if (TextUtils.isEmpty(input)) return input
        var output: String = input!!
        LogCat.d(
            CLASS_TAG,
            "Test String placeholder processing, input: $output"
        )
        // Replace user info
        loggedInUserProvider.loggedInUser?.let { user ->
            output =
                "\\{first_name\\}".toRegex().replace(input = output, Regex.escapeReplacement(user.firstName))
            output =
                "\\{last_name\\}".toRegex().replace(input = output, Regex.escapeReplacement(user.lastName))
            output =
                "\\{user_email\\}".toRegex()
                    .replace(input = output, Regex.escapeReplacement(user.contactEmail))

            output =
                "\\{sirqul_act_id\\}".toRegex()
                    .replace(input = output, user.id.toString())
            // Takes the same user id as {altazo_act_id}.
            output =
                "\\{skylab_act_id\\}".toRegex()
                    .replace(input = output, user.id.toString())
        }
        // first() suspends until the DataStore yields its current value and then stops collecting,
        // so settings are read once per call.
        application.settingsDataStore.data.first().let { data ->
            // User token
            data.oAuthToken?.let {
                output =
                    "\\{access_token\\}".toRegex().replace(input = output, Regex.escapeReplacement(it))
            }
            // Application id
            output =
                "\\{planet_id\\}".toRegex()
                    .replace(input = output, "${data.applicationId}")
            output =
                "\\{referrer_id\\}".toRegex()
                    .replace(input = output, "${data.referrerAccountId}")
            var referralId: String = data.referrerOAuthId
            // Fall back to the default third-party referrer id
            if (TextUtils.isEmpty(
                    referralId
                )
            ) referralId =
                "16"
            output =
                "\\{third_party_referrer_id\\}".toRegex()
                    .replace(input = output, referralId)
        }
        // Only the length of the result is logged, not the expanded text.
        LogCat.d(
            CLASS_TAG,
            "Test URL placeholder processing, output length: ${output.length}"
        )
        return output

    }

    companion object {
        private const val CLASS_TAG: String = "UrlPlaceholderParser"
    }
}
