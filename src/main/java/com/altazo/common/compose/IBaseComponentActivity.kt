/*
 * Contract for activities that carry a base view model, with shared Compose state for the current
 * orientation that the two helpers compare against.
 */
package com.altazo.common.compose

import android.content.res.Configuration
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

interface IBaseComponentActivity {

    var baseViewModel: BaseComponentViewModel

    fun isInitialized(): Boolean

    companion object {
        /**
         * Stays portrait until an activity stores the real value.
         */
        var orientationState by mutableStateOf(Configuration.ORIENTATION_PORTRAIT)
        fun isPortraitOrientation(): Boolean {
            return orientationState == Configuration.ORIENTATION_PORTRAIT
        }

        fun isLandscapeOrientation(): Boolean {
            return orientationState == Configuration.ORIENTATION_LANDSCAPE
        }
    }
}
