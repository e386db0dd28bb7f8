/*
 * Builds an IBottomAlertDialogViewModel with fixed sample texts and click handlers that do
 * nothing, which the bottom dialog preview uses to render without real state.
 */
package com.altazo.views.ui.dialog.alert

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

fun getIBottomAlertDialogViewModelPlaceholder(): IBottomAlertDialogViewModel {
    // List state and result storage are delegated to new default instances, so every call returns
    // an object with its own separate state.
    return object : IBottomAlertDialogViewModel,
        ILazyListState by DefaultLazyListState(),
        IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
        /**
         * The click handlers are empty, so pressing a button here never sets a result.
         */
        override fun onConfirmClicked() {}
        override fun onDismissClicked() {}
        override fun onNeutralClicked() {}
        override val title: String = "Title"
        override val message: String = "This is the message."
        override val confirmText: String = "Yah"
        override val neutralText: String = "Meh"
        override val dismissText: String = "Nah"
        override val resultKey = "SELECTED_ACTION"
    }
}
