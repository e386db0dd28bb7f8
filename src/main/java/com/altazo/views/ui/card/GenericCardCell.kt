/*
 * Renders a content card cell in two layouts and wires up its action buttons. GenericCardCell gets
 * a view model for each card, keyed by content and by its place in the composition. On every
 * composition it copies the content, section, navigation and colour inputs into that view model,
 * then passes it to a pluggable UI lambda. DefaultGenericCardCellContent is one such lambda and
 * picks the square card or the wide row. Both layouts share the image, title, description, member
 * count, distance and button pieces below. Every button tap ends in handleButtonClick, which acts
 * according to the ButtonType.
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
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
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
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.layout.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IViewModelJoinable
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.CommentsParameters

/**
 * Override read by validateButtonType; while it is null, every type passes through unchanged.
 */
private val testValidatedButtonType: ButtonType? = null


@Composable
fun GenericCardCell(
    modifier: Modifier = Modifier,
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String? = "",
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = listOf(),
    cardBackgroundColor: Color = (LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2),
    onShowAccessLocked: (Context, IContentCardCellViewModel) -> Unit = LocalUiTemplate.current.contentCardUiTemplate().onShowAccessLocked,
    genericCardUI: (@Composable (Modifier, IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().genericCardUI
) {
    // The key combines content type, album id and the card's place in the composition, so each
    // card gets its own view model instance, even two cards with the same type and album id.
    val contentCardId = "GenericCard:${content.contentType}-${content.albumId}-$currentCompositeKeyHash"
    // Hilt scopes the instance by this key, so a card that recomposes in the same place gets back
    // the same view model and its state.
    val viewModel = hiltViewModel<ContentCardCellViewModel>(key = contentCardId)
    viewModel.DefaultSyncTimeZoneValuesEffect()

    // These assignments run on every recomposition, so the view model always reflects the latest
    // arguments rather than those of its first composition.
    viewModel.optionalCoverAssetUrls = optionalCoverAssetUrls

    viewModel.assignContent(content)
    viewModel.contentDisplay = contentDisplay
    viewModel.backgroundImageUrl = backgroundImageUrl.orEmpty()
    viewModel.navigationSettings = contentDetailNavigationSettings
    viewModel.displayLocation = displayLocation
    viewModel.cardBackgroundColor = cardBackgroundColor
    // Content with no join state is treated as Unjoined, which makes the Join button offer a join
    // and not show its selected look.
    viewModel.joinState = content.joinState ?: JoinState.Unjoined
    viewModel.sectionInfo = section
    // Layout and button settings come from the section's category, so every card in a section
    // shares one layout type, size and button set.
    viewModel.layoutConfig = section.category.layoutConfig
    viewModel.buttonConfig = section.category.buttonConfig
    viewModel.onShowContentAccessLocked = onShowAccessLocked

    // With a null UI lambda the card draws nothing, even though its view model has been created
    // and filled.
    genericCardUI?.invoke(modifier, viewModel)
}

@Composable
fun DefaultGenericCardCellContent(
    modifier: Modifier = Modifier,
    viewModelInterface: IContentCardCellViewModel
) {
    // Only ContentCardCellViewModel is handled; any other implementation of the interface makes
    // this composable draw nothing.
    val viewModel = viewModelInterface as? ContentCardCellViewModel
    if (viewModel != null) {
        // A layout type of exactly "vertical" selects the wide row layout; any other value, or a
        // missing layoutConfig, gives the fixed-size card.
        if (viewModel.layoutConfig?.layoutType == "vertical") {
            GenericContentWideCardCell(
                viewModel = viewModel,
                size = viewModel.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
                section = viewModel.sectionInfo,
                buttonConfig = viewModel.buttonConfig ?: ButtonConfig(),
            )
        } else {
            // Missing layout size or button config fall back to the defaults, so both layouts
            // always get non-null values.
            GenericContentCardCell(
                viewModel = viewModel,
                size = viewModel.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
                section = viewModel.sectionInfo,
                buttonConfig = viewModel.buttonConfig ?: ButtonConfig(),
            )
        }
    }
}

@Preview
@Composable
fun previewContentCardCell() {
    val context = LocalContext.current

    //Initialize App default ThemeTemplate for previews (since no theme component is passed in)
    IThemeTemplate.setResources { context.resources }

    AppCommonTheme3 {

    }
}

/**
 * The IJoinable bound on T is needed because ShowGroupInformation, called below, requires it.
 */
@Composable
fun <T> GenericContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig,
    onContentClicked: (Context) -> Unit = { context: Context ->
        //handle content click
        viewModel.navigateToContent(context)
    }
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    val context = LocalContext.current

    // The whole surface is clickable, so tapping anywhere outside the button opens the content
    // through onContentClicked, which by default navigates via the view model.
    Surface(modifier = Modifier
        .padding(Constants.CARD_PADDING)
        .clickable {
            onContentClicked(context)
        }, color = viewModel.cardBackgroundColor, shape = RectangleShape, border = BorderStroke(
        width = 1.dp, color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
    )

    ) {
        val localDensity = LocalDensity.current
        // Width and height are fixed in dp taken from the configured point size, so the card never
        // grows with its text.
        Box(
            modifier = Modifier
                .width(size.widthPoints.dp)
                .height(size.heightPoints.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // weight(1f) gives the image area all the height left after the title, description
                // and member count rows are measured.
                Box(modifier = Modifier
                    .weight(1f)
                ) {
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        buttonConfig = buttonConfig,
                    )
                    // Drawn after the image inside the same Box, so the button sits on top of the
                    // image at its bottom-right corner.
                    DisplayButton(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .defaultMinSize(minHeight = 1.dp)
                            .align(Alignment.BottomEnd),
                        viewModel = viewModel,
                        section = section,
                        buttonConfig = buttonConfig
                    )
                }
                Identification(
                    viewModel = viewModel,
                    identificationTitle = viewModel.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                )
                Description(
                    viewModel = viewModel,
                    modifier = Modifier.padding(horizontal = 5.dp),
                )

                (viewModel.content as? Content)?.also { content ->
                    when (content.contentType) {
                        // The member count row appears only for the group and page content types,
                        // old and new, and only when the content is a Content instance.
                        Constants.LIST_CONTENT_TYPE_GROUPS,
                        Constants.LIST_CONTENT_TYPE_GROUPS_OLD,
                        Constants.LIST_CONTENT_TYPE_PAGES,
                        Constants.LIST_CONTENT_TYPE_PAGES_OLD -> {
                            ShowGroupInformation(
                                modifier = Modifier
                                    .padding(horizontal = 5.dp),
                                model = viewModel,
                                content = content
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun previewGenericContentWideCardCell() {
    val context = LocalContext.current

    //Initialize App default ThemeTemplate for previews (since no theme component is passed in)
    IThemeTemplate.setResources { context.resources }

    AppCommonTheme3 {

    }
}

@Composable
fun <T> GenericContentWideCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig,
    onContentClicked: (Context) -> Unit = { context: Context ->
        //handle content click
        viewModel.navigateToContent(context)
    }
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    val context = LocalContext.current

    // Same click and border handling as the square card, but the row fills the available width and
    // only its height is fixed.
    Surface(modifier = Modifier
        .padding(Constants.CARD_PADDING)
        .clickable {
            onContentClicked(context)
        }, color = viewModel.cardBackgroundColor, shape = RectangleShape, border = BorderStroke(
        width = 1.dp,
        color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
    )
    ) {
        val localDensity = LocalDensity.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(size.heightPoints.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Inside Image, aspectRatio(1.5f, true) sizes from the height first, so in an 80dp row
            // the image aims for a width of 120dp.
            Image(
                modifier = Modifier.fillMaxHeight(),
                viewModel = viewModel,
                buttonConfig = buttonConfig,
            )

            Spacer(modifier = Modifier.width(5.dp))

            // weight(1f) lets the text column take whatever width is left after the image,
            // distance and button, which keeps the button at the row end.
            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                val title = viewModel.title
                Identification(
                    viewModel = viewModel,
                    identificationTitle = title,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(
                        fontSize = 14.sp
                    )
                )
                Description(
                    viewModel = viewModel,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsByLinesTextStyle.copy(
                        fontSize = 11.sp
                    ),
                )

                (viewModel.content as? Content)?.also { content ->
                    when (content.contentType) {
                        Constants.LIST_CONTENT_TYPE_GROUPS,
                        Constants.LIST_CONTENT_TYPE_GROUPS_OLD,
                        Constants.LIST_CONTENT_TYPE_PAGES,
                        Constants.LIST_CONTENT_TYPE_PAGES_OLD -> {
                            ShowGroupInformation(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                model = viewModel,
                                style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(
                                    fontSize = 14.sp
                                ),
                                content = content
                            )
                        }
                    }
                }
            }

            // The distance block and its leading spacer appear only when the view model has a
            // distance; otherwise the button follows the text column directly.
            viewModel.distance?.also { distance ->
                Spacer(modifier = Modifier.width(5.dp))
                Distance(
                    viewModel = viewModel,
                    distance = distance,
                )
            }

            Spacer(modifier = Modifier.width(5.dp))

            DisplayButton(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .defaultMinSize(minHeight = 1.dp),
                viewModel = viewModel,
                section = section,
                buttonConfig = buttonConfig
            )
        }
    }
}

@Composable
private fun <T> ShowGroupInformation(
    modifier: Modifier = Modifier,
    model: ICardCellViewModel<T>,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle,
    content: Content,
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The member count is passed as the format argument of the string resource; the single
        // line ends in an ellipsis if the text is too long.
        Text(
            text = stringResource(id = R.string.format_member_count, content.memberCount),
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style.copy(fontWeight = FontWeight.Bold),
        )
    }
}

@Composable
fun <T> DisplayButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig,
) where T : ISourceableContent, T : IHasTimestamp {
    // A theme switch turns off the whole button area for every card, admin buttons included.
    if (!LocalThemeTemplate.current.contentCardTemplate().showDisplayOverflowButton)
        return

    val activeButtonItems = mutableListOf<ButtonItem>()

    val individualButtonList = mutableListOf<ButtonItem>()
    val highPriorityList = mutableListOf<ButtonItem>()

    // Only content that is IJoinable can carry owner or admin flags, so any other content never
    // gets admin buttons.
    val joinable = viewModel.content as? IJoinable

    //Check if the section's SearchFilters contain only MINE, SHARED or MINE,SHARED
    if(isSectionAdminable(section.searchFilters) && joinable != null){
        // Owner or admin rights on the content, or an admin flag on the view model, each add the
        // admin buttons.
        if(joinable.isJoinableOwner || joinable.isJoinableAdmin || viewModel.isAdmin) {
            // The content's own type wins; the section's content type is used only when the
            // content is not a Content instance.
            val type = (viewModel.content as? Content)?.contentType ?: section.contentType
            individualButtonList.addAll(getAdminButtons(type))
        }
    }

    // Backend items count only if the config is active and the item is active. Items are ordered
    // by order, with null last, so orders 2, null, 1 become 1, 2, null.
    if (buttonConfig.active != null && buttonConfig.active == true) {
        highPriorityList.addAll(buttonConfig.items?.filter { it.active == true }
            ?.sortedBy { it.order ?: Int.MAX_VALUE } ?: listOf<ButtonItem>())
    }

    //Admin buttons of a type already set by the backend are dropped in favour of the backend ones
    removeDuplicateEntries(individualButtonList, highPriorityList)

    // Admin buttons come before the backend ones in the final list, whatever their order values
    // are.
    activeButtonItems.addAll(individualButtonList)
    activeButtonItems.addAll(highPriorityList)

    // The count decides the widget: for example, three admin buttons and a backend Share give four
    // items and an overflow menu, while one backend item alone gives a single pill.
    when (activeButtonItems.size) {
        0 -> { /* No buttons to display */
        }

        1 -> {
            DisplaySingleButton(
                modifier = modifier,
                model = viewModel,
                content = viewModel.content,
                config = buttonConfig,
                list = activeButtonItems
            )
        }

        else -> {
            DisplayOverflowButton(
                modifier = modifier,
                viewModel = viewModel,
                sourceableContent = viewModel.content,
                buttonConfig = buttonConfig,
                activeButtonItems = activeButtonItems
            )
        }
    }
}

/**
 * [possibleDuplicates] will be modified in the passed in list.
 * All duplicate entries in [from] will be removed from possibleDuplicates
 */
fun removeDuplicateEntries(
    possibleDuplicates: MutableList<ButtonItem>,
    from: List<ButtonItem>
) {
    // Loops over a copy so that removeIf can change the original list during the loop. Returning
    // from the inner forEach skips only that match, and later matches find nothing left to remove.
    possibleDuplicates.toList().forEach { button ->
        if (from.isNotEmpty()) {
            from.forEach { highPriority ->
                if (highPriority.type == button.type) {
                    possibleDuplicates.removeIf { it.type == button.type }
                    return@forEach
                }
            }
        }
    }
}

/**
 * Composable only because the overflow labels come from stringResource, which needs a composition.
 */
@Composable
fun getAdminButtons(contentType: String): List<ButtonItem> {
    val list = mutableListOf<ButtonItem>()

    when {
        // Matching uses contains, not equality, so any type string that includes a group constant
        // matches. Groups are checked before pages, and a type matching neither gives an empty
        // list.
        contentType.contains(Constants.LIST_CONTENT_TYPE_GROUPS) ||
                contentType.contains(Constants.LIST_CONTENT_TYPE_GROUPS_OLD) -> list.addAll(
            listOf(
                ButtonItem(active = true, order = -1, type = ButtonType.Edit.type, overflowText = stringResource(id = R.string.edit_group)),
                ButtonItem(active = true, order = -1, type = ButtonType.BroadcastMessage.type, overflowText = stringResource(id = R.string.broadcast_message)),
                ButtonItem(active = true, order = -1, type = ButtonType.BroadcastMedia.type, overflowText = stringResource(id = R.string.broadcast_media)),
            )
        )

        contentType.contains(Constants.LIST_CONTENT_TYPE_PAGES) ||
                contentType.contains(Constants.LIST_CONTENT_TYPE_PAGES_OLD) -> list.addAll(
            listOf(
                ButtonItem(active = true, order = -1, type = ButtonType.Edit.type, overflowText = stringResource(id = R.string.edit_page)),
                ButtonItem(active = true, order = -1, type = ButtonType.BroadcastMessage.type, overflowText = stringResource(id = R.string.broadcast_message)),
                ButtonItem(active = true, order = -1, type = ButtonType.BroadcastMedia.type, overflowText = stringResource(id = R.string.broadcast_media)),
            )
        )
    }

    // Returns a read-only copy, so callers can add its items to their own lists without sharing
    // this one.
    return list.toList()
}

/**
 * Returns true if the sorted and sanitized searchFilters match MINE, SHARED, or MINE,SHARED
 */
private fun isSectionAdminable(searchFilters: List<String>): Boolean {
    // Sorting happens after trim and uppercase, so order depends only on the cleaned strings;
    // " shared" and "mine" join as "MINE,SHARED". An empty filter list joins to ""
    // and is never adminable.
    val filters = searchFilters.map { it.trim().uppercase() }.sorted().joinToString(",")
    // Example: SHARED, mine, Shared cleans and joins to "MINE,SHARED,SHARED", which matches none
    // of the three accepted strings.
    return filters == "MINE" || filters == "SHARED" || filters == "MINE,SHARED"
}

@Composable
fun <T> DisplayOverflowButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>,
    sourceableContent: ISourceableContent,
    buttonConfig: ButtonConfig,
    activeButtonItems: List<ButtonItem>
) where T : ISourceableContent, T : IHasTimestamp {
    // Hex-style colour strings from the button config win; a missing or unparseable value falls
    // back to the theme colour.
    val activeColor = Utility.parseColorStringOrNull(buttonConfig.activeColor)
        ?: (LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor)

    val contentCardOverflowButtonContentColor = Utility.parseColorStringOrNull(buttonConfig.iconColor)
        ?: (LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor)

    val context = LocalContext.current
    // Read here during composition because the dialog lambda runs later, outside composition,
    // where stringResource cannot be called.
    val cancelText = stringResource(id = R.string.cancel)
    //Create basic options dialog
    val overflowCancelDialog = {
        Utility.showBasicOptionsDialog(
            context = context,
            dismissText = cancelText
        ) {
            // Each dialog row shows the item's overflow text, or an empty row when it is null, and
            // a tap passes that item's typeEnum to handleButtonClick.
            activeButtonItems.forEach { item ->
                Text(
                    text = item.overflowText ?: "",
                    modifier = Modifier.clickable {
                        handleButtonClick(
                            context = context,
                            viewModel = viewModel,
                            sourceableContent = sourceableContent,
                            type = item.typeEnum
                        )
                    }
                )
            }
        }
    }

    // The overflow pill shows only the horizontal-dots icon with empty text, and each tap builds
    // and shows a new dialog.
    GenericPillButtonWithText(
        modifier = modifier,
        text = "",
        padding = PaddingValues(vertical = 5.dp),
        shape = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonShape,
        iconPainter = rememberVectorPainter(Icons.Default.MoreHoriz),
        iconSize = 20.dp,
        backgroundColor = activeColor,
        borderColor = activeColor,
        contentColor = contentCardOverflowButtonContentColor,
        fillMaxWidth = false,
        onClick = {
            overflowCancelDialog()
        }
    )
}

@Composable
private fun <T> DisplaySingleButton(
    modifier: Modifier,
    model: ICardCellViewModel<T>,
    content: ISourceableContent,
    config: ButtonConfig,
    list: MutableList<ButtonItem>
) where T : ISourceableContent, T : IHasTimestamp {
    // Only the first item is used; the label and icon come from the ButtonConfig, not from the
    // item's overflow text.
    val buttonItem = list.firstOrNull()
    buttonItem?.also { item ->
        val type = item.typeEnum
        // A None button draws nothing instead of reaching handleButtonClick, where None does nothing.
        if (type != ButtonType.None) {
            // When selected, text and icon switch to their selected versions and the background
            // uses inactiveColor. For example, Join with a Joined state shows selectedText on
            // inactiveColor.
            val isItemSelected = (isItemSelected(model, content, type))
            val selectedText = ((if (isItemSelected) config.selectedText else config.text)
                ?: "")
            val activeColor = (Utility.parseColorStringOrNull(config.run { if (isItemSelected) inactiveColor else activeColor })
                ?: (LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor))

            // The pill's content colour comes from textColor, while iconColor is passed separately
            // and stays null when the config has none.
            val iconColor = Utility.parseColorStringOrNull(config.textColor)
                ?: (LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor)

            val context = LocalContext.current
            GenericPillButtonWithText(
                modifier = modifier,
                text = (selectedText),
                iconUrl = (if (isItemSelected) config.selectedIcon else config.icon),
                padding = PaddingValues(vertical = 5.dp),
                shape = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonShape,
                iconSize = 10.dp,
                iconPainter = null,
                backgroundColor = activeColor,
                borderColor = activeColor,
                contentColor = iconColor,
                iconColor = config.iconColor?.let { Utility.parseColorStringOrNull(it) },
                fillMaxWidth = false,
                onClick = {
                    handleButtonClick(context, model, content, type)
                }
            )
        }
    }
}

private fun <T> isItemSelected(
    viewModel: ICardCellViewModel<T>,
    sourceableContent: ISourceableContent?,
    type: ButtonType
) where T : ISourceableContent, T : IHasTimestamp = when (type) {
    ButtonType.Join -> viewModel.joinState == JoinState.Joined
    ButtonType.None -> false
    ButtonType.Comment -> false
    ButtonType.Share -> false
    ButtonType.Edit -> false
    // Like and Favorite reflect the view model's flags only when the content is a Content
    // instance; for any other content they count as not selected.
    ButtonType.Like -> (sourceableContent as? Content)?.let { content ->
        viewModel.isLiked
    } ?: false

    ButtonType.Vote -> false
    ButtonType.View -> false
    ButtonType.BroadcastMessage -> false
    ButtonType.BroadcastMedia -> false
    ButtonType.Favorite -> (sourceableContent as? Content)?.let { content ->
        viewModel.isFavorited
    } ?: false

    ButtonType.AddToList -> false
    ButtonType.CreateList -> false
    ButtonType.Flag -> false
}

private fun <T> handleButtonClick(
    context: Context,
    viewModel: ICardCellViewModel<T>,
    sourceableContent: ISourceableContent,
    type: ButtonType
) where T : ISourceableContent, T : IHasTimestamp {
    // Each branch acts on the validated type, which differs from the tapped type only when the
    // override above is set.
    val actualType = validateButtonType(type)
    when (actualType) {
        // None is filtered out before DisplaySingleButton draws; an overflow item with type
        // None reaches this and does nothing.
        ButtonType.None -> Unit

        ButtonType.Join -> {
            // Only an Unjoined state starts a join, so taps while Pending or Joined do nothing.
            // The cast requires the view model to implement IViewModelJoinable, and the plain cast
            // throws if it does not.
            if (sourceableContent is IJoinable) {
                when (viewModel.joinState) {
                    JoinState.Unjoined -> {
                        (sourceableContent as? Content)?.let { content ->
                            (viewModel as IViewModelJoinable).performJoinGroup(context, content)
                        }
                    }

                    JoinState.Pending -> Unit
                    JoinState.Joined -> Unit
                }
            }
        }

        // Opens comments for the content's album id with the view model's section and the content
        // type; content that is not a Content instance does nothing.
        ButtonType.Comment -> {
            (sourceableContent as? Content)?.also { content ->
                viewModel.navigationSettings.toComments.invoke(
                    CommentsParameters(
                        contentId = content.albumId,
                        section = viewModel.section,
                        type = content.type,
                    )
                )
            }
        }

        // Share, Like and Favorite pass empty completion blocks, so the card reacts only through
        // whatever state the view model itself updates.
        ButtonType.Share -> {
            (sourceableContent as? Content)?.also { content ->
                viewModel.performShare(context, content, completionBlock = {})
            }
        }

        ButtonType.Edit -> {
            viewModel.navigateToEdit(context)
        }

        ButtonType.Like -> {
            // A like needs content that is both ILikeable and a Content instance; otherwise the
            // tap does nothing.
            if (sourceableContent is ILikeable) {
                (sourceableContent as? Content)?.let { content ->
                    viewModel.performLikeUnlike(context, content, completionBlock = {})
                }
            }
        }

        ButtonType.Vote -> {
        }

        ButtonType.View -> {
            // View goes to the same destination as tapping the card body.
            viewModel.navigateToContent(context)
        }

        ButtonType.BroadcastMessage, ButtonType.BroadcastMedia -> {
            (viewModel.content as? Content)?.let { content ->
                when (content.contentType) {
                    Constants.LIST_CONTENT_TYPE_GROUPS,
                    Constants.LIST_CONTENT_TYPE_GROUPS_OLD,
                    Constants.LIST_CONTENT_TYPE_PAGES,
                    Constants.LIST_CONTENT_TYPE_PAGES_OLD -> {
                        try {
                            val albumFullResponse: AlbumFullResponse? =
                                Altazo.getInstance().gson.fromJson(
                                    content.originalData[Content.CREATOR.ORIGNAL_DATA_TYPE_ALBUM],
                                    AlbumFullResponse::class.java
                                )
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }

        ButtonType.Favorite -> {
            (sourceableContent as? Content)?.also { content ->
                viewModel.performFavorite(context, content, completionBlock = {})
            }
        }

        ButtonType.AddToList -> {
        }

        ButtonType.CreateList -> {
        }

        ButtonType.Flag -> {
        }
    }
}

/**
 * Returns the test override when one is set, otherwise [type]
 */
fun validateButtonType(type: ButtonType): ButtonType {
    return testValidatedButtonType ?: type
}

@Composable
fun <T> Identification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationTextStyle,

    ) where T : ISourceableContent, T : IHasTimestamp {
    // When the flag is false the title takes no space at all, so the description moves up.
    val shouldShow = viewModel.shouldShowContentIdentification

    if (shouldShow) {
        // The surface takes the card's background colour so the title blends into the card, while
        // contentColor sets the text colour from the theme.
        Surface(
            modifier = modifier
                .fillMaxWidth(), contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationContentColor,
            color = viewModel.cardBackgroundColor
        ) {
            Text(
                text = identificationTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 0.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = textAlign,
                style = style,
            )
        }
    }
}

@Composable
fun <T> Image(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    buttonConfig: ButtonConfig
) where T : ISourceableContent, T : IHasTimestamp {
    val localDensity = LocalDensity.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The cover image shown below is read from contentCoverImageSafe, not from this call.
        viewModel.getBackgroundImageUrl(viewModel.content)

        //Background Image (cover image if available)
        val context = LocalContext.current
        val coverImageSafe = viewModel.contentCoverImageSafe
        val backgroundImageRequest = ImageRequest.Builder(context).data(coverImageSafe)
            .crossfade(true)
            .build()

        // Corners are clipped to 8dp and the image is cropped to fill its 1.5:1 frame, so covers
        // with other proportions lose their edges.
        AsyncImage(
            modifier = Modifier
                .align(Alignment.Center)
                .clip(RoundedCornerShape(8.dp))
                .aspectRatio(1.5f, true)
                .onGloballyPositioned { layoutCoordinates ->
                    viewModel.image_width = with(localDensity) { layoutCoordinates.size.width.toDp() }
                    // Runs after every layout pass and stores the measured image width in dp,
                    // along with the view model's cell width, on the view model.
                    viewModel.cell_width = viewModel.contentCellWidth
                },
            model = backgroundImageRequest,
            error = when (viewModel.contentsType) {
                // Only CustomList and News content get the zero-state image when loading fails or
                // the data is null; every other type gets no replacement image.
                Type.CustomList, Type.News -> LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage
                else -> null
            },
            contentDescription = null,
            fallback = when (viewModel.contentsType) {
                Type.CustomList, Type.News -> LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage
                else -> null
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun <T> Description(
    viewModel: ICardCellViewModel<T>,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsByLinesTextStyle,
) where T : ISourceableContent, T : IHasTimestamp {
    Surface(
        color = viewModel.cardBackgroundColor
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) makes the text take the full row width, so a long description ends in an
            // ellipsis after one line.
            Text(
                text = viewModel.description,
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
        }
    }
}

@Composable
fun <T> Distance(
    viewModel: ICardCellViewModel<T>,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsByLinesTextStyle,
    distance: Double,
) where T : ISourceableContent, T : IHasTimestamp {
    // Always two decimals in the default locale, so 3.14159 becomes "3.14", or "3,14" in locales
    // that use a decimal comma.
    val formattedDistance = String.format("%.2f", distance)
    // The formatted number and the fixed unit "mi" are passed as the two format arguments; no unit
    // conversion is done.
    val formattedDistanceString = stringResource(
        R.string.format_distance,
        formattedDistance,
        "mi"
    )
    Surface(
        color = viewModel.cardBackgroundColor
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = formattedDistanceString,
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
        }
    }
}
