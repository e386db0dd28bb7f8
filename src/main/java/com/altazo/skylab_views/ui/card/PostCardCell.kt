/*
 * Draws a social post card for a feed with Jetpack Compose. PostCardCell gets an
 * ActivityCardCellViewModel from Hilt, keyed by the activity, and copies its arguments into it. It
 * then passes the view model to PostCardCellContent, which stacks an optional repost header, the
 * user header, the linked text, one media block and the social button row. Every helper here takes
 * that same view model, reads its state from it and navigates through its navigationSettings. The
 * view model also serves as the social interaction provider, and the video player reports playback
 * to it. Shapes, colors and sizes come from LocalThemeTemplate, read again in each composable.
 */
package com.altazo.skylab_views.ui.card

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_common.ui.view.common.UserRowHorizontal
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import com.altazo.views.ui.card.ShowTimestamp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.text.ClickableTextType
import com.altazo.common.compose.ui.text.getClickableTextType
import com.altazo.common.compose.ui.text.getTextWithHighlightAndClickSupport
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import com.google.android.exoplayer2.Player
import com.altazo.views.ui.content_detail.interfaces.IPlayableVideo
import com.altazo.views.ui.video.VideoPlayer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.IconButton
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.altazo.common.compose.Utility
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.card.interfaces.ISkylabSocialInteractionInfoProvider
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.CompositionLocalProvider
import com.altazo.sdk.Altazo
import com.altazo.views.DeepLinkConverter.Companion.SurlDefinitions
import com.altazo.views.ui.themed.ThemedOutlineButton
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.TopicDetailParameters
import com.altazo.white_label.parseColor
import com.altazo.white_label.data_model.ObjectId
import kotlinx.coroutines.launch
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.views.utility.navigation.defaults.DefaultPostDetailParameters

/**
 * Entry point for one card. It configures a view model that belongs to this activity, then
 * delegates all drawing to PostCardCellContent. The default for onShowAccessLockedActivity is read
 * from LocalUiTemplate, so a caller only passes it to override the template's handler.
 */
@Composable
fun PostCardCell(
    activityNavigationSettings: MasterNavigationSettings,
    activity: Activity,
    activityRepository: ActivityRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    contentDisplay: IDisplayContent,
    editable: IActivityEditable?,
    response: HardcodedCategoryResponse? = null,
    shouldShowStackOnClick: Boolean,
    shouldShowCtaButton: Boolean,
    fromStackedSearch: Boolean,
    onShowAccessLockedActivity: (Context, ICardCellViewModel<Activity>) -> Unit =
        LocalUiTemplate.current.contentCardUiTemplate.invoke().onShowAccessLockedActivity,
) {

    // The key makes hiltViewModel return a separate instance for each activity id inside the same
    // ViewModelStoreOwner. Without it, every card in a list would share one view model, and the
    // last assignActivity call would win for all of them.
    val cellViewModel: ActivityCardCellViewModel = hiltViewModel(
        key = activity.id.toString()
    )
    cellViewModel.DefaultSyncTimeZoneValuesEffect()

    // This block runs on every recomposition, not only the first. Each pass reassigns the fields,
    // so the view model always holds the latest arguments and the latest activity, even though the
    // instance itself survives.
    with(cellViewModel) {
        // assignActivity comes first because later lines, such as the CTA check, read view model
        // state that depends on the assigned activity.
        assignActivity(activity)
        // editable may be null; mainViewModel is simply set to whatever the caller passed.
        mainViewModel = editable
        section = contentDisplay.section

        // Set up default values.
        optionalCoverImages = emptyList()

        categorySection = response
        this.shouldShowStackOnClick = shouldShowStackOnClick

        navigationSettings = activityNavigationSettings

        this.fromStackedSearch = fromStackedSearch
        profileId

        // The CTA flag is true only when the caller asks for a button and the view model reports
        // containsCtaButton. For example, true and false gives false. ShowCtaButton reads this
        // combined value and also applies its own badge check.
        this.shouldShowCtaButton = shouldShowCtaButton && containsCtaButton

        // The locked-content handler is stored on the view model, so the view model can call it
        // later with a Context and itself.
        this.onShowContentAccessLocked = onShowAccessLockedActivity
    }
    PostCardCellContent(viewModel = cellViewModel)
}

// Draws the full content of a post card, with its surface, header, body, media and social buttons.
@Composable
fun PostCardCellContent(
    viewModel: ActivityCardCellViewModel
) {
    // The context is captured during composition because the clickable lambda below runs outside
    // composition and cannot read LocalContext itself.
    val ctx = LocalContext.current

    // A tap anywhere on the card surface opens the content. Inner clickable elements, such as the
    // text links and the video cover, handle their own taps first.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 0.dp)
            .clickable {
                viewModel.navigateToContent(ctx)
            },
        shape = LocalThemeTemplate.current.postCardTemplate().postCardShape,
        color = LocalThemeTemplate.current.postCardTemplate().postCardContainerColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, LocalThemeTemplate.current.postCardTemplate().postCardBorderColor)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // The repost header appears only when the metadata exists and isRepost() returns true.
            // Null metadata compares as null == true, which is false, so no header is drawn.
            if (viewModel.skylabActivityMetaData?.isRepost() == true) {
                PostCardCellRepostHeader(
                    viewModel = viewModel,
                    modifier = Modifier
                        .padding(10.dp)
                )
            }

            PostCardCellHeader(
                viewModel = viewModel,
                modifier = Modifier.padding(10.dp),
            )

            Spacer(modifier = Modifier.height(20.dp))

            PostCardCellText(
                viewModel = viewModel,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Media: a YouTube video if set, otherwise the cover video, otherwise the image
            val contentVideoId = viewModel.skylabActivityMetaData?.video_id
            // The when picks exactly one media block, tried in order. A video_id of only spaces
            // counts as blank and falls through to the cover video check.
            when{
                !contentVideoId.isNullOrBlank() -> {
                    PostCardCellYoutubeVideo(
                        viewModel = viewModel,
                        modifier = Modifier.padding(horizontal = 0.dp),
                        videoId = viewModel.skylabActivityMetaData?.video_id ?: String()
                    )
                }
                // This reads as "the cover video is present and not blank". A null value becomes
                // true through the elvis operator, and the negation turns it into false, so null
                // and blank both move on to the image branch.
                !(viewModel.contentCoverVideoSafe?.isBlank() ?: true) -> {
                    PostCardCellVideo(
                        viewModel = viewModel,
                        modifier = Modifier.padding(horizontal = 0.dp),
                        videoUrl = viewModel.contentCoverVideoSafe ?: ""
                    )
                }
                else -> {
                    // This is the default branch. PostCardCellImage may still draw nothing when no
                    // cover image can be resolved.
                    PostCardCellImage(
                        viewModel = viewModel,
                        modifier = Modifier.padding(horizontal = 0.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(5.dp))

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(5.dp),
                thickness = 2.dp,
                color = LocalThemeTemplate.current.postCardTemplate().postCardSocialButtonsDividerColor
            )

            // The view model is passed twice, once as the view model and once as the social
            // interaction provider for Activity. That compiles only because
            // ActivityCardCellViewModel implements ISkylabSocialInteractionInfoProvider<Activity>.
            PostCardCellSocialButtons(
                viewModel = viewModel,
                viewModel
            )
        }
    }
    // This divider sits outside the Surface, below the card's border. It separates this card from
    // the next one in a list.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 6.dp),
        thickness = 0.3.dp,
        color = LocalThemeTemplate.current.postCardTemplate().postCardSharedContentTitleColor
    )
}

// This part draws the repost header of a post card: a row with the repost icon
// and the reposting user, followed by a divider.
@Composable
fun PostCardCellRepostHeader(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Min fits the column's height to its children's minimum intrinsic height, so
    // the row and the divider don't stretch to fill the available space.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is pinned to the top of the row with a top padding, instead of centred. It
            // lines up with the first line of the user row, however tall the description under it
            // grows.
            Icon(painter = LocalThemeTemplate.current.postCardTemplate().postCardRepostIcon,
                "Repost",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.Top)
                    .size(LocalThemeTemplate.current.postCardTemplate().postCardRepostIconSize))
            Spacer(Modifier.width(3.dp))
            // weight(1f) gives the user row all the width left after the icon and the spacers. The
            // reposting user's description is placed under the name, limited to two lines. Tapping
            // it calls onTitleClicked, while tapping the image opens the profile.
            UserRowHorizontal(modifier = Modifier.weight(1f),
                userId = viewModel.profileId,
                userProfileImage = String(),
                userName = viewModel.profileName,
                userHandle = viewModel.profileHandle,
                isVerified = viewModel.activity.owner.isVerified,
                imageCornerRadius = 0.dp,
                imageShape = RectangleShape,
                userNameFontSize = 12.sp,
                userHandleFontSize = 10.sp,
                userNameTextColor = LocalThemeTemplate.current.postCardTemplate().userRowNameTextColor,
                userHandleTextColor = LocalThemeTemplate.current.postCardTemplate().userRowHandleTextColor,
                shouldShowHandle = true,
                contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
                onClickImage = { viewModel.navigateToProfile() },
                bottomContent = {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .clickable { viewModel.onTitleClicked() },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = viewModel.activity.description.toString(),
                                modifier = Modifier.fillMaxWidth(),
                                color = Color(0xFF707070),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
                }
            )
            Spacer(Modifier.width(5.dp))
        }
        // A thin divider closes the repost header, using the search bar background color from the
        // theme.
        HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), thickness = 1.dp, color = LocalThemeTemplate.current.searchBarTemplate().searchBarBackgroundColor)
    }

}

/**
 * Header for a stacked card. It shows the owner's avatar and name, an optional line about other
 * participants, then the status text and a timestamp.
 */
@Composable
fun ShowStackedCardHeader(
    modifier: Modifier,
    viewModel: ActivityCardCellViewModel,
    activity: Activity
) {
    val subTextBuilder = SpannableStringBuilder()

    // Missing totals count as zero, so a null totalPeopleCount draws no participant line at all.
    val peopleCount: Long = activity.totalPeopleCount ?: 0
    val friendsCount: Long = activity.totalFriendsCount ?: 0

    // "and N other(s)" line shown under the user name, only when other people took part
    val otherStr = when {
        // One person selects the singular format string; two or more select the plural. Both
        // formats receive an empty string and the count. For example, a count of 3 uses
        // format_username_others with arguments "" and 3.
        peopleCount > 0 -> {
            stringResource(
                id = if (peopleCount == 1L) com.altazo.skylab_views.R.string.format_username_other
                else com.altazo.skylab_views.R.string.format_username_others, "",
                peopleCount
            )
        }

        else -> {
            ""
        }
    }

    // This call uses a different set of UserRowHorizontal parameters than the repost header.
    // Through ifBlank, an empty otherStr becomes a null subName, so no sub line is drawn for zero
    // people.
    UserRowHorizontal(modifier = modifier,
        profileId = viewModel.profileId,
        profileThumbnail = viewModel.profileThumbnail,
        profileName = viewModel.profileName,
        profileHandle = viewModel.profileHandle,
        verified = viewModel.activity.owner.isVerified,
        avatarSize = 40.dp,
        nameTextSize = 14.sp,
        subNameTextSize = 12.sp,
        nameTextColor = LocalThemeTemplate.current.postCardTemplate().userRowNameTextColor,
        subNameTextColor = Color(0xFF707070),
        singleLineName = true,
        horizontalPadding = PaddingValues(),
        contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
        subName = otherStr.ifBlank { null },
        onClick = { viewModel.navigateToProfile() },
        userRowButton = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The status text takes the full width and opens the title action when tapped. The
                // timestamp below it is not clickable.
                ShowStackedCardStatus(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onTitleClicked() },
                    viewModel = viewModel,
                    activity = activity
                )

                ShowTimestamp(
                    viewModel = viewModel,
                    content = viewModel.content,
                    timestampTextColor = LocalThemeTemplate.current.postCardTemplate().timeStampTextColor
                )

            }
        })

}

/**
 * Status line for a stacked card. It shows the activity title as given, in up to two lines, ending
 * with an ellipsis when it is longer.
 */
@Composable
fun ShowStackedCardStatus(
    modifier: Modifier,
    viewModel: ActivityCardCellViewModel,
    activity: Activity
) {
    val profileName = viewModel.profileName
    val mainStringBuilder = SpannableStringBuilder()
    val peopleCount: Long = activity.totalPeopleCount ?: 0
    val friendsCount: Long = activity.totalFriendsCount ?: 0

    // title.toString() turns a null title into the text "null", since toString on a nullable
    // receiver is defined that way in Kotlin.
    var mainStr = viewModel.activity.title.toString()
    mainStringBuilder.append(mainStr)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = mainStringBuilder.toString(),
            modifier = Modifier
                .fillMaxWidth(),
            color = Color(0xFF707070),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Body text of the card, with highlighted links and mentions. Each one opens its own target when
 * tapped, and a tap anywhere else opens the content.
 */
@Composable
fun PostCardCellText(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {
    val skylabActivityMetaData = viewModel.skylabActivityMetaData

    // A repost shows the shared content it points to. Any other post shows the activity's own
    // content.
    val content = if(skylabActivityMetaData?.isRepost() == true)
        viewModel.activity.content
    else
        viewModel.activity.selfAsContent

    // Falls back to the title when there is no description
    val text = (content ?: Content()).let { it.description.ifEmpty { it.title } }
    val context = LocalContext.current
    // The highlighted string carries string annotations over its link and mention ranges. The
    // click handler below looks them up by character offset.
    val annotatedText = getTextWithHighlightAndClickSupport(text)
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = LocalThemeTemplate.current.genericsTemplate().text
        ),
        onClick = { offset ->
            val annotation = annotatedText.getStringAnnotations(offset, offset)
                .firstOrNull()
            annotation?.let {
                // Only the first annotation at the tapped offset counts, and its tag is both the
                // type check and the target. When an annotation is found, the let returns Unit,
                // which is non-null, so the run fallback is skipped even for unknown types.
                // Content navigation therefore happens only when no annotation covers the offset.
                when(getClickableTextType(it.tag)){
                    // URLs open in the internal browser, with the flag set to true.
                    ClickableTextType.Url -> viewModel.navigationSettings.toInternalBrowser(viewModel.scope, it.tag, true)
                    ClickableTextType.AtMention -> viewModel.navigateToProfile(it.tag)
                    else -> {}
                }
            }?:run{
                // Plain text taps behave like a tap on the card and open the content.
                viewModel.navigateToContent(context)
            }
        }
    )
}

/**
 * Cover image of the card. Its height follows the loaded image's aspect ratio, so the picture is
 * never cropped.
 */
@Composable
fun PostCardCellImage (
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {
    val postCardImageBackground = LocalThemeTemplate.current.postCardTemplate().postCardImageBackgroundColor
    val model = viewModel.activity
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .background(postCardImageBackground)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        val coverContent = when {
            // V2 posts use only getCoverImage. Other posts fall back to the content's detailImage
            // when the cover is null or blank. A null result from either path becomes "".
            model.isV2Post() -> model.getCoverImage()
            model.getCoverImage().isNullOrBlank() -> model.selfAsContent?.detailImage
            else -> model.getCoverImage()
        } ?: ""

        // Without an image URL, the function returns before any image request is built, leaving
        // only the empty background box.
        if(coverContent.isBlank()) return@Box

        // The ratio starts at 1, a square, and is remembered per URL. A new URL resets it to
        // square until its image loads.
        val aspectRatio = remember(coverContent) {
            mutableFloatStateOf(1f)
        }

        val context = LocalContext.current
        val request = ImageRequest.Builder(context)
            .data(coverContent)
            .crossfade(true)
            .build()

        // Once loaded, size the image by its intrinsic aspect ratio
        val onAsyncImageStateChanged = remember(aspectRatio) { { state: AsyncImagePainter.State ->
            if(state is AsyncImagePainter.State.Success) {
                state.painter.intrinsicSize.let {
                    // Width divided by height of the painter's intrinsic size. For example, a 1200
                    // by 800 image gives 1.5, so a 300 dp wide slot becomes 200 dp tall. Writing
                    // this state recomposes the image with the new aspectRatio modifier.
                    aspectRatio.floatValue = it.width / it.height
                }
            }
        }}

        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio.floatValue)
                .align(alignment = Alignment.Center),
            onState = onAsyncImageStateChanged,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}

// Video card cell: the video player, its click-to-play state and the cover
// image shown until the video starts.
@Composable
fun PostCardCellVideo(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier,
    videoUrl: String
) {
    // The three state holders below control the video. aspectRatio stays at 1 here because nothing
    // in this function updates it. shouldForcePlay drives autoplay and hides the cover.
    // isVideoOnceClicked changes which part of the screen counts as visible.
    val template = LocalThemeTemplate.current.postCardTemplate()
    val aspectRatio = remember(videoUrl) {
        mutableFloatStateOf(1f)
    }
    val shouldForcePlay = remember { mutableStateOf(false) }
    // once clicked, the video keeps playing over a wider part of the screen
    val isVideoOnceClicked = remember { mutableStateOf(false) }
    val context = LocalContext.current

    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .background(template.postCardImageBackgroundColor)
        ),
        contentAlignment = Alignment.Center
    ) {

        VideoPlayer(
            modifier = Modifier
                .aspectRatio(aspectRatio.floatValue)
                .onGloballyPositioned {
                    // The player's vertical centre is its y position on screen plus half its
                    // height, in pixels. Before any click, the centre must lie within the middle
                    // half of the screen; with a height of 2000 px, that is between 500 and 1500.
                    // After a click, anything from 200 px down to the bottom edge counts. The
                    // result is recomputed each time the positioning callback runs, so scrolling
                    // the card out of the window stops autoplay.
                    shouldForcePlay.value = if (isVideoOnceClicked.value) {
                        // Center of the element below the top 10% of the screen
                        (context.resources.displayMetrics.heightPixels / 10f) <= it.positionOnScreen().y + (it.size.height / 2)
                                && it.positionOnScreen().y + (it.size.height / 2) <= ((context.resources.displayMetrics.heightPixels *
                                1f))

                    } else {
                        // Element in the middle of the screen +- 25% of offset
                        (context.resources.displayMetrics.heightPixels / 2f) - ((context.resources.displayMetrics.heightPixels / 2f) / 2f) <= it.positionOnScreen().y + (it.size.height / 2)
                                && it.positionOnScreen().y + (it.size.height / 2) <= (context.resources.displayMetrics.heightPixels / 2f) + ((context.resources.displayMetrics.heightPixels / 2f) / 2f)
                    }
                },
            posterUrl = viewModel.activity.selfAsContent?.detailImage?.takeIf {
                // The poster prefers a non-blank detailImage of the activity's own content and
                // otherwise uses the activity's cover image. The overlay below uses the same rule.
                it.isNotBlank()
            } ?: viewModel.activity.getCoverImage(),
            videoUrl = videoUrl,
            repeat = true,
            muted = true,
            autoPlay = shouldForcePlay.value,
            listener = object : Player.Listener {
                // Each time the player switches to playing, the view model is told which content
                // played. Nothing is reported when selfAsContent is null. The cast means the view
                // model passed in must implement IPlayableVideo.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // Pauses and stops, where isPlaying is false, report nothing.
                    if (isPlaying) {
                        viewModel.activity.selfAsContent?.let {
                            (viewModel as IPlayableVideo).playedVideo(content = it)
                        }
                    }
                }
            }
        )

        // show the cover image while the video is not playing
        if (shouldForcePlay.value.not()) {
            // The cover and the play icon are drawn over the player while autoplay is off. A click
            // only sets isVideoOnceClicked, which widens the visibility window. Playback starts
            // when the next positioning pass turns shouldForcePlay on.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(viewModel.activity.selfAsContent?.detailImage?.takeIf {
                        it.isNotBlank()
                    } ?: viewModel.activity.getCoverImage())
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio.floatValue)
                    .clickable {
                        isVideoOnceClicked.value = true
                    },
                contentScale = ContentScale.FillBounds

            )
            // The play icon uses the overflow button's icon size from the same template, and is
            // clickable with the same effect as the cover.
            Icon(
                imageVector = template.postCardVideoPlayButtonIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(template.postCardOverflowButtonIconSize)
                    .clickable {
                        isVideoOnceClicked.value = true
                    },
                tint = template.postCardVideoPlayButtonColor
            )
        }

    }


}

/**
 * Bottom row of the card. The social buttons take half the width, and an optional overflow menu
 * button sits at the right edge.
 */
@Composable
fun PostCardCellSocialButtons(viewModel: ActivityCardCellViewModel,
                              contentProvider: ISkylabSocialInteractionInfoProvider<Activity>) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        SocialButtons(
            modifier = Modifier.fillMaxWidth(0.5f),
            model = viewModel,
            provider = contentProvider,
            iconSize = LocalThemeTemplate.current.postCardTemplate().postSocialButtonsIconSize,
            textSize = LocalThemeTemplate.current.postCardTemplate().postSocialButtonsTextSize,
            textBackgroundColor = Color.Transparent
        )

        // Both the spacer and the overflow button exist only when the theme enables the overflow
        // icon. Otherwise the social buttons stay left-aligned in their half.
        if (LocalThemeTemplate.current.postCardTemplate().postCardShowSocialOverflowIcon) {

            // The weighted empty box takes all width left after the social buttons, pushing the
            // overflow button to the end of the row.
            Box(modifier = Modifier.weight(1f))

            // Overflow options to the right
            PostCardOverflowButton(
                modifier = Modifier.padding(vertical = 1.dp, horizontal = 1.dp).size(
                    LocalThemeTemplate.current.postCardTemplate().postCardOverflowButtonIconSize
                ),
                viewModel = viewModel,
            )
        }
    }
}

@Composable
fun PostCardOverflowButton(
    modifier: Modifier,
    viewModel: ActivityCardCellViewModel
) {

    // All strings are resolved here because stringResource is composable and cannot be called from
    // the onClick lambda. The dialog then receives plain, already localized text.
    val context = LocalContext.current
    val cancelText = stringResource(R.string.cancel)
    val deleteText = stringResource(R.string.delete)
    val favoriteText =
        stringResource(R.string.add_favorite).capitalize(Locale.current)
    val unfavoriteText = stringResource(R.string.unfavorite).capitalize(Locale.current)

    IconButton(
        modifier = modifier,
        onClick = {
            Utility.showBasicOptionsDialog(
                context = context, dismissText = cancelText,
            ) {

                // The options dialog content receives the view model, the context and the resolved
                // labels, and uses the cancel text as its dismiss label.
                PostCardOverflowOptions(
                    viewModel, context, deleteText, unfavoriteText, favoriteText
                )
            }
        }
    ) {
        Icon(
            modifier = Modifier.fillMaxSize(),
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(R.string.more),
            tint = Color.Gray
        )
    }
}

/**
 * Call-to-action button. Its target depends on the activity metadata: the object id, the related
 * object, the link or the attribution link.
 */
@Composable
internal fun ShowCtaButton(modifier: Modifier, viewModel: ActivityCardCellViewModel) {
    // Nothing is drawn when the CTA flag set in PostCardCell is false. Nothing is drawn either
    // when the activity has a badges CTA that the view model says should not be shown.
    if (!viewModel.shouldShowCtaButton) {
        return
    } else if (viewModel.containsBadgesCtaButton && !viewModel.shouldShowBadgesCtaButton) {
        return
    }
    // Turning off minimum interactive size enforcement lets Material 3 draw the button at its
    // content size, without the default 48 dp touch target padding.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {

        var textColor = LocalThemeTemplate.current.genericsTemplate().text
        // When the white-label branding defines a link color, it replaces the theme text color for
        // the border, the content and the text style. parseColor receives the theme color as its
        // second argument.
        viewModel.whiteLabelRepository.getWhiteLabelParser().brandingItems?.linkColor?.let {
            textColor = parseColor(it, textColor)
        }

        val context = LocalContext.current

        val ctaButtonTitle = viewModel.ctaButtonTitle

        ThemedOutlineButton(
            containerColor = Color.Transparent,
            borderColor = textColor,
            pressedContainerColor = Color.Transparent,
            contentColor = textColor,
            text = ctaButtonTitle,
            textStyle = MaterialTheme.typography.titleSmall.copy(color = textColor),
            modifier = modifier,
            contentPadding = PaddingValues(5.dp),
            onClick = {
                viewModel.skylabActivityMetaData?.let { skylabActivityMetaData ->
                    val objectId = try {
                        Altazo.getInstance().gson.fromJson(
                            skylabActivityMetaData.object_id, ObjectId::class.java
                        )
                    } catch (e: Throwable) {
                        ObjectId()
                    }
                    // A related object takes priority over everything else and always opens the
                    // badges deep link.
                    if (skylabActivityMetaData.related_object != null) {
                        viewModel.navigationSettings.toDeepLink(
                            viewModel.scope, SurlDefinitions.Badges.surl
                        )
                    } else {
                        // The link checks run in a fixed order and only the first match navigates:
                        // external URL, internal URL, badges, channel post, lesson or training
                        // post, channel, tournament, repost, and finally a plain deep link. An
                        // external link opens the internal browser with false, while an internal
                        // link and the attribution link pass true.
                        val linkTo = skylabActivityMetaData.linkto
                        if (linkTo != null) {
                            if (linkTo.isExternalLink()) {
                                linkTo.url?.let {
                                    viewModel.navigationSettings.toInternalBrowser(
                                        viewModel.scope, it, false
                                    )
                                }
                            } else if (linkTo.isInternalLink()) {
                                linkTo.url?.let {
                                    viewModel.navigationSettings.toInternalBrowser(
                                        viewModel.scope, it, true
                                    )
                                }
                            } else if (linkTo.value == "badges") {
                                viewModel.navigationSettings.toDeepLink(
                                    viewModel.scope, SurlDefinitions.Badges.surl
                                )
                            } else if (linkTo.isChannel() && (objectId?.isChannelPost() == true || objectId?.isChannelPostV4() == true)) {
                                // Channel posts navigate only when the parsed object carries a
                                // post_id. The handler suspends, so it is launched on the view
                                // model's scope.
                                if (objectId.post_id != null) {
                                    viewModel.scope.launch {
                                        viewModel.onChannelPostClicked(context)
                                    }
                                }
                            } else if (linkTo.isPostLesson() ||
                                (linkTo.isPost() && (objectId?.isTrainingPost() == true || objectId?.isTrainingPostV4() == true))
                            ) {
                                // This branch checks the link's post_id, not the object id's,
                                // before launching the lesson handler.
                                if (linkTo.post_id != null) {
                                    viewModel.scope.launch {
                                        viewModel.onPostLessonClicked(context)
                                    }
                                }
                            } else if ("channel" == linkTo.value && objectId?.isChannel() == true) {
                                // The channel id is converted with toLong before it is passed as
                                // the topic's content id.
                                objectId.channel_id?.let {
                                    viewModel.navigationSettings.toTopicDetail(
                                        TopicDetailParameters(contentId = it.toLong())
                                    )
                                }
                            } else if (objectId?.isTournamentPost() == true) {
                                viewModel.activity.content?.let {
                                    viewModel.navigationSettings.toContentDetail(
                                        ContentDetailParameters(
                                            contentAlbumId = it.albumId, contentType = it.contentType
                                        )
                                    )
                                }
                            } else if (skylabActivityMetaData.isRepost()) {
                                // Reposts open the post detail built from the activity's content.
                                // Nothing happens when that content is null.
                                val imageUrl = linkTo.url
                                viewModel.activity.content?.let {

                                    viewModel.navigationSettings.toPostDetail(
                                        viewModel.getPostDetailBlock(it)
                                    )

                                }

                            } else {
                                linkTo.url?.let {
                                    viewModel.navigationSettings.toDeepLink(
                                        viewModel.scope, it
                                    )
                                }
                            }
                        } else {
                            // Without a linkto, the attribution link URL is opened in the internal
                            // browser. Nothing happens if it is missing.
                            skylabActivityMetaData.attributionlinkto?.url?.let {
                                viewModel.navigationSettings.toInternalBrowser(
                                    viewModel.scope, it, true
                                )
                            }
                        }
                    }
                }
            })
    }
}

/**
 * Like, share, comment and repost buttons. The type constraints require the provider's content to
 * be likeable, favoritable, shareable and commentable. PostCardCellSocialButtons meets them with
 * Activity.
 */
@Composable
private fun <T> SocialButtons(
    modifier: Modifier = Modifier,
    model: ActivityCardCellViewModel,
    provider: ISkylabSocialInteractionInfoProvider<T>,
    iconSize : Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    textBackgroundColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
) where T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {
    // Icons and colors come from the social buttons template, while icon size, text size and text
    // background come from the parameters. hideStatCounts blanks every count. The repost count is
    // read from the provider itself rather than from its content.
    val template = LocalThemeTemplate.current.socialButtonsTemplate()

    // MARK: - Layout
    Row(
        modifier = modifier.padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each button gets equal weight. Like toggles through the provider and logs an analytic on
        // completion, showing the pressed icon while content.isLiked is true. Share calls the
        // provider and logs on completion. Comment opens the post detail for the activity id
        // without the provider. Repost calls the provider with no completion block.
        val context = LocalContext.current

        // MARK: - LIKE Button
        IconTextButton(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp),
            iconMaterial = template.likeButtonIconUnpressed,
            iconMaterialPressed = template.likeButtonIconPressed,
            onClick = {
                // Handle like action
                provider.performLikeUnlike(
                    context = context,
                    content = provider.content,
                    completionBlock = {
                        logLikeAnalytic(provider)
                    }
                )
            },
            textBackgroundColor = textBackgroundColor,
            text = if (provider.hideStatCounts) "" else provider.content.likeCount.toString(),
            isIconToggle = provider.content.isLiked,
            imageTextSpacing = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            tintColor = template.likeButtonIconUnpressedColor,
            tintPressedColor = template.likeButtonIconPressedColor,
            textTintColor = template.likeButtonIconTextColor,
            iconSize = iconSize,
            textFontSize = textSize,
            textFontWeight = FontWeight.Light,
        )

        // MARK: - SHARE Button
        IconTextButton(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp),
            iconMaterial = template.shareButtonIconUnpressed,
            text = if (provider.hideStatCounts) "" else provider.content.shareCount.toString(),
            imageTextSpacing = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            tintColor = template.shareButtonIconUnpressedColor,
            textTintColor = template.shareButtonIconTextColor,
            textBackgroundColor = textBackgroundColor,
            iconSize = iconSize,
            textFontSize = textSize,
            textFontWeight = FontWeight.Light,
            onClick = {
                // Handle share action
                provider.performShare(
                    context = context,
                    content = provider.content,
                    completionBlock = {
                        logShareAnalytic()
                    },
                )
            }
        )

        // MARK: - COMMENT Button
        IconTextButton(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp),
            iconMaterial = template.commentButtonIconUnpressed,
            onClick = {
                // Handle comment action
                model.navigationSettings.toPostDetail(
                    DefaultPostDetailParameters(postId = model.activity.id)
                )
            },
            textBackgroundColor = textBackgroundColor,
            text = if (provider.hideStatCounts) "" else provider.content.commentCount.toString(),
            imageTextSpacing = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            tintColor = template.commentButtonIconUnpressedColor,
            textTintColor = template.commentButtonIconTextColor,
            iconSize = iconSize,
            textFontSize = textSize,
            textFontWeight = FontWeight.Light,
        )

        // MARK: - REPOST Button
        IconTextButton(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp),
            iconMaterial = template.repostButtonIconUnpressed,
            onClick = {
                // Handle repost action
                provider.performRepost(
                    context = context,
                    content = provider.content
                )
            },
            textBackgroundColor = textBackgroundColor,
            text = if (provider.hideStatCounts) "" else provider.repostCount.toString(),
            imageTextSpacing = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            tintColor = template.repostButtonIconUnpressedColor,
            textTintColor = template.repostButtonIconTextColor,
            iconSize = iconSize,
            textFontSize = textSize,
            textFontWeight = FontWeight.Light,
        )
    }
}
