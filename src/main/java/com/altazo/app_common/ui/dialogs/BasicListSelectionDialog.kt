/*
 * Shows a full-screen list of string-resource options with checkboxes, driven by a view model that
 * holds the visibility flag, the options, the selected indices and the multi-select flag.
 * BasicListSelectionDialog wraps the content so that confirming or dismissing first calls the
 * matching view model action and then hides the dialog through Utility. The content is drawn only
 * while showListSelectionDialog is true. Taps on rows and checkboxes go through processClick,
 * which rewrites the view model's selected-index list, and the confirm button passes a set copy of
 * that list. A preview builds an in-memory view model with two options preselected.
 */
package com.altazo.app_common.ui.dialogs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.R
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.IBasicListSelectionDialogViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3WithBack
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun BasicListSelectionDialog(
    context: Context,
    viewModel: IBasicListSelectionDialogViewModel,
    values: PaddingValues? = PaddingValues(horizontal = 20.dp, vertical = 10.dp)
) {
    // Both callbacks run the view model's action first and only then hide the dialog, so the
    // action sees the selections while the dialog is still shown.
    return BasicListSelectionDialogContent(viewModel = viewModel, confirmAction = { selections ->
        viewModel.basicListSelectionConfirmAction(selections)
        Utility.hideBasicListSelectionDialog(context)
    }, dismissAction = {
        viewModel.basicListSelectionDismissAction()
        Utility.hideBasicListSelectionDialog(context)
    }, values = values)
}

@Composable
fun BasicListSelectionDialogContent(
    viewModel: IBasicListSelectionDialogViewModel,
    confirmAction: ((Set<Int>) -> Unit)? = null,
    dismissAction: (() -> Unit)? = null,
    values: PaddingValues? = PaddingValues(horizontal = 20.dp, vertical = 10.dp)
) {
    // Every background, checkbox and button colour below comes from this dialog template.
    val viewTheme = LocalThemeTemplate.current.dialogTemplate()

    // When the flag is false, nothing is emitted, so no scaffold, list or button is drawn.
    if(viewModel.showListSelectionDialog) {
        // The top bar's back icon is the only dismiss path here, and its title slot is left empty.
        Scaffold(modifier = Modifier.background(viewTheme.listSelectionDialogBackground), containerColor = viewTheme.listSelectionDialogBackground, topBar = {
            AppCommonSmallAppBar3WithBack(onNavIconPressed = { dismissAction?.invoke() }, title = { })
        }) { padding ->
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(values ?: PaddingValues(0.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                val state = rememberLazyListState()
                // Weight 1 makes the list take the leftover height, which keeps the confirm button
                // below it rather than pushed off screen.
                LazyColumn(modifier = Modifier.weight(1.0f),
                    state = state) {
                    // The option's position, not its string resource id, is the selection key.
                    // With three options, tapping the third toggles index 2.
                    viewModel.basicListSelectionOptions.forEachIndexed { idx, textRes ->
                        item {
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Both the row click and the checkbox ignore the checkbox's
                                    // proposed value and call processClick, so the list of indices
                                    // is the single source of checked state.
                                    processClick(viewModel, idx)
                                }
                                .padding(10.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top) {
                                Text(
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .weight(1.0f),
                                    text = stringResource(textRes),
                                    fontSize = 15.sp)
                                // A box is checked exactly when its index appears in the selected
                                // list.
                                Checkbox(checked = viewModel.basicListSelectionSelectedIndicies.contains(idx),
                                    onCheckedChange = { processClick(viewModel, idx) },
                                    colors = CheckboxDefaults.colors(checkedColor = viewTheme.listSelectionDialogCheckedColor,
                                        uncheckedColor = viewTheme.listSelectionDialogUncheckedColor,
                                        checkmarkColor = viewTheme.listSelectionDialogCheckmarkColor,
                                        disabledCheckedColor = viewTheme.listSelectionDialogDisabledCheckColor,
                                        disabledUncheckedColor = viewTheme.listSelectionDialogDisabledUncheckedColor,
                                        disabledIndeterminateColor = viewTheme.listSelectionDialogDisabledIndeterminateColor
                                    ))
                            }
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // toSet() collapses any duplicate indices before handing them to the confirm
                    // action, so [0, 1] arrives as {0, 1}.
                    GenericPillButtonWithText(modifier = Modifier
                        .size(190.dp, 40.dp)
                        .align(Alignment.Center), text = stringResource(viewModel.basicListSelectionConfirmTextRes), borderColor = viewTheme.listSelectionDialogConfirmationButtonBorderColor, contentColor = viewTheme.listSelectionDialogConfirmationButtonContentColor, containerColor = viewTheme.listSelectionDialogConfirmationButtonContainerColor, onClick = { confirmAction?.invoke(viewModel.basicListSelectionSelectedIndicies.toSet()) })
                }
                // The list and this spacer share the height left after the button: 1.0 against 0.1
                // gives the list about 91% and the spacer about 9%.
                Spacer(modifier = Modifier.weight(0.1f))
            }
        }
    }
}

// Toggles the index; in single-select mode at most one index stays selected.
fun processClick(viewModel: IBasicListSelectionDialogViewModel, index: Int) {
    // Because the property is a read-only List var, += and -= build a new list and reassign it.
    // For example, [0, 1] becomes [0, 1, 2] after tapping 2, and [0, 2] after tapping 1.
    if(viewModel.basicListSelectionIsMultiSelect) {
        if(viewModel.basicListSelectionSelectedIndicies.contains(index)) {
            viewModel.basicListSelectionSelectedIndicies -= index
        } else {
            viewModel.basicListSelectionSelectedIndicies += index
        }
    } else {
        // In single-select mode, tapping the selected index clears the list, so confirming with
        // nothing selected is possible.
        if(viewModel.basicListSelectionSelectedIndicies.contains(index)) {
            viewModel.basicListSelectionSelectedIndicies = emptyList()
        } else {
            // Clearing before adding leaves exactly one index, so [1] becomes [3] after tapping 3.
            viewModel.basicListSelectionSelectedIndicies = emptyList()
            viewModel.basicListSelectionSelectedIndicies += index
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewBasicListSelectionDialog() {
    val context = LocalContext.current
    // Registers a resources provider so the theme template can resolve its values inside the
    // preview.
    IThemeTemplate.setResources { context.resources }

    // An anonymous implementation with fixed values supplies every property the dialog reads.
    val local = object: IBasicListSelectionDialogViewModel {
        override var showListSelectionDialog: Boolean = true
        override var basicListSelectionOptions: List<Int> =
            mutableListOf(R.string.lists, R.string.select, R.string.ok)
        override var basicListSelectionConfirmTextRes: Int =
            R.string.dialog_ok
        override var basicListSelectionConfirmAction: (Set<Int>) -> Unit = { }
        override var basicListSelectionDismissAction: () -> Unit = { }
        // Indices 0 and 1 start checked, which the multi-select flag below allows.
        override var basicListSelectionSelectedIndicies: List<Int> =
            mutableListOf(0, 1)
        override var basicListSelectionIsMultiSelect: Boolean = true
    }

    AppCommonTheme3 {
        // Passing null for the padding removes the extra inset around the column.
        BasicListSelectionDialog(LocalContext.current, local, null)
    }
}
