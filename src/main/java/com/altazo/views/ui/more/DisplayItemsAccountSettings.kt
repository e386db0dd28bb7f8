package com.altazo.views.ui.more

/**
 * Opens account settings; the route takes no arguments.
 */
private class DisplayItemsAccountSettings(private val viewModel: MoreViewModel): () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toAccountSettings.invoke()
    }
}

/** The More grid's settings item runs this on a tap. */
internal fun settingsClick(viewModel: MoreViewModel) = DisplayItemsAccountSettings(viewModel)()
