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
