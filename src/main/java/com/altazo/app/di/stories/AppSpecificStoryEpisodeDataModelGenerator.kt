/*
 * Builds story episode data models by copying the generation parameters field for field. The one
 * exception is the family album id, which is looked up through the family fetcher for the account
 * id that AccountHelp returns. The Application and repositories come in through the constructor,
 * but the shown method reads only the family fetcher.
 */
package com.altazo.app.di.stories

import android.app.Application
import com.altazo.app_common.datamodel.stories.IStoryEpisodeDataModel
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.di.IFamilyFetcher
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.stories.di.IStoryEpisodeDataModelGenerator
import com.altazo.views.ui.stories.di.StoryEpisodeDataModelGenerationParameters

class AppSpecificStoryEpisodeDataModelGenerator(
    context: Application,
    val appCommonRepositories: AppCommonRepositories,
    val familyFetcher: IFamilyFetcher
) : IStoryEpisodeDataModelGenerator {

    /**
     * A fetched album with a non-null albumId wins. If the fetcher returns null, the null-safe
     * call also keeps parameters.familyAlbumId. For example, a fetched albumId overrides the
     * parameter, while a null album leaves it unchanged.
     */
    override suspend fun generateStoryEpisodeDataModel(
        parameters: StoryEpisodeDataModelGenerationParameters
    ): IStoryEpisodeDataModel =
        StoryEpisodeDataModel(
            storyAudienceId = parameters.storyAudienceId,
            // falls back to the family album id when the fetched album has none
            familyAlbumId = familyFetcher.fetchFamilyAlbumFor(AccountHelp.accountIdSafe())?.albumId
                ?: parameters.familyAlbumId,
            template = parameters.template,
            personalizedText = parameters.personalizedText,
            notifications = parameters.notifications,
            templateAlbumId = parameters.templateAlbumId,
            dueDate = parameters.dueDate,
            releaseDate = parameters.releaseDate
        )

}
