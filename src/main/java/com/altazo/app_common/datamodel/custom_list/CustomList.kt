/*
 * Holds a custom list built either from a database joiner or from an SDK album response, copying
 * most fields across and falling back to -1, empty values or PRIVATE when data is missing. Extra
 * structure comes from a JSON metadata string that is parsed on first read and then cached. The
 * mixed-item helpers all read that cached metadata and order entries by their order field, and
 * sortListItems uses the same ordering to move matching list items to the front.
 */
package com.altazo.app_common.datamodel.custom_list

import com.google.gson.Gson
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.paging.custom_list.CustomListContentType
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.datamodel.custom_list.UniversalObjectModel
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumFullResponse

/**
 * Only id is in the primary constructor, so the generated equals, hashCode and copy look at id
 * alone, and copy leaves every other field at its default.
 */
data class CustomList(override var id: Long = -1) : ISourceableContent {
    private var _metaData: CustomListMetaData? = null
    val metaData: CustomListMetaData
        get() {
            // The parse runs once and the result is reused, so a later change to metaDataString
            // does not refresh metaData once a result is cached.
            if(_metaData == null) {
                _metaData = try {
                    Altazo.getInstance()
                        .gson
                        .fromJson(metaDataString, CustomListMetaData::class.java)
                } catch (ex: Throwable) {
                    // Any parse failure falls back to empty metadata instead of throwing to the
                    // caller.
                    CustomListMetaData()
                }
            }

            // If the parse returns null, nothing is cached, so each access parses again and hands
            // back a fresh default object.
            return _metaData ?: CustomListMetaData()
        }

    var owner: User = User()

    var ownerId: Long = -1

    var title: String = ""
    var coverPhotoUrl: String = ""
    var coverAssetId: Long = -1
    var about = ""
    var listIds: List<Long> = listOf()

    var listIdsByType: Map<CustomListContentType, List<Long>> = mapOf()

    var categoryIds: List<Long> = listOf()
    var searchString = ""
    var visibility = Visibility.PRIVATE

    var listType: String = ""
    var listItemTypes: List<String> = listOf()
    var listItems: MutableList<ListItem> = mutableListOf()
    var metaDataString: String = ""

    var updatedDate: Long = 0
    var createdDate: Long = 0

    companion object {
        val TAG: String = CustomList::class.java.simpleName

        /**
         * Copies the stored fields and maps owner and list items through their own from helpers;
         * metaDataString is not set here.
         */
        fun from(customListJoiner: CustomListJoiner): CustomList {
            return CustomList().apply {
                this.id = customListJoiner.customList.id
                this.ownerId = customListJoiner.customList.ownerId
                this.owner = User.from(customListJoiner.owner)
                this.createdDate = customListJoiner.customList.createdDate
                this.updatedDate = customListJoiner.customList.updatedDate
                this.visibility = customListJoiner.customList.visibility
                this.searchString = customListJoiner.customList.searchString
                this.coverAssetId = customListJoiner.customList.coverAssetId
                this.coverPhotoUrl = customListJoiner.customList.coverPhotoUrl
                this.listIds = customListJoiner.customList.listIds
                this.about = customListJoiner.customList.about
                this.listItemTypes = customListJoiner.customList.listItemTypes
                this.listType = customListJoiner.customList.listType
                this.title = customListJoiner.customList.title
                this.listItems = ListItem.from(customListJoiner.listItems).toMutableList()
            }
        }
    }

    /**
     * Filtering happens before a stable sort, so entries that share an order value keep their
     * stored sequence, e.g. orders [3, 1] of this type give [1, 3].
     */
    fun mixedItemsByType(type: CustomListContentType): List<UniversalObjectModel> {
        return metaData.mixedList.orEmpty()
            .filter {
                it.type == type.value
            }
            .sortedBy {
                it.order
            }
    }
    fun mixedItems(): List<UniversalObjectModel> {
        return metaData.mixedList.orEmpty().sortedBy {
            it.order
        }
    }
    fun mixedItemIdsByType(type: CustomListContentType): List<Long> {
        return metaData.mixedList.orEmpty()
            .filter {
                it.type == type.value
            }
            .sortedBy {
                it.order
            }
            .map {
                it.id
            }
    }
    /**
     * Same as the overload above but compares against a raw type string rather than an enum value.
     */
    fun mixedItemIdsByType(type: String): List<Long> {
        return metaData.mixedList.orEmpty()
            .filter {
                it.type == type
            }
            .sortedBy {
                it.order
            }
            .map {
                it.id
            }
    }
    fun mixedItemIds(): List<Long> {
        return metaData.mixedList.orEmpty()
            .sortedBy {
                it.order
            }
            .map {
                it.id
            }
    }

    /**
     * True only when the mixed list exists and has at least one entry.
     */
    fun isMixedList(): Boolean {
        return metaData.mixedList != null && metaData.mixedList.orEmpty().isNotEmpty()
    }

    fun sortListItems() {
        val mixedList = mixedItems()
        if(mixedList.isNullOrEmpty() || listItems.size < 1) {
            //no mixed items or list items. do nothing
            return
        }

        // Index of the next mixed entry expected; it advances only on a match, so items must
        // appear in the same relative order as the mixed list to be matched.
        var listIndex = 0

        // items matching the next entry of the mixed list move to the front, in that order
        val unmatched = listItems.map {

            // A match needs both id and type to agree with that expected entry; for mixed [A1, B2]
            // and items [B2, A1], B2 is checked against A1 and stays unmatched.
            if(listIndex < mixedList.size && it.id == mixedList[listIndex].id && it.type.value == mixedList[listIndex].type) {
                listIndex++
                false
            }else {
                true
            }
        }
        // A stable sort on false-before-true puts matched items first and unmatched ones after,
        // each group keeping its order: items [X, A1, Y, B2] give [A1, B2, X, Y].
        val sorted = listItems.indices.sortedBy { unmatched[it] }.map { listItems[it] }
        // Refills the existing list object rather than assigning a new one.
        listItems.clear()
        listItems.addAll(sorted)
    }

    constructor(album: AlbumFullResponse?) : this(Altazo.getInstance().gson, album)
    constructor(gson: Gson, album: AlbumFullResponse?) : this(album?.albumId ?: -1) {
        // Must be set before metaData is read below, since that first read parses and caches it.
        this.metaDataString = album?.metaData.orEmpty()
        if(metaData.isValid) {
            about = metaData.about
            listIds = metaData.listIds
            // Mixed metadata splits ids into album and retailer-location groups, each ordered by
            // the order field; otherwise every id is treated as an album. Invalid metadata leaves
            // about, listIds and listIdsByType at their defaults.
            listIdsByType = if(isMixedList()) {
                mapOf(
                    Pair(
                        CustomListContentType.ALBUM,
                        mixedItemIdsByType(CustomListContentType.ALBUM)
                    ),
                    Pair(
                        CustomListContentType.RETAILER_LOCATION,
                        mixedItemIdsByType(CustomListContentType.RETAILER_LOCATION)
                    )
                )
            }else {
                mapOf(
                    Pair(
                        CustomListContentType.ALBUM,
                        listIds
                    )
                )
            }
        }
        // A null album leaves every remaining field at its fallback value.
        owner = User.from(album?.owner)
        ownerId = album?.owner?.accountId ?: -1
        coverPhotoUrl = album?.coverAsset?.fullURL?.orEmpty() ?: ""
        coverAssetId = album?.coverAsset?.assetId ?: -1
        searchString = album?.description.orEmpty()
        visibility = album?.visibility ?: Visibility.PRIVATE
        title = album?.title.orEmpty()
        listType = album?.albumType.orEmpty()
        // The item type is always set to the episodes constant, whatever the album holds.
        listItemTypes = listOf(Constants.LIST_CONTENT_TYPE_EPISODES)
        updatedDate = album?.dateUpdated ?: 0
        createdDate = album?.dateCreated ?: 0
        categoryIds = album?.audiences?.map { it.id } ?: listOf()
    }
}
