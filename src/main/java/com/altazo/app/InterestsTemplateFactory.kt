/*
 * Builds the interests screen template for the profile view by calling InterestsTemplate.generate
 * during composition with fixed display flags.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate

object InterestsTemplateFactory : @Composable () -> InterestsTemplate {
    @Composable
    override fun invoke(): InterestsTemplate {
        // The title and save button are shown, while the subtitle and skip button are hidden.
        return InterestsTemplate.generate(
            showTitle = true,
            showSubtitle = false,
            showSaveButton = true,
            showSkipButton = false,
            viewForShowing = IIdentityTagsProvider.ViewForShowing.PROFILE,
        )
    }
}
