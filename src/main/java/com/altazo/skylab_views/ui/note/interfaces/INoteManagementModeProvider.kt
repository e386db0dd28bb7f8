/*
 * Exposes the content management mode that an implementer is working in.
 */
package com.altazo.skylab_views.ui.note.interfaces

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface INoteManagementModeProvider {
    val managmentMode: ContentManagementMode
}
