/*
 * Shows a paged list of trail cards that can be refreshed with a pull gesture, built with Jetpack
 * Compose. TrailsListView waits until the view model reports it has loaded once. It then stores a
 * remembered LazyListState and the collected paging items on the shared TrailsListState object,
 * which Content and ShowTrailsList read back. Each card shows a cover image or a fallback icon, a
 * title and description, and Share and Start buttons that call the view model cast to
 * ITrailActions. Colours, shapes and sizes come from the trails list and generics templates of
 * LocalThemeTemplate.
 */
package com.altazo.views.ui.trails

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.themed.ThemedFilledButton
import com.altazo.views.ui.trails.interfaces.ITrailActions

@PreviewFontScale
@Composable
fun Preview() {
    val context = LocalContext.current
    // Gives IThemeTemplate a way to read resources from the preview's own context before any
    // themed composable runs.
    IThemeTemplate.setResources(getResources = { context.resources })

    MainFullScreenImageBackground {
        TrailsListView(
            modifier = Modifier.fillMaxSize(),
            viewModel = TrailsListViewModelInjector().invoke(
                application = LocalContext.current.applicationContext as Application
            )
        )
    }
}

@Composable
fun TrailsListView(
    modifier: Modifier,
    viewModel: ITrailsListViewModel
) {
    // Collecting as state makes the view recompose on every new emission of the view model's
    // state.
    val uiState by viewModel.state.collectAsState()

    // Nothing is drawn until hasBeenLoadedOnce is true, so the screen stays empty before the first
    // load.
    if (viewModel.hasBeenLoadedOnce) {
        val state = uiState

        // A list state is stored only when the state object has none yet, so a scroll position
        // already held by that object is kept across recompositions.
        if (!state.isLazyListStateInitialized()) {
            state.lazyListState = rememberLazyListState()
        }

        // Keyed on itemPager, so the same trails flow is reused until the pager object changes,
        // and collectAsLazyPagingItems does not restart collection on each recomposition.
        val itemsFlow = remember(viewModel.itemPager) {
            viewModel.trails
        }
        // The collected items are written into the shared state object, where ShowTrailsList reads
        // them.
        state.lazyPagingItems = itemsFlow.collectAsLazyPagingItems()

        Content(
            modifier = modifier,
            uiState = state
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier,
    uiState: TrailsListState
) {
    AppCommonTheme3 {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The view model is cast to IViewModelRefreshable for pull-to-refresh, and the cast
            // throws ClassCastException if the view model does not implement it.
            uiState.viewModel.DefaultPullRefreshBox(
                modifier = Modifier.fillMaxSize(),
                viewModel = uiState.viewModel as IViewModelRefreshable
            ) {
                ShowTrailsList(
                    modifier = Modifier.fillMaxSize(),
                    state = uiState
                )
            }
        }
    }
}

@Composable
internal fun ShowTrailsList(
    modifier: Modifier,
    state: TrailsListState
) {
    val viewThemeTemplate = LocalThemeTemplate.current.trailsListTemplate()
    LazyColumn(
        modifier = modifier,
        state = state.lazyListState,
        contentPadding = PaddingValues(0.dp, 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reading an index from lazyPagingItems lets paging load more pages as the list scrolls,
        // and a null placeholder at an index draws nothing for that row.
        items(state.lazyPagingItems.itemCount) { index ->
            val sourceItem = state.lazyPagingItems[index] ?: return@items

            // The view model is cast to ITrailActions for the buttons, and the cast throws if the
            // view model does not implement that interface.
            TrailsListCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = viewThemeTemplate.cardsHorizontalPadding, vertical = viewThemeTemplate.cardsVerticalPadding)
                    .clip(viewThemeTemplate.cardsShape)
                    .background(viewThemeTemplate.cardsBackgroundColor)
                    .clickable {
                        // A tap opens trail management only when the item's content is a Content
                        // with isContentOwner true, and taps on any other card do nothing.
                        if (sourceItem.content is Content && (sourceItem.content as Content).isContentOwner) {
                            state.viewModel.toTrailManagement(trailId = (sourceItem.content as Content).id)
                        }
                    },
                item = sourceItem,
                actions = state.viewModel as ITrailActions
            )
        }
    }
}

@Composable
internal fun TrailsListCard(
    modifier: Modifier,
    item: ISourceItem,
    actions: ITrailActions
) {
    val viewTheme = LocalThemeTemplate.current.trailsListTemplate()
    Surface(
        modifier = modifier,
        shape = viewTheme.cardsShape,
        color = viewTheme.cardsBackgroundColor
    ) {
        // An item whose content is not a Content leaves the card surface empty.
        val content = item.content as? Content ?: return@Surface
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A 60dp box with 8dp padding on each side leaves 44dp for the image itself.
            TrailImage(
                modifier = Modifier
                    .size(60.dp)
                    .padding(8.dp),
                imageUrl = content.coverImageSafe,
                fallbackIcon = viewTheme.fallbackIcon,
                backgroundColor = viewTheme.cardImageBackgroundColor
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the text and buttons all the row width left over after the image,
            // the spacers and the optional right icon.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title + Description
                Description(content = content)
                // Buttons
                TrailActions(
                    modifier = Modifier.padding(2.dp),
                    content = content,
                    actions = actions
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            val contentIcon = item.content as? Content
            val iconThemed = viewTheme.cardRightIcon
            // The right icon appears only when isContentOwner is true and the theme supplies an
            // icon, which matches the cards whose taps open trail management.
            if (contentIcon != null && contentIcon.isContentOwner && iconThemed != null) {
                Icon(
                    painter = iconThemed,
                    contentDescription = "Card right icon",
                    modifier = Modifier
                        .size(viewTheme.rightIconSize)
                        .align(Alignment.CenterVertically),
                    tint = viewTheme.rightIconColor
                )
            }
        }
    }
}

@Composable
private fun TrailImage(
    modifier: Modifier,
    imageUrl: String,
    fallbackIcon: Painter,
    backgroundColor: Color = Color.Transparent
) {
    // A URL that is empty or only whitespace shows the fallback icon without starting any image
    // request.
    if (imageUrl.isBlank()) {
        Icon(
            modifier = modifier.background(backgroundColor),
            painter = fallbackIcon,
            contentDescription = "App Logo"
        )
    } else {
        val context = LocalContext.current
        // Crossfade is off, so the loaded image replaces the placeholder at once.
        val imageRequest = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(false)
            .build()

        // fallbackIcon serves as the placeholder while loading, the image on error and the image
        // for null data, and the 1:1 aspect ratio with Crop fills the square box.
        AsyncImage(
            model = imageRequest,
            contentDescription = "Course image",
            modifier = modifier.aspectRatio(1f),
            placeholder = fallbackIcon,
            error = fallbackIcon,
            fallback = fallbackIcon,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun Description(
    modifier: Modifier = Modifier,
    content: Content,
) {
    Column(
        modifier = modifier
    ) {
        // The title is cut to one line so that every card keeps the same header height.
        Text(
            text = content.title,
            modifier = Modifier.fillMaxWidth(),
            color = LocalThemeTemplate.current.genericsTemplate().text,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
        // A blank description is left out entirely, so no empty two-line gap appears under the
        // title.
        if (content.description.isNotBlank()) {
            Text(
                text = content.description,
                modifier = Modifier.fillMaxWidth(),
                color = LocalThemeTemplate.current.genericsTemplate().text,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 2
            )
        }
    }
}

@Composable
fun TrailActions(
    modifier: Modifier = Modifier,
    content: Content,
    actions: ITrailActions
) {
    // The context is read during composition because click lambdas cannot read LocalContext, and
    // it is handed to performShareAction.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val themeGenerics = LocalThemeTemplate.current.genericsTemplate()
        // Share Button
        ThemedFilledButton(
            modifier = Modifier.defaultMinSize(),
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = themeGenerics.secondaryButton,
                contentColor = themeGenerics.inverseText,
            ),
            text = stringResource(id = R.string.share),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp)
        ) {
            actions.performShareAction(content, context = context)
        }

        Spacer(modifier = Modifier.width(10.dp))

        ThemedFilledButton(
            modifier = Modifier.defaultMinSize(),
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = themeGenerics.text,
                contentColor = themeGenerics.inverseText,
            ),
            text = stringResource(id = R.string.start),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp)
        ) {
            // Start passes only the content, without a context, unlike Share.
            actions.performStartAction(content)
        }
    }
}
