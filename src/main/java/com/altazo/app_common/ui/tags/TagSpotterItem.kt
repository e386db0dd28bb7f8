/*
 * Pairs a selected suggestion with its tag symbol's options.
 */
package com.altazo.app_common.ui.tags

import androidx.compose.runtime.Stable

/**
 * With null tagOptions, the title is styled without a symbol.
 */
@Stable
data class TagSpotterItem(
    val tag: TagSpotterSuggestion,
    val tagOptions: TagOptions?
)
