/*
 * Builds the bottom navigation template from optional white-label settings, combining three
 * configurable colors with fixed selected and unselected drawables for the home, feed and menu
 * tabs.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.templates.navbar.BottomNavTemplate
import com.altazo.white_label.data_model.WhiteLabelSettingResponse
import com.altazo.white_label.parseColor

class BottomNavTemplateFactory(
    private val wlItems: WhiteLabelSettingResponse?,
) : @Composable () -> BottomNavTemplate {
    /**
     * A null settings object or absent field reaches parseColor as null through the safe calls;
     * the second argument is the default passed alongside it: white for the background, black for
     * selected text, and 70 percent alpha black for unselected text.
     */
    @Composable
    override fun invoke(): BottomNavTemplate =
        BottomNavTemplate.generate(
            background = parseColor(wlItems?.mobile_main_navigation_bottom_bar_bg_color?.value, Color.White),
            selectedTextColor = parseColor(wlItems?.mobile_main_navigation_item_color_active?.value, Color.Black),
            unSelectedTextColor =
                parseColor(wlItems?.mobile_main_navigation_item_color?.value, Color.Black.copy(alpha = 0.7f)),
            selectedHomeIcon = R.drawable.icn_home_tab_bar_pressed,
            unSelectedHomeIcon = R.drawable.icn_home_tab_bar,
            selectedFeedIcon = R.drawable.icn_feed_tab_bar_pressed,
            unSelectedFeedIcon = R.drawable.icn_feed_tab_bar,
            selectedMenuIcon = R.drawable.icn_menu_tab_bar_pressed,
            unSelectedMenuIcon = R.drawable.icn_menu_tab_bar,
        )
}
