/*
 * Implements bottom-alert navigation as a Screen destination: the lambda passes the title, the
 * message, three button texts and the result key to Screen.BottomAlert.createRoute, then pushes
 * the route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToBottomAlert
import com.altazo.views.utility.navigation.INavigateToBottomAlertParameters

class DefaultNavigateToBottomAlert(
    val navController: NavController,
) : INavigateToBottomAlert {
    /**
     * Unlike the alert dialog, this route takes no centering, listener-key or encoding options;
     * only these six values reach it.
     */
    override val toBottomAlert = { params: INavigateToBottomAlertParameters ->
        navController.navigateTo(
            Screen.BottomAlert.createRoute(
                title = params.title,
                message = params.message,
                confirmText = params.confirmText,
                neutralText = params.neutralText,
                dismissText = params.dismissText,
                resultKey = params.resultKey,
            ),
        )
    }
}
