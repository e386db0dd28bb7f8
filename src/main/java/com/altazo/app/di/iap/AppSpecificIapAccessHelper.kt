/*
 * Shows a locked-content alert whose confirm action opens the subscriptions screen: it builds a
 * dialog route and navigates to it through the given MasterNavigationSettings. The message and
 * button text come from string resources, read through the held Context.
 */
package com.altazo.app.di.iap

import android.content.Context

import com.google.gson.Gson
import com.altazo.app.R
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.di.iap.IIapAccessHelper
import com.altazo.views.navigation.Dialog
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.MasterNavigationSettings

class AppSpecificIapAccessHelper(
    override val gson: Gson,
    val context: Context
) : IIapAccessHelper {

    override suspend fun showSubscriptionRequirement(
        navigationSettings: MasterNavigationSettings,
        parameters: Map<String, Any>
    ) {

        // Confirming the dialog leads to a Subscriptions route that is built with empty lists and
        // null arguments.
        val alertRoute = Dialog.AlertDialog.createRoute(
            "",
            false,
            context.getString(R.string.message_content_is_locked),
            true,
            context.getString(R.string.purchase_subscription),
            "",
            "",
            "CONTENT_ACCESS_LOCKED_RESULT_KEY",
            navigateOnConfirm = Screen.Subscriptions.createRoute(
                emptyList(),
                null,
                null,
                null,
                emptyList(),
            )
        )

        // toDestination takes an IDestinationParameters, so the route string is wrapped in an
        // anonymous object that overrides only route.
        navigationSettings.toDestination(object : IDestinationParameters {
            override val route: String = alertRoute
        })
    }

}
