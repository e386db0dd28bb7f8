/*
 * Backs a user profile screen. It loads the profile whose id arrives in the SavedStateHandle,
 * exposes the profile's fields, counters, rank and connection state as Compose snapshot state, and
 * turns follow, friend, flag, block and chat actions into repository calls or navigation.
 * Construction reads profile_user_id into accountId and calls refresh, which runs
 * updateProfileInfo. That method loads the user through getUpdatedUser, and only once the user is
 * set, starts the stats, referral impact, connection and content loaders from its callback.
 * Display getters read the current user, so replacing user updates them together, while counts and
 * flags are separate state written by the loaders. Whether the profile is the signed-in account's
 * own, and whether it is private, decide which buttons show and which count taps navigate.
 */
package com.altazo.views.ui.profile

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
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
import com.altazo.common.compose.ui.tabs.tab_items.FollowerFollowingTabItem
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.responses.AccountReferralResponse
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.views.R
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.altazo.common.compose.di.qualifiers.feed.MineFeedListRowCategoryListProvider

/**
 * The seven repositories passed to BaseProfileViewModel are force-unwrapped in the super call, so
 * each must be supplied or construction throws a NullPointerException. Of the nullable
 * dependencies, only accountRepository and feedCategoryListProvider may stay null. Leaving
 * feedCategoryListProvider null makes loadUsersContent fall back to the app config's feedView.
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
    contentRepository: ContentRepository? = null,
    internal val accountRepository: AccountRepository? = null,
    stringResourceProvider: IStringResourceProvider,
    @MineFeedListRowCategoryListProvider val feedCategoryListProvider: IFeedRowCategoryListProvider? = null,
    override val application: Application,
    savedStateHandle: SavedStateHandle
) : BaseProfileViewModel(
    activityRepository!!,
    rankingRepository!!,
    applicationRepository!!,
    connectionRepository!!,
    chatRepository!!,
    adRepository!!,
    contentRepository!!,
    stringResourceProvider
) {

    private var _user: User = User()
    /**
     * Snapshot state that starts as an empty User and is replaced in getUpdatedUser. Composables
     * reading it, or any getter built on it, recompose when the loaded user arrives.
     */
    override var user: User by mutableStateOf(User())
    override var section: Section = Section.Profile
    /**
     * The tab to open first comes from the "landing_tab_index" navigation argument and defaults to
     * the first tab, index 0.
     */
    override val initialTabIndex: Int =
        savedStateHandle.get<Int>("landing_tab_index") ?: 0

    /**
     * -1 means no profile id was given. init overwrites it from "profile_user_id" before the first
     * refresh, and isLoggedInUserProfile treats -1 as never being the signed-in account.
     */
    var accountId: Long = -1L

    /**
     * Button visibility is fixed for this model: the new-post button is never shown, while
     * message, follow and overflow are always offered.
     */
    override fun shouldShowNewPostButton(): Boolean {
        return false
    }

    override fun shouldShowMessageButton(): Boolean {
        return true
    }

    override fun shouldShowFollowButton(): Boolean {
        return true
    }

    override fun shouldShowOverflow(): Boolean {
        return true
    }

    /**
     * These getters read the current user on every access, so before the load finishes they return
     * the empty User's values. userId is only compared against -1 in the click handlers below.
     */
    override val userId: Long
        get() = user.id
    override val userImageUrl: String
        get() = user.photoUrl
    override val userFirstName: String
        get() = user.firstName
    override val userLastName: String
        get() = user.lastName
    override val userHandle: String
        get() = user.handle
    override val userVerified: Boolean
        get() = user.isVerified

    /**
     * Every count starts visible except groups. Of these flags, only showRankValue is changed in
     * this class, by getUpdatedStats.
     */
    override var showFriendsCount: Boolean by mutableStateOf(true)
        private set
    override var showFollowersCount: Boolean by mutableStateOf(true)
        private set
    override var showFollowingCount: Boolean by mutableStateOf(true)
        private set
    override var showGroupsCount: Boolean by mutableStateOf(false)
        private set
    override var showRankValue: Boolean by mutableStateOf(true)
        private set
    override var listVisibilityChanged: Boolean by mutableStateOf(false)

    /**
     * Counts are kept as display strings, showing "0" until getUpdatedStats replaces them with the
     * repository's numbers.
     */
    override var userFriendsCount: String by mutableStateOf("0")
        private set
    /**
     * A tap opens the friends list only when a user id is set and the profile is either the
     * viewer's own or public. For example, a private stranger's profile ignores the tap.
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
    override var userFollowersCount: String by mutableStateOf("0")
        private set
    /**
     * Uses the same own-or-public gate as the friends count, then opens the follower tab of the
     * followers list.
     */
    override var onClickFollowersCount: () -> Unit = {
        if (userId != -1L && isProfileMine_Or_TheirsAndPublic()) {
            navigationSettings.toFollowersList(userId, FollowerFollowingTabItem.Follower.tabIndex)
        }
    }
    override var userFollowingCount: String by mutableStateOf("0")
        private set
    /**
     * Uses the same gate, then opens the following tab.
     */
    override var onClickFollowingCount: () -> Unit = {
        if (userId != -1L && isProfileMine_Or_TheirsAndPublic()) {
            navigationSettings.toFollowingList(userId, FollowerFollowingTabItem.Following.tabIndex)
        }
    }
    override var userGroupsCount: String by mutableStateOf("0")
        private set
    /**
     * Tapping the group count does nothing here, and groups are hidden by default.
     */
    override var onClickGroupsCount: () -> Unit = {}
    /**
     * Starts empty and becomes either the fetched rank or the no_rank string in getUpdatedStats.
     */
    override var userRankValue: String by mutableStateOf("")
        private set
    /**
     * Opens the leaderboard for this user under the same own-or-public gate as the counts.
     */
    override var onClickUserRank: () -> Unit = {
        if (userId != -1L && isProfileMine_Or_TheirsAndPublic()) {
            navigationSettings.toLeaderboardList(userId)
        }
    }
    override val onClickMoreOptions: () -> Unit = {}

    /**
     * Connection state is filled by getConnectionToUser, and iAmAFollowerOfUser is also flipped
     * locally after a successful follow or unfollow.
     */
    override var userIsFollowingMe: Boolean by mutableStateOf(false)
    override var iAmAFollowerOfUser: Boolean by mutableStateOf(false)
    override var friendState: FriendState by mutableStateOf(FriendState.Unfriended)

    override var additionalCollapsableHeights: Map<String, Dp> = mutableMapOf()
    override var collapsables: MutableMap<String, CollapsableItem> = mutableMapOf()
    override var scrollScaleFactor: Float by mutableFloatStateOf(1f)
    /**
     * Unbounded width and height until the layout supplies real constraints.
     */
    override var maximumConstraints: Constraints by mutableStateOf(Constraints(maxHeight = Int.MAX_VALUE, maxWidth = Int.MAX_VALUE))
    override val websiteLink: String by mutableStateOf("www.website.com")
    /**
     * Starts as private, so count taps on someone else's profile are blocked until getUpdatedUser
     * reads the real privacy setting.
     */
    override var isPrivate: Boolean by mutableStateOf(true)
    /**
     * Held in snapshot state, so assigning a new scroll callback recomposes whatever reads it. The
     * default ignores the delta.
     */
    override var onScrollDeltaChanged: ((Float) -> Unit) by mutableStateOf<(Float) -> Unit>({})

    override val imageContent: String
        get() = user.photoUrl
    override val userDescription: String
        get() = user.bio

    /**
     * True only when a profile id was given and it equals AccountHelp.accountIdSafe(), the same
     * value loggedInUserId returns. For example, accountId 42 with signed-in id 42 is true, and
     * accountId -1 is always false.
     */
    override val isLoggedInUserProfile: Boolean get() {
        val accountId = this.accountId
        return accountId != -1L && accountId == AccountHelp.accountIdSafe()
    }

    /**
     * Replaced in loadUsersContent with either the provider's category list or the app config's
     * feedView.
     */
    var hardcodedCategoryAds by mutableStateOf(HardcodedCategoryAdResponse())
    var universalSectionOrderList by mutableStateOf<List<HardcodedCategoryResponse>>(listOf())

    override var brandBackgroundImageAssetUrl: String
        get() = TODO("Not yet implemented")
        set(value) {}

    override var charityBackgroundImageAssetUrl: String
        get() = TODO("Not yet implemented")
        set(value) {}

    override val optionalCoverImages: List<String>
        get() = TODO("Not yet implemented")

    /**
     * Overwritten from the app config each time loadUsersContent runs.
     */
    override var hideAudienceIdsSubtitle: List<Long> = emptyList()

    override val showRowHeaders: Boolean by mutableStateOf(true)
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    /**
     * The id must be read before refresh, because updateProfileInfo passes accountId to
     * getUpdatedUser.
     */
    init {
        accountId = savedStateHandle.get<Long>("profile_user_id") ?: -1L
        refresh()
    }

    /**
     * Instead of opening a post widget, this shows a fixed coming-soon alert on the given context.
     */
    override fun openPostWidget(context: Context) {
        Utility.showBasicAlertDialog(
            context = context,
            title = "Coming Soon!",
            message = "This feature is coming soon!"
        )
    }

    /**
     * Opens list management in CREATE mode with customListId -1.
     */
    override fun navigateToCustomListManagement() {
        navigationSettings.toCustomListManagement(
            DefaultNavigateToCustomListManagementParameters(
                customListId = -1L,
                managementMode = ContentManagementMode.CREATE
            )
        )
    }

    /**
     * The new custom list button appears only on the viewer's own profile.
     */
    override fun showShowNewCustomListButton(): Boolean {
        return isLoggedInUserProfile
    }

    /**
     * Runs the suspending performFlagUser overload that takes only the user inside viewModelScope,
     * so the work is cancelled if the model is cleared. The context is not used.
     */
    override fun performFlagUser(context: Context, user: IFlagable) {
        viewModelScope.launch {
            performFlagUser(
                user = user
            )
        }
    }

    /**
     * Same pattern as flagging: the block runs in viewModelScope through the overload that takes
     * only the user.
     */
    override fun performBlockUser(context: Context, user: IBlockable) {
        viewModelScope.launch {
            performBlockUser(
                user = user
            )
        }
    }

    /**
     * More options, connection status and the friend button all appear only on another user's
     * profile.
     */
    override val showMoreOptions: Boolean
        get() = !isLoggedInUserProfile

    /**
     * Reads the admin flag from the injected provider on each access, not from the profile being
     * shown.
     */
    override val loggedInUserIsAppAdmin: Boolean
        get() = loggedInUserProvider.loggedInUser.isAdmin

    override val loggedInUserId: Long get() {
        return AccountHelp.accountIdSafe()
    }

    override fun shouldShowConnectionStatus(): Boolean {
        return !isLoggedInUserProfile
    }

    /**
     * The request uses this model's userId and loggedInUserId properties. It only runs when
     * viewing someone else, because a profile has no connection to itself.
     */
    override fun getConnectionToUser(
        myUserId: Long,
        theirUserId: Long,
        continueWith: () -> Unit
    ) {
        if (!isLoggedInUserProfile) {
            viewModelScope.launch {
                val result = accountRepository!!.getProfileConnection(
                    userId,
                    loggedInUserId
                )
                // On failure the current follow and friend state is left unchanged. A successful
                // call with a null body is treated as a default ConnectionStatus.
                if (result.success) {
                    val response = result.response ?: ConnectionStatus()
                    // The requestor-follows flag feeds userIsFollowingMe and the
                    // about-user-following flag feeds iAmAFollowerOfUser, and friendState is
                    // derived from the whole response.
                    userIsFollowingMe = response.isRequestorAFollowerOfAboutUser
                    iAmAFollowerOfUser = response.isAboutUserFollowing
                    friendState = FriendState.getFriendState(response)
                }
            }
        }
    }

    override fun followUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
        // Only the target's account id is set on the Connection. theirUserId decides who is
        // followed, and myUserId is not read.
        val connection = Connection().also {
            it.connectionAccountId = theirUserId
        }
        // The result is observed with the context as its LifecycleOwner, so the context must be a
        // LifecycleOwner, such as an activity, or the cast throws ClassCastException. The observer
        // then stops with that lifecycle.
        connection.performFollow(viewModelScope, connectionRepository!!).observe(
            context as LifecycleOwner,
            Observer { success ->
                if (!success) {
                    // On failure, the alert names the user with the first and last name from the
                    // loaded profile.
                    Utility.showBasicAlertDialog(
                        context = context,
                        title = context.getString(R.string.unexpected_error_occurred),
                        message = context.getString(
                            R.string.failed_to_follow_user,
                            "$userFirstName $userLastName"
                        )
                    )
                } else {
                    // The analytic is recorded only after a successful follow, tagged with the
                    // Profile section regardless of the section field.
                    AppCommonApplication.addAnalytic(
                        Analytic(
                            category = Category.Usage,
                            section = Section.Profile,
                            action = Action.Followed
                        )
                    )
                    // Updates local state right away instead of re-fetching the connection status.
                    iAmAFollowerOfUser = true
                }
            }
        )
    }

    override fun unfollowUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
        val connection = Connection().also {
            it.connectionAccountId = theirUserId
        }
        // Mirrors followUser: the same LifecycleOwner requirement and the same failure dialog, but
        // with the unfollow message.
        connection.performUnFollow(
            scope = viewModelScope,
            worksOnFollowable = connectionRepository!!
        ).observe(
            context as LifecycleOwner,
            Observer { success ->
                if (!success) {
                    Utility.showBasicAlertDialog(
                        context = context,
                        title = context.getString(R.string.unexpected_error_occurred),
                        message = context.getString(
                            R.string.failed_to_unfollow_user,
                            "$userFirstName $userLastName"
                        )
                    )
                } else {
                    AppCommonApplication.addAnalytic(
                        Analytic(
                            category = Category.Usage,
                            section = Section.Profile,
                            action = Action.Unfollowed
                        )
                    )
                    // A successful unfollow clears the local follower flag without re-fetching.
                    iAmAFollowerOfUser = false
                }
            }
        )
    }

    override fun shouldShowFriendButton(): Boolean {
        return !isLoggedInUserProfile
    }

    /**
     * Each friend action below builds a Connection for theirUserId and hands it to the matching
     * suspending overload in viewModelScope.
     */
    override fun friendUser(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection().also {
            it.connectionAccountId = theirUserId
        }
        viewModelScope.launch {
            friendUser(
                context = context,
                connection = connection,
                myUserId = myUserId
            )
        }
    }

    override fun removeFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection().also {
            it.connectionAccountId = theirUserId
        }
        viewModelScope.launch {
            removeFriendRequest(
                context = context,
                connection = connection,
                myUserId = myUserId
            )
        }
    }

    override fun rejectFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection().also {
            it.connectionAccountId = theirUserId
        }
        viewModelScope.launch {
            rejectFriendRequest(
                context = context,
                connection = connection,
                myUserId = myUserId
            )
        }
    }

    /**
     * Besides the connection, unfriending passes this model so the overload can act on it.
     */
    override fun unfriendUser(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection().also {
            it.connectionAccountId = theirUserId
        }
        viewModelScope.launch {
            unfriendUser(
                context = context,
                connection = connection,
                myUserId = myUserId,
                model = this@ProfileViewModel
            )
        }
    }

    /**
     * Accepting passes only the context and connection, not myUserId.
     */
    override fun acceptFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        val connection = Connection().also {
            it.connectionAccountId = theirUserId
        }
        viewModelScope.launch {
            acceptFriendRequest(
                context = context,
                connection = connection
            )
        }
    }

    /**
     * Opens a single-chat conversation with only the viewed user as member, passing -1 for chatId
     * and contentId. The placeholder title and image come from the loaded user until the
     * conversation loads.
     */
    override fun startChat(context: Context, myUserId: Long, theirUserId: Long, sendHeyyepLinkAtStartup: Boolean) {
        navigationSettings.toConversation(DefaultNavigateToConversationParameters(
            chatId = -1L,
            chatType = Constants.LIST_CONTENT_TYPE_CHAT_SINGLE,
            contentId = -1L,
            userIds = listOf(theirUserId),
            placeholderTitle = user.fullname(),
            placeholderImageUrl = user.photoUrl,
            sendHeyyepLinkAtStartup = sendHeyyepLinkAtStartup
        ))
    }

    fun isProfileMine_Or_TheirsAndPublic(): Boolean {
        // Equivalent to own profile or not private. For example, another user's public profile
        // gives true, another user's private profile gives false, and the own profile is always
        // true.
        return isLoggedInUserProfile || !isLoggedInUserProfile && !isPrivate
    }

    /**
     * The two halves run in one coroutine. Counts update first, and the leaderboard step can end
     * the coroutine early without touching them.
     */
    override fun getUpdatedStats(userId: Long) {
        viewModelScope.launch {
            /** Friends */
            accountRepository!!.getProfileConnectionCounts(userId).response?.let {
                // A response of any other type leaves all three counts unchanged.
                var response = it as? ConnectionInfoResponse
                if (response != null) {
                    userFriendsCount = response.friendCount.toString()
                    userFollowersCount = response.followerCount.toString()
                    userFollowingCount = response.followingCount.toString()
                }

            }


            /** Leaderboards */

            val appConfig = applicationRepository?.getAppConfigResponse()
            val leaderboardView = appConfig?.leaderboardView
            // With no app config or no leaderboard view, the rank is hidden and nothing else in
            // this coroutine runs.
            if (leaderboardView == null) {
                showRankValue = false
                return@launch
            }

            val rankTypes = leaderboardView.rankTypes()
            val sortField = leaderboardView.sortField

            // Asks for the rank in GLOBAL mode, with returnUserRank set so the user's own rank
            // comes back.
            val ranking = rankingRepository!!.fetchUserRanking(
                userId,
                0,
                1,
                rankTypes = rankTypes.ifEmpty {
                    // An empty rank type list is sent as null rather than as an empty filter.
                    null
                },
                leaderboardMode = RankMode.GLOBAL,
                returnUserRank = true,
                sortField = if (sortField == RankApiMap.NULL) null else sortField
            )

            // The rank stays visible either way: a valid ranking shows its value, and an invalid
            // one shows the localized no_rank text.
            val rank = ranking.rank
            if (ranking.isValid()) {
                userRankValue = rank
                showRankValue = true
            } else {
                userRankValue = stringResourceProvider.getString(R.string.no_rank)
                showRankValue = true
            }
        }
    }

    /**
     * Every step runs in order inside one coroutine, and continueWith runs last, so callers only
     * see a populated user.
     */
    override fun getUpdatedUser(userId: Long, continueWith: () -> Unit) {
        viewModelScope.launch {
            //set the optional activity cover images
            optionalActivityCoverImages = (
                SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.instance as Context)
                    .data.first().textPostAssetsList
            )
            fallbackProductImageUrls = (
                SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.instance as Context)
                    .data.first().productDefaultAssetsList
            )
            fallbackLocationImageUrls = (
                SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.instance as Context)
                    .data.first().locationDefaultAssetsList
            )

            // If the repository returns null, the previous user is kept, so a failed reload does
            // not blank the screen.
            user = userRepository.getUser(userId) ?: user
            // The section becomes MyProfile when the signed-in user's id matches the loaded user's
            // id, and that section is attached to the view analytic below.
            section = if (loggedInUserProvider.loggedInUser.id == user.id) {
                Section.MyProfile
            } else {
                Section.Profile
            }
            // Taken from the user's privacy settings, this flag decides whether count taps
            // navigate on someone else's profile.
            isPrivate = user.appBlobObject.privacySettings.isPrivate

            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    section = section,
                    action = Action.Viewed,
                    items = listOf(
                        user.firstName,
                        user.lastName,
                        user.handle
                    )
                )
            )

            continueWith.invoke()
        }
    }

    /**
     * Exposes viewModelScope to the base class, so its launches end when the model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Launches a coroutine only to call updateProfileInfo, which starts its own work and returns
     * at once.
     */
    override fun refresh() {
        scope.launch {
            updateProfileInfo()
        }
    }
    /**
     * These three values are filled by getUserImpactsValues and start at "0".
     */
    var userShares by mutableStateOf("0")
        private set
    var userSignUps by mutableStateOf("0")
        private set
    var userRipples by mutableStateOf("0")
        private set

    /**
     * isRefreshing drops any refresh that arrives while the user load is pending. It is cleared
     * once the four loaders have been launched, not when they finish.
     */
    fun updateProfileInfo() {
        if (!isRefreshing) {
            isRefreshing = true
            getUpdatedUser(accountId) {
                // userId is read after getUpdatedUser has set the user, so it is the loaded user's
                // id. The referral lookup and connection call use accountId instead.
                getUpdatedStats(userId)
                getUserImpactsValues(accountId)
                getConnectionToUser(accountId, AccountHelp.accountIdSafe())
                loadUsersContent()
                isRefreshing = false
            }
        }
    }

    fun loadUsersContent() {
        // The activity cache is cleared before the coroutine starts, so rows built below fetch
        // fresh data.
        activityRepository?.clearCache()
        viewModelScope.launch {
            // The list is emptied before rebuilding, so repeated refreshes do not duplicate rows.
            contentList.clear()
            val config = applicationRepository!!.getAppConfigResponse()

            badgeImageUrls = (
                SettingsProtocImpl.getSettingsDataStore(application)
                    .data.first().badgesDefaultAssetsList
            )

            // The injected provider, when present, decides the row categories. Otherwise the app
            // config's feedView is used.
            if (feedCategoryListProvider != null) {
                hardcodedCategoryAds = feedCategoryListProvider.getRowCategoryList(
                    config
                )
            } else {
                hardcodedCategoryAds = config.feedView
            }

            val headerAd = hardcodedCategoryAds.header
            val continueAd = hardcodedCategoryAds.overall
            // This frequency comes from the overall ad and decides how often a continue ad is
            // placed between category rows.
            val adsFrequency = continueAd.ads_frequency

            hideAudienceIdsSubtitle = config.hideAudienceIdsSubtitle

            brandBackgroundImageAssetUrl = config.brandBackgroundImageAssetUrl
            charityBackgroundImageAssetUrl = config.charityBackgroundImageAssetUrl

            var index = 0
            // A valid header ad becomes the first row at index 0, and the shared counter then
            // moves on for later ad rows.
            if (headerAd.isValid) {
                contentList.add(
                    ContentDetailRowContent(
                        activityRepository = activityRepository!!,
                        category = HardcodedCategoryResponse(),
                        ad = headerAd,
                        albumTypes = "ad",
                        index = index++
                    )
                )
            }
            //remove any not actively shown categories from the list
            hardcodedCategoryAds.categories.filter { it.active }.also { filteredList ->
                //load the content for the first category in sort order
                filteredList.sortedWith(LoadUsersContentComparator()).take(1).forEachIndexed { i, category ->

                    //inject continue ad every _ rows. so for instance 3
                    if (i > 0 && adsFrequency > 0 && i % adsFrequency == 0
                    ) {
                        // A continue ad is added only when i is positive and a multiple of
                        // adsFrequency. A frequency of zero or less disables it, and that check
                        // also avoids a modulo by zero.
                        contentList.add(
                            ContentDetailRowContent(
                                activityRepository = activityRepository!!,
                                category = category,
                                ad = continueAd,
                                albumTypes = "ad",
                                index = index++
                            )
                        )
                    }
                    // The sources are passed as lambdas, so a FeedSource or ContentSource is
                    // created only when the row asks for it. Album types are joined with commas, a
                    // missing title becomes empty, and this row's index is its position i in the
                    // sorted list.
                    contentList.add(
                        ContentDetailRowContent(
                            accountId = userId,
                            activities = {
                                FeedSource(activityRepository!!, userId)
                            },
                            content = {
                                ContentSource(contentRepository!!)
                            },
                            adRepository = adRepository!!,
                            activityRepository = activityRepository!!,
                            audiences = category.audiences,
                            categories = category.categories,
                            category = category,
                            albumTypes = category.albumTypes.joinToString(","),
                            filters = category.filters,
                            title = category.title ?: "",
                            index = i
                        )
                    )
                }
            }
        }
    }

    /**
     * Skipped entirely when accountRepository is null or the response is missing or of another
     * type.
     */
    private fun getUserImpactsValues(accountId: Long) {
        viewModelScope.launch {
            accountRepository?.getReferral(accountId)?.response?.let {
                var response = it as? AccountReferralResponse
                if (response != null) {
                    // Shares come from totalInviteCount, ripples count every child, and sign-ups
                    // count only children at level 1. For example, children at levels 1, 1 and 2
                    // give 3 ripples and 2 sign-ups.
                    userShares = response.totalInviteCount.toString()
                    userRipples = response.children.size.toString()
                    userSignUps =
                        response.children.count { it.levelFromMain == 1 }.toString()
                }
            }
        }
    }
}
