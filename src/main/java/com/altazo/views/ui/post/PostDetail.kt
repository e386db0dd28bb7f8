/*
 * Builds the Compose screen for a single post. PostDetailView gets a Hilt view model, gives it the
 * post id and navigation settings, starts one refresh, and then draws everything through
 * IPostDetailViewModel, so the content composables accept any implementation of that interface.
 * The screen body is a scrolling column holding: the owner beside a source attribution, the post
 * text, an optional cover image sized from its loaded aspect ratio, action buttons with an options
 * dialog, and a paged comment list. A comment editor stays pinned at the bottom. The view model is
 * the only shared state: the composables read owner, content and myListRowContent from it and
 * expect them to be non-null, write the collected paging items back onto myListRowContent, and
 * send edit, delete, favourite and navigation actions through it.
 */
package com.altazo.views.ui.post

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.ContentRow
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.R
import com.altazo.views.ui.card.Buttons
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import androidx.paging.compose.collectAsLazyPagingItems

@Composable
fun PostDetailView(postId: Long, navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer) {
    // Hilt keeps this instance across recompositions. postId and navigationSettings are set again
    // on every recomposition, before the effect below launches, so refresh reads the current
    // values.
    val model: PostDetailViewModel = hiltViewModel()
    model.postId = postId
    model.navigationSettings = navigationSettings
    // The key is a constant, so refresh runs once when this enters composition. If a recomposition
    // brings a new postId, model.postId changes but refresh does not run again.
    LaunchedEffect("post_detail") {
        model.refresh()
    }
    PostDetailViewContent(model, appBarComposer)
}

@Composable
fun PostDetailViewContent(viewModel: IPostDetailViewModel, appBarComposer: AppBarComposer? = null) {
    viewModel.DefaultPullRefreshBox(Modifier, viewModel) {
        AssignAppBar(viewModel = viewModel, appBarComposer)
        var boxHeight = 0.dp
        BoxWithConstraints {
            boxHeight = this.maxHeight
        }
        PostDetailViewContentInternal(viewModel)
    }
}

@Composable
private fun PostDetailViewContentInternal(viewModel: IPostDetailViewModel) {
    Surface(color = Color.Transparent) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                ) {

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp)
                    ) {
                    // The owner and the attribution each have weight 1f, so each gets half of the
                    // row width left after the 8dp padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            // Every owner field is read with !!, so owner must be loaded before
                            // this composes, or a NullPointerException is thrown here. A tap calls
                            // navigateToProfile instead of using the userId given to the row.
                            UserRow(
                                modifier = Modifier,
                                contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
                                userId = viewModel.owner!!.id,
                                imageUrl = viewModel.owner!!.photoUrl,
                                name = viewModel.owner!!.fullname(),
                                handle = viewModel.owner!!.handle,
                                verified = viewModel.owner!!.isVerified,
                                iconSize = 40.dp,
                                nameTextSize = 10.sp,
                                handleTextSize = 9.sp,
                                paddingValues = PaddingValues(),
                                onClick = {
                                    viewModel.navigateToProfile()
                                          },
                                content = {
                                }


                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            ContentSourceAttribution(viewModel = viewModel)
                        }

                    }
                    // For notes the heading is the description; for other types it is the title.
                    // The heading is drawn only when the chosen text is not blank. For example, a
                    // notes post with an empty description gets no heading, even if its title is
                    // set.
                    if ((if (viewModel.content!!.activityAlbumType == Constants.LIST_CONTENT_TYPE_NOTES) viewModel.content!!.description else viewModel.content!!.title).isNotBlank()) {
                        Spacer(modifier = Modifier.padding(vertical = 10.dp))
                        Text(
                            text = if (viewModel.content!!.activityAlbumType == Constants.LIST_CONTENT_TYPE_NOTES) viewModel.content!!.description else viewModel.content!!.title,
                            modifier = Modifier,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // The test uses the description for every type. For notes it then draws an
                    // empty string, because the heading already showed the description. So a notes
                    // post with description "Hi" shows "Hi" once, plus this empty text and its two
                    // spacers.
                    if (viewModel.content!!.description.isNotBlank()) {
                        Spacer(modifier = Modifier.padding(vertical = 10.dp))
                        Text(
                            text = if (viewModel.content!!.activityAlbumType == Constants.LIST_CONTENT_TYPE_NOTES) "" else viewModel.content!!.description,
                            modifier = Modifier,
                            fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.padding(vertical = 10.dp))
                    }

                    // if cover image exists, display it
                    val density = LocalDensity.current
                    val coverImage = viewModel.content.coverImage
                    // Both values are keyed on coverImage, so a different URL resets them to 0.dp
                    // and 1f and the new image is sized from scratch. The height recorded after
                    // each layout is then passed back as the minimum height.
                    var imageHeight by remember(coverImage) { mutableStateOf(0.dp) }
                    var aspectRatio by remember(coverImage) { mutableFloatStateOf(1f) }
                    // A null or blank URL skips the image and its spacer entirely.
                    if (coverImage != null && !coverImage.isBlank()) {
                        val context = LocalContext.current
                        val imageRequest = ImageRequest.Builder(context)
                            .data(coverImage)
                            .crossfade(true)
                            .build()
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(aspectRatio)
                                .sizeIn(minHeight = imageHeight)
                                .clip(MaterialTheme.shapes.large)
                                .onGloballyPositioned { coordinates ->
                                    //set image height to imageView's height once initialized
                                    imageHeight = with(density) { coordinates.size.height.toDp() }
                                },
                            alignment = Alignment.Center,
                            contentScale = ContentScale.FillWidth,
                            onSuccess = { state ->
                                val size = state.painter.intrinsicSize
                                if (size.width > 0f && size.height > 0f) {
                                    // The aspect ratio starts square and is replaced once the
                                    // image loads. For example, an 1200x800 image gives 1.5, so at
                                    // 360dp width it is 240dp tall. An unknown intrinsic size is
                                    // NaN, which fails both > 0f checks, so it never replaces the
                                    // ratio.
                                    aspectRatio = size.width / size.height
                                }
                            },
                        )
                        Spacer(modifier = Modifier.padding(vertical = 10.dp))
                    }

                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 2.dp
                    )
                    Spacer(modifier = Modifier.padding(vertical = 5.dp))

                    Row(modifier = Modifier.fillMaxWidth()) {




                        val context = LocalContext.current
                        // Buttons is the only weighted child in this row, so it takes all the
                        // width left after the fixed 40dp options button.
                        Buttons(
                            modifier = Modifier
                                .weight(0.5f),
                            contentProvider = viewModel
                        )

                        // stringResource can only be called during composition, not inside
                        // onClick, so every dialog label is resolved here and captured by the
                        // lambdas below.
                        val cancelButtonTitle = stringResource(R.string.cancel)
                        val deleteTitle = stringResource(R.string.delete)
                        val editTitle = stringResource(R.string.edit)
                        val favoriteTitle = stringResource(R.string.add_favorite).capitalize(Locale.current)
                        val unfavoriteTitle = stringResource(R.string.unfavorite).capitalize(Locale.current)

                        // Opens a basic options dialog with a cancel button and no dismiss action.
                        // Its content is one button per title returned by getPostDialogTitles.
                        IconButton(
                            onClick = {
                                Utility.showBasicOptionsDialog(
                                    context = context,
                                    cancelButtonTitle,
                                    dismissAction = null)
                                {
                                    val dialogTitles = getPostDialogTitles(
                                        postIsFavorite = true,
                                        deleteTitle = deleteTitle,
                                        unfavoriteTitle = unfavoriteTitle,
                                        favoriteTitle = favoriteTitle,
                                        editTitle = editTitle
                                    )
                                    // One option a title: edit and delete act on the post shown, the
                                    // favourite toggle goes through its content.
                                    Column(modifier = Modifier.fillMaxWidth()) {
                                        // Each button dispatches by comparing its label string. A
                                        // label equal to the edit title edits and one equal to the
                                        // delete title deletes. Any other label, favourite or
                                        // unfavourite, calls performFavorite on the displayed
                                        // content.
                                        dialogTitles.forEach { title ->
                                            Utility.SimpleBasicOptionsButton(context = context, label = title, onClick = {
                                                when (title) {
                                                    editTitle -> viewModel.EditPost(context, viewModel.content)
                                                    deleteTitle -> viewModel.DeletePost(context, viewModel.content)
                                                    else -> viewModel.performFavorite(context, viewModel.content)
                                                }
                                            })
                                        }
                                    }
                                }


                            },
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(horizontal = 1.dp, vertical = 1.dp)
                                .size(40.dp)
                        )
                        {
                            Icon(
                                imageVector = Icons.Filled.MoreVert,
                                contentDescription = stringResource(R.string.select_options)
                            )
                        }


                    }
                    // This is checked on every recomposition, and refreshComments is called
                    // straight from composition, not from an effect.
                    if (viewModel.requiresRefresh) {
                        viewModel.refreshComments()
                    }
                    // The flow is remembered per myListRowContent instance, so recompositions pass
                    // the same flow to collectAsLazyPagingItems and collection does not restart.
                    // Swapping the row content object picks up its comments flow.
                    val comments = remember(viewModel.myListRowContent) { viewModel.myListRowContent!!.comments }
                    // The collected items are stored on the shared row-content object, the same
                    // one PostCommentUI passes to CommentUI.
                    viewModel.myListRowContent!!.lazyPagingItems = comments.collectAsLazyPagingItems()
                    // The enclosing column scrolls vertically and so measures its children with
                    // unbounded height. The fixed 600dp gives the comment list a bounded height
                    // inside it.
                    PostCommentUI(
                        viewModel = viewModel,
                        iCommentEditable = viewModel, modifier = Modifier
                            .height(600.dp)
                    )
                }
            }
        }

        // Material 3 Surface stacks its children, so this full-size box lies over the scrolling
        // column. The editor is held at the bottom centre while the post scrolls under it.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Remembered so the editor keeps the same FocusRequester across recompositions.
            val requester = remember { FocusRequester() }
            CommentEdit(
                viewModelComment = viewModel,
                requester = requester
            )
        }
    }
}

@Composable
private fun AssignAppBar(viewModel: IPostDetailViewModel, appBarComposer: AppBarComposer?) {
}

/**
 * Shows at most one attribution row. Valid activity metadata takes precedence over a groups
 * listing, and content must be non-null because of the !! reads.
 */
@Composable
fun ContentSourceAttribution(viewModel: IPostDetailViewModel) {
    // can be sourced either from the original content metadata or a groups listing.
    val activityMetaData: ActivityMetaData? = viewModel.content!!.activityMetaData
    val content = viewModel.content!!.content
    // if there is activity metadata (where the content has been shared, then prioritize this)
    if (activityMetaData != null && activityMetaData.isValid) {
        // prioritize original content attribution above albums, if it exists
        val originalContent = activityMetaData.originalContent
        // With valid metadata but no original content, nothing is drawn: the groups branch belongs
        // to the outer if and is not tried.
        if (originalContent != null)
        {
            // The click handler treats -1 as having no album id and ignores it. It navigates only
            // when toContentDetail is set, and passes the original album type as the content type.
            ContentRow(
                modifier = Modifier,
                userId = originalContent.albumId,
                imageURL = originalContent.fullUrl,
                title = originalContent.displayName,
                subtitle = originalContent.albumType.capitalize(Locale.current),
                size = 40.dp,
                titleFontSize = 10.sp,
                subtitleFontSize = 9.sp,
                maxLines = 3,
                paddingValues = PaddingValues(),
                onClick = { id: Long -> if (id != -1L) {viewModel.navigationSettings.toContentDetail?.invoke(
                    ContentDetailParameters(contentAlbumId = id, contentType = originalContent.albumType)
                )} },
                slot1 = {}
            )
        }
    }

    // otherwise attribute the content to its groups listing
    else if (content != null && content.isValid() && (content.contentType == Constants.LIST_CONTENT_TYPE_GROUPS || content.contentType == Constants.LIST_CONTENT_TYPE_GROUPS_OLD)) {
        // Both the current and the old groups constants qualify. The raw contentType is shown as
        // the subtitle and is also passed as the content type when navigating.
        ContentRow(
            modifier = Modifier,
            userId = content.albumId,
            imageURL = content.coverImage,
            title = content.title,
            subtitle = content.contentType,
            size = 40.dp,
            titleFontSize = 10.sp,
            subtitleFontSize = 9.sp,
            maxLines = 3,
            paddingValues = PaddingValues(),
            onClick = { id: Long -> if (id != -1L) {viewModel.navigationSettings.toContentDetail?.invoke(
                ContentDetailParameters(contentAlbumId = id, contentType = content.contentType)
            )} },
            slot1 = {}
        )
    }

}

@Composable
private fun PostCommentUI(
    viewModel: IPostDetailViewModel,
    iCommentEditable: ICommentEditable,
    modifier: Modifier) {
    // The casts require the view model to also implement IUsesMasterNavigationSettings,
    // IUsesCommentRepository and IDisplayContent; otherwise a ClassCastException is thrown.
    // myListRowContent must be non-null here.
    CommentUI(
        modifier = modifier.fillMaxWidth(),
        viewModel = viewModel as IUsesMasterNavigationSettings,
        viewModelRepositories = viewModel as IUsesCommentRepository,
        viewModelComment = iCommentEditable,
        viewModelIDisplayContent = viewModel as IDisplayContent,
        myListsRowContent = viewModel.myListRowContent!!,
        scope = viewModel.scope
    )
}
