/*
 * Runs a stored suspending block each time it is invoked, in the caller's coroutine.
 */
package com.altazo.skylab_views.ui.card

import kotlinx.coroutines.CoroutineScope

internal class PerformCommentBlock(private val completionBlock: suspend () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        completionBlock()
    }
}
