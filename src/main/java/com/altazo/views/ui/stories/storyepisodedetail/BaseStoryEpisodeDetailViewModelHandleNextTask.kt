/*
 * Passes a NextTask straight to a caller-supplied suspend action and returns once it completes,
 * adding no handling of its own.
 */
package com.altazo.views.ui.stories.storyepisodedetail

import com.altazo.views.ui.stories.di.IStoryStateManager

/**
 * Handles NextTask actions for the BaseStoryEpisodeDetailViewModel
 */
internal suspend fun BaseStoryEpisodeDetailViewModel.handleNextTaskAction(
    nextTask: IStoryStateManager.NextTask,
    action: suspend (IStoryStateManager.NextTask) -> Unit
) {
    return action(nextTask)
}
