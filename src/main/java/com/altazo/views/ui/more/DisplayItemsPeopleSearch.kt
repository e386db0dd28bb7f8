package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.DefaultPeopleSearchParameters

/**
 * Opens people search using default search parameters.
 */
private class DisplayItemsPeopleSearch(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toPeopleSearch.invoke(DefaultPeopleSearchParameters())

    }
}

/** The More grid's people item runs this on a tap. */
internal fun peopleClick(viewModel: MoreViewModel) = DisplayItemsPeopleSearch(viewModel)()
