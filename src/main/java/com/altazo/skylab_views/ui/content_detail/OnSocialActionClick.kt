/*
 * Routes a tapped social action, chosen by its linkto_value string, to a navigation destination,
 * an Android intent or a coming-soon placeholder. Most branches read the logged-in user's id and
 * pass a destination to navigationSettings, and several values only call showComingSoon. The
 * action, share and email branches depend on whiteLabelRepository or the application, either of
 * which may be null. Any unmatched value is opened in the internal browser.
 */
package com.altazo.skylab_views.ui.content_detail

import android.content.Context

import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.help.IntentHelp
import com.altazo.white_label.data_model.ActionsModel
import com.altazo.white_label.data_model.GetTasksResponse
import com.altazo.white_label.data_model.LinkToData
import com.altazo.white_label.navigation.ActionSelectionDestination
import com.altazo.white_label.navigation.BrowseChannelDestinationParameters
import com.altazo.white_label.navigation.BrowseGroupsDestinationParameters
import com.altazo.white_label.navigation.BrowseTrainingDestinationParameters
import com.altazo.skylab_views.R

import kotlinx.coroutines.flow.first

/**
 * Callback to be executed when UI component on social action is clicked.
 */
suspend fun ContentDetailsViewModel.onSocialActionClick(
    item: ActionsModel,
    context: Context,
) {
    // A missing linkto_value becomes an empty string, which matches no case and so reaches the
    // else branch.
    val action = item.linkto_value ?: ""
    val linkToDataId = item.linkto_data
    val linkToUrl = item.linkto_url
    when (action) {
        "external_url" -> {
            // A null or blank URL is skipped silently. The external case passes false and the
            // internal case passes true as the third argument.
            if (linkToUrl.isNullOrBlank().not()) {
                navigationSettings.toInternalBrowser(scope, linkToUrl!!, false)
            }
        }

        "internal_url" -> {
            if (linkToUrl.isNullOrBlank().not()) {
                navigationSettings.toInternalBrowser(scope, linkToUrl!!, true)
            }
        }

        "next_available_lesson" -> { showComingSoon() }
        "chat" -> { showComingSoon() }
        "channels" -> {
            navigationSettings.toDestination(
                BrowseChannelDestinationParameters(
                    contentType = "channel",
                    userId = loggedInUserProvider.getLoggedInUser().id
                )
            )
        }

        "profile" -> { navigationSettings.toProfile(loggedInUserProvider.getLoggedInUser().id) }
        "groups" -> {
            navigationSettings.toDestination(
                BrowseGroupsDestinationParameters(
                    contentType = "GROUP",
                    userId = loggedInUserProvider.getLoggedInUser().id
                )
            )
        }

        "challenges" -> { showComingSoon() }
        "action" -> { // value represents category id
            // A missing data id is replaced with -1L so the category lookup still receives a Long.
            val linkToDataIdNotNull = linkToDataId ?: -1L
            val category = whiteLabelRepository?.getCategoryById(categoryId = linkToDataIdNotNull)
            // Navigation happens only when a category is returned and isValid() is true. A null
            // repository yields a null category, so the error is shown instead.
            if (category?.isValid() == true) {
                navigationSettings.toDestination(
                    ActionSelectionDestination(
                        achievementId = linkToDataIdNotNull,
                        asBottomSheet = false
                    )
                )
            } else {
                showUnknownError()
            }
        }

        "contacts" -> { showComingSoon() }
        "training" -> {
            navigationSettings.toDestination(
                BrowseTrainingDestinationParameters(
                    contentType = "training",
                    userId = loggedInUserProvider.getLoggedInUser().id,
                )
            )
        }

        "set-interests" -> { showComingSoon() }
        "share_the_app" -> {
            // The settings store is read only when application is non-null, and first() suspends
            // until it emits its first value.
            val prefsDataStore = application?.let { SettingsProtocImpl.getSettingsDataStore(it) }
            val settings = prefsDataStore?.data?.first()
            val shareLink = settings?.shareUrl
            // With no shareUrl, no intent is built and nothing is started.
            val shareText = if (shareLink != null) {
                CreateShareIntent(shareLink)
            } else {
                null
            }
            shareText?.let { context.startActivity(it) }
        }

        "tournaments" -> { showComingSoon() }
        "/leaderboard/" -> { showComingSoon() }
        "tags" -> { showComingSoon() }
        "email_support" -> {
            // A null repository or parser passes nulls for the address and subject straight to
            // openEmailWithAddress.
            val whiteLabelParser = whiteLabelRepository?.getWhiteLabelParser()
            IntentHelp.openEmailWithAddress(
                context,
                whiteLabelParser?.supportEmail,
                whiteLabelParser?.supportEmailSubject,
                application?.getString(R.string.send_mail),
            )
        }

        "notification_center" -> {
            navigationSettings.toNotificationList(
                loggedInUserProvider.getLoggedInUser().id
            )
        }

        "task_type", "photo_verify" -> {
            // Both values need a numeric linkto_data. The task flow starts with an empty tasks
            // response and a LinkToData built from this item's id, URL and title.
            linkToDataId?.let { actionId ->
                getTaskTypeSelfie(
                    GetTasksResponse.Empty(),
                    LinkToData(
                        value = actionId,
                        url = linkToUrl,
                        title = item.title
                    ),
                    actionId
                )
            } ?: kotlin.run {
                // Reached only when linkto_data is null.
                showErrorDialog(
                    stringResourceProvider.getString(R.string.could_not_parse_linktodata_value_to_id)
                )
            }
        }

        "coming", "change-ecosystem" -> { showComingSoon() }
        else -> {
            // The raw action string itself is used as the address, so any unlisted value is opened
            // as a URL.
            navigationSettings.toInternalBrowser(scope, action, true)
        }
    }
}
