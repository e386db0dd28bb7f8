package com.belredex.allysian.altazo;

import android.text.TextUtils;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.selfiecontest.User;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.enums.user.UserInfoStatus;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;
import com.belredex.allysian.utils.PhoneUtils;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.AchievementMetaData;
import com.altazo.responses.AchievementTierMetaData;
import com.altazo.responses.ChatMetaData;
import com.altazo.responses.LeaderboardMetadata;
import com.altazo.responses.PostContentAlbumMetaData;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementShortResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.AddressResponse;
import com.altazo.sdk.responses.AppInfoResponse;
import com.altazo.sdk.responses.AssetFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.ContactInfoResponse;
import com.altazo.sdk.responses.ContactResponse;
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.GameObjectResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.ProfileInfoResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.RankResponse;
import com.altazo.utils.Utils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helper that gathers several methods converting between Altazo responses and app models.
 */
public class AltazoProxy {
    private static final String TAG;

    /**
     * Converts an album asset of a post to post content whose object id refers to the given channel and post.
     */
    public static PostDetail.Content toPostDetailContent(AssetResponse asset, ChannelDetail channel, Post2 post, boolean isTournament) {
        PostContentAlbumMetaData albumContentMetaData = toPostContentAlbumMetaData(asset.getMetaData(), asset.getAssetId());

        PostDetail.Content assetFile = new PostDetail.Content();

        assetFile.file_name = asset.getFullURLOrSmaller();
        // The large size mirrors the full URL, or the next smaller one the asset offers.
        assetFile.file_name_large = assetFile.file_name;

        assetFile.file_name_med = getMediumImageUrl(asset);
        assetFile.file_name_small = getSmallImageUrl(asset);

        assetFile.file_path = null;
        assetFile.id = asset.getAssetId().toString();
        assetFile.objectID = new PostDetail.ObjectID();

        assetFile.objectID.type = "post";
        assetFile.objectID.channel_id = Long.toString(channel.id);
        assetFile.objectID.post_id = post.id;

        if (albumContentMetaData != null) {
            assetFile.order = albumContentMetaData.order;
            assetFile.active = albumContentMetaData.active;
            assetFile.visibility_filter_operator = albumContentMetaData.visibility_filter_operator;
            assetFile.visibility_tag_ids = albumContentMetaData.visibility_tag_ids;
            assetFile.visibility_show = albumContentMetaData.visibility_show;
            assetFile.liked = albumContentMetaData.liked;
            assetFile.like_count = albumContentMetaData.like_count;
            assetFile.hashkey = albumContentMetaData.hashkey;
            assetFile.linkto = albumContentMetaData.linkto;
            assetFile.percent_complete = albumContentMetaData.percent_complete;
            // The summary is kept only for tournament posts; other posts always get an empty
            // summary rather than null.
            assetFile.summary = isTournament ? albumContentMetaData.summary : "";

            // File names from the metadata are used only when the asset itself has no URL, so a
            // real asset URL always takes precedence over the stored names.
            if (TextUtils.isEmpty(assetFile.file_name)) {
                assetFile.file_path = albumContentMetaData.file_path;
                assetFile.file_name = albumContentMetaData.file_name;
                assetFile.file_name_large = albumContentMetaData.file_name_large;
                // For a GIF, the large file also fills the medium and small slots, so every size
                // shows the same file instead of separately sized versions.
                if (Utils.isGif(assetFile.file_name_large)) {
                    assetFile.file_name_med = albumContentMetaData.file_name_large;
                    assetFile.file_name_small = albumContentMetaData.file_name_large;
                }
                else {
                    assetFile.file_name_med = albumContentMetaData.file_name_med;
                    assetFile.file_name_small = albumContentMetaData.file_name_small;
                }
            }

            // A question id of -1 means "no question", the same as null. A quiz takes precedence
            // over mission and plain content, even when content_type_id says otherwise.
            if (albumContentMetaData.questionId != null && albumContentMetaData.questionId != -1) {
                assetFile.text = albumContentMetaData.questionTitle;
                assetFile.content_id = albumContentMetaData.questionId;
                assetFile.content_type_id = PostContentType.QUIZ.toString();
            }
            else if (PostContentType.MISSION.toString().equals(String.valueOf(albumContentMetaData.content_type_id))) {
                assetFile.missionWidgetMetadata = albumContentMetaData.missionMetaData;
                assetFile.content_type_id = PostContentType.MISSION.toString();
            }
            else {
                assetFile.text = albumContentMetaData.text;
                assetFile.content_type_id = Integer.toString(albumContentMetaData.content_type_id);
            }
        }

        // With no metadata, or none that sets a type, the content falls back to plain text, so
        // content_type_id is never null on return.
        if (assetFile.content_type_id == null) {
            assetFile.content_type_id = PostContentType.TEXT.toString();
        }

        // file_name is never null on return; callers get an empty string when neither the asset
        // nor the metadata gave a name.
        if (assetFile.file_name == null) {
            assetFile.file_name = "";
        }

        return assetFile;
    }

    /**
     * Builds a profile response from the stored user; a null user gives null.
     */
    public static ProfileResponse toProfileResponse(UserDBEntity userDBEntity) {
        if (userDBEntity == null) {
            return null;
        }

        ProfileResponse resp = new ProfileResponse();
        // user_id must hold a decimal number. Long.parseLong throws NumberFormatException for
        // anything else, including null.
        resp.setLoginAccountId(Long.parseLong(userDBEntity.user_id));
        resp.setProfileInfo(new ProfileInfoResponse());
        resp.getProfileInfo().setAccountId(Long.parseLong(userDBEntity.user_id));
        resp.getProfileInfo().setAboutUs(userDBEntity.bio);
        resp.getProfileInfo().setContact(new ContactResponse());
        resp.getProfileInfo().getContact().setContactInfo(new ContactInfoResponse());
        resp.getProfileInfo().getContact().getContactInfo().setAddress(new AddressResponse());
        resp.getProfileInfo().getContact().getContactInfo().getAddress().setCity(userDBEntity.city);
        resp.getProfileInfo().getContact().getContactInfo().getAddress().setCountry(userDBEntity.country);
        // The country code comes from PhoneUtils, not from the stored user. The ISO 3166 value is
        // used only when getCountry() is empty.
        resp.getProfileInfo().getContact().getContactInfo().getAddress().setCountryCode(TextUtils.isEmpty(PhoneUtils.getCountry()) ? PhoneUtils.getCountryISO3166() : PhoneUtils.getCountry());
        resp.getProfileInfo().getContact().getContactInfo().setEmailAddress(userDBEntity.email);
        resp.getProfileInfo().setVerifiedUser(userDBEntity.isVerifiedUser);
        resp.getProfileInfo().getContact().setFirstName(userDBEntity.first_name);
        resp.getProfileInfo().getContact().setLastName(userDBEntity.last_name);
        resp.getProfileInfo().setProfileAvatar(new AssetFullResponse());
        resp.getProfileInfo().getProfileAvatar().setFullURL(userDBEntity.image_name_large);
        resp.getProfileInfo().getProfileAvatar().setCoverURL(userDBEntity.image_name_med);
        resp.getProfileInfo().getProfileAvatar().setThumbnailURL(userDBEntity.image_name_small);
        resp.getProfileInfo().getContact().getContactInfo().setCellPhone(userDBEntity.phone_number);
        resp.getProfileInfo().setTags(userDBEntity.tags);
        resp.setValidated(userDBEntity.userInfoStatus == UserInfoStatus.FILLED);
        // Admins and super admins are executives, everyone else is a member
        resp.getProfileInfo().setAccountType((!userDBEntity.admin_planet && !userDBEntity.admin_world && !userDBEntity.is_sa ? AccountType.MEMBER : AccountType.EXECUTIVE).name());
        resp.getProfileInfo().getContact().getContactInfo().setCellPhone(userDBEntity.phone);
        // Only a gender of 0 maps to male; every other value maps to female.
        resp.getProfileInfo().setGender(userDBEntity.gender == 0 ? AudienceGender.MALE : AudienceGender.FEMALE);
        resp.getProfileInfo().setLocationDisplay(userDBEntity.location);

        // App info is attached only when a blob exists; otherwise getAppInfo() stays unset.
        if (!TextUtils.isEmpty(userDBEntity.appBlob)) {
            resp.setAppInfo(new AppInfoResponse());
            resp.getAppInfo().setAppBlob(userDBEntity.appBlob);
        }

        return resp;
    }

    /**
     * Returns null when the JSON cannot be parsed. The id is used only in the log message.
     */
    public static AchievementTierMetaData toAchievementTierMetaData(String metaData, long achievementTierId) {
        AchievementTierMetaData achievementTierMetaData = null;
        try {
            achievementTierMetaData = Altazo.getInstance().getGson().fromJson(metaData, AchievementTierMetaData.class);
        }
        catch (Exception e) {
            LogCat.e(TAG, "Failed to parse achievement tier metaData, achievement tier id: " + achievementTierId, e);
        }
        return achievementTierMetaData;
    }

    /**
     * Builds a task from a tier. Without parsable metadata, only the title, id, parent title,
     * completions and icon paths are filled.
     */
    public static Category.Task achievementTierToCategoryTask(AchievementTierResponse achievementTier, String parentTitle) {
        AchievementTierMetaData tierMetaData = toAchievementTierMetaData(achievementTier.getMetaData(), achievementTier.getAchievementTierId());

        Category.Task task = new Category.Task();
        task.parent_title = parentTitle;
        task.title = achievementTier.getTitle();
        // The tier id is narrowed to int through WidgetHelp.safeLongToInt, since the task id is an
        // int.
        task.id = WidgetHelp.safeLongToInt(achievementTier.getAchievementTierId());
        task.completions = new Category.Completions();

        if (tierMetaData != null) {
            task.activityAlbumTypeId = tierMetaData.getActivity_album_type_id();
            task.hashkey = tierMetaData.getHashkey();
            task.order = tierMetaData.getOrder();
            task.period = tierMetaData.getPeriod();
            task.interval = tierMetaData.getInterval();
            task.points = tierMetaData.getPoints().intValue();
            task.max_completions = tierMetaData.getMax_completions();
            task.isOpenLinkto = tierMetaData.getIs_published();
            task.photo_verify = tierMetaData.getPhoto_verify();
            task.linkto_url = tierMetaData.getLinkto_url();
            task.show_counter_bubble = tierMetaData.getShow_counter_bubble();

            if (tierMetaData.getLinkto() != null) {
                task.linkto = new Category.Linkto();
                task.linkto.title = tierMetaData.getLinkto().getTitle();
                task.linkto.value = tierMetaData.getLinkto().getValue();
            }

            if (tierMetaData.getLinkto_data() != null) {
                task.linkto_data = new Category.LinktoData();
                task.linkto_data.title = tierMetaData.getLinkto_data().getTitle();
                task.linkto_data.value = tierMetaData.getLinkto_data().getValue();
                task.linkto_data.help_text = tierMetaData.getLinkto_data().getHelp_text();
            }

            task.svg_icon_name = tierMetaData.getSvg_icon().toString();
            task.png_icon_name = tierMetaData.getPng_icon().toString();

            task.activity_type = tierMetaData.getActivity_type();
            task.category_type = tierMetaData.getCategory_type();
            task.is_published = tierMetaData.getIs_published();
            task.is_to_create_activity = tierMetaData.getIs_to_create_activity();
            task.assetIds = tierMetaData.getAssetIdsList();
            task.badgeTags = tierMetaData.getBadgeTags();
            task.albumRankType =  tierMetaData.getAlbumRankType();
        }

        // The tier icon URL, when present, replaces both the SVG and PNG paths; an empty URL
        // leaves them as they were.
        if (!TextUtils.isEmpty(achievementTier.getIcon().getFullURL())) {
            task.svg_icon_path = achievementTier.getIcon().getFullURL();
            task.png_icon_path = achievementTier.getIcon().getFullURL();
        }

        return task;
    }

    /**
     * Returns null when the JSON cannot be parsed. The id is used only in the log message.
     */
    public static LeaderboardMetadata toLeaderboardMetaData(String meta, long leaderId) {
        LeaderboardMetadata data = null;

        try {
            data = Altazo.getInstance().getGson().fromJson(meta, LeaderboardMetadata.class);
        }
        catch (Exception e) {
            LogCat.e(TAG, "Failed to parse leaderboard metaData, leaderboard id: " + leaderId, e);
        }

        return data;
    }

    /**
     * Returns null when the JSON cannot be parsed. The id is used only in the log message.
     */
    public static ChatMetaData toChatMetaData(String chatMetaData, long chatId) {
        ChatMetaData chatMetaData2 = null;
        try {
            chatMetaData2 = Altazo.getInstance().getGson().fromJson(chatMetaData, ChatMetaData.class);
        }
        catch (Exception e) {
            LogCat.e(TAG, "Failed to parse chat metaData, album id: " + chatId, e);
        }

        return chatMetaData2;
    }

    /**
     * Returns null when the JSON cannot be parsed. The id is used only in the log message.
     */
    public static AchievementMetaData toAchievementMetaData(String metaData, long achievementId) {
        AchievementMetaData achievementMetaData = null;
        try {
            achievementMetaData = Altazo.getInstance().getGson().fromJson(metaData, AchievementMetaData.class);
        }
        catch (Exception e) {
            LogCat.e(TAG, "Failed to parse achievement metaData, achievement id: " + achievementId, e);
        }
        return achievementMetaData;
    }

    /**
     * Builds a category without tasks. Completion points always start at 0.
     */
    public static Category achievementShortToCategory(AchievementShortResponse achievementShort) {
        AchievementMetaData metaData = toAchievementMetaData(achievementShort.getMetaData(), achievementShort.getAchievementId());

        Category category = new Category(achievementShort.getAchievementId());
        category.description = achievementShort.getDescription();
        category.title = achievementShort.getTitle();

        if (metaData != null) {
            category.subtitle = metaData.getActionGroupDescription();
            category.order = metaData.getOrder();
            category.group = metaData.getGroup();

            category.count_circle_color = metaData.getCount_circle_color();
            category.overlay_bg_color = metaData.getOverlay_bg_color();
            category.overlay_button_color = metaData.getOverlay_button_color();
            category.overlay_bg_color_alpha = metaData.getOverlay_bg_color_alpha();

            // The alpha is put in front of the hex color after dropping its first character. For
            // example, a color of "#112233" with alpha "80" gives "#80112233". An empty color
            // leaves overlay_bg_color_with_alpha unset.
            if (category.overlay_bg_color.length() > 0) {
                category.overlay_bg_color_with_alpha = "#" + category.overlay_bg_color_alpha + category.overlay_bg_color.substring(1);
            }

            category.image_name = metaData.getAssetId().toString();
        }

        category.completions = new Category.Completions();
        category.completions.points = 0;

        return category;
    }

    /**
     * Builds a category with its tasks sorted by order; unpublished tasks are left out when requested.
     */
    public static Category achievementToCategory(AchievementResponse achievement, boolean removeNotPublishedTasks) {
        Category category = achievementShortToCategory(achievement);

        category.tasks = new ArrayList<>();

        for (AchievementTierResponse achievementTier : achievement.getTiers()) {
            Category.Task task = achievementTierToCategoryTask(achievementTier, achievement.getTitle());
            // Unpublished tiers are dropped only when the caller asks for it; otherwise every tier
            // becomes a task.
            if (removeNotPublishedTasks && !task.is_published) {
                continue;
            }

            category.tasks.add(task);
        }

        // Tasks are ordered by ascending order value. Collections.sort is stable, so tasks with
        // equal order keep the order in which their tiers arrived.
        Collections.sort(category.tasks, (s, t1) -> Integer.compare(s.order, t1.order));

        return category;
    }

    /**
     * Converts a pack into ranking rows, one per game object across all of its levels.
     */
    public static RankingItemModel toRankingItemModel(PackResponse packResponse, TournamentStageResponse currentTournamentStage, int activeTabNumber) {
        RankingItemModel model = new RankingItemModel();
        model.setId(packResponse.getPackId());
        model.setPeriod(packResponse.getName());

        // Only tabs 1 and 2 carry colors and a sponsor image; any other tab number leaves them at
        // the model defaults.
        switch (activeTabNumber) {
            case 1:
                model.setBgStartColor(currentTournamentStage.getLeaderboardView1Title1WidgetBackgroundColor1());
                model.setBgEndColor(currentTournamentStage.getLeaderboardView1Title1WidgetBackgroundColor2());
                model.setSponsorImageName(currentTournamentStage.getLeaderboardView1Title1WidgetSponsorAsset().getFullURL());
                model.setSponsorImagePath(null);
                break;
            case 2:
                model.setBgStartColor(currentTournamentStage.getLeaderboardView1Title2WidgetBackgroundColor1());
                model.setBgEndColor(currentTournamentStage.getLeaderboardView1Title2WidgetBackgroundColor2());
                model.setSponsorImageName(currentTournamentStage.getLeaderboardView1Title2WidgetSponsorAsset().getFullURL());
                model.setSponsorImagePath(null);
                break;
            default:
                break;
        }

        List<RankingUser> rankingUsers = new ArrayList<>();
        // The place passed on is the index within the current level, so numbering starts again at
        // 0 for each level instead of running across the whole pack.
        for (int i = 0; i < packResponse.getLevels().getCount(); i++) {
            GameLevelResponse levelResponse = packResponse.getLevels().getItems().get(i);
            for (int j = 0; j < levelResponse.getGameObjects().getCount(); j++) {
                GameObjectResponse gameObjectResponse = levelResponse.getGameObjects().getItems().get(j);
                rankingUsers.add(AltazoProxy.toRankingUser(gameObjectResponse, j));
            }
        }

        model.setRankingUsers(rankingUsers);

        return model;
    }

    /**
     * Converts one level into ranking rows. Without a tournament stage, the level name is used as
     * the period and no tab styling is applied.
     */
    public static RankingItemModel toRankingItemModel(GameLevelResponse levelResponse, TournamentStageResponse currentTournamentStage, int activeTabNumber) {
        RankingItemModel model = new RankingItemModel();
        model.setId(levelResponse.getGameLevelId());
        // A stage may rename the group for display, so the level name is used only when there is
        // no stage.
        model.setPeriod(currentTournamentStage != null ? currentTournamentStage.processGroupName(levelResponse) : levelResponse.getName());

        if (currentTournamentStage != null) {
            switch (activeTabNumber) {
                case 1:
                    model.setBgStartColor(currentTournamentStage.getLeaderboardView1Title1WidgetBackgroundColor1());
                    model.setBgEndColor(currentTournamentStage.getLeaderboardView1Title1WidgetBackgroundColor2());
                    model.setSponsorImageName(currentTournamentStage.getLeaderboardView1Title1WidgetSponsorAsset().getFullURL());
                    model.setSponsorImagePath(null);
                    break;
                case 2:
                    model.setBgStartColor(currentTournamentStage.getLeaderboardView1Title2WidgetBackgroundColor1());
                    model.setBgEndColor(currentTournamentStage.getLeaderboardView1Title2WidgetBackgroundColor2());
                    model.setSponsorImageName(currentTournamentStage.getLeaderboardView1Title2WidgetSponsorAsset().getFullURL());
                    model.setSponsorImagePath(null);
                    break;
                default:
                    break;
            }
        }

        List<RankingUser> rankingUsers = new ArrayList<>();
        // The place is the 0-based position in the item list, so the items are expected to arrive
        // already ranked.
        for (int j = 0; j < levelResponse.getGameObjects().getItems().size(); j++) {
            GameObjectResponse gameObjectResponse = levelResponse.getGameObjects().getItems().get(j);
            rankingUsers.add(AltazoProxy.toRankingUser(gameObjectResponse, j));
        }

        model.setRankingUsers(rankingUsers);

        return model;
    }

    /**
     * Builds a ranking row from a game object, with place as given by the caller.
     */
    public static RankingUser toRankingUser(GameObjectResponse gameObjectResponse, int place) {
        RankingUser rankingUser = new RankingUser();
        // Marks the row of the logged-in account, compared by account id.
        rankingUser.currentUser = gameObjectResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
        rankingUser.fullName = gameObjectResponse.getOwner().getDisplay();
        rankingUser.hideRankingPlace = false;
        rankingUser.imageName = gameObjectResponse.getOwner().getProfileImage();
        // The same image serves as both the normal and the small image.
        rankingUser.imageSmallName = rankingUser.imageName;
        rankingUser.imagePath = null;
        rankingUser.location = gameObjectResponse.getOwner().getLocationDisplay();
        rankingUser.place = place;
        // Only the first score counts. With no scores, rankingScore is left at its default.
        if (gameObjectResponse.getScores().getCount() > 0) {
            rankingUser.rankingScore = gameObjectResponse.getScores().getItems().get(0).getPoints().toString();
        }
        rankingUser.userId = gameObjectResponse.getOwner().getAccountId().toString();
        rankingUser.verified = gameObjectResponse.getOwner().getVerifiedUser();

        return rankingUser;
    }

    /**
     * Builds a ranking row with the place and score given by the caller instead of values read
     * from the response.
     */
    public static RankingUser toRankingUser(RankResponse rankResponse, int place, String score) {
        RankingUser rankingUser = new RankingUser();
        rankingUser.currentUser = rankResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
        rankingUser.fullName = rankResponse.getOwner().getDisplay();
        rankingUser.hideRankingPlace = false;
        rankingUser.imageName = rankResponse.getOwner().getProfileImage();
        rankingUser.imageSmallName = rankingUser.imageName;
        rankingUser.imagePath = null;
        rankingUser.location = rankResponse.getOwner().getLocationDisplay();
        rankingUser.place = place;
        rankingUser.rankingScore = score;
        rankingUser.userId = rankResponse.getOwner().getAccountId().toString();
        rankingUser.verified = rankResponse.getOwner().getVerifiedUser();

        return rankingUser;
    }

    /**
     * Copies only the name, bio and image fields. The timezone is always empty.
     */
    public static User toUser(UserDBEntity userDBEntity) {
        User user = new User();
        user.user_id = userDBEntity.user_id;
        user.bio = userDBEntity.bio;
        user.first_name = userDBEntity.first_name;
        user.last_name = userDBEntity.last_name;
        user.image_name = userDBEntity.image_name;
        user.image_name_large = userDBEntity.image_name_large;
        user.image_name_med = userDBEntity.image_name_med;
        user.image_name_small = userDBEntity.image_name_small;
        user.image_path = userDBEntity.image_path;
        user.timezone = "";

        return user;
    }
}
