/*
 * Backs a chat details screen: it loads a chat and its linked content for the ids found in saved
 * state, then publishes the admin flag, member list, mute status and delete-button visibility both
 * as Compose state properties and through a StateFlow of ChatDetailsUIState. Member edits start in
 * toUserSelection and reach the repository through receiveSelectedUsers and updateMembersList,
 * which also switch the chat type between single and group. Muting, removal, leaving and deletion
 * each run in a coroutine, showing the delegated loading dialog while the repository call is in
 * progress. navigationSettings is lateinit, so it must be assigned before any method that
 * navigates is called.
 */
package com.altazo.skylab_views.ui.chat.details

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.common.collect.Sets
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.note.NoteRepository
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.BlockedNotificationApiMap
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.EVENTS
import com.altazo.sdk.enums.NotableBatchOperation
import com.altazo.skylab_views.R
import com.altazo.views.ui.chat.details.BaseChatDetailsViewModel
import com.altazo.views.ui.chat.details.ChatDetailsUIState
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Result handling and loading-dialog state come from the two delegated interfaces. Repositories
 * perform the network work, and dbHelper is used only to drop the local chat row after a
 * successful leave.
 */
class SkylabChatDetailsViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val savedStateHandle: SavedStateHandle,
    defaultTagsProvider: IIdentityTagsProvider,
    private val audienceRepository: AudienceRepository,
    private val chatRepository: ChatRepository,
    private val contentRepository: ContentRepository,
    private val notificationRepository: NotificationRepository,
    private val noteRepository: NoteRepository,
    getSetResults: IViewModelSetGetResults = DefaultSetGetResultsViewModel(),
    val dbHelper: DatabaseHelper,
    val application: Application
) : BaseChatDetailsViewModel() , IViewModelSetGetResults by getSetResults , IViewModelShowLoadingDialog by DefaultShowLoadingViewModel()
{
    /**
     * Starts with no admin rights and no members until getChat fills it in. The state holds a
     * reference back to this view model.
     */
    private val stateFlow = MutableStateFlow(
        ChatDetailsUIState(
            viewModel = this,
            userIsAdmin = false,
            chatMembersList = ArrayList()
        )
    )
  /**
   * -1 marks an unknown id, and getChat and getContent are called with it as is.
   */
  override var chatId : Long by mutableLongStateOf(-1L)
    private set
  override var contentId : Long by mutableLongStateOf(-1L)
    private set
  override var chatBelongsGroup : Boolean by mutableStateOf(false)
  override var userIsAdmin : Boolean by mutableStateOf(false)
  var chat : Chat? by mutableStateOf(null)
    private set
  var content : Content? by mutableStateOf(null)
    private set
  override var shouldShowDeleteButton : Boolean by mutableStateOf(false)
  /**
   * Replaced by a plain list copy in getChat and in updateMembersList, so later changes reach the
   * UI through stateFlow.
   */
  override var chatMembersList : List<Connection> = mutableStateListOf()
  override var isNotificationsMuted : Boolean by mutableStateOf(false)
  override lateinit var navigationSettings : MasterNavigationSettings

    init {
        // Both ids are read from the "CHAT_ID" entry and fall back to -1 when it is missing.
        chatId = savedStateHandle.get<Long?>("CHAT_ID") ?: -1L
        contentId = savedStateHandle.get<Long?>("CHAT_ID") ?: -1L
    }


  override val state: StateFlow<ChatDetailsUIState>
    get() = stateFlow

    /**
     * The chat is fetched first and then the content, one after the other in a single coroutine.
     * The loading dialog closes only after both have finished.
     */
    override fun loadDetails() {
        scope.launch {
            showLoadingDialog = true
            getChat(chatId)
            getContent(contentId)
            showLoadingDialog = false
        }
    }

    /**
     * Stores the fetched chat even when it is null or invalid. In that case none of the derived
     * flags or lists are touched and the old values stay.
     */
    private suspend fun getChat(chatId: Long)
  {
    val chat = chatRepository.getChat(loggedInUserProvider.getLoggedInUser().id,
      chatId)
    this.chat = chat
    val chatNotNull = this.chat
    if (chatNotNull != null && chatNotNull.isValid()) {
          // The user counts as admin only when they own the chat.
          val userIsAdmin = chatNotNull.owner.id == loggedInUserProvider.getLoggedInUser().id
          // Set both on the Compose property and in the state flow so both consumers agree.
          this.userIsAdmin = userIsAdmin
          stateFlow.value = stateFlow.value.copy(
              userIsAdmin = this.userIsAdmin
          )
          // One-on-one chats never show the delete button; every other chat type does.
          shouldShowDeleteButton = !chatNotNull.isOneOnOne()
          // determine if chat notifications are muted
          val notificationKey = "chat_${chatNotNull.id}"
          val blockedNotifsResponse = notificationRepository.fetchBlockedNotifications(loggedInUserProvider.getLoggedInUser().id,
          listOf(notificationKey), null, null, null, null, listOf(chatNotNull.id), BlockedNotificationApiMap.EVENT, null,
          null,null)
          // Keeps the previous mute value when the response is invalid or has no matching item.
          var notifsAreMuted = stateFlow.value.isNotificationsMuted
          if (blockedNotifsResponse.isValid())
          {
              // Matches on the search tag, so chat 42 looks for an item tagged "chat_42". That is
              // the same tag muteUnmuteNotifications writes.
              val notif = blockedNotifsResponse.getItems().firstOrNull { it.getSearchTags() == notificationKey }
              if (notif != null)
              {
                  // A blocked value of anything other than true counts as unmuted.
                  notifsAreMuted = notif.getBlocked() == true
              }
          }
          chatMembersList = chatNotNull.members.toMutableList()
          stateFlow.update {
              it.copy(
                  chatMembersList = chatMembersList,
                  isNotificationsMuted = notifsAreMuted,
                  shouldShowDeleteButton = shouldShowDeleteButton
              )
          }
    }
  }

  /**
   * A null or invalid content leaves chatBelongsGroup at its previous value.
   */
  private suspend fun getContent(contentId: Long)
  {
    val content = contentRepository.fetchContent(contentAlbumId = contentId)
    this.content = content
      val contentNotNull = this.content
      if (contentNotNull != null && contentNotNull.isValid())
      {
         val linkedParentAlbumName = contentNotNull.linkedAlbum?.getAlbumType()
          // If linkedAlbum is null, the album type is null, neither constant matches, and the chat
          // is not treated as a group.
          val isGroupChat = linkedParentAlbumName == Constants.LIST_CONTENT_TYPE_GROUPS || linkedParentAlbumName == Constants.LIST_CONTENT_TYPE_GROUPS_OLD
          chatBelongsGroup = isGroupChat
      }
  }

  /**
   * Current members are preselected as User objects that carry only their account id. The admin
   * and member lists passed along are empty.
   */
  override fun toUserSelection() {
      navigationSettings.toUserSelection(UserSelectionParameters(
          selectedList = chatMembersList.map { User(id = it.connectionAccountId) },
          selectionIdentifier = "SELECTION_TASK_TYPE",
          accountId = loggedInUserProvider.getLoggedInUser().id,
          adminList = listOf(),
          memberList = listOf()
      )
      )
  }

  /**
   * Compares selected ids with current ids. For example, current {1,2,3} and selected {2,3,4}
   * intersect in {2,3}, which gives additions [4] and removals [1].
   */
  override fun receiveSelectedUsers(selection: List<User>) {
      val selectedUsers = selection.map { Connection(it) }
      val selectedIds = selectedUsers.map { it.connectionAccountId }.toSet()
      val currentMemberIds = stateFlow.value.chatMembersList.map { it.connectionAccountId }.toSet()
      val sameUserIds = Sets.intersection(currentMemberIds, selectedIds)
      // any new user Ids means to add the users to the group
      val newAdditions = Sets.difference(selectedIds,sameUserIds).toMutableList()
      // any removed user ids mean to remove the users from the chat group
      val removals = Sets.difference(currentMemberIds,sameUserIds).toMutableList()
      val selectedUserObjects = mutableListOf<Connection>()
      selectedUserObjects.addAll(selectedUsers)
      // Both lists are merged so that added users come from the selection and removed users from
      // the current members.
      selectedUserObjects.addAll(stateFlow.value.chatMembersList)
      val usersToAdd = selectedUserObjects.filter { newAdditions.contains(it.connectionAccountId) }
      val usersToRemove = selectedUserObjects.filter { removals.contains(it.connectionAccountId) }
      updateMembersList(membersToAdd = usersToAdd, membersToRemove = usersToRemove)
  }

  /**
   * Both repository calls run even when a list is empty. Each result only controls its own half of
   * the local update.
   */
  override fun updateMembersList(
      membersToAdd: List<Connection>,
      membersToRemove: List<Connection>,
  ) {
      scope.launch {
          // perform group membership adjustments
          val updateAddSuccess = chatRepository.addUsersToChat(loggedInUserProvider.getLoggedInUser().id,
          chat?.id ?: -1L, membersToAdd.map { it.connectionAccountId })
          val updateRemoveSuccess = chatRepository.removeUsersFromChat(loggedInUserProvider.getLoggedInUser().id,
              chat?.id ?: -1L,
              membersToRemove.map { it.connectionAccountId })
          // a one-on-one chat becomes a group chat once members are added
          val currChatIsOneOnOne = chat?.isOneOnOne()
          // The change to group type requires that at least one member was actually added and that
          // the add call succeeded.
          if (currChatIsOneOnOne == true && updateAddSuccess && membersToAdd.isNotEmpty())
          {
              chatRepository.updateChatType(loggedInUserProvider.getLoggedInUser().id,
                  chatId,
                  Constants.LIST_CONTENT_TYPE_CHAT_GROUP)
          }
          // a group chat left with a single member becomes a single chat
          val chatIsGroup = chat?.isGroupChat()
          // The count starts from the current member list and applies the adds and removals that
          // succeeded. The add/remove arithmetic is used only when chat is null, and then
          // chatIsGroup is null and the type change is skipped.
          val totalMembers = chat?.let {
              val memberIds = chatMembersList.map { m -> m.connectionAccountId }.toMutableSet()
              if (updateAddSuccess) memberIds.addAll(membersToAdd.map { m -> m.connectionAccountId })
              if (updateRemoveSuccess) memberIds.removeAll(membersToRemove.map { m -> m.connectionAccountId }.toSet())
              memberIds.size
          }
              ?: (membersToAdd.size - membersToRemove.size)
          // For example, members {1,2} with a successful removal of [2] leave one id, so a group
          // chat is switched to single type.
          if (chatIsGroup == true && totalMembers == 1)
          {
              chatRepository.updateChatType(loggedInUserProvider.getLoggedInUser().id,
                  chatId,
                  Constants.LIST_CONTENT_TYPE_CHAT_SINGLE)
          }
          if (updateAddSuccess)
          {
              // The local list changes only for the operations that succeeded, and the new list is
              // then pushed into the state flow.
              chatMembersList = chatMembersList + membersToAdd
          }
          if (updateRemoveSuccess)
          {
              chatMembersList = chatMembersList - membersToRemove.toSet()
          }
          stateFlow.update {
              it.copy(
                  chatMembersList = chatMembersList
              )
          }
      }
  }

  override fun onMemberClicked(userId: Long) {
      // -1 is treated as "no user", so no profile navigation happens.
      if (userId != -1L)
      {
          navigationSettings.toProfile(userId)
      }
  }

  /**
   * On success the whole screen is reloaded through loadDetails instead of editing the member list
   * locally. On failure a basic alert is shown using the views module's error strings.
   */
  override fun removeMember(member: Connection) {
      scope.launch {
          val updateRemoveSuccess = chatRepository.removeUsersFromChat(loggedInUserProvider.getLoggedInUser().id,
              chat?.id ?: -1L,
              listOf(member.connectionAccountId))
          if (updateRemoveSuccess)
          {
              loadDetails()
          }
          else
          {
              Utility.showBasicAlertDialog(application, application.getString(com.altazo.views.R.string.error),
                  application.getString(com.altazo.views.R.string.failed_to_update_chat))
          }
      }

  }



  /**
   * Only asks for confirmation, through an alert dialog whose answer is returned under
   * CHAT_ALLOW_DELETE. Nothing is deleted here, and nothing happens when the chat is missing or
   * invalid.
   */
  override fun deleteChat() {
      val currentChat = chat
      if (currentChat != null && currentChat.isValid()) {
          viewModelScope.launch {
              navigationSettings.toAlertDialog(
                  DefaultNavigateToAlertDialogParameters(
                      title = application.getString(R.string.explode_chat),
                      message = application.getString(R.string.explode_chat_warning),
                      confirmText = application.getString(R.string.accept),
                      dismissText = application.getString(R.string.cancel),
                      resultKey = CHAT_ALLOW_DELETE
                  )
              )
          }
      }
  }

    fun performDeleteChat() {
        scope.launch {
            // Returns before the loading dialog is shown when no chat has been loaded.
            val chat = chat ?: return@launch
            showLoadingDialog = true
            loadingDialogText = application.getString(R.string.deleting_chat)
          // A chat that is neither one-on-one nor a group chat takes no action here apart from
          // showing and hiding the loading dialog.
          if (!chat.isOneOnOne()) {
            if (chat.isGroupChat()) {
              val accountId = loggedInUserProvider.getLoggedInUser().id
              // Deletes all notes on the album identified by contentId. Two onBack calls follow,
              // leaving both this screen and the one beneath it.
              noteRepository.performNoteBatchOperation(accountId, contentId,
                  ClassNameApiMap.ALBUM,
                  NotableBatchOperation.DELETE_ALL_NOTES_IN_NOTABLE
              )
              navigationSettings.onBack()
              navigationSettings.onBack()
            }
          } else {
            val accountId = loggedInUserProvider.getLoggedInUser().id
            // Renames the chat to its content title followed by "-exploded" before leaving or
            // deleting it. The second step runs only if the rename succeeds.
            val updatedName = "${content?.title}-exploded"
            val renameSuccess = chatRepository.updateChatName(accountId, contentId,
                updatedName)
            if (renameSuccess) {
              val accountId = loggedInUserProvider.getLoggedInUser().id
              val leaveOrDeleteSuccess = chatRepository.leaveOrDeleteChat(chat, accountId)
              if (leaveOrDeleteSuccess) {
                navigationSettings.onBack()
                navigationSettings.onBack()
              }
            }
          }
          // Reached on every path after the early return, so the dialog is cleared whether or not
          // the steps succeeded.
          showLoadingDialog = false
          loadingDialogText = ""
        }
    }
    /**
     * Removes only the local database row; the server is not contacted.
     */
    suspend fun deleteChatFromDB(chatId: Long) {
        dbHelper.getAppDatabase().chatDao().removeChat(chatId)
    }

  override fun leaveChat() {
      val currentChat = chat
      if (currentChat != null && currentChat.isValid()) {
          scope.launch {

              showLoadingDialog = true
              loadingDialogText = application.getString(R.string.leaving_chat)
            val leaveChatSuccess = chatRepository.leaveOrDeleteChat(currentChat,
                loggedInUserProvider.getLoggedInUser().id)
            // The local database row is removed only when the server leave succeeds.
            if (leaveChatSuccess) {
              // The row is removed before navigating up twice, leaving this screen and the one
              // beneath it.
              deleteChatFromDB(currentChat.id)
              navController.navigateUp()
              navController.navigateUp()
            }
            showLoadingDialog = false
            loadingDialogText = ""
          }
      }
  }

  override fun muteUnmuteNotifications(state: Boolean) {
      scope.launch {
          showLoadingDialog = true
          loadingDialogText = application.getString(R.string.updating_chat)
          // Builds one blocked-notification state for album note events on this chat, tagged
          // "chat_<chatId>" so getChat can find it again.
          val stateObj = NotificationRepository.createBlockedNotificationState(EVENTS.ALBUM_NOTE, "ALBUM", chatId, state,
              null, "chat_${chatId}")
          val list = mutableListOf<Any>()
          list.add(stateObj)
          // Sent as a one-element JSON array serialized with the SDK's Gson instance.
          val jsonBatch = Altazo.getInstance().getGson().toJson(list)
          val result = notificationRepository.updateBlockedNotifications(loggedInUserProvider.getLoggedInUser().id, jsonBatch)
          // The dialog is hidden before the result is checked. A null or invalid result leaves the
          // muted flag unchanged.
          showLoadingDialog = false
          loadingDialogText = ""
          if (result != null)
          {
              if (result.isValid())
              {
                  stateFlow.value = stateFlow.value.copy(
                      isNotificationsMuted = state
                  )
              }
          }
      }
  }

}
