package com.altazo.views.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the [VideoPlayerViewModel] of one video; used with a key so each video keeps its own
 * player and position.
 */
class VideoPlayerViewModelFactory(private val url: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoPlayerViewModel(url) as T
    }
}
