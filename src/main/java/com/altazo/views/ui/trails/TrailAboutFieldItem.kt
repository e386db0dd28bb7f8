/*
 * Draws the editable trail description field in a lazy list item. The text is read from
 * viewModel.editableTrailAbout and every edit is written straight back to it, so the view model
 * holds the text. Label and placeholder come from the trail management theme. This field owns
 * FN_trailAbout and names FN_trailPrice as its next focus target, so the keyboard's Next action
 * moves focus onward and Done clears focus.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * The FN_ prefixed requester properties break the private property naming rule, so that inspection
 * is silenced for the class.
 */
@Suppress("PrivatePropertyName")
internal class TrailAboutFieldItem(
    private val viewModel: ITrailManagementViewModel,
    private val viewTheme: TrailManagementTemplate,
    private val FN_trailAbout: FocusRequester,
    private val FN_trailPrice: FocusRequester,
    private val focusManager: FocusManager,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The focus properties lambda is remembered with FN_trailPrice as its key, so it is
        // rebuilt only when that requester instance changes, not on each recomposition. The two
        // bare false arguments bind by position to EditableProfileData's parameters.
        EditableProfileData(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 16.dp
                ),
            viewModel.editableTrailAbout,
            onValueChange = { updatedValue -> viewModel.editableTrailAbout = updatedValue },
            false,
            false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            label = viewTheme.aboutFieldLabelText,
            placeholder = viewTheme.aboutFieldPlaceholderText,
            focusRequester = FN_trailAbout,
            // The price field follows the about field in focus order
            focusProperties =
            remember<FocusProperties.() -> Unit>(FN_trailPrice) {
                { next = FN_trailPrice }
            },
            onNext =
            { focusManager.moveFocus(FocusDirection.Next) },
            onDone =
            { focusManager.clearFocus() },
            labelColor = LocalContentColor.current,
            placeholderColor = LocalContentColor.current
        )
    }
}
