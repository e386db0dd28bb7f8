/*
 * Builds the Compose screen for editing a custom list. It has a save button in the bottom bar, a
 * pull-to-refresh body that crossfades between the editable list and a streaming-provider picker,
 * and app-bar right actions set once. All state lives in BaseCustomListManagementViewModel. The
 * composables read its flags, such as isEditingListItems, showSaveButton and
 * isPickingStreamingProvider, and call back into it to save, remove, reorder and navigate. The
 * lazy list keeps its reorder state on the view model, and fixed header rows come before the item
 * rows, so drag indices must be shifted before they reach editableListItems.
 */
package com.altazo.views.ui.custom_list

import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.altazo.app_common.datamodel.appconfig.StreamingProviderOrderedResponse
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.drag_reorder.detectReorder
import com.altazo.app_common.ui.drag_reorder.move
import com.altazo.app_common.ui.drag_reorder.reorderable
import com.altazo.app_common.ui.drag_reorder.rememberReorderState
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters

/**
 * Screen entry point; hands the view model and the optional app-bar composer to
 * CustomListManagementContent.
 */
@Composable
fun CustomListManagement(
    navigationSettings: MasterNavigationSettings,
    composer: AppBarComposer?,
    viewModel: BaseCustomListManagementViewModel,
    onAppear : (() -> Unit) = {}
) {
    CustomListManagementContent(
        viewModel = viewModel,
        composer = composer,
    )
}

@Composable
fun CustomListManagementContent(
    viewModel: BaseCustomListManagementViewModel,
    composer: AppBarComposer?,
) {

    // Intercepts system back. When only list items are being edited, or nothing is, it navigates
    // away. Otherwise the press discards the pending edits through resetEditValues instead of
    // leaving the screen.
    BackHandler {
        //If the user was only editing list items, don't block back navigation
        if (viewModel.editItemsOnly || !viewModel.isEditingAnything) {
            viewModel.navigationSettings.backNavigationSetting.onBack()
        } else {
            viewModel.resetEditValues()
        }
    }

    // Runs on every composition, but the effect inside only installs the app-bar actions when this
    // call first enters the composition.
    AssignAppBarComposer(viewModel, composer)


    Scaffold(
        containerColor = Color.Transparent,
        bottomBar = {
            CustomListBottomBar(viewModel = viewModel)
        }
    ) {
        CustomListManagementUI(viewModel, it)
    }
}

/**
 * With a null composer nothing happens. The focus manager and context are read here, in composable
 * scope, because the LaunchedEffect coroutine cannot read composition locals, so they are captured
 * and passed into the actions lambda.
 */
@Composable
private fun AssignAppBarComposer(viewModel: BaseCustomListManagementViewModel, composer: AppBarComposer?) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        composer?.run {
            setRightActions {
                AppBarRightActions(viewModel, focusManager, context)

            }
        }
    }
}

@Composable
fun CustomListManagementUI(viewModel: BaseCustomListManagementViewModel, paddingValues: PaddingValues) {
    // The Scaffold's padding is applied inside the refresh box so the list is not drawn under the
    // save button bar.
    viewModel.DefaultPullRefreshBox(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        viewModel = viewModel
    ) {
        // CustomListManagementUIContent(viewModel) returns a composable taking the picking flag.
        // It is invoked with the crossfade's own state, so the outgoing and incoming screens each
        // render their own content during the fade.
        Crossfade(
            targetState = viewModel.isPickingStreamingProvider
        ) { pickingStreamingProvider ->
            CustomListManagementUIContent(viewModel)(pickingStreamingProvider)
        }
    }
}

@Composable
fun CustomListManagementList(viewModel: BaseCustomListManagementViewModel) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // One remembered pair of focus requesters. The name requester goes only to the header, while
    // the description requester is shared by the header and the description row.
    val (nameFocusRequester, descriptionFocusRequester) = remember { FocusRequester.createRefs() }

    // The reorder state is created only while the view model has none. Later compositions reuse
    // the stored instance, so scroll position and drag state follow the view model rather than
    // this composable.
    if (!viewModel.isLazyListStateInitialized) {
        viewModel.lazyListState = rememberReorderState()
    }

    // Counts the fixed rows above the list items: header, description, footer, plus the delete
    // button when shown. This gives 4 or 3, evaluated once at first composition.
    val startEditIndex = remember { if (viewModel.showDeleteButton) 4 else 3 }

    // Dragging is enabled only while list items are being edited and after the first load.
    // canDragOver keeps a drag from landing on any index below startEditIndex, which protects the
    // fixed rows.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .reorderable(
                state = viewModel.lazyListState,
                onMove = { from, to ->

                    if (viewModel.isEditingListItems) {
                        // Lazy-list indices are clamped to startEditIndex and then shifted into
                        // editableListItems positions. Example: with the delete button shown
                        // (startEditIndex 4), moving row 6 to row 4 moves item 2 to item 0. A raw
                        // index of 2 would clamp to 4 and give 0.
                        LogCat.d("Move", "From: ${(from).coerceAtLeast(startEditIndex) - startEditIndex} To: ${(to).coerceAtLeast(startEditIndex) - startEditIndex}")
                        viewModel.editableListItems.move(
                            from = (from).coerceAtLeast(startEditIndex) - startEditIndex,
                            to = (to).coerceAtLeast(startEditIndex) - startEditIndex
                        )
                    }
                },
                enabled = viewModel.isEditingListItems && viewModel.hasBeenLoadedOnce,
                canDragOver = { draggedOver ->
                    draggedOver >= startEditIndex
                }
            )
            .detectReorder(viewModel.lazyListState),
        state = viewModel.lazyListState.listState,
    ) {

        // The number and order of these fixed items must match startEditIndex, or the move offsets
        // above point at the wrong list items.
        item {
            ListHeader(viewModel, nameFocusRequester, descriptionFocusRequester, focusManager)
        }

        item {
            ListDescription(viewModel, descriptionFocusRequester, focusManager)
        }
        item {
            ListFooter(viewModel)
        }

        // The optional fourth fixed row, matching the 4 used for startEditIndex.
        if (viewModel.showDeleteButton)
            item {
                DeleteListButton(viewModel, context)
            }

        // Item rows follow the fixed rows. Each receives startEditIndex along with its
        // editableListItems entry.
        items(viewModel.editableListItems.size) {
            EditableListItem(viewModel, startEditIndex, viewModel.editableListItems[it])
        }


    }
}

@Composable
fun CustomListBottomBar(viewModel: BaseCustomListManagementViewModel) {
    val density = LocalDensity.current
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The save bar slides in 40dp from the left while expanding from the end and fading in. It
        // leaves 40dp to the right while shrinking toward the start. Each offset lambda is
        // remembered per density so the dp-to-px conversion matches the current screen.
        AnimatedVisibility(
            visible = viewModel.showSaveButton,
            enter = slideInHorizontally(initialOffsetX = remember(density) {
                { with(density) { -40.dp.roundToPx() } }
            }) + expandIn(expandFrom = Alignment.CenterEnd) + fadeIn(),
            exit = slideOutHorizontally(targetOffsetX = remember(density) {
                { with(density) { 40.dp.roundToPx() } }
            }) + shrinkOut(shrinkTowards = Alignment.CenterStart) + fadeOut()
        ) {
            val context = LocalContext.current
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The context captured inside the animated content is passed to onClickSaveButton.
                GenericPillButtonWithText(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.save).uppercase(),
                    shape = RoundedCornerShape(10.dp),
                    textStyle = MaterialTheme.typography.labelMedium,
                    colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonInvertedTextColors(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    fillMaxWidth = false,
                    onClick = { viewModel.onClickSaveButton(context) },
                )
            }
        }
    }
}

/**
 * One list row. A tap anywhere on it opens content detail. The remove button and drag handle
 * appear only while isEditingListItems is true.
 */
@Composable
fun ListItemItem(modifier: Modifier, viewModel: BaseCustomListManagementViewModel, listItem: ListItem) {
    Column() {
        Row(modifier = modifier
            .fillMaxWidth()
            .padding(0.dp)
            .clickable {
                // The item's id is sent as contentAlbumId, together with its content type, and the
                // gear settings are requested on the detail screen.
                viewModel.navigationSettings.toContentDetail(
                    ContentDetailParameters(
                        contentAlbumId = listItem.id,
                        contentType = listItem.content.contentType,
                        shouldShowGearSettings = true
                    )
                )
            }, verticalAlignment = Alignment.CenterVertically
        ) {

            AnimatedVisibility(viewModel.isEditingListItems) {
                // enabled repeats the visibility flag, so the button cannot fire while it animates
                // out after editing ends.
                IconButton(
                    onClick = { viewModel.onRemoveListItem(listItem) },
                    modifier = Modifier
                        .size(40.dp)
                        .padding(5.dp),
                    enabled = viewModel.isEditingListItems
                ) {
                    Image(painter = painterResource(id = R.drawable.remove_red_circle), contentDescription = "Remove")
                }
            }

            //Image
            val context = LocalContext.current

            // The cover is cropped to an 80dp clipped square and anchored to the top, so tall
            // images keep their top edge.
            AsyncImage(
                modifier = Modifier
                    .size(80.dp)
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .clip(MaterialTheme.shapes.medium),
                model = ImageRequest.Builder(context)
                    .data(listItem.coverImage())
                    .crossfade(true)
                    .build(), contentDescription = null,
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )

            Spacer(modifier = Modifier.width(20.dp))
            // The weighted column takes the width left between the image and the drag handle.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {

                Text(
                    text = listItem.title(),

                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Visible,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.padding(vertical = 3.dp))

                Text(
                    text = listItem.subtitle(),
                    color = Color.Unspecified,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,

                    style = MaterialTheme.typography.bodyMedium
                )


            }
            AnimatedVisibility(viewModel.isEditingListItems) {
                // The drag handle. Its onClick does nothing, and the remembered empty lambda keeps
                // the same instance across recompositions. detectReorder attaches dragging to the
                // same reorder state used by the LazyColumn.
                Button(modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .detectReorder(viewModel.lazyListState),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    onClick = remember { {} }) {
                    Icon(imageVector = Icons.Default.Menu, contentDescription = null, tint = Color.Gray, modifier = Modifier.alpha(1f))
                }
            }
        }
    }
}

@Composable
fun StreamingProviderPickerList(viewModel: BaseCustomListManagementViewModel) {
    // One row per streaming provider, each followed by a divider.
    LazyColumn {
        items(viewModel.streamingProviders.size) {

            // StreamingProviderPickerItem(viewModel) returns a lazy-item lambda, so it is invoked
            // with this item scope and the row index.
            StreamingProviderPickerItem(viewModel).invoke(this, it)
            HorizontalDivider()
        }
    }
}

/**
 * A single tappable provider row. onSelect receives the row's provider and does nothing by
 * default.
 */
@Composable
fun StreamingProviderItem(
    modifier: Modifier = Modifier,
    streamingProvider: StreamingProviderOrderedResponse,
    onSelect: (StreamingProviderOrderedResponse) -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onSelect.invoke(streamingProvider)
            }
            .padding(vertical = 16.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = streamingProvider.title,
            color = MaterialTheme.colorScheme.onPrimary,
            overflow = TextOverflow.Visible,
            maxLines = 1,

            style = MaterialTheme.typography.bodyMedium
        )
    }
}
