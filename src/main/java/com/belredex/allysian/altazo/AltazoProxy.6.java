package com.belredex.allysian.altazo;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.LinkToData;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.utils.DateUtils;
import com.altazo.responses.TrainingAlbumMetaData;
import com.altazo.responses.TrainingTierAlbumMetaData;
import com.altazo.responses.TrainingTierPostAlbumMetaData;
import com.altazo.responses.TrainingTierPostContentMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts Altazo SDK responses (albums, assets, notes, accounts) into the app's training models,
 * parsing album and asset metadata from JSON strings.
 */
public class AltazoProxy {
    private static final String TAG = AltazoProxy.class.getSimpleName();

    /**
     * Builds a tier from an album. Fields carried in metadata stay at their defaults if the
     * metadata is missing or fails to parse; counts, ids, images and title always come from the
     * album itself.
     */
    public static TrainingResponse.Tier toTrainingTier(String levelId, AlbumFullResponse album) {
        TrainingAlbumMetaData metaData = toTrainingAlbumMetaData(album.getMetaData(), album.getAlbumId());
        TrainingResponse.Tier tier = new TrainingResponse.Tier();
        if (metaData != null) {
            tier.access_filter_operator = metaData.access_filter_operator;
            tier.access_tag_ids = metaData.access_tag_ids;
            // The stored access_locked flag is passed together with the tag ids and operator, so
            // the final lock state can differ from the raw flag; locked always mirrors
            // access_locked.
            tier.access_locked = isAccessLocked(metaData.access_locked, metaData.access_tag_ids,
                    metaData.access_filter_operator);
            tier.locked = tier.access_locked;
            tier.experience = metaData.experience;
            tier.image_offset = metaData.image_offset;
            tier.image_vrad = metaData.image_vrad;
            tier.is_dark = metaData.is_dark;
            tier.is_published = metaData.is_published;
            tier.price = metaData.price;
            // The post count is the number of album ids listed in the metadata, not the number of
            // posts loaded.
            tier.total_posts_count = metaData.getAlbumIds().size();
            tier.posts = metaData.getAlbumIds();
            tier.visibility_filter_operator = metaData.visibility_filter_operator;
            tier.visibility_tag_ids = metaData.visibility_tag_ids;
            tier.visibility_show = isVisibilityShow(metaData.visibility_show, metaData.visibility_tag_ids,
                    metaData.visibility_filter_operator);
            // Rank wins over order when both are set; with neither, the order is "0" so it is
            // never null.
            if (metaData.isRankSet()) {
                tier.order = metaData.getRank().toString();
            } else if (metaData.isOrderSet()) {
                tier.order = metaData.order.toString();
            } else {
                tier.order = "0";
            }
            tier.hide_header = metaData.hide_header;
            tier.hide_title = metaData.hide_title;
            tier.hide_follows = metaData.hide_follows;
        }

        tier.content_locked = isAlbumContentLocked(album);
        tier.active = true;
        tier.authors = new ArrayList<>();
        tier.comment_count = album.getCommentsCount();
        tier.completed_posts_count = 0;
        // hashkey and id are the same value, the album id as a string.
        tier.hashkey = album.getAlbumId().toString();
        tier.id = album.getAlbumId().toString();
        // image_name and image_name_large share one URL, the full-size one or the largest smaller
        // size available.
        tier.image_name = tier.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
        tier.image_name_med = getMediumImageUrl(album.getCoverAsset());
        tier.image_name_small = getSmallImageUrl(album.getCoverAsset());
        tier.image_path = null;
        tier.levelId = levelId;
        tier.like_count = album.getLikeCount();
        tier.purchased = false;
        tier.summary = album.getDescription();
        tier.tier_setting = new TrainingResponse.TierSetting();
        tier.title = album.getTitle();

        return tier;
    }

    /**
     * Merges a post, its tier, its level and its album into one detail object. Every argument is
     * optional; a null one leaves its fields at their defaults.
     */
    public static TrainingPostDetail toTrainingTierPostDetail(TrainingResponse.Level level, TrainingResponse.Tier tier,
                                                              TierPost.Post posts,
                                                              final AlbumFullResponse album,
                                                              final List<TrainingPostDetail.Content> contents) {
        TrainingPostDetail postDetail = new TrainingPostDetail();
        if (posts != null) {
            postDetail.access_filter_operator = posts.access_filter_operator;
            postDetail.access_locked = posts.access_locked;
            postDetail.content_locked = posts.content_locked;
            postDetail.access_tag_ids = posts.access_tag_ids;
            postDetail.authors = toTrainingPostAuthors(posts.authors);
            postDetail.completed = posts.completed;
            postDetail.comment_count = posts.comment_count;
            postDetail.has_comments = posts.has_comments;
            postDetail.hashkey = posts.hashkey;
            postDetail.id = posts.id;
            postDetail.image_name = posts.image_name;
            postDetail.image_name_large = posts.image_name_large;
            postDetail.image_name_med = posts.image_name_med;
            postDetail.image_name_small = posts.image_name_small;
            postDetail.image_offset = posts.image_offset;
            postDetail.is_dark = posts.is_dark;
            postDetail.is_published = posts.is_published;
            postDetail.is_used_to_published = posts.is_used_to_published;
            postDetail.like_count = posts.like_count;
            postDetail.liked = posts.liked;
            postDetail.locked = posts.locked;
            postDetail.opened = posts.opened;
            // Both order and rating must hold integer strings here; a null or non-numeric value
            // throws NumberFormatException out of this method.
            postDetail.order = Integer.parseInt(posts.order);
            postDetail.price = posts.price;
            postDetail.rating = Integer.parseInt(posts.rating);
            postDetail.summary = posts.summary;
            postDetail.title = posts.title;
            postDetail.total_comments = posts.total_comments;
            postDetail.total_likes = posts.total_likes;
            postDetail.visibility_filter_operator = posts.visibility_filter_operator;
            postDetail.visibility_show = posts.visibility_show;
            postDetail.visibility_tag_ids = posts.visibility_tag_ids;
            postDetail.coverAssetId = posts.coverAssetId;
            postDetail.coverAttachedMediaType = posts.coverAttachedMediaType;
            postDetail.coverMediaType = posts.coverMediaType;
            postDetail.attachedMediaUrl = posts.attachedMediaUrl;
            postDetail.badgeTags = posts.badgeTags;
            postDetail.albumRankType = posts.albumRankType;
            postDetail.leaderboardViewedRankType = posts.leaderboardViewedRankType;
            postDetail.leaderboardCompletedRankType = posts.leaderboardCompletedRankType;
            postDetail.likingAlbumTypeId = posts.likingAlbumTypeId;
            postDetail.sharingAlbumTypeId = posts.sharingAlbumTypeId;
            postDetail.followingAlbumTypeId = posts.followingAlbumTypeId;
            postDetail.commentingAlbumTypeId = posts.commentingAlbumTypeId;
            postDetail.completedAlbumTypeId = posts.completedAlbumTypeId;
            postDetail.hide_header = posts.hide_header;
            postDetail.hide_title = posts.hide_title;
            postDetail.hide_follows = posts.hide_follows;
            postDetail.bad_flagged_by_me = posts.bad_flagged_by_me;
            postDetail.albumAudienceId = posts.albumAudienceId;
            postDetail.cta_linkto = posts.cta_linkto;
        }
        if (tier != null) {
            postDetail.active = tier.active;
            postDetail.tier = toTrainingDetailTier(tier);
        }
        postDetail.can_edit_post = false;
        if (level != null) {
            postDetail.level = toTrainingDetailLevel(level);
        } else {
            // With no level given, a placeholder level is used that counts as published and
            // visible, so it never hides the post.
            postDetail.level = new TrainingPostDetail.Level();
            postDetail.level.is_published = true;
            postDetail.level.visibility_show = true;
        }
        if (album != null) {
            postDetail.comments = toTrainingPostDetailComments(album.getComments());
            postDetail.shares_count = album.getSharedCount();
            // getDateCreated() must be non-null when an album is given, or unboxing it throws.
            postDetail.timestamp = DateUtils.convertTimestampToDate(album.getDateCreated().longValue(),
                    DateUtils.DATE_TIME_SERVER_FORMAT_2);
        }
        if (contents != null) {
            postDetail.contents = contents;
            // total_contents is set only together with contents, so the two always agree.
            postDetail.total_contents = contents.size();
        }
        postDetail.image_path = null;
        // modified is always an empty string, never null.
        postDetail.modified = "";
        return postDetail;
    }

    /**
     * Returns an empty list, never null, for a null or empty input.
     */
    private static List<TrainingPostDetail.Comment> toTrainingPostDetailComments(List<NoteFullResponse> comments) {
        List<TrainingPostDetail.Comment> items = new ArrayList<>();
        if (comments != null && comments.size() > 0) {
            for (NoteFullResponse response : comments) {
                items.add(toTrainingPostDetailComment(response));
            }
        }
        return items;
    }

    private static TrainingPostDetail.Comment toTrainingPostDetailComment(NoteFullResponse response) {
        TrainingPostDetail.Comment comment = new TrainingPostDetail.Comment();
        comment.active = true;
        // bad_flagged_by_me is true when the note's flags exceed the threshold, whoever raised
        // them.
        comment.bad_flagged_by_me = response.hasFlagsExceedThreshold();
        comment.id = response.getNoteId().toString();
        comment.text = response.getComment();
        comment.timestamp = DateUtils.convertTimestampToDate(response.getCreatedDate().longValue(),
                DateUtils.DATE_TIME_SERVER_FORMAT_2);
        comment.user = toTrainingPostDetailUser(response.getOwner());
        comment.metadata = response.getMetaData();
        return comment;
    }

    /**
     * Splits the display name on single spaces. The first word is the first name and the rest are
     * joined back as the last name. For example, "Ann Marie de Vries" gives first "Ann" and last
     * "Marie de Vries".
     */
    private static TrainingPostDetail.User toTrainingPostDetailUser(AccountShortResponse owner) {
        TrainingPostDetail.User user = new TrainingPostDetail.User();
        user.id = owner.getAccountId().toString();
        user.user_id = owner.getAccountId().toString();

        // split(" ") drops trailing empty strings but keeps empty strings between repeated spaces.
        // An empty display name yields a single empty first name, and the last name stays null.
        String[] names = owner.getDisplay().split(" ");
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
        user.image_path = null;
        user.image_name_small = user.image_name_med = user.image_name_large = user.image_name = owner.getProfileImage();
        user.email = owner.getContactEmail();
        user.location = owner.getLocationDisplay();
        // Any gender other than FEMALE, including null, maps to 1.
        user.gender = owner.getGender() == AudienceGender.FEMALE ? 0 : 1;
        user.bio = "";
        user.block_invites = false;
        user.city = "";
        user.state = "";
        user.country = "";
        user.timezone = "";
        user.generation = "";
        user.language = "";
        user.phone = "";
        user.ripples = 0;
        user.shares = 0;
        user.sign_ups = 0;
        // A null verified flag counts as not verified.
        user.verified = owner.getVerifiedUser() != null ? owner.getVerifiedUser() : false;
        user.user_handle = owner.getPersonalAudienceName();
        // getPersonalAudienceId() must be non-null, or toString() throws.
        user.user_handle_id = owner.getPersonalAudienceId().toString();
        return user;
    }

    private static TrainingPostDetail.Level toTrainingDetailLevel(TrainingResponse.Level level) {
        TrainingPostDetail.Level postDetailLevel = new TrainingPostDetail.Level();
        postDetailLevel.is_published = level.is_published;
        postDetailLevel.visibility_show = level.visibility_show;
        postDetailLevel.hashkey = level.hashkey;
        postDetailLevel.id = level.id;
        postDetailLevel.title = level.title;
        return postDetailLevel;
    }

    private static TrainingPostDetail.Tier toTrainingDetailTier(TrainingResponse.Tier tier) {
        TrainingPostDetail.Tier tierPostDetail = new TrainingPostDetail.Tier();
        // The detail tier uses the tier id for both hashkey and id.
        tierPostDetail.hashkey = tier.id;
        tierPostDetail.id = tier.id;
        tierPostDetail.is_published = tier.is_published;
        tierPostDetail.visibility_show = tier.visibility_show;
        tierPostDetail.title = tier.title;
        return tierPostDetail;
    }

    /**
     * Returns an empty list, never null, for a null or empty input.
     */
    private static List<TrainingPostDetail.Author> toTrainingPostAuthors(List<TierPost.Author> authors) {
        List<TrainingPostDetail.Author> items = new ArrayList<>();
        if (authors != null && authors.size() > 0) {
            for (TierPost.Author author : authors) {
                items.add(toTrainingPostAuthor(author));
            }
        }
        return items;
    }

    private static TrainingPostDetail.Author toTrainingPostAuthor(TierPost.Author author) {
        TrainingPostDetail.Author trainingPostAuthor = new TrainingPostDetail.Author();
        trainingPostAuthor.bio = "";
        trainingPostAuthor.first_name = author.first_name;
        trainingPostAuthor.image_name = author.image_name;
        trainingPostAuthor.image_name_large = author.image_name_large;
        trainingPostAuthor.image_name_med = author.image_name_med;
        trainingPostAuthor.image_name_small = author.image_name_small;
        trainingPostAuthor.image_path = author.image_path;
        trainingPostAuthor.last_name = author.last_name;
        trainingPostAuthor.timezone = author.timezone;
        trainingPostAuthor.user_id = author.user_id;
        return trainingPostAuthor;
    }

    /**
     * Returns null on a parse failure, after logging with the asset id. Gson also returns null for
     * null or empty JSON input, so callers must handle null in both cases.
     */
    public static TrainingTierPostContentMetaData toTrainingTierPostContentMetaData(String metaData, long assetId) {
        try {
            return Altazo.getInstance().getGson().fromJson(metaData, TrainingTierPostContentMetaData.class);
        } catch (Exception e) {
            LogCat.e(TAG, "Failed to parse training tier post asset metaData, asset id: " + assetId, e);
        }
        return null;
    }

    /**
     * Builds one post content item from an asset. The asset URLs come first, and the metadata
     * fills in text, visibility, the content type and, if needed, file names.
     */
    public static TrainingPostDetail.Content toTrainingTierPostDetailContent(AssetResponse asset, TrainingResponse.Tier tier, TierPost.Post tierPost) {
        TrainingTierPostContentMetaData metaData = toTrainingTierPostContentMetaData(asset.getMetaData(), asset.getAssetId());
        TrainingPostDetail.Content content = new TrainingPostDetail.Content();
        content.file_name = content.file_name_large = asset.getFullURLOrSmaller();
        content.file_name_med = getMediumImageUrl(asset);
        content.file_name_small = getSmallImageUrl(asset);
        content.file_path = null;
        content.id = asset.getAssetId().toString();
        if (metaData != null) {
            content.order = metaData.order;
            content.text = metaData.text;
            content.active = metaData.active;
            content.visibility_filter_operator = metaData.visibility_filter_operator;
            content.visibility_tag_ids = metaData.visibility_tag_ids;
            content.visibility_show = metaData.visibility_show;
            content.liked = metaData.liked;
            content.like_count = metaData.like_count;
            content.hashkey = metaData.hashkey;
            content.linkto = metaData.linkto;
            content.percent_complete = metaData.percent_complete;
            content.summary = metaData.summary;

            // Without an asset URL, fall back to the file names stored in the metadata
            if (TextUtils.isEmpty(content.file_name)) {
                content.file_path = metaData.file_path;
                content.file_name = metaData.file_name;
                content.file_name_large = metaData.file_name_large;
                if (Utils.isGif(content.file_name_large)) {
                    // A GIF uses its large URL for the medium and small sizes too
                    content.file_name_med = metaData.file_name_large;
                    content.file_name_small = metaData.file_name_large;
                } else {
                    content.file_name_med = metaData.file_name_med;
                    content.file_name_small = metaData.file_name_small;
                }
            }

            // A quiz is marked by a questionId other than null and -1. It takes priority over the
            // metadata's content_type_id and replaces the text with the question title.
            if (metaData.questionId != null
                    && metaData.questionId != -1) {
                content.text = metaData.questionTitle;
                content.content_id = metaData.questionId;
                content.content_type_id = PostContentType.QUIZ.toString();
            } else {
                // content_type_id is numeric in the metadata and compared to the enum's string
                // form. Only MISSION copies the mission metadata; other types keep their number as
                // a string.
                if (PostContentType.MISSION.toString().equals(
                        String.valueOf(metaData.content_type_id))){
                    content.missionWidgetMetadata = metaData.missionMetaData;
                    content.content_type_id = PostContentType.MISSION.toString();
                } else {
                    content.text = metaData.text;
                    content.content_type_id = Integer.toString(metaData.content_type_id);
                }
            }
        }
        // With no usable metadata the item defaults to TEXT, so content_type_id is never null on
        // return.
        if (content.content_type_id == null) {
            content.content_type_id = PostContentType.TEXT.toString();
        }
        // file_name is never null on return: the asset URL, the metadata fallback, or an empty
        // string.
        if (content.file_name == null) {
            content.file_name = "";
        }
        return content;
    }

    /**
     * Returns null on a parse failure, after logging with the album id.
     */
    public static TrainingTierAlbumMetaData toTrainingTierAlbumMetaData(String metaData, long albumId) {
        try {
            return Altazo.getInstance().getGson().fromJson(metaData, TrainingTierAlbumMetaData.class);
        } catch (Exception e) {
            LogCat.e(TAG, "Failed to parse training tier album metaData. AlbumId: " + albumId, e);
        }
        return null;
    }

    /**
     * Builds the tier-with-posts view. The metadata must be non-null, unlike in toTrainingTier,
     * because its fields are read without a check. Each post album becomes one post, in list
     * order.
     */
    public static TierPost toTrainingTierPostObject(final List<AlbumFullResponse> tierPost,
                                                        final AlbumFullResponse albumFullResponse,
                                                        final TrainingTierAlbumMetaData tierAlbumMetaData) {
        TierPost tier = new TierPost();
        tier.experience = tierAlbumMetaData.experience;
        // Comment and like counts are stored as strings here, so the counts must be non-null.
        tier.comment_count = albumFullResponse.getCommentsCount().toString();
        tier.active = true;
        tier.access_tag_ids = tierAlbumMetaData.access_tag_ids;
        tier.access_filter_operator = tierAlbumMetaData.access_filter_operator;
        tier.access_locked = isAccessLocked(tierAlbumMetaData.access_locked, tierAlbumMetaData.access_tag_ids,
                tierAlbumMetaData.access_filter_operator);
        tier.locked = tier.access_locked;
        tier.content_locked = AltazoProxy.isAlbumContentLocked(albumFullResponse);
        tier.id = albumFullResponse.getAlbumId().toString();
        tier.image_name = tier.image_name_large = albumFullResponse.getCoverAsset().getFullURLOrSmaller();
        tier.image_name_med = getMediumImageUrl(albumFullResponse.getCoverAsset());
        tier.image_name_small = getSmallImageUrl(albumFullResponse.getCoverAsset());
        tier.image_offset = tierAlbumMetaData.image_offset;
        tier.image_path = null;
        tier.is_dark = tierAlbumMetaData.is_dark;
        tier.is_published = tierAlbumMetaData.is_published;
        tier.like_count = albumFullResponse.getLikeCount().toString();
        tier.permissions = new TierPost.Permissions();
        // Adding curators and deleting the tier are allowed only for the album owner. Post-level
        // and edit rights come from the album's user permissions.
        tier.permissions.can_add_curator_author = albumFullResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
        tier.permissions.can_add_post = albumFullResponse.getUserPermissions().canAdd();
        tier.permissions.can_delete = albumFullResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
        tier.permissions.can_delete_post = albumFullResponse.getUserPermissions().canDelete();
        tier.permissions.can_edit = albumFullResponse.getUserPermissions().canWrite();
        // Publishing a post needs write permission, the same as editing the tier.
        tier.permissions.can_publish_post = albumFullResponse.getUserPermissions().canWrite();
        tier.summary = albumFullResponse.getDescription();
        tier.tier_setting = new TierPost.TierSetting();
        tier.title = albumFullResponse.getTitle();
        tier.visibility_filter_operator = tierAlbumMetaData.visibility_filter_operator;
        tier.visibility_tag_ids = tierAlbumMetaData.visibility_tag_ids;
        tier.visibility_show = isVisibilityShow(tierAlbumMetaData.visibility_show, tierAlbumMetaData.visibility_tag_ids,
                tierAlbumMetaData.visibility_filter_operator);
        tier.posts = new ArrayList<>();

        for (AlbumFullResponse postResponse : tierPost) {
            tier.posts.add(toTrainingTierPost(postResponse));
        }
        return tier;
    }

    /**
     * Uses its own Gson with the LinkToData type adapter registered, rather than the SDK's shared
     * instance, so link data in post metadata deserializes through that adapter. It returns null
     * on a parse failure.
     */
    public static TrainingTierPostAlbumMetaData toTrainingTierPostAlbumMetaData(String metaData, long albumId) {
        try {
            return new GsonBuilder().registerTypeAdapter(LinkToData.class, new LinkToData.LinkToDataTypeAdapter()).create().fromJson(metaData, TrainingTierPostAlbumMetaData.class);
        } catch (Exception e) {
            LogCat.e(TAG, "Failed to parse training tier post album metaData. AlbumId: " + albumId, e);
        }
        return null;
    }
}
