/*
 * Exposes which content management mode a trail screen is in.
 */
package com.altazo.views.ui.trails.interfaces

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface ITrailManagementModeProvider {
    val managmentMode: ContentManagementMode
}
