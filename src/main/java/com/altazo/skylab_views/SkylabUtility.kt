package com.altazo.skylab_views

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache

import com.altazo.white_label.isPortalApp

import kotlin.io.resolve

class SkylabUtility {

    companion object {

        private lateinit var _skylabImageLoader: ImageLoader

        /**
         * A singleton image loader for reuse
         */
        val Context.skylabImageLoader: ImageLoader
            get() {
                // Only the first Context to reach this builds the loader, and later calls reuse it
                // whatever Context they pass. The check is not synchronized, so two threads racing
                // here can each build a loader.
                if (!::_skylabImageLoader.isInitialized) {
                    _skylabImageLoader = ImageLoader.Builder(this)
                        .memoryCache {
                            // Memory cache is capped at 25% of the app's available memory.
                            MemoryCache.Builder(this).maxSizePercent(0.25).build()
                        }
                        .diskCache {
                            // Disk cache lives in the "image_cache" folder under the app cache
                            // dir, capped at 2% of that volume's space.
                            DiskCache.Builder().directory(this.cacheDir.resolve("image_cache"))
                                .maxSizePercent(0.02).build()
                        }
                                .build()
                }

                return _skylabImageLoader
            }

        /** The shared image loader, for callers that hold a Context. */
        @JvmStatic
        @JvmName("skylabImageLoaderOf")
        fun getSkylabImageLoader(context: Context): ImageLoader = context.skylabImageLoader

        /**
         * Returns a value indicating if the current app is a Portal app or not
         *
         * @return returns true in preview mode or if the current app is a Portal app, false otherwise
         **/
        @Deprecated("See WhiteLabelRepository.isPortalApp which checks transformation_portal_codes size.")
        @Composable
        fun isPortalApp() : Boolean {
            // first check if we are in preview mode, and if we are, just return true
            val inPreviewMode = LocalInspectionMode.current
            // Compose previews have no real app context to check, so previews always render as a
            // Portal app.
            if (inPreviewMode) {
                return true
            }

            val context = LocalContext.current
            return context.isPortalApp()
        }
    }
}
