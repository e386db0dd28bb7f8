package com.altazo.app_common.ui.tags

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The source is a suspending lookup, so call it from a coroutine; the style defaults to an empty
 * SpanStyle.
 */
@Stable
data class TagOptions(
    val symbol: Char,
    val regex: Regex,
    val source: suspend (String) -> List<TagSpotterSuggestion>,
    // Some screens name the style spanStyle.
    val spanStyle: SpanStyle = SpanStyle(),
    val style: SpanStyle = spanStyle
) {
    /**
     * The standard symbols with no suggestion source of their own: a metric ($word), a hashtag
     * (#word) and a mention (@ and up to three words), matched at the end of the text before the
     * cursor.
     */
    companion object {
        val Metric = TagOptions('$', Regex("""(?:^|\s)\$([^\s$]+)\s*$"""), { emptyList() })
        val HashTag = TagOptions(
            '#', Regex("""(?:^|\s)#([^\s#]+)\s*$"""), { emptyList() },
            SpanStyle(fontWeight = FontWeight.Bold)
        )
        val Mention = TagOptions(
            '@', Regex("""(?:^|\s)@([^\s@]+(?:\s[^\s@]+){0,2})\s*$"""), { emptyList() },
            SpanStyle(color = Color.Blue)
        )
    }
}
