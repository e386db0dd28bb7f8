package com.belredex.allysian.altazo;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.LinkToData;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.ui.home.contests.badges.MetaDataTiersModel;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.altazo.common.help.TextHelp;
import com.altazo.responses.ChannelAlbumMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.responses.AchievementProgressResponse;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementSearchResponse;
import com.altazo.sdk.responses.AchievementTierFullResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.CategoryResponse;
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.GameObjectResponse;
import com.altazo.sdk.responses.ScoreResponse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is a class written for providing proxy method for Altazo class
 * In which, some methods can be static so that it can be called on anywhere.
 */
public class AltazoProxy {

	private static final String TAG;

	// Allysian: Activities
	//--------------------------------------------------------------------------

	public static ActivityItem updateActivityItem(ActivityItem activityItem, GameObjectResponse gor
			, GameLevelResponse glr) {
		// Reset first so an item reused from an earlier call cannot keep a stale vote flag. With
		// no level response it stays false.
		activityItem.hasVotedOn = false;
		// The vote count comes from the game object alone, whether or not level scores are given.
		// The same instance is changed and returned.
		activityItem.voteCount = gor.getPlayerScoreCount();
		if (glr != null) {
			// marks the item as voted when the logged in user has a score on this game object
			for (ScoreResponse score : glr.getScores().getItems()) {
				if (score.getGameObjectId().equals(gor.getGameObjectId())
						&& score.getAccountId().equals(UserDBEntity.loggedInId())) {
					activityItem.hasVotedOn = true;
				}
			}
		}
		return activityItem;
	}

	/**
	 * The output keeps the input order, one item per album. An empty input gives an empty list.
	 */
	public static List<ActivityItem> toActivityItemListFromFull(List<AlbumFullResponse> items) {
		List<ActivityItem> activityItems = new ArrayList<>();
		for (AlbumFullResponse album : items) {
			activityItems.add(toActivityItem(album));
		}
		return activityItems;
	}

	// Allysian: Achievements
	//--------------------------------------------------------------------------

	public static MetaDataTiersModel toMetaDataTiersModel(String metaData, long achievementTierId) {
		MetaDataTiersModel model;
		try {
			model = Altazo
					.getInstance()
					.getGson()
					.fromJson(metaData, MetaDataTiersModel.class);
		} catch (Exception o_O) {
			LogCat.e(TAG
					, "Failed to parse achievement tier badge meta data"
							+ ", achievementTierId: " + achievementTierId
							+ ". " + o_O.getMessage());
			model = null;
		}
		return model;
	}

	public static BadgeEntity toBadgeEntity(AchievementProgressResponse badge
			, AchievementTierFullResponse achievementTier, String forAccountId) {
		BadgeEntity badgeEntity = new BadgeEntity();
		badgeEntity.id = String.valueOf(badge.getAchievementTierId());
		badgeEntity.expiration_date = badge.getEndDate();
		badgeEntity.total_completed = badge.getProgressCount().intValue();
		badgeEntity.description = badge.getDescription();
		// A zero goal would divide by zero, so percent keeps its default in that case. Example:
		// progress 3 with goal 4 gives 0.75, stored as 75.0.
		if (badge.getGoalCount() != 0) {
			// The absolute value keeps the percentage non-negative even if a count is negative.
			double pct = Math.abs(
					(double) badge.getProgressCount() / badge.getGoalCount());
			badgeEntity.percent = (float) (100 * pct);
		}
		badgeEntity.earned = badge.isCompleted();
		badgeEntity.redeemable = false;
		badgeEntity.redeemed = false;
		badgeEntity.redeemed_date = -1;
		badgeEntity.text_color = null;

		BadgeDetailEntity badgeDetailEntity = new BadgeDetailEntity();
		badgeDetailEntity.id = badge.getAchievementTierId().toString();
		badgeDetailEntity.image_name_large = badge.getIcon().getFullURLOrSmaller();
		badgeDetailEntity.image_name = badgeDetailEntity.image_name_large;
		badgeDetailEntity.image_name_med = getMediumImageUrl(badge.getIcon());
		badgeDetailEntity.image_name_small = getSmallImageUrl(badge.getIcon());
		badgeDetailEntity.image_path = null;
		badgeDetailEntity.badge_name = badge.getTitle();
		badgeDetailEntity.description = badge.getDescription();
		// The condition is the goal count with an "x" suffix. Example: a goal of 5 gives "5x".
		badgeDetailEntity.condition = badge.getGoalCount() + "x";
		// This must run before the badge_type checks below, because badge_type is only set from
		// the tier meta data. If parsing fails, badge_type keeps whatever value the new entity
		// started with.
		copyMetaData(badge.getTierMetaData(), badge.getAchievementTierId(), badgeDetailEntity);
		badgeDetailEntity.badge_set_title = getBadgeSetTitle(badge.getRankType());

		badgeEntity.data = badgeDetailEntity;
		badgeEntity.user = forAccountId;

		badge.getAchievementTitle();

		// Type 0 marks training only when the rank type starts with "Getting_Trained". Type 1
		// marks a prize. Any other type sets neither flag.
		if (badgeDetailEntity.badge_type == 0) {
			if (badge.getRankType().startsWith("Getting_Trained")) {
				badgeEntity.training = true;
			}
		} else if (badgeDetailEntity.badge_type == 1){
			badgeEntity.prize = true;
		}

		return badgeEntity;
	}

	/**
	 * When the meta data is missing or unparsable, nothing is copied and the entity's fields stay
	 * as they were.
	 */
	public static void copyMetaData(String metaData,  Long achievementTierId, BadgeDetailEntity entity) {
		MetaDataTiersModel metaDataModel = toMetaDataTiersModel(metaData, achievementTierId);
		if (metaDataModel != null) {
			entity.address = metaDataModel.address;
			entity.address_link_name = metaDataModel.address_link_name;
			entity.term_and_condition_link = metaDataModel.terms_and_condition_link;
			entity.gmap_link = metaDataModel.gmap_link;
			entity.phone_number = metaDataModel.phone_number;
			entity.sub_title = metaDataModel.sub_title;
			entity.custom_url = metaDataModel.custom_url;
			entity.operation_hours = metaDataModel.operation_hours;
			entity.number_of_actions = metaDataModel.number_of_actions;
			entity.badge_type = metaDataModel.badge_type;
			entity.promo_code = metaDataModel.promo_code;

			entity.use_promo_code = metaDataModel.use_promo_code;
			entity.is_program = metaDataModel.is_program;
			entity.show_prize_info_after_redeem_instructions = metaDataModel.show_prize_info_after_redeem_instructions;
			// This flag is always forced to false, whatever the meta data holds.
			entity.show_prize_info_title = false;
			entity.show_prize_info_instructions = metaDataModel.show_prize_info_instructions;
			entity.show_phone_number = metaDataModel.show_phone_number;

			entity.show_url_link = metaDataModel.show_url_link;
			entity.show_address = metaDataModel.show_address;
			entity.prize_info_title = metaDataModel.prize_info_title;
			entity.prize_info_description = metaDataModel.prize_info_description;
			entity.prize_info_instructions = metaDataModel.prize_info_instructions;

			entity.prize_info_after_redeem_instructions = metaDataModel.prize_info_after_redeem_instructions;
			entity.url_display_name = metaDataModel.url_display_name;
			entity.address_link_name = metaDataModel.address_link_name;
			entity.phone_link_name = metaDataModel.phone_link_name;
			entity.generate_activity = metaDataModel.generate_activity;

			entity.group_id = metaDataModel.group_id;
			entity.order = metaDataModel.order;
		}
	}

	/**
	 * Returns null when the activity, its related object data, the achievement list or its items
	 * are missing. It also returns null when no tier matches.
	 */
	public static BadgeDetailEntity toBadgeDetail(ActivityItem activityItem
			, AchievementSearchResponse allAchievements) {
		if (activityItem == null
				|| activityItem.related_object == null
				|| activityItem.related_object.object_data == null) {
			LogCat.w(TAG, "Meta-data not available for conversion to badge detail entity.");
			return null;
		}
		if (allAchievements == null) {
			LogCat.w(TAG, "BadgeFlatFile not available for conversion of meta-data to badge detail entity.");
			return null;
		}
		if (allAchievements.getItems() == null) {
			LogCat.w(TAG, "BadgeFlatFile has no achievements for conversion of meta-data to badge detail entity.");
			return null;
		}

		// finds the first tier whose id matches the activity's task type id
		AchievementTierResponse tierResponse = null;
		AchievementResponse achievementResponse = null;
		// The labelled break leaves both loops at the first tier whose id equals the activity's
		// task type id. If tier ids are duplicated, the earliest achievement in list order wins.
		icd:for (AchievementResponse achievement : allAchievements.getItems()) {
			// Achievements without tiers are skipped rather than failing the search.
			if (achievement.getTiers() == null) {
				continue;
			}
			for (AchievementTierResponse tier : achievement.getTiers()) {
				if (tier.getAchievementTierId().equals(activityItem.task_type_id)) {
					achievementResponse = achievement;
					tierResponse = tier;
					break icd;
				}
			}
		}
		// The achievement is set together with the tier, so a non-null tier here means the
		// achievement is non-null too.
		if (tierResponse == null) {
			return null;
		}
		BadgeDetailEntity badgeDetailEntity = new BadgeDetailEntity();
		badgeDetailEntity.id = tierResponse.getAchievementTierId().toString();
		badgeDetailEntity.image_name_large = tierResponse.getIcon().getFullURLOrSmaller();
		badgeDetailEntity.image_name = badgeDetailEntity.image_name_large;
		badgeDetailEntity.image_name_med = getMediumImageUrl(tierResponse.getIcon());
		badgeDetailEntity.image_name_small = getSmallImageUrl(tierResponse.getIcon());
		badgeDetailEntity.image_path = null;
		badgeDetailEntity.badge_name = tierResponse.getTitle();
		badgeDetailEntity.description = tierResponse.getDescription();
		badgeDetailEntity.condition = tierResponse.getGoalCount() + "x";
		// The set title comes from the achievement title. The name and description come from the
		// matched tier.
		badgeDetailEntity.badge_set_title = getBadgeSetTitle(achievementResponse.getTitle());
		copyMetaData(tierResponse.getMetaData(), tierResponse.getAchievementTierId(), badgeDetailEntity);
		return badgeDetailEntity;
	}

	/**
	 * The title is split on the literal "||". With exactly two parts the second part is used, with
	 * underscores turned into spaces. Example: "Sales||Top_Performer" gives "Top Performer". Any
	 * other part count returns the whole title with underscores replaced, so "a||b||c" gives
	 * "a||b||c". A null or empty title gives "".
	 */
	public static String getBadgeSetTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			String [] splits = title.split("\\|\\|");
			// String.split drops trailing empty parts, so "Sales||" gives one part and is returned
			// whole as "Sales||".
			if (splits.length == 2) {
				return splits[1].replace("_", " ");
			} else {
				return title.replace("_", " ");
			}
		}
		return "";
	}

	/**
	 * This mirrors getBadgeSetTitle but takes the first part. Example: "Sales||Top_Performer"
	 * gives "Sales". A null or empty title gives "".
	 */
	public static String getCategoryTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			String [] splits = title.split("\\|\\|");
			if (splits.length == 2) {
				return splits[0].replace("_", " ");
			} else {
				return title.replace("_", " ");
			}
		}
		return "";
	}

	// Allysian: Channels
	//--------------------------------------------------------------------------

	public static ChannelAlbumMetaData toChannelAlbumMetaData(String metaData
			, long albumId) {
		// A dedicated Gson instance is built so LinkToData fields go through their own type
		// adapter. Returns null when parsing fails.
		ChannelAlbumMetaData cam;
		try {
			cam = new GsonBuilder()
					.registerTypeAdapter(LinkToData.class, new LinkToData.LinkToDataTypeAdapter())
					.create()
					.fromJson(metaData, ChannelAlbumMetaData.class);
		} catch (Exception o_O) {
			LogCat.e(TAG
					, "Failed to parse channel album meta data. albumId " + albumId
					, o_O);
			cam = null;
		}
		return cam;
	}

	/**
	 * This builds the database form of a channel. List-valued fields are stored as JSON strings
	 * and tag ids as comma-separated text. When the album meta data cannot be parsed, all
	 * meta-data fields keep their defaults.
	 */
	public static CChannel toCChannel(AlbumFullResponse album
			, boolean parseSummary) {
		ChannelAlbumMetaData channelAlbumMetaData =
				toChannelAlbumMetaData(album.getMetaData(), album.getAlbumId());

		CChannel channel = new CChannel();
		// meta data
		if (channelAlbumMetaData != null) {
			channel.access_filter_operator = channelAlbumMetaData.access_filter_operator;
			channel.access_tag_ids = StringHelper.commaSeparateLongs(channelAlbumMetaData.access_tag_ids);
			channel.access_locked = isAccessLocked(channelAlbumMetaData.access_locked
					, channelAlbumMetaData.access_tag_ids
					, channelAlbumMetaData.access_filter_operator);
			// The general lock mirrors the access lock computed from the meta data flag, tag ids
			// and operator.
			channel.locked = channel.access_locked;
			channel.experience = channelAlbumMetaData.experience;
			channel.featured = channelAlbumMetaData.featured;
			channel.image_offset = channelAlbumMetaData.image_offset;
			channel.image_vrad = channelAlbumMetaData.image_vrad;
			channel.is_dark = channelAlbumMetaData.is_dark;
			channel.is_published = channelAlbumMetaData.is_published;
			channel.price = channelAlbumMetaData.price;
			channel.rank = channelAlbumMetaData.rank;
			channel.rating = channelAlbumMetaData.rating;
			channel.recently_added = channelAlbumMetaData.recently_added;
			channel.visibility_filter_operator = channelAlbumMetaData.visibility_filter_operator;
			channel.visibility_tag_ids = StringHelper.commaSeparateLongs(channelAlbumMetaData.visibility_tag_ids);
			channel.visibility_show = isVisibilityShow(channelAlbumMetaData.visibility_show
					, channelAlbumMetaData.visibility_tag_ids
					, channelAlbumMetaData.visibility_filter_operator);
			// Post ids are serialized as JSON here, while toChannel turns the same value into a
			// list.
			channel.posts = Altazo.getInstance().getGson().toJson(channelAlbumMetaData.albumIds);
		}

		// non meta data
		channel.album_type = album.getAlbumType();
		channel.content_locked = isAlbumContentLocked(album);
		channel.comment_count = album.getCommentsCount();
		channel.like_count = album.getLikeCount();
		channel.active = true;
		channel.authors = "";

		// Only category ids are stored, as strings. Category names are not used.
		List<String> catNameOrIds = new ArrayList<>();
		for (CategoryResponse category : album.getCategories()) {
			catNameOrIds.add(category.getCategoryId().toString());
		}
		channel.categories = Altazo.getInstance().getGson().toJson(catNameOrIds);

		channel.followed = album.isLiked();
		channel.follower_count = album.getLikeCount();
		channel.id = album.getAlbumId().toString();
		channel.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
		channel.image_name = channel.image_name_large;
		channel.image_name_med = getMediumImageUrl(album.getCoverAsset());
		channel.image_name_small = getSmallImageUrl(album.getCoverAsset());
		channel.image_path = null;
		channel.opened = false;
		// album permissions object
		Channel.Permissions perm = new Channel.Permissions();
		// Only the album owner may add curators or delete the album. Post-level rights come from
		// the user's album permissions.
		perm.can_add_curator_author = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_add_post = album.getUserPermissions().canAdd();
		perm.can_delete = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_delete_post = album.getUserPermissions().canDelete();
		// Write permission grants both editing and publishing posts.
		perm.can_edit = album.getUserPermissions().canWrite();
		perm.can_publish_post = album.getUserPermissions().canWrite();
		// permissions json
		channel.permissions = Altazo.getInstance().getGson().toJson(perm);
		// the description is used as summary for tournaments only
		channel.summary = (parseSummary) ? album.getDescription() : "";
		channel.title = album.getTitle();
		channel.user = album.getOwnerId().toString();
		return channel;

	}

	/**
	 * Builds a channel row from a post. The channel id is the post's parent id, and posts holds
	 * this single post id.
	 */
	public static CChannel toCChannel(Post2 post, NavigationDLHelper.ChannelType channelType) {
		CChannel channel = new CChannel();
		channel.album_type = channelType.getPostAlbumType();
		channel.followed = post.followingParent;
		List<String> categories = new ArrayList<>();
		// A single "-1" entry is stored as the category list for channels built from posts.
		categories.add("-1");
		channel.categories = Altazo.getInstance().getGson().toJson(categories);
		channel.posts = post.id;
		channel.title = post.title;
		channel.access_filter_operator = post.access_filter_operator;
		channel.access_locked = post.access_locked;
		channel.access_tag_ids = StringHelper.commaSeparateLongs(post.access_tag_ids);
		channel.active = post.active;
		channel.authors = Altazo.getInstance().getGson().toJson(post.authors);
		channel.comment_count = post.comment_count;
		channel.content_locked = post.content_locked;
		channel.id = post.parentId;
		channel.image_name = post.image_name;
		channel.image_name_large = post.image_name_large;
		channel.image_name_med = post.image_name_med;
		channel.image_name_small = post.image_name_small;
		channel.image_offset = post.image_offset;
		channel.image_path = post.image_path;
		channel.image_vrad = post.image_vrad;
		channel.is_dark = post.is_dark;
		channel.is_published = post.is_published;
		channel.like_count = post.like_count;
		channel.locked = post.locked;
		channel.opened = post.opened;
		channel.price = post.price;
		channel.rating = post.rating;
		channel.summary = post.summary;
		channel.visibility_filter_operator = post.visibility_filter_operator;
		channel.visibility_show = post.visibility_show;
		channel.visibility_tag_ids = StringHelper.commaSeparateLongs(post.visibility_tag_ids);
		return channel;
	}

	/**
	 * Same mapping as the database variant, but lists stay as lists and permissions stay as an
	 * object, not JSON.
	 */
	public static Channel toChannel(AlbumFullResponse album
			, boolean parseSummary) {
		ChannelAlbumMetaData channelAlbumMetaData =
				toChannelAlbumMetaData(album.getMetaData(), album.getAlbumId());

		Channel channel = new Channel();
		// meta data
		if (channelAlbumMetaData != null) {
			channel.access_filter_operator = channelAlbumMetaData.access_filter_operator;
			channel.access_tag_ids = channelAlbumMetaData.access_tag_ids;
			channel.access_locked = isAccessLocked(channelAlbumMetaData.access_locked
					, channelAlbumMetaData.access_tag_ids
					, channelAlbumMetaData.access_filter_operator);
			channel.locked = channel.access_locked;
			channel.experience = channelAlbumMetaData.experience;
			channel.featured = channelAlbumMetaData.featured;
			channel.image_offset = channelAlbumMetaData.image_offset;
			channel.image_vrad = channelAlbumMetaData.image_vrad;
			channel.is_dark = channelAlbumMetaData.is_dark;
			channel.is_published = channelAlbumMetaData.is_published;
			channel.price = channelAlbumMetaData.price;
			channel.rank = channelAlbumMetaData.rank;
			channel.rating = channelAlbumMetaData.rating;
			channel.recently_added = channelAlbumMetaData.recently_added;
			channel.visibility_filter_operator = channelAlbumMetaData.visibility_filter_operator;
			channel.visibility_tag_ids = channelAlbumMetaData.visibility_tag_ids;
			channel.visibility_show = isVisibilityShow(channelAlbumMetaData.visibility_show
					, channelAlbumMetaData.visibility_tag_ids
					, channelAlbumMetaData.visibility_filter_operator);

			channel.hide_header = channelAlbumMetaData.hide_header;
			channel.hide_follows = channelAlbumMetaData.hide_follows;
			channel.hide_title = channelAlbumMetaData.hide_title;
			channel.albumAudienceId = channelAlbumMetaData.albumAudienceId;

			// The album ids meta value is split from comma-separated text into a list.
			channel.posts = StringHelper.commaSeparatedValuesToList(channelAlbumMetaData.albumIds);
		}

		// non meta data
		channel.album_type = album.getAlbumType();
		channel.content_locked = isAlbumContentLocked(album);
		channel.comment_count = album.getCommentsCount();
		channel.like_count = album.getLikeCount();
		channel.active = true;
		channel.authors = Collections.singletonList("authors TODO");

		channel.categories = new ArrayList<>();
		for (CategoryResponse category : album.getCategories()) {
			channel.categories.add(category.getCategoryId().toString());
		}

		channel.followed = album.isLiked();
		channel.follower_count = album.getLikeCount();
		channel.id = album.getAlbumId().toString();
		channel.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
		channel.image_name = channel.image_name_large;
		channel.image_name_med = getMediumImageUrl(album.getCoverAsset());
		channel.image_name_small = getSmallImageUrl(album.getCoverAsset());
		channel.image_path = null;
		channel.opened = false;
		// album permissions object
		Channel.Permissions perm = new Channel.Permissions();
		perm.can_add_curator_author = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_add_post = album.getUserPermissions().canAdd();
		perm.can_delete = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_delete_post = album.getUserPermissions().canDelete();
		perm.can_edit = album.getUserPermissions().canWrite();
		perm.can_publish_post = album.getUserPermissions().canWrite();
		channel.permissions = perm;
		// the description is used as summary for tournaments only
		channel.summary = (parseSummary) ? album.getDescription() : "";
		channel.title = album.getTitle();
		channel.user = album.getOwnerId().toString();
		return channel;
	}

	/**
	 * This adds parsed album ids, the call-to-action link and the converted child posts on top of
	 * the channel mapping. Unlike the other mappers, the id is kept as the numeric album id.
	 */
	public static ChannelDetail toChannelDetail(AlbumFullResponse album
			, List<AlbumFullResponse> posts, boolean parseSummary) {
		ChannelAlbumMetaData channelAlbumMetaData =
				toChannelAlbumMetaData(album.getMetaData(), album.getAlbumId());

		ChannelDetail channelDetail = new ChannelDetail();
		// meta data
		if (channelAlbumMetaData != null) {
			channelDetail.access_filter_operator = channelAlbumMetaData.access_filter_operator;
			channelDetail.access_tag_ids = channelAlbumMetaData.access_tag_ids;
			channelDetail.access_locked = isAccessLocked(channelAlbumMetaData.access_locked
					, channelAlbumMetaData.access_tag_ids
					, channelAlbumMetaData.access_filter_operator);
			channelDetail.locked = channelDetail.access_locked;
			channelDetail.experience = channelAlbumMetaData.experience;
			channelDetail.featured = channelAlbumMetaData.featured;
			channelDetail.image_offset = channelAlbumMetaData.image_offset;
			channelDetail.image_vrad = channelAlbumMetaData.image_vrad;
			channelDetail.is_dark = channelAlbumMetaData.is_dark;
			channelDetail.is_published = channelAlbumMetaData.is_published;
			channelDetail.price = channelAlbumMetaData.price;
			channelDetail.rank = channelAlbumMetaData.rank;
			channelDetail.rating = channelAlbumMetaData.rating;
			channelDetail.recently_added = channelAlbumMetaData.recently_added;
			channelDetail.visibility_filter_operator = channelAlbumMetaData.visibility_filter_operator;
			channelDetail.visibility_tag_ids = channelAlbumMetaData.visibility_tag_ids;
			channelDetail.visibility_show = isVisibilityShow(channelAlbumMetaData.visibility_show
					, channelAlbumMetaData.visibility_tag_ids
					, channelAlbumMetaData.visibility_filter_operator);
			// Empty or missing album ids are not parsed, so albumIds keeps its default.
			if (!TextUtils.isEmpty(channelAlbumMetaData.albumIds)) {
				channelDetail.albumIds = TextHelp.extractCommaSeparatedLongs(channelAlbumMetaData.albumIds);
			}

			channelDetail.hide_header = channelAlbumMetaData.hide_header;
			channelDetail.hide_follows = channelAlbumMetaData.hide_follows;
			channelDetail.hide_title = channelAlbumMetaData.hide_title;
			channelDetail.albumAudienceId = channelAlbumMetaData.albumAudienceId;
			channelDetail.cta_linkto = channelAlbumMetaData.cta_linkto;
		}

		// non meta data
		channelDetail.content_locked = isAlbumContentLocked(album);
		channelDetail.comment_count = album.getCommentsCount();
		channelDetail.like_count = album.getLikeCount();
		channelDetail.active = true;
		channelDetail.authors = Collections.singletonList("authors TODO");

		channelDetail.categories = new ArrayList<>();
		for (CategoryResponse category : album.getCategories()) {
			channelDetail.categories.add(category.getCategoryId().toString());
		}

		channelDetail.followed = album.isLiked();
		channelDetail.follower_count = album.getLikeCount();
		channelDetail.id = album.getAlbumId();
		channelDetail.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
		channelDetail.image_name = channelDetail.image_name_large;
		channelDetail.image_name_med = getMediumImageUrl(album.getCoverAsset());
		channelDetail.image_name_small = getSmallImageUrl(album.getCoverAsset());
		channelDetail.image_path = null;
		// album permissions object
		ChannelDetail.Permissions perm = new ChannelDetail.Permissions();
		perm.can_add_curator_author = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_add_post = album.getUserPermissions().canAdd();
		perm.can_delete = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_delete_post = album.getUserPermissions().canDelete();
		perm.can_edit = album.getUserPermissions().canWrite();
		perm.can_publish_post = album.getUserPermissions().canWrite();
		channelDetail.permissions = perm;

		// A null posts argument gives an empty list, never null. Post order is kept.
		channelDetail.posts = new ArrayList<>();
		if (posts != null) {
			for (AlbumFullResponse post : posts) {
				channelDetail.posts.add(toChannelDetailPost(post));
			}
		}
		// the description is used as summary for tournaments only
		channelDetail.summary = (parseSummary) ? album.getDescription() : "";
		channelDetail.title = album.getTitle();
		channelDetail.user = album.getOwnerId().toString();
		return channelDetail;
	}
}
