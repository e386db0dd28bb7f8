package com.altazo.views

import android.content.Context
import android.util.Log
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.appconfig.StoryIAPConfig
import com.altazo.app_common.datamodel.channel.ChannelUtils
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.tabs.tab_items.FollowerFollowingTabItem
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.compose.ui.tabs.tab_items.MembersListTabItem
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Visibility
import com.altazo.views.navigation.Dialog
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinitionProvider
import java.util.StringTokenizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Holds no instance state, so every call goes through the companion members directly on
 * DeepLinkConverter.
 */
class DeepLinkConverter {
    /**
     * Members here are shared by every caller in the process, so assigning
     * additionalDeepLinkDefinitions or onShowContentAccessLocked changes behaviour for all later
     * conversions.
     */
    companion object {

        const val ROUTE_IS_ACTION = "DO_NOT_NAVIGATE"

        /**
         * Additional [IDeepLinkDefinition]s that are in addition to the more default ones from [IDeepLinkDefinitionProvider.builtInDeepLinkDefinitions]
         *
         * This is intended to allow the app to implement more [IDeepLinkDefinition]s than those that come packaged by default with ALTAZO SDK
         *
         * These [IDeepLinkDefinition]s are checked before the ones returned by [IDeepLinkDefinitionProvider.builtInDeepLinkDefinitions]
         */
        var additionalDeepLinkDefinitions : List<IDeepLinkDefinition> = listOf()

        /**
         * Allow customization of what happens when the deep link is to Content that is Access Tag Locked and the user does not have permission
         */
        var onShowContentAccessLocked: (Context) -> String = { context ->
            Dialog.AlertDialog.createRoute(
                title = "",
                titleCentered = false,
                message = context.getString(R.string.message_content_is_locked),
                messageCentered = true,
                confirmText = "",
                neutralText = "",
                dismissText = "",
                resultKey = "CONTENT_ACCESS_LOCKED_RESULT_KEY",
                navigateOnConfirm = ""
            )
        }

        /**
         * Provides a Deeplink URL that is compatible with the ALTAZO dynamic routing system, using ALTAZO deeplink format of "surl://"
         *
         * @param altazoDeepLink ALTAZO deep link of format "surl://" [String]
         * @param activityContext Needed to execute some SDK calls and activities
         * @param allowExternalActions Default true. Provides option to allow or disallow actions such as initiating share intent that is handled outside the app
         * @param deepLinkClient Client used for the lookups needed by some deep links
         * @return String deeplink route or null
         */
        suspend fun convertDeepLink(
            altazoDeepLink: String,
            activityContext: Context? = null,
            allowExternalActions: Boolean = true,
            deepLinkClient: DeepLinkClient = DeepLinkClient(Altazo.getInstance())
        ): String? {
            // The whole conversion runs on Dispatchers.IO because some branches read the settings
            // DataStore or wait on DeepLinkClient calls; the caller resumes with the result on its
            // own dispatcher.
            return withContext(Dispatchers.IO) {
                // Blank input, including whitespace only, yields null before any lookup, so
                // callers never navigate for it.
                if (altazoDeepLink.isBlank()) {
                    return@withContext null
                }

                val specific = SurlSpecific.valueStartsWith(altazoDeepLink)
                // valueFor needs the whole string to equal an entry, case-sensitively. A trailing
                // slash, extra segment or query therefore turns an exact link into a prefix
                // candidate.
                val basic = SurlDefinitions.valueFor(altazoDeepLink)

                //Generic Default SURLs
                when (basic) {
                    SurlDefinitions.Notifications -> {
                        return@withContext Screen.NotificationList.createDeepLink()
                    }
                    SurlDefinitions.Home -> {
                        // Home, Browse2 and More select a tab of the main screen instead of
                        // opening a separate screen.
                        return@withContext Screen.Main.createDeepLink(Screen.Main.VIEW_TAB_HOME)
                    }
                    SurlDefinitions.Feed -> {
                        // Feed reuses the content-browse screen and passes the main screen's
                        // feed-tab constant as its list type.
                        return@withContext Screen.ContentBrowse.createDeepLink(Screen.Main.VIEW_TAB_FEED)
                    }
                    SurlDefinitions.Browse -> {
                        // Browse opens the content-browse screen with the general browse list
                        // type.
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_BROWSE)
                    }
                    SurlDefinitions.Browse2 -> {
                        return@withContext Screen.Main.createDeepLink(Screen.Main.VIEW_TAB_BROWSE)
                    }
                    SurlDefinitions.More -> {
                        return@withContext Screen.Main.createDeepLink(Screen.Main.VIEW_TAB_MORE)
                    }
                    SurlDefinitions.LeaderboardList -> {
                        // Both leaderboard-list spellings open the list for the signed-in account;
                        // accountIdSafe supplies the ID because these links carry none.
                        return@withContext Screen.LeaderboardList.createDeepLink(AccountHelp.accountIdSafe())
                    }
                    SurlDefinitions.LeaderboardList2 -> {
                        return@withContext Screen.LeaderboardList.createDeepLink(AccountHelp.accountIdSafe())
                    }
                    SurlDefinitions.Brands -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_BRANDS)
                    }
                    SurlDefinitions.Charities -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_CHARITIES)
                    }
                    SurlDefinitions.Friends -> {
                        // Friends and PendingFriends open the same screen for the current account
                        // and differ only in the starting tab index taken from FriendsListTabItem.
                        return@withContext Screen.Friends.createDeepLink(
                            AccountHelp.accountIdSafe(),
                            FriendsListTabItem.Friends.tabIndex
                        )
                    }
                    SurlDefinitions.PendingFriends -> {
                        return@withContext Screen.Friends.createDeepLink(
                            AccountHelp.accountIdSafe(),
                            FriendsListTabItem.Pending.tabIndex
                        )
                    }
                    SurlDefinitions.PendingFollows -> {
                        // Pending follows opens the connections screen for the current account on
                        // the follower tab from FollowerFollowingTabItem.
                        return@withContext Screen.Connections.createDeepLink(
                            AccountHelp.accountIdSafe(),
                            FollowerFollowingTabItem.Follower.tabIndex
                        )
                    }
                    SurlDefinitions.Chats -> {
                        return@withContext Screen.ChatsList.createDeepLink(AccountHelp.accountIdSafe())
                    }
                    SurlDefinitions.Quizzes -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_QUIZ)
                    }
                    SurlDefinitions.News -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_NEWS)
                    }
                    SurlDefinitions.Lists -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST)
                    }
                    SurlDefinitions.Groups -> {
                        // Groups uses its own group browse screen rather than the generic
                        // ContentBrowse screen used by most list links.
                        return@withContext Screen.BrowseGroup.createDeepLink(Constants.LIST_CONTENT_TYPE_GROUPS)
                    }
                    SurlDefinitions.ShareTheApp -> {
                        // When external actions are disallowed nothing is launched, but null is
                        // still returned either way, so this link never produces a route.
                        if (allowExternalActions) {
                            // first() suspends until the settings DataStore emits once and takes
                            // only the share URL from that snapshot.
                            val shareUrl =
                                SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().shareUrl
                            // Without an activity context the share sheet is skipped, and the
                            // caller still receives null.
                            activityContext?.startActivity(CreateShareIntent(shareUrl))
                        }
                        return@withContext null
                    }
                    // Behaves exactly like ShareTheApp. valueFor compares case-sensitively, so
                    // each spelling needs its own entry and its own branch.
                    SurlDefinitions.ShareTheApp2 -> {
                        if (allowExternalActions) {
                            val shareUrl =
                                SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().shareUrl
                            activityContext?.startActivity(CreateShareIntent(shareUrl))
                        }
                        return@withContext null
                    }
                    SurlDefinitions.Events -> {
                        return@withContext Screen.EventSearch.createDeepLink()
                    }
                    SurlDefinitions.Marketplace -> {
                        return@withContext Screen.Marketplace.createDeepLink()
                    }
                    SurlDefinitions.People -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_PERSON)
                    }
                    SurlDefinitions.XiFyLogin -> {
                        //TODO implement xiFy
                    }
                    SurlDefinitions.Episodes -> {
                        //TODO implement
                    }
                    SurlDefinitions.Stars -> {
                        //TODO implement
                    }
                    SurlDefinitions.Categories -> {
                        //TODO implement
                    }
                    SurlDefinitions.Seasons -> {
                        //TODO implement
                    }
                    SurlDefinitions.Series -> {
                        //TODO implement
                    }
                    // None means no exact match. This is the only place where the prefix match is
                    // used, and IDs come from the numeric path segments.
                    SurlDefinitions.None -> {

                        // A link that matches no prefix lands in the empty else branch. It then
                        // leaves both when blocks and continues to the definition loop.
                        when (specific) {
                            SurlSpecific.EpisodeId,
                            SurlSpecific.StarId,
                            SurlSpecific.CategoryId,
                            SurlSpecific.StarsId,
                            SurlSpecific.SeasonId,
                            SurlSpecific.SeriesId,
                            SurlSpecific.TextPost -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                // The checks run in this order, so a link containing both feedTab
                                // and relatedTab opens feedTab. A link with no tab name opens on
                                // seriesTab.
                                val feedCategoryId = if (altazoDeepLink.contains("feedTab")) {
                                    "feedTab"
                                } else if (altazoDeepLink.contains("seriesTab")) {
                                    "seriesTab"
                                } else if (altazoDeepLink.contains("commentsTab")) {
                                    "commentsTab"
                                } else if (altazoDeepLink.contains("relatedTab")) {
                                    "relatedTab"
                                } else {
                                    "seriesTab"
                                }

                                // With no numeric segment no route is made here, and control falls
                                // through to the definition loop after the outer when.
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.ContentDetail.createDeepLink(
                                        ids[0],
                                        feedCategoryId,
                                        true
                                    )
                                }
                            }

                            SurlSpecific.GroupId -> {
                                //2nd id is optional members tab index
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    val id = ids[0]
                                    val gstabid = if (ids.size > 1) ids[1] else -1L
                                    val glTabId = if (ids.size > 2) ids[2] else -1L
                                    // A first ID written as -1 in the link is treated like a
                                    // missing one: no route is built here and the link falls
                                    // through to the definition loop.
                                    if (id != -1L) {
                                        if (gstabid != -1L) {
                                            if (gstabid.toInt() == MembersListTabItem.Members.tabIndex) {
                                                return@withContext Screen.Members.createDeepLink(
                                                    id,
                                                    MembersListTabItem.Members.tabIndex
                                                )
                                            } else if (gstabid.toInt() == MembersListTabItem.Pending.tabIndex) {
                                                return@withContext Screen.Members.createDeepLink(
                                                    id,
                                                    MembersListTabItem.Pending.tabIndex
                                                )
                                            }
                                            //TODO support more tabs. Currently always fall back to the first tab if the request is for another tab type
                                            return@withContext Screen.Members.createDeepLink(
                                                id,
                                                0
                                            )
                                        } else {
                                            // No tab was requested, so the group opens as ordinary
                                            // content detail.
                                            return@withContext Screen.ContentDetail.createDeepLink(id)
                                        }
                                    }
                                }
                            }

                            SurlSpecific.SingleChat -> {
                                //1st id is the conversation id
                                val ids = splitToLongList(altazoDeepLink)
                                val chatWithAccountId: Long = AccountHelp.accountIdSafe()
                                if (ids.isNotEmpty()) {
                                    // The first numeric segment is the conversation ID. The route
                                    // also carries the literal "[]" and the single-chat type. With
                                    // no numeric segment the link falls through.
                                    return@withContext Screen.Conversation.createDeepLink(
                                        ids[0],
                                        "[]",
                                        Constants.LIST_CONTENT_TYPE_CHAT_SINGLE
                                    )
                                }
                            }

                            // The route uses the group-chat type. Apart from that it is built like
                            // a single chat, from the first numeric segment and the literal "[]".
                            SurlSpecific.GroupChat -> {
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.Conversation.createDeepLink(
                                        ids[0],
                                        "[]",
                                        Constants.LIST_CONTENT_TYPE_CHAT_GROUP
                                    )
                                }
                            }

                            // Matches links that begin with "/groupChat/" and have no scheme, and
                            // builds the same route as GroupChat.
                            SurlSpecific.GroupChatOld -> {
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.Conversation.createDeepLink(
                                        ids[0],
                                        "[]",
                                        Constants.LIST_CONTENT_TYPE_CHAT_GROUP
                                    )
                                }
                            }

                            SurlSpecific.LeaderboardId -> {
                                val ids = altazoDeepLink.substringAfter(SurlSpecific.LeaderboardId.surl).split("/")
                                if (ids.all { it.isEmpty() }) {
                                    return@withContext Screen.Main.createDeepLink(Screen.Main.VIEW_TAB_LEADERBOARD) //generic leaderboard list
                                } else {
                                    //surl://leaderboard/0/post/-1/3d/1
                                    if (ids.size < 4) {
                                        //malformed
                                        return@withContext altazoDeepLink
                                    } else {
                                        // Segments one, two and four pass through as strings, the
                                        // third is parsed as a Long, and the last argument is
                                        // fixed at -1; segments after the fourth are ignored. In
                                        // the example the call receives "0", "post", -1, "3d", -1.
                                        return@withContext Screen.Leaderboard.createDeepLink(
                                            ids[0],
                                            ids[1],
                                            try {
                                                // A non-numeric third segment falls back to -1
                                                // instead of failing the whole conversion.
                                                ids[2].toLong()
                                            } catch (_: Throwable) {
                                                -1L
                                            },
                                            ids[3],
                                            -1L
                                        )
                                    }
                                }
                            }

                            SurlSpecific.ProfileOther -> {
                                // 1st id is optional account id to profile
                                // last path segment is passed along to the profile
                                val ids = splitToLongList(altazoDeepLink)
                                var accountId: Long = AccountHelp.accountIdSafe()
                                if (ids.isNotEmpty()) {
                                    accountId = ids[0]
                                }
                                return@withContext Screen.Profile.createDeepLink(
                                    accountId,
                                    altazoDeepLink.substringAfterLast('/')
                                )
                            }

                            SurlSpecific.Membership -> {
                                val ids = splitToLongList(altazoDeepLink)
                                //TODO support this SURL
                                if (ids.isNotEmpty()) {
                                    val userId = ids[0]
                                }
                                return@withContext null
                            }

                            // The first ID is an activity. The server is asked which content the
                            // activity links to, so that content opens in place of the activity.
                            SurlSpecific.Activity -> {
                                // 1st id is the activity id
                                val ids = splitToLongList(altazoDeepLink)
                                val accountId: Long = AccountHelp.accountIdSafe()
                                // activityId stays -1 when the link has no numeric segment, and
                                // that -1 is still sent to the client.
                                var activityId: Long = -1L
                                if (ids.isNotEmpty()) {
                                    activityId = ids[0]
                                }

                                // The progress indicator brackets the network call and is shown
                                // only when an activity context was given.
                                activityContext?.run { Utility.showIndeterminateProgress(this) }
                                val linkedId =
                                    deepLinkClient.getLinkedIdForActivity(accountId, activityId)
                                activityContext?.run { Utility.hideIndeterminateProgress(this) }

                                // A linked ID of -1 means the activity has no linked content, so
                                // the activity ID itself opens as content detail.
                                if (linkedId != -1L) {
                                    return@withContext Screen.ContentDetail.createDeepLink(linkedId)
                                } else {
                                    return@withContext Screen.ContentDetail.createDeepLink(activityId)
                                }
                            }

                            // The first numeric segment opens the retailer detail screen. With
                            // none, the link falls through to the definition loop.
                            SurlSpecific.Retailer -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.RetailerDetail.createDeepLink(ids[0])
                                }
                            }

                            // Live stream links produce a route only when the album is public and
                            // its stream is active. Every other outcome, including a link with no
                            // ID, returns null rather than falling through to the definition loop.
                            SurlSpecific.LiveStream -> {

                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    val streamAlbumId = ids[0]

                                    //verify stream expiry
                                    val accountId = AccountHelp.accountIdSafe()
                                    // The album fetched for the current account is narrowed by
                                    // validOrNull, and the second step keeps it only when its
                                    // visibility is PUBLIC; otherwise response ends up null.
                                    val response = deepLinkClient.getAlbum(
                                        accountId = accountId,
                                        albumId = streamAlbumId
                                    )
                                        .validOrNull()
                                        ?.validOrNull { it.visibility == Visibility.PUBLIC }
                                    // if data is invalid, skip with no LiveStream deep link

                                    //Stream Ended
                                    if (response == null) {
                                        return@withContext null
                                    }

                                    // The app config's live stream entries are filtered by isValid
                                    // and matched on value equal to the album ID. When none
                                    // matches, a default LiveStreamInfo is used so Content still
                                    // receives a config object.
                                    val liveStreamConfig =
                                        AppCommonApplication.instance.applicationRepository.getAppConfigResponse().liveStreamInfoList
                                            .filter { it.isValid }
                                            .find { it.value == response.albumId }
                                            ?: LiveStreamInfo()

                                    // Any null along this chain, whether an invalid Content or a
                                    // missing flag, becomes false through orFalse, so the stream
                                    // is treated as inactive.
                                    val isActive =
                                        Content(liveStreamConfig, response)
                                            .validOrNull()
                                            ?.readLiveStreamIsActive()
                                            .orFalse()

                                    if (isActive) {
                                        return@withContext Screen.LiveStream.createDeepLink(streamAlbumId)
                                    }
                                }
                                return@withContext null
                            }

                            // The first numeric segment opens the offer detail screen. With none,
                            // the link falls through.
                            SurlSpecific.Offer -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.OfferDetail.createDeepLink(ids[0])
                                }
                            }

                            // Marketplace, Tournaments, CustomList, Quizzes and Notes links with
                            // an ID all open the generic content detail screen for the first
                            // numeric segment.
                            SurlSpecific.Marketplace -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.ContentDetail.createDeepLink(ids[0])
                                }
                            }

                            // Whatever follows the prefix, badge links open the earned-badges
                            // screen with the literal "{}" argument.
                            SurlSpecific.Badges -> {
                                val ids = splitToLongList(altazoDeepLink)
                                return@withContext Screen.BadgesEarned.createDeepLink("{}")
                            }

                            SurlSpecific.Tournaments -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.ContentDetail.createDeepLink(ids[0])
                                }
                            }

                            SurlSpecific.CustomList -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.ContentDetail.createDeepLink(ids[0])
                                }
                            }

                            SurlSpecific.Quizzes -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.ContentDetail.createDeepLink(ids[0])
                                }
                            }

                            SurlSpecific.Notes -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.ContentDetail.createDeepLink(ids[0])
                                }
                            }

                            SurlSpecific.Trails -> {
                                TODO("Needs to be implemented")
                            }

                            // Channel, ChannelPost, Training, TrainingPost and the three topic
                            // prefixes all open the topic detail screen with the first numeric
                            // segment, and fall through when there is none.
                            SurlSpecific.Channel -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.TopicDetail.createDeepLink(ids[0])
                                }
                            }

                            SurlSpecific.ChannelPost -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.TopicDetail.createDeepLink(ids[0])
                                }
                            }

                            SurlSpecific.Training -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.TopicDetail.createDeepLink(ids[0])
                                }
                                //TODO implement, currently same as Channel deeplink
                            }

                            SurlSpecific.TrainingPost -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.TopicDetail.createDeepLink(ids[0])
                                }
                                //TODO implement, currently same as Channel deeplink
                            }

                            SurlSpecific.TopicCategoryId -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.TopicDetail.createDeepLink(ids[0])
                                }
                            }

                            SurlSpecific.TopicId -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.TopicDetail.createDeepLink(ids[0])
                                }
                            }

                            SurlSpecific.TopicPostId -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    return@withContext Screen.TopicDetail.createDeepLink(
                                        ids[0]
                                    )
                                }
                            }

                            // Uses the same tab rules as GroupId. A second ID equal to the Members
                            // or Pending tab index opens that members tab, any other second ID
                            // opens tab 0, and no second ID opens content detail.
                            SurlSpecific.Influencer -> {
                                //2nd id is optional members tab index
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    val id = ids[0]
                                    val gstabid = if (ids.size > 1) ids[1] else -1L
                                    val glTabId = if (ids.size > 2) ids[2] else -1L
                                    if (id != -1L) {
                                        if (gstabid != -1L) {
                                            if (gstabid.toInt() == MembersListTabItem.Members.tabIndex) {
                                                return@withContext Screen.Members.createDeepLink(
                                                    id,
                                                    MembersListTabItem.Members.tabIndex
                                                )
                                            } else if (gstabid.toInt() == MembersListTabItem.Pending.tabIndex) {
                                                return@withContext Screen.Members.createDeepLink(
                                                    id,
                                                    MembersListTabItem.Pending.tabIndex
                                                )
                                            }
                                            //TODO support more tabs. Currently always fall back to the first tab if the request is for another tab type
                                            return@withContext Screen.Members.createDeepLink(
                                                id,
                                                0
                                            )
                                        } else {
                                            return@withContext Screen.ContentDetail.createDeepLink(id)
                                        }
                                    }
                                }
                            }

                            // The album is fetched before routing because the same link form
                            // serves both stories and story episodes, and only the fetched type
                            // tells them apart.
                            SurlSpecific.Story -> {
                                // get results and first result id
                                val ids = splitToLongList(altazoDeepLink)
                                if (ids.isNotEmpty()) {
                                    val albumId = ids[0]
                                    val stage = if (ids.size > 1) ids[1] else null

                                    //fetch the story album from the albumId to determine whether the type is Story or Episode
                                    val accountId = AccountHelp.accountIdSafe()

                                    activityContext?.run { Utility.showIndeterminateProgress(this) }
                                    // The album is fetched with the current account while progress
                                    // is shown, if an activity context exists. The response is
                                    // then wrapped in Content, whose type picks the branch below.
                                    val response = deepLinkClient.getAlbum(
                                        accountId = accountId,
                                        albumId = albumId
                                    )
                                    activityContext?.run { Utility.hideIndeterminateProgress(this) }

                                    //determine whether this is a story vs episode
                                    val content = Content(response)
                                    // Story opens either the primer or a lock dialog, StoryEpisode
                                    // opens episode detail for short links, and any other type is
                                    // checked for an episode-tagged content type. Cases that build
                                    // no route fall through to the definition loop.
                                    when (content.type) {
                                        Type.Story -> {
                                            //determine if story is locked and whether user has permission to access
                                            val storyIAPConfig =
                                                AppCommonApplication.instance.applicationRepository.getAppConfigResponse()?.storyIAPConfig
                                            // A missing app config or story IAP config leaves
                                            // config null, and a null config is treated as
                                            // unlocked.
                                            val config = storyIAPConfig?.let {
                                                StoryIAPConfig.asChannelAlbumMetadata(it)
                                            }

                                            // The lock test uses the app-wide story IAP settings
                                            // rather than anything from the fetched album, so
                                            // every story gets the same lock decision for a given
                                            // user.
                                            if (config != null && ChannelUtils.isAccessLocked(
                                                    config.access_locked,
                                                    config.access_tag_ids,
                                                    config.access_filter_operator
                                                )
                                            ) {
                                                // The route comes from the replaceable
                                                // onShowContentAccessLocked handler. With no
                                                // activity context the result is null and nothing is
                                                // shown.
                                                return@withContext activityContext?.let {
                                                    onShowContentAccessLocked(
                                                        it
                                                    )
                                                }
                                            } else {
                                                // Unlocked stories, including those with no config,
                                                // open the primer interstitial for the album ID.
                                                return@withContext Screen.StoryPrimerInterstitial.createDeepLink(
                                                    contentId = albumId
                                                )
                                            }
                                        }

                                        Type.StoryEpisode -> {
                                            val urlSlug = altazoDeepLink
                                                .substringAfterLast("//")
                                                .split("/")

                                            //only create Screen.StoryEpisodeDetail for matching deeplink length
                                            if (urlSlug.size <= 2) {
                                                return@withContext Screen.StoryEpisodeDetail.createDeepLink(
                                                    albumId
                                                )
                                            }
                                        }

                                        else -> {
                                            //determine if Story Episodes
                                            if (content.contentType.startsWith(
                                                    Constants.LIST_CONTENT_TYPE_STORY_EPISODE + "-"
                                                )
                                            ) {
                                                // The content type starts with the episode type
                                                // constant plus a dash. The segment after the first
                                                // dash is parsed as the episode ID, which opens
                                                // episode detail.
                                                val sessionResponse =
                                                    content.contentType.split("-")
                                                if (sessionResponse.size > 1)
                                                    return@withContext Screen.StoryEpisodeDetail.createDeepLink(
                                                        contentId = sessionResponse[1].toLong()
                                                    )
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {

                            }
                        }
                    }

                    SurlDefinitions.CreateGroup -> {
                        return@withContext Screen.CreateGroup.createDeepLink()
                    }

                    SurlDefinitions.Wallet -> {
                        // Wallet always opens at index 0.
                        return@withContext Screen.Wallet.createDeepLink(0)
                    }

                    SurlDefinitions.PaymentMethod -> {
                        return@withContext Screen.PaymentMethods.createDeepLink()
                    }

                    SurlDefinitions.ProfileSelf -> {
                        return@withContext Screen.Profile.createDeepLink(AccountHelp.accountIdSafe())
                    }

                    SurlDefinitions.PaymentAccounts -> {
                        //TODO not implemented
                    }

                    SurlDefinitions.AddReservations -> {
                        return@withContext Screen.ReservationAdd.createDeepLink()
                    }

                    SurlDefinitions.Topics -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY)
                    }

                    SurlDefinitions.TextPosts -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_POST)
                    }

                    SurlDefinitions.Influencers -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_INFLUENCER)
                    }

                    SurlDefinitions.Settings -> {
                        return@withContext Screen.AccountSettings.createDeepLink()
                    }

                    SurlDefinitions.Retailer -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION)
                    }

                    SurlDefinitions.Schedule -> {
                        return@withContext Screen.Schedule.createDeepLink()
                    }

                    SurlDefinitions.Badges -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_BADGE)
                    }

                    SurlDefinitions.Pages -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_PAGES)
                    }

                    SurlDefinitions.Audio -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_AUDIO)
                    }

                    SurlDefinitions.Videos -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_VIDEO)
                    }

                    SurlDefinitions.Streaming -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_STREAMING)
                    }

                    SurlDefinitions.Tournaments -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_TOURNAMENT)
                    }

                    SurlDefinitions.LiveStreams -> {
                        return@withContext Screen.LiveStreamsList.createDeepLink()
                    }

                    SurlDefinitions.Notes -> {
                        return@withContext Screen.NotesList.createDeepLink()
                    }

                    SurlDefinitions.ShoppingCart -> {
                        return@withContext Screen.ShoppingCart.createDeepLink()
                    }

                    SurlDefinitions.Trails -> {
                        return@withContext Screen.TrailsList.createDeepLink()
                    }

                    SurlDefinitions.ChatAssistant -> {
                        // The chat assistant opens the conversation screen with -1 as its ID
                        // rather than a real conversation ID.
                        return@withContext Screen.Conversation.createDeepLink(-1L)
                    }

                    SurlDefinitions.Story -> {
                        return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_STORY)
                    }
                }

                //Check provided Additional Deep Link Definitions first
                for (definition in additionalDeepLinkDefinitions + IDeepLinkDefinitionProvider.builtInDeepLinkDefinitions()) {
                    // The combined list is rebuilt on each call, with app-supplied definitions
                    // ahead of the built-ins, so changes to additionalDeepLinkDefinitions take
                    // effect on the next conversion.
                    if (definition.matches(altazoDeepLink)) {
                        // A matching definition that returns null does not stop the search, so a
                        // later definition that also matches can still supply the route.
                        definition.generateDeeplink(altazoDeepLink, activityContext)?.let { return@withContext it }
                    }
                }

                //not meant to handle this, just return the deeplink and it will handle the traffic
                return@withContext altazoDeepLink
            }
        }

        fun splitToLongList(input: String?): List<Long> {
            if (input == null) return listOf()
            val list: ArrayList<Long> = arrayListOf()
            val tokens = StringTokenizer(input, "/")
            while (tokens.hasMoreElements()) {
                val token = tokens.nextToken()
                try {
                    // Non-numeric tokens such as the scheme, and numbers beyond the Long range,
                    // throw NumberFormatException and are logged and skipped. Indexes in the
                    // result therefore do not match path positions, and "-1" in a path parses to
                    // -1.
                    list.add(token.toLong())
                } catch (e: NumberFormatException) {
                    Log.d("DeepLinkConverter", "Malformed long", e)
                }
            }
            return list
        }

        /**
         * Tokenizes the same way as splitToLongList but parses Int, so a segment such as
         * 3000000000 that fits a Long is logged and skipped here.
         */
        fun splitToIntList(input: String?): List<Int> {
            if (input == null) return listOf()
            val list: ArrayList<Int> = arrayListOf()
            val tokens = StringTokenizer(input, "/")
            while (tokens.hasMoreElements()) {
                val token = tokens.nextToken()
                try {
                    list.add(token.toInt())
                } catch (e: NumberFormatException) {
                    Log.d("DeepLinkConverter", "Malformed integer", e)
                }
            }
            return list
        }

        /**
         * A link counts as known when it exactly matches SurlDefinitions, starts with a
         * SurlSpecific prefix, or matches an additional definition. Built-in provider definitions
         * are not consulted, so a link that only they match reports false.
         */
        fun isKnownSurl(altazoDeepLink: String): Boolean {
            val isAdditionalDefinitionKnown = additionalDeepLinkDefinitions.any {
                it.matches(altazoDeepLink)
            }
            // A blank link gets None from both enum lookups, so it counts as known only if an
            // additional definition matches it.
            return SurlDefinitions.valueFor(altazoDeepLink) != SurlDefinitions.None || SurlSpecific.valueStartsWith(
                altazoDeepLink
            ) != SurlSpecific.None || isAdditionalDefinitionKnown
        }

        /**
         * Provides a Deeplink URL that is compatible with the ALTAZO dynamic routing system, using ALTAZO deeplink format of "surl://"
         *
         * @param altazoDeepLink ALTAZO deep link of format "surl://" [String]
         * @param activityContext Needed to execute some SDK calls and activities
         * @param allowExternalActions Default true. Provides option to allow or disallow actions such as initiating share intent that is handled outside the app
         * @param deepLinkClient Client passed on to the matching deep link definition
         * @param extraData custom data
         *
         * @return String deeplink route or null
         */
        suspend fun convertDeepLinkToRoute(
            altazoDeepLink: String,
            extraData: Any?,
            activityContext: Context? = null,
            allowExternalActions: Boolean = true,
            deepLinkClient: DeepLinkClient = DeepLinkClient(Altazo.getInstance())
        ): String? {
            //Only the provided Additional Deep Link Definitions are checked
            return withContext(Dispatchers.IO) {
                // Definitions are tried in list order, and the first matching one that returns a
                // non-null route wins. A matching one that returns null lets the search continue.
                for (definition in additionalDeepLinkDefinitions) {
                    if (definition.matches(altazoDeepLink)) {
                        definition.generateRoute(
                            deepLinkUrl = altazoDeepLink,
                            extraData = extraData,
                            activityContext = activityContext,
                            allowExternalActions = allowExternalActions,
                            deepLinkClient = deepLinkClient
                        )?.let { return@withContext it }
                    }
                }
                // No additional definition produced a route. Unlike convertDeepLink, this function
                // does not hand back the original link.
                return@withContext null
            }
        }

        /**
         * SURL Definitions used for generic single-word deeplinks. More advanced use cases such as SURL+ID should use [SurlSpecific] instead
         * */
        enum class SurlDefinitions(val surl: String) {
            /**
             * None is the no-match result. Its empty surl is never compared against because
             * valueFor returns None for blank input first, and non-blank input never equals "".
             */
            None(""),
            Notifications("surl://notifications"),
            Home("surl://home"),
            Feed("surl://feed"),
            Browse("surl://browse"),
            Browse2("surl://lists"),
            More("surl://more"),
            LeaderboardList("surl://leaderboard"),
            LeaderboardList2("surl://leaderboard_list"),
            Brands("surl://brands"),
            Charities("surl://charities"),
            Friends("surl://friends"),
            PendingFriends("surl://profile/pendingFriend"),
            PendingFollows("surl://profile/pendingFollows"),
            Chats("surl://chats"),
            Quizzes("surl://quizzes"),
            News("surl://news"),
            Lists("surl://lists"),
            Groups("surl://groups"),
            ShareTheApp("surl://shareTheApp"),
            /**
             * The lowercase twin of ShareTheApp is needed because matching is case-sensitive.
             */
            ShareTheApp2("surl://sharetheapp"),
            Events("surl://events"),
            Marketplace("surl://marketplace"),
            People("surl://people"),
            XiFyLogin("surl://xifylogin"),
            CreateGroup("surl://creategroup"),
            Wallet("surl://wallet"),
            PaymentMethod("surl://paymentmethod"),
            /**
             * Shares its text with ProfileOther except for the trailing slash; whether anything
             * follows "profile" decides which of the two applies.
             */
            ProfileSelf("surl://profile"),
            Episodes("surl://episodes"),
            Stars("surl://stars"),
            Categories("surl://categories"),
            Seasons("surl://seasons"),
            Series("surl://series"),
            AddReservations("surl://addReservations"),
            Topics("surl://topic"),
            TextPosts("surl://textpost"),
            Influencers("surl://influencers"),
            /**
             * The capital S must match exactly, both here and in the LiveStream prefix.
             */
            LiveStreams("surl://liveStream"),
            PaymentAccounts("surl://payment_accounts"),
            Settings("surl://settings"),
            Retailer("surl://retailer"),
            Schedule("surl://schedule"),
            Badges("surl://badges"),
            Pages("surl://pages"),
            Audio("surl://audio"),
            Videos("surl://videos"),
            Streaming("surl://streaming"),
            Tournaments("surl://tournaments"),
            Trails("surl://trails"),
            Notes("surl://notes"),
            ShoppingCart("surl://cart"),
            ChatAssistant("surl://chatassistant"),
            Story("surl://story");

            companion object {
                fun valueFor(surl: String): SurlDefinitions {
                    if (surl.isBlank()) {
                        return None
                    }
                    for (value in values()) {
                        if (surl == value.surl) {
                            return value
                        }
                    }
                    return None
                }
            }
        }

        /**
         * SURL definitions used in more advanced use cases such as passing ID in the URL. Built on same concept of ALTAZO URLs
         * */
        enum class SurlSpecific(val surl: String) {
            /**
             * None is skipped in the prefix scan because its empty prefix would match every
             * string.
             */
            None(""),
            EpisodeId("surl://episode/"),
            StarId("surl://star/"),
            CategoryId("surl://categories/"),
            StarsId("surl://stars/"),
            SeasonId("surl://season/"),
            SeriesId("surl://series/"),
            GroupId("surl://groups/"),
            /**
             * Matches path-style links that begin with "/groups/" and have no scheme. This entry
             * has no branch in convertDeepLink, so such links continue to the definition loop, yet
             * isKnownSurl counts them as known.
             */
            GroupIdOld("/groups/"),
            SingleChat("surl://chats/"),
            GroupChat("surl://groupChat/"),
            GroupChatOld("/groupChat/"),
            LeaderboardId("surl://leaderboard/"),
            ProfileOther("surl://profile/"),
            Membership("surl://membership/"),
            Activity("surl://activity/"),
            /**
             * Has no branch in convertDeepLink, so links starting with "/activity/" go on to the
             * definition loop while isKnownSurl still reports them as known.
             */
            ActivityOld("/activity/"),
            TextPost("surl://textpost/"),
            LiveStream("surl://liveStream/"),
            TopicCategoryId("surl://topic_category/"),
            TopicId("surl://topic/"),
            TopicPostId("surl://topic_post/"),
            Influencer("surl://influencers/"),
            Offer("surl://offer/"),
            Retailer("surl://retailer/"),
            Marketplace("surl://marketplace/"),
            Quizzes("surl://quizzes/"),
            Badges("surl://badges/"),
            CustomList("surl://lists/"),
            Tournaments("surl://tournaments/"),
            Trails("surl://trails/"),
            Notes("surl://notes/"),
            Channel("surl://channel/"),
            ChannelPost("surl://channel_post/"),
            Training("surl://training/"),
            TrainingPost("surl://training_post/"),
            /**
             * Has no branch in convertDeepLink either, so links starting with "/channelCategory/"
             * are resolved by the definition loop or returned unchanged.
             */
            ChannelCategory("/channelCategory/"),
            Story("surl://story/");

            companion object {
                /**
                 * Returns the first entry, in declaration order, whose surl is a prefix of the
                 * input. The match is case-sensitive and ignores whatever follows, which leaves
                 * IDs and extra segments for the branch to parse.
                 */
                fun valueStartsWith(surl: String): SurlSpecific {
                    if (surl.isBlank()) {
                        return None
                    }
                    for (value in values()) {
                        if (value != None && surl.startsWith(value.surl)) {
                            return value
                        }
                    }
                    return None
                }
            }
        }
    }
}
