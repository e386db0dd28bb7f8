/*
 * Renders the story description input as one lazy-list item. It reads uiState.description, sends
 * each edit back through updateDescription, and then calls divider(). Both the keyboard action and
 * the focus movement depend on whether uiState.personalizedTexts is empty. When it has entries,
 * focus goes down towards the personalized texts; when it is empty, the keyboard closes. The
 * caller supplies the FocusRequester and the FocusManager, so it can request focus on this field.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.stories.StoryManagementThemeTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

@Suppress("FunctionName")
internal class StoryDescriptionFieldItem(
    private val uiState: StoryManagementState,
    private val viewTheme: StoryManagementThemeTemplate,
    private val storyDescriptionInput: FocusRequester,
    private val focusManager: FocusManager,
) {
    /**
     * As an operator extension on LazyItemScope, an instance is called like a function, and only
     * from inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // With no personalized texts, the key shows Done and onDone clears focus. With one or
        // more, it shows Next and onNext moves focus down. The focusProperties lambda is
        // remembered without keys because it captures nothing that changes. Setting next to
        // FocusRequester.Default leaves the next target to the default traversal.
        EditableProfileData(
            modifier = Modifier
           .padding(end = 16.dp),
            value = uiState.description,
            onValueChange = { updatedValue -> uiState.updateDescription(updatedValue) },
            readOnly = false,
            label = viewTheme.descriptionLabelText,
            textColor = LocalContentColor.current,
            textStyle = MaterialTheme.typography.bodyMedium,
            placeholder = viewTheme.descriptionPlaceholderText,
            placeholderColor = Color.Gray,
            keyboardType = KeyboardType.Text,
            imeAction = if (uiState.personalizedTexts.isNotEmpty()) ImeAction.Next else ImeAction.Done,
            focusRequester = storyDescriptionInput,
            focusProperties = remember {
                // Register a callback for defining next focusable item property
                {focusProperties: FocusProperties ->
                    focusProperties.next = FocusRequester.Default
                } },
            onNext = {
                // Only move focus down if there are personalized texts
                if (uiState.personalizedTexts.isNotEmpty()) {
                    // FocusDirection.Down looks for a focusable item below this field by its
                    // position on screen, not by traversal order.
                    focusManager.moveFocus(FocusDirection.Down)
                }
            },
            onDone = {
                focusManager.clearFocus()
            }
        )
        // divider() is called inside the same lazy item, so the separator scrolls together with
        // the field.
        divider()
    }
}
