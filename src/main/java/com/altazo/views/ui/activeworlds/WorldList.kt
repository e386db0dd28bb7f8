package com.altazo.views.ui.activeworlds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.views.R

/**
 * Top app bar title for the world list screen, drawn with the string resource world_list in the
 * theme's titleMedium style.
 */
internal val worldListTitle: @Composable () -> Unit = {
    TopAppBarTitleText3(
        modifier = Modifier,
        text = stringResource(id = R.string.world_list),
        style = MaterialTheme.typography.titleMedium
    )
}
/**
 * Empty action slot, so the app bar shows no action buttons for this screen.
 */
internal val worldListActions: @Composable (RowScope.() -> Unit) = {
}
