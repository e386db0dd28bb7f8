/*
 * Draws a product card for one Content item in a Compose list. ProductCardCell gets a view model
 * for the card, copies every argument into it on each composition, and hands it to a pluggable
 * productCardUI lambda. DefaultProductCardCellContent is one such UI: it picks a wide vertical
 * layout or the product layout from the section's layout config. ProductContentCardCell builds a
 * fixed-size tappable surface with the cover image and a button on top, and title, owner and price
 * below. The view model is the only state these functions share, so its properties must be set
 * before any of the UI functions read them.
 */
package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.layout.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.UUID

@Composable
fun ProductCardCell(
    modifier: Modifier = Modifier,
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = listOf(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    onShowAccessLocked: (Context, IContentCardCellViewModel) -> Unit = LocalUiTemplate.current.contentCardUiTemplate().onShowAccessLocked,
    productCardUI: @Composable ((Modifier, IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().productCardUI,
) {

    // The key ties the view model instance to content type, album id and this card's own saved
    // identifier, so every card gets its own instance even when the pair is the same.
    val cardInstanceKey = rememberSaveable { UUID.randomUUID().toString() }
    val viewModel = hiltViewModel<ContentCardCellViewModel>(key = "StoryCard:${content.contentType}-${content.albumId}-$cardInstanceKey")
    // Runs the view model's own time-zone effect in this composition before its properties are
    // filled in below.
    viewModel.DefaultSyncTimeZoneValuesEffect()

    // These assignments run again on every recomposition, so the kept view model always reflects
    // the latest arguments rather than those from when it was created.
    viewModel.optionalCoverAssetUrls = optionalCoverAssetUrls
    viewModel.assignContent(content)
    viewModel.contentDisplay = contentDisplay
    viewModel.backgroundImageUrl = backgroundImageUrl
    viewModel.navigationSettings = contentDetailNavigationSettings
    viewModel.navController = LocalNavigation.current.getNavController
    viewModel.displayLocation = displayLocation
    viewModel.cardBackgroundColor = cardBackgroundColor
    // Content with no join state is treated as unjoined, so the view model never holds a null join
    // state.
    viewModel.joinState = content.joinState ?: JoinState.Unjoined
    viewModel.sectionInfo = section
    // The layout and button config come from the section's category; DefaultProductCardCellContent
    // reads them to choose the layout, its size and the button setup.
    viewModel.layoutConfig = section.category.layoutConfig
    viewModel.buttonConfig = section.category.buttonConfig
    viewModel.onShowContentAccessLocked = onShowAccessLocked

    // With a null productCardUI nothing is drawn, though the view model above has still been set
    // up.
    productCardUI?.invoke(modifier, viewModel)
}


@Composable
fun DefaultProductCardCellContent(modifier: Modifier = Modifier, viewModelInterface: IContentCardCellViewModel) {
    // Any other IContentCardCellViewModel type draws nothing, because the layout functions below
    // need the concrete type's layoutConfig, sectionInfo and buttonConfig.
    val viewModel = viewModelInterface as? ContentCardCellViewModel ?: return
    // Only the exact layout type "vertical" selects the wide card; a null layoutConfig or any
    // other value falls through to the product layout, and a missing size or button config is
    // replaced by defaults.
    if (viewModel.layoutConfig?.layoutType == "vertical") {
        GenericContentWideCardCell(
            viewModel,
            viewModel.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
            viewModel.sectionInfo,
            viewModel.buttonConfig ?: ButtonConfig()
        )
    } else {
        ProductContentCardCell(
            viewModel,
            viewModel.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
            viewModel.sectionInfo,
            viewModel.buttonConfig ?: ButtonConfig()
        )
    }

}

@Preview
@Composable
private fun PreviewProductCardCell() {
    // The theme is given a lambda that returns this context's resources before AppCommonTheme3 is
    // applied.
    val nonComposableCtx = LocalContext.current
    IThemeTemplate.setResources { nonComposableCtx.resources }
    AppCommonTheme3 {
    }
}

/**
 * Builds a card of fixed size where tapping anywhere calls navigateToContent with the current
 * context; the T bounds match those ShowProductDetails and ProductImage need, plus IJoinable.
 */
@Composable
internal fun <T> ProductContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {

    val context = LocalContext.current
    Surface(
        onClick = { viewModel.navigateToContent(context) },
        modifier = Modifier.padding(Constants.CARD_PADDING),
        shape = LocalThemeTemplate.current.contentCardTemplate().contentCardShape,
        color = viewModel.cardBackgroundColor,  // Setting the background color of the tile here
        border = BorderStroke(
            1.dp,
            LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
        )
    ) {
        // The size is given in points and used directly as dp, so widthPoints 160 and heightPoints
        // 200 give a card 160.dp wide and 200.dp tall whatever its text holds.
        Box(
            modifier = Modifier
                .width(size.widthPoints.dp)
                .height(size.heightPoints.dp)
        ) {
            Column(Modifier.fillMaxSize()) {
                // weight(1f) gives the image area all the height left after the description column
                // is measured, so longer titles shrink the image instead of growing the card.
                Box(modifier = Modifier.weight(1f)) {
                    ProductImage(Modifier.fillMaxSize(), viewModel)
                    // The button is placed after the image in the same Box, so it is drawn on top
                    // of it, anchored to the bottom-end corner.
                    DisplayButton(Modifier.padding(horizontal = 5.dp).defaultMinSize(minHeight = 1.dp)
                        .align(Alignment.BottomEnd), viewModel,section, buttonConfig )

                }
                // Card bottom description area
                Column(
                    Modifier.fillMaxWidth().background(
                        if (viewModel.cardBackgroundColor == Color.Transparent) {  // If card cell background set to transparent then the description area has to use the default background color.
                            LocalThemeTemplate.current.contentCardTemplate()
                                .contentCardDescriptionAreaBackgroundColor
                        } else {
                            viewModel.cardBackgroundColor  // Use card cell background color for the description area of the card cell.
                        }
                    )
                ) {
                    // With a transparent card the description area takes the theme's description
                    // colour, so the text never sits over whatever is behind the card.
                    ShowProductDetails(
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}

/**
 * Expects viewModel.content to be a Content, since both the title and the offer are read through
 * that cast.
 */
@Composable
fun <T> ShowProductDetails(
    viewModel: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    Column(modifier = Modifier.padding(horizontal = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The title gets the row's full width through weight(1f) and is cut to two lines with
            // an ellipsis, which keeps the description area's height bounded.
            Text(
                text = (viewModel.content as Content).title,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp).weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTitleTextStyle
            )
        }

        Spacer(Modifier.padding(0.dp))

        // The offer is passed on as is; the owner and price row decides how to show it.
        ShowProductOwnerAndPrice(Modifier, (viewModel.content as Content).offer)

        // A spacer with only bottom padding works out to a 10.dp gap below the price row.
        Spacer(Modifier.padding(bottom = 10.dp))
    }
}


/**
 * Cover image of a product card. Custom list and news content use the theme's
 * zero-state image when the cover can't be loaded.
 */
@Composable
private fun <T> ProductImage(
    modifier: Modifier = Modifier,
    model: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    val localDensity = LocalDensity.current
    Box(modifier = modifier) {
        // Coil uses error when the load fails and fallback when the data is null; for custom lists
        // and news both show the zero-state image, and for other types nothing is drawn in those
        // cases.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(model.contentCoverImageSafe)
                .crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            error = if (model.contentsType == Type.CustomList || model.contentsType == Type.News) {
                LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage
            } else null,
            fallback = if (model.contentsType == Type.CustomList || model.contentsType == Type.News) {
                LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardCustomListZeroStateImage
            } else null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,    // scale from all sides
        )
    }
}
