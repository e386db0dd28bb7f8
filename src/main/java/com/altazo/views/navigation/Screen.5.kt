package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.gson.Gson
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.sdk.enums.ClassNameApiMap

sealed class Screen(
    route: String,
    extra: Any?
) : BaseScreen(route, extra) {
    data object EventSearch: Screen("event_search", null) {
        //Event Search requires no arguments.

        fun createRoute() = route

        /**
         * The route has no query part because this screen takes no arguments.
         */
        override fun routeFormat() = route

        override fun arguments(): List<NamedNavArgument> {
            return listOf()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                // This pattern has no placeholders, so it matches only this exact URI, and
                // createDeepLink returns the same string.
                uriPattern = "surl://events"
            })
        }
        fun createDeepLink(): String {
            // This must stay identical to the uriPattern in deepLinks(), or the link will not
            // match.
            return "surl://events"
        }

    }

    data object EventDetail : Screen("event_detail", null) {
        const val ARG_CONTENT_OFFER_ID = "offer_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        const val ARG_PARENT_OFFER_ID = "parent_offer_id"
        const val ARG_IS_LOCATION_ID = "is_location_iod"
        /**
         * Sentinel default for seriesIndex in createRoute.
         */
        const val BAD_SERIES_INDEX = -1
        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_FEED = "feedTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        const val VIEW_RATE = "rate"

        override fun routeFormat(): String {
            // Arguments are optional query parameters, so their order does not matter for
            // matching, but every key must match a name registered in arguments().
            return "$route?$ARG_CONTENT_OFFER_ID={$ARG_CONTENT_OFFER_ID}&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}&" +
                    "$ARG_NEEDS_PRIVATE_CONTENT={$ARG_NEEDS_PRIVATE_CONTENT}&$ARG_PARENT_OFFER_ID={$ARG_PARENT_OFFER_ID}&" +
                    "$ARG_IS_LOCATION_ID={$ARG_IS_LOCATION_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            // Each name here must match a placeholder in routeFormat(), and the default applies
            // whenever the route or deep link leaves that value out. -1L stands for "no offer" and
            // isLocationId defaults to true.
            return listOf(navArgument(ARG_CONTENT_OFFER_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_LANDING_VIEW_NAME) { type = NavType.StringType; defaultValue = VIEW_TAB_SERIES },
                navArgument(ARG_NEEDS_PRIVATE_CONTENT) { type = NavType.BoolType; defaultValue = false },
                navArgument(ARG_PARENT_OFFER_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_IS_LOCATION_ID) { type = NavType.BoolType; defaultValue = true })
        }

        /**
         * Creates a route (for composables) to an Event Detail view
         * @param offerId -the ID of the Series/Album to launch
         * @param seriesIndex - unused
         * @param seriesContentAlbumIds - unused
         * @param contentAsPlaylist - unused
         * @param contentBackingType - unused
         * @param supplementalId - unused
         */
        fun createRoute(
            offerId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            seriesIndex: Int = BAD_SERIES_INDEX,
            seriesContentAlbumIds: Array<Long> = arrayOf<Long>(),
            needsPrivateContent: Boolean = false,
            parentContentAlbumId: Long? = -1L,
            contentAsPlaylist: Boolean = false,
            contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
            supplementalId: Long = -1L,
            isLocationId: Boolean = true
        ): String {
            // Only offerId, landingViewName, needsPrivateContent, parentContentAlbumId and
            // isLocationId reach the route; the other parameters never appear in the string. A
            // null parentContentAlbumId is interpolated as the text "null".
            return "$route?$ARG_CONTENT_OFFER_ID=$offerId&$ARG_LANDING_VIEW_NAME=$landingViewName&$ARG_NEEDS_PRIVATE_CONTENT=$needsPrivateContent" +
                    "&$ARG_PARENT_OFFER_ID=$parentContentAlbumId&$ARG_IS_LOCATION_ID=$isLocationId"
        }

        /**
         * The navigation for Android pulls this information from these patterns, allowing matching in the app.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                // The deep link carries four path segments and no parent offer ID, so a screen
                // opened this way always gets the parent default of -1L from arguments().
                uriPattern =
                    "surl://$route/{$ARG_CONTENT_OFFER_ID}/{$ARG_LANDING_VIEW_NAME}/{$ARG_NEEDS_PRIVATE_CONTENT}/{$ARG_IS_LOCATION_ID}"
            })
        }

        /**
         * Builds a deep link that passes its args as path segments, matching the pattern in deepLinks().
         */
        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false,
            isLocationId: Boolean = true
        ): String {
            return "surl://$route/$contentAlbumId/$landingViewName/$needsPrivateContent/$isLocationId"
        }

    }

    /**
     * Groupchat accepts placeholderTitle and placeholderImageUrl so that a group chat can still be opened when
     * the content associated with the chat cannot be specified. These values are passed in in the same way that
     * the contentId is passed in.
     */
    data object GroupChat : Screen("group_chat", null) {
        const val ARG_CHAT_ID = "chat_id"
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_USER_IDS_JSON = "user_ids_json"
        const val ARG_PLACEHOLDER_TITLE = "placeholder_title"
        const val ARG_PLACEHOLDER_IMAGE_URL = "placeholder_image_url"
        const val ARG_SEND_HEYYEP_LINK = "send_heyyep_link"
        const val ARG_ACTIVE_WORLD_NAME = "active_world_name"
        const val ARG_CREATE_AS_BROADCAST_CHAT = "create_as_broadcast_chat"

        fun createRoute(
            chatId: Long = -1L,
            contentId: Long = -1L,
            userIdsJson: String = "[]",
            placeholderTitle: String = "",
            placeholderImageUrl: String = "",
            sendHeyyepLinkAtStart: Boolean = false,
            activeWorldName: String = "",
            createAsBroadcastChat: Boolean = false
        ): String {
            // The keys come from the ARG_ constants, and each value sits straight after its key in
            // the order the parameters are listed.
            return "$route?$ARG_CHAT_ID=$chatId$ARG_CONTENT_ID=$contentId$ARG_USER_IDS_JSON=$userIdsJson" +
                    "$ARG_PLACEHOLDER_TITLE=$placeholderTitle$ARG_PLACEHOLDER_IMAGE_URL=$placeholderImageUrl" +
                    "$ARG_SEND_HEYYEP_LINK=$sendHeyyepLinkAtStart$ARG_ACTIVE_WORLD_NAME=$activeWorldName" +
                    "$ARG_CREATE_AS_BROADCAST_CHAT=$createAsBroadcastChat"
        }

        override fun routeFormat(): String {
            // The layout of this pattern has to match the string built by createRoute for
            // arguments to be extracted.
            return "$route?$ARG_CHAT_ID={$ARG_CHAT_ID}$ARG_CONTENT_ID={$ARG_CONTENT_ID}$ARG_USER_IDS_JSON={$ARG_USER_IDS_JSON}" +
                    "$ARG_PLACEHOLDER_TITLE={$ARG_PLACEHOLDER_TITLE}$ARG_PLACEHOLDER_IMAGE_URL={$ARG_PLACEHOLDER_IMAGE_URL}" +
                    "$ARG_SEND_HEYYEP_LINK={$ARG_SEND_HEYYEP_LINK}$ARG_ACTIVE_WORLD_NAME={$ARG_ACTIVE_WORLD_NAME}" +
                    "$ARG_CREATE_AS_BROADCAST_CHAT={$ARG_CREATE_AS_BROADCAST_CHAT}"
        }

        override fun arguments(): List<NamedNavArgument> {
            // These defaults line up with the createRoute defaults: -1L for missing IDs, "[]" for
            // no users and empty strings for absent placeholders.
            return listOf(navArgument(ARG_CHAT_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_CONTENT_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_USER_IDS_JSON) { type = NavType.StringType; defaultValue = "[]" },
                navArgument(ARG_PLACEHOLDER_TITLE) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_PLACEHOLDER_IMAGE_URL) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_SEND_HEYYEP_LINK) { type = NavType.BoolType; defaultValue = false },
                navArgument(ARG_ACTIVE_WORLD_NAME) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_CREATE_AS_BROADCAST_CHAT) { type = NavType.BoolType; defaultValue = false }
                )
        }

        /**
         * Deep links that open a chat by its ID, optionally with the user IDs JSON.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://groupChat/{$ARG_CHAT_ID}"
                },
                navDeepLink {
                    // Two patterns let a link open a chat either with its ID alone or with its ID
                    // plus user IDs. When the second segment is absent, ARG_USER_IDS_JSON takes
                    // its default of "[]".
                    uriPattern = "surl://groupChat/{$ARG_CHAT_ID}/{$ARG_USER_IDS_JSON}"
                },
            )
        }

        fun createDeepLink(
            chatId: Long,
            userIdsJson: String,
        ): String {
            // userIdsJson becomes a path segment as given, so it has to fit in one segment for the
            // second pattern in deepLinks() to match.
            return "surl://groupChat/$chatId/$userIdsJson"
        }
    }

    data object FullScreenMedia : Screen("full_screen_media", null) {
        /**
         * These keys are upper case, unlike the other screens. They only have to agree between
         * routeFormat(), createRoute and arguments().
         */
        const val ARG_ASSET_ID = "ASSET_ID"
        const val ARG_MEDIA_URL = "MEDIA_URL"
        const val ARG_PLAY_ADS = "PLAY_ADS"

        fun createRoute(
            assetId: Long,
            mediaUrl: String,
            playAds: Boolean
        ): String {
            // mediaUrl is put into the query unencoded, just as it was passed.
            return "$route?$ARG_ASSET_ID=$assetId&$ARG_MEDIA_URL=$mediaUrl&$ARG_PLAY_ADS=$playAds"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_ASSET_ID={$ARG_ASSET_ID}&$ARG_MEDIA_URL={$ARG_MEDIA_URL}&$ARG_PLAY_ADS={$ARG_PLAY_ADS}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_ASSET_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_MEDIA_URL) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_PLAY_ADS) { type = NavType.BoolType; defaultValue = false }
            )
        }
    }

    data object GameComplete : Screen("game_complete", null) {
        const val ARG_GAME_RESULTS = "GAME_RESULTS"

        fun createRoute(
            gameResults: GameResults
        ): String {
            // The results travel as one JSON string argument, so whatever opens this screen has to
            // parse ARG_GAME_RESULTS back into GameResults. An empty string, the default, means no
            // results were passed.
            val resultsSerialized = Gson().toJson(gameResults)
            // The JSON is inserted as-is into the query string, with no URI encoding applied here.
            return "$route?$ARG_GAME_RESULTS=$resultsSerialized"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_GAME_RESULTS={$ARG_GAME_RESULTS}"
        }

        override fun arguments(): List<NamedNavArgument> {
            // A default keeps navigation from failing when the argument is absent. The receiver
            // then sees "", not JSON.
            return listOf(navArgument(ARG_GAME_RESULTS) { type = NavType.StringType; defaultValue = "" })
        }

        override fun deepLinks(): List<NavDeepLink> {
            // This screen can only be reached through createRoute because it registers no deep
            // links.
            return listOf()
        }
    }

    data object Friends: Screen("friends", null) {
        const val ARG_USER_ID = "connection_user_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"
        const val ARG_IS_START_CONVERSATION = "is_start_conversation"

        fun createRoute(
            userId: Long,
            landingTabIndex: Int = 0,
            isStartConversation: Boolean = false
        ): String {
            // The route query keys must match routeFormat() for Navigation to fill the arguments.
            return "$route?$ARG_USER_ID=$userId&$ARG_LANDING_TAB_INDEX=$landingTabIndex&$ARG_IS_START_CONVERSATION=$isStartConversation"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_USER_ID={$ARG_USER_ID}&$ARG_LANDING_TAB_INDEX={$ARG_LANDING_TAB_INDEX}&$ARG_IS_START_CONVERSATION={$ARG_IS_START_CONVERSATION}"
        }

        override fun arguments(): List<NamedNavArgument> {
            // -1L marks a missing user, and tab index 0 is the landing tab when none is given.
            return listOf(navArgument(ARG_USER_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_LANDING_TAB_INDEX) { type = NavType.IntType; defaultValue = 0 },
                navArgument(ARG_IS_START_CONVERSATION) { type = NavType.BoolType; defaultValue = false }
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                // All three values are required path segments in this pattern. createDeepLink
                // always fills them, using 0 and false as its defaults.
                uriPattern = "surl://$route/{$ARG_USER_ID}/{$ARG_LANDING_TAB_INDEX}/{$ARG_IS_START_CONVERSATION}"
            })
        }

        fun createDeepLink(
            userId: Long,
            landingTabIndex: Int = 0,
            isStartConversation: Boolean = false
        ): String {
            return "surl://$route/$userId/$landingTabIndex/$isStartConversation"
        }
    }

}
