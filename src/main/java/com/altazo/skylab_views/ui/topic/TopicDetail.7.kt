package com.altazo.skylab_views.ui.topic

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.media.MediaPlayer
import android.os.Build
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.google.android.exoplayer2.Player
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer
import com.altazo.views.ui.video.AudioPlayer
import com.altazo.views.ui.video.AudioPlayerListener
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.ui.video.VimeoPlayer
import com.altazo.views.utility.navigation.destinationparameters.FullScreenMediaDestinationParameters

import kotlin.random.Random

// Renders the body of a topic post, choosing the layout by the content type of the item.
@Composable
fun renderTopicPostContent(
    modifier: Modifier,
    viewModel: BaseTopicDetailViewModel,
    source: AssetEntity,
    sourceItem: ContentDataModel
)
{
    // The theme color is captured here because the TextView factory below runs outside the
    // composition and cannot read LocalThemeTemplate itself.
    var textColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostContentTextColor;

    val context = LocalContext.current

    Box(modifier = modifier)
    {
        var requestStoragePermission by remember {
            mutableStateOf(false)
        }

        // Writing to shared storage only needs the runtime permission up to Android 9
        var storageNeedsPermission by remember {
            mutableStateOf(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
        }

        val sheetState = rememberBottomSheetScaffoldState()

        // Shown only while a PDF click has asked for the storage permission. The callback
        // downloads the same file_name as a direct click would.
        if (requestStoragePermission)
        {
            PermissionsUI(
                context,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "",
                sheetState
            ) {
                viewModel.downloadTopicResource(
                    context,
                    sourceItem.file_name
                )
            }
        }

        when (sourceItem.content_type_id)
        {
            ContentType.TEXT ->
            {
                androidx.compose.material3.Text(
                    text = sourceItem.text,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            ContentType.IMAGE ->
            {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            enabled = source.imageUrl.isNotEmpty()
                        )
                        {
                            viewModel.navigationSettings.toDestination(
                                FullScreenMediaDestinationParameters(
                                    sourceId = source.assetId,
                                    mediaUrl = source.imageUrl,
                                    video = false
                                )
                            )
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(source.imageUrl)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .crossfade(true)
                        .build()

                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 0.dp, horizontal = 1.dp)
                            .sizeIn(
                                maxHeight = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostImageMaxHeight
                            ),
                        onSuccess = {},
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            ContentType.HTML_TEXT ->
            {
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    factory =
                    { context ->
                        TextView(context).apply{
                            // Inline align="center" is rewritten as CSS text-align so the
                            // centering survives HtmlCompat.fromHtml, which reads the style
                            // attribute.
                            val formattedText = sourceItem.text.replace(
                                "align=\"center\"",
                                "style=\"text-align: center\""
                            );

                            text = HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                            setTextColor(textColor.toArgb())
                            setLinksClickable(true)
                            // Linkify runs after the HTML is set so that plain URLs, emails and
                            // phone numbers in the text also become links. LinkMovementMethod is
                            // what makes those spans respond to taps.
                            LinkifyCompat.addLinks(this, Linkify.ALL)
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                )
            }

            ContentType.CTA ->
            {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Without a linkto no button is drawn.
                    sourceItem.linkto?.let { linkto ->
                        GenericPillButtonWithText(
                            headerText = linkto.title,
                            buttonPadding = PaddingValues(horizontal = 5.dp),
                            borderColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonBorderColor,
                            containerColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonContainerColor,
                            contentColor = textColor,
                            iconAlignment = Alignment.End,
                            trailingIconSize = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonIconSize,
                            trailingIconPadding = PaddingValues(start = 5.dp),
                            cornerShape = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonShape,
                            headerTextStyle = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonTextStyle,
                        ){
                            // A button with an empty URL stays visible but does nothing when
                            // tapped.
                            if (linkto.url.isNotEmpty()) {
                                var url = linkto.url

                                // PDF links are opened through the Google Docs viewer
                                if (url.endsWith(other = ".pdf", ignoreCase = true)) {
                                    url =
                                        "http://docs.google.com/gview?embedded=true&url=${url}"
                                }

                                // Clicks are tracked unless linkto.value equals
                                // Constants.externalUrl, compared without case. A null value
                                // counts as trackable.
                                val trackClicks = linkto.value?.let {
                                    !Constants.externalUrl.contentEquals(
                                        it,
                                        ignoreCase = true
                                    )
                                } ?: true

                                viewModel.navigationSettings.toInternalBrowser(
                                    scope = viewModel.scope,
                                    url = url,
                                    trackClicks = trackClicks
                                )
                            }
                        }
                    }
                }
            }
            ContentType.MP3 ->
            {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostMp3RowHeight)
                        .padding(horizontal = 40.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // A random suffix gives the player a new key on every recomposition of this
                    // row. The same URL therefore never resolves to an earlier player instance.
                    val key = "${source.fullUrl}${Random.nextInt()}"

                    AudioPlayer(
                        previewUrl = source.fullUrl,
                        modifier = Modifier,
                        key = key,
                        contentPadding = PaddingValues(horizontal = 12.dp),
                        mediaTitle = viewModel.content.title,
                        listener = object : AudioPlayerListener
                        {
                            override fun onPlayStateChange(isPlaying: Boolean)
                            {
                                viewModel.playedAudio(
                                    content = viewModel.content,
                                    source = source
                                );

                                // percent_complete is raised from 0 to 1 on the first play-state
                                // change, whether playback started or stopped. onCompletion only
                                // marks the item complete once this has happened.
                                if (sourceItem.percent_complete == 0)
                                {
                                    sourceItem.percent_complete = 1;
                                }
                            }

                            override fun onCompletion(mediaPlayer: MediaPlayer)
                            {
                                // Completion is reported only if playback was seen to start in
                                // this view, i.e. percent_complete is at least 1.
                                if (sourceItem.percent_complete >= 1)
                                {
                                    viewModel.markAsCompleted(
                                        sourceItem
                                    );
                                }
                            }
                        }
                    )
                }
            }

            ContentType.S3VIDEO ->
            {
                Column()
                {
                    // The orientation is read from IBaseComponentActivity.orientationState: 4 in
                    // landscape, 2 otherwise. The value is passed straight to the player as
                    // aspectRatio.
                    val aspectRatio = if (IBaseComponentActivity.orientationState == ORIENTATION_LANDSCAPE)
                    {
                        4
                    }
                    else
                    {
                        2
                    }

                    val mediaUrl = source.fullUrl

                    VideoPlayer(
                        playUrl = mediaUrl,
                        previewUrl = mediaUrl,
                        modifier = Modifier
                            .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVideoPlayerBackgroundHeight)
                            .fillMaxWidth()
                            .background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVideoPlayerBackgroundColor),
                        aspectRatio = aspectRatio,
                        autoplay = false,
                        playInBackground = false,
                        listener = object : Player.Listener
                        {
                            override fun onIsPlayingChanged(isPlaying: Boolean)
                            {
                                super.onIsPlayingChanged(isPlaying)

                                // playedVideo is reported on every transition into playing, so a
                                // resume after a pause reports again.
                                if (isPlaying)
                                {
                                    viewModel.playedVideo(viewModel.content, source);
                                }

                                // The progress flag is set on any change of the playing state,
                                // including a pause, as long as it is still 0.
                                if (sourceItem.percent_complete == 0)
                                {
                                    sourceItem.percent_complete = 1;
                                }
                            }

                            override fun onPlaybackStateChanged(state: Int)
                            {
                                super.onPlaybackStateChanged(state)
                                // The item is marked complete only when playback reaches
                                // STATE_ENDED after the progress flag was set.
                                if (state == Player.STATE_ENDED && sourceItem.percent_complete >= 1)
                                {
                                    viewModel.markAsCompleted(
                                        sourceItem
                                    );
                                }
                            }
                        }
                    )
                }
            }

            ContentType.VIDEO ->
            {
                // The player view model is remembered, so it keeps the id from the first
                // composition. A later change to sourceItem.file_name does not reach it while this
                // composable stays in the tree.
                val playerViewModel =
                    remember { DefaultYouTubePlayerViewModel(sourceItem.file_name, false, false) }

                // With an empty video id no player is shown at all.
                if (playerViewModel.videoId.isNotEmpty())
                {
                    YouTubePlayer(
                        viewModel = playerViewModel,
                        modifier = modifier
                            .fillMaxSize()
                            .background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostYouTubePlayerBackgroundColor),
                        listener = object : YouTubePlayerListener
                        {
                            override fun onApiChange(youTubePlayer: YouTubePlayer)
                            {
                                TODO("Not yet implemented")
                            }

                            override fun onCurrentSecond(
                                youTubePlayer: YouTubePlayer,
                                second: Float
                            )
                            {
                                TODO("Not yet implemented")
                            }

                            override fun onError(
                                youTubePlayer: YouTubePlayer,
                                error: PlayerConstants.PlayerError
                            )
                            {
                            }

                            override fun onPlaybackQualityChange(
                                youTubePlayer: YouTubePlayer,
                                playbackQuality: PlayerConstants.PlaybackQuality
                            )
                            {
                                TODO("Not yet implemented")
                            }

                            override fun onPlaybackRateChange(
                                youTubePlayer: YouTubePlayer,
                                playbackRate: PlayerConstants.PlaybackRate
                            )
                            {
                                TODO("Not yet implemented")
                            }

                            override fun onReady(youTubePlayer: YouTubePlayer)
                            {
                                TODO("Not yet implemented")
                            }

                            override fun onStateChange(
                                youTubePlayer: YouTubePlayer,
                                state: PlayerConstants.PlayerState
                            )
                            {
                                when (state)
                                {
                                    // Playing sets the progress flag before playedVideo is
                                    // reported, so a later ENDED can mark the item complete.
                                    PlayerConstants.PlayerState.PLAYING ->
                                    {
                                        if (sourceItem.percent_complete == 0)
                                        {
                                            sourceItem.percent_complete = 1;
                                        }

                                        viewModel.playedVideo(
                                            content = viewModel.content,
                                            source = source
                                        )
                                    }

                                    PlayerConstants.PlayerState.ENDED -> {
                                        // ENDED counts only if PLAYING was seen first and set
                                        // percent_complete to at least 1.
                                        if (sourceItem.percent_complete >= 1)
                                        {
                                            viewModel.markAsCompleted(
                                                sourceItem
                                            );
                                        }
                                    }

                                    else ->
                                    {
                                        // no-op
                                    }
                                }
                            }

                            override fun onVideoDuration(
                                youTubePlayer: YouTubePlayer,
                                duration: Float
                            )
                            {
                                TODO("Not yet implemented")
                            }

                            override fun onVideoId(
                                youTubePlayer: YouTubePlayer,
                                videoId: String
                            )
                            {
                                TODO("Not yet implemented")
                            }

                            override fun onVideoLoadedFraction(
                                youTubePlayer: YouTubePlayer,
                                loadedFraction: Float
                            )
                            {
                                TODO("Not yet implemented")
                            }

                        }

                    )
                }
            }


            ContentType.PDF ->
            {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            enabled = sourceItem.file_name.isNotEmpty()
                        ) {
                            // On Android 9 and below, without WRITE_EXTERNAL_STORAGE the click
                            // only raises requestStoragePermission. The download then runs from
                            // the PermissionsUI callback. On newer versions it downloads directly.
                            if (storageNeedsPermission && ActivityCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                // Setting this flag recomposes the Box and shows PermissionsUI.
                                requestStoragePermission = true
                            }
                            else {
                                viewModel.downloadTopicResource(
                                    context,
                                    sourceItem.file_name
                                )
                            }
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostPdfFileIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostPdfFileIconSize),
                        tint = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostPdfFileIconColor
                    )


                    Spacer(
                        modifier = Modifier.padding(
                            vertical = 5.dp
                        )
                    )

                    Text(
                        text = sourceItem.text,
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }
            }

            ContentType.VIMEO ->
            {
                Column()
                {
                    val aspectRatio = if (IBaseComponentActivity.orientationState == ORIENTATION_LANDSCAPE)
                    {
                        4
                    }
                    else
                    {
                        2
                    }

                    // The Vimeo URL and preview both come from the asset metadata's file_name, not
                    // from sourceItem.
                    val fileName = source.metadataObj().file_name

                    VimeoPlayer(
                        vimeoPlayerUrl = fileName,
                        previewVideoUri = fileName,
                        sourceItem = source.metadataObj(),
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVimeoPlayerBackgroundColor),
                        aspectRatio = aspectRatio,
                        playInBackground = false,
                    )
                }
            }

            else ->
            {
                // no-op
            }
        }

    }
}
