/*
 * Shows one topic card. The function gets a Hilt ContentCardCellViewModel, copies its arguments
 * into it on every recomposition, and renders it through TopicCardCellContent.
 */
package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun TopicCardCell(
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent
) {
    // The key holds only the type and albumId, so two topic cards with the same pair under the
    // same owner share one instance.
    val vM: ContentCardCellViewModel = hiltViewModel(
        key = "TopicCard:${content.contentType}-${content.albumId}"
    )
    vM.DefaultSyncTimeZoneValuesEffect()
    vM.assignContent(content)
    vM.contentDisplay = contentDisplay
    vM.backgroundImageUrl = backgroundImageUrl
    // The contentDetailNavigationSettings argument is stored in the view model's general
    // navigationSettings field.
    vM.navigationSettings = contentDetailNavigationSettings
    vM.joinState = content.joinState ?: JoinState.Unjoined
    TopicCardCellContent(vM,vM)
}
