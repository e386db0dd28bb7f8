/*
 * Turns a story template, chosen collaborators and personalized texts into an episode-creation
 * request, then sends it for one account. The default method builds an OrsonCreateInfo from the
 * template's id and version, the account id as text, and a callback URL. It then serializes the
 * request to JSON with Gson and hands the JSON to storyRepository.createInstantEpisode. A null
 * result means either that serialization failed or that the repository returned null.
 */
package com.altazo.views.ui.stories.viewmodel.interfaces

import com.google.gson.GsonBuilder
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.stories.orson.OrsonCreateInfo
import com.altazo.app_common.datamodel.stories.orson.OrsonTextItem
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.sdk.responses.OrsonEpisodeResponse
import com.altazo.sdk.responses.WrappedResponse

interface ICanSubmitStoryForReview {

    suspend fun submitStoryForReview(
        appCommonRepositories: AppCommonRepositories,
        accountId: Long,
        contentId: Long,
        template: StoryItemMetadata,
        selectedCollaborators: List<OrsonCollaboratorItem>,
        personalizedTexts: List<OrsonTextItem>,
        callbackUrl: String? = null,
    ): WrappedResponse<OrsonEpisodeResponse>? {
        val templateId = template.id
        val versionId = template.versionId

        val orsonCreateInfo = OrsonCreateInfo(
            templateId,
            versionId,
            accountId.toString(),
            selectedCollaborators,
            personalizedTexts,
            // Without an explicit callback, build one from the app config
            callbackUrl ?: OrsonCreateInfo.createCallbackUrl(
                appCommonRepositories.applicationRepository.getAppConfigResponse().orsonCallbackUrl,
                contentId
            )
        )

        val gson = GsonBuilder().disableHtmlEscaping().create()
        // Any exception during serialization becomes null, and the method then returns null
        // without calling the repository.
        val infoJson = runCatching {
            gson.toJson(orsonCreateInfo)
        }.getOrNull() ?: return null

        return appCommonRepositories.storyRepository.createInstantEpisode(
            accountId,
            infoJson
        )
    }

    companion object {
        const val STORY_SUBMITTED_TO_ORSON_SUCCESSFULLY = "STORY_SUBMITTED_TO_ORSON_SUCCESSFULLY"
    }
}
