/*
 * Holds one story episode's data and can build itself from a JSON string through Gson. It counts
 * as valid only when its three core fields are present.
 */
package com.altazo.app_common.datamodel.stories

import com.google.gson.Gson
import com.altazo.app_common.datamodel.stories.orson.OrsonTextItem

data class StoryEpisodeDataModel(
    override val storyAudienceId: Long?,
    override val familyAlbumId: Long?,
    override val template: StoryItemMetadata?,
    override val personalizedText: List<OrsonTextItem>?,
    override val notifications: StoryNotificationModel?,
    override val templateAlbumId: Long?,
    override val dueDate: Long? = null,
    override val releaseDate: Long? = null
) : IStoryEpisodeDataModel {

    // An unparsable JSON string falls back to an empty model
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: StoryEpisodeDataModel? = try {
            // Parsing runs as the default value of parsed, so callers pass only gson and the
            // string. The fields are then copied from the parsed object through safe calls, so a
            // null result leaves every field null.
            gson.fromJson(jsonString, StoryEpisodeDataModel::class.java)
        } catch (e: Throwable) {
            StoryEpisodeDataModel(null, null, null, null, null, null)
        }
    ) : this(
        parsed?.storyAudienceId,
        parsed?.familyAlbumId,
        parsed?.template,
        parsed?.personalizedText,
        parsed?.notifications,
        parsed?.templateAlbumId,
        parsed?.dueDate,
        parsed?.releaseDate
    )

    /**
     * False when storyAudienceId, template or personalizedText is null, as after a failed parse,
     * but an empty personalizedText list still counts as valid.
     */
    val isValid: Boolean
        get() = storyAudienceId != null
                && template != null
                && personalizedText != null

}
