/*
 * Registers the story episode detail destination in a navigation graph, using the route, arguments
 * and deep links from Screen.StoryEpisodeDetail. Inside the destination it gets a
 * StoryEpisodeDetailViewModel from Hilt and gives it the shared navigation objects and two
 * callbacks: one deletes the album and goes back with a result, and the other picks the screen for
 * the next task. It then seeds a remembered delete-submissions flag from the theme template, sets
 * up the app bar, bottom bar and orientation, and draws StoryEpisodeDetailView.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.storyepisodedetail.StoryEpisodeDetailView
import com.altazo.views.ui.stories.storyepisodedetail.StoryEpisodeDetailViewModel
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.delay

fun NavGraphBuilder.generateStoryEpisodeDetail(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.StoryEpisodeDetail.routeFormat(),
        arguments = Screen.StoryEpisodeDetail.arguments(),
        deepLinks = Screen.StoryEpisodeDetail.deepLinks()
    ) { backStackEntry ->
        stringResource(R.string.ok)
        // hiltViewModel returns the same instance for this back stack entry, so this apply block
        // runs again on each recomposition and reassigns the same settings and callbacks.
        val viewModel = hiltViewModel<StoryEpisodeDetailViewModel>().apply {
            this.navigationSettings = navigationSettings
            this.navController = navController
            // Calls delay, so this callback must run inside a coroutine. If content is not valid
            // it does nothing, and the loading state is left untouched.
            onDeleteStory = { content ->
                if (content.isValid()) {
                    setLoading(true)
                    val response =
                        appCommonRepositories.albumRepository.deleteAlbum(
                            accountId = loggedInUserProvider.loggedInUser.id,
                            albumId = content.albumId
                        )
                    // On failure, loading is cleared before the alert opens, and the response
                    // message is placed into the localized text.
                    if (!response.isValid()) {
                        setLoading(false)
                        this.navigationSettings.toAlertDialog(
                            DefaultNavigateToAlertDialogParameters(
                                message = application.getString(R.string.story_could_not_delete, response.message.toString()),
                                confirmText = application.getString(R.string.ok)
                            )
                        )
                    } else {
                        // Waits 3000 ms before finishing, with the loading state still on.
                        delay(3000)
                        // The result is stored under "STORY_EPISODE_DELETED" before onBack, while
                        // this screen is still the current entry.
                        setResult("STORY_EPISODE_DELETED", content)
                        setLoading(false)
                        this.navigationSettings.onBack()
                    }
                }
            }
            // The branches are checked in order: a next question wins, then a next picture set,
            // and otherwise the submission list. Each branch stores content under "story_album"
            // both as a view model param and in TemporaryDataStore before it navigates.
            onHandleNextTask = { nextTask ->
                nextTask.nextQuestion?.let {
                    setParam("story_album", content)
                    TemporaryDataStore.addObject("story_album", content)
                    this.navigationSettings.toDestination(
                        object : IDestinationParameters {
                            // A getter, so the route is built from albumId each time it is read,
                            // not when the object is created.
                            override val route: String
                                get() = Screen.StoryInterstitial.createRoute(
                                    albumId,
                                    it.questionUuid
                                )
                        }
                    )
                } ?: run {
                    if (nextTask.nextPictureSet != null) {
                        setParam("story_album", content)
                        TemporaryDataStore.addObject("story_album", content)
                        this.navigationSettings.toDestination(
                            object : IDestinationParameters {
                                override val route: String
                                    get() = Screen.StoryPictureSet.createRoute(
                                        albumId,
                                        nextTask.collaboratorId
                                    )
                            }
                        )
                    } else {
                        setParam("story_album", content)
                        TemporaryDataStore.addObject("story_album", content)
                        this.navigationSettings.toDestination(
                            object : IDestinationParameters {
                                override val route: String
                                    get() = Screen.StorySubmissionList.createRoute(
                                        albumId,
                                        nextTask.collaboratorId
                                    )
                            }
                        )
                    }
                }
            }
        }

        // Comes from the composition-local theme template, so the starting value of the flag below
        // depends on the active theme.
        val viewsTemplate = LocalThemeTemplate.current.storyEpisodeTemplate()

        // Keyed on albumId, so the flag goes back to the template value whenever the album id
        // changes and is kept across recompositions otherwise.
        val deleteSubmissionsState = remember(viewModel.albumId) {mutableStateOf(viewsTemplate.deleteSubmissions)}
        // The effect is only in the composition while the flag is true. If the flag turns false
        // the effect is cancelled, and it starts again if the flag later becomes true.
        if(deleteSubmissionsState.value) {
            LaunchedEffect(Unit) {
                viewModel.resetDeleteSubmissionsState(deleteSubmissionsState)
            }
        }

        // The app bar uses the bottom-nav style at the root and the standard style elsewhere. The
        // floating action button is hidden even when the composer is not a MainAppBarComposer.
        InitializeViewFrom(
            ViewInitObject(
                appBar = { initObject ->
                    (initObject.appBarComposer as? MainAppBarComposer)?.let { appBarComposer ->
                        if (initObject.isAtRoot) appBarComposer.onBottomNav() else appBarComposer.standard()
                        // The button is shown only when the logged-in user owns the story and at
                        // least one submission exists, and it animates in and out as those values
                        // change.
                        appBarComposer.rightActions = {
                            AnimatedVisibility(viewModel.isOwnerTheLoggedInUser && viewModel.submissionCount > 0) {
                                TopAppBarTextButton3(
                                    text = stringResource(com.altazo.app.R.string.submit_for_review),
                                    contentColor = LocalThemeTemplate.current.genericsTemplate().text,
                                    style = MaterialTheme.typography.labelLarge,
                                    onClick = viewModel::submitForReview
                                )
                            }
                        }
                    }
                    initObject.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { initObject ->
                    initObject.bottomBarComposer.visible = true
                },
                screenOrientation = { initOrientationObject ->
                    Utility.setScreenOrientation(initOrientationObject.context)
                }
            )
        )
        // Fills the whole screen and shares the view model set up above, including its callbacks.
        StoryEpisodeDetailView(
            Modifier.fillMaxSize(),
            viewModel = viewModel
        )
    }
}
