/*
 * Holds a curated channel's album IDs as a nullable list of Long values, read through an inherited
 * list helper.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.data.AltazoDataObject

class CuratedChannelAlbumMetaData : AltazoDataObject() {
    private var albums: List<Long>? = null

    fun getAlbums(): List<Long>? {
        return internalGetList(this.albums)
    }
}
