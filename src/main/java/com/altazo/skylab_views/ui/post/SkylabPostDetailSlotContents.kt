/*
 * Holds reusable composable lambdas for post detail slots: a MoreVert icon with a null content
 * description, and two lambdas that emit nothing.
 */
package com.altazo.skylab_views.ui.post

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val MoreVertIcon = @Composable {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = null
    )
}

// Slot contents that intentionally render nothing
internal val EmptyContent = @Composable {
}

internal val EmptyPlaceholder = @Composable {
}
