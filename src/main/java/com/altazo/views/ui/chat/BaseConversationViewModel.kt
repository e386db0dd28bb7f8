package com.altazo.views.ui.chat

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.webkit.MimeTypeMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.altazo.app_common.datamodel.chat.AttachmentEntity
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.chat.MessageEntity
import com.altazo.app_common.datamodel.chat.MessageJoiner
import com.altazo.app_common.datamodel.chat.bot.ChatAnswer
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendations
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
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
import com.altazo.app_common.ui.tags.ITaggable
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.repository.location.LocationRepository
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRecordAndPlayAudio
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.help.AudioHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.repository.image.IFileAuthority
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.view_model.interfaces.DefaultHeyyepChat
import com.altazo.views.ui.view_model.interfaces.DefaultLocationFilterableViewModel
import com.altazo.views.ui.view_model.interfaces.DefaultRecordAndPlayAudioViewModel
import com.altazo.views.ui.view_model.interfaces.IHeyyepChat
import com.altazo.views.utility.navigation.ChatDetailsDestinationParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base view model of a chat conversation (one-on-one, group, broadcast, live stream and bot chats).
 * The chat is found from the navigation arguments (chat id, linked content id or the ids of the other
 * users); messages are paged from the server newest first, and local messages (the bot's greeting and
 * its "typing" indicator) are shown on top of them.
 */
abstract class BaseConversationViewModel(
    private val offerKeywordRepository: OfferKeywordRepository,
    private val chatRepository: ChatRepository,
    private val chatBotRepository: ChatBotRepository,
    private val contentRepository: ContentRepository,
    private val connectionRepository: ConnectionRepository? = null,
    private val audienceRepository: AudienceRepository? = null,
    private val applicationRepository: ApplicationRepository,
    private val dbHelper: DatabaseHelper? = null,
    override val accountRepository: AccountRepository,
    open val stringResourceProvider: IStringResourceProvider,
    open val fileAuthority: IFileAuthority? = null,
    private val locationRepository: LocationRepository,
    open val application: Application,
    open val savedStateHandle: SavedStateHandle,
    private val activityRepository: ActivityRepository,
    private val recordAndPlayAudio: IViewModelRecordAndPlayAudio = DefaultRecordAndPlayAudioViewModel(application),
    getSetResults: IViewModelSetGetResults = DefaultSetGetResultsViewModel(),
) : ViewModel(),
    IConversationViewModel,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<MessageJoiner> by DefaultLazyPagingItems(),
    IViewModelLocationFilterable by DefaultLocationFilterableViewModel(),
    IViewModelRecordAndPlayAudio by recordAndPlayAudio,
    IHeyyepChat by DefaultHeyyepChat(stringResourceProvider, chatRepository),
    IViewModelSetGetResults by getSetResults,
    ILoggedInUserProvider by DefaultLoggedInUserProvider() {

    companion object {
        val TAG: String = BaseConversationViewModel::class.java.simpleName

        /**
         * Result key under which a screen that shares an activity into a chat reports where it was shared.
         */
        const val ACTIVITY_SHARED_RESULT_KEY = "activity_shared_result_key"

        const val PAGE_SIZE = 20
    }

    /*
        Navigation arguments
     */
    var chatId: Long = savedStateHandle["chat_id"] ?: -1L
    var contentId: Long = savedStateHandle["content_id"] ?: -1L
    var userIds: List<Long> = listOf()
    var sendHeyyepLinkAtStart: Boolean = savedStateHandle["send_heyyep_link"] ?: false
    var placeholderTitle: String by mutableStateOf(savedStateHandle["placeholder_title"] ?: "")
    var placeholderImageUrl: String by mutableStateOf(savedStateHandle["placeholder_image_url"] ?: "")

    /*
        The chat
     */
    var chat: Chat by mutableStateOf(Chat())
    var hasLoadedOnce: Boolean by mutableStateOf(false)
    private var isLoadingChat = false

    override lateinit var navigationSettings: MasterNavigationSettings

    @JvmName("assignNavigationSettings")
    fun setNavigationSettings(navigationSettings: MasterNavigationSettings) {
        this.navigationSettings = navigationSettings
    }

    @JvmName("assignNavController")
    fun setNavController(navController: NavController) {
        this.navController = navController
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Kind of chat shown, from the chat's own type; a chat linked to content counts as a group.
     */
    override val chatType: ChatType get() {
        return when {
            chat.isBotChat() -> ChatType.Bot
            chat.isBroadcastChat() -> ChatType.Broadcast
            chat.chatType == Constants.LIST_CONTENT_TYPE_LIVE_STREAM -> ChatType.LiveStream
            contentId != -1L || chat.isGroupChat() -> ChatType.Group
            else -> ChatType.Single
        }
    }

    val chatTitle: String
        get() = if (chat.isValid()) chat.getTitle(loggedInUser.id, placeholderTitle) else placeholderTitle

    val profileImageUrl: String
        get() = if (chat.isValid()) chat.getCoverImage(loggedInUser.id, placeholderImageUrl) else placeholderImageUrl

    fun chatMemberCount(): Int = if (chat.memberCount > 0) chat.memberCount else chat.members.size

    /**
     * The details screen is for group chats the user belongs to; bot chats have none.
     */
    val showInfoButton: Boolean
        get() = chat.isValid() && chatType != ChatType.Bot && chatType != ChatType.Single

    /**
     * Everyone may write, except in a broadcast chat, where only its admins and owner may.
     */
    fun isUserAllowedToInput(): Boolean {
        if (!chat.isValid()) return false
        return if (chat.isBroadcastChat()) chat.isAdmin || chat.owner.id == loggedInUser.id else true
    }

    fun onInfoButtonClicked(context: Context) {
        navigationSettings.toDestination(ChatDetailsDestinationParameters(chatId = chat.id, contentId = contentId))
    }

    /**
     * Makes a Heyyep link and sends it to the chat as a message.
     */
    fun onClickHeyyep() {
        viewModelScope.launch {
            val result = createHeyyepLink()
            if (result.success && result.url.isNotBlank()) {
                sendMessage(result.url)
            } else {
                LogCat.e(TAG, "Heyyep link failed: ${result.errorMessage}")
            }
        }
    }

    /*
        Search / filter
     */
    override var searchExpression: String? by mutableStateOf(null)
    override var hideImeForSearch: Boolean by mutableStateOf(false)
    override var searchActive: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")
    override var searchIsError: Boolean by mutableStateOf(false)

    override fun runSearch() {
        refreshMessages()
    }

    override fun stopSearch() {
        searchActive = false
    }

    override var showFilter: Boolean by mutableStateOf(false)
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(FilterViewTabItem.Location, FilterViewTabItem.Interests)
    override var filterables: List<IFilterable> by mutableStateOf(listOf())
    override var inboundSelectedIds: List<Long> = listOf()

    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        filterables = filterTabs.mapNotNull { tabItem ->
            when (tabItem) {
                FilterViewTabItem.Location -> {
                    val model = hiltViewModel<LocationSearchViewModel>()
                    model.filterableRange = min(filterableRange, IViewModelLocationFilterable.defaultMaxRange)
                    model.filterableRangeMax = min(filterableRangeMax, IViewModelLocationFilterable.defaultMaxRange)
                    if (model.filterableLocation == null) {
                        model.filterableLocation = filterableLocation
                        LaunchedEffect(model) { model.load() }
                    }
                    LocationSearchFilterable(model)
                }
                FilterViewTabItem.Interests -> {
                    val model = hiltViewModel<InterestsFilterViewModel>()
                    model.inboundSelectedIds = inboundSelectedIds
                    model.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()
                    InterestsFilterable(model)
                }
                else -> null
            }
        }
    }

    /*
        Appearance
     */
    override val showBubbleContainer: Boolean
        get() = true
    override val showAuthorAboveMsgs: Boolean
        get() = isGroupChat || isGroupBroadcastChat
    override val alwaysShowAuthorInfo: Boolean
        get() = false
    override val showTimestamp: Boolean
        get() = true
    override val isBroadcastChat: Boolean
        get() = chat.isBroadcastChat()
    override val isGroupChat: Boolean
        get() = chat.isGroupChat()
    override val isGroupBroadcastChat: Boolean
        get() = chat.isBroadcastChat() && chat.linkedId != -1L
    override var blendAllMsgsOnLeft: Boolean by mutableStateOf(false)

    override val backgroundImageUrl: String
        get() = profileImageUrl
    override val headerImageUrl: String
        get() = profileImageUrl
    override val headerSubtitle: String
        get() = chatTitle
    override val locationDisplay: String?
        get() = filterableLocation?.locationName

    override val fallbackProductImageUrls: List<String>
        get() = listOf()

    /*
        Bot settings
     */
    override var accountChatBotId: Long? = null
    override var chatSettingPrompt: String? = null
    override var threadId: String? = null
    override val shouldGenerateVideo: Boolean
        get() = false
    override val shouldGenerateAudio: Boolean
        get() = false
    override val shouldStreamVideo: Boolean
        get() = false
    override val shouldUse3rdPartyDatasource: Boolean
        get() = false

    override fun generateConfigAnswers(): List<ChatAnswer>? {
        return chatSettingPrompt?.let { listOf(ChatAnswer("system", it)) }
    }

    /*
        Shared activity
     */
    override var idSharedActivity: Long = savedStateHandle["shared_activity_id"] ?: -1L
    override var coverImageSharedActivity: String? by mutableStateOf("")
    override var videoSharedActivity: String? by mutableStateOf("")
    override var commentSharedActivity: String? by mutableStateOf("")

    override suspend fun loadActivityShared() {
        if (!containSharedActivity()) return
        try {
            val activity = activityRepository.fetchActivity(activityAlbumId = idSharedActivity)
            coverImageSharedActivity = activity.getCoverImage()
            commentSharedActivity = activity.description
        } catch (t: Throwable) {
            LogCat.e(TAG, "Failed to load shared activity $idSharedActivity", t)
        }
    }

    /*
        Messages
     */
    override var showMessagesList: Boolean by mutableStateOf(true)
    override var firstMessage: MessageJoiner? = null
    override val pagingAccountId: Long
        get() = loggedInUser.id

    override var messages: Flow<PagingData<MessageJoiner>>? by mutableStateOf(null)
        protected set

    override val isItemPagerInitialized: Boolean
        get() = messages != null

    /**
     * Messages kept only on this device (bot greeting, bot loading indicator), newest first.
     */
    private val localMessages = mutableListOf<MessageJoiner>()

    private var messagesPagingSource: PagingSource<Int, MessageJoiner>? = null

    private fun toMessageJoiner(message: Message): MessageJoiner =
        MessageJoiner(
            MessageEntity.fromMessage(message),
            UserEntity.fromUser(message.owner),
            AttachmentEntity.toAttachmentEntityList(message.attachments)
        )

    private inner class MessagesPagingSource : PagingSource<Int, MessageJoiner>() {
        override fun getRefreshKey(state: PagingState<Int, MessageJoiner>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageJoiner> {
            val page = params.key ?: 0
            return try {
                val response = chatRepository.fetchMessagesOrNull(
                    accountId = pagingAccountId,
                    chatId = chat.id,
                    start = page * PAGE_SIZE,
                    limit = PAGE_SIZE,
                    keyword = searchExpression
                ) ?: return LoadResult.Error(Exception("No response from server"))
                val items = response.map { toMessageJoiner(it) }
                val data = if (page == 0) synchronized(localMessages) { localMessages.toList() } + items else items
                if (page == 0) firstMessage = data.firstOrNull()
                LoadResult.Page(
                    data = data,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (response.isEmpty()) null else page + 1
                )
            } catch (t: Throwable) {
                LoadResult.Error(t)
            }
        }
    }

    private fun createMessagesPager() {
        messages = Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { MessagesPagingSource().also { messagesPagingSource = it } }
        ).flow.cachedIn(viewModelScope)
    }

    private fun refreshMessages() {
        messagesPagingSource?.invalidate()
    }

    /*
        Loading the chat
     */
    override fun resume() {
        if (!hasLoadedOnce && !isLoadingChat) {
            viewModelScope.launch { loadChat() }
        } else if (hasLoadedOnce) {
            refreshMessages()
        }
    }

    protected open suspend fun findChat(): Chat {
        return when {
            chatId != -1L -> chatRepository.getChat(chatId = chatId)
            contentId != -1L -> chatRepository.createOrGetLinkedChat(contentId = contentId)
            userIds.size == 1 -> chatRepository.createOrGetOneOnOneChat(otherAccountId = userIds.first())
            else -> chatBotRepository.createOrGetBotChat()
        }
    }

    protected open suspend fun loadChat() {
        isLoadingChat = true
        try {
            chat = findChat()
            if (chat.isValid()) {
                chatId = chat.id
                if (threadId.isNullOrBlank()) threadId = chat.chatBotThreadId
                if (chat.isBotChat() && accountChatBotId == null) {
                    accountChatBotId = applicationRepository.getAppConfigResponse().avatarChatSettings.chatAssistantAccountId
                }
                createMessagesPager()
                hasLoadedOnce = true
                if (sendHeyyepLinkAtStart) {
                    sendHeyyepLinkAtStart = false
                    onClickHeyyep()
                }
            }
        } catch (t: Throwable) {
            LogCat.e(TAG, "Failed to load chat", t)
        } finally {
            isLoadingChat = false
        }
    }

    /*
        Refresh
     */
    override var isRefreshing: Boolean by mutableStateOf(false)
    override var isRefreshEnabled: Boolean by mutableStateOf(true)
    override var refreshIndicatorYOffset: Dp by mutableStateOf(0.dp)
    override var refreshIntervalMillis: Long = 5000L
    override var refreshTimer: CountDownTimer = object : CountDownTimer(refreshIntervalMillis, refreshIntervalMillis) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {}
    }

    override fun refresh() {
        if (!hasLoadedOnce) {
            resume()
            return
        }
        refreshMessages()
    }

    /*
        Sending
     */
    override val isAttachmentButtonVisible: Boolean
        get() = chatType != ChatType.Bot
    override val isAttachmentButtonEnabled: Boolean
        get() = !isSendingMessage
    override val isAudioRecordingButtonVisible: Boolean
        get() = chatType != ChatType.Bot
    override val isAudioRecordingButtonEnabled: Boolean
        get() = !isSendingMessage
    override var isSendingMessage: Boolean by mutableStateOf(false)
        protected set
    override val isSendEnabled: Boolean
        get() = chat.isValid() && !isSendingMessage

    override val selectedAttachments: SnapshotStateList<AttachmentWrapper> = mutableStateListOf()
    val tempFiles = mutableListOf<Uri>()
    private var cropAttachment: AttachmentWrapper? = null

    override fun addSelectedAttachment(context: Context, contentUri: Uri) {
        if (selectedAttachments.any { it.uri.value == contentUri }) return
        val type = application.contentResolver.getType(contentUri) ?: ""
        val fileName = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: ""
        selectedAttachments.add(
            AttachmentWrapper(
                if (type.contains("video/")) contentUri else null,
                mutableStateOf(contentUri),
                fileName,
                type,
                false,
                false,
                false
            )
        )
    }

    override fun removeSelectedAttachment(attachment: AttachmentWrapper) {
        selectedAttachments.remove(attachment)
    }

    override fun startCropAttachment(attachment: AttachmentWrapper) {
        cropAttachment = attachment
    }

    override fun finishCropAttachment(uriContent: Uri) {
        cropAttachment?.let { crop ->
            selectedAttachments.firstOrNull { it.uri.value == crop.uri.value }?.uri?.value = uriContent
        }
        cropAttachment = null
    }

    override fun onDiskAccessPermissionsDenied() {
        LogCat.w(TAG, "Disk access permission denied; attachments can't be picked")
    }

    override fun onAudioRecordPermissionsDenied() {
        LogCat.w(TAG, "Audio record permission denied")
    }

    override fun onStopRecording(filename: String?) {
        audioRecordingStopTimestamp = System.currentTimeMillis()
        audioRecordingFilePath = filename ?: ""
        isRecordingAudio = false
        isPreparingToRecordAudio = false
        onRecordingFinished()
    }

    /**
     * The finished recording becomes an attachment of the next message.
     */
    override fun onRecordingFinished() {
        if (audioRecordingFilePath.isBlank()) return
        val file = File(audioRecordingFilePath)
        if (!file.exists()) return
        selectedAttachments.add(
            AttachmentWrapper(
                null,
                mutableStateOf(Uri.fromFile(file)),
                file.name,
                "audio/aac",
                false,
                false,
                false
            )
        )
    }

    override val audioRecordingLength: Long
        get() = if (audioRecordingStopTimestamp > audioRecordingStartTimestamp) audioRecordingStopTimestamp - audioRecordingStartTimestamp else 0L

    override fun onCleared() {
        if (isPlayingBackRecordedAudio) {
            AudioHelp.stopPlaying(true)
        }
        stopTimer()
        super.onCleared()
    }

    /**
     * Uploads the selected attachments, then posts the message with them; in a bot chat the bot's
     * answer follows.
     */
    fun sendMessage(content: String) {
        if (!isSendEnabled) return
        if (content.isBlank() && selectedAttachments.isEmpty()) return
        isSendingMessage = true
        viewModelScope.launch {
            try {
                val assetIds = mutableListOf<Long>()
                selectedAttachments.forEachIndexed { index, attachment ->
                    selectedAttachments[index] = attachment.copy(sendingAttachment = true)
                    val uploaded = chatRepository.createAttachment(
                        contentPath = attachment.uri.value?.toString(),
                        contentMediaType = attachment.type,
                        contentFileNameOverride = attachment.fileName,
                        attachedContentPath = attachment.attachedUri?.toString()
                    )
                    selectedAttachments[index] = selectedAttachments[index].copy(
                        sendingAttachment = false,
                        sendAttempted = true,
                        sendSucceeded = uploaded.isValid()
                    )
                    if (uploaded.isValid()) assetIds.add(uploaded.id)
                }
                val message = chatRepository.addMessage(chatId = chat.id, comment = content, assetIds = assetIds.ifEmpty { null })
                if (message.id != -1L) {
                    selectedAttachments.removeAll { it.sendSucceeded }
                    tempFiles.clear()
                }
                refreshMessages()
                if (chatType == ChatType.Bot && content.isNotBlank()) {
                    answerAsBot(content, message.createdDate)
                }
            } catch (t: Throwable) {
                LogCat.e(TAG, "Failed to send message", t)
            } finally {
                isSendingMessage = false
            }
        }
    }

    private suspend fun answerAsBot(content: String, minCreationTimestamp: Long) {
        showChatBotLoadingIndicator(minCreationTimestamp)
        try {
            val result = chatBotRepository.sendMessage(
                configurationAnswers = (generateConfigAnswers() ?: listOf()).toMutableList(),
                threadId = threadId,
                message = content,
                filePath = null
            )
            val answers = result.response?.answers ?: listOf()
            if (result.success) {
                val newThreadId = answers.firstOrNull { !it.threadid.isNullOrBlank() }?.threadid
                if (newThreadId != null && newThreadId != threadId) {
                    threadId = newThreadId
                    chatBotRepository.setChatBotThreadId(chatId = chat.id, threadId = newThreadId)
                }
                val reply = answers.lastOrNull { it.role != "user" && it.role != "system" }?.content ?: ""
                if (reply.isNotBlank()) {
                    val recommendations = try {
                        offerKeywordRepository.fetchOfferRecommendations(input = reply)
                    } catch (t: Throwable) {
                        null
                    }
                    hideChatBotLoadingIndicator()
                    addBotMessage(reply, recommendations)
                }
            }
        } finally {
            hideChatBotLoadingIndicator()
        }
    }

    override suspend fun addBotMessage(
        message: String,
        offerRecommendations: OfferRecommendations?,
        assetIds: List<Long>?,
        localOnly: Boolean
    ): Boolean {
        if (localOnly) {
            val local = Message(Message.MESSAGE_ID_LOCAL_MESSAGE_GREETING, chat.id).apply {
                comment = message
                owner = User(id = accountChatBotId ?: -1L)
                createdDate = System.currentTimeMillis()
                updatedDate = createdDate
                this.offerRecommendations = offerRecommendations
            }
            synchronized(localMessages) { localMessages.add(0, toMessageJoiner(local)) }
            refreshMessages()
            return true
        }
        val sent = chatBotRepository.addBotMessage(
            message = message,
            chatId = chat.id,
            offerRecommendations = offerRecommendations,
            assetIds = assetIds ?: emptyList()
        )
        refreshMessages()
        return sent.id != -1L
    }

    override suspend fun showChatBotLoadingIndicator(minCreationTimestamp: Long) {
        val indicator = Message(Message.MESSAGE_ID_LOADING_INDICATOR, chat.id).apply {
            owner = User(id = accountChatBotId ?: -1L)
            createdDate = maxOf(minCreationTimestamp, System.currentTimeMillis())
            updatedDate = createdDate
        }
        synchronized(localMessages) {
            localMessages.removeAll { it.message.messageId == Message.MESSAGE_ID_LOADING_INDICATOR }
            localMessages.add(0, toMessageJoiner(indicator))
        }
        refreshMessages()
    }

    override suspend fun hideChatBotLoadingIndicator() {
        val removed = synchronized(localMessages) {
            localMessages.removeAll { it.message.messageId == Message.MESSAGE_ID_LOADING_INDICATOR }
        }
        if (removed) refreshMessages()
    }

    override fun onMessageObjClicked(message: Message?, messageObj: Any?) {
        LogCat.d(TAG, "Clicked ${messageObj?.javaClass?.simpleName} in message ${message?.id}")
    }

    /*
        Tags (@mentions of chat members)
     */
    override var tagSymbols: MutableList<TagOptions> = mutableListOf()
    override var currentTag: String by mutableStateOf("")
    override var selectedTagsList: MutableList<TagSpotterItem> = mutableStateListOf()
    override var suggestionsList: MutableList<TagSpotterSuggestion> = mutableStateListOf()
    override var cursorPositionInTextField: Int by mutableIntStateOf(0)
    override var currentTagOptions: TagOptions? by mutableStateOf(null)

    override fun initTagsOptions() {
        tagSymbols.add(
            TagOptions(
                symbol = '@',
                regex = Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*$"),
                source = { tag ->
                    chat.members
                        .filter { it.name.contains(tag, ignoreCase = true) || it.handle.contains(tag, ignoreCase = true) }
                        .map { TagSpotterSuggestion(it.name, it.handle) }
                },
                style = SpanStyle(color = Color.Blue)
            )
        )
    }

    init {
        savedStateHandle.get<String>("user_ids_json")?.let { json ->
            try {
                userIds = Altazo.getInstance().gson.fromJson(json, Array<Long>::class.java)?.toList() ?: listOf()
            } catch (t: Throwable) {
                LogCat.e(TAG, "Bad user ids: $json", t)
            }
        }
        initTagsOptions()
    }
}
