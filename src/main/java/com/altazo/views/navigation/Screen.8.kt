package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.BaseScreen

/**
 * Each screen builds concrete routes with createRoute and registers a pattern with routeFormat
 * plus typed arguments; the keys and the defaults have to stay in step across all three.
 */
sealed class Screen(route: String) : BaseScreen(route) {

    /*
    * Screen to Manage a Broadcast Chat content.
    * */
    object ManageBroadcastChat : Screen("manage_broadcast_chat") {
        /**
         * These key strings are shared by several screens, but each screen is its own destination,
         * so the repeated names do not clash.
         */
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            // The mode is sent by enum name, so the receiver can turn it back with
            // ContentManagementMode.valueOf; renaming an enum constant breaks routes that were
            // already built.
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            // Every placeholder name must match an argument declared in arguments(), and the keys
            // in createRoute must match them too, or the value falls back to its default.
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                // -1L marks that no content id was supplied, which goes with the CREATE default
                // mode.
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                // "CREATE" is stored as a plain string, so it must stay equal to the name of a
                // ContentManagementMode constant or the receiver's lookup will fail.
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Customlist content.
    * */
    data object ManageCustomList : Screen("manage_custom_list") {
        /**
         * Unlike the other screens, these keys are lower-case; they only have to be consistent
         * within this screen.
         */
        const val ARG_CUSTOM_LIST_ID = "custom_list_id"
        const val ARG_MANAGEMENT_MODE = "management_mode"
        const val ARG_CUSTOM_LIST_OWNER_ID = "custom_list_owner_id"
        const val ARG_LIST_ITEM_IDS = "list_item_ids"
        const val ARG_EDIT_ITEMS_ONLY = "edit_items_only"

        /**
         * editItemsOnly is written as "true" or "false", which is the form NavType.BoolType
         * parses.
         */
        fun createRoute(
            customListId: Long,
            managementMode: ContentManagementMode,
            customListOwnerId: Long,
            listItemIds: List<Long>,
            editItemsOnly: Boolean
        ): String {
            return "$route?${ARG_CUSTOM_LIST_ID}=${customListId}&${ARG_MANAGEMENT_MODE}=${managementMode.name}" +
                    "&${ARG_CUSTOM_LIST_OWNER_ID}=${customListOwnerId}&${ARG_LIST_ITEM_IDS}=${Gson().toJson(listItemIds)}" +
                    "&${ARG_EDIT_ITEMS_ONLY}=${editItemsOnly}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CUSTOM_LIST_ID}={${ARG_CUSTOM_LIST_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}" +
                    "&${ARG_CUSTOM_LIST_OWNER_ID}={${ARG_CUSTOM_LIST_OWNER_ID}}" +
                    "&${ARG_LIST_ITEM_IDS}={${ARG_LIST_ITEM_IDS}}" + "&${ARG_EDIT_ITEMS_ONLY}={${ARG_EDIT_ITEMS_ONLY}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CUSTOM_LIST_ID) {
                type = NavType.LongType
                // -1L means no existing list, the normal case for CREATE.
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            }, navArgument(ARG_CUSTOM_LIST_OWNER_ID) {
                type = NavType.LongType
                // -1L means no owner was given.
                defaultValue = -1L
            }, navArgument(ARG_LIST_ITEM_IDS) {
                type = NavType.StringType
                // This default is a JSON object, not an array, so a reader that parses this
                // argument as a list of ids has to handle the case where the argument was never
                // passed.
                defaultValue = "{}" // Represents an empty JSON object
            }, navArgument(ARG_EDIT_ITEMS_ONLY) {
                type = NavType.BoolType
                defaultValue = false
            })
        }
    }

    /*
    * Screen to Manage a District content.
    * */
    data object ManageDistrict : Screen("manage_district") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Group content.
    * */
    data object ManageGroup : Screen("manage_group") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Influencer content.
    * */
    data object ManageInfluencer : Screen("manage_influencer") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Note content.
    * */
    data object ManageNote : Screen("manage_note") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Polls content.
    * */
    data object ManagePolls : Screen("manage_polls") {
        const val ARG_JOINABLE_CODE = "JOINABLE_CODE"
        const val ARG_MISSION_ID = "MISSION_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(
            contentManagementMode: ContentManagementMode, missionId: Long, joinableCode: String
        ): String {
            // The joinable code is placed into the route unencoded, so a code containing '&', '=',
            // '?' or '/' would break how the query parameters are split.
            return "$route?${ARG_JOINABLE_CODE}=$joinableCode&${ARG_MISSION_ID}=$missionId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_JOINABLE_CODE}={${ARG_JOINABLE_CODE}}&${ARG_MISSION_ID}={${ARG_MISSION_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_JOINABLE_CODE) {
                type = NavType.StringType
                // An empty code is the default when the route omits it.
                defaultValue = ""
            }, navArgument(ARG_MISSION_ID) {
                type = NavType.LongType
                // -1L means no mission was given.
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Tournament content.
    * */
    data object ManageTournament : Screen("manage_tournament") {
        const val ARG_MISSION_ID = "MISSION_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"
        const val ARG_JOIN_CODE = "JOIN_CODE"

        fun createRoute(
            missionId: Long, joinCode: String, contentManagementMode: ContentManagementMode
        ): String {
            // The join code is inserted unencoded, so reserved URI characters in it would corrupt
            // the route.
            return "$route?${ARG_MISSION_ID}=$missionId&${ARG_JOIN_CODE}=$joinCode&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_MISSION_ID}={${ARG_MISSION_ID}}&${ARG_JOIN_CODE}={${ARG_JOIN_CODE}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_MISSION_ID) {
                type = NavType.LongType
                // -1L means no mission was given.
                defaultValue = -1L
            }, navArgument(ARG_JOIN_CODE) {
                type = NavType.StringType
                // An empty join code is the default when none is passed.
                defaultValue = ""
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }
}
