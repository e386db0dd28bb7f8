/*
 * Supplies a profile screen view model with fixed sample values, so the profile UI can render
 * without loading any data. It extends BaseProfileViewModel and implements IProfileUserBasicInfo.
 * The basic-info getters read straight from the sample `user` state, so reassigning `user` updates
 * the handle, names, photo, id and verified flag together. Counts, visibility flags and text live
 * in Compose snapshot state or in constant getters. Most action methods have empty bodies,
 * getUpdatedUser only runs its callback, and openPostWidget shows an alert dialog.
 */
package com.altazo.skylab_views.ui.profile

import android.app.Application
import android.content.Context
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

// Profile view model filled with fixed sample data; user actions do nothing.
class ProfilePreviewViewModel(stringResourceProvider: IStringResourceProvider) :
    BaseProfileViewModel(stringResourceProvider = stringResourceProvider),
    IProfileUserBasicInfo {
    /**
     * Held in mutableStateOf, so composables that read `user` or the getters derived from it
     * recompose when it is reassigned.
     */
    override var user: User by mutableStateOf(User(
        id = 1786405,
        firstName = "Shazaam!",
        lastName = "Shabaam!",
        handle = "@Shazaam!",
        isVerified = true,
        photoUrl = "https://cdn.example/media/2013/11/27/2310312-thumb148.png"
    ))
    /**
     * A plain property rather than snapshot state, so assigning it does not trigger recomposition.
     */
    override var section: Section = Section.Profile
    /**
     * The show flags are observable state with private setters, so from outside this class they
     * stay true.
     */
    override var showFriendsCount: Boolean by mutableStateOf(true)
        private set
    override var showFollowersCount: Boolean by mutableStateOf(true)
        private set
    override var showFollowingCount: Boolean by mutableStateOf(true)
        private set
    override var showGroupsCount: Boolean by mutableStateOf(true)
        private set
    override var showRankValue: Boolean by mutableStateOf(true)
        private set
    /**
     * Counts are stored as already-formatted text such as "9.9K"; no number formatting happens in
     * this class.
     */
    override var userFriendsCount: String by mutableStateOf("999")
    override var onClickFriendsCounts: () -> Unit = { }
    override var userFollowersCount: String by mutableStateOf("9.9K")
    override var onClickFollowersCount: () -> Unit = { }
    override var userFollowingCount: String by mutableStateOf("99.99M")
    override var onClickFollowingCount: () -> Unit = { }
    override var userGroupsCount: String by mutableStateOf("99")
    override var onClickGroupsCount: () -> Unit = { }
    override var userRankValue: String by mutableStateOf("9.99B")
    override var onClickUserRank: () -> Unit = { }
    /**
     * The getter always returns false and the setter discards its value, so the refreshing state
     * cannot be switched on through this property.
     */
    override var isRefreshing: Boolean
        get() = false
        set(value) {}
    /**
     * Snapshot state maps, so adding or removing entries notifies any composable that reads them.
     */
    override var additionalCollapsableHeights: Map<String, Dp> = mutableStateMapOf()
    override var collapsables: MutableMap<String, CollapsableItem> = mutableStateMapOf()
    override var scrollScaleFactor: Float by mutableFloatStateOf(1.0f)
    /**
     * Both dimensions start at Constraints.Infinity, which means there is no upper bound until
     * other code assigns real constraints.
     */
    override var maximumConstraints: Constraints by mutableStateOf(
        Constraints(
            maxWidth = Constraints.Infinity,
            maxHeight = Constraints.Infinity
        )
    )
    override var brandBackgroundImageAssetUrl: String
        get() = ""
        set(value) {}
    override var charityBackgroundImageAssetUrl: String
        get() = ""
        set(value) {}
    override var hideAudienceIdsSubtitle: List<Long>
        get() = listOf()
        set(value) {}
    override val application: Application
        get() = Application()
    /**
     * Coroutines launched in viewModelScope are cancelled when this view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope
    override val imageContent: String by mutableStateOf("https://cdn.example/media/2013/11/27/2310312-thumb148.png")
    override val websiteLink: String by mutableStateOf("www.website.com")
    override val userDescription: String by mutableStateOf("You spin me right round baby right round like a record baby right round right round!")
    override val optionalCoverImages: List<String>
        get() = listOf()
    /**
     * The callback is held in state with a no-op default, so replacing it is observable by
     * composables that read it.
     */
    override var onScrollDeltaChanged: (Float) -> Unit by mutableStateOf({})
    override var listVisibilityChanged = false
    /**
     * Always reports true and ignores assignments, so the profile is always treated as already
     * loaded.
     */
    override var hasBeenLoadedOnce: Boolean
        get() = true
        set(value) {}
    /**
     * Evaluates to 1786404 + 100 = 1786504, which differs from the sample user's id of 1786405.
     */
    override val loggedInUserId: Long
        get() = 1786404 + 100
    /**
     * Runs continueWith at once on the caller's thread, so the caller continues with the current
     * sample user and nothing is fetched.
     */
    override fun getUpdatedUser(userId: Long, continueWith: () -> Unit) {
        continueWith()
    }

    override fun getUpdatedStats(userId: Long) {

    }

    override fun shouldShowConnectionStatus(): Boolean {
        return true
    }


    override val userIsFollowingMe: Boolean
        get() = true
    /**
     * These getters read the current `user` on each access instead of keeping copies, so they
     * follow any reassignment of `user`.
     */
    override val userHandle: String
        get() = user.handle
    override val isPrivate: Boolean
        get() = false
    override val userImageUrl: String
        get() = user.photoUrl
    override val userFirstName: String
        get() = user.firstName
    override val userLastName: String
        get() = user.lastName
    /**
     * The relationship is fixed at Friended, so the friend controls always render in that state.
     */
    override val friendState: FriendState
        get() = FriendState.Friended
    override val userId: Long
        get() = user.id
    override val userVerified: Boolean
        get() = user.isVerified
    override val loggedInUserIsAppAdmin: Boolean
        get() = false
    override val isLoggedInUserProfile: Boolean
        get() = true

    override fun performFlagUser(context: Context, user: IFlagable) {
    }

    override fun performBlockUser(context: Context, user: IBlockable) {
    }

    override fun shouldShowMessageButton(): Boolean {
        return true
    }

    override fun startChat(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
        sendHeyyepLinkAtStart: Boolean
    ) {
    }

    override fun shouldShowFriendButton(): Boolean = true
    override fun friendUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
    }

    override fun removeFriendRequest(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
    }

    override fun rejectFriendRequest(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
    }

    override fun unfriendUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
    }

    override fun acceptFriendRequest(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
    }

    override val iAmAFollowerOfUser: Boolean
        get() = true

    override fun shouldShowFollowButton(): Boolean {
        return true
    }

    override fun followUser(context: Context, myUserId: Long, theirUserId: Long) {
    }

    override fun unfollowUser(context: Context, myUserId: Long, theirUserId: Long) {
    }

    override fun shouldShowNewPostButton(): Boolean {
        return true
    }

    /**
     * Shows a basic alert dialog with fixed texts; this is the only action override with a visible
     * effect.
     */
    override fun openPostWidget(context: Context) {
        Utility.showBasicAlertDialog(
            context,
            "Preview",
            "This should open the post widget"
        )
    }

    /**
     * continueWith is never invoked here, so any work chained on this call does not run.
     */
    override fun getConnectionToUser(myUserId: Long, theirUserId: Long, continueWith: () -> Unit) {

    }

    /**
     * Index 0 selects the first tab at start.
     */
    override val initialTabIndex: Int
        get() = 0

    override fun navigateToCustomListManagement() {
    }

    override fun showShowNewCustomListButton(): Boolean {
        return true
    }

    override val showRowHeaders: Boolean
        get() = true

    override fun refresh() {
    }

    override val showMoreOptions: Boolean
        get() = true

    /**
     * Each read of this getter returns a new no-op lambda.
     */
    override val onClickMoreOptions: () -> Unit
        get() = {}
}
