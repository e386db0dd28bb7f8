package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.gson.Gson
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.common.compose.views.navigation.BaseScreen
import java.net.URLEncoder

// Navigation destinations. Each one builds its route, navigation arguments and deep links.
sealed class Screen(route: String) : BaseScreen(route) {
    data object StoryReviewList : Screen("story_review_list") {
        const val ARG_CONTENT_ID = "content_id"

        /**
         * A query argument, so leaving it out of the route falls back to the default of -1.
         */
        override fun routeFormat() = "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                // -1 stands for "no content id", since a LongType argument can't be null.
                defaultValue = -1L
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                // The deep link carries the id as a path segment, whereas the in-app route uses a
                // query parameter; both fill the same argument.
                uriPattern = "surl://${route}/{$ARG_CONTENT_ID}"
            })
        }

        fun createRoute(contentId: Long): String {
            return "$route?$ARG_CONTENT_ID=${contentId}"
        }

        fun createDeepLink(contentId: Long): String {
            return "surl://${route}/$contentId"
        }
    }

    data object StorySubmissionList : Screen("story_submission_list") {
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_COLLABORATOR_ID = "collaborator_id"

        /**
         * Both ids are optional query arguments and each falls back to -1 on its own.
         */
        override fun routeFormat() =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&${ARG_COLLABORATOR_ID}={${ARG_COLLABORATOR_ID}}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_COLLABORATOR_ID) {
                type = NavType.LongType
                defaultValue = -1L
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                // Both ids are required path segments here, so a link has to carry them in this
                // order: content, then collaborator.
                uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_COLLABORATOR_ID}"
            })
        }

        fun createRoute(contentId: Long, collaboratorId: Long): String {
            return "$route?$ARG_CONTENT_ID=${contentId}&$ARG_COLLABORATOR_ID=${collaboratorId}"
        }

        fun createDeepLink(contentId: Long, collaboratorId: Long): String {
            return "surl://${route}/$contentId/${collaboratorId}"
        }
    }

    data object StoryTakePreview : Screen("story_take_preview") {
        const val ARG_CONTENT_URI = "content_url"

        override fun routeFormat() = "$route?$ARG_CONTENT_URI={$ARG_CONTENT_URI}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_URI) {
                type = NavType.StringType
                defaultValue = ""
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                uriPattern = "surl://${route}/{$ARG_CONTENT_URI}"
            })
        }

        fun createRoute(contentUri: String): String {
            // The URI is URL-encoded because it goes in a query value; its own "/", "?" or "&"
            // would otherwise break the route. With the default of "" the destination gets an
            // empty string when no URI is passed.
            return "$route?$ARG_CONTENT_URI=${URLEncoder.encode(contentUri)}"
        }

        fun createDeepLink(contentUri: String): String {
            // Unlike createRoute, the URI is put in unencoded, so one with "/" in it yields extra
            // path segments and won't match the single-segment pattern.
            return "surl://${route}/$contentUri"
        }
    }

    data object StorySubmissionPicker : Screen("story_submission_picker") {
        const val ARG_CONTENT_ID = "content_id"

        override fun routeFormat() = "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                uriPattern = "surl://${route}/{$ARG_CONTENT_ID}"
            })
        }

        fun createRoute(contentId: Long): String {
            return "$route?$ARG_CONTENT_ID=${contentId}"
        }

        fun createDeepLink(contentId: Long): String {
            return "surl://${route}/$contentId"
        }
    }

    data object Subscriptions : Screen("subscriptions") {
        const val ARG_KEYWORDS = "keywords"
        const val ARG_SEE_ALL_KEY = "see_all_key"
        const val ARG_SEARCH_EXPRESSION = "search_expression"
        const val ARG_LANDING_TAB_TYPE = "landing_tab_type"
        const val ARG_CATEGORY_IDS = "category_ids"
        override fun routeFormat() =
            "$route?$ARG_KEYWORDS={$ARG_KEYWORDS}&${ARG_SEE_ALL_KEY}={$ARG_SEE_ALL_KEY}&${ARG_SEARCH_EXPRESSION}={$ARG_SEARCH_EXPRESSION}&${ARG_LANDING_TAB_TYPE}={$ARG_LANDING_TAB_TYPE}&${ARG_CATEGORY_IDS}={$ARG_CATEGORY_IDS}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_KEYWORDS) {
                type = NavType.StringType
                // Same as Gson's serialization of an empty list
                defaultValue = "[]"
            }, navArgument(ARG_SEE_ALL_KEY) {
                type = NavType.StringType
                // Nullable with a null default, so leaving it out of the route yields null rather
                // than an empty string.
                defaultValue = null
                nullable = true
            }, navArgument(ARG_SEARCH_EXPRESSION) {
                type = NavType.StringType
                defaultValue = null
                nullable = true
            }, navArgument(ARG_LANDING_TAB_TYPE) {
                type = NavType.StringType
                defaultValue = null
                nullable = true
            }, navArgument(ARG_CATEGORY_IDS) {
                type = NavType.StringType
                // Same as Gson's serialization of an empty list
                defaultValue = "[]"
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                // The pattern has no argument placeholders, so a deep link always opens this
                // screen with all defaults.
                uriPattern = "surl://${route}"
            })
        }

        fun createRoute(
            keywords: List<String>,
            seeAllKey: String?,
            searchExpression: String?,
            landingTabType: String?,
            categoryIds: List<Long>
        ): String {
            // Lists go in as Gson JSON, e.g. listOf(3L, 7L) becomes "[3,7]", so the receiver has
            // to parse them back with Gson. The values aren't URL-encoded, and a null nullable
            // value is written as the text "null".
            return "$route?$ARG_KEYWORDS=${Gson().toJson(keywords)}&${ARG_SEE_ALL_KEY}=${seeAllKey}&${ARG_SEARCH_EXPRESSION}=${searchExpression}&${ARG_LANDING_TAB_TYPE}=${landingTabType}&${ARG_CATEGORY_IDS}=${Gson().toJson(categoryIds)}"
        }

        fun createDeepLink(): String = "surl://${route}"
    }

    data object TicketsList : Screen("tickets_list") {
        override fun routeFormat() = route

        override fun arguments() = emptyList<NamedNavArgument>()

        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink {
            // The trailing slash is part of the pattern, and createDeepLink has to produce the
            // same form to match.
            uriPattern = "surl://$route/"
        })

        fun createRoute(): String = route

        fun createDeepLink(): String = "surl://${route}/"
    }

    data object ToS : Screen("tos") {
        const val ARG_IS_LOG_IN: String = "isLogIn"
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_IS_LOG_IN) {
                    type = NavType.BoolType
                    defaultValue = true
                },
                navArgument(ARG_ENTRY_METHOD) {
                    type = NavType.IntType
                    // Stored as an ordinal, so reordering the EntryMethod constants changes which
                    // method an existing route refers to.
                    defaultValue = EntryMethod.PHONE.ordinal
                })
        }

        const val ARG_ENTRY_METHOD: String = "entryMethod"

        /**
         * Arguments come first as path segments, e.g. PHONE with login true gives
         * "<ordinal>/true/tos". Since they're required path parts, the defaults in arguments()
         * never fill in a missing segment here.
         */
        override fun routeFormat(): String = "{$ARG_ENTRY_METHOD}/{$ARG_IS_LOG_IN}/$route"

        /**
         * Must match routeFormat's segment order: entry method, then login flag, then route.
         */
        fun createRoute(isLogIn: Boolean, entryMethod: EntryMethod): String =
            "${entryMethod.ordinal}/$isLogIn/$route"
    }

    data object TrailsList : Screen("trails") {
        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        fun createRoute(): String = route

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                uriPattern = "surl://${route}"
            })
        }

        fun createDeepLink(): String {
            return "surl://${route}"
        }
    }

    data object TopicDetail : Screen("topic_detail") {
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"

        override fun routeFormat() = "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ALBUM_ID) {
                type = NavType.LongType
                // -1 means no album id was given.
                defaultValue = -1L
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                uriPattern = "surl://${route}/{$ARG_CONTENT_ALBUM_ID}"
            })
        }

        fun createRoute(contentAlbumId: Long): String {
            return "$route?$ARG_CONTENT_ALBUM_ID=${contentAlbumId}"
        }

        fun createDeepLink(contentAlbumId: Long): String {
            return "surl://${route}/$contentAlbumId"
        }
    }

    data object UpgradeYourAccount : Screen("upgrade_your_account") {
        override fun routeFormat() = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink {
            uriPattern = "surl://$route"
        })

        fun createRoute(): String = route

        fun createDeepLink(): String = "surl://${route}"
    }
}
