/*
 * Renders one editable personalized-text row of a lazy list. The row has an input field bound to
 * the entry at the given index of the shared state, a remaining-characters line beneath it, then a
 * spacer and a call to divider(). Edits flow back through uiState.updatePersonalizedText, cut to
 * the item's maximum length. The keyboard action moves focus down to the next row, or clears focus
 * on the last row. Each instance holds the state, theme and focus manager, and invoke is called
 * once per index.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryManagementThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * Story management personalized text item content
 */
internal class StoryManagementItemContent(
    private val uiState: StoryManagementState,
    private val viewTheme: StoryManagementThemeTemplate,
    private val focusManager: FocusManager
) {

    /**
     * Invoke
     *
     * @param itemScope
     * @param index
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {

        // remember keeps the same FocusRequester across recompositions of this item, so the field
        // is not handed a new requester on each pass.
        val focusRequester = remember { FocusRequester() }

        // index must lie within personalizedTexts, or the lookup throws.
        val personalizedTextItem = uiState.personalizedTexts[index]
        val maxCharCount = personalizedTextItem.storyTextItem.primary.maxCharCount

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onValueChange passes at most maxCharCount characters to the state, for example a
            // 25-character paste with a limit of 20 keeps the first 20.
            EditableProfileData(
                modifier = Modifier.padding(end = 16.dp),
                personalizedTextItem.orsonTextItem.primaryText,
                onValueChange = {
                    uiState.updatePersonalizedText(
                        personalizedTextItem,
                        it.take(maxCharCount)
                    )
                },
                readOnly = false,
                isError = personalizedTextItem.inError,
                keyboardType = KeyboardType.Text,
                imeAction = if (index + 1 < uiState.personalizedTexts.size) {
                    // Every row but the last gets Next. With 3 items, indices 0 and 1 show Next
                    // and index 2 shows Done.
                    ImeAction.Next
                } else {
                    ImeAction.Done
                },
                label = personalizedTextItem.storyTextItem.primary.prompt,
                focusProperties = {
                    this.next = FocusRequester.Default
                },
                textStyle = MaterialTheme.typography.bodyMedium,
                textColor = LocalContentColor.current,
                placeholder = viewTheme.couplesNamesPlaceholderText,
                placeholderColor = Color.Gray,
                focusRequester = focusRequester,
                onNext = {
                    if (index + 1 < uiState.personalizedTexts.size) {
                        // The same bound check means Next does nothing on the final row.
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                },
                onDone = { focusManager.clearFocus() }
            )

            Spacer(Modifier.height(0.dp))
            // The remaining count is maxCharCount minus the current text length, for example 20 -
            // 7 = 13, inserted into the theme's format string.
            Text(
                text = String.format(
                    viewTheme.couplesNamesRemainingCharactersFormat,
                    maxCharCount - personalizedTextItem.orsonTextItem.primaryText.length
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalThemeTemplate.current.genericsTemplate().text,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // This spacer and divider() sit outside the Column, so they are placed by the caller's
        // enclosing layout.
        Spacer(Modifier.height(20.dp))
        divider()
    }
}
