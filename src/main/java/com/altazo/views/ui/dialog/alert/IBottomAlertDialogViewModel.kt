/*
 * A narrower contract than IAlertDialogViewModel: three click handlers, texts and a result key,
 * with no back handling, alignment, encoding flag, navigation or listeners.
 */
package com.altazo.views.ui.dialog.alert

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

interface IBottomAlertDialogViewModel : ILazyListState, IViewModelSetGetResults {
    fun onConfirmClicked()
    fun onDismissClicked()
    fun onNeutralClicked()
    val title: String
    val message: String
    val confirmText: String
    val dismissText: String
    val neutralText: String
    val resultKey: String
}
