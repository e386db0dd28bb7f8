/*
 * Supplies the default IUiTemplate, where every member is a constructor parameter with a default,
 * so callers can replace any one member and keep the others.
 */
package com.altazo.views.ui.template

import android.content.Context

import androidx.compose.runtime.Composable

import com.altazo.views.R
import com.altazo.views.navigation.Dialog
import com.altazo.views.ui.template.templates.CategoryUiTemplate
import com.altazo.views.ui.template.templates.ContentCardUiTemplate

open class DefaultUiTemplate(
    override val categoryUiTemplate: @Composable () -> CategoryUiTemplate = { CategoryUiTemplate.generate() },
    override val contentCardUiTemplate: @Composable () -> ContentCardUiTemplate = { ContentCardUiTemplate.generate() },
    override val onShowAccessLocked: (Context) -> String = { context: Context ->
        Dialog.AlertDialog.createRoute(
            "",
            true,
            context.getString(R.string.message_content_is_locked),
            true,
            "",
            "",
            "",
            "CONTENT_ACCESS_LOCKED_RESULT_KEY",
            navigateOnConfirm = ""
        )
    }
) : IUiTemplate
