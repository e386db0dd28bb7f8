/*
 * Only awaits the supplied completion callback and does nothing else.
 */
package com.altazo.skylab_views.ui.content

internal suspend fun commentOnRowBaseContent(
    completionBlock: suspend () -> Unit,
) {
    completionBlock()
}
