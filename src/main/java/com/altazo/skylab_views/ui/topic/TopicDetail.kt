/*
 * Shows a topic's detail screen and renders each kind of item inside a topic post. TopicDetailView
 * starts one refresh, shows or hides a progress indicator from the view model's loading flag, and
 * hands off to TopicDetailUi, which draws nothing inside the pull-to-refresh box until the first
 * load has finished. TopicDetailInternal connects the paging flows for assets, comments and list
 * sections to the shared BaseTopicDetailViewModel, writes its layout constraints back to it, and
 * leaves the page body to TopicDetailContent. The other composables here read the same view model
 * and the theme template to draw the header image, social buttons, title and stats, description,
 * topic list and post items. Much of the state goes one way: composition writes list states,
 * paging items and constraints onto the view model, and later compositions read them back, for
 * example showTopicList reading height limits through the view model cast to ICollapsableHeader.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.search.SearchBarAndFilter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.altazo.app_common.ui.IconTextButton
import com.altazo.views.ui.topic.ITopicSocialButtons
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.views.ui.rating.RatingRow
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.LocalDensity
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.hasItems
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import coil.request.CachePolicy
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
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer
import com.altazo.views.ui.video.AudioPlayer
import com.altazo.views.ui.video.AudioPlayerListener
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.ui.video.VimeoPlayer
import com.altazo.views.utility.navigation.destinationparameters.FullScreenMediaDestinationParameters
import kotlin.random.Random

/**
 * Entry composable for the topic screen. It starts the data load, mirrors the loading flag into a
 * progress indicator, and always composes the content beneath that indicator.
 */
@Composable
fun TopicDetailView(
    viewModel: BaseTopicDetailViewModel,
    composer: AppBarComposer?
) {

    // The key is a fixed string, so recompositions do not restart this effect. refresh runs again
    // only if this composable leaves the composition and comes back.
    LaunchedEffect("topic_detail")
    {
        // This runs in the effect's coroutine after the first composition, so the first frame is
        // drawn before hasBeenLoadedOnce can be true.
        viewModel.refresh()
    }

    // This check runs in the composition body, not in an effect. The show or hide call is
    // therefore repeated on every recomposition in which the flag holds its value, not only when
    // the flag changes.
    if (viewModel.showLoadingDialog) {
        Utility.showIndeterminateProgress(LocalContext.current)
    } else {
        Utility.hideIndeterminateProgress(LocalContext.current)
    }

     // The content is composed whatever the loading flag says. While loading, the progress
     // indicator sits over whatever TopicDetailUi draws.
     TopicDetailViewContent(
        viewModel,
        composer
    )
}

/**
 * Passes the app bar composer on first and then draws the screen. Both calls receive the same view
 * model instance.
 */
@Composable
fun TopicDetailViewContent(
    viewModel: BaseTopicDetailViewModel,
    composer: AppBarComposer?
) {
    // Receives the composer, which may be null. Its body is empty, so the composer has no effect
    // on what is drawn here.
    AssignAppComposer(viewModel, composer)

     // Passes only the view model on. The composer goes no further than this point.
     TopicDetailUi(
        viewModel
    )
}

// Hook for configuring the app bar; currently does nothing.
@Composable
private fun AssignAppComposer(
    model: BaseTopicDetailViewModel,
    composer: AppBarComposer? = null
) {
}

/**
 * Wraps the detail body in the pull-to-refresh box. The body is drawn only after the view model
 * reports a completed first load.
 */
@Composable
fun TopicDetailUi(
    viewModel: BaseTopicDetailViewModel
) {
    // The with scope lets hasBeenLoadedOnce be read straight from the view model.
    with(viewModel) {
        // The pull-to-refresh box is always composed, so before the first load finishes the screen
        // shows only the box with no detail body.
        DefaultPullRefreshBox(Modifier, viewModel) {

            // Once this flag is true, later refreshes keep the existing body on screen rather than
            // clearing it.
            if (hasBeenLoadedOnce) {

                TopicDetailInternal(viewModel)
            }
        }
    }
}

/**
 * A second way into the same body: it uses a titled scaffold instead of the pull-to-refresh box
 * and skips the hasBeenLoadedOnce check. The view model type must also implement IAPIViewModel, or
 * the cast below throws a ClassCastException.
 */
@Composable
fun <T : BaseTopicDetailViewModel> TopicDetail(modifier: Modifier = Modifier, viewModel: T, borderColor: Color? = null) {
    // The caller's modifier is applied first and the fill-max-size is added after it, so the
    // caller's size limits still bound the result.
    val fullSizeModifier = modifier
            .fillMaxSize()
    // Hyperlink handling needs the view model as an IAPIViewModel, which is why it is cast here.
    HyperlinkHandler(viewModel as IAPIViewModel) {
        // Both scaffold locals are set to true for everything composed inside, including
        // TopicDetailInternal.
        CompositionLocalProvider(
            LocalScaffoldNeverShown provides true,
            LocalScaffoldShowing provides true
        ) {
            // The 36.dp reduceBy value is passed to ScaffoldWithTitle unchanged.
            ScaffoldWithTitle(modifier = fullSizeModifier, viewModel, reduceBy = 36.dp) {
                TopicDetailInternal(viewModel)
            }
        }
    }
}

/**
 * Core body shared by both entry points. In order, it sets up the list state, asset and comment
 * paging on the view model, runs any pending comment refresh, adds the search bar for some types,
 * draws themed content, and then stores the available constraints.
 */
@Composable
fun <T: BaseTopicDetailViewModel> TopicDetailInternal(viewModel: T) {
    rememberCoroutineScope()
    // BoxWithConstraints exposes the incoming constraints. They are saved on the view model after
    // the Column, for later height calculations.
    BoxWithConstraints {
        Column(
        Modifier
            .fillMaxSize()
        ) {
            // State that carries the point in the scroll list
            // In case we need it again when the user returns to this screen
            val lazyListState = rememberLazyListState()
            // This 15.dp horizontal padding matches the start and end padding given separately as
            // paddingValuesOnVerticals.
            val padding = PaddingValues(horizontal = 15.dp)
            // The guard means the view model's list state is created once and then kept across
            // recompositions and later returns to the screen. It is never replaced while it is
            // set.
            if(!viewModel.isLazyListStateInitialized()){
                viewModel.lazyListState = rememberLazyListState()
            }
            // Asset paging is set up only when the view model reports its pager ready. Otherwise
            // the asset paging items are left as they are.
            if(viewModel.isAssetPagerInitialized){
                // remember has no keys, so getAssetFlow is called once per entry into the
                // composition. A later change to the pager's flow is not picked up until this
                // composable is composed again from scratch.
                val flow = remember{viewModel.getAssetFlow()}
                // collectAsLazyPagingItems gives a composition-bound collector. The new object is
                // written to the view model on every recomposition, so readers always see the
                // current one.
                viewModel.lazyPagingItems = (
                    flow.collectAsLazyPagingItems()
                )
                // SideEffect runs after every composition that is committed. The flag therefore
                // turns true only once the paging items above belong to an applied composition.
                SideEffect {
                    // Mark the asset list as initialized
                    viewModel.isLazyAssetListInitialized = true
                }
            }

            // Remembered so the same FocusRequester survives recompositions and stays attached to
            // whatever TopicDetailContent binds it to.
            val mainFocusRequester = remember{FocusRequester()}

            // One-shot request. If the flag is set, comments reload once and the flag is cleared
            // in the same composition pass, so the next recomposition does not reload again. It
            // runs during composition, not in an effect.
            if(viewModel.requiresRefresh){
                viewModel.refreshComments()
                viewModel.requiresRefresh = false
            }

            // Recreates the comments flow if mylistRowContent changes
            val flow = remember(viewModel.mylistRowContent) {
                viewModel.mylistRowContent.comments
            }
            // The comments collector is tied to this composition and written onto the row content
            // each pass. Code that reads lazyPagingItems from mylistRowContent sees the live
            // collector.
            viewModel.mylistRowContent.lazyPagingItems = flow.collectAsLazyPagingItems()

            // Only TopicCategory, Topic, Channel and Training get the search bar. Post types such
            // as TopicPost show none. For these four types the view model must implement
            // ISearchViewModel, or the cast throws.
            val type = viewModel.content.type
            if (
                type == Type.TopicCategory ||
                type == Type.Topic ||
                type == Type.Channel ||
                type == Type.Training
            ) {
                SearchBarAndFilter(viewModel = viewModel as ISearchViewModel)
            }

            // The template is read once here and passed down. The Surface colours below read the
            // same template again from the theme.
            val template = LocalThemeTemplate.current.topicDetailTemplate()

            Surface(
                color =  LocalThemeTemplate.current.topicDetailTemplate().topicDetailSurfaceColor,
                contentColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailContentColor
            ) {
                // backButtonDestination does not navigate by itself. It only sets shouldGoBack on
                // the view model, so whatever watches that flag does the navigation.
                TopicDetailContent(
                    scrollableList = lazyListState,
                    backButtonDestination = { viewModel.shouldGoBack = true },
                    viewModel = viewModel,
                    template = template,
                    focusRequester = mainFocusRequester,
                    paddingValuesOnVerticals = PaddingValues(
                        start = 15.dp,
                        end = 15.dp,
                        top = 0.dp,
                        bottom = 0.dp
                    ),
                    padding = padding,
                )
            }
        } // Column
        // Written after the Column has composed, inside the BoxWithConstraints scope. It is
        // refreshed whenever that scope recomposes, for example after a size change.
        viewModel.maximumConstraints = constraints
    }
}

/**
 * When the view model reports the list scrolled to its end, asks it to check whether the topic
 * items are complete. The call is made during composition, so it repeats on every recomposition
 * while didScrollToEnd stays true.
 */
@Composable
private fun <T : BaseTopicDetailViewModel>scrolledToEndCheck(viewModel: T){
    if(viewModel.didScrollToEnd){
       viewModel.checkTopicItemsComplete()
    }
}

/**
 * Full-width cover image whose height comes from the theme template, loaded through Coil from
 * coverImageSafe and faded in when it arrives.
 */
@Composable
fun <T : BaseTopicDetailViewModel> HeaderImage(viewModel: T) {
    val modifier = Modifier
        .fillMaxWidth()
        .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailHeaderImageHeight)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        val request = ImageRequest.Builder(context).data(viewModel.content.coverImageSafe)
            .crossfade(true)
            .build()
        // Crop fills the box and clips the overflow, so the box height always decides how tall the
        // image is drawn. A null contentDescription marks the image as decorative for
        // accessibility.
        AsyncImage(
            model = request,
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .fillMaxHeight()
                .align(Alignment.Center)
        )
    }
}

// Row of like, share, comment and favorite buttons for a topic.
@Composable
fun SocialButtons(
    modifier: Modifier = Modifier,
    socialViewModel: ITopicSocialButtons,
    navigationSettings: MasterNavigationSettings,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    color: Color? = null,
    showAlbumMediaControls: Boolean,
) {

    // The social buttons template supplies every icon id and colour below. The shared background
    // colour comes from the icon-text template unless color is given.
    val themeTemplate = LocalThemeTemplate.current.socialButtonsTemplate()
    // The context is captured here because the click lambdas below run outside composition, where
    // LocalContext cannot be read.
    val ctx = LocalContext.current

    // Hides the whole row at once. Inside it, each of the four buttons has its own visibility
    // flag, so any subset can appear, spread evenly across the width.
    if (socialViewModel.showSocialInteractions) {
        Row (
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val padding = PaddingValues (5.dp)

            // With hideStatCounts false, a likeCount of 12 shows "12". With it true the label is
            // empty but the icon stays. isPressed follows isLiked and switches to the pressed icon
            // and colour.
            if (socialViewModel.showLikeButtonContent) {
                IconTextButton(

                    text =
                        if (socialViewModel.hideStatCounts)
                         ""
                        else
                            socialViewModel.content.likeCount.toString(),

                    iconDrawableId = themeTemplate.likeButtonIconUnpressed,
                    iconColor = themeTemplate.likeButtonIconUnpressedColor,
                    textColor = themeTemplate.likeButtonIconTextColor,
                    padding = padding,
                    textBackgroundColor = color ?: LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
                    isPressed = socialViewModel.isLiked,
                    fillWidth = false,

                    pressedIconDrawableId = themeTemplate.likeButtonIconPressed,
                    pressedIconColor = themeTemplate.likeButtonIconPressedColor,

                    onClick = {
                        // Perform Like/Unlike
                        socialViewModel.performLikeUnlike(
                            ctx, socialViewModel.content
                        )
                    },

                    iconSize = iconSize,
                    textSize = textSize,
                )
            }

            // Share has no pressed state, so it always draws the unpressed icon. The completion
            // block passed to performShare is empty, so nothing here reacts when sharing finishes.
            if (socialViewModel.showShareButtonContent) {
                IconTextButton(

                    text =
                        if (socialViewModel.hideStatCounts)
                            ""
                        else
                            socialViewModel.content.shareCount.toString(),

                    iconDrawableId = themeTemplate.shareButtonIconUnpressed,
                    iconColor = themeTemplate.shareButtonIconUnpressedColorNeutral,
                    textColor = themeTemplate.shareButtonIconTextColor,
                    padding = padding,
                    textBackgroundColor = color ?: LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
                    fillWidth = false,

                    onClick = {
                        // Perform Share
                        socialViewModel.performShare(
                            ctx,
                            socialViewModel.content,
                            completionBlock = { }
                        )
                    },

                    iconSize = iconSize,
                    textSize = textSize
                )
            }

            // A click does two things in order: performComment on the view model, then navigation
            // to the comments screen. The screen is keyed by the content's albumId and the current
            // section, with the type fixed to Undefined.
            if (socialViewModel.showCommentButtonContent) {
                IconTextButton(
                    text =
                        if (socialViewModel.hideStatCounts)
                            ""
                        else
                            socialViewModel.content.commentCount.toString(),

                    iconDrawableId = themeTemplate.commentButtonIconUnpressed,
                    iconColor = themeTemplate.commentButtonIconUnpressedColorNeutral,
                    textColor = themeTemplate.commentButtonIconTextColor,
                    padding = padding,
                    textBackgroundColor = color ?: LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
                    fillWidth = false,

                    onClick = {
                        socialViewModel.performComment(
                            ctx,
                            socialViewModel.content
                        )
                        navigationSettings.toComments(
                            CommentsParameters(
                                contentId = socialViewModel.content.albumId,
                                section = socialViewModel.section,
                                type = Type.Undefined
                            )
                        )
                    },

                    iconSize = iconSize,
                    textSize = textSize,
                )
            }

            // Built like the like button: the count label follows hideStatCounts, and isFavorited
            // switches to the pressed icon and colour.
            if (socialViewModel.showFavoriteButtonContent) {
                IconTextButton(
                    modifier = Modifier,
                    text =
                        if (socialViewModel.hideStatCounts)
                            ""
                        else
                            socialViewModel.content.favoriteCount.toString(),

                    iconDrawableId = themeTemplate.favoriteButtonIconUnpressed,
                    iconColor = themeTemplate.favoriteButtonIconUnpressedColor,
                    textColor = themeTemplate.favoriteButtonIconTextColor,
                    padding = padding,
                    textBackgroundColor = color ?: LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
                    isPressed = socialViewModel.isFavorited,
                    fillWidth = false,

                    pressedIconDrawableId = themeTemplate.favoriteButtonIconPressed,
                    pressedIconColor = themeTemplate.favoriteButtonIconPressedColor,

                    onClick = {
                        socialViewModel.performFavorite(
                            ctx,
                            socialViewModel.content
                        )
                    },

                    iconSize = iconSize,
                    textSize = textSize,
                )
            }
        }
    }
}

// Title row, stats section and, for posts, a divider below them.
@Composable
fun TopicDetailTitleAndRating(viewModel: BaseTopicDetailViewModel, paddingValues: PaddingValues) {
    // Vertical order: 5.dp space, title, 5.dp space, rating stats, then for post types only a 5.dp
    // space and a divider, and finally 15.dp of space at the bottom.
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(Modifier.padding(vertical = 5.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        ) {
            val style = LocalThemeTemplate.current.topicDetailTemplate().topicDetailTitleTextStyle
            // weight(1f) gives the title the remaining row width. Longer titles are cut at two
            // lines with an ellipsis.
            Text(
                text = viewModel.content.title,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style
            )
        }
        Spacer(Modifier.padding(vertical = 5.dp))
        topicDetailStats(viewModel, paddingValues)
        // Only TopicPost, ChannelPost and TrainingPost get the divider. Other types go straight
        // from the stats to the bottom space.
        if (viewModel.content.type.isTypeOf(Type.TopicPost, Type.ChannelPost, Type.TrainingPost)) {
            Spacer(Modifier.padding(vertical = 5.dp))
            // The 50.dp horizontal padding narrows the 4.dp-thick divider so that it does not
            // reach the screen edges.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 50.dp),
                thickness = 4.dp,
                color = LocalThemeTemplate.current.topicDetailTemplate().topicDetailTitleDividerColor
            )
        }
        Spacer(Modifier.padding(vertical = 15.dp))
    }
}

// Composables for the topic screen: the description block and the rating stats row,
// both drawn from the current theme and the view model.

@Composable
fun topicDetailDetails(
    viewModel: BaseTopicDetailViewModel,
    paddingValues: PaddingValues
) {

    // An empty description skips the whole block, background included, so it takes no space.
    if (viewModel.content.description.isNotEmpty()) {
        val topicDetailDescriptionBackgroundColor =
            LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionBackgroundColor

        Surface(
            color = topicDetailDescriptionBackgroundColor,
            contentColor = LocalThemeTemplate.current.genericsTemplate().text,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Collapsed text shows three lines, with themed overflow and underflow labels.
                    // shouldExpand returns the value it is given, and onExpandChanged ignores
                    // changes, so nothing outside this composable tracks whether the text is
                    // expanded.
                    ExpandableText(
                        paragraphText = viewModel.content.description,
                        overflowText = LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionOverflowText,
                        underflowText = LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionUnderflowText,
                        shouldExpand = { it },
                        onExpandChanged = { },
                        collapsedMaxLine = 3,
                    ) { text ->
                        Text(text = text, modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Lays out the rating row with the given padding across the full width, starting from the left
 * edge and centred vertically.
 */
@Composable
fun topicDetailStats(
    viewModel: BaseTopicDetailViewModel,
    paddingValues: PaddingValues,
) {
    Row(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RatingRow(
            viewModel = viewModel
        )
    }
}

/**
 * Design-time preview. It builds a view model from a fixed parameter map, loads its content, and
 * renders only the stats row with 4.dp padding.
 */
@Preview
@Composable
fun preTopicDetailStats() {
    val viewModel: BaseTopicDetailViewModel = getPreviewViewModel(
        mapOf(
            "baseURL" to "someurl.com",
            "id" to "98234932-492ijh",
        )
    )
    // loadContent is called straight from the preview body, so the stats are drawn from whatever
    // content it leaves on the view model.
    viewModel.loadContent()

    topicDetailStats(viewModel, PaddingValues(4.dp))
}

/**
 * Returns the theme's description text style with weight W500 and with font padding removed. The
 * viewModel argument is not read.
 */
@Composable
fun topicDetailDescriptionText(viewModel: BaseTopicDetailViewModel): TextStyle =
    LocalThemeTemplate.current.topicDetailTemplate()
        .topicDetailDescriptionTextStyle.copy(fontWeight = FontWeight.W500).removeFontPadding()


/**
 * A constant 500.dp exposed through a composable getter. It does not depend on the theme.
 */
@get:Composable
val topicDetailImageHeight: Dp
    get() = 500.dp

// Lazily sets up the list state and paging items of the topic list section, then shows it.
@Composable
fun topicListItems(
    viewModel: BaseTopicDetailViewModel,
    paddingValues: PaddingValues
) {
    // If the view model has no topic list section, nothing is drawn.
    viewModel.topicListItems?.let { topicListItems ->
        if (!topicListItems.isLazyListStateInitialized()) {
            // Each section object gets its list state only once, so its scroll position survives
            // recompositions for as long as that section object lives.
            topicListItems.lazyListState = rememberLazyListState()
        }
        // The flow is made once per section; it is collected while this list is in the composition
        // (a collection kept from an earlier composition stops when that one leaves).
        val flow = remember(topicListItems) { topicListItems.getTopicCategories() }
        // The collector is rewritten onto the section on each recomposition, so the
        // lazyPagingItems passed just below is always the current one.
        topicListItems.lazyPagingItems = flow.collectAsLazyPagingItems()
        // The view model is cast to ICollapsableHeader for the height limit, so it must implement
        // that interface or the cast throws.
        showTopicList(
            viewModel,
            topicListItems,
            viewModel as ICollapsableHeader,
            topicListItems.lazyPagingItems,
            topicListItems.lazyListState
        )
    }
}
/**
 * Paged form of the topic list. It draws nothing unless hasItems accepts the item count. Its
 * height is capped by the header's space, so it fits under the tabs.
 */
@Composable
fun showTopicList(
    viewModel: BaseTopicDetailViewModel,
    section: ContentDetailRowContent,
    collapsableHeader: ICollapsableHeader,
    lazyPagingItems: LazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState
) {
    if (lazyPagingItems.itemCount.hasItems()) {
        // The density scope is needed to convert the stored maximum height from pixels to dp.
        with(LocalDensity.current) {
            // Example: a maxHeight of 2400 px at density 3 becomes 800.dp. If the "Tabs"
            // collapsable is 48.dp tall, the list may grow to at most 752.dp.
            LazyColumn(
                // The list may not grow past the header's maximum height minus the tabs' height.
                modifier = Modifier.heightIn(
                    max = (collapsableHeader.maximumConstraints.maxHeight.toDp() -
                        collapsableHeader.getCollapsable("Tabs").collapsableHeight)
                ),
                state = rowLazyListState,
                contentPadding = PaddingValues(if (lazyPagingItems.itemCount > 0) 5.dp else 0.dp)
            ) {
                // TopicListItemContent returns a lambda that takes the item scope and an index. It
                // is called straight away for each of the itemCount positions.
                items(lazyPagingItems.itemCount) {
                    TopicListItemContent(lazyPagingItems, section, viewModel)(this, it)
                }
            }
        }
    }
}

/**
 * Same layout as the paged form but for a plain list. hasItems is applied to the list size, and
 * each row is built by TopicListItemContentList.
 */
@Composable
fun showTopicList(
    viewModel: BaseTopicDetailViewModel,
    section: ContentDetailRowContent,
    collapsableHeader: ICollapsableHeader,
    lazyPagingItems: List<ISourceItem>,
    rowLazyListState: LazyListState
) {
    // The same height cap applies: maxHeight converted from px to dp, minus the "Tabs" collapsable
    // height.
    if (lazyPagingItems.size.hasItems()) {
        with(LocalDensity.current) {
            LazyColumn(
                // The list may not grow past the header's maximum height minus the tabs' height.
                modifier = Modifier.heightIn(
                    max = (collapsableHeader.maximumConstraints.maxHeight.toDp() -
                        collapsableHeader.getCollapsable("Tabs").collapsableHeight)
                ),
                state = rowLazyListState,
                contentPadding = PaddingValues(if (lazyPagingItems.size > 0) 5.dp else 0.dp)
            ) {
                // One row for each list element, addressed by index.
                items(lazyPagingItems.size) {
                    TopicListItemContentList(lazyPagingItems, section, viewModel)(this, it)
                }
            }
        }
    }
}

// Renders the body of a topic post, choosing the layout by the content type of the item.
@Composable
fun renderTopicPostContent(
    modifier: Modifier,
    viewModel: BaseTopicDetailViewModel,
    source: AssetEntity,
    sourceItem: ContentDataModel
)
{
    // This colour is used for the HTML text and as the content colour of the call-to-action
    // button.
    var textColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostContentTextColor;

    val context = LocalContext.current

    Box(modifier = modifier)
    {
        // The only assignment is in the PDF click handler. It is set there when storage permission
        // is needed and not yet granted, and while it is true the permission UI is composed.
        var requestStoragePermission by remember {
            mutableStateOf(false)
        }

        // Writing to shared storage only needs the runtime permission up to Android 9
        var storageNeedsPermission by remember {
            // Worked cases: API 28 gives true, so the PDF click checks the grant first. API 29 and
            // above give false, so the click downloads straight away. remember computes this only
            // once.
            mutableStateOf(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
        }

        // The permission UI receives this sheet state for its bottom sheet.
        val sheetState = rememberBottomSheetScaffoldState()

        // Asks for WRITE_EXTERNAL_STORAGE with an empty message string. The trailing lambda
        // downloads the same file_name as the PDF click.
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

        // content_type_id picks the layout. Any id not listed falls through to the empty branch
        // and draws nothing.
        when (sourceItem.content_type_id)
        {
            // Plain text over the full width, with no styling beyond the surrounding theme.
            ContentType.TEXT ->
            {
                androidx.compose.material3.Text(
                    text = sourceItem.text,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Images open full screen, without ads, when tapped. The tap is disabled for an empty
            // imageUrl, so a blank item cannot navigate.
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
                                    assetId = source.assetId,
                                    mediaUrl = source.imageUrl,
                                    playAds = false
                                )
                            )
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The memory cache is turned off for this request, so Coil neither reads nor
                    // writes this image in memory. Fit keeps the whole image visible within the
                    // theme's maximum height.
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
                // The factory runs only when the TextView is created, and there is no update
                // block. Later changes to sourceItem.text or the colour are not applied to an
                // existing view.
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    factory =
                    { context ->
                        TextView(context).apply{
                            // Only the exact attribute text align="center" with double quotes is
                            // rewritten. For example, <p align="center"> becomes <p
                            // style="text-align: center">, the style form that HtmlCompat reads
                            // for alignment.
                            val formattedText = sourceItem.text.replace(
                                "align=\"center\"",
                                "style=\"text-align: center\""
                            );

                            text = HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                            setTextColor(textColor.toArgb())
                            setLinksClickable(true)
                            // Linkify scans the shown text for web addresses, email addresses and
                            // phone numbers and turns them into links. LinkMovementMethod lets
                            // taps on those links and on links from the HTML reach their handlers.
                            LinkifyCompat.addLinks(this, Linkify.ALL)
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                )
            }

            // The button appears only when linkto is present. A click with an empty url does
            // nothing.
            ContentType.CTA ->
            {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    sourceItem.linkto?.let { linkto ->
                        GenericPillButtonWithText(
                            text = linkto.title,
                            buttonPadding = PaddingValues(horizontal = 5.dp),
                            borderColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonBorderColor,
                            containerColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonContainerColor,
                            contentColor = textColor,
                            iconAlignment = Alignment.End,
                            iconSize = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonIconSize,
                            iconPadding = PaddingValues(start = 5.dp),
                            shape = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonShape,
                            textStyle = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonTextStyle,
                            onClick = {
                            if (linkto.url.isNotEmpty()) {
                                var url = linkto.url

                                // PDF links are opened through the Google Docs viewer
                                if (url.endsWith(suffix = ".pdf", ignoreCase = true)) {
                                    url =
                                        "http://docs.google.com/gview?embedded=true&url=${url}"
                                }

                                // Click tracking is off only when linkto.value equals
                                // Constants.externalUrl, ignoring case. A null value, or any other
                                // value, leaves tracking on.
                                val trackClicks = linkto.value?.let {
                                    !Constants.externalUrl.contentEquals(
                                        it,
                                        ignoreCase = true
                                    )
                                } ?: true

                                // The URL, which may have been rewritten for PDFs, opens in the
                                // internal browser on the view model's coroutine scope.
                                viewModel.navigationSettings.toInternalBrowser(
                                    viewModel.scope,
                                    url,
                                    trackClicks
                                )
                            }
                        })
                    }
                }
            }
            // Audio row with a theme-set height and 40.dp side insets. It reports plays and
            // completion back to the view model.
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
                    // A random suffix, remembered per URL, keeps the player key stable across
                    // recompositions of this row. Another row with the same URL gets its own key.
                    val key = remember(source.fullUrl) { "${source.fullUrl}${Random.nextInt()}" }

                    // The listener keeps percent_complete as a simple progress marker. Any play
                    // state change, whether start or pause, reports playedAudio and raises 0 to 1.
                    // Completion marks the item done only once the marker is at least 1.
                    AudioPlayer(
                        audioUrl = source.fullUrl,
                        modifier = Modifier,
                        key = key,
                        values = PaddingValues(horizontal = 12.dp),
                        audioName = viewModel.content.title,
                        listener = object : AudioPlayerListener()
                        {
                            override fun onPlayStateChange(isPlaying: Boolean)
                            {
                                viewModel.playedAudio(
                                    content = viewModel.content,
                                    assetEntity = source
                                );

                                // Example: an item starting at 0 moves to 1 on its first state
                                // change, which lets onCompletion mark it complete later. A value
                                // already above 0 is left alone.
                                if (sourceItem.percent_complete == 0)
                                {
                                    sourceItem.percent_complete = 1;
                                }
                            }

                            override fun onCompletion(mediaPlayer: MediaPlayer)
                            {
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

            // Video player for a media URL. The same fullUrl is used as both the video and poster
            // source, and playback waits for the user because autoPlay is false.
            ContentType.S3VIDEO ->
            {
                Column()
                {
                    // The orientation is read during composition from the activity's shared state,
                    // giving 4 in landscape and 2 otherwise as the resize mode.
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
                        videoUrl = mediaUrl,
                        posterUrl = mediaUrl,
                        modifier = Modifier
                            .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVideoPlayerBackgroundHeight)
                            .fillMaxWidth()
                            .background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVideoPlayerBackgroundColor),
                        resizeMode = aspectRatio,
                        autoPlay = false,
                        listener = object : Player.Listener
                        {
                            override fun onIsPlayingChanged(isPlaying: Boolean)
                            {
                                super.onIsPlayingChanged(isPlaying)

                                // playedVideo is reported only when playback starts. The progress
                                // marker below is raised on either transition, including pause.
                                if (isPlaying)
                                {
                                    viewModel.playedVideo(viewModel.content, source);
                                }

                                if (sourceItem.percent_complete == 0)
                                {
                                    sourceItem.percent_complete = 1;
                                }
                            }

                            override fun onPlaybackStateChanged(state: Int)
                            {
                                super.onPlaybackStateChanged(state)
                                // Completion requires both the player's ended state and a marker
                                // of at least 1. An item that never reported play state is not
                                // marked complete here.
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

            // YouTube playback, using the item's file_name as the video id.
            ContentType.VIDEO ->
            {
                // The player view model is remembered per sourceItem.file_name, so a later change
                // to the id gets a new player view model.
                val playerViewModel =
                    remember(sourceItem.file_name) { DefaultYouTubePlayerViewModel(sourceItem.file_name, false, false) }

                // With an empty id no player is composed and the item takes no space.
                if (playerViewModel.videoId.isNotEmpty())
                {
                    // This reuses the modifier passed to renderTopicPostContent rather than a
                    // fresh one, so the caller's modifier is applied both to the outer Box and
                    // again here.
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
                                // Only PLAYING and ENDED matter. PLAYING raises the marker from 0
                                // to 1 before reporting playedVideo, and ENDED marks completion
                                // when the marker is at least 1. Every other state is ignored.
                                when (state)
                                {
                                    PlayerConstants.PlayerState.PLAYING ->
                                    {
                                        if (sourceItem.percent_complete == 0)
                                        {
                                            sourceItem.percent_complete = 1;
                                        }

                                        viewModel.playedVideo(
                                            content = viewModel.content,
                                            assetEntity = source
                                        )
                                    }

                                    PlayerConstants.PlayerState.ENDED -> {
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


            // PDF entry: an icon above the centred caption. Tapping is disabled when file_name is
            // empty.
            ContentType.PDF ->
            {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            enabled = sourceItem.file_name.isNotEmpty()
                        ) {
                            // Example: on API 28 without the grant, the tap sets the request flag,
                            // the permission UI appears, and its lambda downloads. On API 28 with
                            // the grant, or on API 29 and above, the tap downloads at once.
                            if (storageNeedsPermission && ActivityCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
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
                    // The icon painter, size and tint all come from the theme's topic detail
                    // template.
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

                    // The item's text is used as the caption under the icon, centred across the
                    // full width.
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

                    // The asset's metadata file_name serves as both the player URL and its key, so
                    // the player's identity follows the file name.
                    val fileName = source.metadataObj().file_name

                    // metadataObj is called again for the content model. Its height wraps the
                    // player's content, unlike the fixed-height S3 video player.
                    VimeoPlayer(
                        videoUrl = fileName,
                        key = fileName,
                        contentDataModel = source.metadataObj(),
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVimeoPlayerBackgroundColor),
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
