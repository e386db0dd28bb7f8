/*
 * Two identical lambdas, each drawing the filled MoreVert icon with a null content description, so
 * accessibility services treat it as decorative.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val socialMoreIconOne = @Composable {
    Icon(Icons.Filled.MoreVert, contentDescription = null)
}

val socialMoreIconTwo = @Composable {
    Icon(Icons.Filled.MoreVert, contentDescription = null)
}
