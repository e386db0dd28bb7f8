package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.runtime.Composable

/**
 * Styling template for the news detail view. It has no members yet.
 */
interface NewsDetailTemplate {
    companion object {
        /**
         * Returns a fresh empty template, so callers can take it the same way as the other detail
         * templates.
         */
        @Composable
        fun generate(): NewsDetailTemplate {
            return object : NewsDetailTemplate {}
        }
    }
}
