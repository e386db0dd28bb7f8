/*
 * Runs a repeating one-shot timer for a view model. Each cycle builds a CountDownTimer lasting
 * timerIntervalMillis, calls tick() when it finishes, and starts a new cycle if autoReset is set.
 * Implementers supply tick() and the stored fields.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import android.os.CountDownTimer

interface IViewModelTimer {
    var timerIntervalMillis: Long
    var autoReset: Boolean
    var timer: CountDownTimer

    fun updateTimerFrequency(
        newTimerIntervalMillis: Long,
        tickNow: Boolean = false,
        startTimer: Boolean = false
    ) {
        // The new interval takes effect only when the next timer is built, by startTimer() or the
        // next auto-reset cycle.
        timerIntervalMillis = newTimerIntervalMillis

        if (startTimer) {
            startTimer(tickNow = tickNow)
        } else if (tickNow) {
            tick()
        }
    }

    private fun createTimer() {
        timer =
            object : CountDownTimer(timerIntervalMillis, timerIntervalMillis) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    tick()
                    if (autoReset) {
                        startTimer()
                    }
                }
            }
    }

    fun startTimer(tickNow: Boolean = false) {
        if (tickNow) tick()

        // The timer may be lateinit and not yet made (SplashViewModel's first start).
        runCatching { timer }.getOrNull()?.cancel()
        // Initialization of the CountDownTimer
        createTimer()
        timer.start()
    }

    fun stopTimer() {
        timer.cancel()
    }

    fun tick()
}

/**
 * A default object with a 100 ms interval whose timer restarts after every finish, and a tick()
 * that does nothing.
 */
fun getIViewModelTimerPlaceholder(): IViewModelTimer {
    return object : IViewModelTimer {
        override var timerIntervalMillis = 100L
        override var autoReset = true
        override var timer: CountDownTimer

        init {
            timer =
                object : CountDownTimer(timerIntervalMillis, timerIntervalMillis) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        tick()
                        startTimer()
                    }
                }
        }

        override fun tick() {
        }
    }
}
