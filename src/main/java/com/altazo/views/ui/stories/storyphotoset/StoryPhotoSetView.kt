/*
 * Renders a scrollable story photo-set screen from an IStoryPhotoSetViewModel, with all text,
 * colors and button styling taken from the storyPhotoSetTemplate of LocalThemeTemplate.
 * StoryPhotoSetView draws the content, then adds the view model's default loading dialog when the
 * model also implements IViewModelShowLoadingDialog. The content column gives the list all
 * leftover height and keeps a save button below it, which appears only for the submission owner
 * and calls save. A separate composable requests camera plus external-write permissions and passes
 * each result to a caller's callback.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.views.R

/**
 * Sets IThemeTemplate.resources to read the preview context's resources before the theme is
 * applied, then renders the screen with placeholderStoryPhotoSetViewModel.
 */
@Composable
private fun Preview() {
    val context = LocalContext.current
    IThemeTemplate.resources = { context.resources }
    AppCommonTheme3 {
        StoryPhotoSetView(
            modifier = Modifier,
            viewModel = placeholderStoryPhotoSetViewModel
        )
    }
}

@Composable
fun StoryPhotoSetView(
    modifier: Modifier = Modifier,
    viewModel: IStoryPhotoSetViewModel
) {
    StoryPhotosetViewContent(modifier, viewModel)

    // View models without IViewModelShowLoadingDialog get the content alone, with no loading
    // dialog.
    if (viewModel is IViewModelShowLoadingDialog) {
        viewModel.DefaultLoadingDialogImpl(LocalContext.current)
    }
}

@Composable
private fun StoryPhotosetViewContent(
    modifier: Modifier = Modifier,
    viewModel: IStoryPhotoSetViewModel
) {
    val topSpacing = 10.dp
    val bottomSpacing = 10.dp
    val template = LocalThemeTemplate.current.storyPhotoSetTemplate()

    Column(modifier = modifier) {
        // weight(1f) gives the list all height left after the save row, so the button stays at the
        // bottom while the list scrolls inside this box.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                item {
                    Spacer(modifier = Modifier.height(40.dp))
                }
                item {
                    PhotoSetHeaderTitle(
                        modifier = Modifier.padding(top = topSpacing, bottom = bottomSpacing),
                        model = viewModel
                    )
                }
                item {
                    PhotoSetHeaderMessage(
                        modifier = Modifier.padding(top = topSpacing, bottom = bottomSpacing),
                        model = viewModel
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // Adds one lazy item per entry in pictureSets. Each one builds
                // StoryPhotoSetItemContent from the whole list and then invokes the returned
                // content with this item scope and the index. An empty list leaves only the
                // spacers and header texts.
                items(
                    count = viewModel.pictureSets.size,
                    itemContent = { index ->
                        StoryPhotoSetItemContent(
                            viewModel.pictureSets, 20f, 20f,
                            viewModel, template, modifier
                        ).invoke(this, index)
                    }
                )
            }
        }
        val onClick = { viewModel.save() }
        // The save row animates in and out as isLoggedInUserSubmissionOwner changes between
        // recompositions.
        AnimatedVisibility(viewModel.isLoggedInUserSubmissionOwner()) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 60.dp)) {
                GenericPillButtonWithText(
                    text = template.saveImagesButtonText,
                    gradientStart = template.saveImagesButtonBorderColor ?: Color.Transparent,
                    shape = template.saveImagesButtonShape,
                    colors = template.saveImagesButtonColors,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Text, color and style all come from the template, so the title does not change with the view
 * model's data.
 */
@Composable
internal fun PhotoSetHeaderTitle(
    modifier: Modifier,
    model: IStoryPhotoSetViewModel
) {
    val template = LocalThemeTemplate.current.storyPhotoSetTemplate()

    Text(
        text = template.headerTitleText,
        modifier = modifier,
        color = template.headerTitleTextColor,
        style = template.headerTitleTextStyle
    )
}

/**
 * Like the title, this message is read wholly from the template.
 */
@Composable
internal fun PhotoSetHeaderMessage(
    modifier: Modifier,
    model: IStoryPhotoSetViewModel
) {
    val template = LocalThemeTemplate.current.storyPhotoSetTemplate()
    Text(
        text = template.headerMessageText,
        modifier = modifier,
        color = template.headerMessageTextColor,
        style = template.headerMessageTextStyle
    )
}

/**
 * Requests CAMERA together with every entry of Permissions.writeExternalPermissions as a single
 * array. The permanently-denied message comes from string resources and is shown through the
 * scaffold state of LocalNavigation.
 */
@Composable
fun TakePictureWithPermission(action: (PermissionAction) -> Unit) {
    val context = LocalContext.current
    val cameraPermission = "android.permission.CAMERA"
    val permissions = arrayOf(cameraPermission).plus(Permissions.writeExternalPermissions)
    val message = stringResource(R.string.camera_permission_rationale)
    PermissionsUI(
        applicationContext = context,
        permissions = permissions,
        permanentlyDeniedMessage = message,
        snackBarHostState = LocalNavigation.current.scaffoldState,
        onResult = remember(action) { { permissionAction: PermissionAction -> action(permissionAction) } }
    )
}
