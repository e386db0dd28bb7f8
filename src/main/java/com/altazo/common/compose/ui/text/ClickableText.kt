/*
 * Turns plain text into an AnnotatedString whose chosen substrings are styled and carry a string
 * annotation tagged with the substring itself, so a click handler can look up what was tapped. The
 * regex finders collect URLs, @mentions and #hashtags. getTextWithHighlightAndClickSupport passes
 * them, with a map from predicate to style, into the second builder. The is* predicates pick
 * styles there and also classify text in getClickableTextType. Both builders copy fullText
 * character for character, so annotation offsets taken from fullText line up with the output.
 */
package com.altazo.common.compose.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import com.altazo.sdk.helpers.LogCat
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.text.MatchResult

private const val TAG = "ClickableText"

/**
 * Build's a string from a complete version of the string, and a list of clickable keys
 *
 * @param fullText The text, as we want displayed
 * @param clickableText The subset of strings, that are to be annotated as clickable
 * @param function builder to build the linked styling for the clickable text.
 */
@Composable
fun buildClickableString(
    fullText: String,
    clickableText: List<String>,
    color: Color = LocalThemeTemplate.current.genericsTemplate().text,
    weight: FontWeight = FontWeight.Bold,
    function: @Composable (MatchResult) -> Pair<AnnotatedString, AnnotatedString.Range<String>?> = {
        Pair(
            AnnotatedString(
                text = it.value,
                spanStyle = SpanStyle(
                    color = color,
                    fontWeight = weight
                ),
            ),
            AnnotatedString.Range(
                item = it.value,
                start = it.range.first,
                end = it.range.last + 1,
                tag = it.value
            )
        )
    },
): AnnotatedString {

    val builder = AnnotatedString.Builder()
    // Each key yields all its matches, but only the first is used below, and keys are handled in
    // list order rather than text order.
    val clickable = clickableText.map {
        Regex(Regex.escape(it)).findAll(fullText)
    }
    var startIndex = 0

    /* Iterate over the |click| list, append the
     * non-clickable text, append and map the click
     * text, then re-declare the start position.
     */
    clickable.forEach {
        val value = it.firstOrNull()
        if(value != null) {

            // Copies the plain text between the previous match end and this match start;
            // startIndex 0 and a match at 6 slice 0..5.
            builder.append(fullText.slice(IntRange(startIndex , value.range.first - 1)))

            // The default function annotates with fullText offsets, which line up because it
            // appends exactly the matched text.
            val clickString = function(value)
            builder.append(clickString.first)
            clickString.second?.let { range ->
                builder.addStringAnnotation(
                    tag = range.tag,
                    annotation = range.item,
                    start = range.start,
                    end = range.end
                )
            }

            /* Update the start */
            startIndex = value.range.last + 1

        } else {
            // A key absent from fullText is skipped and the cursor stays put.
            LogCat.w(TAG, "No token found in clickable string.")
        }
    }

    /* Add the last non clickable
     * string */
    if (clickable.isNotEmpty()) {
        // Appends everything after the last used match; when startIndex equals the length the
        // range is empty and nothing is added.
        builder.append(fullText.slice(IntRange(startIndex, fullText.lastIndex)))
    } else {
        builder.append(fullText)
    }

    return builder.toAnnotatedString()
}


/**
 * Styles every occurrence of every distinct key, choosing each style from spanDictionary
 * predicates.
 */
@Composable
fun buildClickableString(
    fullText: String,
    clickableText: List<String>,
    spanDictionary: Map<((String) -> Boolean), SpanStyle>,
): AnnotatedString {

    val builder = AnnotatedString.Builder()
    val clickable =  mutableListOf<MatchResult>()
    // distinct() keeps a key found twice by the finders from adding its matches twice, since
    // findAll already returns every occurrence.
    clickableText.distinct().forEach {
        Regex(Regex.escape(it)).findAll(fullText).forEach { match ->
            clickable.add(match)
        }
    }
    var startIndex = 0

    if (clickable.size > 1) {
        // Matches arrive grouped by key, so sorting by start lets the cursor walk fullText left to
        // right.
        clickable.sortBy { item ->
            item.range.first
        }
    }

    /* Iterate over the |click| list, append the
     * non-clickable text, append and map the click
     * text, then re-declare the start position.
     */
    clickable.forEach {
        builder.append(fullText.slice(IntRange(startIndex , it.range.first - 1)))

        // Defaults used when no predicate accepts the match.
        var color = LocalThemeTemplateInternal.current.genericsTemplate().text
        var weight = FontWeight.Normal
        // Every entry is tested and the last accepting one wins; a style without a color gives
        // Color.Unspecified, and a missing weight falls back to Normal.
        spanDictionary.forEach { condition ->
            if (condition.key.invoke(it.value)) {
                color = condition.value.color
                weight = condition.value.fontWeight ?: FontWeight.Normal
            }
        }

        // pushStyle returns the stack index, and popping it in finally closes the span even if
        // append throws.
        builder.pushStyle(SpanStyle(color, fontWeight = weight)).also { style ->
            try {
                builder.append(it.value) // Here's where we actually append the string
            } finally {
                builder.pop(style)
            }
        }

        // For "hi @bob" the match spans 3..6, so "hi " is appended first and the annotation covers
        // 3 until 7, tagged "@bob".
        builder.addStringAnnotation(
            tag = it.value,
            annotation = it.value,
            start = it.range.first,
            end = it.range.last + 1
        )

        /* Update the start */
        startIndex = it.range.last + 1
    }

    /* Add the last non clickable
     * string */
    if (startIndex < fullText.length) {
        builder.append(fullText.slice(IntRange(startIndex, fullText.length - 1)))
    }

    return builder.toAnnotatedString()
}

@Composable
fun getTextWithHighlightAndClickSupport(
    fullText: String
): AnnotatedString {

    // Each finder returns matches in text order with duplicates kept.
    val urls = fullText.findUrlsIn()
    val tags = fullText.findMentionsIn()
    val hash = fullText.findHashtagsIn()

    val allClickable = mutableListOf<String>().also {
        it.addAll(urls)
        it.addAll(tags)
        it.addAll(hash)
    }

    // mutableMapOf keeps insertion order, so for text accepted by several predicates the later
    // entry's style wins.
    val dictionary = mutableMapOf<((String) -> Boolean), SpanStyle>()

    dictionary[String::isUrl] = SpanStyle(
        color = LocalThemeTemplate.current.genericsTemplate().clickableText,
        fontWeight = FontWeight.Bold
    )

    dictionary[String::isAtMention] = SpanStyle(
        color = LocalThemeTemplate.current.genericsTemplate().clickableText
    )

    // No color is given, so hashtags are bold with an unspecified color.
    dictionary[String::isHashtag] = SpanStyle(
        fontWeight = FontWeight.Bold
    )

    return buildClickableString(fullText, allClickable, dictionary)
}

fun String.findUrlsIn(): List<String> {
    val mutable = mutableListOf<String>()
    val matcher = android.util.Patterns.WEB_URL.matcher(this)
    while (matcher.find()) {
        mutable.add(
            this.substring(
                matcher.start(),
                matcher.end()
            )
        )
    }

    return mutable
}

fun String.findMentionsIn(): List<String> {
    val mutable = mutableListOf<String>()
    // \B before @ needs the start of the text or a non-word character before it, so "@bob" matches
    // but "a@bob" does not.
    val matcher: Matcher = Pattern.compile("\\B(\\@[a-zA-Z0-9_]+\\b)").matcher(this)
    while (matcher.find()) {
        mutable.add(
            this.substring(
                matcher.start(),
                matcher.end()
            )
        )
    }

    return mutable
}

fun String.findHashtagsIn(): List<String> {
    val mutable = mutableListOf<String>()
    val matcher: Matcher = Pattern.compile("\\B(\\#[a-zA-Z0-9_]+\\b)").matcher(this)
    while (matcher.find()) {
        mutable.add(
            this.substring(
                matcher.start(),
                matcher.end()
            )
        )
    }

    return mutable
}

fun String.isUrl(): Boolean {
    // matches() requires the whole string to be a URL, unlike the find-based scan.
    return this.matches(android.util.Patterns.WEB_URL.toRegex())
}

fun String.isHashtag(): Boolean {
    return this.matches(Pattern.compile("\\B(\\#[a-zA-Z0-9_]+\\b)").toRegex())
}

fun String.isAtMention(): Boolean {
    return this.matches(Pattern.compile("\\B(\\@[a-zA-Z0-9_]+\\b)").toRegex())
}

fun getClickableTextType(
    text: String
): ClickableTextType {
    // URL is checked first, so text accepted by several predicates counts as Url.
    return when {
        text.isUrl() -> ClickableTextType.Url
        text.isHashtag() -> ClickableTextType.Hashtag
        text.isAtMention() -> ClickableTextType.AtMention
        else -> ClickableTextType.Unknown
    }
}
