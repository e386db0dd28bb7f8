/*
 * Registers the story picture-set destination in the navigation graph and wires its view model to
 * navigation. Inside the destination, a Hilt view model receives the shared navigation settings
 * and controller. It also gets a callback that chooses the next screen once a task finishes.
 * Before any onward move, the album is stored both as a view-model parameter and in
 * TemporaryDataStore under the same key, and the current picture-set route is popped. The app bar,
 * bottom bar and orientation are then configured and the view is drawn.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.storyphotoset.StoryPhotoSetView
import com.altazo.views.ui.stories.storyphotoset.StoryPhotoSetViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStoryPhotoSet(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
){
    composable(
        route = Screen.StoryPictureSet.routeFormat(),
        arguments = Screen.StoryPictureSet.arguments(),
        deepLinks = Screen.StoryPictureSet.deepLinks()
    ){ backStackEntry ->
        val storySubmission : StoryPhotoSetViewModel = hiltViewModel(key = "story_photo_set")
        // These assignments run each time this destination's content is composed, before the view
        // can fire the callback; the callback reaches navigation only through
        // storySubmission.navigationSettings.
        storySubmission.navigationSettings = navigationSettings
        storySubmission.navController = navController
        // Exactly one branch runs, in priority order: a pending next question wins, then a next
        // picture set, and otherwise the submission list. If interstitialContent is null, an empty
        // Content is passed on as the album.
        storySubmission.onHandleNextTask = {
            val album = storySubmission.interstitialContent ?: Content()

            // Leave the current picture set off the back stack when moving on
            val navOptions = NavOptions.Builder()
                .setPopUpTo(
                    Screen.StoryPictureSet.createRoute(
                        storySubmission.contentId,
                        storySubmission.collaboratorId
                    ), true)
                .build()

            val nextQuestion = it.nextQuestion
            if (nextQuestion != null){
                // The album is written to two places under the key "story_album", and this is
                // repeated identically in every branch.
                storySubmission.setParam("story_album", album)
                TemporaryDataStore.addObject("story_album", album)
                storySubmission
                    .navigationSettings.toDestination(
                        object: IDestinationParameters{
                            // nextQuestion is copied to a local val above, so it stays smart-cast
                            // to non-null inside this getter, and its questionUuid selects the
                            // interstitial.
                            override val route: String
                                get() = Screen.StoryInterstitial.createRoute(
                                    storySubmission.contentId,
                                    nextQuestion.questionUuid
                                )

                            // The same navOptions object is shared by all three branches. It pops
                            // up to and including the current picture-set route, built from the
                            // view model's contentId and collaboratorId, so pressing back on the
                            // next screen skips this one.
                            override fun navOptions(): NavOptions {
                                return navOptions
                            }
                        }
                    )
            }
            else if (it.nextPictureSet != null){
                storySubmission.setParam("story_album", album)
                TemporaryDataStore.addObject("story_album", album)
                storySubmission
                    .navigationSettings.toDestination(
                        object: IDestinationParameters{
                            // This route takes its collaboratorId from the callback argument
                            // rather than from the view model, so the next set can differ from the
                            // current one.
                            override val route: String
                                get() = Screen.StoryPictureSet.createRoute(
                                    storySubmission.contentId,
                                    it.collaboratorId
                                )

                            override fun navOptions(): NavOptions {
                                return navOptions
                            }
                        }
                    )
            }
            else {
                storySubmission.setParam("story_album", album)
                TemporaryDataStore.addObject("story_album", album)
                storySubmission
                    .navigationSettings.toDestination(
                        object: IDestinationParameters{
                            // This is the fallback when neither a question nor a picture set
                            // follows.
                            override val route: String
                                get() = Screen.StorySubmissionList.createRoute(
                                    storySubmission.contentId,
                                    it.collaboratorId
                                )

                            override fun navOptions(): NavOptions {
                                return navOptions
                            }
                        }
                    )
            }
        }

        // At the root of the back stack, the app bar uses its bottom-nav style. Otherwise it
        // becomes back-only with no title or right actions. The floating action button is hidden
        // and the bottom bar shown in both cases.
        InitializeViewFrom(viewInitObject = ViewInitObject(
            appBar = {
                val composer = it.appBarComposer
                if (composer is MainAppBarComposer){
                    if (it.isAtRoot)
                        composer.onBottomNav()
                    else{
                        composer.setAsBackOnly()
                        composer.setEmptyTitle()
                        composer.setEmptyRightActions()
                    }
                }
                it.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = {
                val composer = it.bottomBarComposer
                composer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(context = it.context)
            }
        ))

        // The view fills the screen and uses the view model configured above, including its
        // callback.
        StoryPhotoSetView(
            modifier = Modifier.fillMaxSize(),
            viewModel = storySubmission
        )
    }
}
