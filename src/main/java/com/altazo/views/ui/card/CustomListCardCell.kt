package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Renders one card for a content item, reusing a view model scoped to that item's content type and
 * album.
 */
@Composable
fun CustomListCardCell(
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent,
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
) {

    // The key adds the card's place in the composition, so cards with the same content type and
    // album still get separate view model instances.
    val scopeName = "CustomListCard:${content.contentType}-${content.albumId}-$currentCompositeKeyHash"

    // Instantiate the viewmodel keyed by the content type, album and the card's place
    val viewModel: ContentCardCellViewModel =
        hiltViewModel(key = scopeName)

    // Keep the time zone values in sync
    viewModel.DefaultSyncTimeZoneValuesEffect()

    // Initialize the viewModel
    viewModel.assignContent(content)

    // Assign the display handler for the content
    viewModel.contentDisplay = contentDisplay

    // Assign the background image of the card
    viewModel.backgroundImageUrl = backgroundImageUrl

    // Assign the navigation settings for the card
    viewModel.navigationSettings = navigationSettings

    // These setters run on every recomposition, so the view model always holds the latest
    // arguments.
    viewModel.cardBackgroundColor = cardBackgroundColor

    // Join state is copied from the content each time, replacing any state the view model held.
    viewModel.joinState = content.getJoinState() ?: JoinState.Unjoined


    // The view model is passed twice because it serves as both the cell state and the social
    // interaction provider.
    ContentCardCellContent(
        viewModel = viewModel,
        contentProvider = viewModel
    )

}
