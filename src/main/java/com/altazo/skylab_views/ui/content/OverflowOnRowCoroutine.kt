package com.altazo.skylab_views.ui.content

/**
 * Performs no overflow action; it only invokes the completion block.
 */
internal suspend fun overflowOnRowCoroutine(completionBlock: suspend () -> Unit){
    completionBlock.invoke()
}
