/*
 * Builds a sample Category with fixed texts and twenty subcategories, seeding the favorite flag
 * from the current time.
 */
@file:JvmName("CategoryKt")

package com.altazo.app_common.datamodel.category

import java.util.Random

fun getCategoryPlaceholder(): Category {
    return Category(
        name = "Category!",
        parentName = "Category Parent!",
        description = "Category description.",
        isFavorite = Random(System.currentTimeMillis()).nextBoolean(),
        isActive = true,
        subCategoryCount = 20
    )
}
