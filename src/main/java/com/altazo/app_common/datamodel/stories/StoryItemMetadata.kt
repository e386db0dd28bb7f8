/*
 * Describes one story version, with its display data, collaborator limits and filters,
 * personalized texts, interview and category, audience, cover and album references. Objects come
 * from the primary constructor or from a JSON string through the secondary constructor. That
 * constructor parses once into a temporary model and copies each field, falling back to zero ids
 * and an empty name.
 */
package com.altazo.app_common.datamodel.stories

import com.google.gson.Gson

data class StoryItemMetadata(
    val id: Long,
    val versionId: Long,
    val displayName: String = String(),
    val description: String? = null,
    val minCollaborators: Int? = null,
    val maxCollaborators: Int? = null,
    val thumbnailPath: String? = null,
    val personalizedTexts: MutableList<StoryTextItem>? = null,
    val interview: StoryInterviewItem? = null,
    val altazoCategoryId: Long? = null,
    val altazoAudienceId: Long? = null,
    val coverAssetId: Long? = null,
    val albumIds: String? = null,
    val collaboratorFilters: List<CollaboratorFilters>? = null
) {
    // Builds the metadata from JSON; an unparsable string yields an empty instance.
    constructor(gson: Gson, jsonString: String, tmpStoryModel: StoryItemMetadata? = try {
            // Gson returns null for empty input and may leave non-null Kotlin fields such as
            // displayName null, which the fallbacks after ?: cover.
            gson.fromJson(jsonString, StoryItemMetadata::class.java)
        } catch (t: Throwable) {
            // Malformed input such as "abc" throws here and leads to id 0, versionId 0,
            // displayName "" and all nullable fields null.
            StoryItemMetadata(0, 0)
        }) : this(
        id = tmpStoryModel?.id ?: 0,
        versionId = tmpStoryModel?.versionId ?: 0,
        displayName = tmpStoryModel?.displayName ?: String(),
        description = tmpStoryModel?.description,
        minCollaborators = tmpStoryModel?.minCollaborators,
        maxCollaborators = tmpStoryModel?.maxCollaborators,
        thumbnailPath = tmpStoryModel?.thumbnailPath,
        personalizedTexts = tmpStoryModel?.personalizedTexts,
        interview = tmpStoryModel?.interview,
        altazoCategoryId = tmpStoryModel?.altazoCategoryId,
        altazoAudienceId = tmpStoryModel?.altazoAudienceId,
        coverAssetId = tmpStoryModel?.coverAssetId,
        albumIds = tmpStoryModel?.albumIds,
        collaboratorFilters = tmpStoryModel?.collaboratorFilters
    )
}
