/*
 * Stateless singleton returning a default CreatePostTemplate whenever it is invoked inside
 * composition.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.createpost.CreatePostTemplate

object CreatePostTemplateFactory : @Composable () -> CreatePostTemplate {
    @Composable
    override fun invoke(): CreatePostTemplate =
        CreatePostTemplate.generate()
}
