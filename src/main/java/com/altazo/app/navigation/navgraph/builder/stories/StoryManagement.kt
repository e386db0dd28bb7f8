/*
 * Registers the story management screen as a destination in a Compose navigation graph. When the
 * destination composes, it gets a Hilt view model and gives it the navigation settings and
 * controller. If the model supports parameters, a "ContentObject" Content passed to it is turned
 * into story metadata. The code then sets up the app bar, bottom bar and screen orientation, and
 * draws StoryManagementView with that same model.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.sdk.Altazo
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.management.StoryManagementView
import com.altazo.views.ui.stories.management.StoryManagementViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Takes the main view model, nav controller and navigation settings from the caller that builds
 * the graph; mainViewModel is not read in this body.
 */
fun NavGraphBuilder.generateStoryManagement(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    // The route format, arguments and deep links all come from Screen.StoryManagement. The content
    // lambda runs again on each recomposition, so the settings and controller assignments are
    // repeated on the view model that hiltViewModel scopes to this back stack entry.
    composable(
        route = Screen.StoryManagement.routeFormat(),
        arguments = Screen.StoryManagement.arguments(),
        deepLinks = Screen.StoryManagement.deepLinks(),
        content = {  it ->
            val model = hiltViewModel<StoryManagementViewModel>()
            model.navigationSettings = navigationSettings
            model.navController = navController

            (model as? IViewModelSetGetParams)?.GetParam("ContentObject") { content : Content ->
                model.initialStoryContent = content
                // Parses the content's metaData string with the SDK's shared Gson instance.
                val data = StoryItemMetadata( Altazo.getInstance().gson,content.metaData)
                // initialStoryMetadata and the value passed to setData are the same object
                // reference.
                model.initialStoryMetadata = data
                model.setData(data)
            }


            InitializeViewFrom(viewInitObject = ViewInitObject(
                appBar = { it: ViewInitAppBarObject ->
                    (it.appBarComposer as? MainAppBarComposer)?.apply {
                        // These calls run only when the composer casts to MainAppBarComposer;
                        // hiding the floating action button below happens either way.
                        if (it.isAtRoot) {
                            onBottomNav()
                        } else {
                            setAsBackOnly()
                            setTitleAsAppLogo()
                            // The save button calls saveEdits on the model and takes its text,
                            // colours and style from the current theme's group management
                            // template.
                            rightActions = {
                                TopAppBarTextButton3(
                                    onClick = {
                                        model.saveEdits()
                                    },
                                    text = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionText,
                                    containerColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionButtonColor,
                                    contentColor = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextColor,
                                    style = LocalThemeTemplate.current.groupManagementTemplate().appBarPrimaryActionTextStyle,
                                )
                            }
                        }
                    }

                    it.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                },
                screenOrientation = { Utility.setScreenOrientation(it.context) }
            ))

            StoryManagementView(
                modifier = Modifier
                    .fillMaxSize(),
                viewModel = model,
            )
        }
    )
}
