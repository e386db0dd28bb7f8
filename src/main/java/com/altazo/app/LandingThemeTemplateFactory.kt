/*
 * Builds the landing screen theme template entirely from the color scheme of the MaterialTheme
 * enclosing the call, so invoke can only run from composable code.
 */
package com.altazo.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.LandingThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.datamodel.LandingPagerContent

internal object LandingThemeTemplateFactory : @Composable () -> LandingThemeTemplate {
    @Composable
    override fun invoke(): LandingThemeTemplate {
        // The pager content is an empty list, so this template supplies no pager entries; primary
        // text takes the secondary color, while primary button text, tertiary button text and
        // secondary text all share onSecondary.
        return LandingThemeTemplate.generate(
            primaryTextColor = MaterialTheme.colorScheme.secondary,
            pagerContent = listOf<LandingPagerContent>(),
            primaryActionButtonBackgroundColor = MaterialTheme.colorScheme.primary,
            primaryActionButtonTextColor = MaterialTheme.colorScheme.onSecondary,
            secondaryActionButtonTextColor = MaterialTheme.colorScheme.tertiary,
            tertiaryActionButtonTextColor = MaterialTheme.colorScheme.onSecondary,
            secondaryTextColor = MaterialTheme.colorScheme.onSecondary
        )
    }
}
