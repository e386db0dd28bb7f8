/*
 * Holds a screen's sort settings and turns the first selected sort option, a string resource id
 * from sortFieldList, into an AlbumApiMap sort field, falling back to the default album sort
 * field.
 */
package com.altazo.views.ui.search

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.views.R

interface ISortFilterViewModel {
    /*
     Sort Settings
     */
    var descending: Boolean


    fun convertSelectedSortFieldToSingleAlbumApiMap(): AlbumApiMap {
        if (selectedSortIndicies.isNotEmpty()) {
            val index = selectedSortIndicies.first()
            // An index outside the list becomes -1, which matches no option; for example, the list
            // [most_likes, most_popular] with selection {1} gives ALBUM_NOTES, and with {5} gives
            // the default.
            val resource = if (index >= 0 && sortFieldList.size > index)
                sortFieldList[index]
            else
                -1

            val albumSortField = when (resource) {
                R.string.most_likes -> AlbumApiMap.ALBUM_LIKES
                R.string.most_popular -> AlbumApiMap.ALBUM_NOTES
                else -> Constants.defaultAlbumSortField
            }

            return albumSortField
        } else {
            return Constants.defaultAlbumSortField
        }
    }


    val sortFieldList: List<Int>
    var selectedSortIndicies: Set<Int>

    var showFilterIcon: Boolean
}
