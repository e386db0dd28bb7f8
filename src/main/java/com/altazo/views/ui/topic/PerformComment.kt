/*
 * Runs the given completion block directly, suspending until it returns.
 */
package com.altazo.views.ui.topic

internal suspend fun BaseTopicDetailViewModel.performComment(completionBlock: suspend () -> Unit) {
	completionBlock()
}
