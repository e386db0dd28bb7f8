/*
 * Renders a user's profile statistics as a row of two-line buttons, each with a value on top and a
 * localized title below. ShowProfileUserStats reads visibility flags, values and click callbacks
 * from an IUserStatsValues and calls one private helper for each enabled stat. Every helper passes
 * its value, title, the shared font sizes and the caller's colors and modifier to
 * TextOverTextButton. getNumberOfShownStats counts the same five flags that decide which stats are
 * drawn.
 */
package com.altazo.skylab_views.ui.profile.utility

import androidx.compose.runtime.Composable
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
 * These sizes are shared by every stat: the value text on top uses 12 sp and the title below uses
 * 10 sp.
 */
val topFontSize  = 12.sp
val bottomFontSize = 10.sp
/**
 * Draws up to five stats, and each one only when its show flag is true, so all flags false draws
 * nothing. The same modifier goes to every stat rather than to a wrapper, so a padding or weight
 * passed in is repeated on each button.
 */
@Composable
fun ShowProfileUserStats(
    userStatsValues: IUserStatsValues,
    topColor: Color = Color.Unspecified,
    bottomColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier){

    val numOfShownStats = getNumberOfShownStats(userStatsValues)

    // Stats are emitted in a fixed order (followers, following, friends, groups, rank) with no
    // container of their own, so the caller's Row or Column decides how they are laid out and spaced.
    if(userStatsValues.showFollowersCount) {
        showFollowersCount(
            userFollowersCount = userStatsValues.userFollowersCount,
            topColor = topColor,
            bottomColor = bottomColor,
            onClick = userStatsValues.onClickFollowersCount,
            modifier = modifier,
        )
    }
    if(userStatsValues.showFollowingCount) {
        showFollowingCount(
            userFollowingCount = userStatsValues.userFollowingCount,
            topColor = topColor,
            bottomColor = bottomColor,
            onClick = userStatsValues.onClickFollowingCount,
            modifier = modifier,
        )
    }
    if(userStatsValues.showFriendsCount) {
        showFriendsCount(
            userFriendsCount = userStatsValues.userFriendsCount,
            topColor = topColor,
            bottomColor = bottomColor,
            onClick = userStatsValues.onClickFriendsCounts,
            modifier = modifier,
        )
    }
    if(userStatsValues.showGroupsCount) {
        showGroupsCount(userStatsValues.userGroupsCount, topColor, bottomColor, modifier)
    }
    if(userStatsValues.showRankValue) {
        showRankValue(
            userRankValue = userStatsValues.userRankValue,
            topColor = topColor,
            bottomColor = bottomColor,
            onClick = userStatsValues.onClickUserRank,
            modifier = modifier,
        )
    }
}

/**
 * Shows the followers count, a preformatted String drawn as is, above the localized followers
 * title, and passes taps to onClick. The caller names every argument, so the parameter defaults
 * here are not used by this file.
 */
@Composable
private fun showFollowersCount(
    userFollowersCount: String,
     topColor: Color = Color.Unspecified,
     bottomColor: Color = Color.Unspecified,
     modifier: Modifier = Modifier,
    onClick: () -> Unit) {
    val title = stringResource(R.string.user_followers_count_title)
    TextOverTextButton(
        modifier,
        textTopValue = userFollowersCount,
        textBottomValue = title,
        onClick = onClick,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topColor,
        textBottomColor = bottomColor,
        )
}


/**
 * Works like the followers helper, but shows the friends count above the friends title and
 * forwards the onClickFriendsCounts callback it receives.
 */
@Composable
private fun showFriendsCount(
    userFriendsCount: String,
    topColor: Color = Color.Unspecified,
    bottomColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val title = stringResource(R.string.user_friends_count_title)

    TextOverTextButton(
        modifier,
        textTopValue = userFriendsCount,
        textBottomValue = title,
        onClick = onClick,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topColor,
        textBottomColor = bottomColor,
     )
}

/**
 * Shows the following count above its title. Unlike the followers and friends helpers, the colors
 * here have no defaults, so callers must pass both.
 */
@Composable
private fun showFollowingCount(
    userFollowingCount: String,
    topColor: Color,
    bottomColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit) {
    val title = stringResource(R.string.user_following_count_title)


    TextOverTextButton(
        modifier,
            textTopValue = userFollowingCount,
            textBottomValue = title,
            onClick = onClick,
            textTopSize = topFontSize,
            textBottomSize = bottomFontSize,
            textTopColor = topColor,
            textBottomColor = bottomColor,

        )
}

/**
 * The groups stat is the only one built without an onClick, so its TextOverTextButton gets no tap
 * handler from this file. Its arguments are positional, so their order must match the parameter
 * list.
 */
@Composable
private fun showGroupsCount(userGroupsCount: String, topColor: Color, bottomColor: Color, modifier: Modifier) {
    val title = stringResource(R.string.user_groups_count_title)

    TextOverTextButton(
        modifier,
        textTopValue = userGroupsCount,
        textBottomValue = title,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topColor,
        textBottomColor = bottomColor,

        )
}

/**
 * Shows the rank as text above the rank title and forwards taps to onClickUserRank. The rank is a
 * String, so formatting is left to whoever fills IUserStatsValues.
 */
@Composable
private fun showRankValue(userRankValue: String, topColor: Color, bottomColor: Color, modifier: Modifier,
                         onClick: () -> Unit) {
    val title = stringResource(R.string.user_rank_count_title)

    TextOverTextButton(
        modifier,
        textTopValue = userRankValue,
        textBottomValue = title,
        onClick = onClick,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topColor,
        textBottomColor = bottomColor,

        )
}


@Preview
@Composable
fun PreviewProfileUserStats()
{
    AppCommonTheme3 {

    }
}




/**
 * Returns how many of the five show flags are true, from 0 to 5; for example, followers and rank
 * enabled gives 2. It checks the same flags as ShowProfileUserStats, so adding a new stat means
 * adding its flag in both places.
 */
private fun getNumberOfShownStats(userStatsValues: IUserStatsValues): Int
{
    var numOfShownStats = 0

    if(userStatsValues.showFollowersCount) numOfShownStats++
    if(userStatsValues.showFriendsCount) numOfShownStats++
    if(userStatsValues.showFollowingCount) numOfShownStats++
    if(userStatsValues.showGroupsCount) numOfShownStats++
    if(userStatsValues.showRankValue) numOfShownStats++

    return numOfShownStats
}
