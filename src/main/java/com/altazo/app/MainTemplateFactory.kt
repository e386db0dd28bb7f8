/*
 * Builds the main screen template by generating bottom navigation items from optional white-label
 * settings and choosing the starting tab from the configured default tab.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.main.MainTemplate
import com.altazo.white_label.data_model.WhiteLabelSettingResponse

class MainTemplateFactory(
    private val wlItems: WhiteLabelSettingResponse?,
) : @Composable () -> MainTemplate {
    @Composable
    override fun invoke(): MainTemplate {
        val bottomNavItems = generateBottomNavItems(wlItems)

        // This is null if the settings or any link in the chain is absent, and then it matches
        // only an item whose tag is also null.
        val defaultTabTag = wlItems?.onboarding_mobile_default_tab?.linkto?.value
        // Falls back to the first tab when no item matches the configured default tab.
        val defaultTabIndex =
            bottomNavItems.indexOfFirst { it.tag == defaultTabTag }.coerceAtLeast(0)

        return MainTemplate.generate(
            initialTabIndex = defaultTabIndex,
            bottomNavItems = bottomNavItems,
        )
    }
}
