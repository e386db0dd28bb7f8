package com.altazo.skylab_views.ui.content_detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions

/**
 * Lambda object passed where Compose expects a composable content slot; invoke receives the
 * composer and change flags like a generated composable.
 */
internal class ActionsDashboardsOptionsLambda(
    private val context: Context, private val viewModel: IContentDetailSocialInteractions
) {
    /**
     * Shows the actions dashboard options; the Compose runtime decides when the group can be
     * skipped.
     */
    @Composable
    operator fun invoke() {
        ActionsDashboardsOptions(context = context, viewModel = viewModel)
    }
}
