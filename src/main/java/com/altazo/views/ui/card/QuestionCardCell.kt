package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun QuestionCardCell(
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent,
    optionalCoverAssetUrls: List<String> = emptyList()
) {
    // The key decides which view model instance this cell gets. Each cell keeps its own
    // instance, so cells with the same type and albumId do not overwrite each other.
    val cellKey = rememberSaveable { UUID.randomUUID().toString() }
    val vM : ContentCardCellViewModel = hiltViewModel(
        key = "QuestionCard:${content.contentType}-${content.albumId}-$cellKey"
    )
    vM.DefaultSyncTimeZoneValuesEffect()
    // These setters run on every recomposition and push the latest arguments into the cell's view
    // model before it is rendered.
    vM.assignContent(content)
    vM.contentDisplay = contentDisplay
    vM.backgroundImageUrl = backgroundImageUrl
    vM.navigationSettings = navigationSettings
    vM.joinState = content.joinState ?: JoinState.Unjoined
    ContentCardCellContent(Modifier,vM,vM)
}
