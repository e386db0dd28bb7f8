package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import com.google.gson.Gson
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.BaseScreen

/**
 * kraftScreen is null for screens that have no matching KraftScreen entry. Only route is used to
 * build route strings here.
 */
sealed class Screen(
    private val route: String,
    private val kraftScreen: com.altazo.common.compose.views.navigation.KraftScreen?
) : BaseScreen(){

    data object ManageTrail : Screen("manage_trail", null) {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        /**
         * The argument names match those in ManageWaypoint. Each object registers its own route,
         * so the shared names do not collide.
         */
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"
        const val ARG_RESULT_KEY = "TRAIL_MANAGE_RESULT_KEY"

        fun createRoute(contentId: Long, contentManagementMode: ContentManagementMode, resultKey: String): String {
            // The mode travels as the enum constant's name, so renaming a ContentManagementMode
            // constant changes the text the receiver compares against. The route carries no
            // encoding, so a resultKey holding & or = would corrupt the query.
            return "${route}?${ARG_CONTENT_ID}=${contentId}&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}&${ARG_RESULT_KEY}=${resultKey}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}&${ARG_RESULT_KEY}={${ARG_RESULT_KEY}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    // -1 stands in for "no content id supplied", because a LongType argument
                    // cannot be null.
                    defaultValue = -1L
                },
                navArgument(ARG_MANAGEMENT_MODE) {
                    type = NavType.StringType
                    // The default is the plain text "CREATE" rather than an enum value. It only
                    // matches if ContentManagementMode keeps a constant with exactly that name.
                    defaultValue = "CREATE"
                },
                navArgument(ARG_RESULT_KEY) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        }
    }

    data object ManageWaypoint : Screen("manage_waypoint", null) {
        const val ARG_TRAIL_ID = "TRAIL_ID"
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"
        const val ARG_RESULT_KEY = "WAYPOINT_MANAGE_RESULT_KEY"
        const val ARG_LATITUDE = "LATITUDE"
        const val ARG_LONGITUDE = "LONGITUDE"

        fun createRoute(trailId :Long, contentId: Long, contentManagementMode: ContentManagementMode, resultKey: String, latitude: String, longitude: String): String {
            // Latitude and longitude are passed as strings, with empty as the default. The
            // receiver has to parse them itself and handle the empty case.
            return "${route}?${ARG_TRAIL_ID}=${trailId}&${ARG_CONTENT_ID}=${contentId}&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}&${ARG_RESULT_KEY}=${resultKey}&${ARG_LATITUDE}=${latitude}&${ARG_LONGITUDE}=${longitude}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_TRAIL_ID}={${ARG_TRAIL_ID}}&${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}&${ARG_RESULT_KEY}={${ARG_RESULT_KEY}}&${ARG_LATITUDE}={${ARG_LATITUDE}}&${ARG_LONGITUDE}={${ARG_LONGITUDE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_TRAIL_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_MANAGEMENT_MODE) {
                    type = NavType.StringType
                    defaultValue = "CREATE"
                },
                navArgument(ARG_RESULT_KEY) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_LATITUDE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_LONGITUDE) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        }
    }

    data object Marketplace : Screen("marketplace", null) {
        const val ARG_KEYWORDS = "keywords"
        const val ARG_SEE_ALL_KEY = "see_all_key"
        const val ARG_SEARCH_EXPRESSION = "search_expression"
        const val ARG_LANDING_TAB_TYPE = "landing_tab_type"
        const val ARG_CATEGORY_IDS = "category_ids"
        fun createRoute(
            keywords: List<String>,
            seeAllKey: String?,
            searchExpression: String?,
            landingTabType: String?,
            categoryIds: List<Long>
        ): String {
            // Gson renders both lists as JSON arrays inside the query string, so keywords
            // ["a","b"] and ids [1,2] become keywords=["a","b"]&...&category_ids=[1,2]. The
            // receiver has to parse them back from JSON. The values are not URL-encoded, so a
            // keyword holding & or = would split the query.
            return "${route}?${ARG_KEYWORDS}=${Gson().toJson(keywords)}&${ARG_SEE_ALL_KEY}=${seeAllKey}&${ARG_SEARCH_EXPRESSION}=${searchExpression}&${ARG_LANDING_TAB_TYPE}=${landingTabType}&${ARG_CATEGORY_IDS}=${Gson().toJson(categoryIds)}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_KEYWORDS}={${ARG_KEYWORDS}}&${ARG_SEE_ALL_KEY}={${ARG_SEE_ALL_KEY}}&${ARG_SEARCH_EXPRESSION}={${ARG_SEARCH_EXPRESSION}}&${ARG_LANDING_TAB_TYPE}={${ARG_LANDING_TAB_TYPE}}&${ARG_CATEGORY_IDS}={${ARG_CATEGORY_IDS}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_KEYWORDS) {
                    type = NavType.StringType
                    // "[]" keeps the default parseable as an empty JSON list when the route is
                    // reached without keywords, for example through the bare surl deep link.
                    defaultValue = "[]"
                },
                navArgument(ARG_SEE_ALL_KEY) {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
                navArgument(ARG_SEARCH_EXPRESSION) {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
                navArgument(ARG_LANDING_TAB_TYPE) {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
                navArgument(ARG_CATEGORY_IDS) {
                    type = NavType.StringType
                    defaultValue = "[]"
                }
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            // The pattern has no query part, so a link opened this way gets the defaults: empty
            // JSON lists and null keys.
            return listOf(navDeepLink { uriPattern = "surl://${route}" })
        }

        fun createDeepLink(): String {
            return "surl://${route}"
        }
    }

    data object Members : Screen("members", null) {
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        /**
         * landingTabIndex is not range-checked here, so an index outside the screen's tabs reaches
         * the receiver unchanged.
         */
        fun createRoute(contentId: Long, landingTabIndex: Int = 0): String {
            return "${route}?${ARG_CONTENT_ID}=${contentId}&${ARG_LANDING_TAB_INDEX}=${landingTabIndex}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_LANDING_TAB_INDEX}={${ARG_LANDING_TAB_INDEX}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_LANDING_TAB_INDEX) {
                    type = NavType.IntType
                    defaultValue = 0
                }
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink { uriPattern = "surl://${route}/{${ARG_CONTENT_ID}}/{${ARG_LANDING_TAB_INDEX}}" })
        }

        fun createDeepLink(contentId: Long, landingTabIndex: Int): String {
            return "surl://${route}/${contentId}/${landingTabIndex}"
        }
    }

    data object NeedToUpgradeAccount : Screen("need_to_upgrade_your_account", null) {
        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        fun createRoute() : String {
            return route
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink { uriPattern = "surl://${route}" })
        }

        fun createDeepLink(): String {
            return "surl://${route}"
        }
    }

    data object NoteDetail : Screen("note_detail", null) {
        const val ARG_CONTENT_ID = "content_id"

        fun createRoute(noteId: Long): String {
            return "${route}?$ARG_CONTENT_ID=$noteId"
        }

        override fun routeFormat(): String {
            return "${route}?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )
        }
    }

    data object NotesList : Screen("notes_list", null) {
        fun createRoute(): String {
            return route
        }

        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink { uriPattern = "surl://notes" })
        }

        fun createDeepLink(): String {
            return "surl://notes"
        }
    }

    data object  NotificationList : Screen("notification_list", null) {
        const val ARG_USER_ID = "user_id"
        override fun routeFormat(): String {
            return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_USER_ID) {
                type = NavType.LongType
                defaultValue = -1L
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            // Like NotesList, the deep link uses "notifications" rather than the route name, and
            // it carries no user id. A screen opened this way therefore gets the -1 default.
            return listOf(navDeepLink { uriPattern = "surl://notifications" })
        }

        fun createRoute(userId : Long) : String {
            return "${route}?${ARG_USER_ID}=${userId}"
        }

        fun createDeepLink() : String {
            return "surl://notifications"
        }
    }

    data object OAuthWebView : Screen("oauth_web_view", null) {
        const val ARG_URL = "url"
        fun createRoute(url: String): String {
            // The url goes into the query unencoded. Its own ? & = or # characters would be read
            // as part of this route's query, so callers must encode it first.
            return "$route?$ARG_URL=$url" // URL should be properly encoded
        }

        override fun routeFormat(): String {
            return "$route?$ARG_URL={$ARG_URL}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_URL) {
                    // No type is set, so the navigation library infers one from the default value;
                    // with an empty string default it is treated as a string.
                    defaultValue = ""
                }
            )
        }
    }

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

}
