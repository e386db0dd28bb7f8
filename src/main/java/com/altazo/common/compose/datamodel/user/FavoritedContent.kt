/*
 * Stores the user's favorite team and retailer list ids and a list of favorite retailer location
 * ids, under the JSON keys given by SerializedName.
 */
package com.altazo.common.compose.datamodel.user

import com.google.gson.annotations.SerializedName

class FavoritedContent {

    @SerializedName(value = "favoriteTeamListId")
    var favoriteTeamCustomListId: Long? = null

    @SerializedName(value = "favoriteRetailerListId")
    var favoriteRetailerLocationsCustomListId: Long? = null

    @SerializedName(value = "favoriteRetailers")
    var favoriteRetailerLocations = listOf<Long>()

}
