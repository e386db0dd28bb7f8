/*
 * Tracks a loading indicator through a flag and a text. setLoading writes the text before the
 * flag, and an effect keyed on the flag shows or hides Utility's indeterminate progress.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.altazo.common.compose.Utility

interface IViewModelShowLoadingDialog {
    var showLoadingDialog: Boolean
    var loadingDialogText: String

    fun isLoading(): Boolean {
        return showLoadingDialog
    }

    /**
     * Text set while already loading is not passed on, since the flag, and so the effect key,
     * stays the same.
     */
    fun setLoading(isLoading: Boolean = true, text: String = "") {
        loadingDialogText = text
        showLoadingDialog = isLoading
    }

    @Composable
    fun DefaultLoadingDialogImpl(context: Context) {
        LaunchedEffect(showLoadingDialog) {
            if (showLoadingDialog) {
                Utility.showIndeterminateProgress(context, loadingDialogText)
            } else {
                Utility.hideIndeterminateProgress(context)
            }
        }
    }
}
