/*
 * Shows a user's best and current streaks as two TextOverTextButton items, each with the count on
 * top and a localized label below. Both share the caller's colors, the same modifier and the
 * topFontSize and bottomFontSize values. No Row or Column is added here, so the caller's container
 * decides how the two items are laid out.
 */
package com.altazo.skylab_views.ui.profile.utility

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.ui.TextOverTextButton
import com.altazo.views.R

@Composable
fun ShowProfileUserStreaks(
    topColor: Color = Color.Unspecified,
    bottomColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    userBestStreak: String,
    userCurrentStreak: String,
) {
    // Best streak is emitted before current streak, so it comes first in the caller's layout. The
    // single modifier is applied to both items, so any size or padding it sets is doubled across
    // the pair.
    ShowBestStreakCount(
        bestStreakCount = userBestStreak,
        topColor,
        bottomColor,
        modifier
    )
    ShowCurrentStreakCount(
        currentStreakCount = userCurrentStreak,
        topColor,
        bottomColor,
        modifier
    )
}

@Composable
private fun ShowCurrentStreakCount(
    currentStreakCount: String,
    topColor: Color = Color.Unspecified,
    bottomColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
) {
    // The top value is the raw string from the caller, so any number formatting has to happen
    // before it gets here.
    TextOverTextButton(
        modifier = modifier,
        textTopValue = currentStreakCount,
        textBottomValue = stringResource(R.string.current_streak),
        textTopColor = topColor,
        textBottomColor = bottomColor,
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize
    )
}

@Composable
private fun ShowBestStreakCount(
    bestStreakCount: String,
    topColor: Color,
    bottomColor: Color,
    modifier: Modifier = Modifier,
) {
    TextOverTextButton(
        modifier = modifier,
        textTopValue = bestStreakCount,
        textBottomValue = stringResource(R.string.best_streak),
        textTopSize = topFontSize,
        textBottomSize = bottomFontSize,
        textTopColor = topColor,
        textBottomColor = bottomColor
    )
}
