/*
 * Launches the given block in a new coroutine on viewModelScope and returns without waiting for
 * it.
 */
package com.altazo.skylab_views.ui.topic

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun BaseTopicDetailViewModel.performComment(completionBlock: suspend () -> Unit) {
    viewModelScope.launch {
        completionBlock()
    }
}
