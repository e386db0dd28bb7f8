/*
 * Lets a composable turn the create-note icon on or off while it is composed, restoring the
 * previous value when it leaves.
 */
package com.altazo.views.ui.view_model.interfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

interface IDisplayCreateNote {

    var showCreateNoteIcon: Boolean

    @Composable
    fun SetShowCreateNoteIconDisposable(show: Boolean) {
        // Keyed on Unit, so this runs once on entry; a later change to show is not applied.
        DisposableEffect(Unit) {
            val oldValue = showCreateNoteIcon

            showCreateNoteIcon = show
            onDispose {

                showCreateNoteIcon = oldValue
            }
        }
    }
}
