/*
 * Backs a profile screen with Compose-observable state: each user field, count, flag and list sits
 * in a MutableState, so the UI recomposes when a coroutine writes it. Construction reads the
 * target account id and landing tab from the SavedStateHandle and then calls refresh(). That loads
 * the user first, then launches concurrent loads of counts, rank, streaks, referral impacts,
 * ranked actions, leaderboards, connection status and the profile's content rows. Header actions
 * (follow, friend requests, chat) call the connection repository or navigation and write their
 * results back into the same state. Most repositories are nullable constructor parameters, and
 * several paths dereference them with !!, so those paths need them supplied.
 */
package com.altazo.skylab_views.ui.profile

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedLeaderboardAdResponse
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.general.ConnectionStatus
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.compose.ui.tabs.tab_items.FollowerFollowingTabItem
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.responses.RankResponse
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.utility.navigation.defaults.DefaultLeaderboardParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import com.altazo.white_label.navigation.ActionListViewDestination
import com.altazo.white_label.repository.WhiteLabelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.altazo.common.compose.di.qualifiers.feed.MineFeedListRowCategoryListProvider

/**
 * Passes the optional repositories up to BaseProfileViewModel; the bodies below read them back as
 * activityRepository, rankingRepository and so on, so a null given here reaches every !! applied
 * to that repository later.
 */
class ProfileViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    internal val loggedInUserProvider: ILoggedInUserProvider,
    activityRepository: ActivityRepository? = null,
    rankingRepository: RankingRepository? = null,

    applicationRepository: ApplicationRepository? = null,
    connectionRepository: ConnectionRepository? = null,
    chatRepository: ChatRepository? = null,
    adRepository: AdRepository? = null,
    whiteLabelRepository: WhiteLabelRepository? = null,
    contentRepository: ContentRepository? = null,
    internal val accountRepository: AccountRepository? = null,
    stringResourceProvider: IStringResourceProvider,
    @MineFeedListRowCategoryListProvider val feedCategoryListProvider: IFeedRowCategoryListProvider? = null,
    override val application: Application,
    savedStateHandle: SavedStateHandle
) : BaseProfileViewModel(
    activityRepository = activityRepository,
    rankingRepository = rankingRepository,

    applicationRepository = applicationRepository,
    connectionRepository = connectionRepository,
    whiteLabelRepository = whiteLabelRepository,
    chatRepository = chatRepository,
    adRepository = adRepository,
    contentRepository = contentRepository,
    stringResourceProvider = stringResourceProvider
) {
    private var _user: User = User()

    //#region View Properties
    private var userState = mutableStateOf(User())
    /**
     * Writing user replaces the whole snapshot, so every getter below that derives from it (image,
     * names, id, handle, bio, verified) returns the new values on its next read; before the first
     * load it is a default User().
     */
    override var user: User
        get() = userState.value
        set(value) {
            userState.value = value
        }

    override val userImageUrl: String
        get() = user.photoUrl

    override val userFirstName: String
        get() = user.firstName

    override val userLastName: String
        get() = user.lastName

    /**
     * Comes from the loaded user rather than from accountId, so until getUpdatedUser stores a user
     * it is whatever id a default User() carries; the click handlers compare it against -1L before
     * navigating.
     */
    override val userId: Long
        get() = user.id

    override val userHandle: String
        get() = user.handle

    override val userVerified: Boolean
        get() = user.isVerified

    /**
     * Starts as Profile; getUpdatedUser switches it to MyProfile when the loaded user is the
     * logged-in one, and the chosen value tags the Viewed analytic.
     */
    override var section: Section = Section.Profile

    /**
     * Read once at construction from the navigation arguments; a missing key falls back to the
     * first tab, index 0.
     */
    override val initialTabIndex: Int = savedStateHandle.get<Int>("landing_tab_index") ?: 0

    //#endregion
    var accountId: Long = savedStateHandle.get<Long>("profile_user_id") ?: -1L

    /**
     * Shows only a fixed alert dialog; no post is created and nothing else changes.
     */
    override fun openPostWidget(context: Context) {
        Utility.showBasicAlertDialog(
            context,
            "Coming Soon!",
            "This feature is coming soon!"
        )
    }

    /**
     * Opens list management in CREATE mode, passing -1L as the list id argument.
     */
    override fun navigateToCustomListManagement() {
        navigationSettings.toCustomListManagement(
            DefaultNavigateToCustomListManagementParameters(
                -1L,
                ContentManagementMode.CREATE
            )
        )
    }

    /**
     * Only the profile's owner gets the new-list button, as decided by isLoggedInUserProfile.
     */
    override fun showShowNewCustomListButton(): Boolean {
        return isLoggedInUserProfile
    }

    /**
     * Defaults to true, but refresh() overwrites it with the white-label enableFriendsGlobal flag
     * before loading, and false when the repository or its parser is null.
     */
    private var showFriendsCountState = mutableStateOf(true)
    override var showFriendsCount: Boolean
        get() = showFriendsCountState.value
        private set(value) {
            showFriendsCountState.value = value
        }

    private var showFollowersCountState = mutableStateOf(true)
    override var showFollowersCount: Boolean
        get() = showFollowersCountState.value
        private set(value) {
            showFollowersCountState.value = value
        }

    private var showFollowingCountState = mutableStateOf(true)
    override var showFollowingCount: Boolean
        get() = showFollowingCountState.value
        private set(value) {
            showFollowingCountState.value = value
        }

    private var showGroupsCountState = mutableStateOf(false)
    override var showGroupsCount: Boolean
        get() = showGroupsCountState.value
        private set(value) {
            showGroupsCountState.value = value
        }

    /**
     * Both rank loaders set this to true on every outcome, so once a rank result arrives the rank
     * row stays visible.
     */
    private var showRankValueState = mutableStateOf(true)
    override var showRankValue: Boolean
        get() = showRankValueState.value
        private set(value) {
            showRankValueState.value = value
        }

    private var listVisibilityChangedState = mutableStateOf(false)
    override var listVisibilityChanged: Boolean
        get() = listVisibilityChangedState.value
        set(value) {
            listVisibilityChangedState.value = value
        }


    //#region List Items
    override fun getUpdatedStats(userId: Long) {
        // Runs in viewModelScope, so it is cancelled with the ViewModel; both accountRepository
        // and rankingRepository must be non-null or the !! throws inside the coroutine.
        viewModelScope.launch {
            //refresh number of friends, followers, following, and ranking
            // friends
            val connectionResult = accountRepository!!.getProfileConnectionCounts(userId)
            // A null response leaves all three counts at their previous values ("0" before the
            // first load); the counts are kept as strings for direct display.
            connectionResult.response?.let {
                val connectionCount = it
                userFriendsCount = connectionCount.friendCount.toString()
                userFollowersCount = connectionCount.followerCount.toString()
                userFollowingCount = connectionCount.followingCount.toString()
            }

            // Asks for the fixed rank type "BADGE_POINTS", the same type onClickUserRank looks up
            // in leaderboardList.
            val rankSummary = rankingRepository!!.fetchRankingInSearch(userId, "BADGE_POINTS")

            // A blank rank shows the localized no_rank string instead. getUpdatedStreaks also
            // writes userRankValue in its own coroutine, so whichever of the two finishes last
            // sets the value that is shown.
            if (rankSummary.rank.isNotBlank()) {
                userRankValue = rankSummary.rank
                showRankValue = true
            } else {
                userRankValue = stringResourceProvider.getString(
                    com.altazo.views.R.string.no_rank
                )
                showRankValue = true
            }
        }
    }

    /**
     * Loads the settings image lists and the user, derives section and privacy, logs a view, and
     * only then calls continueWith, so any code in continueWith sees the fresh user and userId.
     */
    override fun getUpdatedUser(userId: Long, continueWith: () -> (Unit)) {
        viewModelScope.launch {
            // Each of the three lists comes from a separate first() read of the settings
            // DataStore; each read suspends until the store emits.
            optionalActivityCoverImages = (
                SettingsProtocImpl
                    .getSettingsDataStore(AppCommonApplication.instance)
                    .data
                    .first()
                    .textPostAssetsList
            )
            fallbackProductImageUrls = (
                SettingsProtocImpl
                    .getSettingsDataStore(AppCommonApplication.instance)
                    .data
                    .first()
                    .productDefaultAssetsList
            )
            fallbackLocationImageUrls = (
                SettingsProtocImpl
                    .getSettingsDataStore(AppCommonApplication.instance)
                    .data
                    .first()
                    .locationDefaultAssetsList
            )
            // A null from the repository keeps the current user, so a failed fetch leaves the
            // previous profile, or the default one, in place.
            user = userRepository.getUser(userId) ?: user
            // Compares the logged-in user's id with the just-loaded user's id, and a match marks
            // this as the viewer's own profile for analytics. isLoggedInUserProfile answers the
            // same question from accountId and AccountHelp instead.
            section = when (loggedInUserProvider.getLoggedInUser().id) {
                this@ProfileViewModel.user.id -> {
                    Section.MyProfile
                }

                else -> {
                    Section.Profile
                }
            }

            // Feeds isProfileMine_Or_TheirsAndPublic: someone else's private profile blocks the
            // friends, followers, following and rank click-throughs.
            isPrivate = user.appBlobObject.privacySettings.isPrivate

            // Records a Viewed analytic under the section just chosen, labelled with the loaded
            // user's first name, last name and handle.
            AppCommonApplication.addAnalytic(
                analytic = Analytic(
                    category = Category.Usage, section = section, action = Action.Viewed,
                    labels = listOf(
                        user.firstName,
                        user.lastName,
                        user.handle
                    )
                )
            )
            // Runs inside the coroutine after the user is stored; updateProfileInfo uses this
            // callback to chain the remaining loads.
            continueWith()
        }

    }

    /**
     * Delegates to the top-level performFlagUser function in this package, inside viewModelScope,
     * passing this ViewModel along with the flagged item.
     */
    override fun performFlagUser(context: Context, user: IFlagable) {
        viewModelScope.launch {
            // The user is flagged through the user repository (PerformFlagUser.kt).
            com.altazo.skylab_views.ui.profile.performFlagUser(user = user, viewModel = this@ProfileViewModel)
        }
    }

    /**
     * Delegates to the top-level performBlockUser function in this package, inside viewModelScope,
     * passing this ViewModel along with the blocked item.
     */
    override fun performBlockUser(context: Context, user: IBlockable) {
        viewModelScope.launch {
            // The user is blocked through the user repository (PerformBlockUser.kt).
            com.altazo.skylab_views.ui.profile.performBlockUser(user = user, viewModel = this@ProfileViewModel)
        }
    }

    private var userFriendsCountState = mutableStateOf("0")
    override var userFriendsCount: String
        get() = userFriendsCountState.value
        private set(value) {
            userFriendsCountState.value = value
        }
    /**
     * Opens the friends list on the Friends tab only when userId is not -1L and the profile is the
     * viewer's own or is public; otherwise the tap does nothing.
     */
    override var onClickFriendsCounts: () -> Unit = {
        if (userId != -1L && isProfileMine_Or_TheirsAndPublic()) {
            navigationSettings.toFriendsList(
                userId,
                FriendsListTabItem.Friends.tabIndex,
                false
            )
        }
    }

    private var userFollowersCountState = mutableStateOf("0")
    override var userFollowersCount: String
        get() = userFollowersCountState.value
        private set(value) {
            userFollowersCountState.value = value
        }
    /**
     * Same gate as the friends count; opens the followers list on the Follower tab.
     */
    override var onClickFollowersCount: () -> Unit = {
        if (userId != -1L && isProfileMine_Or_TheirsAndPublic()) {
            navigationSettings.toFollowersList(
                userId,
                FollowerFollowingTabItem.Follower.tabIndex
            )
        }
    }

    private var userFollowingCountState = mutableStateOf("0")
    override var userFollowingCount: String
        get() = userFollowingCountState.value
        private set(value) {
            userFollowingCountState.value = value
        }
    /**
     * Same gate as the friends count; opens the following list on the Following tab.
     */
    override var onClickFollowingCount: () -> Unit = {
        if (userId != -1L && isProfileMine_Or_TheirsAndPublic()) {
            navigationSettings.toFollowingList(
                userId,
                FollowerFollowingTabItem.Following.tabIndex
            )
        }
    }

    private var userGroupsCountState = mutableStateOf("0")
    override var userGroupsCount: String
        get() = userGroupsCountState.value
        private set(value) {
            userGroupsCountState.value = value
        }
    override var onClickGroupsCount: () -> Unit = {
    }

    private var userRankValueState = mutableStateOf("")
    override var userRankValue: String
        get() = userRankValueState.value
        private set(value) {
            userRankValueState.value = value
        }
    /**
     * Looks for the BADGE_POINTS entry in leaderboardList. If getLeaderboardList has not finished,
     * or no active entry has that rank type, firstOrNull yields null and the tap does nothing.
     */
    override var onClickUserRank: () -> Unit = {
        if (userId != -1L && isProfileMine_Or_TheirsAndPublic()) {
            leaderboardList.firstOrNull { it.rankType == "BADGE_POINTS" }
                ?.let { navigateToRankLeaderboard(leaderboardItem = it) }
        }
    }



    //#endregion

    //#region Header Buttons
    override fun shouldShowFollowButton(): Boolean {
        return true
    }

    override fun shouldShowFriendButton(): Boolean {
        // False when the white-label repository or its parser is null; otherwise the global
        // friends flag decides.
        return whiteLabelRepository?.getWhiteLabelParser()?.enableFriendsGlobal ?: false
    }

    override fun shouldShowNewPostButton(): Boolean {
        return false
    }

    override fun shouldShowMessageButton(): Boolean {
        return true
    }

    override fun shouldShowOverflow(): Boolean {
        return true
    }

    /**
     * The more-options menu appears only on other people's profiles.
     */
    override val showMoreOptions: Boolean
        get() = !isLoggedInUserProfile

    /**
     * Read from the provider on every access, so it follows any change of the logged-in user.
     */
    override val loggedInUserIsAppAdmin: Boolean
        get() = loggedInUserProvider.getLoggedInUser().isAdmin

    override val onClickMoreOptions: () -> Unit = {
    }


    private var userIsFollowingMeState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set by getConnectionToUser from the connection's isRequestorAFollowerOfAboutUser flag.
     */
    override var userIsFollowingMe: Boolean
        get() = userIsFollowingMeState.value
        set(value) {
            userIsFollowingMeState.value = value
        }

    private var iAmAFollowerOfUserState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set by getConnectionToUser from isAboutUserFollowing, and set directly by followUser and
     * unfollowUser when the call succeeds.
     */
    override var iAmAFollowerOfUser: Boolean
        get() = iAmAFollowerOfUserState.value
        set(value) {
            iAmAFollowerOfUserState.value = value
        }

    /**
     * Starts as Unfriended; getConnectionToUser and each friend-request method replace it with the
     * state mapped from the server result.
     */
    private var friendStateState = mutableStateOf(FriendState.Unfriended)
    override var friendState: FriendState
        get() = friendStateState.value
        set(value) {
            friendStateState.value = value
        }




    /**
     * Read from AccountHelp on every access; isLoggedInUserProfile compares accountId against this
     * same source.
     */
    override val loggedInUserId: Long
        get() = AccountHelp.accountIdSafe()


    override fun shouldShowConnectionStatus(): Boolean {
        return !isLoggedInUserProfile
    }

    /**
     * Skips the request entirely on the viewer's own profile. The query uses this class's userId
     * and loggedInUserId, and state changes only when the result reports success; friendState is
     * then derived by FriendState.getFriendState.
     */
    override fun getConnectionToUser(
        myUserId: Long,
        theirUserId: Long,
        continueWith: () -> Unit
    ) {
        if (!isLoggedInUserProfile) {
            viewModelScope.launch {
                val connectionResult =
                    accountRepository!!.getProfileConnection(userId, loggedInUserId)
                connectionResult.let {
                    if (it.success) {
                        // A successful result with no body uses a default ConnectionStatus, so the
                        // three values take its defaults instead of keeping the old ones.
                        val connection = it.response ?: ConnectionStatus()
                        userIsFollowingMe = connection.isRequestorAFollowerOfAboutUser
                        iAmAFollowerOfUser = connection.isAboutUserFollowing
                        friendState = FriendState.getFriendState(connectionInfo = connection)
                    }
                }
            }
        }
    }


    /**
     * Builds a Connection aimed at theirUserId and observes performFollow's result on the
     * context's lifecycle. The context must be a LifecycleOwner or the cast throws, and
     * connectionRepository must be non-null and implement IWorksOnFollowable.
     */
    override fun followUser(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection()
        connection.connectionAccountId = theirUserId
        connection.performFollow(viewModelScope, connectionRepository!! as IWorksOnFollowable)
            .observe(context as LifecycleOwner) {
                // A false result shows an error dialog naming the profile user and leaves
                // iAmAFollowerOfUser unchanged; a true result logs a Followed analytic and marks
                // the viewer as following.
                if (!it) {
                    Utility.showBasicAlertDialog(
                        context, context
                            .getString(com.altazo.views.R.string.unexpected_error_occurred),
                        context.getString(
                            com.altazo.views.R.string.failed_to_follow_user,
                            userFirstName + " " + userLastName
                        )
                    )

                } else {
                    AppCommonApplication.addAnalytic(
                        analytic = Analytic(
                            category = Category.Usage, section = Section.Profile,
                            action = Action.Followed
                        )
                    )
                    iAmAFollowerOfUser = true
                }
            }
    }

    /**
     * Mirrors followUser with performUnFollow: a failure shows the unfollow error dialog, and a
     * success logs Unfollowed and clears iAmAFollowerOfUser.
     */
    override fun unfollowUser(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection()
        connection.connectionAccountId = theirUserId
        connection.performUnFollow(viewModelScope, connectionRepository!! as IWorksOnFollowable)
            .observe(context as LifecycleOwner) {
                if (!it) {
                    Utility.showBasicAlertDialog(
                        context, context
                            .getString(com.altazo.views.R.string.unexpected_error_occurred),
                        context.getString(
                            com.altazo.views.R.string.failed_to_unfollow_user,
                            userFirstName + " " + userLastName
                        )
                    )

                } else {
                    AppCommonApplication.addAnalytic(
                        analytic = Analytic(
                            category = Category.Usage, section = Section.Profile,
                            action = Action.Unfollowed
                        )
                    )
                    iAmAFollowerOfUser = false
                }
            }
    }

    /**
     * Sends a friend request for theirUserId and maps the returned friendState onto the UI state.
     * If the repository is null, the call returns null, or myUserId matches neither side of the
     * connection, friendState is left as it was.
     */
    override fun friendUser(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection()
        connection.connectionAccountId = theirUserId
        viewModelScope.launch {
            connectionRepository?.performRequest(connection)?.let {
                // The branch depends on which side myUserId equals. For example, REQUEST_SENT
                // gives PendingWaitingOnThem when myUserId is the requestor but PendingWaitingOnMe
                // when it is the about-account; REQUEST_RECEIVED gives PendingWaitingOnThem in
                // both branches.
                when (myUserId) {
                    // Both ids are read from the local connection after the call and converted
                    // with toLong(); a null id never equals myUserId, so that branch is skipped.
                    connection.connectionRequestorAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }

                    connection.connectionAboutAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnMe
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }
                }

            }
        }
    }

    /**
     * Applies the same requestor/about-account mapping as friendUser to the result of
     * removeFriendRequest; a null repository or result changes nothing.
     */
    override fun removeFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection()
        connection.connectionAccountId = theirUserId
        viewModelScope.launch {
            connectionRepository?.removeFriendRequest(connection)?.let {
                when (myUserId) {
                    connection.connectionRequestorAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }

                    connection.connectionAboutAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnMe
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }
                }

            }
        }
    }

    /**
     * Applies the same mapping as friendUser to the result of rejectFriendRequest; a null
     * repository or result changes nothing.
     */
    override fun rejectFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection()
        connection.connectionAccountId = theirUserId
        viewModelScope.launch {
            connectionRepository?.rejectFriendRequest(connection)?.let {
                when (myUserId) {
                    connection.connectionRequestorAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }

                    connection.connectionAboutAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnMe
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }
                }

            }
        }
    }

    /**
     * Applies the same mapping as friendUser to the result of unfriendUser; a null repository or
     * result changes nothing.
     */
    override fun unfriendUser(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection()
        connection.connectionAccountId = theirUserId
        viewModelScope.launch {
            connectionRepository?.unfriendUser(connection)?.let {
                when (myUserId) {
                    connection.connectionRequestorAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }

                    connection.connectionAboutAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnMe
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }
                }

            }
        }
    }

    /**
     * Same mapping as friendUser, but the branch is chosen by loggedInUserId rather than by the
     * myUserId argument.
     */
    override fun acceptFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection()
        connection.connectionAccountId = theirUserId
        viewModelScope.launch {
            connectionRepository?.acceptFriendRequest(connection)?.let {
                when (loggedInUserId) {
                    connection.connectionRequestorAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }

                    connection.connectionAboutAccountId?.toLong() -> {
                        when (it.friendState) {
                            ConnectionStatuses.REQUEST_SENT.value -> {
                                friendState = FriendState.PendingWaitingOnMe
                            }

                            ConnectionStatuses.REQUEST_RECEIVED.value -> {
                                friendState = FriendState.PendingWaitingOnThem
                            }

                            ConnectionStatuses.FRIEND.value -> {
                                friendState = FriendState.Friended
                            }

                            else -> friendState = FriendState.Unfriended
                        }
                    }
                }

            }
        }
    }

    /**
     * Navigates straight to a single-chat conversation with theirUserId, passing the loaded user's
     * full name and photo as the placeholder title and image, and forwarding
     * sendHeyyepLinkAtStartup unchanged.
     */
    override fun startChat(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
        sendHeyyepLinkAtStartup: Boolean
    ) {
        navigationSettings.toConversation(
                DefaultNavigateToConversationParameters(
                    chatId = -1L,
                    chatType = Constants.LIST_CONTENT_TYPE_CHAT_SINGLE,
                    contentId = -1L,
                    userIds = listOf(theirUserId),
                    placeholderTitle = user.fullname(),
                    placeholderImageUrl = user.photoUrl,
                    sendHeyyepLinkAtStartup = sendHeyyepLinkAtStartup
                )
            )


    }

    //#endregion
    fun isProfileMine_Or_TheirsAndPublic(): Boolean {
        // Reduces to isLoggedInUserProfile || !isPrivate. Because isPrivate starts true, someone
        // else's profile counts as private until getUpdatedUser reads its privacy setting.
        return isLoggedInUserProfile || (!isLoggedInUserProfile && !isPrivate)
    }

    /**
     * Declared as a read-only Map but initialised with a mutable one; as a plain var, not Compose
     * state, replacing it does not trigger recomposition.
     */
    override var additionalCollapsableHeights: Map<String, Dp> = mutableMapOf()

    /**
     * A plain mutable map, not Compose state, so adding or removing entries does not by itself
     * trigger recomposition.
     */
    override var collapsables: MutableMap<String, CollapsableItem> = mutableMapOf()

    /**
     * Starts at 1f; the same value is reachable both through this MutableState and through
     * scrollScaleFactor.
     */
    var scrollScaleFactorState: MutableState<Float> = mutableFloatStateOf(1f)
    override var scrollScaleFactor: Float
        get() = scrollScaleFactorState.value
        set(value) {
            scrollScaleFactorState.value = value
        }

    private var maximumConstraintsState = mutableStateOf(Constraints())

    /**
     * Starts true, and nothing in this class assigns it, so showRowHeaders stays true.
     */
    private var showRowHeadersState = mutableStateOf(true)
    override val showRowHeaders: Boolean
        get() = showRowHeadersState.value


    override val imageContent: String
        get() = user.photoUrl

    /**
     * Starts as Constraints(), which has zero minimums and infinite maximums, until a caller
     * stores other bounds.
     */
    override var maximumConstraints: Constraints
        get() = maximumConstraintsState.value
        set(value) {
            maximumConstraintsState.value = value
        }

    private var websiteLinkState = mutableStateOf("www.website.com")
    override val websiteLink: String
        get() = websiteLinkState.value

    override val userDescription: String
        get() = user.bio

    /**
     * True only when a profile id was passed in and it equals the logged-in account id; with no id
     * (-1L) it is false even for the logged-in user.
     */
    override val isLoggedInUserProfile: Boolean
        get() = accountId != -1L && accountId == AccountHelp.accountIdSafe()





    /**
     * Starts true so that other people's profiles stay gated until their privacy setting has been
     * read.
     */
    private var isPrivateState = mutableStateOf(true)
    override var isPrivate: Boolean
        get() = isPrivateState.value
        set(value) {
            isPrivateState.value = value
        }

    /**
     * Both accessors go through onScrollDeltaChangedState, declared just below, whose initial
     * value is a no-op lambda; accessors run only when called, so declaring the state after the
     * property works.
     */
    override var onScrollDeltaChanged: (Float) -> Unit
        get() = onScrollDeltaChangedState.value
        set(block) {
            onScrollDeltaChangedState.value = block
        }

    private var onScrollDeltaChangedState = mutableStateOf<(Float) -> Unit>({ _: Float -> })
    /**
     * Guarded by isRefreshing so that overlapping calls are dropped. Each loader in the
     * continuation launches its own coroutine and returns at once, so the loaders run concurrently
     * and isRefreshing drops back to false as soon as they start, not when they finish.
     */
    fun updateProfileInfo() {
        if (!isRefreshing) {
            isRefreshing = true
            getUpdatedUser(accountId) {
                // getUpdatedStats uses userId from the freshly loaded user, while the other
                // loaders use the accountId navigation argument.
                getUpdatedStats(userId)
                getUpdatedStreaks(accountId)
                getUserImpactsValues(accountId)
                getUpdatedActions(accountId)
                getLeaderboardList()
                getConnectionToUser(accountId, AccountHelp.accountIdSafe())

                loadUsersContent()

                isRefreshing = false
            }
        }
    }

    /**
     * Source of the header ad, the overall ad settings and the category list from which
     * loadUsersContent builds its rows.
     */
    private var hardcodedCategoryAdsState = mutableStateOf(HardcodedCategoryAdResponse())
    var hardcodedCategoryAds: HardcodedCategoryAdResponse
        get() = hardcodedCategoryAdsState.value
        set(value) {
            hardcodedCategoryAdsState.value = value
        }

    private var universalSectionOrderListState = mutableStateOf<List<HardcodedCategoryResponse>>(
        emptyList()
    )
    var universalSectionOrderList: List<HardcodedCategoryResponse>
        get() = universalSectionOrderListState.value
        set(value) {
            universalSectionOrderListState.value = value
        }

    /**
     * Filled from config.profileView.categories by loadUsersContent and empty until then, so
     * before the config loads the section checks below return false and the title lookup returns
     * null.
     */
    private var sectionCategoryListState =
        mutableStateOf<List<HardcodedCategoryResponse>>(emptyList())
    var sectionCategoryList: List<HardcodedCategoryResponse>
        get() = sectionCategoryListState.value
        private set(value) {
            sectionCategoryListState.value = value
        }

    /**
     * Checks if the specified section is disabled for public access based on the app configuration.
     *
     * @param title The name of the section to check.
     * @return true if the section is disabled for public access, false otherwise.
     */
    fun isSectionDisableForPublic(title: String): Boolean {
        // Iterate through the list of HardcodedCategoryResponse to find the section with the given name
        for (category in sectionCategoryList) {
            // Only the first category with a matching title counts; later entries with the same
            // title are never consulted.
            if (category.title == title) {
                // Return true if the section is disabled for public access
                return category.disableForPublic
            }
        }
        return false
    }

    /**
     * Same lookup as isSectionDisableForPublic but returns the disableForNonConnections flag; a
     * title that is not found gives false.
     */
    fun isSectionDisableForNonConnections(title: String): Boolean {
        // Iterate through the list of HardcodedCategoryResponse to find the section with the given name
        for (category in sectionCategoryList) {
            if (category.title == title) {
                // Return true if the section is disabled for non-connections
                return category.disableForNonConnections
            }
        }
        return false
    }

    /**
     * Titles match with ==, so a category whose title is null never matches the non-null title
     * argument.
     */
    fun getSectionCategoryForTitle(title: String): HardcodedCategoryResponse? {
        // Find the first section with the given name
        return sectionCategoryList.firstOrNull { it.title == title }
    }


    /**
     * These three fields are plain fields, not Compose state, and loadUsersContent copies them
     * from the app config each time it runs.
     */
    override var hideAudienceIdsSubtitle: List<Long> = emptyList()

    override var brandBackgroundImageAssetUrl: String = ""

    override var charityBackgroundImageAssetUrl: String = ""

    /**
     * Always empty here; the settings list read in getUpdatedUser is stored in
     * optionalActivityCoverImages instead.
     */
    override val optionalCoverImages: List<String>
        get() = emptyList()

    /**
     * Exposes viewModelScope, so work launched through this property is cancelled together with
     * the ViewModel.
     */
    override val scope: CoroutineScope
        get() = viewModelScope


    private var hasBeenLoadedOnceState = mutableStateOf(false)
    override var hasBeenLoadedOnce: Boolean
        get() = hasBeenLoadedOnceState.value
        set(value) {
            hasBeenLoadedOnceState.value = value
        }

    /**
     * Sets the friends-count flag from white-label config first, then starts the load chain; init
     * calls it, and it can be called again to reload.
     */
    override fun refresh() {
        viewModelScope.launch {
            showFriendsCount =
                whiteLabelRepository?.getWhiteLabelParser()?.enableFriendsGlobal ?: false
            updateProfileInfo()
        }
    }

    /**
     * Rebuilds contentList: clears the activity cache and the list, reloads app config and badge
     * assets, then adds an optional header ad row and one row per active category, with overall ad
     * rows interleaved. Building rows needs applicationRepository, activityRepository,
     * adRepository and contentRepository non-null, through !!.
     */
    fun loadUsersContent() {
        // Runs synchronously, before the coroutine starts, so the cache is already empty when the
        // rows are rebuilt.
        activityRepository?.clearCache()

        viewModelScope.launch {
            // The list is emptied before the config fetch suspends, so readers see no rows until
            // the new ones are added.
            contentList.clear()

            val config = applicationRepository!!.getAppConfigResponse()

            badgeImageUrls = (
                SettingsProtocImpl.getSettingsDataStore(application).data.first()
                    .badgesDefaultAssetsList
            )

            // Feeds the isSectionDisable checks and getSectionCategoryForTitle.
            sectionCategoryList = config.profileView.categories


            // With an injected provider the rows come from getRowCategoryList(config); otherwise
            // config.feedView is used directly.
            if (feedCategoryListProvider != null) {
                hardcodedCategoryAds = feedCategoryListProvider.getRowCategoryList(config)
            } else {
                hardcodedCategoryAds = config.feedView

            }


            val adData = hardcodedCategoryAds.header

            val adOverallData = hardcodedCategoryAds.overall

            // The number of category rows between overall ad rows; values of zero or below add no
            // interleaved ads at all.
            val adsPerSection = adOverallData.ads_frequency
            hideAudienceIdsSubtitle = config.hideAudienceIdsSubtitle

            var position = 0

            brandBackgroundImageAssetUrl = config.brandBackgroundImageAssetUrl
            charityBackgroundImageAssetUrl = config.charityBackgroundImageAssetUrl
            // A valid header ad always takes position 0 and carries an empty
            // HardcodedCategoryResponse.
            if (adData.isValid) {
                contentList.add(
                    ContentDetailRowContent(
                        index = position++,
                        categoryResponse = HardcodedCategoryResponse(),
                        activityRepository = activityRepository!!,
                        ad = adData,
                        types = "ad"
                    )
                )

            }
            // Every active category is kept, in title order. For example, active titles "B" and
            // "A" yield "A" at index 0 and "B" at index 1.
            for ((index, category) in hardcodedCategoryAds.categories.filter { it.active }
                .sortedBy { it.title }
                    .withIndex())
            {
                // An overall ad row goes before every adsPerSection-th category, but never before
                // the first. With ads_frequency 3, ads go before indexes 3, 6 and so on. The
                // adsPerSection > 0 check keeps a zero frequency from causing a modulo by zero.
                if (index > 0 && adsPerSection > 0 && index % adsPerSection == 0) {
                    // Ad rows take their index from position, which advances only for ad rows,
                    // while category rows use the category's own index. With a valid header,
                    // ads_frequency 2 and categories A, B, C: header 0, A 0, B 1, then an ad at 1
                    // before C, and C 2.
                    contentList.add(
                        ContentDetailRowContent(
                            index = position++,
                            activityRepository = activityRepository!!,
                            categoryResponse = category,
                            ad = adOverallData,
                            types = "ad"
                        )
                    )
                }
                // Each category row gets lambdas that create a FeedSource for the profile userId
                // and a ContentSource, plus the category's audiences, category ids, filters and
                // comma-joined album types; a null title becomes an empty header.
                contentList.add(
                    ContentDetailRowContent(
                        index = index,
                        adRepository = adRepository!!,
                        activityRepository = activityRepository!!,
                        accountId = userId,
                        activities = { FeedSource(activityRepository!!, userId) },
                        content = { ContentSource(contentRepository!!) },
                        categoryResponse = category,
                        audienceIds = category.audiences,
                        categoryIds = category.categories,
                        types = category.albumTypes.joinToString("," ),
                        contentFilters = category.filters,
                        headerTitle = category.title ?: ""
                    )
                )

            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the states
     * declared below (streaks, actions, impacts, leaderboard) are not yet initialised while
     * refresh() runs synchronously. Only work that resumes after construction may touch them.
     */
    init {
        refresh()
    }

    //#region Usage Stats
    private var userCurrentStreakState = mutableStateOf("0")
    var userCurrentStreak: String
        get() = userCurrentStreakState.value
        private set(value) {
            userCurrentStreakState.value = value
        }
    private var userBestStreakState = mutableStateOf("0")
    var userBestStreak: String
        get() = userBestStreakState.value
        private set(value) {
            userBestStreakState.value = value
        }

    /**
     * Fetches streaks for the white-label rank type, or a null type when there is no parser. This
     * writes userRankValue concurrently with getUpdatedStats, and a null result changes nothing.
     */
    fun getUpdatedStreaks(accountId: Long) {
        viewModelScope.launch {
            val whiteLabelParser = whiteLabelRepository?.getWhiteLabelParser()
            rankingRepository!!.fetchUserRankingStreaks(
                accountId = accountId,
                rankType = whiteLabelParser?.rankType
            )?.let {
                // A valid result sets rank, best streak and current streak; an invalid one shows
                // no_rank and leaves both streak values unchanged.
                if (it.isValid()) {
                    userRankValue = it.rank
                    showRankValue = true

                    userBestStreak = it.streakBestCount.toString()
                    userCurrentStreak = it.streakCount.toString()

                } else {
                    userRankValue = stringResourceProvider.getString(
                        com.altazo.views.R.string.no_rank
                    )
                    showRankValue = true
                }

            }
        }
    }

    private var userActionsListState = mutableStateOf<List<RankResponse>>(emptyList())

    var userActionsList: List<RankResponse>
        get() = userActionsListState.value
        private set(value) {
            userActionsListState.value = value
        }

    /**
     * The fetch always runs, but its result is kept only when a white-label parser exists.
     */
    fun getUpdatedActions(accountId: Long) {
        viewModelScope.launch {
            val whiteLabelParser = whiteLabelRepository?.getWhiteLabelParser()
            val rankings = rankingRepository!!.fetchUserRankingActions(accountId = accountId, rankType = whiteLabelParser?.rankType)
            if(whiteLabelParser != null){

                // Sorted by rank, highest first, before filtering, so the kept entries keep that
                // order. Entries of the parser's own rank type and entries without a valid icon
                // asset are dropped, and a null result becomes an empty list.
                userActionsList = (rankings ?: emptyList()).sortedByDescending { it.rank }.toMutableList().filter {
                    it.rankType != whiteLabelParser.getRankType() && it.associatedLeaderboard.iconAsset.isValid()
                }.toMutableList()
            }
        }
    }

    /**
     * Passes accountId as the achievementId argument, together with the given title.
     */
    fun toActionListView(title: String){
        navigationSettings.toDestination(ActionListViewDestination(achievementId = accountId, title = title))
    }

    private var userSharesState = mutableStateOf("0")
    var userShares : String
        get() = userSharesState.value
        private set(value) {
            userSharesState.value = value
        }
    private var userSignUpsState = mutableStateOf("0")
    var userSignUps : String
        get() = userSignUpsState.value
        private set(value) {
            userSignUpsState.value = value
        }
    private var userRipplesState = mutableStateOf("0")
    var userRipples : String
        get() = userRipplesState.value
        private set(value) {
            userRipplesState.value = value
        }

    /**
     * Does nothing when accountRepository is null or returns null; a null response body leaves all
     * three values as they were.
     */
    private fun getUserImpactsValues(accountId: Long){

        viewModelScope.launch {
            accountRepository?.getReferral(accountId = accountId)?.let {
                var signups = 0
                val accountReferralResponse = it.response
                accountReferralResponse?.let { response ->
                    userShares = response.totalInviteCount.toString()
                    userRipples = response.children.size.toString()
                    // Direct sign-ups are the referrals one level below this account
                    response.children.forEach {
                        // For example, children at levels 1, 1 and 2 give userRipples 3 and
                        // userSignUps 2; a child with a null level never counts.
                        if( it.levelFromMain?.toInt() == 1) signups++
                    }
                    userSignUps =  signups.toString()

                }
            }
        }


    }

    //#endregion

    //#region Leaderboard
    private var leaderboardListState =
        mutableStateOf<List<HardcodedLeaderboardAdResponse>>(emptyList())
    /**
     * Private; only onClickUserRank reads it, after getLeaderboardList has filled it.
     */
    private var leaderboardList: List<HardcodedLeaderboardAdResponse>
        get() = leaderboardListState.value
        set(value) {
            leaderboardListState.value = value
        }

    /**
     * Forwards the entry's rank type, sort field name, header ad mission id and ad type name, plus
     * the profile userId.
     */
    private fun navigateToRankLeaderboard(leaderboardItem: HardcodedLeaderboardAdResponse) {
        navigationSettings.toLeaderboard(
            DefaultLeaderboardParameters(
                rankType = leaderboardItem.rankType,
                sortField = leaderboardItem.sortField.name,
                adMissionId = leaderboardItem.header.ads_mission_id,
                adType = leaderboardItem.header.ad_type.name,
                userId = userId
            )
        )
    }

    /**
     * Keeps only active leaderboards, ordered by rankType, and replaces the whole list in one
     * write.
     */
    private fun getLeaderboardList() {
        viewModelScope.launch {
            val config = applicationRepository!!.getAppConfigResponse()
            leaderboardList = config.leaderboardList.filter { it.active }.sortedBy { it.rankType }

        }
    }
    //#endregion


}
