/*
 * Backs a screen with follower and following tabs for one user, reading the user id and landing
 * tab from the saved state. Construction runs loadContent, which clears the connection cache and,
 * after a short delay, creates one ConnectionContent per tab on first use and then refreshes each
 * one. Follow and unfollow results are observed on the caller's lifecycle: a failure shows an
 * alert, and a success logs an analytic tagged with the current section. navigationSettings must
 * be assigned before back or profile navigation is used.
 */
package com.altazo.views.ui.follow

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.ui.tabs.tab_items.FollowerFollowingTabItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class FollowerFollowingViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    internal val connectionRepository: ConnectionRepository,
    internal val loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle
) :  ViewModel(), IFollowerFollowingContentProvider, IViewModelRefreshable by DefaultRefreshable() {
    /**
     * Falls back to the first tab (0) when no landing index was saved.
     */
    override val initialTabIndex: Int = savedStateHandle["landing_tab_index"] ?: 0
    override var currentTabIndex: Int = initialTabIndex

    override val contentList = mutableStateListOf<ConnectionContent>()

    /**
     * Held in mutableLongStateOf so Compose readers see changes; -1 is used when no id was saved.
     */
    override var userId: Long by mutableLongStateOf(savedStateHandle.get<Long>("connection_user_id") ?: -1L)

    /**
     * Has no value at construction, and reading it before assignment throws, so the host must set
     * it before onBack or toProfile runs; the onBack lambda reads it only when invoked.
     */
    lateinit var navigationSettings: MasterNavigationSettings
    override val onBack: () -> Unit = { navigationSettings.onBack() }

    /**
     * Recomputed on each read, so an analytic records the tab showing when the result arrives, not
     * when the action began. Example: logged-in id 7, userId 7 and the Follower tab give
     * MyProfileFollowerDetail; an index matching neither tab gives Undefined.
     */
    val section: Section get() {
        val isMyProfile = loggedInUserProvider.getLoggedInUser().id  == userId
        return if (currentTabIndex == FollowerFollowingTabItem.Follower.tabIndex) {
            if (isMyProfile) Section.MyProfileFollowerDetail else Section.ProfileFollowerDetail
        } else if (currentTabIndex == FollowerFollowingTabItem.Following.tabIndex) {
            if (isMyProfile) Section.MyProfileFollowingDetail else Section.ProfileFollowingDetail
        } else Section.Undefined
    }

    override fun loadContent() {
        isRefreshing = true
        connectionRepository.clearCache()
        viewModelScope.launch {
            // Short pause before the content is (re)loaded
            delay(500L)

            // Entries are created only once, follower first and then following; later calls keep
            // them and only refresh.
            if (contentList.isEmpty()) {
                contentList += (ConnectionContent(0, connectionRepository, userId, listOf(IFollowerFollowingContentProvider.Follower)))
                contentList += (ConnectionContent(0, connectionRepository, userId, listOf(IFollowerFollowingContentProvider.Following)))
            }

            contentList.forEach { content -> content.refreshLazyPagingItems() }

            // Cleared only after every entry has been asked to refresh.
            isRefreshing = false
        }
    }

    override fun follow(context: Context, followable: IFollowable) {
        // The cast throws unless context is also a LifecycleOwner, such as an activity.
        followable.performFollow(viewModelScope, connectionRepository).observe(context as LifecycleOwner) { isSuccessful ->
            if (!isSuccessful) {
                Utility.showBasicAlertDialog(context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_follow_user, followable.name)
                )
            } else {
                AppCommonApplication.addAnalytic(
                    Analytic(category = Category.Usage, section, action = Action.UserFollowed)
                )
            }
        }
    }

    override fun unfollow(context: Context, followable: IFollowable) {
        followable.performUnFollow(viewModelScope, connectionRepository).observe(context as LifecycleOwner) { isSuccessful ->
            if (!isSuccessful) {
                Utility.showBasicAlertDialog(context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_unfollow_user, followable.name)
                )
            } else {
                AppCommonApplication.addAnalytic(
                    Analytic(category = Category.Usage, section, action = Action.UserUnfollowed)
                )
            }
        }
    }

    override fun toProfile(followable: IFollowable) { navigationSettings.toProfile(followable.connectionAccountId) }

    //- INITIALIZATION
    init { loadContent() }

    override fun refresh() { loadContent() }
}
