/*
 * Backs a chat details screen: it loads a chat and the content record linked to it, exposes who is
 * a member, whether the signed-in user owns the chat and whether its notifications are muted, and
 * runs member edits, muting, deleting and leaving through the repositories. Most calls end in
 * loadDetails, which runs getChat and then getContent in one coroutine, so every edit is followed
 * by a full reload. State is split between the _state flow (admin flag, member list, mute flag)
 * and Compose-observed properties such as chat, content and chatBelongsGroup. Navigation goes
 * through navigationSettings, which must be assigned before any call that navigates.
 */
package com.altazo.views.ui.chat.details

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.common.collect.Sets
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.Group
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.BlockedNotificationApiMap
import com.altazo.sdk.enums.EVENTS
import com.altazo.views.R
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Members of IViewModelSetGetResults are forwarded to the injected getSetResults, which defaults
 * to a new DefaultSetGetResultsViewModel; loading-dialog members are forwarded to a
 * DefaultShowLoadingViewModel created per instance.
 */
@HiltViewModel
class ChatDetailsViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val savedStateHandle: SavedStateHandle,
    defaultTagsProvider: IIdentityTagsProvider,
    private val audienceRepository: AudienceRepository,
    private val chatRepository: ChatRepository,
    private val contentRepository: ContentRepository,
    private val notificationRepository: NotificationRepository,
    getSetResults: IViewModelSetGetResults = DefaultSetGetResultsViewModel(),
    val dbHelper: DatabaseHelper,
    val application: Application
) : BaseChatDetailsViewModel(), IViewModelSetGetResults by getSetResults,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel()
{
    /**
     * Must be assigned before toUserSelection, onMemberClicked or a successful deleteChat runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Starts with no admin rights and an empty member list until getChat fills them; the state
     * carries a reference back to this view model.
     */
    private val _state: MutableStateFlow<ChatDetailsUIState> = MutableStateFlow(
        ChatDetailsUIState(
            viewModel = this,
            userIsAdmin = false,
            chatMembersList = mutableListOf(),
        )
    )

    /**
     * Returns the same flow object as _state, typed read-only so callers cannot assign it.
     */
    override val state: StateFlow<ChatDetailsUIState>
        get() = _state

    /**
     * Read once at construction from the saved arguments; -1 stands for an absent value.
     */
    override var chatId: Long by mutableLongStateOf(savedStateHandle.get<Long>("CHAT_ID") ?: -1L)
        private set

    /**
     * Also read once at construction and -1 when the saved entry is missing; getContent receives
     * this value through loadDetails.
     */
    override var contentId: Long by mutableLongStateOf(savedStateHandle.get<Long>("CHAT_ID") ?: -1L)
        private set

    /**
     * Assigned on every getChat, even when the repository returns null or an invalid chat.
     */
    var chat: Chat? by mutableStateOf(null)
        private set

    /**
     * Assigned on every getContent; deleteChat converts it into a Group when the chat belongs to a
     * group.
     */
    var content: Content? by mutableStateOf(null)
        private set

    /**
     * Only getContent changes this, so it keeps its last value when the fetched content is
     * invalid.
     */
    override var chatBelongsGroup: Boolean by mutableStateOf(false)

    override var userIsAdmin: Boolean by mutableStateOf(false)

    /**
     * True for every chat that is not one-on-one.
     */
    override var shouldShowDeleteButton: Boolean by mutableStateOf(false)

    override var chatMembersList: List<Connection> = mutableStateListOf()

    override var isNotificationsMuted: Boolean by mutableStateOf(false)


    /**
     * Fetches the chat as the signed-in user; when it is valid it sets the admin and delete-button
     * flags, then looks up whether notifications tagged with this chat are blocked. Nothing
     * besides this.chat changes if the chat is null or invalid.
     */
    private suspend fun getChat(chatId: Long) {
        val userId = this.loggedInUserProvider.loggedInUser.id
        this.chat = this.chatRepository.getChat(accountId = userId, chatId = chatId)
        val chat = this.chat
        if (chat?.isValid() == true){
            val loggedInUser = this.loggedInUserProvider.loggedInUser
            // The flag is true only for the owner of the chat.
            this.userIsAdmin = chat.owner.id == loggedInUser.id
            // The admin flag is kept both in the Compose property and in the flow so both kinds of
            // observers see it.
            this._state.value = this._state.value.copy(userIsAdmin = userIsAdmin)
            this.shouldShowDeleteButton = !chat.isOneOnOne()
            // Same tag format that muteUnmuteNotifications writes, e.g. chat 42 gives "chat_42",
            // so the lookup finds the state that method stored.
            val notificationTag = "chat_${chat.id}"
            val response = this.notificationRepository.fetchBlockedNotifications(
                accountId = userId,
                searchTags = listOf(notificationTag),
                contentIds = listOf(chat.id),
                sortField = BlockedNotificationApiMap.EVENT
            )
            // Starting from the current flag means an invalid response, or one with no item whose
            // tag matches exactly, keeps the previous mute state; an item with blocked null counts
            // as unmuted.
            var isMuted = this.state.value.isNotificationsMuted
            if (response.isValid) {
                response.items.firstOrNull { it.searchTags == notificationTag }?.let { isMuted = it.blocked == true }
            }
            // Members are copied into a new list so the state does not share the chat's
            // collection.
            this._state.value = this._state.value.copy(
                chatMembersList = chat.members.toMutableList(),
                isNotificationsMuted = isMuted
            )
        }
    }

    /**
     * Fetches the content record by id and, when valid, marks the chat as group-owned if its
     * linked type matches either group constant.
     */
    suspend fun getContent(contentId: Long) {
        this.content = contentRepository.fetchContent(contentAlbumId = contentId)
        if (this.content?.isValid == true) {
            val albumType = this.content?.linkedType
            this.chatBelongsGroup = (
                    albumType == Constants.LIST_CONTENT_TYPE_GROUPS
                            || albumType == Constants.LIST_CONTENT_TYPE_GROUPS_OLD
                    )
        }
    }

    /**
     * Runs the two fetches in order inside one coroutine so the loading dialog covers both and
     * closes only after getContent finishes.
     */
    override fun loadDetails() {
        this.scope.launch {
            this@ChatDetailsViewModel.showLoadingDialog = true
            this@ChatDetailsViewModel.getChat(chatId = this@ChatDetailsViewModel.chatId)
            this@ChatDetailsViewModel.getContent(contentId = this@ChatDetailsViewModel.contentId)
            this@ChatDetailsViewModel.showLoadingDialog = false
        }
    }

    /**
     * Opens user selection with the current members preselected as User objects built only from
     * their account ids; the result is diffed by receiveSelectedUsers against the same member
     * list.
     */
    override fun toUserSelection() {
        this.navigationSettings.toUserSelection.invoke(
            UserSelectionParameters(
                this.state.value.chatMembersList.map { User(id = it.connectionAccountId) },
                "SELECTION_TASK_TYPE",
                this.loggedInUserProvider.loggedInUser.id,
                emptyList(),
                emptyList()
            )
        )
    }

    /**
     * Diffs the new selection against current members by account id. Example: current {1,2,3},
     * selected {2,3,4} gives intersection {2,3}, usersToAdd [4] and usersToRemove [1].
     */
    override fun receiveSelectedUsers(selection: List<User>) {
        val selectedUsers = selection.map { Connection(user = it) }
        val newMembersId = selectedUsers.map { it.connectionAccountId }.toSet()
        val oldMembersId = this.state.value.chatMembersList.map { it.connectionAccountId }.toSet()
        // Guava returns a live view over both sets; the cast lets it be passed as a plain Set to
        // Sets.difference.
        val intersection: Sets.SetView<Long> = Sets.intersection(oldMembersId, newMembersId)
        val usersToAdd = Sets.difference(newMembersId, intersection as Set<Long>).toMutableList()
        val usersToRemove = Sets.difference(oldMembersId, intersection).toMutableList()
        // Ids to add exist only in the selection and ids to remove only in the current list, so
        // filtering the combined list picks each Connection from the side that holds it.
        val membersToAdd = listOf(selectedUsers, state.value.chatMembersList)
            .flatten()
            .filter { usersToAdd.contains(it.connectionAccountId) }
        val membersToRemove = listOf(selectedUsers, state.value.chatMembersList)
            .flatten()
            .filter { usersToRemove.contains(it.connectionAccountId) }
        this.updateMembersList(
            membersToAdd = membersToAdd,
            membersToRemove = membersToRemove
        )
    }

    /**
     * Sends additions and then removals with the chat's id (-1 when no chat is loaded), adjusts
     * the chat type from the counts, and finally reloads everything.
     */
    override fun updateMembersList(
        membersToAdd: List<Connection>,
        membersToRemove: List<Connection>
    ) {
        this.scope.launch {
            val loggedInUserId = this@ChatDetailsViewModel.loggedInUserProvider.loggedInUser.id
            val added = this@ChatDetailsViewModel.chatRepository.addUsersToChat(
               accountId = loggedInUserId,
                chatId = this@ChatDetailsViewModel.chat?.id ?: -1L,
                userIds = membersToAdd.map { it.connectionAccountId }
            )
            this@ChatDetailsViewModel.chatRepository.removeUsersFromChat(
                accountId = loggedInUserId,
                chatId = this@ChatDetailsViewModel.chat?.id ?: -1L,
                userIds = membersToRemove.map { it.connectionAccountId }
            )
            // was a one on one chat and a person or group has just been added
            if (this@ChatDetailsViewModel.chat?.isOneOnOne() == true && added && membersToAdd.isNotEmpty()){
                // Only reached when the add call reported success and at least one member was
                // sent.
                chatRepository.updateChatType(
                    accountId = loggedInUserId,
                    chatId = chatId,
                    chatType = Constants.LIST_CONTENT_TYPE_CHAT_GROUP
                )
            }
            // a group chat left with a single member becomes a one on one chat
            if (this@ChatDetailsViewModel.chat?.isGroupChat() == true){
                // Counts members of the chat loaded by the last getChat, not the result of the
                // calls above; the difference of list sizes is used only when chat or its members
                // are null. Exactly 1 switches the type to single.
                val len = this@ChatDetailsViewModel.chat?.members?.size ?: (membersToAdd.size - membersToRemove.size)
                if (len == 1){
                    chatRepository.updateChatType(
                        accountId = loggedInUserId,
                        chatId = chatId,
                        chatType = Constants.LIST_CONTENT_TYPE_CHAT_SINGLE
                    )
                }
            }
            // Shows the in-memory chat's members at once; loadDetails below then replaces them
            // with freshly fetched data.
            this@ChatDetailsViewModel._state.update {
                it.copy(chatMembersList = this@ChatDetailsViewModel.chat?.members?.toMutableList() ?: mutableListOf())
            }
            this@ChatDetailsViewModel.loadDetails()
        }
    }

    /**
     * -1 is treated as no user and does not navigate.
     */
    override fun onMemberClicked(userId: Long) {
        if (userId != -1L){
            this@ChatDetailsViewModel.navigationSettings.toProfile(userId)
        }
    }

    /**
     * Removes one member; on success reloads details, otherwise shows an error dialog built from
     * the application context.
     */
    override fun removeMember(member: Connection) {
        this.scope.launch {
            if (
                chatRepository.removeUsersFromChat(
                    accountId = loggedInUserProvider.loggedInUser.id,
                    chatId = chat?.id ?: -1L,
                    userIds = listOf(member.connectionAccountId)
                )
            ) {
                loadDetails()
            } else {
                Utility.showBasicAlertDialog(
                    context = application,
                    title = application.getString(R.string.error),
                    message = application.getString(com.altazo.views.R.string.failed_to_update_chat)
                )
            }
        }
    }

    /**
     * Stores the blocked state for this chat's ALBUM_NOTE events under the same "chat_<id>" tag
     * getChat searches. The loading dialog closes before the response is checked, and the mute
     * flag changes only when the response is non-null and valid.
     */
    override fun muteUnmuteNotifications(state: Boolean) {
        this.scope.launch {
            this@ChatDetailsViewModel.showLoadingDialog = true
            this@ChatDetailsViewModel.loadingDialogText = this@ChatDetailsViewModel.application.getString(R.string.updating_chat)
            val block = NotificationRepository.createBlockedNotificationState(
                event = EVENTS.ALBUM_NOTE,
                contentType = "ALBUM",
                contentId = this@ChatDetailsViewModel.chatId,
                state = state,
                searchTags = "chat_${chatId}"
            )
            // The update call takes a JSON array, so the single state is wrapped in a list and
            // serialized with the SDK's Gson instance.
            val json = Altazo.getInstance().gson.toJson(listOf(block))
            val userId = this@ChatDetailsViewModel.loggedInUserProvider.loggedInUser.id
            val response = this@ChatDetailsViewModel.notificationRepository.updateBlockedNotifications(accountId = userId, data = json)
            this@ChatDetailsViewModel.showLoadingDialog = false
            this@ChatDetailsViewModel.loadingDialogText = ""
            if (response?.isValid == true){
               this@ChatDetailsViewModel._state.value =
                   this@ChatDetailsViewModel._state.value.copy(isNotificationsMuted = state)
            }
        }
    }

    /**
     * Acts only on a loaded, valid chat. On success it clears the linked group's chat id when the
     * chat belongs to a group, shows a success dialog that reports CHAT_DELETED as its result key,
     * and removes the local row.
     */
    override fun deleteChat() {
        chat?.let {
            if (it.isValid()){
                this.viewModelScope.launch {
                    this@ChatDetailsViewModel.showLoadingDialog = true
                    this@ChatDetailsViewModel.loadingDialogText = this@ChatDetailsViewModel.application.getString(R.string.deleting_chat)

                    val response = this@ChatDetailsViewModel.chatRepository.leaveOrDeleteChat(
                        chat = it,
                        accountId = this@ChatDetailsViewModel.loggedInUserProvider.loggedInUser.id
                    )

                    // The group is updated only when leaveOrDeleteChat succeeds, clearing its
                    // groupChatId with -1.
                    if (response && this@ChatDetailsViewModel.chatBelongsGroup){
                        val group = Group.toGroup(content = content)
                        group.groupChatId = -1L
                        // The group update is sent with the application's last known location.
                        this@ChatDetailsViewModel.contentRepository.performUpdateGroup(group = group, location = AppCommonApplication.lastLocation)
                    }

                    if (response) {
                        this@ChatDetailsViewModel.navigationSettings.toAlertDialog.invoke(
                            DefaultNavigateToAlertDialogParameters(
                                title = this@ChatDetailsViewModel.application.getString(R.string.success),
                                message = this@ChatDetailsViewModel.application.getString(R.string.chat_deleted_message),
                                confirmText = this@ChatDetailsViewModel.application.getString(R.string.ok),
                                resultKey = CHAT_DELETED
                            )
                        )
                        // Runs after the alert navigation is requested; on a failed response the
                        // local row is kept.
                        this@ChatDetailsViewModel.deleteChatFromDB(it.id)
                    }
                    this@ChatDetailsViewModel.showLoadingDialog = false
                    this@ChatDetailsViewModel.loadingDialogText = ""
                }
            }
        }
    }

    /**
     * Removes the locally stored chat with this id through the app database's chat DAO.
     */
    private suspend fun deleteChatFromDB(chatId: Long){
        this@ChatDetailsViewModel.dbHelper.appDatabase.chatDao().removeChat(chatId = chatId)
    }

    /**
     * Uses the same leaveOrDeleteChat call as deleteChat, but never touches the linked group and
     * shows no dialog; on success it removes the local row and navigates back.
     */
    override fun leaveChat() {
        chat?.let {
            if (it.isValid()){
                this.scope.launch {
                    this@ChatDetailsViewModel.showLoadingDialog = true
                    this@ChatDetailsViewModel.loadingDialogText = this@ChatDetailsViewModel.application.getString(R.string.leaving_chat)
                    val response = this@ChatDetailsViewModel.chatRepository.leaveOrDeleteChat(
                        chat = it,
                        accountId = this@ChatDetailsViewModel.loggedInUserProvider.loggedInUser.id
                    )
                    // As in deleteChat, the local row is removed only after a successful leave.
                    if (response) {
                        this@ChatDetailsViewModel.deleteChatFromDB(it.id)
                        // navigateUp is called twice, so two back steps are taken.
                        navController.navigateUp()
                        navController.navigateUp()
                    }
                    this@ChatDetailsViewModel.showLoadingDialog = false
                    this@ChatDetailsViewModel.loadingDialogText = ""
                }
            }
        }
    }

}
