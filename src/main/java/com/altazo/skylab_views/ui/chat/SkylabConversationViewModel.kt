/*
 * Hilt-injected conversation ViewModel that hands every repository to BaseConversationViewModel,
 * then fills the chat's starting values inside a coroutine on viewModelScope. That coroutine reads
 * navigation arguments from SavedStateHandle, takes the bot account id and prompt from the app
 * config, and finally calls loadActivityShared. chatType is recomputed on every read from the
 * loaded chat and the ids. generateConfigAnswers turns the configured prompt into one system
 * message.
 */
package com.altazo.skylab_views.ui.chat

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.chat.bot.ChatAnswer
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatBotRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferKeywordRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.repository.location.LocationRepository
import com.altazo.sdk.Altazo
import com.altazo.views.repository.image.IFileAuthority
import com.altazo.views.ui.chat.BaseConversationViewModel
import com.altazo.views.ui.chat.ChatType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
open class SkylabConversationViewModel @Inject constructor(
    internal val chatRepository: ChatRepository,
    internal val chatBotRepository: ChatBotRepository,
    internal val contentRepository: ContentRepository,
    override val accountRepository: AccountRepository,
    internal val connectionRepository: ConnectionRepository? = null,
    internal val audienceRepository: AudienceRepository? = null,
    internal val activityRepository: ActivityRepository,
    internal val applicationRepository: ApplicationRepository,
    internal val offerKeywordRepository: OfferKeywordRepository,
    internal val locationRepository: LocationRepository,
    internal val dbHelper: DatabaseHelper? = null,
    override val stringResourceProvider: IStringResourceProvider,
    override val fileAuthority: IFileAuthority? = null,
    override val application: Application,
    // the base's property holds it; overriding it here would leave it unset while the base's initializers read it
    savedStateHandle: SavedStateHandle
) : BaseConversationViewModel(
    offerKeywordRepository = offerKeywordRepository,
    chatRepository = chatRepository,
    chatBotRepository = chatBotRepository,
    contentRepository = contentRepository,
    connectionRepository = connectionRepository,
    audienceRepository = audienceRepository,
    applicationRepository = applicationRepository,
    dbHelper = dbHelper,
    accountRepository = accountRepository,
    stringResourceProvider = stringResourceProvider,
    fileAuthority = fileAuthority,
    locationRepository = locationRepository,
    application = application,
    savedStateHandle = savedStateHandle,
    activityRepository = activityRepository
) {
    // Both stay null until the init coroutine has read the app config; anything reading them
    // earlier sees null.
    override var accountChatBotId: Long? = null
    override var chatSettingPrompt: String? = null

    // Overrides the base class's interval with 5000 ms, that is 5 seconds.
    override var refreshIntervalMillis: Long = 5000L

    init {
        // The fields below are set inside this coroutine, so they hold their values only once it
        // has run; loadActivityShared comes last so it sees the ids assigned before it.
        viewModelScope.launch {
            // Load user IDs from JSON
            val userIdsJson = savedStateHandle["user_ids_json"] ?: "[]"
            // A missing key falls back to "[]", which parses to an empty list; the TypeToken gives
            // Gson the List<Long> element type that erasure would otherwise hide.
            userIds = Altazo.getInstance().gson.fromJson(userIdsJson, SkylabConversationViewModelItemType().type)

            // A missing flag means false.
            sendHeyyepLinkAtStart = savedStateHandle["send_heyyep_link"] ?: false
            // -1L marks an absent id; chatType tests chatId and contentId against it.
            chatId = savedStateHandle["chat_id"] ?: -1L
            contentId = savedStateHandle["content_id"] ?: -1L
            idSharedActivity = savedStateHandle["shared_activity_id"] ?: -1L
            // Missing placeholder title and image URL become empty strings.
            placeholderTitle = savedStateHandle["placeholder_title"] ?: ""
            placeholderImageUrl = savedStateHandle["placeholder_image_url"] ?: ""
            // The config response is fetched once per field, so both values come from separate
            // calls.
            accountChatBotId = applicationRepository.getAppConfigResponse().avatarChatSettings.chatAssistantAccountId
            chatSettingPrompt = applicationRepository.getAppConfigResponse().avatarChatSettings.chatPrompt

            loadActivityShared()
        }
    }

    // Branch order matters: live stream, broadcast and bot are tested first, so a broadcast chat
    // with contentId 7 stays Broadcast. Any other chat with contentId 7, or a group chat type,
    // becomes Group. With contentId -1 and no matching type the result is Single, whether chatId
    // is 42 or -1.
    override val chatType: ChatType get() {
        return when {
            chat.chatType == Constants.LIST_CONTENT_TYPE_LIVE_STREAM -> ChatType.LiveStream
            chat.chatType == Constants.LIST_CONTENT_TYPE_CHAT_BROADCAST -> ChatType.Broadcast
            chat.chatType == Constants.LIST_CONTENT_TYPE_CHAT_BOT -> ChatType.Bot
            (contentId != -1L || chat.chatType == Constants.LIST_CONTENT_TYPE_CHAT_GROUP ||
                    chat.chatType == Constants.LIST_CONTENT_TYPE_GROUPS ||
                    chat.chatType == Constants.LIST_CONTENT_TYPE_GROUPS_OLD)
                -> ChatType.Group
            chatId != -1L -> ChatType.Single
            else -> ChatType.Single
        }
    }

    // Returns a single answer with role "system" carrying chatSettingPrompt, which is null if the
    // config has not been read yet.
    override fun generateConfigAnswers(): List<ChatAnswer> {
        return listOf(ChatAnswer("system", chatSettingPrompt))
    }
}
