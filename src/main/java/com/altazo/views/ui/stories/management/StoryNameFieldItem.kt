/*
 * Renders the story name input as one lazy-list item. It reads uiState.storyName, sends each edit
 * to updateStoryName, and then calls divider(). Unlike the description field, its keyboard action
 * is always Next. Its focusProperties set the next focus target to the storyDescriptionInput
 * requester that the caller passes in. When Next is pressed, the FocusManager moves in the Next
 * direction. The storyNameInput and storyDescriptionInput requesters together define the jump from
 * name to description.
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
internal class StoryNameFieldItem(
    private val uiState: StoryManagementState,
    private val viewTheme: StoryManagementThemeTemplate,
    private val storyNameInput: FocusRequester,
    private val storyDescriptionInput: FocusRequester,
    private val focusManager: FocusManager,
) {
    /**
     * This operator extension on LazyItemScope lets an instance be invoked like a function, but
     * only within a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The focusProperties lambda is remembered with storyDescriptionInput as its key. If the
        // caller supplies a different requester, the lambda is rebuilt rather than keeping a
        // reference to the old one. onDone still clears focus if the field receives a Done action,
        // although imeAction here is always Next.
        EditableProfileData(
            modifier = Modifier
                .padding(end = 16.dp),
            value = uiState.storyName,
            onValueChange = { updatedValue -> uiState.updateStoryName(updatedValue) },
            readOnly = false,
            label = viewTheme.storyNameLabelText,
            textColor = LocalContentColor.current,
            textStyle = MaterialTheme.typography.bodyMedium,
            placeholder = viewTheme.storyNamePlaceholderText,
            placeholderColor = Color.Gray,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            focusRequester = storyNameInput,
            focusProperties = remember(storyDescriptionInput) {
                // Register a callback for defining next focusable item property
                {focusProperties: FocusProperties ->
                    focusProperties.next = storyDescriptionInput
                } },
            onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDone = {
                focusManager.clearFocus()
            }
        )
        // The divider is drawn after the field, inside the same item.
        divider()
    }
}
