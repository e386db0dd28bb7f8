/*
 * Runs a countdown for a tournament card. setupTimer picks a target from the content's dates and
 * stores the milliseconds left. runCountdown then ticks once a second and writes a
 * days:hours:minutes:seconds string into displayedRemainingTime. isTimeCountInProgress keeps a
 * second loop from starting. getTournamentState parses the content's raw data and can supply the
 * tournamentState that setupTimer reads.
 */
package com.altazo.views.ui.card.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.views.ui.card.TournamentState
import kotlinx.coroutines.delay
import java.util.Date
import java.util.concurrent.TimeUnit

interface ITimerCountdown {
    var displayedRemainingTime: String
    val tournamentState: TournamentState?
    val showRemainingTime: Boolean

    var isTimeCountInProgress: Boolean
    var remainingTimeInMills : Long

    suspend fun setupTimer(content: Content) {
        val currentDate = Date()
        val startDate = Date(content.startDate)
        val endDate = Date(content.endDate)

        // With no known state, no timer is started.
        if (tournamentState == null) return

        if (tournamentState == TournamentState.Submission && startDate.after(currentDate)) {
            //timer to start
            remainingTimeInMills = startDate.time - currentDate.time
            runCountdown()
        }

        // canVote is false for Submission, so at most one of the two branches runs per call.
        if (canVote() && startDate.before(currentDate) && endDate.after(currentDate)) {
            //timer to end
            remainingTimeInMills = endDate.time - currentDate.time
            runCountdown()
        }
    }

    fun canVote() = tournamentState != TournamentState.Submission && tournamentState != TournamentState.End

    private suspend fun runCountdown() {
        // An already running loop keeps counting from whatever value is stored, so a second loop
        // would subtract twice per second.
        if (isTimeCountInProgress) return
        isTimeCountInProgress = true

        try {
            // The loop includes zero, so 1500 ms shows 00:00:00:01, then 00:00:00:00 at 500 ms,
            // and stops at -500.
            while (remainingTimeInMills >= 0) {
                updateTime(remainingTimeInMills)
                delay(TimeUnit.SECONDS.toMillis(1))
                remainingTimeInMills -= TimeUnit.SECONDS.toMillis(1)
            }
        } finally {
            // Runs on coroutine cancellation too, so a later setupTimer can start a new loop.
            isTimeCountInProgress = false
        }
    }

    fun getTournamentState(content: Content): TournamentState? {
        val originalData = with(Content) { getOriginalData(content) }
        val response = kotlin.runCatching {
            Altazo.getInstance().gson.fromJson(
                originalData,
                AlbumFullResponse::class.java
            )
        }.getOrNull() ?: return null
        // A parse failure gives null, while an unrecognised subType falls back to Submission.
        return TournamentState.valueOfOrNull(response.subType.lowercase()) ?: TournamentState.Submission
    }

    // Formats as days:hours:minutes:seconds
    private fun updateTime(remainingTime: Long) {
        // For example, 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day, shown as 01:01:01:01.
        val second = (remainingTime / 1000).toInt()
        val minutes = second / 60
        val hours = minutes / 60
        val days = hours / 24

        val sec = second % 60
        val min = minutes % 60
        val hour = hours % 24

        displayedRemainingTime = String.format("%02d:%02d:%02d:%02d", days, hour, min, sec)
    }
}
