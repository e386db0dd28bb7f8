/*
 * Builds the tournament management screen as one lazy list of items and feeds date and time picker
 * results back into the view model. When the view model implements IViewModelSetGetResults, four
 * result keys are observed; each picked value arrives as epoch milliseconds, is split into
 * Calendar fields, copied into startDateSelected or endDateSelected, and followed by a format
 * call. StartDateRow and EndDateRow open the pickers with the same keys, so a picker's key decides
 * which field and which part of it gets updated. EditableContentImage asks for camera and storage
 * permissions on tap, then launches an image cropper and hands the cropped file path to the view
 * model.
 */
package com.altazo.skylab_views.ui.tournaments

import android.Manifest
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.templates.views.tournament.TournamentManagementTemplate
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.sdk.responses.AssetResponse
import com.altazo.skylab_views.ui.tournaments.data_model.Tournament
import com.altazo.skylab_views.ui.tournaments.interfaces.ITournamentDateTimePicker
import com.altazo.skylab_views.ui.tournaments.interfaces.ITournamentManagementEditableImage
import com.altazo.views.R
import java.util.Calendar
import java.util.TimeZone

/**
 * Each key is shared by the row that opens a picker and the observer in TournamentManagementUI; a
 * key changed on one side only means that picker's result is never applied.
 */
private const val START_DATE_RESULT_KEY = "START_DATE_RESULT_KEY"
private const val START_TIME_RESULT_KEY = "START_TIME_RESULT_KEY"
private const val END_DATE_RESULT_KEY = "END_DATE_RESULT_KEY"
private const val END_TIME_RESULT_KEY = "END_TIME_RESULT_KEY"

/**
 * Renders the screen with PlaceholderTournamentManagementViewModel, after pointing IThemeTemplate
 * at the preview context's resources.
 */
@Preview
@Composable
fun PreviewTournamentManagementUI() {
    val context = LocalContext.current

    IThemeTemplate.setResources {
        return@setResources context.resources
    }

    AppCommonTheme3 {
        TournamentManagementUI(viewModel = PlaceholderTournamentManagementViewModel)
    }
}

/**
 * Lays out every editable section in a themed LazyColumn and applies picker results to the view
 * model when it supports them; view models without IViewModelSetGetResults still render, but
 * picked dates and times never reach them.
 */
@Composable
fun TournamentManagementUI(
    viewModel: ITournamentManagementViewModel
) {
    // Only view models implementing IViewModelSetGetResults can observe results for dates
    if(viewModel is IViewModelSetGetResults) {
        // Obtains a result
        // Ignore results which do not have
        // key defined
        viewModel.GetResult<Long>(START_DATE_RESULT_KEY) { startDateObject ->
            // Check if result exist
            if(startDateObject != -1L) {
                // The picker gives the picked day's start in UTC, so a fresh UTC Calendar decodes
                // it; reading fields from it keeps the view model's calendar from being replaced,
                // so fields set by the other picker survive.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Example: a result of 0 reads here as day 1, month 0 (Calendar months start at
                // 0), year 1970, whereas a calendar in a zone behind UTC would read the last day
                // of the previous year.
                calendar.timeInMillis = startDateObject
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)

                // The picker result is read only for its day, month and year, which are copied
                // into startDateSelected as picked.
                viewModel.startDateSelected.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                viewModel.startDateSelected.set(Calendar.MONTH, month)
                viewModel.startDateSelected.set(Calendar.YEAR, year)
                // Called only after all three date fields are set, so the formatting sees the
                // complete new date rather than a mix of old and new fields.
                viewModel.formatStartDateToDateStr()
            }
        }

        viewModel.GetResult<Long>(START_TIME_RESULT_KEY) { startTimeObject ->
            // Check if result exist
            if(startTimeObject != -1L) {
                // Unlike the date results, time results are decoded in the device's default time
                // zone, so the hour and minute are the local wall-clock reading of the returned
                // milliseconds.
                val calendar = Calendar.getInstance();
                calendar.timeInMillis = startTimeObject
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                // Only hour and minute are replaced; the day, month and year set by the date
                // picker, and any seconds or milliseconds the calendar already held, are left
                // unchanged.
                viewModel.startDateSelected.set(Calendar.HOUR_OF_DAY, hour)
                viewModel.startDateSelected.set(Calendar.MINUTE, minute)
                viewModel.formatStartDateToTimeStr()
            }
        }

        // Mirrors the start date handling, decoding in UTC and writing into endDateSelected
        // instead.
        viewModel.GetResult<Long>(END_DATE_RESULT_KEY) { endDateObject ->
            // Check if result exist
            if(endDateObject != -1L) {
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.timeInMillis = endDateObject
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)

                // As with the start date, only the date fields of endDateSelected
                // change, its hour and minute stay as last set by the time picker.
                viewModel.endDateSelected.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                viewModel.endDateSelected.set(Calendar.MONTH, month)
                viewModel.endDateSelected.set(Calendar.YEAR, year)
                viewModel.formatEndDateToDateStr()
            }
        }

        // Mirrors the start time handling, decoding in the default time zone and writing into
        // endDateSelected.
        viewModel.GetResult<Long>(END_TIME_RESULT_KEY) { endTimeObject ->
            // Check if result exist
            if(endTimeObject != -1L) {
                val calendar = Calendar.getInstance();
                calendar.timeInMillis = endTimeObject
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                viewModel.endDateSelected.set(Calendar.HOUR_OF_DAY, hour)
                viewModel.endDateSelected.set(Calendar.MINUTE, minute)
                viewModel.formatEndDateToTimeStr()
            }
        }
    }

    val focusManager = LocalFocusManager.current
    // Colors, sizes and label texts for every item below come from this template.
    val templateTheme = LocalThemeTemplate.current.tournamentManagementTemplate()
    val context = LocalContext.current

    // Focus field references
    val (tournamentNameInput, tournamentAbout, handleInput) = remember { FocusRequester.createRefs() }

    // Everything gets laid out in a list
    if(!viewModel.isLazyListStateInitialized()) {
        // A list state is created only when the view model holds none; after that the view model's
        // instance is used, so the scroll position lasts as long as the view model does.
        val lazyListState = rememberLazyListState()
        viewModel.lazyListState = lazyListState
    }
    val lazyListState = viewModel.lazyListState

    // Surface colors come from the template, so every item inherits the template's content color
    // unless it sets its own.
    Surface(color = templateTheme.surfaceColor, contentColor = templateTheme.contentColor) {
        LazyColumn(modifier = Modifier.fillMaxSize(),
            state = lazyListState) {
            item {
                // This item helper returns a lambda that is then invoked with the LazyItemScope of
                // this item.
                EditableImageItemContent(viewModel)(this)
            }

            item {
                // Receives its own focus reference and the description's, so focus can move from
                // the name field on to the description.
                TournamentNameItem(
                    viewModel,
                    templateTheme,
                    tournamentNameInput,
                    tournamentAbout,
                    focusManager
                )(this)
            }

            item {
                // Continues the focus chain from the description reference to handleInput.
                TournamentDescriptionItem(viewModel, templateTheme, tournamentAbout, handleInput, focusManager)(this)
            }

            item {
                TournamentManagementItemContent(templateTheme, viewModel, tournamentAbout, handleInput, focusManager)(this)
            }

            item {
                TournamentManagementItemContent(this, templateTheme, viewModel, tournamentAbout, handleInput, focusManager)
            }

            item {
                SplitSubmissionCountsItem(templateTheme, viewModel, tournamentAbout, handleInput, focusManager)
            }

            // The start and end items are expected to show the rows below, whose picker keys tie
            // back to the observers at the top of this function.
            item {
                StartDateItem(viewModel, templateTheme)
            }

            item {
                EndDateItem(viewModel, templateTheme)
            }

            item {
                TournamentManagementInterestsItem(templateTheme, viewModel)(this)
            }

            item {
                // Receives the local context along with the view model.
                DeleteTournamentItemContent(viewModel, context)(this)
            }
        }
    }
}

/**
 * Shows the start label on the left and the start date and time on the right; tapping either text
 * opens the matching picker with its start key. The view model must also implement
 * ITournamentDateTimePicker, because both click handlers cast to it.
 */
@Composable
internal fun StartDateRow(
    modifier: Modifier,
    viewModel: ITournamentManagementViewModel,
    viewTheme: TournamentManagementTemplate
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = viewTheme.startDateFieldLabelText,
            color = LocalThemeTemplate.current.genericsTemplate().text,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Shows the view model's dateSelected text; the picked value comes back through
            // START_DATE_RESULT_KEY and updates startDateSelected.
            Text(
                text = viewModel.dateSelected,
                modifier = Modifier
                    .padding(8.dp)
                    .clickable {
                        (viewModel as ITournamentDateTimePicker)
                            .toDatePickerDialog(
                                viewModel.navigationSettings,
                                "",
                                viewTheme.confirmText,
                                viewTheme.dismissText,
                                START_DATE_RESULT_KEY
                            )
                    },
                fontSize = viewTheme.startDateSelectedTextSize
            )
            // Shows timeSelected; the picked value returns through START_TIME_RESULT_KEY and
            // changes only hour and minute of startDateSelected.
            Text(
                text = viewModel.timeSelected,
                modifier = Modifier
                    .padding(8.dp)
                    .clickable {
                        (viewModel as ITournamentDateTimePicker)
                            .toTimePickerDialog(
                                viewModel.navigationSettings,
                                "",
                                viewTheme.confirmText,
                                viewTheme.dismissText,
                                START_TIME_RESULT_KEY
                            )
                    },
                fontSize = viewTheme.startDateSelectedTextSize
            )
        }
    }
}

/**
 * Same layout and picker flow as StartDateRow, but reads dateSelectedEnd and timeSelectedEnd and
 * uses the end keys, so results land in endDateSelected; the same ITournamentDateTimePicker cast
 * applies.
 */
@Composable
internal fun EndDateRow(
    modifier: Modifier,
    viewModel: ITournamentManagementViewModel,
    viewTheme: TournamentManagementTemplate
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = viewTheme.endDateFieldLabelText,
            color = LocalThemeTemplate.current.genericsTemplate().text,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = viewModel.dateSelectedEnd,
                modifier = Modifier
                    .padding(8.dp)
                    .clickable {
                        (viewModel as ITournamentDateTimePicker)
                            .toDatePickerDialog(
                                viewModel.navigationSettings,
                                "",
                                viewTheme.confirmText,
                                viewTheme.dismissText,
                                END_DATE_RESULT_KEY
                            )
                    },
                fontSize = viewTheme.endDateSelectedTextSize
            )
            Text(
                text = viewModel.timeSelectedEnd,
                modifier = Modifier
                    .padding(8.dp)
                    .clickable {
                        (viewModel as ITournamentDateTimePicker)
                            .toTimePickerDialog(
                                viewModel.navigationSettings,
                                "",
                                viewTheme.confirmText,
                                viewTheme.dismissText,
                                END_TIME_RESULT_KEY
                            )
                    },
                fontSize = viewTheme.endDateSelectedTextSize
            )
        }
    }
}

/**
 * Draws a horizontal divider with space above and below, animating in and out with visible; with
 * the defaults the block is at least 16 + 1 + 8 = 25 dp tall.
 */
@Composable
internal fun SectionsDivider(
    visible: Boolean = true,
    topPadding: Dp = 16.dp,
    bottomPadding: Dp = 8.dp,
    color: Color = Color.Unspecified,
    thickness: Dp = 1.dp,
) {
    AnimatedVisibility(
        visible = visible,
    ) {
        Column(modifier = Modifier) {
            // defaultMinSize sets only a minimum height, so the gap is at least topPadding and can
            // grow if the parent imposes more.
            Spacer(modifier = Modifier.defaultMinSize(minHeight = topPadding))

            Divider(
                color = color,
                thickness = thickness,
                modifier = Modifier
            )

            Spacer(modifier = Modifier.defaultMinSize(minHeight = bottomPadding))
        }
    }
}

/**
 * Shows viewModel.editableImageUrl clipped to shape; a tap asks for camera and storage
 * permissions, then opens the cropper, and a successful crop goes to viewModel.updateContentImage
 * together with tournamentContent. onUpdateContent runs only when that call reports a non-null
 * AssetResponse.
 */
@Composable
fun EditableContentImage(
    modifier: Modifier = Modifier,
    viewModel: ITournamentManagementEditableImage,
    tournamentContent: Tournament,
    shape: Shape = CircleShape,
    onUpdateContent: (AssetResponse) -> Unit,
    controlIcon: @Composable () -> Unit = {}
) {
    val context = LocalContext.current
    // stringResource is composable and cannot be called inside the result callback, so the alert
    // texts are resolved here during composition and captured.
    val errorString = stringResource(id = R.string.error)
    val imageLoadError = stringResource(id = R.string.error_could_not_load_image)
    // Get hold of cropper launcher
    val cropImageLauncher =
        rememberLauncherForActivityResult(
            contract = CropImageContract(),
            onResult = { result ->
                if (result.isSuccessful) {
                    // Use the returned uri
                    val uriContent = result.getUriFilePath(context)
                    // A successful crop without a readable file path is shown as the same load
                    // error as a failed crop.
                    if(uriContent != null) {
                        viewModel.updateContentImage(context, tournamentContent, uriContent) {
                            // A null asset from the view model is dropped and onUpdateContent is
                            // not called.
                            it?.let { asset -> onUpdateContent(asset) }
                        }
                    } else {
                        Utility.showBasicAlertDialog(
                            context,
                            errorString,
                            imageLoadError,
                        )
                    }

                } else {
                    // An error occurred
                    val exception = result.error

                    // A user cancellation is not reported; any other failed result shows the load
                    // error alert.
                    if (result != CropImage.CancelledResult) Utility.showBasicAlertDialog(
                        context,
                        errorString,
                        imageLoadError,
                    )
                }
            }
        )

    // While true, PermissionsUI is composed; a tap sets it and a grant clears it, right before the
    // cropper is launched.
    var resolvePermissions by remember { mutableStateOf(false) }
    val permissionsToCheck = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // Check for permissions
    if(resolvePermissions) {
        // Ask for both permissions
        val scaffoldState = LocalNavigation.current.scaffoldState
        PermissionsUI(
            context = context,
            permissions = permissionsToCheck,
            statusMessage = "",
            scaffoldState = scaffoldState,
            onPermissionsGranted = {
                resolvePermissions = false
                // Launch the image cropper
                cropImageLauncher.launch(
                    CropImageContractOptions(
                        null,
                        CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON
                        )
                    )
                )
            }
        )
    }

    // Clipping before clickable keeps the image and the press indication inside the shape.
    Box(
        modifier = modifier
            .clip(shape)
            .clickable {
                resolvePermissions = true
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The image comes from the view model's editableImageUrl, not from tournamentContent, and
        // fades in when loaded.
        val imageRequest = ImageRequest
            .Builder(LocalContext.current)
            .data(
                viewModel.editableImageUrl
            )
            .crossfade(true)
            .build()

        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // Drawn after the image, so the control icon sits on top of it at the box's top-start
        // corner.
        controlIcon.invoke()
    }
}
