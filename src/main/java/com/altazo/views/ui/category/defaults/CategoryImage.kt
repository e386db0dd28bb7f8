/*
 * Shows a Category's imageUrl as a centered image that Coil loads asynchronously, with size and
 * placement set by the caller's modifier.
 */
package com.altazo.views.ui.category.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.altazo.app_common.datamodel.category.Category

@Composable
internal fun DefaultCategoryImage(
    modifier: Modifier,
    content: Category
) {
    // ImageRequest.Builder needs a Context, and LocalContext is readable only during composition.
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(content.imageUrl)
            .crossfade(true)
            .build(),
        contentDescription = "",
        modifier = modifier,
        alignment = Alignment.Center
    )
}
