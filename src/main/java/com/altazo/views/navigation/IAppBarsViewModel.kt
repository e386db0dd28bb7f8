/*
 * Combines the display and bar-composer contracts into one view-model interface and gives every
 * implementer a shared navigateTo. That method navigates only through navigationAppState's nav
 * controller; standaloneNavigationAppState is exposed but never read by navigateTo.
 */
package com.altazo.views.navigation

import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.IBottomBarComposerManager
import com.altazo.common.compose.ui.appbar.ISystemBarComposerManager
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateGroup
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateInfluencer
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateNote
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateTournament
import com.altazo.views.ui.view_model.interfaces.IDisplayProfileButton
import com.altazo.views.ui.view_model.interfaces.IDisplayShopButton

interface IAppBarsViewModel :
    IDisplayCreateGroup,
    IDisplayCreateTournament,
    IDisplayCreateNote,
    IDisplayShopButton,
    IDisplayCreateInfluencer,
    IDisplayProfileButton,
    IAppBarComposerManager,
    IBottomBarComposerManager,
    ISystemBarComposerManager {

    val navigationAppState: MultiNavigationAppState

    val standaloneNavigationAppState: MultiNavigationAppState?

    fun navigateTo(destinationParameters: IDestinationParameters) {
        // Destinations whose route is null are silently skipped. Otherwise the route string goes
        // to the navController navigateTo extension, which needs navigationAppState to be
        // initialized first.
        destinationParameters.route?.let {
            navigationAppState.getNavController.navigateTo(route = it)
        }
    }

}
