/*
 * Defines the category template, whose one slot draws a category image from a Modifier and
 * Category; generate wraps a supplied lambda in an anonymous implementation.
 */
package com.altazo.views.ui.template.templates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.app_common.datamodel.category.Category

interface CategoryUiTemplate {
    val categoryImage: @Composable (Modifier, Category) -> Unit

    companion object {
        @Composable
        fun generate(
            categoryImage: @Composable (Modifier, Category) -> Unit = { _, _ -> }
        ): CategoryUiTemplate {
            return object : CategoryUiTemplate {
                override val categoryImage: @Composable (Modifier, Category) -> Unit = categoryImage
            }
        }
    }
}
