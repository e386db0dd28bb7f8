package com.altazo.skylab_views.ui.content_detail

import android.content.Context
import androidx.compose.runtime.Composer
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions

/**
 * Lambda object passed where Compose expects a composable content slot; invoke receives the
 * composer and change flags like a generated composable.
 */
internal class ActionsDashboardsOptionsLambda(
    private val context: Context, private val viewModel: IContentDetailSocialInteractions
) :
    Function2<Composer, Int, Unit> {
    /**
     * Calls ActionsDashboardsOptions with changed fixed at 8 instead of forwarding the incoming
     * flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition, so this group can be skipped
        if (changed and 0xb == 2 && composer.skipping) composer.skipToGroupEnd()
        else ActionsDashboardsOptions(context = context, viewModel = viewModel, composer = composer, changed = 8)
    }
}
