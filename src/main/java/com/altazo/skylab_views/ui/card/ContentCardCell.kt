/*
 * Renders a content card in two layouts, a tall card and a wide row, from an ICardCellViewModel.
 * Each card is a bordered Surface that opens the content on tap and holds a cover image, a title
 * line, a one-line description, a member count for group and page content, a distance (wide form
 * only) and an action button. DisplayButton puts admin buttons from getAdminButtons ahead of the
 * active configured items, after removeDuplicateEntries drops admin entries whose type the
 * configuration already has. A single item gives a pill button, and two or more give an overflow
 * button that opens an options dialog. Both button paths end in handleButtonClick, which
 * dispatches on ButtonType to view-model actions. Colours, text styles and shapes come from
 * LocalThemeTemplate, and config colour strings take precedence whenever they parse.
 */
package com.altazo.skylab_views.ui.card

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.card.interfaces.ICardCellViewModel
import com.altazo.skylab_views.ui.card.interfaces.IViewModelJoinable
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import java.util.Locale

/**
 * Preview entry that gives IThemeTemplate a resources provider from the local context, then
 * composes ContentCardTemplate(false) inside AppCommonTheme3 so the theme templates are in place
 * for the card.
 */
@Preview("Preview Content Card Template")
@Composable
fun previewContentCardCell() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        ContentCardTemplate(false)
    }
}

/**
 * Tall card. The outer Box is sized from size: width is widthPoints, else widthPixels, else 135,
 * and height follows the same chain. Each value is read as dp, so widthPoints null with
 * widthPixels 160 gives 160.dp. The column inside stacks the image area, the title, the
 * description and, for group or page content, the member line. The image area takes whatever
 * height those text rows leave.
 */
@Composable
fun <T> ContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    val context = LocalContext.current
    val themeTemplate = LocalThemeTemplate.current
    val border = BorderStroke(1.dp, themeTemplate.contentCardTemplate().contentCardBorderColor)
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable {
                viewModel.navigateToContent(context)
            },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = border,
    ) {
        val density = LocalDensity.current
        // The fixed width and height make every tall card the same size in a row of cards,
        // whatever length its texts have.
        Box(
            modifier = Modifier
                .width((size.widthPoints ?: size.widthPixels ?: 135).dp)
                .height((size.heightPoints ?: size.heightPixels ?: 135).dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // weight(1f) gives the image area the height left over after the text rows are
                // measured. If Identification draws nothing, the image grows to fill that space.
                // DisplayButton is composed after Image in the same Box and aligned BottomEnd, so
                // it is drawn over the image's lower-right corner.
                Box(modifier = Modifier.weight(1f)) {
                    Image(Modifier.fillMaxSize(), viewModel, buttonConfig)
                    DisplayButton(
                        Modifier
                            .padding(horizontal = 5.dp)
                            .defaultMinSize(minHeight = 1.dp)
                            .align(Alignment.BottomEnd), viewModel, section, buttonConfig
                    )
                }
                Identification(
                    viewModel, viewModel.title, modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp)
                )
                Description(viewModel, modifier = Modifier.padding(horizontal = 5.dp))
                (viewModel.content as? Content)?.let { content ->
                    when (content.contentType) {
                        // Only a Content whose contentType equals one of these four constants
                        // exactly gets the member line. The when has no else branch, so any other
                        // type, or content that is not a Content, adds nothing.
                        Constants.LIST_CONTENT_TYPE_GROUPS,
                        Constants.LIST_CONTENT_TYPE_GROUPS_OLD,
                        Constants.LIST_CONTENT_TYPE_PAGES,
                        Constants.LIST_CONTENT_TYPE_PAGES_OLD -> {
                            ShowGroupInformation(
                                modifier = Modifier.padding(horizontal = 5.dp),
                                viewModel = viewModel,
                                content = content
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview entry for the wide layout, set up the same way as previewContentCardCell but drawing
 * ContentWideCardTemplate(false).
 */
@Preview("Preview Wide Content Card Template")
@Composable
fun previewContentWideCardCell() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        ContentWideCardTemplate(false)
    }
}

/**
 * Wide card. A full-width Row at the configured height (heightPoints, else heightPixels, else 135
 * dp) holds, in order: the image, a weighted text column, the distance when the view model has
 * one, and the action button. Unlike the tall card, width is not read from size.
 */
@Composable
fun <T> ContentWideCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    val context = LocalContext.current
    val themeTemplate = LocalThemeTemplate.current
    val border = BorderStroke(1.dp, themeTemplate.contentCardTemplate().contentCardBorderColor)
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable {
                viewModel.navigateToContent(context)
            },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = border,
    ) {
        val density = LocalDensity.current
        Row(
            Modifier
                .fillMaxWidth()
                .height((size.heightPoints ?: size.heightPixels ?: 135).dp), verticalAlignment = Alignment.CenterVertically
        ) {
            // fillMaxHeight together with the image's 1.5 aspect ratio makes the image width
            // follow the row height. For example, 90dp of height gives a 135dp-wide image.
            Image(Modifier.fillMaxHeight(), viewModel, buttonConfig)
            Spacer(modifier = Modifier.width(5.dp))
            // In a Row, weighted children are measured after the unweighted ones. The image,
            // distance and button therefore keep their natural width, and this column takes the
            // rest, with its single-line texts ellipsized.
            Column(modifier = Modifier.weight(1f)) {
                Identification(
                    viewModel, viewModel.title, modifier = Modifier
                        .fillMaxWidth(),
                    textStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(fontSize = 14.sp)
                )
                Description(
                    viewModel,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsByLinesTextStyle.copy(
                        fontSize = 11.sp
                    )
                )
                (viewModel.content as? Content)?.let { content ->
                    when (content.contentType) {
                        Constants.LIST_CONTENT_TYPE_GROUPS,
                        Constants.LIST_CONTENT_TYPE_GROUPS_OLD,
                        Constants.LIST_CONTENT_TYPE_PAGES,
                        Constants.LIST_CONTENT_TYPE_PAGES_OLD -> {
                            ShowGroupInformation(
                                modifier = Modifier.fillMaxWidth(),
                                viewModel = viewModel,
                                style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(fontSize = 14.sp),
                                content = content
                            )
                        }
                    }
                }
            }
            // The spacer sits inside the let, so a null distance leaves no extra gap before the
            // button's own spacer.
            viewModel.distance?.let { distance ->
                Spacer(modifier = Modifier.width(5.dp))
                Distance(viewModel, distance = distance)
            }
            Spacer(modifier = Modifier.width(5.dp))
            // The Row centres the button vertically, and its horizontal padding keeps it off the
            // card's right edge.
            DisplayButton(
                Modifier
                    .padding(horizontal = 5.dp)
                    .defaultMinSize(minHeight = 1.dp), viewModel, section, buttonConfig
            )
        }
    }
}

/**
 * ShowGroupInformation is a composable that is used to display the group information. It is
 * for Groups and Pages.
 * @param modifier   the modifier to be applied to the composable.
 * @param content    the group content.
 * @param viewModel  the viewmodel.
 */
@Composable
private fun <T> ShowGroupInformation(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle,
    content: Content
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    // The count is passed as the format argument of the format_member_count string resource. Any
    // plural or wording choice is made by that resource.
    val groupMemberText = stringResource(id = R.string.format_member_count, content.memberCount)

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // A single weighted line that ellipsizes when long. It uses a bold copy of the given
        // style, so callers supply only the size and colour.
        Text(
            text = groupMemberText,
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * Draws nothing unless buttonConfig.active is exactly true, so null counts as off. The final list
 * is the admin buttons first and then the active configured items. Its size picks the form: zero
 * draws nothing, one draws a single pill, and two or more draw the overflow button.
 */
@Composable
fun <T> DisplayButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
) where T : ISourceableContent, T : IHasTimestamp {
    if (buttonConfig.active == true) {
        val adminButtons = mutableListOf<ButtonItem>()
        // The bound on T here does not include IJoinable, so the content is cast. Content that is
        // not joinable never gets admin buttons.
        val joinable = viewModel.content as? IJoinable
        // Admin buttons need both an adminable set of section filters and some rights: the content
        // must name the user as owner or admin, or the view model must report isAdmin.
        if (isSectionAdminable(section.searchFilters) && joinable != null) {
            if (joinable.isJoinableOwner ||
                joinable.isJoinableAdmin ||
                viewModel.isAdmin
            ) {
                // The content's own type is preferred, and the section's content type is used only
                // when the content is not a Content.
                val contentType =
                    (viewModel.content as? Content)?.contentType ?: section.contentType
                adminButtons.addAll(getAdminButtons(contentType))
            }
        }
        // Configured items are kept only when active is true and are sorted by order, with a null
        // order placed last through Int.MAX_VALUE. Orders 2, null, 1 become 1, 2, null. A null
        // items list gives an empty list.
        val activeButtonItems = buttonConfig.items?.filter { it.active == true }?.sortedBy { it.order ?: Int.MAX_VALUE } ?: listOf<ButtonItem>()
        // Admin entries whose type also appears among the configured items are dropped. For
        // example, admin [Edit, BroadcastMessage, BroadcastMedia] with configured [Like, Edit]
        // ends as [BroadcastMessage, BroadcastMedia, Like, Edit].
        removeDuplicateEntries(adminButtons, activeButtonItems)
        val buttonItems = mutableListOf<ButtonItem>()
        buttonItems.addAll(adminButtons)
        buttonItems.addAll(activeButtonItems)
        when (buttonItems.size) {
            0 -> {
                // do nothing
            }

            1 -> {
                DisplaySingleButton(
                    modifier, viewModel, viewModel.content, buttonConfig, buttonItems
                )
            }

            else -> {
                DisplayOverflowButton(
                    modifier, viewModel, viewModel.content, buttonConfig, buttonItems
                )
            }
        }
    }
}

/**
 * Remove duplicate entries from the list of possible duplicates using the list of actual entries which should remain.
 *
 * @param possibleDuplicates The list that may contain duplicate entries.
 * @param from The from list which is used to determine if a duplicate exists
 */
fun removeDuplicateEntries(
    possibleDuplicates: MutableList<ButtonItem>,
    from: List<ButtonItem>
) {
    // The loop walks a snapshot because the list shrinks as it goes. removeIf removes every entry
    // sharing the matched type, not only the current one. An empty from list leaves the list
    // unchanged.
    possibleDuplicates.toList().forEach { possibleDuplicate ->
        val alreadyExists = from.any { it.type == possibleDuplicate.type }
        if (alreadyExists) {
            possibleDuplicates.removeIf { it.type == possibleDuplicate.type }
        }
    }
}

/**
 * Composable only because the labels come from stringResource. The type is matched with contains,
 * a substring test, and the group constants are checked before the page constants, so a string
 * containing both gets the group buttons. Every item is active with order -1. Any other type gives
 * an empty list.
 */
@Composable
fun getAdminButtons(contentType: String): List<ButtonItem> {
    val buttonItems = mutableListOf<ButtonItem>()
    if (contentType.contains(Constants.LIST_CONTENT_TYPE_GROUPS) ||
        contentType.contains(Constants.LIST_CONTENT_TYPE_GROUPS_OLD)
    ) {
        buttonItems.addAll(
            listOf(
                ButtonItem(true, -1, ButtonType.Edit.type, stringResource(R.string.edit_group)),
                ButtonItem(
                    true,
                    -1,
                    ButtonType.BroadcastMessage.type,
                    stringResource(R.string.broadcast_message)
                ),
                ButtonItem(
                    true,
                    -1,
                    ButtonType.BroadcastMedia.type,
                    stringResource(R.string.broadcast_media)
                )
            )
        )
    } else if (contentType.contains(Constants.LIST_CONTENT_TYPE_PAGES) ||
        contentType.contains(Constants.LIST_CONTENT_TYPE_PAGES_OLD)
    ) {
        buttonItems.addAll(
            listOf(
                ButtonItem(true, -1, ButtonType.Edit.type, stringResource(R.string.edit_page)),
                ButtonItem(
                    true,
                    -1,
                    ButtonType.BroadcastMessage.type,
                    stringResource(R.string.broadcast_message)
                ),
                ButtonItem(
                    true,
                    -1,
                    ButtonType.BroadcastMedia.type,
                    stringResource(R.string.broadcast_media)
                )
            )
        )
    }
    return buttonItems.toList()
}

private fun isSectionAdminable(searchFilters: List<String>): Boolean {
    // Filters are sorted after normalising, so the comparison ignores their order and case;
    // for example ["SHARED ", "mine"] becomes "MINE,SHARED". Any other filter set,
    // including an empty list, is not adminable.
    val joinedFilters = searchFilters
        .map { filter -> filter.trim().uppercase(Locale.ROOT) }
        .sorted()
        .joinToString(",")

    // Duplicates are not collapsed before the join. For example, ["mine", "MINE"] joins to
    // "MINE,MINE", which falls to the else branch.
    return when (joinedFilters) {
        "MINE" -> true
        "SHARED" -> true
        "MINE,SHARED" -> true
        else -> false
    }
}

/**
 * Shows an icon-only pill with the MoreHoriz icon. The selected colour comes from the config
 * activeColor and the unselected colour from iconColor, each falling back to the theme when
 * missing or unparseable. A tap opens a basic options dialog with a cancel label and one text
 * button per usable item.
 */
@Composable
fun <T> DisplayOverflowButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>,
    sourceableContent: ISourceableContent,
    buttonConfig: ButtonConfig,
    activeButtonItems: List<ButtonItem>
) where T : ISourceableContent, T : IHasTimestamp {
    // set the button colors.
    val activeColor: Color =
        Utility.parseColorStringOrNull(buttonConfig.activeColor)
            ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor
    val textColor: Color =
        Utility.parseColorStringOrNull(buttonConfig.iconColor)
            ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor
    // Context and the cancel label are resolved during composition, because the click lambdas
    // below run outside composition, where LocalContext and stringResource cannot be read.
    val context = LocalContext.current
    //show items
    val cancelText = stringResource(id = R.string.cancel)
    GenericPillButtonWithText(
        modifier = modifier,
        text = "",
        icon = rememberVectorPainter(image = Icons.Default.MoreHoriz),
        iconSize = 20.dp,
        contentPadding = PaddingValues(vertical = 5.dp),
        shape = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonShape,
        // content colors
        selectedContentColor = activeColor,
        unselectedContentColor = textColor,
        onClick = {
        Utility.showBasicOptionsDialog(
            context = context,
            cancelText = cancelText,
            content = {
                // one option per active button, each triggering its button action
                Column {
                    // Items of type None get no row. An item without overflowText shows an empty
                    // label but still triggers its action.
                    activeButtonItems.forEach { item ->
                        val buttonType = item.typeEnum
                        if (buttonType != ButtonType.None) {
                            TextButton(
                                onClick = {
                                    handleButtonClick(context, viewModel, sourceableContent, buttonType)
                                }
                            ) {
                                Text(text = item.overflowText ?: "")
                            }
                        }
                    }
                }
            }
        )
    })
}

/**
 * Shows only the first item, as a pill button. Its selected state picks the pair of values used:
 * selectedText, selectedIcon and inactiveColor when selected, or text, icon and activeColor
 * otherwise. For example, a Like item with isLiked true shows selectedText and selectedIcon, with
 * inactiveColor as the selected content colour.
 */
@Composable
private fun <T> DisplaySingleButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>,
    sourceableContent: ISourceableContent,
    buttonConfig: ButtonConfig,
    activeButtonItems: List<ButtonItem>
) where T : ISourceableContent, T : IHasTimestamp {
    // An empty list returns without drawing. DisplayButton calls this function only with exactly
    // one item.
    val item = activeButtonItems.firstOrNull() ?: return

    val buttonType = item.typeEnum
    // A None item draws nothing at all, so the card then shows no button even though the list had
    // one entry.
    if (buttonType != ButtonType.None) {
        val selected = isItemSelected(viewModel, sourceableContent, buttonType)
        // show item as single button.
        val text = if (selected) buttonConfig.selectedText else buttonConfig.text
        val activeColor: Color =
            Utility.parseColorStringOrNull(if (selected) buttonConfig.inactiveColor else buttonConfig.activeColor)
                ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor

        val textColor: Color =
            Utility.parseColorStringOrNull(buttonConfig.textColor)
                ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor
        val context = LocalContext.current

        // The config iconColor, when it parses, is passed as the pill's textColor. A missing or
        // unparseable value passes null.
        val activeIconColor = buttonConfig.iconColor?.let { Utility.parseColorStringOrNull(it) }

        GenericPillButtonWithText(
            modifier = modifier,
            text = text ?: "",
            icon = null,
            iconUrl = if (selected) buttonConfig.selectedIcon else buttonConfig.icon,
            iconSize = 10.dp,
            textColor = activeIconColor,
            contentPadding = PaddingValues(vertical = 5.dp),
            shape = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonShape,
            // content colors
            selectedContentColor = activeColor, unselectedContentColor = textColor,
        onClick = {
            handleButtonClick(
                context,
                viewModel,
                sourceableContent,
                buttonType
            )
        })
    }
}

// return true if the button is selected.
private fun <T> isItemSelected(
    viewModel: ICardCellViewModel<T>,
    sourceableContent: ISourceableContent,
    type: ButtonType,
): Boolean where T : ISourceableContent, T : IHasTimestamp {
    // Only Join, Like and Favorite can report selected. Like and Favorite also need the content
    // passed in to be a Content, and every other case stays false.
    var selected = false
    when (type) {
        ButtonType.None -> {
            selected = false
        }

        ButtonType.Join -> {
            // Pending and a null join state both show as unselected, the same as Unjoined.
            selected = viewModel.joinState == JoinState.Joined
        }

        ButtonType.Like -> {
            if (sourceableContent is Content) {
                selected =
                    viewModel.isLiked
            }
        }

        ButtonType.Favorite -> {
            if (sourceableContent is Content) {
                selected = viewModel.isFavorited
            }
        }

        else -> {
            selected = false
        }
    }
    return selected
}

/**
 * Routes a tap by button type, after passing the type through validateButtonType. Most branches
 * act only when the content is a Content and otherwise do nothing. CreateList, AddToList, Vote and
 * Flag have no action.
 */
internal fun <T> handleButtonClick(
    context: Context,
    viewModel: ICardCellViewModel<T>,
    sourceableContent: ISourceableContent,
    type: ButtonType
) where T : ISourceableContent, T : IHasTimestamp {
    val validatedType = validateButtonType(type)
    when (validatedType) {
        // Buttons filter out None before wiring a click to this function; an overflow item with
        // type None reaches this and does nothing.
        ButtonType.None -> Unit

        ButtonType.Join -> {
            // Joining starts only from Unjoined and only for a Content. The view model must
            // implement IViewModelJoinable here, because the unchecked cast throws otherwise.
            // Pending, Joined and a null state are ignored.
            if (sourceableContent is IJoinable) {
                when (viewModel.joinState) {
                    JoinState.Unjoined -> {
                        (sourceableContent as? Content)?.let {
                            (viewModel as IViewModelJoinable).performJoinGroup(
                                context,
                                it
                            )
                        }
                    }

                    JoinState.Pending -> {
                        //nothing to do
                    }

                    JoinState.Joined -> {
                        //nothing to do
                    }

                    null -> {}
                }
            }
        }

        // Like requires the content to be both ILikeable and a Content. The completion callback is
        // empty, so any updated like state has to come from the view model itself.
        ButtonType.Like -> {
            if (sourceableContent is ILikeable) {
                (sourceableContent as? Content)?.let {
                    viewModel.performLikeUnlike(
                        context,
                        it
                    ) {
                        // nothing to do
                    }
                }
            }
        }

        ButtonType.Share -> {
            (sourceableContent as? Content)?.let {
                viewModel.performShare(
                    context,
                    it
                ) {
                    // nothing to do
                }
            }
        }

        // Comments navigation receives the album id and type from the content, plus the view
        // model's section.
        ButtonType.Comment -> {
            (sourceableContent as? Content)?.let { encodable ->
                viewModel.navigationSettings.toComments.invoke(
                    CommentsParameters(
                        encodable.albumId,
                        viewModel.section,
                        encodable.type
                    )
                )
            }
        }

        ButtonType.CreateList -> {
            // nothing to do
        }

        ButtonType.AddToList -> {
            // nothing to do
        }

        ButtonType.Vote -> {
            // nothing to do
        }

        ButtonType.Favorite -> {
            (sourceableContent as? Content)?.let {
                viewModel.performFavorite(
                    context,
                    it
                ) {
                    // nothing to do
                }
            }
        }

        ButtonType.Flag -> {
            // nothing to do
        }

        // Same action as tapping the card body.
        ButtonType.View -> {
            viewModel.navigateToContent(context)
        }

        ButtonType.Edit -> {
            viewModel.navigateToEdit(context)
        }

        // Runs only when the view model's content has exactly one of the four group or page types.
        // The SDK's Gson parses the album entry of originalData into AlbumFullResponse. A missing
        // entry yields null, and a parse failure is caught and mapped to null, so both end the
        // function early.
        ButtonType.BroadcastMedia,
        ButtonType.BroadcastMessage -> {
            (viewModel.content as? Content)?.let { content ->
                when (content.contentType) {
                    Constants.LIST_CONTENT_TYPE_GROUPS,
                    Constants.LIST_CONTENT_TYPE_GROUPS_OLD,
                    Constants.LIST_CONTENT_TYPE_PAGES,
                    Constants.LIST_CONTENT_TYPE_PAGES_OLD -> {
                        val groupDetailData = try {
                            Altazo.getInstance()
                                .gson
                                .fromJson(
                                    content.originalData[Content.CREATOR_2.ORIGNAL_DATA_TYPE_ALBUM],
                                    AlbumFullResponse::class.java
                                )
                        } catch (error: Throwable) {
                            null
                        } ?: return
                    }
                }
            }
        }
    }
}

/**
 * Returns testValidatedButtonType when it is non-null, otherwise the given type. With the property
 * declared as null, every type passes through unchanged.
 */
fun validateButtonType(type: ButtonType): ButtonType {
    return testValidatedButtonType ?: type
}

private val testValidatedButtonType: ButtonType? = null

/**
 * Draws nothing when shouldShowContentIdentification is false. In the tall card, the weighted
 * image area then takes the freed height. The title is held to one ellipsized line on the card
 * background colour.
 */
@Composable
fun <T> Identification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationTextStyle
) where T : ISourceableContent, T : IHasTimestamp {
    if (viewModel.shouldShowContentIdentification) {
        Surface(
            modifier = modifier.fillMaxWidth(),
            color = viewModel.cardBackgroundColor,
            contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationContentColor
        ) {
            Text(
                identificationTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}

/**
 * Loads contentCoverImageSafe through a Coil request with crossfade, cropped and clipped to 8dp
 * corners. aspectRatio(1.5f, true) fits the height constraint first, so width is 1.5 times height.
 * Every time it is positioned, the image's measured width in dp is written to image_width, and
 * contentCellWidth is copied into cell_width.
 */
@Composable
fun <T> Image(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    buttonConfig: ButtonConfig
) where T : ISourceableContent, T : IHasTimestamp {
    val density = LocalDensity.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        viewModel.getBackgroundImageUrl(viewModel.content)
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(context)
            .data(viewModel.contentCoverImageSafe)
            .crossfade(true)
            .build()
        AsyncImage(
            model = imageRequest,
            contentDescription = null,

            modifier = Modifier
                .align(Alignment.Center)
                .clip(shape = RoundedCornerShape(8.dp))
                .aspectRatio(1.5f, true)
                .onGloballyPositioned { coordinates ->
                    viewModel.image_width = with(density) {
                        // Pixels become dp through the current density. For example, 270px at
                        // density 2 gives 135dp.
                        coordinates.size.width.toDp()
                    }
                    viewModel.cell_width = viewModel.contentCellWidth
                },

            error = when (viewModel.contentsType) {
                // Coil uses error when a load fails and fallback when the data is null. Both map
                // People to the profile image and News or CustomList to the zero-state image, and
                // other types get no placeholder.
                Type.People -> LocalThemeTemplate.current.genericsTemplate().profileImage
                Type.News, Type.CustomList -> LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage
                else -> null
            },
            fallback = when (viewModel.contentsType) {
                Type.People -> LocalThemeTemplate.current.genericsTemplate().profileImage
                Type.News, Type.CustomList -> LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage
                else -> null
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * One ellipsized line of the view model's description on the card background colour. The weight
 * lets it take the row's width after any siblings.
 */
@Composable
fun <T> Description(
    viewModel: ICardCellViewModel<T>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsByLinesTextStyle
) where T : ISourceableContent, T : IHasTimestamp {
    Surface(
        color = viewModel.cardBackgroundColor
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = viewModel.description,
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}

@Composable
fun <T> Distance(
    viewModel: ICardCellViewModel<T>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsByLinesTextStyle,
    distance: Double
) where T : ISourceableContent, T : IHasTimestamp {
    // The distance is formatted to two decimals with the default locale, then passed with the unit
    // "mi" into format_distance. For example, 3.14159 becomes "3.14", or "3,14" in locales that
    // use a decimal comma.
    val text = stringResource(id = R.string.format_distance, String.format("%.2f", distance), "mi")
    Surface(
        color = viewModel.cardBackgroundColor
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = text,
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}
