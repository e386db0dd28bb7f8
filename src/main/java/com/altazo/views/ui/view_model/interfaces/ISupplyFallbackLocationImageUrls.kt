/*
 * Supplies a list of fallback image URLs for locations.
 */
package com.altazo.views.ui.view_model.interfaces

interface ISupplyFallbackLocationImageUrls {
    val fallbackLocationImageUrls: List<String>
}
