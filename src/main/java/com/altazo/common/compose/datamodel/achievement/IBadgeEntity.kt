/*
 * Badge fields shared by implementers, with default progress and completion checks built on the
 * two counts.
 */
package com.altazo.common.compose.datamodel.achievement

interface IBadgeEntity {
    val achievementId: Long
    val achievementTierId: Long
    val title: String
    val description: String
    val imageUrl: String
    val imageThumbnailUrl: String?
    val goalCount: Long
    val progressCount: Long
    val metadata: String?

    /**
     * If you have progressed
     */
    fun isProgressed(): Boolean {
        return progressCount > 0
    }

    /**
     * Status if completed yet
     */
    fun isCompleted(): Boolean {
        // When goalCount is 0, any progress, including none, counts as completed.
        return progressCount >= goalCount
    }
}
