/*
 * Shows a time-selection dialog that animates in and out, writes the chosen time into the view
 * model as epoch milliseconds, and pops the navigation back stack once the exit animation ends.
 * TimePickerDialog owns the picker state and passes it to TimePickerView, together with the
 * visibility transition state supplied by simpleDialogAnimation. TimePickerView draws the themed
 * surface, the picker and up to two buttons. Each button turns the picker's hour and minute into a
 * timestamp on the view model, calls the matching view-model callback, then sets the transition
 * target to false. That starts the exit animation, whose end pops the back stack.
 */
package com.altazo.common.compose.ui.calendar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.altazo.common.compose.ui.animation.simpleDialogAnimation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.dialog.TimePickerDialogTemplate
import com.altazo.common.compose.ui.utility.colorAtElevation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

import java.util.Calendar

/**
 * Entry point for the dialog; the view model supplies the button labels, the callbacks and the
 * navController used to close the dialog.
 */
@Composable
fun TimePickerDialog(
    modifier: Modifier = Modifier,
    viewModel: ITimePickerViewModel
){
    // The state is remembered, so the picked hour and minute survive recomposition; with no
    // arguments it starts at the library's default time.
    val timePickerState = rememberTimePickerState()
    // Runs on each recomposition of this scope, so selectedDateInMills follows the picker even if
    // no button is pressed. The date comes from the current day in the default time zone. Seconds
    // and milliseconds keep the current moment's values, because only hour and minute are
    // overwritten. For example, picking 14:30 gives today at 14:30 plus whatever seconds the clock
    // shows.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
    calendar.set(Calendar.MINUTE, timePickerState.minute)
    viewModel.selectedDateInMills = calendar.timeInMillis

    // Closing depends on order: a button sets the visible state to false, the exit animation
    // plays, and only then is the back stack popped.
    simpleDialogAnimation(
        onExitAnimationFinished = { viewModel.navController.popBackStack() }
    ) { isVisible ->
        TimePickerView(
            modifier = modifier.wrapContentSize(),
            timePickerState = timePickerState,
            viewModel = viewModel,
            visibleState = isVisible
        )
    }

}

/**
 * Renders the dialog body; visibleState is the same transition state the animation wrapper
 * watches, so setting its target to false closes the dialog.
 */
@Composable
private fun TimePickerView(
    modifier: Modifier = Modifier,
    timePickerState : TimePickerState,
    viewModel: ITimePickerViewModel,
    visibleState : MutableTransitionState<Boolean>

){
    // All shapes and colors below come from the theme template in the composition local, so
    // restyling happens there, not here.
    val viewTheme: TimePickerDialogTemplate = LocalThemeTemplate.current.timePickerDialogTemplate()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The surface is centered in the box, and its color is derived from the template's
        // container color and elevation through colorAtElevation.
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .clickable(enabled = false) {}
                .wrapContentSize(),
            shape =  viewTheme.basicAlertContainerShape,
            color = MaterialTheme.colorScheme.colorAtElevation(viewTheme.basicAlertContainerColor, viewTheme.basicAlertContainerElevation),
            contentColor = viewTheme.basicAlertContentTextColor
        ) {
            // A lazy column lets the picker and the button row scroll when the available height is
            // too small for both.
            LazyColumn {
                item {
                    TimePicker(
                        state = timePickerState,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        colors = viewTheme.timePickerColors
                    )
                }
                item {
                    Row (
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // A button is shown only when its label is non-empty; both wrappers carry
                        // weight 1f, so two visible buttons share the row equally.
                        AnimatedVisibility(
                            visible = viewModel.dismissText.isNotEmpty(),
                            modifier = Modifier
                                .weight(1f)
                                .padding(12.dp)
                        ) {
                            // The timestamp is stored before onDismissClicked runs, so the
                            // callback can read the time showing at the moment of the tap.
                            OutlinedButton(
                                onClick =
                                {
                                    val calendar = Calendar.getInstance()
                                    calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                                    calendar.set(Calendar.MINUTE, timePickerState.minute)

                                    viewModel.selectedDateInMills = calendar.timeInMillis

                                    viewModel.onDismissClicked()
                                    visibleState.targetState = false
                                },
                                modifier = Modifier
                                    .weight(1f),
                                shape = viewTheme.basicAlertDismissButtonShape,
                                colors = ButtonColors(
                                    containerColor = viewTheme.basicAlertDismissButtonContainerColor,
                                    contentColor = viewTheme.basicAlertDismissButtonContentColor,
                                    disabledContainerColor = viewTheme.basicAlertButtonDisabledContainerColor,
                                    disabledContentColor = viewTheme.basicAlertButtonDisabledContentColor
                                )
                            ) {
                                // The dismiss label doubles as the visibility switch for this
                                // button.
                                Text(text = viewModel.dismissText)
                            }
                        }
                        AnimatedVisibility(
                            visible = viewModel.confirmText.isNotEmpty(),
                            modifier = Modifier
                                .weight(1f)
                                .padding(12.dp)
                        ) {
                            // Mirrors the dismiss button, but calls onConfirmClicked and uses the
                            // confirmation shape and colors; the shared disabled colors come from
                            // the same template fields.
                            OutlinedButton(
                                onClick =
                                {
                                    val calendar = Calendar.getInstance()
                                    calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                                    calendar.set(Calendar.MINUTE, timePickerState.minute)

                                    viewModel.selectedDateInMills = calendar.timeInMillis

                                    viewModel.onConfirmClicked()
                                    visibleState.targetState = false
                                },
                                modifier = Modifier
                                    .weight(1f),
                                shape = viewTheme.basicAlertConfirmationButtonShape,
                                colors = ButtonColors(
                                    containerColor = viewTheme.basicAlertConfirmationButtonContainerColor,
                                    contentColor = viewTheme.basicAlertConfirmationButtonContentColor,
                                    disabledContainerColor = viewTheme.basicAlertButtonDisabledContainerColor,
                                    disabledContentColor = viewTheme.basicAlertButtonDisabledContentColor
                                )
                            ) {
                                Text(text = viewModel.confirmText)
                            }
                        }
                    }
                }



            }
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview(){
    // The theme reads resources through the lambda given to setResources, so it is set before
    // AppCommonTheme3 is composed.
    val localContext = LocalContext.current
    IThemeTemplate.setResources { localContext.resources }

    AppCommonTheme3 {
        // The preview supplies both labels, so both buttons appear side by side; the empty
        // callbacks make the taps only close the dialog.
        TimePickerDialog(
            viewModel = TimePickerViewModel(
                dismissText = "Dismiss",
                confirmText = "Confirm",
                navController = rememberNavController(),
                onDismissClicked = {  },
                onConfirmClicked = {  }
            )
        )
    }
}
