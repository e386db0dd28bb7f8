/*
 * Lets a composable turn the create-group icon on or off for as long as it stays in the
 * composition, then restores the earlier value.
 */
package com.altazo.views.ui.view_model.interfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

interface IDisplayCreateGroup {

    var showCreateGroupIcon: Boolean

    @Composable
    fun SetShowCreateGroupIconDisposable(show: Boolean) {
        DisposableEffect(Unit) {
            // Saved before overwriting, so disposal puts back the prior value rather than a fixed
            // default.
            val oldValue = showCreateGroupIcon

            showCreateGroupIcon = show
            onDispose {

                showCreateGroupIcon = oldValue
            }
        }
    }
}
