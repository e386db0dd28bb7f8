/*
 * Supplies a category widget with a categorizable item, its categories and their count, a flag for
 * the add prompt, and navigation to category selection.
 */
package com.altazo.views.ui.category.interfaces

import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.datamodel.interfaces.ICategorizable

interface ICategoryWidgetProvider<T : ICategorizable> {
    val content: T
    val categories: List<Category>
    val categoryCount: Int
    val showCategoryWidgetAddCTA: Boolean

    fun navigateToCategorySelection()
}
