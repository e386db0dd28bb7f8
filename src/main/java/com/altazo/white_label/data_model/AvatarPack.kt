/*
 * Avatar pack settings with two flags derived from its nullable fields.
 */
package com.altazo.white_label.data_model

data class AvatarPack(
    var active: Boolean = false,
    var albumId: Long? = null,
    var key: String? = null,
    var use_default_avatars: Boolean? = null,
    var asset_name : Long ) {



    fun useDefaultAvatars() : Boolean {
        return use_default_avatars != null && use_default_avatars!!
    }

    fun hideAvatarSelection(): Boolean {
        // True only with no albumId and default avatars off, where null counts as off.
        return albumId == null && (use_default_avatars == null || use_default_avatars == false)
    }
}
