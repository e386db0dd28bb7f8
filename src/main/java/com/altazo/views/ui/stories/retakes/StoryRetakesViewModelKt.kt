/*
 * Fixed preview view model with twenty generated retakes.
 */
package com.altazo.views.ui.stories.retakes

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

val PlaceholderStoryRetakesViewModel: IStoryRetakesViewModel =
    object : IStoryRetakesViewModel {
        override var retakesList: List<Uri> = List(20) {
            // Produces Uris "0" through "19".
            Uri.parse("$it")
        }
        // Compose state makes assignments trigger recomposition, while retakesList is a plain
        // field.
        override var selected: Uri? by mutableStateOf(null)
        override var previewUri: Uri? by mutableStateOf(null)
    }
