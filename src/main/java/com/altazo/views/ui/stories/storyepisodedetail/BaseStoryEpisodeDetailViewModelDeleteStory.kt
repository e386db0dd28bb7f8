/*
 * Runs a caller-supplied suspend action on the view model's content; the caller decides what
 * deleting it means.
 */
package com.altazo.views.ui.stories.storyepisodedetail

import com.altazo.app_common.datamodel.content.Content

/**
 * Delete action for BaseStoryEpisodeDetailViewModel.deleteStory()
 */
internal suspend fun BaseStoryEpisodeDetailViewModel.deleteStoryAction(action: suspend (Content) -> Unit) {
    return action(content)
}
