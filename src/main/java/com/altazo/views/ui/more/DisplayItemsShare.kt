package com.altazo.views.ui.more

import android.content.Context

import com.altazo.app_common.utility.share.CreateShareIntent

/**
 * Opens the system share flow for the view model's share URL, started from the given context.
 */
private class DisplayItemsShare(private val viewModel: MoreViewModel, private val context: Context):() -> Unit {
    override fun invoke() {
        // Reads shareUrl at click time, not at construction, so a later change to it is picked up.
        val intent = CreateShareIntent(viewModel.shareUrl)
        context.startActivity(intent)
    }
}

/** The More grid's share-the-app item runs this on a tap. */
internal fun shareTheAppClick(viewModel: MoreViewModel, context: Context) = DisplayItemsShare(viewModel, context)()
