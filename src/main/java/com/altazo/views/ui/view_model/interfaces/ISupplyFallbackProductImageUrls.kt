/*
 * Supplies a list of fallback image URLs for products.
 */
package com.altazo.views.ui.view_model.interfaces

interface ISupplyFallbackProductImageUrls {
    val fallbackProductImageUrls: List<String>
}
