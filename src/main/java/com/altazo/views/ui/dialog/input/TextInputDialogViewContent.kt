/*
 * Builds the text input dialog's button row: a full-width Row with a dismiss slot and a confirm
 * slot, each animated in or out by whether the view model's matching text is non-empty.
 * TextInputDialogButtonRow builds the content holder from the view model, theme and shared
 * visibility state, then invokes it on each composition.
 */
package com.altazo.views.ui.dialog.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.dialog.DialogTemplate

private class TextInputDialogViewContent(
    private val viewModel: ITextInputDialogViewModel,
    private val viewTheme: DialogTemplate,
    private val visibleState: MutableTransitionState<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Calling through this@Row picks the RowScope overload, whose default transitions fade
            // and expand or shrink horizontally. Weight 1f splits the width evenly while both
            // texts are non-empty, and once one slot has exited, the other takes the whole row.
            this@Row.AnimatedVisibility(
                modifier = Modifier.weight(1f),
                visible = viewModel.dismissText.isNotEmpty()
            ) {
                // The same visibleState goes to both buttons, so they read one shared dialog
                // visibility.
                DismissTextContent(
                    scope = this@Row,
                    viewModel = viewModel,
                    viewTheme = viewTheme,
                    visibleState = visibleState
                )
            }
            this@Row.AnimatedVisibility(
                modifier = Modifier.weight(1f),
                visible = viewModel.confirmText.isNotEmpty()
            ) {
                ConfirmTextContent(
                    scope = this@Row,
                    viewModel = viewModel,
                    viewTheme = viewTheme,
                    visibleState = visibleState
                )
            }
        }
    }
}

/** The button row item of the text input dialog. */
@Composable
internal fun TextInputDialogButtonRow(
    scope: LazyItemScope,
    viewModel: ITextInputDialogViewModel,
    viewTheme: DialogTemplate,
    visibleState: MutableTransitionState<Boolean>
) {
    // A new holder is built on each recomposition. It keeps no state of its own beyond its three
    // constructor values.
    TextInputDialogViewContent(viewModel, viewTheme, visibleState)(scope)
}
