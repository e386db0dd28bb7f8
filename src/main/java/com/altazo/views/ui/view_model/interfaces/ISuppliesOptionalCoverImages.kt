/*
 * Supplies cover images; the Urls property returns the same list.
 */
package com.altazo.views.ui.view_model.interfaces

interface ISuppliesOptionalCoverImages {
    val optionalCoverImages: List<String>
    val optionalCoverImageUrls get() = optionalCoverImages
}
