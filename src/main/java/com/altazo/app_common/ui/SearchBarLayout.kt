/*
 * Draws a single-line search field inside a themed, bordered surface, with a search icon on the
 * left, an editable text area filling the remaining width, and a caller slot at the end of the
 * row. The text is controlled by the caller, so typed edits appear only when onValueChange feeds
 * the new string back as value. Colors, border and shape come from the theme's search-bar
 * template, read through LocalThemeTemplate.
 */
package com.altazo.app_common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import kotlin.text.isBlank

@Composable
fun SearchBarLayout(
    modifier: Modifier = Modifier,
    value: String = stringResource(id = R.string.search),
    isSearchEnabled: Boolean = false,
    textColor: Color = LocalThemeTemplate.current.searchBarTemplate().searchBarTextColor,
    backgroundColor: Color = LocalThemeTemplate.current.searchBarTemplate().searchBarBackgroundColor,
    onValueChange: (String) -> Unit = {},
    onFocusChange: (FocusState) -> Unit = {},
    content: @Composable (String) -> Unit = {}
) {

    // The border and the surface use the same template shape, so the 1dp outline follows the
    // clipped background's corners.
    Surface(
        modifier = modifier.border(
            border = BorderStroke(
                width = 1.dp,
                color = LocalThemeTemplate.current.searchBarTemplate().searchBarBorderColor
            ),
            shape = LocalThemeTemplate.current.searchBarTemplate().searchBarShape
        ),
        shape = LocalThemeTemplate.current.searchBarTemplate().searchBarShape,
        color = backgroundColor
    ) {
        // The 10dp vertical padding sets the bar's height around the text. Horizontal spacing
        // comes only from the icon's own 5dp padding.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp, horizontal = 0.dp)
                .background(
                    color = Color.Transparent,
                    shape = LocalThemeTemplate.current.searchBarTemplate().searchBarShape
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                imageVector = Icons.Outlined.Search,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 5.dp),
                tint = LocalThemeTemplate.current.searchBarTemplate().searchBarSearchIconColor
            )

            // Weight 1f gives this box all the width left after the icon and the trailing content.
            // The box stacks the placeholder under the text field so both occupy the same spot.
            Box(
                modifier = Modifier.weight(1f)
            ) {

                // Blank includes whitespace-only text, so a value made of spaces still shows the
                // placeholder. The placeholder animates in and out as the value changes.
                androidx.compose.animation.AnimatedVisibility(
                    visible = value.isBlank()
                ) {
                    Text(
                        text = stringResource(id = R.string.search),
                        color = LocalThemeTemplate.current.searchBarTemplate().searchBarTextColor
                    )
                }

                // Focus changes are forwarded unchanged. The cursor, like the placeholder, uses
                // the template text color even when textColor is overridden.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .onFocusChanged { onFocusChange(it) }
                        .fillMaxWidth(),
                    textStyle = TextStyle(color = textColor,),
                    maxLines = 1,
                    cursorBrush = SolidColor(LocalThemeTemplate.current.searchBarTemplate().searchBarTextColor),
                )
            }


            // The slot receives the current value, so trailing content can react to what has been
            // typed.
            content(value)
        }
    }
}

/**
 * Renders the bar with every parameter at its default, so the value, colors and no-op callbacks
 * all come from the resource and theme defaults.
 */
@Preview
@Composable
fun PreviewSearchBarLayout() {
    SearchBarLayout()
}
