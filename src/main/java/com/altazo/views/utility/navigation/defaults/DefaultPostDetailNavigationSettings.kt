/*
 * Navigates to a post's detail screen. It reads postId from the parameters, builds
 * Screen.PostDetail's route with it, and calls navigateTo on the held NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToPostDetail
import com.altazo.views.utility.navigation.IPostDetailParameters

class DefaultPostDetailNavigationSettings(val navController: NavController): INavigateToPostDetail {
    override val toPostDetail: (param: IPostDetailParameters) -> Unit = {
        navController.navigateTo(Screen.PostDetail.createRoute(it.postId))
    }
}
