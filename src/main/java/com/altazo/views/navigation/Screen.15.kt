package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.gson.Gson
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.views.navigation.BaseScreen

sealed class Screen(
    val route: String,
) : BaseScreen() {


    data object Wallet : Screen("wallet") {
        const val ARG_LANDING_PAGE = "landing_page"
        /**
         * Optional query form, so "wallet" alone also matches and the default applies.
         * createRoute() and createDeepLink() must use the same argument name.
         */
        override fun routeFormat(): String = "$route?$ARG_LANDING_PAGE={$ARG_LANDING_PAGE}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_LANDING_PAGE) {
                    type = NavType.IntType
                    // The argument is declared as IntType, but the default is a Long literal. A
                    // landing page of -1 means none was passed.
                    defaultValue = -1L
                },
            )
        }

        fun createRoute(landingPage: Int): String {
            return "${route}?$ARG_LANDING_PAGE=$landingPage"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink { uriPattern = "surl://${route}/{$ARG_LANDING_PAGE}" })
        }

        fun createDeepLink(landingPage: Int): String {
            return "surl://${route}/${landingPage}"
        }
    }

    data object Welcome : Screen("welcome") {
        const val ARG_IS_LOG_IN = "isLogIn"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_IS_LOG_IN) {
                type = NavType.BoolType
                defaultValue = true
            })
        }

        /**
         * Path form: the flag is required in the route, so a bare "welcome" does not match this
         * pattern even though a default is declared. createRoute(true) gives "welcome/true".
         */
        override fun routeFormat(): String = "$route/{$ARG_IS_LOG_IN}"

        fun createRoute(isLogIn: Boolean): String {
            return "${route}/${isLogIn}"
        }

    }

    data object XiFYEntry : Screen("xifi_entry") {

        const val ARG_IS_LOG_IN = "isLogIn"

        override fun routeFormat(): String {
            // Query form, unlike Welcome, so "xifi_entry" alone matches and isLogIn defaults to
            // true.
            return "$route?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_IS_LOG_IN) {
                type = NavType.BoolType
                defaultValue = true
            })
        }

        fun createRoute(isLogIn: Boolean): String {
            return "${route}?$ARG_IS_LOG_IN=${isLogIn}"
        }
    }

    data object UserSelection : Screen("user_selection") {

        const val ARG_SELECTED_USER_LIST = "SELECTED_USER_LIST"
        const val ARG_SELECTION_TASK_TYPE = "SELECTION_TASK_TYPE"
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_CONTENT_ADMIN_LIST = "CONTENT_ADMIN_LIST"
        const val ARG_CONTENT_MEMBER_LIST = "CONTENT_MEMBER_LIST"

        fun createRoute(
            selectedUsers: List<User>,
            selectionTaskType: String,
            contentId: Long,
            selectedAdminList: List<User>,
            selectedMemberList: List<User>
        ): String {
            // Each Gson list is placed into the route unescaped, so JSON characters such as "&",
            // "?" or "/" inside a user field change how the query is split. This string must match
            // routeFormat() below piece by piece, including its mixed "?" and "&" separators.
            return "${route}?$ARG_SELECTED_USER_LIST=${Gson().toJson(selectedUsers)}&$ARG_SELECTION_TASK_TYPE=${selectionTaskType}?$ARG_CONTENT_ID=$contentId?$ARG_CONTENT_ADMIN_LIST=${Gson().toJson(selectedAdminList)}?$ARG_CONTENT_MEMBER_LIST=${Gson().toJson(selectedMemberList)}"
        }

        /**
         * The order and separators here must stay identical to createRoute(), or the navigation
         * pattern will not match the built route and arguments fall back to their defaults.
         */
        override fun routeFormat(): String {
            return "$route" +
                "?$ARG_SELECTED_USER_LIST={$ARG_SELECTED_USER_LIST}" +
                    "&$ARG_SELECTION_TASK_TYPE={$ARG_SELECTION_TASK_TYPE}" +
                            "?$ARG_CONTENT_ID={$ARG_CONTENT_ID}" +
                    "?$ARG_CONTENT_ADMIN_LIST={$ARG_CONTENT_ADMIN_LIST}" +
                    "?$ARG_CONTENT_MEMBER_LIST={$ARG_CONTENT_MEMBER_LIST}"
        }

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_SELECTED_USER_LIST) {
                type = NavType.StringType
                // The list arguments default to "{}", a JSON object rather than an array, so a
                // reader decoding them as a list must handle this default separately.
                defaultValue = "{}"
            },
            navArgument(ARG_SELECTION_TASK_TYPE) {
                type = NavType.StringType
                defaultValue = "NONE"
            },
            navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_CONTENT_ADMIN_LIST) {
                type = NavType.StringType
                defaultValue = "{}"
            },
            navArgument(ARG_CONTENT_MEMBER_LIST) {
                type = NavType.StringType
                defaultValue = "{}"
            }
        )
    }

    data object WaypointsList : Screen("waypoints") {
        const val ARG_TRAIL_ID = "TRAIL_ID"
        const val ARG_WAYPOINTS_IDS = "WAYPOINTS_IDS"
        const val ARG_COURSE_TIME = "COURSE_TIME"
        const val ARG_COURSE_DISTANCE = "COURSE_DISTANCE"
        /**
         * The three result keys name entries the caller reads back after this screen returns, so
         * the caller and this screen must use the same strings.
         */
        const val ARG_RESULT_KEY_IDS = "WAYPOINT_LIST_RESULT_KEY"
        const val ARG_RESULT_KEY_TIME = "ROUTE_MAP_RESULT_KEY_TIME"
        const val ARG_RESULT_KEY_DISTANCE = "ROUTE_MAP_RESULT_DISTANCE"

        fun createRoute(
            trailId: Long,
            waypointsIds: String,
            courseTime: String,
            courseDistance: String,
            resultKeyIds: String,
            resultKeyTime: String,
            resultKeyDistance: String,
        ): String {
            // Values are inserted raw. waypointsIds and the other strings must not contain "&",
            // "=" or "?", or later arguments shift. For example, trailId 7 with waypointsIds "1,2"
            // gives "waypoints?TRAIL_ID=7&WAYPOINTS_IDS=1,2&...".
            return "$route?$ARG_TRAIL_ID=$trailId&$ARG_WAYPOINTS_IDS=$waypointsIds&$ARG_COURSE_TIME=$courseTime&$ARG_COURSE_DISTANCE=$courseDistance&$ARG_RESULT_KEY_IDS=$resultKeyIds&$ARG_RESULT_KEY_TIME=$resultKeyTime&$ARG_RESULT_KEY_DISTANCE=$resultKeyDistance"
        }

        override fun routeFormat(): String = "$route" +
                "?$ARG_TRAIL_ID={$ARG_TRAIL_ID}" +
                "&$ARG_WAYPOINTS_IDS={$ARG_WAYPOINTS_IDS}" +
                "&$ARG_COURSE_TIME={$ARG_COURSE_TIME}" +
                "&$ARG_COURSE_DISTANCE={$ARG_COURSE_DISTANCE}" +
                "&$ARG_RESULT_KEY_IDS={$ARG_RESULT_KEY_IDS}" +
                "&$ARG_RESULT_KEY_TIME={$ARG_RESULT_KEY_TIME}" +
                "&$ARG_RESULT_KEY_DISTANCE={$ARG_RESULT_KEY_DISTANCE}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_TRAIL_ID) {
                type = NavType.LongType
                // Long.MIN_VALUE marks "no trail passed", which keeps it apart from any real id
                // and from the -1 used for content ids.
                defaultValue = Long.MIN_VALUE
            },
            navArgument(ARG_WAYPOINTS_IDS) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_COURSE_TIME) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_COURSE_DISTANCE) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_RESULT_KEY_IDS) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_RESULT_KEY_TIME) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_RESULT_KEY_DISTANCE) {
                type = NavType.StringType
                defaultValue = ""
            },
        )
    }

    data object WaypointDetail : Screen("waypoint_detail") {
        const val ARG_TRAIL_ID = "TRAIL_ID"
        const val ARG_CONTENT_ID = "CONTENT_ID"

        fun createRoute(
            trailId: Long,
            contentId: Long,
        ): String {
            return "$route?$ARG_TRAIL_ID=$trailId&$ARG_CONTENT_ID=$contentId"
        }

        override fun routeFormat(): String = "$route" +
                "?$ARG_TRAIL_ID={$ARG_TRAIL_ID}" +
                "&$ARG_CONTENT_ID={$ARG_CONTENT_ID}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_TRAIL_ID) {
                type = NavType.LongType
                defaultValue = Long.MIN_VALUE
            },
            navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
        )
    }

    data object WhoAreYou : Screen("who_are_you") {
        /**
         * No routeFormat() or arguments() override, so this screen relies on whatever BaseScreen
         * returns for them.
         */
        fun createRoute(): String = route
    }

    data object WorldList : Screen("world_list") {
        fun createRoute(): String = route
        /**
         * Has no arguments, so the pattern is the bare route and createRoute() returns the same
         * string.
         */
        override fun routeFormat(): String = route
        override fun arguments(): List<NamedNavArgument> = emptyList()
    }

    data object WorldListBottomSheet : Screen("world_list_bottom_sheet") {
        fun createRoute(): String = route
        override fun routeFormat(): String = route
        override fun arguments(): List<NamedNavArgument> = emptyList()
    }
}
