/*
 * Renders a full-screen, pull-to-refresh page of selectable actions driven entirely by an
 * IActionSelectionViewModel. The page shows a subtitle, a grid of task buttons and an apply
 * button. ActionSelectionView paints the background and hands off to ActionSelectionViewUI, which
 * stacks the subtitle, ActionsList and the button inside the view model's refresh box and then
 * draws the view model's loading dialog. ActionsList lays out one ActionButtonUI per task, and
 * each button shows an icon, a label and a counter bubble. Task clicks and apply clicks each send
 * analytics events and then call onCategoryTaskClicked or onClickApply on the view model, which
 * supplies every color, text and the grid state.
 */
package com.altazo.skylab_views.ui.action

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.R
import com.altazo.views.ui.themed.ThemedFilledButton
import com.altazo.white_label.data_model.SkylabCategoryTask

/**
 * Fills all available space and paints viewModel.backgroundColor before passing the modifier down,
 * so the refresh box and its content sit on that color.
 */
@Composable
fun ActionSelectionView(viewModel: IActionSelectionViewModel) {
    ActionSelectionViewUI(
        modifier = Modifier.fillMaxSize().background(viewModel.backgroundColor),
        viewModel = viewModel
    )
}

@Composable
private fun ActionSelectionViewUI(
    modifier: Modifier = Modifier,
    viewModel: IActionSelectionViewModel
) {
    // Read here during composition because the click lambdas below are not composable and cannot
    // read LocalContext themselves.
    val context = LocalContext.current
    // The cast requires every IActionSelectionViewModel given here to also implement
    // IViewModelRefreshable; otherwise composition throws a ClassCastException.
    viewModel.DefaultPullRefreshBox(modifier = modifier, viewModel = viewModel as IViewModelRefreshable) {
        Box(modifier = Modifier){
            // The base content modifier is chosen from isBottomSheet, and 10 dp top and 20 dp
            // bottom padding are added after it.
            Column(
                modifier = Utility.commonAppPageContentModifier(viewModel.isBottomSheet)
                    .padding(top = 10.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Capped at four lines so a long subtitle cannot squeeze the grid and the apply
                // button.
                Text(
                    text = viewModel.subtitle,
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 20.dp),
                    color = viewModel.subtitleTextColor,
                    textAlign = TextAlign.Center,
                    maxLines = 4,
                    style = MaterialTheme.typography.titleMedium
                )

                // weight(1f) gives the grid all the column height left after the subtitle and
                // button, which keeps the button at the bottom.
                ActionsList(
                    modifier = Modifier.weight(1f),
                    model = viewModel,
                )

                ThemedFilledButton(
                    text = stringResource(R.string.apply),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = viewModel.submitButtonColor,
                        contentColor = viewModel.submitButtonTextColor
                    )
                ){
                    // The event label is the view model title plus "_Apply", and it is sent before
                    // onClickApply runs.
                    AltazoManager.sendAnalytics(
                        "Usage",
                        "Actions",
                        viewModel.title + "_Apply",
                        "Clicked"
                    )
                    viewModel.onClickApply(context)
                }
            }

        }
    }
    // Drawn after the refresh box rather than inside it, using its own LocalContext read.
    viewModel.DefaultLoadingDialogImpl(LocalContext.current)
}

@Composable
private fun ActionsList(
    modifier: Modifier = Modifier,
    model: IActionSelectionViewModel,
) {
    Box(modifier = modifier) {

        // Must run before lazyGridState is read a few lines below.
        model.InitLazyGridState()
        // Column count follows the item count: 5 items give 1 column of 5 rows, while 6 items give
        // 2 columns of 3 rows. Null entries count toward this total.
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (model.items.size <= 5) 1 else 2),
            modifier = Modifier.align(Alignment.Center),
            state = model.lazyGridState,
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start)
        ) {

            // The grid is sized by items.size, so null entries still take an index.
            items(model.items.size) { index ->
                val task = model.items[index]
                // A null task emits nothing for its index, so no button is drawn there.
                if (task == null) return@items
                // wrapContentWidth lets a button grow with its label, and defaultMinSize keeps it
                // at 150 dp or wider.
                ActionButtonUI(
                    modifier = Modifier
                        .wrapContentWidth()
                        .defaultMinSize(minWidth = 150.dp)
                        .padding(5.dp),
                    task,
                    model
                )
            }
        }
    }
}

@Composable
private fun ActionButtonUI(
    modifier: Modifier = Modifier,
    task: SkylabCategoryTask,
    viewModel: IActionSelectionViewModel
) {

    val context = LocalContext.current

    // clip comes before background and clickable, so both the fill and the click ripple follow the
    // 10 dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(viewModel.itemBackgroundColor)
            .clickable {
                // Each click sends two events: one prefixed with the sheet title and one with only
                // the task title. A null task title is concatenated as the text "null".
                AltazoManager.sendAnalytics(
                    "Usage",
                    "Actions",
                    viewModel.title + "_Action_Sheet_" + task.title + "_Action Button",
                    "Clicked"
                )
                AltazoManager.sendAnalytics(
                    "Usage",
                    "Actions",
                    task.title + "_Action Button",
                    "Clicked"
                )
                // Analytics is sent first, then the click is handed to the view model with the
                // context captured during composition.
                viewModel.onCategoryTaskClicked(context, task)
            }
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // image
            if (viewModel.useItemIconTintColor) {
                // Both branches load png_icon_path at 65 dp with crossfade, and they differ only
                // in the tint filter applied when useItemIconTintColor is set.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(task.png_icon_path)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(65.dp),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(viewModel.itemIconTintColor)
                )
            } else {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(task.png_icon_path)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(65.dp),
                    contentScale = ContentScale.FillWidth
                )
            }

            // A null title shows as empty text, and long titles are cut at two lines.
            Text(
                text = task.title ?: "",
                modifier = Modifier.background(Color.Transparent),
                color = viewModel.itemLabelColor,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The count is looked up by task id. The bubble appears only when the count is above zero
        // and the task allows a counter bubble, so a count of 3 stays hidden if
        // shouldShowCounterBubble() is false.
        val collectedCount = viewModel.countForItem(task.id)
        // Alert circle
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(5.dp)
                .size(30.dp)
                .clip(CircleShape)
                .background(viewModel.itemCountCircleColor),
            visible = collectedCount > 0 && task.shouldShowCounterBubble()
        ) {
            // Fills the 30 dp circle so the count text can be centered in it.
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = "$collectedCount",
                    modifier = Modifier
                        .padding(5.dp)
                        .align(Alignment.Center),
                    color = viewModel.itemCountTextColor,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current
    // Theme resources come from the preview context and are set before AppCommonTheme3 is entered.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {

    }
}
