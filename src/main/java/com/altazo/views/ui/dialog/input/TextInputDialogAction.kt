/*
 * Records which button closed the dialog, stored under resultButtonKey.
 */
package com.altazo.views.ui.dialog.input

enum class TextInputDialogAction {
    CONFIRM,
    DISMISS
}
