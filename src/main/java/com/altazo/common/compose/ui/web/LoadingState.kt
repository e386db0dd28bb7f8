/*
 * Page-load phases: not yet started, loading with a progress value, and done.
 */
package com.altazo.common.compose.ui.web

sealed class LoadingState {
    object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    object Finished : LoadingState()
}
