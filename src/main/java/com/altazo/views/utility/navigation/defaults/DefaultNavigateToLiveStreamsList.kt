/*
 * Navigates to the live streams list for a given id by building the LiveStreamsList route and
 * passing it to navigateTo with the captured NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToLiveStreamsList

class DefaultNavigateToLiveStreamsList(
    navController: NavController
) : INavigateToLiveStreamsList {
    override val toLiveStreamsList: (Long) -> Unit = { liveStreamsId ->
        navigateTo(navController, Screen.LiveStreamsList.createRoute(liveStreamsId))
    }
}
