/*
 * Reacts to the alert dialog's button and back presses, and builds a fixed-value instance of the
 * dialog interface. Each handler keeps the same order. It records an AlertDialogAction under
 * resultKey, then synchronously notifies every listener, then stores a closure in afterDismissed
 * that later fires the matching after-callback. Only the confirm path can also navigate, and only
 * when a route is configured.
 */
package com.altazo.views.ui.dialog.alert

import androidx.lifecycle.SavedStateHandle
import com.altazo.common.compose.navigation.navigateTo
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.text.style.TextAlign
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

class AlertDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseAlertDialogViewModel(savedStateHandle) {

    /**
     * Navigation comes last, so the result and afterDismissed are already set before the route
     * changes.
     */
    override fun onConfirmClicked() {
        setResult(resultKey, AlertDialogAction.CONFIRM)

        // runBlocking holds the calling thread until each listener's call returns; a null
        // listeners list skips notification.
        runBlocking {
            listeners?.forEach {
                listener -> listener.onConfirmClicked()
            }
        }

        // The closure is stored, not run, so after-callbacks wait until afterDismissed is invoked,
        // and each handler overwrites any earlier closure.
        afterDismissed = {
            runBlocking {
                listeners?.forEach {
                        listener -> listener.afterConfirmClicked()
                }
            }
        }

        // A blank or whitespace-only route skips navigation.
        if (navigationOnConfirm.isNotBlank())
            navigateTo(navController = navController, route = navigationOnConfirm)
    }

    override fun onNeutralClicked() {
        // Neutral follows the confirm pattern, minus the navigation step.
        setResult(resultKey, AlertDialogAction.NEUTRAL)

        runBlocking {
            listeners?.forEach {
                listener -> listener.onNeutralClicked()
            }
        }

        afterDismissed = {
            runBlocking {
                listeners?.forEach {
                        listener -> listener.afterNeutralClicked()
                }
            }
        }
    }

    override fun onDismissClicked() {
        setResult(resultKey, AlertDialogAction.DISMISS)

        runBlocking {
            listeners?.forEach {
                listener -> listener.onDismissClicked()
            }
        }

        afterDismissed = {
            runBlocking {
                listeners?.forEach {
                        listener -> listener.afterDismissClicked()
                }
            }
        }
    }

    /**
     * Back is recorded as DISMISS, so result readers cannot tell it apart from dismiss; only
     * listeners see the distinct back callbacks.
     */
    override fun onBackClicked() {
        setResult(resultKey, AlertDialogAction.DISMISS)

        runBlocking {
            listeners?.forEach {
                listener -> listener.onBackClicked()
            }
        }

        afterDismissed = {
            runBlocking {
                listeners?.forEach {
                        listener -> listener.afterBackClicked()
                }
            }
        }
    }
}

/**
 * Fixed texts, centered alignment, no-op handlers, no listeners and a null afterDismissed; list
 * state and result storage come from the delegated defaults.
 */
fun getIAlertDialogViewModelPlaceholder(): IAlertDialogViewModel =
    object : IAlertDialogViewModel, ILazyListState by DefaultLazyListState(), IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
        override val messageEncoded: Boolean = false
        override val messageTextAlign: TextAlign = TextAlign.Center
        override val titleTextAlign: TextAlign = TextAlign.Center
        override val title: String = "Title"
        override val message: String = "This is the message."
        override val confirmText: String = "Yah"
        override val neutralText: String = "Meh"
        override val dismissText: String = "Nah"
        override val resultKey: String = "SELECTED_ACTION"
        override fun onBackClicked() {}
        override fun onConfirmClicked() {}
        override fun onDismissClicked() {}
        override fun onNeutralClicked() {}
        override val navigationOnConfirm: String = ""
        override val listenerKey: String = "ALERT_DIALOG_LISTENER_DATASTORE_KEY"
        override val listeners: List<IAlertDialogListener> = emptyList()
        override val afterDismissed: (() -> Unit)? = null
    }
