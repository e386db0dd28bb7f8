package com.altazo.views.utility.navigation.defaults

import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.utility.navigation.IContentDetailParameters

/**
 * Only contentAlbumId and contentType are required. Ids and seriesIndex default to -1, and the
 * series list defaults to empty.
 */
class ContentDetailParameters(
    override val contentAlbumId: Long,
    override val contentType: String,
    override val landingViewName: String = "",
    override val seriesIndex: Int = -1,
    override val seriesContentAlbumIds: Array<Long> = emptyArray(),
    override val needsPrivateContent: Boolean = false,
    override val parentContentAlbumId: Long = -1,
    override val contentAsPlaylist: Boolean = false,
    override val contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
    override val supplementalId: Long = -1,
    override val fromStackedSearch: Boolean = false,
    // Flags some callers pass along; the route does not carry them.
    val isGroup: Boolean = false,
    val isParent: Boolean = false,
    val showEdit: Boolean = false,
    val showLoadingDialog: Boolean = false,
    val shouldShowGearSettings: Boolean = false,
    // The detail was opened from the list of the active world.
    val fromActiveWorld: Boolean = false
) : IContentDetailParameters
