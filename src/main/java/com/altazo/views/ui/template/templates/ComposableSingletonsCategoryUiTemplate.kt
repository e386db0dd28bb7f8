/*
 * Keeps one shared composable lambda that draws a category by forwarding its modifier and category
 * unchanged to DefaultCategoryImage.
 */
package com.altazo.views.ui.template.templates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.category.Category
import com.altazo.views.ui.category.defaults.DefaultCategoryImage

/* Shared composable lambda for the category template */
object ComposableSingletonsCategoryUiTemplateKt {
    /**
     * As an internal var, this default renderer can be replaced by code in the same module.
     */
    internal var lambda_1: @Composable (Modifier, Category) -> Unit = { modifier: Modifier, category: Category ->
        DefaultCategoryImage(modifier, category)
    }
}
