/*
 * Renders a paged, searchable list of worlds inside the app theme and drives it from a view model
 * that holds the screen's state. WorldList obtains the view model and hands it the navigation
 * settings and the enter callback. WorldListContent then handles back presses, the error and
 * progress dialogs and the app bar before WorldListUI lays out the list. The view model is the
 * shared state throughout: it owns the lazy list state, the paging items and their count, the
 * header totals and the auto-refresh timer, which WorldListUI starts and stops with the
 * composition. Each row wraps a paged item in a World and forwards clicks through the view model.
 */
package com.altazo.views.ui.activeworlds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.views.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.activeworlds.World
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * App bar title slot showing the world list string in the titleMedium style.
 */
internal val worldListTitle: @Composable () -> Unit = {
    TopAppBarTitleText3(
        modifier = Modifier,
        text = stringResource(id = R.string.world_list),
        style = MaterialTheme.typography.titleMedium
    )
}
/**
 * App bar action slot with no content.
 */
internal val worldListActions: @Composable (RowScope.() -> Unit) = {
}

@Composable
fun WorldList(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer,
    onWorldEntered: (world: World, home: Content) -> Unit
){
    // Obtained from the nearest ViewModelStoreOwner, so recompositions get the same instance
    // rather than a new model.
    val model: WorldListViewModel = hiltViewModel()

    // Both assignments run on every composition, so the model always holds the most recently
    // passed settings and enter callback.
    model.navigationSettings = navigationSettings
    model.onWorldEntered = onWorldEntered

    AppCommonTheme3 {
        WorldListContent(model, appBarComposer)
    }
}

@Composable
fun WorldListContent(viewModel: BaseWorldListViewModel, appBarComposer: AppBarComposer? = null){
    val context = LocalContext.current
    BackHandler {
        // A set bottom-sheet back handler takes priority; onBack runs only when bottomSheetBack is
        // null.
        viewModel.navigationSettings.bottomSheetBack?.invoke() ?: viewModel.navigationSettings.onBack()
    }

    // error alert
    if(viewModel.errorMsg != "") {
        // The dialog shows while errorMsg is non-empty; its dismiss callback clears the message so
        // the next recomposition does not show it again.
        Utility.showBasicAlertDialog(context, stringResource(id = R.string.error), viewModel.errorMsg, null,
            {
                viewModel.errorMsg = ""
            })
    }

    // progress dialog handling
    if(viewModel.awEnterWorldStateMsg == "") {
        // Hidden whenever the enter-world state message is empty, so clearing that message in the
        // model is what closes the progress indicator.
        Utility.hideIndeterminateProgress(context)
    }

    val topAppBarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)

    // The app bar is configured before the list so the same scrollBehavior feeds both the bar and
    // the list's nested scroll.
    AssignAppBar(viewModel, scrollBehavior, appBarComposer)
    WorldListUI(viewModel, scrollBehavior)
}

@Composable
private fun AssignAppBar(model: BaseWorldListViewModel, scrollBehavior: TopAppBarScrollBehavior, appBarComposer: AppBarComposer?){
    // Keyed on Unit, so the slots are written once when this enters composition; the
    // scrollBehavior from that first composition is the one kept.
    LaunchedEffect(Unit){
        appBarComposer?.let{
            it.leftActions = {
                TopAppBarTextButton3(
                    text = stringResource(R.string.cancel),
                    containerColor = Color.Red,
                    onClick = {
                        model.navigationSettings.bottomSheetBack?.invoke() ?: model.navigationSettings.onBack()
                    }
                )
            }
            it.title = { Text(stringResource(R.string.worlds)) }
            it.rightActions = {}
            it.scrollBehavior = scrollBehavior
        }
    }
}

@Composable
fun WorldListUI(viewModel: BaseWorldListViewModel, scrollBehavior: TopAppBarScrollBehavior) {
    // The list state is created only once and then kept on the view model, so later compositions
    // reuse the same scroll position instead of replacing it.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // Keyed on the interval: when it changes, onDispose stops the old refresh before the effect
    // restarts it at the new rate, and leaving the screen also stops it.
    DisposableEffect(viewModel.refreshIntervalMillis) {
        viewModel.updateRefreshFrequency(viewModel.refreshIntervalMillis, true, true)
        onDispose {
            viewModel.stopAutoRefresh()
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
            ) {
                Worlds(
                    Modifier.weight(1f),
                    viewModel
                )
            }
        }
    }
}

@Composable
fun Worlds(
    modifier: Modifier,
    viewModel: BaseWorldListViewModel
) {
    val context = LocalContext.current

    Box(modifier = Modifier
        .background(Color.Transparent)
        .imePadding()) {
        // Until the pager exists nothing is drawn inside the Box.
        if(viewModel.isItemPagerInitialized){
            // The collected items are stored on the view model so its item count, key lookups and
            // load-state handling read the same snapshot.
            viewModel.lazyPagingItems = viewModel.worlds.collectAsLazyPagingItems()
            LazyColumn(modifier = Modifier.fillMaxSize(), state = viewModel.lazyListState, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // Fixed keys and content types keep the search bar and header from being confused
                // with world rows when items are reused.
                item(key = "search_bar_and_filter", contentType = "search_bar_and_filter"){
                    SearchBarAndFilter(Modifier, viewModel)
                }

                // The header stays pinned at the top while rows scroll under it.
                stickyHeader (key = "header", contentType = "header"){
                    WorldListHeader(modifier = Modifier, viewModel = viewModel)
                }

                // Keys use the world id, falling back to the index for items not loaded yet;
                // reading an item by index also lets the paging library load nearby pages.
                items(
                    count = viewModel.lazyPagingItemCount,
                    key = { index ->
                        viewModel.lazyPagingItems[index]?.id ?: index
                    },
                    contentType = { "world_item" }
                ) { index ->
                    viewModel.lazyPagingItems[index]?.also {
                        // The paged item is wrapped in a World so the row can use its name, users,
                        // rating and visibility helpers.
                        val world = World(it)
                        WorldRowUI(
                            modifier = Modifier.animateItemPlacement(),
                            world, onWorldClicked = viewModel.onWorldClicked(context, world))

                        // Dividers go between rows only: with 3 items, dividers follow indices 0
                        // and 1 but not 2.
                        if(index < viewModel.lazyPagingItemCount-1){
                            HorizontalDivider(modifier = Modifier.padding(start = 20.dp), thickness = 0.5.dp, color = Color.Gray)
                        }
                    }
                }
            }
            // Runs on each composition after the list is laid out, while the pager is initialized.
            viewModel.defaultLoadStateListener()
        }
    }
}

@Composable
fun WorldListHeader(modifier: Modifier = Modifier, viewModel: BaseWorldListViewModel) {
    // The surface background is needed because the header is sticky; without it, rows scrolling
    // beneath would show through.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 10.dp, vertical = 5.dp)
    ) {
        // Top row puts the total world count at the start and the total user count at the end,
        // with the weighted Spacer pushing them apart.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)) {
            Text(
                stringResource(R.string.num_worlds, viewModel.totalWorldCount),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(id = R.string.num_clients, viewModel.totalUsersCount),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
        // Column headings use widths of 75 dp, a weighted remainder and 50 dp, matching the three
        // columns in WorldRowUI so labels line up with row values.
        Row (modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)){
            Text(
                stringResource(id = R.string.rating),
                modifier = Modifier
                    .width(75.dp)
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                stringResource(id = R.string.world_name),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                stringResource(id = R.string.clients),
                modifier = Modifier
                    .width(50.dp)
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

@Composable
fun WorldRowUI(
    modifier: Modifier = Modifier,
    world: World,
    onWorldClicked: () -> Unit
) {
    // Used to hide the keyboard, such as one opened by the search bar, before a world is entered.
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = remember(keyboardController, onWorldClicked) {
                    {
                        keyboardController?.hide()
                        onWorldClicked()
                    }
                }
            )
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        Row(modifier = Modifier.width(75.dp)) {
            // The globe icon is tinted green for public worlds and gray otherwise.
            Image(imageVector = Icons.Outlined.Language,
                contentDescription = "world status",
                modifier = Modifier.align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(
                    color = if (world.isPublic()) Color.Green
                    else Color.Gray
                )
            )
            Text(
                world.ratingString(), modifier = Modifier
                    .padding(start = 5.dp)
                    .align(Alignment.CenterVertically),
                color = world.ratingColor(),
                style = MaterialTheme.typography.labelSmall
            )
        }
        Text(
            world.name,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            style = MaterialTheme.typography.labelSmall
        )
        // User count is right-aligned in a 50 dp column so numbers of different lengths line up.
        Text(
            world.users.toString(), modifier = Modifier
                .width(50.dp)
                .align(Alignment.CenterVertically),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
