/*
 * Draws a screen with an optional themed background and a sign-up pill button at the bottom.
 * Pressing the button stores a terms-of-service route in the onboarding navigation state, then
 * switches to the onboarding graph and pops everything up to and including root. A loading dialog
 * is added only when the view model given also implements the loading-dialog interface. The
 * preview passes the member-less placeholder view model, so it shows no dialog.
 */
package com.altazo.views.ui.stories.collaboratorupgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.utility.preview.PreviewHelp

@Composable
private fun Preview() {
    PreviewHelp.PreviewWithMainBackground {
        StoryCollaboratorUpgradeView(
            modifier = Modifier.fillMaxSize(),
            viewModel = PlaceholderStoryCollaboratorUpgradeViewModel
        )
    }
}

@Composable
fun StoryCollaboratorUpgradeView(
    modifier: Modifier,
    viewModel: IStoryCollaboratorUpgradeViewModel,
) {
    StoryCollaboratorUpgradeViewModelContent(
        modifier = modifier,
        viewModel = viewModel
    )

    // A runtime type check lets one parameter type serve both the placeholder and a view model
    // that shows loading, and the dialog is drawn after the content.
    if (viewModel is IViewModelShowLoadingDialog) {
        viewModel.DefaultLoadingDialogImpl(context = LocalContext.current)
    }
}

@Composable
fun StoryCollaboratorUpgradeViewModelContent(
    modifier: Modifier = Modifier,
    viewModel: IStoryCollaboratorUpgradeViewModel
) {
    // Box draws its children in order, so the background image sits behind the button that is
    // aligned below it.
    Box(modifier = modifier){
        LocalThemeTemplate.current.storyCollaboratorUpgradeTemplate().let{
            // The image is drawn only when the template supplies a painter; when it is null, only
            // the button appears.
            it.backgroundPainter?.let { painter ->
                Image(
                    painter = painter,
                    contentDescription = "background",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }

        val navigationState = LocalNavigationState
        val template = LocalThemeTemplate.current.landingThemeTemplate()

        // The sign-up method comes from the landing template, not the collaborator upgrade
        // template, and is passed into the terms-of-service route.
        val signUpMethod = template.signupEntryMethod

        GenericPillButtonWithText(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 60.dp)
                .padding(horizontal = 20.dp),
            text = stringResource(R.string.sign_up),
            gradientStart = Color.Transparent,
            shape = MaterialTheme.shapes.small,
            colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonColors(),
            onClick = {
                navigationState.onboardingNavigation.apply {
                    // createRoute gets false and the landing sign-up method; both fields are
                    // assigned before changeGraphs runs in the same click handler.
                    preparedRoute = Screen.ToS.createRoute(false, signUpMethod)
                    startDestination = "dummy"
                }

                navigationState.changeGraphs(
                    routeOfGraphToChangeTo = "onboarding",
                    routeOfGraphToPopUpTo = "root",
                    popUpToInclusive = true
                )
            }
        )
    }
}
