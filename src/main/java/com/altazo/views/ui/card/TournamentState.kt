/*
 * Lists the tournament phases, each paired with the string that identifies it.
 */
package com.altazo.views.ui.card

import kotlin.text.equals

enum class TournamentState(val type: String) {
    Submission("submission"),
    Elimination("elimination"),
    Semifinal("semifinal"),
    Final("final"),
    End("end");

    companion object {
        /**
         * Matching ignores case, so "FINAL" gives Final; unknown values return null.
         */
        fun valueOfOrNull(value: String): TournamentState? {
            return entries.firstOrNull { it.type.equals(value, ignoreCase = true) }
        }
    }
}
