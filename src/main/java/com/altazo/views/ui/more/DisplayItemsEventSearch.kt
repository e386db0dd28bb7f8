package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.EventSearchParameters

/**
 * Opens event search using default event search parameters.
 */
private class DisplayItemsEventSearch(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toEventSearch.invoke(EventSearchParameters())

    }
}

/** The More grid's events item runs this on a tap. */
internal fun eventsClick(viewModel: MoreViewModel) = DisplayItemsEventSearch(viewModel)()
