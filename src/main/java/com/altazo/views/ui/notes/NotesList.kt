/*
 * Shows a paged, searchable list of notes, each as a tappable row with an image and a one-line
 * title and description. NotesList gets its view model from Hilt, passes it the navigation
 * settings, starts loadNotes once, sets the app bar title, and puts the search bar and the list
 * inside the view model's pull-to-refresh box. NotesListContent keeps its scroll state and
 * collected paging items on the view model, so later compositions reuse them instead of creating
 * them again. The previews build the view model by hand with a SavedStateHandle whose
 * CONTENT_MANAGEMENT_MODE is CREATE.
 */
package com.altazo.views.ui.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Builds NotesListViewModel directly instead of through Hilt, giving it a preview user provider
 * and a fresh SavedStateHandle, then renders only the list content inside the background and theme
 * wrappers.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
fun PreviewNotesList()
{
    val context = LocalContext.current
    // Theme resources are registered before any themed composable runs, so later lookups read the
    // current context's resources.
    IThemeTemplate.setResources { context.resources }
    val handle = SavedStateHandle()
    handle.set("CONTENT_MANAGEMENT_MODE", "CREATE")
    val viewModel = NotesListViewModel(loggedInUserProvider = PreviewLoggedInUserProvider(), savedStateHandle = handle)
    MainFullScreenImageBackground {
        AppCommonTheme3 {
            NotesListContent(viewModel = viewModel)
        }
    }
}

/**
 * Renders a single row with fixed text sizes, an 80 dp image height and an 8 dp corner radius,
 * using the shared placeholder image URL.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
fun PreviewNoteRow(){
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    val handle = SavedStateHandle()
    handle.set("CONTENT_MANAGEMENT_MODE", "CREATE")
    val viewModel = NotesListViewModel(loggedInUserProvider = PreviewLoggedInUserProvider(), savedStateHandle = handle)
    MainFullScreenImageBackground {
        NoteRow(title = "Lorem Ipsum", description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", titleSize = 16.sp, descriptionSize = 14.sp, imageUrl = com.altazo.app_common.utility.constants.CommonConstants.PLACEHOLDER_IMAGE_URL, imageResource = com.altazo.views.R.drawable.img_notes_default, imageHeight = 80.dp, imageRound = 8.dp)
    }
}

@Composable
fun NotesList(
    modifier: Modifier = Modifier,
    navigationSettings: MasterNavigationSettings,
    composer: AppBarComposer?,
)
{
    val viewModel: NotesListViewModel = hiltViewModel()

    // This assignment runs on every recomposition, so the view model always holds the settings
    // from the most recent call.
    viewModel.masterNavigationSettings = navigationSettings

    // Trigger loading notes data
    LaunchedEffect(Unit)
    {
        // LaunchedEffect(Unit) runs once when this composable enters composition, not on
        // recomposition. It runs again only if the composable leaves and re-enters composition.
        viewModel.loadNotes()
    }

    AssignAppBarComposer(composer)

    // The view model supplies the pull-to-refresh wrapper, and the search bar and list above it
    // form its content.
    viewModel.DefaultPullRefreshBox(modifier = modifier, viewModel = viewModel) {
        Column(
            modifier =  Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchBarAndFilter(viewModel = viewModel)
            NotesListContent(viewModel = viewModel)
        }
    }
}

/**
 * The title is set inside a one-time effect rather than during composition, and a null composer
 * leaves the app bar unchanged.
 */
@Composable
private fun AssignAppBarComposer(composer: AppBarComposer?)
{
    LaunchedEffect(Unit)
    {
        //Set the main title for the app bar.
        composer?.title = {
            Text(text = "Notes")
        }
    }
}

/**
 * Takes the INotesViewModel interface rather than the concrete class, so the preview and the
 * Hilt-provided instance both work here.
 */
@Composable
fun NotesListContent(
    modifier: Modifier = Modifier,
    viewModel: INotesViewModel
) {
    // Colors and sizes for the list come from the current theme template
    val viewTheme = LocalThemeTemplate.current.noteListTemplate()

    // rememberLazyListState is called only while the view model has no state yet. Once stored, the
    // same instance is reused, which keeps the scroll position across these compositions.
    if (viewModel.isLazyListStateInitialized().not()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    val context = LocalContext.current

    // Nothing is drawn until the view model reports its pager is ready.
    if (viewModel.itemPagerInitialized) {
        
        // collectAsLazyPagingItems runs only when the view model asks for it. Otherwise the items
        // collected earlier are reused.
        if (viewModel.doesLazyPagingNeedRecollected()) {
            viewModel.lazyPagingItems = viewModel.notes.collectAsLazyPagingItems()
        }

        val itemPagerItems = viewModel.lazyPagingItems

        Surface(
            color = viewTheme.notesContentSurfaceColor
        ) {

            LazyColumn(
                modifier = modifier,
                state = viewModel.lazyListState
            ) {

                // The item count comes from the view model's lazyPagingItemCount property, not
                // from the paging items object directly.
                items(
                    count = viewModel.lazyPagingItemCount
                ) { index ->

                    val note = viewModel.lazyPagingItems[index] ?: return@items

                    // Reading an index from the paging items can trigger loading of further pages.
                    // An item that is still null produces no row at that index.
                    NoteRow(
                        modifier = Modifier,
                        title = note.noteTitle,
                        description = note.noteDescription,
                        titleColor = viewTheme.noteItemTitleColor,
                        descriptionColor = viewTheme.noteItemDescriptionColor,
                        titleSize = viewTheme.noteItemTitleSize,
                        descriptionSize = viewTheme.noteItemDescriptionSize,
                        imageUrl = note.noteImageUrl,
                        imageResource = com.altazo.views.R.drawable.img_notes_default,
                        imageHeight = viewTheme.noteItemHeight,
                        imageRound = viewTheme.noteItemImageRound,
                        containerColor = viewTheme.noteItemSurfaceColor,
                        onClick = {
                            viewModel.navigateToContent(context, note)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Lays out a clipped image on the left and a single-line title and description on the right. The
 * whole surface calls onClick when tapped.
 */
@Composable
private fun NoteRow(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    titleColor: Color = Color.Unspecified,
    descriptionColor: Color = Color.Unspecified,
    titleSize: TextUnit = 16.sp,
    descriptionSize: TextUnit = 14.sp,
    imageUrl: String? = "",
    imageResource: Int,
    imageHeight: Dp = 100.dp,
    imageRound: Dp = 8.dp,
    verticalPadding: Dp = 4.dp,
    containerColor: Color = Color.Unspecified,
    onClick: () -> Unit = {}
) {
    // clickable comes before padding, so the touch area also covers the vertical padding above and
    // below the row.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .padding(vertical = verticalPadding),
        color = containerColor
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The box fixes the image height and clips it to rounded corners with radius
            // imageRound.
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clip(RoundedCornerShape(imageRound))
                    .height(imageHeight),
                contentAlignment = Alignment.TopStart
            ) {
                // Handle image aspect ratio dynamically
                val aspectRatio = remember(imageUrl) {
                    // The ratio is keyed on imageUrl and returns to 1f when the URL changes. With
                    // 1f and an imageHeight of 80.dp, the image takes up 80 by 80 dp.
                    mutableFloatStateOf(1f) // Default aspect ratio (1:1)
                }

                val context = LocalContext.current

                // Coil shows the local resource while loading, when loading fails, and when the
                // data is null. ContentScale.Crop fills the square box and cuts off any overflow.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .height(imageHeight)
                        .aspectRatio(aspectRatio.floatValue),
                    placeholder = painterResource(id = imageResource),
                    error = painterResource(id = imageResource),
                    fallback = painterResource(id = imageResource),
                    contentScale = ContentScale.Crop
                )
            }

            // Text content
            Column(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is limited to one line and ends with an ellipsis when it is too long.
                Text(
                    text = title,
                    modifier = Modifier,
                    color = titleColor,
                    fontSize = titleSize,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The description is also cut to one line, so every row keeps the same text height
                // whatever the note's length.
                Text(
                    text = description,
                    modifier = Modifier,
                    color = descriptionColor,
                    fontSize = descriptionSize,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
