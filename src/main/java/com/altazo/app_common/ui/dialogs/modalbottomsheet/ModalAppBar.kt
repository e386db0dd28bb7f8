/*
 * Renders the small app bar of a modal bottom sheet, taking every slot from the view model's
 * appBarComposer. The left actions, the title and the right actions are each wrapped in
 * AnimatedContent keyed on the composer's current lambda. Alignment, container, title and icon
 * colours are read from the same composer whenever it recomposes.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Needs an IAppBarComposerManager whose appBarComposer drives all slots; the modifier passes
 * straight to the bar.
 */
@Composable
fun ModalAppBar(
    modifier: Modifier = Modifier,
    viewModel: IAppBarComposerManager,
    localNavController: NavController,
    backgroundColor: Color = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalAppBarBackgroundColor
) {
    // Each AnimatedContent compares lambda instances, so assigning a new lambda on the composer
    // crossfades old and new together. Recomposing with the same instance doesn't animate, and
    // action rows lay multiple items side by side.
    AppCommonSmallAppBar3(
        modifier = modifier,
        behavior = viewModel.appBarComposer.scrollBehavior,
        navigationIcon = {
            AnimatedContent(
                targetState = viewModel.appBarComposer.leftActions,
                transitionSpec = { fadeIn() togetherWith  fadeOut()},
                label = "leftActions",
            ) { actions ->
                Row { actions() }
            }
        },

        title = {

            AnimatedContent(
                targetState = viewModel.appBarComposer.title,
                transitionSpec = { fadeIn() togetherWith  fadeOut()},
                label = "title",
            ) { title ->
                title()
            }


        },
        actions = {  AnimatedContent(
            targetState = viewModel.appBarComposer.rightActions,
            transitionSpec = { fadeIn() togetherWith  fadeOut()},
            label = "rightActions",
        ) { actions ->
            Row { actions() }
        }},
        centerAligned = viewModel.appBarComposer.centerAligned,
        containerColor = viewModel.appBarComposer.backgroundContainerColor(),
        titleContentColor = viewModel.appBarComposer.titleContentColor(),
        actionIconContentColor = viewModel.appBarComposer.actionIconContentColor(),
    )
}
