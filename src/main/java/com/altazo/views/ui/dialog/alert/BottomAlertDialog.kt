/*
 * Shows a bottom-anchored alert dialog with a title, a message and up to three buttons, all read
 * from an IBottomAlertDialogViewModel. BottomAlertDialog wraps the view in
 * simpleBottomSheetAnimation and supplies it a MutableTransitionState<Boolean>. Every close path
 * (back press or any button) only sets that state's targetState to false. The exit callback then
 * pops navController's back stack, so the destination is removed after the animation. A preview
 * builds the view inside AppCommonTheme3 with an in-place view model whose button handlers do
 * nothing.
 */
package com.altazo.views.ui.dialog.alert

import android.view.Gravity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import com.altazo.common.compose.ui.animation.simpleBottomSheetAnimation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.themed.ThemedOutlineButton

/**
 * Entry point for the dialog destination; its content must sit inside a Compose dialog window,
 * because the cast below needs LocalView's parent to be a DialogWindowProvider, and any other host
 * throws ClassCastException.
 */
@Composable
fun BottomAlertDialog(
    modifier: Modifier = Modifier,
    viewModel: IBottomAlertDialogViewModel
) {
    // The onExitAnimationFinished lambda is the only place here that pops the back stack, and the
    // content lambda receives the visibleState that the view flips to false to start closing.
    simpleBottomSheetAnimation(
        modifier = modifier,
        onExitAnimationFinished = {
            viewModel.navController.popBackStack()
        }
    ) { visibleState ->
        // pin the dialog window to the bottom of the screen
        (LocalView.current.parent as DialogWindowProvider).window.setGravity(Gravity.BOTTOM)

        // wrapContentHeight keeps the Box only as tall as the sheet content, so with the window
        // gravity at the bottom the sheet sits flush against the screen's lower edge.
        BottomAlertDialogView(
            modifier = Modifier.wrapContentHeight(),
            viewModel = viewModel,
            visibleState = visibleState
        )
    }
}

/**
 * Draws the sheet and closes it by setting visibleState.targetState to false; it never navigates
 * itself, so it also works in the preview with a standalone transition state.
 */
@Composable
fun BottomAlertDialogView(
    modifier: Modifier = Modifier,
    viewModel: IBottomAlertDialogViewModel,
    visibleState: MutableTransitionState<Boolean>
) {
    // Back presses are taken over while this is composed; instead of leaving at once, the dialog
    // starts its exit transition and the wrapper pops the back stack when that finishes.
    BackHandler {
        visibleState.targetState = false
    }

    // Outer container; the Surface inside is aligned to BottomCenter so it stays at the bottom if
    // the Box is given more height than the content needs.
    Box(
        modifier = modifier
    ) {
        // Background colour, content colour and shape all come from the current theme template's
        // dialog section, so restyling is done there rather than here.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .clickable(
                    enabled = false,
                    onClick = {}
                ),
            color = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalBackgroundColor,
            contentColor = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalContentColor,
            shape = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalShape
        ) {
            // Runs on each composition of the Surface content and comes before lazyListState is
            // read as the list's state on the next call, so that order must be kept.
            viewModel.InitLazyListState()

            // Three fixed items (title, message, button row) with 20dp padding on every side and
            // 10dp between items; null keys leave items keyed by position, which holds because the
            // item count never changes.
            LazyColumn(
                modifier = Modifier,
                state = viewModel.lazyListState,
                contentPadding = PaddingValues(20.dp),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
                content = {
                    item(
                        key = null,
                        content = {
                            Text(
                                text = viewModel.title,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    )

                    item(
                        key = null,
                        content = {
                            Text(
                                text = viewModel.message,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    )

                    item(
                        key = null,
                        content = {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // One padding value shared by all three buttons, giving each 8dp
                                // on every side inside its outline.
                                val buttonPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)

                                // show/hide dismiss button
                                AnimatedVisibility(
                                    modifier = Modifier.weight(1f),
                                    visible = viewModel.dismissText.isNotEmpty()
                                ) {
                                    // Hidden when dismissText is empty. Each visible wrapper has
                                    // weight 1f, so visible buttons split the row evenly. Example:
                                    // a 360dp list leaves a 320dp row after 20dp padding per side.
                                    // With two buttons and one 10dp gap, each gets (320 − 10) / 2
                                    // = 155dp. The click handler runs before the close request, so
                                    // the view model sees the choice before the exit animation
                                    // begins.
                                    ThemedOutlineButton(
                                        modifier = Modifier.weight(1f),
                                        text = viewModel.dismissText,
                                        containerColor = LocalThemeTemplate.current.dialogTemplate().basicAlertDismissButtonContainerColor,
                                        contentColor = LocalThemeTemplate.current.dialogTemplate().basicAlertDismissButtonContentColor,
                                        border = BorderStroke(
                                            width = LocalThemeTemplate.current.dialogTemplate().basicAlertDismissButtonBorderWidth,
                                            color = LocalThemeTemplate.current.dialogTemplate().basicAlertDismissButtonBorderColor
                                        ),
                                        shape = LocalThemeTemplate.current.dialogTemplate().basicAlertDismissButtonShape,
                                        contentPadding = buttonPadding,
                                        onClick = {
                                            viewModel.onDismissClicked()

                                            // close the dialog
                                            visibleState.targetState = false
                                        }
                                    )
                                }

                                // show/hide neutral button
                                AnimatedVisibility(
                                    modifier = Modifier.weight(1f),
                                    visible = viewModel.neutralText.isNotEmpty()
                                ) {
                                    // Same sizing and close order as the dismiss button, shown
                                    // only when neutralText is non-empty and styled from the
                                    // neutral entries of the dialog template.
                                    ThemedOutlineButton(
                                        modifier = Modifier.weight(1f),
                                        text = viewModel.neutralText,
                                        containerColor = LocalThemeTemplate.current.dialogTemplate().basicAlertNeutralButtonContainerColor,
                                        contentColor = LocalThemeTemplate.current.dialogTemplate().basicAlertNeutralButtonContentColor,
                                        border = BorderStroke(
                                            width = LocalThemeTemplate.current.dialogTemplate().basicAlertNeutralButtonBorderWidth,
                                            color = LocalThemeTemplate.current.dialogTemplate().basicAlertNeutralButtonBorderColor
                                        ),
                                        shape = LocalThemeTemplate.current.dialogTemplate().basicAlertNeutralButtonShape,
                                        contentPadding = buttonPadding,
                                        onClick = {
                                            viewModel.onNeutralClicked()

                                            // close the dialog
                                            visibleState.targetState = false
                                        }
                                    )
                                }

                                // show/hide confirmation button
                                AnimatedVisibility(
                                    modifier = Modifier.weight(1f),
                                    visible = viewModel.confirmText.isNotEmpty()
                                ) {
                                    // Shown only when confirmText is non-empty; onConfirmClicked
                                    // runs first, then targetState goes to false, and the back
                                    // stack pop waits for the exit animation.
                                    ThemedOutlineButton(
                                        modifier = Modifier.weight(1f),
                                        text = viewModel.confirmText,
                                        containerColor = LocalThemeTemplate.current.dialogTemplate().basicAlertConfirmationButtonContainerColor,
                                        contentColor = LocalThemeTemplate.current.dialogTemplate().basicAlertConfirmationButtonContentColor,
                                        border = BorderStroke(
                                            width = LocalThemeTemplate.current.dialogTemplate().basicAlertConfirmationButtonBorderWidth,
                                            color = LocalThemeTemplate.current.dialogTemplate().basicAlertConfirmationButtonBorderColor
                                        ),
                                        shape = LocalThemeTemplate.current.dialogTemplate().basicAlertConfirmationButtonShape,
                                        contentPadding = buttonPadding,
                                        onClick = {
                                            viewModel.onConfirmClicked()

                                            // close the dialog
                                            visibleState.targetState = false
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            )
        }
    }
}

/**
 * Renders the view directly, with no animation wrapper and no dialog window, so the window-gravity
 * cast in BottomAlertDialog is never reached.
 */
@Preview
@Composable
private fun Preview() {
    // The context captured here is read later, when the lambda below is invoked.
    val context = LocalContext.current
    // Gives the theme template a way to reach Android resources; it is set before AppCommonTheme3
    // composes its content.
    IThemeTemplate.setResources {
        context.resources
    }

    // Supplies the theme that the view's MaterialTheme typography and LocalThemeTemplate reads
    // resolve against.
    AppCommonTheme3(
        content = {
            BottomAlertDialogView(
                visibleState = MutableTransitionState(true),
                viewModel = object : IBottomAlertDialogViewModel,
                    com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState by com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState(),
                    com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults by com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel() {
                    // The view never reads resultKey; it is only supplied to satisfy the
                    // interface.
                    override val resultKey: String = "BottomAlertDialogPreview"
                    // All three texts are non-empty, so the preview shows every button sharing the
                    // row equally.
                    override val dismissText: String = "Dismiss"

                    // Empty because nothing in the preview reacts to a click.
                    override fun onDismissClicked() {
                        // nothing for preview
                    }

                    override val neutralText: String = "Neutral"

                    override fun onNeutralClicked() {
                        // nothing for preview
                    }

                    override val confirmText: String = "Confirm"

                    override fun onConfirmClicked() {
                        // nothing for preview
                    }

                    override val title: String = "Title"
                    override val message: String = "Message"
                }
            )
        }
    )
}
