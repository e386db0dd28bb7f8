/*
 * Builds a badge model from an AchievementProgressResponse, turning missing icon URLs into empty
 * strings and missing counts into zero. The raw metadata string is parsed into a BadgeMetadata
 * with the SDK's Gson on the first read of metadataObj, then cached, and isPublished reads from
 * that cached object.
 */
package com.altazo.common.compose.datamodel.achievement

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AchievementProgressResponse

data class AchievementBadgeDataModel(
    override val achievementId: Long,
    override val achievementTierId: Long,
    override val title: String,
    override val description: String,
    override val imageUrl: String,
    override val imageThumbnailUrl: String,
    override val goalCount: Long,
    override val progressCount: Long,
    override val metadata: String?,
) : IBadgeEntity, ISourceableContent {

    companion object {
        fun from(response: AchievementProgressResponse): AchievementBadgeDataModel {
            return AchievementBadgeDataModel(
                achievementId = response.achievementId,
                achievementTierId = response.achievementTierId,
                title = response.title,
                description = response.description,
                imageUrl = response.icon?.fullURL ?: "",
                imageThumbnailUrl = response.icon?.thumbnailURL ?: "",
                goalCount = response.goalCount ?: 0,
                progressCount = response.progressCount ?: 0,
                metadata = response.tierMetaData
            )
        }
    }

    /**
     * The no-argument form uses -1 ids and zero counts, so isCompleted() returns true for it (0 >=
     * 0).
     */
    constructor() : this(-1, -1, "", "", "", "", 0, 0, null)

    /**
     * Declared in the body, so this cache is left out of equals and hashCode, and a copy() starts
     * with an empty cache.
     */
    private var _metaDataObj: BadgeMetadata? = null

    // Parsed lazily from the raw metadata JSON on first access
    val metadataObj: BadgeMetadata
        get() {
            if (_metaDataObj == null) {
                _metaDataObj = BadgeMetadata(Altazo.getInstance().gson, metadata ?: "")
            }
            return _metaDataObj ?: BadgeMetadata()
        }

    /**
     * Uses the tier id, so each tier of one achievement gets its own id.
     */
    override val id: Long
        get() = achievementTierId

    val isPublished: Boolean
        get() = metadataObj.is_published ?: false

}
