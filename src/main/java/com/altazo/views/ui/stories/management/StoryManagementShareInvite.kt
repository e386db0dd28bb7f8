/*
 * Builds an external invite through the view model, clears its loading state, and starts a share
 * intent with the invite text.
 */
package com.altazo.views.ui.stories.management

import android.content.Context

import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

/**
 * Creates an external story invite and opens the share sheet with it
 */
suspend fun shareStoryInvite(
    uiState: StoryManagementState,
    context: Context,
) {
    // A view model without loading-dialog support skips the loading reset.
    val loadingDialog = uiState.viewModel as? IViewModelShowLoadingDialog
    val shareInviteText = uiState.viewModel.createExternalInvite()
    loadingDialog?.let {
        it.setLoading(false)
    }
    // A null invite text means no share activity is started.
    shareInviteText?.let {
        val shareIntent = CreateShareIntent(shareInviteText)
        context.startActivity(shareIntent)
    }
}
