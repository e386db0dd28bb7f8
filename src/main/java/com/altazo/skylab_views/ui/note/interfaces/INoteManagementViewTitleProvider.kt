/*
 * Exposes the title string that an implementer supplies for its view.
 */
package com.altazo.skylab_views.ui.note.interfaces

interface INoteManagementViewTitleProvider {
    val viewTitle: String
}
