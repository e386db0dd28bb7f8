/*
 * Exposes the content management mode that the tournament edit view runs in.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

import com.altazo.common.compose.datamodel.general.ContentManagementMode

/**
 * Tournament Edit View
 */
interface ITournamentManagementModeProvider {
    val managementMode: ContentManagementMode
}
