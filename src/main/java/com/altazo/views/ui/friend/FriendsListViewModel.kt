/*
 * Backs a friends list screen whose two paged connection tabs are built on the first load and
 * refreshed through the shared connection repository. Construction reads the profile user id, the
 * landing tab and a start-conversation flag from saved state, takes the logged-in user's id, and
 * starts a load at once. Accept, reject and unfriend each launch a coroutine that wraps a
 * repository action in a progress indicator. On failure they show a dialog where every choice
 * reloads the content; on success they record the connection in observable state. The
 * start-conversation flag switches the tabs, the title and what tapping a person does.
 */
package com.altazo.views.ui.friend

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.R
import com.altazo.views.ui.follow.ConnectionContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Refresh state such as isRefreshing comes from the DefaultRefreshable delegate, which loadContent
 * drives.
 */
@HiltViewModel
class FriendsListViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    internal val connectionRepository: ConnectionRepository,
    internal val loggedInUserProvider: ILoggedInUserProvider,
    internal val application: Application,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    IFriendContentProvider,
    IViewModelRefreshable by DefaultRefreshable() {

    // MARK: - Properties
    lateinit var navigationSettings: MasterNavigationSettings
    /**
     * The lambda reads the lateinit navigationSettings only when it is invoked, so it must be
     * assigned before the user can go back.
     */
    override val onBack: () -> Unit = { navigationSettings.onBack() }
    /**
     * Falls back to the first tab when the saved state has no landing index.
     */
    override val initialTabIndex: Int = savedStateHandle.get<Int>("landing_tab_index") ?: 0
    override var currentTabIndex: Int = initialTabIndex
    /**
     * A snapshot state list, so Compose recomposes when the tabs are added in loadContent.
     */
    override val friendsList: MutableList<ConnectionContent> = mutableStateListOf()
    /**
     * Starts at -1 and stays there if the saved state has no connection_user_id.
     */
    private val userIdState = mutableLongStateOf(-1L)
    override var userId: Long
        get() = userIdState.longValue
        set(value) {
            userIdState.longValue = value
        }
    private val loggedInUserIdState = mutableLongStateOf(-1L)
    override var loggedInUserId: Long
        get() = loggedInUserIdState.longValue
        set(value) {
            loggedInUserIdState.longValue = value
        }
    /**
     * Compose-observable; it is set only after an accept, reject or unfriend call reports success.
     */
    private val pendingConnectionInteractedState = mutableStateOf<Connection?>(null)
    override var pendingConnectionInteracted: Connection?
        get() = pendingConnectionInteractedState.value
        set(value) {
            pendingConnectionInteractedState.value = value
        }
    /**
     * True only when the list shown is the logged-in user's own, for example userId 42 and
     * loggedInUserId 42.
     */
    override val userAllowedToAuthorize: Boolean
        get() = userId == loggedInUserId
    private val isToStartConversation: Boolean = savedStateHandle.get<Boolean>("is_start_conversation") ?: false

    /**
     * Both ids are set before loadContent, because each ConnectionContent captures userId as its
     * accountId when it is created.
     */
    init {
        userId = savedStateHandle.get<Long>("connection_user_id") ?: -1L
        loggedInUserId = loggedInUserProvider.loggedInUser.id
        loadContent()
    }

    val section: Section
        get() = Section.Undefined

    // MARK: - Helpers (Interface Methods)
    override fun refresh() {
        loadContent()
    }

    override fun loadContent() {
        // The flag is set before the coroutine starts, so the UI shows refreshing through the 500
        // ms wait as well.
        isRefreshing = true
        // The cache is cleared first so the paging refresh below fetches again instead of reusing
        // stale connections.
        connectionRepository.clearCache()
        viewModelScope.launch {
            delay(500)
            // Tabs are created only once, so their accountId is fixed at the first load; later
            // calls only refresh them.
            if (friendsList.isEmpty()) {
                // Add the Friends and Pending tabs.
                friendsList.add(
                    ConnectionContent(
                        0,
                        connectionRepository = connectionRepository,
                        accountId = userId,
                        filters = listOf(IFriendContentProvider.Friends)
                    )
                )
                // The Pending content is added second, matching the Friends-then-Pending order of
                // tabsList.
                friendsList.add(
                    ConnectionContent(
                        0,
                        connectionRepository = connectionRepository,
                        accountId = userId,
                        filters = listOf(IFriendContentProvider.Pending)
                    )
                )
            }
            // Every tab is refreshed, including the Pending content that is still built when only
            // the Friends tab is shown.
            for (connectionContent in friendsList) {
                connectionContent.refreshLazyPagingItems()
            }
            // Cleared only inside the coroutine, after every tab has been asked to refresh.
            isRefreshing = false
        }
    }

    override fun accept(
        context: Context,
        myUserId: Long,
        friendable: IFriendable
    ) {
        // The progress indicator stays up for the whole suspended repository call and is hidden
        // before either outcome is handled.
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context = context)
            val success = friendable.performAcceptFriendshipRequest(
                myAccountId = myUserId,
                worksOnFriendable = connectionRepository
            )
            Utility.hideIndeterminateProgress(context = context)
            // On failure, confirming, cancelling or dismissing the dialog all reload the lists so
            // they show the repository's current state.
            if (!success) {
                Utility.showBasicAlertDialog(
                    context = context,
                    title = context.getString(R.string.unexpected_error_occurred),
                    message = context.getString(R.string.failed_to_reject_friendship_request_thing_format, friendable.name),
                    onPositive = { loadContent() },
                    onNegative = { loadContent() },
                    onDismissRequest = { loadContent() }
                )
            } else {
                // Success stores the friendable as a Connection so observers of
                // pendingConnectionInteracted can react.
                pendingConnectionInteracted = friendable as Connection
            }
        }
    }

    /**
     * Follows the same progress, dialog and success steps as accept, but calls the reject action.
     */
    override fun reject(
        context: Context,
        myUserId: Long,
        friendable: IFriendable
    ) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context = context)
            val success = friendable.performRejectFriendshipRequest(
                myAccountId = myUserId,
                worksOnFriendable = connectionRepository
            )
            Utility.hideIndeterminateProgress(context = context)
            if (!success) {
                Utility.showBasicAlertDialog(
                    context = context,
                    title = context.getString(R.string.unexpected_error_occurred),
                    message = context.getString(R.string.failed_to_reject_friendship_request_thing_format, friendable.name),
                    onPositive = { loadContent() },
                    onNegative = { loadContent() },
                    onDismissRequest = { loadContent() }
                )
            } else {
                pendingConnectionInteracted = friendable as Connection
            }
        }
    }

    /**
     * Follows the same progress, dialog and success steps as accept, but calls the unfriend
     * action.
     */
    override fun unfriend(
        context: Context,
        myUserId: Long,
        friendable: IFriendable
    ) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context = context)
            val success = friendable.performUnfriend(
                myAccountId = myUserId,
                worksOnFriendable = connectionRepository
            )
            Utility.hideIndeterminateProgress(context = context)
            if (!success) {
                Utility.showBasicAlertDialog(
                    context = context,
                    title = context.getString(R.string.unexpected_error_occurred),
                    message = context.getString(R.string.failed_to_reject_friendship_request_thing_format, friendable.name),
                    onPositive = { loadContent() },
                    onNegative = { loadContent() },
                    onDismissRequest = { loadContent() }
                )
            } else {
                pendingConnectionInteracted = friendable as Connection
            }
        }
    }

    /**
     * In start-conversation mode a tap opens a single chat with that person, using their name and
     * photo as the placeholder title and image; otherwise it opens their profile.
     */
    override fun toProfile(context: Context, friendable: IFriendable) {
        if (isToStartConversation) {
            navigationSettings.toConversation(
                DefaultNavigateToConversationParameters(
                    chatId = -1L,
                    chatType = Constants.LIST_CONTENT_TYPE_CHAT_SINGLE,
                    contentId = -1L,
                    userIds = listOf(friendable.connectionAccountId),
                    placeholderTitle = friendable.name,
                    placeholderImageUrl = friendable.photoUrl,
                    sendHeyyepLinkAtStartup = false
                )
            )
        } else {
            navigationSettings.toProfile(friendable.connectionAccountId)
        }
    }

    /**
     * Start-conversation mode shows only the Friends tab, for example one tab instead of two.
     */
    override val tabsList: List<FriendsListTabItem> get() {
        return if (isToStartConversation) {
            listOf(FriendsListTabItem.Friends)
        } else {
            listOf(FriendsListTabItem.Friends, FriendsListTabItem.Pending)
        }
    }

    /**
     * The title string is looked up in the application context on each read and upper-cased.
     */
    override val viewTitle: String get() {
        return if (isToStartConversation) {
            application.getString(R.string.start_chat).uppercase()
        } else {
            application.getString(R.string.friends).uppercase()
        }
    }
}
