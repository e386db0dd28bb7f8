/*
 * Renders an activity card for a content item in Compose and, separately, a row of social action
 * buttons. ActivityCardCell gets a view model for the cell, writes the current content and display
 * settings into it on every recomposition, and then picks a layout from the section's layout type.
 * The "vertical" type gives a wide, full-width row, and any other value gives a fixed-size tile.
 * Both layouts share a bordered, clickable Surface, the Image and DisplayButton calls, and the
 * text helpers below. Buttons is independent of the cards and is driven entirely by an
 * ISkylabSocialInteractionInfoProvider.
 */
package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.card.interfaces.ICardCellViewModel
import com.altazo.skylab_views.ui.card.interfaces.ISkylabSocialInteractionInfoProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.UUID

/**
 * Entry point for one card. The view model is plain mutable state, not Compose state, so the
 * setters below rewrite it on every recomposition. Whatever arguments the latest composition
 * passed are what the layouts read.
 */
@Composable
fun ActivityCardCell(
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = emptyList(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    loggedInUserAdmin: Boolean
) {
    // The view model is keyed per cell, so each card keeps its own instance even when cards share
    // an albumId.
    val cellKey = rememberSaveable { UUID.randomUUID().toString() }
    // Because cellKey is saved with rememberSaveable, a recreated cell (for example after a
    // configuration change) gets back the same UUID and so the same view model instance. It does
    // not get a fresh one.
    val activityContentCardCellViewModel = hiltViewModel<ContentCardCellViewModel>(
        key = cellKey
    )
    // These writes run during composition, before either layout reads the view model. Each layout
    // therefore sees the arguments from this same pass, not those of the previous one.
    activityContentCardCellViewModel.assignContent(content)
    activityContentCardCellViewModel.contentDisplay = contentDisplay
    activityContentCardCellViewModel.optionalCoverAssetUrls = optionalCoverAssetUrls
    activityContentCardCellViewModel.isLoggedInUserAdmin = loggedInUserAdmin
    activityContentCardCellViewModel.backgroundImageUrl = backgroundImageUrl
    activityContentCardCellViewModel.navigationSettings = contentDetailNavigationSettings
    activityContentCardCellViewModel.cardBackgroundColor = cardBackgroundColor
    // joinState is copied straight from the content here, as its own write separate from
    // assignContent.
    activityContentCardCellViewModel.joinState = content.joinState

    // A missing layoutConfig makes layoutType null, which falls to the tile branch. For example,
    // "vertical" gives the wide row with defaultLayoutSize(). "horizontal" or null gives the tile,
    // sized 240 in all four size fields unless the config supplies a size.
    when(section.category.layoutConfig?.layoutType){
        "vertical" -> ActivityContentWideCardCell(
            viewModel = activityContentCardCellViewModel,
            size = section.category.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
            section = section,
            buttonConfig = section.category.buttonConfig ?: ButtonConfig()
        )
        else -> ActivityContentCardCell(
            viewModel = activityContentCardCellViewModel,
            size = section.category.layoutConfig?.size ?: ExploreWidgetButtonSize(240, 240, 240, 240),
            section = section,
            buttonConfig = section.category.buttonConfig ?: ButtonConfig()
        )
    }
}

/**
 * Wide layout: one row containing the image, a text column, an optional distance and the display
 * button. The whole row is clipped to the configured height.
 */
@Composable
private fun <T>ActivityContentWideCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
)   where T: ISourceableContent, T: IHasTimestamp, T: IJoinable{
    val context = LocalContext.current
    // Height takes the first non-null of heightPoints and heightPixels, else 135, and uses that
    // number directly as dp. For example, heightPoints null and heightPixels 100 gives 100.dp, and
    // both null gives 135.dp.
    val itemHeight = Modifier
        .fillMaxWidth()
        .height(Dp(size.heightPoints?.toFloat() ?: size.heightPixels?.toFloat() ?: 135f))
    // Padding comes before clickable, so the padded margin is outside the tap area. A tap inside
    // the border calls navigateToContent with the composition's Context.
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent(context) },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(
            width = 1.dp,
            color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
        )
    ) {
        val density = LocalDensity.current
        Row(
            modifier = itemHeight,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fillMaxHeight makes the image take the row's fixed height.
            Image(
                modifier = Modifier
                    .fillMaxHeight(),
                viewModel = viewModel,
                buttonConfig = buttonConfig
            )
            Spacer(modifier = Modifier.width(5.dp))
            // weight(1F) gives this column whatever width is left after the image, the spacers,
            // the distance and the button. Long text is squeezed here rather than pushing the
            // button out of the row. The column stays empty when the view model's content is not a
            // Content.
            Column(
                modifier = Modifier
                    .weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                (viewModel.content as? Content)?.let {
                    // The wide card titles itself with the view model's profileName. The tile uses
                    // the content owner's full name instead.
                    Identification(
                        viewModel = viewModel,
                        identificationTitle = viewModel.profileName,
                        modifier = Modifier
                            .fillMaxWidth(),
                        textStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(
                            fontSize = 14.sp
                        )
                    )
                    // Passes a copied style at 11.sp, so the title above (14.sp) and this text
                    // differ only in size.
                    ShowActivityInformation(
                        modifier = Modifier.fillMaxWidth(),
                        viewModel = viewModel,
                        style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(
                            fontSize = 11.sp
                        ),
                        content = it
                    )
                }
            }

            // With no distance, neither the spacer nor the Distance view is emitted, and the
            // button sits closer to the text column.
            viewModel.distance?.let {
                Spacer(modifier = Modifier.width(5.dp))
                Distance(
                    viewModel = viewModel,
                    distance = it
                )
            }

            Spacer(modifier = Modifier.width(5.dp))

                // DisplayButton is the last child, so it always sits at the trailing end of the
                // row after the optional distance.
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

/**
 * Tile layout: a fixed width and height box. The image fills an upper area with the display button
 * laid over its bottom-end corner, and the identification and activity text sit below it.
 */
@Composable
private fun <T>ActivityContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
) where T: ISourceableContent, T: IHasTimestamp, T: IJoinable {
    val context = LocalContext.current
    // Width and height each fall back independently: points, then pixels, then 135, all as dp. For
    // example, size(240, 240, 240, 240) gives a 240 by 240 dp tile.
    val itemHeight = Modifier
        .width(Dp(size.widthPoints?.toFloat() ?: size.widthPixels?.toFloat() ?: 135f))
        .height(Dp(size.heightPoints?.toFloat() ?: size.heightPixels?.toFloat() ?: 135f))
    // The Surface is set up the same way as in the wide card: the tap area sits inside the
    // padding, and a tap navigates through the view model.
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent(context) },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(
            width = 1.dp,
            color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
        )
    ) {
        val density = LocalDensity.current
        Box(
            modifier = itemHeight,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1F) lets this box take all the height left after the text below it has
                // been measured. The image therefore shrinks as the text takes its fixed lines,
                // rather than the text being cut off.
                Box(
                    modifier = Modifier
                        .weight(1F),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        modifier = Modifier
                            .fillMaxSize(),
                        viewModel = viewModel,
                        buttonConfig = buttonConfig
                    )
                    // Declared after Image in the same Box, so it draws on top of the image,
                    // anchored bottom-end.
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
                (viewModel.content as? Content)?.let {
                    // contentOwner is force-unwrapped here, so a Content without an owner throws
                    // NullPointerException during composition.
                    ActivityIdentification(
                        viewModel = viewModel,
                        identificationTitle = it.contentOwner!!.fullname(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp)
                    )
                    // Uses the default news-detail style, unlike the wide card, which passes an
                    // 11.sp copy.
                    ShowActivityInformation(
                        modifier = Modifier.padding(horizontal = 5.dp),
                        viewModel = viewModel,
                        content = it
                    )
                }
            }
        }
    }
}

/**
 * Emits nothing when shouldShowContentIdentification is false. When shown, minLines and maxLines
 * are both 2, so the title always takes exactly two lines. A short name leaves a blank second
 * line, and a longer one is ellipsized. This keeps tiles in a row the same height.
 */
@Composable
fun <T> ActivityIdentification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationTextStyle
) where T : ISourceableContent, T:IHasTimestamp{
    if(viewModel.shouldShowContentIdentification){
        Surface(
            modifier = modifier
                .fillMaxWidth(),
            color = viewModel.cardBackgroundColor ,
            contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationContentColor
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                text = identificationTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                textAlign = textAlign,
                style = style
            )
        }
    }
}

/**
 * Shows a single two-line text that fills the row width, with the font weight forced to Normal
 * whatever weight the passed style carries.
 */
@Composable
private fun <T> ShowActivityInformation(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    style: TextStyle = LocalThemeTemplate.current
        .contentCardTemplate()
        .contentCardNewsDetailTextStyle,
    content: Content
) where T: ISourceableContent, T:IHasTimestamp, T: IJoinable{
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .padding(0.dp)
                .weight(1F),
            text = when (content.type) {
                // Posts show the description and every other type shows the title. If the chosen
                // string is empty, the localized "click here to learn more" resource is shown
                // instead. For example, a Post with an empty description shows that resource.
                Type.Post -> viewModel.description
                else -> viewModel.title
            }.ifEmpty { stringResource(id = R.string.click_here_to_learn_more) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = style.copy(fontWeight = FontWeight.Normal)
        )
    }
}

/**
 * Shows four equal-width action buttons: like, share, comment and repost. When hideStatCounts is
 * true, every button gets an empty label, so only its icon shows.
 */
@Composable
fun <T>Buttons (
    modifier: Modifier = Modifier,
    contentProvider: ISkylabSocialInteractionInfoProvider<T>,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    textBackgroundColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
) where T: ILikeable, T: IFavoritable, T: IShareable, T: ICommentable{
    val buttonsTemplate = LocalThemeTemplate.current.socialButtonsTemplate()
    // The caller's modifier is applied first, and the 10.dp horizontal padding is added inside it.
    Row(
        modifier = modifier.then(
            Modifier.padding(horizontal = 10.dp)
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        val context = LocalContext.current

        // Only the like button has a checked state. isLiked picks between the pressed and
        // unpressed icons and colors. Vertical padding reuses the Material text button's top
        // padding, while horizontal padding is kept to 1.dp so four buttons fit.
        IconTextButton(
            modifier = Modifier
                .weight(1F)
                .padding(0.dp),
            icon = buttonsTemplate.likeButtonIconUnpressed,
            alternateCheckedIcon = buttonsTemplate.likeButtonIconPressed,
            displayText = if(contentProvider.hideStatCounts) "" else contentProvider.content.likeCount.toString(),
            isChecked = contentProvider.content.isLiked,
            padding = PaddingValues(horizontal = 1.dp, vertical = ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            iconUnCheckedColor = buttonsTemplate.likeButtonIconUnpressedColor,
            iconCheckedColor  = buttonsTemplate.likeButtonIconPressedColor,
            textColor = buttonsTemplate.likeButtonIconTextColor,
            textBackgroundColor = textBackgroundColor,
            iconSize = iconSize,
            textSize = textSize,
            textFontWeight = FontWeight.Light,
            onClick = {
                contentProvider.performLikeUnlike(context, contentProvider.content) {
                    // This callback is handed to performLikeUnlike, so when the like analytic is
                    // logged depends on the provider's implementation.
                    logLikeAnalytic(contentProvider)
                }
            }
        )

        // Share passes no alternate icon or checked state and an empty completion callback.
        // Nothing on this button changes after a share except what the provider updates in the
        // content.
        IconTextButton(
            modifier = Modifier
                .weight(1F)
                .padding(0.dp),
            icon = buttonsTemplate.shareButtonIconUnpressed,
            displayText = if(contentProvider.hideStatCounts) "" else contentProvider.content.shareCount.toString(),
            padding = PaddingValues(horizontal = 1.dp, vertical = ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            textBackgroundColor = textBackgroundColor,
            iconUnCheckedColor = buttonsTemplate.shareButtonIconUnpressedColor,
            textColor = buttonsTemplate.shareButtonIconTextColor,
            iconSize = iconSize,
            textSize = textSize,
            textFontWeight = FontWeight.Light,
            onClick = {
                contentProvider.performShare(context, contentProvider.content) { }
            }
        )

        // Comment delegates entirely to performComment. Its label reads commentCount from the
        // content object.
        IconTextButton(
            modifier = Modifier
                .weight(1F)
                .padding(0.dp),
            icon = buttonsTemplate.commentButtonIconUnpressed,
            displayText = if(contentProvider.hideStatCounts) "" else contentProvider.content.commentCount.toString(),
            padding = PaddingValues(horizontal = 1.dp, vertical = ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            textBackgroundColor = textBackgroundColor,
            iconUnCheckedColor = buttonsTemplate.commentButtonIconUnpressedColor,
            textColor = buttonsTemplate.commentButtonIconTextColor,
            iconSize = iconSize,
            textSize = textSize,
            textFontWeight = FontWeight.Light,
            onClick = {
                contentProvider.performComment(context, contentProvider.content)
            }
        )

        // Unlike the other counts, the repost count is read from the provider itself rather than
        // from its content.
        IconTextButton(
            modifier = Modifier
                .weight(1F)
                .padding(0.dp),
            icon = buttonsTemplate.repostButtonIconUnpressed,
            displayText = if(contentProvider.hideStatCounts) "" else contentProvider.repostCount.toString(),
            padding = PaddingValues(horizontal = 1.dp, vertical = ButtonDefaults.TextButtonContentPadding.calculateTopPadding()),
            textBackgroundColor = textBackgroundColor,
            iconUnCheckedColor = buttonsTemplate.repostButtonIconUnpressedColor,
            textColor = buttonsTemplate.repostButtonIconTextColor,
            iconSize = iconSize,
            textSize = textSize,
            textFontWeight = FontWeight.Light,
            onClick = {
                contentProvider.performRepost(context, contentProvider.content)
            }
        )
    }
}
