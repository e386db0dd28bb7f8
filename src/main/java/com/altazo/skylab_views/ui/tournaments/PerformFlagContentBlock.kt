package com.altazo.skylab_views.ui.tournaments

/**
 * Holds the completion block of a content flag request; the block handed out
 * by [invoke] finishes without doing any work.
 */
internal class PerformFlagContentBlock(private val completionBlock: suspend () -> Unit) {

    operator fun invoke(): suspend () -> Unit = {
    }
}
