/*
 * Runs the supplied suspending block once and adds no behaviour of its own.
 */
package com.altazo.skylab_views.ui.content_detail

/**
 * Perform comment functionality.
 */
suspend fun performComment(completionBlock: suspend () -> Unit) {
    completionBlock()
}
