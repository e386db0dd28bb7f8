/*
 * Renders one news content card, choosing between a wide layout and the standard card layout from
 * the section's category config. A view model keyed to this cell is obtained from Hilt and then
 * filled with the content and display settings, which the chosen card composable reads.
 */
package com.altazo.skylab_views.ui.card

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.UUID

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun NewsCardCell(
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    isLoggedInUserAdmin: Boolean,
) {

    // The view model is keyed per cell, so each card keeps its own instance even when cells share
    // an albumId.
    val cellKey = rememberSaveable { UUID.randomUUID().toString() }
    // The key is kept by rememberSaveable, so it survives configuration changes and the same keyed
    // view model is found again rather than a new one being made.
    val viewModel = hiltViewModel<ContentCardCellViewModel>(key = cellKey)
    // These assignments sit in the composable body, so they run on every recomposition and
    // overwrite the view model's fields with the latest arguments.
    viewModel.assignContent(content)
    viewModel.contentDisplay = contentDisplay
    viewModel.isLoggedInUserAdmin = isLoggedInUserAdmin
    viewModel.backgroundImageUrl = backgroundImageUrl
    viewModel.navigationSettings = contentDetailNavigationSettings
    viewModel.cardBackgroundColor = cardBackgroundColor
    viewModel.joinState = content.joinState

    // Only the exact string "vertical" selects the wide card; a null layoutConfig or any other
    // value falls through to ContentCardCell.
    if(section.category.layoutConfig?.layoutType == "vertical") {
        // Both branches fall back to the default layout size and a default ButtonConfig when the
        // category leaves these null.
        ContentWideCardCell(
            viewModel = viewModel,
            size = section.category.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
            section = section,
            buttonConfig = section.category.buttonConfig ?: ButtonConfig()
        )
    }else{

        ContentCardCell(
            viewModel = viewModel,
            size = section.category.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize(),
            section = section,
            buttonConfig = section.category.buttonConfig ?: ButtonConfig()
    )


    }
}
