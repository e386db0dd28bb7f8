package com.altazo.views.ui.livestream

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

/**
 * The sections of the live stream creation settings (LiveStreamCreationContent), one list item
 * each: the stream name, then the private, show-in-landscape and chat options.
 */

/** The stream name field; its label turns into the error text while the name is invalid. */
@Composable
internal fun LazyItemScope.ContentItem1(
    paddingValues: PaddingValues,
    viewModel: BaseLiveStreamCreateViewModel,
    keyboardController: SoftwareKeyboardController?
) {
    OutlinedTextField(
        value = viewModel.inputStreamName,
        onValueChange = viewModel.onStreamNameChanged,
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth(),
        label = { StreamNameLabel(viewModel) },
        isError = viewModel.inputStreamNameIsError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
    )
}

@Composable
internal fun LazyItemScope.ContentItem2(viewModel: BaseLiveStreamCreateViewModel) {
    LiveStreamPrivateOptionContent(viewModel).invoke(this)
}

@Composable
internal fun LazyItemScope.ContentItem3(viewModel: BaseLiveStreamCreateViewModel) {
    LiveStreamShowInLandscapeOptionContent(viewModel).invoke(this)
}

@Composable
internal fun LazyItemScope.ContentItem4(viewModel: BaseLiveStreamCreateViewModel) {
    LiveStreamChatOptionContent(viewModel).invoke(this)
}
