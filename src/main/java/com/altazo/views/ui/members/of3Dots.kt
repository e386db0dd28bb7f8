package com.altazo.views.ui.members

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.ui.animation.loading.dots.LoadingDots

/**
 * The three loading dots under a pending row, shown while [item] is in [queue] (its approval is
 * under way).
 */
class of3Dots(
    val queue: List<Connection>,
    val item: Connection,
    val sharedPreferences: () -> SharedPreferences?
) {
    @Composable
    fun AnimatedVisibility() {
        androidx.compose.animation.AnimatedVisibility(visible = queue.contains(item)) {
            LoadingDots()
        }
    }
}
