/*
 * Declares the dialog and interstitial navigation destinations as a sealed family of singleton
 * objects built on BaseScreen. Each object supplies a route name, the typed arguments it accepts
 * with their defaults, a route template whose {NAME} placeholders match those argument names, and
 * deep-link URI patterns where it has any. These values override BaseScreen members. Callers build
 * concrete strings with each object's createRoute or createDeepLink helper, which fills the same
 * query keys in the same order as the template. Every object keeps its argument names, template
 * placeholders and helper output in step.
 */
package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.common.compose.views.navigation.BaseScreen
import java.net.URLEncoder

/**
 * The route string passed here is the base name that every template and helper below starts with.
 */
sealed class Dialog(route: String) : BaseScreen(route) {
    data object GeneralInterstitial : Dialog("general_interstitial") {
        const val ARG_INTERSTITIAL_NAME = "INTERSTITIAL_NAME"

        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = "surl://${route}/{$ARG_INTERSTITIAL_NAME}"
            }
        )

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_INTERSTITIAL_NAME) {
                    type = NavType.StringType
                    // An empty name is the value used when a route carries no INTERSTITIAL_NAME
                    // query parameter.
                    defaultValue = ""
                }
            )

        /**
         * Expands to general_interstitial?INTERSTITIAL_NAME={INTERSTITIAL_NAME}; because the
         * argument has a default, a navigated route may leave the parameter out.
         */
        override fun routeFormat(): String = "$route?$ARG_INTERSTITIAL_NAME={$ARG_INTERSTITIAL_NAME}"

        fun createDeepLink(interstitialName: String) = "surl://$route/$interstitialName"

        /**
         * Fills the routeFormat template, so promo gives
         * general_interstitial?INTERSTITIAL_NAME=promo.
         */
        fun createRoute(interstitialName: String) = "$route?$ARG_INTERSTITIAL_NAME=$interstitialName"

    }

    /**
     * Signup interstitial parameterised by a data set name, which falls back to DEFAULT_DATA_SET.
     */
    data object SignupInterstial : Dialog("signup_interstitial") {
        const val ARG_DATA_SET = "DATA_SET"
        const val DEFAULT_DATA_SET = "home"


        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = "surl://${route}/{$ARG_DATA_SET}"
            }
        )

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_DATA_SET) {
                    type = NavType.StringType
                    // Shares DEFAULT_DATA_SET with createRoute, so a route built with no argument
                    // and a route missing the parameter resolve to the same data set.
                    defaultValue = DEFAULT_DATA_SET
                }
            )

        override fun routeFormat(): String = "$route?$ARG_DATA_SET={$ARG_DATA_SET}"

        fun createDeepLink(dataSet: String) = "surl://$route/$dataSet"

        /**
         * Called with no argument, it gives signup_interstitial?DATA_SET=home.
         */
        fun createRoute(dataSet: String = DEFAULT_DATA_SET) = "$route?$ARG_DATA_SET=$dataSet"

    }

    /**
     * Alert with a title, a message, up to three button labels and keys for passing results back.
     * It declares no deep links.
     */
    data object AlertDialog : Dialog("alert_dialog") {
        const val ARG_TITLE = "TITLE"
        const val ARG_TITLE_CENTERED = "TITLE_CENTERED"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_MESSAGE_CENTERED = "MESSAGE_CENTERED"
        const val ARG_CONFIRM_TEXT = "CONFIRM_TEXT"
        const val ARG_NEUTRAL_TEXT = "NEUTRAL_TEXT"
        const val ARG_DISMISS_TEXT = "DISMISS_TEXT"
        const val ARG_RESULT_KEY = "RESULT_KEY"
        const val ARG_LISTENER_KEY = "LISTENER_KEY"
        const val ARG_MESSAGE_ENCODED = "MESSAGE_ENCODED"
        const val ARG_NAVIGATION_ON_CONFIRM = "NAVIGATION_ON_CONFIRM"

        // Values
        const val DEFAULT_RESULT_KEY = "SELECTED_ACTION"
        /**
         * Default for LISTENER_KEY, used both as the argument default and as the default of
         * createRoute's listenerKey parameter.
         */
        const val DEFAULT_LISTENER_KEY = "ALERT_DIALOG_LISTENER_DATASTORE_KEY"

        override fun deepLinks(): List<NavDeepLink> = emptyList()

        /**
         * Strings default to empty and flags to false, except the two key arguments, which default
         * to the constants above; each name here must match a placeholder in routeFormat.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_TITLE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_TITLE_CENTERED) {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument(ARG_MESSAGE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_MESSAGE_CENTERED) {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument(ARG_CONFIRM_TEXT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_NEUTRAL_TEXT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_DISMISS_TEXT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_RESULT_KEY) {
                    type = NavType.StringType
                    defaultValue = DEFAULT_RESULT_KEY
                },
                navArgument(ARG_LISTENER_KEY) {
                    type = NavType.StringType
                    defaultValue = DEFAULT_LISTENER_KEY
                },
                navArgument(ARG_MESSAGE_ENCODED) {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument(ARG_NAVIGATION_ON_CONFIRM) {
                    type = NavType.StringType
                    defaultValue = ""
                },
            )
        }

        override fun routeFormat(): String {
            // Lists all eleven arguments as query parameters, in the same order createRoute writes
            // them.
            return "$route?$ARG_TITLE={$ARG_TITLE}&$ARG_TITLE_CENTERED={$ARG_TITLE_CENTERED}&$ARG_MESSAGE={$ARG_MESSAGE}&$ARG_MESSAGE_CENTERED={$ARG_MESSAGE_CENTERED}&$ARG_CONFIRM_TEXT={$ARG_CONFIRM_TEXT}&$ARG_NEUTRAL_TEXT={$ARG_NEUTRAL_TEXT}&$ARG_DISMISS_TEXT={$ARG_DISMISS_TEXT}&$ARG_RESULT_KEY={$ARG_RESULT_KEY}&$ARG_LISTENER_KEY={$ARG_LISTENER_KEY}&$ARG_MESSAGE_ENCODED={$ARG_MESSAGE_ENCODED}&$ARG_NAVIGATION_ON_CONFIRM={$ARG_NAVIGATION_ON_CONFIRM}"
        }

        /**
         * Builds a route with every parameter present. navigateOnConfirm has no default, so
         * callers must pass it even when it is empty.
         */
        fun createRoute(
            title: String,
            titleCentered: Boolean,
            message: String,
            messageCentered: Boolean,
            confirmText: String,
            neutralText: String,
            dismissText: String,
            resultKey: String,
            listenerKey: String = DEFAULT_LISTENER_KEY,
            encodeMessage: Boolean = false,
            navigateOnConfirm: String,
        ): String {
            // With encodeMessage true, form encoding turns a b&c into a+b%26c, so characters such
            // as & or ? inside the message cannot split the query string. The same flag is written
            // into MESSAGE_ENCODED, so the route records which form the message is in.
            val parsedMessage: String = if(encodeMessage) URLEncoder.encode(message) else message
            // This value is encoded unconditionally because it is itself a route: home?tab=1
            // becomes home%3Ftab%3D1, which keeps its ? and = from being read as parameters of
            // this dialog's route.
            val parsedNavigateOnConfirm: String = URLEncoder.encode(navigateOnConfirm)
            // Booleans interpolate as true or false, the text that NavType.BoolType parses back.
            return "$route?$ARG_TITLE=$title&$ARG_TITLE_CENTERED=$titleCentered&$ARG_MESSAGE=$parsedMessage&$ARG_MESSAGE_CENTERED=$messageCentered&$ARG_CONFIRM_TEXT=$confirmText&$ARG_NEUTRAL_TEXT=$neutralText&$ARG_DISMISS_TEXT=$dismissText&$ARG_RESULT_KEY=$resultKey&$ARG_LISTENER_KEY=$listenerKey&$ARG_MESSAGE_ENCODED=$encodeMessage&$ARG_NAVIGATION_ON_CONFIRM=$parsedNavigateOnConfirm"
        }

    }

    /**
     * Dialog that collects text input, with placeholder and initial text, plus two result keys:
     * one for the entered text and one for the pressed button.
     */
    data object TextInputDialog : Dialog("text_input_dialog") {
        const val ARG_TITLE = "TITLE"
        const val ARG_TITLE_CENTERED = "TITLE_CENTERED"
        const val ARG_PLACEHOLDER_TEXT = "PLACEHOLDER_TEXT"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_INITIAL_TEXT_INPUT = "INITIAL_TEXT_INPUT"
        const val ARG_MESSAGE_CENTERED = "MESSAGE_CENTERED"
        const val ARG_CONFIRM_TEXT = "CONFIRM_TEXT"
        const val ARG_DISMISS_TEXT = "DISMISS_TEXT"
        const val ARG_RESULT_TEXT_KEY = "RESULT_TEXT_KEY"
        const val ARG_RESULT_BUTTON_KEY = "RESULT_BUTTON_KEY"

        // Values
        const val DEFAULT_RESULT_TEXT_KEY = "TEXT_INPUT"
        const val DEFAULT_RESULT_BUTTON_KEY = "BUTTON_INPUT"

        override fun deepLinks(): List<NavDeepLink> = emptyList()

        /**
         * Declares ten arguments. Strings default to empty, flags to false, and the two result
         * keys to the defaults above.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_TITLE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_TITLE_CENTERED) {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument(ARG_PLACEHOLDER_TEXT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_MESSAGE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_MESSAGE_CENTERED) {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument(ARG_INITIAL_TEXT_INPUT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_CONFIRM_TEXT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_DISMISS_TEXT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_RESULT_TEXT_KEY) {
                    type = NavType.StringType
                    defaultValue = DEFAULT_RESULT_TEXT_KEY
                },
                navArgument(ARG_RESULT_BUTTON_KEY) {
                    type = NavType.StringType
                    defaultValue = DEFAULT_RESULT_BUTTON_KEY
                },
            )
        }

        override fun routeFormat(): String {
            // Places PLACEHOLDER_TEXT before MESSAGE and INITIAL_TEXT_INPUT after
            // MESSAGE_CENTERED, the same order createRoute writes them in.
            return "$route?$ARG_TITLE={$ARG_TITLE}&$ARG_TITLE_CENTERED={$ARG_TITLE_CENTERED}&$ARG_PLACEHOLDER_TEXT={$ARG_PLACEHOLDER_TEXT}&$ARG_MESSAGE={$ARG_MESSAGE}&$ARG_MESSAGE_CENTERED={$ARG_MESSAGE_CENTERED}&$ARG_INITIAL_TEXT_INPUT={$ARG_INITIAL_TEXT_INPUT}&$ARG_CONFIRM_TEXT={$ARG_CONFIRM_TEXT}&$ARG_DISMISS_TEXT={$ARG_DISMISS_TEXT}&$ARG_RESULT_TEXT_KEY={$ARG_RESULT_TEXT_KEY}&$ARG_RESULT_BUTTON_KEY={$ARG_RESULT_BUTTON_KEY}"
        }

        /**
         * Every parameter is required and no value is encoded, so each one lands in the route as
         * passed.
         */
        fun createRoute(
            title: String,
            titleCentered: Boolean,
            placeholderText: String,
            message: String,
            messageCentered: Boolean,
            initialTextInput: String,
            confirmText: String,
            dismissText: String,
            resultTextKey: String,
            resultButtonKey: String,
            ): String {
            // Booleans appear as true or false, which matches the BoolType arguments
            // TITLE_CENTERED and MESSAGE_CENTERED.
            return "$route?$ARG_TITLE=$title&$ARG_TITLE_CENTERED=$titleCentered&$ARG_PLACEHOLDER_TEXT=$placeholderText&$ARG_MESSAGE=$message&$ARG_MESSAGE_CENTERED=$messageCentered&$ARG_INITIAL_TEXT_INPUT=$initialTextInput&$ARG_CONFIRM_TEXT=$confirmText&$ARG_DISMISS_TEXT=$dismissText&$ARG_RESULT_TEXT_KEY=$resultTextKey&$ARG_RESULT_BUTTON_KEY=$resultButtonKey"
        }

    }

    /**
     * Alert variant with only text arguments and one result key: no centering flags, listener key
     * or message encoding.
     */
    data object BottomAlertDialog : Dialog("bottom_alert_dialog") {
        const val ARG_TITLE = "TITLE"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_CONFIRM_TEXT = "CONFIRM_TEXT"
        const val ARG_NEUTRAL_TEXT = "NEUTRAL_TEXT"
        const val ARG_DISMISS_TEXT = "DISMISS_TEXT"
        const val ARG_RESULT_KEY = "RESULT_KEY"

        // Values
        const val DEFAULT_RESULT_KEY = "SELECTED_ACTION"

        override fun deepLinks(): List<NavDeepLink> = emptyList()

        /**
         * Declares six arguments: five texts that default to empty, and RESULT_KEY, which defaults
         * to SELECTED_ACTION.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_TITLE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_MESSAGE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_CONFIRM_TEXT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_NEUTRAL_TEXT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_DISMISS_TEXT) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_RESULT_KEY) {
                    type = NavType.StringType
                    defaultValue = DEFAULT_RESULT_KEY
                },
            )
        }

        override fun routeFormat(): String {
            // Template for the six arguments, in the order createRoute writes them.
            return "$route?$ARG_TITLE={$ARG_TITLE}&$ARG_MESSAGE={$ARG_MESSAGE}&$ARG_CONFIRM_TEXT={$ARG_CONFIRM_TEXT}&$ARG_NEUTRAL_TEXT={$ARG_NEUTRAL_TEXT}&$ARG_DISMISS_TEXT={$ARG_DISMISS_TEXT}&$ARG_RESULT_KEY={$ARG_RESULT_KEY}"
        }

        /**
         * All six values are required. For example, title Hi and resultKey PICK give
         * bottom_alert_dialog?TITLE=Hi&MESSAGE=…&RESULT_KEY=PICK, with the other texts in between.
         */
        fun createRoute(
            title: String,
            message: String,
            confirmText: String,
            neutralText: String,
            dismissText: String,
            resultKey: String,
            ): String {
            return "$route?$ARG_TITLE=$title&$ARG_MESSAGE=$message&$ARG_CONFIRM_TEXT=$confirmText&$ARG_NEUTRAL_TEXT=$neutralText&$ARG_DISMISS_TEXT=$dismissText&$ARG_RESULT_KEY=$resultKey"
        }

    }

}
