/*
 * Builds a StoryEpisodeDataModel from a StoryEpisodeDataModelGenerationParameters by passing every
 * parameter field except otherData straight into the model's constructor.
 */
package com.altazo.views.ui.stories.di

import android.app.Application
import com.altazo.app_common.datamodel.stories.IStoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.repository.AppCommonRepositories

class DefaultStoryEpisodeDataModelGenerator(
    context: Application,
    appCommonRepositories: AppCommonRepositories
) : IStoryEpisodeDataModelGenerator {
    override suspend fun generateStoryEpisodeDataModel(parameters: StoryEpisodeDataModelGenerationParameters): IStoryEpisodeDataModel {
        // Arguments are positional, so this order must match the StoryEpisodeDataModel
        // constructor; a swap of two Long ids would still compile.
        return StoryEpisodeDataModel(
            parameters.storyAudienceId,
            parameters.familyAlbumId,
            parameters.template,
            parameters.personalizedText,
            parameters.notifications,
            parameters.templateAlbumId,
            parameters.dueDate,
            parameters.releaseDate
        )
    }
}
