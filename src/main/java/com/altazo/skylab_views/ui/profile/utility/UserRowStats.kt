/*
 * Shows a user row: a full-width column, padded by `values`, holds a row with a profile image
 * loaded asynchronously from `photoUrl` and a caller-supplied content slot beside it. When
 * `onClick` is given, tapping the row passes `userId` to it. The default icon size and shape come
 * from the theme template that is current in composition. The preview registers resources with the
 * theme template before wrapping a sample row in the app theme.
 */
package com.altazo.skylab_views.ui.profile.utility

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Builds a sample row with no click handler, so the row is not clickable.
 */
@Composable
fun PreviewUserRowStats() {
    val context = LocalContext.current
    // Resources are given as a lambda over the current context, and they are set before
    // `AppCommonTheme3` is composed below.
    IThemeTemplate.setResources{ context.resources }

    AppCommonTheme3 {
        UserRowStats(
            Modifier,
            0,
            ""
        )
    }
}

@Composable
fun UserRowStats(
    modifier: Modifier = Modifier,
    userId: Long,
    photoUrl: String,
    iconSize: Dp = LocalThemeTemplate.current.userRowTemplate().userRowIconSize,
    shape: Shape = LocalThemeTemplate.current.userRowTemplate().userRowProfileImageShape,
    values: PaddingValues = PaddingValues(vertical = 5.dp),
    content: @Composable () -> Unit = {},
    onClick: ((Long) -> Unit)? = null
) {
    // outer Column
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(values)
    ) {
        // image icon + content composable
        var rowModifier = Modifier.fillMaxWidth()
        // Clickable is added only when a handler exists, so rows without `onClick` get no ripple
        // or click semantics. The lambda captures `userId`, so the callback receives this row's
        // id.
        if (onClick != null) rowModifier = rowModifier.clickable { onClick(userId) }
        // Top alignment keeps the image level with the top of the content when the content is
        // taller than `iconSize`.
        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes after `size`, so the drawn image is `iconSize` minus 4dp per axis
            // (48dp gives 44dp), and it is then clipped to `shape`. The theme's profile image
            // covers loading, null data and failed loads.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(photoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .clip(shape)
                    .apply { if (onClick != null) clickable { onClick(userId) } },
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
                placeholder = LocalThemeTemplate.current.genericsTemplate().profileImage,
                fallback = LocalThemeTemplate.current.genericsTemplate().profileImage,
                error = LocalThemeTemplate.current.genericsTemplate().profileImage
            )
            // `weight(1f)` gives the content column all the width left after the image.
            val contentModifier = Modifier
                .weight(1f)
                .apply { if (onClick != null) clickable { onClick(userId) } }
            Column(
                modifier = contentModifier
            ) {
                // The slot sits inside a `Column`, so multiple children stack vertically.
                content()
            }
        }
    }
}
