/*
 * Extends the category widget provider for a RetailerLocation with one flag, showCategoryWidget,
 * that implementers must supply.
 */
package com.altazo.views.ui.retailer.interfaces

import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.views.ui.category.interfaces.ICategoryWidgetProvider

public interface IRetailerLocationDetailCategoryWidget : ICategoryWidgetProvider<RetailerLocation> {
    public val showCategoryWidget: Boolean
}
