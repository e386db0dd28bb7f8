package com.altazo.views.ui.dialog.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import com.altazo.common.compose.ui.theme.templates.dialog.DialogTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.themed.ThemedOutlineButton

/**
 * The rows of the text input dialog (TextInputDialogView), one list item each: title, message,
 * the text field and the button row. The title and message rows are left out while their text is
 * empty.
 */

@Composable
internal fun LazyItemScope.TextInputDialogViewItem1(viewModel: ITextInputDialogViewModel) {
    AnimatedVisibility(
        visible = viewModel.title.isNotEmpty(),
        modifier = Modifier.fillMaxWidth()
    ) {
        TitleText(viewModel)
    }
}

@Composable
internal fun LazyItemScope.TextInputDialogViewItem2(viewModel: ITextInputDialogViewModel) {
    AnimatedVisibility(
        visible = viewModel.message.isNotEmpty(),
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = viewModel.message,
            modifier = Modifier.fillMaxWidth(),
            color = LocalThemeTemplate.current.dialogTemplate().basicAlertMessageTextColor,
            textAlign = viewModel.messageTextAlign,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * The text field. The keyboard's done action reports the text (without a button result), hides
 * the keyboard and closes the dialog.
 */
@Composable
internal fun LazyItemScope.TextInputDialogViewItem3(
    textInput: FocusRequester,
    viewTheme: DialogTemplate,
    viewModel: ITextInputDialogViewModel,
    keyboard: SoftwareKeyboardController?,
    visibleState: MutableTransitionState<Boolean>
) {
    OutlinedTextField(
        value = viewModel.textInput,
        onValueChange = { viewModel.onTextInputChanged(it) },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(textInput),
        placeholder = { Text(text = viewModel.placeholderText, color = viewTheme.basicAlertContentTextColor) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            viewModel.onKeyboardActionClicked()
            keyboard?.hide()
            visibleState.targetState = false
        })
    )
}

@Composable
internal fun LazyItemScope.TextInputDialogViewItem4(
    viewModel: ITextInputDialogViewModel,
    viewTheme: DialogTemplate,
    visibleState: MutableTransitionState<Boolean>
) {
    TextInputDialogButtonRow(this, viewModel, viewTheme, visibleState)
}

/** The dismiss button: reports the dismiss and closes the dialog. */
@Composable
internal fun DismissTextContent(
    scope: RowScope,
    viewModel: ITextInputDialogViewModel,
    viewTheme: DialogTemplate,
    visibleState: MutableTransitionState<Boolean>
) {
    with(scope) {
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
            viewModel.onDismissClicked()
            visibleState.targetState = false
        }
    }
}

/** The confirm button: reports the text with the confirm result and closes the dialog. */
@Composable
internal fun ConfirmTextContent(
    scope: RowScope,
    viewModel: ITextInputDialogViewModel,
    viewTheme: DialogTemplate,
    visibleState: MutableTransitionState<Boolean>
) {
    with(scope) {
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
            viewModel.onConfirmClicked()
            visibleState.targetState = false
        }
    }
}
