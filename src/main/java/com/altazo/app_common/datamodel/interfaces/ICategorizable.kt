package com.altazo.app_common.datamodel.interfaces

import com.altazo.app_common.datamodel.category.Category

/**
 * An interface to identify a Categorizable entity,
 * something that can be categorized
 */
interface ICategorizable {
    /**
     * Kept separately from categories, so it need not equal categories.size.
     */
    val categoryCount: Int
    val categories: List<Category>
}
