/*
 * Implements friends-list navigation: the lambda builds a Friends route keyed by the user id and
 * pushes it on the NavController given at construction, which is kept as a public property.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToFriendsList

class DefaultFriendsListNavigationSetting(
    val navController: NavController,
) : INavigateToFriendsList {
    override val toFriendsList = { userId: Long, friendsCount: Int, showOnlyOnlineFriends: Boolean ->
        navController.navigateTo(
            Screen.Friends.createRoute(
                userId = userId
            )
        )
    }
}
