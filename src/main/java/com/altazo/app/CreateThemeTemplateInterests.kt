/*
 * Builds the onboarding interests screen from its template generator, with fixed flags that show
 * tags, search and skip but hide submit and the other button.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate

object CreateThemeTemplateInterests {
    @Composable
    operator fun invoke() = InterestsTemplate.generate(
        showTags = true,
        showSearch = true,
        showSubmit = false,
        showSkip = true,
        showPixaloopButton = false,
        viewForShowing = IIdentityTagsProvider.ViewForShowing.ONBOARDING
    )
}
