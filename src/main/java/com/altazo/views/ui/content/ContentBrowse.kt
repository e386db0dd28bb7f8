/*
 * Builds the content browse screen for a content type given as a string. ContentBrowse gets a tabs
 * view model through Hilt, sets its navigation settings and its view content type, then hands off
 * to BrowseContent. BrowseContent first uses AssignAppComposer to put create actions and a
 * floating action button on the shared app bar, chosen by that view content type. It then sets up
 * a second, list view model and draws the surface inside that model's pull-to-refresh box,
 * followed by its dialogs.
 */
package com.altazo.views.ui.content

import com.altazo.common.compose.ui.appbar.composer.interfaces.setFloatingActionButton
import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.CreatePostParameters

/**
 * Draws the preview content inside the shared theme at a fixed 411 by 891 dp screen size.
 */
@Preview(device = "spec:width=411dp,height=891dp")
@Composable
fun PreviewContentBrowse() {
    AppCommonTheme3 {
        contentBrowsePreviewContent()
    }
}

@Composable
fun ContentBrowse(
    contentType: String,

    toMain: () -> Unit,
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer?,
){
    // These property writes run again on every recomposition, so the view model always holds the
    // latest arguments before BrowseContent reads them.
    val viewModel = hiltViewModel<ContentBrowseTabsViewModel>()
    viewModel.navigationSettings = navigationSettings
    // AssignAppComposer branches on this value, so it has to be set before BrowseContent is
    // called.
    viewModel.viewContentType = Content.getTypeFromContentType(contentType)
    BrowseContent(viewModel, contentType, appBarComposer)
}

@Composable
fun BrowseContent(
    viewModel: IContentBrowseTabsViewModel,
    contentType: String,
    appBarComposer: AppBarComposer? = null
){

    val context = LocalContext.current

    // assign top and bottom composers to app bar.
    AssignAppComposer(viewModel, appBarComposer)

    // The remember call has no keys, so the connection is built once and keeps the first view
    // model it was given.
    val nestedScrollConnection: NestedScrollConnection = remember {
        ContentBrowseNestedScrollConnection(viewModel)
    }

    // This list view model is a separate Hilt view model from the tabs view model.
    val viewModelList = hiltViewModel<ContentBrowseViewModel>()


    // The mapping is read from the current theme template and reassigned on each recomposition.
    viewModelList.appConfigSectionTitlesToCustomListMap = LocalThemeTemplate.current.contentBrowseTemplate().profileCustomListMapping

    // update the content type, used to identify request needed
    viewModelList.contentType = contentType

    // The surface is drawn inside the pull-refresh box, while the two dialogs below are drawn
    // after it, outside the box.
    viewModelList.DefaultPullRefreshBox(
        modifier = Modifier,
        viewModel = viewModelList
    ){
        Surface(color = Color.Transparent) {
            ContentBrowseSurfaceContent(
                nestedScrollConnection,
                viewModelList,
                viewModel,
                contentType
            )
        }
    }

    viewModelList.DefaultAlertDialogImpl(context)
    viewModelList.DefaultBasicOptionsDialog(context)
}

@Composable
private fun AssignAppComposer(
    viewModel: IContentBrowseTabsViewModel,
    appBarComposer: AppBarComposer? = null
) {
    val context = LocalContext.current
    // The safe cast gives null for any other composer type, so right actions are only set on a
    // MainAppBarComposer, while the floating action button still goes through the plain composer.
    val mainAppBarComposer = appBarComposer as? MainAppBarComposer
    // The Unit key makes this effect run only once, when the screen enters composition, so later
    // changes to the content type or the composer do not run it again.
    LaunchedEffect(Unit) {

        // Only Group, Influencer and CustomList get a create action here, and every other type
        // leaves the right actions unchanged.
        when (viewModel.viewContentType){
            com.altazo.common.compose.datamodel.analytics.Type.Group -> {
                mainAppBarComposer?.let {
                    (appBarComposer as MainAppBarComposer?)?.setRightActions(
                        rightActions = mainAppBarComposer.rightActionsWithCreateGroup()
                    )
                }
            }
            com.altazo.common.compose.datamodel.analytics.Type.Influencer -> {
                mainAppBarComposer?.let {
                    (appBarComposer as MainAppBarComposer?)?.setRightActions(
                        rightActions = mainAppBarComposer.rightActionsWithCreateInfluencer()
                    )
                }
            }
            com.altazo.common.compose.datamodel.analytics.Type.CustomList -> {
                mainAppBarComposer?.let {
                    (appBarComposer as MainAppBarComposer?)?.setRightActions(
                        rightActions = mainAppBarComposer.rightActionsWithCreateCustomList()
                    )
                }
            }
            else -> {}
        }

        // check if the view type has a Floating action button
        // and then set the custom fab for the inner content of the fab
        if (viewModel.viewContentType.isTypeOf(
            com.altazo.common.compose.datamodel.analytics.Type.Browse,
            com.altazo.common.compose.datamodel.analytics.Type.Feed,
            com.altazo.common.compose.datamodel.analytics.Type.Activity,
            com.altazo.common.compose.datamodel.analytics.Type.Post
        )){
            // The button is only set for Browse, Feed, Activity and Post, and tapping it opens
            // post creation through the navigation settings. Its colors come from the theme
            // template, read inside the composable lambda.
            appBarComposer?.setFloatingActionButton {
                FloatingActionButton(
                    shape = CircleShape,
                    containerColor = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseFabContainerColor,
                    contentColor = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseFabContentColor,
                    modifier = Modifier
                        .padding(end = 10.dp, bottom = 10.dp)
                        .size(60.dp),
                    onClick = {
                        viewModel.navigationSettings.toCreatePost(CreatePostParameters(-1L))
                    }
                ) {
                    contentBrowseFabContent()
                }
            }
            // The position is only set to End together with the button, so other types leave
            // whatever position was set before.
            appBarComposer?.floatingActionButtonPosition = FabPosition.End
        }

    }
}
