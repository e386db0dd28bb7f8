/*
 * Implements create-post navigation by turning the parameters' creatingContentId into a CreatePost
 * route and pushing it on the NavController supplied at construction.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ICreatePostParameters
import com.altazo.views.utility.navigation.INavigateToCreatePost

class DefaultCreatePostNavigationSettings(
    val navController: NavController,
) : INavigateToCreatePost {
    /**
     * Only creatingContentId is read from the parameters object.
     */
    override val toCreatePost = { param: ICreatePostParameters ->
        navController.navigateTo(Screen.CreatePost.createRoute(param.creatingContentId))
    }
}
