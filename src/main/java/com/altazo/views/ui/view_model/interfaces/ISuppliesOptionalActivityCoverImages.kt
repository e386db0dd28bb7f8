/*
 * Supplies activity cover images; the Urls property returns the same list.
 */
package com.altazo.views.ui.view_model.interfaces

interface ISuppliesOptionalActivityCoverImages {
    val optionalActivityCoverImages: List<String>
    val optionalActivityCoverImageUrls get() = optionalActivityCoverImages
}
