/*
 * Provides a default elapsed-time counter that ticks once a second and writes the result into
 * displayedTime as text. startTimer takes the mutex, sets courseTimeInMills and clears the stop
 * flag, then runs the loop until stopTimer sets timeShouldStop. isTimeCountInProgress stops a
 * second loop from starting while one runs. The finally block clears that flag when the loop ends
 * or its coroutine is cancelled.
 */
package com.altazo.views.ui.route_map.interfaces

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

interface IRouteTimeDistance : IRouteTimeDistanceParams {
    var timeShouldStop: Boolean
    var displayedDistance: String
    var displayedTime: String
    var timerMutex: Mutex
    var isTimeCountInProgress: Boolean

    /**
     * The lock is held for the whole loop, so a second call suspends until the running count
     * stops; startTimeInMills sets the first value shown, e.g. 90000 shows 01:30.
     */
    suspend fun startTimer(startTimeInMills: Long = 0L) {
        timerMutex.withLock {
            courseTimeInMills = startTimeInMills
            timeShouldStop = false

            runTimeCount()
        }
    }

    fun stopTimer() {
        timeShouldStop = true
        isTimeCountInProgress = false
    }

    private suspend fun runTimeCount() {
        // Returns at once if a count is already marked running, leaving the current loop
        // untouched.
        if (isTimeCountInProgress) return

        isTimeCountInProgress = true

        try {
        // The text is refreshed before each one-second delay, so the first value appears at once;
        // a stop request is seen only at the next check, up to a second later, after one more
        // increment.
        while (!timeShouldStop) {
            updateTime(courseTimeInMills)
            delay(TimeUnit.SECONDS.toMillis(1L))
            courseTimeInMills += TimeUnit.SECONDS.toMillis(1L)
        }
        } finally {
            isTimeCountInProgress = false
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, e.g. 3725000 ms gives 3725 s,
     * which is 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
     */
    private fun updateTime(remainingTime: Long) {
        val totalSeconds = (remainingTime / 1000).toInt()
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = (totalSeconds / 3600) % 24
        val days = totalSeconds / (3600 * 24)
        // Leading fields appear only when non-zero: under an hour shows mm:ss, under a day shows
        // hh:mm:ss, and anything longer shows dd:hh:mm:ss.
        displayedTime = when {
            days > 0 -> "%02d:%02d:%02d:%02d".format(days, hours, minutes, seconds)
            hours > 0 -> "%02d:%02d:%02d".format(hours, minutes, seconds)
            else -> "%02d:%02d".format(minutes, seconds)
        }
    }
}
