/*
 * Holds the album ids of a curated channel; reads go through the inherited internalGetList.
 */
package com.altazo.app_common.datamodel.channel

import com.altazo.sdk.data.AltazoDataObject

class CuratedChannelAlbumMetaData() : AltazoDataObject() {

    private var albums: List<Long>? = null

    fun getAlbums(): List<Long>? {
        return internalGetList(albums)
    }
}
