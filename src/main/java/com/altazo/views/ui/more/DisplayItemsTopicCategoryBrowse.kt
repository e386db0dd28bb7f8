/*
 * Opens the content browse screen limited to topic categories: each run builds new browse
 * parameters with only the topic category content type set and passes them to the view model's
 * navigation callback.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

private class DisplayItemsTopicCategoryBrowse(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse.invoke(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY
            )
        )
    }

}

/** The More grid's topics item runs this on a tap. */
internal fun topicsClick(viewModel: MoreViewModel) = DisplayItemsTopicCategoryBrowse(viewModel)()
