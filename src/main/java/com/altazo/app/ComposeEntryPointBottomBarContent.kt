/*
 * Lays out the bottom region of the main screen as a column with the audio player controls above
 * the main navigation bar, each sliding vertically in and out on its own. The player is shown only
 * while AudioPlayerViewModel holds a player and its showScaffoldAudioPlayer flag is set. The bar's
 * visibility comes from the bottom bar composer supplied through LocalBottomBarComposer. The
 * navigation items are built by MainBottomBarItems from the MainViewModel this class is given.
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

/**
 * Callable composable holding the MainViewModel that MainBottomBarItems needs; call it as a
 * function inside a composition.
 */
internal class ComposeEntryPointBottomBarContent(
    private val mainViewModel: MainViewModel
) {
    @Composable
    operator fun invoke() {
        Box(
            Modifier
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both conditions are needed; a non-null player with the flag off stays hidden.
                val showPlayer =
                    (AudioPlayerViewModel.player != null) &&
                            AudioPlayerViewModel.showScaffoldAudioPlayer
                // AnimatedVisibility (slide in/out)
                AnimatedVisibility(
                    visible = showPlayer,
                    enter = slideInVertically(
                        initialOffsetY = { it }
                    ),
                    exit = slideOutVertically(
                        targetOffsetY = { it }
                    ),
                ) {
                    // The player is read again here because it may be null while the exit
                    // animation plays; the controller is then not drawn.
                    AudioPlayerViewModel.player?.let { AudioPlayerControllerView(model = it) }
                }
                // Read inside the composition, so the bar follows whichever composer the caller
                // provides.
                val bottomBarComposer = LocalBottomBarComposer.current
                AnimatedVisibility(
                    visible = bottomBarComposer.visible,
                    enter = slideInVertically(
                        initialOffsetY = { it }
                    ),
                    exit = slideOutVertically(
                        targetOffsetY = { it }
                    ),
                ) {
                    // With the offset lambdas returning the full height, a 56px tall bar starts at
                    // +56px, just below its slot, and slides up into place.
                    MainBottomBarItems(mainViewModel)

                }

            }
        }
    }
}

/**
 * The main bottom navigation bar; its items drive the main inner navigation controller.
 */
@Composable
internal fun MainBottomBarItems(mainViewModel: MainViewModel) {
    BottomNavBar(
        viewModel = mainViewModel,
        localNavController = localNavigationState.mainInnerNavigation.getNavController,
        containerColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavBarContainerColor
    )
}
