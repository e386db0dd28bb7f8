package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.BaseScreen

sealed class Screen(
    route: String,
) : BaseScreen(route) {

    data object StoryManagement : Screen(route = "story_create") {
        /**
         * Upper-case key, unlike the lower-case keys of the other screens. Whatever reads this
         * argument must use this constant rather than a literal.
         */
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        /**
         * Builds the route as a query string, for example createRoute(42, mode) gives
         * "story_create?CONTENT_ID=42&CONTENT_MANAGEMENT_MODE=" followed by mode.name.
         */
        fun createRoute(contentId: Long, contentManagementMode: ContentManagementMode): String {
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        /**
         * The placeholders in braces must match the argument names exactly, or the values in
         * createRoute's query are not bound.
         */
        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    // Query arguments are optional, so -1 is what the screen receives when the
                    // content id is left out.
                    defaultValue = -1L
                },
                navArgument(ARG_MANAGEMENT_MODE) {
                    type = NavType.StringType
                    // createRoute puts the enum constant's name into this slot. This default is a
                    // bare name string in that same form, not an enum value.
                    defaultValue = "CREATE"
                }
            )
    }

    data object StoryPrimerInterstitial : Screen(route = "story_primer_interstitial") {
        const val ARG_CONTENT_ID = "CONTENT_ID"

        /**
         * The parameter default equals the argument default, so createRoute() gives
         * "story_primer_interstitial?CONTENT_ID=-1".
         */
        fun createRoute(contentId: Long = -1): String {
            return "$route?$ARG_CONTENT_ID=$contentId"
        }

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )

        /**
         * The deep link carries the id as a path segment instead of a query parameter. Both forms
         * resolve to the same ARG_CONTENT_ID.
         */
        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}" }
            )

        fun createDeepLink(contentId: Long): String = "surl://${route}/$contentId"
    }

    data object StoryRecording : Screen(route = "story_recording") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_QUESTION_UUID = "question_uuid"

        fun createRoute(contentId: Long, questionUuid: String): String {
            // questionUuid goes into the query exactly as passed in.
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_QUESTION_UUID=$questionUuid"
        }

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_QUESTION_UUID={$ARG_QUESTION_UUID}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_QUESTION_UUID) {
                    type = NavType.StringType
                    // An empty string stands for a missing question uuid, in the same way that -1
                    // stands for a missing content id.
                    defaultValue = ""
                }
            )

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_QUESTION_UUID}" }
            )

        fun createDeepLink(contentId: Long, questionUuid: String): String =
            "surl://${route}/$contentId/$questionUuid"
    }

    data object StoryRetakes : Screen(route = "story_retakes") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_QUESTION_UUID = "question_uuid"

        fun createRoute(contentId: Long, questionUuid: String): String {
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_QUESTION_UUID=$questionUuid"
        }

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_QUESTION_UUID={$ARG_QUESTION_UUID}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_QUESTION_UUID) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_QUESTION_UUID}" }
            )

        fun createDeepLink(contentId: Long, questionUuid: String): String =
            "surl://${route}/$contentId/$questionUuid"
    }

    data object StoryFinalReview : Screen(route = "story_final_review") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_ASSET_ID = "asset_id"

        fun createRoute(contentId: Long, assetId: Long): String {
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_ASSET_ID=$assetId"
        }

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_ASSET_ID={$ARG_ASSET_ID}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_ASSET_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_ASSET_ID}" }
            )

        fun createDeepLink(contentId: Long, assetId: Long): String =
            "surl://${route}/$contentId/$assetId"
    }

    data object StoryInterstitial : Screen(route = "story_interstitial") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_QUESTION_UUID = "question_uuid"

        fun createRoute(contentId: Long, questionUuid: String): String {
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_QUESTION_UUID=$questionUuid"
        }

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_QUESTION_UUID={$ARG_QUESTION_UUID}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_QUESTION_UUID) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_QUESTION_UUID}" }
            )

        fun createDeepLink(contentId: Long, questionUuid: String): String =
            "surl://${route}/$contentId/$questionUuid"
    }

    /**
     * The members are declared in a different order than in the screens above, but the contract is
     * the same: the arguments, routeFormat, createRoute and deep-link pattern all use
     * ARG_CONTENT_ID and ARG_COLLABORATOR_ID.
     */
    data object StoryPictureSet : Screen(route = "story_pictureset") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_COLLABORATOR_ID = "collaborator_id"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_COLLABORATOR_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )

        /**
         * The collaborator id is the second path segment, matching the order in createDeepLink.
         */
        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_COLLABORATOR_ID}" }
            )

        fun createRoute(contentId: Long, collaboratorId: Long): String =
            "$route?$ARG_CONTENT_ID=$contentId&$ARG_COLLABORATOR_ID=$collaboratorId"

        fun createDeepLink(contentId: Long, collaboratorId: Long): String =
            "surl://${route}/$contentId/$collaboratorId"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_COLLABORATOR_ID={$ARG_COLLABORATOR_ID}"
    }

    /**
     * This screen shares its argument keys and -1 defaults with StoryPictureSet. Only the route
     * string separates them.
     */
    data object StoryRequestRetake : Screen(route = "story_request_retake") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_COLLABORATOR_ID = "collaborator_id"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_COLLABORATOR_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_COLLABORATOR_ID}" }
            )

        fun createRoute(contentId: Long, collaboratorId: Long): String =
            "$route?$ARG_CONTENT_ID=$contentId&$ARG_COLLABORATOR_ID=$collaboratorId"

        fun createDeepLink(contentId: Long, collaboratorId: Long): String =
            "surl://${route}/$contentId/$collaboratorId"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_COLLABORATOR_ID={$ARG_COLLABORATOR_ID}"

    }

    /**
     * The note id is a Long with -1 as its missing value, so zero or positive ids arrive
     * unchanged.
     */
    data object StoryRetakeLanding : Screen(route = "story_retake_landing") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_NOTE_ID = "note_id"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_NOTE_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_NOTE_ID}" }
            )

        fun createRoute(contentId: Long, noteId: Long): String =
            "$route?$ARG_CONTENT_ID=$contentId&$ARG_NOTE_ID=$noteId"

        fun createDeepLink(contentId: Long, noteId: Long): String =
            "surl://${route}/$contentId/$noteId"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_NOTE_ID={$ARG_NOTE_ID}"

    }
}
