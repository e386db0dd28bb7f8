/*
 * Pairs a management mode with an album id, the same shape as the district parameters but as a
 * separate type.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface IGroupManagementParameters {
    val managementMode: ContentManagementMode
    val contentAlbumId: Long
}
