package com.altazo.common.compose.ui.utility.providers

import android.content.res.Resources
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.R

/**
 * The texts screens read where they are composed (for example inside an app bar slot set from an
 * effect), resolved from the app's resources.
 */
class AppResources(private val resources: Resources) {
    /** The title of the app bar while a live stream is being set up. */
    val liveStreamCreateAppBarTitle: String
        get() = resources.getString(R.string.start_live_stream)
}

/**
 * The [AppResources] of the current composition; by default read from the context's resources.
 */
val localResources: ProvidableCompositionLocal<AppResources> =
    compositionLocalWithComputedDefaultOf { AppResources(LocalContext.currentValue.resources) }
