/*
 * Renders the detail screen for one post, with its author, its source, its text, its media, its
 * action buttons and a paged comment list, and a comment editor pinned over the bottom edge.
 * SkylabPostDetailView takes a Hilt view model, gives it the post id and navigation settings,
 * starts one refresh, and passes it on as IPostDetailViewModel. Every composable below reads from
 * that same view model, so it is the only shared state. Its owner, content and myListRowContent
 * are read with non-null assertions, so they must be loaded before the body composes. Helpers pick
 * the media and the attribution row based on the view model's concrete type and the content's
 * metadata.
 */
package com.altazo.skylab_views.ui.post

import com.altazo.views.ui.utility.IUsesCommentRepository
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.LaunchedEffect

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.google.android.exoplayer2.Player
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.ContentRow
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer as YouTubePlayerView
import com.altazo.views.R
import com.altazo.views.ui.card.Buttons
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.post.IPostDetailViewModel
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters

/**
 * Entry composable. It gets the view model scoped by Hilt and writes the post id and navigation
 * settings into it. The view model then drives everything that is drawn below.
 */
@Composable
fun SkylabPostDetailView(
    postId: Long,
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer
) {
    val model: SkylabPostDetailViewModel =
        hiltViewModel()
    // These are set before the effect below starts, so refresh() already sees the current id. They
    // are assigned again on every recomposition.
    model.postId = postId
    model.navigationSettings = navigationSettings
    // The key is a constant, so refresh() runs once when this composable enters composition.
    // Recomposing with a different postId does not restart it.
    LaunchedEffect(key1 = "post_detail") {
        model.refresh()
    }
    // After this upcast, the content functions see only the interface. They test for
    // SkylabPostDetailViewModel again wherever they need its video fields.
    PostDetailViewContent(model as IPostDetailViewModel, appBarComposer)
}

/**
 * Places the body inside the view model's pull-to-refresh box. AssignAppBar is composed first,
 * then the scrolling detail body.
 */
@Composable
private fun PostDetailViewContent(
    viewModel: IPostDetailViewModel,
    appBarComposer: AppBarComposer? = null
) =
    viewModel.DefaultPullRefreshBox(modifier = Modifier, viewModel = viewModel) {
        AssignAppBar(model = viewModel, appBarComposer = appBarComposer)
        // Tracks the height available to the pull-refresh box
        var feedItemMinHeight = 0.dp
        BoxWithConstraints {
            feedItemMinHeight = maxHeight
        }
        PostDetailViewContentInternal(viewModel)
    }

/**
 * Builds the scrolling body from the view model's fields. If owner, content or myListRowContent is
 * null when this composes, the non-null assertions throw a NullPointerException.
 */
@Composable
private fun PostDetailViewContentInternal(
    viewModel: IPostDetailViewModel
) {
    // A Material3 Surface stacks its children in a Box. The scrolling Column and the
    // bottom-aligned Box after it therefore overlap, and the comment editor is drawn on top at the
    // bottom edge.
    return Surface(color = Color.Transparent) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Both inner columns carry weight 1, so the row splits into equal halves: the
                    // author block on the left and the source attribution on the right.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The timestamp helper returns a composable lambda. That lambda is
                            // called at once as the content placed under the author's name and
                            // handle.
                            UserRow(
                                modifier = Modifier,
                                userID = viewModel.owner!!.id,
                                imageUrl = viewModel.owner!!.photoUrl,
                                fullName = viewModel.owner!!.fullname(),
                                userHandle = viewModel.owner!!.handle,
                                isVerified = viewModel.owner!!.isVerified,
                                iconSize = 40.dp,
                                nameTextSize = 10.sp,
                                handleTextSize = 9.sp,
                                padding = PaddingValues(),
                                onProfileClick = {
                                    viewModel.navigateToProfile()
                                },
                                contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
                                content = { PostDetailViewContentInternalTimestamp(viewModel)() }
                            )
                        }
                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            ContentSourceAttribution(viewModel)
                        }
                    }
                    // Example: a notes item with title "" and description "Sky tonight" shows "Sky
                    // tonight" here. A non-notes item with the same fields skips this block,
                    // because its title is blank.
                    if (!(if (viewModel.content!!.activityAlbumType == Constants.LIST_CONTENT_TYPE_NOTES) viewModel.content!!.description else viewModel.content!!.title).isBlank()) {
                        Spacer(modifier = Modifier.padding(vertical = 10.dp))
                        // For notes the description is shown as the heading, and this block
                        // appears when that heading is non-blank.
                        val title = if(viewModel.content!!.activityAlbumType == Constants.LIST_CONTENT_TYPE_NOTES) {
                            viewModel.content!!.description
                        } else {
                            viewModel.content!!.title
                        }
                        Text(
                            modifier = Modifier,
                            text = title,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )

                    }
                    // This test checks description for every type. A notes item with a non-blank
                    // description still enters the block, but it renders an empty string between
                    // the spacers, because its description was already used as the heading.
                    if (!viewModel.content!!.description.isBlank()) {
                        Spacer(modifier = Modifier.padding(vertical = 10.dp))
                        val description = if(viewModel.content!!.activityAlbumType == Constants.LIST_CONTENT_TYPE_NOTES) {
                            ""
                        } else {
                            viewModel.content!!.description
                        }

                        Text(
                            modifier = Modifier,
                            text = description,
                            fontSize = 12.sp,
                        )
                        Spacer(modifier = Modifier.padding(vertical = 10.dp))
                    }
                    // Media precedence: a non-blank YouTube video_id wins, then a non-blank cover
                    // video, then the cover image. A view model that is not a
                    // SkylabPostDetailViewModel always falls through to the image branch.
                    if ((viewModel is SkylabPostDetailViewModel) && ((!viewModel.skylabActivityMetaData?.video_id.isNullOrBlank()))) {
                            PostDetailYoutubeVideo(
                                modifier = Modifier.padding(horizontal = 0.dp),
                                viewModel = viewModel,
                                videoId = viewModel.skylabActivityMetaData?.video_id ?: ""
                            )

                    } else if ((viewModel is SkylabPostDetailViewModel) && !viewModel.contentCoverVideoSafe.isNullOrBlank()) {
                        PostDetailVideo(
                            modifier = Modifier.padding(horizontal = 0.dp),
                            videoUrl = viewModel.contentCoverVideoSafe ?: "",
                            viewModel = viewModel
                        )
                    } else {
                        // The density is read here, during composition, because the
                        // onGloballyPositioned callback below is not composable and cannot read
                        // LocalDensity itself.
                        val density = LocalDensity.current
                        val image = viewModel.content!!.getCoverImage()
                        // Keyed on the image URL, so a new URL resets the height to 0.dp. After
                        // layout, the measured height is stored and fed back as minHeight.
                        // Example: 600 px at density 2.0 becomes 300.dp.
                        var imageHeight by remember(image) {
                            mutableStateOf(0.dp)
                        }

                        // This code only reads the ratio, so it stays at 1.0. The image box is
                        // therefore square across the full width.
                        var ratio by remember(image) {
                            mutableFloatStateOf(1.0f)
                        }
                        // A null or blank cover URL draws neither the image nor its trailing
                        // spacer, so the divider follows the text directly.
                        if (!image.isNullOrBlank()) {
                            val context = LocalContext.current
                            AsyncImage(
                                model =
                                ImageRequest.Builder(context).data(image).crossfade(true).build(),
                                contentDescription = null,
                                contentScale = ContentScale.FillWidth,
                                alignment = Alignment.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(ratio)
                                    .sizeIn(minHeight = imageHeight)
                                    .clip(shape = MaterialTheme.shapes.large)
                                    .onGloballyPositioned { coordinates ->
                                        imageHeight = with(density) {
                                            coordinates.size.height.toDp()
                                        }
                                    }
                            )
                            Spacer(modifier = Modifier.padding(vertical = 10.dp))

                        }
                    }
                    HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp)
                    Spacer(modifier = Modifier.padding(vertical = 5.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The context is captured during composition so the onClick lambda below
                        // can pass it to the options dialog.
                        val context = LocalContext.current
                        // In a Row, a lone weighted child takes all the leftover width whatever
                        // its weight value. The buttons fill everything except the 40.dp menu
                        // button.
                        Buttons(modifier = Modifier.weight(weight = 0.5f), contentProvider = viewModel)

                        // The labels are resolved here because stringResource can only be called
                        // during composition. The onClick lambda captures the resolved strings.
                        val cancelLabel = stringResource(R.string.cancel)
                        val deleteLabel = stringResource(R.string.delete)
                        val editLabel = stringResource(R.string.edit)
                        // capitalize upper-cases only the first character using the current
                        // locale; for example "favorite" becomes "Favorite".
                        val favoriteLabel = stringResource(R.string.add_favorite).capitalize(Locale.current)
                        val unfavoriteLabel = stringResource(R.string.unfavorite).capitalize(Locale.current)
                        // Tapping the menu icon opens a basic options dialog with a cancel label.
                        // The dialog's entries come from the options helper, which gets the view
                        // model, the context and the captured labels.
                        IconButton(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(horizontal = 1.dp, vertical = 1.dp)
                                .size(40.dp),
                            onClick = {
                                Utility.showBasicOptionsDialog(
                                    context = context,
                                    cancelText = cancelLabel,
                                    optionsContent = {
                                        PostDetailViewContentInternalOptions(
                                            viewModel,
                                            context,
                                            deleteLabel,
                                            unfavoriteLabel,
                                            favoriteLabel,
                                            editLabel,
                                        )()
                                    }
                                )
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Menu,
                                contentDescription = "Options",
                                modifier = Modifier
                            )
                        }

                    }
                    // This runs during composition, so the flag is checked again on every
                    // recomposition of this column. refreshComments() is called each time it is
                    // still true.
                    if (viewModel.requiresRefresh) {
                        viewModel.refreshComments()
                    }

                    // The remember is keyed on myListRowContent, so the same comments stream is
                    // reused across recompositions and collection does not restart. The collected
                    // items are written back onto the row content for the comment UI to read.
                    viewModel.myListRowContent!!.lazyPagingItems = remember(viewModel.myListRowContent) {viewModel.myListRowContent!!.comments }.collectAsLazyPagingItems()
                    // The comment list gets a fixed height of 600.dp, which bounds it inside the
                    // vertically scrolling column. The view model is passed twice: once as the
                    // display model and once as the editable comment source.
                    PostCommentUI(viewModel, viewModel, Modifier.height(600.dp))

                }
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Remembered so that the editor keeps the same FocusRequester across recompositions.
            val commentFocusRequester : FocusRequester = remember { FocusRequester() }
            CommentEdit(
                viewModelComment = viewModel,
                requester = commentFocusRequester
            )
        }
    }
}

/**
 * Plays a hosted video over the post card's image background, using an image from the content as
 * the poster. It reports the play back to the view model when playback starts.
 */
@Composable
private fun PostDetailVideo(
    modifier: Modifier,
    videoUrl: String,
    viewModel: IPostDetailViewModel
) {
    val postCardTemplate =
        LocalThemeTemplate.current.postCardTemplate()

    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .background(postCardTemplate.postCardImageBackgroundColor)
        ),
        contentAlignment = Alignment.Center
    ) {
        // Poster fallback: a non-blank detailImage is used as is. A null or blank one falls back
        // to getCoverImage(). Example: detailImage "" with cover "c.jpg" gives "c.jpg".
        val imageURL = viewModel.content!!.selfAsContent?.detailImage.let {
            if (it.isNullOrBlank()) {
                null
            } else {
                it
            }
        } ?: viewModel.content!!.getCoverImage()
        // Keyed on videoUrl, so the ratio resets to 1.0 whenever the URL changes. In this code it
        // is only read, so the player box stays square.
        var ratio by remember(key1 = videoUrl) {
            mutableFloatStateOf(1.0f)
        }
        var showVideo by remember {
            mutableStateOf(false)
        }
        val context = LocalContext.current
        val videoCardTemplate = LocalThemeTemplate.current.postCardTemplate()

        VideoPlayer(
            modifier = Modifier.aspectRatio(ratio),
            posterUrl = imageURL,
            videoUrl = videoUrl,
            resizeMode = 3,
            hideControls = false,
            listener = object :
                Player.Listener {
                // ExoPlayer calls this each time isPlaying changes. Reacting only to true means
                // that every start or resume calls playedVideo again. It needs a Skylab view model
                // and a non-null selfAsContent.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    if (isPlaying) {
                        if (viewModel is SkylabPostDetailViewModel) {
                            viewModel.content!!.selfAsContent?.let {

                                viewModel.playedVideo(it)
                            }
                        }
                    }
                }
            }
        )


    }
}


/**
 * Shows a YouTube player for the given video id inside a full-width centered box. The caller's
 * modifier is applied to the player itself, not to the outer Column.
 */
@Composable
private fun PostDetailYoutubeVideo(
    modifier: Modifier,
    viewModel: IPostDetailViewModel,
    videoId: String
) {
    val postCardTemplate =
        LocalThemeTemplate.current.postCardTemplate()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The player model is remembered per videoId, so a new videoId passed after the
            // first composition gets a new instance.
            val youtubePlayerModel =
                remember(videoId) { DefaultYouTubePlayerViewModel(videoId, false, false) }

            // An empty id draws nothing. The caller passes "" as a fallback, but it only reaches
            // this function after checking that video_id is not blank.
            if (youtubePlayerModel.videoId.isNotEmpty()) {
                YouTubePlayerView(
                    modifier.fillMaxSize()
                        .background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostYouTubePlayerBackgroundColor),
                    viewModel = youtubePlayerModel,
                    youTubePlayerListener = object : YouTubePlayerListener {
                        override fun onApiChange(youTubePlayer: YouTubePlayer) {
                            TODO("Not yet implemented")
                        }

                        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                            TODO("Not yet implemented")
                        }

                        override fun onError(
                            youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer,
                            error: PlayerConstants.PlayerError
                        ) {
                        }

                        override fun onPlaybackQualityChange(
                            youTubePlayer: YouTubePlayer,
                            playbackQuality: PlayerConstants.PlaybackQuality
                        ) {
                            TODO("Not yet implemented")
                        }

                        override fun onPlaybackRateChange(
                            youTubePlayer: YouTubePlayer,
                            playbackRate: PlayerConstants.PlaybackRate
                        ) {
                            TODO("Not yet implemented")
                        }

                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            TODO("Not yet implemented")
                        }

                        override fun onStateChange(
                            youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer,
                            state: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
                        ) {
                            // Playback state changes are not handled yet
                            when (state) {
                                PlayerConstants.PlayerState.PLAYING -> {
                                }
                                PlayerConstants.PlayerState.ENDED -> {
                                }
                                else -> {
                                }
                            }
                        }

                        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                            TODO("Not yet implemented")
                        }

                        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                            TODO("Not yet implemented")
                        }

                        override fun onVideoLoadedFraction(
                            youTubePlayer: YouTubePlayer,
                            loadedFraction: Float
                        ) {
                            TODO("Not yet implemented")
                        }
                    })

            }
        }
    }
}

/**
 * Chooses one attribution row. Valid activity metadata shows its original content. Otherwise, a
 * valid reference whose type is either group constant shows the group. Any other case draws
 * nothing.
 */
@Composable
private fun ContentSourceAttribution(
    viewModel: IPostDetailViewModel,
) {
    val metadata = viewModel.content!!.activityMetaData
    val reference = viewModel.content!!.content

    // A null metadata object counts as invalid through the elvis fallback to false.
    if(metadata?.isValid ?: false) {
        // The row's subtitle is the album type with its first letter capitalized. Tapping the row
        // navigates using that album type.
        metadata?.originalContent?.let {
            ContentRow(
                modifier = Modifier,
                albumId = it.albumId,
                imageUrl = it.fullUrl,
                title = it.displayName,
                subtitle = it.albumType.capitalize(Locale.current),
                imageHeight = 40.dp,
                titleFontSize = 10.sp,
                subtitleFontSize = 9.sp,
                maxLines = 3,
                rowPadding = PaddingValues(),
                onContentTap = { id ->
                    if(id != -1L) {
                        // An id of -1 makes the tap do nothing, so only a real album id leads to
                        // the content detail screen.
                        viewModel.navigationSettings.toContentDetail(
                            ContentDetailParameters(
                                contentAlbumId = id,
                                contentType = it.albumType
                            )
                        )
                    }

                },
                content = {
                }
            )
        }
    } else if(reference?.isValid() ?: false) {
        // Only the two group content types get a row. The group branch shows contentType as it is,
        // without capitalizing it.
        if( reference?.contentType == Constants.LIST_CONTENT_TYPE_GROUPS || reference?.contentType == Constants.LIST_CONTENT_TYPE_GROUPS_OLD) {
            reference?.let {
                ContentRow(
                    modifier = Modifier,
                    albumId = it.albumId,
                    imageUrl = it.coverImage,
                    title = it.title,
                    subtitle = it.contentType,
                    imageHeight = 40.dp,
                    titleFontSize = 10.sp,
                    subtitleFontSize = 9.sp,
                    maxLines = 3,
                    rowPadding = PaddingValues(),
                    onContentTap = { id ->
                        if(id != -1L) {
                            viewModel.navigationSettings.toContentDetail(
                                ContentDetailParameters(
                                    contentAlbumId = id,
                                    contentType = it.contentType
                                )
                            )
                        }

                    },
                    content = {
                    }
                )
            }
        }
    }
}



@Composable
private fun AssignAppBar(
    model: IPostDetailViewModel,
    appBarComposer: AppBarComposer?
) {
}

/**
 * Puts the shared comment UI on top of the detail view model. The model must also implement
 * IUsesCommentRepository, or the cast below throws a ClassCastException.
 */
@Composable
private fun PostCommentUI(
    model: IPostDetailViewModel,
    editable: ICommentEditable,
    modifier: Modifier
) {
    // The same view model object fills the display, repository and content roles. The editable
    // interface and the model's scope are passed in beside it.
    CommentUI(
        modifier.fillMaxWidth(),
        viewModel = model,
        viewModelRepositories = model as IUsesCommentRepository,
        viewModelComment = editable,
        viewModelIDisplayContent = model,
        myListsRowContent = model.myListRowContent!!,
        scope = model.scope
    )
}
