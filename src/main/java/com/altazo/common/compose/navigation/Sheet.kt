package com.altazo.common.compose.navigation

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.altazo.common.compose.views.navigation.BaseScreen

/**
 * The photo picker destinations (full screen and bottom sheet). Their arguments are the keys the
 * picker's view model reads: the title, the dismiss text, the urls offered (ARG_DATA_STRING) and
 * the key the picked photo is returned under.
 */
sealed class Sheet(route: String) : BaseScreen(route) {

    data object PhotoPicker : Sheet("photo_picker") {
        override fun routeFormat(): String = photoPickerRouteFormat(route)
        override fun arguments(): List<NamedNavArgument> = photoPickerArguments()
        fun createRoute(title: String?, dismissText: String?, urls: String, resultKey: String?): String =
            photoPickerRoute(route, title, dismissText, urls, resultKey)
    }

    data object PhotoPickerBottomSheet : Sheet("photo_picker_bottom_sheet") {
        override fun routeFormat(): String = photoPickerRouteFormat(route)
        override fun arguments(): List<NamedNavArgument> = photoPickerArguments()
        fun createRoute(title: String?, dismissText: String?, urls: String, resultKey: String?): String =
            photoPickerRoute(route, title, dismissText, urls, resultKey)
    }

    companion object {
        const val ARG_TITLE = "TITLE"
        const val ARG_DISMISS_TEXT = "DISMISS_TEXT"
        const val ARG_DATA_STRING = "ARG_DATA_STRING"
        const val ARG_RESULT_KEY = "PHOTO_PICKER_RESULT_KEY"

        private fun photoPickerRouteFormat(route: String) =
            "$route?$ARG_TITLE={$ARG_TITLE}&$ARG_DISMISS_TEXT={$ARG_DISMISS_TEXT}&$ARG_DATA_STRING={$ARG_DATA_STRING}&$ARG_RESULT_KEY={$ARG_RESULT_KEY}"

        private fun photoPickerRoute(route: String, title: String?, dismissText: String?, urls: String, resultKey: String?) =
            "$route?$ARG_TITLE=${Uri.encode(title ?: "")}&$ARG_DISMISS_TEXT=${Uri.encode(dismissText ?: "")}&$ARG_DATA_STRING=${Uri.encode(urls)}&$ARG_RESULT_KEY=${Uri.encode(resultKey ?: "")}"

        private fun photoPickerArguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_TITLE) { type = NavType.StringType; defaultValue = "" },
            navArgument(ARG_DISMISS_TEXT) { type = NavType.StringType; defaultValue = "" },
            navArgument(ARG_DATA_STRING) { type = NavType.StringType; defaultValue = "" },
            navArgument(ARG_RESULT_KEY) { type = NavType.StringType; defaultValue = "" },
        )
    }
}
