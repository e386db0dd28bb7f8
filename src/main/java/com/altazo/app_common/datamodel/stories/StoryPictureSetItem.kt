/*
 * One picture set: UUID, order position, prompt text and min/max counts.
 */
package com.altazo.app_common.datamodel.stories

data class StoryPictureSetItem(
    val pictureSetUuid: String,
    val orderNumber: Int,
    val prompt: String,
    val minCount: Int,
    val maxCount: Int
)
