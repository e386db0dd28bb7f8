/*
 * Adds periodic self-refresh to a refreshable view model by chaining one-shot CountDownTimer
 * instances. startAutoRefresh builds a timer from refreshIntervalMillis and starts it. When that
 * timer finishes, it calls refresh and then startAutoRefresh again, so each cycle reads the
 * current interval. updateRefreshFrequency changes the interval and can restart the chain, and
 * stopAutoRefresh cancels the timer held in refreshTimer. The composable members pass through to
 * IViewModelRefreshable's defaults.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.material.pullrefresh.PullRefreshIndicator
import android.os.CountDownTimer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/***********************************************************************************************************************
 Refreshable view model that can also refresh itself periodically with a timer
 **********************************************************************************************************************/
interface IViewModelAutoRefreshable: IViewModelRefreshable {

    /********************************************************************************************************************
     Data Instance Properties or Type Variables
     *******************************************************************************************************************/
    var refreshIntervalMillis: Long

    /**
     * Holds the timer of the current cycle; createTimer replaces it on every cycle, so
     * stopAutoRefresh cancels whichever timer is pending.
     */
    var refreshTimer: CountDownTimer

    /********************************************************************************************************************
     Composable Functions for Data presentation
     *******************************************************************************************************************/

    @Composable
    override fun DefaultPullRefreshBox(modifier: Modifier, viewModel: IViewModelRefreshable, content: @Composable BoxScope.() -> Unit) {
        super<IViewModelRefreshable>.DefaultPullRefreshBox(modifier = modifier, viewModel = viewModel, content = content)
    }

    @Composable
    fun DefaultAlwaysRefreshWhenShown() {
        // The Unit key makes refresh run once each time this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            refresh()
        }
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        refreshing: Boolean,

    ) {
        // The same indicator as IViewModelRefreshable's (a super call cannot reach a member
        // extension).
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = modifier,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        )
    }

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
        return super<IViewModelRefreshable>.pullRefreshState(onRefresh)
    }

    fun updateRefreshFrequency(newRefreshIntervalMillis: Long, refreshNow: Boolean = false, startAutoRefresh: Boolean = false) {
        // Without a restart, the new value is read only when the pending timer finishes; for
        // example, going from 60000 to 10000 still waits out the old 60 s once before 10 s cycles
        // begin.
        refreshIntervalMillis = newRefreshIntervalMillis
        if (startAutoRefresh) {
            // The running timer is cancelled first; it may be lateinit and not yet made.
            runCatching { refreshTimer }.getOrNull()?.cancel()
            startAutoRefresh(refreshNow)
        } else if (refreshNow) refresh()
    }

    fun startAutoRefresh(refreshNow: Boolean = false) {
        if (refreshNow) refresh()
        createTimer()
        // refreshTimer is read after createTimer reassigns it, so start goes to the new instance.
        refreshTimer.start()
    }

    fun stopAutoRefresh() {
        refreshTimer.cancel()
    }

    // One-shot timer that refreshes when it finishes and then schedules the next one
    private fun createTimer() {
        // Both arguments equal the interval, so all of the timer's work happens in onFinish, one
        // interval after start; onTick is left empty.
        refreshTimer = object : CountDownTimer(refreshIntervalMillis, refreshIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                refresh()
                // refreshNow stays at its false default because refresh was just called; this
                // builds and starts the next timer.
                startAutoRefresh()
            }
        }
    }

}
