/*
 * Contract for a view model backing a selection dialog over integer options, whose confirm action
 * receives the chosen integers as a set.
 */
package com.altazo.common.compose

interface IBasicListSelectionDialogViewModel {

    var basicListSelectionConfirmAction: (Set<Int>) -> Unit

    var basicListSelectionDismissAction: () -> Unit

    var showListSelectionDialog: Boolean
    var basicListSelectionOptions: List<Int>
    var basicListSelectionSelectedIndicies: List<Int>
    var basicListSelectionConfirmTextRes: Int
    var basicListSelectionIsMultiSelect: Boolean
}
