/*
 * Orders hardcoded leaderboard ad responses by ascending order value.
 */
package com.altazo.skylab_views.ui.profile

import com.altazo.app_common.datamodel.appconfig.HardcodedLeaderboardAdResponse

class LeaderboardOrderComparator<T> : Comparator<HardcodedLeaderboardAdResponse> {

    override fun compare(lhs: HardcodedLeaderboardAdResponse, rhs: HardcodedLeaderboardAdResponse): Int {
        // For example, order 1 sorts before order 3.
        return compareValues(lhs.order, rhs.order)
    }

}
