/*
 * Bundles one list entry's image sources, optional text, an order number and a click callback.
 */
package com.altazo.common.compose.ui.theme.templates.views.more

import androidx.compose.ui.graphics.painter.Painter

data class MoreItemDataModel(
    val iconUrl: String? = null,
    val imageOverrideUrl: String? = null,
    val icon: Painter? = null,
    val text: String?,
    val order: Int,
    val onClick: () -> Unit
)
