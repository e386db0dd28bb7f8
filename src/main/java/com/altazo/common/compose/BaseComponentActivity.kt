/*
 * Base Compose activity that publishes the device orientation to shared state on creation and
 * reports whether its view model has been set.
 */
package com.altazo.common.compose

import android.os.Bundle
import androidx.activity.ComponentActivity

open class BaseComponentActivity : ComponentActivity(), IBaseComponentActivity {

    override lateinit var baseViewModel: BaseComponentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        IBaseComponentActivity.orientationState = resources.configuration.orientation
    }

    override fun isInitialized(): Boolean {
        // Reading baseViewModel before it is assigned throws, so callers test this first.
        return ::baseViewModel.isInitialized
    }
}
