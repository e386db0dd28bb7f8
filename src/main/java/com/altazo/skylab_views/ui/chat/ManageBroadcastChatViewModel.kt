/*
 * Backs a screen that creates a broadcast chat aimed at audiences picked from tag groups, and that
 * shows, mutes, leaves or deletes an existing one. Navigation arguments fix the chat id and mode
 * at construction. loadDetails then loads the chat, its stored audience operator and its mute
 * state. After that it runs the tag search, turns the results into TagGroup/TagItem entries with
 * audience account counts, and preselects the items the chat already targets. Screen data lives in
 * one immutable UIState inside a MutableStateFlow, and every change replaces it through copy. Each
 * user action shows the loading dialog around a repository call, then navigates or raises an alert
 * dialog.
 */
package com.altazo.skylab_views.ui.chat

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.ChatDataModel
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.BlockedNotificationApiMap
import com.altazo.sdk.enums.EVENTS
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.skylab_views.R
import com.altazo.views.ui.chat.BaseChatsListViewModel
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Result passing and loading-dialog state come from the delegated default implementations, so
 * setResult, showLoadingDialog and loadingDialogText here all act on those delegates.
 */
class ManageBroadcastChatViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val savedStateHandle: SavedStateHandle,
    defaultTagsProvider: IIdentityTagsProvider,
    private val audienceRepository: AudienceRepository,
    private val chatRepository: ChatRepository,
    private val notificationRepository: NotificationRepository,
    getSetResults: IViewModelSetGetResults = DefaultSetGetResultsViewModel(),
    val dbHelper: DatabaseHelper,
    val application: Application
) : BaseManageBroadcastChatViewModel(), IInterestsViewModel,
    IViewModelSetGetResults by getSetResults,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel() {
    /**
     * Must be assigned before validateSettings runs or a deletion succeeds; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Starting snapshot with CREATE mode and the AND operator. The init block overwrites mode,
     * admin flag and name editability before anything reads it.
     */
    private val _state: MutableStateFlow<UIState> = MutableStateFlow(
        UIState(
            this,
            ContentManagementMode.CREATE,
            "",
            AudienceOperator.AND,
            0L,
            listOf(),
            listOf(),
            false
        )
    )

    /**
     * Kept both as Compose state and inside UIState; init copies it into the flow once, and
     * nothing here changes it afterwards.
     */
    override var managementMode: ContentManagementMode by mutableStateOf(ContentManagementMode.CREATE)
        private set

    override val state: StateFlow<UIState>
        get() = _state

    /**
     * Stays -1 when no "CONTENT_ID" argument was passed, and that value is still sent to the
     * repository by getChat.
     */
    override var chatId: Long by mutableLongStateOf(-1L)
        private set

    override var userIsAdmin: Boolean by mutableStateOf(false)
        private set

    override var showSkipButton: Boolean
        get() = TODO("Not yet implemented")
        set(value) {}

    override var showLanguageButton: Boolean
        get() = TODO("Not yet implemented")
        set(value) {}

    override val showDoneButton: Boolean
        get() = TODO("Not yet implemented")

    override val providerType: IIdentityTagsProvider.ProviderType
        get() = TODO("Not yet implemented")

    override fun onClickSkip(context: Context) {
        TODO("Not yet implemented")
    }

    override fun onClickDone(context: Context) {
        TODO("Not yet implemented")
    }

    override var tagsProvider: IIdentityTagsProvider = defaultTagsProvider

    override fun setTagsProviderByType(providerType: IIdentityTagsProvider.ProviderType) {
        TODO("Not yet implemented")
    }

    override var tags: List<TagsGroupedByCategory> by mutableStateOf(listOf())

    override var selectedTags: MutableMap<Long, TagContainer>
        get() = TODO("Not yet implemented")
        set(value) {}

    override var childrenTags: MutableMap<TagContainer?, List<TagContainer>>
        get() = TODO("Not yet implemented")
        set(value) {}

    override var unselectedTags: MutableMap<Long, TagContainer>
        get() = TODO("Not yet implemented")
        set(value) {}

    override var tagTheme: InterestsTemplate?
        get() = TODO("Not yet implemented")
        set(value) {}

    /**
     * Null until getChat assigns it; leaveBroadcastChat and explodeBroadcastChat do nothing while
     * it is null or invalid.
     */
    var chat: Chat? by mutableStateOf(null)
        private set

    init {
        chatId = savedStateHandle.get<Long>("CONTENT_ID") ?: -1L

        // valueOf throws IllegalArgumentException for a string that matches no
        // ContentManagementMode constant; a missing argument falls back to CREATE.
        managementMode = ContentManagementMode.valueOf(
            savedStateHandle.get<String>("CONTENT_MANAGEMENT_MODE") ?: "CREATE"
        )

        userIsAdmin = loggedInUserProvider.loggedInUser.isAdmin

        // The broadcast name starts editable only in CREATE mode; updateBroadcastNameEditable can
        // change this later.
        _state.value = state.value.copy(
            managementMode = managementMode,
            userIsAdmin = userIsAdmin,
            isBroadcastNameEditable = managementMode == ContentManagementMode.CREATE
        )
    }

    /**
     * getChat must finish before loadTags, because the preselection step in loadTags reads chat.
     * The dialog raised here is hidden inside the loadTags search callback.
     */
    override fun loadDetails() {
        scope.launch {
            showLoadingDialog = true

            getChat(chatId)

            loadTags()
        }
    }

    /**
     * Fetches the chat for the logged-in account, then fills broadcast name, operator and mute
     * flag into the state. It returns without touching the state when the chat is missing or
     * invalid.
     */
    suspend fun getChat(contentId: Long) {
        chat =
            chatRepository.getChat(
                accountId = loggedInUserProvider.loggedInUser.id,
                chatId = chatId
            )

        // The early return leaves any earlier UIState values in place, though chat itself already
        // holds the fetched result.
        if (chat?.isValid() != true) return

        // Any failure while parsing the stored metadata JSON yields null instead of propagating.
        val metaData = chat?.let {
            try {
                Altazo.getInstance().gson.fromJson(
                    it.metaData,
                    ChatDataModel::class.java
                )
            } catch (ex: Throwable) {
                null
            }
        }

        // Both unreadable metadata and metadata without an operator resolve to OR. For example,
        // metaData null gives OR, and an audienceOperator of AND gives AND.
        val audienceOperator = metaData?.let {
            metaData.audienceOperator ?: AudienceOperator.OR
        } ?: AudienceOperator.OR

        // The same "chat_<id>" tag is written by muteUnmuteNotifications, so this lookup finds the
        // entry that method stores.
        val notificationsSearchTag = "chat_${chat?.id}"

        //get the block notifications state of the chat
        val notificationsResponse = notificationRepository.fetchBlockedNotifications(
            loggedInUserProvider.loggedInUser.id,
            listOf(notificationsSearchTag),
            null,
            null,
            null,
            null,
            listOf(chat!!.id),
            BlockedNotificationApiMap.EVENT
        )

        // Keeps the current flag unless the response is valid and holds an entry with this exact
        // tag. A matching entry whose blocked value is null counts as not muted.
        var notificationsBlockedState = _state.value.isNotificationsMuted

        if (notificationsResponse.isValid) {
            val stateObject =
                notificationsResponse.items.find { chatNotificationFilter ->
                    chatNotificationFilter.searchTags == notificationsSearchTag
                }

            if (stateObject != null) {
                notificationsBlockedState = stateObject.blocked == true
            }
        }

        // chat is non-null here because of the early return above.
        _state.value = _state.value.copy(
            broadcastName = chat!!.title,
            tagsOperator = audienceOperator,
            isNotificationsMuted = notificationsBlockedState
        )
    }

    /**
     * Starts a tag search seeded with the audience ids already selected, and the callback fills
     * tags once results arrive. Because getChat never fills selectedItems, this list is empty on
     * first load unless the user has already picked items.
     */
    private suspend fun loadTags() {
        val audienceIds = _state.value.selectedItems.map { it.audienceId }

        tagsProvider.beginSearchSuspend(
            userSelectedTags = audienceIds
        ) {
            showLoadingDialog = false

            tags = getCurrentTagsV2Lists(
                removeGroupTags = tagsProvider.removeGroupTags
            )

            // Raises the dialog again while audience counts are fetched and matched, and hides it
            // once both are done.
            scope.launch {
                showLoadingDialog = true

                convertTags(tags)

                val currentChat = chat

                if (currentChat != null) {
                    // Preselects every converted item whose audienceId is one of the chat's
                    // audiences. The recipient count here comes from the chat's memberCount, not
                    // from getAudienceCount.
                    val chatAudiences = currentChat.audiences.map { it.id }

                    val tags = _state.value.tags.flatMap { it.tagItems }.filter {
                        return@filter chatAudiences.contains(it.audienceId)
                    }

                    _state.value = _state.value.copy(
                        recipientCount = currentChat.memberCount.toLong(),
                        selectedItems = tags.toList()
                    )
                }

                showLoadingDialog = false
            }
        }
    }

    /**
     * Takes only the top-level tags of each category and fetches their audiences concurrently. A
     * tag whose audience could not be fetched gets count 0. Titles use the device language, with
     * "Unknown" when none is returned. A category whose tab is null makes the tab!! access throw.
     */
    private suspend fun convertTags(
        tagsToConvert: List<TagsGroupedByCategory>
    ) {
        val tagsGroupedList = mutableListOf<TagGroup>()

        val audienceList = tagsToConvert.flatMap { tagCategory -> tagCategory.topLevelTags.map {
            it.getId()
        } }

        // Suspends until every per-id fetch has completed.
        val audiences = getAudiences(audienceList).await()

        // If two responses share an id, associateBy keeps the later one.
        val audienceAccountsByIdMap = audiences.associateBy { it.id }


        tagsToConvert.forEach { tagGroup ->
            val newTagGroup = tagGroup.topLevelTags.map { childTag ->
                val audience = audienceAccountsByIdMap[childTag.getId()]
                TagItem(
                    title = childTag.getTitle(java.util.Locale.getDefault().language) ?: "Unknown",
                    audienceId = childTag.getId(),
                    count = audience?.accountCount ?: 0L,
                )
            }

            tagsGroupedList.add(
                TagGroup(
                    title = tagGroup.tab!!.tabName,
                    tagItems = newTagGroup
                )
            )
        }

        // Replaces the whole tags list rather than merging with the previous one.
        _state.value = _state.value.copy(tags = tagsGroupedList.toList())
    }

    override fun updateBroadcastName(newName: String) {
        _state.value = _state.value.copy(broadcastName = newName)
    }

    /**
     * The recipient count is recomputed because OR and AND combine the same selection differently.
     */
    override fun updateTagsOperator(tagsOperator: AudienceOperator) {
        _state.value = _state.value.copy(
            tagsOperator = tagsOperator,
            recipientCount = getAudienceCount(_state.value.selectedItems, tagsOperator)
        )
    }

    /**
     * removeAll drops every item equal to tagItem, so toggling an item on twice cannot duplicate
     * it. For example, with [A, B] selected, selecting A again gives [B, A], and deselecting A
     * gives [B].
     */
    override fun updateSelectedTagItem(tagItem: TagItem, state: Boolean) {
        val newList = _state.value.selectedItems.toMutableList()

        newList.removeAll(listOf(tagItem))

        if (state) {
            newList.add(tagItem)
        }

        val tempState = _state.value.copy(
            selectedItems = newList.toList(),
            recipientCount = getAudienceCount(newList, _state.value.tagsOperator)
        )

        _state.value = tempState
    }

    override fun updateBroadcastNameEditable(state: Boolean) {
        _state.value = _state.value.copy(isBroadcastNameEditable = state)
    }

    /**
     * OR adds the per-audience counts and AND takes the smallest one. For counts 120 and 45, OR
     * gives 165 and AND gives 45. With no selection, both give 0, and the NULL operator always
     * gives 0.
     */
    private fun getAudienceCount(selectedItems: List<TagItem>, tagsOperator: AudienceOperator): Long {
        return when (tagsOperator) {
            AudienceOperator.NULL -> 0L
            AudienceOperator.OR -> {
                selectedItems
                    .sumOf {
                        return@sumOf it.count
                    }
            }
            AudienceOperator.AND -> {
                selectedItems
                    .minOfOrNull {
                        return@minOfOrNull it.count
                    } ?: 0L
            }
        }
    }

    /**
     * Launches one fetch per id in viewModelScope and waits for all of them. Null responses are
     * dropped, so the result can be shorter than idList.
     */
    private fun getAudiences(idList: List<Long>): Deferred<List<AudienceResponse>> {
        return viewModelScope.async {
            idList
                .map {
                    getAudience(it)
                }
                .awaitAll()
                .filterNotNull()
        }
    }

    /**
     * Asks for account counts, because convertTags reads accountCount from each response.
     */
    private fun getAudience(id: Long): Deferred<AudienceResponse?> {
        return viewModelScope.async {
            val loggedInUserId = loggedInUserProvider.loggedInUser.id

            return@async audienceRepository.fetchAudience(
                loggedInUserId,
                id,
                returnAccountCount = true
            )
        }
    }

    /**
     * The loading dialog appears before validation. When validation fails, the alert comes from
     * validateSettings and the dialog is cleared at once. On success, the new chat id is returned
     * to the previous screen and this screen is popped. A null chat keeps the user here, with only
     * the dialog cleared.
     */
    override fun startBroadcastChat() {
        showLoadingDialog = true

        loadingDialogText = application.getString(R.string.creating_chat)

        if (validateSettings(state.value)) {
            scope.launch {
                // Stores the chosen operator in the chat metadata, which getChat later reads back
                // to restore it.
                val metaData = Altazo.getInstance().gson.toJson(
                    ChatDataModel(state.value.tagsOperator, null)
                )

                val loggedInUserId = loggedInUserProvider.loggedInUser.id

                val broadcastChatName = state.value.broadcastName

                val selectedAudienceIds = state.value.selectedItems.map { it.audienceId }

                val audienceOperator = state.value.tagsOperator

                val chat = chatRepository.createBroadcastChat(
                    loggedInUserId,
                    broadcastChatName,
                    selectedAudienceIds,
                    audienceOperator,
                    metaData
                )

                if (chat != null) {
                    setResult(BaseChatsListViewModel.RESULT_BROADCAST_CHAT_ID, chat.id)

                    navController.navigateUp()
                }

                showLoadingDialog = false

                loadingDialogText = ""
            }
        } else {
            showLoadingDialog = false

            loadingDialogText = ""
        }
    }

    /**
     * Reports only the first failing check: a blank name first, then the NULL operator. An empty
     * audience selection passes.
     */
    private fun validateSettings(state: UIState): Boolean {
        if (state.broadcastName.isNullOrBlank()) {
            navigationSettings.toAlertDialog(
                DefaultNavigateToAlertDialogParameters(
                    title = application.getString(R.string.error),
                    message = application.getString(R.string.broadcast_name_is_empty),
                    confirmText = application.getString(R.string.ok)
                )
            )

            return false
        } else if (state.tagsOperator == AudienceOperator.NULL) {
            navigationSettings.toAlertDialog(
                DefaultNavigateToAlertDialogParameters(
                    title = application.getString(R.string.error),
                    message = application.getString(R.string.audience_operator_invalid),
                    confirmText = application.getString(R.string.ok)
                )
            )

            return false
        }

        return true
    }

    /**
     * Unlike the other actions, this one runs in viewModelScope. On success it shows an alert
     * whose CHAT_DELETED result key lets the caller react to the deletion.
     */
    override fun explodeBroadcastChat() {
        val currentChat = chat
        if (currentChat == null || !currentChat.isValid()) return

        viewModelScope.launch {
            showLoadingDialog = true

            loadingDialogText = application.getString(R.string.deleting_chat)

            val loggedInUserId = loggedInUserProvider.loggedInUser.id

            val success = chatRepository.leaveOrDeleteChat(currentChat, loggedInUserId)

            // The local chat row is removed whatever the server call returned, so a failed call
            // still drops the chat from the local database.
            deleteChatFromDB(currentChat.id)

            if (success) {
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        title = application.getString(R.string.success),
                        message = application.getString(R.string.broadcast_chat_deleted_message),
                        confirmText = application.getString(R.string.ok),
                        resultKey = CHAT_DELETED
                    )
                )
            }

            showLoadingDialog = false

            loadingDialogText = ""
        }
    }

    /**
     * Removes the cached chat row by id through the Room-style DAO from DatabaseHelper.
     */
    suspend fun deleteChatFromDB(chatId: Long) {
        dbHelper.appDatabase.chatDao().removeChat(chatId = chatId)
    }

    /**
     * Uses the same repository call as explodeBroadcastChat and also always removes the local row.
     * On success it pops two back-stack entries instead of showing a dialog.
     */
    override fun leaveBroadcastChat() {
        val currentChat = chat
        if (currentChat == null || !currentChat.isValid()) return

        scope.launch {
            showLoadingDialog = true

            loadingDialogText = application.getString(R.string.leaving_chat)

            val loggedInUserId = loggedInUserProvider.loggedInUser.id

            val success = chatRepository.leaveOrDeleteChat(currentChat, loggedInUserId)

            deleteChatFromDB(currentChat.id)

            if (success) {
                navController.navigateUp()
                navController.navigateUp()
            }

            showLoadingDialog = false

            loadingDialogText = ""
        }
    }

    /**
     * Sends one blocked-notification entry tagged "chat_<id>", matching what getChat looks up. The
     * flow's mute flag changes only when the response is non-null and valid, so a failed update
     * leaves the screen showing the old state.
     */
    override fun muteUnmuteNotifications(state: Boolean) {
        scope.launch {
            showLoadingDialog = true

            loadingDialogText = application.getString(R.string.updating_chat)

            val stateObjects = mutableListOf(
                NotificationRepository.createBlockedNotificationState(
                    event = EVENTS.ALBUM_NOTE,
                    contentType = "ALBUM",
                    contentId = chatId,
                    state = state,
                    searchTags = "chat_$chatId"
                )
            )

            val jsonPayload = Altazo.getInstance().gson.toJson(stateObjects)

            val loggedInUserId = loggedInUserProvider.loggedInUser.id

            val response = notificationRepository.updateBlockedNotifications(
                loggedInUserId,
                jsonPayload
            )

            showLoadingDialog = false

            loadingDialogText = ""

            if (response?.isValid == true) {
                _state.value = _state.value.copy(isNotificationsMuted = state)
            }
        }
    }
}
