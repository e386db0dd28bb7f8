/*
 * Renders one content card through a UI chosen from the current UI template by the content's type,
 * using the generic card UI when that type has no custom entry. It obtains a per-card ViewModel,
 * copies every parameter into it on each recomposition, and then hands the modifier and ViewModel
 * to the chosen UI, so the UI only ever sees the values just assigned.
 */
package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The default cardBackgroundColor is read from LocalThemeTemplate at the call site, so it follows
 * whichever theme is provided there.
 */
@Composable
fun CustomContentCardCell(
    modifier: Modifier = Modifier,
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = listOf(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
) {
    // A missing map entry for content.contentType falls back to genericCardUI.
    val composable =
        LocalUiTemplate.current.contentCardUiTemplate().customCardUis[content.contentType] ?: LocalUiTemplate.current.contentCardUiTemplate().genericCardUI

    // The key holds contentType, albumId and the card's place in the composition, so each card
    // gets its own ViewModel, even cards that share both values.
    val contentCardViewModel: ContentCardCellViewModel = hiltViewModel(key = "CustomCard:" + content.contentType + "-" + content.albumId + "-" + currentCompositeKeyHash)

    contentCardViewModel.DefaultSyncTimeZoneValuesEffect()
    // These assignments run on every recomposition, overwriting what the reused ViewModel held
    // before.
    contentCardViewModel.optionalCoverAssetUrls = optionalCoverAssetUrls
    contentCardViewModel.assignContent(content)
    contentCardViewModel.contentDisplay = contentDisplay
    contentCardViewModel.backgroundImageUrl = backgroundImageUrl
    contentCardViewModel.navigationSettings = contentDetailNavigationSettings
    contentCardViewModel.displayLocation = displayLocation
    contentCardViewModel.cardBackgroundColor = cardBackgroundColor
    // Content with no join state is shown as Unjoined.
    contentCardViewModel.joinState = content.getJoinState() ?: JoinState.Unjoined
    contentCardViewModel.sectionInfo = section
    // When section.category is null, both layoutConfig and buttonConfig become null.
    contentCardViewModel.layoutConfig = section.category?.layoutConfig
    contentCardViewModel.buttonConfig = section.category?.buttonConfig

    // Called last so the UI reads a fully populated ViewModel.
    composable.invoke(modifier, contentCardViewModel)
}
