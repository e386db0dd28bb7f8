/*
 * Read-only parameters for opening a content album's detail view, with an optional parent album,
 * series ids and index, and several flags.
 */
package com.altazo.views.utility.navigation

interface IContentDetailParameters {
    val contentAlbumId: Long
    val contentType: String
    val contentAsPlaylist: Boolean
    val contentBackingType: String
    val parentContentAlbumId: Long?
    val seriesContentAlbumIds: Array<Long>
    val seriesIndex: Int
    val supplementalId: Long
    val landingViewName: String
    val needsPrivateContent: Boolean
    val fromStackedSearch: Boolean
}
