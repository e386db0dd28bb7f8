/*
 * Callbacks that open full screen media either by a Long asset id or by a URL string, each with a
 * Boolean flag.
 */
package com.altazo.views.utility.navigation

interface INavigateToFullScreenMedia {
    val toFullScreenMediaAsset: (Long, Boolean) -> Unit
    val toFullScreenMediaUrl: (String, Boolean) -> Unit

    companion object {
        /**
         * Returns a no-op implementation whose getters build a new empty lambda on each access, so
         * calling either callback does nothing.
         */
        fun emptyInstance(): INavigateToFullScreenMedia {
            return object : INavigateToFullScreenMedia {
                override val toFullScreenMediaAsset: (Long, Boolean) -> Unit get() = { _, _ -> }
                override val toFullScreenMediaUrl: (String, Boolean) -> Unit get() = { _, _ -> }
            }
        }
    }
}
