/*
 * Holds the Compose-observable state behind the main app bars: which create icons show, the
 * profile image, the notification and shop badges, and the app, bottom and system bar composers.
 * The shop and notification click handlers build destination parameters and pass them to the
 * inherited navigateTo. That method routes through navigationAppState, so navigationAppState must
 * be assigned before any click is handled.
 */
package com.altazo.views.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.bottombar.IBottomBarComposer
import com.altazo.common.compose.ui.systembars.ISystemBarComposer
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainBottomBarComposer
import com.altazo.views.ui.main.MainSystemBarComposer
import com.altazo.views.ui.view_model.enumerations.WhoCanCreate
import com.altazo.views.ui.view_model.interfaces.IDisplayCustomList
import com.altazo.views.ui.view_model.interfaces.IDisplayNotificationButton
import com.altazo.views.utility.navigation.destinationparameters.NotificationsListNavigationParameters
import com.altazo.views.utility.navigation.destinationparameters.ShoppingCartNavigationParameters
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AppBarsViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider?,
    val dbHelper: DatabaseHelper?
) : ViewModel(), IDisplayNotificationButton, IDisplayCustomList, IAppBarsViewModel {

    /**
     * Assigned from outside after construction; any navigateTo call made before then throws
     * UninitializedPropertyAccessException when reading it.
     */
    override lateinit var navigationAppState: MultiNavigationAppState

    override var standaloneNavigationAppState: MultiNavigationAppState? = null

    override var showCreateGroupIcon: Boolean by mutableStateOf(true)

    override var showCreateTournamentIcon: Boolean by mutableStateOf(true)

    override var showCreateNoteIcon: Boolean by mutableStateOf(true)

    /**
     * Read only once, at construction. With no provider or no logged-in user it starts as an empty
     * string, and nothing here refreshes it later.
     */
    override var profileImage: String by mutableStateOf(loggedInUserProvider?.loggedInUser?.photoUrl ?: "")

    override var showCreateInfluencerIcon: Boolean by mutableStateOf(true)

    override var whoCanCreate: WhoCanCreate by mutableStateOf(WhoCanCreate.Executives)

    /**
     * The app bar composer receives this view model. It starts hidden, like the bottom bar, until
     * visible is set; the system bar composer keeps its defaults.
     */
    override var appBarComposer: AppBarComposer by mutableStateOf(MainAppBarComposer(this).apply {
        visible = false
    })

    override var bottomBarComposer: IBottomBarComposer by mutableStateOf(MainBottomBarComposer().apply {
        visible = false
    })

    override var systemBarComposer: ISystemBarComposer by mutableStateOf(MainSystemBarComposer())

    /**
     * Falls back to flowOf(0), which emits a single zero, when the database helper, its database
     * or the DAO is null.
     */
    override var shopBadgeCountFlow: Flow<Int> = dbHelper?.appDatabase?.shoppingCartDao()?.totalItemsCountFlow ?: flowOf(0)

    override val showShopButton: Boolean
        get() = true

    /**
     * Opens the cart as a full destination rather than on a bottom sheet.
     */
    override fun onClickShop() {
        navigateTo(
            ShoppingCartNavigationParameters(
                showOnBottomSheet = false
            )
        )
    }

    override var notificationCount: String by mutableStateOf("")

    override var showNotificationBadge: Boolean by mutableStateOf(false)

    /**
     * Does nothing when no user is logged in; otherwise the user's id picks which notifications
     * list to open.
     */
    override fun onClickNotifications() {
        loggedInUserProvider?.loggedInUser?.let {
            navigateTo(
                NotificationsListNavigationParameters(
                    userId = it.id
                )
            )
        }
    }

}
