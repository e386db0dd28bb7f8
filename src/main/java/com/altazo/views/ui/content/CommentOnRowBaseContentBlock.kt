/*
 * Does no work of its own; it only runs the given completion block.
 */
package com.altazo.views.ui.content

suspend fun commentOnRowBaseContentBlock(completionBlock: suspend () -> Unit) {
    completionBlock()
}
