/*
 * Registers the story-retakes destination in the navigation graph and connects its view model to
 * the host's navigation. On entry it gets a Hilt view model, gives it the navigation objects and
 * the retake Uris passed under "retakes_list", and installs an onHandleNextTask callback that
 * picks the next route from the task it receives. The screen then sets up the app bar, bottom bar,
 * orientation and back handling before drawing StoryRetakesView. A back press first dismisses an
 * open preview, and every forward navigation removes the retakes screen from the stack.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.retakes.IStoryRetakesViewModel
import com.altazo.views.ui.stories.retakes.StoryRetakesView
import com.altazo.views.ui.stories.retakes.StoryRetakesViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStoryRetakes(mainViewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    // Route format, arguments and deep links all come from Screen.StoryRetakes, so a change to
    // that entry changes all three together.
    composable(
        route = Screen.StoryRetakes.routeFormat(),
        arguments = Screen.StoryRetakes.arguments(),
        deepLinks = Screen.StoryRetakes.deepLinks()
        )
        {
            // hiltViewModel scopes the model to this back-stack entry. The navigation fields below
            // are reassigned on every recomposition and must be set before onHandleNextTask runs,
            // because the callback navigates through them.
            val storyRetakesModel: StoryRetakesViewModel = hiltViewModel()
            storyRetakesModel.navigationSettings = navigationSettings
            storyRetakesModel.navController = navController
            // The safe cast means a model that does not implement IViewModelSetGetParams gets no
            // retakes list, and nothing fails.
            val vmParams = (storyRetakesModel as? IViewModelSetGetParams)
            // The list arrives through the param callback rather than a route argument, and the
            // lambda's typed parameter expects the value to be a List<Uri>.
            vmParams?.GetParam("retakes_list") { retakes: List<Uri> ->
                storyRetakesModel.setNewRetakesList(retakes)
            }
            // Called with the finished task, it picks the next screen in this order: a pending
            // question goes to the interstitial, otherwise a pending picture set, otherwise the
            // submission list. Every branch pops the retakes route for the current contentId and
            // questionUuid inclusively, so pressing back on the next screen skips this one.
            storyRetakesModel.onHandleNextTask = {
                val content = storyRetakesModel.interstitialContent ?: Content()
                val options = NavOptions.Builder().setPopUpTo(route = Screen.StoryRetakes.createRoute(storyRetakesModel.contentId, storyRetakesModel.questionUuid), inclusive = true).build()
                val nextQuestion = it.nextQuestion
                if (nextQuestion != null) {
                    // The album is stored twice under the same "story_album" key, in this model's
                    // params and in TemporaryDataStore, so the next screen can read it from
                    // either. A missing interstitialContent becomes an empty Content().
                    storyRetakesModel.setParam("story_album", content)
                    TemporaryDataStore.addObject("story_album", content)
                    storyRetakesModel.navigationSettings.toDestination(object : IDestinationParameters {
                        // The route is a getter, so it is built when toDestination reads it, and
                        // it uses nextQuestion's uuid rather than the current question's.
                        override val route: String get() {
                            return Screen.StoryInterstitial.createRoute(storyRetakesModel.contentId, nextQuestion.questionUuid)
                        }

                        override fun navOptions(): NavOptions? {
                            return options
                        }
                    })
                } else if (it.nextPictureSet != null) {
                    storyRetakesModel.setParam("story_album", content)
                    TemporaryDataStore.addObject("story_album", content)
                    storyRetakesModel.navigationSettings.toDestination(object : IDestinationParameters {
                        override val route: String get() {
                            // Picture sets and submission lists take the task's collaboratorId
                            // where the interstitial takes a question uuid.
                            return Screen.StoryPictureSet.createRoute(storyRetakesModel.contentId, it.collaboratorId)
                        }

                        override fun navOptions(): NavOptions? {
                            return options
                        }
                    })
                } else {
                    storyRetakesModel.setParam("story_album", content)
                    TemporaryDataStore.addObject("story_album", content)
                    storyRetakesModel.navigationSettings.toDestination(object : IDestinationParameters {
                        override val route: String get() {
                            return Screen.StorySubmissionList.createRoute(storyRetakesModel.contentId, it.collaboratorId)
                        }

                        override fun navOptions(): NavOptions? {
                            return options
                        }
                    })
                }
            }
            // The template is read on each composition and captured by the save button's label
            // below.
            val thisTemplate = LocalThemeTemplate.current.storyRetakeTemplate()
            // See BuildBackHandler for how a back press is split between closing the preview and
            // navigating.
            BuildBackHandler(model = storyRetakesModel)
            InitializeViewFrom(
                ViewInitObject(
                    appBar = {
                        val appBarComposer = it.appBarComposer as? MainAppBarComposer
                        if (appBarComposer != null) {
                            // the recording screen before this one hid the bar, and its save action is on it
                            appBarComposer.visible = true
                            //at the root the top bar shows bottom navigation, otherwise only a back arrow
                            if (it.isAtRoot)
                                // At the root the bar switches to bottom-navigation mode and gets
                                // no save action.
                                appBarComposer.onBottomNav()
                            else {
                                appBarComposer.setAsBackOnly()
                                // The save button exists only in this non-root branch, so a screen
                                // opened at the root cannot save from the bar.
                                appBarComposer.rightActions = {
                                    //save the retakes
                                    TopAppBarTextButton3(modifier = Modifier.padding(end = 12.dp),
                                        text = thisTemplate.appBarActionText.uppercase(),
                                        onClick = {
                                            storyRetakesModel.save()
                                        }
                                    )
                                }
                            }
                        }
                        it.appBarComposer.showFloatingActionButton = false
                    },
                    bottomBar = remember {
                        { it: ViewInitBottomBarObject ->
                            //always show the bottom bar
                            it.bottomBarComposer.visible = true
                        }
                    },
                    screenOrientation =  remember {
                        { it: ViewInitScreenOrientationObject ->
                            Utility.setScreenOrientation(it.context)
                        }
                    }
                )
            )
            StoryRetakesView(
                modifier = Modifier.fillMaxSize(),
                viewModel = storyRetakesModel
            )
        }
}

/**
 * Back handling is installed only when the surrounding app bar composer is a MainAppBarComposer.
 * With any other composer, the default back behaviour applies.
 */
@Composable
private fun BuildBackHandler(model: IStoryRetakesViewModel) {
    val appBarComposer = localAppBarComposer.current as? MainAppBarComposer
    if (appBarComposer != null) {
        // The handler is enabled only while a preview Uri is set, so with no preview the press
        // goes to whichever handler sits below it. Inside the callback, a preview is dismissed by
        // nulling previewUri. If the preview is already gone when the callback runs, back goes to
        // the MainViewModel's internal navigation, or else to the composer view model's navigation
        // state.
        BackHandler(model.previewUri != null) {
            if (model.previewUri != null)
                model.previewUri = null
            else {
                val mainViewModel = appBarComposer.viewModel as? MainViewModel
                if (mainViewModel != null) {
                    mainViewModel.internalNavigationSettings.onBack()
                } else
                    appBarComposer.viewModel.navigationAppState.onBack()
            }
        }
    }
}
