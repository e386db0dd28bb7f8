/*
 * Shows a Material 3 date picker inside an animated dialog and passes the chosen date and button
 * clicks to an IDatePickerViewModel. DatePickerDialog owns the picker state, copies the selected
 * date into the view model, and wraps DatePickerView in simpleDialogAnimation, which supplies a
 * transition state to the content. A button press calls the matching view model handler and then
 * sets that state's target to false. When the exit animation finishes, the dialog pops the
 * navigation back stack. Shapes, colors and elevation all come from the date picker template of
 * the theme template provided through LocalThemeTemplate.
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
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.animation.simpleDialogAnimation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.dialog.DatePickerDialogTemplate
import com.altazo.common.compose.ui.utility.colorAtElevation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun DatePickerDialog(
    modifier: Modifier = Modifier,
    viewModel: IDatePickerViewModel
) {
    val datePickerState = rememberDatePickerState()
    // This body reads the picker state, so a new selection recomposes it and refreshes the view
    // model value before any button handler can read it. A value of -1 means no date is selected.
    viewModel.selectedDateInMills = datePickerState.selectedDateMillis ?: -1

    // This is passed as onExitAnimationFinished, so the route leaves the back stack only after the
    // exit animation. A button click alone does not remove it.
    val dismiss: () -> Unit = {
        viewModel.navController.popBackStack()
    }

    // The lambda receives the MutableTransitionState for the dialog's visibility. DatePickerView's
    // buttons set its target to false to start closing.
    simpleDialogAnimation(onExitAnimationFinished = dismiss) { visibleStateForAnimation ->
        DatePickerView(
            modifier = modifier.wrapContentSize(),
            datePickerState = datePickerState,
            viewModel = viewModel,
            visibleState = visibleStateForAnimation
        )
    }
}

/**
 * Lays out the picker with an optional title, plus a row of dismiss and confirm buttons, on a
 * themed surface centered in the given modifier's bounds. It never pops navigation itself; it only
 * flips visibleState.
 */
@Composable
private fun DatePickerView(
    modifier: Modifier = Modifier,
    datePickerState: DatePickerState,
    viewModel: IDatePickerViewModel,
    visibleState: MutableTransitionState<Boolean>
) {
    val themeTemplate = LocalThemeTemplate.current
    val viewTheme = themeTemplate.datePickerDialogTemplate()

    Box(
        modifier = modifier,
    ) {
        // The container color comes from colorAtElevation, applied to the template's base color
        // and elevation values.
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .clickable(enabled = false) {}
                .wrapContentSize(),
            shape = viewTheme.basicAlertContainerShape,
            color = MaterialTheme.colorScheme.colorAtElevation(
                viewTheme.basicAlertContainerColor,
                viewTheme.basicAlertContainerElevation
            ),
            contentColor = viewTheme.basicAlertContentTextColor,
        ) {
            // A LazyColumn lets the picker and the button row scroll when the space is shorter
            // than the content.
            LazyColumn() {
                item {
                    DatePicker(
                        state = datePickerState,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        title = {
                            if (viewModel.title.isNotEmpty()) {

                                // The title slot is filled only when the view model title is
                                // non-empty; otherwise it stays blank.
                                DatePickerTitle(
                                    title = viewModel.title,
                                    color = viewTheme.basicAlertTitleTextColor,
                                    textAlign = viewModel.titleTextAlign
                                )
                            }
                        },
                        colors = viewTheme.datePickerColors
                    )
                }
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each button is shown only while its text is non-empty, so an empty
                        // dismissText or confirmText leaves one button. Weight 1f gives both
                        // visible buttons an equal share of the row width.
                        AnimatedVisibility(
                            visible = viewModel.dismissText.isNotEmpty(),
                            modifier = Modifier
                                .weight(1f)
                                .padding(12.dp)
                        ) {
                            // The handler runs first, and then the exit animation starts. The
                            // dialog closes even if the handler does nothing.
                            OutlinedButton(
                                onClick = {
                                    viewModel.onDismissClicked()
                                    visibleState.targetState = false
                                },
                                modifier = Modifier.weight(1f),
                                shape = viewTheme.basicAlertDismissButtonShape,
                                colors = ButtonColors(
                                    containerColor = viewTheme.basicAlertDismissButtonContainerColor,
                                    contentColor = viewTheme.basicAlertDismissButtonContentColor,
                                    disabledContainerColor = viewTheme.basicAlertButtonDisabledContainerColor,
                                    disabledContentColor = viewTheme.basicAlertButtonDisabledContentColor
                                )
                            ) {
                                Text(text = viewModel.dismissText)
                            }
                        }
                        AnimatedVisibility(
                            visible = viewModel.confirmText.isNotEmpty(),
                            modifier = Modifier
                                .weight(1f)
                                .padding(12.dp)
                        ) {
                            OutlinedButton(
                                onClick = {
                                    viewModel.onConfirmClicked()
                                    visibleState.targetState = false
                                },
                                modifier = Modifier.weight(1f),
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

/**
 * Draws the title text in the titleMedium style across the full width, with 12dp padding.
 * Alignment and color come from the caller.
 */
@Composable
private fun DatePickerTitle(
    title: String,
    color: Color,
    textAlign: TextAlign
) {
    Text(
        text = title,
        modifier = Modifier.padding(12.dp).fillMaxWidth(),
        color = color,
        textAlign = textAlign,
        style = MaterialTheme.typography.titleMedium,
    )
}

@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current
    // The resource provider is set before AppCommonTheme3 is composed. Each call passes a lambda
    // that returns the current context's resources.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
    }
}
