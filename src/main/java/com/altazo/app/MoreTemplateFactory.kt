/*
 * Builds the More menu template from six drawable icons, one per menu entry; painterResource is
 * composable, so invoke must run during composition.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.ui.theme.templates.views.more.MoreTemplate

internal object MoreTemplateFactory : @Composable () -> MoreTemplate {
    @Composable
    override fun invoke(): MoreTemplate {
        // Each painter is loaded from the app's R drawables at call time, so renaming or removing
        // one of these resources breaks compilation here.
        return MoreTemplate.generate(
            badgesImage = painterResource(R.drawable.icn_badges_more_menu),
            fanGroupsImage = painterResource(R.drawable.icn_fan_groups_more_menu),
            leaderboardsImage = painterResource(R.drawable.icn_leaderboards_more_menu),
            newsImage = painterResource(R.drawable.icn_news_more_menu),
            paymentAccountsImage = painterResource(R.drawable.icn_payment_accounts_more_menu),
            settingsImage = painterResource(R.drawable.icn_settings_more_menu),
        )
    }

}
