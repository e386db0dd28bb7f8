/*
 * Wraps a suspend completion callback; invoking it just runs that block.
 */
package com.altazo.skylab_views.ui.post

internal class PostInGroupCompletionCoroutine(
    private val completionBlock: suspend () -> Unit,
) {

    suspend operator fun invoke() {
        completionBlock()
    }
}
