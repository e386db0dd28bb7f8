package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel

/**
 * Each screen pairs routeFormat() with createRoute(): the query keys must match exactly, or the
 * argument falls back to the default declared in arguments().
 */
sealed class Screen(route: String) : BaseScreen(route) {
    data object CreatePost : Screen("create_post") {

        const val ARG_CREATING_CONTENT_ID = "creating_content_id"

        fun createRoute(creatingContentId: Long): String {
            return route + "?$ARG_CREATING_CONTENT_ID=$creatingContentId"
        }

        override fun routeFormat(): String {
            return route + "?$ARG_CREATING_CONTENT_ID={$ARG_CREATING_CONTENT_ID}"
        }

        override fun arguments(): List<NamedNavArgument>? {
            val contentIdArg = navArgument(ARG_CREATING_CONTENT_ID) {
                type = NavType.LongType
                // -1 marks "no content yet", since a nullable Long cannot be declared with
                // NavType.LongType.
                defaultValue = -1L
            }
            return listOf(contentIdArg)
        }

        override fun deepLinks(): List<NavDeepLink> {
            return emptyList()
        }
    }
    data object EmailAndPhoneEntry : Screen("email_and_phone_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"
        const val ARG_START_FLOW_STATE = "start_flow_state"

        override fun routeFormat(): String {
            return route + "?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}&$ARG_START_FLOW_STATE={$ARG_START_FLOW_STATE}"
        }

        override fun arguments(): List<NamedNavArgument>? {
            val isLogInArg = navArgument(ARG_IS_LOG_IN) {
                type = NavType.BoolType
                defaultValue = true
            }
            val startFlowArg = navArgument(ARG_START_FLOW_STATE) {
                type = NavType.StringType
                // The flow state is passed by its toString() text; createRoute uses the same
                // string form, so the receiving side must parse that text back rather than an
                // ordinal.
                defaultValue = IEmailAndPhoneEntryViewModel.FlowState.None.toString()
            }
            return listOf(isLogInArg, startFlowArg)
        }

        fun createRoute(
            isLogIn: Boolean,
            startFlowState: IEmailAndPhoneEntryViewModel.FlowState= IEmailAndPhoneEntryViewModel.FlowState.None
        ): String {
            // Interpolating startFlowState calls toString(), matching the default above; a state
            // whose text contains '&' or '=' would corrupt the query.
            return route + "?$ARG_IS_LOG_IN=$isLogIn&$ARG_START_FLOW_STATE=${startFlowState}"
        }
    }
    data object EmailEntry : Screen("email_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"

        override fun routeFormat(): String {
            return route + "?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}"
        }

        override fun arguments(): List<NamedNavArgument>? {
            val isLogInArg = navArgument(ARG_IS_LOG_IN) {
                type =  NavType.BoolType
                defaultValue = true
            }
            return listOf(isLogInArg)
        }

        fun createRoute(isLogIn : Boolean): String {
            return route + "?$ARG_IS_LOG_IN=$isLogIn"
        }
    }
    data object Conversation : Screen("conversation") {
        const val ARG_CHAT_ID = "chat_id"
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_USER_IDS_JSON = "user_ids_json"
        const val ARG_PLACEHOLDER_TITLE = "placeholder_title"
        const val ARG_PLACEHOLDER_IMAGE_URL = "placeholder_image_url"
        const val ARG_SEND_HEYYEP_LINK = "send_heyyep_link"
        const val ARG_ACTIVE_WORLD_NAME = "active_world_name"
        const val ARG_CREATE_AS_BROADCAST_CHAT = "create_as_broadcast_chat"
        const val ARG_CONTENT_TYPE = "content_type"
        const val ARG_INITIAL_MESSAGE = "initial_message"
        const val ARG_INITIAL_ATTACHMENTS = "initial_attachments"
        const val ARG_SHARED_ACTIVITY_ID = "shared_activity_id"

        fun createRoute(
            chatId: Long = -1,
            contentId: Long = -1,
            userIdsJson: String = "[]",
            placeholderTitle: String = "",
            placeholderImageUrl: String = "",
            sendHeyyepLinkAtStart: Boolean = false,
            activeWorldName: String="",
            createAsBroadcastChat : Boolean=false,
            contentType: String,
            sharedActivityId: Long = -1,
        ): String = buildString {
            // Values are appended without URL encoding, so a title, URL or world name holding '&',
            // '?', '#' or '/' will split or truncate the query and change the parsed arguments.
            append(route)
            append("?$ARG_CHAT_ID=$chatId")
            append("&$ARG_CONTENT_ID=$contentId")
            // The JSON list travels as a raw query value; brackets and commas pass through
            // unencoded, so any change to its shape must still parse as a single query value.
            append("&$ARG_USER_IDS_JSON=$userIdsJson")
            append("&$ARG_PLACEHOLDER_TITLE=$placeholderTitle")
            append("&$ARG_PLACEHOLDER_IMAGE_URL=$placeholderImageUrl")
            append("&$ARG_SEND_HEYYEP_LINK=$sendHeyyepLinkAtStart")
            append("&$ARG_ACTIVE_WORLD_NAME=$activeWorldName")
            append("&$ARG_CREATE_AS_BROADCAST_CHAT=$createAsBroadcastChat")
            // contentType has no default here, so every caller chooses it, while the route's
            // declared default applies only when the key is absent, such as a deep link without
            // it.
            append("&$ARG_CONTENT_TYPE=$contentType")
            append("&$ARG_SHARED_ACTIVITY_ID=$sharedActivityId")
        }

        override fun routeFormat(): String = buildString {
            append(route)
            append("?$ARG_CHAT_ID={$ARG_CHAT_ID}")
            append("&$ARG_CONTENT_ID={$ARG_CONTENT_ID}")
            append("&$ARG_USER_IDS_JSON={$ARG_USER_IDS_JSON}")
            append("&$ARG_PLACEHOLDER_TITLE={$ARG_PLACEHOLDER_TITLE}")
            append("&$ARG_PLACEHOLDER_IMAGE_URL={$ARG_PLACEHOLDER_IMAGE_URL}")
            append("&$ARG_SEND_HEYYEP_LINK={$ARG_SEND_HEYYEP_LINK}")
            append("&$ARG_ACTIVE_WORLD_NAME={$ARG_ACTIVE_WORLD_NAME}")
            append("&$ARG_CREATE_AS_BROADCAST_CHAT={$ARG_CREATE_AS_BROADCAST_CHAT}")
            append("&$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}")
            append("&$ARG_SHARED_ACTIVITY_ID={$ARG_SHARED_ACTIVITY_ID}")
        }

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_CHAT_ID) {
                // -1 stands for "no existing chat"; the same sentinel is used for content and
                // shared activity ids.
                type = NavType.LongType; defaultValue = -1L
            },
            navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType; defaultValue = -1L
            },
            navArgument(ARG_USER_IDS_JSON) {
                type = NavType.StringType; defaultValue = "[]"
            },
            navArgument(ARG_PLACEHOLDER_TITLE) {
                type = NavType.StringType;defaultValue = ""
            },
            navArgument(ARG_PLACEHOLDER_IMAGE_URL) {
                type = NavType.StringType; defaultValue = ""
            },
            navArgument(ARG_SEND_HEYYEP_LINK) {
                type = NavType.BoolType; defaultValue = false
            },
            navArgument(ARG_ACTIVE_WORLD_NAME) {
                type = NavType.StringType; defaultValue = ""
            },
            navArgument(ARG_CREATE_AS_BROADCAST_CHAT) {
                type = NavType.BoolType; defaultValue = false
            },
            navArgument(ARG_CONTENT_TYPE) {
                // Fallback when the content_type key is absent, such as the single chat_id deep
                // link; it yields a single-user chat type.
                type = NavType.StringType; defaultValue =
                Constants.LIST_CONTENT_TYPE_CHAT_SINGLE
            },
            navArgument(ARG_SHARED_ACTIVITY_ID) {
                type = NavType.LongType; defaultValue = -1L
            }
        )

        /**
         * Deep links for the Conversation screen
         */
        override fun deepLinks(): List<NavDeepLink> {
            // Both patterns share the chats prefix; the longer pattern needs all three path
            // segments, and the shorter one leaves user ids as "[]" and content type at its
            // default.
            return listOf(
                // Direct chat access: surl://chats/{chat_id}
                navDeepLink {
                    uriPattern = "surl://chats/{$ARG_CHAT_ID}"
                },
                // Chat access with user ids and content type: surl://chats/{chat_id}/{user_ids_json}/{content_type}
                navDeepLink {
                    uriPattern = "surl://chats/{$ARG_CHAT_ID}/{$ARG_USER_IDS_JSON}/{$ARG_CONTENT_TYPE}"
                }
            )
        }

        /**
         * Create deep link using chat_id, user ids and content type
         */
        fun createDeepLink(chatId: Long, userIdsJson: String, contentType: String): String {
            // userIdsJson is inserted as a path segment unencoded, so a '/' inside it would shift
            // the segments and break matching against the three-part pattern.
            return "surl://chats/$chatId/$userIdsJson/$contentType"
        }

        /**
         * Create deep link using only chat_id
         */
        fun createDeepLink(chatId: Long): String {
            return "surl://chats/$chatId"
        }
    }
    data object CreateGroup : Screen("create_group") {

        /**
         * Upper-case keys differ from the snake_case keys used elsewhere; readers must use these
         * constants, not literal names.
         */
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(contentId : Long, contentManagementMode : ContentManagementMode): String {
            // Uses the enum name, so the receiver can map the string back with valueOf; renaming
            // an enum constant breaks routes built before the rename.
            return route + "?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return route + "?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"
        }

        override fun arguments(): List<NamedNavArgument>? {
            val contentIdArg = navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }
            val managementModeArg = navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                // The default string must stay equal to a ContentManagementMode constant name, or
                // parsing it back by name fails.
                defaultValue = "CREATE"
            }
            return listOf(contentIdArg, managementModeArg)
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // The deep link carries no arguments, so content id is -1 and mode is CREATE,
                    // opening a fresh group.
                    uriPattern = "surl://createGroup"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://createGroup"
        }
    }
    data object EditGroup : Screen("edit_group") {

        /**
         * EditGroup shares CreateGroup's keys and defaults but declares no deep links; without a
         * mode argument it also starts in CREATE.
         */
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(contentId : Long, contentManagementMode : ContentManagementMode): String {
            return route + "?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return route + "?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"
        }

        override fun arguments(): List<NamedNavArgument>? {
            val contentIdArg = navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }
            val managementModeArg = navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            }

            return listOf(contentIdArg, managementModeArg)
        }
    }


    /**
     * Has no arguments, so its route is used as-is with no query string.
     */
    data object EditProfile : Screen("profile/edit")
}
