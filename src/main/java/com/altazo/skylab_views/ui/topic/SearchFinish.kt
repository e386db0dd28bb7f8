package com.altazo.skylab_views.ui.topic

/**
 * action when search is finished
 */
suspend fun BaseTopicDetailViewModel.onSearchFinished() {
    // A search finishing simply reloads the topics.
    loadTopics()
}
