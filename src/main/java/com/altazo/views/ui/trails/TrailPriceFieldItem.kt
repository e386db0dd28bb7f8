/*
 * Draws the editable trail price field in a lazy list item, bound both ways to
 * viewModel.editableTrailPrice. Each keystroke writes the new value back to the view model, and
 * the field shows whatever that property holds on recomposition. It uses the decimal keyboard and
 * offers Done as its action. Done clears focus, so this field closes the form's keyboard flow that
 * the about field starts.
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
 * The FN_ prefixed properties break the private property naming rule, so that inspection is
 * silenced here.
 */
@Suppress("PrivatePropertyName")
internal class TrailPriceFieldItem(
    private val viewModel: ITrailManagementViewModel,
    private val viewTheme: TrailManagementTemplate,
    private val FN_trailPrice: FocusRequester,
    private val focusManager: FocusManager,
) {
    /**
     * Declaring invoke as an operator lets callers use an instance like a composable function
     * inside a lazy list item block.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The focus properties lambda is remembered against FN_trailPrice, so one lambda is reused
        // until that requester changes. The two bare false arguments bind by position to
        // EditableProfileData's parameters.
        EditableProfileData(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 16.dp
                ),
            viewModel.editableTrailPrice,
            onValueChange = { updatedValue -> viewModel.editableTrailPrice = updatedValue },
            false,
            false,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
            label = viewTheme.priceFieldLabelText,
            placeholder = viewTheme.priceFieldPlaceholderText,
            focusRequester = FN_trailPrice,
            focusProperties =
            remember<FocusProperties.() -> Unit>(FN_trailPrice) {
                {
                    next = FN_trailPrice
                }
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
