/*
 * Preview lambdas that show TrailsListView full size with placeHolderTrailsListViewModel, either
 * plain or inside AppCommonTheme3.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.AppCommonTheme3

internal val trailsListViewLambda1: @Composable () -> Unit = {

    TrailsListView(
        modifier = Modifier.fillMaxSize(),
        trailsListViewModel = placeHolderTrailsListViewModel
    )
}

/**
 * Declared with a BoxScope receiver, so it must be invoked inside a Box. It reuses
 * trailsListViewLambda1 as the theme's content.
 */
internal val trailsListViewLambda2: @Composable BoxScope.() -> Unit =  {

    AppCommonTheme3(
        content = trailsListViewLambda1
    )


}
