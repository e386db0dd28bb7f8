/*
 * Renders the interests view inside the padding it is given. Only the top padding is applied, and
 * then a transparent surface fills the remaining space. The surface takes its content colour from
 * the current theme template's text colour, so text inside it uses that colour unless it sets its
 * own.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.interests.IInterestsViewModel

internal class SelectInterestsContentPaddingContent(
    private val viewModel: IInterestsViewModel,
    private val viewModelTagManager: ITagSelectedManager,
    private val tags: List<TagsGroupedByCategory>
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        Surface(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .fillMaxSize(),
            color = Color.Transparent,
            contentColor = LocalThemeTemplate.current.genericsTemplate().text
        ) {
            // viewModelTagManager.tagTheme must be set before this composes; the !! throws if it
            // is null.
            ShowViewPortrait(
                viewModel,
                viewModelTagManager,
                tags,
                viewModelTagManager.tagTheme!!.generateTagsByTabs
            )
        }
    }
}
