/*
 * Stateless singleton that returns a default InterestsWidgetTemplate each time it is invoked
 * during composition.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.shared.interests.InterestsWidgetTemplate

object InterestsWidgetTemplateFactory : @Composable () -> InterestsWidgetTemplate {
    @Composable
    override fun invoke(): InterestsWidgetTemplate = InterestsWidgetTemplate.generate()
}
