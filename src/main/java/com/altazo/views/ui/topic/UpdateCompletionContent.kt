/*
 * Saves batched analytics, then marks the post completed when the save's status is Valid.
 */
package com.altazo.views.ui.topic

import com.altazo.app_common.AppCommonApplication
import com.altazo.sdk.api.AltazoApiCall

internal suspend fun BaseTopicDetailViewModel.updateCompletionContent() {
	// ensure latest analytics are available before looking for completions
	AppCommonApplication.batchAnalyticsManager.forceSave(false, true) { status, response, exception, context ->
		if(status != AltazoApiCall.Status.Valid) return@forceSave
		
		// The flag is set only when neither flag is already true; any non-Valid status has already
		// returned.
		if(!postCompleted && !createCompletedActivity)
			postCompleted = true
	}
}
