package com.altazo.app.ui.scores.detail

/**
 * Runs the completion block of a comment action.
 * @property completionBlock suspend block invoked when the action is performed
 */
internal class PerformCommentAction(private val completionBlock: suspend () -> Unit) {

    /**
     * Perform the comment action
     */
    suspend fun perform() {
        // Performing carries no logic of its own; everything depends on the caller's block,
        // including any error handling.
        completionBlock.invoke()
    }
}
