/*
 * Exposes the content management mode the group screen runs in.
 */
package com.altazo.views.ui.groups.interfaces

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface IGroupManagementModeProvider {
    val managmentMode: ContentManagementMode
}
