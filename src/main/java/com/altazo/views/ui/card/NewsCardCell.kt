package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Renders a news card the same way as the group card, with a "NewsCard:" key prefix and no join
 * state.
 */
@Composable
fun NewsListCardCell(
    modifier: Modifier = Modifier,
    section: ContentDetailRowContent,
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    onShowAccessLocked: ((context: Context, vm: IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().onShowAccessLocked,
    newsCardUI: (@Composable (modifier: Modifier, vm: IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().newsCardUI
) {
    // Type, album id and the cell's place in the composition key the view model, so news cells
    // with equal pairs still get separate instances.
    val vm = hiltViewModel<ContentCardCellViewModel>(
        key = "NewsCard:" + content.contentType + "-" + content.albumId + "-" + currentCompositeKeyHash
    )
    vm.DefaultSyncTimeZoneValuesEffect()
    vm.assignContent(content)
    vm.contentDisplay = contentDisplay
    vm.backgroundImageUrl = backgroundImageUrl
    vm.navigationSettings = navigationSettings
    vm.cardBackgroundColor = cardBackgroundColor
    // Bind the cell to its section; layout and button config come from the section's category.
    vm.sectionInfo = section
    vm.layoutConfig = section.category.layoutConfig
    vm.buttonConfig = section.category.buttonConfig

    // Hand the access-locked callback to the vm.
    onShowAccessLocked?.let { vm.onShowContentAccessLocked = it }

    // A null news card UI leaves the cell blank.
    newsCardUI?.invoke(modifier, vm)
}
