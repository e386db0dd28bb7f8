/*
 * Adds this app's main destinations to a navigation graph by calling one builder extension per
 * screen on the same NavGraphBuilder. Most calls receive the same MainViewModel, NavHostController
 * and MasterNavigationSettings. generateBottomAlert takes only the controller, and the group home
 * and edit group builders get mainViewModel for two parameters. The screens cover subscriptions,
 * scores and teams, browse channel and training listings with their detail and post pages, page
 * chat, live stream and group editing.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.altazo.app.navigation.navgraph.builder.altazo.generateScoreDetail
import com.altazo.app.navigation.navgraph.builder.altazo.generateScores
import com.altazo.app.navigation.navgraph.builder.altazo.generateScoresHome
import com.altazo.app.navigation.navgraph.builder.altazo.generateTeamsHome
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generateActivityDetail
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generateBrowseChannel
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generateBrowseChannelCategory
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generateBrowseTraining
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generateBrowseTrainingCategory
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generateChannelDetail
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generateChannelPostDetail
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generatePageChat
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generateTrainingDetail
import com.altazo.app.navigation.navgraph.builder.browse.skylab.generateTrainingPostDetail
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The main views that this app adds to the default ones.
 */
fun NavGraphBuilder.generateCustomMainViews(mainViewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    // Subscriptions are added ahead of this app's tab screens, and the remaining builders follow
    // in the order written, all on this same builder.
    generateSubscriptions(mainViewModel, navController, navigationSettings)

    // This app's own tabs (the default bottom navigation items) and the screens that its
    // navigation parameters and deep link definitions lead to
    generateScoresHome(mainViewModel, navController, navigationSettings)
    generateTeamsHome(mainViewModel, navController, navigationSettings)
    // mainViewModel fills both view-model parameters here, the same way it does for
    // generateEditGroup below.
    generateGroupHome(mainViewModel, mainViewModel, navController, navigationSettings)
    generateScores(mainViewModel, navController, navigationSettings)
    generateScoreDetail(mainViewModel, navController, navigationSettings)
    generateActivityDetail(mainViewModel, navController, navigationSettings)
    generateBrowseChannel(mainViewModel, navController, navigationSettings)
    generateBrowseChannelCategory(mainViewModel, navController, navigationSettings)
    generateChannelDetail(mainViewModel, navController, navigationSettings)
    generateChannelPostDetail(mainViewModel, navController, navigationSettings)
    generatePageChat(mainViewModel, navController, navigationSettings)
    generateBrowseTraining(mainViewModel, navController, navigationSettings)
    generateBrowseTrainingCategory(mainViewModel, navController, navigationSettings)
    generateTrainingDetail(mainViewModel, navController, navigationSettings)
    generateTrainingPostDetail(mainViewModel, navController, navigationSettings)
    generateLiveStream(mainViewModel, navController, navigationSettings)
    generateEditGroup(mainViewModel, mainViewModel, navController, navigationSettings)
    // The bottom alert destination is built from the controller alone, so neither the view model
    // nor the settings are passed to it.
    generateBottomAlert(navController)
}
