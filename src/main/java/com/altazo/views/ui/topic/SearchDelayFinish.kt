/*
 * Only calls loadTopics on the receiving view model, with no other work.
 */
package com.altazo.views.ui.topic

internal suspend fun BaseTopicDetailViewModel.searchDelayFinish(){
	loadTopics()
}
