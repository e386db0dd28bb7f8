/*
 * Turns user records into ranking rows and ranking rows back into database users, and builds
 * ranking cards either from a bare period code or from a server RankingModel. The card builders
 * share four private lookups keyed by the same period codes: "last24h", "lastweek", "thismonth"
 * and "alltime". These lookups supply the label, the two gradient colors and the sort order. A
 * null, empty or unknown code yields "", "#000000", "" and 0.
 */
package com.belredex.allysian.ui.rankings.mapper;

import android.text.TextUtils;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.UserPerformance;
import com.altazo.sdk.enums.RankApiMap;
import com.belredex.allysian.data.api.models.rankings.RankingModel;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;
import com.altazo.sdk.enums.AudienceGender;

public class RankingMapper {
	/**
	 * The position becomes the place, and it also picks the name format. For places below 4, the
	 * first and last names go on two lines, with a null part turned to "": "Ann" and null give
	 * "Ann\n". Other places use displayName().
	 */
	public static RankingUser mapUser(UserEntity user, int position) {
		RankingUser result = new RankingUser();
		result.imageName = user.image_name;
		result.imagePath = user.image_path;
		result.imageSmallName = user.image_name_small;
		result.rankingScore = user.leaderboard_points;
		result.place = position;
		result.location = user.location;
		result.userId = user.user_id;

		String firstName = user.first_name;
		String lastName = user.last_name;

		if (firstName == null) {
			firstName = "";
		}
		if (lastName == null) {
			lastName = "";
		}
		if (position < 4) {
			result.fullName = String.format("%s\n%s", firstName, lastName);
		} else {
			result.fullName = user.displayName();
		}

		result.verified = user.is_verified_user;
		result.userHandleId = user.user_handle_id;
		result.userHandle = user.user_handle;
		result.accountType = user.account_type;
		return result;
	}

	/**
	 * The place comes from getRankPosition() rather than from an argument, and the name always
	 * comes from displayName(). The verified flag, the handle fields and the account type are not
	 * set here, so they keep their defaults of false and null.
	 */
	public static RankingUser mapUser(UserPerformance userPerformance) {
		RankingUser result = new RankingUser();
		result.imageName = userPerformance.getImageName();
		result.imagePath = userPerformance.getImagePath();
		result.imageSmallName = userPerformance.getImageNameSmall();
		result.rankingScore = userPerformance.getRankPoints();
		result.place = userPerformance.getRankPosition();
		result.location = userPerformance.getLocation();
		result.userId = userPerformance.getUserId();
		result.fullName = userPerformance.displayName();

		return result;
	}

	/**
	 * Returns null for a null row. Otherwise fullName must be non-null, since split is called on
	 * it.
	 */
	public static UserDBEntity mapper(RankingUser rank) {
		if (rank == null) {
			return null;
		}
		UserDBEntity user = new UserDBEntity();
		user.user_id = rank.userId;
		// The name is split on each single space: "Mary Ann Lee" gives first_name "Mary" and
		// last_name "Ann Lee". A two-line name from mapUser has no space, so all of it lands in
		// first_name. An empty name gives one empty token, so first_name is "".
		String[] names = rank.fullName.split(" ");
		if (names.length > 0) {
			user.first_name = names[0];
		}
		if (names.length > 1) {
			user.last_name = names[1];
		}
		if (names.length > 2) {
			// Tokens past the second are appended to last_name, each after one space, which keeps
			// multi-word surnames whole.
			for (int i = 2; i < names.length; i++) {
				user.last_name = user.last_name + " " + names[i];
			}
		}
		// The row carries only one image name, so all four size fields get the same value.
		// imageSmallName is not read.
		user.image_name = user.image_name_small = user.image_name_med = user.image_name_large = rank.imageName;
		user.image_path = rank.imagePath;
		// The row has no data for the fields below, so they get fixed defaults. Flags are false,
		// counters are 0, text is "", email and language are null, and gender is the ordinal of
		// AudienceGender.ANY.
		user.email = null;
		user.location = rank.location;
		user.gender = AudienceGender.ANY.ordinal();
		user.isVerifiedUser = rank.verified;
		user.isBEadmin = false;
		user.is_ca = false;
		user.is_sa = false;
		user.admin_world = false;
		user.admin_planet = false;
		user.canViewAllContent = false;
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
		user.accountType = rank.accountType;
		user.userHandleId = rank.userHandleId;
		user.userHandle = rank.userHandle;
		return user;
	}

	/**
	 * Builds a card from the code alone, so the id, sponsor, link and sort fields stay at their
	 * defaults. For example, "lastweek" gives the week label, "#0a8470" to "#6dd6c4", and order 2.
	 */
	public static RankingItemModel rankingModelForPeriod(String periodCode) {
		RankingItemModel model = new RankingItemModel();
		model.setPeriod(nameForPeriod(periodCode));
		model.setBgStartColor(gradientStartColorForPeriod(periodCode));
		model.setBgEndColor(gradientEndColorForPeriod(periodCode));
		model.setPeriodCode(periodCode);
		model.setPeriodOrder(orderOfPeriod(periodCode));
		model.setCategory("Overall engagement");
		return model;
	}

	/**
	 * Server fields are copied as they come. Only empty colors fall back to the period lookups,
	 * and the numeric fields are parsed from text.
	 */
	public static RankingItemModel mapRankingModel(RankingModel rankingModel) {
		RankingItemModel item = new RankingItemModel();
		item.setPeriod(rankingModel.periodName);
		// The period fallback runs only when bgStartColor is empty, and it is handed the period
		// code. It therefore returns the period's color, or "#000000" for an unknown code.
		item.setBgStartColor(TextUtils.isEmpty(rankingModel.bgStartColor) ? gradientStartColorForPeriod(rankingModel.period) : rankingModel.bgStartColor);
		// In the same way, an empty bgEndColor falls back to the period's end color, or "" for an
		// unknown code.
		item.setBgEndColor(TextUtils.isEmpty(rankingModel.bgEndColor) ? gradientEndColorForPeriod(rankingModel.period) : rankingModel.bgEndColor);
		item.setPeriodCode(rankingModel.period);
		// An order of "3" gives 3, while null or "" gives 0. Non-numeric text makes
		// Integer.parseInt throw NumberFormatException, and the same holds for Long.parseLong on
		// the id.
		item.setPeriodOrder(TextUtils.isEmpty(rankingModel.order) ? 0 : Integer.parseInt(rankingModel.order));
		item.setCategory(rankingModel.description);
		item.setSponsorImageName(rankingModel.sponsorImageName);
		item.setSponsorImagePath(rankingModel.sponsorImagePath);
		item.setStatisticId(rankingModel.statActionId);
		item.setId(TextUtils.isEmpty(rankingModel.id) ? 0L : Long.parseLong(rankingModel.id));
		item.setLinkUrl(rankingModel.linkToUrl);
		// linkto holds the link's value (its open type) as text.
		item.setLinkOpenType(rankingModel.linkto);
		item.setRankType(rankingModel.rankType);
		item.setSortField(RankApiMap.valueOfOrNull(rankingModel.sortField));
		return item;
	}

	/**
	 * Labels are read from the app's string resources through the application instance, so that
	 * instance must exist when this runs.
	 */
	private static String nameForPeriod(String periodCode) {
		if (!TextUtils.isEmpty(periodCode)) {
			switch (periodCode) {
				case "last24h":
					return SkylabApplication.getInstance().getString(R.string.rb_today);
				case "lastweek":
					return SkylabApplication.getInstance().getString(R.string.txt_this_week);
				case "thismonth":
					return SkylabApplication.getInstance().getString(R.string.rb_this_month);
				case "alltime":
					return SkylabApplication.getInstance().getString(R.string.rb_all_time);
				default:
					break;
			}
		}
		return "";
	}

	/**
	 * The fallback "#000000" gives a usable color even when the code is unknown.
	 */
	private static String gradientStartColorForPeriod(String periodCode) {
		if (!TextUtils.isEmpty(periodCode)) {
			switch (periodCode) {
				case "last24h":
					return "#3024ad";
				case "lastweek":
					return "#0a8470";
				case "thismonth":
					return "#f76b1c";
				case "alltime":
					return "#429321";
				default:
					break;
			}
		}
		return "#000000";
	}

	/**
	 * Unlike the start color, an unknown code gives an empty end color rather than a color value.
	 */
	private static String gradientEndColorForPeriod(String periodCode) {
		if (!TextUtils.isEmpty(periodCode)) {
			switch (periodCode) {
				case "last24h":
					return "#c66dd6";
				case "lastweek":
					return "#6dd6c4";
				case "thismonth":
					return "#fad861";
				case "alltime":
					return "#b5ed51";
				default:
					break;
			}
		}
		return "";
	}

	/**
	 * Known periods sort as today 1, week 2, month 3 and all time 4. An unknown code gets 0, the
	 * same value mapRankingModel uses for a missing order.
	 */
	private static int orderOfPeriod(String periodCode) {
		if (!TextUtils.isEmpty(periodCode)) {
			switch (periodCode) {
				case "last24h":
					return 1;
				case "lastweek":
					return 2;
				case "thismonth":
					return 3;
				case "alltime":
					return 4;
				default:
					break;
			}
		}
		return 0;
	}
}
