package com.altazo.views.ui.chat

import android.app.Application
import android.graphics.Bitmap
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.BitmapUtils
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.ChatEntity
import com.altazo.app_common.datamodel.chat.ChatJoiner
import com.altazo.app_common.datamodel.chat.MessageEntity
import com.altazo.app_common.datamodel.connections.ConnectionEntity
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.chat.ChatRemoteMediator
import com.altazo.app_common.paging.chat.RemoteChatKeys
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.DefaultNavigateToTextInputDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base view model for the chats list.
 */
abstract class BaseChatsListViewModel(
    val chatRepository: ChatRepository? = null,
    val assetRepository: AssetRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    val dbHelper: DatabaseHelper? = null,
    val loggedInUserProvider: ILoggedInUserProvider?,
    getSetResults: IViewModelSetGetResults = DefaultSetGetResultsViewModel(),
    savedStateHandle: SavedStateHandle?,
    val application: Application?
) : ViewModel(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<ChatJoiner> by DefaultLazyPagingItems(),
    ISearchViewModel,
    IViewModelSetGetResults by getSetResults,
    IViewModelRefreshable by DefaultRefreshable() {

    /**
     * REGULAR_CHAT_MODE opens a conversation on tap and shows the start-chat buttons.
     * SELECTION_CHAT_MODE hands the tapped chat id back as a result and hides both buttons.
     */
    companion object {
        enum class ChatListMode {
            REGULAR_CHAT_MODE,
            SELECTION_CHAT_MODE
        }

        val TAG = "BaseChatsListViewModel"

        /**
         * Refresh no more than once every this many seconds.
         */
        val MINIMUM_REFRESH_SECONDS = 2

        /**
         * The default sort field for chat items.
         */
        val ChatsDefaultSortField = Constants.defaultAlbumSortField

        /**
         * The task for starting a new chat group.
         */
        val NEW_CHAT_GROUP_TASK = "new_chat_group"

        /**
         * The result key for the broadcast chat id.
         */
        val RESULT_BROADCAST_CHAT_ID = "broadcast_chat_id"
    }

    /**
     * The search active state.
     */
    override var searchActive by mutableStateOf(false)

    /**
     * The search value error state.
     */
    override var searchIsError by mutableStateOf(false)

    /**
     * For holding the latest search value. This value may not be identical to the search expression. This value
     * reflects the most recent value only. It is up to the implementer to decide how to handle. See comments on
     * SearchExpression.
     */
    override var searchValue by mutableStateOf("")

    /**
     * For holding the search expression. This value may be identical to the search value. This expression reflects
     * what to search for at the moment. This expression is set as the search text changes. It is up to the implementer
     * to decide how this is used. See comments on SearchValue.
     */
    override var searchExpression: String? by mutableStateOf(null)

    /**
     * Used to hide the IME for the searchbar composable.
     */
    override var hideImeForSearch by mutableStateOf(false)

    /**
     * Holds the mode selected to view the chat list with.
     */
    var chatListMode = ChatListMode.REGULAR_CHAT_MODE

    /**
     * The key for passing results.
     */
    var resultKey: String by mutableStateOf("")

    /**
     * The number of seconds to refresh the chat list.
     */
    var REFRESH_SECONDS: Int = 5

    /**
     * The number of milliseconds to refresh the chat list.
     */
    val REFRESH_MILLISECONDS: Long
        get() = REFRESH_SECONDS * 1000L

    /**
     * The logged in user id.
     */
    var userId = -1L

    /**
     * Represents the flag to dictate whether to show the chats list of not.
     */
    var showChatsList by mutableStateOf(false)

    /**
     * Represents the users selected by an account to start a new chat group with.
     */
    var selectedUsers: List<User> = listOf()
        /**
         * Only startNewChatWithSelectedUsers writes this value.
         */
        private set

    /**
     * Represents the state that decides whether to show the broadcast chat FAB.
     */
    var isUserAllowedToStartBroadcast by mutableStateOf(false)

    /**
     * Represents the state that decides whether to show the start a new chat FAB.
     */
    var isUserAllowedToStartChat by mutableStateOf(false)

    /**
     * Whether or not we're currently retrieving updated chats.
     */
    var checkingForUpdatedChats = false

    /**
     * Holds the first chat for the pager to check for new items.
     */
    var firstChat: ChatJoiner? = null

    /**
     * The item pager for the ui.
     */
    private lateinit var itemPager: Pager<Int, ChatJoiner>

    /**
     * The navitaion settings that allow us to return and move from one screen to another.
     */
    lateinit var navigationSettings: MasterNavigationSettings

    /**
     * The timer to check for new chats periodically.
     */
    lateinit var timer: CountDownTimer

    init {
        // The logged-in user provider must be supplied. This throws if it is null, and userId is
        // fixed here for the life of the view model.
        this.userId = loggedInUserProvider!!.getLoggedInUser().id
        resultKey = "${savedStateHandle!!.get<Any>("result_key")}"
        (savedStateHandle.get<Any>("chat_list_mode")?.toString() ?: "").apply {
            if (this.isNotBlank()) {
                // valueOf throws if the saved value is not the exact name of a ChatListMode
                // constant.
                this@BaseChatsListViewModel.chatListMode = ChatListMode.valueOf(this)
            }
        }

        // with chatListMode set we can determine these looks up at the start.
        isUserAllowedToStartBroadcast =
            loggedInUserProvider!!.getLoggedInUser().isAdmin && chatListMode == ChatListMode.REGULAR_CHAT_MODE

        // Both flags depend on chatListMode, so they must be computed after the saved state has
        // been read.
        isUserAllowedToStartChat =
            chatListMode == ChatListMode.REGULAR_CHAT_MODE

        // This records one viewed-chats analytic each time the view model is created.
        AppCommonApplication.addAnalytic(
            analytic = Analytic.ANALYTIC_VIEWED_CHATS,
            aggregate = Aggregate.Clicked
        )

        viewModelScope.launch {
            applicationRepository!!.getAppConfigResponse().apply {
                // A configured interval below MINIMUM_REFRESH_SECONDS is raised to it. For
                // example, a configured 0 becomes 2 seconds, so the timer runs for 2000 ms.
                REFRESH_SECONDS = this.chatListRefreshInterval.coerceAtLeast(MINIMUM_REFRESH_SECONDS)

                // update the timer values
                timer = object :
                    CountDownTimer(REFRESH_MILLISECONDS, REFRESH_MILLISECONDS) {
                    // The countdown runs only once, so polling continues by checking and then
                    // starting the same timer again. This repeats every REFRESH_MILLISECONDS until
                    // stopLoop cancels it.
                    override fun onFinish() {
                        checkForUpdatedChats()
                        runLoop()
                    }

                    // Left empty because the tick interval equals the total duration, so all the
                    // work happens in onFinish.
                    override fun onTick(totalMillisRemaining: Long) {
                    }
                }

                // This is called only after timer is assigned, so the runLoop call inside refresh
                // finds the timer initialized and starts polling.
                refresh()
            }
        }
    }

    /**
     * The account id for the current page fetch cycle.
     *
     * @return A value for getting the account id for the page fetch cycle.
     */
    private val pagingAccountId: Long
        get() = userId

    /**
     * The search value for the current page fetch cycle.
     *
     * @return A value for getting the search value for the page fetch cycle.
     */
    private val pagingSearchValue: String
        get() = this.searchValue

    /**
     * The sort field value for the current page fetch cycle.
     *
     * @return A value for getting the sort field for the page fetch cycle.
     */
    private val pagingSortField: AlbumApiMap
        get() = ChatsDefaultSortField

    /**
     * The sort filter values for the current page fetch cycle.
     *
     * @return A list of values to filter on.
     */
    private val chatTypes: List<String>
        get() = listOf(
            Constants.LIST_CONTENT_TYPE_CHAT_SINGLE,
            Constants.LIST_CONTENT_TYPE_CHAT_GROUP,
            Constants.LIST_CONTENT_TYPE_CHAT_BROADCAST,
            Constants.LIST_CONTENT_TYPE_GROUPS_OLD
        )

    /**
     * The descending flag for the current page fetch cycle.
     *
     * @return A value for getting the descending value for the page fetch cycle.
     */
    private val pagingDescending: Boolean
        get() = true

    /**
     * Accessible flow of chats.
     */
    val chats: Flow<PagingData<ChatJoiner>>
        get() = this.itemPager.flow

    /**
     * The mediator captures the account id and search value when it is built. A later change to
     * searchValue takes effect only when the pager is built again through refresh.
     */
    @OptIn(ExperimentalPagingApi::class)
    private fun initPager() {
        // the config for the pager
        val config = PagingConfig(
            pageSize = 25,
            enablePlaceholders = true,
            initialLoadSize = 25
        )

        // the page fetch item for the pager
        val mediator = ChatRemoteMediator(
            chatRepository!!,
            dbHelper!!,
            pagingAccountId,
            pagingSearchValue,
            pagingDescending,
            chatTypes = chatTypes
        )

        // The UI pages from the Room table, and the mediator fills that table from the server. The
        // factory creates a new PagingSource each time one is requested.
        val factory = { dbHelper.appDatabase.chatDao().loadChatJoinersPagingSource() }

        itemPager = Pager(
            config = config,
            remoteMediator = mediator,
            pagingSourceFactory = factory
        )

        // This is set only after itemPager is assigned, so a list gated on it never reads the
        // uninitialized lateinit through chats.
        showChatsList = true
    }

    /**
     * Stop the looping calls to refresh data from the server.
     */
    fun stopLoop() {
        // The timer is assigned only after the app config has loaded, so it may not exist yet.
        if (this::timer.isInitialized) {
            timer.cancel()
        }
    }

    /**
     * Starts the looping calls to refresh data from the server, waiting [REFRESH_SECONDS] between each.
     */
    private fun runLoop() {
        // Before the app config has loaded there is no timer, and this call does nothing.
        if (this::timer.isInitialized) {
            timer.start()
        }
    }

    /**
     * Perform the initial refresh process for the pager.
     */
    override fun refresh() {
        // Remote keys and cross refs are cleared before chats, so no key or link remains pointing
        // at a chat that has been removed. The pager then reloads from an empty table.
        viewModelScope.launch {
            this@BaseChatsListViewModel.isRefreshing = true

            // clear remote keys
            dbHelper!!.appDatabase.chatDao()
                .clearRemoteChatKeys()

            // clear cross refs
            dbHelper.appDatabase.chatDao()
                .clearChatConnectionCrossRefs()

            // clear chats
            dbHelper.appDatabase.chatDao()
                .clearChats()

            // there may be other cases where refresh is called that the items have not been initialized.
            if (this@BaseChatsListViewModel.isLazyPagingItemsInitialized) {
                // This returns the list to the top so the reloaded first page is visible.
                lazyListState.scrollToItem(0, 0)
            }

            // if userId is not -1 we can continue
            if (userId != -1L) {
                // create remote paging adapter
                this@BaseChatsListViewModel.initPager()
                // The pager is built before the items are refreshed, so the items are tied to the
                // new pager's flow.
                this@BaseChatsListViewModel.refreshLazyPagingItems()

                // start looping to check for new items
                this@BaseChatsListViewModel.runLoop()
            }

            // This is reset whether or not a pager was built, including when userId is -1.
            this@BaseChatsListViewModel.isRefreshing = false
        }
    }

    /**
     * Called when this [ViewModel] is no longer used and will be destroyed.
     */
    override fun onCleared() {
        super.onCleared()

        // Cancelling the timer prevents it from calling checkForUpdatedChats after viewModelScope
        // has been cancelled.
        this.stopLoop()
    }

    /**
     * Checks for chats updated since the first chat and stores them.
     */
    private fun checkForUpdatedChats() {
        // No check runs until firstChat is set. The flag keeps a slow fetch from overlapping with
        // the next timer cycle.
        if (firstChat != null && !checkingForUpdatedChats) {
            checkingForUpdatedChats = true

            // run the check in a coroutine
            viewModelScope.launch {
                // get the chats that are after the top chat version
                // fetch the chats
                val fetchedChats = chatRepository!!.fetchChatsOrNull(
                    userId = pagingAccountId,
                    offset = 0,
                    length = 25,
                    descending = false,
                    createdAfter = firstChat?.chat?.updatedDate,
                    appFilters = AppCommonApplication.getApplicationFilters()
                )

                // Every early exit must clear the flag, or no later check would ever run.
                if (fetchedChats == null) {
                    checkingForUpdatedChats = false
                    return@launch
                }

                // exit if there are no updated chats
                if (fetchedChats.isEmpty()) {
                    // No chats were updated after firstChat's updatedDate, so firstChat is kept as
                    // it is.
                    checkingForUpdatedChats = false
                    return@launch
                }

                // keep the most recently updated chat as the new first chat
                val result: Chat = fetchedChats.maxByOrNull { chat -> chat.updatedDate }!!

                // The newest updated chat becomes the reference point, so the next poll asks only
                // for chats after its updatedDate.
                firstChat = ChatJoiner(
                    chat = ChatEntity.fromChat(result),
                    owner = UserEntity.fromUser(result.owner),
                    latestMessage = MessageEntity.fromMessage(result.latestMessage),
                    members = result.members.map { connection -> ConnectionEntity.fromConnection(connection) }
                )

                // exit if we don't have any new items
                if (fetchedChats.isEmpty()) {
                    checkingForUpdatedChats = false
                    return@launch
                }

                // build the list of remote keys
                val remoteKeys: MutableList<RemoteChatKeys> = mutableListOf()
                // Each fetched chat gets a key with no previous page and next page 1, matching its
                // place at the top of the list.
                fetchedChats.forEach { chat ->
                    remoteKeys.add(
                        RemoteChatKeys(
                            chat.id,
                            null,
                            1
                        )
                    )
                }

                // Keys and chats are written in one transaction, so the paging source never sees a
                // chat without its remote key.
                dbHelper!!.appDatabase.withTransaction {
                    // insert remote keys first
                    dbHelper.appDatabase.chatDao()
                        .insertRemoteChatKeys(remoteChatKeys = remoteKeys)

                    // insert the updated chats
                    dbHelper.appDatabase.chatDao()
                        .insertChatsWithExtraData(fetchedChats)
                }

                LogCat.d(TAG, "Insert ${fetchedChats.size} updated chats")

                // The list is redrawn to pick up the rows that were just inserted.
                refreshLazyPagingItems()
                checkingForUpdatedChats = false
            }
        }
    }

    /**
     * Runs the search.
     */
    override fun runSearch() {
        TODO("Not yet implemented")
    }

    /**
     * Exits searching.
     */
    override fun stopSearch() {
        TODO("Not yet implemented")
    }

    /**
     * Whether the item pager has been initialized.
     *
     * @return True is the pager is initialized false otherwise.
     */
    val isItemPagerInitialized: Boolean
        get() = this::itemPager.isInitialized

    /**
     * Navigates to create new chat screen
     */
    fun navigateToCreateNewChat() {
        navigationSettings.toDestination.invoke(object : IDestinationParameters {
            override val route: String get() {
                return Screen.UserSelection.createRoute(
                    listOf(),
                    NEW_CHAT_GROUP_TASK,
                    -1L,
                    listOf(),
                    listOf()
                )
            }
        })
    }

    /**
     * Starts a new chat or group chat depending on number of participants
     */
    fun startNewChatWithSelectedUsers(selectedUsers: List<User>) {
        // No users means nothing happens. One user opens a new single chat that has no id yet
        // (-1). Two or more users ask for a group name first.
        when(selectedUsers.size) {
            0 -> {}
            1 -> {
                navigationSettings.toConversation.invoke(
                    DefaultNavigateToConversationParameters(
                        chatId = -1L,
                        chatType = Constants.LIST_CONTENT_TYPE_CHAT_SINGLE,
                        contentId = -1L,
                        userIds = selectedUsers.map { it.id },
                        placeholderTitle = selectedUsers.firstOrNull()?.fullname() ?: "",
                        placeholderImageUrl = selectedUsers.firstOrNull()?.photoUrl ?: "",
                        false
                    )
                )
            }
            else -> {
                // The users are kept so the group can be created after the name dialog returns.
                this.selectedUsers = selectedUsers
                application?.let {
                    navigationSettings.toTextInputDialog.invoke(
                        DefaultNavigateToTextInputDialogParameters(
                            title = it.getString(R.string.group_chat),
                            message = it.getString(R.string.group_chat_name),
                            placeholderText = it.getString(R.string.group_chat_enter_name),
                            confirmText = it.getString(R.string.ok),
                            dismissText = it.getString(R.string.cancel)
                        )
                    )
                }
            }
        }
    }

    /**
     * Start group chat with given users
     *
     * @param selectedUsers List of users
     * @param groupName Name of group chat
     */
    fun startNewMultiuserChat(selectedUsers: List<User>, groupName: String) {
        LogCat.d(TAG, "Creating a group chat...")

        viewModelScope.launch {
            application?.applicationContext?.let {
                Utility.showIndeterminateProgress(context = it)
            }

            // set up the values for the new group chat
            val type = Constants.LIST_CONTENT_TYPE_CHAT_GROUP
            val title = groupName
            val visibility = Visibility.PRIVATE

            // convert to byte array
            val bitmap = BitmapUtils.decodeDrawable(application?.resources, R.drawable.icn_group_chat)
            // When the drawable cannot be decoded, there is no stream, no icon bytes and no
            // upload.
            val bos = if (bitmap != null) ByteArrayOutputStream() else null
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bos?.let { bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos) }
            // Boxed bytes are used here because createMedia takes an Array<Byte>.
            val groupChatIcon: Array<Byte>? = bos?.toByteArray()?.toTypedArray()

            // create the asset upload request
            val groupChatIconResponse = groupChatIcon?.let { byteArray ->
                assetRepository?.createMedia(
                    accountId = -1L,
                    mediaBytes = byteArray,
                    mediaContentType = "image/png",
                    mediaFileNameOverride = "group_chat_icon.png"
                )
            }

            // create the chat
            val userId = loggedInUserProvider!!.getLoggedInUser().id
            // This is null when no icon was uploaded, and the chat is then created without a photo
            // asset.
            val iconId = groupChatIconResponse?.assetId
            val inviteeUserIds = selectedUsers.map { user -> user.id }
            // A missing repository falls back to an empty Chat. Its isValid result decides between
            // opening the chat and showing the failure alert.
            val chat = chatRepository?.createMultiUserChat(
                userId = userId,
                name = title,
                type = type,
                photoAssetId = iconId,
                visibility = visibility,
                inviteeUserIds = inviteeUserIds
            ) ?: Chat()

            // The progress indicator is hidden before either navigation, on both success and
            // failure.
            application?.applicationContext?.let {
                Utility.hideIndeterminateProgress(context = it)
            }

            if (chat.isValid()) {
                navigationSettings.toConversation.invoke(
                    DefaultNavigateToConversationParameters(
                        chatId = chat.id,
                        chatType = Constants.LIST_CONTENT_TYPE_CHAT_GROUP,
                        contentId = -1L,
                        userIds = listOf(),
                        placeholderTitle = chat.title,
                        placeholderImageUrl = chat.coverPhotoFullUrl,
                        false
                    )
                )
            } else {
                // we weren't able to create it give the user an Alert and let them manually retry
                // creating the group chat
                application?.let {
                    // This alert is shown only when an application is available to supply its
                    // strings.
                    navigationSettings.toAlertDialog.invoke(
                        DefaultNavigateToAlertDialogParameters(
                            title = it.getString(R.string.group_chat_no_create),
                            message = it.getString(R.string.group_chat_no_create_message),
                            messageCentered = false,
                            confirmText = it.getString(R.string.ok)
                        )
                    )
                }
            }
        }
    }

    /**
     * Handles a selected chat item.
     */
    fun onSelectedChat(chatId: Long, contentId: Long) {
        // In selection mode the tapped chat id is returned under resultKey and the screen closes.
        // In regular mode the chat is opened.
        when(chatListMode) {
            ChatListMode.SELECTION_CHAT_MODE -> {
                this@BaseChatsListViewModel.setResult(
                    key = this@BaseChatsListViewModel.resultKey,
                    value = chatId
                )

                // The result is set before navigating back, so it is available when the previous
                // screen resumes.
                this@BaseChatsListViewModel.navigationSettings.onBack.invoke()
            }
            else -> {
                navigationSettings.toConversation.invoke(
                    DefaultNavigateToConversationParameters(
                        chatId = chatId,
                        chatType = Constants.LIST_CONTENT_TYPE_CHAT_SINGLE,
                        contentId = contentId,
                        userIds = listOf(),
                        placeholderTitle = "",
                        placeholderImageUrl = "",
                        false
                    )
                )
            }
        }
    }
}
