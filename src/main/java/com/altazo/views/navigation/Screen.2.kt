package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.sdk.Altazo

/**
 * Each screen keeps three things in step. These are the route template, the argument list and the
 * deep-link patterns. Any placeholder name in routeFormat must match a declared argument name
 * exactly, or that value is never extracted.
 */
sealed class Screen(route: String) : BaseScreen(route) {

    data object BrowsePeople : Screen("browse_people") {
        const val ARG_CONTENT_TYPE = "Content-Type"
        const val ARG_CONTENT_USER_ID = "Content-User-Id"
        const val ARG_CONTENT_ENABLE_BACK = "Enable-Back"
        const val ARG_CONTENT_SEE_ALL = "See-All"
        const val ARG_CONTENT_CONTENT_KEY = "Content-Key"

        fun createRoute(
            contentType: String,
            userId: Long = -1L,
            enableBack: Boolean = true,
            seeAllKey: String? = null,
            contentKey: String? = null
        ): String {
            // Values are put into the query without URL encoding. So contentType and the keys must
            // not contain '&', '=', '?' or '#', or the following parameters shift. A null
            // seeAllKey or contentKey is written as the literal text "null".
            return "$route?$ARG_CONTENT_TYPE=$contentType&$ARG_CONTENT_USER_ID=$userId&$ARG_CONTENT_ENABLE_BACK=$enableBack&$ARG_CONTENT_SEE_ALL=$seeAllKey&$ARG_CONTENT_CONTENT_KEY=$contentKey"
        }

        override fun routeFormat(): String {
            // Parameter order here mirrors createRoute. Every parameter is optional, so the bare
            // route "browse_people" also matches and falls back to the defaults below.
            return "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_TYPE) {
                    type = NavType.StringType
                    defaultValue = Constants.LIST_CONTENT_TYPE_BROWSE
                },
                navArgument(ARG_CONTENT_USER_ID) {
                    type = NavType.LongType
                    // -1 stands for "no user". createRoute uses the same value when no userId is
                    // given, so both paths agree.
                    defaultValue = -1L
                },
                navArgument(ARG_CONTENT_ENABLE_BACK) {
                    type = NavType.BoolType
                    defaultValue = true
                },
                navArgument(ARG_CONTENT_SEE_ALL) {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
                navArgument(ARG_CONTENT_CONTENT_KEY) {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
            )
        }

        /**
         * The deep links carry only the content type and an optional see-all key. The user id,
         * enableBack and contentKey always take their defaults when opened this way.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://${route}/{${ARG_CONTENT_TYPE}}" },
                navDeepLink { uriPattern = "surl://${route}/{${ARG_CONTENT_TYPE}}/{${ARG_CONTENT_SEE_ALL}}" },
            )
        }

        fun createDeepLink(
            contentType: String,
            seeAllKey: Long? = null
        ): String {
            // When there is no key, the trailing segment is left off. This makes the link match
            // the one-segment pattern instead of the two-segment one.
            val selectionKey = seeAllKey?.let { "/$it" } ?: ""
            return "surl://${route}/${contentType}$selectionKey"
        }
    }


    data object CategorySelectAndJoin : Screen("category_select_and_join") {
        val RESULT_CATEGORY_IDS = "categoryIds"
        val ARG_CATEGORY_ID = "category_id"
        val ARG_SELECTED_CATEGORIES = "selected_category_ids"

        override fun routeFormat(): String {
            return "${route}?$ARG_CATEGORY_ID={$ARG_CATEGORY_ID}&$ARG_SELECTED_CATEGORIES={$ARG_SELECTED_CATEGORIES}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CATEGORY_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_SELECTED_CATEGORIES) {
                type = NavType.StringType
                // This default applies only when the route omits the parameter. createRoute always
                // supplies it.
                defaultValue = "{}"
            })
        }

        // The selected ids travel in the route as a JSON array.
        fun createRoute(categoryId: Long, selectedCategoryIds: List<Long>): String {
            // Gson writes the list as a bracketed array, e.g. [3,8] for ids 3 and 8. An empty list
            // becomes [].
            return "${route}?$ARG_CATEGORY_ID=${categoryId}&$ARG_SELECTED_CATEGORIES=${Altazo.getInstance().gson.toJson(selectedCategoryIds)}"
        }
    }


    object ChatDetails : Screen("chat_details") {
        const val ARG_CHAT_ID = "CHAT_ID"
        const val ARG_CONTENT_ID = "CONTENT_ID"

        fun createRoute(chatId: Long, contentId: Long): String {
            return "$route?${ARG_CHAT_ID}=${chatId}&${ARG_CONTENT_ID}=${contentId}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_CHAT_ID}={${ARG_CHAT_ID}}&${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CHAT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            })
        }
    }


    data object ChatsList : Screen("chats_list") {
        const val ARG_USER_ID = "user_id"
        const val ARG_SHOW_BACK = "show_back"
        const val ARG_CHAT_LIST_MODE = "chat_list_mode"
        const val ARG_RESULT_KEY = "result_key"

        fun createRoute(
            userId: Long,
            showBack: Boolean = true,
            chatListMode: String,
            resultKey: String = "result_key"
        ): String {
            return "${route}?$ARG_USER_ID=$userId&$ARG_SHOW_BACK=$showBack&$ARG_CHAT_LIST_MODE=$chatListMode&$ARG_RESULT_KEY=$resultKey"
        }

        override fun routeFormat(): String {
            return "${route}?$ARG_USER_ID={$ARG_USER_ID}&$ARG_SHOW_BACK={$ARG_SHOW_BACK}&$ARG_CHAT_LIST_MODE={$ARG_CHAT_LIST_MODE}&$ARG_RESULT_KEY={$ARG_RESULT_KEY}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_USER_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_SHOW_BACK) {
                type = NavType.BoolType
                defaultValue = true
            }, navArgument(ARG_CHAT_LIST_MODE) {
                type = NavType.StringType
                defaultValue = ""
            }, navArgument(ARG_RESULT_KEY) {
                type = NavType.StringType
                defaultValue = ""
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            // Only the user id comes from the link. showBack becomes true, and the mode and result
            // key become "".
            return listOf(navDeepLink { uriPattern = "surl://chats_list/{$ARG_USER_ID}" })
        }

        fun createDeepLink(
            userId: Long
        ): String {
            return "surl://chats_list/${userId}"
        }
    }


    data object Comments : Screen("comments") {
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"
        const val ARG_SECTION_CAME_FROM = "section_came_from"
        const val ARG_CONTENT_TYPE = "content_type"

        override fun routeFormat(): String {
            return "${route}?${ARG_CONTENT_ALBUM_ID}={${ARG_CONTENT_ALBUM_ID}}&${ARG_SECTION_CAME_FROM}={${ARG_SECTION_CAME_FROM}}&${ARG_CONTENT_TYPE}={${ARG_CONTENT_TYPE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ALBUM_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_SECTION_CAME_FROM) {
                type = NavType.StringType
                // Section and Type go through toString() when the route is built, as in
                // createRoute below. Whatever reads them back must parse that same text form.
                defaultValue = Section.Undefined.toString()
            }, navArgument(ARG_CONTENT_TYPE) {
                type = NavType.StringType
                defaultValue = Type.Undefined.toString()
            })
        }

        fun createRoute(contentAlbumId: Long, section: Section, type: Type): String {
            // A Section or Type whose text contains '&' or '=' would break the query, because
            // nothing is encoded.
            return "${route}?${ARG_CONTENT_ALBUM_ID}=${contentAlbumId}&${ARG_SECTION_CAME_FROM}=${section}&${ARG_CONTENT_TYPE}=${type}"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                uriPattern = "surl://${route}/{${ARG_CONTENT_ALBUM_ID}}"
            })
        }

        fun createDeepLink(contentAlbumId: Long): String {
            return "surl://${route}/${contentAlbumId}"
        }
    }


    data object Connections : Screen("connections") {
        const val ARG_USER_ID = "connection_user_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        /**
         * landing_tab_index is passed through unchecked. The receiving screen must handle an index
         * outside its tab range.
         */
        fun createRoute(userId: Long, landing_tab_index: Int = 0): String {
            return "${route}?${ARG_USER_ID}=${userId}&${ARG_LANDING_TAB_INDEX}=${landing_tab_index}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_LANDING_TAB_INDEX}={${ARG_LANDING_TAB_INDEX}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_USER_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_LANDING_TAB_INDEX) {
                type = NavType.IntType
                defaultValue = 0
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                // Both segments are required here. A link that has only the user id does not match
                // this pattern.
                uriPattern = "surl://${route}/{${ARG_USER_ID}}/{${ARG_LANDING_TAB_INDEX}}"
            })
        }

        fun createDeepLink(
            userId: Long,
            landingTabIndex: Int = 0,
            isStartConversation: Boolean = false
        ) = "surl://${route}/${userId}/${landingTabIndex}"
    }

}
