/*
 * Declares the suspending contract that turns generation parameters into an episode data model.
 */
package com.altazo.views.ui.stories.di

import com.altazo.app_common.datamodel.stories.IStoryEpisodeDataModel

interface IStoryEpisodeDataModelGenerator {
    suspend fun generateStoryEpisodeDataModel(parameters: StoryEpisodeDataModelGenerationParameters): IStoryEpisodeDataModel
}
