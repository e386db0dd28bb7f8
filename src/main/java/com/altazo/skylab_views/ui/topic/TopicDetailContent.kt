package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TopicDetailTemplate

/**
 * The topic detail list ([TopicDetailInternalContent]); rows are inset by [padding].
 * [backButtonDestination] and [paddingValuesOnVerticals] are accepted in the callers' form but the
 * list does not use them.
 */
@Composable
internal fun TopicDetailContent(
    scrollableList: LazyListState,
    backButtonDestination: () -> Unit,
    viewModel: BaseTopicDetailViewModel,
    template: TopicDetailTemplate,
    focusRequester: FocusRequester,
    paddingValuesOnVerticals: PaddingValues,
    padding: PaddingValues,
) {
    TopicDetailInternalContent(
        state = scrollableList,
        viewModel = viewModel,
        viewTheme = template,
        scrollHorizontalPaddingValues = padding,
        requester = focusRequester,
    ).invoke()
}
