package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.common.compose.views.navigation.BaseScreen

// Navigation destinations of the app, each with its route format, arguments, deep links and route builders.
sealed class Screen(
    route: String,
) : BaseScreen(route) {

    /**
     * Route-map destination; every value travels as a named query parameter, so a missing
     * parameter falls back to its declared default.
     */
    data object RouteMap : Screen(route = "route_map") {
        const val ARG_TRAIL_ID = "TRAIL_ID"
        const val ARG_WAYPOINTS_IDS = "WAYPOINTS_IDS"
        const val ARG_COURSE_TITLE = "COURSE_TITLE"
        const val ARG_COURSE_TIME = "COURSE_TIME"
        const val ARG_COURSE_DISTANCE = "COURSE_DISTANCE"
        const val ARG_COURSE_MAP_MODE = "COURSE_MAP_MODE"
        const val ARG_RESULT_KEY_IDS = "ROUTE_MAP_RESULT_KEY_IDS"
        const val ARG_RESULT_KEY_TIME = "ROUTE_MAP_RESULT_KEY_TIME"
        const val ARG_RESULT_KEY_DISTANCE = "ROUTE_MAP_RESULT_DISTANCE"

        /**
         * Values are interpolated as-is, so callers must pass strings free of '&', '=', '?' and
         * '#' or the query splits at them. Keep parameter names in step with routeFormat, which
         * matches them by name.
         */
        fun createRoute(
            trailId: Long,
            waypointsIDs: String,
            courseTitle: String,
            courseTime: String,
            courseDistance: String,
            courseMapMode: String,
            resultKeyIds: String,
            resultKeyTime: String,
            resultKeyDistance: String,
        ): String =
            "$route?$ARG_TRAIL_ID=$trailId&$ARG_WAYPOINTS_IDS=$waypointsIDs&$ARG_COURSE_TITLE=$courseTitle&$ARG_COURSE_TIME=$courseTime&$ARG_COURSE_DISTANCE=$courseDistance&$ARG_COURSE_MAP_MODE=$courseMapMode&$ARG_RESULT_KEY_IDS=$resultKeyIds&$ARG_RESULT_KEY_TIME=$resultKeyTime&$ARG_RESULT_KEY_DISTANCE=$resultKeyDistance"

        /**
         * Each placeholder name must equal an argument name in arguments() so the value is parsed
         * with that argument's type.
         */
        override fun routeFormat(): String =
            "$route?$ARG_TRAIL_ID={$ARG_TRAIL_ID}&$ARG_WAYPOINTS_IDS={$ARG_WAYPOINTS_IDS}" +
                "&$ARG_COURSE_TITLE={$ARG_COURSE_TITLE}&$ARG_COURSE_TIME={$ARG_COURSE_TIME}" +
                "&$ARG_COURSE_DISTANCE={$ARG_COURSE_DISTANCE}&$ARG_COURSE_MAP_MODE={$ARG_COURSE_MAP_MODE}" +
                "&$ARG_RESULT_KEY_IDS={$ARG_RESULT_KEY_IDS}&$ARG_RESULT_KEY_TIME={$ARG_RESULT_KEY_TIME}" +
                "&$ARG_RESULT_KEY_DISTANCE={$ARG_RESULT_KEY_DISTANCE}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(name = ARG_TRAIL_ID) {
                    type = NavType.LongType
                    // Long.MIN_VALUE stands for no trail id given, since it cannot collide with
                    // any id a caller passes in normal use.
                    defaultValue = Long.MIN_VALUE
                },
                navArgument(name = ARG_WAYPOINTS_IDS) {
                    type = NavType.StringType
                    // String arguments default to empty text when the parameter is absent from the
                    // route.
                    defaultValue = ""
                },
                navArgument(name = ARG_COURSE_TITLE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_COURSE_TIME) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_COURSE_DISTANCE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_COURSE_MAP_MODE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_RESULT_KEY_TIME) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_RESULT_KEY_DISTANCE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
            )
    }

    data object Schedule : Screen(route = "schedule") {
        fun createRoute() = route

        /**
         * This pattern has no trailing slash, unlike the shopping cart links, so the link built
         * below must match it exactly.
         */
        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route },
            )

        fun createDeepLink() = "surl://" + route
    }

    data object ShoppingCart : Screen(route = "shopping_cart") {
        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        fun createRoute(): String {
            return route
        }

        /**
         * The trailing slash is part of the pattern; createDeepLink appends the same slash so the
         * two stay matched.
         */
        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route + "/" },
            )

        fun createDeepLink() = "surl://" + route + "/"
    }

    data object ShoppingCartBottomSheet : Screen(route = "shopping_cart_bottom_sheet") {
        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        fun createRoute(): String {
            return route
        }

        /**
         * Same slash-terminated form as ShoppingCart, with this screen's own route.
         */
        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route + "/" },
            )

        fun createDeepLink() = "surl://" + route + "/"
    }

    /**
     * Chat destination; the id arguments use -1 as the value for none.
     */
    data object SingleChat : Screen(route = "single_chat") {
        const val ARG_CHAT_ID = "chat_id"
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_USER_IDS_JSON = "user_ids_json"
        const val ARG_PLACEHOLDER_TITLE = "placeholder_title"
        const val ARG_PLACEHOLDER_IMAGE_URL = "placeholder_image_url"
        const val ARG_SEND_HEYYEP_LINK = "send_heyyep_link"
        const val ARG_ACTIVE_WORLD_NAME = "active_world_name"
        const val ARG_CREATE_AS_BROADCAST_CHAT = "create_as_broadcast_chat"

        /**
         * Defaults mirror those in arguments(), so a route built with no parameters resolves to
         * the same values as one lacking them.
         */
        fun createRoute(
            chatId: Long = -1,
            contentId: Long = -1,
            userIdsJson: String = "[]",
            placeholderTitle: String = "",
            placeholderImageUrl: String = "",
            sendHeyyepLinkAtStart: Boolean = false,
            activeWorldName: String = "",
            createAsBroadcastChat: Boolean = false,
        ): String {
            return buildString {
                append(route)
                append("?")
                append(ARG_CHAT_ID)
                append("=")
                append(chatId)
                append(ARG_CONTENT_ID)
                append("=")
                append(contentId)
                append(ARG_USER_IDS_JSON)
                append("=")
                append(userIdsJson)
                append(ARG_PLACEHOLDER_TITLE)
                append("=")
                append(placeholderTitle)
                append(ARG_PLACEHOLDER_IMAGE_URL)
                append("=")
                append(placeholderImageUrl)
                append(ARG_SEND_HEYYEP_LINK)
                append("=")
                append(sendHeyyepLinkAtStart)
                append(ARG_ACTIVE_WORLD_NAME)
                append("=")
                append(activeWorldName)
                append(ARG_CREATE_AS_BROADCAST_CHAT)
                append("=")
                append(createAsBroadcastChat)
            }
        }

        /**
         * Placeholder names here must match the names appended in createRoute and declared in
         * arguments().
         */
        override fun routeFormat(): String =
            route +
                "?$ARG_CHAT_ID={$ARG_CHAT_ID}" +
                "$ARG_CONTENT_ID={$ARG_CONTENT_ID}" +
                "$ARG_USER_IDS_JSON={$ARG_USER_IDS_JSON}" +
                "$ARG_PLACEHOLDER_TITLE={$ARG_PLACEHOLDER_TITLE}" +
                "$ARG_PLACEHOLDER_IMAGE_URL={$ARG_PLACEHOLDER_IMAGE_URL}" +
                "$ARG_SEND_HEYYEP_LINK={$ARG_SEND_HEYYEP_LINK}" +
                "$ARG_ACTIVE_WORLD_NAME={$ARG_ACTIVE_WORLD_NAME}" +
                "$ARG_CREATE_AS_BROADCAST_CHAT={$ARG_CREATE_AS_BROADCAST_CHAT}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(name = ARG_CHAT_ID) {
                    // -1 marks no existing chat id.
                    defaultValue = -1L
                    type = NavType.LongType
                },
                navArgument(name = ARG_CONTENT_ID) {
                    defaultValue = -1L
                    type = NavType.LongType
                },
                navArgument(name = ARG_USER_IDS_JSON) {
                    // "[]" is an empty JSON array, so an absent user list still parses as a list.
                    defaultValue = "[]"
                    type = NavType.StringType
                },
                navArgument(name = ARG_PLACEHOLDER_TITLE) {
                    defaultValue = ""
                    type = NavType.StringType
                },
                navArgument(name = ARG_PLACEHOLDER_IMAGE_URL) {
                    defaultValue = ""
                    type = NavType.StringType
                },
                navArgument(name = ARG_SEND_HEYYEP_LINK) {
                    // Booleans are parsed from "true"/"false" as written by StringBuilder.append.
                    defaultValue = false
                    type = NavType.BoolType
                },
                navArgument(name = ARG_ACTIVE_WORLD_NAME) {
                    defaultValue = ""
                    type = NavType.StringType
                },
                navArgument(name = ARG_CREATE_AS_BROADCAST_CHAT) {
                    defaultValue = false
                    type = NavType.BoolType
                },
            )

        /**
         * Two patterns: the first carries only the chat id, leaving the user list at its "[]"
         * default; the second also carries the user list as a path segment.
         */
        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://singleChat/" + "{$ARG_CHAT_ID}" },
                navDeepLink { uriPattern = "surl://singleChat/" + "{$ARG_CHAT_ID}" + "/" + "{$ARG_USER_IDS_JSON}" },
            )

        fun createDeepLink(
            chatId: Long,
            userIdsJson: String,
        ) = "surl://singleChat/" + chatId + "/" + userIdsJson
    }

    /**
     * Takes every route, argument and deep-link behaviour from BaseScreen.
     */
    data object Splash : Screen("splash")

    data object StoryCollaboratorUpgrade : Screen(route = "story_collaborator_upgrade") {
        fun createRoute(): String = route

        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route },
            )

        fun createDeepLink() = "surl://" + route
    }

    data object StoryEpisodeDetail : Screen(route = "story_episode_detail") {
        const val ARG_CONTENT_ID = "CONTENT_ID"

        /**
         * For example, contentId 42 gives "story_episode_detail?CONTENT_ID=42".
         */
        fun createRoute(contentId: Long): String =
            "$route?$ARG_CONTENT_ID=$contentId"

        override fun routeFormat(): String = "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(name = ARG_CONTENT_ID) {
                    type = NavType.LongType
                    // -1 is read when the route carries no content id.
                    defaultValue = -1L
                },
            )

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route + "/{$ARG_CONTENT_ID}" },
            )

        fun createDeepLink(contentId: Long) = "surl://" + route + "/" + contentId
    }

}
