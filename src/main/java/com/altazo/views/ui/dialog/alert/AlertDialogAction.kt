/*
 * Lists the three outcomes an alert dialog can report.
 */
package com.altazo.views.ui.dialog.alert

enum class AlertDialogAction {
    CONFIRM, NEUTRAL, DISMISS
}
