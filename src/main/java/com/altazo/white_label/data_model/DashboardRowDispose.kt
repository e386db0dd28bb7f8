/*
 * Describes one dashboard row's layout: item count, horizontal Compose arrangement, text placement
 * and an optional center button.
 */
package com.altazo.white_label.data_model

import androidx.compose.foundation.layout.Arrangement

data class DashboardRowDispose(
    val itemsCount: Int,
    val arrangement: Arrangement.Horizontal,
    val shouldTextBeAbove: Boolean,
    val hasACenterButton: Boolean = false,
    val centerButtonPosition: Int = 0
)
