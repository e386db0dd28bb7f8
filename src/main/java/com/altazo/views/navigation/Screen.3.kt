package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.gson.Gson
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.sdk.enums.ClassNameApiMap

/**
 * Each screen keeps three things in step: createRoute writes the query keys, routeFormat declares
 * the placeholders, and arguments() gives their types and defaults. Adding an argument to one
 * without the others makes it unreachable or unparsed.
 */
sealed class Screen(
    route: String,
) : BaseScreen(route) {

    data object ContentBrowse : Screen("content_browse") {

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
            contentKey: String? = null,
        ) = "$route?$ARG_CONTENT_TYPE=${contentType}&$ARG_CONTENT_USER_ID=${userId}&$ARG_CONTENT_ENABLE_BACK=${enableBack}&$ARG_CONTENT_SEE_ALL=${seeAllKey}&$ARG_CONTENT_CONTENT_KEY=${contentKey}"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(navArgument(ARG_CONTENT_TYPE) {
                defaultValue = Constants.LIST_CONTENT_TYPE_BROWSE
                type = NavType.StringType
            }, navArgument(ARG_CONTENT_USER_ID) {
                defaultValue = -1L
                type = NavType.LongType
            }, navArgument(ARG_CONTENT_ENABLE_BACK) {
                defaultValue = true
                type = NavType.BoolType
            }, navArgument(ARG_CONTENT_SEE_ALL) {
                type = NavType.StringType
                defaultValue = null
                nullable = true
            }, navArgument(ARG_CONTENT_CONTENT_KEY) {
                type = NavType.StringType
                defaultValue = null
                nullable = true
            })

        /**
         * Deep links carry only the content type and optional see-all key; user id, back flag and
         * content key fall back to their defaults.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink { uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}" },
            navDeepLink { uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}/{$ARG_CONTENT_SEE_ALL}" },
        )

        fun createDeepLink(contentType: String, seeAllKey: Long? = null) =
            "surl://$route/$contentType${
                if (seeAllKey != null) {
                    "/$seeAllKey"
                } else {
                    ""
                }
            }"

        /**
         * A fixed name so logging and comparisons do not depend on the generated data object text.
         */
        override fun toString(): String {
            return "ContentBrowse"
        }
    }

    data object ContentDetail : Screen("content_detail") {
        const val ARG_CONTENT_ALBUM_ID = "episode_album_id"
        const val ARG_PARENT_CONTENT_ALBUM_ID = "parent_content_album_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_SERIES_INDEX = "series_index"
        const val ARG_SERIES_LIST = "series_list"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        /**
         * Default for the series index when no series position is given; it must match the IntType
         * default below.
         */
        const val BAD_SERIES_INDEX = -1
        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_FEED = "feedTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_RATE = "rate"

        const val ARG_CONTENT_AS_PLAYLIST = "content_as_playlist"
        const val ARG_CONTENT_BACKING_TYPE="content_backing_type"
        const val ARG_CONTENT_SUPPLEMENTAL_ID="content_supplemental_id"
        const val ARG_CONTENT_FROM_STACKED_SEARCH="content_from_stacked_search"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}&" +
                    "$ARG_SERIES_INDEX={$ARG_SERIES_INDEX}&$ARG_SERIES_LIST={$ARG_SERIES_LIST}&" +
                    "$ARG_NEEDS_PRIVATE_CONTENT={$ARG_NEEDS_PRIVATE_CONTENT}&" +
                    "$ARG_PARENT_CONTENT_ALBUM_ID={$ARG_PARENT_CONTENT_ALBUM_ID}" +
                    "&$ARG_CONTENT_AS_PLAYLIST={$ARG_CONTENT_AS_PLAYLIST}" +
                    "&$ARG_CONTENT_BACKING_TYPE={$ARG_CONTENT_BACKING_TYPE}" +
                    "&$ARG_CONTENT_SUPPLEMENTAL_ID={$ARG_CONTENT_SUPPLEMENTAL_ID}" +
                    "&$ARG_CONTENT_FROM_STACKED_SEARCH={$ARG_CONTENT_FROM_STACKED_SEARCH}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) {
                    // -1 is used as "no album" because LongType arguments cannot be null.
                    type = NavType.LongType; defaultValue = -1L
                },
                navArgument(ARG_LANDING_VIEW_NAME) {
                    type = NavType.StringType; defaultValue = VIEW_TAB_SERIES
                },
                navArgument(ARG_SERIES_INDEX) {
                    type = NavType.IntType; defaultValue = BAD_SERIES_INDEX
                },
                navArgument(ARG_SERIES_LIST) {
                    // An empty string means no series list was passed; createRoute itself never
                    // produces this, since it always writes at least "[]".
                    type = NavType.StringType; defaultValue = ""
                },
                navArgument(ARG_NEEDS_PRIVATE_CONTENT) {
                    type = NavType.BoolType; defaultValue = false
                },
                navArgument(ARG_PARENT_CONTENT_ALBUM_ID) {
                    type = NavType.LongType; defaultValue = -1L
                },
                navArgument(ARG_CONTENT_AS_PLAYLIST) {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument(ARG_CONTENT_BACKING_TYPE) {
                    type = NavType.StringType
                    // Must match the createRoute default so that routes with and without this
                    // argument behave alike.
                    defaultValue = ClassNameApiMap.ALBUM.toString()
                },
                navArgument(ARG_CONTENT_SUPPLEMENTAL_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_CONTENT_FROM_STACKED_SEARCH) {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )

        fun createRoute(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            seriesIndex: Int = BAD_SERIES_INDEX,
            seriesContentAlbumIds: Array<Long?> = arrayOf(),
            needsPrivateContent: Boolean = false,
            parentContentAlbumId: Long? = -1L,
            contentAsPlaylist: Boolean = false,
            contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
            supplementalId: Long = -1L,
            fromStackedSearch: Boolean = false
        ): String =
            "$route?$ARG_CONTENT_ALBUM_ID=${contentAlbumId}&" +
                    "$ARG_LANDING_VIEW_NAME=${landingViewName}&" +
                    "$ARG_SERIES_INDEX=${seriesIndex}&" +
                    "$ARG_SERIES_LIST=[${seriesContentAlbumIds.joinToString(",")}]&" +
                    "$ARG_NEEDS_PRIVATE_CONTENT=${needsPrivateContent}&" +
                    "$ARG_PARENT_CONTENT_ALBUM_ID=${parentContentAlbumId}&" +
                    "$ARG_CONTENT_AS_PLAYLIST=${contentAsPlaylist}&" +
                    "$ARG_CONTENT_BACKING_TYPE=${contentBackingType}&" +
                    "$ARG_CONTENT_SUPPLEMENTAL_ID=${supplementalId}&" +
                    "$ARG_CONTENT_FROM_STACKED_SEARCH=${fromStackedSearch}"

        override fun deepLinks(): List<NavDeepLink> =
            listOf(navDeepLink {
                // Only album id, landing tab and private flag travel by deep link; every other
                // argument falls back to its default in arguments().
                uriPattern = "surl://$route/{$ARG_CONTENT_ALBUM_ID}/{$ARG_LANDING_VIEW_NAME}/{$ARG_NEEDS_PRIVATE_CONTENT}"
            })

        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false
        ) = "surl://$route/${contentAlbumId}/${landingViewName}/${needsPrivateContent}"

        override fun toString(): String {
            return "ContentDetail"
        }
    }

    /**
     * The route contains a '/', so the deep-link and route matching see two path segments.
     */
    data object ContentInterests : Screen("content/interests") {

        const val ARG_SELECTED_IDS = "selectedIds"
        const val ARG_PROVIDER_TYPE = "providerType"

        fun createRoute(
            selectedIds: List<Long> = listOf(),
            providerType: IIdentityTagsProvider.ProviderType,
        ) =
            "$route?$ARG_SELECTED_IDS=${Gson().toJson(selectedIds)}&$ARG_PROVIDER_TYPE=$providerType"

        override fun routeFormat(): String =
            "$route?$ARG_SELECTED_IDS={$ARG_SELECTED_IDS}&$ARG_PROVIDER_TYPE={$ARG_PROVIDER_TYPE}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_SELECTED_IDS) {
                    type = NavType.StringType
                    // The default "{}" is a JSON object while createRoute always writes a JSON
                    // array, so a reader parsing this as a list must handle the default
                    // separately.
                    defaultValue = "{}"
                },
                navArgument(ARG_PROVIDER_TYPE) {
                    // EnumType parses the value by constant name, so renaming a ProviderType
                    // constant breaks routes that are already built.
                    type = NavType.EnumType(IIdentityTagsProvider.ProviderType::class.java)
                    defaultValue = IIdentityTagsProvider.ProviderType.DEFAULT
                },
            )

        override fun toString(): String {
            return "ContentInterests"
        }
    }

    data object ContentSelection : Screen("content_selection") {
        const val ARG_CONTENT_OWNER_ID = "CONTENT_OWNER_ID"
        const val ARG_INCOMING_CONTENT_LIST = "INCOMING_CONTENT_LIST"
        const val ARG_SELECTION_TASK_TYPE = "SELECTION_TASK_TYPE"
        const val ARG_SELECTION_CONTENT_TYPE = "SELECTION_CONTENT_TYPE"
        const val ARG_SELECTION_FILTER_TYPE = "SELECTION_FILTER_TYPE"

        fun createRoute(
            contentOwnerId: Long,
            incomingContentIds: List<Long>,
            selectionTaskType: String,
            selectionContentTypes: List<String>,
            selectionContentFilters: List<String>,
        ) =
            "$route?$ARG_CONTENT_OWNER_ID=${contentOwnerId}&$ARG_INCOMING_CONTENT_LIST=${
                Gson().toJson(
                    incomingContentIds
                )
            }&" +
                    "$ARG_SELECTION_TASK_TYPE=${selectionTaskType}&$ARG_SELECTION_CONTENT_TYPE=${
                        Gson().toJson(
                            selectionContentTypes
                        )
                    }&" +
                    "$ARG_SELECTION_FILTER_TYPE=${Gson().toJson(selectionContentFilters)}"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_OWNER_ID={$ARG_CONTENT_OWNER_ID}&$ARG_INCOMING_CONTENT_LIST={$ARG_INCOMING_CONTENT_LIST}&$ARG_SELECTION_TASK_TYPE={$ARG_SELECTION_TASK_TYPE}&$ARG_SELECTION_CONTENT_TYPE={$ARG_SELECTION_CONTENT_TYPE}&$ARG_SELECTION_FILTER_TYPE={$ARG_SELECTION_FILTER_TYPE}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_OWNER_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_INCOMING_CONTENT_LIST) {
                    // Same as the other JSON list arguments here: createRoute writes an array such
                    // as "[1,2]", but the fallback is the object text "{}".
                    type = NavType.StringType; defaultValue = "{}"
                },
                navArgument(ARG_SELECTION_TASK_TYPE) {
                    type = NavType.StringType; defaultValue = "NONE"
                },
                navArgument(ARG_SELECTION_CONTENT_TYPE) {
                    type = NavType.StringType; defaultValue = "{}"
                },
                navArgument(ARG_SELECTION_FILTER_TYPE) {
                    type = NavType.StringType; defaultValue = "{}"
                },
            )

        override fun toString(): String {
            return "ContentSelection"
        }
    }
}
