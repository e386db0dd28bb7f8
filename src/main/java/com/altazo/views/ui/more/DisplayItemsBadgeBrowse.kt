/*
 * Opens the content browse screen limited to badge content: each run builds fresh browse
 * parameters with only the badge content type set and hands them to the view model's navigation
 * callback.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

private class DisplayItemsBadgeBrowse(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse.invoke(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_BADGE
            )
        )
    }

}

/** The More grid's achievements item runs this on a tap. */
internal fun achievementsClick(viewModel: MoreViewModel) = DisplayItemsBadgeBrowse(viewModel)()
