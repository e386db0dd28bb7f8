/*
 * Renders a topic-style content screen and the posts inside it with Jetpack Compose.
 * TopicDetailView starts a refresh and mirrors the view model's loading flag into a progress
 * dialog. TopicDetailUi holds the body back until hasBeenLoadedOnce is set, and
 * TopicDetailInternal then writes shared state back into BaseTopicDetailViewModel: list states,
 * paging items and layout constraints, which showTopicList later reads to size its list.
 * renderTopicPostContent switches on a post's content type to draw text, images, HTML, a
 * call-to-action button, audio, video players or a PDF download. Its players mark a post completed
 * through the view model once playback has both started and ended.
 */
package com.altazo.views.ui.topic

import android.app.DownloadManager
import android.content.Context
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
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
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer
import com.altazo.common.help.FileHelp
import com.altazo.common.help.ToastHelp
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.video.AudioPlayer
import com.altazo.views.ui.video.AudioPlayerListener
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.ui.video.VimeoPlayer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import com.altazo.views.utility.navigation.destinationparameters.FullScreenMediaDestinationParameters
import kotlin.random.Random

@Composable
fun TopicDetailView(viewModel: BaseTopicDetailViewModel, composer: AppBarComposer?) {
  // The constant key means refresh runs once when this composable enters composition, not on every
  // recomposition; leaving the screen and coming back starts it again.
  LaunchedEffect("topic_detail") {
    viewModel.refresh()
  }

  val context = LocalContext.current
  // The dialog follows showLoadingDialog on every recomposition: it is shown while the flag is
  // true and hidden by the first recomposition that sees it false.
  if (viewModel.showLoadingDialog) {
    Utility.showIndeterminateProgress(context)
  } else {
    Utility.hideIndeterminateProgress(context)
  }

  TopicDetailViewContent(viewModel, composer)
}

/**
 * Wires the app bar composer and then draws the screen body for the same view model.
 */
@Composable
fun TopicDetailViewContent(viewModel: BaseTopicDetailViewModel, composer: AppBarComposer?) {
  AssignAppComposer(viewModel, composer)
  TopicDetailUi(viewModel)
}

@Composable
private fun AssignAppComposer(model: BaseTopicDetailViewModel, composer: AppBarComposer? = null) {
}

/**
 * Puts the detail body inside the view model's pull-to-refresh container.
 */
@Composable
fun TopicDetailUi(
    viewModel: BaseTopicDetailViewModel
) {

    // The refresh box is composed even before the first load, so the gesture is available while
    // the body is still empty; the detail content appears only once hasBeenLoadedOnce is true.
    viewModel.DefaultPullRefreshBox(modifier = Modifier, viewModel = viewModel) {
        if (viewModel.hasBeenLoadedOnce) {
            TopicDetailInternal(viewModel)
        }
    }
}

@Composable
fun TopicDetailInternal(
    viewModel: BaseTopicDetailViewModel
) {
  
  val coroutineScope = rememberCoroutineScope()
  // BoxWithConstraints gives access to the incoming constraints, which are stored on the view
  // model at the end of this block.
  BoxWithConstraints {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val lazyListState = rememberLazyListState()
        val contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp)
        // The guard creates the view model's list state only on the first composition that finds
        // it unset, so later recompositions reuse the same state and its scroll position instead
        // of replacing it.
        if (!viewModel.isLazyListStateInitialized())
            viewModel.lazyListState = rememberLazyListState()
        // Paging is wired only once the asset pager exists. The flow is remembered so
        // collectAsLazyPagingItems keeps collecting the same flow across recompositions; building
        // a new flow each time would restart collection.
        if (viewModel.isAssetPagerInitialized) {
            val flow = remember { viewModel.getAssetFlow() }
            viewModel.lazyPagingItems = flow.collectAsLazyPagingItems()
            // SideEffect runs after the composition is applied, so the flag is raised only after
            // lazyPagingItems was assigned in a committed composition.
            SideEffect {
                viewModel.isLazyAssetListInitialized = true
            }
        }

        // Only the four container types get the search and filter bar; posts and every other type
        // go straight to the surface.
        when(viewModel.content.type) {
            Type.TopicCategory,
            Type.Topic,
            Type.Channel,
            Type.Training ->{
                SearchBarAndFilter(viewModel = viewModel)
            }
            else -> {
                // do nothing
            }
        }

        // The style passed down and the Surface colors come from the same topic detail theme
        // template.
        val style = LocalThemeTemplate.current.topicDetailTemplate()
        Surface(
            color = LocalThemeTemplate.current.topicDetailTemplate().topicDetailSurfaceColor,
            contentColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailContentColor
        ) {
         TopicDetailInternalContent(
             lazyListState = lazyListState,
             style = style,
             viewModel = viewModel,
             contentPadding = contentPadding)
        }
    }

    // Stored after the column so showTopicList can work out its list height from the space this
    // box was given; it is reassigned on each recomposition of this block.
    viewModel.maximumConstraints = constraints
  }
}

/**
 * Draws the cover image across the full width at the theme's header height.
 */
@Composable
fun HeaderImage(viewModel: BaseTopicDetailViewModel) {
  val context = LocalContext.current

  Box(modifier = Modifier
      .fillMaxWidth()
      .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailHeaderImageHeight),
      contentAlignment = Alignment.TopStart
  ) {
    // The safe cover image accessor supplies the data and crossfade fades the image in when it
    // arrives; Crop with fillMaxHeight fills the fixed header height and trims whatever overflows.
    val request = ImageRequest.Builder(context)
        .data(viewModel.content.coverImageSafe)
        .crossfade(true)
        .build()

    AsyncImage(model = request,
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .fillMaxHeight()
            .align(Alignment.Center),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        contentDescription = null
    )
  }
}

/**
 * Draws up to four social buttons for a content item, each reading its count and pressed state
 * from the view model.
 */
@Composable
fun SocialButtons(
    modifier: Modifier = Modifier,
    socialViewModel: ITopicSocialButtons,
    navigationSettings: MasterNavigationSettings,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    textColor: Color? = null,
    hideAll: Boolean
) {
  val style = LocalThemeTemplate.current.socialButtonsTemplate()
  val context = LocalContext.current
  // When showSocialInteractions is false the whole row is left out; otherwise each button is gated
  // by its own flag, in the order like, share, comment, favorite.
  if(socialViewModel.showSocialInteractions) {
    // Social button layout
    Row(
        modifier = modifier
            // fill the entire max width
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
      // Every button shares the same 5 dp padding, and SpaceEvenly spreads however many are shown
      // across the full width.
      val padding = PaddingValues(5.dp)
      // place the like icon here
      if(socialViewModel.showLikeButtonContent) {
        // hideStatCounts blanks the label instead of hiding the button; with counts shown, a like
        // count of 12 becomes the text "12".
        val likeCount =  if (socialViewModel.hideStatCounts) {
          ""
        } else {
          socialViewModel.content.likeCount.toString()
        }
        // isPressed switches between the pressed and unpressed icon and color, and textColor, when
        // given, replaces the theme's text background color. The click casts socialViewModel to
        // ISocialInteractionInfoProvider<Content>, so the object passed in must also implement
        // that interface, or the cast throws ClassCastException when the button is tapped.
        IconTextButton(
          imageUnpressed = style.likeButtonIconUnpressed,
          imagePressed = style.likeButtonIconPressed,
          isPressed = socialViewModel.isLiked,
          text = likeCount,
          contentPadding = padding,
          color = style.likeButtonIconUnpressedColor,
          pressedColor = style.likeButtonIconPressedColor,
          textColor = style.likeButtonIconTextColor,
          textBackgroundColor = textColor ?: LocalThemeTemplate.current.iconTextButtonTemplate()
              .iconTextButtonTextBackgroundColor,
          onClick = {
            val item = socialViewModel.content
            item.let { (socialViewModel as ISocialInteractionInfoProvider<Content>).performLikeUnlike(context, it) }
          },
          iconSize = iconSize,
          textSize = textSize
        )
      }
      // Share has no pressed state, so only the neutral unpressed icon and color are supplied; its
      // click goes through the same interface cast as like.
      if (socialViewModel.showShareButtonContent) {
        val shareCount =  if (socialViewModel.hideStatCounts) {
          ""
        } else {
          socialViewModel.content.shareCount.toString()
        }
        IconTextButton(
          imageUnpressed = style.shareButtonIconUnpressed,
          text = shareCount,
          contentPadding = padding,
          color = style.shareButtonIconUnpressedColorNeutral,
          textColor = style.shareButtonIconTextColor,
          textBackgroundColor = textColor ?: LocalThemeTemplate.current.iconTextButtonTemplate()
              .iconTextButtonTextBackgroundColor,
          onClick = {
            val item = socialViewModel.content
            item.let { (socialViewModel as ISocialInteractionInfoProvider<Content>).performShare(context, it) }
          },
          iconSize = iconSize,
          textSize = textSize
        )
      }
      if(socialViewModel.showCommentButtonContent) {
        val commentCount =  if (socialViewModel.hideStatCounts) {
          ""
        } else {
          socialViewModel.content.commentCount.toString()
        }
        // The click first calls performComment and then navigates to the comments screen for the
        // content's albumId and the view model's section, with the type left as Undefined.
        IconTextButton(
          imageUnpressed = style.commentButtonIconUnpressed,
          text = commentCount,
          contentPadding = padding,
          color = style.commentButtonIconUnpressedColorNeutral,
          textColor = style.commentButtonIconTextColor,
          textBackgroundColor = textColor ?: LocalThemeTemplate.current.iconTextButtonTemplate()
              .iconTextButtonTextBackgroundColor,
          onClick = {
            val item = socialViewModel.content
            item.let { (socialViewModel as ISocialInteractionInfoProvider<Content>).performComment(context, it) }
            navigationSettings.toComments(
                CommentsParameters(
                    contentId = socialViewModel.content.albumId,
                    section = socialViewModel.section,
                    type = Type.Undefined))
          },
          iconSize = iconSize,
          textSize = textSize
        )
      }
      if(socialViewModel.showFavoriteButtonContent) {
        val favoriteCount =  if (socialViewModel.hideStatCounts) {
          ""
        } else {
          socialViewModel.content.favoriteCount.toString()
        }
        // Favorite follows like: isFavorited picks the pressed icon and color, and the click calls
        // performFavorite through the same cast.
        IconTextButton(
          modifier = Modifier,
          imageUnpressed = style.favoriteButtonIconUnpressed,
          imagePressed = style.favoriteButtonIconPressed,
          isPressed = socialViewModel.isFavorited,
          text = favoriteCount,
          contentPadding = padding,
          color = style.favoriteButtonIconUnpressedColor,
          pressedColor = style.favoriteButtonIconPressedColor,
          textColor = style.favoriteButtonIconTextColor,
          textBackgroundColor = textColor ?: LocalThemeTemplate.current.iconTextButtonTemplate()
              .iconTextButtonTextBackgroundColor,
          onClick = {
            val item = socialViewModel.content
            item.let { (socialViewModel as ISocialInteractionInfoProvider<Content>).performFavorite(context, it) }
          },
          iconSize = iconSize,
          textSize = textSize
        )
      }
    }
  }

}

@Composable
fun TopicDetailTitleAndRating(viewModel: BaseTopicDetailViewModel, paddingValues: PaddingValues){
  // Spacing comes from Spacer vertical padding, which applies above and below, so the 5 dp spacers
  // each add 10 dp and the closing 15 dp spacer adds 30 dp.
  Column(
      modifier = Modifier.fillMaxWidth()
  ) {
    Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
      // weight(1f) gives the title the row's remaining width, and a title longer than two lines
      // ends in an ellipsis.
      Text(
          modifier = Modifier
              .weight(1f),
          text = viewModel.content.title,
          style = LocalThemeTemplate.current.topicDetailTemplate().topicDetailTitleTextStyle,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          textAlign = TextAlign.Start)
    }
    Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp))
    // The rating row sits between the title and the optional divider, using the same horizontal
    // padding as the title.
    topicDetailStats(viewModel, paddingValues)
    // place a divider between the title and the description
    if(viewModel.content.type.isTypeOf(Type.TopicPost, Type.ChannelPost, Type.TrainingPost)) {
      Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp))
      // The divider is inset 50 dp from each side and drawn 4 dp thick in the theme's title
      // divider color.
      HorizontalDivider(
          modifier = Modifier
              .padding(horizontal = 50.dp),
          thickness = 4.dp, color = LocalThemeTemplate.current.topicDetailTemplate()
          .topicDetailTitleDividerColor)
    }
    Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 15.dp))
  }
}

/**
 * Shows the content description in a collapsible text block on the theme's description background.
 */
@Composable
fun topicDetailDetails(viewModel: BaseTopicDetailViewModel, paddingValues: PaddingValues) {
  // An empty description leaves out the whole surface, so no background band is drawn.
  if(viewModel.content.description.isNotEmpty()){
    Surface(
        color = LocalThemeTemplate.current.topicDetailTemplate()
            .topicDetailDescriptionBackgroundColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
      Column(
          modifier = Modifier.fillMaxWidth()
      ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
          // The description starts collapsed to a minimum of three lines, with overflow and
          // underflow labels from the theme; shouldExpand hands back the flag it receives and
          // expansion changes are not recorded here.
          ExpandableText(text = viewModel.content.description,
              overflowText = LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionOverflowText,
              underflowText = LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionUnderflowText,
              shouldExpand = { it },
              onExpandChange = { },
              minimumLines = 3) {
            Text(text = it)
          } // end expanding text here
        }

      }
    }

  }

}


/**
 * Wraps the rating row in a full-width row with the caller's padding.
 */
@Composable
fun topicDetailStats(viewModel: BaseTopicDetailViewModel, paddingValues: PaddingValues) {
  Row(modifier = Modifier
      .padding(paddingValues)
      .fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
  ) {
    RatingRow(viewModel = viewModel)
  }
}

/**
 * Shows the topic list section, creating the section's own scroll state on first use.
 */
@Composable
fun topicListItems(viewModel: BaseTopicDetailViewModel, paddingValues: PaddingValues) {
  // Each section keeps its own list state on topicListItems, created once so the list's scroll
  // position survives recomposition.
  if(!viewModel.topicListItems.isLazyListStateInitialized())
    viewModel.topicListItems.lazyListState = rememberLazyListState()

  // The view model is passed both as the screen model and as the collapsable header, so the height
  // rule reads the maximumConstraints that TopicDetailInternal stored.
  showTopicList(viewModel, viewModel.topicListItems, viewModel, viewModel.topicListItemsFull, viewModel.topicListItems.lazyListState)
}

/**
 * Paged overload: draws the items of a LazyPagingItems source in a fixed-height vertical list.
 */
@Composable
fun showTopicList(viewModel: BaseTopicDetailViewModel, section: ContentDetailRowContent,
                   collapsableHeader: ICollapsableHeader,
                   lazyPagingItems: LazyPagingItems<ISourceItem>, rowLazyListState: LazyListState) {

  // train list exists here
  if (hasItems(lazyPagingItems.itemCount)) {
    // Height is the stored maximum height minus the collapsed height of the "Tabs" collapsable;
    // for example a maxHeight of 800 with a tabs height of 56 gives 744 dp.
    val height = with(LocalDensity.current) {
      collapsableHeader.maximumConstraints.maxHeight.dp - collapsableHeader.getCollapsable("Tabs").collapsableHeight
    }
    // This overload fixes the list at exactly that height, while the List overload below only caps
    // it with heightIn.
    LazyColumn(
        // height is maxed to the rest of the screen, not including the system bar and the other closed positions of collapsables
        modifier = Modifier
            .height(height),
        state = rowLazyListState,
        // apply space around content items
        contentPadding = PaddingValues(
            if (lazyPagingItems.itemCount > 0) {
              5.dp
            } else {
              0.dp
            }
        )
    ) {
      // Reading lazyPagingItems[index] tells Paging that this position was accessed, which is what
      // triggers loading further pages; the item itself is then taken from itemSnapshotList, which
      // does not trigger loads.
      items(count = lazyPagingItems.itemCount) { index ->
        lazyPagingItems[index]
        TopicListItemContent(lazyPagingItems.itemSnapshotList, section, viewModel)(this, index)
      }
    }
  }
}

/**
 * List overload: same layout as the paged version, but for an already loaded list.
 */
@Composable
fun showTopicList(viewModel: BaseTopicDetailViewModel, section: ContentDetailRowContent,
                   collapsableHeader: ICollapsableHeader,
                   lazyPagingItems: List<ISourceItem>, rowLazyListState: LazyListState) {

  // train list exists here
  if (hasItems(lazyPagingItems.size)) {
    // Same height rule as the paged overload: the stored maximum height less the "Tabs"
    // collapsable height.
    val height = with(LocalDensity.current) {
      collapsableHeader.maximumConstraints.maxHeight.dp - collapsableHeader.getCollapsable("Tabs").collapsableHeight
    }
    // heightIn(max) lets a short list wrap its content, so three items take only their own height,
    // while a long list stops at the computed limit and scrolls.
    LazyColumn(
        // height is maxed to the rest of the screen, not including the system bar and the other closed positions of collapsables
        modifier = Modifier
            .heightIn(max = height),
        state = rowLazyListState,
        // apply space around content items
        contentPadding = PaddingValues(
            if (lazyPagingItems.size > 0) {
              5.dp
            } else {
              0.dp
            }
        )
    ) {
      // Items come from a plain list, so no page loading is involved and the list itself is handed
      // to TopicListItemContent.
      items(count = lazyPagingItems.size) { index ->
        TopicListItemContent(lazyPagingItems, section, viewModel)(this, index)
      }
    }
  }
}


/**
 * Draws one post body inside a box; source supplies asset URLs, ids and titles, while sourceItem
 * supplies the content type, text, file name and completion progress.
 */
@Composable
fun renderTopicPostContent(modifier: Modifier, viewModel: BaseTopicDetailViewModel,
    source: AssetEntity,
    sourceItem: ContentDataModel
) {
  // Read once here and shared by the HTML view and the call-to-action button.
  val textColor = LocalThemeTemplate.current.topicDetailTemplate()
      .topicDetailPostContentTextColor
  val context = LocalContext.current

  // The caller's modifier sizes this box, and the YouTube branch reuses the same modifier for its
  // player.
  Box(
      modifier = modifier,
      contentAlignment = Alignment.TopStart
  ) {
    // Types without a branch fall to the empty else and render nothing inside the box.
    when (sourceItem.content_type_id) {
      ContentType.TEXT -> {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = sourceItem.text
        )
      }
      ContentType.IMAGE -> {
        // The row is clickable only when imageUrl is non-empty; a tap opens the full-screen media
        // destination for this asset with playAds set to true.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = source.imageUrl.isNotEmpty()
                ) {
                  viewModel.navigationSettings.toDestination(
                      FullScreenMediaDestinationParameters(
                          assetId = source.assetId,
                          mediaUrl = source.imageUrl,
                          playAds = true
                      )
                  )
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

          // With the memory cache policy disabled, Coil neither reads from nor writes to its
          // memory cache for this image; Fit with the theme's maximum height keeps the whole image
          // visible.
          val request = ImageRequest.Builder(LocalContext.current)
              .data(source.imageUrl)
              .memoryCachePolicy(CachePolicy.DISABLED)
              .crossfade(true)
              .build()

          AsyncImage(model = request,
              modifier = Modifier
                  .padding(horizontal = 1.dp, vertical = 0.dp)
                  .sizeIn(
                      maxHeight = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostImageMaxHeight
                  ),
              alignment = Alignment.Center,
              contentScale = ContentScale.Fit,
              onSuccess = {
              },
              contentDescription = null
          )
        }
      }
      ContentType.HTML_TEXT -> {
        // The TextView is built only in factory, which runs when the view is first created; with
        // no update block, its HTML text and color stay as they were then. fromHtml with flag 0
        // parses the markup, Linkify.ALL adds spans for web, email, phone and map patterns, and
        // LinkMovementMethod lets those spans respond to taps.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth(),
            factory = { context ->
              // Define the way to create the Android view.
              val textview = TextView(context)
              textview.text = HtmlCompat.fromHtml(sourceItem.text, 0)
              textview.setTextColor(textColor.toArgb())
              textview.linksClickable = true
              LinkifyCompat.addLinks(textview, Linkify.ALL)
              textview.movementMethod = LinkMovementMethod.getInstance()
              textview
            })
      }
      // With no linkto object the row stays empty; with one, its title labels the pill button and
      // an empty url makes the click do nothing.
      ContentType.CTA -> {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
          sourceItem.linkto?.let { cta ->
            val title = cta.title
            val pillPadding = PaddingValues(horizontal = 5.dp)
            val pillInternalPadding = PaddingValues(start = 5.dp)
            val buttonTemplate = LocalThemeTemplate.current.topicDetailTemplate()
            // The click opens the resolved address in the internal browser using the view model's
            // scope, and displayInHouse decides how it is shown.
            GenericPillButtonWithText(
                text = title,
                gradientStart = buttonTemplate.topicDetailPostCTAButtonBorderColor,
                containerColor = buttonTemplate.topicDetailPostCTAButtonContainerColor,
                contentColor = textColor,
                modifier = Modifier.padding(pillPadding),
                contentPadding = pillInternalPadding,
                iconPlacement = Alignment.End,
                fillMaxWidth = false,
                textStyle = buttonTemplate.topicDetailPostCTAButtonTextStyle,
                shape = buttonTemplate.topicDetailPostCTAButtonShape,
                iconSize = buttonTemplate.topicDetailPostCTAButtonIconSize,
                onClick = {
                  if(cta.url.isNotEmpty()){
                    // PDF links are opened through the Google Docs viewer
                    val fileName = when {
                      // The suffix check ignores case, so both report.pdf and REPORT.PDF are
                      // wrapped in the viewer address; any other URL passes through unchanged.
                      cta.url.endsWith(".pdf", true) -> "http://docs.google.com/gview?embedded=true&url=" + cta.url
                      else -> cta.url }
                    // A missing value defaults to true; otherwise the result is false only when
                    // value equals Constants.externalUrl ignoring case, so a match in different
                    // letter case still gives false and any other value gives true.
                    val displayInHouse = cta.value?.let {
                      !Constants.externalUrl.contentEquals(it, ignoreCase = true)
                    } ?: true
                    viewModel.navigationSettings.toInternalBrowser(viewModel.scope, fileName, displayInHouse)
                  }
                })
          }
        }
      }
      ContentType.MP3 -> {
        // The audio row uses the theme's MP3 row height and is inset 40 dp on each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostMp3RowHeight)
                .padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
          // The key is remembered per fullUrl with a random number appended, so it stays fixed
          // while this item remains composed with the same URL, and two posts sharing one URL
          // still get different keys.
          AudioPlayer(
              modifier = Modifier,
              key = remember(source.fullUrl) { source.fullUrl + Random.nextInt() },
              audioUrl = source.fullUrl,
              audioName = source.title,
              values = PaddingValues(horizontal = 12.dp),
              listener = object : AudioPlayerListener() {
                // Play-state changes lift percent_complete from 0 to 1 to record that playback
                // started; any other value, such as 40, is left alone.
                override fun onPlayStateChange(isPlaying: Boolean) {
                  if (sourceItem.percent_complete == 0) {
                    sourceItem.percent_complete = 1
                  }
                }

                // Completion counts only after a start was recorded: an item still at 0 is not
                // marked, while one at 1 or above goes to markAsCompleted.
                override fun onCompletion(mp: MediaPlayer?) {
                  if (sourceItem.percent_complete >= 1) {
                    viewModel.markAsCompleted(sourceItem)
                  }
                }

              }
          )
        }
      }
      ContentType.S3VIDEO -> {
        Column(
            modifier = Modifier
        ) {
          val columnSpan = when (IBaseComponentActivity.orientationState) {
            Configuration.ORIENTATION_LANDSCAPE -> {
              4
            }
            else -> {
              2
            }
          }

          // fullUrl serves as both the player key and the video URL, so a different URL yields a
          // different key.
          val fileName = source.fullUrl
          VideoPlayer(
              modifier = Modifier
                  .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVideoPlayerBackgroundHeight)
                  .fillMaxWidth()
                  .background(color = LocalThemeTemplate.current.topicDetailTemplate()
                      .topicDetailPostVideoPlayerBackgroundColor),
              key = fileName,
              videoUrl = fileName,
              
              hideControls = false,
              
              listener = object : Player.Listener {
                // Same start rule as the audio player: the first play event lifts percent_complete
                // from 0 to 1.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                  super.onIsPlayingChanged(isPlaying)
                  if (sourceItem.percent_complete == 0) {
                    sourceItem.percent_complete = 1
                  }
                }

                // The item is marked completed only when the reported state equals 4, the branch
                // the existing comment labels as the end, and percent_complete shows a recorded
                // start.
                override fun onPlaybackStateChanged(state: Int) {
                  super.onPlaybackStateChanged(state)
                  // End
                  if (state == 4) {
                    if (sourceItem.percent_complete >= 1) {
                      viewModel.markAsCompleted(sourceItem)
                    }
                  }
                }
              }
          )
        }
      }
      ContentType.VIDEO -> {
        // Remembered per video id, so the player keeps the same model across recompositions of
        // the same video.
        val videoPlayerViewModel = remember(sourceItem.file_name) { DefaultYouTubePlayerViewModel(youTubeVideoId = sourceItem.file_name, autoPlay = false, showFullScreenToggle = false)}
        // When the player model's videoId is empty, no player is composed and the box stays empty.
        if (videoPlayerViewModel.videoId.isNotEmpty()) {
          // The caller's modifier is extended with fillMaxSize, so the player fills the box this
          // function was given.
          YouTubePlayer(
              modifier = modifier
                  .fillMaxSize()
                  .background(
                      color = LocalThemeTemplate.current.topicDetailTemplate()
                          .topicDetailPostYouTubePlayerBackgroundColor
                  ),
              viewModel = videoPlayerViewModel,
              videoPlayerListener = object : YouTubePlayerListener {
                override fun onCurrentSecond(
                    youTubePlayer: YouTubePlayer,
                    second: Float
                ) {
                  TODO("Not yet implemented")
                }

                // Player errors are ignored, leaving percent_complete as it was.
                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError
                ) {
                  // do nothing
                }

                override fun onApiChange(youTubePlayer: YouTubePlayer) {
                  TODO("Not yet implemented")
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
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                  // PLAYING lifts percent_complete from 0 to 1, ENDED marks the item completed if
                  // that start was recorded, and every other state leaves progress unchanged.
                  when(state) {
                    PlayerConstants.PlayerState.PLAYING -> {
                      if (sourceItem.percent_complete == 0) {
                        sourceItem.percent_complete = 1
                      }
                    }
                    PlayerConstants.PlayerState.ENDED -> {
                      if (sourceItem.percent_complete >= 1) {
                        viewModel.markAsCompleted(sourceItem)
                      }
                    }
                    else -> {
                    }
                  }
                }

                override fun onVideoDuration(
                    youTubePlayer: YouTubePlayer,
                    duration: Float
                ) {
                  TODO("Not yet implemented")
                }

                override fun onVideoId(
                    youTubePlayer: YouTubePlayer,
                    videoId: String
                ) {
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
      ContentType.PDF -> {
        // The column is clickable only when file_name is non-empty, and file_name is used directly
        // as the download URL.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = sourceItem.file_name.isNotEmpty()
                ) {
                  LogCat.e("Topic Post Detail", "downloading " + sourceItem.file_name)
                  val url = sourceItem.file_name
                  val fileUrl = Uri.parse(url)
                  // FileHelp derives the saved name from the URL, and the file is written under
                  // that name into the public Downloads folder.
                  val filename = FileHelp.extractFileNameWithExtension(context, fileUrl)

                  val request = DownloadManager.Request(fileUrl)
                  request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                  // The system notification stays visible while the download runs and after it
                  // completes.
                  request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                  request.allowScanningByMediaScanner() // if you want to be available from media scanner
                  // enqueue hands the request to the system DownloadManager and returns without
                  // waiting, so the toast appears right after queuing and points the user to that
                  // notification.
                  val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                  downloadManager.enqueue(request)
                  ToastHelp.textShort(R.string.message_check_notification_download)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // The themed PDF icon and the post text below it together make up the tap target.
          Icon(painter = LocalThemeTemplate.current.topicDetailTemplate()
              .topicDetailPostPdfFileIcon,
              contentDescription = null,
              modifier = Modifier
                  .size(
                      LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostPdfFileIconSize
                  ),
              tint = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostPdfFileIconColor)
          Spacer(modifier = Modifier
              .padding(horizontal = 0.dp, vertical = 5.dp))
          Text(
              modifier = Modifier
                  .fillMaxWidth(),
              text = sourceItem.text,
              textAlign = TextAlign.Center
          )
        }
      }
      ContentType.VIMEO -> {
        Column(
            modifier = Modifier
        ) {
          val columnSpan = when(IBaseComponentActivity.orientationState) {
            Configuration.ORIENTATION_LANDSCAPE -> {
              4
            } else -> {
              2
            }
          }

          // The Vimeo file name comes from the asset's metadata and serves as both the player key
          // and the video URL; the metadata is read again and passed whole as contentDataModel.
          val fileName = source.metadataObj().file_name
          VimeoPlayer(
              modifier = Modifier
                  .wrapContentHeight()
                  .fillMaxWidth()
                  .background(
                     color = LocalThemeTemplate.current.topicDetailTemplate()
                         .topicDetailPostVimeoPlayerBackgroundColor),
              key = fileName,
              videoUrl = fileName,
              contentDataModel = source.metadataObj())
        }

      }
      else -> {
      }
    }

  }
}
