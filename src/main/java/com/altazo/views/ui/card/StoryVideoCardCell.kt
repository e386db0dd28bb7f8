/*
 * Draws a story video card for one content item in a section row. StoryVideoCardCell fetches a
 * Hilt view model keyed per card and copies its arguments, the section's layout and button config
 * and the nav controller into it. It then passes the view model to a UI lambda that can be swapped
 * out. DefaultStoryVideoCardCellContent is one such lambda: it picks a wide or story layout from
 * the layout type and routes clicks to the content-detail screen through
 * ContentDetailDestinationParameters. StoryVideoContentCardCell draws the story layout as a
 * fixed-size bordered card with an image, an overlaid button, the title and a prompt line.
 */
package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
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
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.layout.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The defaults for background colour, locked-access handler and card UI come from the theme and UI
 * template composition locals where the card is placed. If no card UI is supplied or the template
 * gives null, nothing is drawn.
 */
@Composable
fun StoryVideoCardCell(
    modifier: Modifier = Modifier,
    section : ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls : List<String> = emptyList(),
    cardBackgroundColor : Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    onShowContentAccessLocked : (context: Context, iCardCellViewModel: IContentCardCellViewModel)->Unit = LocalUiTemplate.current.contentCardUiTemplate().onShowAccessLocked,
    storyVideoCardUI : (@Composable (Modifier, IContentCardCellViewModel)->Unit)? =  LocalUiTemplate.current.contentCardUiTemplate().storyVideoCardUI
) {
    // The key combines content type, album id and the card's place in the composition, so each
    // card gets its own view model instance in this store, even two with the same type and album.
    val viewModel1 : ContentCardCellViewModel = hiltViewModel(
        key = "StoryCard:" + content.contentType +"-"+ content.albumId + "-" + currentCompositeKeyHash
    )
    viewModel1.DefaultSyncTimeZoneValuesEffect()
    // This block runs on every recomposition, so the view model is overwritten each time with the
    // latest arguments rather than keeping values from an earlier pass.
    viewModel1.apply {
        this.optionalCoverAssetUrls = optionalCoverAssetUrls
        this.assignContent(content)
        this.contentDisplay = contentDisplay
        this.backgroundImageUrl = backgroundImageUrl
        navigationSettings = contentDetailNavigationSettings
        navController = LocalNavigation.current.getNavController
        this.displayLocation = displayLocation
        this.cardBackgroundColor = cardBackgroundColor
        // Content with no join state is treated as unjoined.
        this.joinState = content.joinState ?: JoinState.Unjoined
        this.sectionInfo = section
        // Layout and button config come from the section's category, so every card in one section
        // shares them.
        this.layoutConfig = section.category.layoutConfig
        this.buttonConfig = section.category.buttonConfig
        this.onShowContentAccessLocked = onShowContentAccessLocked
    }

    // The card draws nothing unless a card UI lambda is present.
    storyVideoCardUI?.let { cardUI->
        cardUI(modifier, viewModel1)
    }
}

@Composable
fun DefaultStoryVideoCardCellContent(
    modifier: Modifier = Modifier,
    viewModelInterface : IContentCardCellViewModel
){
    // Any view model that is not a ContentCardCellViewModel makes this composable return without
    // drawing anything.
    val cardViewModel = viewModelInterface as? ContentCardCellViewModel ?: return
    // The context argument is ignored. Navigation goes through the view model's navigation
    // settings, with a route built from the content's album id.
    val navigateAction : (context : Context)->Unit = {
        cardViewModel.navigationSettings.toDestination.invoke(ContentDetailDestinationParameters(cardViewModel))
    }
    // A missing layout config, or one with no size, falls back to the default layout size.
    val size : ExploreWidgetButtonSize = cardViewModel.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize()
    // Only the exact string "vertical" selects the wide layout. Any other value, including a null
    // layout config, uses the story layout.
    when(cardViewModel.layoutConfig?.layoutType){
        "vertical"->{
            cardViewModel.let {viewModelGeneric->
                GenericContentWideCardCell(
                    viewModel = viewModelGeneric as ICardCellViewModel<Content>,
                    size = size,
                    section = cardViewModel.sectionInfo,
                    buttonConfig = cardViewModel.buttonConfig ?: ButtonConfig(),
                    onContentClicked = navigateAction
                )
            }
        }
        else-> {
            // The same click action is passed as onClick here, which replaces
            // StoryVideoContentCardCell's default navigateToContent call.
            cardViewModel.let {viewModelGeneric->
                StoryVideoContentCardCell(
                    viewModel = viewModelGeneric,
                    size = size,
                    section = cardViewModel.sectionInfo,
                    buttonConfig = cardViewModel.buttonConfig ?: ButtonConfig(),
                    onClick = navigateAction
                )
            }
        }
    }
}

@Preview
@Composable
private fun previewStoryVideoCardCell(){

    val context = LocalContext.current
    // The theme template is given a provider for the context's resources before the theme is
    // applied in the preview.
    IThemeTemplate.setResources {
        context.resources
    }

    AppCommonTheme3 {
    }
}


/**
 * T must be sourceable, timestamped and joinable, as the helper composables in the card body
 * require. If no onClick is given, a click calls the view model's navigateToContent with the
 * click's context.
 */
@Composable
internal fun <T> StoryVideoContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size : ExploreWidgetButtonSize,
    section : ContentDetailRowContent,
    buttonConfig: ButtonConfig,
    onClick : (context: Context)->Unit = { viewModel.navigateToContent(it) }
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    val context = LocalContext.current

    // The padding comes before clickable, so taps in the CARD_PADDING margin around the card do
    // not call onClick.
    val cardUIModifier = Modifier.padding(Constants.CARD_PADDING).clickable {
        onClick(context)
    }

    val shape = RectangleShape

    val stroke = BorderStroke(
        1.dp,
        LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor
    )

    Surface(
        modifier = cardUIModifier,
        shape = shape,
        color = viewModel.cardBackgroundColor,
        border = stroke,
    ){
        val density = LocalDensity.current
        // Each dimension uses points if set, else pixels, else 135, and the chosen number is
        // always read as dp. For example, widthPoints null and widthPixels 200 gives a width of
        // 200.dp.
        Box(
            modifier = Modifier
                .width((size?.widthPoints ?: size?.widthPixels ?: 135).dp)
                .height((size?.heightPoints ?: size?.heightPixels ?: 135).dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // With weight 1f, the image area takes whatever height is left once the text
                // column below it has been measured.
                Box(
                    modifier = Modifier.weight(1f)
                ){
                    Image(
                        Modifier.fillMaxSize(),
                        viewModel,
                        buttonConfig = buttonConfig
                    )
                    // Box stacks later children on top, so the button is drawn over the image at
                    // its bottom-right corner.
                    DisplayButton(
                        Modifier
                            .padding(horizontal = 5.dp)
                            .defaultMinSize(
                                minHeight = 1.dp
                            )
                            .align(Alignment.BottomEnd),
                        viewModel,
                        section,
                        buttonConfig = buttonConfig
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp)
                ) {

                    Identification(
                        viewModel,
                        viewModel.title,
                        modifier = Modifier
                            .fillMaxWidth()
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    // The prompt text is fixed for every card, whatever the content.
                    Text(
                        text = stringResource(id = com.altazo.views.R.string.click_here_to_learn_more),
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalThemeTemplate.current.genericsTemplate().text,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
