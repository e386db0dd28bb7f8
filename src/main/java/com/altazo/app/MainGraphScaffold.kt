/*
 * Draws the bottom area of the main graph: a column inside a box holds an audio-player slot and
 * then the bottom navigation bar. Each part slides vertically in and out by its own height.
 * MainBottomBar builds the class from the keyboard state and view model on each recomposition and
 * invokes it at once.
 */
package com.altazo.app

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.altazo.app.ui.main.BottomNavBar
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.bottombar.LocalBottomBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.video.AudioPlayerViewModel

internal class MainGraphScaffold(
    private val imeOpen : Boolean ,
    private val mainViewModel: MainViewModel
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The audio slot shows only when a player exists and the scaffold flag is set;
                // both values are read statically from AudioPlayerViewModel and are not passed in.
                val audioVisible = AudioPlayerViewModel.player != null && AudioPlayerViewModel.showScaffoldAudioPlayer

                //AUDIO
                AnimatedVisibility(
                    visible = audioVisible,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
                ) {
                }

                // An open keyboard hides the bottom bar whatever the composer says; otherwise the
                // composer's visible flag decides, so imeOpen false with visible true shows the
                // bar.
                val bottomBarVisible =
                    if( imeOpen ) {
                        false
                    }
                    else LocalBottomBarComposer.current.visible


                //BOTTOM
                AnimatedVisibility(
                    visible = bottomBarVisible,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
                ) {
                    // The bar drives the inner main graph's nav controller, not an outer one, and
                    // takes its container color from the current theme template.
                    BottomNavBar(
                        viewModel = mainViewModel,
                        localNavController = localNavigationState.mainInnerNavigation.getNavController,
                        containerColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavBarContainerColor
                    )
                }
            }
        }
    }
}

/**
 * The bottom bar of the main graph's scaffold (audio player slot and bottom navigation).
 */
@Composable
internal fun MainBottomBar(imeOpen: Boolean, mainViewModel: MainViewModel) {
    MainGraphScaffold(imeOpen, mainViewModel)()
}
