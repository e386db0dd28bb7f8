/*
 * Base preview view model that copies the URI saved under content_url into Compose state once, at
 * construction.
 */
package com.altazo.views.ui.stories.storytakepreview

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

abstract class BaseStoryTakePreviewModel(
    val savedStateHandle: SavedStateHandle,
    val application: Application,
): ViewModel(), IStoryTakePreviewViewModel {

    /**
     * A missing key yields an empty string, and assigning this property does not write back to
     * savedStateHandle.
     */
    override var contentUri: String by mutableStateOf<String>(savedStateHandle["content_url"] ?: "")
}
