/*
 * Room entity for table "badge_model" that stores achievement badges, with companion converters to
 * and from AchievementBadgeDataModel. Only the entity holds the extra key and the row id, so
 * converting to the model and back loses both.
 */
package com.altazo.app_common.datamodel.achievement

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.datamodel.achievement.IBadgeEntity

@Entity(tableName = "badge_model")
data class BadgeEntity (
        override val achievementId: Long,
        override val achievementTierId: Long,
        override val title: String,
        override val description: String,
        override val imageUrl: String,
        override val imageThumbnailUrl: String,
        override val goalCount: Long,
        override val progressCount: Long,
        var key: String?,

        override var metadata: String?

): IBadgeEntity {

    /**
     * Declared outside the constructor, so id has no part in the data class's equals, hashCode or
     * copy. Its starting value of 0 marks the row as unsaved, and Room assigns a real id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0L

    companion object {
        /**
         * Arguments follow the constructor's order, and key stays null unless the caller supplies
         * one.
         */
        fun fromBadge(badge: AchievementBadgeDataModel, key: String? = null): BadgeEntity {
            return BadgeEntity(badge.achievementId,
                    badge.achievementTierId,
                    badge.title,
                    badge.description,
                    badge.imageUrl,
                    badge.imageThumbnailUrl,
                    badge.goalCount,
                    badge.progressCount,
                    key,
                    badge.metadata
                )
        }

        /**
         * Neither id nor key has a slot in the model, so both are left behind here.
         */
        fun toBadge(badgeEntity: BadgeEntity): AchievementBadgeDataModel {
            return AchievementBadgeDataModel(
                badgeEntity.achievementId,
                badgeEntity.achievementTierId,
                badgeEntity.title,
                badgeEntity.description,
                badgeEntity.imageUrl,
                badgeEntity.imageThumbnailUrl,
                badgeEntity.goalCount,
                badgeEntity.progressCount,
                badgeEntity.metadata            )
        }
    }
}
