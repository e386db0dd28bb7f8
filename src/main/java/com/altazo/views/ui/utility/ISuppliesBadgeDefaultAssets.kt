/*
 * Builds a new RandomImageProvider from a copy of badgeImageUrls on every access.
 */
package com.altazo.views.ui.utility

interface ISuppliesBadgeDefaultAssets : IRandomImageProviderGenerator {
    val badgeImageUrls: List<String>

    override val randomImageGenerator: RandomImageProvider
        get() = RandomImageProvider(badgeImageUrls.toList())
}
