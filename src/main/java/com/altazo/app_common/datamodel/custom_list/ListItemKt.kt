/*
 * Turns list items into UniversalObjectModel values, numbering each one's order by its position.
 */
package com.altazo.app_common.datamodel.custom_list

import com.altazo.common.compose.datamodel.custom_list.UniversalObjectModel
import com.altazo.sdk.responses.AssetShortResponse

fun Iterable<ListItem>.toUniversalObjectModels(): List<UniversalObjectModel> {
    // mapIndexed passes each item's position, so items [a, b] get order 0 and 1.
    return this.mapIndexed { index, item -> item.toUniversalObjectModel(index) }
}

fun ListItem.toUniversalObjectModel(order: Int = 0): UniversalObjectModel {
    return UniversalObjectModel(
        title = this.title(),
        description = this.description(),
        coverAsset = if (this.content.coverImageId > 0L) {
            AssetShortResponse().apply {
                assetId = this@toUniversalObjectModel.content.coverImageId
                fullURL = this@toUniversalObjectModel.content.coverImage

            }
        } else null,
        type = this.type.value,
        id = this.id,
        order = order
    )
}
