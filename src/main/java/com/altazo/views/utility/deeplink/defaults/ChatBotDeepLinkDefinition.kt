/*
 * Handles the chat assistant deep link. The deep link path checks the app config and the current
 * profile, and may send a locked user to an access-locked target. Otherwise it opens a chat bot
 * conversation. The route path skips that check and always returns the chat bot conversation
 * route.
 */
package com.altazo.views.utility.deeplink.defaults

import android.content.Context
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.IAccessLocked
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.help.AccountHelp
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

/**
 * Full match means case-insensitive equality with SURL, so only this exact URL, in any letter
 * case, matches.
 */
class ChatBotDeepLinkDefinition: BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = SURL,
) {
    companion object {
        const val SURL = "surl://chatassistant"
    }

    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        AppCommonApplication.instance.applicationRepository.getAppConfigResponse().apply {
            val chatIAPConfig = aiChatIAPConfig
            // validate access
            val userDetails = User.from(AccountHelp.profile()).takeIf { it.isValidUser() }

            // All three must hold to divert; a user failing isValidUser, a missing chat config or
            // unlocked access all fall through to the conversation.
            if (userDetails != null && chatIAPConfig != null &&
                IAccessLocked.isAccessLockedForUser(userDetails, chatIAPConfig)) {
                // On this path callers must pass a non-null activityContext, since the !! throws
                // otherwise.
                return DeepLinkConverter.onShowContentAccessLocked(activityContext!!)
            }
        }

        return Screen.Conversation.createDeepLink(-1, "[]", Constants.LIST_CONTENT_TYPE_CHAT_BOT)
    }

    /**
     * Unlike generateDeeplink, no access check is made here.
     */
    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String? = Screen.Conversation.createRoute(contentType = Constants.LIST_CONTENT_TYPE_CHAT_BOT)
}
