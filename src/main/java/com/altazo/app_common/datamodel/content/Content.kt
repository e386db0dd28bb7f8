/*
 * Builds a fixed sample Content and converts Content items into UniversalObjectModel entries. The
 * placeholder fills most display fields with constant values. The mapping functions copy title,
 * description and id, translate the type through CustomListContentType, and attach a cover asset
 * only when one is stored.
 */
package com.altazo.app_common.datamodel.content

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.custom_list.CustomListContentType
import com.altazo.common.compose.datamodel.custom_list.UniversalObjectModel
import com.altazo.sdk.responses.AssetShortResponse

/**
 * The getter constructs a new Content on every access, so one caller's changes never reach
 * another.
 */
val contentPlaceholder: Content
    get() {
        val content = Content(0L)
        content.albumId = 4322035
        content.coverImage =
            "https://gvupload.zype.com/5c505f2e3d3f53117e000276/zobject_image/61982924ef20840001ee4ed9/1637361956/original.jpg?1637361956"
        content.detailImage =
            "https://gvupload.zype.com/5c505f2e3d3f53117e000276/zobject_image/61982924ef20840001ee4eda/1637361956/original.jpg?1637361956"
        content.linkedId = -1
        content.summary = "A random content"
        content.thumbPhoto =
            "https://gvupload.zype.com/5c505f2e3d3f53117e000276/zobject_image/61982924ef20840001ee4ed9/1637361956/original.jpg?1637361956"
        content.title = "Sneak Peek"
        content.totalCount = "0"
        content.commentCount = 1
        content.favoriteId = -1
        content.favoriteCount = 1
        content.contentType = Constants.LIST_CONTENT_TYPE_CATEGORY
        content.isLiked = true
        content.likeCount = 1
        content.shareCount = 1
        content.watchedCount = 1
        content.rating = 2.0
        return content
    }

/**
 * The order parameter defaults to 0 when a single item is converted on its own.
 */
fun Content.toUniversalObjectModel(order: Int = 0) = UniversalObjectModel(
    title = title,
    description = description,
    type = CustomListContentType.from(this.type).value,
    // Only attach a cover asset when the content has a stored cover image id
    coverAsset = if (coverImageId > 0L) {
        // Inside apply, plain this is the AssetShortResponse, so the labelled this is needed to
        // read the Content's fields.
        AssetShortResponse().apply {
            assetId = this@toUniversalObjectModel.coverImageId
            fullURL = this@toUniversalObjectModel.coverImage
        }
    } else {
        null
    },
    id = id,
    order = order
)

/**
 * Each item's order is its position in iteration, so the third item gets order 2.
 */
fun Iterable<Content>.toUniversalObjectModels(): List<UniversalObjectModel> = mapIndexed { index, content ->
    content.toUniversalObjectModel(index)
}
