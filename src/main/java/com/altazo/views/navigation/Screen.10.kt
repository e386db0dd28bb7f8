package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.tabs.tab_items.ProfileTabItem

sealed class Screen(route: String) : BaseScreen(route) {

    data class SearchComponent(val searchBy: String =  Search.SEARCH_BY_CONTENT_TAG) : Screen("search") {
        override fun routeFormat(): String { return getRoute() }
        /**
         * Matches any SearchComponent regardless of searchBy, so comparisons treat all search
         * variants as the same screen.
         */
        override fun equals(other: Any?): Boolean { return other is SearchComponent }
        fun createRoute(searchBy: String): String {
            return "search/$searchBy"
        }
    }

    data object LogInScreen : Screen("log_in")

    data class PostFeed(val feedContentAlbumId: Long?, val bskyCid: String?, val bskyDid: String?) : Screen("postFeed") {

        override fun routeFormat(): String {
            return "${super.routeFormat()}" +
                    "?feed_content_album_id={feed_content_album_id}" +
                    "&bsky_cid={bsky_cid}" +
                    "&bsky_did={bsky_did}"
        }

        companion object {
            const val ARG_FEED_CONTENT_ALBUM_ID = "feed_content_album_id"
            const val ARG_BSKY_CID = "bsky_cid"
            const val ARG_BSKY_DID = "bsky_did"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_FEED_CONTENT_ALBUM_ID) {
                    type = NavType.LongType
                    // -1 marks "no album id", since a Long nav argument cannot be null here.
                    defaultValue = -1L
                },
                navArgument(ARG_BSKY_CID) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_BSKY_DID) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                )
        }

        override fun deepLinks(): List<NavDeepLink> {
            // The suffix is appended to the base deep link that BaseScreen builds for this route.
            return super.deepLinks(
                "/{feed_content_album_id}/{bsky_cid}/{bsky_did}",
            )
        }

        fun createRoute(feedContentAlbumId: Long?, bskyCid: String?, bskyDid: String?): String {
            // Null ids become the same defaults that arguments() declares, -1 and "". For example,
            // (7, null, null) gives "postFeed?feed_content_album_id=7&bsky_cid=&bsky_did=".
            return "${getRoute()}" +
                    "?feed_content_album_id=${feedContentAlbumId ?: -1L}" +
                    "&bsky_cid=${bskyCid ?: ""}" +
                    "&bsky_did=${bskyDid ?: ""}"
        }

        fun createDeepLink(feedContentAlbumId: Long?, bskyCid: String?, bskyDid: String?): String {
            // Segment order must match the pattern in deepLinks(): album id, then cid, then did.
            return "surl://${getRoute()}/${feedContentAlbumId ?: -1L}/${bskyCid ?: ""}/${bskyDid ?: ""}"
        }
    }

    data object OfferDetail : Screen("offer_detail") {
        /**
         * Sentinel meaning no series position was given.
         */
        const val BAD_SERIES_INDEX = -1

        const val ARG_CONTENT_OFFER_ID = "offer_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        const val ARG_PARENT_OFFER_ID = "parent_offer_id"
        /**
         * The key string is sent as written in routes. Renaming it changes every route and deep
         * link built from it.
         */
        const val ARG_IS_LOCATION_ID = "is_location_iod"

        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_FEED = "feedTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_RELATED = "relatedTab"

        const val VIEW_RATE = "rate"

        override fun routeFormat(): String {
            return "${getRoute()}" +
                    "?${ARG_CONTENT_OFFER_ID}={${ARG_CONTENT_OFFER_ID}}" +
                    "&${ARG_LANDING_VIEW_NAME}={${ARG_LANDING_VIEW_NAME}}" +
                    "&${ARG_NEEDS_PRIVATE_CONTENT}={${ARG_NEEDS_PRIVATE_CONTENT}}" +
                    "&${ARG_PARENT_OFFER_ID}={${ARG_PARENT_OFFER_ID}}" +
                    "&${ARG_IS_LOCATION_ID}={${ARG_IS_LOCATION_ID}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_OFFER_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_LANDING_VIEW_NAME) {
                    type = NavType.StringType
                    defaultValue = VIEW_TAB_SERIES
                },
                navArgument(ARG_NEEDS_PRIVATE_CONTENT) {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument(ARG_PARENT_OFFER_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_IS_LOCATION_ID) {
                    type = NavType.BoolType
                    // A location flag missing from the route defaults to true, which matches
                    // createRoute's default.
                    defaultValue = true
                }
            )
        }

        // Only the offer id, landing view, private-content flag, parent id and location flag go into the route.
        fun createRoute(
            offerId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            seriesIndex: Int = BAD_SERIES_INDEX,
            seriesContentAlbumIds: Array<Long> = arrayOf(),
            needsPrivateContent: Boolean = false,
            parentContentAlbumId: Long? = -1L,
            contentAsPlaylist: Boolean = false,
            contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
            supplementalId: Long = -1L,
            isLocationId: Boolean = true
        ): String {

            // Only the arguments declared in arguments() are sent. Each must use the same key as
            // its placeholder in routeFormat() so the values map back.
            return "${getRoute()}" +
                    "?${ARG_CONTENT_OFFER_ID}=${offerId}" +
                    "&${ARG_LANDING_VIEW_NAME}=${landingViewName}" +
                    "&${ARG_NEEDS_PRIVATE_CONTENT}=${needsPrivateContent}" +
                    "&${ARG_PARENT_OFFER_ID}=${parentContentAlbumId}" +
                    "&${ARG_IS_LOCATION_ID}=${isLocationId}"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // The deep link omits parent_offer_id, so it always falls back to its -1
                    // default. The segment order here must match createDeepLink.
                    uriPattern = "surl://${OfferDetail.getRoute()}/{${ARG_CONTENT_OFFER_ID}}/{${ARG_LANDING_VIEW_NAME}}/{${ARG_NEEDS_PRIVATE_CONTENT}}/{${ARG_IS_LOCATION_ID}}"
                }
            )
        }

        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false,
            isLocationId: Boolean = true
        ): String {

            return "surl://${getRoute()}/${contentAlbumId}/${landingViewName}/${needsPrivateContent}/${isLocationId}"
        }
    }

    data object PostDetail : Screen("post_detail") {
        const val ARG_CONTENT_ID = "content_id"
        fun createRoute(postId: Long): String {
            return "${getRoute()}?$ARG_CONTENT_ID=$postId"
        }

        override fun routeFormat(): String {
            return "${getRoute()}?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"
        }
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )
        }
    }

    /**
     * Uses BaseScreen's route format and arguments unchanged.
     */
    data object CreatePost : Screen("create_post")

    data class Location(val locationId: Long, val subLocationId: Long?) : Screen("location") {
        companion object {
            const val ARG_LOCATION_ID = "location_id"
            const val ARG_SUB_LOCATION_ID = "sub_location_id"
        }

        override fun routeFormat(): String {
            // Both ids are path segments, so both must be present for the route to match. Their
            // defaults only apply when the graph fills them in.
            return "${super.routeFormat()}/{$ARG_LOCATION_ID}/{$ARG_SUB_LOCATION_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_LOCATION_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_SUB_LOCATION_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )
        }

        /**
         * Every Location compares equal to every other Location, whatever its ids, so a screen
         * check matches on type alone.
         */
        override fun equals(other: Any?): Boolean {
            return other is Location
        }

        /**
         * Because all Locations are equal, they must share one hash code to keep the
         * equals/hashCode contract. Any fixed value works.
         */
        override fun hashCode(): Int {
            return 1_253_392_859
        }

        /**
         * The sub-location id is written as-is into the second path segment.
         */
        fun createRoute(locationId: Long, subLocationId: Long? = null): String {
            return "${super.createRoute()}/${locationId}/$subLocationId"
        }
    }

    data object Settings : Screen("settings")

    data class Inbox(val userId: Long) : Screen("inbox") {
        override fun routeFormat(): String {
            return "${super.routeFormat()}?user_id={user_id}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument("user_id") {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )
        }

        fun createRoute(userId: Long): String {
            // The route adds a "/" before the query string.
            return "${getRoute()}/?user_id=${userId}"
        }

        override fun deepLinks(): List<NavDeepLink> {
            // The user id comes from the path in deep links but from the query in in-app routes.
            // Both use the key "user_id".
            return super.deepLinks("/{user_id}")
        }
        fun createDeepLink(): String {
            // Builds a link with no user id segment.
            return "surl://${getRoute()}/"
        }
    }

    data class Chat(
        val threadId: Long
    ) : Screen("chat") {
        override fun routeFormat(): String {
            return "${super.routeFormat()}?thread_id={thread_id}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument("thread_id") {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )
        }

        fun createRoute(threadId: Long): String {
            // The route adds a "/" before the query string.
            return "${getRoute()}/?thread_id=${threadId}"
        }

        override fun deepLinks(): List<NavDeepLink> {
            // The thread id comes from the path in deep links and from the query in in-app routes.
            return super.deepLinks("/{thread_id}")
        }
        fun createDeepLink(): String {
            return "surl://${getRoute()}/"
        }
    }

    data object Feedback : Screen("feedback")

    data object OtherProfile : Screen("other_profile") {
        /**
         * These are plain vals, not consts, because they read indices from ProfileTabItem at
         * runtime.
         */
        val VIEW_TAB_MY_LISTS = ProfileTabItem.MyList.index
        val VIEW_TAB_FEED = ProfileTabItem.Posts.index
        val VIEW_TAB_ABOUT = ProfileTabItem.About.index
        const val ARG_USER_ID = "profile_user_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        override fun routeFormat(): String {
            return "${getRoute()}?profile_user_id={profile_user_id}" +
                    "&landing_tab_index={landing_tab_index}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_USER_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_LANDING_TAB_INDEX) {
                    type = NavType.IntType
                    // Index 0 is the first tab in the profile's tab order.
                    defaultValue = 0
                }
            )
        }

        fun createRoute(userId: Long, landing_tab_index: Int = 0): String {
            return "${getRoute()}?$ARG_USER_ID=$userId&$ARG_LANDING_TAB_INDEX=$landing_tab_index"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://other_profile" +
                            "/{" + ARG_USER_ID + "}" +
                            "/{" + ARG_LANDING_TAB_INDEX + "}"
                }
            )
        }

        fun createDeepLink(userId: Long, altazoDeepLinkTabName: String = ""): String {
            // Only the "feedTab" name selects a specific tab (Posts). Any other name, including
            // the default "", opens tab index 0.
            val index = when (altazoDeepLinkTabName) {
                "feedTab" -> {
                    ProfileTabItem.Posts.index
                }
                else -> {
                    0
                }
            }

            // The index goes in the second path segment, matching the {landing_tab_index}
            // placeholder in deepLinks().
            return "surl://other_profile/${userId}/${index}"
        }
    }

    data object Notifications : Screen("notifications")

    data object AddBuddies: Screen("add_buddies")

    data class FilteredHome(val locationId: Long?, val subLocationId: Long?): Screen("filtered_home") {
        companion object {
            const val ARG_LOCATION_ID = "location_id"
            const val ARG_SUB_LOCATION_ID = "sub_location_id"
        }

        override fun routeFormat(): String {
            return "${super.routeFormat()}?location_id={location_id}" +
                    "&sub_location_id={sub_location_id}"
        }
        fun createRoute(locationId: Long?, subLocationId: Long?): String {
            // Null ids are written as -1, the same default that arguments() declares, so the
            // screen cannot tell "null" apart from "-1".
            return "${getRoute()}" +
                    "?location_id=${locationId ?: -1L}" +
                    "&sub_location_id=${subLocationId ?: -1L}"
        }
        fun createDeepLink(locationId: Long?, subLocationId: Long?): String {
            return "surl://${getRoute()}" +
                    "/${locationId ?: -1L}" +
                    "/${subLocationId ?: -1L}"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return super.deepLinks("" +
                    "/{"+ARG_LOCATION_ID+"}" +
                    "/{"+ARG_SUB_LOCATION_ID+"}"
            )
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_LOCATION_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_SUB_LOCATION_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )
        }
    }

    data object Home : Screen("home")

    data object PersonalProfile : Screen("personal_profile")

    data object Search : Screen("search") {
        const val ARG_SEARCH_BY = "searchBy"
        override fun routeFormat(): String {
            // searchBy is a required path segment, unlike the query-style arguments used by most
            // screens.
            return "${super.routeFormat()}/{$ARG_SEARCH_BY}"
        }
        fun createRoute(searchBy: String? = SEARCH_BY_CONTENT_TAG): String {
            // A null searchBy falls back to SEARCH_BY_CONTENT_TAG, so the path segment is never
            // the literal "null".
            return "${getRoute()}/${searchBy ?: SEARCH_BY_CONTENT_TAG}"
        }
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_SEARCH_BY) {
                    type = NavType.StringType
                    defaultValue = SEARCH_BY_CONTENT_TAG
                }
            )
        }
    }

    data object NearbyUsers : Screen("nearby_users")

    data object About : Screen("about")

    data object Competitions : Screen("competitions")

    data object SingleContainer : Screen("single_container")

    data class LiveStream(val streamerId: Long, val isHost: Boolean): Screen("live_stream") {
        companion object {
            const val ARG_STREAMER_ID = "streamer_id"
            const val ARG_IS_HOST = "is_host"
        }
        override fun routeFormat(): String {
            return "${super.routeFormat()}" +
                "?streamer_id={streamer_id}" +
                "&is_host={is_host}"
        }
        fun createRoute(streamerId: Long, isHost: Boolean): String {
            // The Boolean is written as "true" or "false", which NavType.BoolType parses back.
            return "${getRoute()}" +
                "?${ARG_STREAMER_ID}=${streamerId}" +
                "&${ARG_IS_HOST}=${isHost}"}
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_STREAMER_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_IS_HOST) {
                    type = NavType.BoolType
                    defaultValue = false
                },
            )
        }
    }

    data class AdVideo(
        val adUrl: String?,
        val adAction: String?,
        val isPro: Boolean
    ) : Screen("ad_video") {
        companion object {
            const val ARG_AD_VIDEO = "ad_video"
            const val ARG_AD_ACTION = "ad_action"
            const val ARG_IS_PRO = "is_pro"
        }
        override fun routeFormat(): String {
            return "${super.routeFormat()}" +
                    "?ad_video={ad_video}" +
                    "&ad_action={ad_action}" +
                    "&is_pro={is_pro}"
        }
        fun createRoute(adUrl: String?, adAction: String?, isPro: Boolean): String {
            // A null or blank ad URL yields an empty string instead of a route, so callers must
            // check for "" before navigating.
            return if (adUrl?.isNotBlank() == true) {
                "${getRoute()}" +
                    "?${ARG_AD_VIDEO}=${adUrl}" +
                    "&${ARG_AD_ACTION}=${adAction}" +
                    "&${ARG_IS_PRO}=${isPro}"
            } else {
                ""
            }
        }
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_AD_VIDEO) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_AD_ACTION) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_IS_PRO) {
                    type = NavType.BoolType
                    defaultValue = false
                },
            )
        }
    }

    data object OnboardingVerification : Screen("onboarding_verification") {
        override fun routeFormat(): String {
            return getRoute()
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        fun createRoute(): String {
            return getRoute()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://${OnboardingVerification.getRoute()}"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://${getRoute()}"
        }
    }

    data object OnboardingInterests : Screen("onboarding/interests")

    data object PhoneEntry : Screen("phone_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"

        /**
         * The isLogIn query argument defaults to true when it is absent.
         */
        override fun routeFormat(): String = "${getRoute()}?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_IS_LOG_IN) {
                type = NavType.BoolType
                defaultValue = true
            }
        )

        fun createRoute(isLogIn: Boolean): String = "${getRoute()}?$ARG_IS_LOG_IN=$isLogIn"
    }

    data object PeopleSearch : Screen("people_search") {

        override fun routeFormat(): String {
            return getRoute()
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // The deep link host "people" differs from the route name "people_search", so
                    // createDeepLink must stay in step with this pattern.
                    uriPattern = "surl://people"
                }
            )
        }

        fun createRoute(): String {
            return "${PeopleSearch.getRoute()}"
        }

        fun createDeepLink(): String {
            return "surl://people"
        }
    }

    data object PaymentMethods : Screen("payment_methods") {
        override fun routeFormat(): String {
            return getRoute()
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // The trailing "/" is part of the pattern, and createDeepLink adds the same
                    // "/".
                    uriPattern = "surl://" + PaymentMethods.getRoute() + "/"
                }
            )
        }

        fun createRoute(): String {
            return "${PaymentMethods.getRoute()}"
        }

        fun createDeepLink(): String {
            return "surl://${PaymentMethods.getRoute()}/"
        }
    }

    data object PaymentMethodManagement : Screen("payment_method_management") {
        const val ARG_PAYMENT_METHOD_ID = "payment_method_id"

        override fun routeFormat(): String {
            return "${getRoute()}?$ARG_PAYMENT_METHOD_ID={$ARG_PAYMENT_METHOD_ID}"
        }


        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_PAYMENT_METHOD_ID) {
                    type = NavType.LongType
                    // -1 stands for "no payment method selected".
                    defaultValue = -1L
                }
            )
        }

        fun createRoute(paymentMethodId: Long): String {
            return "${getRoute()}?$ARG_PAYMENT_METHOD_ID=$paymentMethodId"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // This pattern carries no payment method id, so a deep link always opens with
                    // the -1 default.
                    uriPattern = "surl://" + PaymentMethodManagement.getRoute() + "/"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://${PaymentMethodManagement.getRoute()}/"
        }
    }

}
