/*
 * Opens the content browse screen limited to groups: each run builds fresh browse parameters with
 * only the groups content type set and hands them to the view model's navigation callback.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

private class DisplayItemsGroupsBrowse(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse.invoke(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_GROUPS
            )
        )
    }
}

/** The More grid's groups item runs this on a tap. */
internal fun groupsClick(viewModel: MoreViewModel) = DisplayItemsGroupsBrowse(viewModel)()
