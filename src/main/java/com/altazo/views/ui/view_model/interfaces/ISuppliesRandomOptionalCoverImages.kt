/*
 * Picks a random cover image different from the given one and records it in lastRandomCoverImage.
 */
package com.altazo.views.ui.view_model.interfaces

interface ISuppliesRandomOptionalCoverImages : ISuppliesOptionalCoverImages {
    var lastRandomCoverImage: String

    fun getRandomOptionalImage(lastCoverImage: String): String {
        return optionalCoverImages.toList()
            .filter { it != lastCoverImage }
            .randomOrNull().orEmpty()
            .also {
                lastRandomCoverImage = it
            }
    }
}
