/*
 * Builds the story-episode card of a content row in Compose. StoryEpisodeCardCell gets a per-card
 * Hilt view model, writes its arguments onto it on every composition (content, display settings,
 * navigation, the section's layout and button config, the locked-access handler) and then passes
 * it to a card UI lambda supplied by the UI template. DefaultStoryEpisodeCardCellContent is one
 * such UI: it picks a wide or standard generic card from the section's layout type and wires a
 * click that opens the episode detail route for the content's album. StoryContentCardCell draws a
 * fixed-size framed card with image, button, title and icon, and the previews render an empty
 * bordered frame.
 */
package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.card.interfaces.layout.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The background colour, locked-access handler and card UI defaults are read from
 * LocalThemeTemplate and LocalUiTemplate at the call site, so a caller can change the card's look
 * by passing storyEpisodeCardUI or by providing another template.
 */
@Composable
fun StoryEpisodeCardCell(
    modifier: Modifier = Modifier,
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = emptyList(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    onShowAccessLocked:(Context, IContentCardCellViewModel)-> Unit = LocalUiTemplate.current.contentCardUiTemplate().onShowAccessLocked,
    storyEpisodeCardUI: (@Composable (modifier: Modifier, viewModelData: IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().storyEpisodeCardUI
) {
    // The key scopes the view model to content type, album id and this card's place in the
    // composition, so each card, even one for the same album as another, gets its own instance.
    val key = "StoryCard:${content.contentType}-${content.albumId}-$currentCompositeKeyHash"
    // Passing a key makes hiltViewModel return the same instance for that key from the current
    // ViewModelStoreOwner, so recompositions reuse one view model instead of creating a new one.
    val viewModel: ContentCardCellViewModel = hiltViewModel(key = key)

    // If contentDetail is a datetime value object we want to use the timezones from the app settings to
    // determine the local time

    viewModel.DefaultSyncTimeZoneValuesEffect()

    // These are plain assignments in the composable body, so they run again on every recomposition
    // and the view model always holds the latest arguments rather than the first ones.
    viewModel.optionalCoverAssetUrls = optionalCoverAssetUrls
    viewModel.assignContent(content)
    viewModel.contentDisplay = contentDisplay
    viewModel.backgroundImageUrl = backgroundImageUrl
    viewModel.navigationSettings = contentDetailNavigationSettings

    // The navigation controller is stored on the view model so that navigation started from the
    // card UI can use it.
    viewModel.navController =LocalNavigation.current.getNavController

    viewModel.displayLocation = displayLocation

    viewModel.cardBackgroundColor = cardBackgroundColor
    // Content with no join state is shown as unjoined.
    viewModel.joinState = content.joinState ?: JoinState.Unjoined

    viewModel.apply {
        this.sectionInfo = section
        // Layout and button config come from the section's category;
        // DefaultStoryEpisodeCardCellContent reads both and falls back to defaults when either is
        // null.
        this.layoutConfig = section.category.layoutConfig
        this.buttonConfig= section.category.buttonConfig
        this.onShowContentAccessLocked = onShowAccessLocked
    }
    // When the template supplies no card UI, nothing is drawn, although the view model has still
    // been fully set up above.
    storyEpisodeCardUI?.invoke(modifier, viewModel)
}

@Composable
fun DefaultStoryEpisodeCardCellContent(
    modifier: Modifier = Modifier, viewModelInterface: IContentCardCellViewModel
) {
    // The as? cast gives null for any other IContentCardCellViewModel implementation, and in that
    // case this function draws nothing.
    val viewModel: ContentCardCellViewModel? = viewModelInterface as? ContentCardCellViewModel
    if (viewModel != null) {
        // The route is built from the album id only when the click happens, so if the view model's
        // content is replaced later, the click opens the current album; the Context argument is
        // not used.
        val onClickLambda: (Context) -> Unit = {
            viewModel.navigationSettings.toDestination.invoke(object : IDestinationParameters {
                override val route: String
                    get() = Screen.StoryEpisodeDetail.createRoute(viewModel.content.albumId)
            })
        }
        // Only the exact layout type "vertical" selects the wide card; a null layoutConfig, a null
        // type or any other string gives the standard card. Both branches fall back to
        // defaultLayoutSize and an empty ButtonConfig.
        when (viewModel.layoutConfig?.layoutType) {

                "vertical" -> {
                    GenericContentWideCardCell(
                        viewModel,
                        viewModel.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
                        viewModel.sectionInfo,
                        viewModel.buttonConfig ?: ButtonConfig(),
                        onClickLambda
                    )
                }
                else -> {
                    GenericContentCardCell(
                        viewModel,
                        viewModel.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
                        viewModel.sectionInfo,
                        viewModel.buttonConfig ?: ButtonConfig(),
                        onClickLambda
                    )
                }
        }
    }
}

/**
 * The same preview body is rendered for a phone, an unfolded foldable and two landscape tablet
 * sizes.
 */
@Preview(name = "Phone", device = "spec:width=411dp,height=891dp")
@Preview(
    name = "Unfolded Foldable",
    device = "spec:width=673dp,height=841dp,dpi=480,orientation=landscape"
)
@Preview(name = "7in Tablet", device = "spec:width=1280dp,height=800dp,dpi=240,orientation=landscape")
@Preview(name = "10in Tablet", device = "spec:width=1920dp,height=1200dp,dpi=240,orientation=landscape")
@Composable
private fun previewStoryEpisodeCardCell() {
    val context = LocalContext.current
    // Hands the preview's resources to IThemeTemplate as a lambda before AppCommonTheme3 composes
    // the preview body.
    IThemeTemplate.setResources {
        context.resources
    }

    AppCommonTheme3 {

        previewContent1()
    }
}

/**
 * Preview body: an empty story card frame of the standard card height, drawn with the content
 * card border, as the card shows before any content is bound.
 */
@Composable
private fun previewContent1() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(Constants.CARD_CELL_HEIGHT),
        color = Color.Transparent,
        border = BorderStroke(1.dp, LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor)
    ) {}
}

/**
 * T must be sourceable, timestamped and joinable all at once, matching what ICardCellViewModel
 * exposes. The whole padded surface is clickable and calls navigateToContent with the current
 * context.
 */
@Composable
private fun <T> StoryContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {

    val context = LocalContext.current

    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent(context) },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(1.dp, LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor)
    ) {
        val density = LocalDensity.current
        // Points are preferred over pixels, and 135 is used when both are null; whichever value is
        // chosen is used directly as dp. For example, widthPoints null and widthPixels 200 give a
        // width of 200.dp.
        val w = size?.widthPoints ?: size?.widthPixels ?: 135
        val h = size?.heightPoints ?: size?.heightPixels ?: 135
        // This single value supplies the 5.dp horizontal padding of the button, the title and the
        // icon.
        val padding = 5f
        Box(
            modifier = Modifier
                .width(w.dp)
                .height(h.dp)
        ) {
            Column (modifier = Modifier.fillMaxSize()) {
               // The weighted box takes all the height that the title row leaves, so the image
               // shrinks as that row grows. The button is drawn after the image in the same Box,
               // so it sits on top of it at the bottom-end corner.
               Box(modifier = Modifier.weight(1f)) {

                    Image(modifier = Modifier.fillMaxSize(), viewModel = viewModel, buttonConfig = buttonConfig)
                    DisplayButton(
                        Modifier
                            .padding(horizontal = padding.dp)
                            .defaultMinSize(minHeight = 1.dp)
                            .align(Alignment.BottomEnd), viewModel, section, buttonConfig
                    )
                }

                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The title takes all width left beside the icon, which is fixed at 30dp
                    // including its padding. Color.Unspecified as tint draws the drawable in its
                    // own colours.
                    Identification(viewModel, viewModel.title, Modifier.weight(1f).padding(horizontal = padding.dp))
                    Icon(painter = painterResource(id = R.drawable.icn_create_hub), contentDescription = "add icon",
                        modifier = Modifier.size(30.dp).padding(horizontal = padding.dp), tint = Color.Unspecified)
                }
            }
        }
    }
}
