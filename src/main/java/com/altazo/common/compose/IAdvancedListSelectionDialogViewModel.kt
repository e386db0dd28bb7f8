/*
 * Contract for a view model backing a selection dialog over elements of any type, holding
 * visibility, options, current selection, single or multi mode, confirm label, callbacks and an
 * element renderer.
 */
package com.altazo.common.compose

import androidx.compose.runtime.Composable

interface IAdvancedListSelectionDialogViewModel {

    var advancedListSelectionConfirmAction: (Set<Any?>) -> Unit

    var advancedListSelectionDismissAction: () -> Unit

    var showAdvancedListSelectionDialog: Boolean
    var advancedListSelectionOptions: List<Any?>
    var advancedListSelectionSelectedIndicies: MutableList<Any?>
    var advancedListSelectionConfirmTextRes: Int
    var advancedListSelectionIsMultiSelect: Boolean
    val advancedElementComposable: @Composable (element: Any?) -> Unit
}
