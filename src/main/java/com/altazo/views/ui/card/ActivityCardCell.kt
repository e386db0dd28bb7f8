/*
 * Renders activity cards in Compose, plus a row of like, share and comment buttons. One
 * ActivityCardCell overload remembers an ActivityCardCellViewModel and passes it to
 * ContentCardCellContent. The other fetches a Hilt ContentCardCellViewModel, reloads the content
 * and section config into it on every recomposition, then hands it to a pluggable activityCardUI
 * lambda. DefaultActivityCardCellContent reads the layout config that was loaded into that view
 * model and picks the wide or the regular layout. Both layouts are built from the same Image,
 * DisplayButton, identification text and information text pieces, and each card navigates to its
 * content when tapped.
 */
package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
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
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.card.interfaces.layout.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.getIDisplayContentPlaceholder
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Older entry point: wraps an Activity in an ActivityCardCellViewModel and draws it with the
 * shared content card layout instead of the activity-specific layouts below.
 */
@Composable
fun ActivityCardCell(
    activityNavigationSettings: MasterNavigationSettings,
    activity: Activity,
    activityRepository: ActivityRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    contentDisplay: IDisplayContent,
    editable: IActivityEditable?,
    optionalCoverAssetUrls: List<String>,
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
) {
    // remember is keyed on the inputs, so the view model is rebuilt when a different editable,
    // activity, repository, user provider, display or cover URLs are passed on recomposition.
    val cardCellViewModel = remember(editable, activity, activityRepository, loggedInUserProvider, contentDisplay, optionalCoverAssetUrls) {
        // The editable may be null; it is forwarded to the view model unchanged.
        ActivityCardCellViewModel(
            editable,
            activity,
            activityRepository,
            loggedInUserProvider,
            contentDisplay,
            optionalCoverAssetUrls
        )
    }
    // Navigation settings and background colour are reassigned on every recomposition, unlike the
    // constructor arguments, which reach it only through the keyed remember.
    cardCellViewModel.navigationSettings = activityNavigationSettings
    cardCellViewModel.profileId
    cardCellViewModel.cardBackgroundColor = cardBackgroundColor
    // The same object is passed as both view model and content provider, so
    // ActivityCardCellViewModel must fill both roles for this call to compile.
    ContentCardCellContent(
        viewModel = cardCellViewModel,
        contentProvider = cardCellViewModel
    )
}

@Composable
@Preview(
    showBackground = true, showSystemUi = true,
    widthDp = 990, heightDp = 720,
)
private fun PreviewActivityCardCell() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
    }
}

/* Begin New Card Content Components */

@Composable
@Preview(
    showBackground = true, showSystemUi = true,
    widthDp = 990, heightDp = 720,
)
fun previewActivityContentCardCell() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
    }
}

/**
 * Config-driven entry point: section supplies the layout and button config, and activityCardUI
 * decides what is drawn, defaulting to the UI template's activity card.
 */
@Composable
fun ActivityCardCell(
    modifier: Modifier = Modifier,
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = String(),
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = emptyList(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    activityCardUI: (@Composable (modifier: Modifier, viewModel: IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().activityCardUI,
) {
    // The key ties the view model to content type, album id and the card's place in the
    // composition, so two cards for the same album and type still get separate instances.
    val cardCellViewModel =  hiltViewModel<ContentCardCellViewModel>(
        key = "ActivityCard" + ":" + content.contentType + "-" + content.albumId + "-" + currentCompositeKeyHash,
    )
    // hiltViewModel returns the same instance for the same key, so every setter below runs again
    // on each recomposition and keeps that instance in step with the latest arguments.
    cardCellViewModel.DefaultSyncTimeZoneValuesEffect()
    cardCellViewModel.optionalCoverAssetUrls = optionalCoverAssetUrls
    // Content is assigned through a method rather than a property, unlike the other inputs.
    cardCellViewModel.assignContent(content)
    cardCellViewModel.contentDisplay = contentDisplay
    cardCellViewModel.backgroundImageUrl = backgroundImageUrl
    cardCellViewModel.navigationSettings = contentDetailNavigationSettings
    cardCellViewModel.displayLocation = displayLocation
    cardCellViewModel.cardBackgroundColor = cardBackgroundColor
    // Content with no join state is treated as Unjoined, so the view model's joinState is never
    // left null.
    cardCellViewModel.joinState = content.joinState ?: JoinState.Unjoined
    cardCellViewModel.sectionInfo = section
    // Layout and button config come from the section's category, so every card in one section
    // shares the same size, layout type and button setup.
    cardCellViewModel.layoutConfig = section.category.layoutConfig
    cardCellViewModel.buttonConfig = section.category.buttonConfig
    // If activityCardUI is null, nothing is drawn, but the view model has still been updated
    // above.
    activityCardUI?.invoke(
        modifier,
        cardCellViewModel,
    )
}

/**
 * Default activityCardUI body: chooses between the wide and the regular activity layout using the
 * config loaded into the view model.
 */
@Composable
fun DefaultActivityCardCellContent(
    modifier: Modifier = Modifier,
    viewModelInterface: IContentCardCellViewModel,
) {

    // Only a ContentCardCellViewModel carries the layout, section and button fields read below;
    // any other IContentCardCellViewModel draws nothing.
    when(val vm = viewModelInterface as? ContentCardCellViewModel) {
        null -> {}
        else -> {
            val layoutConfig = vm.layoutConfig
            // With no layout config, the card falls back to a 240 by 240 size in both points and
            // pixels.
            val size = layoutConfig?.size ?: ExploreWidgetButtonSize(240, 240, 240, 240)
            val sectionInfo = vm.sectionInfo
            // A missing button config is replaced with a default ButtonConfig, so the layouts
            // below never receive null.
            val buttonConfig = vm.buttonConfig ?: ButtonConfig()
            // The vertical layout type uses the wide card
            when (layoutConfig?.layoutType) {
                "vertical" -> ActivityContentWideCardCell(
                    viewModel = vm,
                    size = size,
                    section = sectionInfo,
                    buttonConfig = buttonConfig
                )

                else -> ActivityContentCardCell(
                    viewModel = vm,
                    size = size,
                    section = sectionInfo,
                    buttonConfig = buttonConfig
                )
            }
        }
    }
}

@Composable
@Preview(
    showBackground = true, showSystemUi = true,
    widthDp = 990, heightDp = 720,
)
/**
 * Builds a sample ActivityCardCellViewModel from the example activity, with no editable, no
 * repository and a mock user provider.
 */
fun previewActivityContentWideCardCell() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        val review = Activity.exampleActivity
        val viewModel = ActivityCardCellViewModel(
            null,
            Activity.exampleActivity,
            null,
            ILoggedInUserProvider.Mock(),
            getIDisplayContentPlaceholder(),
            listOf("review.courser.assetUrl ?: Constants.EMPTY_STRING")
        )
    }
}

/**
 * Horizontal card: image on the left, identification and activity text in the middle, an optional
 * distance, then the action button on the right.
 */
@Composable
private fun <T> ActivityContentWideCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig,
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    val context = LocalContext.current
    // The whole surface is clickable and calls navigateToContent with the current context, so a
    // tap anywhere on the card opens the content.
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent(context) },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(
            1.dp,
            LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
        )
    ) {
        with(LocalDensity.current) {
            // Only the height comes from the config, while the row fills the available width.
            // Height uses heightPoints, then heightPixels, then 135 when those are null;
            // heightPoints null with heightPixels 200 gives a height of 200.dp.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height((size?.heightPoints ?: size?.heightPixels ?: 135).dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image fills the row's height and takes its own width, so the weighted column
                // after it gets whatever width is left.
                Image(modifier = Modifier.fillMaxHeight(), viewModel, buttonConfig)
                Spacer(Modifier.width(5.dp))
                // weight(1f) gives this column all the width not used by the image, the spacers,
                // the distance and the button.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    (viewModel.content as? Content)?.let { content ->
                        Identification(
                            viewModel,
                            viewModel.profileName,
                            Modifier.fillMaxWidth(),
                            style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(
                                fontSize = 14.sp
                            )
                        )

                        // Activity text uses the same news detail style at 11sp, so it sits
                        // smaller beneath the name.
                        ShowActivityInformation(
                            modifier = Modifier.fillMaxWidth(),
                            viewModel = viewModel,
                            style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(
                                fontSize = 11.sp
                            ),
                            content = content
                        )
                    }
                }
                // The distance and its spacer are added only when the view model reports a
                // distance; otherwise the button follows the text column directly.
                viewModel.distance?.let {
                    Spacer(Modifier.width(5.dp))
                    Distance(viewModel, distance = it,)
                }
                Spacer(Modifier.width(5.dp))
                // defaultMinSize with a minimum height of 1.dp keeps the button from being forced
                // to a larger minimum height.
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
}

/**
 * Vertical tile of fixed size: the image fills the top with the action button laid over its
 * bottom-right corner, and the owner name and activity text sit below.
 */
@Composable
private fun <T> ActivityContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig,
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    val context = LocalContext.current
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent(context) },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(
            1.dp,
            LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
        )
    ) {
        with(LocalDensity.current) {
            // Width and height each fall back from points to pixels to 135 when those are null;
            // with the default 240 config the tile is 240 by 240 dp.
            Box(
                modifier = Modifier
                    .width((size?.widthPoints ?: size?.widthPixels ?: 135).dp)
                    .height((size?.heightPoints ?: size?.heightPixels ?: 135).dp),
                contentAlignment = Alignment.TopStart
            ) {

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) lets the image area take whatever height is left in the tile
                    // after the text rows below are measured.
                    Box (
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(modifier = Modifier.fillMaxSize(), viewModel, buttonConfig)
                        // Box draws children in order, so the button, declared after the image, is
                        // drawn on top of it at the bottom end.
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
                    (viewModel.content as? Content)?.let { content ->
                        ActivityIdentification(
                            viewModel,
                            content.contentOwner!!.fullname(),
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 5.dp),
                        )

                        // No style is passed, so the default news detail style from the theme is
                        // used here, unlike in the wide card.
                        ShowActivityInformation(
                            modifier = Modifier
                                .padding(horizontal = 5.dp),
                            viewModel = viewModel,
                            content = content,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the owner or profile title in a surface coloured like the card, or nothing when the view
 * model turns identification off.
 */
@Composable
fun <T> ActivityIdentification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationTextStyle
) where T : ISourceableContent, T : IHasTimestamp {
    // When this is false, nothing is emitted, so the text below moves up into the space the title
    // would have taken.
    if (viewModel.shouldShowContentIdentification) {
        Surface(
            modifier = modifier.fillMaxWidth(),
            color = viewModel.cardBackgroundColor,
            contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationContentColor
        ) {
            // maxLines and minLines are both 2, so the title always takes two lines of height,
            // which keeps cards in a row aligned. Longer titles end in an ellipsis.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                text = identificationTitle,

                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = style
            )
        }
    }
}

/**
 * Shows one line of activity text, taken from either the description or the title depending on the
 * content type.
 */
@Composable
private fun <T> ShowActivityInformation(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle,
    content: Content
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Posts show their description and all other types show the title; a Post with description
        // "Great run" displays that even if its title is empty.
        val initialText = when(content.type){
            Type.Post -> viewModel.description
            else -> viewModel.title
        }
        // weight(1f) lets the text fill the row's width, and the two-line minimum and maximum
        // reserve a fixed height as in ActivityIdentification.
        Text(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                .weight(1f),
            text = initialText.ifEmpty { stringResource(R.string.click_here_to_learn_more) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = style.copy(
                fontWeight = FontWeight.Normal
            ),
        )
    }
}

/* End New Card Content Components */



@Composable
fun <T> Buttons(
    modifier: Modifier = Modifier,
    contentProvider: ISocialInteractionInfoProvider<T>,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    buttonTextBackgroundColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,

    ) where T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {
    // Icons and colours for all three buttons come from the theme's social buttons template.
    val socialButtonsTemplate = LocalThemeTemplate.current.socialButtonsTemplate()
    // The 10dp horizontal padding is chained after the caller's modifier, so it is applied inside
    // whatever sizing the caller set.
    Row(
        modifier = modifier.then(
            Modifier.padding(
                horizontal = 10.dp
            )
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        val context = LocalContext.current
        // Buttons use 1dp horizontal padding and the Material text button's top padding for the
        // vertical padding.
        val padding = PaddingValues(horizontal = 1.dp, vertical = ButtonDefaults.TextButtonContentPadding.calculateTopPadding())
        // Like
        val likeCount = contentProvider.content.likeCount.toString()
        // This local modifier goes to the buttons instead of the caller's one. weight(1f) on each
        // of the three makes them share the row's width equally.
        val modifier = Modifier.weight(1f).padding(0.dp)
        // Like is the only button with a pressed state: isLiked on the content switches the icon
        // and its colour.
        IconTextButton(
            modifier = modifier,
            iconDrawableResourceId = socialButtonsTemplate.likeButtonIconUnpressed,
            activatedIconDrawableResourceId = socialButtonsTemplate.likeButtonIconPressed,
            isActivated = contentProvider.content.isLiked,
            text = if(contentProvider.hideStatCounts) String() else likeCount,
            buttonPadding = padding,
            iconColor = socialButtonsTemplate.likeButtonIconUnpressedColor,
            activatedIconColor = socialButtonsTemplate.likeButtonIconPressedColor,
            iconTextColor = socialButtonsTemplate.likeButtonIconTextColor,
            iconSize = iconSize,
            textSize = textSize,
            textBackgroundColor = buttonTextBackgroundColor,
            textWeight = FontWeight.Light,
            onClick = { contentProvider.performLikeUnlike(context, contentProvider.content) }
        )
        // Share
        val shareCount = contentProvider.content.shareCount.toString()
        // Share has no activated icon, so it always looks the same whatever the content's state.
        IconTextButton(
            modifier = modifier,
            iconDrawableResourceId = socialButtonsTemplate.shareButtonIconUnpressed,
            text = if(contentProvider.hideStatCounts) String() else shareCount,
            buttonPadding = padding,
            iconColor = socialButtonsTemplate.shareButtonIconUnpressedColor,
            iconTextColor = socialButtonsTemplate.shareButtonIconTextColor,
            iconSize = iconSize,
            textSize = textSize,
            textBackgroundColor = buttonTextBackgroundColor,
            textWeight = FontWeight.Light,
            onClick = { contentProvider.performShare(context, contentProvider.content) }
        )
        // Comment
        val commentCount = contentProvider.content.commentCount.toString()
        // Like share, comment shows a single icon state and passes the current content to
        // performComment on click.
        IconTextButton(
            modifier = modifier,
            iconDrawableResourceId = socialButtonsTemplate.commentButtonIconUnpressed,
            text = if(contentProvider.hideStatCounts) String() else commentCount,
            buttonPadding = padding,
            iconColor = socialButtonsTemplate.commentButtonIconUnpressedColor,
            iconTextColor = socialButtonsTemplate.commentButtonIconTextColor,
            iconSize = iconSize,
            textSize = textSize,
            textBackgroundColor = buttonTextBackgroundColor,
            textWeight = FontWeight.Light,
            onClick = { contentProvider.performComment(context, contentProvider.content) }
        )
    }
}
