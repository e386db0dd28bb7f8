package com.altazo.app_common.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * A text cut to a few lines, with a "more" toggle under it when it does not fit, which shows the
 * whole text (and then a "less" toggle).
 *
 * The text is drawn by textComposable when given, else as a plain Text; content, the trailing
 * lambda, is drawn in the same row after it and gets the whole text. shouldExpand decides from
 * "the text overflows (or is expanded)" whether the toggle shows. The screens name the same
 * settings in several ways; the first one given is used.
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String? = null,
    paragraphText: String? = null,
    overflowText: String? = null,
    overflowTextBody: String? = null,
    showMoreText: String? = null,
    underflowText: String? = null,
    underflowTextBody: String? = null,
    showLessText: String? = null,
    overflowTextColor: Color? = null,
    showMoreColor: Color? = null,
    underflowTextColor: Color? = null,
    showLessColor: Color? = null,
    collapsedMaxLines: Int? = null,
    collapsedMaxLine: Int? = null,
    defaultLineLimit: Int? = null,
    minimizedMaxLines: Int? = null,
    minimumLines: Int? = null,
    shouldExpand: ((Boolean) -> Boolean)? = null,
    shouldShowToggle: ((Boolean) -> Boolean)? = null,
    onExpandChange: ((Boolean) -> Unit)? = null,
    onExpandChanged: ((Boolean) -> Unit)? = null,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    onTextClick: (() -> Unit)? = null,
    onUrlClick: ((String) -> Unit)? = null,
    onHashtagClick: ((String) -> Unit)? = null,
    textComposable: (@Composable RowScope.(ExpandableTextResults) -> Unit)? = null,
    content: @Composable RowScope.(String) -> Unit = {},
) {
    val template = LocalThemeTemplate.current.expandableTextTemplate()
    val fullText = text ?: paragraphText ?: ""
    val moreText = overflowText ?: overflowTextBody ?: showMoreText ?: "more"
    val lessText = underflowText ?: underflowTextBody ?: showLessText ?: "less"
    val moreColor = overflowTextColor ?: showMoreColor ?: template.expandableTextDefaultOverflowColor
    val lessColor = underflowTextColor ?: showLessColor ?: template.expandableTextDefaultUnderflowColor
    val maxLines = collapsedMaxLines ?: collapsedMaxLine ?: defaultLineLimit ?: minimizedMaxLines ?: minimumLines ?: 3
    val expandChange = onExpandChange ?: onExpandChanged ?: onExpandedChange

    var isExpanded by rememberSaveable(fullText) { mutableStateOf(false) }
    val layoutResult = remember(fullText) { mutableStateOf<TextLayoutResult?>(null) }

    // A word starting with # or an http(s) address in the text goes to its click callback; any
    // other click on the text goes to onTextClick.
    val onClickText: (() -> Unit)? = if (onTextClick != null || onUrlClick != null || onHashtagClick != null) {
        {
            val url = Regex("https?://\\S+").find(fullText)?.value
            val hashtag = Regex("#\\w+").find(fullText)?.value
            when {
                onTextClick != null -> onTextClick()
                url != null && onUrlClick != null -> onUrlClick(url)
                hashtag != null && onHashtagClick != null -> onHashtagClick(hashtag)
            }
        }
    } else null

    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.Top) {
            val results = ExpandableTextResults(
                modifier = if (onClickText != null) Modifier.clickable { onClickText() } else Modifier,
                text = AnnotatedString(fullText),
                isClickable = onClickText != null,
                maxLines = maxLines,
                isExpanded = isExpanded,
                textLayoutResultState = layoutResult
            )
            if (textComposable != null) {
                textComposable(results)
            } else {
                Text(
                    modifier = results.modifier.weight(1f),
                    text = results.text,
                    style = template.expandableTextDefaultTextStyle,
                    color = template.expandableTextDefaultTextColor,
                    maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
                    overflow = TextOverflow.Ellipsis,
                    onTextLayout = { layoutResult.value = it }
                )
            }
            content(fullText)
        }
        val overflowing = isExpanded || layoutResult.value?.hasVisualOverflow == true
        val showToggle = (shouldExpand ?: shouldShowToggle)?.invoke(overflowing) ?: overflowing
        if (showToggle && overflowing) {
            Text(
                text = if (isExpanded) lessText else moreText,
                color = if (isExpanded) lessColor else moreColor,
                style = template.expandableTextDefaultTextStyle,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clickable {
                        isExpanded = !isExpanded
                        expandChange?.invoke(isExpanded)
                    }
            )
        }
    }
}
