/*
 * Shows a full-screen selection list driven by an IAdvancedListSelectionDialogViewModel. The view
 * model supplies the visibility flag, the options, the mutable set of selected indices, the
 * multi-select flag, the confirm text resource and an optional composable for each row.
 * AdvancedListSelectionDialog connects confirm and dismiss to the view model's actions and then
 * hides the dialog through Utility. AdvancedListSelectionDialogContent draws the rows and the
 * confirm button. Row taps and checkbox taps both go through processClick, which edits the view
 * model's index set in place, and confirm passes a copy of that set to onConfirm.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.IAdvancedListSelectionDialogViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3WithBack
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun AdvancedListSelectionDialog(
    context: Context,
    viewModel: IAdvancedListSelectionDialogViewModel,
    values: PaddingValues? = PaddingValues(horizontal = 20.dp, vertical = 10.dp)
) {
    // Each callback runs the view model action first and hides the dialog second, using the same
    // context.
    AdvancedListSelectionDialogContent(
        viewModel = viewModel,
        onConfirm = {
            viewModel.advancedListSelectionConfirmAction(it)
            Utility.hideAdvancedListSelectionDialog(context)
        },
        onDismiss = {
            viewModel.advancedListSelectionDismissAction()
            Utility.hideAdvancedListSelectionDialog(context)
        },
        values = values
    )
}

@Composable
fun AdvancedListSelectionDialogContent(
    viewModel: IAdvancedListSelectionDialogViewModel,
    onConfirm: ((Set<Any?>) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    values: PaddingValues? = PaddingValues(horizontal = 20.dp, vertical = 10.dp)
) {
    val viewTheme = LocalThemeTemplate.current.dialogTemplate()
    // When the flag is false nothing is drawn, so visibility is controlled entirely through the
    // view model.
    if (viewModel.showAdvancedListSelectionDialog) {
        // In this code the only dismiss path is the back icon in the top bar. If onDismiss is
        // null, tapping that icon does nothing.
        Scaffold(
            modifier = Modifier.background(
                color = viewTheme.listSelectionDialogBackground,
            ),
            containerColor = viewTheme.listSelectionDialogBackground,
            topBar = {
                AppCommonSmallAppBar3WithBack(
                    onNavIconPressed = { onDismiss?.invoke() },
                    title = { }
                )
            },
        ) { innerPadding ->
            Column(
                // always keep the scaffold padding; an explicit padding is added inside it
                modifier = Modifier.fillMaxSize().padding(innerPadding).padding(values ?: PaddingValues(0.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The list state is remembered across recompositions, so the scroll position
                // survives selection changes.
                val state = rememberLazyListState()

                // Weighted children share the height left after the unweighted button box. With
                // weights 1 and 0.1, the list gets about 91% of that height and the bottom spacer
                // about 9%, which keeps the button on screen below a long list.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    state = state,
                ) {
                    // A selection is stored as the option's position, not its value. If the
                    // options list is reordered, the stored indices point to different options.
                    viewModel.advancedListSelectionOptions.forEachIndexed { index, option ->
                        item {
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable {
                                    // A tap anywhere on the row has the same effect as a tap on
                                    // the checkbox.
                                    processClick(viewModel, index)
                                }.padding(10.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The checked state is read from the view model's index set on
                                // each composition rather than held in local state.
                                Checkbox(
                                    checked = viewModel.advancedListSelectionSelectedIndicies.contains(index),
                                    onCheckedChange = {
                                        processClick(viewModel, index)
                                    },
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = viewTheme.listSelectionDialogCheckedColor,
                                        uncheckedColor = viewTheme.listSelectionDialogUncheckedColor,
                                        checkmarkColor = viewTheme.listSelectionDialogCheckmarkColor,
                                        disabledCheckedColor = viewTheme.listSelectionDialogDisabledCheckColor,
                                        disabledUncheckedColor = viewTheme.listSelectionDialogDisabledUncheckedColor,
                                        disabledIndeterminateColor = viewTheme.listSelectionDialogDisabledIndeterminateColor
                                    )
                                )

                                // Without an element composable, a row shows only its checkbox.
                                viewModel.advancedElementComposable?.invoke(option)
                            }
                        }
                    }
                }

                Box(
                    modifier = Modifier.fillMaxWidth().padding(0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    val text = stringResource(viewModel.advancedListSelectionConfirmTextRes)
                    // toSet copies the indices, so later edits to the view model's set do not
                    // change the set already passed to onConfirm.
                    GenericPillButtonWithText(
                        modifier = Modifier.size(190.dp, 40.dp).align(Alignment.Center),
                        text = text,
                        borderColor = viewTheme.listSelectionDialogConfirmationButtonBorderColor,
                        containerColor = viewTheme.listSelectionDialogConfirmationButtonContainerColor,
                        contentColor = viewTheme.listSelectionDialogConfirmationButtonContentColor,
                        onClick = {
                            onConfirm?.invoke(viewModel.advancedListSelectionSelectedIndicies.toSet())
                        }
                    )
                }

                // This spacer adds a proportional gap below the button instead of a fixed one.
                Spacer(modifier = Modifier.weight(.1f))
            }
        }
    }
}

/**
 * Tapping a selected index always removes it, even in single-select mode, so the selection can
 * become empty. In single-select mode with {2}, a tap on 5 clears the set and then adds 5, giving
 * {5}. In multi-select mode the same tap gives {2, 5}.
 */
fun processClick(viewModel: IAdvancedListSelectionDialogViewModel, index: Int) {
    if (viewModel.advancedListSelectionSelectedIndicies.contains(index)) {
        viewModel.advancedListSelectionSelectedIndicies.remove(index)
    } else {
        if (!viewModel.advancedListSelectionIsMultiSelect) {
            viewModel.advancedListSelectionSelectedIndicies.clear()
        }

        viewModel.advancedListSelectionSelectedIndicies.add(index)
    }
}

@Preview
@Composable
private fun PreviewAdvancedListSelectionDialog() {
    // override the application resources
    val localContext = LocalContext.current
    // The theme template is pointed at the preview context's resources before the theme is
    // applied.
    IThemeTemplate.setResources {
        localContext.resources
    }

    AppCommonTheme3 {

    }
}
