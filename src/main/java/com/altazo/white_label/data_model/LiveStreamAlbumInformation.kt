/*
 * Holds three nullable fields, each null by default, with no parsing of its own.
 */
package com.altazo.white_label.data_model

data class LiveStreamAlbumInformation(
    var active : Boolean? = null,
    var value  : String? = null,
    var type   : String? = null
)
