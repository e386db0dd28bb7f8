package com.altazo.views.ui.influencers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/**
 * Draws the SVG image stored in the app's assets under assetName (without the ".svg" ending).
 * Loading goes through Coil like the other images of these screens; while the asset is missing
 * or cannot be decoded nothing is drawn.
 */
@Composable
fun CustomSvg(
    assetName: String,
    modifier: Modifier = Modifier
) {
    AsyncImage(
        model = "file:///android_asset/$assetName.svg",
        contentDescription = null,
        modifier = modifier
    )
}
