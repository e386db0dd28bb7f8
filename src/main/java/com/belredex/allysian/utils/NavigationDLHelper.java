/*
 * Turns deep-link strings into app navigation. getDlObject pulls every signed integer out of the
 * link and tests path markers and keywords in a fixed order, filling a DLHelpModel with a DLType
 * and the ids that type needs. parseDLData then either opens the matching screen at once (when no
 * Intent is given) or writes extras into the caller's Intent. DLHelpModel.getIntentByType instead
 * builds a new Intent for the activity chosen by getClassByType and hands it to an IIntentDelivery
 * listener. When a link lacks a parent id, the private helpers finish asynchronously: they fetch
 * the post album, page through album searches 20 results at a time or scan curated category lists,
 * then open or deliver from their callbacks, and several show a loading dialog only when called on
 * the main thread. convertFrom rewrites leaderboard dashboard links into the path form the parser
 * reads, and every API call carries the logged-in account id from UserDBEntity.
 */
package com.belredex.allysian.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDLHelper;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.challenges.ChallengeActivity;
import com.belredex.allysian.ui.challenges.ChallengeCategoryActivity;
import com.belredex.allysian.ui.challenges.details.ChallengeDetailsActivity;
import com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity;
import com.belredex.allysian.ui.channel.ChannelActivity;
import com.belredex.allysian.ui.channel.ChannelCategoryActivity;
import com.belredex.allysian.ui.channel.details.ChannelDetailsActivity;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.chat_v3.MainChatV3Activity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.discover.AudienceKeyword;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.groups.GroupMembersActivity;
import com.belredex.allysian.ui.groups.PageMembersActivity;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity;
import com.belredex.allysian.ui.groups.profile.ProfilePagesActivity;
import com.belredex.allysian.ui.groups.profile.metadata.ActionsModel;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.layout.LiveStreamContentSettings;
import com.belredex.allysian.ui.livestream.LiveStreamListFragment;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.nearby.NearMeSearchType;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;
import com.belredex.allysian.ui.rankings.view.RankingsActivity;
import com.belredex.allysian.ui.rankings.view.RankingsDetailActivity;
import com.belredex.allysian.ui.search.SearchActivity;
import com.belredex.allysian.ui.store.SkylabWebViewActivity;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.tournament.SubmissionDetailActivity;
import com.belredex.allysian.ui.tournament.tournaments.TournamentActivity;
import com.belredex.allysian.ui.tournament.tournaments.TournamentCategoryActivity;
import com.belredex.allysian.ui.tournament.tournaments.details.TournamentDetailsActivity;
import com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity;
import com.belredex.allysian.ui.training.TrainingActivityNew;
import com.belredex.allysian.ui.training.details.TrainingDetailsActivity;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.profile.friends.FriendsActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.responses.ChannelAlbumMetaData;
import com.altazo.responses.TrainingTierAlbumMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.CategoryResponse;
import com.altazo.sdk.responses.RankListResponse;
import com.altazo.sdk.responses.RankResponse;
import com.altazo.utils.DeepLinkUrlGenerator;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NavigationDLHelper {

    private List<CChannel> cChannels = new ArrayList<>();
    private AlbumFullResponse curatedChannelsEntryAlbum;

    /**
     * Kinds of parent album a post can belong to in searchForChannelTypeParent. Each constant
     * supplies the album-type filter for the parent search and decides the tournament-API flag
     * used when the found post is converted. The branch taken after a match (challenge,
     * tournament, otherwise channel) also follows this value.
     */
    public enum ChannelType {
        CHANNEL,
        TOURNAMENT,
        CHALLENGE;

        /**
         * Album-type filter for the parent search, sent as the single element of the type list;
         * for example TOURNAMENT searches albums of type "tournaments". None of the three
         * constants reaches the trailing null.
         */
        public String getAlbumType() {
            if (this.equals(CHANNEL)) {
                return "channel";
            } else if (this.equals(TOURNAMENT)) {
                return "tournaments";
            } else if (this.equals(CHALLENGE)) {
                return "challenge";
            }
            return null;
        }

        /**
         * Type string for the post albums of each kind, parallel to getAlbumType; as there, no
         * constant reaches the final null.
         */
        public String getPostAlbumType() {
            if (this.equals(CHANNEL)) {
                return "channel_post";
            } else if (this.equals(TOURNAMENT)) {
                return "tournaments_post";
            } else if (this.equals(CHALLENGE)) {
                return "challenge_post";
            }
            return null;
        }

        /**
         * True for CHALLENGE and TOURNAMENT. searchForChannelTypeParent passes it as the last
         * argument of AltazoProxy.toChannelPost, so channel posts are converted with false.
         */
        public boolean isTournamentApiType() {
            return this.equals(CHALLENGE) || this.equals(TOURNAMENT);
        }
    }

    /**
     * Every destination the parser can yield. Types with the RL_ prefix mostly come from a bare
     * keyword matched with equals, such as "search" or "chat", and carry no id. The others come
     * from paths whose numbers become ids. UNDEFINED is the starting value and survives when no
     * branch matches, or when the matching branch finds the wrong count of numbers.
     */
    public enum DLType {
        CHANNEL,
        TRAINING,
        TOURNAMENT,
        GROUP,
        GROUP_MEMBERS,
        CHANNEL_POST,
        TRAINING_POST,
        TOURNAMENT_POST,
        TIER,
        CHANNEL_CATEGORY,
        TOURNAMENTS_CATEGORY,
        LEADERBOARD,
        PROFILE,
        ACTIVITY,
        EVENT,
        OFFER,
        LOCATION,
        UNDEFINED,
        PENDING_FRIENDS,
        WALLET,
        MEMBERSHIP,
        PAYMENT_METHOD,
        RL_CHANNELS,
        RL_TRAININGS,
        RL_TOURNAMENTS,
        RL_SEARCH,
        RL_NEARME,
        RL_PEOPLE,
        RL_EVENTS,
        RL_PLACES,
        RL_OFFERS,
        RL_CHAT,
        RL_FRIENDS,
        RL_LEADERBOARD,
        RL_TAGS,
        RL_GROUPS,
        RL_PAGES,
        CHALLENGE,
        CHALLENGE_POST,
        CHALLENGE_CATEGORY,
        RL_CHALLENGES,
        PAGE,
        PAGE_MEMBERS,
        LIVE_STREAM,
        RL_DISCOVERY,
        DISCOVERY,
        INTERNAL_URL,
        EXTERNAL_URL
    }

    /**
     * Parses without a navigation item and tests only the type, so a link such as "/deals/" counts
     * even though getIntentByType returns false for OFFER. Null or empty input yields UNDEFINED
     * and so false.
     */
    public static boolean isDlObject(String dl) {
        return getDlObject(dl).type != DLType.UNDEFINED;
    }

    /**
     * Result of getDlObject. Only the fields the chosen type uses are set, and the rest stay null.
     * Ids are kept as the digit strings found by the parser's regex, so they may carry a leading
     * minus. They are converted to numbers only when a screen or API call needs them.
     */
    public static class DLHelpModel {
        public DLType type = DLType.UNDEFINED;
        /**
         * First number of the link: the channel, level, tournament or challenge id, or, for the
         * category types, the category to look up among curated categories. It is null for posts
         * reached through the "/channelPost/<id>"-style forms, which makes the navigation search
         * for the parent.
         */
        public String categoryId;
        /**
         * Second number of a "/levels/" link, the tier inside the level; set for TIER and
         * TRAINING_POST.
         */
        public String subCategoryId;
        public String postId;
        public String membershipId;
        /**
         * Album id for groups, pages, page chats and live streams. GROUP_MEMBERS and PAGE_MEMBERS
         * also use it as the group id.
         */
        public String albumId;
        /**
         * User id for PROFILE and PENDING_FRIENDS, taken as the first number of the link.
         */
        public String userId;
        public String eventId;
        /**
         * Target URL for INTERNAL_URL and EXTERNAL_URL. It is copied from the navigation item,
         * never from the link text.
         */
        public String linkto_url;
        /**
         * Second number of a group or page members link, read as an ordinal of the members tab
         * enum.
         */
        public String tabId;
        /**
         * First number of a "/discover/" link that also contains "/audience/".
         */
        public String audienceId;
        /**
         * Request headers for the URL types, copied from the navigation item together with
         * linkto_url.
         */
        public Map<String, String> linkto_headers;
        /**
         * Everything after the last "/keyword/" in a discover link, taken unchanged.
         */
        public String keyword;
        /**
         * Built only for LEADERBOARD, from the navigation item or from the path segments; stays
         * null otherwise.
         */
        public RankingItemModel rankingItemModel;

        /**
         * Target activity for the parsed type. Types without a case, among them UNDEFINED, EVENT,
         * OFFER, LOCATION and LIVE_STREAM, fall back to HomeActivity. In getIntentByType, some
         * asynchronous branches later replace this class through setClass or build a new intent.
         */
        public Class<?> getClassByType() {
            switch (type) {
                case CHANNEL:
                    return ChannelDetailsActivity.class;
                case TRAINING:
                    return TrainingActivityNew.class;
                case TOURNAMENT:
                    return TournamentDetailsActivity.class;
                case CHANNEL_POST:
                    return ChannelPostDetailsActivity.class;
                case TRAINING_POST:
                    return TrainingPostDetailActivity.class;
                case TOURNAMENT_POST:
                    return TournamentPostDetailsActivity.class;
                case TIER:
                    return TrainingDetailsActivity.class;
                case GROUP:
                    return ProfileGroupsActivity.class;
                case GROUP_MEMBERS:
                    return GroupMembersActivity.class;
                case PAGE:
                    return ProfilePagesActivity.class;
                case PAGE_MEMBERS:
                    return PageMembersActivity.class;
                case CHALLENGE:
                    return ChallengeDetailsActivity.class;
                case CHALLENGE_POST:
                    return ChallengePostDetailsActivity.class;
                case CHALLENGE_CATEGORY :
                    return ChallengeCategoryActivity.class;
                case CHANNEL_CATEGORY:
                    return ChannelCategoryActivity.class;
                case TOURNAMENTS_CATEGORY:
                    return TournamentCategoryActivity.class;
                case LEADERBOARD:
                    return RankingsDetailActivity.class;
                case PROFILE:
                    return ProfileActivity.class;
                case ACTIVITY:
                    return CardDetailsActivity.class;
                case PENDING_FRIENDS:
                    return FriendsActivity.class;
                case RL_CHAT:
                    return MainChatV3Activity.class;
                case RL_CHANNELS:
                    return ChannelActivity.class;
                case RL_TAGS:
                    return TagsV2MenuSelectActivity.class;
                case RL_FRIENDS:
                    return FriendsActivity.class;
                case RL_SEARCH:
                    return SearchActivity.class;
                // All of these open the same screen; the initial search type travels in the
                // nearme_start_parameters extra set by getIntentByType.
                case RL_NEARME:
                case RL_PEOPLE:
                case RL_EVENTS:
                case RL_PLACES:
                case RL_OFFERS:
                case RL_GROUPS:
                case RL_PAGES:
                    return NearbyListConnectionsActivity.class;
                case RL_TRAININGS:
                    return TrainingActivityNew.class;
                case RL_TOURNAMENTS:
                    return TournamentActivity.class;
                case RL_CHALLENGES:
                    return ChallengeActivity.class;
                case WALLET:
                case MEMBERSHIP:
                case PAYMENT_METHOD:
                    return SkylabWebViewActivity.class;
                case RL_LEADERBOARD:
                    return RankingsActivity.class;
                case DISCOVERY:
                case RL_DISCOVERY:
                    return DiscoverActivity.class;
                case EXTERNAL_URL:
                    return SkylabWebViewActivity.class;
                case INTERNAL_URL:
                    return SkylabWebViewActivity.class;
                default:
                    return HomeActivity.class;
            }
        }

        /**
         * Receives the finished intent. It is called before getIntentByType returns for
         * synchronous types, or later from an API callback. It is not called when a lookup fails,
         * finds nothing, or hits locked content.
         */
        public interface IIntentDelivery {
            void onIntentDelivery(Intent intent);
        }

        /**
         * Builds an intent for the parsed type and hands it to the listener. The return value only
         * says whether delivery is expected. Types that need a network lookup return true at once
         * and deliver from their callbacks, so true does not guarantee a later delivery. False is
         * returned for WALLET, MEMBERSHIP, PAYMENT_METHOD, LOCATION, OFFER, UNDEFINED and any type
         * without a case, such as LIVE_STREAM; the listener is then not called.
         */
        public boolean getIntentByType(Context context, IIntentDelivery intentDeliveryListener) {
            // The class is chosen up front so the asynchronous branches can fill and deliver this
            // same intent later.
            Intent intent = new Intent(context, getClassByType());
            boolean result = true;
            switch (type) {
                case TIER:
                    intent.putExtra("tierhash", subCategoryId);
                    intent.putExtra("level_id", categoryId);
                    // "home" records whether the caller is MainActivity or HomeActivity; the same
                    // test repeats in most branches below and in the helpers.
                    if (context instanceof MainActivity || context instanceof HomeActivity)
                        intent.putExtra("home", true);
                    else
                        intent.putExtra("home", false);
                    break;
                case TRAINING:
                    intent.putExtra("level_id", categoryId);
                    if (context instanceof MainActivity || context instanceof HomeActivity)
                        intent.putExtra("home", true);
                    else
                        intent.putExtra("home", false);
                    break;
                case CHALLENGE:
                    intent.putExtra("challengeid", categoryId);
                    if (context instanceof MainActivity || context instanceof HomeActivity)
                        intent.putExtra("home", true);
                    else
                        intent.putExtra("home", false);
                    break;
                case TOURNAMENT:
                    intent.putExtra("tournamentid", categoryId);
                    if (context instanceof MainActivity || context instanceof HomeActivity)
                        intent.putExtra("home", true);
                    else
                        intent.putExtra("home", false);
                    break;
                case CHANNEL:
                    intent.putExtra("channelid", categoryId);
                    if (context instanceof MainActivity || context instanceof HomeActivity)
                        intent.putExtra("home", true);
                    else
                        intent.putExtra("home", false);
                    break;
                case CHANNEL_CATEGORY:
                    // Category lookups need a numeric categoryId: Long.valueOf throws
                    // NumberFormatException when the link carried no number. Returning here skips
                    // the shared delivery at the end, because getChannel delivers from its own
                    // callback.
                    getChannel(Long.valueOf(categoryId), context, intent, intentDeliveryListener);
                    return true;
                case TOURNAMENTS_CATEGORY:
                    getTournaments(Long.valueOf(categoryId), context, intent, intentDeliveryListener);
                    return true;
                case CHALLENGE_CATEGORY:
                    getChallenges(Long.valueOf(categoryId), context, intent, intentDeliveryListener);
                    return true;
                case LEADERBOARD:
                    // getRankings returns without delivering when rankingItemModel is null. This
                    // happens for a "/leaderboard/" link parsed without a navigation item and with
                    // fewer than three path segments; true is still returned.
                    getRankings(rankingItemModel, context, intent, intentDeliveryListener);
                    return true;
                case GROUP:
                    // Long.parseLong throws if albumId is null, which is what a "/groups/" link
                    // without any number leaves.
                    intent.putExtra("groupId", Long.parseLong(albumId));
                    break;
                case PAGE:
                    intent.putExtra("pageId", Long.parseLong(albumId));
                    break;
                case PROFILE:
                    // The user id is passed as the string it was parsed as.
                    intent.putExtra("userId", userId);
                    intent.putExtra("tag", false);
                    break;
                case ACTIVITY:
                    // The post is fetched first, and getActivity may switch the class to
                    // SubmissionDetailActivity before delivering.
                    getActivity(postId, context, intent, intentDeliveryListener);
                    return true;
                case CHANNEL_POST:
                    // A "/channels/<channel>/<post>" link carries the parent id, so the intent is
                    // complete here. For "/channelPost/<post>" the parent is null and has to be
                    // found from the post album.
                    if (categoryId != null) {
                        intent.putExtra("channel_id", categoryId);
                        intent.putExtra("post_id", postId);
                        intent.putExtra("title", context.getString(R.string.header_channels));
                        if (context instanceof MainActivity
                                || context instanceof HomeActivity) {
                            intent.putExtra("home", true);
                        } else {
                            intent.putExtra("home", false);
                        }
                    } else {
                        // Fetches the post album. Locked content shows a dialog and nothing is
                        // delivered; any status other than Valid ends silently.
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performGetAlbum(Long.parseLong(postId),
                                        (status, result1, exception, extra) -> {
                                            if (status == AltazoApiCall.Status.Valid) {
                                                if (AltazoProxy.isAlbumContentLocked(result1)) {
                                                    DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
                                                } else {
                                                    // Searches channel albums from index 0 for the one
                                                    // that lists this post; that search fills and
                                                    // delivers the intent.
                                                    searchForChannelTypeParent(context, result1, ChannelType.CHANNEL,
                                                            0, intent, intentDeliveryListener);
                                                }
                                            }
                                        });
                        // Returns before the shared delivery so the incomplete intent is not sent
                        // now.
                        return true;
                    }
                    break;
                case TRAINING_POST:
                    // Both ids come only from a "/levels/<level>/<tier>/<post>" link. A
                    // "/trainingPost/<post>" link has neither and triggers the lookup.
                    if (categoryId != null && subCategoryId != null) {
                        intent.putExtra("level_id", categoryId);
                        intent.putExtra("tier_id", subCategoryId);
                        intent.putExtra("tier_title", context.getString(R.string.trainings));
                        intent.putExtra("post_id", postId);
                        if (context instanceof MainActivity
                                || context instanceof HomeActivity) {
                            intent.putExtra("home", true);
                        } else {
                            intent.putExtra("home", false);
                        }
                    } else {
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performGetAlbum(Long.parseLong(postId),
                                        (status, result1, exception, extra) -> {
                                            if (status == AltazoApiCall.Status.Valid) {
                                                if (AltazoProxy.isAlbumContentLocked(result1)) {
                                                    DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
                                                } else {
                                                    // Tries locally stored tiers first and falls back to
                                                    // the paged album search; either path fills and
                                                    // delivers the intent.
                                                    searchForTrainingTierPostParent(context, result1,
                                                            intent, intentDeliveryListener);
                                                }
                                            }
                                        });
                        return true;
                    }
                    break;
                case TOURNAMENT_POST:
                    // Same pattern as CHANNEL_POST with tournament extras; the lookup searches
                    // "tournaments" albums.
                    if (categoryId != null) {
                        intent.putExtra("tournament_id", categoryId);
                        intent.putExtra("post_id", postId);
                        intent.putExtra("title", context.getString(R.string.tournaments));
                        if (context instanceof MainActivity
                                || context instanceof HomeActivity) {
                            intent.putExtra("home", true);
                        } else {
                            intent.putExtra("home", false);
                        }
                    } else {
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performGetAlbum(Long.parseLong(postId),
                                        (status, result1, exception, extra) -> {
                                            if (status == AltazoApiCall.Status.Valid) {
                                                if (AltazoProxy.isAlbumContentLocked(result1)) {
                                                    DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
                                                } else {
                                                    searchForChannelTypeParent(context, result1, ChannelType.TOURNAMENT,
                                                            0, intent, intentDeliveryListener);
                                                }
                                            }
                                        });
                        return true;
                    }
                    break;
                case CHALLENGE_POST:
                    // Same pattern for challenges; the lookup searches "challenge" albums.
                    if (categoryId != null) {
                        intent.putExtra("challenge_id", categoryId);
                        intent.putExtra("post_id", postId);
                        intent.putExtra("title", context.getString(R.string.challenges));
                        if (context instanceof MainActivity
                                || context instanceof HomeActivity) {
                            intent.putExtra("home", true);
                        } else {
                            intent.putExtra("home", false);
                        }
                    } else {
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performGetAlbum(Long.parseLong(postId),
                                        (status, result1, exception, extra) -> {
                                            if (status == AltazoApiCall.Status.Valid) {
                                                if (AltazoProxy.isAlbumContentLocked(result1)) {
                                                    DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
                                                } else {
                                                    searchForChannelTypeParent(context, result1, ChannelType.CHALLENGE,
                                                            0, intent, intentDeliveryListener);
                                                }
                                            }
                                        });
                        return true;
                    }
                    break;
                case PENDING_FRIENDS:
                    // FriendsActivity opens on tab 1 here and on tab 0 for RL_FRIENDS.
                    intent.putExtra("starting_tab", 1);
                    break;
                case GROUP_MEMBERS:
                    // The tab defaults to MEMBERS. A null or non-numeric tabId, or an index
                    // outside the enum, throws inside the try and is swallowed. For example,
                    // "/groups/12/members/1" gives digits 12 and 1 and selects values()[1].
                    GroupMembersActivity.GroupMembersTabType tabType = GroupMembersActivity.GroupMembersTabType.MEMBERS;
                    try {
                        tabType = GroupMembersActivity.GroupMembersTabType.values()[Integer.parseInt(tabId)];
                    } catch (Exception e) {
                    }
                    // The tab is passed as its ordinal under "staring_tab", so the order of this
                    // enum decides which tab the number names.
                    intent.putExtra("GROUP_ID", Long.parseLong(albumId));
                    intent.putExtra("staring_tab", tabType.ordinal());
                    break;
                case PAGE_MEMBERS:
                    PageMembersActivity.PageMembersTabType pageTabType = PageMembersActivity.PageMembersTabType.MEMBERS;
                    try {
                        pageTabType = PageMembersActivity.PageMembersTabType.values()[Integer.parseInt(tabId)];
                    } catch (Exception e) {
                    }
                    // Page members reuse the "GROUP_ID" and "staring_tab" keys of the group
                    // branch.
                    intent.putExtra("GROUP_ID", Long.parseLong(albumId));
                    intent.putExtra("staring_tab", pageTabType.ordinal());
                    break;
                case RL_CHAT:
                    break;
                case RL_TAGS:
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle b = BundleHelp.build()
                            .putString("name_tag", "ActionsFragment")
                            .getBundle();
                    intent.putExtras(b);
                    break;
                case RL_GROUPS:
                    // The app bar is hidden when the caller is MainActivity or HomeActivity and
                    // shown otherwise. Among these near-me branches, only RL_NEARME enables the
                    // search-type selector.
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.GROUPS)
                                    .showSearchTypeSelector(false)
                                    .showAppBar((context instanceof MainActivity || context instanceof HomeActivity) ? false : true)
                                    .setSearchTypesListener(null)
                                    .build());
                    break;
                case RL_PAGES:
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.PAGES)
                                    .showSearchTypeSelector(false)
                                    .showAppBar((context instanceof MainActivity || context instanceof HomeActivity) ? false : true)
                                    .setSearchTypesListener(null)
                                    .build());
                    break;
                case RL_NEARME:
                    // RL_NEARME and RL_PEOPLE both start on PEOPLE; they differ only in that this
                    // one shows the search-type selector.
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.PEOPLE)
                                    .showSearchTypeSelector(true)
                                    .showAppBar((context instanceof MainActivity || context instanceof HomeActivity) ? false : true)
                                    .setSearchTypesListener(null)
                                    .build());
                    break;
                case RL_PEOPLE:
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.PEOPLE)
                                    .showSearchTypeSelector(false)
                                    .showAppBar((context instanceof MainActivity || context instanceof HomeActivity) ? false : true)
                                    .setSearchTypesListener(null)
                                    .build());
                    break;
                case RL_CHANNELS:
                    break;
                case RL_FRIENDS:
                    // Same FriendsActivity as PENDING_FRIENDS, opened on tab 0 instead of 1.
                    intent.putExtra("starting_tab", 0);
                    break;
                case RL_SEARCH:
                    if (context instanceof MainActivity
                            || context instanceof HomeActivity) {
                        intent.putExtra("home", true);
                    } else {
                        intent.putExtra("home", false);
                    }
                    break;
                case RL_TOURNAMENTS:
                    break;
                case RL_CHALLENGES:
                    break;
                case RL_LEADERBOARD:
                    break;
                case RL_TRAININGS:
                    break;
                case RL_PLACES:
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.PLACES)
                                    .showSearchTypeSelector(false)
                                    .showAppBar((context instanceof MainActivity || context instanceof HomeActivity) ? false : true)
                                    .setSearchTypesListener(null)
                                    .build());
                    break;
                case RL_OFFERS:
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.OFFERS)
                                    .showSearchTypeSelector(false)
                                    .showAppBar((context instanceof MainActivity || context instanceof HomeActivity) ? false : true)
                                    .setSearchTypesListener(null)
                                    .build());
                    break;
                case RL_EVENTS:
                case EVENT:
                    // The event id is optional. An empty value leaves id null; a value that fails
                    // to parse is logged and also leaves it null. The start parameters are still
                    // built, with setEventId(null).
                    Long id = null;
                    if (!TextUtils.isEmpty(eventId)) {
                        try {
                            id = Long.parseLong(eventId);
                        } catch (Exception e) {
                            Log.e("NavigationDLHelper", "Could not parse " + eventId + " to a Long.");
                        }
                    }
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.EVENTS)
                                    .showSearchTypeSelector(false)
                                    .showAppBar((context instanceof MainActivity || context instanceof HomeActivity) ? false : true)
                                    .setSearchTypesListener(null)
                                    .setEventId(id)
                                    .build());
                    break;
                case DISCOVERY:
                case RL_DISCOVERY:
                    // Any parse failure of audienceId is swallowed and leaves oId null, which
                    // falls back to keyword-only parameters.
                    Long oId = null;
                    if (!TextUtils.isEmpty(audienceId)) {
                        try {
                            oId = Long.parseLong(audienceId);
                        } catch (Throwable t) {

                        }
                    }
                    if (oId != null) {
                        // With an audience id, the audience is fetched first. The callback
                        // delivers whatever the status: on Valid the audience item is added as the
                        // single audience keyword; otherwise only the keyword and app-bar setting
                        // are passed.
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .audienceApi()
                                .performGetAudience(oId, (status, response, exception, extra) -> {
                                    // The app bar is shown only outside MainActivity and
                                    // HomeActivity, and the parsed keyword, possibly null, is
                                    // included in both outcomes.
                                    DiscoverActivity.ParamBuilder params = DiscoverActivity.buildParams()
                                            .showAppBar(!(context instanceof MainActivity) && !(context instanceof HomeActivity))
                                            .searchkey(keyword);
                                    if (status == AltazoApiCall.Status.Valid) {
                                        params = params.audienceKeywords(AudienceKeyword.buildList().add(response.getItem()).done());
                                    }
                                    DiscoverActivity.putExtras(intent, params);
                                    if (intentDeliveryListener != null) {
                                        intentDeliveryListener.onIntentDelivery(intent);
                                    }
                                });
                        // Returns before the shared delivery so the listener is called once, from
                        // the callback.
                        return true;
                    } else {
                        // Without an audience the parameters are set now, and the intent goes out
                        // through the shared delivery below.
                        DiscoverActivity.putExtras(intent, DiscoverActivity.buildParams()
                                .showAppBar((context instanceof MainActivity || context instanceof HomeActivity) ? false : true)
                                .searchkey(keyword));
                    }
                    break;
                case EXTERNAL_URL:
                    Navigator.putWebExternalURLIntent(intent, linkto_url);
                    result = true;
                    break;
                case INTERNAL_URL:
                    SkylabWebViewActivity.putExtras(intent, linkto_url, "", "", linkto_headers);
                    result = true;
                    break;
                case WALLET:
                case MEMBERSHIP:
                case PAYMENT_METHOD:
                case LOCATION:
                case OFFER:
                case UNDEFINED:
                default:
                    // No intent is built for these types. parseDLData reaches WALLET, MEMBERSHIP
                    // and PAYMENT_METHOD through a generated URL instead.
                    result = false;
                    break;
            }
            // Shared delivery for the synchronous branches. The asynchronous ones returned
            // earlier, so the listener never gets the same intent twice.
            if (intentDeliveryListener != null && result) {
                intentDeliveryListener.onIntentDelivery(intent);
            }
            return result;
        }
    }

    /**
     * Parses without a navigation item, so URL types get no linkto_url and leaderboards rely on
     * path segments.
     */
    public static DLHelpModel getDlObject(String dl) {
        return getDlObject(dl, null);
    }

    /**
     * Name handed to DeepLinkUrlGenerator: the localized app name followed by a fixed suffix.
     */
    public static String generateThirdPartyName(final Context context) {
        return context.getString(R.string.app_name) + " TPC login for Events";
    }

    /**
     * Parses a link in two steps. First, every signed integer is collected in order of appearance.
     * Then the text is tested against path markers and keywords in a fixed order, and the first
     * test that passes decides the branch, even if its digit count then leaves the type UNDEFINED.
     * rankingItem, when given, supplies the leaderboard settings and the URL and headers of
     * internal and external links.
     */
    public static DLHelpModel getDlObject(String dl, WhiteLabelSettingResponse.MobileNavigation.Item rankingItem) {
        // Matches an optional minus then digits anywhere in the text, so numbers inside words
        // count too. "/levels/5/17/230" yields ["5", "17", "230"], and
        // "/discover/audience/7/keyword/run2" yields ["7", "2"].
        Pattern p = Pattern.compile("-?\\d+");
        // Raw list of the matched strings; each read below casts back to String.
        List digits = new LinkedList();
        DLHelpModel result = new DLHelpModel();
        // Null or empty input skips every test and returns the default UNDEFINED model.
        if (!TextUtils.isEmpty(dl)) {
            Matcher m = p.matcher(dl);
            String group;
            while (m.find()) {
                group = m.group();
                digits.add(group);
            }
            // Tested before the bare "channels" keyword. One number gives CHANNEL; two or more
            // give CHANNEL_POST from the first two, so "/channels/3/90" means channel 3, post 90.
            // With no numbers the type stays UNDEFINED.
            if (dl.contains("/channels/")) {
                //channels
                if (digits.size() == 1) {
                    result.type = DLType.CHANNEL;
                    result.categoryId = (String) digits.get(0);
                } else if (digits.size() >= 2) {
                    result.type = DLType.CHANNEL_POST;
                    result.categoryId = (String) digits.get(0);
                    result.postId = (String) digits.get(1);
                }
            } else if (dl.contains("/channelPost/")) {
                // Exactly one number is required. The parent channel is left null and resolved
                // later from the post album.
                if (digits.size() == 1) {
                    result.type = DLType.CHANNEL_POST;
                    result.postId = (String) digits.get(0);
                }
            } else if (dl.contains("/levels/")) {
                // The number count picks the depth. "/levels/5" is TRAINING for level 5, and
                // "/levels/5/17" is TIER 17 of level 5. "/levels/5/17/230" is TRAINING_POST 230;
                // numbers past the third are ignored.
                if (digits.size() == 1) {
                    result.type = DLType.TRAINING;
                    result.categoryId = (String) digits.get(0);
                } else if (digits.size() == 2) {
                    result.type = DLType.TIER;
                    result.categoryId = (String) digits.get(0);
                    result.subCategoryId = (String) digits.get(1);
                } else if (digits.size() >= 3) {
                    result.type = DLType.TRAINING_POST;
                    result.categoryId = (String) digits.get(0);
                    result.subCategoryId = (String) digits.get(1);
                    result.postId = (String) digits.get(2);
                }
            } else if (dl.contains("/trainingPost/")) {
                // Same single-number rule as "/channelPost/"; level and tier are found later from
                // the post album.
                if (digits.size() == 1) {
                    result.type = DLType.TRAINING_POST;
                    result.postId = (String) digits.get(0);
                }
            } else if (dl.contains("training")) {
                // Any text still containing "training" lands here. It is a plain substring test
                // placed before every tournament, challenge and later check, so forms such as
                // "trainings" or "/training/5" stop here.
                result.type = DLType.RL_TRAININGS;
            } else if (dl.contains("/tournaments/")) {
                //tournaments
                result.type = DLType.TOURNAMENT;
                // TOURNAMENT is kept even with no numbers, leaving categoryId null; two or more
                // numbers give TOURNAMENT_POST from the first two.
                if (digits.size() == 1) {
                    result.type = DLType.TOURNAMENT;
                    result.categoryId = (String) digits.get(0);
                } else if (digits.size() >= 2) {
                    result.type = DLType.TOURNAMENT_POST;
                    result.categoryId = (String) digits.get(0);
                    result.postId = (String) digits.get(1);
                }
            } else if (dl.contains("/tournamentPost/")) {
                if (digits.size() == 1) {
                    result.type = DLType.TOURNAMENT_POST;
                    result.postId = (String) digits.get(0);
                }
            } else if (dl.equals("tournaments")) {
                // Exact match only; "/tournaments/" paths were handled above.
                result.type = DLType.RL_TOURNAMENTS;
            } else if (dl.contains("/challenges/") || dl.contains("/challenge/")) {
                //challenges
                result.type = DLType.CHALLENGE;
                // Accepts both "/challenges/" and "/challenge/", with the same number rules as
                // tournaments.
                if (digits.size() == 1) {
                    result.type = DLType.CHALLENGE;
                    result.categoryId = (String) digits.get(0);
                } else if (digits.size() >= 2) {
                    result.type = DLType.CHALLENGE_POST;
                    result.categoryId = (String) digits.get(0);
                    result.postId = (String) digits.get(1);
                }
            } else if (dl.contains("/challengePost/")) {
                if (digits.size() == 1) {
                    result.type = DLType.CHALLENGE_POST;
                    result.postId = (String) digits.get(0);
                }
            } else if (dl.equals("challenges")) {
                result.type = DLType.RL_CHALLENGES;
            } else if (dl.contains("/groups/") && dl.contains("/members/")) {
                //groups
                if (digits.size() == 1) {
                    // Checked before plain "/groups/". One number gives GROUP, two or more give
                    // GROUP_MEMBERS with the second as tab index, and none leaves UNDEFINED.
                    result.type = DLType.GROUP;
                    result.albumId = (String) digits.get(0);
                }
                if (digits.size() >= 2) {
                    result.type = DLType.GROUP_MEMBERS;
                    result.albumId = (String) digits.get(0);
                    result.tabId = (String) digits.get(1);
                }
            } else if (dl.contains("/groups/")) {
                //groups
                result.type = DLType.GROUP;
                // Without "/members/" the type is GROUP even when no number is present; albumId
                // then stays null.
                if (digits.size() >= 1) {
                    result.albumId = (String) digits.get(0);
                }
            } else if (dl.equals("groups")) {
                result.type = DLType.RL_GROUPS;
            } else if (dl.contains("/pages/") && dl.contains("/members/")) {
                //pages
                if (digits.size() == 1) {
                    // Pages mirror groups: the members form needs numbers, while the plain
                    // "/pages/" form sets PAGE regardless.
                    result.type = DLType.PAGE;
                    result.albumId = (String) digits.get(0);
                }
                if (digits.size() >= 2) {
                    result.type = DLType.PAGE_MEMBERS;
                    result.albumId = (String) digits.get(0);
                    result.tabId = (String) digits.get(1);
                }
            } else if (dl.contains("/pages/")) {
                //pages
                result.type = DLType.PAGE;
                if (digits.size() >= 1) {
                    result.albumId = (String) digits.get(0);
                }
            } else if (dl.contains("/pageChat/")) {
                //chat
                result.type = DLType.RL_CHAT;
                // A page chat names the album whose chat is opened. Without a number, albumId
                // stays null and parseDLData opens the chat home instead.
                if (digits.size() >= 1) {
                    result.albumId = (String) digits.get(0);
                }
            } else if (dl.equals("pages")) {
                result.type = DLType.RL_PAGES;
            } else if (dl.contains("/channelCategory/")) {
                // Keeps the first number as the category to find inside the curated channels
                // album; the tournament and challenge category branches below work the same way.
                result.type = DLType.CHANNEL_CATEGORY;
                if (digits.size() >= 1) {
                    result.categoryId = (String) digits.get(0);
                }
            } else if (dl.equals("channels")) {
                result.type = DLType.RL_CHANNELS;
            } else if (dl.contains("/tournamentCategory/")) {
                result.type = DLType.TOURNAMENTS_CATEGORY;
                if (digits.size() >= 1) {
                    result.categoryId = (String) digits.get(0);
                }
            } else if (dl.contains("/challengeCategory/")) {
                result.type = DLType.CHALLENGE_CATEGORY;
                if (digits.size() >= 1) {
                    result.categoryId = (String) digits.get(0);
                }
            } else if (dl.contains("/leaderboard/")) {
                // With a navigation item, the model takes its sponsor, colors, description, link
                // and rank settings. Without one, the rank type and sort field are read from the
                // path. Both forms start with null period fields and period order 1.
                result.type = DLType.LEADERBOARD;
                if (rankingItem != null) {
                    result.rankingItemModel = new RankingItemModel();
                    result.rankingItemModel.setSponsorImagePath(rankingItem.sponsor_path);
                    result.rankingItemModel.setSponsorImageName(rankingItem.sponsor_name);
                    result.rankingItemModel.setBgEndColor(rankingItem.gradient_end);
                    result.rankingItemModel.setBgStartColor(rankingItem.gradient_start);
                    result.rankingItemModel.setCategory(rankingItem.description);
                    result.rankingItemModel.setLinkOpenType(rankingItem.selectedButton);
                    result.rankingItemModel.setLinkUrl(rankingItem.linkto_url());
                    result.rankingItemModel.setLinkto_headers(rankingItem.linkto_headers());
                    result.rankingItemModel.setPeriod(null);
                    result.rankingItemModel.setPeriodCode(null);
                    result.rankingItemModel.setPeriodOrder(1);
                    result.rankingItemModel.setRankType(rankingItem.rankType);
                    result.rankingItemModel.setSortField(RankApiMap.valueOfOrNull(rankingItem.sortField));
                } else {
                    // Path form "/leaderboard/<rankType>/<sortField>/". Splitting
                    // "/leaderboard/points/score/" on "/" gives ["", "leaderboard", "points",
                    // "score"], because String.split drops trailing empty strings. Removing the
                    // first element leaves "leaderboard" at index 0, the rank type at 1 and the
                    // sort field at 2.
                    LinkedList<String> segmentsInUrl = new LinkedList<>();
                    if (!TextUtils.isEmpty(dl)) {
                        segmentsInUrl.addAll(Arrays.asList(dl.split("/")));
                        if (segmentsInUrl.size() > 1) {
                            segmentsInUrl.removeFirst();
                        }
                    }
                    // Fewer than three segments leave rankingItemModel null, and parseDLData then
                    // does nothing for this link.
                    if (segmentsInUrl.size() >= 3) {
                        String rankingType = segmentsInUrl.get(1);
                        String sortField = segmentsInUrl.get(2);
                        result.rankingItemModel = new RankingItemModel();
                        result.rankingItemModel.setSponsorImagePath(null);
                        result.rankingItemModel.setSponsorImageName(null);
                        result.rankingItemModel.setBgEndColor(null);
                        result.rankingItemModel.setBgStartColor(null);
                        result.rankingItemModel.setCategory(null);
                        result.rankingItemModel.setLinkOpenType(null);
                        result.rankingItemModel.setLinkUrl(null);
                        result.rankingItemModel.setLinkto_headers(null);
                        result.rankingItemModel.setPeriod(null);
                        result.rankingItemModel.setPeriodCode(null);
                        result.rankingItemModel.setPeriodOrder(1);
                        result.rankingItemModel.setRankType(rankingType);
                        result.rankingItemModel.setSortField(RankApiMap.valueOfOrNull(sortField));
                    }
                }
            } else if (dl.equals("leaderboard")) {
                result.type = DLType.RL_LEADERBOARD;
            } else if (dl.contains("/profile/") || dl.contains("/followers/") || dl.contains("/friends/")) {
                // Profile, followers and friends paths all open a profile. The first number is the
                // user; a link without one leaves userId null.
                result.type = DLType.PROFILE;
                if (digits.size() >= 1) {
                    result.userId = (String) digits.get(0);
                }
            } else if (dl.contains("activity://")) {
                // Matched anywhere in the text. The link is parsed as a URI and its host becomes
                // postId; URI.create throws IllegalArgumentException for text that is not valid
                // URI syntax.
                result.type = DLType.ACTIVITY;
                URI uri = URI.create(dl);
                result.postId = uri.getHost();
            } else if (dl.contains("/events/")) {
                // "/events/" opens the events list, with the first number, if any, kept as an
                // event id.
                result.type = DLType.RL_EVENTS;
                if (digits.size() >= 1) {
                    result.eventId = (String) digits.get(0);
                }
            } else if (dl.contains("/deals/")) {
                // Recognised but carries no ids. For OFFER and LOCATION, parseDLData does nothing
                // and getIntentByType returns false.
                result.type = DLType.OFFER;
            } else if (dl.contains("/location/")) {
                result.type = DLType.LOCATION;
            } else if (dl.contains("/pendingFriends/")) {
                result.type = DLType.PENDING_FRIENDS;
                if (digits.size() >= 1) {
                    result.userId = (String) digits.get(0);
                }
            } else if (dl.contains("/wallet")) {
                // Substring test without a trailing slash, so any text reaching this point that
                // contains "/wallet" matches; "/paymentmethod" below works the same way.
                result.type = DLType.WALLET;
            } else if (dl.contains("/membership/")) {
                // The membership id is stored, but the URL generator in parseDLData receives the
                // whole link rather than this field.
                result.type = DLType.MEMBERSHIP;
                if (digits.size() >= 1) {
                    result.membershipId = (String) digits.get(0);
                }
            } else if (dl.contains("/paymentmethod")) {
                result.type = DLType.PAYMENT_METHOD;
            } else if (dl.equals("search")) {
                // The bare keywords among the remaining tests use equals, so they must match the
                // whole string, with no slashes or surrounding text.
                result.type = DLType.RL_SEARCH;
            } else if (dl.equals("near_me")) {
                result.type = DLType.RL_NEARME;
            } else if (dl.equals("nearmeusers")) {
                result.type = DLType.RL_PEOPLE;
            } else if (dl.equals("events")) {
                result.type = DLType.RL_EVENTS;
            } else if (dl.equals("places") || dl.equals("location")) {
                // "location" as a bare word opens places, while "/location/" above gives LOCATION.
                result.type = DLType.RL_PLACES;
            } else if (dl.equals("deals")) {
                result.type = DLType.RL_OFFERS;
            } else if (dl.equals("chat")) {
                result.type = DLType.RL_CHAT;
            } else if (dl.equals("friends")) {
                result.type = DLType.RL_FRIENDS;
            } else if (dl.equals("tags")) {
                result.type = DLType.RL_TAGS;
            } else if (dl.contains("/liveStream/")) {
                // The first number is the live stream album. parseDLData parses it with
                // Long.parseLong, so it must be present.
                result.type = DLType.LIVE_STREAM;
                if (digits.size() >= 1) {
                    result.albumId = (String) digits.get(0);
                }
            } else if (dl.equals("discover")) {
                // Bare "discover" is checked before the "/discover/" path form.
                result.type = DLType.RL_DISCOVERY;
            } else if (dl.contains("/discover/")) {
                result.type = DLType.DISCOVERY;
                // The audience id is the first number anywhere in the text, read only when
                // "/audience/" is present. Example: "/discover/audience/42/keyword/yoga" gives
                // audienceId "42" and keyword "yoga".
                if (dl.contains("/audience/") && digits.size() >= 1) {
                    result.audienceId = (String) digits.get(0);
                }

                if (dl.contains("/keyword/")) {
                    int idx = dl.lastIndexOf("/keyword/");
                    if (idx >= 0) {
                        // 9 is the length of "/keyword/", so the keyword starts right after the
                        // marker and runs to the end of the text, later slashes included, with no
                        // decoding.
                        result.keyword = dl.substring(idx + 9);
                    }
                }
            } else if (dl.contains("internal_url")) {
                // URL types are chosen by a marker anywhere in the text. The URL and headers come
                // only from rankingItem, so without it linkto_url stays null.
                result.type = DLType.INTERNAL_URL;
                if (rankingItem != null) {
                    result.linkto_url = rankingItem.linkto_url();
                    result.linkto_headers = rankingItem.linkto_headers();
                }
            } else if (dl.contains("external_url")) {
                result.type = DLType.EXTERNAL_URL;
                if (rankingItem != null) {
                    result.linkto_url = rankingItem.linkto_url();
                    result.linkto_headers = rankingItem.linkto_headers();
                }
            }
        }

        return result;
    }

    public static void parseDLData(Context context, String dl, Intent intent) {
        parseDLData(context, dl, null, intent);
    }

    /**
     * Follows a parsed link in one of two modes. With a null intent, the screen is opened at once
     * through Navigator or the activity's own start method. With an intent, extras are written
     * into it, and the caller's intent must already target the right activity: only the WALLET,
     * MEMBERSHIP, PAYMENT_METHOD and ACTIVITY paths change its class. In several branches the
     * extras arrive later from a callback, after this method has returned, and some types add
     * nothing in intent mode.
     */
    public static void parseDLData(Context context, String dl, WhiteLabelSettingResponse.MobileNavigation.Item rankingItem,
                                   Intent intent) {
        DLHelpModel parseDL = getDlObject(dl, rankingItem);
        switch (parseDL.type) {
            case TIER:
                if (intent == null) {
                    Navigator.openTrainingDetailsActivity(context, parseDL.subCategoryId, parseDL.categoryId);
                } else {
                    intent.putExtra("tierhash", parseDL.subCategoryId);
                    intent.putExtra("level_id", parseDL.categoryId);
                    if (context instanceof MainActivity || context instanceof HomeActivity)
                        intent.putExtra("home", true);
                    else
                        intent.putExtra("home", false);
                }
                break;
            case TRAINING:
                if (intent == null) {
                    TrainingActivityNew.start(context, parseDL.categoryId);
                } else {
                    intent.putExtra("level_id", parseDL.categoryId);
                    if (context instanceof MainActivity || context instanceof HomeActivity)
                        intent.putExtra("home", true);
                    else
                        intent.putExtra("home", false);
                }
                break;
            case CHALLENGE:
                if (intent == null) {
                    Navigator.openChallengesDetail(context, parseDL.categoryId, null);
                } else {
                    intent.putExtra("challengeid", parseDL.categoryId);
                    if (context instanceof MainActivity || context instanceof HomeActivity)
                        intent.putExtra("home", true);
                    else
                        intent.putExtra("home", false);
                }
                break;
            case TOURNAMENT:
                if (intent == null) {
                    Navigator.openTournamentsDetail(context, parseDL.categoryId);
                } else {
                    intent.putExtra("tournamentid", parseDL.categoryId);
                    if (context instanceof MainActivity || context instanceof HomeActivity)
                        intent.putExtra("home", true);
                    else
                        intent.putExtra("home", false);
                }
                break;
            case CHANNEL:
                if (intent == null) {
                    Navigator.openChannelDetail(context, parseDL.categoryId);
                } else {
                    intent.putExtra("channelid", parseDL.categoryId);
                }
                break;
            case CHANNEL_CATEGORY:
                // The lookups get a null listener. With a null intent they open the category
                // screen themselves; otherwise they fill the intent once the curated album
                // arrives.
                getChannel(Long.valueOf(parseDL.categoryId), context, intent, null);
                break;
            case TOURNAMENTS_CATEGORY:
                getTournaments(Long.valueOf(parseDL.categoryId), context, intent, null);
                break;
            case CHALLENGE_CATEGORY:
                getChallenges(Long.valueOf(parseDL.categoryId), context, intent, null);
                break;
            case LEADERBOARD:
                // Without a model there is nothing to search; see the leaderboard path form in
                // getDlObject.
                if(parseDL.rankingItemModel == null) {
                    break;
                }
                getRankings(parseDL.rankingItemModel, context, intent, null);
                break;
            case GROUP:
                if (intent == null) {
                    Navigator.openGroupDetail(context, Long.parseLong(parseDL.albumId));
                } else {
                    intent.putExtra("groupId", Long.parseLong(parseDL.albumId));
                }
                break;
            case PAGE:
                if (intent == null) {
                    Navigator.openPageDetail(context, Long.parseLong(parseDL.albumId));
                } else {
                    intent.putExtra("groupId", Long.parseLong(parseDL.albumId));
                }
                break;
            case PROFILE:
                if (intent == null) {
                    Navigator.openUserProfile(context, parseDL.userId);
                } else {
                    intent.putExtra("userId", parseDL.userId);
                    intent.putExtra("tag", false);
                }
                break;
            case ACTIVITY:
                // Direct mode opens the card from the post id alone. Intent mode fetches the post
                // first, so getActivity can set the class and attach the parceled item.
                if (intent == null) {
                    Navigator.openActivityCardDetail(context, parseDL.postId);
                } else {
                    getActivity(parseDL.postId, context, intent, null);
                }
                break;
            case CHANNEL_POST:
                if (intent == null) {
                    // Same parent-lookup rule as in getIntentByType, but the null intent and
                    // listener make the found post screen open directly.
                    if (parseDL.categoryId != null) {
                        Navigator.openChannelPostDetail(context, parseDL.categoryId, parseDL.postId, "Channels");
                    } else {
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performGetAlbum(Long.parseLong(parseDL.postId),
                                        (status, result1, exception, extra) -> {
                                            if (status == AltazoApiCall.Status.Valid) {
                                                if (AltazoProxy.isAlbumContentLocked(result1)) {
                                                    DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
                                                } else {
                                                    searchForChannelTypeParent(context, result1, ChannelType.CHANNEL,
                                                            0, null, null);
                                                }
                                            }
                                        });

                    }
                } else {
                    intent.putExtra("channel_id", parseDL.categoryId);
                    intent.putExtra("post_id", parseDL.postId);
                    intent.putExtra("title", "Channels");
                    if (context instanceof MainActivity
                            || context instanceof HomeActivity) {
                        intent.putExtra("home", true);
                    } else {
                        intent.putExtra("home", false);
                    }
                }
                break;
            case TRAINING_POST:
                if (intent == null) {
                    if (parseDL.categoryId != null && parseDL.subCategoryId != null) {
                        Navigator.openTrainingPostDetail(context, parseDL.categoryId,
                                parseDL.subCategoryId, "Trainings", parseDL.postId);
                    } else {
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performGetAlbum(Long.parseLong(parseDL.postId),
                                        (status, result1, exception, extra) -> {
                                            if (status == AltazoApiCall.Status.Valid) {
                                                if (AltazoProxy.isAlbumContentLocked(result1)) {
                                                    DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
                                                } else {
                                                    // With null intent and listener, the training post
                                                    // screen is opened directly once its tier is found.
                                                    searchForTrainingTierPostParent(context, result1, null, null);
                                                }
                                            }
                                        });
                    }
                } else {
                    intent.putExtra("level_id", parseDL.categoryId);
                    intent.putExtra("tier_id", parseDL.subCategoryId);
                    intent.putExtra("tier_title", "Trainings");
                    intent.putExtra("post_id", parseDL.postId);
                    if (context instanceof MainActivity
                            || context instanceof HomeActivity) {
                        intent.putExtra("home", true);
                    } else {
                        intent.putExtra("home", false);
                    }
                }
                break;
            case TOURNAMENT_POST:
                if (intent == null) {
                    if (parseDL.categoryId != null) {
                        Navigator.openTournamentPostDetail(context, parseDL.categoryId,
                                parseDL.postId, "Tournaments");
                    } else {
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performGetAlbum(Long.parseLong(parseDL.postId),
                                        (status, result1, exception, extra) -> {
                                            if (status == AltazoApiCall.Status.Valid) {
                                                if (AltazoProxy.isAlbumContentLocked(result1)) {
                                                    DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
                                                } else {
                                                    searchForChannelTypeParent(context, result1, ChannelType.TOURNAMENT,
                                                            0, null, null);
                                                }
                                            }
                                        });

                    }
                } else {
                    intent.putExtra("tournament_id", parseDL.categoryId);
                    intent.putExtra("post_id", parseDL.postId);
                    intent.putExtra("title", "Tournaments");
                    if (context instanceof MainActivity
                            || context instanceof HomeActivity) {
                        intent.putExtra("home", true);
                    } else {
                        intent.putExtra("home", false);
                    }
                }
                break;
            case CHALLENGE_POST:
                if (intent == null) {
                    if (parseDL.categoryId != null) {
                        Navigator.openChallengePostDetail(context, parseDL.categoryId,
                                parseDL.postId, "Challenges");
                    } else {
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performGetAlbum(Long.parseLong(parseDL.postId),
                                        (status, result1, exception, extra) -> {
                                            if (status == AltazoApiCall.Status.Valid) {
                                                if (AltazoProxy.isAlbumContentLocked(result1)) {
                                                    DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
                                                } else {
                                                    searchForChannelTypeParent(context, result1, ChannelType.CHALLENGE,
                                                            0, null, null);
                                                }
                                            }
                                        });

                    }
                } else {
                    intent.putExtra("challenge_id", parseDL.categoryId);
                    intent.putExtra("post_id", parseDL.postId);
                    intent.putExtra("title", "Challenges");
                    if (context instanceof MainActivity
                            || context instanceof HomeActivity) {
                        intent.putExtra("home", true);
                    } else {
                        intent.putExtra("home", false);
                    }
                }
                break;
            case PENDING_FRIENDS:
                if (intent == null) {
                    // Opens the logged-in user's friends on tab 1.
                    FriendsActivity.start(context, UserDBEntity.loggedInId(), 1, FriendsActivity.ViewType.FRIENDS);
                } else {
                    intent.putExtra("starting_tab", 1);
                }
                break;
            case GROUP_MEMBERS:
                GroupMembersActivity.GroupMembersTabType tabType = GroupMembersActivity.GroupMembersTabType.MEMBERS;
                try {
                    tabType = GroupMembersActivity.GroupMembersTabType.values()[Integer.parseInt(parseDL.tabId)];
                } catch (Exception e) {
                }
                if (intent == null) {
                    // GroupMembersActivity.calling builds the start intent for the group and the
                    // chosen tab, which is started right away.
                    Intent membersIntent = GroupMembersActivity.calling(context, Long.parseLong(parseDL.albumId), null, tabType);
                    context.startActivity(membersIntent);
                } else {
                    intent.putExtra("GROUP_ID", Long.parseLong(parseDL.albumId));
                    intent.putExtra("staring_tab", tabType.ordinal());
                }
                break;
            case PAGE_MEMBERS:
                PageMembersActivity.PageMembersTabType pageTabType = PageMembersActivity.PageMembersTabType.MEMBERS;
                try {
                    pageTabType = PageMembersActivity.PageMembersTabType.values()[Integer.parseInt(parseDL.tabId)];
                } catch (Exception e) {
                }
                if (intent == null) {
                    Intent pageMembersIntent = PageMembersActivity.calling(context, Long.parseLong(parseDL.albumId), null, pageTabType);
                    context.startActivity(pageMembersIntent);
                } else {
                    intent.putExtra("GROUP_ID", Long.parseLong(parseDL.albumId));
                    intent.putExtra("staring_tab", pageTabType.ordinal());
                }
                break;
            case RL_CHAT:
                if (intent == null) {
                    // Without an album id this is the bare "chat" keyword, which opens the chat
                    // home.
                    if (TextUtils.isEmpty(parseDL.albumId)) {
                        Navigator.openChatHome(context);
                    } else {
                        // The callback-style album fetch is wrapped in an Observable, so observeOn
                        // moves its result to the main thread before the chat opens or the toast
                        // shows. There is no subscribeOn, so the fetch itself starts on the
                        // calling thread, which the log line reports.
                        Observable.create((Observable.OnSubscribe<AlbumFullResponse>) subscriber -> {
                            Log.e("Thread", Thread.currentThread().getName());
                            AltazoApiHelper.noContext()
                                    .accountId(UserDBEntity.loggedInId())
                                    .albumApi()
                                    .performGetAlbum(Long.parseLong(parseDL.albumId),
                                            (status, result, exception, extra) -> subscriber.onNext(result));
                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(afr -> {
                            // A null album result shows the no-permission toast instead of opening
                            // the chat.
                            if (afr != null) {
                                ChatManagerV3.getInstance().openChat(context,
                                        new SkylabBaseChatDetailFragment.ChatWrapper(afr, null));
                            } else {
                                ToastHelp.textLong(R.string.you_do_not_have_permission_to_view_chat);
                            }
                        });
                    }
                }
                break;
            case RL_TAGS:
                if (intent == null) {
                    Navigator.openTagMenuSelectActivity(context, 2, true);
                } else {
                    // Intent mode starts a new task, passes the logged-in profile id and hides the
                    // app bar.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle b = BundleHelp.build()
                            .putLong("profile_id", UserDBEntity.loggedInId())
                            .putBoolean("show_app_bar", false)
                            .getBundle();
                    intent.putExtras(b);
                }
                break;
            case RL_GROUPS:
                // Opened directly, the near-me screen shows its app bar; written into a caller's
                // intent, it hides it. RL_PAGES below follows the same rule.
                if (intent == null) {
                    NearbyListConnectionsActivity.start(context,
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.GROUPS)
                                    .showSearchTypeSelector(false)
                                    .showAppBar(true)
                                    .setSearchTypesListener(null)
                                    .build());
                } else {
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.GROUPS)
                                    .showSearchTypeSelector(false)
                                    .showAppBar(false)
                                    .setSearchTypesListener(null)
                                    .build());
                }
                break;
            case RL_PAGES:
                if (intent == null) {
                    NearbyListConnectionsActivity.start(context,
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.PAGES)
                                    .showSearchTypeSelector(false)
                                    .showAppBar(true)
                                    .setSearchTypesListener(null)
                                    .build());
                } else {
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.PAGES)
                                    .showSearchTypeSelector(false)
                                    .showAppBar(false)
                                    .setSearchTypesListener(null)
                                    .build());
                }
                break;
            case RL_NEARME:
                if (intent == null) {
                    // Default start parameters with the app bar shown; intent mode adds nothing
                    // for this type.
                    NearbyListConnectionsActivity.start(context,
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().defaultParameters()
                                    .showAppBar(true)
                                    .setSearchTypesListener(null)
                                    .build());
                }
                break;
            case RL_PEOPLE:
                if (intent == null) {
                    NearbyListConnectionsActivity.start(context,
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.PEOPLE)
                                    .showSearchTypeSelector(false)
                                    .showAppBar(true)
                                    .setSearchTypesListener(null)
                                    .build());
                }
                break;
            case RL_CHANNELS:
                if (intent == null) {
                    ChannelActivity.start(context);
                }
                break;
            case RL_FRIENDS:
                if (intent == null) {
                    FriendsActivity.start(context, UserDBEntity.loggedInId(), 0, FriendsActivity.ViewType.FRIENDS);
                } else {
                    intent.putExtra("starting_tab", 0);
                }
                break;
            case RL_SEARCH:
                if (intent == null) {
                    Navigator.openSearch(context);
                } else {
                    if (context instanceof HomeActivity || context instanceof MainActivity) {
                        intent.putExtra("home", true);
                    } else {
                        intent.putExtra("home", false);
                    }
                }
                break;
            case RL_TRAININGS:
                if (intent == null) {
                    TrainingActivityNew.start(context, null);
                }
                break;
            case RL_TOURNAMENTS:
                if (intent == null) {
                    Navigator.openTournamentsDetailActivity(context);
                }
                break;
            case RL_CHALLENGES:
                if (intent == null) {
                    Navigator.openChallengesDetailActivity(context);
                }
                break;
            case RL_LEADERBOARD:
                if (intent == null) {
                    Navigator.openRankingsActivity(context, null);
                }
                break;
            case RL_PLACES:
                if (intent == null) {
                    NearbyListConnectionsActivity.start(context,
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.PLACES)
                                    .showSearchTypeSelector(false)
                                    .showAppBar(true)
                                    .setSearchTypesListener(null)
                                    .setEventId(null)
                                    .build());
                } else {
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.PLACES)
                                    .showSearchTypeSelector(false)
                                    .showAppBar(true)
                                    .setSearchTypesListener(null)
                                    .setEventId(null)
                                    .build());
                }
                break;
            case RL_OFFERS:
            case RL_EVENTS:
                // Event id parsing as in getIntentByType: an empty value leaves id null, and a
                // value that fails to parse is logged and also leaves it null.
                Long id = null;
                if (!TextUtils.isEmpty(parseDL.eventId)) {
                    try {
                        id = Long.parseLong(parseDL.eventId);
                    } catch (Exception e) {
                        Log.e("NavigationDLHelper", "Could not parse " + parseDL.eventId + " to a Long.");
                    }
                }
                if (intent == null) {
                    NearbyListConnectionsActivity.start(context,
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.EVENTS)
                                    .showSearchTypeSelector(false)
                                    .showAppBar(true)
                                    .setSearchTypesListener(null)
                                    .setEventId(id)
                                    .build());
                } else {
                    intent.putExtra("nearme_start_parameters",
                            NearbyListConnectionsActivity.NearMeStartParameters.builder().start()
                                    .initialSearch(NearMeSearchType.EVENTS)
                                    .showSearchTypeSelector(false)
                                    .showAppBar(true)
                                    .setSearchTypesListener(null)
                                    .setEventId(id)
                                    .build());
                }
                break;
            case WALLET:
            case MEMBERSHIP:
            case PAYMENT_METHOD:
                // Opens a web page whose URL is generated for the logged-in account from the whole
                // link; the subscriber runs when the generator emits. An empty URL means the
                // feature is not enabled and shows a dialog instead.
                new DeepLinkUrlGenerator()
                        .setAccountId(UserDBEntity.loggedInId())
                        .setDeepLink(dl)
                        .setThirdPartyName(generateThirdPartyName(context))
                        .setStringResourceFetcher(new DeepLinkUrlGenerator.IStringResourceFetcher() {
                            @Override
                            public String getStringResource(int resId) {
                                return context.getString(resId);
                            }
                        })
                        .execute()
                        .subscribe(url -> {
                            if (!TextUtils.isEmpty(url)) {
                                // Direct mode hands the raw URL to Navigator. Intent mode replaces
                                // placeholders through AltazoManager and retargets the intent to
                                // the web view, possibly after parseDLData has returned.
                                if (intent == null) {
                                    Navigator.openSkyLabWebView(context, url, "");
                                } else {
                                    String finalUrl = AltazoManager.processPlaceholderString(url);
                                    intent.setClass(context, SkylabWebViewActivity.class);
                                    intent.putExtra("url", finalUrl);
                                    intent.putExtra("title", "");
                                }
                            } else {
                                DialogFactory.getSimpleDialog(context, "", context.getString(R.string.message_feature_not_enabled)).show();
                            }
                        });
                break;
            case LIVE_STREAM:
                // The live-stream flow ignores intent and runs the same way in both modes. Start,
                // view and stop requests from the stream listener are routed back into the same
                // helper, while a request for the stream list shows a cannot-open dialog.
                DefaultLiveStreamDLHelper liveStreamDLHelper = new DefaultLiveStreamDLHelper(context);
                // Long.parseLong needs albumId to hold a number, so a "/liveStream/" link without
                // one throws here.
                liveStreamDLHelper.setLiveStreamContentSettings(new LiveStreamContentSettings(false, Long.parseLong(parseDL.albumId), true));
                liveStreamDLHelper.setStreamStateListener(new LiveStreamListFragment.StreamStateListener() {
                    @Override
                    public void startStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData data, LiveConfigResponse liveConfig, FetchLiveStreamResponse fetchLiveStream) {
                        liveStreamDLHelper.startLiveStream(user, data, liveConfig, fetchLiveStream);
                    }

                    @Override
                    public void viewStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData data, LiveConfigResponse liveConfig, FetchLiveStreamResponse fetchLiveStream) {
                        liveStreamDLHelper.viewLiveStream(user, data, liveConfig, fetchLiveStream);
                    }

                    @Override
                    public void stopStreamResults(UserDBEntity user, ILiveStreamDataManager.LiveStreamData data, String streamId) {
                        liveStreamDLHelper.stopLiveStream(streamId, user, data);
                    }

                    @Override
                    public void viewLiveStreamList() {
                        DialogFactory.showSimpleDialog(context, context.getString(R.string.cannot_open_live_stream_list_at_this_time));
                    }
                });
                // Called after the content settings and the listener have been set on the helper.
                liveStreamDLHelper.startLiveStreamFromDL();
                break;
            case DISCOVERY:
            case RL_DISCOVERY:
                Long oId = null;
                if (!TextUtils.isEmpty(parseDL.audienceId)) {
                    try {
                        oId = Long.parseLong(parseDL.audienceId);
                    } catch (Throwable t) {

                    }
                }
                // With an audience id, the screen is opened or filled from the audience callback,
                // with the app bar hidden in both modes and the audience added only on a Valid
                // status. Without one, the app bar is shown only when opening directly.
                if (oId != null) {
                    AltazoApiHelper.set(context)
                            .accountId(UserDBEntity.loggedInId())
                            .audienceApi()
                            .performGetAudience(oId,
                                    (status, result, exception, extra) -> {
                                        DiscoverActivity.ParamBuilder params = DiscoverActivity.buildParams()
                                                .showAppBar(false)
                                                .searchkey(parseDL.keyword);
                                        if (status == AltazoApiCall.Status.Valid) {
                                            params = params.audienceKeywords(AudienceKeyword.buildList().add(result.getItem()).done());
                                        }
                                        if (intent == null) {
                                            DiscoverActivity.start(context, params);
                                        } else {
                                            DiscoverActivity.putExtras(intent, params);
                                        }
                                    });
                } else {
                    DiscoverActivity.ParamBuilder params = DiscoverActivity.buildParams()
                            .showAppBar(intent == null)
                            .searchkey(parseDL.keyword);
                    if (intent == null) {
                        DiscoverActivity.start(context, params);
                    } else {
                        DiscoverActivity.putExtras(intent, params);
                    }
                }
                break;
            case EXTERNAL_URL:
                if (intent == null) {
                    // Direct mode passes the headers to Navigator; intent mode writes only the
                    // URL.
                    Navigator.openWebExternalURL(context, parseDL.linkto_url, parseDL.linkto_headers);
                } else {
                    Navigator.putWebExternalURLIntent(intent, parseDL.linkto_url);
                }
                break;
            case INTERNAL_URL:
                if (intent == null) {
                    Navigator.openSkyLabWebView(context, parseDL.linkto_url, "", "", parseDL.linkto_headers);
                } else {
                    SkylabWebViewActivity.putExtras(intent, parseDL.linkto_url, "", "", parseDL.linkto_headers);
                }
                break;
            // Recognised types with no navigation here; nothing happens.
            case EVENT:
            case LOCATION:
            case OFFER:
            case UNDEFINED:
            default:
                break;
        }
    }

    /**
     * Loads the activity post and opens or fills the card screen. The loading dialog is shown only
     * on the main thread, because dialogs need a looper-bound UI thread. A failure to show it is
     * ignored. On a non-valid status nothing is opened, but the dialog is still dismissed.
     */
    private static void getActivity(String postId, Context context, Intent intent, DLHelpModel.IIntentDelivery intentDeliveryListener) {
        Dialog loadingDialog = null;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                loadingDialog = DialogFactory.createLoadingDialog(context, context.getString(R.string.message_loading));
                loadingDialog.show();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Effectively final copy so the callback lambda can capture the dialog, which may be null.
        final Dialog finalLoadingDialog = loadingDialog;

        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(Long.parseLong(postId), (status, result1, exception, extra) -> {
                    if (finalLoadingDialog != null && finalLoadingDialog.isShowing())
                        finalLoadingDialog.dismiss();
                    if (status.equals(AltazoApiCall.Status.Valid)) {
                        // Converts the post album into the activity item the card screens display.
                        ActivityItem parent = AltazoProxy.toActivityItem(result1);
                        if (intent == null) {
                            Navigator.openActivityCardDetail(context, parent);
                        } else {
                            // A missing tournament album id, or the value -1, opens the plain
                            // card; any other id opens the tournament submission screen.
                            if (parent.tournamentAlbumId == null || parent.tournamentAlbumId == -1) {
                                intent.setClass(context, CardDetailsActivity.class);
                            } else {
                                intent.setClass(context, SubmissionDetailActivity.class);
                            }
                            // The item travels as a Parceler wrapper under "arg_activity_obj".
                            intent.putExtra("arg_activity_obj", Parcels.wrap(parent));
                            if (intentDeliveryListener != null) {
                                intentDeliveryListener.onIntentDelivery(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the leaderboard for the model's rank type and sort field and stores the users,
     * including the logged-in user's entry, on the model. It then opens RankingsDetailActivity, or
     * hands a newly built intent to the listener. A non-null intent only selects the delivery
     * mode; the passed intent itself is not filled.
     */
    private static void getRankings(RankingItemModel rankingItem, Context context, final Intent intent, DLHelpModel.IIntentDelivery intentDeliveryListener) {
        // Nothing to search without a model: no dialog is shown and nothing is opened or
        // delivered.
        if (rankingItem == null) {
            return;
        }
        // The dialog is shown only on the main thread; a failure to show it is logged and the
        // request still runs.
        Dialog loadingDialog = null;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                loadingDialog = DialogFactory.createLoadingDialog(context, context.getString(R.string.message_loading));
                loadingDialog.show();
            } catch (Exception e) {
                Log.e("NavigationDLHelper", "Could not open loading dialog", e);
            }
        }
        final Dialog finalLoadingDialog = loadingDialog;
        // Requests the first 100 global entries from index 0. The filter is the model's single
        // rank type when it has one; a null rank type sends no type list.
        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .rankingApi()
                .performSearchRankings(null,
                        rankingItem.getRankType() != null ? Collections.singletonList(rankingItem.getRankType()) : null,
                        RankMode.GLOBAL,
                        null,
                        false,
                        rankingItem.getSortField(),
                        true,
                        0,
                        100,
                        (status, response, exception, extra) -> {
                            if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                                finalLoadingDialog.dismiss();
                            }
                            // Only Valid is handled; any other status ends after the dialog is
                            // dismissed.
                            switch (status) {
                                case Valid:
                                    List<RankingUser> rankingUsers = new ArrayList<>();
                                    // Only the first ranking list is read. An empty response still
                                    // stores an empty user list and opens the screen.
                                    if (response.getRankings().size() > 0 && response.getRankings().get(0).getItems().size() > 0) {
                                        for (int i = 0; i < response.getRankings().get(0).getItems().size(); i++) {
                                            RankResponse ranks = response.getRankings().get(0).getItems().get(i);
                                            // The displayed total follows the sort field: best
                                            // streak, current streak, or otherwise score. The sort
                                            // field may be null, which gives the score.
                                            String totalCount = RankApiMap.STREAK_BEST_COUNT.equals(rankingItem.getSortField()) ? ranks.getStreakBestCount().toString()
                                                    : RankApiMap.STREAK_COUNT.equals(rankingItem.getSortField()) ? ranks.getStreakCount().toString() : ranks.getScoreValue().toString();
                                            // Positions follow response order, so the entry at
                                            // index 2 becomes rank 3, and the displayed total is
                                            // passed alongside.
                                            RankingUser rankingUser = AltazoProxy.toRankingUser(ranks, i + 1, totalCount);
                                            rankingUsers.add(rankingUser);
                                            // Matched by string id. If the logged-in user appeared
                                            // more than once, the last match would be kept.
                                            if (rankingUser.userId.equals(UserDBEntity.loggedInIdString())) {
                                                rankingItem.setCurrentUser(rankingUser);
                                            }
                                        }
                                    }
                                    rankingItem.setRankingUsers(rankingUsers);
                                    if (intent == null) {
                                        Intent rankIntent = RankingsDetailActivity.buildIntent(context, rankingItem.getPeriodCode(), null, null, rankingItem, rankingItem.getStatisticId());
                                        context.startActivity(rankIntent);
                                    } else {
                                        if (intentDeliveryListener != null) {
                                            intentDeliveryListener.onIntentDelivery(RankingsDetailActivity.buildIntent(context, rankingItem.getPeriodCode(), null, null, rankingItem, rankingItem.getStatisticId()));
                                        }
                                    }
                                    break;
                            }
                        });
    }

    /**
     * Finds the curated channel category with the given id, then opens ChannelCategoryActivity on
     * it, or puts it into the intent as a Parcelable and delivers it. The curated entry album
     * comes from WhiteLabelDataRepository on an io thread; the entry album is then fetched again
     * by id to read its categories.
     */
    private static void getChannel(Long channelId, Context context, final Intent intent, DLHelpModel.IIntentDelivery intentDeliveryListener) {
        Dialog loadingDialog = null;
        // The dialog is created only on the main thread; from other threads the lookup runs
        // without one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingDialog = DialogFactory.createLoadingDialog(context, context.getString(R.string.message_loading));
            loadingDialog.show();
        }
        final Dialog finalLoadingDialog = loadingDialog;
        new WhiteLabelDataRepository(context).getCuratedChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(afr -> {
                    // afr is the curated entry album; its id loads the full album with its
                    // category list.
                    AltazoApiHelper.set(context)
                            .accountId(UserDBEntity.loggedInId())
                            .albumApi()
                            .performGetAlbum(afr.id,
                                    (status, response, exception, extra) -> {
                                        // Dismissed before the status is inspected, so every
                                        // outcome of this request closes it.
                                        if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                                            finalLoadingDialog.dismiss();
                                        }
                                        switch (status) {
                                            case Valid:
                                                for (CategoryResponse current : response.getCategories()) {
                                                    // When no category has this id, nothing is opened or
                                                    // delivered.
                                                    if (channelId.equals(current.getCategoryId())) {
                                                        if (intent == null) {
                                                            ChannelCategoryActivity.start(context, current, 0, null);
                                                        } else {
                                                            intent.putExtra("category", (Parcelable) current);
                                                            if (context instanceof MainActivity
                                                                    || context instanceof HomeActivity) {
                                                                intent.putExtra("home", true);
                                                            } else {
                                                                intent.putExtra("home", false);
                                                            }
                                                            if (intentDeliveryListener != null) {
                                                                intentDeliveryListener.onIntentDelivery(intent);
                                                            }
                                                        }
                                                        // Stops at the first matching category; the next
                                                        // break leaves the switch.
                                                        break;
                                                    }
                                                }
                                                break;
                                            default:
                                                if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                                                    finalLoadingDialog.dismiss();
                                                }
                                                break;
                                        }
                                    });
                }, throwable -> {
                    // A repository error closes the dialog and only prints the stack trace;
                    // nothing is opened or delivered.
                    if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                        finalLoadingDialog.dismiss();
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * Same flow as getChannel over the curated tournaments album, opening
     * TournamentCategoryActivity for the matching category.
     */
    private static void getTournaments(Long tournamentId, Context context, final Intent intent, DLHelpModel.IIntentDelivery intentDeliveryListener) {
        Dialog loadingDialog = null;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingDialog = DialogFactory.createLoadingDialog(context, context.getString(R.string.message_loading));
            loadingDialog.show();
        }
        final Dialog finalLoadingDialog = loadingDialog;
        new WhiteLabelDataRepository(context).getCuratedTournaments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(afr -> {
                    AltazoApiHelper.set(context)
                            .accountId(UserDBEntity.loggedInId())
                            .albumApi()
                            .performGetAlbum(afr.id,
                                    (status, response, exception, extra) -> {
                                        if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                                            finalLoadingDialog.dismiss();
                                        }
                                        switch (status) {
                                            case Valid:
                                                for (CategoryResponse current : response.getCategories()) {
                                                    if (tournamentId.equals(current.getCategoryId())) {
                                                        if (intent == null) {
                                                            TournamentCategoryActivity.start(context, current, 0, null);
                                                        } else {
                                                            intent.putExtra("category", (Parcelable) current);
                                                            if (context instanceof MainActivity
                                                                    || context instanceof HomeActivity) {
                                                                intent.putExtra("home", true);
                                                            } else {
                                                                intent.putExtra("home", false);
                                                            }
                                                            if (intentDeliveryListener != null) {
                                                                intentDeliveryListener.onIntentDelivery(intent);
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                                break;
                                            default:
                                                if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                                                    finalLoadingDialog.dismiss();
                                                }
                                                break;
                                        }
                                    });
                }, throwable -> {
                    if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                        finalLoadingDialog.dismiss();
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * Same flow as getChannel over the curated challenges album, opening ChallengeCategoryActivity
     * for the matching category.
     */
    private static void getChallenges(Long challengeId, Context context, final Intent intent, DLHelpModel.IIntentDelivery intentDeliveryListener) {
        Dialog loadingDialog = null;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingDialog = DialogFactory.createLoadingDialog(context, context.getString(R.string.message_loading));
            loadingDialog.show();
        }
        final Dialog finalLoadingDialog = loadingDialog;
        new WhiteLabelDataRepository(context).getCuratedChallenges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(afr -> {
                    AltazoApiHelper.set(context)
                            .accountId(UserDBEntity.loggedInId())
                            .albumApi()
                            .performGetAlbum(afr.id,
                                    (status, response, exception, extra) -> {
                                        if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                                            finalLoadingDialog.dismiss();
                                        }
                                        switch (status) {
                                            case Valid:
                                                for (CategoryResponse current : response.getCategories()) {
                                                    if (challengeId.equals(current.getCategoryId())) {
                                                        if (intent == null) {
                                                            ChallengeCategoryActivity.start(context, current, 0, null);
                                                        } else {
                                                            intent.putExtra("category", (Parcelable) current);
                                                            if (context instanceof MainActivity
                                                                    || context instanceof HomeActivity) {
                                                                intent.putExtra("home", true);
                                                            } else {
                                                                intent.putExtra("home", false);
                                                            }
                                                            if (intentDeliveryListener != null) {
                                                                intentDeliveryListener.onIntentDelivery(intent);
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                                break;
                                            default:
                                                if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                                                    finalLoadingDialog.dismiss();
                                                }
                                                break;
                                        }
                                    });
                }, throwable -> {
                    if (finalLoadingDialog != null && finalLoadingDialog.isShowing()) {
                        finalLoadingDialog.dismiss();
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * Finds which parent album of channelType lists the post afr, then opens or fills the post
     * screen with both ids. Albums of that type are searched one page of 20 at a time from
     * startIndex; each album's metadata gives the ids of its child albums, and the first album
     * listing afr's id wins. If a page has no match and more results exist, the method calls
     * itself for the next page. A non-Valid status or a last page without a match ends the search
     * with nothing opened.
     */
    private static void searchForChannelTypeParent(Context context, AlbumFullResponse afr, ChannelType channelType, int startIndex, final Intent intent, DLHelpModel.IIntentDelivery intentDeliveryListener) {
        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        null,
                        null,
                        null,
                        Collections.singletonList(channelType.getAlbumType()),
                        null,
                        null,
                        null,
                        true,
                        startIndex,
                        20,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, response, exception, extra) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                for (AlbumFullResponse next : response.getItems()) {
                                    // A null result here skips the album.
                                    ChannelAlbumMetaData channelAlbumMetaData = AltazoProxy.toChannelAlbumMetaData(next.getMetaData(), next.getAlbumId());
                                    if (channelAlbumMetaData != null) {
                                        for (Long id : channelAlbumMetaData.getAlbumIdsList()) {
                                            if (id.equals(afr.getAlbumId())) {
                                                // Converts the post to read its lock flags;
                                                // challenges and tournaments are converted with the
                                                // tournament-API flag.
                                                Post2 post2 = AltazoProxy.toChannelPost(afr, null, channelType.isTournamentApiType());
                                                // Either lock flag shows an info dialog, and nothing
                                                // is opened or delivered.
                                                if (post2.content_locked || post2.access_locked) {
                                                    DialogFactory.createDialogWithInfo(context, null,
                                                            context.getString(R.string.message_content_is_locked)).show();
                                                } else {
                                                    // Direct mode passes the parent album's title, while
                                                    // intent mode uses the localized section title
                                                    // instead.
                                                    if (intent == null) {
                                                        if (channelType.equals(ChannelType.CHALLENGE)) {
                                                            Navigator.openChallengePostDetail(context,
                                                                    next.getAlbumId().toString(),
                                                                    afr.getAlbumId().toString(),
                                                                    next.getTitle());
                                                        } else if (channelType.equals(ChannelType.TOURNAMENT)) {
                                                            Navigator.openTournamentPostDetail(context,
                                                                    next.getAlbumId().toString(),
                                                                    afr.getAlbumId().toString(),
                                                                    next.getTitle());
                                                        } else {
                                                            Navigator.openChannelPostDetail(context,
                                                                    next.getAlbumId().toString(),
                                                                    afr.getAlbumId().toString(),
                                                                    next.getTitle());
                                                        }
                                                    } else {
                                                        if (channelType.equals(ChannelType.CHALLENGE)) {
                                                            intent.putExtra("challenge_id", next.getAlbumId().toString());
                                                            intent.putExtra("post_id", afr.getAlbumId().toString());
                                                            intent.putExtra("title", context.getString(R.string.challenges));
                                                            if (context instanceof MainActivity
                                                                    || context instanceof HomeActivity) {
                                                                intent.putExtra("home", true);
                                                            } else {
                                                                intent.putExtra("home", false);
                                                            }
                                                        } else if (channelType.equals(ChannelType.TOURNAMENT)) {
                                                            intent.putExtra("tournament_id", next.getAlbumId().toString());
                                                            intent.putExtra("post_id", afr.getAlbumId().toString());
                                                            intent.putExtra("title", context.getString(R.string.tournaments));
                                                            if (context instanceof MainActivity
                                                                    || context instanceof HomeActivity) {
                                                                intent.putExtra("home", true);
                                                            } else {
                                                                intent.putExtra("home", false);
                                                            }
                                                        } else {
                                                            intent.putExtra("channel_id", next.getAlbumId().toString());
                                                            intent.putExtra("post_id", afr.getAlbumId().toString());
                                                            intent.putExtra("title", context.getString(R.string.header_channels));
                                                            if (context instanceof MainActivity
                                                                    || context instanceof HomeActivity) {
                                                                intent.putExtra("home", true);
                                                            } else {
                                                                intent.putExtra("home", false);
                                                            }
                                                        }
                                                        if (intentDeliveryListener != null) {
                                                            intentDeliveryListener.onIntentDelivery(intent);
                                                        }
                                                    }
                                                }
                                                // Ends the search at the first parent found, whether
                                                // or not the content was locked.
                                                return;
                                            }
                                        }
                                    }
                                }
                                if (response.hasMoreResults()) {
                                    // The next page starts after the items just received: from
                                    // index 0 with 20 returned, the next request starts at 20.
                                    searchForChannelTypeParent(context, afr, channelType, startIndex + response.getCount(), intent, intentDeliveryListener);
                                }
                            }
                        });
    }

    /**
     * Looks for the post among the locally stored tiers first, using their saved tier id, title
     * and completion state. Only when no tier holds it does the paged album search run, starting
     * at index 0.
     */
    private static void searchForTrainingTierPostParent(Context context, AlbumFullResponse afr, final Intent intent, DLHelpModel.IIntentDelivery intentDeliveryListener) {
        List<Tier> tiers = Tier.all();
        Tier selectedTier = null;
        TPost selectedPost = null;
        if (tiers != null) {
            // Labeled loop, so the first matching post ends both loops.
            searchForTiersLoop:
            for (Tier tier : tiers) {
                for (TPost post : tier.posts()) {
                    // Post ids are compared as strings.
                    if (afr.getAlbumId().toString().equals(post.post_id)) {
                        selectedTier = tier;
                        selectedPost = post;
                        break searchForTiersLoop;
                    }
                }
            }
        }

        if (selectedTier != null) {
            String categoryId = null;
            // The first category of the post album becomes the level id; with no categories it
            // stays null.
            for (CategoryResponse current : afr.getCategories()) {
                categoryId = current.getCategoryId().toString();
                break;
            }
            // The tier's own lock flags decide; a locked tier shows an info dialog and nothing is
            // opened.
            if (selectedTier.content_locked || selectedTier.access_locked) {
                DialogFactory.createDialogWithInfo(context, null,
                        context.getString(R.string.message_content_is_locked)).show();
            } else {
                if (intent == null) {
                    Navigator.openTrainingPostDetail(context, categoryId,
                            selectedTier.tier_id, selectedTier.title, selectedPost.post_id, selectedPost.isCompleted);
                } else {
                    intent.putExtra("level_id", categoryId);
                    intent.putExtra("tier_id", selectedTier.tier_id);
                    intent.putExtra("tier_title", selectedTier.title);
                    intent.putExtra("post_id", selectedPost.post_id);
                    if (context instanceof MainActivity
                            || context instanceof HomeActivity) {
                        intent.putExtra("home", true);
                    } else {
                        intent.putExtra("home", false);
                    }
                    if (intentDeliveryListener != null) {
                        intentDeliveryListener.onIntentDelivery(intent);
                    }
                }
            }
        } else {
            searchForTrainingTierPostParent(context, afr, 0, intent, intentDeliveryListener);
        }
    }

    /**
     * Remote fallback: pages through "training" albums 20 at a time, and the first one whose
     * metadata lists the post id is its tier. The post is converted and handed to
     * searchForTrainingRanking. With no match on this page and more results, the next page is
     * requested.
     */
    private static void searchForTrainingTierPostParent(Context context, AlbumFullResponse afr, int startIndex, final Intent intent, DLHelpModel.IIntentDelivery intentDeliveryListener) {
        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        null,
                        null,
                        null,
                        Collections.singletonList("training"),
                        null,
                        null,
                        null,
                        true,
                        startIndex,
                        20,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, response, exception, extra) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                for (AlbumFullResponse next : response.getItems()) {
                                    TrainingTierAlbumMetaData channelAlbumMetaData = AltazoProxy.toTrainingTierAlbumMetaData(next.getMetaData(), next.getAlbumId());
                                    if (channelAlbumMetaData != null) {
                                        for (Long id : channelAlbumMetaData.getAlbumIds()) {
                                            if (id.equals(afr.getAlbumId())) {
                                                TierPost.Post post = AltazoProxy.toTrainingTierPost(afr);
                                                // The found tier album, not the post album, is
                                                // passed on as the album argument.
                                                searchForTrainingRanking(context, next, post, intent, intentDeliveryListener);
                                                return;
                                            }
                                        }
                                    }
                                }
                                if (response.hasMoreResults()) {
                                    searchForTrainingTierPostParent(context, afr, startIndex + response.getCount(), intent, intentDeliveryListener);
                                }
                            }
                        });
    }

    /**
     * Reads whether the user has viewed and completed the post from up to two rank types named on
     * the post, then opens or fills the training post screen. afr is the tier album found by the
     * search, so its id and title become the tier id and title.
     */
    private static void searchForTrainingRanking(Context context, AlbumFullResponse afr, TierPost.Post post, final Intent intent, DLHelpModel.IIntentDelivery intentDeliveryListener) {
        // Empty rank-type names are left out, so the list holds zero, one or two types, and the
        // request asks for exactly that many entries.
        List<String> rankList = new ArrayList<>();
        if (!TextUtils.isEmpty(post.leaderboardViewedRankType)) {
            rankList.add(post.leaderboardViewedRankType);
        }
        if (!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
            rankList.add(post.leaderboardCompletedRankType);
        }

        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .rankingApi()
                .performSearchRankings(null, rankList,
                        RankMode.GLOBAL,
                        null,
                        true,
                        RankApiMap.TOTAL_COUNT,
                        true,
                        0,
                        rankList.size(),
                        (status, response, exception, extra) -> {
                            // Only a Valid response navigates; other statuses end silently.
                            if (status == AltazoApiCall.Status.Valid) {
                                for (RankListResponse rankListResponse : response.getRankings()) {
                                    // A positive count for the user sets the flag. When both names
                                    // are equal, only completed is set, because of the else.
                                    if (rankListResponse.getRankType().equals(post.leaderboardCompletedRankType)) {
                                        post.completed = rankListResponse.getUserRank().getCountValue() > 0;
                                    } else if (rankListResponse.getRankType().equals(post.leaderboardViewedRankType)) {
                                        post.opened = rankListResponse.getUserRank().getCountValue() > 0;
                                    }
                                }
                                // The tier album's first category becomes the level id; it stays
                                // null if there is none.
                                String categoryId = null;
                                for (CategoryResponse current : afr.getCategories()) {
                                    categoryId = current.getCategoryId().toString();
                                    break;
                                }
                                // The lock check here applies to the tier album.
                                if (AltazoProxy.isAlbumContentLocked(afr)) {
                                    DialogFactory.createDialogWithInfo(context, null,
                                            context.getString(R.string.message_content_is_locked)).show();
                                } else {
                                    // post.completed, just updated from the rankings, is passed to
                                    // the directly opened screen.
                                    if (intent == null) {
                                        Navigator.openTrainingPostDetail(context, categoryId,
                                                afr.getAlbumId().toString(), afr.getTitle(), post.id, post.completed);
                                    } else {
                                        intent.putExtra("level_id", categoryId);
                                        intent.putExtra("tier_id", afr.getAlbumId().toString());
                                        intent.putExtra("tier_title", afr.getTitle());
                                        intent.putExtra("post_id", post.id);
                                        if (context instanceof MainActivity
                                                || context instanceof HomeActivity) {
                                            intent.putExtra("home", true);
                                        } else {
                                            intent.putExtra("home", false);
                                        }
                                        if (intentDeliveryListener != null) {
                                            intentDeliveryListener.onIntentDelivery(intent);
                                        }
                                    }
                                }
                            }
                        });
    }

    /**
     * Turns a dashboard button into an ActionsModel, or returns null when the button, its link or
     * the link value is missing or empty. Leaderboard links are rewritten on the passed object
     * itself, into the path form getDlObject reads.
     */
    public static ActionsModel convertFrom(WhiteLabelSettingResponse.ActionsDashboardButtons actions) {
        if (actions != null && actions.linkto != null && !TextUtils.isEmpty(actions.linkto.value)) {
            // Example: "leaderboard" becomes "/leaderboard/" and, with rankType "points" and
            // sortField "score", ends as "/leaderboard/points/score/". A second call sees the
            // extended value, which equals neither string, so it is not extended again.
            if (actions.linkto.value.equals("leaderboard") || actions.linkto.value.equals("/leaderboard/")) {
                if (actions.linkto.value.equals("leaderboard")) {
                    actions.linkto.value = "/" + actions.linkto.value + "/";
                }
                String type = actions.rankType;
                String sort = actions.sortField;
                // A null rankType or sortField is appended as the text "null" by string
                // concatenation.
                actions.linkto.value += type + "/" + sort + "/";
            }
            // linkto_data, when present, must hold a number, because Long.valueOf throws on
            // anything else.
            return new ActionsModel(actions.linkto != null ? actions.linkto.value : null, actions.png_icon_path,
                    actions.png_icon_name, actions.linkto_data != null ? Long.valueOf(actions.linkto_data.value) : null,
                    actions.linkto_url_raw(), actions.title());
        }
        return null;
    }
}
