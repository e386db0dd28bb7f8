/*
 * District management parameters: a content album id that defaults to -1 and a management mode
 * that must be given.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.utility.navigation.IDistrictManagementParameters

class DistrictManagementParameters(
    override val contentAlbumId: Long = -1L,
    override val managementMode: ContentManagementMode
): IDistrictManagementParameters
