/*
 * Supplies the category select-and-join template from generate with no arguments, so it can only
 * be called from composable code.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.category.CategorySelectAndJoinTemplate

@Composable
fun createThemeCategorySelectAndJoinTemplate(): CategorySelectAndJoinTemplate {
    return CategorySelectAndJoinTemplate.generate()
}
