/*
 * Two composables lay out a bottom sheet screen in the same way. A transparent, clickable strip of
 * height topPadding sits at the top, and a surface below it fills the remaining height and hosts a
 * navigation graph together with a ModalAppBar. The first stacks the app bar above the NavHost,
 * and its strip navigates up on the sheet's own controller. The second draws the app bar over the
 * NavHost, and its strip calls a caller-supplied onClick. Default padding, shape and colors come
 * from LocalThemeTemplate.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.altazo.common.compose.navigation.NavHost
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The default surfaceModifier clips to the theme shape before painting the background, so the
 * corners are cut. Passing a custom surfaceModifier drops both the clip and the background.
 */
@Composable
fun BottomSheetAppBarWithNavHost(
    modifier: Modifier = Modifier,
    topPadding: Dp = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalScaffoldTopPadding,
    surfaceModifier: Modifier = Modifier
        .clip(LocalThemeTemplate.current.dialogTemplate().bottomSheetModalScaffoldBackgroundShape)
        .background(LocalThemeTemplate.current.dialogTemplate().bottomSheetModalScaffoldBackgroundColor),
        viewModel: IAppBarComposerManager,
        localNavController: NavHostController,
    startDestination: String,
        builder: NavGraphBuilder.() -> Unit

) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A tap on the strip above the sheet calls navigateUp on localNavController, so it moves
        // back within the sheet's own graph.
        Spacer(
            Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .height(topPadding)
                .clickable { localNavController.navigateUp() }
        )

        // weight(1f) gives the surface all the height the strip leaves over. With a 24dp
        // topPadding, the surface gets the full height minus 24dp.
        Surface(
            modifier = surfaceModifier.weight(1f),
            color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
            contentColor = Color.Transparent
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Because the app bar comes first in the Column, it takes its own space and never
                // overlaps the destination content.
                ModalAppBar(viewModel = viewModel, localNavController = localNavController)
                NavHost(
                    navController = localNavController,
                    startDestination = startDestination,
                    modifier = Modifier,
                    builder = builder
                )
            }
        }

    }


}

/**
 * Shape and color are separate parameters so the default surfaceModifier can be built from values
 * the caller chooses.
 */
@Composable
fun BottomSheetAppBarOverlayWithNavHost(
    modifier: Modifier = Modifier,
    topPadding: Dp = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalScaffoldTopPadding,
    shape: Shape = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalScaffoldBackgroundShape,
    color: Color = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalScaffoldBackgroundColor,
    surfaceModifier: Modifier = Modifier
        .clip(shape)
        .background(color),
    viewModel: IAppBarComposerManager,
    localNavController: NavHostController,
    startDestination: String,
    onClick: () -> Unit = {},
    builder: NavGraphBuilder.() -> Unit
) {

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onClick defaults to a no-op, so the strip still takes taps but does nothing unless a
        // handler is supplied.
        Spacer(
            Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .height(topPadding)
                .clickable { onClick() }
        )


        // The surface is transparent, so only the background from surfaceModifier shows behind the
        // content.
        Surface(
            modifier = surfaceModifier.weight(1f),
            color = Color.Transparent,
            contentColor = Color.Transparent
        ) {


            // In a Box, later children draw on top. The ModalAppBar is placed after the NavHost,
            // so it overlays the top-start of each destination, and destinations must leave room
            // for it.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                NavHost(
                    navController = localNavController,
                    startDestination = startDestination,
                    modifier = Modifier,
                    builder = builder
                )
                ModalAppBar(viewModel = viewModel, localNavController = localNavController)
            }
        }

    }


}
