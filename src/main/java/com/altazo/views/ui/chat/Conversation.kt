/*
 * Renders the chat conversation screen with Compose. Conversation crossfades between a filter view
 * and the conversation body. ConversationInternal stacks an optional channel bar, the themed
 * message area and, when input is allowed, a shared-activity preview and the user input. Each
 * message row is laid out by MessageUI, which passes its flags to AuthorAndTextMessage and then
 * ChatItemBubble; that bubble draws the loading dots, attachments through AttachmentMessage, the
 * text through ClickableMessage and offers through OfferRecommendationMessage. Colors, shapes and
 * sizes come from the theme template in LocalThemeTemplate, state such as the filter flag, paging
 * items, list state and audio playback lives on the view models passed down, and clicks go back up
 * as callbacks.
 */
package com.altazo.views.ui.chat

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.chat.interfaces.IChatSharedActivity
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.fadingEdge
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.altazo.app_common.ui.dialogs.FunctionalityNotAvailablePopup
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3WithBack
import com.altazo.common.help.TimeHelp
import com.altazo.views.R
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.paddingFrom
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.semantics.semantics
import com.altazo.common.compose.ui.animation.loading.dots.LoadingDots
import androidx.compose.ui.graphics.Shape
import com.altazo.app_common.datamodel.chat.Message
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.font.FontWeight
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendations
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendation
import com.altazo.common.help.TextHelp
import com.altazo.views.ui.utility.RandomImageProvider
import java.util.Locale
import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.loader.MimeUtils
import java.util.concurrent.TimeUnit
import kotlin.ranges.coerceAtLeast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground



/**
 * Chat conversation screen; switches between the filter view and the conversation itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Conversation(
    modifier: Modifier = Modifier,
    viewModel: BaseConversationViewModel,
    appBarComposer: AppBarComposer? = null,
){
    // BuildFilterables runs on every recomposition of Conversation, not once, so it must tolerate
    // being called repeatedly. The view model is resumed only when the screen resumes.
    viewModel.BuildFilterables(viewModel.enabledFilterTabs)
    // Runs viewModel.onResume each time the screen's lifecycle reaches RESUMED, and again if the
    // viewModel key changes. The effect block must end with onPauseOrDispose; here it does nothing
    // on pause or disposal.
    LifecycleResumeEffect(viewModel) {
        viewModel.onResume()
        onPauseOrDispose { }
    }
    // The system back gesture is intercepted only while the filter is open. While the filter is
    // closed the handler is disabled, and back goes to whichever handler sits below this screen.
    BackHandler(
        enabled = viewModel.showFilter,
        onBack = {
            if (viewModel.showFilter) {
                // Clearing the flag changes the Crossfade target below, so the filter fades out
                // and the conversation body fades back in.
                viewModel.showFilter = false
            } else {
                if (appBarComposer is MainAppBarComposer) {
                    if (appBarComposer.viewModel is MainViewModel) {
                        (appBarComposer.viewModel as MainViewModel).internalNavigationSettings.onBack.invoke()
                    } else {
                        appBarComposer.viewModel.navigationAppState.onBack.invoke()
                    }
                }
            }
        }
    )
    // Swaps between the two screens on viewModel.showFilter. The branch that is leaving stays
    // composed only while the fade runs and is disposed once it ends.
    Crossfade(
        targetState = viewModel.showFilter,
        label = "FilterView Crossfade"
    ) { targetState ->
        when (targetState) {
            true -> {
                // The cast requires the conversation view model to also implement
                // IFilterViewModel; if it does not, opening the filter throws ClassCastException.
                FilterView(
                    viewModel as IFilterViewModel,
                    composer = appBarComposer
                )
            }
            false -> {
                // The caller's modifier is passed only to this branch; FilterView gets just the
                // view model and the composer.
                ConversationInternal(
                    modifier = modifier,
                    model = viewModel,
                    appBarComposer = appBarComposer,
                )
            }
        }
    }

}

/**
 * Lays the conversation out as one full-height column: the channel bar when there is no app bar
 * composer, then the message surface, then the input area when the model allows input. A non-null
 * appBarComposer means a host draws the app bar and handles the status and navigation bar insets,
 * so only the keyboard inset is applied here. With no composer the screen makes the system bars
 * visible, pads for them itself and draws its own ChannelNameBar. The caller's modifier is used
 * only in that second case.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConversationInternal(
    modifier: Modifier = Modifier,
    model: BaseConversationViewModel,
    appBarComposer: AppBarComposer? = null,
) {
    // Read once per composition and shared by the surface colors and the input container color
    // further down.
    val conversationTemplate = LocalThemeTemplate.current.chatConversationTemplate()
    val mainModifier = if (appBarComposer != null)
        Modifier
            .fillMaxSize()
            .imePadding()
    else {
        // rememberSystemUiController is called only on this branch. The three visibility
        // properties are set again on every recomposition, not once.
        val systemUiController = rememberSystemUiController()
        systemUiController.isStatusBarVisible = true
        systemUiController.isNavigationBarVisible = true
        systemUiController.isSystemBarsVisible = true
        // Inset modifiers consume what they apply, so imePadding here adds only the part of the
        // keyboard height that the navigation bar padding has not already covered. This keeps the
        // input above the keyboard.
        modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
    }
    Column(
        modifier = mainModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Created even when no bar is drawn, because conversationInternalContent always takes a
        // scroll behavior. With the pinned behavior the bar does not collapse as the list scrolls.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
        if (appBarComposer == null) {
            // Captured here so the info button lambda gets a Context without reading a composition
            // local inside the click handler.
            val context = LocalContext.current
            // Creation date of the first message, or 0 when there is none
            val createdDate = model.firstMessage?.message?.createdDate ?: 0L
            // A createdDate of 0 makes ChannelNameBar skip its time line, so a conversation with
            // no first message shows only the title. A non-zero createdDate goes in as the bar's
            // lastMessageTimestamp parameter.
            ChannelNameBar(
                Modifier,
                model.chatType,
                model.chatTitle,
                model.profileImageUrl,
                model.showInfoButton,
                model.chatMemberCount(),
                createdDate,
                scrollBehavior,
                model.navigationSettings.onBack,
                { model.onClickHeyyep() },
                { model.onInfoButtonClicked(context) })
        }
        // weight(1f) gives the message area all the height left after the bar and the input. The
        // input therefore stays at the bottom, and the list shrinks when the keyboard opens.
        Box(modifier = Modifier.weight(1f)) {
            Surface(
                color = conversationTemplate.conversationSurfaceColor,
                contentColor = conversationTemplate.conversationSurfaceContentColor
            ) {
                conversationInternalContent(
                    topAppBarScrollBehavior = scrollBehavior,
                    model = model,
                    conversationTemplate = conversationTemplate
                )
            }
        }
        // The whole input block, dividers included, is left out when the user may not write. The
        // message area then reaches the bottom edge.
        if (model.isUserAllowedToInput()){
            // This scope is tied to the composition of the input block, so a pending resetScroll
            // job is cancelled if the block leaves composition.
            val scope = rememberCoroutineScope()
            val genericsTemplate = LocalThemeTemplate.current.genericsTemplate()
            // The upper divider uses the generic text color and the lower one the primary button
            // color. Together they frame the shared-activity preview when it is shown.
            Divider(
                color = genericsTemplate.text
            )
            // The cast requires the model to implement IChatSharedActivity whenever
            // containSharedActivity returns true; otherwise it throws ClassCastException.
            if (model.containSharedActivity()) {
                ActivitySharedContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    viewModel = model as IChatSharedActivity
                )
            }
            val localGenericsTemplate = LocalThemeTemplate.current.genericsTemplate()
            Divider(
                color = localGenericsTemplate.primaryButton
            )
            val conversationUserInputContainerColor = conversationTemplate.conversationUserInputContainerColor
            // Sending calls model.sendMessage with the typed text. resetScroll starts
            // conversationInternalSend on the remembered scope. The cast requires the model to
            // implement IConversationViewModel.
            UserInput(
                viewModel = model as IConversationViewModel,
                onMessageSent = { content: String ->
                    model.sendMessage(content)
                },
                resetScroll = { scope.launch { conversationInternalSend(model) } },
                modifier = Modifier,
                surfaceColor = conversationUserInputContainerColor
            )
        }
    }
}

/**
 * Shows the shared activity above the input as its media preview followed by its comment, drawn on
 * the input container color so it matches the input area. A null comment is drawn as empty text,
 * so the text row still takes its 12dp vertical padding.
 */
@Composable
private fun ActivitySharedContent(modifier: Modifier = Modifier, viewModel: IChatSharedActivity) {
    val viewTheme = LocalThemeTemplate.current.chatConversationTemplate()

    Surface(
        modifier = modifier,
        color = viewTheme.conversationUserInputContainerColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Top
        ) {
            ActivitySharedAttachment(
                modifier = Modifier.fillMaxWidth(),
                viewModel
            )
            Text(
                text = viewModel.commentSharedActivity.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 12.dp
                    ),
                style = viewTheme.conversationCommentTextStyle
            )
        }
    }

}

@Composable
private fun ActivitySharedAttachment(modifier: Modifier = Modifier, activity: IChatSharedActivity) {
    // Both checks treat null and empty strings alike. isVideo only adds the play icon and never
    // draws anything without a cover image.
    val isVideo = !activity.videoSharedActivity.isNullOrEmpty()
    val isImage = !activity.coverImageSharedActivity.isNullOrEmpty()
    val viewTheme = LocalThemeTemplate.current.chatConversationTemplate()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Nothing is drawn without a cover image, even for a video, so the Box then has no content
        // height.
        if (isImage) {
            val context = LocalContext.current
            // Crossfade fades the loaded cover in rather than showing it abruptly.
            val coverImage = ImageRequest
                .Builder(context)
                .data(activity.coverImageSharedActivity)
                .crossfade(true)
                .build()
            // Crop fills the full width, and sizeIn cuts the height to the theme's maximum before
            // the image is clipped to the theme shape.
            AsyncImage(
                model = coverImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .sizeIn(
                        maxHeight = viewTheme.sharedActivityImageMaxHeight
                    )
                    .clip(viewTheme.sharedActivityImageShape),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // A video is shown as its cover image with a play button on top
            if (isVideo) {
                // Drawn after the image in a center-aligned Box, so the icon sits on top of the
                // cover's center.
                Icon(
                    imageVector = viewTheme.sharedActivityVideoPlayButtonIcon,
                    contentDescription = null,
                    modifier = Modifier.size(viewTheme.sharedActivityVideoPlayButtonIconSize),
                    tint = viewTheme.sharedActivityVideoPlayButtonColor
                )
            }
        }
    }
}

// Draws the optional background and header images above the message list.
@Composable
fun ConversationContent(
    modifier: Modifier = Modifier,
    viewModel: IConversationViewModel,
    backgroundColor: Color = LocalThemeTemplate.current.chatConversationTemplate().conversationMessagesBackgroundColor
) {
    // Read once for the visibility flags. The backgroundColor default is a separate read made at
    // the call site.
    val theme = LocalThemeTemplate.current.chatConversationTemplate()

    // Children of the Box stack in order, so the background image is drawn behind the header and
    // the message column.
    Box(modifier = modifier.fillMaxSize()) {

        AnimatedVisibility(visible = theme.showBackgroundImage, modifier = Modifier.fillMaxSize()) {
            // The brush passed to fadingEdge is black from the top to 75% of the height and
            // transparent at 99%. Crop fills the whole Box whatever the image's aspect ratio.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(viewModel.backgroundImageUrl)
                    .crossfade(false)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(
                        brush = Brush.verticalGradient(
                            0f to Color.Black,
                            0.75f to Color.Black,
                            0.99f to Color.Transparent,
                        )
                    ),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
        }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The header shows only when the theme enables it and the device is in portrait, so
            // landscape never shows it.
            AnimatedVisibility(visible = theme.showHeaderImage && Utility.isOrientationPortrait(), modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // heightIn(max = 250.dp) caps the header so a tall image cannot push the list
                    // off screen; shorter images keep their own height.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(viewModel.headerImageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 250.dp)
                            .fadingEdge(
                                brush = Brush.verticalGradient(
                                    0f to Color.Black,
                                    0.75f to Color.Black,
                                    0.99f to Color.Transparent,
                                )
                            ),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )

                    Text(text = viewModel.headerSubtitle, modifier = Modifier.align(Alignment.CenterHorizontally), style = MaterialTheme.typography.headlineSmall)
                }
            }

            // weight(1f) gives the messages all the height left below the header. The list's
            // background is painted over the full-size background image, so that image shows only
            // where backgroundColor is translucent or the list does not cover it.
            Messages(
                viewModel = viewModel,
                modifier = Modifier
                    .weight(1f)
                    .background(backgroundColor)
            )
        }
    }
}

/**
 * Draws the small app bar used when the conversation has no host app bar: an avatar, a "+count"
 * badge for groups, the channel name with a time line, a Heyyep action and an optional info
 * action. Layout switches on memberCount. Up to 2 members uses the one-on-one box width and no
 * badge; above 2 the box uses the wider multiple-user width and the badge is drawn.
 */
@Deprecated("Avery requested that we show both the Handle and Name of the other user in 1-1 chat which was" +
        " implemented for the App Bar. We felt that the added cost of updating this method at this time was not worth the return." +
        " To be done when someone complains that the App bar is not the same when navigated to the view outside of Main.")
@Composable
fun ChannelNameBar(
    modifier: Modifier = Modifier,
    type:ChatType = ChatType.Single,
    channelName: String,
    profileImageUrl: String,
    showInfoButton: Boolean,
    memberCount: Int,
    lastMessageTimestamp:Long = 0L,
    behavior: TopAppBarScrollBehavior? = null,
    onBackClick: (() -> Unit)? = null,
    onHeyyepIconPressed: () -> Unit = {},
    onInfoButtonClicked: () -> Unit = {},
) {
    val conversationTemplate = LocalThemeTemplate.current.chatConversationTemplate()
    // Local flag for the not-available popup. The popup is composed while the flag is true, and
    // its dismiss callback sets the flag back to false.
    var showNFA by remember { mutableStateOf(false) }

    if (showNFA)
        FunctionalityNotAvailablePopup() {
            showNFA = false
        }
    AppCommonSmallAppBar3WithBack(
        modifier = modifier,
        behavior = behavior,
        onNavIconPressed = onBackClick,
        title = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The box size comes from the template for each layout, and the box is
                // bottom-aligned within the title row.
                Box(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .align(Alignment.Bottom)
                        .size(width = if (memberCount <= 2) conversationTemplate.conversationInfoWidthForOneOnOne else conversationTemplate.conversationInfoWidthForMultipleUsers, height = conversationTemplate.conversationInfoHeight),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Example: memberCount 5 draws a "+5" badge, showing the full member count.
                    // The badge is composed before the avatar, so where the two overlap the avatar
                    // is drawn on top.
                    if (memberCount > 2) {
                        Box(
                            modifier = Modifier
                                .size(conversationTemplate.conversationInfoImageSize)
                                .align(Alignment.BottomEnd)
                                .border(
                                    width = 1.5.dp,
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(
                                            conversationTemplate.conversationInfoGroupBorderStartColor,
                                            conversationTemplate.conversationInfoGroupBorderEndColor
                                        )
                                    ),
                                    shape = conversationTemplate.conversationInfoImageShape
                                )
                                .background(
                                    color = conversationTemplate.conversationInfoGroupContainerColor,
                                    shape = conversationTemplate.conversationInfoImageShape
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = "+${memberCount}",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(end = 0.dp),
                                color = conversationTemplate.conversationInfoGroupMemberCountTextColor,
                                textAlign = TextAlign.Center,
                                style = conversationTemplate.conversationInfoGroupMemberTextStyle
                            )
                        }
                    }

                    // The avatar sits at BottomStart and the badge at BottomEnd of the same box.
                    // Broadcast chats use the broadcast drawable as placeholder, error and
                    // fallback; other chats use the generic profile image.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(profileImageUrl)
                            .crossfade(true)
                            .build(),
                        modifier = Modifier
                            .size(conversationTemplate.conversationInfoImageSize)
                            .border(
                                width = 1.5.dp,
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        conversationTemplate.conversationInfoImageBorderStartColor,
                                        conversationTemplate.conversationInfoImageBorderEndColor
                                    )
                                ),
                                shape = conversationTemplate.conversationInfoImageShape
                            )
                            .clip(conversationTemplate.conversationInfoImageShape)
                            .align(Alignment.BottomStart),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        error = if (type == ChatType.Broadcast) painterResource(R.drawable.ic_broadcast_chat) else LocalThemeTemplate.current.genericsTemplate().profileImage,
                        fallback = if (type == ChatType.Broadcast) painterResource(R.drawable.ic_broadcast_chat) else LocalThemeTemplate.current.genericsTemplate().profileImage,
                        placeholder = if (type == ChatType.Broadcast) painterResource(R.drawable.ic_broadcast_chat) else LocalThemeTemplate.current.genericsTemplate().profileImage,
                        alignment = Alignment.Center
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = channelName,
                        style = conversationTemplate.conversationInfoGroupTitleTextStyle
                    )
                    // 0 means no time line. Any other value is shown as text produced by
                    // TimeHelp.getTimeAgo.
                    if ( lastMessageTimestamp != 0L) {
                        ShowTimestamp(timestampString = TimeHelp.getTimeAgo(LocalContext.current, lastMessageTimestamp))
                    }
                }
            }
        },
        actions = {
            Icon(
                painter = painterResource(R.drawable.icn_chat_hey_yep),
                contentDescription = stringResource(R.string.search),
                modifier = Modifier
                    .clickable {
                        // The bar only forwards the press; the caller decides what the Heyyep
                        // action does, and the default does nothing.
                        onHeyyepIconPressed()
                    }
                    .padding(horizontal = 12.dp, vertical = 16.dp)
                    .height(24.dp),
                tint = LocalThemeTemplate.current.genericsTemplate().text,
            )
            if (showInfoButton) {
                // Shown only when the caller asks for it, and clicks are passed straight to
                // onInfoButtonClicked. The picture with its word under it (the word names it).
                Column(
                    modifier = Modifier
                        .clickable { onInfoButtonClicked() }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icn_chat_info),
                        contentDescription = null,
                        modifier = Modifier.height(24.dp),
                        tint = LocalThemeTemplate.current.genericsTemplate().text,
                    )
                    Text(stringResource(R.string.information), fontSize = 9.sp, lineHeight = 10.sp, maxLines = 1)
                }
            }
        }
    )
}

/**
 * Scroll distance past the newest item before the jump button appears. It is converted to pixels
 * with the current density in Messages; for example, 56dp is 154px at density 2.75.
 */
private val JumpToBottomThreshold = 56.dp

var clickedMessageObj : Any? = null

/**
 * Draws the paged message list with a jump-to-bottom button over it, but only once the view model
 * reports the list as visible and the pager as ready. The list uses reverseLayout, so index 0 sits
 * at the bottom and scrolling to the bottom means scrolling to index 0. The collected paging items
 * and the list state are stored on the view model, and each row is drawn by MessageListItem from
 * the view model and its index.
 */
@Composable
fun Messages(
    viewModel: IConversationViewModel,
    modifier: Modifier = Modifier
){

    val template = LocalThemeTemplate.current.chatConversationTemplate()
    val coroutineScope = rememberCoroutineScope()

    when {
        else -> {
            Box(modifier) {
                // Until both flags hold, the Box stays empty, with neither the list nor the jump
                // button.
                if(viewModel.showMessagesList && viewModel.isItemPagerInitialized){
                    // messages must be non-null whenever isItemPagerInitialized is true, or the !!
                    // throws. The collected items are written to the view model on every
                    // composition of this branch, before InitLazyListState runs.
                    viewModel.lazyPagingItems = viewModel.messages!!.collectAsLazyPagingItems()
                    viewModel.InitLazyListState()
                    val state = viewModel.lazyListState

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = state,
                        reverseLayout = true
                    ) {
                        // The item count comes from the view model's lazyPagingItemCount.
                        items(viewModel.lazyPagingItemCount) { index ->
                            MessageListItem(
                                viewModel = viewModel,
                                template = template,
                                index = index
                            )
                        }
                    }

                    // Show the button if the first visible item is not the first one or if the offset is
                    // greater than the threshold.
                    val jumpThreshold = with(LocalDensity.current) {
                        JumpToBottomThreshold.toPx()
                    }

                    // derivedStateOf recomputes when the list's scroll values change but triggers
                    // recomposition only when the boolean flips. Example with a 154px threshold:
                    // index 0 at offset 100px gives false, index 0 at offset 200px gives true, and
                    // index 3 gives true at any offset.
                    val jumpToBottomButtonEnabled by remember {
                        derivedStateOf {
                            viewModel.lazyListState.firstVisibleItemIndex != 0 ||
                                    viewModel.lazyListState.firstVisibleItemScrollOffset > jumpThreshold
                        }
                    }

                    // Aligned to the bottom center, over the newest messages. A click launches the
                    // scroll to index 0 in the remembered scope, so the scroll is cancelled if
                    // Messages leaves composition.
                    JumpToBottom(
                        enabled = jumpToBottomButtonEnabled,
                        onClicked = {
                            coroutineScope.launch {
                                scrollMessagesToBottom(viewModel, index = 0)
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }
}

/**
 * Lays out one message row: the avatar on one side, and on the other the column holding the author
 * line, the bubble and the timestamp. The avatar's side depends on whether ownMsgAlignEnd equals
 * isOwnMessage. The flags are renamed at the top and passed to AuthorAndTextMessage under yet
 * other names.
 */
@Composable
fun MessageUI(
    toProfile: (Long) -> Unit,
    onMessageObjClicked: (Any) -> Unit,
    viewModel: IMessageViewModel,
    supplyFallbackProductForImageUrl: ISupplyFallbackProductImageUrls,
    isOwnMessage: Boolean,
    ownMsgAlignEnd: Boolean,
    showChatBubble: Boolean,
    showMessageTimestamp: Boolean,
    shouldAlwaysShowAuthor: Boolean,
    showAuthorOnTopOfConsecutiveMessages: Boolean,
    isGroupChat: Boolean,
    showName: Boolean,
    showTimestamp: Boolean,
    messageId: Long,
){
    // The run of consecutive messages by one author: the name shows on its first message, the
    // timestamp on its last.
    val isSent = isOwnMessage
    val isRightAligned = ownMsgAlignEnd
    val isFirstInRun = showName
    val isLastInRun = showTimestamp
    // A hidden chat bubble counts as the compact layout, which changes the padding and avatar
    // rules below.
    val isCompactLayout = !showChatBubble
    val isGroupStart = isGroupChat && showName
    val onAuthorClick = toProfile


    // Compact rows get 5dp above. The first message of a group chat run gets 5dp below. All other
    // rows get no extra padding, and compact wins when both cases hold.
    val modifier = when {
        isCompactLayout ->
            Modifier.padding(top = 5.dp)

        isGroupStart ->
            Modifier.padding(bottom = 5.dp)

        else ->
            Modifier
    }


    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {


        // Example: a three-message run in the compact layout shows the avatar on its first and
        // last messages; outside the compact layout only the first has one. Rows without an avatar
        // get a spacer of equal width from ProfileImage.
        val showAvatar = isFirstInRun ||
                (isLastInRun && isCompactLayout) ||
                (!isLastInRun && isGroupStart)

        // True when ownMsgAlignEnd and isOwnMessage are equal. The avatar then goes after the text
        // column and the column gets 16dp start padding; otherwise the avatar comes first and the
        // padding moves to the end. Example: an own message with ownMsgAlignEnd true puts the
        // avatar at the end.
        val repetividx = (isRightAligned && isSent) || (!isRightAligned && !isSent)
        if (!repetividx) {
            ProfileImage(this, showAvatar, isLastInRun, onAuthorClick, viewModel)
        }
        // weight(1f, false) lets the column use at most the width the avatar leaves without
        // forcing it to fill, so short messages stay narrow. The timestamp is requested only when
        // both the setting and the last-in-run flag hold, and messageId is passed on as the
        // timestamp argument.
        AuthorAndTextMessage(
            Modifier
                .padding(
                    start = if(repetividx) 16.dp else 0.dp,
                    end = if(repetividx) 0.dp else 16.dp

                )
                .weight(1f, false)
            ,
            viewModel = viewModel,
            fallbackImageProvider = supplyFallbackProductForImageUrl,
            isMine = isOwnMessage,
            isUserMe = ownMsgAlignEnd,
            isHighlighted = showChatBubble,
            showTimestamp = showMessageTimestamp && showTimestamp,
            authorOnTop = showAuthorOnTopOfConsecutiveMessages,
            alwaysShowAuthor = shouldAlwaysShowAuthor,
            showAuthorNames = isGroupChat,
            isLastMessageByAuthor = isLastInRun,
            isFirstMessageByAuthor = isFirstInRun,
            authorClicked = onAuthorClick,
            timestamp = messageId,
            messageObjClicked = onMessageObjClicked
        )
        if (repetividx) {
            ProfileImage(this, showAvatar, isLastInRun, onAuthorClick, viewModel)
        }
    }
}

/**
 * Composes one bottom-aligned avatar with the placeholder message view model and a click that does
 * nothing.
 */
@Composable
private fun ProfileImagePreview(size: Int = 16) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ProfileImage(
            this,
            showAvatar = true,
            alignTop = false,
            onAuthorClick = {},
            IMessageViewModelPlaceholder
        )
    }
}

/**
 * Draws a message author's avatar inside the caller's row, or a spacer of the same width. The
 * RowScope is passed in explicitly so the avatar can align itself to the row's top or bottom and
 * the verified badge can use the row-scoped AnimatedVisibility.
 */
@Composable
private fun ProfileImage(
    scope: RowScope,
    showAvatar: Boolean,
    alignTop: Boolean,
    onAuthorClick: (chatID: Long) -> Unit,
    model: IMessageViewModel
) {
	val appTemplate = LocalThemeTemplate.current

	val conversationTemplate: ConversationTemplate = appTemplate.chatConversationTemplate()

	if (showAvatar) {
		// MessageUI passes isLastInRun as alignTop. The last message of a run therefore pins its
		// avatar to the row's top, and the others pin theirs to the bottom.
		val alignment = if (alignTop) Alignment.Top else Alignment.Bottom
		// Tapping reports the message owner's id to onAuthorClick. The 10dp bottom padding keeps
		// the avatar off the next row.
		Box(
			with(scope) { Modifier.align(alignment) }
				.padding(bottom = 10.dp)
				.clickable { onAuthorClick(model.message.owner.id) },
			contentAlignment = Alignment.TopStart
		) {
			val context = LocalContext.current
			val imageRequest = ImageRequest.Builder(context)
				.data(model.message.owner.photoUrl)
				.crossfade(true)
				.build()

			// Both borders stroke the same 42dp bounds. The 3dp outer-color border is drawn first
			// and the 1.5dp inner-color border over it, then the image is clipped to the profile
			// shape. The 16dp horizontal padding on each side makes the slot 74dp wide.
			AsyncImage(
				model = imageRequest,
				contentDescription = null,
				modifier = Modifier
					.padding(horizontal = 16.dp, vertical = 5.dp)
					.size(42.dp)
					.border(
						1.5.dp,
						conversationTemplate.conversationMessageProfileInnerBorderColor,
						conversationTemplate.conversationMessageProfileImageShape,
					)
					.border(
						3.dp,
						conversationTemplate.conversationMessageProfileOuterBorderColor,
						conversationTemplate.conversationMessageProfileImageShape,
					)
					.clip(conversationTemplate.conversationMessageProfileImageShape),
				placeholder = conversationTemplate.conversationMessageProfileImagePlaceholder,
				error = conversationTemplate.conversationMessageProfileImageError,
				fallback = conversationTemplate.conversationMessageProfileImageFallback,
				contentScale = ContentScale.Crop,
				alignment = Alignment.Center
			)

			// Row-scoped variant, so the badge animates like the rest of the row
			scope.AnimatedVisibility(
				visible = model.message.owner.isVerified,
				modifier = Modifier
					.align(Alignment.BottomEnd)
					.padding(end = 6.dp, bottom = 4.dp)
					.size(20.dp)
					.background(
						color = conversationTemplate.verifiedBadgeBackgroundColor,
						shape = conversationTemplate.verifiedBadgeShape
					)
			) {
				// Tint Unspecified keeps the drawable's own colors instead of applying the content
				// color.
				Icon(
					painter = painterResource(com.altazo.app_common.R.drawable.icn_user_verified),
					contentDescription = null,
					modifier = Modifier
						.size(14.dp)
						.align(Alignment.Center),
					tint = Color.Unspecified
				)
			}
		}
	} else {
		// 74dp matches the avatar slot: a 42dp image plus 16dp padding on each side. Text
		// therefore lines up whether or not the avatar is shown.
		Spacer(modifier = Modifier.width(74.dp))
	}
}

/**
 * Stacks the author line, the message bubble and a trailing spacer for one message, with the
 * author line above or below the bubble depending on authorOnTop. It decides whether the author
 * name is shown, hands the name and timestamp to AuthorNameTimestamp, and hands all bubble content
 * to ChatItemBubble.
 */
@Composable
fun AuthorAndTextMessage(
    modifier: Modifier = Modifier,
    viewModel: IMessageViewModel,
    fallbackImageProvider: ISupplyFallbackProductImageUrls,
    isMine: Boolean,
    isUserMe: Boolean,
    isHighlighted: Boolean,
    showTimestamp: Boolean,
    authorOnTop: Boolean,
    alwaysShowAuthor: Boolean,
    showAuthorNames: Boolean,
    isLastMessageByAuthor: Boolean,
    isFirstMessageByAuthor: Boolean,
    authorClicked: (Long) -> Unit,
    timestamp: Long,
    messageObjClicked: (Any) -> Unit
) {

    // End alignment applies when isUserMe equals isMine. With the values MessageUI passes, an own
    // message is end-aligned when own messages align to the end, and another user's message is
    // end-aligned when they do not.
    val horizontalAlignment = if (isUserMe == isMine){
        Alignment.End
    }else{
        Alignment.Start
    }

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ){
        // The author name shows on the first (header on top) or last (header below) message of someone else
        val showAuthorName = alwaysShowAuthor ||
            (!isMine && showAuthorNames &&
                ((authorOnTop && isFirstMessageByAuthor) || (!authorOnTop && isLastMessageByAuthor)))

        // Example: in a group chat, for another user's three-message run with authorOnTop true,
        // the name shows only on the first message; with authorOnTop false, only on the last.
        // alwaysShowAuthor overrides both cases. On top, the line aligns by the first baseline;
        // below, by the last.
        if (authorOnTop){
            AuthorNameTimestamp(isUserMe, isMine, viewModel, showAuthorName, showTimestamp, authorOnTop, showAuthorNames)
        }
        //Text
        ChatItemBubble(timestamp, viewModel, isMine, isUserMe, isHighlighted, isFirstMessageByAuthor, isLastMessageByAuthor, authorClicked, messageObjClicked, fallbackImageProvider)

        // The bubble call above passes isMine as ChatItemBubble's isUserMe, isUserMe as its
        // endAlignMine, isHighlighted as showBubbleContainer, and the id MessageUI supplied as
        // messageId.
        if (!authorOnTop){
            AuthorNameTimestamp(isUserMe, isMine, viewModel, showAuthorName, showTimestamp, authorOnTop, showAuthorNames)
        }

        if (isLastMessageByAuthor){
            // Last bubble before next author
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            // Between bubbles
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Draws the author name and timestamp line for one message in a row with merged semantics, so
 * accessibility services read the name and time as one node. Both texts align by the same
 * baseline: the first baseline when the line sits above the bubble, the last when it sits below.
 */
@Composable
private fun AuthorNameTimestamp(
    isOutgoing: Boolean,
    isContinuation: Boolean,
    viewModel: IMessageViewModel,
    showAuthorName: Boolean,
    showTimestamp: Boolean,
    useFirstBaseline: Boolean,
    isGroupChat: Boolean = false,
) {
    val template = LocalThemeTemplate.current.chatConversationTemplate()

    var alignmentLineOffset: HorizontalAlignmentLine = FirstBaseline
    if (!useFirstBaseline)
        alignmentLineOffset = LastBaseline

    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .semantics(mergeDescendants = true) {  },
        // End-aligned when both flags match, start-aligned otherwise
        horizontalArrangement = if(isOutgoing == isContinuation) Arrangement.End else Arrangement.Start
    ) {
        // Uses the same test as the row arrangement. With the values passed down, isOutgoing is
        // the end-alignment setting and isContinuation is the own-message flag.
        val textAlign = if(isOutgoing == isContinuation) TextAlign.End else TextAlign.Start
        // The name is left out for own messages and outside group chats, even when showAuthorName
        // is true.
        if (!isContinuation && isGroupChat && showAuthorName) {
            val fullName = viewModel.message.owner.fullname()

            val style =
                MaterialTheme.typography.bodySmall.copy(shadow = template.conversationMessageShadow)

            // paddingFrom with after = 8.dp keeps at least 8dp between the name's baseline and the
            // bottom of its layout.
            Text(
                fullName,
                Modifier
                    .alignBy(alignmentLineOffset)
                    .paddingFrom(alignmentLineOffset, after = 8.dp),
                textAlign = textAlign,
                color = template.conversationMessageAuthorNameTextColor,
                style = style,
            )

            Spacer(modifier = Modifier.width(8.dp))
        }

        // The timestamp aligns to the same baseline as the name and keeps at least 8dp from its
        // top to that baseline. Both texts therefore sit on one line even with different font
        // metrics.
        val animatedModifier = Modifier
            .alignBy(alignmentLineOffset)
            .paddingFrom(alignmentLineOffset, before = 8.dp)

        // Showing and hiding the timestamp animates, so a message that stops being the last of its
        // run fades its time away.
        AnimatedVisibility(
            visible = showTimestamp,
            modifier = animatedModifier,
        ) {
            // Group chats show a relative time, other chats the creation time
            val timeString = if (isGroupChat) {
                viewModel.message.timeAgoCreated(LocalContext.current)
            } else {
                viewModel.message.timeCreated()
            }
            ShowTimestamp(timestampString = timeString,
                style = MaterialTheme.typography.bodySmall.copy(shadow = template.conversationMessageShadow)
            )
        }
    }
}

/**
 * Draws a day label between two thin lines on a 16dp-high row.
 */
@Composable
fun DayHeader(dayString: String) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The two weighted lines split the width left after the label equally, which keeps the
        // label centered.
        DayHeaderLine()
        Text(
            text = dayString,
            color = LocalThemeTemplate.current.genericsTemplate().text,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.labelSmall
        )
        DayHeaderLine()
    }

}

@Composable
private fun RowScope.DayHeaderLine() {
    // Centered vertically in the row. The 12% alpha of the text color makes the line faint.
    HorizontalDivider(
        modifier = Modifier
            .weight(1f)
            .align(alignment = Alignment.CenterVertically),
        color = LocalThemeTemplate.current.genericsTemplate().text.copy(alpha = 0.12f),
    )
}

/**
 * Draws animated loading dots. The modifier goes to the dots, while the row keeps a fixed 4dp
 * padding.
 */
@Composable
fun ChatLoadingIndicator(
    modifier: Modifier = Modifier,
    searching: Boolean = false,
    currentUserMessage: Boolean = false
) {
    val template = LocalThemeTemplate.current.chatConversationTemplate()
    Row(
        modifier = Modifier.padding(4.dp),
        // Dots sit at the end when both flags match, at the start otherwise
        horizontalArrangement = Arrangement.spacedBy(
            5.dp,
            alignment = if (searching && currentUserMessage || !searching && !currentUserMessage) Alignment.End else Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LoadingDots(
            modifier = modifier,
            color = template.chatLoadingDotsColor,
            type = template.chatLoadingDotsType
        )
    }
}

// Draws a single chat message bubble: its loading indicator, attachments,
// text body and offer recommendations.
@Composable
fun ChatItemBubble(
    messageId: Long,
    viewModel: IMessageViewModel,
    isUserMe: Boolean,
    endAlignMine: Boolean,
    showBubbleContainer: Boolean,
    isFirstMessageByAuthor: Boolean,
    isLastMessageByAuthor: Boolean,
    authorClicked: (user_id: Long) -> Unit,
    messageObjClicked: (Any) -> Unit,
    fallbackImageProvider: ISupplyFallbackProductImageUrls
) {
    // The theme template is read once, and its conversation template supplies every color and
    // shape below.
    val iconTheah =
        LocalThemeTemplate.current
    val chatConversationTheme = iconTheah.chatConversationTemplate()

    // A hidden container uses the no-bubble color for every message; otherwise own and other
    // messages each get their own color. This one color is shared by the attachment, text and
    // offer surfaces.
    val bubbleColor =
        if (!showBubbleContainer)
            chatConversationTheme.conversationMessageNoShowBubbleColor
        else
            if (isUserMe) chatConversationTheme.conversationMessageMineBubbleColor
            else chatConversationTheme.conversationMessageTheirBubbleColor
    val msg = viewModel.message
    // isBlank is used, so a comment of only spaces counts as no text and no text bubble is drawn.
    val noMessage = viewModel.message.comment.isBlank()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The loading indicator is drawn in addition to any attachments or text below, not instead
        // of them. ChatLoadingIndicator gets isUserMe as searching and endAlignMine as
        // currentUserMessage, so its dots go to the end under the same match rule the bubbles use.
        if (messageId == Message.MESSAGE_ID_LOADING_INDICATOR)
            ChatLoadingIndicator(
                Modifier.padding(16.dp),
                isUserMe,
                endAlignMine,
            )

        //there are attachments
        if (msg.attachments.isNotEmpty()) {
            // true only for exactly one attachment and no text.
            val single = noMessage && msg.attachments.size == 1
            val lastAtchIndex = msg.attachments.size -1

            for ((index, it) in msg.attachments.withIndex()) {

                // Shape cases in order: a lone attachment that is the whole run gets the single
                // shape; in the run's first message with no text, the last attachment gets the
                // first shape; in the run's last message, the attachment at index 0 gets the last
                // shape; all others get the middle shape. Example: two attachments, no text, first
                // and last in the run, gives index 0 the last shape and index 1 the first shape.
                val shape: Shape = when {
                    //handle single attachments only row
                    isFirstMessageByAuthor && isLastMessageByAuthor && noMessage && single ->
                        chatConversationTheme.chatBubbleShapeSingle
                    isFirstMessageByAuthor && noMessage && index == lastAtchIndex ->
                        if (isUserMe) chatConversationTheme.chatBubbleShapeMineFirst
                        else chatConversationTheme.chatBubbleShapeTheirsFirst
                    isLastMessageByAuthor && index == 0 ->
                        if (isUserMe) chatConversationTheme.chatBubbleShapeMineLast
                        else chatConversationTheme.chatBubbleShapeTheirsLast
                    else ->
                        if (isUserMe) chatConversationTheme.chatBubbleShapeMineMiddle
                        else chatConversationTheme.chatBubbleShapeTheirsMiddle
                }

                // Each attachment is drawn as its own bubble in the column, sharing the message's
                // color and click handler.
                AttachmentMessage(
                    viewModel,
                    it,
                    isUserMe,
                    endAlignMine,
                    shape,
                    bubbleColor,
                    messageObjClicked
                )
            }
        }

        if (!noMessage) {

            // first and last count only when there are no attachments. A text under attachments
            // therefore gets the first shape when isFirstMessageByAuthor holds, and the middle
            // shape otherwise.
            val first =
                isFirstMessageByAuthor &&
                        msg.attachments.isEmpty()

            val last =
                isLastMessageByAuthor &&
                        msg.attachments.isEmpty()

            // Example: a text-only message that is last but not first in its run has first false,
            // isFirstMessageByAuthor false and last true, so it gets the last shape. A text-only
            // message that is both first and last gets the single shape.
            val shape = when {
                first && isLastMessageByAuthor ->
                    chatConversationTheme.chatBubbleShapeSingle
                isFirstMessageByAuthor -> {
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineFirst
                    else chatConversationTheme.chatBubbleShapeTheirsFirst
                }
                last ->
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineLast
                    else chatConversationTheme.chatBubbleShapeTheirsLast
                else ->
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineMiddle
                    else chatConversationTheme.chatBubbleShapeTheirsMiddle
            }

            // Item bubble
            Surface(
                modifier = Modifier.align(
                    if((endAlignMine && isUserMe) || (!endAlignMine && !isUserMe))
                        Alignment.End
                else
                    Alignment.Start
                ),
                shape = shape,
                color = bubbleColor,
                contentColor =
                    if (isUserMe) chatConversationTheme.conversationMessageMineTextColor
                    else chatConversationTheme.conversationMessageTheirTextColor,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                border = null,
            ) {
                // ClickableMessage sends PERSON annotations in the text to viewModel.onTagClicked.
                // authorClicked is called only from its Heyyep icon path.
                ClickableMessage(viewModel.message, isUserMe, authorClicked, viewModel::onTagClicked)
            }
        }

        //there are incoming offers
        if (msg.hasOfferRecommendations()) {

            // Offers are drawn after any text in a separate surface with the same color and
            // alignment. The shape rule is the same too: with attachments present, an offer gets
            // the first shape on a run's first message and the middle shape otherwise.
            val first =
                isFirstMessageByAuthor &&
                        msg.attachments.isEmpty()

            val last =
                isLastMessageByAuthor &&
                        msg.attachments.isEmpty()

            val shape = when {
                first && isLastMessageByAuthor ->
                    chatConversationTheme.chatBubbleShapeSingle
                isFirstMessageByAuthor -> {
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineFirst
                    else chatConversationTheme.chatBubbleShapeTheirsFirst
                }
                last ->
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineLast
                    else chatConversationTheme.chatBubbleShapeTheirsLast
                else ->
                    if (isUserMe) chatConversationTheme.chatBubbleShapeMineMiddle
                    else chatConversationTheme.chatBubbleShapeTheirsMiddle
            }

            // Item bubble
            Surface(
                modifier = Modifier.align(
                    if((endAlignMine && isUserMe) || (!endAlignMine && !isUserMe))
                        Alignment.End
                    else
                        Alignment.Start
                ),
                shape = shape,
                color = bubbleColor,
                contentColor =
                    if (isUserMe) chatConversationTheme.conversationMessageMineTextColor
                    else chatConversationTheme.conversationMessageTheirTextColor,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                border = null,
            ) {
                // The ColumnScope receiver comes from the enclosing Column, because Surface's
                // content lambda has no scope of its own.
                OfferRecommendationMessage(
                    Modifier,
                    msg.offerRecommendations,
                    fallbackImageProvider,
                    isUserMe,
                    endAlignMine,
                    showBubbleContainer,
                    isFirstMessageByAuthor,
                    isLastMessageByAuthor,
                    messageObjClicked = messageObjClicked
                )
            }
        }

    }
}

// Draws an offer recommendation message: a row with a title and a "see all" button,
// followed by a grid of the recommended offers.
@Composable
fun ColumnScope.OfferRecommendationMessage(
    modifier: Modifier = Modifier,
    recommendations: OfferRecommendations?,
    fallbackImageProvider: ISupplyFallbackProductImageUrls,
    isUserMe: Boolean,
    clickableUrlsEnabled: Boolean,
    visible: Boolean,
    offerRecommendationItemsVisible: Boolean,
    clickableOfferRecommendationItemTextEnabled: Boolean,
    clickableOfferRecommendationItemImageEnabled: Boolean = true,
    messageObjClicked: (Any) -> Unit,
) {
    // A null set draws nothing, not even the title row.
    if (recommendations == null) return
    val viewTheme = LocalThemeTemplate.current.chatConversationTemplate()
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(start = 15.dp, end = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title and see-all text go through messageFormatter with isUserMe and take the
            // surface's content color, so they match the bubble's text color.
            Text(
                text = messageFormatter(viewTheme.offerRecommendationTitle, isUserMe),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge.copy(
                    color = LocalContentColor.current,
                    fontWeight = FontWeight.Bold,
                    shadow = viewTheme.conversationMessageShadow,
                ),
            )
            // "See all" hands the whole recommendation set to the click handler
            TextButton(
                onClick = { messageObjClicked(recommendations) },
                modifier = Modifier,
                colors = ButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = LocalContentColor.current,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = LocalContentColor.current.copy(alpha = 0.4f),
                ),
            ) {
                Text(
                    text = messageFormatter(viewTheme.offerRecommendationSeeAllText, isUserMe),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = LocalContentColor.current,
                        fontWeight = FontWeight.Bold,
                        shadow = viewTheme.conversationMessageShadow,
                    ),
                )
            }
        }
        // The 400dp cap gives the grid a finite maximum height. A vertically scrolling lazy grid
        // measured inside the vertically scrolling message list would otherwise get infinite
        // height, which Compose rejects. The column count comes from the theme.
        LazyVerticalGrid(
            columns = viewTheme.offerRecommendationColumns,
            modifier = Modifier
                .heightIn(max = 400.dp)
                .widthIn(max = 600.dp)
                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        ) {
            // Each cell passes just its own offer to messageObjClicked, while the see-all button
            // passes the whole set.
            items(recommendations.offers) { offer ->
                OfferRecommendationItem(
                    offerRecommendation = offer,
                    fallbackImageProvider = fallbackImageProvider,
                    highlighted = isUserMe,
                    messageObjClicked = messageObjClicked,
                )
            }
        }
    }
}

/**
 * Draws one offer cell: a 75dp image, then a row with the name and the price. The whole cell is
 * clickable and reports the OfferRecommendation itself.
 */
@Composable
fun OfferRecommendationItem(
    modifier: Modifier = Modifier,
    fallbackImageProvider: ISupplyFallbackProductImageUrls,
    offerRecommendation: OfferRecommendation,
    highlighted: Boolean,
    messageObjClicked: (Any) -> Unit
) {
    val chatConversationTemplate =
        LocalThemeTemplate.current.chatConversationTemplate()

    Column(
        modifier = modifier
            .background(chatConversationTemplate.offerRecommendationItemBackgroundColor)
            .clickable {
                messageObjClicked(offerRecommendation)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // remember with no keys creates the provider once per cell, from the fallback URLs present
        // on first composition.
        val fallbackImageUrlProvider = remember {
            RandomImageProvider(
                fallbackImageProvider.fallbackProductImageUrls
            )
        }
        // Asked on every recomposition, even when the offer has its own image and the result goes
        // unused.
        val randomImageUrl = fallbackImageUrlProvider.getRandomImageUrl()
        val context = LocalContext.current

        // Cropped into a fixed 75dp square, so offer images of any aspect ratio take the same
        // space in the grid.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(
                    // Missing or blank image URLs fall back to a random product image
                    if (offerRecommendation.imageUrl.isNullOrBlank()) {
                        randomImageUrl
                    } else {
                        offerRecommendation.imageUrl
                    }
                )
                .crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier
                .size(75.dp)
                .padding(top = 1.dp),
            onError = {
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        Row (
            modifier = Modifier
                .fillMaxWidth()
                .background(chatConversationTemplate.offerRecommendationItemInfoBackgroundColor),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ){
           // A null name becomes an empty string. weight(1f) lets the name use the width the price
           // leaves.
           Text(
              text = messageFormatter(offerRecommendation.name ?: "", highlighted),
              modifier = Modifier
                  .weight(1f)
                  .padding(5.dp),
              style = chatConversationTemplate.offerRecommendationItemInfoTextStyle
          )

            // A null price is formatted as 0.0 with the device's default locale, so a missing
            // price still prints as a zero amount.
            val productPrice: String = TextHelp.formatCurrency(
                offerRecommendation.price ?: 0.0,
                Locale.getDefault(),
                null,
                2
            )
            Text(
                text = messageFormatter(productPrice, highlighted),
                modifier = Modifier
                    .padding(5.dp),
                style = chatConversationTemplate.offerRecommendationItemInfoTextStyle
            )
        }
    }
}

// Draws a chat attachment bubble, choosing an image, video, audio or file layout.
@Composable
fun ColumnScope.AttachmentMessage(
    viewModel: IMessageViewModel,
    attachment: Attachment,
    isUserMe: Boolean,
    endAlignMine: Boolean,
    attachmentBubbleShape: Shape,
    bubbleColor: Color,
    messageObjClicked: (Any) -> Unit
) {
    // The Box is end-aligned when endAlignMine equals isUserMe. A click reports the Attachment
    // object itself, whatever its type.
    Box(
        modifier = Modifier
            .align(
                if ((endAlignMine && isUserMe) || (!endAlignMine && !isUserMe)) Alignment.End
                else Alignment.Start
            )
            .clickable {
                messageObjClicked.invoke(attachment)
            }
    ) {
        val template = LocalThemeTemplate.current.chatConversationTemplate()
        val textColor: Color = if(isUserMe) template.conversationMessageMineTextColor
        else template.conversationMessageTheirTextColor

        // An attachment whose URL yields no extension draws nothing. The return exits the whole
        // function from inside the inline Box block, leaving the Box empty.
        val fileExtension = MimeUtils.getFileExtension(attachment.fullUrl)
        if (fileExtension.isNullOrBlank()) {
            return
        }
        // An unknown extension gives an empty type string. Only attachedMediaType can then mark
        // the attachment as video or audio; otherwise it is drawn as a file.
        val mimeType = MimeUtils.guessMimeTypeFromExtension(fileExtension) ?: ""
        val isImage = mimeType.contains("image/")
        // These are substring tests, so a type of image/gif sets both isImage and isGif. GIFs
        // therefore take the image path and never the file path.
        val isGif = mimeType.contains("gif")
        val isVideo = mimeType.contains("video/") ||
                attachment.attachedMediaType == MediaType.VIDEO
        val isAudio = mimeType.contains("audio/") ||
                attachment.attachedMediaType == MediaType.AUDIO
        val isFile = !isImage && !isVideo && !isAudio && !isGif

        // Images and videos share the 160dp preview, which loads fullUrl through the image loader.
        // A video gets the play icon layered over the center.
        if (isImage || isVideo) {
            AsyncImage(
                model = ImageRequest.Builder(
                    LocalContext.current
                ).data(attachment.fullUrl).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .size(160.dp)
                    .clip(attachmentBubbleShape)
                    .padding(top = 1.dp)
                    .background(Color.Black),
                alignment = Alignment.Center,
                contentScale = template.conversationMessageAttachmentImageScaleType
            )
            if(isVideo) {
                Image(
                    painter = template.conversationMessageAttachmentVideoPlayIcon,
                    contentDescription = "video play button",
                    modifier = Modifier
                        .size(48.dp)
                        .background(
                            template.conversationMessageAttachmentVideoPlayIconBackgroundColor,
                            template.conversationMessageAttachmentVideoPlayIconShape
                        )
                        .padding(10.dp)
                        .align(Alignment.Center)
                )
            }
        }

        // Audio gets a player bubble in the attachment shape and the message color, with the
        // message text color as content color.
        if(isAudio) {
            Surface(
                shape = attachmentBubbleShape,
                color = bubbleColor,
                contentColor = textColor
            ) {
                // indexOf finds the first attachment equal to this one, and that index must match
                // isPlayingIndex for this row to count as playing.
                val isPlaying = viewModel.isPlayingBackRecordedAudio &&
                                viewModel.isPlayingIndex == viewModel.message.attachments.indexOf(attachment)
                Row(
                    modifier = Modifier.padding(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp,
                        if ((endAlignMine && isUserMe) || (!endAlignMine && !isUserMe)) Alignment.End
                        else Alignment.Start
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This template shadows the conversation template for the rest of the row and
                    // supplies the player icons and the slider colors.
                    val template = LocalThemeTemplate.current.audioPlayerTemplate()
                    val audioPlayerPlayIcon = template.audioPlayerPlayIcon
                    val audioPlayerPauseIcon = template.audioPlayerPauseIcon
                    IconButton(
                        onClick = {
                            viewModel.onClickPlayPause(attachment)
                        },
                    ) {
                        // The trailing () invokes the value that AudioPlaybackIcon returns.
                        AudioPlaybackIcon(isPlaying, audioPlayerPauseIcon, audioPlayerPlayIcon, template)()
                    }
                    // The range runs from 0 to the duration in milliseconds, coerced to at least
                    // 0, and steps is the whole number of minutes. Example: a 150000 ms clip gives
                    // a 0..150000 range with 2 steps, and dragging to 30000 seeks to 30000 ms.
                    Slider(
                        value = viewModel.audioPlaybackPosition.toFloat(),
                        onValueChange = {
                            viewModel.seekTo(it.toLong())
                        },
                        modifier = Modifier.fillMaxWidth(0.55f),
                        enabled = true,
                        valueRange = 0f..(viewModel.audioPlaybackDuration).toFloat().coerceAtLeast(0f),
                        steps = TimeUnit.MILLISECONDS.toMinutes(viewModel.audioPlaybackDuration.toLong()).toInt()
                            .coerceAtLeast(0),
                        colors = SliderDefaults.colors(
                            thumbColor = template.audioPlayerTimeSliderThumbColor,
                            activeTrackColor = template.audioPlayerTimeSliderActiveTrackColor,
                            activeTickColor = template.audioPlayerTimeSliderActiveTickColor,
                            inactiveTrackColor = template.audioPlayerTimeSliderInactiveTrackColor,
                            inactiveTickColor = template.audioPlayerTimeSliderInactiveTickColor,
                            disabledThumbColor = template.audioPlayerTimeSliderDisabledThumbColor,
                            disabledActiveTrackColor = template.audioPlayerTimeSliderDisabledActiveTrackColor,
                            disabledActiveTickColor = template.audioPlayerTimeSliderDisabledActiveTickColor,
                            disabledInactiveTrackColor = template.audioPlayerTimeSliderDisabledInactiveTrackColor,
                            disabledInactiveTickColor = template.audioPlayerTimeSliderDisabledInactiveTickColor
                        )
                    )
                }
            }
        }

        // Anything that is not image, video, audio or GIF gets an 80dp file icon, drawn on the
        // video play icon background color and clipped to the bubble shape.
        if(isFile) {
            Image(
                painter = template.conversationMessageAttachmentFileIcon,
                contentDescription = "File/Document",
                modifier = Modifier
                    .size(80.dp)
                    .clip(attachmentBubbleShape)
                    .background(
                        template.conversationMessageAttachmentVideoPlayIconBackgroundColor,
                        attachmentBubbleShape
                    )
                    .padding(10.dp)
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Draws a message's text with clickable links and person tags, or a video chat icon when the
 * message is a Heyyep link. Both paths read annotations from the AnnotatedString that
 * messageFormatter returns, and a LINK annotation opens its item through LocalUriHandler.
 */
@Composable
fun ClickableMessage(
    message: Message,
    isOwn: Boolean,
    authorClicked: (Long) -> Unit,
    tagClicked: (String, String) -> Unit
) {
    val template = LocalThemeTemplate.current.chatConversationTemplate()
    val uriHandler = LocalUriHandler.current
    val styledMessage = messageFormatter(message.comment, isOwn)

    // The domain passed to isHeyyepLink comes from the R.string.heyyep_domain_url resource.
    if (message.isHeyyepLink(stringResource(R.string.heyyep_domain_url))) {
        // Heyyep links are shown as a video chat icon instead of the message text
        Image(
            painter = template.conversationMessageVideoChatIcon,
            contentDescription = "Heyyep chat icon",
            modifier = Modifier
                .size(180.dp, 55.dp)
                .clickable {
                    // The icon has no character offsets, so only annotations covering offset 0 are
                    // checked. A PERSON annotation there opens the message owner through
                    // authorClicked rather than calling tagClicked.
                    styledMessage
                        .getStringAnnotations(start = 0, end = 0)
                        .firstOrNull()
                        ?.let { annotation ->
                            when (annotation.tag) {
                                "LINK" -> uriHandler.openUri(annotation.item)
                                "PERSON" -> authorClicked(message.owner.id)
                            }
                        }
                },
            contentScale = ContentScale.Fit
        )
    } else {
        // The tap offset selects the annotations under the tapped character, and the first one
        // wins. LINK opens the URI; PERSON calls tagClicked with the tag name and the annotation's
        // item; other tags and plain text do nothing.
        ClickableText(
            text = styledMessage,
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = LocalContentColor.current,
                shadow = template.conversationMessageShadow
            ),
            onClick = { offset ->
                styledMessage
                    .getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()
                    ?.let { annotation ->
                        when (annotation.tag) {
                            "LINK" -> uriHandler.openUri(annotation.item)
                            "PERSON" -> tagClicked(annotation.tag, annotation.item)
                        }
                    }
            }
        )
    }
}

/**
 * Sets the theme's resource supplier, then draws the full-screen background with empty content.
 */
@Composable
fun ConversationPreview() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    MainFullScreenImageBackground {
    }
}

/**
 * Sets the theme resources, then renders only the theme wrapper with empty content.
 */
@Preview(showBackground = false, showSystemUi = false)
@Composable
fun ChannelBarPrev() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {

    }
}

/**
 * Sets the theme resources, then renders DayHeader with a sample label.
 */
@Preview(name = "DayHeader")
@Composable
fun DayHeaderPrev() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    DayHeader(dayString = "Aug 6")
}

private fun ScrollState.atBottom(): Boolean {
    return value == 0
}
