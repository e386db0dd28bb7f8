/*
 * Stateless singleton returning a default CheckboxTemplate on each invocation inside composition.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.common.CheckboxTemplate

object CheckboxTemplateFactory : @Composable () -> CheckboxTemplate {
    @Composable
    override fun invoke(): CheckboxTemplate = CheckboxTemplate.generate()
}
