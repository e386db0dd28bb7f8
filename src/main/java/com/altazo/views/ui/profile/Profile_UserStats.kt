/*
 * Renders a row of profile statistics (followers, following, friends, groups and rank), each as a
 * value over a label. The public composable reads five show flags and their values from an
 * IUserStatsValues and calls one private builder per enabled stat. Every builder looks up its
 * label from string resources and hands it, with the value and the shared colours, sizes and
 * modifier, to TextOverTextButton. A preview shows the stats laid out inside a full-width Row.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.altazo.app_common.ui.TextOverTextButton
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.R
import com.altazo.views.ui.profile.interfaces.IUserStatsValues

/**
 * Font sizes shared by all five builders: the value on top is 12sp and the label below is 10sp, so
 * changing either restyles every stat at once.
 */
val topFontSize = 12.sp
val bottomFontSize = 10.sp

/**
 * For each true flag, one TextOverTextButton is emitted, and all of them get the same colours and
 * the same modifier instance. If every flag is false, nothing is emitted. Value strings are shown
 * as given, with no number formatting.
 */
@Composable
fun showProfileUserStats(
    userStatsValues: IUserStatsValues,
    topColor: Color = Color.Unspecified,
    bottomColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier
) {
    val numberOfStats = getNumberOfShownStats(userStatsValues)
    // Each stat is emitted straight into the caller's layout with no wrapping Row, so the caller
    // decides arrangement. The order here is followers, following, friends, groups, rank, which differs
    // from the order used when counting.
    if (userStatsValues.showFollowersCount) {
        showFollowersCount(userStatsValues.userFollowersCount, topColor, bottomColor, modifier,onClick = userStatsValues.onClickFollowersCount)
    }
    if (userStatsValues.showFollowingCount) {
        showFollowingCount(userStatsValues.userFollowingCount, topColor, bottomColor, modifier,onClick = userStatsValues.onClickFollowingCount)
    }
    if (userStatsValues.showFriendsCount) {
        showFriendsCount(userStatsValues.userFriendsCount, topColor, bottomColor, modifier,onClick = userStatsValues.onClickFriendsCounts)
    }
    if (userStatsValues.showGroupsCount) {
        // Groups is the only stat given no click handler, so it relies on whatever
        // TextOverTextButton does when onClick is omitted.
        showGroupsCount(userStatsValues.userGroupsCount, topColor, bottomColor, modifier)
    }
    if (userStatsValues.showRankValue) {
        showRankValue(userStatsValues.userRankValue, topColor, bottomColor, modifier,onClick = userStatsValues.onClickUserRank)
    }
}

/**
 * The friends button takes its click handler from onClickFriendsCounts, while the other handlers
 * follow the onClick plus stat-name pattern.
 */
@Composable
private fun showFriendsCount(
    userFriendsCount: String,
    topColor: Color,
    bottomColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val title = stringResource(id = R.string.user_friends_count_title)
    TextOverTextButton(
        modifier = modifier,
        textTopValue = userFriendsCount,
        textBottomValue = title,
        textTopColor = topColor,
        textBottomColor = bottomColor,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        onClick = onClick
    )
}

/**
 * Unlike the other builders, this one gives the colours Unspecified defaults. The only caller here
 * always passes them, so the defaults are not reached from this file.
 */
@Composable
private fun showFollowersCount(
    userFollowersCount: String,
    topColor: Color = Color.Unspecified,
    bottomColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val title = stringResource(id = R.string.user_followers_count_title)
    TextOverTextButton(
        modifier = modifier,
        textTopValue = userFollowersCount,
        textBottomValue = title,
        onClick = onClick,
        textTopColor = topColor,
        textBottomColor = bottomColor,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize
    )
}

@Composable
private fun showFollowingCount(
    userFollowingCount: String,
    topColor: Color,
    bottomColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val title = stringResource(id = R.string.user_following_count_title)
    TextOverTextButton(
        modifier = modifier,
        textTopValue = userFollowingCount,
        textBottomValue = title,
        onClick=onClick,
        textTopColor = topColor,
        textBottomColor = bottomColor,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize
    )
}

/**
 * The modifier has no default here or in showRankValue, so callers of these two must always supply
 * one.
 */
@Composable
private fun showGroupsCount(
    userGroupsCount: String,
    topColor: Color,
    bottomColor: Color,
    modifier: Modifier
) {
    val title = stringResource(id = R.string.user_groups_count_title)
    TextOverTextButton(
        modifier = modifier,
        textTopValue = userGroupsCount,
        textBottomValue = title,
        textTopColor = topColor,
        textBottomColor = bottomColor,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize
    )
}

@Composable
private fun showRankValue(
    userRankValue: String,
    topColor: Color,
    bottomColor: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The rank label comes from a resource named like the count titles, although the value shown
    // is a rank rather than a count.
    val title = stringResource(id = R.string.user_rank_count_title)
    TextOverTextButton(
        modifier = modifier,
        textTopValue = userRankValue,
        textBottomValue = title,
        onClick = onClick,
        textTopColor = topColor,
        textBottomColor = bottomColor,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize
    )
}

@Preview
@Composable
fun PreviewProfileUserStats() {
    // The Row with SpaceBetween spreads the stats across the full width. The stats land directly
    // in this Row because showProfileUserStats adds no container of its own.
    AppCommonTheme3  {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            showProfileUserStats(
                userStatsValues = PreviewUserStats()
            )
        }
    }
}

// Counts how many of the stats are enabled for display
private fun getNumberOfShownStats(userStatsValues: IUserStatsValues) = userStatsValues.let {
    // Each flag becomes 0 or 1, so the result ranges from 0 to 5. For example, enabling only
    // followers and rank gives 1 + 0 + 0 + 0 + 1 = 2.
    val numOne = if (it.showFollowersCount) 1 else 0
    val numTwo = if (it.showFriendsCount) 1 else 0
    val numThree = if (it.showFollowingCount) 1 else 0
    val numFour = if (it.showGroupsCount) 1 else 0
    val numFive = if (it.showRankValue) 1 else 0
    numOne + numTwo + numThree + numFour + numFive
}
