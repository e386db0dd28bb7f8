/*
 * Places the interests portrait view inside a full-size, transparent Surface with no elevation.
 * The Surface takes its content colour from the current theme template's generic text colour. The
 * constructor's view model, tag manager and grouped tags pass straight through to the portrait
 * view.
 */
package com.altazo.skylab_views.ui.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.onboarding.ITagSelectedManager

internal class SelectInterestsContentSurfaceLayout(
    private val viewModel: IInterestsViewModel,
    private val viewModelTagManager: ITagSelectedManager,
    private val tags: List<TagsGroupedByCategory>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Surface(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .fillMaxSize(),
            color = Color.Transparent,
            contentColor = LocalThemeTemplate.current.genericsTemplate().text, tonalElevation = 0.dp, shadowElevation = 0.dp
        ) {
            // If the tag manager has no tag theme, tab-based tag generation is turned off.
            ShowViewPortrait(viewModel, viewModelTagManager, tags, generateTagsByTabs = viewModelTagManager.tagTheme?.generateTagsByTabs ?: false)
        }
    }
}
