/*
 * Renders one group content item as a card, following the same path as GenericCardCell: a per-cell
 * keyed Hilt view model is filled from the arguments and handed to the wide or standard card. This
 * function takes no display location or cover asset URLs. Those view model properties are never
 * assigned here and keep whatever values the view model already holds.
 */
package com.altazo.skylab_views.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.UUID

@Composable
fun GroupCardCell(
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    loggedInUserAdmin: Boolean
){
    // Keyed per cell, so each card keeps its own view model even when cards share an album id.
    val cellKey = rememberSaveable { UUID.randomUUID().toString() }
    // The saved key returns the same view model across recompositions, so these setters run on
    // every pass and keep it in step with the newest arguments.
    val viewModel: ContentCardCellViewModel =
        hiltViewModel(key = cellKey)
    viewModel.assignContent(content)
    viewModel.contentDisplay = contentDisplay
    viewModel.isLoggedInUserAdmin =  loggedInUserAdmin
    viewModel.backgroundImageUrl = backgroundImageUrl
    viewModel.navigationSettings = contentDetailNavigationSettings
    viewModel.cardBackgroundColor = cardBackgroundColor
    viewModel.joinState = content.joinState

    // The wide card is chosen only for the exact value "vertical". A null layout config or any
    // other type gives the standard card, with the default size and a new ButtonConfig filling in
    // null settings.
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
