package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import com.google.gson.Gson
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.compose.views.navigation.BaseScreen

sealed class Screen(route: String): BaseScreen(route) {

    data object Main: Screen("main") {
        val VIEW_TAB_HOME = BottomNavItem.BrowseHome.route
        val VIEW_TAB_FEED = BottomNavItem.Feed.route
        val VIEW_TAB_BROWSE = BottomNavItem.Browse.route
        val VIEW_TAB_MORE = BottomNavItem.More.route
        val VIEW_TAB_LEADERBOARD = BottomNavItem.Leaderboard.route

        const val ARG_LANDING_VIEW_NAME: String = "landing_view_name"

        override fun routeFormat(): String {
            return "${route}?${ARG_LANDING_VIEW_NAME}={${ARG_LANDING_VIEW_NAME}}"
        }

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_LANDING_VIEW_NAME) {
                type = NavType.StringType
                // When no landing view is given, the home tab is used, matching the createRoute
                // default.
                defaultValue = VIEW_TAB_HOME
            })
        /**
         * The landing view is a path segment here but a query parameter in the route, so a tab
         * name must be valid as both.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = "surl://main/{${ARG_LANDING_VIEW_NAME}}" })

        fun createRoute(
            landingViewName: String = VIEW_TAB_HOME
        ): String {
            return "${route}?${ARG_LANDING_VIEW_NAME}=${landingViewName}"
        }

        fun createDeepLink(
            landingViewName: String = VIEW_TAB_HOME
        ): String {
            return "surl://main/${landingViewName}"
        }
    }

    data object LiveStreamsList: Screen("live_streams_list") {
        const val ARG_USER_ID = "user_id"

        override fun routeFormat(): String {
            return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}"
        }

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_USER_ID) {
                type = NavType.LongType
                // A user id of -1 means no user id was given, because LongType arguments cannot be
                // null.
                defaultValue = -1L
            })
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = "surl://liveStreams" })

        fun createRoute(userId: Long): String {
            // A userId of -1 has the same effect as leaving the argument out, because -1 is the
            // declared default.
            return "${route}?${ARG_USER_ID}=${userId}"
        }
        fun createDeepLink(): String {
            return "surl://liveStreams"
        }
    }

    data object LiveStream: Screen("live_stream") {
        const val ARG_LIVE_STREAM_ID = "live_stream_id"
        const val ARG_LIVE_STREAM_MODE = "live_stream_mode"
        const val ARG_LIVE_STREAM_TITLE = "live_stream_title"
        const val ARG_LIVE_STREAM_ORIENTATION = "live_stream_orientation"
        const val ARG_LIVE_STREAM_IS_PRIVATE = "live_stream_is_private"
        const val ARG_LIVE_STREAM_CHAT_ENABLED = "live_stream_chat_enabled"

        override fun routeFormat(): String {
            // The routeFormat placeholders must match the names declared in arguments(), including
            // the literal "chat_id", or Navigation will not fill them from the route.
            return "${route}?${ARG_LIVE_STREAM_MODE}={${ARG_LIVE_STREAM_MODE}}&${ARG_LIVE_STREAM_ID}={${ARG_LIVE_STREAM_ID}}&chat_id={chat_id}&${ARG_LIVE_STREAM_TITLE}={${ARG_LIVE_STREAM_TITLE}}&${ARG_LIVE_STREAM_ORIENTATION}={${ARG_LIVE_STREAM_ORIENTATION}}&${ARG_LIVE_STREAM_IS_PRIVATE}={${ARG_LIVE_STREAM_IS_PRIVATE}}&${ARG_LIVE_STREAM_CHAT_ENABLED}={${ARG_LIVE_STREAM_CHAT_ENABLED}}"
        }

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_LIVE_STREAM_MODE) {
                type = NavType.IntType
                // The default is stored as an ordinal to match the IntType argument; readers must
                // map it back through LiveStreamMode.
                defaultValue = LiveStreamMode.WATCH.ordinal
            },
            navArgument(ARG_LIVE_STREAM_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument("chat_id") {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_LIVE_STREAM_TITLE) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_LIVE_STREAM_ORIENTATION) {
                type = NavType.IntType
                defaultValue = LiveStreamOrientation.PORTRAIT.ordinal
            },
            navArgument(ARG_LIVE_STREAM_IS_PRIVATE) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(ARG_LIVE_STREAM_CHAT_ENABLED) {
                type = NavType.BoolType
                defaultValue = false
            })
        /**
         * This pattern fills only the id and chat id, so a deep link opens with the default WATCH
         * mode, an empty title, PORTRAIT orientation and false flags.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = "surl://liveStream/{${ARG_LIVE_STREAM_ID}}/{chat_id}" })

        // The chat id is the live stream id.
        fun createRoute(
            liveStreamMode: LiveStreamMode,
            liveStreamId: Long,
            liveStreamTitle: String,
            liveStreamOrientation: LiveStreamOrientation,
            liveStreamIsPrivate: Boolean,
            liveStreamChatEnabled: Boolean
        ): String {
            // The title is inserted without URL encoding, so a title containing "&", "?", "=" or
            // "/" would split or corrupt the query string and shift the later arguments.
            return "${route}?${ARG_LIVE_STREAM_MODE}=${liveStreamMode.ordinal}&${ARG_LIVE_STREAM_ID}=${liveStreamId}&chat_id=${liveStreamId}&${ARG_LIVE_STREAM_TITLE}=${liveStreamTitle}&${ARG_LIVE_STREAM_ORIENTATION}=${liveStreamOrientation.ordinal}&${ARG_LIVE_STREAM_IS_PRIVATE}=${liveStreamIsPrivate}&${ARG_LIVE_STREAM_CHAT_ENABLED}=${liveStreamChatEnabled}"
        }
        fun createDeepLink(liveStreamId: Long): String {
            // The id appears twice because the deep link pattern has both a live stream id slot
            // and a chat_id slot, and the chat id is the live stream id.
            return "surl://liveStream/${liveStreamId}/${liveStreamId}"
        }
    }

    data object LiveStreamCreationSettings: Screen("live_stream_creation_settings") {
        /**
         * This screen takes no arguments, so its route pattern and the built route are the same
         * string.
         */
        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> = emptyList()
        override fun deepLinks(): List<NavDeepLink> = emptyList()

        fun createRoute(): String {
            return route
        }
    }

    /**
     * Lists only groups the list screens and is not a Screen itself.
     */
    object Lists {
        /**
         * These argument names are shared by all three list screens, so changing one renames the
         * argument for all of them.
         */
        const val ARG_USER_ID = "user_id"
        const val ARG_SEARCH_FILTERS = "search_filters"

        /**
         * No deepLinks override here, so this screen relies on whatever BaseScreen returns.
         */
        data object CustomLists : Screen(route = "custom_lists_list") {
            override fun routeFormat(): String {
                return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_SEARCH_FILTERS}={${ARG_SEARCH_FILTERS}}"
            }

            override fun arguments(): List<NamedNavArgument> = listOf(
                    navArgument(ARG_USER_ID) {
                        type = NavType.LongType
                        defaultValue = -1L
                    },
                    navArgument(ARG_SEARCH_FILTERS) {
                        type = NavType.StringType
                        // The default is the JSON text of an empty list, "[]", so readers can
                        // always parse this argument as a JSON array.
                        defaultValue = Gson().toJson(emptyList<String>())
                    })

            fun createRoute(
                userId: Long
            ): String {
                val searchFiltersList = listOf("MINE")
                // With listOf("MINE") this sends search_filters=["MINE"], JSON brackets and quotes
                // included, without URL encoding.
                return "${route}?${ARG_USER_ID}=${userId}&${ARG_SEARCH_FILTERS}=${Gson().toJson(searchFiltersList)}";
            }
        }

        data object Favorite : Screen(route = "favorite_list") {
            override fun routeFormat(): String {
                return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_SEARCH_FILTERS}={${ARG_SEARCH_FILTERS}}"
            }

            override fun arguments(): List<NamedNavArgument> = listOf(
                    navArgument(ARG_USER_ID) {
                        type = NavType.LongType
                        defaultValue = -1L
                    },
                    navArgument(ARG_SEARCH_FILTERS) {
                        type = NavType.StringType
                        defaultValue = Gson().toJson(emptyList<String>())
                    })

            fun createRoute(
                userId: Long
            ): String {
                val searchFiltersList =
                    listOf("FAVORITED")
                return "${route}?${ARG_USER_ID}=${userId}&${ARG_SEARCH_FILTERS}=${
                    Gson().toJson(searchFiltersList)
                }"
            }
        }

        data object Likes : Screen(route = "likes_list") {
            override fun routeFormat(): String {
                return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_SEARCH_FILTERS}={${ARG_SEARCH_FILTERS}}"
            }

            override fun arguments(): List<NamedNavArgument> = listOf(
                    navArgument(ARG_USER_ID) {
                        type = NavType.LongType
                        defaultValue = -1L
                    },
                    navArgument(ARG_SEARCH_FILTERS) {
                        type = NavType.StringType
                        defaultValue = Gson().toJson(emptyList<String>())
                    })

            fun createRoute(
                userId: Long
            ): String {
                val searchFiltersList =
                    listOf("LIKED")
                return "${route}?${ARG_USER_ID}=${userId}&${ARG_SEARCH_FILTERS}=${
                    Gson().toJson(searchFiltersList)
                }"
            }
        }

    }

    data object LocationSelect: Screen("location_select") {
        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> = emptyList()
        override fun deepLinks(): List<NavDeepLink> = emptyList()

        fun createRoute(): String {
            return route
        }
    }

    data object LocationDetail: Screen("location_detail") {
        /**
         * These tab names are used as argument values and deep link segments, so renaming them
         * breaks links already built with the old names.
         */
        const val VIEW_TAB_PRODUCTS = "productTab"
        const val VIEW_TAB_ABOUT = "aboutTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_RELATED = "relatedTab"

        const val ARG_ID: String = "retailer_id"
        const val ARG_LANDING_VIEW_NAME: String = "landing_view_name"

        override fun routeFormat(): String {
            return "${route}?${ARG_ID}={${ARG_ID}}&${ARG_LANDING_VIEW_NAME}={${ARG_LANDING_VIEW_NAME}}"
        }

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_ID) {
                type = NavType.LongType
                // A retailer id of -1 means no id was passed in the route.
                defaultValue = -1L
            },
            navArgument(ARG_LANDING_VIEW_NAME) {
                type = NavType.StringType
                defaultValue = VIEW_TAB_PRODUCTS
            })

        fun createRoute(
            retailerLocationId: Long,
            landingViewName: String = VIEW_TAB_PRODUCTS
        ): String {
            return "${route}?${ARG_ID}=${retailerLocationId}&${ARG_LANDING_VIEW_NAME}=${landingViewName}"
        }
        /**
         * The path order is id first, then landing view, and createDeepLink below must keep the
         * same order.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = "surl://${route}/{${ARG_ID}}/{${ARG_LANDING_VIEW_NAME}}" })
        fun createDeepLink(
            retailerLocationId: Long,
            landingViewName: String = VIEW_TAB_PRODUCTS
        ): String {
            return "surl://${route}/${retailerLocationId}/${landingViewName}"
        }
    }

}
