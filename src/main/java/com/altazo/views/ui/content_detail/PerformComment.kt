/*
 * Runs the given suspend completion block directly and does nothing else.
 */
package com.altazo.views.ui.content_detail

suspend fun performComment(completionBlock: suspend () -> Unit) {
    completionBlock()
}
