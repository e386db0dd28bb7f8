/*
 * Implements follower and following navigation: each lambda builds a Connections route from a user
 * id and a page index and pushes it on the NavController held as a property.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToFollowerFollowing

class DefaultFollowerFollowingNavigationSetting(
    val navController: NavController,
) : INavigateToFollowerFollowing {
    /**
     * toFollowersList and toFollowingList build the same route from the same arguments, so only
     * pageIndex tells the two destinations apart.
     */
    override val toFollowersList = { userId: Long, pageIndex: Int ->
        navController.navigateTo(
            Screen.Connections.createRoute(userId, pageIndex),
        )
    }
    override val toFollowingList = { userId: Long, pageIndex: Int ->
        navController.navigateTo(
            Screen.Connections.createRoute(userId, pageIndex),
        )
    }
}
