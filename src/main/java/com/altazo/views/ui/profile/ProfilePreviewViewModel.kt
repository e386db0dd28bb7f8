/*
 * Supplies a fixed profile so profile screens can be drawn with no network, repositories or real
 * user behind them. The base view model gets null for every dependency except the string provider,
 * and each interface member is answered here. User fields read through one observable user state.
 * Counts and visibility flags each have their own mutableStateOf holder. Each action method
 * returns Unit, runs its callback at once, or shows an alert. Because the holders are Compose
 * snapshot state, composables reading them recompose when a setter changes a value, but no method
 * here changes any of them.
 */
package com.altazo.views.ui.profile

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.IProfileUserBasicInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The base constructor takes seven nulls and the string provider, so every base behaviour that
 * needs one of those dependencies has no backing object in this class.
 */
open class ProfilePreviewViewModel  (
    stringResourceProvider: IStringResourceProvider,
): BaseProfileViewModel(null, null, null, null, null, null, null, stringResourceProvider), IProfileUserBasicInfo {
    /**
     * Nothing opens; a basic alert with a fixed title and message appears in the given context,
     * which shows that the tap reached the view model.
     */
    override fun openPostWidget(context: Context) {
        Utility.showBasicAlertDialog(context, "Preview", "This should open the post widget")
    }
    /**
     * This is the only store for user data. The six user getters below read through it, so
     * assigning a new User through the user setter changes all of them in one step and recomposes
     * their readers.
     */
    private val userState: MutableState<User> = mutableStateOf(User(
        id = 1786405L,
        firstName = "Shazaam!",
        lastName = "Shabaam!",
        handle = "@Shazaam!",
        photoUrl = "https://media.example/preview/thumb148.png",
        isVerified = true,
    ))
    override var user: User
        get() = userState.value
        set(value) { userState.value = value }

    override val userImageUrl
        get() = user.photoUrl
    override val userFirstName
        get() = user.firstName
    override val userLastName
        get() = user.lastName
    override val userId
        get() = user.id
    override val userHandle
        get() = user.handle
    override val userVerified
        get() = user.isVerified

    override var section: Section = Section.Profile
    /**
     * This id differs from the preview user's id, and isLoggedInUserProfile below is a constant,
     * not a comparison of the two ids.
     */
    override val loggedInUserId: Long = 1786504L
    override val loggedInUserIsAppAdmin = false

    /**
     * Both maps are snapshot-state maps that start empty, so composables watching their entries
     * recompose when entries are added or removed.
     */
    override var additionalCollapsableHeights: Map<String, Dp> = mutableStateMapOf()
    override var collapsables: MutableMap<String, CollapsableItem> = mutableStateMapOf()
    /**
     * Click handlers default to doing nothing and are vars, so a host can swap in its own
     * behaviour; onClickMoreOptions is a val and stays a no-op.
     */
    override var onClickFriendsCounts: () -> Unit = { }
    override var onClickFollowersCount: () -> Unit = { }
    override var onClickFollowingCount: () -> Unit = { }
    override var onClickGroupsCount: () -> Unit = { }
    override var onClickUserRank: () -> Unit = { }
    override val onClickMoreOptions: () -> Unit = { }

    override fun refresh() = Unit
    private val showFriendsCountState = mutableStateOf(true)
    /**
     * The setter is private and nothing in this class calls it, so this flag and the four flags
     * after it always read true.
     */
    final override var showFriendsCount: Boolean
        get() = showFriendsCountState.value
        private set(value) { showFriendsCountState.value = value }

    private val showFollowersCountState = mutableStateOf(true)
    final override var showFollowersCount: Boolean
        get() = showFollowersCountState.value
        private set(value) { showFollowersCountState.value = value }

    private val showFollowingCountState = mutableStateOf(true)
    final override var showFollowingCount: Boolean
        get() = showFollowingCountState.value
        private set(value) { showFollowingCountState.value = value }

    private val showGroupsCountState = mutableStateOf(true)
    final override var showGroupsCount: Boolean
        get() = showGroupsCountState.value
        private set(value) { showGroupsCountState.value = value }

    private val showRankValueState = mutableStateOf(true)
    final override var showRankValue: Boolean
        get() = showRankValueState.value
        private set(value) { showRankValueState.value = value }

    /**
     * No fetch happens; continueWith runs at once on the calling thread, and the user stays
     * unchanged.
     */
    override fun getUpdatedUser(userId: Long, continueWith: () -> Unit) {
        continueWith()
    }

    override fun getUpdatedStats(userId: Long) = Unit

    /**
     * Counts are kept as already formatted text such as "9.9K", and the setters store any text as
     * given, with no number formatting.
     */
    private val userFriendsCountState = mutableStateOf("999")
    override var userFriendsCount: String
        get() = userFriendsCountState.value
        set(value) { userFriendsCountState.value = value }
    private val userFollowersCountState = mutableStateOf("9.9K")
    override var userFollowersCount: String
        get() = userFollowersCountState.value
        set(value) { userFollowersCountState.value = value }
    private val userFollowingCountState = mutableStateOf("99.99M")
    override var userFollowingCount: String
        get() = userFollowingCountState.value
        set(value) { userFollowingCountState.value = value }
    private val userGroupsCountState = mutableStateOf("99")
    override var userGroupsCount: String
        get() = userGroupsCountState.value
        set(value) { userGroupsCountState.value = value }
    private val userRankValueState = mutableStateOf("9.99B")
    override var userRankValue: String
        get() = userRankValueState.value
        set(value) { userRankValueState.value = value }

    override val initialTabIndex = 0

    override val isLoggedInUserProfile = true

    override val isPrivate = false

    /**
     * Every friend action below returns Unit, so this state never moves away from Friended.
     */
    override val friendState: FriendState = FriendState.Friended
    override fun friendUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
    ) = Unit
    override fun unfriendUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
    ) = Unit
    override fun acceptFriendRequest(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
    ) = Unit
    override fun rejectFriendRequest(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
    ) = Unit
    override fun removeFriendRequest(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
    ) = Unit

    /**
     * A value of 1.0f multiplies sizes by one, so the header starts unscaled until a setter
     * changes it.
     */
    override var scrollScaleFactor by mutableFloatStateOf(1.0f)
    /**
     * Zero minimums and Int.MAX_VALUE maximums, which Compose treats as infinity, leave both width
     * and height unbounded.
     */
    override var maximumConstraints by mutableStateOf(Constraints(
        minWidth = 0,
        maxWidth = Int.MAX_VALUE,
        minHeight = 0,
        maxHeight = Int.MAX_VALUE
    ))

    /**
     * These are vals delegated to state, so they can be read like state but have no setter and
     * never change.
     */
    override val imageContent by mutableStateOf("https://media.example/preview/thumb148.png")
    override val websiteLink by mutableStateOf("www.website.com")
    override val userDescription by mutableStateOf("You spin me right round baby right round like a record baby right round right round!")
    override val showRowHeaders = true
    // The preview ignores assigned values and always reports fixed ones
    override var hideAudienceIdsSubtitle: List<Long>
        get() = listOf()
        set(value) {}
    override val userIsFollowingMe = true
    override var brandBackgroundImageAssetUrl: String
        get() = ""
        set(value) {}
    override var charityBackgroundImageAssetUrl: String
        get() = ""
        set(value) {}
    override val optionalCoverImages = listOf<String>()

    /**
     * Coroutines launched on this scope are cancelled when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope
    override val iAmAFollowerOfUser=true
    override val application: Application
        get() = Application()
    override var listVisibilityChanged: Boolean = false

    /**
     * The custom getter ignores the backing field, so assignments are stored but reads always give
     * false; the property after it always reads true, so the screen treats itself as already
     * loaded.
     */
    override var isRefreshing: Boolean = false
        get() = false

    override var hasBeenLoadedOnce: Boolean = false
        get() = true

    /**
     * The handler is held in snapshot state, so replacing it recomposes any composable that read
     * it.
     */
    override var onScrollDeltaChanged: (Float) -> Unit by mutableStateOf<(Float) -> Unit>({ })
    /**
     * Unlike getUpdatedUser, this method never calls continueWith, so work passed as continueWith
     * does not run.
     */
    override fun getConnectionToUser(
        myUserId: Long,
        theirUserId: Long,
        continueWith: () -> Unit,
    ) = Unit

    override fun startChat(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
        sendHeyyepLinkAtStart: Boolean,
    ) = Unit

    override fun followUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
    ) = Unit

    override fun unfollowUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
    ) = Unit

    override fun performBlockUser(context: Context, user: IBlockable) = Unit
    override fun performFlagUser(context: Context, user: IFlagable) = Unit

    override fun navigateToCustomListManagement() = Unit

    override val showMoreOptions = true

    /**
     * All six of these checks return true, so every optional button and the connection status
     * appear in the preview.
     */
    override fun shouldShowConnectionStatus() = true
    override fun shouldShowFollowButton() = true
    override fun shouldShowFriendButton() = true
    override fun shouldShowMessageButton() = true
    override fun shouldShowNewPostButton() = true
    override fun showShowNewCustomListButton() = true
}
