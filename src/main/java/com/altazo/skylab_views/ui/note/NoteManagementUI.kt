/*
 * Builds a note editing screen in Jetpack Compose around a view model that holds the lists, scroll
 * state and settings. NoteManagementUI first listens for picked date and time results, turns each
 * into a Calendar and passes it to onReceivedDate. It then lays out one LazyColumn of sections,
 * with one row per admin and per member entry. EditableContentImage handles the image in a fixed
 * order: a storage consent dialog, then a camera and storage permission request, then the crop
 * screen, then an upload through updateContentImage whose asset is handed to the caller.
 * DateTimeRow, SectionsDivider and ScheduleOption are small building blocks, and ScheduleOption
 * writes its switch state straight back into the INoteSchedule it is given.
 */
package com.altazo.skylab_views.ui.note

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.note.Note
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.responses.AssetResponse
import com.altazo.skylab_views.ui.note.interfaces.INoteManagementEditableImage
import com.altazo.skylab_views.ui.note.interfaces.INoteSchedule
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog
import com.altazo.white_label.R
import java.util.Calendar
import java.util.TimeZone

@Preview
@Composable
fun PreviewNoteManagementUI() {
    val context = LocalContext.current
    // Resources are supplied as a lambda over the preview context before AppCommonTheme3 is
    // composed, so templates resolved inside the theme have resources to read.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3(darkTheme = false, dynamicColor = false) { NoteManagementPreviewContent() }
}

@Composable
fun NoteManagementUI(viewModel: INoteManagementViewModel) {
    // A value of -1 is skipped, so only real picks reach onReceivedDate, tagged RECEIVED_DATE or
    // RECEIVED_TIME to tell the two apart.
    viewModel.GetResult<Long>("RESULT_DATE_IN_MILLS") {
        if (it != -1L) {
            // The picker gives the picked day's start in UTC
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = it
            viewModel.onReceivedDate(receivedCalendar = calendar, receivedType =  "RECEIVED_DATE")
        }
    }

    viewModel.GetResult<Long>("RESULT_TIME_IN_MILLS") {
        if (it != -1L) {
            // Unlike the date result, the time result is read in the device's default zone, so the
            // view model gets the two calendars in different zones and must combine their fields
            // with that in mind.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it
            viewModel.onReceivedDate(receivedCalendar = calendar, receivedType =  "RECEIVED_TIME")
        }
    }

    val focusManager: FocusManager = LocalFocusManager.current
    val template: IThemeTemplate = LocalThemeTemplate.current
    val viewTheme: INoteManagementTemplate = template.noteManagementTemplate()
    val context = LocalContext.current

    val displayUserProfileAndroidDefaultProfile: Boolean = viewModel.allowUserRowClick
    // When allowUserRowClick is false, rows get null and have no profile action; otherwise the
    // Long a row reports is passed to navigationSettings.toProfile.
    val onProfileClick: ((Long) -> Unit)? = if (!displayUserProfileAndroidDefaultProfile) null else { name ->
        viewModel.navigationSettings.toProfile(name)
    }

    // Each input gets its own requester plus the one for the field after it: name is followed by
    // about, and about by the handle field.
    val (noteNameInput, noteAbout, handleInput) = remember { FocusRequester.createRefs() }

    // The list state lives on the view model; it is only created here when the view model has
    // none, so later compositions reuse the same state instead of resetting the scroll position.
    if (!viewModel.isLazyListStateInitialized())
        viewModel.lazyListState = rememberLazyListState()

    Surface(
        color = viewTheme.surfaceColor,
        contentColor = viewTheme.contentColor
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState,
        ) {
            item { NoteManagementHeader(viewModel = viewModel) }
            item { NoteNameInput(viewModel, viewTheme, noteNameInput, noteAbout, focusManager) }
            item { NoteAboutInput(viewModel, viewTheme, noteAbout, handleInput, focusManager) }
            item { NoteSectionTitle(viewModel = viewModel) }
            item { AdminSectionHeader(viewModel = viewModel, viewTheme = viewTheme) }
            item { AdminSectionSpacer(viewModel = viewModel, viewTheme = viewTheme) }
            item { AdminListTitle(viewTheme = viewTheme) }

            // The list is read once per composition; items is given its size and each row indexes
            // into that same snapshot, so the count and the lookups agree.
            val adminListValue = viewModel.editableAdminList
            this.items(adminListValue.size) { index ->
                AdminRow(adminListValue, index, onProfileClick, viewModel)
            }

            item { MemberListTitle(viewTheme = viewTheme, viewModel = viewModel) }
            item { MemberListFooter(viewTheme = viewTheme) }

            val memberListValue = viewModel.editableMemberList
            this.items(memberListValue.size) { index ->
                MemberRow(memberListValue, index, onProfileClick)
            }

            item { ScheduleSection(viewTheme, viewModel) }
            item { AttachmentSection(context = context, viewModel = viewModel, viewTheme = viewTheme) }
        }
    }
}

/**
 * Active switches both the label and the two values from the inactiveButton color to the normal
 * text color; the date and time texts are separate tap targets, both sized by
 * startDateSelectedTextSize.
 */
@Composable
internal fun DateTimeRow(active: Boolean = false, modifier:Modifier, template: INoteManagementTemplate, dateSelected: String, timeSelected: String, dateClick: () -> Unit, timeClick: () -> Unit, label: String) {
    val genericsTemplate = LocalThemeTemplate.current.genericsTemplate()
    val textColor = if (active) genericsTemplate.text else genericsTemplate.inactiveButton
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge
        )
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(modifier = Modifier
                .padding(8.dp)
                .clickable { dateClick() }, text = dateSelected, color = textColor, fontSize = template.startDateSelectedTextSize)

            Text(modifier = Modifier
                .padding(8.dp)
                .clickable { timeClick() }, text = timeSelected, color = textColor, fontSize = template.startDateSelectedTextSize)
        }
    }
}

@Composable
internal fun SectionsDivider(
    visible: Boolean = true,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 8.dp,
    color: Color = Color.Unspecified,
    thickness: Dp = 1.dp,
) {
    // Returning before HorizontalDivider means a hidden divider emits nothing and takes no space,
    // padding included.
    if (!visible) return
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        thickness = thickness,
        color = color,
    )
}

@Composable
fun EditableContentImage(
    modifier: Modifier = Modifier,
    viewModel: INoteManagementEditableImage,
    user: User,
    noteContent: Note,
    shape: Shape = CircleShape,
    onUpdateContent: (AssetResponse) -> Unit,
    content: @Composable () -> Unit = {
        DefaultEditableContentImage()
    },
) {
    val context = LocalContext.current

    rememberBottomSheetScaffoldState()

    // The strings are resolved here because stringResource only works during composition and
    // cannot be called inside the crop result callback.
    val generalErrorString = stringResource(id = R.string.error)
    val couldnotLoadImage =  stringResource(id = R.string.error_could_not_load_image)
    // A successful crop with a readable file path is uploaded, and only a non-null asset reaches
    // onUpdateContent. A success without a path shows the error dialog. A failure shows the same
    // dialog unless it is CropImage.CancelledResult, so backing out of the cropper stays silent.
    val cropImage = rememberLauncherForActivityResult(CropImageContract()) { result ->
        // Send result to ViewModel

        if (result.isSuccessful){
            val filePath = result.getUriFilePath(context)
            if (filePath != null){
                viewModel.updateContentImage(context, noteContent, filePath){
                    it?.let { asset -> onUpdateContent(asset) } // update ui with image
                }
            }
            else{
                Utility.showBasicAlertDialog(
                    context,
                    generalErrorString,
                    couldnotLoadImage
                )
            }
        }
        else{
            val error =result.error
            if (result != CropImage.CancelledResult) Utility.showBasicAlertDialog(
                context,
                generalErrorString,
                couldnotLoadImage
            )
        }
    }

    // The flag decides whether PermissionsUI is in the composition; onResult sets it back to false
    // so the request is shown once per tap.
    var clickedProfileImage by remember {
        mutableStateOf(false)
    }

    if (clickedProfileImage) {
        // The camera permission is joined with the platform-specific storage permissions from
        // Permissions, so both are asked in one request.
        val permissions =
            arrayOf(Manifest.permission.CAMERA).plus(Permissions.writeExternalPermissions)

        val cameraRationale = stringResource(id = com.altazo.views.R.string.camera_permission_rationale)
        PermissionsUI(
            context,
            permissions,
            cameraRationale,
            LocalNavigation.current.scaffoldState,
            onResult = { permissionAction ->
            clickedProfileImage = false
            when (permissionAction) {
                PermissionAction.OnPermissionDenied -> {
                    // The view model decides how to react to a refusal; the cropper is not opened.
                    viewModel.onCameraOrDiskPermissionDenied()
                }
                PermissionAction.OnPermissionGranted -> {
                    // The cropper is launched with no source image and with guidelines shown.
                    cropImage.launch(CropImageContractOptions(null, CropImageOptions(guidelines = CropImageView.Guidelines.ON)))
                }
            }
        })
    }

    // The tap only opens the consent dialog; its callback is what sets the flag, so permissions
    // are requested only after the user accepts. accountRepository must be non-null here, since
    // the !! throws otherwise.
    val clickableModifier = modifier.clip(shape).clickable {
        // Check with user
        checkAcceptedImageDataStorageDialog(context, viewModel.accountRepository!!, user) { clickedProfileImage = true }
    }


    // The image is loaded from editableImageUrl with a crossfade and cropped to fill the clipped
    // shape; content() is drawn after it, so the overlay sits on top at the top-start corner.
    Box(modifier = clickableModifier, contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(context)
            .data(viewModel.editableImageUrl)
            .crossfade(true)
            .build()
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )

        content()
    }
}

@Composable
internal fun ScheduleOption(schedule: INoteSchedule, modifier: Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val template = LocalThemeTemplate.current.availabilityWidgetTemplate()
            // The weighted title column takes all width the switch leaves, pushing the switch to
            // the row's end.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.schedule_note),
                    color = template.availabilityTitleTextColor,
                    style = template.availabilityTitleTextStyle,
                )
            }

            // The switch has no local state: it shows scheduleOptionEnabled and each toggle
            // assigns the new value back to the schedule, so what it displays after a tap depends
            // on that property being read again.
            val enableSchedule = schedule.scheduleOptionEnabled
            val colors = SwitchDefaults.colors(
                checkedThumbColor = template.availabilityCheckedThumbColor,
                checkedTrackColor = template.availabilityCheckedTrackColor,
                uncheckedThumbColor = template.availabilityUncheckedThumbColor,
                uncheckedTrackColor = template.availabilityUncheckedTrackColor
            )

            // The 31.dp size is applied to the switch itself, so it overrides the switch's default
            // dimensions.
            Switch(
                checked = enableSchedule,
                onCheckedChange = { schedule.scheduleOptionEnabled = it },
                modifier = Modifier.size(31.dp),
                colors = colors
            )
        }
    }
}
