package com.altazo.views.ui.chat

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

// Web links (http, https or www.) and @mentions in a chat text.
private val linkRegex = Regex("(https?://|www\\.)[^\\s]+")
private val mentionRegex = Regex("@[\\w.]+")

/**
 * Styles a chat text for display: links are underlined and annotated with tag "LINK" (item = the
 * url), @mentions are bold and annotated with tag "PERSON" (item = the name without "@"). The
 * [primary] flag marks the user's own message, whose links and mentions keep the content colour;
 * others' take a lighter shade of it.
 */
@Composable
fun messageFormatter(text: String, primary: Boolean): AnnotatedString {
    val baseColor = LocalContentColor.current
    val accent: Color = if (primary) baseColor else baseColor.copy(alpha = 0.8f)
    val tokens = (linkRegex.findAll(text).map { it to "LINK" } + mentionRegex.findAll(text).map { it to "PERSON" })
        .sortedBy { it.first.range.first }
        .toList()
    return buildAnnotatedString {
        var position = 0
        for ((match, tag) in tokens) {
            // A mention inside a link (or the other way round) is skipped; the first match wins.
            if (match.range.first < position) continue
            append(text.substring(position, match.range.first))
            val value = match.value
            when (tag) {
                "LINK" -> {
                    val url = if (value.startsWith("www.")) "https://$value" else value
                    pushStringAnnotation(tag = tag, annotation = url)
                    pushStyle(SpanStyle(color = accent, textDecoration = TextDecoration.Underline))
                }
                else -> {
                    pushStringAnnotation(tag = tag, annotation = value.removePrefix("@"))
                    pushStyle(SpanStyle(color = accent, fontWeight = FontWeight.Bold))
                }
            }
            append(value)
            pop()
            pop()
            position = match.range.last + 1
        }
        append(text.substring(position))
    }
}
