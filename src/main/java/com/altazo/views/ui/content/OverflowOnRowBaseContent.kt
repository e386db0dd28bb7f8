/*
 * Runs the completion block directly; the overflow action does nothing else.
 */
package com.altazo.views.ui.content

internal suspend fun overflowOnRowBaseContent(completionBlock: suspend () -> Unit) {
    completionBlock()
}
