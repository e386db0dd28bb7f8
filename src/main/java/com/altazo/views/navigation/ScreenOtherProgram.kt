// Destinations of another program that came with the Screen pieces (Screen.9, Screen.10).
// Nothing in this program references them, so this file stays out of the build (pom <excludes>).
// They are kept as found; Screen.kt is the one sealed class that the build compiles.
package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel
import com.altazo.views.ui.tabs.tab_items.ProfileTabItem
import com.google.gson.Gson
import java.net.URLEncoder

sealed class Screen(route: String) : BaseScreen(route) {
    // from Screen.9.kt (its header was Screen(route, kraftScreen: KraftScreen?))
    /**
     * These objects pass only a route and a kraftScreen. Whatever they report for routeFormat,
     * arguments and deepLinks comes from BaseScreen.
     */
    object Login : Screen("login", LOGIN)

    object Home : Screen("home", HOME)

    object SignUp : Screen("signup", SIGNUP)

    object Debug : Screen("debug", KHOME_DEBUG)

    object Settings : Screen("settings", KHOME_SETTINGS)

    object ChangePassword : Screen("changePassword",null)

    object Account : Screen("account", KACCOUNT)

    object Dashboard : Screen("dashboard", KDASHBOARD)

    object Welcome : Screen("welcome", null)

    object Files : Screen("files",KFILES)

    object Journalay : Screen("journalay",null)

    object EditJournalay : Screen("journalay_edit",null)

    object Blog : Screen("blog",null)

    object BlogDetail : Screen("blog_detail", BLOG_DETAIL)

    object CopyText : Screen("copy_text",null)

    object QRCodeScanner : Screen("qrcode_scanner",null)

    object ShortURLManagement : Screen("shorturl_management",null)

    object QRCodeManagement : Screen("qrcode_management",null)

    object ViewGallery : Screen("view_gallery",null)

    object ViewPortfolio : Screen("view_portfolio",null)

    object Billing : Screen("billing",null)

    object LegalContents : Screen("legal_contents",null)

    object AlertNotification : Screen("alert_notification",null)

    object  Resume : Screen("resume", null)

    object EditResume : Screen("resume_edit", null)

    object Trails : Screen("trails", null)

    object Waypoints : Screen("waypoints",null)

    object TrailAnalytics : Screen("trail_analytics", null)

    object CardGenerator : Screen("card_generator", null)

    object BlogList : Screen("blog_list", BLOG_LIST)

    object KanbanAndTasks : Screen("kanban_and_tasks", null)

    object QRTrack : Screen("qr_track", null)

    object WalletAdd : Screen("wallet_add", null)

    object GroupCreation : Screen("group_creation", null)

    // from Screen.10.kt (its objects read getRoute() and BaseScreen helpers)
    data class SearchComponent(val searchBy: String =  Search.SEARCH_BY_CONTENT_TAG) : Screen("search") {
        override fun routeFormat(): String { return getRoute() }
        /**
         * Matches any SearchComponent regardless of searchBy, so comparisons treat all search
         * variants as the same screen.
         */
        override fun equals(other: Any?): Boolean { return other is SearchComponent }
        override fun hashCode(): Int { return SearchComponent::class.java.hashCode() }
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
         * A null sub-location id is written as -1, the default that arguments() declares.
         */
        fun createRoute(locationId: Long, subLocationId: Long? = null): String {
            return "${super.createRoute()}/${locationId}/${subLocationId ?: -1L}"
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
            // Builds a link with the user id as its path segment.
            return "surl://${getRoute()}/$userId"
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
            return "surl://${getRoute()}/$threadId"
        }
    }

    data object Feedback : Screen("feedback")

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
                    "?${ARG_AD_VIDEO}=${URLEncoder.encode(adUrl, "UTF-8")}" +
                    "&${ARG_AD_ACTION}=${adAction ?: ""}" +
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

}
