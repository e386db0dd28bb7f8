package com.altazo.views.ui.card

import com.altazo.app_common.datamodel.content.Content
import androidx.compose.runtime.Composable

import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.views.ui.card.interfaces.ICardCellViewModel

/** Composable singleton lambda for #lambda-1 in TournamentCardCellKt. */
object ComposableSingletonsTournamentCardCellKt {
    // Sample wide tournament card built from the preview view model
    internal val lambda_1: @Composable () -> Unit = {
        TournamentContentWideCardCell(
            viewModel = previewCardViewModel as ICardCellViewModel<Content>,
            size = ExploreWidgetButtonSize.defaultLayoutSize(),
            content =
            ContentDetailRowContent(
                position = -1,
                mission = null,
                tournament =
                HardcodedCategoryResponse(),
            ),
            button = ButtonConfig(enabled = true, title = "Boo", color = "FF000000", buttonLayout = listOf(
                ButtonItem(
                    preferred = true,
                    index = 0,
                    actionType = ButtonType.View.type,
                ),
            )),
        )
    }
}
