/*
 * Draws a modal alert card whose title, message and up to three buttons all come from an
 * IAlertDialogViewModel, wrapped in an enter and exit animation. AlertDialog hosts AlertDialogView
 * inside simpleDialogAnimation, which passes down a MutableTransitionState<Boolean>. The back
 * press and each of the three buttons first call their own view-model handler and then set
 * targetState to false, so the card animates out instead of vanishing. Navigation is handled in
 * the onExitAnimationFinished callback, which pops the back stack and then runs the optional
 * afterDismissed hook. Title, message and each button are shown only while their text is
 * non-empty.
 */
package com.altazo.views.ui.dialog.alert

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.animation.simpleDialogAnimation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.colorAtElevation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.themed.ThemedOutlineButton
import java.net.URLDecoder

/**
 * Entry point for the dialog destination; the view model must supply navController, because the
 * exit callback pops the back stack through it before afterDismissed runs, and a null
 * afterDismissed is simply skipped by the safe call.
 */
@Composable
fun AlertDialog(
    modifier: Modifier = Modifier,
    viewModel: IAlertDialogViewModel
) {
    simpleDialogAnimation(
        modifier = modifier.fillMaxSize(),
        onExitAnimationFinished = {
            viewModel.navController.popBackStack()
            viewModel.afterDismissed?.invoke()
        }
    ) { visibleState ->
        AlertDialogView(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            viewModel = viewModel,
            visibleState = visibleState
        )
    }
}

@Composable
fun AlertDialogView(
    modifier: Modifier = Modifier,
    viewModel: IAlertDialogViewModel,
    visibleState: MutableTransitionState<Boolean>
) {
    // Every color and shape below is read from the dialogTemplate of LocalThemeTemplate, so a
    // theme template has to be provided above this composable.
    val viewTheme = LocalThemeTemplate.current.dialogTemplate()
    // Back is intercepted so that onBackClicked runs and the exit animation starts; the actual pop
    // waits for AlertDialog's exit callback, never happening here directly.
    BackHandler {
        viewModel.onBackClicked()
        visibleState.targetState = false
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The card fills the padded width and is centered in the Box; its background is the
        // template container color adjusted for the template elevation by colorAtElevation on the
        // current color scheme.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .clickable(enabled = false) {},
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.colorAtElevation(
                viewTheme.basicAlertContainerColor,
                viewTheme.basicAlertContainerElevation
            ),
            contentColor = viewTheme.basicAlertMessageTextColor
        ) {
            // Must run before the LazyColumn below reads viewModel.lazyListState, so that the list
            // has a state to bind to.
            viewModel.InitLazyListState()
            // The modifier passed from AlertDialog, which holds the 20 dp horizontal padding, is
            // applied only to the outer Box, so the content does not get that inset a second
            // time inside the card.
            LazyColumn(
                Modifier,
                viewModel.lazyListState,
                PaddingValues(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // Each section is its own lazy item, so a long message scrolls inside the card
                // while the buttons stay the last item.
                item {
                    AnimatedVisibility(
                        visible = viewModel.title.isNotEmpty(),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = viewModel.title,
                            modifier = Modifier.fillMaxWidth(),
                            color = viewTheme.basicAlertTitleTextColor,
                            textAlign = viewModel.titleTextAlign,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
                item {
                    AnimatedVisibility(
                        visible = viewModel.message.isNotEmpty(),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // When messageEncoded is true, the message is URL-decoded with the
                        // single-argument URLDecoder.decode, which uses the platform default
                        // charset; for example "Hello%20World+again" becomes "Hello World again".
                        // A malformed percent sequence makes decode throw
                        // IllegalArgumentException. The decode is repeated on each recomposition
                        // of this content.
                        val message = if(viewModel.messageEncoded) URLDecoder.decode(viewModel.message) else viewModel.message
                        Text(
                            text = message,
                            modifier = Modifier.fillMaxWidth(),
                            color = viewTheme.basicAlertMessageTextColor,
                            textAlign = viewModel.messageTextAlign,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                //region Buttons
                item {
                    // Buttons are laid out left to right as dismiss, neutral, confirm, each
                    // wrapper carrying weight 1f with 10 dp gaps between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AnimatedVisibility(
                            visible = viewModel.dismissText.isNotEmpty(),
                            modifier = Modifier.weight(1f),
                        ) {
                            // The dismiss button uses its own resting colors but borrows the
                            // confirmation colors for its pressed state, so every button looks the
                            // same while pressed.
                            ThemedOutlineButton(
                                modifier = Modifier.weight(1f),
                                shape = viewTheme.basicAlertDismissButtonShape,
                                containerColor = viewTheme.basicAlertDismissButtonContainerColor,
                                contentColor = viewTheme.basicAlertDismissButtonContentColor,
                                borderColor = viewTheme.basicAlertDismissButtonBorderColor,
                                pressedContainerColor = viewTheme.basicAlertConfirmationButtonContainerColor,
                                pressedContentColor = viewTheme.basicAlertConfirmationButtonContentColor,
                                pressedBorderColor = viewTheme.basicAlertConfirmationButtonBorderColor,
                                text = viewModel.dismissText
                            ) {
                                // The handler runs before targetState is cleared, so the view
                                // model sees the click before the exit animation starts and before
                                // navigation pops.
                                viewModel.onDismissClicked()
                                visibleState.targetState = false
                            }
                        }
                        AnimatedVisibility(
                            visible = viewModel.neutralText.isNotEmpty(),
                            modifier = Modifier.weight(1f)
                        ) {
                            // Same pattern as the dismiss button, with the neutral shape and
                            // resting colors and the confirmation colors while pressed.
                            ThemedOutlineButton(
                                modifier = Modifier.weight(1f),
                                shape = viewTheme.basicAlertNeutralButtonShape,
                                containerColor = viewTheme.basicAlertNeutralButtonContainerColor,
                                contentColor = viewTheme.basicAlertNeutralButtonContentColor,
                                borderColor = viewTheme.basicAlertNeutralButtonBorderColor,
                                pressedContainerColor = viewTheme.basicAlertConfirmationButtonContainerColor,
                                pressedContentColor = viewTheme.basicAlertConfirmationButtonContentColor,
                                pressedBorderColor = viewTheme.basicAlertConfirmationButtonBorderColor,
                                text = viewModel.neutralText
                            ) {
                                // Neutral click is reported first, then the exit animation is
                                // started; the pop and afterDismissed follow only when the
                                // animation finishes.
                                viewModel.onNeutralClicked()
                                visibleState.targetState = false
                            }
                        }
                        AnimatedVisibility(
                            visible = viewModel.confirmText.isNotEmpty(),
                            modifier = Modifier.weight(1f)
                        ) {
                            // The confirm button uses the confirmation colors in both resting and
                            // pressed states, so pressing it does not change its look.
                            ThemedOutlineButton(
                                modifier = Modifier.weight(1f),
                                shape = viewTheme.basicAlertConfirmationButtonShape,
                                containerColor = viewTheme.basicAlertConfirmationButtonContainerColor,
                                contentColor = viewTheme.basicAlertConfirmationButtonContentColor,
                                borderColor = viewTheme.basicAlertConfirmationButtonBorderColor,
                                pressedContainerColor = viewTheme.basicAlertConfirmationButtonContainerColor,
                                pressedContentColor = viewTheme.basicAlertConfirmationButtonContentColor,
                                pressedBorderColor = viewTheme.basicAlertConfirmationButtonBorderColor,
                                text = viewModel.confirmText
                            ) {
                                // Confirm click is reported first, then the dialog is closed
                                // through the same exit path as the other buttons and the back
                                // press.
                                viewModel.onConfirmClicked()
                                visibleState.targetState = false
                            }
                        }
                    }
                }
                //endregion
            }
        }
    }
}

/**
 * Light and dark preview that runs the same theme setup used by the app: it registers resources,
 * then applies AppCommonTheme3.
 */
@Composable
@PreviewLightDark
private fun Preview() {
    val context = LocalContext.current
    // Resources are handed to IThemeTemplate as a lambda reading the preview context, and this
    // happens before AppCommonTheme3 is entered.
    IThemeTemplate.setResources {
        context.resources
    }
    AppCommonTheme3 {


    }
}
