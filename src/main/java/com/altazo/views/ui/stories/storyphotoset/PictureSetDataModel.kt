/*
 * Pairs a story picture set item with image strings that may be null.
 */
package com.altazo.views.ui.stories.storyphotoset

import com.altazo.app_common.datamodel.stories.StoryPictureSetItem

data class PictureSetDataModel (
    val pictureSetItem: StoryPictureSetItem,
    val images: List<String?>,
)
