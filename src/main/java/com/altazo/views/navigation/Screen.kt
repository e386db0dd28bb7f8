package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.views.navigation.BaseScreen

// Navigation destinations. Each object provides its route, arguments,
// deep links and equality.
sealed class Screen(route: String) : BaseScreen(route) {
    data object AccountCheck : Screen("account_check")
    data object AccountSettings : Screen("account_settings") {
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = createDeepLink() })
        fun createDeepLink(): String = "surl://settings"
    }

    data object BadgesEarned : Screen("badges_earned") {
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_BADGES_EARNED) {
                this.type = NavType.StringType
                // An empty default lets the screen open with no badges argument instead of failing
                // to match the route.
                defaultValue = ""
            }
        )
        /**
         * The placeholder in the pattern must equal ARG_BADGES_EARNED so the path segment fills
         * that argument.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = createDeepLink("{$ARG_BADGES_EARNED}") })
        override fun routeFormat(): String = "$route?$ARG_BADGES_EARNED={$ARG_BADGES_EARNED}"
        /**
         * The JSON is placed in the query unencoded; characters such as '&' or '#' inside it would
         * split or cut the value.
         */
        fun createRoute(badgeEarnedJson: String) = "$route?$ARG_BADGES_EARNED=$badgeEarnedJson"
        fun createDeepLink(badgesEarnedJson: String) = "surl://$route/$badgesEarnedJson"
        const val ARG_BADGES_EARNED = "badges_earned"
    }

    /**
     * Same argument name and layout as BadgesEarned, differing only in route, so the same JSON can
     * be sent to either.
     */
    data object BadgesEarnedBottomSheet : Screen("badges_earned_bottom_sheet") {
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_BADGES_EARNED) {
                this.type = NavType.StringType
                defaultValue = ""
            }
        )
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = createDeepLink("{$ARG_BADGES_EARNED}") })
        override fun routeFormat(): String = "$route?$ARG_BADGES_EARNED={$ARG_BADGES_EARNED}"
        fun createRoute(badgeEarnedJson: String) = "$route?$ARG_BADGES_EARNED=$badgeEarnedJson"
        fun createDeepLink(badgesEarnedJson: String) = "surl://$route/$badgesEarnedJson"

        const val ARG_BADGES_EARNED = "badges_earned"
    }
    data object BottomAlert : Screen("bottom_alert") {
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_TITLE) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_MESSAGE) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_CONFIRM_TEXT) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_NEUTRAL_TEXT) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_DISMISS_TEXT) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_RESULT_KEY) {
                this.type = NavType.StringType
                // If no result key is given, results are reported under DEFAULT_RESULT_KEY.
                defaultValue = DEFAULT_RESULT_KEY
            }
        )

        /**
         * No deep links, so this alert can only be opened from inside the app.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf<NavDeepLink>()

        /**
         * Every query name here must match a navArgument name above, or that argument keeps its
         * default when navigating by this format.
         */
        override fun routeFormat(): String =
            "$route?$ARG_TITLE={$ARG_TITLE}&$ARG_MESSAGE={$ARG_MESSAGE}&$ARG_CONFIRM_TEXT={$ARG_CONFIRM_TEXT}&$ARG_NEUTRAL_TEXT={$ARG_NEUTRAL_TEXT}&$ARG_DISMISS_TEXT={$ARG_DISMISS_TEXT}&$ARG_RESULT_KEY={$ARG_RESULT_KEY}"

        /**
         * Values are inserted as given, with no URI encoding, so a title or message containing
         * '&', '?', '=' or '/' breaks the query and shifts later arguments.
         */
        fun createRoute(
            title: String,
            message: String,
            confirmText: String,
            neutralText: String,
            dismissText: String,
            resultKey: String
        ) = "$route?$ARG_TITLE=$title&$ARG_MESSAGE=$message&$ARG_CONFIRM_TEXT=$confirmText" +
                "&$ARG_NEUTRAL_TEXT=$neutralText&$ARG_DISMISS_TEXT=$dismissText&$ARG_RESULT_KEY=$resultKey"

        const val ARG_TITLE = "TITLE"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_CONFIRM_TEXT = "CONFIRM_TEXT"
        const val ARG_NEUTRAL_TEXT = "NEUTRAL_TEXT"
        const val ARG_DISMISS_TEXT = "DISMISS_TEXT"
        const val DEFAULT_RESULT_KEY = "SELECTED_ACTION"
        const val ARG_RESULT_KEY = "RESULT_KEY"
    }

    data object BrowseGroup : Screen("browse_groups") {
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_CONTENT_TYPE) {
                this.defaultValue = Constants.LIST_CONTENT_TYPE_BROWSE
                this.type = NavType.StringType
            },
            navArgument(ARG_CONTENT_USER_ID) {
                // -1 is the default when no user id is passed, matching the createRoute default.
                this.defaultValue = -1L
                this.type = NavType.LongType
            },
            navArgument(ARG_CONTENT_ENABLE_BACK) {
                this.defaultValue = true
                this.type = NavType.BoolType
            },
            navArgument(ARG_CONTENT_SEE_ALL) {
                // Nullable with a null default, so callers may omit See-All and the screen
                // receives null.
                this.defaultValue = null
                nullable = true
                this.type = NavType.StringType
            },
            navArgument(ARG_CONTENT_CONTENT_KEY) {
                this.defaultValue = null
                nullable = true
                this.type = NavType.StringType
            }
        )
        /**
         * Two patterns so a link with or without a trailing See-All segment both resolve; the
         * shorter one leaves See-All at its null default.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink { uriPattern = createDeepLink("{$ARG_CONTENT_TYPE}") },
            navDeepLink { uriPattern = createDeepLink("{$ARG_CONTENT_TYPE}/{$ARG_CONTENT_SEE_ALL}") }
        )
        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}" +
                    "&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}" +
                    "&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}" +
                    "&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}" +
                    "&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"
        }
        fun createRoute(contentType: String,
                        userId: Long = -1L,
                        enableBack: Boolean = true,
                        seeAllKey: String? = null,
                        contentKey: String? = null): String {
            // Null seeAllKey or contentKey is interpolated as the literal text "null", so the
            // destination receives "null" rather than a null argument.
            return "$route?$ARG_CONTENT_TYPE=${contentType}" +
                    "&$ARG_CONTENT_USER_ID=${userId}" +
                    "&$ARG_CONTENT_ENABLE_BACK=${enableBack}" +
                    "&$ARG_CONTENT_SEE_ALL=${seeAllKey}" +
                    "&$ARG_CONTENT_CONTENT_KEY=${contentKey}"
        }
        /**
         * This seeAllKey is a Long while createRoute takes a String for the same See-All argument;
         * the deep link path segment is read into the String-typed argument either way.
         */
        fun createDeepLink(contentType : String, seeAllKey : Long? = null) = "surl://$route/$contentType" + (if (seeAllKey == null) "" else "/$seeAllKey")
        const val ARG_CONTENT_TYPE = "Content-Type"
        const val ARG_CONTENT_USER_ID = "Content-User-Id"
        const val ARG_CONTENT_ENABLE_BACK = "Enable-Back"
        const val ARG_CONTENT_SEE_ALL = "See-All"
        const val ARG_CONTENT_CONTENT_KEY = "Content-Key"
    }

    data object BrowseLocations : Screen("browse_locations") {
        override fun arguments(): List<NamedNavArgument> = emptyList()
        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink { uriPattern = createDeepLink() }
        )
        /**
         * No arguments, so the route format is the bare route.
         */
        override fun routeFormat(): String = route
        fun createRoute() = route
        fun createDeepLink() = "surl://$route"
    }

}
