/*
 * Shows a bottom sheet with a title and a fixed-column grid of photos, driven by an
 * IPhotoPickerViewModel. PhotoPicker wraps the sheet in simpleBottomSheetAnimation, which hands a
 * MutableTransitionState to PhotoPickerView. The dismiss text sets that state's target to false,
 * and the back stack is popped once the exit animation finishes. Tapping a photo stores its entry
 * in selectedUrl, calls onPhotoClicked and pops the back stack directly, without setting the
 * visible state to false. Colors, shapes, spacing and column count come from the theme template in
 * localThemeTemplate.
 */
package com.altazo.common.compose.ui.photos

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.altazo.common.compose.ui.animation.simpleBottomSheetAnimation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

@Composable
fun PhotoPicker(viewModel: IPhotoPickerViewModel) {
    // The sheet's height is clamped between 200 and 600 dp. Popping in onExitAnimationFinished
    // means a dismiss leaves the screen only after the sheet has animated out.
    simpleBottomSheetAnimation(
        modifier = Modifier
            .heightIn(min = 200.dp, max = 600.dp),
        onExitAnimationFinished = { viewModel.navController.popBackStack() }
    ) { visibleState ->
        PhotoPickerView(
            modifier = Modifier.wrapContentSize(),
            viewModel = viewModel,
            visibleState = visibleState
        )
    }
}


@Composable
private fun PhotoPickerView(
    modifier: Modifier = Modifier,
    viewModel: IPhotoPickerViewModel,
    visibleState: MutableTransitionState<Boolean>
) {
    // The theme template is read from a composition local, so an ancestor must provide it. The
    // photo picker template supplies every sheet color, shape, text style and grid setting used
    // below.
    val themeTemplate = localThemeTemplate.current
    val viewTheme = themeTemplate.photoPickerDialogTemplate()

    Box(modifier = modifier) {
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize(),
            shape = viewTheme.sheetSurfaceShape,
            color = viewTheme.sheetSurfaceColor
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The dismiss text calls onDismissClicked first and then sets targetState to
                // false. That second step starts the exit animation, and the navigation happens
                // later in PhotoPicker's callback.
                Text(
                    text = viewModel.dismissText, modifier = Modifier
                        .padding(vertical = 8.dp, horizontal = 8.dp)
                        .clickable(
                            onClick = {
                                viewModel.onDismissClicked()
                                visibleState.targetState = false
                            }
                        ), color = viewTheme.sheetDismissTextColor,
                    fontStyle = viewTheme.sheetDismissTextStyle.fontStyle
                )

                Text(
                    text = viewModel.title, modifier = Modifier
                        .padding(vertical = 8.dp, horizontal = 8.dp), color = viewTheme.sheetTitleTextColor,
                    fontSize = viewTheme.sheetTitleTextStyle.fontSize, fontWeight = FontWeight.Bold
                )

                // The column count comes from sheetGridsColumns, and GridCells.Fixed requires it
                // to be positive. With 3 columns, for example, each photo takes a third of the row
                // width minus the horizontal spacing.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(viewTheme.sheetGridsColumns),
                    modifier = Modifier.padding(vertical = 8.dp, horizontal = 8.dp),
                    state = rememberLazyGridState(),
                    verticalArrangement = Arrangement.spacedBy(
                        viewTheme.sheetGridsVerticalSpace,
                        Alignment.Top
                    ),
                    horizontalArrangement = Arrangement.spacedBy(
                        viewTheme.sheetGridsHorizontalSpace,
                        Alignment.Start
                    )
                ) {
                    // Cells are built by index over initialPhotos, so an empty list shows the
                    // title and dismiss text with an empty grid.
                    items(viewModel.initialPhotos.size) {
                        val item = viewModel.initialPhotos[it]
                        val context = LocalContext.current
                        // Each entry is passed as the Coil request data with crossfade on, so
                        // entries must be of a type Coil can load.
                        val imagePainter = ImageRequest.Builder(context)
                            .data(item)
                            .crossfade(true)
                            .build()
                        // aspectRatio(1f) makes each cell a square as wide as its column, and
                        // FillBounds stretches the image to that square, so non-square photos are
                        // distorted. On tap, selectedUrl is assigned before onPhotoClicked so the
                        // view model can read the chosen entry there.
                        AsyncImage(
                            model = imagePainter,
                            contentDescription = null,
                            modifier = Modifier
                                .aspectRatio(1f)
                                .clickable(
                                    onClick = {
                                        viewModel.selectedUrl = item
                                        viewModel.onPhotoClicked()
                                        viewModel.navController.popBackStack()
                                    }
                                ),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }

            }
        }
    }
}

/**
 * Gives IThemeTemplate a lambda returning this context's resources, then renders AppCommonTheme3
 * with no content.
 */
@Composable
private fun Preview() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }

    AppCommonTheme3 {}
}
