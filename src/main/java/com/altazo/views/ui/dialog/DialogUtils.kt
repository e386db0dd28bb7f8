/*
 * Draws a full-width top app bar for dialogs, taking its visibility, scroll behavior, navigation
 * icon, title and actions from the view model's appBarComposer. The navigation icon, title and
 * actions slots each fade between their old and new content. The background color comes from the
 * current theme template.
 */
package com.altazo.views.ui.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.ui.main.MainTopAppBar

@Composable
fun DialogAppBar(viewModel: IAppBarsViewModel) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // When visible turns false, the whole bar animates out with AnimatedVisibility's default
        // transitions.
        AnimatedVisibility(visible = viewModel.appBarComposer.visible) {
            MainTopAppBar(
                modifier = Modifier,
                behavior = viewModel.appBarComposer.scrollBehavior,
                navigationIcon = {
                    AnimatedContent(
                        targetState = viewModel.appBarComposer.leftActions,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "Navigation Icon",
                    ) { leftActions ->
                        Row { leftActions() }
                    }
                },
                title = {
                    AnimatedContent(
                        targetState = viewModel.appBarComposer.title,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "App Bar Title/Icon",
                    ) { title ->
                        title()
                    }
                },
                actions = {
                    AnimatedContent(
                        targetState = viewModel.appBarComposer.rightActions,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "App Bar actions",
                    ) { rightActions ->
                        Row { rightActions() }
                    }
                },
                containerColor = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarBackgroundColor,
            )
        }
    }
}
