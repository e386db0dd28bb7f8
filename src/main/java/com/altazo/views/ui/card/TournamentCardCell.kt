/*
 * Renders tournament cards in a Compose list and routes taps on their buttons. TournamentCardCell
 * gets a per-card TournamentCardCellViewModel from Hilt and writes the current content, navigation
 * settings, display location, background color and section into it on every composition. It starts
 * the view model's timer when the content changes, then hands the view model to a caller-supplied
 * slot such as DefaultTournamentCardCellContent. That slot draws either a tall card or, for a
 * "vertical" layout, a wide row card, reading title, image and state from the view model. Button
 * items pass through TournamentDisplayButton into one pill or an overflow menu, and taps end in
 * handleButtonClick, which maps each ButtonType to a navigation call or a view-model action.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.video.AudioPlayer
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import com.altazo.views.utility.navigation.destinationparameters.TournamentManagementNavigationParameters

/**
 * This function draws nothing itself: if content2 is null the card only sets up its view model and
 * shows nothing. The view model fields are plain assignments repeated on every recomposition, so
 * they always hold the latest arguments. The default cardBackgroundColor falls back to
 * Color.Transparent when the theme template sets none.
 */
@Composable
fun TournamentCardCell(
    modifier: Modifier,
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    displayLocation: IDisplayLocation.DisplayLocation,
    cardBackgroundColor: Color = LocalThemeTemplate.current.tournamentCardTemplate().tournamentCardBackgroundColor ?: Color.Transparent,
    content2: (@Composable (Modifier, TournamentCardCellViewModel) -> Unit)? = null
){
    // The key joins content type, album id and the card's place in the composition, so each card
    // gets its own view model within the same owner, even two with the same type and album.
    val contentType = "${content.contentType}-${content.albumId}-$currentCompositeKeyHash"
    // The prefix keeps these keys apart from other view models stored under the same owner; a card
    // for type video and album 7 gets a key shaped like TournamentCard:video-7-<hash>.
    val key = "TournamentCard:${contentType}"
    val vm = hiltViewModel<TournamentCardCellViewModel>(key = key)

    vm.DefaultSyncTimeZoneValuesEffect()

    vm.content = content
    vm.navigationSettings = contentDetailNavigationSettings
    vm.displayLocation = displayLocation
    vm.cardBackgroundColor = cardBackgroundColor
    vm.section = section

    // Keyed on vm.content, so setupTimer runs once for each distinct Content and again when an
    // unequal one arrives, while recompositions with an equal content leave it alone. When the key
    // changes, the previous effect's coroutine is cancelled before the new one starts.
    LaunchedEffect(vm.content) {
        vm.setupTimer(content)
    }

    // The slot decides the whole appearance; passing DefaultTournamentCardCellContent gives the
    // standard card.
    content2?.invoke(modifier, vm)
}

/**
 * Standard tall card: an image area on top with the action button and the state label laid over
 * it, and the title plus an optional remaining time beneath.
 */
@Composable
fun DefaultTournamentCardCellContent(modifier: Modifier, viewModel: TournamentCardCellViewModel){
    val context = LocalContext.current
    // A missing section config falls back to a default ButtonConfig and the default layout size,
    // so an unconfigured category still renders.
    val buttonConfig = viewModel.section.category.buttonConfig ?: ButtonConfig()
    val layoutSize = viewModel.section.category.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize()

    // Vertical layouts use the wide card cell
    if (viewModel.section.category.layoutConfig?.layoutType == "vertical") {
        // The string match is exact and case-sensitive; any other value, or a null layoutConfig,
        // keeps the tall card. The return keeps the tall card below from being drawn as well.
        TournamentContentWideCardCell(viewModel, layoutSize, viewModel.section, buttonConfig)
        return
    }

    // Tapping anywhere on the card opens the content. The 8dp rounded clip sits in the modifier
    // while the Surface shape is rectangular, so the border is drawn as a rectangle and its
    // corners are cut by the clip.
    Surface(
        onClick = { viewModel.navigateToContent(context) },
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clip(RoundedCornerShape(8.dp)),
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(width = 1.dp, color = LocalThemeTemplate.current.tournamentCardTemplate().tournamentCardBorderColor),
    ) {

        val defaultButtonsList = viewModel.defaultButtonsList

        val optionsButtonDefaultColor = LocalThemeTemplate.current.tournamentCardTemplate().optionsButtonDefaultColor

        // The overlay button is built from the view model's default items with the theme's options
        // color, not from the section's buttonConfig; that config is only handed to the image
        // below.
        val defaultButtonConfig = ButtonConfig(
            activeColor = optionsButtonDefaultColor,
            items = defaultButtonsList,
        )

        // The height comes from layoutSize.heightPoints used as dp, so a height of 220 gives a
        // card 220dp tall.
        Box(
            Modifier
                .fillMaxWidth()
                .width(layoutSize.widthPoints.dp)
                .height(layoutSize.heightPoints.dp),
            contentAlignment = Alignment.TopStart,

            ) {

            Column(Modifier.fillMaxSize()) {
                // weight(1f) gives the image area whatever height the text column below leaves
                // over, so showing the remaining-time row shrinks the image.
                Box(Modifier.weight(1f)
                ) {
                    TournamentCardCellImage(Modifier.fillMaxSize(), viewModel, buttonConfig)

                    // Drawn after the image in the same Box, so it sits on top of the image at the
                    // top-end corner.
                    TournamentDisplayButton(
                        Modifier
                            .padding(horizontal = 12.dp, vertical = 12.dp)
                            .align(Alignment.TopEnd),
                        viewModel,
                        viewModel.section,
                        defaultButtonConfig,
                    )

                    // The state label goes in the opposite top corner; it draws nothing when
                    // tournamentState is null.
                    RoundedStateLabel(
                        state = viewModel.tournamentState,
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 12.dp)
                            .align(Alignment.TopStart),
                    )
                }
                Column(Modifier
                    .fillMaxWidth()){
                    TournamentIdentification(
                        viewModel,
                        viewModel.title,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp, vertical = 5.dp),
                        TextAlign.Center
                    )
                    // When this row is hidden, the weighted image area above grows to take its
                    // height.
                    if (viewModel.showRemainingTime) {
                        TournamentTimeRemaining(
                            viewModel,
                            viewModel.displayedRemainingTime,
                            Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}

// Not horizontal
@Composable
fun <T> TournamentContentWideCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig,
    navigate: (Context) -> Unit = { viewModel.navigateToContent(it) },
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    // The context is read during composition because navigate needs one and the clickable lambda
    // runs outside composition.
    val context = LocalContext.current
    // The whole card is clickable and calls navigate, which by default opens the content through
    // the view model; callers may pass a different action. Unlike the tall card, no rounded clip
    // is applied here.
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { navigate(context) },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(width = 1.dp, color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor),
    ) {

        // The row height is fixed by size.heightPoints and the image uses fillMaxHeight, so the
        // image height follows that value.
        Row(
            Modifier
                .fillMaxWidth()
                .height(size.heightPoints.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            TournamentImage(Modifier.fillMaxHeight(), viewModel, buttonConfig)

            Spacer(Modifier.width(5.dp))

            // weight(1f) gives this column the width left after the image and spacer, and
            // SpaceBetween pins the title to its top and the learn-more line to its bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                // This uses the same title helper as the tall card, but start-aligned and in the
                // news detail style at 14sp.
                TournamentIdentification(
                    viewModel,
                    viewModel.title,
                    Modifier.fillMaxWidth(),
                    style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(fontSize = 14.sp)
                )

                Text(
                    stringResource(id = R.string.click_here_to_learn_more),
                    color = Color.LightGray,
                    modifier = Modifier
                        .padding(0.dp)
                        .fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )

            }
        }
    }
}

@Composable
@Preview
fun previewTournamentContentWideCardCell() {
    val context = LocalContext.current
    IThemeTemplate.setResources{ context.resources }

    AppCommonTheme3 {
    }
}

/**
 * This is the image for the wide card. It loads the cover through Coil with a crossfade and keeps
 * a 3:2 shape sized from the row height.
 */
@Composable
internal fun <T> TournamentImage(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    buttonConfig: ButtonConfig,
) where T : ISourceableContent, T : IHasTimestamp {

    val d = LocalDensity.current

    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ){

        // Its return value is not used here; the call itself is made on each composition of this
        // Box.
        viewModel.getBackgroundImageUrl(viewModel.content)

        val context = LocalContext.current
        val request = ImageRequest.Builder(context)
            .data(viewModel.contentCoverImageSafe)
            .crossfade(true)
            .build()

        // If we are showing News Content in a List then use the CustomListZeroState Image for News
        val placeholderImage = when (viewModel.contentsType) {
            // Any other contents type gets null, so a failed or null image request leaves the slot
            // empty.
            Type.CustomList,
            Type.News -> LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage
            else -> null
        }

        // With matchHeightConstraintsFirst set to true, the width is derived from the height: a
        // 100dp tall row gives a 150dp wide image. ContentScale.Crop then fills that box and trims
        // what overflows.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .clip(RoundedCornerShape(8.dp))
                .aspectRatio(1.5f, true)
                .onGloballyPositioned { it ->
                    viewModel.image_width = with(d) { it.size.width.toDp() }
                    // This runs after the image_width write above, on every global position
                    // change, so both fields follow the image as it moves or resizes. The pixel
                    // width is turned into dp with the current density; for example, 300px at
                    // density 2.0 becomes 150dp.
                    viewModel.cell_width = viewModel.contentCellWidth
                },
            error = placeholderImage,
            fallback = placeholderImage,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * This is the tall-card image. It loads the same way as TournamentImage, but fills its whole box
 * with FillBounds, which stretches the cover to the box rather than cropping it. It has no
 * placeholder for failed loads.
 */
@Composable
internal fun <T> TournamentCardCellImage(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    buttonConfig: ButtonConfig,
) where T : ISourceableContent, T : IHasTimestamp {

    val d = LocalDensity.current

    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ){

        viewModel.getBackgroundImageUrl(viewModel.content)

        val context = LocalContext.current
        val request = ImageRequest.Builder(context)
            .data(viewModel.contentCoverImageSafe)
            .crossfade(true)
            .build()

        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
            .onGloballyPositioned { it ->
                viewModel.image_width = with(d) { it.size.width.toDp() }
                viewModel.cell_width = viewModel.contentCellWidth
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * This is the audio version of the card image: an AudioPlayer fills the box in place of a picture.
 */
@Composable
internal fun <T> TournamentCardCellAudio(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    buttonConfig: ButtonConfig,
    audioUrl: String,
    audioName: String
) where T : ISourceableContent, T : IHasTimestamp {

    val d = LocalDensity.current

    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ){

        viewModel.getBackgroundImageUrl(viewModel.content)

        // The player fills the box and writes its measured width into image_width and cell_width
        // after layout, the same way the image helpers do.
        AudioPlayer(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .onGloballyPositioned { it ->
                    viewModel.image_width = with(d) { it.size.width.toDp() }
                    viewModel.cell_width = viewModel.contentCellWidth
                },
            key = audioUrl,
            audioUrl = audioUrl,
            audioName = audioName
        )
    }
}

/**
 * This is the video version of the card image: a VideoPlayer fills the box and reports its width
 * after layout like the image helpers. The same URL is passed as both source and poster.
 */
@Composable
internal fun <T> TournamentCardCellVideo(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    buttonConfig: ButtonConfig,
    videoUrl: String
) where T : ISourceableContent, T : IHasTimestamp {

    val d = LocalDensity.current

    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ){

        viewModel.getBackgroundImageUrl(viewModel.content)

        VideoPlayer(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .onGloballyPositioned { it ->
                    viewModel.image_width = with(d) { it.size.width.toDp() }
                    viewModel.cell_width = viewModel.contentCellWidth
                },
            videoUrl = videoUrl,
            posterUrl = videoUrl,
        )
    }
}


@Composable
internal fun <T> TournamentDisplayButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig,
) where T : ISourceableContent, T : IHasTimestamp {

    val finalConfig = ArrayList<ButtonItem>()
    val theButtons = ArrayList<ButtonItem>()
    val theCustomButtons = ArrayList<ButtonItem>()

    // Only items whose active is exactly true are kept, so null counts as inactive. They are
    // sorted by order, and a null order is treated as Int.MAX_VALUE so it goes last: A(order 2),
    // B(order null) and C(order 0) sort to C, A, B. A null items list gives no buttons.
    theCustomButtons.addAll(buttonConfig.items?.filter { it.active == true }?.sortedBy { it.order ?: Int.MAX_VALUE } ?: emptyList())

    // Both lists are passed as mutable lists; whatever they hold after this call is joined with
    // theButtons ahead of the custom items.
    ButtonLayoutUtils.removeDuplicateEntries(theButtons, theCustomButtons)

    finalConfig.addAll(theButtons)
    finalConfig.addAll(theCustomButtons)

    // No items draws nothing, and exactly one item is drawn as a pill sized from the theme. Two or
    // more collapse into one more-button, capped at 30x20dp, whose menu lists them all; the C, A,
    // B example above takes this branch.
    when (finalConfig.size) {
        0 -> { /* No buttons to display */ }
        1 -> {
            val optionsButtonDefaultHeight = LocalThemeTemplate.current.tournamentCardTemplate().optionsButtonDefaultHeight
            val optionsButtonDefaultWidth = LocalThemeTemplate.current.tournamentCardTemplate().optionsButtonDefaultWidth
            DisplaySingleButton(modifier.then(Modifier.size(optionsButtonDefaultWidth, optionsButtonDefaultHeight)), viewModel, viewModel.content, buttonConfig, finalConfig)
        }
        else -> {
            DisplayOverflowButton(modifier.sizeIn(maxWidth = 30.dp, maxHeight = 20.dp), viewModel, viewModel.content, buttonConfig, finalConfig)
        }
    }
}

// Create the tournament identification
@Composable
internal fun <T> TournamentIdentification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationTextStyle,
) where T : ISourceableContent, T : IHasTimestamp {

    // Ensure we have something to display
    if(viewModel.shouldShowContentIdentification) {
        // Wrap our identification in a Surface using the card background color
        Surface(modifier = modifier.fillMaxWidth(), color = viewModel.cardBackgroundColor, contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationContentColor) {
            // The caller's alignment and style apply here: the tall card centers the title, and
            // the wide card keeps TextAlign.Start.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                text = identificationTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = textAlign,
                style = style
            )
        }
    }
}

// Create the tournament time remaining label
@Composable
internal fun <T> TournamentTimeRemaining(
    viewModel: ICardCellViewModel<T>,
    timeRemaining: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle = LocalThemeTemplate.current.tournamentCardTemplate().timeRemainingTextStyle,
) where T : ISourceableContent, T : IHasTimestamp {

    // Ensure we have something to display
    if(viewModel.shouldShowContentIdentification) {
        // Wrap the time remaining in a Surface using the tournament card background color, or Color.Transparent if none is set
        Surface(modifier = modifier.fillMaxWidth(),
            color = LocalThemeTemplate.current.tournamentCardTemplate().tournamentCardBackgroundColor ?: Color.Transparent,
            contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationContentColor) {
            // This row is gated by shouldShowContentIdentification, the same flag as the title, so
            // hiding the title also hides the time. Its background is read from the theme rather
            // than from the view model's cardBackgroundColor, so a caller-set card color does not
            // reach this row.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp, vertical = 4.dp),
                text = timeRemaining,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = textAlign,
                style = style
            )
        }
    }
}

/**
 * Draws the first item as a pill whose text, colors and icon all come from the ButtonConfig rather
 * than from the item. Only the item's type is read, and it decides both the selection and the
 * click action.
 */
@Composable
private fun <T> DisplaySingleButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>,
    content: ISourceableContent,
    buttonsConfig: ButtonConfig,
    overflowMenuOptions: List<ButtonItem>
) where T : ISourceableContent, T : IHasTimestamp {

    overflowMenuOptions.firstOrNull()?.let { firstItem ->
        // Make sure we have a valid buttonType
        val buttonType = (firstItem.typeEnum).takeIf {
            it != ButtonType.None
        }

        // If we do not have a valid buttonType there is nothing else to do
        buttonType ?: return

        // Determine if the selected text should be displayed
        val isSelected = viewModel.isItemSelected(content, buttonType)

        // A selected item shows selectedText; a missing text becomes an empty label rather than
        // null.
        val text = (if (isSelected) buttonsConfig.selectedText else buttonsConfig.text) ?: ""

        // Colors swap on selection: a selected item uses inactiveColor and an unselected one uses
        // activeColor. A null or unparsable color string falls back to the theme's overflow button
        // color.
        val backgroundColor = Utility.parseColorStringOrNull(if (isSelected) buttonsConfig.inactiveColor else buttonsConfig.activeColor)
            ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor

        val textColor = Utility.parseColorStringOrNull(buttonsConfig.textColor)
            ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor

        // The context is read here because the click lambda is not composable and cannot access
        // LocalContext.
        val context = LocalContext.current

        // Single button
        val selectedIcon: String? =
            if (isSelected) buttonsConfig.selectedIcon else buttonsConfig.icon

        // The icon color is only applied when iconColor parses; otherwise null is passed on.
        GenericPillButtonWithText(modifier = modifier,
            iconSize = 10.dp,
            text = text,
            iconUrl = selectedIcon,
            textColor = textColor,
            containerColor = backgroundColor,
            contentPadding = PaddingValues(vertical = 5.dp),
            shape = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonShape,
            iconColor = buttonsConfig.iconColor?.let { Utility.parseColorStringOrNull(it) },
            onClick = {
                handleButtonClick(context, viewModel, content, buttonType)
            })
    }
}

/**
 * Selection is read only from a Content, so any other ISourceableContent is never selected. Join
 * is selected only when joinState is Joined, Like and Favorite follow their flags with null
 * treated as false, and every other type is never selected. The when lists every ButtonType
 * without an else, so a new enum value will not compile until it is handled here.
 */
private fun <T> ICardCellViewModel<T>.isItemSelected(
    sourceableContent: ISourceableContent,
    buttonType: ButtonType
): Boolean where T : ISourceableContent, T : IHasTimestamp {
    val content = (sourceableContent as? Content)
    return when (buttonType) {
        ButtonType.None -> false
        ButtonType.Join -> {
            content?.joinState == JoinState.Joined
        }
        ButtonType.Like -> {
            content?.isLiked ?: false
        }
        ButtonType.Favorite -> {
            content?.isFavorite ?: false
        }
        ButtonType.Comment,
        ButtonType.View,
        ButtonType.Share,
        ButtonType.Flag,
        ButtonType.AddToList,
        ButtonType.CreateList,
        ButtonType.Edit,
        ButtonType.Vote,
        ButtonType.BroadcastMessage,
        ButtonType.BroadcastMedia,
        -> {
            false
        }
    }
}

/**
 * The result of ButtonLayoutUtils.validateButtonType picks the branch, not the raw buttonType.
 * Several types are accepted here but do nothing.
 */
internal fun <T> handleButtonClick(context: Context, viewModel: ICardCellViewModel<T>, sourceableContent: ISourceableContent, buttonType: ButtonType) where T: ISourceableContent, T: IHasTimestamp {

    val action = ButtonLayoutUtils.validateButtonType(buttonType)

    when (action) {
        // A None result throws, ending the click with an exception; DisplaySingleButton already
        // drops None items before it wires its click.
        ButtonType.None -> {
            throw NotImplementedError()
        }
        ButtonType.Join,
        ButtonType.Vote -> {
            // No action for these button types
        }
        // Edit opens tournament management in EDIT mode for the content's missionId; if the view
        // model's content is not a Content, nothing happens.
        ButtonType.Edit -> {
            (viewModel.content as? Content)?.let { content ->
                viewModel.navigationSettings.toDestination(
                    TournamentManagementNavigationParameters(
                        missionId = content.missionId,
                        managementMode = ContentManagementMode.EDIT,
                    )
                )
            }
        }
        ButtonType.Like,
        ButtonType.Favorite,
        ButtonType.Comment,
        ButtonType.BroadcastMessage,
        ButtonType.BroadcastMedia,
        ButtonType.Share -> {
            // No action for these button types
        }
        ButtonType.AddToList -> {
            // Unlike the Edit and CreateList branches, this one runs even when the content is not
            // a Content, and then sends an empty id list. The selection screen opens for
            // AccountHelp.accountId()'s custom lists, filtered by MINE, with the current list ids
            // as contentIds; a content in lists 3 and 8 sends [3, 8].
            val currentAlbumListIDs: List<Long> = (viewModel.content as? Content)?.asCustomList?.listIds ?: emptyList()
                viewModel.navigationSettings.toContentSelection.invoke(
                    ContentSelectionParameters(
                        contentOwnerId = AccountHelp.accountId(),
                        contentIds = currentAlbumListIDs,
                        selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                        selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                        selectionFilterTypes = listOf("MINE")
                    )
                )
        }
        // CreateList opens custom list creation in CREATE mode, seeded with this content's id as
        // its only item.
        ButtonType.CreateList -> {
            (viewModel.content as? Content)?.let { content ->
                viewModel.navigationSettings.toCustomListManagement.invoke(
                    DefaultNavigateToCustomListManagementParameters(
                        managementMode = ContentManagementMode.CREATE,
                        listItemIds = listOf(content.id),
                    )
                )
            }
        }
        ButtonType.View -> {
            viewModel.navigateToContent(context)
        }
        // Flag needs both a Content and a TournamentCardCellViewModel, because performFlagContent
        // is called only on that concrete type; other view models ignore the tap.
        ButtonType.Flag -> {
            val content = viewModel.content as? Content
            if (content != null && viewModel is TournamentCardCellViewModel) {
                // Trigger the default Flag functionality
                viewModel.performFlagContent(context, content)
            }
        }
    }
}

/**
 * Shows a more-icon pill whose tap opens a dialog listing every item. Here iconColor, not
 * textColor, sets the content color, and both colors fall back to theme values when missing or
 * unparsable.
 */
@Composable
private fun <T> DisplayOverflowButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>,
    content: ISourceableContent,
    buttonsConfig: ButtonConfig,
    overflowMenuOptions: List<ButtonItem>
) where T : ISourceableContent, T : IHasTimestamp {

    val backgroundColor = Utility.parseColorStringOrNull(buttonsConfig.activeColor)
        ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor

    val textColor = Utility.parseColorStringOrNull(buttonsConfig.iconColor)
        ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor

    // More than one button to display
    val context = LocalContext.current
    // Resolved during composition because stringResource is composable and the onClick lambda is
    // not.
    val cancelMessage = stringResource(R.string.cancel)
    GenericPillButtonWithText(modifier = modifier,
        text = "",
        icon = rememberVectorPainter(Icons.Default.MoreHoriz),
        iconSize = 20.dp,
        containerColor = backgroundColor,
        textColor = textColor,
        contentPadding = PaddingValues(0.dp, 0.dp),
        shape = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonShape,
        onClick = {

            // Show the list of button options to the user
            with(Utility) {
                // with(Utility) brings showBasicOptionsDialog into scope as an extension on
                // Context. The dialog body receives all items, the content, the context and the
                // view model, and the cancel label is the string resolved above.
                context.showBasicOptionsDialog(cancelMessage) {
                    TournamentCardCellOverflowButtonColumn(overflowMenuOptions, content, context, viewModel)
                }
            }

        })
}

/**
 * Composable only because stringResource needs a composition. Returns one active Edit item with
 * order -1, so after the order sort in TournamentDisplayButton it comes before any item with order
 * 0 or higher.
 */
@Composable
fun getAdminButtons(): List<ButtonItem> {
    val adminButtons = ArrayList<ButtonItem>()

    adminButtons.addAll(listOf(ButtonItem(order = -1, active = true, type = ButtonType.Edit.type, overflowText = stringResource(R.string.edit_tournament))))

    return adminButtons.toList()
}

// Create the state label to display to the state of the tournament to the user to communicate important information
@Composable
private fun RoundedStateLabel(
    state: TournamentState?,
    modifier: Modifier = Modifier,
    textColor: Color = LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateLabelTextColor,
    textStyle: TextStyle = LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateLabelTextStyle,
    shape: Shape = LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateLabelShape,
) {

    // A null state draws no label and takes no space.
    if (state != null) {

        // Determine the text to display based on the tournamentState
        val text = when (state){
            TournamentState.Submission -> {
                stringResource(R.string.enter_now)
            }
            TournamentState.End -> {
                stringResource(R.string.view_winner)
            }
            else -> {
                // Any other state displays the voting label
                stringResource(R.string.voting)
            }
        }

        // Determine the color to apply to the state label container based on the tournamentState
        val containerColor = when (state){
            TournamentState.Submission -> {
                // If the user is on add entry mode then apply primary container
                LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateContainerColorPrimary
            }
            TournamentState.End -> {
                // If the user is on view winner mode then apply tertiary container
                LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateContainerColorTertiary
            }
            else -> {
                // Any other state applies the secondary container
                LocalThemeTemplate.current.tournamentCardTemplate().tournamentStateContainerColorSecondary
            }
        }

        Surface(
            modifier = modifier,
            shape = shape,
            color = containerColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // With no fixed size, the Surface wraps the text, so the label is as wide as its text
            // plus 8dp of padding on each side.
            Box(contentAlignment = Alignment.TopStart) {
                Text(
                    text = text,
                    color = textColor,
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                )
            }
        }
    }
}
