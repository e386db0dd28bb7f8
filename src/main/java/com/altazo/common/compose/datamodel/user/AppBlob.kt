/*
 * Holds per-user app state mapped from JSON by Gson. Keys marked with SerializedName fix the JSON
 * field names, and the other fields use their property names. The ids start at -1L and the nested
 * objects start empty.
 */
package com.altazo.common.compose.datamodel.user

import com.google.gson.annotations.SerializedName

open class AppBlob {

    val privacySettings = PrivacySettings()

    private val shoppingCartId = -1L
    fun getShoppingCartId() = shoppingCartId

    val avatar = ReadyPlayerMeAvatar()

    var selectedRetailerLocationId = -1L

    @SerializedName(value = "invitation")
    var invitation: InvitationResponse? = null

    // Serialized under the key "favoritedContentInfo"
    @SerializedName(value = "favoritedContentInfo")
    var favoritedContent: FavoritedContent = FavoritedContent()

    var userAcceptedImageDataStorage : Boolean? = false

}
