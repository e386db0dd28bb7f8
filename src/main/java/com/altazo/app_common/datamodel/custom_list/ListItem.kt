/*
 * Wraps one piece of content shown in a custom list: the secondary constructors build a Content
 * from a retailer location or an album response and then fill the display subtitle from its type,
 * while the accessors read the title, cover and description back out of that content.
 */
package com.altazo.app_common.datamodel.custom_list

import com.google.gson.Gson
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.paging.custom_list.CustomListContentType
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.custom_list.UniversalObjectModel
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse

/**
 * Only id is in the primary constructor, so the data-class equals, hashCode and copy compare and
 * carry just the id; content and the subtitle are ignored.
 */
data class ListItem(
    var id: Long = -1
) {

    var content: Content = Content()
    var contentDetailSubtitle: String = ""

    companion object {
        val TAG: String = ListItem::class.java.simpleName

        fun from(listItemEntity: ListItemEntity): ListItem {
            return ListItem(id = listItemEntity.id)
        }

        fun from(listItemEntities: List<ListItemEntity>): List<ListItem> {
            return listItemEntities.map { from(it) }
        }

    }

    /**
     * Sets only the id; content stays the default Content and the subtitle stays empty.
     */
    constructor(universalObjectModel: UniversalObjectModel) : this(
        id = universalObjectModel.id,
    )


    constructor(retailerLocation: RetailerLocation) : this(
        id = retailerLocation.id
    ) {
        content = Content(retailerLocation)
        setContentDetailSubtitleByContentType(content)

    }

    constructor(album: AlbumFullResponse?) : this(Altazo.getInstance().gson, album)

    /**
     * A null album gives id -1, the same as the default id.
     */
    constructor(gson: Gson, album: AlbumFullResponse?) : this(
        id = album?.albumId ?: -1
    ) {
        content = Content(gson, album)
        setContentDetailSubtitleByContentType(content)

    }

    /**
     * Recomputed on each read from content.type, so it follows later changes to content.
     */
    val type: CustomListContentType
        get() = CustomListContentType.from(content.type)


    /**
     * Needs the app context from the Altazo instance for the formatted strings; any type not
     * listed gets an empty subtitle.
     */
    fun setContentDetailSubtitleByContentType(content: Content) {

        // Example: a Category with totalCount 5 gets the item-count format filled with 5, while a
        // CustomList reuses its description.
        when (content.type) {
            Type.Brand,
            Type.Star,
            Type.Charity,
            Type.Category -> {
                contentDetailSubtitle =
                    Altazo.getAppContext().getString(
                        R.string.content_detail_category_item_count_format,
                        content.totalCount
                    )
            }
            Type.Episode -> {
                contentDetailSubtitle =
                    Altazo.getAppContext()
                        .getString(
                            R.string.format_episode_num, content.episodeNumber
                        )
            }
            Type.CustomList -> {
                contentDetailSubtitle = content.description
            }


            else -> {
                contentDetailSubtitle = ""
            }


        }
    }

    val isValid: Boolean
        get() {
            return content.isValid
        }


    fun coverImage(): String = content.getCoverImageSafe()


    fun title(): String = content.title

    fun subtitle(): String = contentDetailSubtitle

    fun description(): String = content.description

}
