/*
 * Builds a fixed ITextInputDialogViewModel for previews, used by
 * ComposableSingletonsTextInputDialogKt. It carries sample title, message and placeholder texts,
 * centred alignment and empty input. It uses the same result keys as the base class defaults.
 * Every handler does nothing, so the preview shows a static dialog.
 */
package com.altazo.views.ui.dialog.input

import androidx.compose.ui.text.style.TextAlign
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

/**
 * TextInputDialogViewModel placeholder section
 *
 * TextInputDialogViewModel previews
 */
fun getITextInputDialogViewModelPlaceholder(): ITextInputDialogViewModel {
    // Uses the same default delegates as BaseTextInputDialogViewModel, so the preview has working
    // list state and result storage.
    return object : ITextInputDialogViewModel, ILazyListState by DefaultLazyListState(), IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
        override val titleTextAlign: TextAlign = TextAlign.Center
        override val messageTextAlign: TextAlign = TextAlign.Center
        override val title: String = "Title"
        override val message: String = "This is the message."
        override val placeholderText: String = "placeholder text"
        override val textInput: String = ""
        /**
         * Confirm and dismiss labels are left empty in the preview.
         */
        override val confirmText: String = ""
        override val dismissText: String = ""
        /**
         * These match the fallback keys in BaseTextInputDialogViewModel.
         */
        override val resultTextKey: String = "TEXT_INPUT"
        override val resultButtonKey: String = "BUTTON_INPUT"
        /**
         * textInput is a val here and this handler is empty, so typing in a preview never changes
         * the shown text.
         */
        override fun onTextInputChanged(newValue: String) {}
        override fun onKeyboardActionClicked() {}
        override fun onConfirmClicked() {}
        override fun onDismissClicked() {}
        override fun onBackClicked() {}
    }
}
