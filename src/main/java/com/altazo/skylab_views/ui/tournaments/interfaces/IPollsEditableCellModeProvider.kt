/*
 * Exposes the content management mode that a poll cell works in.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

import com.altazo.common.compose.datamodel.general.ContentManagementMode

interface IPollsEditableCellModeProvider {
    val managmentMode: ContentManagementMode
}
