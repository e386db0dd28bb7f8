package com.belredex.allysian.altazo;

import android.text.TextUtils;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.Message;
import com.belredex.allysian.data.entities.NotificationItem;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.utils.DateUtils;
import com.altazo.common.help.TextHelp;
import com.altazo.responses.ChannelAlbumMetaData;
import com.altazo.responses.PostContentAlbumMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.NoteResponse;
import com.altazo.sdk.responses.NotificationMessageResponse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts Altazo album, note, notification and channel responses into the
 * app's post, comment, user and notification models.
 */
public class AltazoProxy {
    private static final String TAG;

    /**
     * Converts a channel album to a Post2 object.
     * The album's metaData, when it can be parsed, fills the metaData based fields.
     */
    public static Post2 toChannelPost(AlbumFullResponse albumFull, String parentId, boolean isTournament) {
        Post2 post2 = new Post2();

        // Set metaData field
        ChannelAlbumMetaData metaData = toChannelAlbumMetaData(albumFull.getMetaData(), albumFull.getAlbumId());
        // When the metaData cannot be turned into an object, none of the metaData fields below are
        // set and they keep the defaults of Post2. Only the album response fields after this block
        // are filled.
        if(metaData != null) {
            post2.access_filter_operator = metaData.access_filter_operator;
            post2.access_tag_ids = metaData.access_tag_ids;
            // The lock state combines the stored flag with the access tag ids and operator; locked
            // is then copied from it so that both fields always agree.
            post2.access_locked = isAccessLocked(metaData.access_locked, metaData.access_tag_ids, metaData.access_filter_operator);
            post2.locked = post2.access_locked;
            post2.has_comments = metaData.has_comments;

            post2.image_offset = metaData.image_offset;
            post2.image_vrad = metaData.image_vrad;
            post2.is_dark = metaData.is_dark;
            post2.is_published = metaData.is_published;
            post2.is_used_to_published = metaData.is_used_to_published;
            post2.order = metaData.order;
            post2.price = metaData.price;
            post2.rating = metaData.rating;
            post2.timestamp = metaData.timestamp;
            post2.visibility_filter_operator = metaData.visibility_filter_operator;
            post2.visibility_tag_ids = metaData.visibility_tag_ids;
            post2.visibility_show = isVisibilityShow(metaData.visibility_show, metaData.visibility_tag_ids, metaData.visibility_filter_operator);
            // assetsOrder is only replaced when the metaData string has text. For example,
            // "12,34,56" gives three ids and a total_contents of 3.
            if(!TextUtils.isEmpty(metaData.assetsOrder))
                post2.assetsOrder = TextHelp.extractCommaSeparatedLongs(metaData.assetsOrder);
            // total_contents counts the ids in assetsOrder. A null list counts as 0, so this line
            // never throws.
            post2.total_contents = post2.assetsOrder != null ? post2.assetsOrder.size() : 0;
            post2.badgeTags = metaData.badgeTags;
            post2.albumRankType = metaData.albumRankType;
            post2.leaderboardViewedRankType = metaData.leaderboardViewedRankType;
            post2.leaderboardCompletedRankType = metaData.leaderboardCompletedRankType;
            post2.likingAlbumTypeId = metaData.likingAlbumTypeId;
            post2.sharingAlbumTypeId = metaData.sharingAlbumTypeId;
            post2.followingAlbumTypeId = metaData.followingAlbumTypeId;
            post2.commentingAlbumTypeId = metaData.commentingAlbumTypeId;
            post2.completedAlbumTypeId = metaData.completedAlbumTypeId;
            post2.tournamentSeedAlbumId = metaData.tournament_album_id;
            post2.hide_header = metaData.hide_header;
            post2.hide_follows = metaData.hide_follows;
            post2.hide_title = metaData.hide_title;
            post2.albumAudienceId = metaData.albumAudienceId;
            post2.cta_linkto = metaData.cta_linkto;
        }

        post2.approvalStatus = albumFull.getApprovalStatus();
        post2.content_locked = isAlbumContentLocked(albumFull);
        post2.total_comments = albumFull.getCommentsCount();
        post2.comment_count = albumFull.getCommentsCount();
        post2.like_count = albumFull.getLikeCount();
        post2.total_likes = albumFull.getLikeCount();
        // Channel posts built here are always active and never completed or opened. They also have
        // no hashkey or image_path.
        post2.active = true;
        post2.authors = new ArrayList<>();
        post2.authors.add(toPost2User(albumFull.getOwner()));
        // getUserPermissions() is dereferenced directly, so the album response must include
        // permissions.
        post2.can_edit_post = albumFull.getUserPermissions().canWrite();

        post2.comments = new ArrayList<>();
        // getComments() is iterated directly, so a null list throws here. An empty list gives an
        // empty comments list.
        for(NoteFullResponse commentFullResponse : albumFull.getComments()) {
            post2.comments.add(toPost2Comment(commentFullResponse));
        }
        post2.completed = false;
        post2.contents = new ArrayList<>();
        post2.hashkey = null;
        post2.id = albumFull.getAlbumId().toString();
        post2.parentId = parentId;
        // image_name and image_name_large get the same URL through the chained assignment. That
        // URL is the full cover image, or a smaller one if no full one exists.
        post2.image_name_large = post2.image_name = albumFull.getCoverAsset().getFullURLOrSmaller();
        post2.image_name_med = getMediumImageUrl(albumFull.getCoverAsset());
        post2.image_name_small = getSmallImageUrl(albumFull.getCoverAsset());
        post2.image_path = null;
        post2.liked = albumFull.hasLiked();
        post2.modified = "";
        post2.opened = false;
        post2.shares_count = albumFull.getSharedCount();
        // Only tournament posts carry the album description. Every other post gets an empty
        // summary, not null.
        post2.summary = isTournament ? albumFull.getDescription() : "";
        post2.title = albumFull.getTitle();
        post2.coverMediaType = albumFull.getCoverAsset().getMediaType();
        post2.coverAttachedMediaType = albumFull.getCoverAsset().getAttachedMediaType();
        post2.attachedMediaUrl = albumFull.getCoverAsset().getAttachedAssetURL();
        post2.coverAssetId = albumFull.getCoverAsset().getAssetId();

        // The post counts as flagged when the flag threshold is met or when the owner has flagged
        // or hidden it. Either condition is enough.
        post2.bad_flagged_by_me = albumFull.hasMetFlagThreshold() || albumFull.hasOwnerFlaggedOrHidden();
        return post2;
    }

    private static com.belredex.allysian.data.entities.Post2.Comment toPost2Comment(NoteFullResponse noteFullResponse) {
        com.belredex.allysian.data.entities.Post2.Comment comment2 = new com.belredex.allysian.data.entities.Post2.Comment();
        comment2.active = true;
        comment2.bad_flagged_by_me = noteFullResponse.hasFlagsExceedThreshold();
        comment2.id = noteFullResponse.getNoteId();
        comment2.text = noteFullResponse.getComment();

        comment2.timestamp = DateUtils.convertTimestampToDate(
                noteFullResponse.getCreatedDate(),
                DateUtils.DATE_TIME_SERVER_FORMAT_2
        );
        comment2.user = toPost2User(noteFullResponse.getOwner());
        comment2.metadata = noteFullResponse.getMetaData();
        return comment2;
    }

    private static com.belredex.allysian.data.entities.Post2.User toPost2User(AccountShortResponse accountShortResponse) {
        com.belredex.allysian.data.entities.Post2.User user2 = new com.belredex.allysian.data.entities.Post2.User();

        user2.id = accountShortResponse.getAccountId();
        user2.user_id = accountShortResponse.getAccountId().toString();

        // The display name is split on single spaces. The first word becomes first_name and all
        // the rest are joined again into last_name. For example, "Ann Marie Lee" gives first "Ann"
        // and last "Marie Lee". With a one-word name, last_name is never assigned. With an empty
        // display name, split returns one empty element, so first_name becomes "".
        String[] displayname = accountShortResponse.getDisplay().split(" ");
        if (displayname.length > 0) {
            user2.first_name = displayname[0];
        }
        if (displayname.length > 1) {
            user2.last_name = displayname[1];
        }
        // Words from the third onward are added to last_name, each with a single space before it.
        if (displayname.length > 2) {
            for (int i = 2; i < displayname.length; i++) {
                user2.last_name = user2.last_name + " " + displayname[i];
            }
        }

        user2.image_path = null;
        user2.image_name_small = accountShortResponse.getProfileImage();
        user2.image_name_med = accountShortResponse.getProfileImage();
        user2.image_name_large = accountShortResponse.getProfileImage();
        user2.image_name = accountShortResponse.getProfileImage();

        user2.email = accountShortResponse.getContactEmail();
        user2.location = accountShortResponse.getLocationDisplay();

        // Only FEMALE maps to 0. Every other value maps to 1, including null and any other enum
        // constant.
        user2.gender = accountShortResponse.getGender() == AudienceGender.FEMALE ? 0 : 1;


        // These fields have no source in the short account response, so they get empty or zero
        // values instead of null.
        user2.bio = "";
        user2.block_invites = false;
        user2.city = "";
        user2.state = "";
        user2.country = "";
        user2.timezone = "";
        user2.generation = "";
        user2.language = "";
        user2.phone = "";
        user2.ripples = 0;
        user2.shares = 0;
        user2.sign_ups = 0;
        // A missing verified flag is treated as false, which avoids unboxing a null Boolean.
        user2.verified = accountShortResponse.getVerifiedUser() != null ? accountShortResponse.getVerifiedUser() : false;
        user2.user_handle = accountShortResponse.getPersonalAudienceName();
        // getPersonalAudienceId() is dereferenced, so the account must have a personal audience
        // id.
        user2.user_handle_id = accountShortResponse.getPersonalAudienceId().toString();

        return user2;
    }

    /**
     * Copies a channel post into a detail model. If post2 is null, only channel, contents and
     * image_path are set. channelDetail is always converted, so it must not be null.
     */
    public static PostDetail toChannelPostDetail(ChannelDetail channelDetail, com.belredex.allysian.data.entities.Post2 post2, List<PostDetail.Content> contentList) {
        PostDetail postDetail = new PostDetail();

        if (post2 != null) {
            postDetail.access_filter_operator = post2.access_filter_operator;
            postDetail.access_locked = post2.access_locked;
            postDetail.access_tag_ids = post2.access_tag_ids;
            postDetail.active = post2.active;
            // Authors and comments are converted into new detail objects, not shared with post2.
            postDetail.authors = toPostDetailAuthors(post2.authors);
            postDetail.can_edit_post = post2.can_edit_post;
            postDetail.comment_count = post2.comment_count;
            postDetail.comments = toPostDetailComments(post2.comments);
            postDetail.completed = post2.completed;
            postDetail.has_comments = post2.has_comments;
            postDetail.hashkey = post2.hashkey;
            postDetail.id = post2.id;
            postDetail.image_name = post2.image_name;
            postDetail.image_name_large = post2.image_name_large;
            postDetail.image_name_med = post2.image_name_med;
            postDetail.image_name_small = post2.image_name_small;
            postDetail.image_offset = post2.image_offset;
            postDetail.is_dark = post2.is_dark;
            postDetail.is_published = post2.is_published;
            postDetail.is_used_to_published = post2.is_used_to_published;
            postDetail.like_count = post2.like_count;
            postDetail.liked = post2.liked;
            postDetail.locked = post2.locked;
            postDetail.modified = post2.modified;
            postDetail.opened = post2.opened;
            postDetail.order = post2.order;
            postDetail.price = post2.price;
            postDetail.rating = post2.rating;
            postDetail.shares_count = post2.shares_count;
            postDetail.summary = post2.summary;
            postDetail.timestamp = post2.timestamp;
            postDetail.title = post2.title;
            postDetail.total_comments = post2.total_comments;
            postDetail.total_contents = post2.total_contents;
            postDetail.total_likes = post2.total_likes;
            postDetail.visibility_filter_operator = post2.visibility_filter_operator;
            postDetail.visibility_show = post2.visibility_show;
            postDetail.visibility_tag_ids = post2.visibility_tag_ids;

            postDetail.coverAssetId = post2.coverAssetId;
            postDetail.coverAttachedMediaType = post2.coverAttachedMediaType;
            postDetail.coverMediaType = post2.coverMediaType;
            postDetail.attachedMediaUrl = post2.attachedMediaUrl;

            postDetail.badgeTags = post2.badgeTags;
            postDetail.albumRankType = post2.albumRankType;
            postDetail.leaderboardViewedRankType = post2.leaderboardViewedRankType;
            postDetail.leaderboardCompletedRankType = post2.leaderboardCompletedRankType;
            postDetail.likingAlbumTypeId = post2.likingAlbumTypeId;
            postDetail.sharingAlbumTypeId = post2.sharingAlbumTypeId;
            postDetail.followingAlbumTypeId = post2.followingAlbumTypeId;
            postDetail.commentingAlbumTypeId = post2.commentingAlbumTypeId;
            postDetail.completedAlbumTypeId = post2.completedAlbumTypeId;
            postDetail.tournamentSeedAlbumId = post2.tournamentSeedAlbumId;
            // The tournament data is read through the getter and not from a field.
            postDetail.tournamentResponse = post2.getTournamentResponse();
            postDetail.hide_header = post2.hide_header;
            postDetail.hide_title = post2.hide_title;
            postDetail.hide_follows = post2.hide_follows;
            postDetail.bad_flagged_by_me = post2.bad_flagged_by_me;
            postDetail.albumAudienceId = post2.albumAudienceId;
            postDetail.cta_linkto = post2.cta_linkto;
        }

        postDetail.channel = toPostDetailChannel(channelDetail);
        postDetail.contents = contentList;
        postDetail.image_path = null;
        return postDetail;
    }

    /**
     * Returns a new list that is never null. A null or empty input gives an empty list.
     */
    public static List<PostDetail.Comment> toPostDetailComments(List<com.belredex.allysian.data.entities.Post2.Comment> commentList) {
        List<PostDetail.Comment> commentList2 = new ArrayList<>();
        if (commentList != null && commentList.size() > 0) {
            for (com.belredex.allysian.data.entities.Post2.Comment comment : commentList) {
                commentList2.add(toPostDetailComment(comment));
            }
        }

        return commentList2;
    }

    /**
     * Like the comment conversion, a null or empty author list gives an empty list, never null.
     */
    public static List<PostDetail.Author> toPostDetailAuthors(List<com.belredex.allysian.data.entities.Post2.User> authorList) {
        List<PostDetail.Author> authors = new ArrayList<>();
        if (authorList != null && authorList.size() > 0) {
            for (com.belredex.allysian.data.entities.Post2.User author : authorList) {
                authors.add(toPostDetailAuthor(author));
            }
        }
        return authors;
    }

    private static PostDetail.Author toPostDetailAuthor(com.belredex.allysian.data.entities.Post2.User author) {
        PostDetail.Author authorDetail = new PostDetail.Author();
        authorDetail.bio = author.bio;
        authorDetail.first_name = author.first_name;
        authorDetail.image_name = author.image_name;
        authorDetail.image_name_large = author.image_name_large;
        authorDetail.image_name_med = author.image_name_med;
        authorDetail.image_name_small = author.image_name_small;
        authorDetail.image_path = author.image_path;
        authorDetail.last_name = author.last_name;
        authorDetail.timezone = author.timezone;
        authorDetail.user_id = author.user_id;
        return authorDetail;
    }

    private static PostDetail.Comment toPostDetailComment(com.belredex.allysian.data.entities.Post2.Comment comment2) {
        PostDetail.Comment comment = new PostDetail.Comment();
        comment.active = comment2.active;
        comment.bad_flagged_by_me = comment2.bad_flagged_by_me;
        // The numeric note id becomes its decimal string, so 1234 becomes "1234".
        comment.id = Long.toString(comment2.id);
        comment.text = comment2.text;
        comment.timestamp = comment2.timestamp;
        comment.user = toPostDetailUser(comment2.user);
        comment.metadata = comment2.metadata;
        return comment;
    }

    private static PostDetail.User toPostDetailUser(com.belredex.allysian.data.entities.Post2.User user){
        PostDetail.User userDetail = new PostDetail.User();

        userDetail.bio = user.bio;
        userDetail.block_invites = user.block_invites;
        userDetail.city = user.city;
        userDetail.country = user.country;
        userDetail.email = user.email;
        userDetail.first_name = user.first_name;
        userDetail.gender = user.gender;
        userDetail.generation = user.generation;
        userDetail.id = user.id;
        userDetail.image_name = user.image_name;
        userDetail.image_name_large = user.image_name_large;
        userDetail.image_name_med = user.image_name_med;
        userDetail.image_name_small = user.image_name_small;
        userDetail.image_path = user.image_path;
        userDetail.language = user.language;
        userDetail.last_name = user.last_name;
        userDetail.location = user.location;
        userDetail.phone = user.phone;
        userDetail.ripples = user.ripples;
        userDetail.shares = user.shares;
        userDetail.sign_ups = user.sign_ups;
        userDetail.state = user.state;
        userDetail.timezone = user.timezone;
        userDetail.user_id = user.user_id;
        userDetail.verified = user.verified;
        userDetail.userHandle = user.user_handle;
        userDetail.userHandleId = user.user_handle_id;
        return userDetail;
    }

    /**
     * Produces one post per album, in the same order as the input. A null list throws.
     */
    private static List<ChannelDetail.Post> toChannelDetailPosts(List<AlbumFullResponse> albumFullResponsesList) {
        List<ChannelDetail.Post> postList = new ArrayList<>();

        for (AlbumFullResponse albumFullResponse : albumFullResponsesList) {
            ChannelDetail.Post post = toChannelDetailPost(albumFullResponse);
            postList.add(post);
        }
        return postList;
    }

    private static ChannelDetail.Post toChannelDetailPost(AlbumFullResponse albumFullResponse) {
        // Only an empty post is created; the album's data is not copied
        ChannelDetail.Post post = new ChannelDetail.Post();
        return post;
    }

    public static Comment toComment(NoteFullResponse noteFullResponse) {
        // The cast selects the NoteResponse overload. Without it, this call would pick this same
        // method and recurse.
        return toComment((NoteResponse) noteFullResponse);
    }

    public static Comment toComment(NoteResponse noteResponse) {
        Comment comment = new Comment();

        comment.text = noteResponse.getComment();
        // Note ids are narrowed to int. Both id and comment_id hold the same value.
        comment.id = noteResponse.getNoteId().intValue();
        comment.comment_id = noteResponse.getNoteId().intValue();

        comment.active = true;
        // activity_id is the id of the object the note belongs to, stored as a decimal string.
        comment.activity_id = Long.toString(noteResponse.getNotableId());
        comment.bad_flagged_by_me = noteResponse.hasFlagsExceedThreshold();
        comment.count = null;
        comment.timestamp = DateUtils.convertTimestampToDate(noteResponse.getCreatedDate(), DateUtils.DATE_TIME_SERVER_FORMAT_2);
        // The owner is placed only in users, as a one-element list that cannot be changed; user
        // stays null.
        comment.users = Collections.singletonList(toUserEntity(noteResponse.getOwner()));
        comment.user = null;
        comment.metadata = noteResponse.getMetaData();

        return comment;
    }

    public static List<Comment> toCommentList(List<NoteFullResponse> noteFullList) {
        List<Comment> comments = new ArrayList<>();
        // Keeps the input order, and a null list throws.
        for (NoteFullResponse noteFull : noteFullList) {
            comments.add(toComment(noteFull));
        }

        return comments;
    }

    public static List<NotificationItem> toNotificationItems (List<NotificationMessageResponse> notificationMessageResponses) {
        List<NotificationItem> notificationItems = new ArrayList<>();
        for(NotificationMessageResponse notificationMessageResponse : notificationMessageResponses) {
            notificationItems.add(toNotificationItem(notificationMessageResponse));
        }
        return notificationItems;
    }

    public static NotificationItem toNotificationItem(NotificationMessageResponse notificationMessageResponse) {
        NotificationItem notificationItem = new NotificationItem();

        // A sender is added only when its account id is positive. Otherwise action_users stays at
        // the default of NotificationItem. getSender() itself must not be null.
        if (notificationMessageResponse.getSender().getAccountId() > 0) {
            notificationItem.action_users = new ArrayList<>();
            NotificationItem.UserObject user = new NotificationItem.UserObject();

            // Names are split the same way as in toPost2User: the first word is the first name and
            // the rest is the last name.
            String[] names = notificationMessageResponse.getSender().getDisplay().split(" ");
            if (names.length > 0) {
                user.first_name = names[0];
            }
            if (names.length > 1) {
                user.last_name = names[1];
            }
            if (names.length > 2) {
                for (int i = 2; i < names.length; i++) {
                    user.last_name = user.last_name + " " + names[i];
                }
            }
            user.image_name_small = notificationMessageResponse.getSender().getProfileImage();
            user.image_name_med = notificationMessageResponse.getSender().getProfileImage();
            user.image_name_large = notificationMessageResponse.getSender().getProfileImage();
            // image_path gets the profile image URL here, unlike the post user, where image_path
            // is null.
            user.image_path = notificationMessageResponse.getSender().getProfileImage();
            user.location = notificationMessageResponse.getSender().getLocationDisplay();
            user.user_id = notificationMessageResponse.getSender().getAccountId().toString();
            notificationItem.action_users.add(user);
        }

        // Only content_text carries the notification text. The other message parts are empty
        // strings.
        notificationItem.message_structure = new Message();
        notificationItem.message_structure.action_users_text = "";
        notificationItem.message_structure.content_text = notificationMessageResponse.getNotificationMessage();
        notificationItem.message_structure.action_object_text = "";
        notificationItem.date = DateUtils.convertTimestampToDate(notificationMessageResponse.getCreated(), DateUtils.DATE_TIME_SERVER_FORMAT_2);

        // The event string is compared with the enum constant names. A null event throws here.
        if (notificationMessageResponse.getEvent().equals(EVENTS.ALBUM_NOTE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.ASSET_NOTE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.COLLECTION_NOTE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.COMMENT.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.GAME_LEVEL_NOTE.name())) {

            // Note events on albums, assets, collections and game levels, plus plain COMMENT, all
            // map to action 1.
            notificationItem.action = 1; // COMMENT

        } else if (notificationMessageResponse.getEvent().equals(EVENTS.ALBUM_SHARED.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.COLLECTION_SHARED.name())){

            // Album and collection shares map to action 4.
            notificationItem.action = 4; // SHARE

        } else if (notificationMessageResponse.getEvent().equals(EVENTS.ALBUM_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.ASSET_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.COLLECTION_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.ACCOUNT_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.GAME_LEVEL_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.NOTE_LIKE.name())){

            // Every like event, including likes on accounts and notes, maps to action 17.
            notificationItem.action = 17; // LIKE

        } else {
            // Any other event, including one not listed above, gets -1. The raw event is still
            // kept in action_object.event.
            notificationItem.action = -1;
        }

        // A read notification gets status 1 and an unread one gets 0.
        notificationItem.status = notificationMessageResponse.hasRead() ? 1 : 0;

        notificationItem.action_object = new NotificationItem.ActionObject();
        notificationItem.action_object.event = notificationMessageResponse.getEvent();
        notificationItem.action_object.id = notificationMessageResponse.getContentId();
        notificationItem.action_object.contentType = notificationMessageResponse.getContentType();
        notificationItem.action_object.contentName = notificationMessageResponse.getContentName();
        notificationItem.action_object.parentId = notificationMessageResponse.getParentId();
        notificationItem.action_object.parentType = notificationMessageResponse.getParentType();
        notificationItem.deepLinkURI = notificationMessageResponse.getDeepLinkURI();
        return notificationItem;
    }

    /**
     * hashkey is the channel id as a decimal string, so an id of 42 gives "42". A null channel
     * throws.
     */
    public static PostDetail.Channel toPostDetailChannel(ChannelDetail channel) {
        PostDetail.Channel channelDetail = new PostDetail.Channel();
        channelDetail.is_published = channel.is_published;
        channelDetail.visibility_show = channel.visibility_show;
        channelDetail.id = channel.id;
        channelDetail.title = channel.title;
        channelDetail.hashkey = Long.toString(channel.id);
        return channelDetail;
    }

    /**
     * Return parsed PostContentAlbumMetaData ,
     * null in case of any parsing errors
     */
    public static PostContentAlbumMetaData toPostContentAlbumMetaData(String metaDataJson, long assetId) {
        // Returns null when parsing fails; the error is logged with the asset id so the bad
        // metaData can be traced. Gson also returns null for null input without throwing, so
        // callers must check for null in both cases.
        PostContentAlbumMetaData postContentAlbumMetaData = null;
        try {
            postContentAlbumMetaData = Altazo.getInstance().getGson().fromJson(metaDataJson, PostContentAlbumMetaData.class);

        } catch (Exception e) {
            LogCat.e(TAG, "Failed to parse channel post asset metaData, asset id: " + assetId, e);
        }
        return postContentAlbumMetaData;
    }
}
