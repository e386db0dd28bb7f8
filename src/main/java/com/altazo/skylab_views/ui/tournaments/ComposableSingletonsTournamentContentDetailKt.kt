/*
 * Holds a reusable composable lambda for the tournament content detail list.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsTournamentContentDetailKt {
    // Bottom spacer item of the lazy list
    @JvmField
    var lambda1: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(185.dp))
    }
}
