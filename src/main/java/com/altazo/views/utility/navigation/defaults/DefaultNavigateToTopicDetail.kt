/*
 * Navigates to the topic detail screen. The callback takes contentId from the parameters, builds
 * Screen.TopicDetail's route with it, and hands that route to navigateTo on the held
 * NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToTopicDetail
import com.altazo.views.utility.navigation.ITopicDetailParameters

class DefaultNavigateToTopicDetail(val navController: NavController): INavigateToTopicDetail {
    override val toTopicDetail: (param: ITopicDetailParameters) -> Unit = {
        navController.navigateTo(Screen.TopicDetail.createRoute(it.contentId))
    }
}
