/*
 * Adds a full-screen dialog destination for the story interstitial to a navigation graph and sets
 * up its view model, app bar and layout. When the destination is shown, it gets a Hilt view model,
 * gives it the navigation settings and controller, and reads a "story_album" Content parameter
 * into it. It then builds an app bar manager once, and setUpAppBar gives that bar a
 * question-progress title and a back button. A Scaffold shows DialogAppBar on top and
 * StoryInterstitialView below it, padded by the scaffold's inner padding.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.dialog

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.views.navigation.AppBarsViewModel
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.dialog.DialogAppBar
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.interstitials.StoryInterstitialView
import com.altazo.views.ui.stories.interstitials.StoryInterstitialViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStoryInterstitial(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Back press closes the dialog but a tap outside does not. Turning off the platform default
    // width lets the fillMaxSize modifiers below cover the whole screen.
    dialog(
        route = Screen.StoryInterstitial.routeFormat(),
        arguments = Screen.StoryInterstitial.arguments(),
        deepLinks = Screen.StoryInterstitial.deepLinks(),
        dialogProperties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true,
        )
    ) {
        val viewModel = hiltViewModel<StoryInterstitialViewModel>()
        // These assignments run on every recomposition, so the view model always holds the
        // settings and controller passed to this builder.
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController

        (viewModel as? IViewModelSetGetParams)?.apply {
            // The safe cast means a view model that does not implement IViewModelSetGetParams
            // never receives the "story_album" content. Otherwise the callback passes the Content
            // to setContent.
            GetParam("story_album") { content: Content ->
                viewModel.setContent(content)
            }
        }

        val navigationAppState = LocalNavigation.current
        // With no keys, remember builds one AppBarsViewModel for this destination and keeps it
        // across recompositions. The navigation state it holds is the one captured at first
        // composition.
        val appBarManager = remember {
            AppBarsViewModel(
                loggedInUserProvider = viewModel.loggedInUserProvider,
                dbHelper = null
            ).also {
                it.navigationAppState = navigationAppState
                // By default the app bar is visible
                it.appBarComposer.visible = true
            }
        }

        // These values are read again on each recomposition, so the title tracks the current
        // question.
        val questionNumber = viewModel.questionNumber
        val questionCount = viewModel.questionCount
        setUpAppBar(questionNumber, questionCount, appBarManager, viewModel)

        // On set-up, the floating action button is hidden, the bottom bar is shown, system bars
        // are left as they are and the screen orientation is applied from the context.
        InitializeViewFrom(
            ViewInitObject(
                appBar = { it.appBarComposer.showFloatingActionButton = false },
                bottomBar = { it.bottomBarComposer.visible = true },
                systemBar = null,
                screenOrientation = { Utility.setScreenOrientation(context = it.context) }
            )
        )

        val themeTemplate = LocalThemeTemplate.current.genericsTemplate()
        val navigation = LocalNavigation.current
        // The shared snackbar host is used only while navigation.showSnackbar is true. Otherwise
        // an empty host is passed, so no snackbar appears on this dialog.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .imePadding(),
            topBar = {
                DialogAppBar(appBarManager)
            },
            snackbarHost = if (navigation.showSnackbar) navigation.snackbarHost else {
                { /* Do nothing */ }
            },
            containerColor = themeTemplate.defaultBackground,
            contentColor = themeTemplate.text
        ) { innerPadding ->
            StoryInterstitialView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = innerPadding),
                viewModel = viewModel
            )
        }
    }

}

/**
 * Puts the question position into the app bar title and makes the bar back-only.
 */
@Composable
fun setUpAppBar(
    questionNumber: Int,
    questionCount: Int,
    appBarManager: IAppBarsViewModel,
    viewModel: StoryInterstitialViewModel,
) {
    val isAtRootScreen = remember {
        appBarManager.navigationAppState.isAtRoot
    }

    // The theme's format string receives both numbers as strings. With a format of "%s/%s",
    // question 2 of 5 gives "2/5".
    val title =
        LocalThemeTemplate.current.storyInterstitialTemplate().appBarTitleTextFormat.format(
            questionNumber.toString(),
            questionCount.toString()
        )

    // Only a MainAppBarComposer is configured; any other composer type is left unchanged.
    when (val composer = appBarManager.appBarComposer) {
        is MainAppBarComposer -> with(composer) {
            // Back button
            setAsBackOnly()
            // Title
            setTitleAsString(title = title)
        }
    }
}
