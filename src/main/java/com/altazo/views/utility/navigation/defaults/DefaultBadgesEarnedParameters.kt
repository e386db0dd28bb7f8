/*
 * Carries the earned badge models and a flag choosing bottom sheet presentation, as read-only
 * values.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.views.utility.navigation.IBadgesEarnedParameters

class DefaultBadgesEarnedParameters(
    override val badgesEarned: List<AchievementBadgeDataModel>,
    override val asBottomSheet: Boolean
) : IBadgesEarnedParameters
