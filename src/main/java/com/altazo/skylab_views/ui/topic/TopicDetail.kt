package com.altazo.skylab_views.ui.topic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

@Composable
fun TopicDetailView(
    viewModel: BaseTopicDetailViewModel,
    composer: AppBarComposer?
) {

    // The constant key runs this effect once when it enters composition; recomposition does not
    // restart it, so refresh is not repeated.
    LaunchedEffect("topic_detail")
    {
        viewModel.refresh()
    }

    // This runs on every recomposition, so show or hide is called again each time the flag is
    // read, not only when it changes.
    if (viewModel.showLoadingDialog) {
        Utility.showIndeterminateProgress(LocalContext.current)
    } else {
        Utility.hideIndeterminateProgress(LocalContext.current)
    }

     TopicDetailViewContent(
        viewModel,
        composer
    )
}

@Composable
fun TopicDetailViewContent(
    viewModel: BaseTopicDetailViewModel,
    composer: AppBarComposer?
) {
    AssignAppComposer(viewModel, composer)

     TopicDetailUi(
        viewModel
    )
}

// Hook for configuring the app bar; currently does nothing.
@Composable
private fun AssignAppComposer(
    model: BaseTopicDetailViewModel,
    composer: AppBarComposer? = null
) {
}

@Composable
fun TopicDetailUi(
    viewModel: BaseTopicDetailViewModel
) {
    with(viewModel) {
        DefaultPullRefreshBox(Modifier, viewModel) {

            // Content stays empty until the first load completes, so the refresh box is visible
            // before any data exists.
            if (hasBeenLoadedOnce) {

                TopicDetailInternal(viewModel)
            }
        }
    }
}
