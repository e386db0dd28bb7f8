package com.altazo.views.ui.stories.storyepisodedetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

/**
 * Icon drawn from an image vector when one is given, otherwise from the app drawable named
 * assetName; draws nothing when neither is found.
 */
@Composable
fun GenericAssetIcon(
    assetName: String?,
    modifier: Modifier = Modifier,
    assetImageVector: ImageVector? = null
) {
    if (assetImageVector != null) {
        Icon(imageVector = assetImageVector, contentDescription = assetName, modifier = modifier)
        return
    }
    val context = LocalContext.current
    val resId = if (assetName.isNullOrBlank()) 0
    else context.resources.getIdentifier(assetName, "drawable", context.packageName)
    if (resId != 0) {
        Icon(painter = painterResource(id = resId), contentDescription = assetName, modifier = modifier)
    }
}
