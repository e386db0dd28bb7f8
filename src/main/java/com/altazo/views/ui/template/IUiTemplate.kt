/*
 * Declares the three-member UI template contract and holds a replaceable factory for the
 * implementation.
 */
package com.altazo.views.ui.template

import android.content.Context

import androidx.compose.runtime.Composable

import com.altazo.views.ui.template.templates.CategoryUiTemplate
import com.altazo.views.ui.template.templates.ContentCardUiTemplate

interface IUiTemplate {
    companion object {
        /**
         * LocalUiTemplate's default calls this, so replacing it changes the template wherever none
         * is provided.
         */
        var createIUiTemplate:() -> IUiTemplate = { DefaultUiTemplate() }
    }

    val categoryUiTemplate: @Composable () -> CategoryUiTemplate
    val contentCardUiTemplate: @Composable () -> ContentCardUiTemplate
    val onShowAccessLocked: (Context) -> String
}
