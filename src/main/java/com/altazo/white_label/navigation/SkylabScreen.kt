package com.altazo.white_label.navigation

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.gson.Gson
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.white_label.data_model.interfaces.IGroup
import java.net.URLEncoder

/**
 * All destinations have unique routes.
 */
sealed class SkylabScreen(route: String) : BaseScreen(route) {

    /**
     * Destination taking one optional long argument through the query string. Example:
     * createRoute(42) gives skylab_action_selection_bottom_sheet?achievementId=42, and a bare
     * skylab_action_selection_bottom_sheet route falls back to achievementId = -1L.
     */
    data object ActionSelectionBottomSheet : SkylabScreen(route = "skylab_action_selection_bottom_sheet") {
        // Arguments
        const val ARG_ACHIEVEMENT_ID = "achievementId"

        /**
         * The brace placeholder names the argument that the query value fills, so it has to match
         * the navArgument name declared in arguments().
         */
        override fun routeFormat() = "$route?$ARG_ACHIEVEMENT_ID={$ARG_ACHIEVEMENT_ID}"
        override fun arguments() =
            listOf(
                navArgument(ARG_ACHIEVEMENT_ID) {
                    // The argument sits in the query part and has a default, so it is optional:
                    // leaving it out yields -1L instead of a failed match.
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        /**
         * Writes the raw number with no encoding, which is enough because a Long's text holds only
         * digits and a minus sign.
         */
        fun createRoute(achievementId: Long) =
            "$route?$ARG_ACHIEVEMENT_ID=${achievementId}"
    }

    /**
     * Same shape as the bottom sheet above, but its single key is categoryId.
     */
    data object ActionSelection : SkylabScreen(route = "skylab_action_selection") {
        // Arguments
        const val ARG_CATEGORY_ID = "categoryId"

        override fun routeFormat() = "$route?$ARG_CATEGORY_ID={$ARG_CATEGORY_ID}"

        override fun arguments() =
            listOf(
                navArgument(ARG_CATEGORY_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        /**
         * The parameter is named achievementId, but its value is written under the categoryId key
         * and so becomes the categoryId argument. Example: createRoute(9) gives
         * skylab_action_selection?categoryId=9.
         */
        fun createRoute(achievementId: Long) =
            "$route?$ARG_CATEGORY_ID=$achievementId"
    }

    /**
     * The route itself contains a slash, so profile/ is part of the literal route string rather
     * than a separate argument.
     */
    data object ActionsListView : SkylabScreen(route = "profile/skylab_actions_list_view") {
        // Arguments
        const val ARG_ACHIEVEMENT_ID = "achievementId"
        /**
         * The title travels under the query key userName, so code that reads it back must use
         * ARG_TITLE rather than a literal title key.
         */
        const val ARG_TITLE = "userName"

        /**
         * Two query placeholders joined by &; both are optional because each argument declared
         * below has a default.
         */
        override fun routeFormat() =
            "$route?$ARG_ACHIEVEMENT_ID={$ARG_ACHIEVEMENT_ID}&$ARG_TITLE={$ARG_TITLE}"

        /**
         * Route these declarations parse, traced: createRoute(7, "Run & Jump") produces
         * profile/skylab_actions_list_view?achievementId=7&userName=Run%20%26%20Jump. Without the
         * encoding, the & inside the title would split it into a stray query parameter.
         */
        override fun arguments() =
            listOf(
                navArgument(ARG_ACHIEVEMENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_TITLE) {
                    type = NavType.StringType
                    // When the title is left out, the screen receives an empty string.
                    defaultValue = ""
                },
            )

        /**
         * The title is percent-encoded before it is written into the query.
         */
        fun createRoute(achievementId: Long, title: String): String =
            "$route?$ARG_ACHIEVEMENT_ID=$achievementId&$ARG_TITLE=${Uri.encode(title)}"
    }


    /* Browse */
    data object BrowseTraining : SkylabScreen(route = "browse_training") {
        /**
         * BrowseTraining, BrowseTrainingCategory, BrowseChannel and BrowseChannelCategory use the
         * same five key strings, argument types, defaults and deep-link shapes, and differ only in
         * their route string. A key read through one object's constants therefore has the same
         * text as in the other three.
         */
        const val ARG_CONTENT_TYPE = "Content-Type"
        const val ARG_CONTENT_USER_ID = "Content-User-Id"
        const val ARG_CONTENT_ENABLE_BACK = "Enable-Back"
        const val ARG_CONTENT_SEE_ALL = "See-All"
        const val ARG_CONTENT_CONTENT_KEY = "Content-Key"

        /**
         * Five optional query placeholders. Their order does not have to match createRoute,
         * because query parameters are matched by name.
         */
        override fun routeFormat() =
            "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"
        /**
         * Interpolates every value as is: contentType is not encoded, and a null seeAllKey or
         * contentKey becomes the text null. Example: createRoute("featured") gives
         * browse_training?Content-Type=featured&Content-User-Id=-1&Enable-Back=true&See-All=null&Content-Key=null.
         */
        fun createRoute(
            contentType: String,
            userId: Long = -1,
            enableBack: Boolean = true,
            seeAllKey: String? = null,
            contentKey: String? = null,
        ) = "$route?$ARG_CONTENT_TYPE=$contentType&$ARG_CONTENT_USER_ID=$userId&$ARG_CONTENT_ENABLE_BACK=$enableBack&$ARG_CONTENT_SEE_ALL=$seeAllKey&$ARG_CONTENT_CONTENT_KEY=$contentKey"

        /**
         * The declared types decide how each query string is parsed: Content-User-Id as a Long,
         * Enable-Back as a Boolean from true or false, and the last two keys as nullable strings.
         */
        override fun arguments() =
            listOf(
                navArgument(ARG_CONTENT_TYPE) {
                    type = NavType.StringType
                    // When Content-Type is absent, the screen receives
                    // Constants.LIST_CONTENT_TYPE_BROWSE.
                    defaultValue = Constants.LIST_CONTENT_TYPE_BROWSE
                },
                navArgument(ARG_CONTENT_USER_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_CONTENT_ENABLE_BACK) {
                    type = NavType.BoolType
                    defaultValue = true
                },
                navArgument(ARG_CONTENT_SEE_ALL) {
                    type = NavType.StringType
                    defaultValue = null
                    // nullable = true is what lets a string argument have a null default; the
                    // Navigation library rejects a null default on a non-nullable argument.
                    nullable = true
                },
                navArgument(ARG_CONTENT_CONTENT_KEY) {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
            )

        /**
         * Two patterns let a link carry either just the content type or the content type plus a
         * See-All segment. Keys a link does not carry keep their defaults from arguments().
         */
        override fun deepLinks() =
            listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}"
                },
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}/{$ARG_CONTENT_SEE_ALL}"
                },
            )

        fun createDeepLink(
            contentType: String,
            seeAllKey: Long? = null,
        ) = "surl://$route/$contentType${seeAllKey?.let { "/$it" } ?: ""}"
    }

    /**
     * Same keys, defaults and link shapes as BrowseTraining under its own route, so built routes
     * and links start with browse_training_category.
     */
    data object BrowseTrainingCategory : SkylabScreen(route = "browse_training_category") {
        const val ARG_CONTENT_TYPE = "Content-Type"
        const val ARG_CONTENT_USER_ID = "Content-User-Id"
        const val ARG_CONTENT_ENABLE_BACK = "Enable-Back"
        const val ARG_CONTENT_SEE_ALL = "See-All"
        const val ARG_CONTENT_CONTENT_KEY = "Content-Key"

        override fun routeFormat() =
            "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"
        fun createRoute(
            contentType: String,
            userId: Long = -1,
            enableBack: Boolean = true,
            seeAllKey: String? = null,
            contentKey: String? = null,
        ) = "$route?$ARG_CONTENT_TYPE=$contentType&$ARG_CONTENT_USER_ID=$userId&$ARG_CONTENT_ENABLE_BACK=$enableBack&$ARG_CONTENT_SEE_ALL=$seeAllKey&$ARG_CONTENT_CONTENT_KEY=$contentKey"

        override fun arguments() =
            listOf(
                navArgument(ARG_CONTENT_TYPE) {
                    type = NavType.StringType
                    defaultValue = Constants.LIST_CONTENT_TYPE_BROWSE
                },
                navArgument(ARG_CONTENT_USER_ID) {
                    type = NavType.LongType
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

        override fun deepLinks() =
            listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}"
                },
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}/{$ARG_CONTENT_SEE_ALL}"
                },
            )

        fun createDeepLink(
            contentType: String,
            seeAllKey: Long? = null,
        ) = "surl://$route/$contentType${seeAllKey?.let { "/$it" } ?: ""}"
    }

    /**
     * Same contract again under the browse_channel route.
     */
    data object BrowseChannel : SkylabScreen(route = "browse_channel") {
        const val ARG_CONTENT_TYPE = "Content-Type"
        const val ARG_CONTENT_USER_ID = "Content-User-Id"
        const val ARG_CONTENT_ENABLE_BACK = "Enable-Back"
        const val ARG_CONTENT_SEE_ALL = "See-All"
        const val ARG_CONTENT_CONTENT_KEY = "Content-Key"

        override fun routeFormat() =
            "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"
        fun createRoute(
            contentType: String,
            userId: Long = -1,
            enableBack: Boolean = true,
            seeAllKey: String? = null,
            contentKey: String? = null,
        ) = "$route?$ARG_CONTENT_TYPE=$contentType&$ARG_CONTENT_USER_ID=$userId&$ARG_CONTENT_ENABLE_BACK=$enableBack&$ARG_CONTENT_SEE_ALL=$seeAllKey&$ARG_CONTENT_CONTENT_KEY=$contentKey"

        override fun arguments() =
            listOf(
                navArgument(ARG_CONTENT_TYPE) {
                    type = NavType.StringType
                    defaultValue = Constants.LIST_CONTENT_TYPE_BROWSE
                },
                navArgument(ARG_CONTENT_USER_ID) {
                    type = NavType.LongType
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

        override fun deepLinks() =
            listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}"
                },
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}/{$ARG_CONTENT_SEE_ALL}"
                },
            )

        fun createDeepLink(
            contentType: String,
            seeAllKey: Long? = null,
        ) = "surl://$route/$contentType${seeAllKey?.let { "/$it" } ?: ""}"
    }

    /**
     * Same contract again under the browse_channel_category route.
     */
    data object BrowseChannelCategory : SkylabScreen(route = "browse_channel_category") {
        const val ARG_CONTENT_TYPE = "Content-Type"
        const val ARG_CONTENT_USER_ID = "Content-User-Id"
        const val ARG_CONTENT_ENABLE_BACK = "Enable-Back"
        const val ARG_CONTENT_SEE_ALL = "See-All"
        const val ARG_CONTENT_CONTENT_KEY = "Content-Key"

        override fun routeFormat() =
            "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"
        fun createRoute(
            contentType: String,
            userId: Long = -1,
            enableBack: Boolean = true,
            seeAllKey: String? = null,
            contentKey: String? = null,
        ) = "$route?$ARG_CONTENT_TYPE=$contentType&$ARG_CONTENT_USER_ID=$userId&$ARG_CONTENT_ENABLE_BACK=$enableBack&$ARG_CONTENT_SEE_ALL=$seeAllKey&$ARG_CONTENT_CONTENT_KEY=$contentKey"

        override fun arguments() =
            listOf(
                navArgument(ARG_CONTENT_TYPE) {
                    type = NavType.StringType
                    defaultValue = Constants.LIST_CONTENT_TYPE_BROWSE
                },
                navArgument(ARG_CONTENT_USER_ID) {
                    type = NavType.LongType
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

        override fun deepLinks() =
            listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}"
                },
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}/{$ARG_CONTENT_SEE_ALL}"
                },
            )

        fun createDeepLink(contentType: String, seeAllKey: Long? = null) =
            "surl://$route/$contentType${seeAllKey?.let { "/$it" } ?: ""}"
    }

    /* Group Selection */
    data object GroupSelection : SkylabScreen(route = "group_selection") {
        // Arguments
        const val ARG_SELECTED_GROUP_LIST = "SELECTED_GROUP_LIST"
        /**
         * The album id travels under ALBUM_ID, while createRoute takes it as contentId.
         */
        const val ARG_ALBUM_ID = "ALBUM_ID"
        const val ARG_SELECTION_TASK_TYPE = "SELECTION_TASK_TYPE"

        override fun routeFormat(): String {
            // Three optional query placeholders; the selected groups arrive as one encoded JSON
            // string.
            return "$route?$ARG_SELECTED_GROUP_LIST={$ARG_SELECTED_GROUP_LIST}&$ARG_ALBUM_ID={$ARG_ALBUM_ID}&$ARG_SELECTION_TASK_TYPE={$ARG_SELECTION_TASK_TYPE}"
        }

        override fun arguments() =
            listOf(
                navArgument(ARG_SELECTED_GROUP_LIST) {
                    type = NavType.StringType
                    // A route without the group list yields the literal text {} for this argument.
                    defaultValue = "{}"
                },
                navArgument(ARG_ALBUM_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_SELECTION_TASK_TYPE) {
                    type = NavType.StringType
                    // Without a task type, the argument reads as the string NONE.
                    defaultValue = "NONE"
                },
            )

        /**
         * Serialises the groups with a new Gson instance, then URL-encodes the JSON so its
         * brackets, quotes and commas cannot break the query. Example: an empty list becomes []
         * after Gson and %5B%5D after encoding. The single-argument URLEncoder.encode uses the
         * platform default charset and turns spaces into +.
         */
        fun createRoute(
            selectedGroups: List<IGroup>,
            contentId: Long,
            selectionTaskType: String,
        ) =
            "$route?$ARG_SELECTED_GROUP_LIST=${URLEncoder.encode(Gson().toJson(selectedGroups))}&$ARG_ALBUM_ID=$contentId&$ARG_SELECTION_TASK_TYPE=$selectionTaskType"
    }

    /* Training Detail */
    data object TrainingDetail : SkylabScreen(route = "training_detail") {
        /**
         * TrainingDetail, TrainingPostDetail, ChannelDetail and ChannelPostDetail share this
         * one-argument shape: an album id under content_album_id that reads -1L when absent,
         * reachable by query route or by a one-segment deep link.
         */
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}"

        override fun arguments() =
            listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        /**
         * Example: createRoute(55) gives training_detail?content_album_id=55.
         */
        fun createRoute(contentAlbumId: Long): String {
            return "$route?$ARG_CONTENT_ALBUM_ID=$contentAlbumId"
        }

        override fun deepLinks() =
            listOf(
                navDeepLink {
                    // In the link the id is a path segment, not a query parameter, so a link
                    // matches only when that segment is present.
                    uriPattern = "surl://$route/{$ARG_CONTENT_ALBUM_ID}"
                },
            )

        fun createDeepLink(contentAlbumId: Long) = "surl://$route/$contentAlbumId"
    }

    /* Training Post Detail */
    data object TrainingPostDetail : SkylabScreen(route = "training_post_detail") {
        /**
         * Same shape as TrainingDetail; only the route, and the link prefix built from it, differ.
         */
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}"

        override fun arguments() =
            listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        fun createRoute(contentAlbumId: Long): String {
            return "$route?$ARG_CONTENT_ALBUM_ID=$contentAlbumId"
        }

        override fun deepLinks() =
            listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_ALBUM_ID}"
                },
            )

        fun createDeepLink(contentAlbumId: Long) = "surl://$route/$contentAlbumId"
    }

    /* Channel Detail */
    data object ChannelDetail : SkylabScreen(route = "channel_detail") {
        /**
         * Same one-argument shape under the channel_detail route.
         */
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}"

        override fun arguments() =
            listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        fun createRoute(contentAlbumId: Long): String {
            return "$route?$ARG_CONTENT_ALBUM_ID=$contentAlbumId"
        }

        override fun deepLinks() =
            listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_ALBUM_ID}"
                },
            )

        fun createDeepLink(contentAlbumId: Long) = "surl://$route/$contentAlbumId"
    }

    /* Channel Post Detail */
    data object ChannelPostDetail : SkylabScreen(route = "channel_post_detail") {
        /**
         * Same one-argument shape under the channel_post_detail route.
         */
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}"

        override fun arguments() =
            listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        fun createRoute(contentAlbumId: Long): String {
            return "$route?$ARG_CONTENT_ALBUM_ID=$contentAlbumId"
        }

        override fun deepLinks() =
            listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_ALBUM_ID}"
                },
            )

        fun createDeepLink(contentAlbumId: Long) = "surl://$route/$contentAlbumId"

    }

    /* Activity Detail */
    data object ActivityDetail : SkylabScreen(route = "activity_detail") {
        /**
         * The key text is episode_album_id even though the constant is named ARG_CONTENT_ALBUM_ID,
         * so readers must go through the constant.
         */
        const val ARG_CONTENT_ALBUM_ID = "episode_album_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_SERIES_INDEX = "series_index"
        const val ARG_SERIES_LIST = "series_list"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        const val ARG_PARENT_CONTENT_ALBUM_ID = "parent_content_album_id"
        const val ARG_CONTENT_AS_PLAYLIST = "content_as_playlist"
        const val ARG_CONTENT_BACKING_TYPE = "content_backing_type"
        const val ARG_CONTENT_SUPPLEMENTAL_ID = "content_supplemental_id"

        /**
         * Default for series_index when no series position is passed.
         */
        const val BAD_SERIES_INDEX = -1
        /**
         * Landing view names passed as ARG_LANDING_VIEW_NAME; VIEW_TAB_SERIES is the default in
         * arguments(), createRoute and createDeepLink alike.
         */
        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_FEED = "feedTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        const val VIEW_RATE = "rate"

        /**
         * Nine optional query placeholders, each backed by a default in arguments(), so a route
         * carrying only the album id still resolves.
         */
        override fun routeFormat() =
            "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}&$ARG_SERIES_INDEX={$ARG_SERIES_INDEX}&$ARG_SERIES_LIST={$ARG_SERIES_LIST}&$ARG_NEEDS_PRIVATE_CONTENT={$ARG_NEEDS_PRIVATE_CONTENT}&$ARG_PARENT_CONTENT_ALBUM_ID={$ARG_PARENT_CONTENT_ALBUM_ID}&$ARG_CONTENT_AS_PLAYLIST={$ARG_CONTENT_AS_PLAYLIST}&$ARG_CONTENT_BACKING_TYPE={$ARG_CONTENT_BACKING_TYPE}&$ARG_CONTENT_SUPPLEMENTAL_ID={$ARG_CONTENT_SUPPLEMENTAL_ID}"

        override fun arguments() =
            listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_LANDING_VIEW_NAME) {
                    type = NavType.StringType
                    defaultValue = VIEW_TAB_SERIES
                },
                navArgument(ARG_SERIES_INDEX) {
                    // IntType, unlike the Long ids around it, so the value written by createRoute
                    // must fit in an Int.
                    type = NavType.IntType
                    defaultValue = BAD_SERIES_INDEX
                },
                navArgument(ARG_SERIES_LIST) {
                    // Carried as a string. createRoute writes a bracketed comma list, but a route
                    // without this parameter yields an empty string rather than [].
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
                    // The default backing type is the text form of ClassNameApiMap.ALBUM, the same
                    // value createRoute uses.
                    defaultValue = ClassNameApiMap.ALBUM.toString()
                },
                navArgument(ARG_CONTENT_SUPPLEMENTAL_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        /**
         * Every parameter except contentAlbumId has a default that mirrors arguments(). The series
         * array becomes bracketed text: arrayOf(3L, 8L) is written as series_list=[3,8] and an
         * empty array as series_list=[]. Example: createRoute(10) starts
         * activity_detail?episode_album_id=10&landing_view_name=seriesTab&series_index=-1&series_list=[]
         * followed by the remaining defaults. A null parentContentAlbumId is written as the text
         * null.
         */
        fun createRoute(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            seriesIndex: Int = BAD_SERIES_INDEX,
            seriesContentAlbumIds: Array<Long> = arrayOf(),
            needsPrivateContent: Boolean = false,
            parentContentAlbumId: Long? = -1L,
            contentAsPlaylist: Boolean = false,
            contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
            supplementalId: Long = -1,
        ) = "$route?$ARG_CONTENT_ALBUM_ID=$contentAlbumId&$ARG_LANDING_VIEW_NAME=$landingViewName&$ARG_SERIES_INDEX=$seriesIndex&$ARG_SERIES_LIST=${seriesContentAlbumIds.joinToString(",", prefix = "[", postfix = "]")}&$ARG_NEEDS_PRIVATE_CONTENT=$needsPrivateContent&$ARG_PARENT_CONTENT_ALBUM_ID=$parentContentAlbumId&$ARG_CONTENT_AS_PLAYLIST=$contentAsPlaylist&$ARG_CONTENT_BACKING_TYPE=$contentBackingType&$ARG_CONTENT_SUPPLEMENTAL_ID=$supplementalId"

        override fun deepLinks() =
            listOf(
                navDeepLink {
                    // All three segments are path placeholders, so a link must carry the album id,
                    // the landing view and the private-content flag; the other six arguments keep
                    // their defaults.
                    uriPattern =
                        "surl://$route/{$ARG_CONTENT_ALBUM_ID}/{$ARG_LANDING_VIEW_NAME}/{$ARG_NEEDS_PRIVATE_CONTENT}"
                },
            )

        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false,
        ) = "surl://$route/$contentAlbumId/$landingViewName/$needsPrivateContent"
    }

    /** Create Post */
    data object CreatePost : SkylabScreen(route = "create_post") {
        // Arguments
        const val ARG_CREATING_CONTENT_ID = "creating_content_id"
        /**
         * task_ids holds a JSON array of longs as text; its default [] is the same text Gson
         * writes for an empty list.
         */
        const val ARG_TASK_IDS = "task_ids"
        const val ARG_REPOST_ACTIVITY_ID = "repost_activity_id"
        const val ARG_REPOST_OWNER_ID = "repost_owner_id"
        const val ARG_SECTION = "section"
        /**
         * The key text send_post_created_analytic differs from the constant name; the flag reads
         * true when absent.
         */
        const val ARG_SEND_POST_CREATED = "send_post_created_analytic"

        override fun routeFormat() =
            "$route?$ARG_CREATING_CONTENT_ID={$ARG_CREATING_CONTENT_ID}&$ARG_TASK_IDS={$ARG_TASK_IDS}&$ARG_REPOST_ACTIVITY_ID={$ARG_REPOST_ACTIVITY_ID}&$ARG_REPOST_OWNER_ID={$ARG_REPOST_OWNER_ID}&$ARG_SECTION={$ARG_SECTION}&$ARG_SEND_POST_CREATED={$ARG_SEND_POST_CREATED}"

        /**
         * The declaration order differs from the routeFormat order, which has no effect because
         * arguments are matched by name.
         */
        override fun arguments() =
            listOf(
                navArgument(ARG_CREATING_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_REPOST_ACTIVITY_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_REPOST_OWNER_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_TASK_IDS) {
                    type = NavType.StringType
                    defaultValue = "[]"
                },
                navArgument(ARG_SECTION) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_SEND_POST_CREATED) {
                    type = NavType.BoolType
                    defaultValue = true
                },
            )

        /**
         * Gson turns taskIds into a JSON array, e.g. listOf(3L, 4L) into [3,4], which goes into
         * the query without URL encoding; section is also written as is. All six values are
         * required here even though each has a default in arguments().
         */
        fun createRoute(
            creatingContentId: Long,
            repostActivityId: Long,
            repostOwnerId: Long,
            taskIds: List<Long>,
            section: String,
            sendPostCreatedAnalytic: Boolean,
        ) =
            "$route?$ARG_CREATING_CONTENT_ID=$creatingContentId&$ARG_TASK_IDS=${Gson().toJson(taskIds)}&$ARG_REPOST_ACTIVITY_ID=$repostActivityId&$ARG_REPOST_OWNER_ID=$repostOwnerId&$ARG_SECTION=$section&$ARG_SEND_POST_CREATED=$sendPostCreatedAnalytic"

        /**
         * Returns an empty list, so this object supplies no deep-link pattern for the destination.
         */
        override fun deepLinks(): List<NavDeepLink> = emptyList()
    }

    /**
     * Chat destination with eight optional query arguments, plus deep links under a pageChats
     * prefix that differs from its page_chat route.
     */
    data object PageChat : SkylabScreen(route = "page_chat") {
        // Arguments
        const val ARG_CHAT_ID = "chat_id"
        const val ARG_CONTENT_ID = "content_id"
        /**
         * Key for a list of user ids carried as JSON text; it reads [] when absent.
         */
        const val ARG_USER_IDS_JSON = "user_ids_json"
        const val ARG_PLACEHOLDER_TITLE = "placeholder_title"
        const val ARG_PLACEHOLDER_IMAGE_URL = "placeholder_image_url"
        const val ARG_SEND_HEYYEP_LINK = "send_heyyep_link"
        const val ARG_ACTIVE_WORLD_NAME = "active_world_name"
        const val ARG_CREATE_AS_BROADCAST_CHAT = "create_as_broadcast_chat"

        /**
         * Eight optional placeholders; each key appears once and is filled by name.
         */
        override fun routeFormat() =
            "$route?$ARG_CHAT_ID={$ARG_CHAT_ID}&$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_USER_IDS_JSON={$ARG_USER_IDS_JSON}&$ARG_PLACEHOLDER_TITLE={$ARG_PLACEHOLDER_TITLE}&$ARG_PLACEHOLDER_IMAGE_URL={$ARG_PLACEHOLDER_IMAGE_URL}&$ARG_SEND_HEYYEP_LINK={$ARG_SEND_HEYYEP_LINK}&$ARG_ACTIVE_WORLD_NAME={$ARG_ACTIVE_WORLD_NAME}&$ARG_CREATE_AS_BROADCAST_CHAT={$ARG_CREATE_AS_BROADCAST_CHAT}"

        override fun arguments() =
            listOf(
                navArgument(ARG_CHAT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_USER_IDS_JSON) {
                    type = NavType.StringType
                    defaultValue = "[]"
                },
                navArgument(ARG_PLACEHOLDER_TITLE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_PLACEHOLDER_IMAGE_URL) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_SEND_HEYYEP_LINK) {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument(ARG_ACTIVE_WORLD_NAME) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(ARG_CREATE_AS_BROADCAST_CHAT) {
                    type = NavType.BoolType
                    defaultValue = false
                },
            )

        /**
         * Every parameter has a default that mirrors arguments(). So createRoute() with no
         * arguments gives
         * page_chat?chat_id=-1&content_id=-1&user_ids_json=[]&placeholder_title=&placeholder_image_url=&send_heyyep_link=false&active_world_name=&create_as_broadcast_chat=false.
         * None of the strings is encoded, so values are written exactly as passed.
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
        ) =
            "$route?$ARG_CHAT_ID=$chatId&$ARG_CONTENT_ID=$contentId&$ARG_USER_IDS_JSON=$userIdsJson&$ARG_PLACEHOLDER_TITLE=$placeholderTitle&$ARG_PLACEHOLDER_IMAGE_URL=$placeholderImageUrl&$ARG_SEND_HEYYEP_LINK=$sendHeyyepLinkAtStart&$ARG_ACTIVE_WORLD_NAME=$activeWorldName&$ARG_CREATE_AS_BROADCAST_CHAT=$createAsBroadcastChat"

        fun createDeepLink(chatId: Long, userIdsJson: String) = "surl://pageChats/$chatId/$userIdsJson"
        /**
         * Links use the pageChats prefix instead of the page_chat route string.
         */
        override fun deepLinks() = listOf(
            navDeepLink {
                // A link carrying only the chat id leaves user_ids_json at its [] default.
                uriPattern = "surl://pageChats/{$ARG_CHAT_ID}"
            },
            navDeepLink {
                // The second segment fills user_ids_json from the link path.
                uriPattern = "surl://pageChats/{$ARG_CHAT_ID}/{$ARG_USER_IDS_JSON}"
            },
        )
    }
}
