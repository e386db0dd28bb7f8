/*
 * Joins five asset-supplying interfaces into one type with no members of its own, so one
 * implementer fits wherever any of them is expected. Through ISuppliesBadgeDefaultAssets it also
 * gets a random image provider.
 */
package com.altazo.views.ui.utility

import com.altazo.views.ui.view_model.interfaces.ISuppliesOptionalActivityCoverImages
import com.altazo.views.ui.view_model.interfaces.ISuppliesOptionalCoverImages
import com.altazo.views.ui.view_model.interfaces.ISupplyFallbackLocationImageUrls
import com.altazo.views.ui.view_model.interfaces.ISupplyFallbackProductImageUrls

interface ISuppliesAdditionalAssets : ISuppliesOptionalCoverImages, ISuppliesOptionalActivityCoverImages, ISuppliesBadgeDefaultAssets, ISupplyFallbackProductImageUrls, ISupplyFallbackLocationImageUrls
