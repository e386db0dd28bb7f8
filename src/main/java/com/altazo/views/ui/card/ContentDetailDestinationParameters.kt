/*
 * Builds the content-detail navigation route from the card view model's current content album id
 * each time the route is read.
 */
package com.altazo.views.ui.card

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

class ContentDetailDestinationParameters(val viewModel : ContentCardCellViewModel) : IDestinationParameters {
    override val route: String
        get() = Screen.ContentDetail.createRoute(
            viewModel.content.albumId
        )
}
