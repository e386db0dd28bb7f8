/*
 * Shows one quiz card. The function gets a Hilt ContentCardCellViewModel for this card and copies
 * its arguments into that view model, then renders ContentCardCellContent with it. The copying
 * runs again on every recomposition, so the content, cover URLs, colors and navigation settings
 * the view model holds always match the latest call.
 */
package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
import androidx.compose.ui.Modifier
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
 * The default cardBackgroundColor is read from LocalThemeTemplate at the call site, so it follows
 * the theme of the caller's composition.
 */
@Composable
fun QuizCardCell(
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent,
    optionalCoverAssetUrls: List<String> = emptyList(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
) {
    // Keyed by content id and the card's place in the composition, so each quiz card gets its own
    // view model instance.
    val vM : ContentCardCellViewModel = hiltViewModel(
        key = "QuizCard:${content.contentType}-${content.id}-$currentCompositeKeyHash"
    )
    vM.DefaultSyncTimeZoneValuesEffect()
    vM.optionalCoverAssetUrls = optionalCoverAssetUrls
    vM.assignContent(content)
    vM.contentDisplay = contentDisplay
    vM.backgroundImageUrl = backgroundImageUrl
    vM.navigationSettings = navigationSettings
    vM.cardBackgroundColor = cardBackgroundColor
    // A content with a null joinState is treated as JoinState.Unjoined, so the view model never
    // receives null here.
    vM.joinState = content.joinState ?: JoinState.Unjoined
    // The same vM fills both view-model parameters of ContentCardCellContent.
    ContentCardCellContent(Modifier,vM,vM)
}
