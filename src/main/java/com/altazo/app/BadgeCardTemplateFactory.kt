/*
 * Stateless singleton returning a default BadgeCardTemplate each time it is invoked inside
 * composition.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.contentcard.BadgeCardTemplate

object BadgeCardTemplateFactory : @Composable () -> BadgeCardTemplate {
    @Composable
    override fun invoke(): BadgeCardTemplate = BadgeCardTemplate.generate()
}
