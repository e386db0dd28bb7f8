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

// Navigation destinations. Each object provides its route, arguments,
// deep links and equality.
sealed class Screen(route: String) : BaseScreen(route) {
    /**
     * Declares only its route string and overrides none of the route, argument or deep-link
     * members.
     */
    data object AccountCheck : Screen("account_check")
    /**
     * Reachable by a fixed deep link with no arguments. deepLinks() calls createDeepLink() for its
     * pattern, so the registered pattern and the URI callers build are always the same text.
     */
    data object AccountSettings : Screen("account_settings") {
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = createDeepLink() })
        fun createDeepLink(): String = "surl://settings"
    }

    /**
     * Carries the earned badges as one string argument in the query. When a route omits the key,
     * the screen receives an empty string.
     */
    data object BadgesEarned : Screen("badges_earned") {
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_BADGES_EARNED) {
                this.type = NavType.StringType
                defaultValue = ""
            }
        )
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = createDeepLink("{$ARG_BADGES_EARNED}") })
        /**
         * Declares the one query placeholder; because it is a query argument with a default, the
         * bare route also matches.
         */
        override fun routeFormat(): String = "$route?$ARG_BADGES_EARNED={$ARG_BADGES_EARNED}"
        /**
         * Example: createRoute("[1,2]") gives badges_earned?badges_earned=[1,2], which matches
         * routeFormat() and hands "[1,2]" to the screen unchanged.
         */
        fun createRoute(badgeEarnedJson: String) = "$route?$ARG_BADGES_EARNED=$badgeEarnedJson"
        fun createDeepLink(badgesEarnedJson: String) = "surl://$route/$badgesEarnedJson"
        /**
         * The key has the same text as the route, so both routeFormat() and the deep link repeat
         * the word, once as path and once as argument name.
         */
        const val ARG_BADGES_EARNED = "badges_earned"
    }

    data object BadgesEarnedBottomSheet : Screen("badges_earned_bottom_sheet") {
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_BADGES_EARNED) {
                this.type = NavType.StringType
                defaultValue = ""
            }
        )
        /**
         * Built through createDeepLink with the placeholder text, so this pattern and the URIs
         * callers build share one layout.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = createDeepLink("{$ARG_BADGES_EARNED}") })
        override fun routeFormat(): String = "$route?$ARG_BADGES_EARNED={$ARG_BADGES_EARNED}"
        fun createRoute(badgeEarnedJson: String) = "$route?$ARG_BADGES_EARNED=$badgeEarnedJson"
        fun createDeepLink(badgesEarnedJson: String) = "surl://$route/$badgesEarnedJson"

        /**
         * Same key text as BadgesEarned.ARG_BADGES_EARNED; each object keeps its own constant, so
         * renaming one leaves the other untouched.
         */
        const val ARG_BADGES_EARNED = "badges_earned"
    }
    /**
     * Every text of the alert is a string query argument defaulting to an empty string, and the
     * result key defaults to DEFAULT_RESULT_KEY, so a route that omits any key still resolves.
     */
    data object BottomAlert : Screen("bottom_alert") {
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_TITLE) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_MESSAGE) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_CONFIRM_TEXT) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_NEUTRAL_TEXT) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_DISMISS_TEXT) {
                this.type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_RESULT_KEY) {
                this.type = NavType.StringType
                defaultValue = DEFAULT_RESULT_KEY
            }
        )

        /**
         * Returns an empty list, so this destination is reached only by navigating to a route,
         * never by URI.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf<NavDeepLink>()

        /**
         * Six placeholders, one per ARG_ key, in the same order createRoute writes them; since
         * each has a default, any of them may be left out of a hand-built route.
         */
        override fun routeFormat(): String =
            "$route?$ARG_TITLE={$ARG_TITLE}&$ARG_MESSAGE={$ARG_MESSAGE}&$ARG_CONFIRM_TEXT={$ARG_CONFIRM_TEXT}&$ARG_NEUTRAL_TEXT={$ARG_NEUTRAL_TEXT}&$ARG_DISMISS_TEXT={$ARG_DISMISS_TEXT}&$ARG_RESULT_KEY={$ARG_RESULT_KEY}"

        /**
         * All six values go in as given. Callers pass texts without & or =; a title such as
         * "A&B=C" would otherwise be split into extra query parameters. Example:
         * createRoute("Hi","Sure?","Yes","","No","K") gives
         * bottom_alert?TITLE=Hi&MESSAGE=Sure?&CONFIRM_TEXT=Yes&NEUTRAL_TEXT=&DISMISS_TEXT=No&RESULT_KEY=K.
         */
        fun createRoute(
            title: String,
            message: String,
            confirmText: String,
            neutralText: String,
            dismissText: String,
            resultKey: String
        ) = "$route?$ARG_TITLE=$title&$ARG_MESSAGE=$message&$ARG_CONFIRM_TEXT=$confirmText" +
                "&$ARG_NEUTRAL_TEXT=$neutralText&$ARG_DISMISS_TEXT=$dismissText&$ARG_RESULT_KEY=$resultKey"

        const val ARG_TITLE = "TITLE"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_CONFIRM_TEXT = "CONFIRM_TEXT"
        const val ARG_NEUTRAL_TEXT = "NEUTRAL_TEXT"
        const val ARG_DISMISS_TEXT = "DISMISS_TEXT"
        /**
         * Applied by arguments() when the route carries no RESULT_KEY; createRoute always writes
         * its required resultKey, so this fallback reaches the screen only for routes built
         * another way.
         */
        const val DEFAULT_RESULT_KEY = "SELECTED_ACTION"
        const val ARG_RESULT_KEY = "RESULT_KEY"
    }

    /**
     * Content type falls back to Constants.LIST_CONTENT_TYPE_BROWSE, user id to -1 and
     * back-enabled to true. See-All and Content-Key are the only nullable arguments, with null as
     * their default.
     */
    data object BrowseGroup : Screen("browse_groups") {
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_CONTENT_TYPE) {
                this.defaultValue = Constants.LIST_CONTENT_TYPE_BROWSE
                this.type = NavType.StringType
            },
            navArgument(ARG_CONTENT_USER_ID) {
                this.defaultValue = -1L
                this.type = NavType.LongType
            },
            navArgument(ARG_CONTENT_ENABLE_BACK) {
                this.defaultValue = true
                this.type = NavType.BoolType
            },
            navArgument(ARG_CONTENT_SEE_ALL) {
                this.defaultValue = null
                nullable = true
                this.type = NavType.StringType
            },
            navArgument(ARG_CONTENT_CONTENT_KEY) {
                this.defaultValue = null
                nullable = true
                this.type = NavType.StringType
            }
        )
        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink { uriPattern = createDeepLink("{$ARG_CONTENT_TYPE}") },
            navDeepLink { uriPattern = createDeepLink("{$ARG_CONTENT_TYPE}/{$ARG_CONTENT_SEE_ALL}") }
        )
        /**
         * Lists all five keys as query placeholders, so a route may omit any of them and
         * arguments() fills in the defaults.
         */
        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}" +
                    "&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}" +
                    "&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}" +
                    "&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}" +
                    "&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"
        }
        /**
         * Nulls are interpolated as the text null. Example: createRoute("x") gives
         * browse_groups?Content-Type=x&Content-User-Id=-1&Enable-Back=true&See-All=null&Content-Key=null.
         */
        fun createRoute(contentType: String,
                        userId: Long = -1L,
                        enableBack: Boolean = true,
                        seeAllKey: String? = null,
                        contentKey: String? = null): String {
            return "$route?$ARG_CONTENT_TYPE=${contentType}" +
                    "&$ARG_CONTENT_USER_ID=${userId}" +
                    "&$ARG_CONTENT_ENABLE_BACK=${enableBack}" +
                    "&$ARG_CONTENT_SEE_ALL=${seeAllKey}" +
                    "&$ARG_CONTENT_CONTENT_KEY=${contentKey}"
        }
        fun createDeepLink(contentType : String, seeAllKey : Long? = null) = "surl://$route/$contentType" + (if (seeAllKey == null) "" else "/$seeAllKey")
        /**
         * Hyphenated names serve as the argument keys; BrowsePeople and ContentBrowse declare the
         * same five texts in their own constants.
         */
        const val ARG_CONTENT_TYPE = "Content-Type"
        const val ARG_CONTENT_USER_ID = "Content-User-Id"
        const val ARG_CONTENT_ENABLE_BACK = "Enable-Back"
        const val ARG_CONTENT_SEE_ALL = "See-All"
        const val ARG_CONTENT_CONTENT_KEY = "Content-Key"
    }

    data object BrowseLocations : Screen("browse_locations") {
        override fun arguments(): List<NamedNavArgument> = emptyList()
        /**
         * Uses createDeepLink() for the pattern, so pattern and built URI cannot differ.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink { uriPattern = createDeepLink() }
        )
        override fun routeFormat(): String = route
        fun createRoute() = route
        fun createDeepLink() = "surl://$route"
    }



    /**
     * Same five arguments, defaults and route layout as BrowseGroup, under the route
     * browse_people.
     */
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
            // Example: createRoute("x", userId = 4, seeAllKey = "k") gives
            // browse_people?Content-Type=x&Content-User-Id=4&Enable-Back=true&See-All=k&Content-Key=null,
            // the last value being the text null.
            return "$route?$ARG_CONTENT_TYPE=$contentType&$ARG_CONTENT_USER_ID=$userId&$ARG_CONTENT_ENABLE_BACK=$enableBack&$ARG_CONTENT_SEE_ALL=$seeAllKey&$ARG_CONTENT_CONTENT_KEY=$contentKey"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"
        }

        /**
         * The trailing commas inside listOf are allowed by Kotlin and add nothing; the list holds
         * five arguments.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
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
        }

        /**
         * These patterns are spelled inline rather than through createDeepLink, so a change to one
         * of them has to be made in the other by hand.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://${route}/{${ARG_CONTENT_TYPE}}" },
                navDeepLink { uriPattern = "surl://${route}/{${ARG_CONTENT_TYPE}}/{${ARG_CONTENT_SEE_ALL}}" },
            )
        }

        /**
         * Builds the URI that one of the two patterns above matches, depending on whether a
         * see-all key is given.
         */
        fun createDeepLink(
            contentType: String,
            seeAllKey: Long? = null
        ): String {
            val selectionKey = seeAllKey?.let { "/$it" } ?: ""
            return "surl://${route}/${contentType}$selectionKey"
        }
    }


    /**
     * Declares its keys as plain vals rather than const vals; they are read the same way through
     * the object.
     */
    data object CategorySelectAndJoin : Screen("category_select_and_join") {
        val RESULT_CATEGORY_IDS = "categoryIds"
        val ARG_CATEGORY_ID = "category_id"
        val ARG_SELECTED_CATEGORIES = "selected_category_ids"

        /**
         * Two query placeholders, category id then the selected-ids text.
         */
        override fun routeFormat(): String {
            return "${route}?$ARG_CATEGORY_ID={$ARG_CATEGORY_ID}&$ARG_SELECTED_CATEGORIES={$ARG_SELECTED_CATEGORIES}"
        }

        /**
         * Category id falls back to -1 and the selected ids to the text {}; createRoute itself
         * always writes a JSON array for that key.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CATEGORY_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_SELECTED_CATEGORIES) {
                type = NavType.StringType
                defaultValue = "{}"
            })
        }

        // The selected ids travel in the route as a JSON array.
        fun createRoute(categoryId: Long, selectedCategoryIds: List<Long>): String {
            // Serializes with the Gson held by the SDK singleton. Example: createRoute(1,
            // listOf(3L, 5L)) gives
            // category_select_and_join?category_id=1&selected_category_ids=[3,5].
            return "${route}?$ARG_CATEGORY_ID=${categoryId}&$ARG_SELECTED_CATEGORIES=${Altazo.getInstance().gson.toJson(selectedCategoryIds)}"
        }
    }


    /**
     * A plain object rather than a data object, so its toString() is Kotlin's default object text
     * rather than the bare name. It overrides no deepLinks().
     */
    object ChatDetails : Screen("chat_details") {
        const val ARG_CHAT_ID = "CHAT_ID"
        const val ARG_CONTENT_ID = "CONTENT_ID"

        /**
         * Example: createRoute(12, 34) gives chat_details?CHAT_ID=12&CONTENT_ID=34, which matches
         * routeFormat() below.
         */
        fun createRoute(chatId: Long, contentId: Long): String {
            return "$route?${ARG_CHAT_ID}=${chatId}&${ARG_CONTENT_ID}=${contentId}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_CHAT_ID}={${ARG_CHAT_ID}}&${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}"
        }

        /**
         * Both ids are LongType with -1 as the fallback when a route leaves them out.
         */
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

        /**
         * chatListMode has no default while it follows showBack, which has one, so callers either
         * pass showBack too or name chatListMode. resultKey defaults to the text result_key here,
         * while the argument's own fallback is the empty string.
         */
        fun createRoute(
            userId: Long,
            showBack: Boolean = true,
            chatListMode: String,
            resultKey: String = "result_key"
        ): String {
            // Example: createRoute(42, chatListMode = "m") gives
            // chats_list?user_id=42&show_back=true&chat_list_mode=m&result_key=result_key.
            return "${route}?$ARG_USER_ID=$userId&$ARG_SHOW_BACK=$showBack&$ARG_CHAT_LIST_MODE=$chatListMode&$ARG_RESULT_KEY=$resultKey"
        }

        override fun routeFormat(): String {
            return "${route}?$ARG_USER_ID={$ARG_USER_ID}&$ARG_SHOW_BACK={$ARG_SHOW_BACK}&$ARG_CHAT_LIST_MODE={$ARG_CHAT_LIST_MODE}&$ARG_RESULT_KEY={$ARG_RESULT_KEY}"
        }

        /**
         * Fallbacks: user -1, show back true, mode and result key empty strings.
         */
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
            return listOf(navDeepLink { uriPattern = "surl://chats_list/{$ARG_USER_ID}" })
        }

        /**
         * Builds the URI the single pattern above matches; no other argument can be passed this
         * way.
         */
        fun createDeepLink(
            userId: Long
        ): String {
            return "surl://chats_list/${userId}"
        }
    }


    /**
     * Opens comments for one album, carrying the analytics section and content type as texts.
     */
    data object Comments : Screen("comments") {
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"
        const val ARG_SECTION_CAME_FROM = "section_came_from"
        const val ARG_CONTENT_TYPE = "content_type"

        override fun routeFormat(): String {
            return "${route}?${ARG_CONTENT_ALBUM_ID}={${ARG_CONTENT_ALBUM_ID}}&${ARG_SECTION_CAME_FROM}={${ARG_SECTION_CAME_FROM}}&${ARG_CONTENT_TYPE}={${ARG_CONTENT_TYPE}}"
        }

        /**
         * Section and Type travel as their toString() texts, with each enum's Undefined text as
         * the fallback.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ALBUM_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_SECTION_CAME_FROM) {
                type = NavType.StringType
                defaultValue = Section.Undefined.toString()
            }, navArgument(ARG_CONTENT_TYPE) {
                type = NavType.StringType
                defaultValue = Type.Undefined.toString()
            })
        }

        /**
         * Writes section and type through their toString(), the same conversion the defaults use,
         * so the screen maps the text back the same way in both cases. Example: createRoute(5, s,
         * t) gives comments?content_album_id=5&section_came_from=<s>&content_type=<t>.
         */
        fun createRoute(contentAlbumId: Long, section: Section, type: Type): String {
            return "${route}?${ARG_CONTENT_ALBUM_ID}=${contentAlbumId}&${ARG_SECTION_CAME_FROM}=${section}&${ARG_CONTENT_TYPE}=${type}"
        }

        /**
         * Only the album id is in the URI; section and type then take their Undefined texts.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                uriPattern = "surl://${route}/{${ARG_CONTENT_ALBUM_ID}}"
            })
        }

        fun createDeepLink(contentAlbumId: Long): String {
            return "surl://${route}/${contentAlbumId}"
        }
    }


    /**
     * Shows connections for one user, opening on a chosen tab index.
     */
    data object Connections : Screen("connections") {
        const val ARG_USER_ID = "connection_user_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        /**
         * Example: createRoute(9) gives connections?connection_user_id=9&landing_tab_index=0.
         */
        fun createRoute(userId: Long, landing_tab_index: Int = 0): String {
            return "${route}?${ARG_USER_ID}=${userId}&${ARG_LANDING_TAB_INDEX}=${landing_tab_index}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_LANDING_TAB_INDEX}={${ARG_LANDING_TAB_INDEX}}"
        }

        /**
         * User id falls back to -1 and the tab index to 0.
         */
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
                uriPattern = "surl://${route}/{${ARG_USER_ID}}/{${ARG_LANDING_TAB_INDEX}}"
            })
        }

        fun createDeepLink(
            userId: Long,
            landingTabIndex: Int = 0,
            isStartConversation: Boolean = false
        ) = "surl://${route}/${userId}/${landingTabIndex}"
    }



    /**
     * Same five arguments, defaults and builders as BrowseGroup and BrowsePeople, under the route
     * content_browse.
     */
    data object ContentBrowse : Screen("content_browse") {

        const val ARG_CONTENT_TYPE = "Content-Type"
        const val ARG_CONTENT_USER_ID = "Content-User-Id"
        const val ARG_CONTENT_ENABLE_BACK = "Enable-Back"
        const val ARG_CONTENT_SEE_ALL = "See-All"
        const val ARG_CONTENT_CONTENT_KEY = "Content-Key"

        /**
         * Nulls go in as the text null, as in the other browse screens.
         */
        fun createRoute(
            contentType: String,
            userId: Long = -1L,
            enableBack: Boolean = true,
            seeAllKey: String? = null,
            contentKey: String? = null,
        ) = "$route?$ARG_CONTENT_TYPE=${contentType}&$ARG_CONTENT_USER_ID=${userId}&$ARG_CONTENT_ENABLE_BACK=${enableBack}&$ARG_CONTENT_SEE_ALL=${seeAllKey}&$ARG_CONTENT_CONTENT_KEY=${contentKey}"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}&$ARG_CONTENT_SEE_ALL={$ARG_CONTENT_SEE_ALL}&$ARG_CONTENT_CONTENT_KEY={$ARG_CONTENT_CONTENT_KEY}"

        /**
         * Type set after the default here; the order inside the builder block does not matter
         * because both are read when the argument is built.
         */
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
         * One- and two-segment patterns; the second binds the extra segment to the See-All string.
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
         * Returns the bare name, the same text a data object prints by default.
         */
        override fun toString(): String {
            return "ContentBrowse"
        }
    }

    /**
     * Detail view for one album, opened on a landing tab and optionally inside a series, as a
     * playlist or with a backing type.
     */
    data object ContentDetail : Screen("content_detail") {
        const val ARG_CONTENT_ALBUM_ID = "episode_album_id"
        const val ARG_PARENT_CONTENT_ALBUM_ID = "parent_content_album_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_SERIES_INDEX = "series_index"
        const val ARG_SERIES_LIST = "series_list"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        /**
         * Fallback for the series index argument and the default for createRoute's seriesIndex, so
         * both paths give -1 when none is chosen.
         */
        const val BAD_SERIES_INDEX = -1
        /**
         * Landing view names passed in ARG_LANDING_VIEW_NAME; VIEW_TAB_SERIES is the default for
         * both the argument and the builders.
         */
        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_FEED = "feedTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_RATE = "rate"

        /**
         * Second group of keys, listed after the view names but used in routeFormat(), arguments()
         * and createRoute like the first group.
         */
        const val ARG_CONTENT_AS_PLAYLIST = "content_as_playlist"
        const val ARG_CONTENT_BACKING_TYPE="content_backing_type"
        const val ARG_CONTENT_SUPPLEMENTAL_ID="content_supplemental_id"
        const val ARG_CONTENT_FROM_STACKED_SEARCH="content_from_stacked_search"

        /**
         * Declares a placeholder for each of the ten ARG_ keys, so every one of them may be
         * omitted from a route and fall back to its default.
         */
        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}&" +
                    "$ARG_SERIES_INDEX={$ARG_SERIES_INDEX}&$ARG_SERIES_LIST={$ARG_SERIES_LIST}&" +
                    "$ARG_NEEDS_PRIVATE_CONTENT={$ARG_NEEDS_PRIVATE_CONTENT}&" +
                    "$ARG_PARENT_CONTENT_ALBUM_ID={$ARG_PARENT_CONTENT_ALBUM_ID}" +
                    "&$ARG_CONTENT_AS_PLAYLIST={$ARG_CONTENT_AS_PLAYLIST}" +
                    "&$ARG_CONTENT_BACKING_TYPE={$ARG_CONTENT_BACKING_TYPE}" +
                    "&$ARG_CONTENT_SUPPLEMENTAL_ID={$ARG_CONTENT_SUPPLEMENTAL_ID}" +
                    "&$ARG_CONTENT_FROM_STACKED_SEARCH={$ARG_CONTENT_FROM_STACKED_SEARCH}"

        /**
         * Ids fall back to -1, flags to false, the series list to an empty string and the backing
         * type to the text of ClassNameApiMap.ALBUM.
         */
        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) {
                    type = NavType.LongType; defaultValue = -1L
                },
                navArgument(ARG_LANDING_VIEW_NAME) {
                    type = NavType.StringType; defaultValue = VIEW_TAB_SERIES
                },
                navArgument(ARG_SERIES_INDEX) {
                    type = NavType.IntType; defaultValue = BAD_SERIES_INDEX
                },
                navArgument(ARG_SERIES_LIST) {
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

        /**
         * The series ids are joined inside brackets: arrayOf(1L, null, 3L) gives
         * series_list=[1,null,3] and an empty array gives []. A null parentContentAlbumId is
         * written as -1. Example: createRoute(77) gives
         * content_detail?episode_album_id=77&landing_view_name=seriesTab&series_index=-1&series_list=[]&...
         * with the rest at their defaults.
         */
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
                    "$ARG_PARENT_CONTENT_ALBUM_ID=${parentContentAlbumId ?: -1L}&" +
                    "$ARG_CONTENT_AS_PLAYLIST=${contentAsPlaylist}&" +
                    "$ARG_CONTENT_BACKING_TYPE=${contentBackingType}&" +
                    "$ARG_CONTENT_SUPPLEMENTAL_ID=${supplementalId}&" +
                    "$ARG_CONTENT_FROM_STACKED_SEARCH=${fromStackedSearch}"

        override fun deepLinks(): List<NavDeepLink> =
            listOf(navDeepLink {
                uriPattern = "surl://$route/{$ARG_CONTENT_ALBUM_ID}/{$ARG_LANDING_VIEW_NAME}/{$ARG_NEEDS_PRIVATE_CONTENT}"
            })

        /**
         * Builds the three-segment URI the pattern above matches, in the same order.
         */
        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false
        ) = "surl://$route/${contentAlbumId}/${landingViewName}/${needsPrivateContent}"

        /**
         * Returns the bare name, matching what a data object prints.
         */
        override fun toString(): String {
            return "ContentDetail"
        }
    }

    /**
     * The route contains a slash, content/interests, so it reads as two path segments.
     */
    data object ContentInterests : Screen("content/interests") {

        const val ARG_SELECTED_IDS = "selectedIds"
        const val ARG_PROVIDER_TYPE = "providerType"

        /**
         * selectedIds become JSON from a new Gson, so listOf(4L, 9L) gives selectedIds=[4,9].
         * providerType is written by its string form; for the EnumType argument to read it back,
         * that text has to match a constant's name.
         */
        fun createRoute(
            selectedIds: List<Long> = listOf(),
            providerType: IIdentityTagsProvider.ProviderType,
        ) =
            "$route?$ARG_SELECTED_IDS=${Gson().toJson(selectedIds)}&$ARG_PROVIDER_TYPE=$providerType"

        override fun routeFormat(): String =
            "$route?$ARG_SELECTED_IDS={$ARG_SELECTED_IDS}&$ARG_PROVIDER_TYPE={$ARG_PROVIDER_TYPE}"

        /**
         * Selected ids fall back to the text {} and the provider type to ProviderType.DEFAULT.
         */
        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_SELECTED_IDS) {
                    type = NavType.StringType
                    defaultValue = "{}"
                },
                navArgument(ARG_PROVIDER_TYPE) {
                    // EnumType makes Navigation turn the route text into a ProviderType constant
                    // rather than passing a string.
                    type = NavType.EnumType(IIdentityTagsProvider.ProviderType::class.java)
                    defaultValue = IIdentityTagsProvider.ProviderType.DEFAULT
                },
            )

        override fun toString(): String {
            return "ContentInterests"
        }
    }

    /**
     * Selection screen fed an owner id, a list of incoming ids and lists of content types and
     * filters.
     */
    data object ContentSelection : Screen("content_selection") {
        const val ARG_CONTENT_OWNER_ID = "CONTENT_OWNER_ID"
        const val ARG_INCOMING_CONTENT_LIST = "INCOMING_CONTENT_LIST"
        const val ARG_SELECTION_TASK_TYPE = "SELECTION_TASK_TYPE"
        const val ARG_SELECTION_CONTENT_TYPE = "SELECTION_CONTENT_TYPE"
        const val ARG_SELECTION_FILTER_TYPE = "SELECTION_FILTER_TYPE"

        /**
         * The three lists go through separate Gson instances into JSON arrays and the task type is
         * plain text. Example: createRoute(3, listOf(1L, 2L), "PICK", listOf("a"), emptyList())
         * gives
         * content_selection?CONTENT_OWNER_ID=3&INCOMING_CONTENT_LIST=[1,2]&SELECTION_TASK_TYPE=PICK&SELECTION_CONTENT_TYPE=["a"]&SELECTION_FILTER_TYPE=[].
         */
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

        /**
         * Owner falls back to -1, the three list arguments to the text {} and the task type to
         * NONE.
         */
        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_OWNER_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_INCOMING_CONTENT_LIST) {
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

        /**
         * Returns the bare name, matching what a data object prints.
         */
        override fun toString(): String {
            return "ContentSelection"
        }
    }

    /**
     * Post creation, keyed by the id of the content being created.
     */
    data object CreatePost : Screen("create_post") {

        const val ARG_CREATING_CONTENT_ID = "creating_content_id"

        /**
         * Example: createRoute(15) gives create_post?creating_content_id=15.
         */
        fun createRoute(creatingContentId: Long): String {
            return route + "?$ARG_CREATING_CONTENT_ID=$creatingContentId"
        }

        override fun routeFormat(): String {
            return route + "?$ARG_CREATING_CONTENT_ID={$ARG_CREATING_CONTENT_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            val contentIdArg = navArgument(ARG_CREATING_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }
            return listOf(contentIdArg)
        }

        /**
         * Registers no deep links.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return emptyList()
        }
    }
    /**
     * Entry screen taking a log-in flag and the flow state to start from.
     */
    data object EmailAndPhoneEntry : Screen("email_and_phone_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"
        const val ARG_START_FLOW_STATE = "start_flow_state"

        override fun routeFormat(): String {
            return route + "?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}&$ARG_START_FLOW_STATE={$ARG_START_FLOW_STATE}"
        }

        /**
         * The log-in flag falls back to true and the start state to the text of FlowState.None.
         */
        override fun arguments(): List<NamedNavArgument> {
            val isLogInArg = navArgument(ARG_IS_LOG_IN) {
                type = NavType.BoolType
                defaultValue = true
            }
            val startFlowArg = navArgument(ARG_START_FLOW_STATE) {
                type = NavType.StringType
                defaultValue = IEmailAndPhoneEntryViewModel.FlowState.None.toString()
            }
            return listOf(isLogInArg, startFlowArg)
        }

        /**
         * The state is written through its toString(), the same conversion the default uses, so an
         * explicit None and an omitted key give the screen the same text.
         */
        fun createRoute(
            isLogIn: Boolean,
            startFlowState: IEmailAndPhoneEntryViewModel.FlowState= IEmailAndPhoneEntryViewModel.FlowState.None
        ): String {
            return route + "?$ARG_IS_LOG_IN=$isLogIn&$ARG_START_FLOW_STATE=${startFlowState}"
        }
    }
    /**
     * Takes only the log-in flag; email_entry?isLogIn=false passes false, and an omitted key gives
     * true.
     */
    data object EmailEntry : Screen("email_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"

        override fun routeFormat(): String {
            return route + "?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}"
        }

        override fun arguments(): List<NamedNavArgument> {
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
    /**
     * Conversation screen reached by chat id, or by content, user ids and placeholders when no
     * chat id is known.
     */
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

        /**
         * contentType has no default while the parameters before it do, so callers name it or pass
         * all earlier values. Each append adds one key=value pair, the first after ? and the rest
         * after &.
         */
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
            // Example: createRoute(contentType = "x") gives
            // conversation?chat_id=-1&content_id=-1&user_ids_json=[]&placeholder_title=&placeholder_image_url=&send_heyyep_link=false&active_world_name=&create_as_broadcast_chat=false&content_type=x&shared_activity_id=-1.
            append(route)
            append("?$ARG_CHAT_ID=$chatId")
            append("&$ARG_CONTENT_ID=$contentId")
            append("&$ARG_USER_IDS_JSON=$userIdsJson")
            append("&$ARG_PLACEHOLDER_TITLE=$placeholderTitle")
            append("&$ARG_PLACEHOLDER_IMAGE_URL=$placeholderImageUrl")
            append("&$ARG_SEND_HEYYEP_LINK=$sendHeyyepLinkAtStart")
            append("&$ARG_ACTIVE_WORLD_NAME=$activeWorldName")
            append("&$ARG_CREATE_AS_BROADCAST_CHAT=$createAsBroadcastChat")
            append("&$ARG_CONTENT_TYPE=$contentType")
            append("&$ARG_SHARED_ACTIVITY_ID=$sharedActivityId")
        }

        /**
         * Appends the same ten keys in the same order as createRoute, each with its {placeholder}.
         */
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

        /**
         * Chat, content and shared activity ids fall back to -1, user ids to [], flags to false
         * and content type to Constants.LIST_CONTENT_TYPE_CHAT_SINGLE.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_CHAT_ID) {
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
            return "surl://chats/$chatId/$userIdsJson/$contentType"
        }

        /**
         * Create deep link using only chat_id
         */
        fun createDeepLink(chatId: Long): String {
            // Matches the one-segment pattern, so the user ids fall back to [] and the content
            // type to LIST_CONTENT_TYPE_CHAT_SINGLE.
            return "surl://chats/$chatId"
        }
    }
    /**
     * Creates or manages a group, taking a content id and a management mode.
     */
    data object CreateGroup : Screen("create_group") {

        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        /**
         * The mode is written by its enum name. Example: createRoute(4, mode) gives
         * create_group?CONTENT_ID=4&CONTENT_MANAGEMENT_MODE=<mode name>.
         */
        fun createRoute(contentId : Long, contentManagementMode : ContentManagementMode): String {
            return route + "?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return route + "?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"
        }

        /**
         * The content id falls back to -1 and the mode to the text CREATE.
         */
        override fun arguments(): List<NamedNavArgument> {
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

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://createGroup"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://createGroup"
        }
    }
    /**
     * Same two arguments and route layout as CreateGroup under edit_group, but with no deep link
     * override.
     */
    data object EditGroup : Screen("edit_group") {

        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        /**
         * Example: createRoute(4, mode) gives
         * edit_group?CONTENT_ID=4&CONTENT_MANAGEMENT_MODE=<mode name>.
         */
        fun createRoute(contentId : Long, contentManagementMode : ContentManagementMode): String {
            return route + "?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return route + "?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"
        }

        override fun arguments(): List<NamedNavArgument> {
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
     * The route contains a slash, profile/edit, and the object declares nothing else.
     */
    data object EditProfile : Screen("profile/edit")

    data object EventSearch: Screen("event_search") {
        //Event Search requires no arguments.

        fun createRoute() = route

        /**
         * The bare route, since there are no arguments.
         */
        override fun routeFormat() = route

        override fun arguments(): List<NamedNavArgument> {
            return listOf()
        }

        /**
         * The deep link host is events, not the route text event_search; createDeepLink() returns
         * the same literal.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                uriPattern = "surl://events"
            })
        }
        fun createDeepLink(): String {
            return "surl://events"
        }

    }

    /**
     * Event view keyed by an offer id, with landing view, private flag, parent id and a location
     * flag.
     */
    data object EventDetail : Screen("event_detail") {
        const val ARG_CONTENT_OFFER_ID = "offer_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        const val ARG_PARENT_OFFER_ID = "parent_offer_id"
        /**
         * The flag's key text is is_location_iod; OfferDetail uses the same text, so both screens
         * read the flag under that spelling.
         */
        const val ARG_IS_LOCATION_ID = "is_location_iod"
        /**
         * The default for createRoute's seriesIndex; it does not reach the route.
         */
        const val BAD_SERIES_INDEX = -1
        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_FEED = "feedTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        const val VIEW_RATE = "rate"

        /**
         * Five query placeholders, one for each ARG_ key.
         */
        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_OFFER_ID={$ARG_CONTENT_OFFER_ID}&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}&" +
                    "$ARG_NEEDS_PRIVATE_CONTENT={$ARG_NEEDS_PRIVATE_CONTENT}&$ARG_PARENT_OFFER_ID={$ARG_PARENT_OFFER_ID}&" +
                    "$ARG_IS_LOCATION_ID={$ARG_IS_LOCATION_ID}"
        }

        /**
         * The location flag falls back to true, while the private flag falls back to false.
         */
        override fun arguments(): List<NamedNavArgument> {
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
            // null parentContentAlbumId is written as -1.
            return "$route?$ARG_CONTENT_OFFER_ID=$offerId&$ARG_LANDING_VIEW_NAME=$landingViewName&$ARG_NEEDS_PRIVATE_CONTENT=$needsPrivateContent" +
                    "&$ARG_PARENT_OFFER_ID=${parentContentAlbumId ?: -1L}&$ARG_IS_LOCATION_ID=$isLocationId"
        }

        /**
         * The navigation for Android pulls this information from these patterns, allowing matching in the app.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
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
    data object GroupChat : Screen("group_chat") {
        /**
         * The key texts match those of Conversation and SingleChat, so the three screens read
         * their shared arguments under the same names.
         */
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
            // The keys come from the ARG_ constants, one query parameter each, in the order the
            // parameters are listed.
            return "$route?$ARG_CHAT_ID=$chatId&$ARG_CONTENT_ID=$contentId&$ARG_USER_IDS_JSON=$userIdsJson" +
                    "&$ARG_PLACEHOLDER_TITLE=$placeholderTitle&$ARG_PLACEHOLDER_IMAGE_URL=$placeholderImageUrl" +
                    "&$ARG_SEND_HEYYEP_LINK=$sendHeyyepLinkAtStart&$ARG_ACTIVE_WORLD_NAME=$activeWorldName" +
                    "&$ARG_CREATE_AS_BROADCAST_CHAT=$createAsBroadcastChat"
        }

        /**
         * Eight placeholders in the same order createRoute writes them.
         */
        override fun routeFormat(): String {
            return "$route?$ARG_CHAT_ID={$ARG_CHAT_ID}&$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_USER_IDS_JSON={$ARG_USER_IDS_JSON}" +
                    "&$ARG_PLACEHOLDER_TITLE={$ARG_PLACEHOLDER_TITLE}&$ARG_PLACEHOLDER_IMAGE_URL={$ARG_PLACEHOLDER_IMAGE_URL}" +
                    "&$ARG_SEND_HEYYEP_LINK={$ARG_SEND_HEYYEP_LINK}&$ARG_ACTIVE_WORLD_NAME={$ARG_ACTIVE_WORLD_NAME}" +
                    "&$ARG_CREATE_AS_BROADCAST_CHAT={$ARG_CREATE_AS_BROADCAST_CHAT}"
        }

        /**
         * Ids fall back to -1, user ids to [], texts to empty strings and flags to false.
         */
        override fun arguments(): List<NamedNavArgument> {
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
                    uriPattern = "surl://groupChat/{$ARG_CHAT_ID}/{$ARG_USER_IDS_JSON}"
                },
            )
        }

        fun createDeepLink(
            chatId: Long,
            userIdsJson: String,
        ): String {
            return "surl://groupChat/$chatId/$userIdsJson"
        }
    }

    /**
     * Full-screen player for one asset, with its media URL and an ads flag.
     */
    data object FullScreenMedia : Screen("full_screen_media") {
        const val ARG_ASSET_ID = "ASSET_ID"
        const val ARG_MEDIA_URL = "MEDIA_URL"
        const val ARG_PLAY_ADS = "PLAY_ADS"

        fun createRoute(
            assetId: Long,
            mediaUrl: String,
            playAds: Boolean
        ): String {
            // mediaUrl is written as given, so callers pass a URL whose own ?, & or = are encoded;
            // otherwise those characters would be read as query separators of this route. Example:
            // createRoute(2, "u", true) gives
            // full_screen_media?ASSET_ID=2&MEDIA_URL=u&PLAY_ADS=true.
            return "$route?$ARG_ASSET_ID=$assetId&$ARG_MEDIA_URL=$mediaUrl&$ARG_PLAY_ADS=$playAds"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_ASSET_ID={$ARG_ASSET_ID}&$ARG_MEDIA_URL={$ARG_MEDIA_URL}&$ARG_PLAY_ADS={$ARG_PLAY_ADS}"
        }

        /**
         * Asset falls back to -1, URL to the empty string and ads to false.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_ASSET_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_MEDIA_URL) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_PLAY_ADS) { type = NavType.BoolType; defaultValue = false }
            )
        }
    }

    /**
     * Shows the results of a finished game.
     */
    data object GameComplete : Screen("game_complete") {
        const val ARG_GAME_RESULTS = "GAME_RESULTS"

        fun createRoute(
            gameResults: GameResults
        ): String {
            // The whole GameResults object becomes one JSON string, so the screen receives that
            // text and has to parse it back; an omitted key gives the empty string.
            val resultsSerialized = Gson().toJson(gameResults)
            return "$route?$ARG_GAME_RESULTS=$resultsSerialized"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_GAME_RESULTS={$ARG_GAME_RESULTS}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_GAME_RESULTS) { type = NavType.StringType; defaultValue = "" })
        }

        /**
         * Registers no deep links.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf()
        }
    }

    /**
     * Friends list for one user, with a landing tab and a start-conversation flag; its user key
     * text equals Connections'.
     */
    data object Friends: Screen("friends") {
        const val ARG_USER_ID = "connection_user_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"
        const val ARG_IS_START_CONVERSATION = "is_start_conversation"

        fun createRoute(
            userId: Long,
            landingTabIndex: Int = 0,
            isStartConversation: Boolean = false
        ): String {
            // Example: createRoute(9, 1, true) gives
            // friends?connection_user_id=9&landing_tab_index=1&is_start_conversation=true.
            return "$route?$ARG_USER_ID=$userId&$ARG_LANDING_TAB_INDEX=$landingTabIndex&$ARG_IS_START_CONVERSATION=$isStartConversation"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_USER_ID={$ARG_USER_ID}&$ARG_LANDING_TAB_INDEX={$ARG_LANDING_TAB_INDEX}&$ARG_IS_START_CONVERSATION={$ARG_IS_START_CONVERSATION}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_USER_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_LANDING_TAB_INDEX) { type = NavType.IntType; defaultValue = 0 },
                navArgument(ARG_IS_START_CONVERSATION) { type = NavType.BoolType; defaultValue = false }
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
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



    /**
     * Group detail; its keys and defaults match ContentDetail's apart from the stacked-search
     * flag, which this screen does not declare.
     */
    data object GroupDetail: Screen("group_detail") {

        const val ARG_CONTENT_ALBUM_ID = "episode_album_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_SERIES_INDEX = "series_index"
        const val ARG_SERIES_LIST = "series_list"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        const val ARG_PARENT_CONTENT_ALBUM_ID = "parent_content_album_id"
        const val ARG_CONTENT_AS_PLAYLIST = "content_as_playlist"
        const val ARG_CONTENT_BACKING_TYPE = "content_backing_type"
        const val ARG_CONTENT_SUPPLEMENTAL_ID = "content_supplemental_id"
        const val VIEW_RATE = "rate"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_FEED = "feedTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        /**
         * The series index fallback and createRoute's default.
         */
        const val BAD_SERIES_INDEX = -1

        /**
         * Nine query placeholders, each with a matching argument below.
         */
        override fun routeFormat(): String = "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}" +
                "&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}" +
                "&$ARG_SERIES_INDEX={$ARG_SERIES_INDEX}" +
                "&$ARG_SERIES_LIST={$ARG_SERIES_LIST}" +
                "&$ARG_NEEDS_PRIVATE_CONTENT={$ARG_NEEDS_PRIVATE_CONTENT}" +
                "&$ARG_PARENT_CONTENT_ALBUM_ID={$ARG_PARENT_CONTENT_ALBUM_ID}" +
                "&$ARG_CONTENT_AS_PLAYLIST={$ARG_CONTENT_AS_PLAYLIST}" +
                "&$ARG_CONTENT_BACKING_TYPE={$ARG_CONTENT_BACKING_TYPE}" +
                "&$ARG_CONTENT_SUPPLEMENTAL_ID={$ARG_CONTENT_SUPPLEMENTAL_ID}"

        /**
         * Ids fall back to -1, flags to false, the series list to the empty string and the backing
         * type to the ALBUM text.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_CONTENT_ALBUM_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_LANDING_VIEW_NAME) {
                type = NavType.StringType
                defaultValue = VIEW_TAB_SERIES
            },
            navArgument(ARG_SERIES_INDEX) {
                type = NavType.IntType
                defaultValue = BAD_SERIES_INDEX
            },
            navArgument(ARG_SERIES_LIST) {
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
                defaultValue = ClassNameApiMap.ALBUM.toString()
            },
            navArgument(ARG_CONTENT_SUPPLEMENTAL_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
        )

        fun createRoute(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            seriesIndex: Int = BAD_SERIES_INDEX,
            seriesContentAlbumIds: Array<Long> = emptyArray(),
            needsPrivateContent: Boolean = false,
            parentContentAlbumId: Long? = -1L,
            contentAsPlaylist: Boolean = false,
            contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
            supplementalId: Long = -1L
        ): String {
            // An empty series array is written as [] and a null parent id as -1. Example:
            // createRoute(5, seriesContentAlbumIds = arrayOf(1L, 2L)) gives
            // group_detail?episode_album_id=5&landing_view_name=seriesTab&series_index=-1&series_list=[1,2]&...
            // with the rest at their defaults.
            return "$route?$ARG_CONTENT_ALBUM_ID=$contentAlbumId" +
                    "&$ARG_LANDING_VIEW_NAME=${landingViewName}" +
                    "&$ARG_SERIES_INDEX=${seriesIndex}" +
                    "&$ARG_SERIES_LIST=[${ seriesContentAlbumIds.joinToString(separator = ",") }]" +
                    "&$ARG_NEEDS_PRIVATE_CONTENT=${needsPrivateContent}" +
                    "&$ARG_PARENT_CONTENT_ALBUM_ID=${parentContentAlbumId ?: -1L}" +
                    "&$ARG_CONTENT_AS_PLAYLIST=${contentAsPlaylist}" +
                    "&$ARG_CONTENT_BACKING_TYPE=${contentBackingType}" +
                    "&$ARG_CONTENT_SUPPLEMENTAL_ID=${supplementalId}"
        }

        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                // GroupDetail.route is the same value as route inside this object; the pattern has
                // three segments: album id, landing view, private flag.
                uriPattern = "surl://${GroupDetail.route}" +
                        "/{$ARG_CONTENT_ALBUM_ID}" +
                        "/{$ARG_LANDING_VIEW_NAME}" +
                        "/{$ARG_NEEDS_PRIVATE_CONTENT}"
            }
        )

        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false
        ): String {
            return "surl://$route" +
                    "/$contentAlbumId" +
                    "/$landingViewName" +
                    "/$needsPrivateContent"
        }
    }

    data object GuestLogout: Screen("guest_logout") {
        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        fun createRoute(): String {
            return route
        }

        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = "surl://${GuestLogout.route}"
            }
        )

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }

    /**
     * In-app browser for one URL.
     */
    data object InternalBrowser: Screen("internal_browser") {

        const val ARG_URL = "url"

        /**
         * The URL is written as given, so callers pass it already encoded when it has its own
         * query part; the route's ? and & split on the first such characters.
         */
        fun createRoute(url: String): String {
            return "$route?$ARG_URL=$url"
        }

        override fun routeFormat(): String = "$route?$ARG_URL={$ARG_URL}"

        /**
         * No type is set, so Navigation infers the string type from the empty-string default.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_URL) {
                defaultValue = ""
            },
        )
    }

    data object Invest: Screen("invest") {
        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        fun createRoute(): String {
            return route
        }

        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = "surl://${Invest.route}"
            }
        )

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }

    /**
     * Declares only a route and a builder returning it.
     */
    data object Landing: Screen("landing") {
        fun createRoute(): String {
            return route
        }
    }

    /**
     * Leaderboard filtered by rank types, sort field, ad mission, ad type and user.
     */
    data object Leaderboard: Screen("leaderboard") {

        const val ARG_RANK_TYPES = "rank_types"
        const val ARG_SORT_FIELD = "sort_field"
        const val ARG_AD_TYPE = "ad_type"
        const val ARG_AD_MISSION_ID = "ad_mission_id"
        const val ARG_USER_ID = "user_id"

        /**
         * Five query placeholders; their order here matches createRoute's, though query keys are
         * matched by name.
         */
        override fun routeFormat(): String = "$route?" +
                "$ARG_RANK_TYPES={$ARG_RANK_TYPES}&" +
                "$ARG_SORT_FIELD={$ARG_SORT_FIELD}&" +
                "$ARG_AD_MISSION_ID={$ARG_AD_MISSION_ID}&" +
                "$ARG_AD_TYPE={$ARG_AD_TYPE}&" +
                "$ARG_USER_ID={$ARG_USER_ID}"

        /**
         * Text arguments fall back to the empty string and the two ids to -1.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_RANK_TYPES) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_SORT_FIELD) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_AD_MISSION_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_AD_TYPE) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_USER_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }
        )

        /**
         * Uses deepLinkFormat(), so the registered pattern and the documented segment order come
         * from one function.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = deepLinkFormat()
            }
        )

        /**
         * Five path segments in fixed order: rank types, sort field, mission id, ad type, user id.
         */
        fun deepLinkFormat() =
            "surl://leaderboard/" +
                    "{$ARG_RANK_TYPES}/" +
                    "{$ARG_SORT_FIELD}/" +
                    "{$ARG_AD_MISSION_ID}/" +
                    "{$ARG_AD_TYPE}/" +
                    "{$ARG_USER_ID}"

        /**
         * The single rankType text goes under the rank_types key. Example: createRoute("a", "b",
         * 3, "c", 4) gives
         * leaderboard?rank_types=a&sort_field=b&ad_mission_id=3&ad_type=c&user_id=4.
         */
        fun createRoute(
            rankType: String,
            sortField: String,
            adMissionId: Long,
            adType: String,
            userId: Long
        ) = "$route?" +
                "$ARG_RANK_TYPES=${rankType}&" +
                "$ARG_SORT_FIELD=${sortField}&" +
                "$ARG_AD_MISSION_ID=${adMissionId}&" +
                "$ARG_AD_TYPE=${adType}&" +
                "$ARG_USER_ID=${userId}"

        fun createDeepLink(
            rankTypes: String,
            sortField: String,
            adMissionId: Long,
            adType: String,
            userId: Long
        ) = "surl://leaderboard/" +
                "${rankTypes}/" +
                "${sortField}/" +
                "${adMissionId}/" +
                "${adType}/" +
                "${userId}"

    }

    /**
     * List view of leaderboards for one user.
     */
    data object LeaderboardList: Screen("leaderboard_list") {

        const val ARG_USER_ID = "user_id"

        override fun routeFormat(): String = "$route?$ARG_USER_ID={$ARG_USER_ID}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_USER_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }
        )

        override fun deepLinks(): List<NavDeepLink> = listOf(
            navDeepLink {
                uriPattern = deepLinkFormat()
            }
        )

        fun deepLinkFormat() =
            "surl://leaderboard/" +
                    "{$ARG_USER_ID}"

        /**
         * Example: createRoute(4) gives leaderboard_list?user_id=4.
         */
        fun createRoute(
            userId: Long
        ) = "$route?" +
                "$ARG_USER_ID=${userId}"

        fun createDeepLink(
            userId: Long
        ) = "surl://leaderboard/" +
                "${userId}"

    }



    data object Main: Screen("main") {
        /**
         * The tab names come from BottomNavItem routes, read when the object initializes, so they
         * are vals; const requires a compile-time constant.
         */
        val VIEW_TAB_HOME = BottomNavItem.BrowseHome.route
        val VIEW_TAB_FEED = BottomNavItem.Feed.route
        val VIEW_TAB_BROWSE = BottomNavItem.Browse.route
        val VIEW_TAB_MORE = BottomNavItem.More.route
        val VIEW_TAB_LEADERBOARD = BottomNavItem.Leaderboard.route

        const val ARG_LANDING_VIEW_NAME: String = "landing_view_name"

        /**
         * One query placeholder, the landing tab name.
         */
        override fun routeFormat(): String {
            return "${route}?${ARG_LANDING_VIEW_NAME}={${ARG_LANDING_VIEW_NAME}}"
        }

        /**
         * The landing view falls back to VIEW_TAB_HOME.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_LANDING_VIEW_NAME) {
                type = NavType.StringType
                defaultValue = VIEW_TAB_HOME
            })
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = "surl://main/{${ARG_LANDING_VIEW_NAME}}" })

        /**
         * Example: createRoute() gives main?landing_view_name= followed by the home tab's route
         * text.
         */
        fun createRoute(
            landingViewName: String = VIEW_TAB_HOME
        ): String {
            return "${route}?${ARG_LANDING_VIEW_NAME}=${landingViewName}"
        }

        fun createDeepLink(
            landingViewName: String = VIEW_TAB_HOME
        ): String {
            return "surl://main/${landingViewName}"
        }
    }

    /**
     * List of live streams for one user.
     */
    data object LiveStreamsList: Screen("live_streams_list") {
        const val ARG_USER_ID = "user_id"

        override fun routeFormat(): String {
            return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}"
        }

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_USER_ID) {
                type = NavType.LongType
                defaultValue = -1L
            })
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = "surl://liveStreams" })

        /**
         * Example: createRoute(7) gives live_streams_list?user_id=7.
         */
        fun createRoute(userId: Long): String {
            return "${route}?${ARG_USER_ID}=${userId}"
        }
        fun createDeepLink(): String {
            return "surl://liveStreams"
        }
    }

    /**
     * Live stream screen for watching or other modes, with title, orientation, privacy and chat
     * settings.
     */
    data object LiveStream: Screen("live_stream") {
        const val ARG_LIVE_STREAM_ID = "live_stream_id"
        const val ARG_LIVE_STREAM_MODE = "live_stream_mode"
        const val ARG_LIVE_STREAM_TITLE = "live_stream_title"
        const val ARG_LIVE_STREAM_ORIENTATION = "live_stream_orientation"
        const val ARG_LIVE_STREAM_IS_PRIVATE = "live_stream_is_private"
        const val ARG_LIVE_STREAM_CHAT_ENABLED = "live_stream_chat_enabled"

        override fun routeFormat(): String {
            // chat_id is a literal key rather than an ARG_ constant; routeFormat(), arguments(),
            // createRoute and the deep link all spell it the same way.
            return "${route}?${ARG_LIVE_STREAM_MODE}={${ARG_LIVE_STREAM_MODE}}&${ARG_LIVE_STREAM_ID}={${ARG_LIVE_STREAM_ID}}&chat_id={chat_id}&${ARG_LIVE_STREAM_TITLE}={${ARG_LIVE_STREAM_TITLE}}&${ARG_LIVE_STREAM_ORIENTATION}={${ARG_LIVE_STREAM_ORIENTATION}}&${ARG_LIVE_STREAM_IS_PRIVATE}={${ARG_LIVE_STREAM_IS_PRIVATE}}&${ARG_LIVE_STREAM_CHAT_ENABLED}={${ARG_LIVE_STREAM_CHAT_ENABLED}}"
        }

        /**
         * Mode and orientation travel as enum ordinals in IntType arguments, falling back to the
         * ordinals of WATCH and PORTRAIT; stream and chat ids fall back to -1.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_LIVE_STREAM_MODE) {
                type = NavType.IntType
                defaultValue = LiveStreamMode.WATCH.ordinal
            },
            navArgument(ARG_LIVE_STREAM_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument("chat_id") {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_LIVE_STREAM_TITLE) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_LIVE_STREAM_ORIENTATION) {
                type = NavType.IntType
                defaultValue = LiveStreamOrientation.PORTRAIT.ordinal
            },
            navArgument(ARG_LIVE_STREAM_IS_PRIVATE) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(ARG_LIVE_STREAM_CHAT_ENABLED) {
                type = NavType.BoolType
                defaultValue = false
            })
        /**
         * Two segments, live stream id then chat id, both required for a match.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = "surl://liveStream/{${ARG_LIVE_STREAM_ID}}/{chat_id}" })

        // The chat id is the live stream id.
        fun createRoute(
            liveStreamMode: LiveStreamMode,
            liveStreamId: Long,
            liveStreamTitle: String,
            liveStreamOrientation: LiveStreamOrientation,
            liveStreamIsPrivate: Boolean,
            liveStreamChatEnabled: Boolean
        ): String {
            // Reordering the constants of LiveStreamMode or LiveStreamOrientation changes the
            // numbers written here and read back by ordinal, so routes built before and after
            // would disagree.
            return "${route}?${ARG_LIVE_STREAM_MODE}=${liveStreamMode.ordinal}&${ARG_LIVE_STREAM_ID}=${liveStreamId}&chat_id=${liveStreamId}&${ARG_LIVE_STREAM_TITLE}=${liveStreamTitle}&${ARG_LIVE_STREAM_ORIENTATION}=${liveStreamOrientation.ordinal}&${ARG_LIVE_STREAM_IS_PRIVATE}=${liveStreamIsPrivate}&${ARG_LIVE_STREAM_CHAT_ENABLED}=${liveStreamChatEnabled}"
        }
        fun createDeepLink(liveStreamId: Long): String {
            return "surl://liveStream/${liveStreamId}/${liveStreamId}"
        }
    }

    /**
     * No arguments and no deep links; reached only by its bare route.
     */
    data object LiveStreamCreationSettings: Screen("live_stream_creation_settings") {
        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> = emptyList()
        override fun deepLinks(): List<NavDeepLink> = emptyList()

        fun createRoute(): String {
            return route
        }
    }

    /**
     * A plain holder, not a Screen; its two keys are shared by the three list screens nested in
     * it.
     */
    object Lists {
        const val ARG_USER_ID = "user_id"
        const val ARG_SEARCH_FILTERS = "search_filters"

        /**
         * The signed-in user's custom lists; the filter list is fixed by createRoute.
         */
        data object CustomLists : Screen(route = "custom_lists_list") {
            override fun routeFormat(): String {
                return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_SEARCH_FILTERS}={${ARG_SEARCH_FILTERS}}"
            }

            /**
             * The user falls back to -1 and the filters to Gson's JSON for an empty list, which is
             * [].
             */
            override fun arguments(): List<NamedNavArgument> = listOf(
                    navArgument(ARG_USER_ID) {
                        type = NavType.LongType
                        defaultValue = -1L
                    },
                    navArgument(ARG_SEARCH_FILTERS) {
                        type = NavType.StringType
                        defaultValue = Gson().toJson(emptyList<String>())
                    })

            fun createRoute(
                userId: Long
            ): String {
                // The filter is fixed to the single value MINE: createRoute(7) gives
                // custom_lists_list?user_id=7&search_filters=["MINE"].
                val searchFiltersList = listOf("MINE")
                return "${route}?${ARG_USER_ID}=${userId}&${ARG_SEARCH_FILTERS}=${Gson().toJson(searchFiltersList)}";
            }
        }

        /**
         * Same arguments and layout as CustomLists under favorite_list, with a different fixed
         * filter.
         */
        data object Favorite : Screen(route = "favorite_list") {
            override fun routeFormat(): String {
                return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_SEARCH_FILTERS}={${ARG_SEARCH_FILTERS}}"
            }

            override fun arguments(): List<NamedNavArgument> = listOf(
                    navArgument(ARG_USER_ID) {
                        type = NavType.LongType
                        defaultValue = -1L
                    },
                    navArgument(ARG_SEARCH_FILTERS) {
                        type = NavType.StringType
                        defaultValue = Gson().toJson(emptyList<String>())
                    })

            fun createRoute(
                userId: Long
            ): String {
                // The filter is fixed to FAVORITED: createRoute(7) gives
                // favorite_list?user_id=7&search_filters=["FAVORITED"].
                val searchFiltersList =
                    listOf("FAVORITED")
                return "${route}?${ARG_USER_ID}=${userId}&${ARG_SEARCH_FILTERS}=${
                    Gson().toJson(searchFiltersList)
                }"
            }
        }

        /**
         * Same arguments and layout as CustomLists under likes_list, with a different fixed
         * filter.
         */
        data object Likes : Screen(route = "likes_list") {
            override fun routeFormat(): String {
                return "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_SEARCH_FILTERS}={${ARG_SEARCH_FILTERS}}"
            }

            override fun arguments(): List<NamedNavArgument> = listOf(
                    navArgument(ARG_USER_ID) {
                        type = NavType.LongType
                        defaultValue = -1L
                    },
                    navArgument(ARG_SEARCH_FILTERS) {
                        type = NavType.StringType
                        defaultValue = Gson().toJson(emptyList<String>())
                    })

            fun createRoute(
                userId: Long
            ): String {
                // The filter is fixed to LIKED: createRoute(7) gives
                // likes_list?user_id=7&search_filters=["LIKED"].
                val searchFiltersList =
                    listOf("LIKED")
                return "${route}?${ARG_USER_ID}=${userId}&${ARG_SEARCH_FILTERS}=${
                    Gson().toJson(searchFiltersList)
                }"
            }
        }

    }

    /**
     * No arguments and no deep links; reached only by its bare route.
     */
    data object LocationSelect: Screen("location_select") {
        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> = emptyList()
        override fun deepLinks(): List<NavDeepLink> = emptyList()

        fun createRoute(): String {
            return route
        }
    }

    /**
     * Location detail keyed by a retailer id, opened on one of the VIEW_TAB_ tabs.
     */
    data object LocationDetail: Screen("location_detail") {
        const val VIEW_TAB_PRODUCTS = "productTab"
        const val VIEW_TAB_ABOUT = "aboutTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_RELATED = "relatedTab"

        /**
         * The key text retailer_id is the same as RetailerDetail's.
         */
        const val ARG_ID: String = "retailer_id"
        const val ARG_LANDING_VIEW_NAME: String = "landing_view_name"

        override fun routeFormat(): String {
            return "${route}?${ARG_ID}={${ARG_ID}}&${ARG_LANDING_VIEW_NAME}={${ARG_LANDING_VIEW_NAME}}"
        }

        /**
         * The id falls back to -1 and the landing view to VIEW_TAB_PRODUCTS.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_LANDING_VIEW_NAME) {
                type = NavType.StringType
                defaultValue = VIEW_TAB_PRODUCTS
            })

        /**
         * Example: createRoute(10) gives
         * location_detail?retailer_id=10&landing_view_name=productTab.
         */
        fun createRoute(
            retailerLocationId: Long,
            landingViewName: String = VIEW_TAB_PRODUCTS
        ): String {
            return "${route}?${ARG_ID}=${retailerLocationId}&${ARG_LANDING_VIEW_NAME}=${landingViewName}"
        }
        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink { uriPattern = "surl://${route}/{${ARG_ID}}/{${ARG_LANDING_VIEW_NAME}}" })
        fun createDeepLink(
            retailerLocationId: Long,
            landingViewName: String = VIEW_TAB_PRODUCTS
        ): String {
            return "surl://${route}/${retailerLocationId}/${landingViewName}"
        }
    }



    /*
    * Screen to Manage a Broadcast Chat content.
    * */
    object ManageBroadcastChat : Screen("manage_broadcast_chat") {
        /**
         * Plain object rather than data object; the keys and route layout match the other Manage
         * screens that take a content id and mode.
         */
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            // The mode is written by name: createRoute(4, mode) gives
            // manage_broadcast_chat?CONTENT_ID=4&CONTENT_MANAGEMENT_MODE=<mode name>.
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        /**
         * The content id falls back to -1 and the mode to the text CREATE.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Customlist content.
    * */
    data object ManageCustomList : Screen("manage_custom_list") {
        const val ARG_CUSTOM_LIST_ID = "custom_list_id"
        const val ARG_MANAGEMENT_MODE = "management_mode"
        const val ARG_CUSTOM_LIST_OWNER_ID = "custom_list_owner_id"
        const val ARG_LIST_ITEM_IDS = "list_item_ids"
        const val ARG_EDIT_ITEMS_ONLY = "edit_items_only"

        /**
         * Carries a list id, mode, owner, the ids of the list's items and an edit-items-only flag.
         */
        fun createRoute(
            customListId: Long,
            managementMode: ContentManagementMode,
            customListOwnerId: Long,
            listItemIds: List<Long>,
            editItemsOnly: Boolean
        ): String {
            // The item ids become a JSON array. Example: createRoute(2, mode, 8, listOf(5L, 6L),
            // true) gives manage_custom_list?custom_list_id=2&management_mode=<mode
            // name>&custom_list_owner_id=8&list_item_ids=[5,6]&edit_items_only=true.
            return "$route?${ARG_CUSTOM_LIST_ID}=${customListId}&${ARG_MANAGEMENT_MODE}=${managementMode.name}" +
                    "&${ARG_CUSTOM_LIST_OWNER_ID}=${customListOwnerId}&${ARG_LIST_ITEM_IDS}=${Gson().toJson(listItemIds)}" +
                    "&${ARG_EDIT_ITEMS_ONLY}=${editItemsOnly}"
        }

        /**
         * Five placeholders, one for each ARG_ key.
         */
        override fun routeFormat(): String {
            return "$route?${ARG_CUSTOM_LIST_ID}={${ARG_CUSTOM_LIST_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}" +
                    "&${ARG_CUSTOM_LIST_OWNER_ID}={${ARG_CUSTOM_LIST_OWNER_ID}}" +
                    "&${ARG_LIST_ITEM_IDS}={${ARG_LIST_ITEM_IDS}}" + "&${ARG_EDIT_ITEMS_ONLY}={${ARG_EDIT_ITEMS_ONLY}}"
        }

        /**
         * Ids fall back to -1, the mode to CREATE and the flag to false.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CUSTOM_LIST_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            }, navArgument(ARG_CUSTOM_LIST_OWNER_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_LIST_ITEM_IDS) {
                type = NavType.StringType
                defaultValue = "{}" // Represents an empty JSON object
            }, navArgument(ARG_EDIT_ITEMS_ONLY) {
                type = NavType.BoolType
                defaultValue = false
            })
        }
    }

    /*
    * Screen to Manage a District content.
    * */
    data object ManageDistrict : Screen("manage_district") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        /**
         * Example: createRoute(4, mode) gives
         * manage_district?CONTENT_ID=4&CONTENT_MANAGEMENT_MODE=<mode name>.
         */
        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        /**
         * The content id falls back to -1 and the mode to CREATE.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Group content.
    * */
    data object ManageGroup : Screen("manage_group") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        /**
         * Example: createRoute(4, mode) gives
         * manage_group?CONTENT_ID=4&CONTENT_MANAGEMENT_MODE=<mode name>.
         */
        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        /**
         * The content id falls back to -1 and the mode to CREATE.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Influencer content.
    * */
    data object ManageInfluencer : Screen("manage_influencer") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        /**
         * Example: createRoute(4, mode) gives
         * manage_influencer?CONTENT_ID=4&CONTENT_MANAGEMENT_MODE=<mode name>.
         */
        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        /**
         * The content id falls back to -1 and the mode to CREATE.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Note content.
    * */
    data object ManageNote : Screen("manage_note") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        /**
         * Example: createRoute(4, mode) gives
         * manage_note?CONTENT_ID=4&CONTENT_MANAGEMENT_MODE=<mode name>.
         */
        fun createRoute(
            contentId: Long, contentManagementMode: ContentManagementMode
        ): String {
            return "$route?${ARG_CONTENT_ID}=$contentId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        /**
         * The content id falls back to -1 and the mode to CREATE.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Polls content.
    * */
    data object ManagePolls : Screen("manage_polls") {
        /**
         * Poll management keyed by a joinable code and a mission id rather than a content id.
         */
        const val ARG_JOINABLE_CODE = "JOINABLE_CODE"
        const val ARG_MISSION_ID = "MISSION_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(
            contentManagementMode: ContentManagementMode, missionId: Long, joinableCode: String
        ): String {
            // The code is written as given, first in the query. Example: createRoute(mode, 3,
            // "AB") gives manage_polls?JOINABLE_CODE=AB&MISSION_ID=3&CONTENT_MANAGEMENT_MODE=<mode
            // name>.
            return "$route?${ARG_JOINABLE_CODE}=$joinableCode&${ARG_MISSION_ID}=$missionId&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_JOINABLE_CODE}={${ARG_JOINABLE_CODE}}&${ARG_MISSION_ID}={${ARG_MISSION_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        /**
         * The code falls back to the empty string, the mission to -1 and the mode to CREATE.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_JOINABLE_CODE) {
                type = NavType.StringType
                defaultValue = ""
            }, navArgument(ARG_MISSION_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }

    /*
    * Screen to Manage a Tournament content.
    * */
    data object ManageTournament : Screen("manage_tournament") {
        const val ARG_MISSION_ID = "MISSION_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"
        const val ARG_JOIN_CODE = "JOIN_CODE"

        /**
         * The parameter order differs from ManagePolls: mission id, join code, then mode. Example:
         * createRoute(3, "AB", mode) gives
         * manage_tournament?MISSION_ID=3&JOIN_CODE=AB&CONTENT_MANAGEMENT_MODE=<mode name>.
         */
        fun createRoute(
            missionId: Long, joinCode: String, contentManagementMode: ContentManagementMode
        ): String {
            return "$route?${ARG_MISSION_ID}=$missionId&${ARG_JOIN_CODE}=$joinCode&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?${ARG_MISSION_ID}={${ARG_MISSION_ID}}&${ARG_JOIN_CODE}={${ARG_JOIN_CODE}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}"
        }

        /**
         * The mission falls back to -1, the code to the empty string and the mode to CREATE.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_MISSION_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }, navArgument(ARG_JOIN_CODE) {
                type = NavType.StringType
                defaultValue = ""
            }, navArgument(ARG_MANAGEMENT_MODE) {
                type = NavType.StringType
                defaultValue = "CREATE"
            })
        }
    }


    /**
     * Trail management, which also takes the key under which the screen's result is read.
     */
    data object ManageTrail : Screen("manage_trail") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"
        const val ARG_RESULT_KEY = "TRAIL_MANAGE_RESULT_KEY"

        /**
         * Example: createRoute(4, mode, "k") gives
         * manage_trail?CONTENT_ID=4&CONTENT_MANAGEMENT_MODE=<mode name>&TRAIL_MANAGE_RESULT_KEY=k.
         */
        fun createRoute(contentId: Long, contentManagementMode: ContentManagementMode, resultKey: String): String {
            return "${route}?${ARG_CONTENT_ID}=${contentId}&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}&${ARG_RESULT_KEY}=${resultKey}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}&${ARG_RESULT_KEY}={${ARG_RESULT_KEY}}"
        }

        /**
         * The content id falls back to -1, the mode to CREATE and the result key to the empty
         * string.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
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
                }
            )
        }
    }

    /**
     * Waypoint management inside a trail, with a result key and coordinates carried as strings.
     */
    data object ManageWaypoint : Screen("manage_waypoint") {
        const val ARG_TRAIL_ID = "TRAIL_ID"
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"
        const val ARG_RESULT_KEY = "WAYPOINT_MANAGE_RESULT_KEY"
        const val ARG_LATITUDE = "LATITUDE"
        const val ARG_LONGITUDE = "LONGITUDE"

        /**
         * Latitude and longitude are passed as already formatted text, so the screen receives
         * exactly what the caller formatted. Example: createRoute(1, 2, mode, "k", "45.1",
         * "-73.5") gives manage_waypoint?TRAIL_ID=1&CONTENT_ID=2&CONTENT_MANAGEMENT_MODE=<mode
         * name>&WAYPOINT_MANAGE_RESULT_KEY=k&LATITUDE=45.1&LONGITUDE=-73.5.
         */
        fun createRoute(trailId :Long, contentId: Long, contentManagementMode: ContentManagementMode, resultKey: String, latitude: String, longitude: String): String {
            return "${route}?${ARG_TRAIL_ID}=${trailId}&${ARG_CONTENT_ID}=${contentId}&${ARG_MANAGEMENT_MODE}=${contentManagementMode.name}&${ARG_RESULT_KEY}=${resultKey}&${ARG_LATITUDE}=${latitude}&${ARG_LONGITUDE}=${longitude}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_TRAIL_ID}={${ARG_TRAIL_ID}}&${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}&${ARG_RESULT_KEY}={${ARG_RESULT_KEY}}&${ARG_LATITUDE}={${ARG_LATITUDE}}&${ARG_LONGITUDE}={${ARG_LONGITUDE}}"
        }

        /**
         * Ids fall back to -1, the mode to CREATE and the result key and coordinates to empty
         * strings.
         */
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

    /**
     * Marketplace listing filtered by keywords, a see-all key, a search expression, a landing tab
     * and category ids.
     */
    data object Marketplace : Screen("marketplace") {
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
            // Lists become JSON arrays and nullable texts are written as the text null. Example:
            // createRoute(listOf("a"), null, null, "t", listOf(1L)) gives
            // marketplace?keywords=["a"]&see_all_key=null&search_expression=null&landing_tab_type=t&category_ids=[1].
            return "${route}?${ARG_KEYWORDS}=${Gson().toJson(keywords)}&${ARG_SEE_ALL_KEY}=${seeAllKey}&${ARG_SEARCH_EXPRESSION}=${searchExpression}&${ARG_LANDING_TAB_TYPE}=${landingTabType}&${ARG_CATEGORY_IDS}=${Gson().toJson(categoryIds)}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_KEYWORDS}={${ARG_KEYWORDS}}&${ARG_SEE_ALL_KEY}={${ARG_SEE_ALL_KEY}}&${ARG_SEARCH_EXPRESSION}={${ARG_SEARCH_EXPRESSION}}&${ARG_LANDING_TAB_TYPE}={${ARG_LANDING_TAB_TYPE}}&${ARG_CATEGORY_IDS}={${ARG_CATEGORY_IDS}}"
        }

        /**
         * The two list arguments fall back to [] and the three texts to null, the only nullable
         * ones.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_KEYWORDS) {
                    type = NavType.StringType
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
            return listOf(navDeepLink { uriPattern = "surl://${route}" })
        }

        fun createDeepLink(): String {
            return "surl://${route}"
        }
    }

    /**
     * Member list of one content item, opened on a tab index.
     */
    data object Members : Screen("members") {
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        /**
         * Example: createRoute(6, 1) gives members?content_id=6&landing_tab_index=1.
         */
        fun createRoute(contentId: Long, landingTabIndex: Int = 0): String {
            return "${route}?${ARG_CONTENT_ID}=${contentId}&${ARG_LANDING_TAB_INDEX}=${landingTabIndex}"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_LANDING_TAB_INDEX}={${ARG_LANDING_TAB_INDEX}}"
        }

        /**
         * The content id falls back to -1 and the tab index to 0.
         */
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

    data object NeedToUpgradeAccount : Screen("need_to_upgrade_your_account") {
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

    /**
     * Note detail for one note id.
     */
    data object NoteDetail : Screen("note_detail") {
        const val ARG_CONTENT_ID = "content_id"

        /**
         * Example: createRoute(11) gives note_detail?content_id=11.
         */
        fun createRoute(noteId: Long): String {
            return "${route}?$ARG_CONTENT_ID=$noteId"
        }

        override fun routeFormat(): String {
            return "${route}?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"
        }

        /**
         * The id falls back to -1.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )
        }
    }

    /**
     * No arguments; the deep link host is notes, not the route text notes_list.
     */
    data object NotesList : Screen("notes_list") {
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

    /**
     * Notification list for one user.
     */
    data object  NotificationList : Screen("notification_list") {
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
            return listOf(navDeepLink { uriPattern = "surl://notifications" })
        }

        /**
         * Example: createRoute(7) gives notification_list?user_id=7.
         */
        fun createRoute(userId : Long) : String {
            return "${route}?${ARG_USER_ID}=${userId}"
        }

        fun createDeepLink() : String {
            return "surl://notifications"
        }
    }

    /**
     * Web view for an OAuth URL.
     */
    data object OAuthWebView : Screen("oauth_web_view") {
        const val ARG_URL = "url"
        fun createRoute(url: String): String {
            return "$route?$ARG_URL=$url" // URL should be properly encoded
        }

        override fun routeFormat(): String {
            return "$route?$ARG_URL={$ARG_URL}"
        }

        /**
         * No type is set, so Navigation infers the string type from the empty-string default.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_URL) {
                    defaultValue = ""
                }
            )
        }
    }



    /**
     * Offer detail with the same keys, defaults and layout as EventDetail, under the route
     * offer_detail.
     */
    data object OfferDetail : Screen("offer_detail") {
        const val BAD_SERIES_INDEX = -1

        const val ARG_CONTENT_OFFER_ID = "offer_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        const val ARG_PARENT_OFFER_ID = "parent_offer_id"
        const val ARG_IS_LOCATION_ID = "is_location_iod"

        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_FEED = "feedTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_RELATED = "relatedTab"

        const val VIEW_RATE = "rate"

        /**
         * Five query placeholders, one for each ARG_ key.
         */
        override fun routeFormat(): String {
            return "${route}" +
                    "?${ARG_CONTENT_OFFER_ID}={${ARG_CONTENT_OFFER_ID}}" +
                    "&${ARG_LANDING_VIEW_NAME}={${ARG_LANDING_VIEW_NAME}}" +
                    "&${ARG_NEEDS_PRIVATE_CONTENT}={${ARG_NEEDS_PRIVATE_CONTENT}}" +
                    "&${ARG_PARENT_OFFER_ID}={${ARG_PARENT_OFFER_ID}}" +
                    "&${ARG_IS_LOCATION_ID}={${ARG_IS_LOCATION_ID}}"
        }

        /**
         * The offer and parent ids fall back to -1, the private flag to false and the location
         * flag to true.
         */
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

            return "${route}" +
                    "?${ARG_CONTENT_OFFER_ID}=${offerId}" +
                    "&${ARG_LANDING_VIEW_NAME}=${landingViewName}" +
                    "&${ARG_NEEDS_PRIVATE_CONTENT}=${needsPrivateContent}" +
                    "&${ARG_PARENT_OFFER_ID}=${parentContentAlbumId ?: -1L}" +
                    "&${ARG_IS_LOCATION_ID}=${isLocationId}"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://${OfferDetail.route}/{${ARG_CONTENT_OFFER_ID}}/{${ARG_LANDING_VIEW_NAME}}/{${ARG_NEEDS_PRIVATE_CONTENT}}/{${ARG_IS_LOCATION_ID}}"
                }
            )
        }

        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false,
            isLocationId: Boolean = true
        ): String {

            return "surl://${route}/${contentAlbumId}/${landingViewName}/${needsPrivateContent}/${isLocationId}"
        }
    }

    /**
     * Post detail for one post id.
     */
    data object PostDetail : Screen("post_detail") {
        const val ARG_CONTENT_ID = "content_id"
        /**
         * Example: createRoute(21) gives post_detail?content_id=21.
         */
        fun createRoute(postId: Long): String {
            return "${route}?$ARG_CONTENT_ID=$postId"
        }

        override fun routeFormat(): String {
            return "${route}?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"
        }
        /**
         * The id falls back to -1.
         */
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
     * Another user's profile, opened on a tab index taken from ProfileTabItem.
     */
    data object OtherProfile : Screen("other_profile") {
        /**
         * The tab indexes come from ProfileTabItem at initialization, so they are vals rather than
         * consts.
         */
        val VIEW_TAB_MY_LISTS = ProfileTabItem.MyList.index
        val VIEW_TAB_FEED = ProfileTabItem.Posts.index
        val VIEW_TAB_ABOUT = ProfileTabItem.About.index
        const val ARG_USER_ID = "profile_user_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        /**
         * The keys are spelled out literally and equal the ARG_ texts; changing a constant needs
         * this string changed too.
         */
        override fun routeFormat(): String {
            return "${route}?profile_user_id={profile_user_id}" +
                    "&landing_tab_index={landing_tab_index}"
        }

        /**
         * The user id falls back to -1 and the tab index to 0.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_USER_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_LANDING_TAB_INDEX) {
                    type = NavType.IntType
                    defaultValue = 0
                }
            )
        }

        /**
         * Example: createRoute(5, 2) gives other_profile?profile_user_id=5&landing_tab_index=2.
         */
        fun createRoute(userId: Long, landing_tab_index: Int = 0): String {
            return "${route}?$ARG_USER_ID=$userId&$ARG_LANDING_TAB_INDEX=$landing_tab_index"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // Two segments, user id then tab index.
                    uriPattern = "surl://other_profile" +
                            "/{" + ARG_USER_ID + "}" +
                            "/{" + ARG_LANDING_TAB_INDEX + "}"
                }
            )
        }

        fun createDeepLink(userId: Long, altazoDeepLinkTabName: String = ""): String {
            val index = when (altazoDeepLinkTabName) {
                "feedTab" -> {
                    ProfileTabItem.Posts.index
                }
                else -> {
                    0
                }
            }

            return "surl://other_profile/${userId}/${index}"
        }
    }

    data object OnboardingVerification : Screen("onboarding_verification") {
        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        fun createRoute(): String {
            return route
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://${OnboardingVerification.route}"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://${route}"
        }
    }

    /**
     * The route contains a slash, onboarding/interests, and the object declares nothing else.
     */
    data object OnboardingInterests : Screen("onboarding/interests")

    /**
     * Takes only the log-in flag, which falls back to true.
     */
    data object PhoneEntry : Screen("phone_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"

        override fun routeFormat(): String = "${route}?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_IS_LOG_IN) {
                type = NavType.BoolType
                defaultValue = true
            }
        )

        /**
         * Example: createRoute(false) gives phone_entry?isLogIn=false.
         */
        fun createRoute(isLogIn: Boolean): String = "${route}?$ARG_IS_LOG_IN=$isLogIn"
    }

    /**
     * No arguments; the deep link host is people, not the route text people_search.
     */
    data object PeopleSearch : Screen("people_search") {

        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://people"
                }
            )
        }

        fun createRoute(): String {
            return "${PeopleSearch.route}"
        }

        fun createDeepLink(): String {
            return "surl://people"
        }
    }

    /**
     * No arguments; reached by its bare route or by a deep link.
     */
    data object PaymentMethods : Screen("payment_methods") {
        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // The pattern ends with a slash, and createDeepLink() adds the same slash, so
                    // the URIs it builds are the exact pattern text.
                    uriPattern = "surl://" + PaymentMethods.route + "/"
                }
            )
        }

        fun createRoute(): String {
            return "${PaymentMethods.route}"
        }

        fun createDeepLink(): String {
            return "surl://${PaymentMethods.route}/"
        }
    }

    /**
     * Management of one payment method by id.
     */
    data object PaymentMethodManagement : Screen("payment_method_management") {
        const val ARG_PAYMENT_METHOD_ID = "payment_method_id"

        override fun routeFormat(): String {
            return "${route}?$ARG_PAYMENT_METHOD_ID={$ARG_PAYMENT_METHOD_ID}"
        }


        /**
         * The id falls back to -1.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_PAYMENT_METHOD_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )
        }

        /**
         * Example: createRoute(3) gives payment_method_management?payment_method_id=3.
         */
        fun createRoute(paymentMethodId: Long): String {
            return "${route}?$ARG_PAYMENT_METHOD_ID=$paymentMethodId"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // The deep link has no id segment, so it opens with payment_method_id -1.
                    uriPattern = "surl://" + PaymentMethodManagement.route + "/"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://${PaymentMethodManagement.route}/"
        }
    }


    /**
     * The current profile screen, with the same keys and tab handling as OtherProfile under the
     * route profile.
     */
    data object Profile : Screen("profile") {
        const val ARG_USER_ID = "profile_user_id"

        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        val VIEW_TAB_ABOUT = ProfileTabItem.About.index
        val VIEW_TAB_FEED = ProfileTabItem.Posts.index
        val VIEW_TAB_MY_LISTS = ProfileTabItem.MyList.index

        /**
         * Example: createRoute(5) gives profile?profile_user_id=5&landing_tab_index=0.
         */
        fun createRoute(userId: Long, landing_tab_index: Int = 0): String {
            return "${route}?${ARG_USER_ID}=${userId}&${ARG_LANDING_TAB_INDEX}=${landing_tab_index}"
        }

        fun createDeepLink(
            userId: Long,
            altazoDeepLinkTabName: String = ""
        ): String {
            if (altazoDeepLinkTabName == "feedTab") {
                return "surl://profile/$userId/${ProfileTabItem.Posts.index}"
            }
            return "surl://profile/$userId/0"
        }

        override fun routeFormat() =
            "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_LANDING_TAB_INDEX}={${ARG_LANDING_TAB_INDEX}}"

        /**
         * The return type is inferred as a list of NamedNavArgument; the user id falls back to -1
         * and the tab to 0.
         */
        override fun arguments() = listOf(navArgument(ARG_USER_ID) {
            type = NavType.LongType
            defaultValue = -1L
        }, navArgument(ARG_LANDING_TAB_INDEX) {
            type = NavType.IntType
            defaultValue = 0
        })

        /**
         * Two segments, user id then tab index, matching both URIs createDeepLink can return.
         */
        override fun deepLinks() = listOf(navDeepLink {
            uriPattern = "surl://profile/{${ARG_USER_ID}}/{${ARG_LANDING_TAB_INDEX}}"
        })
    }

    /**
     * Detail of one item within a purchase order, keyed by both ids.
     */
    data object PurchaseItemDetail : Screen("purchase_item_detail") {
        const val ARG_PURCHASE_ORDER_ID = "purchase_order_id"
        const val ARG_PURCHASE_ITEM_ID = "purchase_item_id"

        override fun routeFormat() =
            "${route}?${ARG_PURCHASE_ORDER_ID}={${ARG_PURCHASE_ORDER_ID}}&${ARG_PURCHASE_ITEM_ID}={${ARG_PURCHASE_ITEM_ID}}"

        /**
         * Both ids fall back to -1.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_PURCHASE_ORDER_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_PURCHASE_ITEM_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                }
            )
        }

        /**
         * Example: createRoute(8, 9) gives
         * purchase_item_detail?purchase_order_id=8&purchase_item_id=9.
         */
        fun createRoute(purchaseOrderId: Long, purchaseItemId: Long): String =
            "${route}?${ARG_PURCHASE_ORDER_ID}=${purchaseOrderId}&${ARG_PURCHASE_ITEM_ID}=${purchaseItemId}"

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://${route}/{${ARG_PURCHASE_ORDER_ID}}/{${ARG_PURCHASE_ITEM_ID}}"
                }
            )
        }

        fun createDeepLink(purchaseOrderId: Long, purchaseItemId: Long): String =
            "surl://$route/$purchaseOrderId/$purchaseItemId"
    }

    /**
     * Detail of one purchase order.
     */
    data object PurchaseOrderDetail : Screen("purchase_order_detail") {
        const val ARG_PURCHASE_ORDER_ID = "purchase_order_id"

        override fun routeFormat() = "${route}?${ARG_PURCHASE_ORDER_ID}={$ARG_PURCHASE_ORDER_ID}"

        /**
         * The order id falls back to -1.
         */
        override fun arguments() = listOf(navArgument(ARG_PURCHASE_ORDER_ID) {
            type = NavType.LongType
            defaultValue = -1L
        })

        fun createRoute(purchaseOrderId: Long): String =
            "${route}?${ARG_PURCHASE_ORDER_ID}=${purchaseOrderId}"

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://${route}/{${ARG_PURCHASE_ORDER_ID}}"
                }
            )
        }

        fun createDeepLink(purchaseOrderId: Long) = "surl://$route/$purchaseOrderId"
    }

    /**
     * Quiz question screen, fed either by pack and level ids or by a key to content kept in
     * temporary storage.
     */
    data object QuizQuestion : Screen("quiz_question") {
        const val ARG_PACK_ID = "PACK_ID"
        const val ARG_LEVEL_ID = "LEVEL_ID"
        const val ARG_CONTENT_KEY = "CONTENT"

        override fun routeFormat() =
            "${route}?${ARG_CONTENT_KEY}={${ARG_CONTENT_KEY}}&${ARG_PACK_ID}={${ARG_PACK_ID}}&${ARG_LEVEL_ID}={${ARG_LEVEL_ID}}"

        /**
         * The storage key falls back to the empty string and both ids to -1.
         */
        override fun arguments() = listOf(
            navArgument(ARG_CONTENT_KEY) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_PACK_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_LEVEL_ID) {
                type = NavType.LongType
                defaultValue = -1L
            }
        )

        /**
         * Registers no deep links.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf()
        }

        fun createRoute(
            packId: Long,
            levelId: Long,
            contentRepositoryTempStorageKey: String
        ): String {
            // Throws IllegalArgumentException only when the key is blank and at least one id is
            // -1: (1, 2, "") passes, (-1, 2, "") throws, (-1, -1, "k") passes since the key is
            // set.
            if (contentRepositoryTempStorageKey.isBlank() && (packId == -1L || levelId == -1L)) {
                throw IllegalArgumentException(
                    "The content temporary storage key must be " +
                            "populated if pack and level IDs are not specified. Use ContentRepository::" +
                            "getQuizContentRepositoryTempStorageKey(...) " +
                            "to generate the key. "
                )
            }

            // Example: createRoute(1, 2, "") gives quiz_question?CONTENT=&PACK_ID=1&LEVEL_ID=2,
            // with the key written even when empty.
            return "${route}?${ARG_CONTENT_KEY}=${contentRepositoryTempStorageKey}&${ARG_PACK_ID}=${packId}&${ARG_LEVEL_ID}=${levelId}"
        }
    }

    /**
     * Rating screen for one content item and its backing type.
     */
    data object Rating : Screen("rating") {
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_CONTENT_BACKING_TYPE = "content_backing_type"

        /**
         * Example: createRoute(4, "ALBUM") gives rating?content_id=4&content_backing_type=ALBUM.
         */
        fun createRoute(
            contentId: Long,
            contentType: String
        ) = "$route?$ARG_CONTENT_ID=$contentId&$ARG_CONTENT_BACKING_TYPE=$contentType"

        override fun routeFormat() = "${route}?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_CONTENT_BACKING_TYPE}={${ARG_CONTENT_BACKING_TYPE}}"

        /**
         * The id falls back to -1 and the backing type to the literal ALBUM.
         */
        override fun arguments() = listOf(
            navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_CONTENT_BACKING_TYPE) {
                type = NavType.StringType
                defaultValue = "ALBUM"
            }
        )
    }

    /**
     * The route contains a slash, profile/interests; the builder returns it unchanged.
     */
    data object ProfileInterests: Screen("profile/interests") {
        fun createRoute() = "$route"
    }

    /**
     * Browser screen taking one string id.
     */
    data object ReadyPlayerMeBrowser : Screen("ready_player_me_browser") {

        const val ARG_ID = "id"

        /**
         * These two keys are not part of the route or its arguments.
         */
        const val RESULT_AVATAR_URL = "avatar_3d_url"
        const val RESULT_AVATAR_USER_ID = "avatar_3d_user_id"

        /**
         * Example: createRoute("abc") gives ready_player_me_browser?id=abc.
         */
        fun createRoute(id: String): String = "$route?$ARG_ID=$id"

        override fun routeFormat() = "${route}?${ARG_ID}={${ARG_ID}}"

        /**
         * No type is set, so Navigation infers the string type from the empty-string default.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_ID) {
                defaultValue = ""
            }
        )
    }

    /**
     * Retailer detail with the same keys, tabs and defaults as LocationDetail under the route
     * retailer_detail.
     */
    data object RetailerDetail : Screen("retailer_detail") {
        /**
         * Specifies which view should be selected on the landing screen upon initial navigation.
         */
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"

        const val ARG_ID = "retailer_id"

        const val VIEW_TAB_PRODUCTS = "productTab"
        const val VIEW_TAB_ABOUT = "aboutTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_TAB_RELATED = "relatedTab"

        override fun routeFormat() = "${route}?${ARG_ID}={${ARG_ID}}&${ARG_LANDING_VIEW_NAME}={${ARG_LANDING_VIEW_NAME}}"

        /**
         * The id falls back to -1 and the landing view to VIEW_TAB_PRODUCTS.
         */
        override fun arguments() = listOf(
            navArgument(ARG_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_LANDING_VIEW_NAME) {
                type = NavType.StringType
                defaultValue = VIEW_TAB_PRODUCTS
            }
        )

        /**
         * Example: createRoute(10) gives
         * retailer_detail?retailer_id=10&landing_view_name=productTab.
         */
        fun createRoute(retailerLocationId: Long, landingViewName: String = VIEW_TAB_PRODUCTS): String =
            "${route}?${ARG_ID}=${retailerLocationId}&${ARG_LANDING_VIEW_NAME}=${landingViewName}"

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://${route}/{${ARG_ID}}/{${ARG_LANDING_VIEW_NAME}}"
                }
            )
        }

        fun createDeepLink(
            retailerLocationId: Long,
            landingViewName: String = VIEW_TAB_PRODUCTS
        ): String = "surl://$route/$retailerLocationId/$landingViewName"
    }

    /**
     * No arguments; the deep link host is addReservations, not the route text reservation_add.
     */
    data object ReservationAdd : Screen("reservation_add") {
        override fun routeFormat() = route

        override fun arguments(): List<NamedNavArgument> = listOf()

        fun createRoute(): String = route

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://addReservations"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://addReservations"
        }
    }

    // Navigation destinations of the app, each with its route format, arguments, deep links and route builders.

    data object RouteMap : Screen(route = "route_map") {
        /**
         * Map of a trail's course, given waypoint ids, title, time, distance, a map mode and three
         * result keys.
         */
        const val ARG_TRAIL_ID = "TRAIL_ID"
        const val ARG_WAYPOINTS_IDS = "WAYPOINTS_IDS"
        const val ARG_COURSE_TITLE = "COURSE_TITLE"
        const val ARG_COURSE_TIME = "COURSE_TIME"
        const val ARG_COURSE_DISTANCE = "COURSE_DISTANCE"
        const val ARG_COURSE_MAP_MODE = "COURSE_MAP_MODE"
        /**
         * Keys under which the screen's results are read; WaypointsList declares the same time and
         * distance key texts.
         */
        const val ARG_RESULT_KEY_IDS = "ROUTE_MAP_RESULT_KEY_IDS"
        const val ARG_RESULT_KEY_TIME = "ROUTE_MAP_RESULT_KEY_TIME"
        const val ARG_RESULT_KEY_DISTANCE = "ROUTE_MAP_RESULT_DISTANCE"

        /**
         * All values are written as given, including the waypoint ids text. Example:
         * createRoute(1, "[2,3]", "T", "10", "5", "m", "a", "b", "c") gives
         * route_map?TRAIL_ID=1&WAYPOINTS_IDS=[2,3]&COURSE_TITLE=T&COURSE_TIME=10&COURSE_DISTANCE=5&COURSE_MAP_MODE=m&ROUTE_MAP_RESULT_KEY_IDS=a&ROUTE_MAP_RESULT_KEY_TIME=b&ROUTE_MAP_RESULT_DISTANCE=c.
         */
        fun createRoute(
            trailId: Long,
            waypointsIDs: String,
            courseTitle: String,
            courseTime: String,
            courseDistance: String,
            courseMapMode: String,
            resultKeyIds: String,
            resultKeyTime: String,
            resultKeyDistance: String,
        ): String =
            "$route?$ARG_TRAIL_ID=$trailId&$ARG_WAYPOINTS_IDS=$waypointsIDs&$ARG_COURSE_TITLE=$courseTitle&$ARG_COURSE_TIME=$courseTime&$ARG_COURSE_DISTANCE=$courseDistance&$ARG_COURSE_MAP_MODE=$courseMapMode&$ARG_RESULT_KEY_IDS=$resultKeyIds&$ARG_RESULT_KEY_TIME=$resultKeyTime&$ARG_RESULT_KEY_DISTANCE=$resultKeyDistance"

        /**
         * Nine placeholders, one per ARG_ key.
         */
        override fun routeFormat(): String =
            "$route?$ARG_TRAIL_ID={$ARG_TRAIL_ID}&$ARG_WAYPOINTS_IDS={$ARG_WAYPOINTS_IDS}" +
                "&$ARG_COURSE_TITLE={$ARG_COURSE_TITLE}&$ARG_COURSE_TIME={$ARG_COURSE_TIME}" +
                "&$ARG_COURSE_DISTANCE={$ARG_COURSE_DISTANCE}&$ARG_COURSE_MAP_MODE={$ARG_COURSE_MAP_MODE}" +
                "&$ARG_RESULT_KEY_IDS={$ARG_RESULT_KEY_IDS}&$ARG_RESULT_KEY_TIME={$ARG_RESULT_KEY_TIME}" +
                "&$ARG_RESULT_KEY_DISTANCE={$ARG_RESULT_KEY_DISTANCE}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(name = ARG_TRAIL_ID) {
                    type = NavType.LongType
                    // The trail id falls back to Long.MIN_VALUE, not the -1 used by most screens
                    // here, so -1 passed explicitly and an omitted id give the screen different
                    // values.
                    defaultValue = Long.MIN_VALUE
                },
                navArgument(name = ARG_WAYPOINTS_IDS) {
                    // Every other argument is a string with the empty string as its fallback.
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_COURSE_TITLE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_COURSE_TIME) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_COURSE_DISTANCE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_COURSE_MAP_MODE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_RESULT_KEY_IDS) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_RESULT_KEY_TIME) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(name = ARG_RESULT_KEY_DISTANCE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
            )
    }

    data object Schedule : Screen(route = "schedule") {
        fun createRoute() = route

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route },
            )

        fun createDeepLink() = "surl://" + route
    }

    /**
     * No arguments; the deep link and createDeepLink() both end with a slash, so the built URI
     * equals the pattern.
     */
    data object ShoppingCart : Screen(route = "shopping_cart") {
        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        fun createRoute(): String {
            return route
        }

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route + "/" },
            )

        fun createDeepLink() = "surl://" + route + "/"
    }

    /**
     * Same fixed route layout and slash-ended deep link as ShoppingCart, under its own route.
     */
    data object ShoppingCartBottomSheet : Screen(route = "shopping_cart_bottom_sheet") {
        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        fun createRoute(): String {
            return route
        }

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route + "/" },
            )

        fun createDeepLink() = "surl://" + route + "/"
    }

    /**
     * Single chat screen; its key texts match those of GroupChat and Conversation.
     */
    data object SingleChat : Screen(route = "single_chat") {
        const val ARG_CHAT_ID = "chat_id"
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_USER_IDS_JSON = "user_ids_json"
        const val ARG_PLACEHOLDER_TITLE = "placeholder_title"
        const val ARG_PLACEHOLDER_IMAGE_URL = "placeholder_image_url"
        const val ARG_SEND_HEYYEP_LINK = "send_heyyep_link"
        const val ARG_ACTIVE_WORLD_NAME = "active_world_name"
        const val ARG_CREATE_AS_BROADCAST_CHAT = "create_as_broadcast_chat"

        fun createRoute(
            chatId: Long = -1,
            contentId: Long = -1,
            userIdsJson: String = "[]",
            placeholderTitle: String = "",
            placeholderImageUrl: String = "",
            sendHeyyepLinkAtStart: Boolean = false,
            activeWorldName: String = "",
            createAsBroadcastChat: Boolean = false,
        ): String {
            return buildString {
                append(route)
                append("?")
                append(ARG_CHAT_ID)
                append("=")
                append(chatId)
                append(ARG_CONTENT_ID)
                append("=")
                append(contentId)
                append(ARG_USER_IDS_JSON)
                append("=")
                append(userIdsJson)
                append(ARG_PLACEHOLDER_TITLE)
                append("=")
                append(placeholderTitle)
                append(ARG_PLACEHOLDER_IMAGE_URL)
                append("=")
                append(placeholderImageUrl)
                append(ARG_SEND_HEYYEP_LINK)
                append("=")
                append(sendHeyyepLinkAtStart)
                append(ARG_ACTIVE_WORLD_NAME)
                append("=")
                append(activeWorldName)
                append(ARG_CREATE_AS_BROADCAST_CHAT)
                append("=")
                append(createAsBroadcastChat)
            }
        }

        override fun routeFormat(): String =
            route +
                "?$ARG_CHAT_ID={$ARG_CHAT_ID}" +
                "$ARG_CONTENT_ID={$ARG_CONTENT_ID}" +
                "$ARG_USER_IDS_JSON={$ARG_USER_IDS_JSON}" +
                "$ARG_PLACEHOLDER_TITLE={$ARG_PLACEHOLDER_TITLE}" +
                "$ARG_PLACEHOLDER_IMAGE_URL={$ARG_PLACEHOLDER_IMAGE_URL}" +
                "$ARG_SEND_HEYYEP_LINK={$ARG_SEND_HEYYEP_LINK}" +
                "$ARG_ACTIVE_WORLD_NAME={$ARG_ACTIVE_WORLD_NAME}" +
                "$ARG_CREATE_AS_BROADCAST_CHAT={$ARG_CREATE_AS_BROADCAST_CHAT}"

        /**
         * Ids fall back to -1, user ids to [], texts to empty strings and flags to false.
         */
        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(name = ARG_CHAT_ID) {
                    defaultValue = -1L
                    type = NavType.LongType
                },
                navArgument(name = ARG_CONTENT_ID) {
                    defaultValue = -1L
                    type = NavType.LongType
                },
                navArgument(name = ARG_USER_IDS_JSON) {
                    defaultValue = "[]"
                    type = NavType.StringType
                },
                navArgument(name = ARG_PLACEHOLDER_TITLE) {
                    defaultValue = ""
                    type = NavType.StringType
                },
                navArgument(name = ARG_PLACEHOLDER_IMAGE_URL) {
                    defaultValue = ""
                    type = NavType.StringType
                },
                navArgument(name = ARG_SEND_HEYYEP_LINK) {
                    defaultValue = false
                    type = NavType.BoolType
                },
                navArgument(name = ARG_ACTIVE_WORLD_NAME) {
                    defaultValue = ""
                    type = NavType.StringType
                },
                navArgument(name = ARG_CREATE_AS_BROADCAST_CHAT) {
                    defaultValue = false
                    type = NavType.BoolType
                },
            )

        /**
         * Two patterns under the host singleChat: chat id alone, or chat id and the user ids JSON.
         */
        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://singleChat/" + "{$ARG_CHAT_ID}" },
                navDeepLink { uriPattern = "surl://singleChat/" + "{$ARG_CHAT_ID}" + "/" + "{$ARG_USER_IDS_JSON}" },
            )

        fun createDeepLink(
            chatId: Long,
            userIdsJson: String,
        ) = "surl://singleChat/" + chatId + "/" + userIdsJson
    }

    /**
     * Declares only its route string.
     */
    data object Splash : Screen("splash")

    data object StoryCollaboratorUpgrade : Screen(route = "story_collaborator_upgrade") {
        fun createRoute(): String = route

        override fun routeFormat(): String = route

        override fun arguments(): List<NamedNavArgument> = emptyList()

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route },
            )

        fun createDeepLink() = "surl://" + route
    }

    /**
     * Detail of one story episode.
     */
    data object StoryEpisodeDetail : Screen(route = "story_episode_detail") {
        const val ARG_CONTENT_ID = "CONTENT_ID"

        /**
         * Example: createRoute(12) gives story_episode_detail?CONTENT_ID=12.
         */
        fun createRoute(contentId: Long): String =
            "$route?$ARG_CONTENT_ID=$contentId"

        override fun routeFormat(): String = "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"

        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(name = ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://" + route + "/{$ARG_CONTENT_ID}" },
            )

        fun createDeepLink(contentId: Long) = "surl://" + route + "/" + contentId
    }



    /**
     * The route text is story_create although the object manages stories in the given mode.
     */
    data object StoryManagement : Screen(route = "story_create") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        /**
         * Example: createRoute(3, mode) gives
         * story_create?CONTENT_ID=3&CONTENT_MANAGEMENT_MODE=<mode name>.
         */
        fun createRoute(contentId: Long, contentManagementMode: ContentManagementMode): String {
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"

        /**
         * The content id falls back to -1 and the mode to CREATE; no deep link is declared.
         */
        override fun arguments(): List<NamedNavArgument> =
            listOf(
                navArgument(ARG_CONTENT_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_MANAGEMENT_MODE) {
                    type = NavType.StringType
                    defaultValue = "CREATE"
                }
            )
    }

    data object StoryPrimerInterstitial : Screen(route = "story_primer_interstitial") {
        const val ARG_CONTENT_ID = "CONTENT_ID"

        /**
         * The id defaults to -1, so createRoute() gives story_primer_interstitial?CONTENT_ID=-1.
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

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}" }
            )

        fun createDeepLink(contentId: Long): String = "surl://${route}/$contentId"
    }

    /**
     * Recording screen for one question of a story, keyed by content id and question UUID.
     */
    data object StoryRecording : Screen(route = "story_recording") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_QUESTION_UUID = "question_uuid"

        /**
         * Example: createRoute(3, "q1") gives story_recording?content_id=3&question_uuid=q1.
         */
        fun createRoute(contentId: Long, questionUuid: String): String {
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_QUESTION_UUID=$questionUuid"
        }

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_QUESTION_UUID={$ARG_QUESTION_UUID}"

        /**
         * The id falls back to -1 and the UUID to the empty string.
         */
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
     * Same two arguments and layouts as StoryRecording under the route story_retakes.
     */
    data object StoryRetakes : Screen(route = "story_retakes") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_QUESTION_UUID = "question_uuid"

        /**
         * Example: createRoute(3, "q1") gives story_retakes?content_id=3&question_uuid=q1.
         */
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
     * Final review of a story, keyed by content id and asset id.
     */
    data object StoryFinalReview : Screen(route = "story_final_review") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_ASSET_ID = "asset_id"

        /**
         * Example: createRoute(3, 9) gives story_final_review?content_id=3&asset_id=9.
         */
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

    /**
     * Same two arguments and layouts as StoryRecording under the route story_interstitial.
     */
    data object StoryInterstitial : Screen(route = "story_interstitial") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_QUESTION_UUID = "question_uuid"

        /**
         * Example: createRoute(3, "q1") gives story_interstitial?content_id=3&question_uuid=q1.
         */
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
     * Picture set of a story for one collaborator.
     */
    data object StoryPictureSet : Screen(route = "story_pictureset") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_COLLABORATOR_ID = "collaborator_id"

        /**
         * Both ids fall back to -1.
         */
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

        override fun deepLinks(): List<NavDeepLink> =
            listOf(
                navDeepLink { uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_COLLABORATOR_ID}" }
            )

        /**
         * Example: createRoute(3, 7) gives story_pictureset?content_id=3&collaborator_id=7.
         */
        fun createRoute(contentId: Long, collaboratorId: Long): String =
            "$route?$ARG_CONTENT_ID=$contentId&$ARG_COLLABORATOR_ID=$collaboratorId"

        fun createDeepLink(contentId: Long, collaboratorId: Long): String =
            "surl://${route}/$contentId/$collaboratorId"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_COLLABORATOR_ID={$ARG_COLLABORATOR_ID}"
    }

    /**
     * Same two arguments and layouts as StoryPictureSet under story_request_retake.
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

        /**
         * Example: createRoute(3, 7) gives story_request_retake?content_id=3&collaborator_id=7.
         */
        fun createRoute(contentId: Long, collaboratorId: Long): String =
            "$route?$ARG_CONTENT_ID=$contentId&$ARG_COLLABORATOR_ID=$collaboratorId"

        fun createDeepLink(contentId: Long, collaboratorId: Long): String =
            "surl://${route}/$contentId/$collaboratorId"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_COLLABORATOR_ID={$ARG_COLLABORATOR_ID}"

    }

    /**
     * Retake landing for a story, keyed by content id and note id.
     */
    data object StoryRetakeLanding : Screen(route = "story_retake_landing") {
        const val ARG_CONTENT_ID = "content_id"

        const val ARG_NOTE_ID = "note_id"

        /**
         * Both ids fall back to -1.
         */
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

        /**
         * Example: createRoute(3, 2) gives story_retake_landing?content_id=3&note_id=2.
         */
        fun createRoute(contentId: Long, noteId: Long): String =
            "$route?$ARG_CONTENT_ID=$contentId&$ARG_NOTE_ID=$noteId"

        fun createDeepLink(contentId: Long, noteId: Long): String =
            "surl://${route}/$contentId/$noteId"

        override fun routeFormat(): String =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_NOTE_ID={$ARG_NOTE_ID}"

    }

    // Navigation destinations. Each one builds its route, navigation arguments and deep links.
    data object StoryReviewList : Screen("story_review_list") {
        /**
         * Review list of one story.
         */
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

        /**
         * Example: createRoute(3) gives story_review_list?content_id=3.
         */
        fun createRoute(contentId: Long): String {
            return "$route?$ARG_CONTENT_ID=${contentId}"
        }

        fun createDeepLink(contentId: Long): String {
            return "surl://${route}/$contentId"
        }
    }

    /**
     * Submission list of a story for one collaborator.
     */
    data object StorySubmissionList : Screen("story_submission_list") {
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_COLLABORATOR_ID = "collaborator_id"

        override fun routeFormat() =
            "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&${ARG_COLLABORATOR_ID}={${ARG_COLLABORATOR_ID}}"

        /**
         * Both ids fall back to -1.
         */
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
                uriPattern = "surl://${route}/{$ARG_CONTENT_ID}/{$ARG_COLLABORATOR_ID}"
            })
        }

        /**
         * Example: createRoute(3, 7) gives story_submission_list?content_id=3&collaborator_id=7.
         */
        fun createRoute(contentId: Long, collaboratorId: Long): String {
            return "$route?$ARG_CONTENT_ID=${contentId}&$ARG_COLLABORATOR_ID=${collaboratorId}"
        }

        fun createDeepLink(contentId: Long, collaboratorId: Long): String {
            return "surl://${route}/$contentId/${collaboratorId}"
        }
    }

    /**
     * Preview of one recorded take, identified by its content URI.
     */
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
            return "$route?$ARG_CONTENT_URI=${URLEncoder.encode(contentUri)}"
        }

        fun createDeepLink(contentUri: String): String {
            // The deep link inserts the URI as given, without the encoding createRoute applies.
            return "surl://${route}/$contentUri"
        }
    }

    /**
     * Picker over one story's submissions.
     */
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

        /**
         * Example: createRoute(3) gives story_submission_picker?content_id=3.
         */
        fun createRoute(contentId: Long): String {
            return "$route?$ARG_CONTENT_ID=${contentId}"
        }

        fun createDeepLink(contentId: Long): String {
            return "surl://${route}/$contentId"
        }
    }

    /**
     * Same keys, defaults and route layout as Marketplace under the route subscriptions.
     */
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
                uriPattern = "surl://${route}"
            })
        }

        /**
         * Lists become JSON arrays and null texts become the text null, as in
         * Marketplace.createRoute.
         */
        fun createRoute(
            keywords: List<String>,
            seeAllKey: String?,
            searchExpression: String?,
            landingTabType: String?,
            categoryIds: List<Long>
        ): String {
            return "$route?$ARG_KEYWORDS=${Gson().toJson(keywords)}&${ARG_SEE_ALL_KEY}=${seeAllKey}&${ARG_SEARCH_EXPRESSION}=${searchExpression}&${ARG_LANDING_TAB_TYPE}=${landingTabType}&${ARG_CATEGORY_IDS}=${Gson().toJson(categoryIds)}"
        }

        fun createDeepLink(): String = "surl://${route}"
    }

    /**
     * No arguments; the deep link and createDeepLink() both end with a slash, so the built URI
     * equals the pattern.
     */
    data object TicketsList : Screen("tickets_list") {
        override fun routeFormat() = route

        override fun arguments() = emptyList<NamedNavArgument>()

        override fun deepLinks(): List<NavDeepLink> = listOf(navDeepLink {
            uriPattern = "surl://$route/"
        })

        fun createRoute(): String = route

        fun createDeepLink(): String = "surl://${route}/"
    }

    /**
     * Terms screen taking the log-in flag and an entry method, both as path segments before the
     * route name.
     */
    data object ToS : Screen("tos") {
        const val ARG_IS_LOG_IN: String = "isLogIn"
        /**
         * The log-in flag falls back to true and the entry method to the ordinal of
         * EntryMethod.PHONE.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_IS_LOG_IN) {
                    type = NavType.BoolType
                    defaultValue = true
                },
                navArgument(ARG_ENTRY_METHOD) {
                    type = NavType.IntType
                    defaultValue = EntryMethod.PHONE.ordinal
                })
        }

        /**
         * Declared after arguments() uses it; inside an object a const is available regardless of
         * where it is written.
         */
        const val ARG_ENTRY_METHOD: String = "entryMethod"

        /**
         * Both arguments are path segments ahead of the route text, so unlike query arguments they
         * must both be present for a route to match.
         */
        override fun routeFormat(): String = "{$ARG_ENTRY_METHOD}/{$ARG_IS_LOG_IN}/$route"

        /**
         * Writes the entry method's ordinal, then the flag, then the route: createRoute(false, m)
         * gives <ordinal of m>/false/tos. Reordering EntryMethod's constants changes the written
         * number.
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

    /**
     * Topic detail for one album id.
     */
    data object TopicDetail : Screen("topic_detail") {
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"

        override fun routeFormat() = "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_CONTENT_ALBUM_ID) {
                type = NavType.LongType
                defaultValue = -1L
            })
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink {
                uriPattern = "surl://${route}/{$ARG_CONTENT_ALBUM_ID}"
            })
        }

        /**
         * Example: createRoute(4) gives topic_detail?content_album_id=4.
         */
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



    /**
     * Wallet screen opened on a numeric landing page.
     */
    data object Wallet : Screen("wallet") {
        const val ARG_LANDING_PAGE = "landing_page"
        override fun routeFormat(): String = "$route?$ARG_LANDING_PAGE={$ARG_LANDING_PAGE}"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_LANDING_PAGE) {
                    type = NavType.IntType
                    // The argument is declared as IntType, so the default is an Int literal. A
                    // landing page of -1 means none was passed.
                    defaultValue = -1
                },
            )
        }

        /**
         * Example: createRoute(2) gives wallet?landing_page=2.
         */
        fun createRoute(landingPage: Int): String {
            return "${route}?$ARG_LANDING_PAGE=$landingPage"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(navDeepLink { uriPattern = "surl://${route}/{$ARG_LANDING_PAGE}" })
        }

        fun createDeepLink(landingPage: Int): String {
            return "surl://${route}/${landingPage}"
        }
    }

    /**
     * Welcome screen whose log-in flag is a path segment rather than a query argument.
     */
    data object Welcome : Screen("welcome") {
        const val ARG_IS_LOG_IN = "isLogIn"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_IS_LOG_IN) {
                type = NavType.BoolType
                defaultValue = true
            })
        }

        /**
         * Being a path segment, the flag must be present for a route to match even though a
         * default is declared.
         */
        override fun routeFormat(): String = "$route/{$ARG_IS_LOG_IN}"

        /**
         * Example: createRoute(true) gives welcome/true.
         */
        fun createRoute(isLogIn: Boolean): String {
            return "${route}/${isLogIn}"
        }

    }

    /**
     * Entry screen taking only the log-in flag as a query argument.
     */
    data object XiFYEntry : Screen("xifi_entry") {

        const val ARG_IS_LOG_IN = "isLogIn"

        override fun routeFormat(): String {
            return "$route?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}"
        }

        /**
         * The flag falls back to true.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(navArgument(ARG_IS_LOG_IN) {
                type = NavType.BoolType
                defaultValue = true
            })
        }

        /**
         * Example: createRoute(false) gives xifi_entry?isLogIn=false.
         */
        fun createRoute(isLogIn: Boolean): String {
            return "${route}?$ARG_IS_LOG_IN=${isLogIn}"
        }
    }

    /**
     * Selection of users for a content item, carrying the chosen, admin and member users as JSON.
     */
    data object UserSelection : Screen("user_selection") {

        const val ARG_SELECTED_USER_LIST = "SELECTED_USER_LIST"
        const val ARG_SELECTION_TASK_TYPE = "SELECTION_TASK_TYPE"
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_CONTENT_ADMIN_LIST = "CONTENT_ADMIN_LIST"
        const val ARG_CONTENT_MEMBER_LIST = "CONTENT_MEMBER_LIST"

        fun createRoute(
            selectedUsers: List<User>,
            selectionTaskType: String,
            contentId: Long,
            selectedAdminList: List<User>,
            selectedMemberList: List<User>
        ): String {
            return "${route}?$ARG_SELECTED_USER_LIST=${Gson().toJson(selectedUsers)}&$ARG_SELECTION_TASK_TYPE=${selectionTaskType}?$ARG_CONTENT_ID=$contentId?$ARG_CONTENT_ADMIN_LIST=${Gson().toJson(selectedAdminList)}?$ARG_CONTENT_MEMBER_LIST=${Gson().toJson(selectedMemberList)}"
        }

        override fun routeFormat(): String {
            return "$route" +
                "?$ARG_SELECTED_USER_LIST={$ARG_SELECTED_USER_LIST}" +
                    "&$ARG_SELECTION_TASK_TYPE={$ARG_SELECTION_TASK_TYPE}" +
                            "?$ARG_CONTENT_ID={$ARG_CONTENT_ID}" +
                    "?$ARG_CONTENT_ADMIN_LIST={$ARG_CONTENT_ADMIN_LIST}" +
                    "?$ARG_CONTENT_MEMBER_LIST={$ARG_CONTENT_MEMBER_LIST}"
        }

        /**
         * The three user-list texts fall back to {}, the task type to NONE and the content id to
         * -1.
         */
        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_SELECTED_USER_LIST) {
                type = NavType.StringType
                defaultValue = "{}"
            },
            navArgument(ARG_SELECTION_TASK_TYPE) {
                type = NavType.StringType
                defaultValue = "NONE"
            },
            navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_CONTENT_ADMIN_LIST) {
                type = NavType.StringType
                defaultValue = "{}"
            },
            navArgument(ARG_CONTENT_MEMBER_LIST) {
                type = NavType.StringType
                defaultValue = "{}"
            }
        )
    }

    /**
     * Waypoint list of a trail, with course time, distance and three result keys.
     */
    data object WaypointsList : Screen("waypoints") {
        const val ARG_TRAIL_ID = "TRAIL_ID"
        const val ARG_WAYPOINTS_IDS = "WAYPOINTS_IDS"
        const val ARG_COURSE_TIME = "COURSE_TIME"
        const val ARG_COURSE_DISTANCE = "COURSE_DISTANCE"
        const val ARG_RESULT_KEY_IDS = "WAYPOINT_LIST_RESULT_KEY"
        /**
         * Has the same text as RouteMap's time result key, and the distance key below likewise
         * matches RouteMap's, while the ids result key text differs.
         */
        const val ARG_RESULT_KEY_TIME = "ROUTE_MAP_RESULT_KEY_TIME"
        const val ARG_RESULT_KEY_DISTANCE = "ROUTE_MAP_RESULT_DISTANCE"

        /**
         * All values are written as given. Example: createRoute(1, "[2]", "10", "5", "a", "b",
         * "c") gives
         * waypoints?TRAIL_ID=1&WAYPOINTS_IDS=[2]&COURSE_TIME=10&COURSE_DISTANCE=5&WAYPOINT_LIST_RESULT_KEY=a&ROUTE_MAP_RESULT_KEY_TIME=b&ROUTE_MAP_RESULT_DISTANCE=c.
         */
        fun createRoute(
            trailId: Long,
            waypointsIds: String,
            courseTime: String,
            courseDistance: String,
            resultKeyIds: String,
            resultKeyTime: String,
            resultKeyDistance: String,
        ): String {
            return "$route?$ARG_TRAIL_ID=$trailId&$ARG_WAYPOINTS_IDS=$waypointsIds&$ARG_COURSE_TIME=$courseTime&$ARG_COURSE_DISTANCE=$courseDistance&$ARG_RESULT_KEY_IDS=$resultKeyIds&$ARG_RESULT_KEY_TIME=$resultKeyTime&$ARG_RESULT_KEY_DISTANCE=$resultKeyDistance"
        }

        override fun routeFormat(): String = "$route" +
                "?$ARG_TRAIL_ID={$ARG_TRAIL_ID}" +
                "&$ARG_WAYPOINTS_IDS={$ARG_WAYPOINTS_IDS}" +
                "&$ARG_COURSE_TIME={$ARG_COURSE_TIME}" +
                "&$ARG_COURSE_DISTANCE={$ARG_COURSE_DISTANCE}" +
                "&$ARG_RESULT_KEY_IDS={$ARG_RESULT_KEY_IDS}" +
                "&$ARG_RESULT_KEY_TIME={$ARG_RESULT_KEY_TIME}" +
                "&$ARG_RESULT_KEY_DISTANCE={$ARG_RESULT_KEY_DISTANCE}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_TRAIL_ID) {
                type = NavType.LongType
                // The trail id falls back to Long.MIN_VALUE, as in RouteMap; the string arguments
                // fall back to the empty string.
                defaultValue = Long.MIN_VALUE
            },
            navArgument(ARG_WAYPOINTS_IDS) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_COURSE_TIME) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_COURSE_DISTANCE) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_RESULT_KEY_IDS) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_RESULT_KEY_TIME) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(ARG_RESULT_KEY_DISTANCE) {
                type = NavType.StringType
                defaultValue = ""
            },
        )
    }

    /**
     * Waypoint detail within a trail.
     */
    data object WaypointDetail : Screen("waypoint_detail") {
        const val ARG_TRAIL_ID = "TRAIL_ID"
        const val ARG_CONTENT_ID = "CONTENT_ID"

        fun createRoute(
            trailId: Long,
            contentId: Long,
        ): String {
            // Example: createRoute(1, 2) gives waypoint_detail?TRAIL_ID=1&CONTENT_ID=2.
            return "$route?$ARG_TRAIL_ID=$trailId&$ARG_CONTENT_ID=$contentId"
        }

        override fun routeFormat(): String = "$route" +
                "?$ARG_TRAIL_ID={$ARG_TRAIL_ID}" +
                "&$ARG_CONTENT_ID={$ARG_CONTENT_ID}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_TRAIL_ID) {
                type = NavType.LongType
                // The trail id falls back to Long.MIN_VALUE and the content id to -1, so the two
                // ids use different fallback values.
                defaultValue = Long.MIN_VALUE
            },
            navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
        )
    }

    /**
     * Declares its route and a builder returning it, with no other overrides.
     */
    data object WhoAreYou : Screen("who_are_you") {
        fun createRoute(): String = route
    }

    /**
     * No arguments; reached only by the bare route.
     */
    data object WorldList : Screen("world_list") {
        fun createRoute(): String = route
        override fun routeFormat(): String = route
        override fun arguments(): List<NamedNavArgument> = emptyList()
    }

    /**
     * Same as WorldList under its own route, so the two destinations are registered separately.
     */
    data object WorldListBottomSheet : Screen("world_list_bottom_sheet") {
        fun createRoute(): String = route
        override fun routeFormat(): String = route
        override fun arguments(): List<NamedNavArgument> = emptyList()
    }
}
