/*
 * Backs a screen that lists the members and pending join requests of one content item, identified
 * by the content_id and landing_tab_index entries in SavedStateHandle. loadContent fetches the
 * content, derives the owner row and the authorize flag, and rebuilds two MembersContent tabs,
 * each paged through MemberSource over ConnectionRepository. Search input is debounced by a
 * one-second CountDownTimer that reruns loadContent and getContentOwner. The approve, accept and
 * reject paths call the content or joinable against ContentRepository and then mark the handled
 * connection through pendingConnectionInteracted, reloading everything on failure.
 */
package com.altazo.views.ui.members

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.member.MemberSource
import com.altazo.app_common.paging.member.MemberSourceItem
import com.altazo.app_common.paging.member.MemberSourceKey
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.R
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Combines its own state with delegated refresh and paging behaviour, so isRefreshing, itemPager,
 * lazyPagingItems, loadAttempted and refreshPagingItems come from the Default* delegates rather
 * than from fields declared here.
 */
class MembersListViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    internal val connectionRepository: ConnectionRepository,
    internal val contentRepository: ContentRepository,
    internal val loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle,
) : IMemberContentProvider, ViewModel(), IViewModelHasBeenLoadedOnce, IViewModelRefreshable by DefaultRefreshable(),
    ILazyItemPager<MemberSourceKey, MemberSourceItem> by DefaultLazyItemPager(),
    ILazyPagingItems<User> by DefaultLazyPagingItems(), ISearchViewModel, IViewModelInterestFilterable{

    /**
     * Must be assigned by the screen before toProfile runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings : MasterNavigationSettings

    /**
     * Falls back to the first tab when the saved state has no landing_tab_index.
     */
    override val initialTabIndex : Int = savedStateHandle["landing_tab_index"] ?: 0
    override var currentTabIndex: Int = initialTabIndex
    /**
     * A snapshot state list, so replacing its two entries in loadContent recomposes the tab
     * content.
     */
    override val membersList: MutableList<MembersContent> = mutableStateListOf()

    /**
     * A value of -1 means no content_id was supplied; loadContent then fetches nothing and leaves
     * membersList as it was.
     */
    override var contentId : Long by mutableLongStateOf(-1)

    override var content : Content by mutableStateOf(Content())

    /**
     * Connection(-1) stands for "no owner row to show", used both before loading and when the
     * owner does not match the search.
     */
    override var contentOwnerAsConnection by mutableStateOf(Connection(-1))

    override var loggedInUserId : Long by mutableLongStateOf(-1)

    override var userAllowedToAuthorize by mutableStateOf(false)

    /**
     * Set to the connection just accepted or rejected so the UI can hide it locally without
     * waiting for a full reload.
     */
    override var pendingConnectionInteracted: Connection? by mutableStateOf(null)

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    /**
     * searchValue is declared below this block, but loadContent reads it only after its 500 ms
     * delay, by which time construction has finished.
     */
    init {
        contentId = savedStateHandle["content_id"] ?: -1L
        loggedInUserId = loggedInUserProvider.loggedInUser.id
        loadContent()
    }

    val section : Section
        get() = Section.Undefined

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Refreshes only the content and its owner row, without rebuilding the tabs; a null
     * contentOwner throws inside the coroutine.
     */
    fun getContentOwner() {
        scope.launch {
            delay(500)
            content = contentRepository.fetchContent(
                contentAlbumId = contentId
            )
            contentOwnerAsConnection = Connection(content.contentOwner!!).let {
                // Case-insensitive match on name or handle; for example, a search of "ann" keeps
                // an owner named "Joanna", and an empty search keeps any owner.
                if (it.name.contains(searchValue, true) || it.handle.contains(searchValue, true) || searchValue.isEmpty())
                    it else Connection(-1)
            }
            if (content.joinableId != -1L)
                userAllowedToAuthorize = content.isJoinableOwner || content.isJoinableAdmin
        }
    }

    /**
     * Each call rebuilds both tabs from scratch, so any state held inside the previous
     * MembersContent objects is dropped.
     */
    override fun loadContent() {

        isRefreshing = true

        // Cleared before the coroutine starts, so the fetches that follow do not reuse connection
        // data cached before the reload.
        connectionRepository.clearCache()
        viewModelScope.launch {
            delay(500)

            if (contentId != -1L) {
                content = contentRepository.fetchContent(
                    contentAlbumId = contentId
                )

                contentOwnerAsConnection = Connection(content.contentOwner!!).let {
                    if (it.name.contains(searchValue, true) || it.handle.contains(searchValue, true) || searchValue.isEmpty())
                        it else Connection(-1)
                }
                // When the content is not tied to a joinable, userAllowedToAuthorize keeps its
                // previous value.
                if (content.joinableId != -1L)
                    userAllowedToAuthorize = content.isJoinableOwner || content.isJoinableAdmin

                // Cleared just before re-adding, so repeated loads never stack duplicate tabs.
                membersList.clear()

                // The members tab; the boolean false separates it from the pending tab below, and
                // both capture the current searchValue.
                membersList.add(
                    MembersContent(
                        0,
                        connectionRepository,
                        loggedInUserId,
                        contentId,
                        false,
                        0,
                        listOf(IMemberContentProvider.Members),
                        MemberSource(connectionRepository),
                        searchValue
                    )
                )

                // The pending-requests tab, marked by true and the Pending provider constant.
                membersList.add(
                    MembersContent(
                        0,
                        connectionRepository,
                        loggedInUserId,
                        contentId,
                        true,
                        0,
                        listOf(IMemberContentProvider.Pending),
                        MemberSource(connectionRepository),
                        searchValue
                    )
                )
            }

            // initPager runs once per tab, so with two tabs the shared itemPager is recreated
            // twice and the last one is kept.
            membersList.forEach {
                it.refreshLazyPagingItems()
                initPager()
            }

            // Set even when contentId is -1 and nothing was fetched.
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    override fun refresh() = loadContent()

    /**
     * Connections with a call in flight in approve; the UI shows loading for any row found in this
     * list.
     */
    override val queue: MutableList<Connection> = mutableStateListOf()

    /**
     * Accepts the pending connection without a dialog; its row shows the loading dots until the
     * call returns, and a failure reloads the lists from the server.
     */
    override fun approve(pendingUser: Connection) {
        // Added before launching, so the row changes state immediately; it is removed once the
        // call returns, whatever the result.
        queue.add(pendingUser)
        viewModelScope.launch {
            val response = content.performAcceptPending(
                accountId = pendingUser.connectionAccountId,
                worksOnJoinable = contentRepository
            )
            queue.remove(pendingUser)
            // On failure the whole screen reloads instead of showing a dialog.
            if (response) pendingConnectionInteracted = pendingUser else loadContent()
            // The pager is rebuilt and refreshed after both outcomes so the list reflects the new
            // server state.
            initPager()
            refreshLazyPagingItems()
        }
    }

    /**
     * Unlike approve, this acts on the joinable passed in and blocks the screen with a progress
     * indicator during the call.
     */
    override fun accept(
        context: Context,
        user: Connection,
        joinable: IJoinable
    ) {
        viewModelScope.launch {

            Utility.showIndeterminateProgress(context)

            val response = joinable.performAcceptPending(
                accountId = user.connectionAccountId,
                worksOnJoinable = contentRepository
            )

            Utility.hideIndeterminateProgress(context)

            // All three dialog callbacks reload, so however the dialog is dismissed the lists are
            // refetched.
            if (!response) {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_accept_pending_member_format, user.name),
                    null,
                    {
                        loadContent()
                    },
                    null,
                    {
                        loadContent()
                    },
                    {
                        loadContent()
                    }
                )
            } else {
                //mark the connection as responded to locally
                pendingConnectionInteracted = user
            }

            //regenerate the pager
            initPager()

            //refresh the pager
            refreshLazyPagingItems()
        }
    }

    /**
     * Mirrors accept with the reject call and its own error message; on success only the local
     * marker changes.
     */
    override fun reject(
        context: Context,
        user: Connection,
        joinable: IJoinable
    ) {
        viewModelScope.launch {

            Utility.showIndeterminateProgress(context)

            val response = joinable.performRejectPending(
                accountId = user.connectionAccountId,
                worksOnJoinable = contentRepository
            )

            Utility.hideIndeterminateProgress(context)

            if (!response) {
                Utility.showBasicAlertDialog(
                    context,
                context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_reject_pending_user_request_thing_format, user.name),
                    null,
                    {
                        loadContent()
                    },
                    null,
                    {
                        loadContent()
                    },
                    {
                        loadContent()
                    }
                )
            } else {
                //mark the connection as responded to locally
                pendingConnectionInteracted = user
            }
        }
    }

    /**
     * The progress indicator wraps the navigation call and is hidden when that call returns.
     */
    override fun toProfile(context: Context, friendable: IFriendable) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            navigationSettings.toProfile(friendable.connectionAccountId)
            Utility.hideIndeterminateProgress(context)
        }
    }

    override var searchIsError : Boolean by mutableStateOf(false)

    override var searchValue : String by mutableStateOf("")

    override var searchExpression : String? by mutableStateOf(null)

    override var searchActive : Boolean by mutableStateOf(false)

    override var hideImeForSearch : Boolean by mutableStateOf(false)

    /**
     * Cancelling first restarts the timer, so typing within one second of the last change pushes
     * the search back by another second.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    /**
     * A single one-second interval means onTick does not matter; only onFinish does any work.
     */
    val searchDelay: CountDownTimer = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Intentionally left blank
        }

        // Both calls fetch the content again; loadContent also rebuilds the tabs with the new
        // searchValue.
        override fun onFinish() {
            loadContent()
            getContentOwner()
        }
    }

    override var inboundSelectedIds: List<Long> = listOf()

    /**
     * Must be called after searchValue changes, because the pager's initial key captures the
     * keyword when it is created.
     */
    fun initPager() {
        itemPager = createItemPager()
    }

    /**
     * Loads 30 items first and then pages of 10, starting from a key that holds the logged-in
     * user's id and the current search keyword.
     */
    private fun createItemPager(): Pager<MemberSourceKey, MemberSourceItem> {
        return Pager (
            PagingConfig (
                pageSize = 10,
                initialLoadSize = 30
            ),
            MemberSourceKey(accountId = loggedInUserProvider.loggedInUser.id, keyword = searchValue)
        ) {
            MemberSource(connectionRepository = connectionRepository)
        }
    }

    /**
     * Clearing loadAttempted happens before the guard, so even when no paging items exist yet the
     * next load is treated as a fresh attempt.
     */
    override fun refreshLazyPagingItems() {
        loadAttempted = false
        // Returns early when lazyPagingItems has not been attached by the UI, since refreshing it
        // would otherwise fail.
        if (!isLazyPagingItemsInitialized) return
        refreshPagingItems = true
        lazyPagingItems.refresh()
    }



}
