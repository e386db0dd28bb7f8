package com.altazo.common.compose.navigation

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.altazo.common.compose.views.navigation.BaseScreen

/**
 * The date and time picker dialog destinations. Their arguments are the keys the pickers' view
 * models read: the title (and whether it is centred), the confirm and dismiss texts and the key
 * the picked date (RESULT_DATE_KEY) or time (RESULT_TIME_KEY) is returned under.
 */
sealed class Dialog(route: String) : BaseScreen(route) {

    data object DatePickerDialog : Dialog("date_picker_dialog") {
        override fun routeFormat(): String = pickerRouteFormat(route, ARG_RESULT_DATE_KEY)
        override fun arguments(): List<NamedNavArgument> = pickerArguments(ARG_RESULT_DATE_KEY)
        fun createRoute(
            title: String,
            shouldTitleBeCentered: Boolean,
            confirmText: String,
            dismissText: String,
            resultKey: String
        ): String = pickerRoute(route, ARG_RESULT_DATE_KEY, title, shouldTitleBeCentered, confirmText, dismissText, resultKey)
    }

    data object TimePickerDialog : Dialog("time_picker_dialog") {
        override fun routeFormat(): String = pickerRouteFormat(route, ARG_RESULT_TIME_KEY)
        override fun arguments(): List<NamedNavArgument> = pickerArguments(ARG_RESULT_TIME_KEY)
        fun createRoute(
            title: String,
            shouldTitleBeCentered: Boolean,
            confirmText: String,
            dismissText: String,
            resultKey: String
        ): String = pickerRoute(route, ARG_RESULT_TIME_KEY, title, shouldTitleBeCentered, confirmText, dismissText, resultKey)
    }

    companion object {
        const val ARG_TITLE = "TITLE"
        const val ARG_TITLE_CENTERED = "TITLE_CENTERED"
        const val ARG_CONFIRM_TEXT = "CONFIRM_TEXT"
        const val ARG_DISMISS_TEXT = "DISMISS_TEXT"
        const val ARG_RESULT_DATE_KEY = "RESULT_DATE_KEY"
        const val ARG_RESULT_TIME_KEY = "RESULT_TIME_KEY"

        private fun pickerRouteFormat(route: String, resultArg: String) =
            "$route?$ARG_TITLE={$ARG_TITLE}&$ARG_TITLE_CENTERED={$ARG_TITLE_CENTERED}&$ARG_CONFIRM_TEXT={$ARG_CONFIRM_TEXT}&$ARG_DISMISS_TEXT={$ARG_DISMISS_TEXT}&$resultArg={$resultArg}"

        private fun pickerRoute(
            route: String, resultArg: String, title: String, centered: Boolean,
            confirmText: String, dismissText: String, resultKey: String
        ) = "$route?$ARG_TITLE=${Uri.encode(title)}&$ARG_TITLE_CENTERED=$centered&$ARG_CONFIRM_TEXT=${Uri.encode(confirmText)}" +
            "&$ARG_DISMISS_TEXT=${Uri.encode(dismissText)}&$resultArg=${Uri.encode(resultKey)}"

        private fun pickerArguments(resultArg: String): List<NamedNavArgument> = listOf(
            navArgument(ARG_TITLE) { type = NavType.StringType; defaultValue = "" },
            navArgument(ARG_TITLE_CENTERED) { type = NavType.BoolType; defaultValue = false },
            navArgument(ARG_CONFIRM_TEXT) { type = NavType.StringType; defaultValue = "" },
            navArgument(ARG_DISMISS_TEXT) { type = NavType.StringType; defaultValue = "" },
            navArgument(resultArg) { type = NavType.StringType; nullable = true; defaultValue = null },
        )
    }
}
