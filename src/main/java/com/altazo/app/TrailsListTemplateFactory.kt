package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailsListTemplate

/**
 * Stateless object; every call yields the library's default trails list template.
 */
internal object TrailsListTemplateFactory : TrailsListTemplateProvider {
    @Composable
    override fun invoke(p1: Composer?, p2: Int): TrailsListTemplate {
        return TrailsListTemplate.generate()
    }
}
