/*
 * Renders one lazy-list item for setting a new password: a bordered password field bound to the
 * view model's updatePassword value and error flag, then a pill button that submits through
 * onClickNext. The updatePasswordContent function builds the class and calls Content with the
 * list's LazyItemScope as receiver. Focus changes recolor the field's border, and
 * isNextButtonEnabled decides both whether a click does anything and how the button is filled.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * Update password list item: new password input and update button
 * @param T The type of ViewModel
 * @property viewModel
 * @property context
 * @property inputShape
 * @constructor
 */
internal class UpdatePasswordItemContent<T: IEmailAndPhoneEntryViewModel>(
    private val viewModel: T,
    private val inputShape: Shape,
    private val context: Context
) {
    /**
     * Content
     */
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .padding()
        ) {
            val focusManager = LocalFocusManager.current
            // Destructuring createRefs takes a single FocusRequester, and remember keeps that same
            // requester across recompositions so the field stays attached to it.
            val (updatePasswordRef) = remember { FocusRequester.createRefs() }
            val innerPadding = PaddingValues(horizontal = 5.dp, vertical = 0.dp)
            val borderColor = MaterialTheme.colorScheme.outlineVariant
            val focusedBorderColor = MaterialTheme.colorScheme.outline
            Box {
                // Starts as the unfocused color and changes only through onFocusChange, so the
                // field shows outlineVariant until it first gains focus; remember keeps the
                // current color across recompositions.
                var outlineColor by remember { mutableStateOf(borderColor) }
                InputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(innerPadding)
                        .border(width = 1.dp, color = outlineColor, shape = inputShape),
                    value = viewModel.updatePassword,
                    onValueChanged = viewModel.updatePasswordChanged(),
                    isError = viewModel.updatePasswordError,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                    label = stringResource(id = R.string.enter_a_new_password),
                    shape = inputShape,
                    requester = updatePasswordRef,
                    focusProperties = {},
                    onFocusChange = {
                        outlineColor = when {
                            // Focus gives the stronger outline color; losing focus, or any state
                            // without focus, returns to outlineVariant.
                            it.hasFocus -> focusedBorderColor
                            else -> borderColor
                        }
                    },
                    onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
                    onDoneFocus = {},
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        Spacer(modifier = Modifier.height(15.dp))
        GenericPillButtonWithText(
            onClick = {
                when (viewModel.isNextButtonEnabled) {
                    // The button stays clickable even when disabled, and this branch makes such
                    // clicks do nothing; when enabled, the view model's own onSignedIn callback is
                    // handed back to its onClickNext together with the stored context.
                    true -> viewModel.onClickNext(context = context, onSignedIn = viewModel.onSignedIn)
                    else -> {}
                }
            },
            modifier = Modifier,
            text = stringResource(id = R.string.update_password),
            textColor = LocalThemeTemplate.current.genericsTemplate().text,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            textStyle = LocalThemeTemplate.current.genericsTemplate().genericButtonContentTextStyle,
            containerColor = when (viewModel.isNextButtonEnabled) {
                // A disabled button gets a transparent container instead of the theme's primary
                // button color, so the enabled state is shown only through this fill.
                true -> LocalThemeTemplate.current.genericsTemplate().primaryButton
                else -> Color.Transparent
            },
            gradientStart = MaterialTheme.colorScheme.outline,
        )
        Spacer(modifier = Modifier.height(50.dp))
    }
}

/**
 * The update-password screen's list item.
 */
@Composable
internal fun LazyItemScope.updatePasswordContent(
    viewModel: IEmailAndPhoneEntryViewModel,
    inputShape: Shape,
    context: Context
) {
    // Inside the with block, this refers to the UpdatePasswordItemContent instance, so the list
    // scope must be captured first.
    val scope = this
    // Content is a member extension, so it needs the class instance as dispatch receiver, supplied
    // by with, and LazyItemScope as extension receiver, supplied by scope. A new instance is built
    // on each recomposition, while the field's border color lives in remember inside Content.
    with(UpdatePasswordItemContent(viewModel, inputShape, context)) { scope.Content() }
}
