package com.altazo.views.ui.card

import com.altazo.common.compose.datamodel.general.JoinState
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
 * Renders a group card by configuring a shared card view model from the arguments, then drawing it
 * through the template's group card UI.
 */
@Composable
fun GroupCardCell(
    modifier: Modifier = Modifier,
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    onShowAccessLocked: ((context: Context, vm: IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().onShowAccessLocked,
    groupCardUI: (@Composable (modifier: Modifier, vm: IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().groupCardUI
) {
    // The key joins content type, album id and the cell's place in the composition, so cells with
    // the same pair get separate view models and differ from news cards by the "GroupCard:" prefix.
    val vm = hiltViewModel<ContentCardCellViewModel>(
        key = "GroupCard:" + content.contentType + "-" + content.albumId + "-" + currentCompositeKeyHash
    )
    // The setters run on every recomposition and overwrite the view model's state with the latest
    // arguments.
    vm.DefaultSyncTimeZoneValuesEffect()
    vm.assignContent(content)
    vm.contentDisplay = contentDisplay
    vm.backgroundImageUrl = backgroundImageUrl
    vm.navigationSettings = contentDetailNavigationSettings
    vm.cardBackgroundColor = cardBackgroundColor
    // Join state is copied from the content separately; the news cell does not set it.
    vm.joinState = content.joinState ?: JoinState.Unjoined
    // Bind the cell to its section; layout and button config come from the section's category.
    vm.sectionInfo = section
    vm.layoutConfig = section.category.layoutConfig
    vm.buttonConfig = section.category.buttonConfig

    // Hand the access-locked callback to the vm.
    onShowAccessLocked?.let { vm.onShowContentAccessLocked = it }

    // When the template supplies no group card UI, the vm is configured but nothing is drawn.
    groupCardUI?.invoke(modifier, vm)
}
