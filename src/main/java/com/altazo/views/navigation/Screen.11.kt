package com.altazo.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.views.ui.tabs.tab_items.ProfileTabItem

sealed class Screen(route: String) : BaseScreen(route) {
    data object Profile : Screen("profile") {
        const val ARG_USER_ID = "profile_user_id"

        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        val VIEW_TAB_ABOUT = ProfileTabItem.About.index
        val VIEW_TAB_FEED = ProfileTabItem.Posts.index
        val VIEW_TAB_MY_LISTS = ProfileTabItem.MyList.index

        /**
         * The landing_tab_index is meant to be one of the VIEW_TAB_* indices. The default of 0
         * matches the deep-link fallback and the argument default, so all three entry points agree
         * on the first tab.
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

        /**
         * The placeholder names must match the keys in arguments() exactly, or the navigation
         * library cannot fill them from a route built by createRoute.
         */
        override fun routeFormat() =
            "${route}?${ARG_USER_ID}={${ARG_USER_ID}}&${ARG_LANDING_TAB_INDEX}={${ARG_LANDING_TAB_INDEX}}"

        override fun arguments() = listOf(navArgument(ARG_USER_ID) {
            type = NavType.LongType
            // A value of -1 marks a missing user ID, since a Long argument cannot default to null
            // here. Screens reading ARG_USER_ID should treat -1 as absent.
            defaultValue = -1L
        }, navArgument(ARG_LANDING_TAB_INDEX) {
            type = NavType.IntType
            defaultValue = 0
        })

        override fun deepLinks() = listOf(navDeepLink {
            // The path segments are positional, unlike the query-style route, so createDeepLink
            // must emit user ID then tab index in this order.
            uriPattern = "surl://profile/{${ARG_USER_ID}}/{${ARG_LANDING_TAB_INDEX}}"
        })
    }

    data object PurchaseItemDetail : Screen("purchase_item_detail") {
        const val ARG_PURCHASE_ORDER_ID = "purchase_order_id"
        const val ARG_PURCHASE_ITEM_ID = "purchase_item_id"

        override fun routeFormat() =
            "${route}?${ARG_PURCHASE_ORDER_ID}={${ARG_PURCHASE_ORDER_ID}}&${ARG_PURCHASE_ITEM_ID}={${ARG_PURCHASE_ITEM_ID}}"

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

        fun createRoute(purchaseOrderId: Long, purchaseItemId: Long): String =
            "${route}?${ARG_PURCHASE_ORDER_ID}=${purchaseOrderId}&${ARG_PURCHASE_ITEM_ID}=${purchaseItemId}"

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // The deep link puts the order ID before the item ID, and createDeepLink below
                    // emits them in the same order. Swapping either one silently mixes up the two
                    // IDs.
                    uriPattern = "surl://${route}/{${ARG_PURCHASE_ORDER_ID}}/{${ARG_PURCHASE_ITEM_ID}}"
                }
            )
        }

        fun createDeepLink(purchaseOrderId: Long, purchaseItemId: Long): String =
            "surl://$route/$purchaseOrderId/$purchaseItemId"
    }

    data object PurchaseOrderDetail : Screen("purchase_order_detail") {
        const val ARG_PURCHASE_ORDER_ID = "purchase_order_id"

        override fun routeFormat() = "${route}?${ARG_PURCHASE_ORDER_ID}={$ARG_PURCHASE_ORDER_ID}"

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

    data object QuizQuestion : Screen("quiz_question") {
        const val ARG_PACK_ID = "PACK_ID"
        const val ARG_LEVEL_ID = "LEVEL_ID"
        const val ARG_CONTENT_KEY = "CONTENT"

        override fun routeFormat() =
            "${route}?${ARG_CONTENT_KEY}={${ARG_CONTENT_KEY}}&${ARG_PACK_ID}={${ARG_PACK_ID}}&${ARG_LEVEL_ID}={${ARG_LEVEL_ID}}"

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

        override fun deepLinks(): List<NavDeepLink> {
            // No deep link is offered, because the content key refers to temporary in-app storage
            // that an outside URI could not supply.
            return listOf()
        }

        fun createRoute(
            packId: Long,
            levelId: Long,
            contentRepositoryTempStorageKey: String
        ): String {
            // Fails fast when no content key is given and either ID is left at its -1 default,
            // because the screen would then have neither stored content nor a pack and level to
            // load. A blank key with both IDs set passes, so the route carries an empty CONTENT
            // value.
            if (contentRepositoryTempStorageKey.isBlank() && (packId == -1L || levelId == -1L)) {
                throw IllegalArgumentException(
                    "The content temporary storage key must be " +
                            "populated if pack and level IDs are not specified. Use ContentRepository::" +
                            "getQuizContentRepositoryTempStorageKey(...) " +
                            "to generate the key. "
                )
            }

            // The key is inserted unencoded, so it must not contain '&', '=' or '?' or it will
            // corrupt the query parsing.
            return "${route}?${ARG_CONTENT_KEY}=${contentRepositoryTempStorageKey}&${ARG_PACK_ID}=${packId}&${ARG_LEVEL_ID}=${levelId}"
        }
    }

    data object Rating : Screen("rating") {
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_CONTENT_BACKING_TYPE = "content_backing_type"

        fun createRoute(
            contentId: Long,
            contentType: String
        ) = "$route?$ARG_CONTENT_ID=$contentId&$ARG_CONTENT_BACKING_TYPE=$contentType"

        override fun routeFormat() = "${route}?${ARG_CONTENT_ID}={${ARG_CONTENT_ID}}&${ARG_CONTENT_BACKING_TYPE}={${ARG_CONTENT_BACKING_TYPE}}"

        override fun arguments() = listOf(
            navArgument(ARG_CONTENT_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_CONTENT_BACKING_TYPE) {
                type = NavType.StringType
                // Without a content type in the route, the screen rates the content as "ALBUM".
                defaultValue = "ALBUM"
            }
        )
    }

    data object ProfileInterests: Screen("profile/interests") {
        fun createRoute() = "$route"
    }

    data object ReadyPlayerMeBrowser : Screen("ready_player_me_browser") {

        const val ARG_ID = "id"

        /**
         * These keys name values the browser hands back to the previous screen rather than route
         * arguments, so they appear in neither routeFormat nor arguments().
         */
        const val RESULT_AVATAR_URL = "avatar_3d_url"
        const val RESULT_AVATAR_USER_ID = "avatar_3d_user_id"

        fun createRoute(id: String): String = "$route?$ARG_ID=$id"

        override fun routeFormat() = "${route}?${ARG_ID}={${ARG_ID}}"

        override fun arguments(): List<NamedNavArgument> = listOf(
            navArgument(ARG_ID) {
                // No type is set here, so the type is inferred from the String default.
                defaultValue = ""
            }
        )
    }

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

        override fun arguments() = listOf(
            navArgument(ARG_ID) {
                type = NavType.LongType
                defaultValue = -1L
            },
            navArgument(ARG_LANDING_VIEW_NAME) {
                type = NavType.StringType
                // An unknown or missing landing view name falls back to the products tab, matching
                // the createRoute and createDeepLink defaults.
                defaultValue = VIEW_TAB_PRODUCTS
            }
        )

        /**
         * Values are meant to be one of the VIEW_TAB_* names, which must stay URI-safe because
         * they are placed in the route unencoded.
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

    data object ReservationAdd : Screen("reservation_add") {
        override fun routeFormat() = route

        override fun arguments(): List<NamedNavArgument> = listOf()

        fun createRoute(): String = route

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // The deep-link host differs from the route name, so this pattern and
                    // createDeepLink must be changed together.
                    uriPattern = "surl://addReservations"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://addReservations"
        }
    }
}
