/*
 * Opens the content browse screen limited to custom lists: each run builds new browse parameters
 * with only the custom list content type set and passes them to the view model's navigation
 * callback.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

private class DisplayItemsCustomListBrowse(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse.invoke(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_CUSTOM_LIST
            )
        )
    }
}

/** The More grid's custom lists item runs this on a tap. */
internal fun customListsClick(viewModel: MoreViewModel) = DisplayItemsCustomListBrowse(viewModel)()
