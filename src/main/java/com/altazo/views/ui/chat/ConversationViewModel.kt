/*
 * ConversationViewModel takes its repositories, helpers and saved state through injection and
 * hands all of them to BaseConversationViewModel without adding any behaviour of its own. Its
 * companion object adds a stand-alone IConversationViewModel made from an anonymous object. That
 * object gets its refresh, list-state, location-filter, audio and paging members by delegation to
 * default implementations. It overrides the rest with fixed values, empty collections or bodies
 * that do nothing, so nothing it returns comes from a repository or the network.
 */
package com.altazo.views.ui.chat

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.chat.MessageJoiner
import com.altazo.app_common.datamodel.chat.bot.ChatAnswer
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendations
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatBotRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferKeywordRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import com.altazo.common.compose.repository.location.LocationRepository
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRecordAndPlayAudio
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.iViewModelRecordAndPlayAudioPlaceholder
import com.altazo.views.repository.image.IFileAuthority
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.view_model.interfaces.DefaultLocationFilterableViewModel
import com.altazo.views.ui.view_model.interfaces.DefaultRefreshableViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Each constructor parameter is passed on under the same name to the base class. dbHelper and
 * fileAuthority are nullable, so the base constructor must accept null for both.
 */
class ConversationViewModel @Inject constructor(
    chatRepository: ChatRepository,
    contentRepository: ContentRepository,
    applicationRepository: ApplicationRepository,
    activityRepository: ActivityRepository,
    chatBotRepository: ChatBotRepository,
    locationRepository: LocationRepository,
    accountRepository: AccountRepository,
    dbHelper: DatabaseHelper?,
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    fileAuthority: IFileAuthority?,
    offerKeywordRepository: OfferKeywordRepository,
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseConversationViewModel(
    offerKeywordRepository = offerKeywordRepository,
    chatRepository = chatRepository,
    chatBotRepository = chatBotRepository,
    contentRepository = contentRepository,
    applicationRepository = applicationRepository,
    dbHelper = dbHelper,
    accountRepository = accountRepository,
    stringResourceProvider = stringResourceProvider,
    fileAuthority = fileAuthority,
    locationRepository = locationRepository,
    application = application,
    savedStateHandle = savedStateHandle,
    activityRepository = activityRepository,
) {


    /**
     * The companion gives callers an IConversationViewModel that needs no injected dependencies
     * and no ConversationViewModel instance.
     */
    companion object {

        /**
         * Because this is a getter returning an object expression, every read builds a new object
         * with new delegates. A value written to a var such as showMessagesList or searchValue on
         * one read is therefore not seen on the next read; keep one reference if state must
         * persist.
         */
        val iConversationViewModelPlaceholder: IConversationViewModel get() = object : IConversationViewModel,
            IViewModelRefreshable by DefaultRefreshableViewModel(),
            ILazyListState by DefaultLazyListState(),
            IViewModelLocationFilterable by DefaultLocationFilterableViewModel(),
            IViewModelRecordAndPlayAudio by iViewModelRecordAndPlayAudioPlaceholder,
            ILazyPagingItems<MessageJoiner> by DefaultLazyPagingItems<MessageJoiner>() {


            override fun getLoggedInUser(): User = TODO("Not yet implemented")

            override val currentBackStackEntry: NavBackStackEntry
                get() = TODO("Not yet implemented")
            override val previousBackStackEntry: NavBackStackEntry
                get() = TODO("Not yet implemented")
            override var navController: NavController
                get() = TODO("Not yet implemented")
                set(value) {}
            // A paging collector of this flow receives no PagingData at all, because emptyFlow
            // completes without emitting.
            override val messages: Flow<PagingData<MessageJoiner>>
                get() = emptyFlow()

            override fun generateConfigAnswers(): List<ChatAnswer> {
                return listOf()
            }

            // The message and its offer recommendations, asset ids and localOnly flag are ignored,
            // and success is reported without anything being stored or sent.
            override suspend fun addBotMessage(
                message: String,
                offerRecommendations: OfferRecommendations?,
                assetIds: List<Long>?,
                localOnly: Boolean
            ): Boolean {
                return true
            }

            // Nothing is loaded, so the shared-activity fields below keep their initial values
            // unless a caller assigns them.
            override suspend fun loadActivityShared() {

            }

            override suspend fun createHeyyepLink(): HeyyepResult {
                TODO("Not yet implemented")
            }

            override var navigationSettings: MasterNavigationSettings
                get() = TODO("Not yet implemented")
                set(value) {}

            override val fallbackProductImageUrls: List<String>
                get() = listOf()
            // These stored vars hold their initializers until assigned: the message list is shown,
            // messages are not blended onto the left, and the shared-activity comment, cover
            // image, video and thread id start as empty strings.
            override var showMessagesList: Boolean = true
            override var blendAllMsgsOnLeft: Boolean = false
            override var commentSharedActivity: String? = ""
            override var coverImageSharedActivity: String? = ""
            override var videoSharedActivity: String? = ""
            // The shared-activity id starts at -1 and is never changed by any member of this
            // object.
            override var idSharedActivity: Long = -1
            override val isBroadcastChat: Boolean
                get() = false
            override val isGroupBroadcastChat: Boolean
                get() = false
            override val isGroupChat: Boolean
                get() = false
            // With sending disabled and no send in progress, the send state reported here does not
            // change.
            override val isSendEnabled: Boolean
                get() = false
            override val isSendingMessage: Boolean
                get() = false
            // refreshIntervalMillis is a plain stored value, and nothing in this object reads it
            // to drive refreshTimer.
            override var refreshIntervalMillis: Long = 100
            // Both the total duration and the tick interval are 100 ms, and both callbacks are
            // empty, so starting or cancelling this timer has no visible effect.
            override var refreshTimer: CountDownTimer = object : CountDownTimer(100L, 100L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {}
            }
            override var firstMessage: MessageJoiner? = null
            override var searchExpression: String? = null
            override val shouldGenerateAudio: Boolean
                get() = false
            override val shouldGenerateVideo: Boolean
                get() = false
            override val shouldStreamVideo: Boolean
                get() = false
            override val shouldUse3rdPartyDatasource: Boolean
                get() = false
            override val heyyep_domain_url: String
                get() = ""
            override val heyyep_authorization_token: String
                get() = ""
            override var threadId: String? = ""
            // The list is a Compose snapshot list, so composables reading it would recompose on
            // change. The attachment add, remove and crop overrides here never touch it, so it
            // stays empty.
            override val selectedAttachments: SnapshotStateList<AttachmentWrapper> = mutableStateListOf()
            // The paging account id is fixed at -1 for every read.
            override val pagingAccountId: Long
                get() = -1
            // All four attachment and audio-recording button flags return true, so those buttons
            // appear shown and enabled even though their handlers do nothing.
            override val isAttachmentButtonVisible: Boolean
                get() = true
            override val isAttachmentButtonEnabled: Boolean
                get() = true
            override val isAudioRecordingButtonVisible: Boolean
                get() = true
            override val isAudioRecordingButtonEnabled: Boolean
                get() = true
            // The chat is reported as a bot chat. The image URLs below are empty strings, and the
            // subtitle and location text are fixed literals.
            override val chatType: ChatType
                get() = ChatType.Bot
            override val backgroundImageUrl: String
                get() = ""
            override val headerImageUrl: String
                get() = ""
            override val headerSubtitle: String
                get() = "Hi, I'm a bot"
            override val locationDisplay: String
                get() = "Seattle, WA"
            override val showAuthorAboveMsgs: Boolean
                get() = true
            override val showTimestamp: Boolean
                get() = true
            // Writes to isResuming are discarded and the getter returns false, so a caller that
            // sets it to true still reads false afterwards.
            override var isResuming: Boolean
                get() = false
                set(value) {}

            // searchIsError is a plain var, not Compose state, so assigning it does not by itself
            // trigger recomposition.
            override var searchIsError: Boolean = false
            override val showBubbleContainer: Boolean
                get() = true

            // The context and content Uri are ignored and no AttachmentWrapper is added to
            // selectedAttachments.
            override fun addSelectedAttachment(
                context: Context,
                contentUri: Uri
            ) {

            }

            override val alwaysShowAuthorInfo: Boolean
                get() = true
            override val isItemPagerInitialized: Boolean
                get() = true

            // Both loading-indicator functions return at once without suspending, so a coroutine
            // awaiting them continues immediately and minCreationTimestamp is unused.
            override suspend fun showChatBotLoadingIndicator(minCreationTimestamp: Long) {
                return
            }

            override suspend fun hideChatBotLoadingIndicator() {
                return
            }

            // Clicks on message objects are swallowed, whatever the message or object type.
            override fun onMessageObjClicked(
                message: Message?,
                messageObj: Any?
            ) {}

            // The search fields are ordinary stored vars starting as an empty query, search active
            // and IME hidden. runSearch and stopSearch below do not read or change them.
            override var searchValue: String = ""
            override var searchActive: Boolean = true
            override var hideImeForSearch: Boolean = true

            // Denied disk-access permission is ignored, with no fallback or user message.
            override fun onDiskAccessPermissionsDenied() {
                return
            }

            // resume, the search methods and the crop and remove attachment methods are all empty,
            // so calling them in any order changes nothing.
            override fun resume() {}

            override fun runSearch() {}
            override fun stopSearch() {}

            override fun finishCropAttachment(uriContent: Uri) {}

            override fun removeSelectedAttachment(attachment: AttachmentWrapper) {}

            override fun startCropAttachment(attachment: AttachmentWrapper) {}

            override var showFilter: Boolean
                get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")
                set(value) {}
            override val enabledFilterTabs: List<FilterViewTabItem>
                get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")
            override var inboundSelectedIds: List<Long>
                get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")
                set(value) {}
            override val filterables: List<IFilterable>
                get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")


        override var tagSymbols: MutableList<TagOptions>
            get() = TODO("Not yet implemented")
            set(value) {}



            override fun initTagsOptions() {
                TODO("Not yet implemented")
            }


            override val scope: CoroutineScope
                get() = TODO("Not yet implemented")

            override var suggestionsList: MutableList<TagSpotterSuggestion>
                get() = TODO("Not yet implemented")
                set(value) {}

            override var selectedTagsList: MutableList<TagSpotterItem>
                get() = TODO("Not yet implemented")
                set(value) {}

            override var currentTag: String
                get() = TODO("Not yet implemented")
                set(value) {}

            override var currentTagOptions: TagOptions?
                get() = TODO("Not yet implemented")
                set(value) {}

            override var cursorPositionInTextField: Int
                get() = TODO("Not yet implemented")
                set(value) {}

            override val accountRepository: AccountRepository
                get() = TODO("Not yet implemented")

            // The getter returns an empty string for every read and the setter throws the assigned
            // value away, so the prompt cannot be changed through this object.
            override var chatSettingPrompt: String?
                get() = ""
                set(_) {}
            // The getter returns 1 for every read and the setter discards its argument, so
            // assignments have no effect on later reads.
            override var accountChatBotId: Long?
                get() = 1
                set(_) {}
        }
    }
}
