/*
 * Binds a topic card's content and display settings to a Hilt view model, then renders
 * TopicCardCellContent with that one view model passed in both parameter slots.
 */
package com.altazo.skylab_views.ui.card

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun TopicCardCell(
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = String(),
    optionalCoverAssetUrls: List<String> = emptyList(),
    contentDisplay: IDisplayContent,
    loggedInUserAdmin: Boolean
) {
    // Keying by album id gives each album its own view model instance, while cards with the same
    // album id share one.
    val vm = hiltViewModel<ContentCardCellViewModel>(
        key = content.albumId.toString()
    )

    // These assignments run on every recomposition, overwriting the view model's fields with the
    // latest arguments before rendering.
    vm.assignContent(content)
    vm.contentDisplay = contentDisplay
    vm.optionalCoverAssetUrls = optionalCoverAssetUrls
    vm.isLoggedInUserAdmin = loggedInUserAdmin
    vm.backgroundImageUrl = backgroundImageUrl
    vm.navigationSettings = contentDetailNavigationSettings

    TopicCardCellContent(vm, vm)
}
