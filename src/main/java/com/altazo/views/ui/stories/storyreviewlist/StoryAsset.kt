/*
 * Immutable row data for the review list, and thumbnail may be null.
 */
package com.altazo.views.ui.stories.storyreviewlist

data class StoryAsset(
    val assetId: Long,
    val thumbnail: String?,
    val name: String,
    val dateString: String
)
