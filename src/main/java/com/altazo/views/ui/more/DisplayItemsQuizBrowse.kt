/*
 * Opens the content browse screen limited to quizzes: each run builds fresh browse parameters with
 * only the quiz content type set and hands them to the view model's navigation callback.
 */
package com.altazo.views.ui.more

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

private class DisplayItemsQuizBrowse(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toContentBrowse.invoke(
            DefaultContentBrowseParameters(
                contentType = Constants.LIST_CONTENT_TYPE_QUIZ
            )
        )
    }


}

/** The More grid's quizzes item runs this on a tap. */
internal fun quizzesClick(viewModel: MoreViewModel) = DisplayItemsQuizBrowse(viewModel)()
