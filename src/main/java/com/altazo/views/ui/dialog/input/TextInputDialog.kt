/*
 * Shows a text-input dialog inside an animated wrapper, driven by an ITextInputDialogViewModel
 * that supplies the texts, the list state and the back callback. TextInputDialog passes the
 * wrapper's visibility state to TextInputDialogView, which lays out four list items on a themed
 * surface. Closing takes two steps: code sets visibleState.targetState to false, then the callback
 * given to the wrapper pops the view model's navController, so navController must be set before
 * the dialog closes.
 */
package com.altazo.views.ui.dialog.input

import androidx.lifecycle.SavedStateHandle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.altazo.common.compose.ui.animation.simpleDialogAnimation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.colorAtElevation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun TextInputDialog(
    modifier: Modifier = Modifier,
    viewModel: ITextInputDialogViewModel
) {
    // The content lambda receives the wrapper's MutableTransitionState, which goes down as
    // visibleState so inner items can start the exit transition themselves.
    simpleDialogAnimation(
        modifier = modifier,
        onExitAnimationFinished = {
            viewModel.navController.popBackStack()
        }
    ) {
        TextInputDialogView(
            modifier = Modifier.padding(horizontal = 20.dp),
            viewModel = viewModel,
            visibleState = it
        )
    }
}

@Composable
fun TextInputDialogView(
    modifier: Modifier = Modifier,
    viewModel: ITextInputDialogViewModel,
    visibleState: MutableTransitionState<Boolean>
) {
    // Read once here and shared by items 3 and 4.
    val viewTheme = LocalThemeTemplate.current.dialogTemplate()
    // BackHandler is enabled, so the system back press reaches this block, which reports the click
    // before starting the exit transition.
    BackHandler(true) {
        viewModel.onBackClicked()
        // Setting the target to false does not remove the dialog directly; the back stack is
        // popped in the exit-animation callback set up in TextInputDialog.
        visibleState.targetState = false
    }

    Box(modifier = modifier) {
        // createRefs returns a factory of FocusRequesters; destructuring takes the first one, and
        // remember keeps that same instance across recompositions for item 3.
        val (textInput) = remember { FocusRequester.createRefs() }
        val manager = LocalFocusManager.current
        // May be null when no keyboard controller is available; item 3 receives it as is.
        val keyboard = LocalSoftwareKeyboardController.current

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .clickable(false) {
                    viewModel.onBackClicked()
                    visibleState.targetState = false
                },
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.colorAtElevation(
                LocalThemeTemplate.current.timePickerDialogTemplate().textInputDialogContainerColor, 20.dp
            ),
            contentColor = LocalThemeTemplate.current.timePickerDialogTemplate().textInputDialogContentColor,
        ) {
            // Must run before lazyListState is read on the next line, because the list state comes
            // from the view model rather than being created here.
            viewModel.InitLazyListState()
            LazyColumn(
                modifier = Modifier,
                state = viewModel.lazyListState,
                contentPadding = PaddingValues(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {

                // Items appear top to bottom in this order; items 3 and 4 also receive the theme
                // and visibleState.
                item { TextInputDialogViewItem1(viewModel = viewModel) }
                item { TextInputDialogViewItem2(viewModel = viewModel) }
                item {
                    TextInputDialogViewItem3(
                        textInput,
                        viewTheme,
                        viewModel,
                        keyboard,
                        visibleState
                    )
                }
                item { TextInputDialogViewItem4(viewModel = viewModel, viewTheme = viewTheme, visibleState) }

            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    val context = LocalContext.current
    // Set before AppCommonTheme3 composes, giving IThemeTemplate a resources provider from the
    // preview context.
    IThemeTemplate.resources = { context.resources }
    AppCommonTheme3 {
        TextInputDialog(
            viewModel = TextInputDialogViewModel(
                savedStateHandle = SavedStateHandle(
                    mapOf(
                        "TITLE" to "Preview text",
                        "TITLE_CENTERED" to false,
                        "MESSAGE" to AnnotatedString(text = "This is a message").text,
                        "MESSAGE_CENTERED" to false,
                        "CONFIRM_TEXT" to AnnotatedString(text = "accept").text
                    )
                )
            ).apply { navController = rememberNavController() }
        )
    }
}
