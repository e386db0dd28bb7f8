/*
 * Renders one story card for a content item in a section row. StoryCardCell gets a view model
 * keyed to this card and copies every parameter onto it during each composition. It then passes
 * that view model to the storyCardUI renderer supplied by the UI template.
 * DefaultStoryCardCellContent matches that renderer's signature. It chooses between a wide cell
 * and the private StoryContentCardCell based on the layout type in the section's category config.
 * StoryContentCardCell draws a bordered, clickable surface with an image, an overlaid button and a
 * title row.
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
import com.altazo.views.ui.card.interfaces.layout.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The view model properties are reassigned on every recomposition, so the view model always
 * reflects the latest arguments. All of them are set before storyCardUI runs, so the renderer can
 * read them directly.
 */
@Composable
fun StoryCardCell(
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
    storyCardUI: (@Composable (Modifier, IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().storyCardUI,

) {
    // Keyed by content type, album and position in the composition so each card keeps its own view model
    val title = "StoryCard:${content.contentType}-${content.albumId}-$currentCompositeKeyHash"

    // The key scopes the view model to this card, so two cards sharing content type and album
    // still keep separate view models.
    val viewModel = hiltViewModel<ContentCardCellViewModel>(key = title)

    viewModel.DefaultSyncTimeZoneValuesEffect()

    viewModel.optionalCoverAssetUrls = optionalCoverAssetUrls


    viewModel.assignContent(content)
    viewModel.contentDisplay = contentDisplay

    viewModel.backgroundImageUrl = backgroundImageUrl

    viewModel.navigationSettings = contentDetailNavigationSettings
    val navController = LocalNavigation.current.getNavController
    viewModel.navController = navController

    viewModel.displayLocation = displayLocation

    viewModel.cardBackgroundColor = cardBackgroundColor
    // A missing join state falls back to Unjoined, so this call never leaves a null join state on
    // the view model.
    viewModel.joinState = content.getJoinState() ?: JoinState.Unjoined

    viewModel.sectionInfo = section
    // The layout and button configs come from the section's category and may be null.
    // DefaultStoryCardCellContent substitutes defaults for both when they are missing.
    viewModel.layoutConfig = section.category.layoutConfig
    viewModel.buttonConfig = section.category.buttonConfig

    viewModel.onShowContentAccessLocked = onShowAccessLocked

    // When storyCardUI is null, nothing is drawn, but the view model has still been created and
    // configured.
    storyCardUI?.invoke(modifier, viewModel)
}

@Composable
fun DefaultStoryCardCellContent(
    modifier: Modifier = Modifier,
    viewModelInterface: IContentCardCellViewModel,
) {

    // Only the concrete ContentCardCellViewModel is drawn, because layoutConfig, sectionInfo and
    // buttonConfig are read from that type. Any other IContentCardCellViewModel produces no UI.
    if(viewModelInterface is ContentCardCellViewModel) {
        // Only the exact string "vertical" selects the wide cell. A null layoutConfig, a null
        // layoutType or any other value falls through to the story cell.
        when (viewModelInterface.layoutConfig?.layoutType) {
            "vertical" -> {
                // A missing config or size uses ExploreWidgetButtonSize.defaultLayoutSize(), and a
                // missing button config uses a fresh ButtonConfig().
                val layoutSize =
                    viewModelInterface.layoutConfig?.size
                        ?: ExploreWidgetButtonSize.defaultLayoutSize()

                GenericContentWideCardCell(
                    viewModel = viewModelInterface,
                    size = layoutSize,
                    section = viewModelInterface.sectionInfo,
                    buttonConfig = viewModelInterface.buttonConfig ?: ButtonConfig()
                )
            }

            else -> {
                // Uses the same fallbacks as the vertical branch, so both cell types always
                // receive a non-null size and button config.
                val layoutSize =
                    viewModelInterface.layoutConfig?.size
                        ?: ExploreWidgetButtonSize.defaultLayoutSize()

                StoryContentCardCell(
                    viewModel = viewModelInterface,
                    size = layoutSize,
                    section = viewModelInterface.sectionInfo,
                    buttonConfig = viewModelInterface.buttonConfig ?: ButtonConfig()
                )
            }

        }
    }
}

@Composable
private fun previewStoryCardCell() {

    val context = LocalContext.current
    // The resources provider is registered on IThemeTemplate before AppCommonTheme3 is composed,
    // so the theme can resolve resources through it.
    IThemeTemplate.setResources { context.resources }


    AppCommonTheme3 {

    }
}

/**
 * T must be sourceable, timestamped and joinable at once, which is what ICardCellViewModel needs
 * from the content it holds.
 */
@Composable
private fun <T> StoryContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {

    val context = LocalContext.current
    val borderColor = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
    val cardShape = RectangleShape
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable {
                // Tapping anywhere on the surface navigates through the view model, using the
                // Context captured when this cell was composed.
                viewModel.navigateToContent(context)
            },
        shape = cardShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(1.dp, borderColor),
    ) {

        val densitySafe = LocalDensity.current
        Box(
            modifier = Modifier
                .width(width = with(densitySafe) { ((size?.widthPoints ?: size?.widthPixels ?: 135)).dp })
                .height(height = with(densitySafe) { ((size?.heightPoints ?: size?.heightPixels ?: 135)).dp }),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // In a Column, weighted children share the height left after unweighted children
                // are measured. So the image area takes whatever the title row does not use.
                Box(Modifier.weight(1f)) {

                    Image(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        buttonConfig = buttonConfig
                    )
                    // Declared after the image inside the same Box, so the button is drawn on top
                    // of it, anchored at the bottom-end corner.
                    DisplayButton(
                        modifier = Modifier
                            .padding(horizontal = 5.dp, vertical = 0.dp)
                            .defaultMinSize(minHeight = 1.dp)
                            .align(Alignment.BottomEnd),
                        viewModel = viewModel,
                        section = section,
                        buttonConfig = buttonConfig
                    )
                }

                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // The weight gives the title all the width left in the row, so the icon after
                    // it keeps its fixed 30dp at the end.
                    Identification(
                        viewModel = viewModel,
                        viewModel.title,
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 5.dp, vertical = 0.dp)
                    )

                    // Color.Unspecified applies no tint, so the drawable keeps its own colors.
                    Icon(
                        painter = painterResource(com.altazo.views.R.drawable.icn_create_hub),
                        contentDescription = "add icon",
                        modifier = Modifier
                            .size(30.dp)
                            .padding(horizontal = 5.dp, vertical = 0.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }

    }
}
