package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.sdk.enums.ClassNameApiMap

sealed class Screen(
    route: String
) : BaseScreen(route) {

    data object GroupDetail: Screen("group_detail") {

        const val ARG_CONTENT_ALBUM_ID = "episode_album_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_SERIES_INDEX = "series_index"
        const val ARG_SERIES_LIST = "series_list"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        const val ARG_PARENT_CONTENT_ALBUM_ID = "parent_content_album_id"
        const val ARG_CONTENT_AS_PLAYLIST = "content_as_playlist"
        const val ARG_CONTENT_BACKING_TYPE = "content_backing_type"
        const val ARG_CONTENT_SUPPLEMENTAL_ID = "content_supplemental_id"
        const val VIEW_RATE = "rate"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_FEED = "feedTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        const val BAD_SERIES_INDEX = -1

        /**
         * Each placeholder name must equal its ARG_ constant and have a matching entry in
         * arguments(). A parameter with no declared argument has no type or default to fall back
         * on.
         */
        override fun routeFormat(): String = "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}" +
                "&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}" +
                "&$ARG_SERIES_INDEX={$ARG_SERIES_INDEX}" +
                "&$ARG_SERIES_LIST={$ARG_SERIES_LIST}" +
                "&$ARG_NEEDS_PRIVATE_CONTENT={$ARG_NEEDS_PRIVATE_CONTENT}" +
                "&$ARG_PARENT_CONTENT_ALBUM_ID={$ARG_PARENT_CONTENT_ALBUM_ID}" +
                "&$ARG_CONTENT_AS_PLAYLIST={$ARG_CONTENT_AS_PLAYLIST}" +
                "&$ARG_CONTENT_BACKING_TYPE={$ARG_CONTENT_BACKING_TYPE}" +
                "&$ARG_CONTENT_SUPPLEMENTAL_ID={$ARG_CONTENT_SUPPLEMENTAL_ID}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_CONTENT_ALBUM_ID) {
                // -1L stands for "no id". Navigation fills in the defaults below whenever a query
                // parameter is absent.
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_LANDING_VIEW_NAME) {
                type = NavType.StringType
                defaultValue = VIEW_TAB_SERIES
            },
            navArgument(ARG_SERIES_INDEX) {
                type = NavType.IntType
                // BAD_SERIES_INDEX (-1) marks that no series position was chosen.
                defaultValue = BAD_SERIES_INDEX
            },
            navArgument(ARG_SERIES_LIST) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_NEEDS_PRIVATE_CONTENT) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(ARG_PARENT_CONTENT_ALBUM_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_CONTENT_AS_PLAYLIST) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(ARG_CONTENT_BACKING_TYPE) {
                type = NavType.StringType
                defaultValue = ClassNameApiMap.ALBUM.toString()
            },
            navArgument(ARG_CONTENT_SUPPLEMENTAL_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
        )

        fun createRoute(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            seriesIndex: Int = BAD_SERIES_INDEX,
            seriesContentAlbumIds: Array<Long> = emptyArray(),
            needsPrivateContent: Boolean = false,
            parentContentAlbumId: Long? = -1L,
            contentAsPlaylist: Boolean = false,
            contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
            supplementalId: Long = -1L
        ): String {
            // Values are inserted without URL encoding. A landingViewName or contentBackingType
            // containing "&", "?" or "=" would split or shift the later arguments.
            return "$route?$ARG_CONTENT_ALBUM_ID=$contentAlbumId" +
                    "&$ARG_LANDING_VIEW_NAME=${landingViewName}" +
                    "&$ARG_SERIES_INDEX=${seriesIndex}" +
                    "&$ARG_SERIES_LIST=[${ seriesContentAlbumIds.joinToString(separator = ",") }]" +
                    "&$ARG_NEEDS_PRIVATE_CONTENT=${needsPrivateContent}" +
                    "&$ARG_PARENT_CONTENT_ALBUM_ID=${parentContentAlbumId}" +
                    "&$ARG_CONTENT_AS_PLAYLIST=${contentAsPlaylist}" +
                    "&$ARG_CONTENT_BACKING_TYPE=${contentBackingType}" +
                    "&$ARG_CONTENT_SUPPLEMENTAL_ID=${supplementalId}"
        }

        /**
         * The path carries only album id, landing view and private flag. Every other argument
         * takes its default from arguments() when the screen is opened by this link.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = "surl://${GroupDetail.route}" +
                        "/{$ARG_CONTENT_ALBUM_ID}" +
                        "/{$ARG_LANDING_VIEW_NAME}" +
                        "/{$ARG_NEEDS_PRIVATE_CONTENT}"
            }
        )

        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false
        ): String {
            return "surl://$route" +
                    "/$contentAlbumId" +
                    "/$landingViewName" +
                    "/$needsPrivateContent"
        }
    }

    data object GuestLogout: Screen("guest_logout") {
        /**
         * The route has no arguments, so the pattern, the built route and the argument list all
         * stay plain.
         */
        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        fun createRoute(): String {
            return route
        }

        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = "surl://${GuestLogout.route}"
            }
        )

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }

    data object InternalBrowser: Screen("internal_browser") {

        const val ARG_URL = "url"

        fun createRoute(url: String): String {
            // The url is appended as-is, so a url that contains its own "?" or "&" would change
            // how the query is split unless the caller encodes it first.
            return "$route?$ARG_URL=$url"
        }

        override fun routeFormat(): String = "$route?$ARG_URL={$ARG_URL}"

        /**
         * No type is set, so the Navigation library infers one from the default; the empty string
         * makes this a string argument.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_URL) {
                defaultValue = ""
            },
        )
    }

    data object Invest: Screen("invest") {
        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        fun createRoute(): String {
            return route
        }

        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = "surl://${Invest.route}"
            }
        )

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }

    /**
     * Declares none of the route, argument or deep-link overrides, so it relies on whatever
     * BaseScreen provides.
     */
    data object Landing: Screen("landing") {
        fun createRoute(): String {
            return route
        }
    }

    data object Leaderboard: Screen("leaderboard") {

        const val ARG_RANK_TYPES = "rank_types"
        const val ARG_SORT_FIELD = "sort_field"
        const val ARG_AD_TYPE = "ad_type"
        const val ARG_AD_MISSION_ID = "ad_mission_id"
        const val ARG_USER_ID = "user_id"

        /**
         * Only the first "?" starts the query; the later "?" separators stay inside the rank_types
         * value, so sort_field, ad_mission_id and ad_type match only through the pattern as
         * written. createRoute uses the same separators, so the two must change together.
         */
        override fun routeFormat(): String = "$route?" +
                "$ARG_RANK_TYPES={$ARG_RANK_TYPES}?" +
                "$ARG_SORT_FIELD={$ARG_SORT_FIELD}?" +
                "$ARG_AD_MISSION_ID={$ARG_AD_MISSION_ID}?" +
                "$ARG_AD_TYPE={$ARG_AD_TYPE}&" +
                "$ARG_USER_ID={$ARG_USER_ID}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_RANK_TYPES) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_SORT_FIELD) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_AD_MISSION_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_AD_TYPE) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_USER_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }
        )

        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = deepLinkFormat()
            }
        )

        fun deepLinkFormat() =
            "surl://leaderboard/" +
                    "{$ARG_RANK_TYPES}/" +
                    "{$ARG_SORT_FIELD}/" +
                    "{$ARG_AD_MISSION_ID}/" +
                    "{$ARG_AD_TYPE}/" +
                    "{$ARG_USER_ID}"

        /**
         * Mirrors routeFormat separator for separator. For example, ("a","b",5,"c",7) gives
         * "leaderboard?rank_types=a?sort_field=b?ad_mission_id=5?ad_type=c&user_id=7".
         */
        fun createRoute(
            rankType: String,
            sortField: String,
            adMissionId: Long,
            adType: String,
            userId: Long
        ) = "$route?" +
                "$ARG_RANK_TYPES=${rankType}?" +
                "$ARG_SORT_FIELD=${sortField}?" +
                "$ARG_AD_MISSION_ID=${adMissionId}?" +
                "$ARG_AD_TYPE=${adType}&" +
                "$ARG_USER_ID=${userId}"

        fun createDeepLink(
            rankTypes: String,
            sortField: String,
            adMissionId: Long,
            adType: String,
            userId: Long
        ) = "surl://leaderboard/" +
                "${rankTypes}/" +
                "${sortField}/" +
                "${adMissionId}/" +
                "${adType}/" +
                "${userId}"

    }

    data object LeaderboardList: Screen("leaderboard_list") {

        const val ARG_USER_ID = "user_id"

        override fun routeFormat(): String = "$route?$ARG_USER_ID={$ARG_USER_ID}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_USER_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }
        )

        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = deepLinkFormat()
            }
        )

        fun deepLinkFormat() =
            "surl://leaderboard/" +
                    "{$ARG_USER_ID}"

        fun createRoute(
            userId: Long
        ) = "$route?" +
                "$ARG_USER_ID=${userId}"

        fun createDeepLink(
            userId: Long
        ) = "surl://leaderboard/" +
                "${userId}"

    }

}
