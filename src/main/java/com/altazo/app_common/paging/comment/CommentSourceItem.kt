/*
 * Wraps one content value as a paging list item; CommentSource.load builds one per fetched
 * Comment, leaving the ad fields at their defaults.
 */
package com.altazo.app_common.paging.comment

import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.CreativeType

/**
 * This class is used by the CommentSource. Instantiate this class to populate CommentSource.
 */
data class CommentSourceItem(
    override val content: ISourceableContent = Comment(),
    override val ad_mission_id: Long = -1L,
    override val ad_type: com.altazo.sdk.enums.CreativeType = com.altazo.sdk.enums.CreativeType.LEADERBOARD,
) : ISourceItem {
    override val createContentType: String = ""

    /**
     * Read anew each time, so it follows the content's current validity.
     */
    override val isValid: Boolean get() {
        return this.content.isValid
    }

}
