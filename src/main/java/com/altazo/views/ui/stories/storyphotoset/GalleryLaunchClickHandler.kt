/*
 * Click handler that starts the caller's gallery launcher, filtered to image MIME types; the
 * picked image uris return to that launcher's callback as a list.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher

import kotlin.Unit

class GalleryLaunchClickHandler (private val galleryLauncher: ManagedActivityResultLauncher<String, List<@JvmSuppressWildcards Uri>>,) : () -> Unit {
    override fun invoke() {
         galleryLauncher.launch("image/*")
    }
}
