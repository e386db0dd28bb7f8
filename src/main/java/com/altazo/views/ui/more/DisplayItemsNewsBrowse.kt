/*
 * Opens the content browse screen limited to news: each run builds fresh browse parameters with
 * only the news content type set and hands them to the view model's navigation callback.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

private class DisplayItemsNewsBrowse(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse.invoke(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_NEWS
            )
        )
    }

}

/** The More grid's news item runs this on a tap. */
internal fun newsClick(viewModel: MoreViewModel) = DisplayItemsNewsBrowse(viewModel)()
