package com.altazo.views.ui.leaderboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.ui.ad.AdCell

/**
 * The list of leaderboards from the app config (active ones, in their order), under the optional
 * header ad; a tap opens that leaderboard for the screen's user. Refreshes by pull and on a timer
 * while shown.
 */
@Composable
fun LeaderboardList(
    modifier: Modifier = Modifier,
    model: BaseLeaderboardListViewModel,
    appBarComposer: AppBarComposer? = null
) {
    val leaderboardTemplate = localThemeTemplate.current.leaderboardTemplate()

    BackHandler {
        model.onBack()
    }

    // First load when the screen is shown.
    LaunchedEffect(Unit) {
        if (model.leaderboardList.isEmpty()) model.refresh()
    }

    // Auto-refresh lives as long as the screen; a new interval restarts it.
    DisposableEffect(model.refreshIntervalMillis) {
        model.updateRefreshFrequency(model.refreshIntervalMillis, false, true)
        onDispose {
            model.stopAutoRefresh()
        }
    }

    model.DefaultPullRefreshBox(
        modifier = modifier,
        viewModel = model
    ) {
        Surface(
            color = leaderboardTemplate.surfaceColor,
            contentColor = leaderboardTemplate.contentColor
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = leaderboardTemplate.scrollViewBgColor),
                contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp),
            ) {
                // isAdValid() guarantees the ad is present.
                if (model.isAdValid() && model.adRepository != null) {
                    item {
                        AdCell(
                            adNavigationSettings = model.navigationSettings,
                            adId = model.ad!!.ads_mission_id,
                            adType = model.ad!!.ad_type,
                            adSize = model.ad!!.ad_size,
                            adRepository = model.adRepository!!,
                            key = "headerAd"
                        )
                    }
                }
                items(model.leaderboardList) { leaderboardItem ->
                    LeaderboardRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(70.dp)
                            .clickable { model.onClickLeaderboard(leaderboardItem) },
                        title = leaderboardItem.title,
                        gradientColors = listOf(
                            Utility.parseColorString(leaderboardItem.topGradientColor),
                            Utility.parseColorString(leaderboardItem.bottomGradientColor)
                        )
                    )
                }
            }
        }
    }
}
