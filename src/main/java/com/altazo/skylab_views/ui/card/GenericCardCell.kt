/*
 * Renders one content item as a card inside a detail row section. It gets a Hilt view model tied
 * to a saved per-cell key and copies the content and every display argument into it. It then
 * passes that view model to either the wide card or the standard card, depending on the section's
 * layout type. The card size and button settings come from the section's category, with defaults
 * where the category leaves them null.
 */
package com.altazo.skylab_views.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.UUID

@Composable
fun GenericCardCell(
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = listOf(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    loggedInUserAdmin: Boolean
){
    // Keyed per cell, so each card keeps its own view model even when items share an album id or
    // have none.
    val cellKey = rememberSaveable { UUID.randomUUID().toString() }
    // Because the key is saved, the same view model comes back on each recomposition. The
    // assignments below therefore overwrite its fields with the latest arguments on every pass
    // rather than filling a fresh instance.
    val viewModel: ContentCardCellViewModel = hiltViewModel(key = cellKey)
    viewModel.assignContent(content)
    viewModel.contentDisplay = contentDisplay
    viewModel.optionalCoverAssetUrls = optionalCoverAssetUrls
    viewModel.isLoggedInUserAdmin =  loggedInUserAdmin
    viewModel.backgroundImageUrl = backgroundImageUrl
    viewModel.navigationSettings = contentDetailNavigationSettings
    viewModel.displayLocation = displayLocation
    viewModel.cardBackgroundColor = cardBackgroundColor
    viewModel.joinState = content.joinState

    // Only the exact string "vertical" selects the wide card. Any other value, or a null layout
    // config, falls through to the standard card. In both branches a null size becomes the default
    // layout size and a null button config becomes a new ButtonConfig.
    when(section.category.layoutConfig?.layoutType){
        "vertical" ->{
            ContentWideCardCell(
                viewModel as ICardCellViewModel<Content>,
                section.category.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
                section,
                section.category.buttonConfig ?: ButtonConfig()
            )
        }

        else ->{
            ContentCardCell(
                viewModel as ICardCellViewModel<Content>,
                section.category.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
                section,
                section.category.buttonConfig ?: ButtonConfig()
            )
        }

    }

}
