/*
 * Sorts rank responses from highest to lowest score.
 */
package com.altazo.skylab_views.ui.profile

import com.altazo.sdk.responses.RankResponse

class UpdatedActionsScoreComparator<T> : Comparator<RankResponse> {

    // Descending by score
    override fun compare(lhs: RankResponse, rhs: RankResponse): Int {
        // The arguments are swapped, so comparing 5 with 10 gives compareValues(10, 5) > 0 and 10
        // sorts first.
        return compareValues(rhs.scoreValue, lhs.scoreValue)
    }
}
