package com.altazo.app_common.ui.tags

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.SpanStyle

/**
 * The source is a suspending lookup, so call it from a coroutine; the style defaults to an empty
 * SpanStyle.
 */
@Stable
data class TagOptions(
    val symbol: Char,
    val regex: Regex,
    val source: suspend (String) -> List<TagSpotterSuggestion>,
    val style: SpanStyle = SpanStyle()
)
