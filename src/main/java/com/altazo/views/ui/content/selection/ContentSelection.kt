/*
 * Builds a Compose screen for picking content items and passing them on when done. The entry
 * composable gets a Hilt view model, gives it the navigation settings, refreshes it once, and
 * wraps the body in the view model's pull-to-refresh box. The body switches with animation between
 * a search bar plus a paged list of selectable rows and a list of streaming providers, based on
 * the view model's isPickingStreamingProvider flag. Each row keeps its own checkbox state and
 * reports toggles to the view model, while tapping the rest of the row opens the item's detail. A
 * Done action in the app bar calls performDone when something is selected and navigates back
 * otherwise.
 */
package com.altazo.views.ui.content.selection

import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.ui.SearchBarLayout
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.BlueCheckmark
import com.altazo.common.compose.ui.theme.GrayDivider
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.CircleCheckbox
import com.altazo.views.R
import com.altazo.views.ui.custom_list.StreamingProviderItem
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters

@Composable
@Preview
fun PreviewSelectContent(
) {

}


@Composable
fun ContentSelection(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer?) {

    val model: ContentSelectionViewModel = hiltViewModel<ContentSelectionViewModel>()
    // Assigned on every recomposition, before the effect and the content run, so the app bar
    // action and the rows always read the settings passed most recently.
    model.navigationSettings = navigationSettings
    // The key is a constant, so refresh runs once each time this composable enters composition and
    // is not repeated by recomposition.
    LaunchedEffect ("content_selection")
    {
        model.refresh()
    }
    ContentSelectionContent(viewModel = model, appBarComposer = appBarComposer)
}

@Composable
fun ContentSelectionContent(
    viewModel: ContentSelectionViewModel,
    appBarComposer: AppBarComposer?
) {

        // Installs the Done action before the list is drawn; the list itself lives inside the
        // refresh box below.
        AssignAppBarComposer(viewModel, appBarComposer)
        viewModel.DefaultPullRefreshBox(modifier = Modifier, viewModel) {
            Internal(viewModel)
        }

}

@Composable
private fun AssignAppBarComposer(
    viewModel: ContentSelectionViewModel,
    appBarComposer: AppBarComposer?
) {
    // Keyed on Unit, so the actions are set once per entry into composition, and the lambda keeps
    // the view model instance from that first run.
    LaunchedEffect(key1 = Unit) {
        appBarComposer?.setRightActions {
            // This block is composed by the app bar, so the context, string and theme are read
            // there; the context is captured for performDone.
            val context = LocalContext.current
            val title = stringResource(id = R.string.menu_action_done)
            val template = LocalThemeTemplate.current
            val titleColor = template.genericsTemplate().text
            TopAppBarTextButton3(text = title, textColor = titleColor) {
                // With no rows checked, Done acts as a plain back navigation and performDone is
                // never called.
                if (viewModel.isAnyContentSelected()) {
                    viewModel.performDone(context)
                } else {
                    viewModel.navigationSettings.onBack()
                }
            }
        }
    }
}


@Composable
private fun Internal(viewModel: ContentSelectionViewModel) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Both panes sit in the same Column with opposite visibility, so flipping the flag
        // animates one pane out as the other comes in.
        AnimatedVisibility(visible = !viewModel.isPickingStreamingProvider) {
            Column(modifier = Modifier.fillMaxSize()) {
                SearchBarAndFilter(viewModel = viewModel)
                Surface(
                    color = Color.Transparent,
                ) {
                    ContentSelectionList(viewModel)
                }
            }
        }

        AnimatedVisibility(visible = viewModel.isPickingStreamingProvider) {
            StreamingProviderPickerList(viewModel)
        }
    }
}

@Composable
private fun Search(viewModel : ContentSelectionViewModel) {
    // Remembered without keys, so the same lambda instance is reused across recompositions and
    // keeps the view model it first captured.
    val onValueChange : (String) -> Unit = remember {
        { newSearchValue ->
            viewModel.searchValue = newSearchValue
            viewModel.runSearch()
        }
    }
    SearchBarLayout(
        value = viewModel.searchValue,
        onValueChange = onValueChange,
        onFocusChange = {
            viewModel.searchActive = it.isFocused
        },
        modifier = Modifier.padding(horizontal = 20.dp),
        content = { text ->
            Box(
                modifier =
                Modifier
                    .padding(end = 10.dp)
            ) {
                // The clear icon only appears once the field holds non-blank text.
                if (text.isNotBlank()) {
                    Image(
                        imageVector = Icons.Filled.Cancel,
                        contentDescription = null,
                        modifier =
                        Modifier
                            .padding(0.dp)
                            .clickable {
                                // Clearing goes through onValueChange so that the search runs
                                // again with the empty query rather than leaving stale results.
                                viewModel.searchValue = ""
                                onValueChange(viewModel.searchValue)
                            },
                        colorFilter = ColorFilter.tint(Color.Gray),
                    )
                }
            }
        },
    )
}

@Composable
fun StreamingProviderPickerList(viewModel: ContentSelectionViewModel) {
    LazyColumn {
        // Items are built by index, so each slot reads the provider at that position when it
        // composes.
        items(viewModel.streamingProviders.size) {
            val provider = viewModel.streamingProviders[it]
            StreamingProviderItem(
                Modifier,
                streamingProvider = provider
            ) { selectedStreamingProvider ->
                viewModel.onStreamingProviderSelected(selectedStreamingProvider)
            }
        }
    }
}

@Composable
internal fun ContentSelectionList(
    viewModel: ContentSelectionViewModel,
) {

    // The list state is created only on the first pass and then kept on the view model, so the
    // scroll position lasts as long as the view model rather than this composition.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // Collected on each recomposition and written back into the row content, so the view model can
    // reach the current paging items.
    viewModel.contentSelectionRowContent.lazyPagingItems =
        viewModel.contentSelectionRowContent.content.collectAsLazyPagingItems()

    var lazyPagingItems = viewModel.contentSelectionRowContent.lazyPagingItems

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 10.dp),
        state = viewModel.lazyListState
    ) {
        items(lazyPagingItems.itemCount) {
            // A slot whose item is not loaded yet returns early, which skips both its row and its
            // divider.
            val rowContent = lazyPagingItems[it] ?: return@items
            SelectableContentRow(viewModel, rowContent)
            HorizontalDivider(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = GrayDivider,
            )

        }
    }
}

@Composable
fun SelectableContentRow(viewModel: ContentSelectionViewModel, content: ISourceItem, modifier: Modifier = Modifier) {
    // Selection is seeded from the view model on first composition of this row and whenever the row
    // is given a different item; later changes made elsewhere to the view model's selection are not
    // reflected until then.
    var isSelectedState = remember(content) { mutableStateOf(viewModel.isContentSelected(content)) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Tapping the row body opens the detail screen for the item's id with editing
                // shown.
                viewModel.navigationSettings.toContentDetail(ContentDetailParameters(content.content!!.id, "", showEdit = true))
            },
        verticalAlignment = Alignment.CenterVertically) {
        // This inner clickable area consumes its own taps, so toggling selection does not also
        // trigger the row's navigation.
        Box(Modifier.height(84.dp).width(60.dp).clickable {
            // The local state is flipped first and the new value is then passed to the view model.
            // For example, an unchecked row becomes true and selectContent receives true.
            isSelectedState.value = !(isSelectedState.value)
            viewModel.selectContent(content, isSelectedState.value)

        }){
            CircleCheckbox(
                Modifier
                    .size(40.dp)
                    .padding(5.dp)
                    .align(Alignment.CenterEnd),
                checked = isSelectedState.value,
                onCheckedChange = { checked ->
                    isSelectedState.value = checked
                    viewModel.selectContent(content, checked)
                }, checkedColor = BlueCheckmark, Color.DarkGray)
        }
        // The rows expect every item's content to be a CustomList; the cast throws for any other
        // type.
        CustomListItem(viewModel, content.content as CustomList)
    }
}

@Composable
private fun CustomListItem(
    viewModel: ContentSelectionViewModel,
    list: CustomList
) {
    // Fixes the cover image at 80 dp square, inside the padding added below.
    val imageSize = 80.dp
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // The request is rebuilt on each recomposition and fades in once it loads. Placeholder and
        // error use the same drawable, so a failed load looks the same as one still in progress.
        val coverPhotoUrl =
            ImageRequest.Builder(context)
                .data(list.coverPhotoUrl)
                .crossfade(true)
                .build()
        AsyncImage(
            model = coverPhotoUrl,
            contentDescription = null,
            modifier =
            Modifier
                .size(imageSize)
                .padding(horizontal = 2.dp, vertical = 2.dp),
            placeholder = painterResource(id = R.drawable.icn_card_zerostate),
            error = painterResource(id = R.drawable.icn_card_zerostate),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillHeight,
        )
        // Horizontal padding on an empty Spacer gives a 20 dp gap, 10 dp on each side.
        Spacer(modifier = Modifier.padding(horizontal = 10.dp))

        Column (modifier = Modifier.fillMaxWidth(1.0f)) {
            // A single line with no wrapping and visible overflow, so a long title is not
            // ellipsized.
            Text(
                text = list.title,
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1
            )
            // Vertical padding of 3 dp gives a 6 dp gap between the title and the description.
            Spacer(modifier = Modifier.padding(vertical = 3.dp))
            // The description follows the same single-line, no-ellipsis rule as the title.
            Text(
                text = list.about,
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
