package com.altazo.views.ui.dialog.alert

import androidx.lifecycle.SavedStateHandle
import com.altazo.common.compose.navigation.navigateTo
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class AlertDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseAlertDialogViewModel(savedStateHandle) {

    override fun onConfirmClicked() {
        setResult(resultKey, AlertDialogAction.CONFIRM)

        // runBlocking holds the click handler until every listener's onConfirmClicked returns, so
        // they run before navigation and dismissal.
        runBlocking {
            listeners?.forEach {
                listener -> listener.onConfirmClicked()
            }
        }

        // The after-callbacks are deferred until the dialog has been dismissed, unlike the
        // immediate on-callbacks above.
        setAfterDismissed {
            runBlocking {
                listeners?.forEach {
                        listener -> listener.afterConfirmClicked()
                }
            }
        }

        // A blank route means confirm only closes the dialog; other routes are navigated after
        // listeners ran.
        if (navigationOnConfirm.isNotBlank())
            navigateTo(navController = navController, route = navigationOnConfirm)
    }

    override fun onNeutralClicked() {
        setResult(resultKey, AlertDialogAction.NEUTRAL)

        runBlocking {
            listeners?.forEach {
                listener -> listener.onNeutralClicked()
            }
        }

        setAfterDismissed {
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

        setAfterDismissed {
            runBlocking {
                listeners?.forEach {
                        listener -> listener.afterDismissClicked()
                }
            }
        }
    }

    /**
     * Back is reported to the caller as DISMISS, so callers cannot tell it from the dismiss button
     * except through listeners' onBackClicked.
     */
    override fun onBackClicked() {
        setResult(resultKey, AlertDialogAction.DISMISS)

        runBlocking {
            listeners?.forEach {
                listener -> listener.onBackClicked()
            }
        }

        setAfterDismissed {
            runBlocking {
                listeners?.forEach {
                        listener -> listener.afterBackClicked()
                }
            }
        }
    }
}
