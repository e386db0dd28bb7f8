package com.altazo.views.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the [VimeoPlayerViewModel] of one Vimeo video.
 */
class VimeoPlayerViewModelFactory(private val videoUrl: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VimeoPlayerViewModel(videoUrl) as T
    }
}
