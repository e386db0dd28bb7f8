/*
 * Passes an edited field's plain text and the caller's cursor index to the view model's suggestion
 * check.
 */
package com.altazo.app_common.ui.tags

import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun TagSpotterCheckSuggestionsInWrite(
    viewModel: ITaggable,
    newValue: TextFieldValue,
    cursorIndex: Int
) {
    viewModel.checkForSuggestionsInWrite(
        newValue = newValue.text,
        cursorIndex = cursorIndex
    )
}
