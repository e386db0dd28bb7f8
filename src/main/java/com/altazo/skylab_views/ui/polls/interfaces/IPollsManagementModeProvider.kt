/*
 * Exposes the ContentManagementMode of a polls management screen through one read-only property.
 */
package com.altazo.skylab_views.ui.polls.interfaces

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface IPollsManagementModeProvider {
    val managmentMode:ContentManagementMode
}
