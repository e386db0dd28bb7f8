/*
 * Draws one row of a ranked action list from the item at the given index. The row takes its
 * leaderboard title, score and icon from that item and its name and value colors from the profile
 * template.
 */
package com.altazo.skylab_views.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.profile.ProfileTemplate
import com.altazo.sdk.responses.RankResponse
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.profile.utility.AddProfileUserAction

internal class UserActionListItemContent(
    private val items: List<RankResponse>,
    private val viewTheme: ProfileTemplate
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        AddProfileUserAction(
            modifier = Modifier.shadow(0.6f.dp),
            textAction = items[index].associatedLeaderboard.title,
            textValue = items[index].scoreValue.toString(),
            imgUrl = items[index].associatedLeaderboard.iconAsset.coverURL,
            errorIcon = R.drawable.icn_action_state_default,
            textActionColor = viewTheme.profileUserStatsNameColor,
            textValueColor = viewTheme.profileUserStatsValueColor
        )
    }
}
