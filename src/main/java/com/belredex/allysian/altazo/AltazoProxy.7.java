package com.belredex.allysian.altazo;

import android.text.TextUtils;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.user.UserInfoStatus;
import com.belredex.allysian.ui.common.comment.PostCommentPresenter;
import com.altazo.responses.TrainingTierPostAlbumMetaData;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.ProfileResponse;
import java.util.ArrayList;

// Conversions that turn Altazo album, account, connection and profile responses into the
// app's post, author, user and user entity models.
public class AltazoProxy {

    //  helper method to convert Album into training post
    public static TierPost.Post toTrainingTierPost(AlbumFullResponse album) {

        TrainingTierPostAlbumMetaData metaData = toTrainingTierPostAlbumMetaData(album.getMetaData(), album.getAlbumId());
        TierPost.Post post = new TierPost.Post();
        // When the metadata is missing, every metadata-backed field keeps its TierPost.Post
        // default. Order and rating are turned into strings here only when metadata exists.
        if (metaData != null) {
            post.image_vrad = metaData.image_vrad;
            post.order = Integer.toString(metaData.order);
            post.price = metaData.price;
            post.rating = Integer.toString(metaData.rating);
            post.access_filter_operator = metaData.access_filter_operator;
            post.access_tag_ids = metaData.access_tag_ids;
            // The access lock is derived from the stored flag together with the tag ids and the
            // filter operator, not copied straight across. The locked field then mirrors it, so
            // both always agree.
            post.access_locked = AltazoProxy.isAccessLocked(metaData.access_locked, metaData.access_tag_ids, metaData.access_filter_operator);
            post.locked = post.access_locked;
            // The content count is the size of the asset order list, or 0 when that list is null.
            post.contents = metaData.getAssetsOrder() != null ? metaData.getAssetsOrder().size() : 0;
            post.image_offset = metaData.image_offset;
            post.is_dark = metaData.is_dark;
            post.is_published = metaData.is_published;
            post.is_used_to_published = metaData.is_used_to_publichsed;
            post.visibility_filter_operator = metaData.visibility_filter_operator;
            post.visibility_tag_ids = metaData.visibility_tag_ids;
            // Visibility is derived from the stored flag plus the visibility tags and operator, in
            // the same way as access_locked.
            post.visibility_show = AltazoProxy.isVisibilityShow(metaData.visibility_show, metaData.visibility_tag_ids, metaData.visibility_filter_operator);
            post.assetsOrder = metaData.getAssetsOrder();
            post.badgeTags = metaData.badgeTags;
            post.albumRankType = metaData.albumRankType;
            post.leaderboardViewedRankType = metaData.leaderboardViewedRankType;
            post.leaderboardCompletedRankType = metaData.leaderboardCompletedRankType;
            post.likingAlbumTypeId = metaData.likingAlbumTypeId;
            post.sharingAlbumTypeId = metaData.sharingAlbumTypeId;
            post.followingAlbumTypeId = metaData.followingAlbumTypeId;
            post.commentingAlbumTypeId = metaData.commentingAlbumTypeId;
            post.completedAlbumTypeId = metaData.completedAlbumTypeId;
            post.hide_header = metaData.hide_header;
            post.hide_title = metaData.hide_title;
            post.hide_follows = metaData.hide_follows;
            post.albumAudienceId = metaData.albumAudienceId;
            post.cta_linkto = metaData.cta_linkto;
        }
        // The content lock is computed from the whole album, so it is set even when the metadata
        // could not be read.
        post.content_locked = AltazoProxy.isAlbumContentLocked(album);

        // The album is expected to have a cover asset, since its id and URLs are read here without
        // a check.
        post.coverAssetId = album.getCoverAsset().getAssetId();
        post.authors = new ArrayList<>();
        post.authors.add(AltazoProxy.toTrainingPostAuthor(album.getOwner()));
        post.hashkey = album.getAlbumId().toString();
        // The large and default image names share the full URL, falling back to a smaller one.
        // Medium and small are resolved separately from the same cover asset.
        post.image_name = post.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
        post.image_name_med = AltazoProxy.getMediumImageUrl(album.getCoverAsset());
        post.image_name_small = AltazoProxy.getSmallImageUrl(album.getCoverAsset());
        post.image_path = null;
        post.purchased = false;
        post.summary = album.getDescription();
        post.title = album.getTitle();
        post.comment_count = album.getCommentsCount();
        post.completed = false;
        // The id and the hashkey both carry the album id as a string.
        post.id = album.getAlbumId().toString();
        post.has_comments = album.getCommentsCount() > 0;
        post.like_count = album.getLikeCount();
        post.opened = false;
        post.liked = album.hasLiked();
        post.total_likes = album.getLikeCount();
        post.total_comments = album.getCommentsCount();

        // The post counts as flagged by me if the album passed the flag threshold or the owner
        // flagged or hid it. Either condition alone is enough.
        post.bad_flagged_by_me = album.hasMetFlagThreshold() || album.hasOwnerFlaggedOrHidden();

        return post;
    }

   //helper method for Album owner
    private static TierPost.Author toTrainingPostAuthor(AccountShortResponse owner) {
        TierPost.Author author = new TierPost.Author();

        // The display name is split on single spaces. The first word becomes the first name, and
        // every later word is joined back into the last name. For example, "Ana Maria de Souza"
        // gives first "Ana" and last "Maria de Souza". An empty display gives first name "" and no
        // last name. A double space yields an empty token, so "A  B" gives last name " B".
        String[] nameParts = owner.getDisplay().split(" ");
        if (nameParts.length > 0) {
            author.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            author.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            // This loop only runs when a second word exists, so last_name is already set and
            // appending to it never starts from null.
            for (int i = 2; i < nameParts.length; i++) {
                author.last_name +=  " " + nameParts[i];
            }
        }
        author.image_name_small = owner.getProfileImage();
        author.image_name_med = owner.getProfileImage();
        author.image_name_large = owner.getProfileImage();
        author.image_name = owner.getProfileImage();
        author.image_path = null;
        author.timezone = null;
        author.user_id = owner.getAccountId().toString();

        return author;
    }

    //helper method for Album comment user mapping
    public static PostCommentPresenter.MyComment.User toUser(AccountShortResponse owner) {
        PostCommentPresenter.MyComment.User user = new PostCommentPresenter.MyComment.User();
        user.id = owner.getAccountId().toString();
        user.user_id = user.id;

        String[] nameParts = owner.getDisplay().split(" ");
        if (nameParts.length > 0) {
            user.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            user.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            for (int i = 2; i < nameParts.length; i++) {
                user.last_name +=  " " + nameParts[i];
            }
        }
        user.image_path = null;
        // One profile image URL is used for every image size.
        user.image_name_med = user.image_name_large = user.image_name_small = user.image_name = owner.getProfileImage();
        user.email = owner.getContactEmail();
        user.location = owner.getLocationDisplay();
        // FEMALE maps to 0, and any other gender, including null, maps to 1.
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
        return user;
    }

    public static UserDBEntity toUserDBEntity(AccountShortResponse owner, boolean hasAppUserRole) {
        // A null owner yields null rather than an empty entity, so callers must check the result.
        if (owner == null) return null;

        UserDBEntity user = new UserDBEntity();
        user.user_id = owner.getAccountId().toString();

        String[] nameParts = owner.getDisplay().split(" ");
        if (nameParts.length > 0) {
            user.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            user.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            for (int i = 2; i < nameParts.length; i++) {
                user.last_name +=  " " + nameParts[i];
            }
        }
        user.image_name_small = owner.getProfileImage();
        user.image_name_med = owner.getProfileImage();
        user.image_name_large = owner.getProfileImage();
        user.image_name = owner.getProfileImage();
        user.email = owner.getContactEmail();
        user.location = owner.getLocationDisplay();
        user.gender = (owner.getGender() == AudienceGender.FEMALE) ? 0 : 1;
        user.isVerifiedUser = owner.getVerifiedUser();
        // The handle id is set only when a personal audience id exists. The handle name is copied
        // even when it is null.
        if (owner.getPersonalAudienceId() != null) user.userHandleId = owner.getPersonalAudienceId().toString();
        user.userHandle = owner.getPersonalAudienceName();

        // The admin flag is true for EXECUTIVE accounts or when the caller passes hasAppUserRole.
        // All five admin fields take this single value, so they can never disagree.
        Boolean isAdmin = owner.getAccountType().equals(AccountType.EXECUTIVE) || hasAppUserRole;
        user.isBEadmin = isAdmin.booleanValue();
        user.is_ca = isAdmin.booleanValue();
        user.is_sa = isAdmin.booleanValue();
        user.admin_world = isAdmin.booleanValue();
        user.admin_planet = isAdmin.booleanValue();

        // Full-content viewing depends only on the account type. hasAppUserRole does not affect
        // it, unlike the admin flags above.
        user.canViewAllContent = AltazoProxy.canViewAllContent(owner.getAccountType());

        // The fields below are not supplied by the account response, so they are filled with empty
        // strings, false, or 0 instead of being left unset.
        user.ripples = "";
        user.shares = "";
        user.sign_ups = "";
        user.state = "";
        user.traning_tier_title = "";
        user.traning_tier_id = "";
        user.traning_post_id = "";
        user.traning_level_id = "";
        user.required_fill_tag = false;
        user.referId = "";
        user.refer_image_path = "";
        user.refer_last_name = "";
        user.refer_image_name = "";
        user.refer_first_name = "";
        user.generation = "";
        user.hashKey = "";
        user.language = null;
        user.allysian_dist_id = "";
        user.allysian_user_type = "";
        user.blocked = 0;
        user.blocked_me = 0;
        user.chanel_channel_id = "";
        user.chanel_post_id = "";
        user.chanel_post_title = "";
        user.show_location = 0;
        user.public_profile = 0;
        user.show_for_friends = 0;
        user.show_for_followers = 0;
        user.show_for_following = 0;
        user.show_for_group = 0;

        return user;

    }

    public static UserDBEntity toUserDBEntity(ProfileResponse owner, boolean hasAppUserRole) {
        // A null or invalid profile yields null, so callers must check the result.
        if (owner == null || !owner.isValid()) return null;

        UserDBEntity user = new UserDBEntity();
        user.user_id = owner.getProfileInfo().getAccountId().toString();
        user.bio = owner.getProfileInfo().getAboutUs();
        user.city = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCity();
        user.country = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCountry();
        user.country_code = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCountryCode();
        user.email = owner.getProfileInfo().getContact().getContactInfo().getEmailAddress();
        // The verified flag is read only when app info exists. Otherwise it keeps the entity
        // default.
        if (owner.getAppInfo() != null) {
            user.isVerifiedUser = owner.getAppInfo().getVerifiedUser();

        }
        user.first_name = owner.getProfileInfo().getContact().getFirstName();
        user.last_name = owner.getProfileInfo().getContact().getLastName();
        user.image_path = null;
        user.image_name = user.image_name_large = owner.getProfileInfo().getProfileAvatar().getFullURLOrSmaller();
        user.image_name_med = AltazoProxy.getMediumImageUrl(owner.getProfileInfo().getProfileAvatar());
        user.image_name_small = AltazoProxy.getSmallImageUrl(owner.getProfileInfo().getProfileAvatar());
        user.phone_number = owner.getProfileInfo().getContact().getContactInfo().getCellPhone();
        // Profile completeness follows the server's validation flag.
        user.userInfoStatus = owner.isValidated() ? UserInfoStatus.FILLED : UserInfoStatus.NOTFILLED;
        user.tags = owner.getAudienceIds();
        user.accountType = owner.getProfileInfo().getAccountTypeString();

        Boolean isAdmin = owner.getProfileInfo().getAccountType().equals(AccountType.EXECUTIVE) || hasAppUserRole;
        user.isBEadmin = isAdmin.booleanValue();
        user.is_ca = isAdmin.booleanValue();
        user.is_sa = isAdmin.booleanValue();
        user.admin_world = isAdmin.booleanValue();
        user.admin_planet = isAdmin.booleanValue();

        user.canViewAllContent = AltazoProxy.canViewAllContent(owner.getProfileInfo().getAccountType());

        user.phone = owner.getProfileInfo().getContact().getContactInfo().getCellPhone();
        // Here FEMALE maps to 1 and anything else to 0.
        user.gender = (owner.getProfileInfo().getGender() == AudienceGender.FEMALE) ? 1 : 0;
        user.location = owner.getProfileInfo().getLocationDisplay();
        user.isFlagged = owner.isMetFlagThreshold();

        // The handle fields are filled only when both app info and the personal audience exist.
        // Otherwise they keep their defaults.
        if (owner.getAppInfo() != null && owner.getAppInfo().getPersonalAudience() != null) {
            user.userHandleId = owner.getAppInfo().getPersonalAudience().getId().toString();
            user.userHandle = owner.getAppInfo().getPersonalAudience().getName();
        }

        //appblob
        if (owner.getAppInfo() != null && !TextUtils.isEmpty(owner.getAppInfo().getAppBlob())) {
            user.appBlob = owner.getAppInfo().getAppBlob();
            // get language
            try {
                // The language comes from parsing the stored app blob; any exception while parsing
                // or reading the language leaves language null instead of failing the whole
                // conversion.
                user.language = AltazoProxy.toAppBlobMetaData(user.appBlob, owner.getProfileInfo().getAccountId()).getLanguage().code;
            } catch (Exception ex) {
                user.language = null;
            }
        }

        // The fields below are not supplied by the profile, so they get the same fixed defaults as
        // the account-based conversion.
        user.ripples = "";
        user.shares = "";
        user.sign_ups = "";
        user.state = "";
        user.traning_tier_title = "";
        user.traning_tier_id = "";
        user.traning_post_id = "";
        user.traning_level_id = "";
        user.required_fill_tag = false;
        user.referId = "";
        user.refer_image_path = "";
        user.refer_last_name = "";
        user.refer_image_name = "";
        user.refer_first_name = "";
        user.generation = "";
        user.hashKey = "";
        user.allysian_dist_id = "";
        user.allysian_user_type = "";
        user.blocked = 0;
        user.blocked_me = 0;
        user.chanel_channel_id = "";
        user.chanel_post_id = "";
        user.chanel_post_title = "";
        user.show_location = 0;
        user.public_profile = 0;
        user.show_for_friends = 0;
        user.show_for_followers = 0;
        user.show_for_following = 0;
        user.show_for_group = 0;

        return user;
    }

    /**
     * This builds a UserEntity from the stored database row. The id comes from the row itself, not
     * from user_id.
     */
    public static UserEntity toUserEntity(UserDBEntity user) {
        UserEntity userEntity = new UserEntity();
        userEntity.id = user.getId();
        userEntity.user_id = user.getId().toString();
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        // All four image names take image_path from the row, not its image_name fields.
        userEntity.image_name_small = userEntity.image_name_med = userEntity.image_name_large = userEntity.image_name = user.image_path;
        userEntity.email = user.email;
        userEntity.is_verified_user = user.isVerifiedUser;
        userEntity.location = user.location;
        userEntity.gender = user.gender;
        // Every admin field and the full-content flag come from the row's single isAdmin result.
        userEntity.isBEadmin = user.isAdmin();
        userEntity.is_ca = user.isAdmin();
        userEntity.is_sa = user.isAdmin();
        userEntity.admin_world = user.isAdmin();
        userEntity.admin_planet = user.isAdmin();

        userEntity.canViewAllContent = user.isAdmin();

        // The handle fields are always cleared here, even if the row holds a handle.
        userEntity.user_handle_id = null;
        userEntity.user_handle = null;
        userEntity.account_type = user.accountType;

        userEntity.appBlob = user.appBlob;

        return userEntity;
    }

    public static UserEntity toUserEntity(AccountShortResponse user){
        UserEntity userEntity = new UserEntity();
        userEntity.id = user.getAccountId();
        userEntity.user_id = user.getAccountId().toString();
        String[] nameParts = user.getDisplay().split(" ");
        if (nameParts.length > 0) {
            userEntity.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            userEntity.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            for (int i = 2; i < nameParts.length; i++) {
                userEntity.last_name +=  " " + nameParts[i];
            }
        }

        userEntity.image_name_small = user.getProfileImage();
        userEntity.image_name_med = user.getProfileImage();
        userEntity.image_name_large = user.getProfileImage();
        userEntity.image_name = user.getProfileImage();
        userEntity.email = user.getContactEmail();
        userEntity.is_verified_user = user.getVerifiedUser();
        userEntity.location = user.getLocationDisplay();

        userEntity.gender = (user.getGender() == AudienceGender.FEMALE) ? 0 : 1;
        userEntity.is_verified_user = user.getVerifiedUser();
        userEntity.account_type = user.getAccountTypeString();

        userEntity.user_handle_id = null;
        userEntity.user_handle = null;

        // Only EXECUTIVE counts as admin here, since no app-role flag is available for a plain
        // account response.
        Boolean isAdmin = user.getAccountType().equals(AccountType.EXECUTIVE);
        userEntity.isBEadmin = isAdmin.booleanValue();
        userEntity.is_ca = isAdmin.booleanValue();
        userEntity.is_sa = isAdmin.booleanValue();
        userEntity.admin_world = isAdmin.booleanValue();
        userEntity.admin_planet = isAdmin.booleanValue();
        userEntity.canViewAllContent = AltazoProxy.canViewAllContent(user.getAccountType());

        return userEntity;
    }
    public static UserEntity toUserEntity(ConnectionResponse user) {

        UserEntity userEntity = new UserEntity();

        String[] nameParts = user.getDisplay().split(" ");
        if (nameParts.length > 0) {
            userEntity.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            userEntity.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            for (int i = 2; i < nameParts.length; i++) {
                userEntity.last_name +=  " " + nameParts[i];
            }
        }
        // The id is the connected account's id. The connection's own id goes into connection_id.
        userEntity.id = user.getConnectionAccountId();
        userEntity.user_id = user.getConnectionAccountId().toString();
        userEntity.connection_id = user.getConnectionId();
        userEntity.bio = user.getAboutUs();
        // A connection response carries no contact details, so these fields are cleared
        // explicitly.
        userEntity.city = null;
        userEntity.country = null;
        userEntity.country_code = null;
        userEntity.email = null;
        userEntity.is_verified_user = user.getVerifiedUser();
        userEntity.image_path = null;
        userEntity.image_name_small = userEntity.image_name_med = userEntity.image_name_large = userEntity.image_name = user.getProfileImage();
        userEntity.phone_number = null;
        userEntity.tags = user.getTags();

        // The admin status and content access come from the connected account's type, not the
        // viewer's.
        Boolean isAdmin = user.getConnectionAccountType().equals(AccountType.EXECUTIVE);
        userEntity.isBEadmin = isAdmin.booleanValue();
        userEntity.is_ca = isAdmin.booleanValue();
        userEntity.is_sa = isAdmin.booleanValue();
        userEntity.admin_world = isAdmin.booleanValue();
        userEntity.admin_planet = isAdmin.booleanValue();
        userEntity.canViewAllContent = AltazoProxy.canViewAllContent(user.getConnectionAccountType());

        userEntity.phone = null;
        // Gender is left null because a connection carries none.
        userEntity.gender = null;
        userEntity.location = user.getLocationDisplay();

        userEntity.ripples = "";
        userEntity.shares = "";
        userEntity.sign_ups = "";
        userEntity.state = "";
        userEntity.generation = "";
        // Blocked becomes 1 or 0. blocked_me is always 0 because the response has no matching
        // field.
        userEntity.blocked = user.isBlocked() ? 1 : 0;
        userEntity.blocked_me = 0;
        userEntity.is_friend = user.isFriend();
        userEntity.account_type = user.getConnectionAccountTypeString();
        userEntity.user_handle_id = null;
        userEntity.user_handle = null;
        userEntity.is_my_follow_request_pending = user.isFollowingPending();
        userEntity.is_their_follow_request_pending = user.isFollowerPending();

        return userEntity;
    }

    public static UserEntity toUserEntity(ProfileResponse owner) {
        UserEntity userEntity = new UserEntity();
        userEntity.id = owner.getProfileInfo().getAccountId();
        userEntity.user_id = owner.getProfileInfo().getAccountId().toString();
        userEntity.bio = owner.getProfileInfo().getAboutUs();
        userEntity.city = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCity();
        userEntity.country = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCountry();
        userEntity.country_code = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCountryCode();
        userEntity.email = owner.getProfileInfo().getContact().getContactInfo().getEmailAddress();
        if (owner.getAppInfo() != null) {
            userEntity.is_verified_user = owner.getAppInfo().getVerifiedUser();
        }
        userEntity.first_name = owner.getProfileInfo().getContact().getFirstName();
        userEntity.last_name = owner.getProfileInfo().getContact().getLastName();
        // The display name is used only when both the first and last contact names are empty. If
        // either one is present, both are kept as they are.
        if (TextUtils.isEmpty(userEntity.first_name) && TextUtils.isEmpty(userEntity.last_name)) {
            String[] nameParts = owner.getProfileInfo().getDisplay().split(" ");
            if (nameParts.length > 0) {
                userEntity.first_name = nameParts[0];
            }
            if (nameParts.length > 1) {
                userEntity.last_name = nameParts[1];
            }
            if (nameParts.length > 2) {
                for (int i = 2; i < nameParts.length; i++) {
                    userEntity.last_name +=  " " + nameParts[i];
                }
            }
        }
        userEntity.image_path = null;
        userEntity.image_name = userEntity.image_name_large = owner.getProfileInfo().getProfileAvatar().getFullURLOrSmaller();
        userEntity.image_name_med = AltazoProxy.getMediumImageUrl(owner.getProfileInfo().getProfileAvatar());
        userEntity.image_name_small = AltazoProxy.getSmallImageUrl(owner.getProfileInfo().getProfileAvatar());

        userEntity.phone_number = owner.getProfileInfo().getContact().getContactInfo().getCellPhone();
        userEntity.tags = owner.getAudienceIds();

        // Only EXECUTIVE counts as admin here, since this overload takes no role flag.
        Boolean isAdmin = owner.getProfileInfo().getAccountType().equals(AccountType.EXECUTIVE);
        userEntity.isBEadmin = isAdmin.booleanValue();
        userEntity.is_ca = isAdmin.booleanValue();
        userEntity.is_sa = isAdmin.booleanValue();
        userEntity.admin_world = isAdmin.booleanValue();
        userEntity.admin_planet = isAdmin.booleanValue();

        userEntity.canViewAllContent = AltazoProxy.canViewAllContent(owner.getProfileInfo().getAccountType());

        userEntity.phone = owner.getProfileInfo().getContact().getContactInfo().getCellPhone();
        // FEMALE maps to 1 and anything else to 0, matching the profile-based database conversion.
        userEntity.gender = (owner.getProfileInfo().getGender() == AudienceGender.FEMALE) ? 1 : 0;
        userEntity.location = owner.getProfileInfo().getLocationDisplay();

        //appblob
        if (owner.getAppInfo() != null && !TextUtils.isEmpty(owner.getAppInfo().getAppBlob())) {
            userEntity.appBlob = owner.getAppInfo().getAppBlob();
        }

        userEntity.ripples = "";
        userEntity.shares = "";
        userEntity.sign_ups = "";
        userEntity.state = "";
        userEntity.generation = "";
        // Blocked becomes 1 or 0 from the profile. blocked_me is always 0.
        userEntity.blocked = owner.isBlocked() ? 1 : 0;
        userEntity.blocked_me = 0;
        userEntity.is_friend = owner.isFriend();
        userEntity.is_flagged = owner.isMetFlagThreshold();
        userEntity.account_type = owner.getProfileInfo().getAccountTypeString();

        // Both handle fields are set only when app info and a personal audience are present.
        // Otherwise they stay at their defaults.
        if (owner.getAppInfo() != null && owner.getAppInfo().getPersonalAudience() != null) {
            String lal = owner.getAppInfo().getPersonalAudience().getId().toString();
            userEntity.user_handle_id = lal;
            String lale = owner.getAppInfo().getPersonalAudience().getName();
            userEntity.user_handle = lale;
        }

        return userEntity;
    }

}
