/*
 * Adapts a no-argument suspend block to the scope-taking completion type. The block runs on every
 * invocation and never sees the scope.
 */
package com.altazo.skylab_views.ui.card

import kotlinx.coroutines.CoroutineScope

internal class CompletionBlockRunner(
    private val completionBlock: suspend () -> Unit
) : (suspend (CoroutineScope) -> Unit) {
    override suspend operator fun invoke(scope: CoroutineScope) {
        completionBlock()
    }
}
