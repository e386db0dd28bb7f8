/*
 * Builds the group management screen in Jetpack Compose from an IGroupManagementViewModel:
 * GroupManagementUI stacks header, text fields, settings, moderators and members as rows of one
 * LazyColumn, and GroupVisibility binds a privacy switch to the view model. EditableContentImage
 * runs the group image flow in a fixed order: a tap passes a data storage check, then a camera and
 * storage permission request, then a crop activity, whose file path goes to updateContentImage and
 * from there to onUpdateContent. The view models hold all shared state (list scroll state,
 * editable lists, privacy flag, image URL), so these composables mostly read it and write user
 * changes back.
 */
package com.altazo.views.ui.groups

import android.Manifest.permission.CAMERA
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.group.Group
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.groups.interfaces.IContentManagemementEditableImage
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog

@Preview
@Composable
fun PreviewGroupManagementUI(){
    // The theme template gets its resources from the current context before AppCommonTheme3 is
    // entered; the preview then draws an empty theme body.
    LocalContext.current.apply {
        IThemeTemplate.setResources { this.resources }
        AppCommonTheme3 {
        }
    }

}

@ExperimentalMaterial3Api
@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@Composable
fun GroupManagementUI(viewModel: IGroupManagementViewModel){
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Three focus requesters are created once per composition lifetime and handed out in pairs:
    // the name row gets name and about, while the about and teleport rows both get about and
    // handle.
    val (groupNameFocusInput, groupAboutFocusInput, groupHandleFocusInput) = remember{ FocusRequester.createRefs() }
    // The scroll state lives in the view model, and a new one is remembered only when the view
    // model has none yet, so later compositions reuse the stored state object.
    if (viewModel.isLazyListStateInitialized().not()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // When user row clicks are not allowed, onClick is null, and that same null goes to every
    // admin and member row; otherwise a click opens the profile for the row's account id.
    val onClick = if (viewModel.allowUserRowClick) {{ accountId: Long ->
            viewModel.navigationSettings.toProfile(accountId)
        }} else null

    Surface(color = LocalThemeTemplate.current.groupManagementTemplate().surfaceColor,
        contentColor = LocalThemeTemplate.current.groupManagementTemplate().contentColor
    ) {
        val lazyListState = viewModel.lazyListState

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState
        ){
            // group info
            item{
                GroupHeaderItem(viewModel)
            }
            // Group Name
            item{
                GroupNameItem(viewModel,groupNameFocusInput,groupAboutFocusInput,focusManager)
            }
            // GroupAbout
            item{
                GroupAboutItem(viewModel, groupAboutFocusInput, groupHandleFocusInput, focusManager)
            }
            // Group interests
            item{
                GroupInterestsItem(viewModel,context)
            }
            // Multiverse Provider
            if (viewModel.hasBeenLoadedOnce && viewModel.showMultiverseProvider) {
                item{
                    MultiverseProviderItem(viewModel)
                }
            }
            item{
                GroupTeleportItem(viewModel,groupAboutFocusInput, groupHandleFocusInput, focusManager)
            }
            item{
                GroupPrivacyItem(viewModel)
            }

            // One spacing value is shared by admin and member rows so both lists are spaced alike.
            val contentItemSpacing = 7.dp
            item{
                ModeratorsHeaderItem()
            }
            items(
                items = viewModel.editableAdminList
            ) { item ->
                val index = viewModel.editableAdminList.indexOf(item)
                AdminItem(
                    adminList = viewModel.editableAdminList,
                    index = index,
                    contentItemSpacing = contentItemSpacing,
                    onClick = onClick,
                    viewModel = viewModel,
                    )
            }
            // Moderators footer
            item{
                ModeratorsFooterItem(viewModel)
            }
            // group member label
            item{
                MembersHeaderItem()
            }
            // members
            items(
                items = viewModel.editableMemberList
            ) { item ->
                MemberItem(
                    member = item,
                    contentItemSpacing = contentItemSpacing,
                    onClick = onClick,
                )
            }

            // Members footer
            item{
                MembersFooterItem(viewModel)
            }
            // Group footer
            item{
                // The footer gets the context captured at the top of this composable rather than
                // reading it itself.
                GroupFooterItem(viewModel,context)
            }
        }
    }
}

/**
 * Shows a title and description beside a switch. The caller's modifier is added to the inner row
 * after fillMaxWidth, while the outer column always fills the width with 16.dp end padding.
 */
@ExperimentalMaterial3Api
@Composable
fun GroupVisibility(
    viewModel : IGroupManagementViewModel,
    modifier : Modifier){
    Column(
        modifier = Modifier
            .fillMaxWidth().padding(end=16.dp)
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            val availabilityTemplate = LocalThemeTemplate.current.availabilityWidgetTemplate()
            // Weight 1f lets the text column take all width the switch leaves, which keeps the
            // switch at the row's end.
            Column(
                modifier = Modifier.fillMaxSize().weight(1f)
            ){
                Text(
                    text = stringResource(R.string.make_private),
                    color = availabilityTemplate.availabilityTitleTextColor,
                    style = availabilityTemplate.availabilityTitleTextStyle
                )
                Text(
                    text = stringResource(R.string.make_group_private_description),
                    modifier = Modifier.padding(top=9.dp),
                    color = availabilityTemplate.availabilityDescriptionTextColor,
                    style = availabilityTemplate.availabilityDescriptionTextStyle
                )
            }
            // Switch colours come from the availability widget template rather than the group
            // management template used by the screen surface.
            val availabilityColors = SwitchDefaults.colors(
                checkedThumbColor = availabilityTemplate.availabilityCheckedThumbColor,
                checkedTrackColor = availabilityTemplate.availabilityCheckedTrackColor,
                uncheckedThumbColor = availabilityTemplate.availabilityUncheckedThumbColor,
                uncheckedTrackColor = availabilityTemplate.availabilityUncheckedTrackColor
            )
            // The switch shows viewModel.editablePrivacy and writes each new value straight back
            // to it, with no confirmation step.
            Switch(
                checked = viewModel.editablePrivacy,
                onCheckedChange = { viewModel.editablePrivacy = it },
                modifier = Modifier.size(31.dp),
                colors = availabilityColors
            )
        }
    }
}




/**
 * To be used to select and either choose or take a picture for a group.
 */
@ExperimentalMaterial3Api
@ExperimentalComposeUiApi
@Composable
fun EditableContentImage(
    modifier : Modifier = Modifier,
    viewModel : IContentManagemementEditableImage,
    user: User,
    groupContent : Group,
    shape: Shape = CircleShape,
    onUpdateContent: (app_content: Group) -> Unit,
    content: @Composable () -> Unit = {}
    ){
    val context = LocalContext.current
    // Both strings are resolved here during composition because stringResource cannot be called
    // from the activity result callback below.
    val errorString = stringResource(R.string.error)
    val couldnotLoadImage = stringResource(R.string.error_could_not_load_image)
    // The crop result has three outcomes: success with a file path updates the group image and
    // forwards the updated group to onUpdateContent; success without a path shows the error
    // dialog; failure shows the same dialog.
    val cropActivityLauncher = rememberLauncherForActivityResult(
            contract = CropImageContract()
        )
        { result ->
            if (result.isSuccessful) {
                val filePath = result.getUriFilePath(context)
                if (filePath != null) {
                    viewModel.updateContentImage(context,groupContent,filePath)
                    { onUpdateContent(it) }
                } else {
                    Utility.showBasicAlertDialog(
                        context = context,
                        title = errorString,
                        message = couldnotLoadImage
                    )
                }
            } else {
                val exception = result.error
                // Comparing with CancelledResult keeps a user cancel from showing an error dialog.
                if (result != CropImage.CancelledResult) Utility.showBasicAlertDialog(
                    context = context,
                    title = errorString,
                    message = couldnotLoadImage
                )
        }
    }
    // This flag decides whether PermissionsUI is composed at all; onResult clears it first, so the
    // permission request is not composed again on the next composition.
    var clickedProfileImage by remember { mutableStateOf(false) }
    if (clickedProfileImage) {
        // The camera permission and the library's write storage permissions are requested together
        // as one array.
        val permissions = arrayOf(CAMERA) + Permissions.writeExternalPermissions
        val cameraRationale = stringResource(R.string.camera_permission_rationale)
        PermissionsUI(
            context = context,
            permissions = permissions,
            rationale = cameraRationale,scaffoldState = LocalNavigation.current.scaffoldState,
            onResult = {
            clickedProfileImage = false
            when (it) {
                PermissionAction.OnPermissionDenied -> {
                    viewModel.onCameraOrDiskPermissionDenied()
                }

                PermissionAction.OnPermissionGranted -> {
                    // With no source uri given, the cropper gets the image itself, which matches
                    // choosing or taking a picture as the doc comment describes; guidelines are
                    // drawn over the crop area.
                    val cropImagOps = CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON
                    )
                    cropActivityLauncher.launch(
                        CropImageContractOptions(null, cropImageOptions = cropImagOps)
                    )
                }
            }
        })
    }

    Box(
        modifier = modifier
            .clip(shape)
            .clickable {
                // A tap does not request permissions directly: only the callback of the data
                // storage check sets the flag. accountRepository must be non-null here, because
                // the !! throws otherwise.
                checkAcceptedImageDataStorageDialog(
                    context = context,
                    accountRepository = viewModel.accountRepository!!,
                    user = user
                ) {
                    clickedProfileImage = true
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The image shows viewModel.editableImageUrl and crops it to fill the clipped shape,
        // crossfading when a new image loads.
        AsyncImage(
            model =  ImageRequest.Builder(LocalContext.current)
                .data(viewModel.editableImageUrl)
                .crossfade(true)
                .build(),
            alignment = Alignment.Center,
            contentDescription = null,
            contentScale = ContentScale.Crop
            )
        // Caller content is drawn after the image, so it sits on top of it, aligned to the top
        // start corner.
        content()
    }
}
