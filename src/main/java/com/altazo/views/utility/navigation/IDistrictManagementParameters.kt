/*
 * Pairs a content management mode with the content album id it applies to.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface IDistrictManagementParameters {
    val managementMode: ContentManagementMode
    val contentAlbumId: Long
}
