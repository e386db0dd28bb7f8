/*
 * Serves the app's white-label settings to the rest of the app as RxJava Observables.
 * callWhiteLabel parses the settings JSON stored in preferences into one shared
 * WhiteLabelSettingResponse field. If that copy is missing or fails to parse, it loads the bundled
 * whitelabel.json asset instead. Each getter reads that field only when it is subscribed, not when
 * the Observable is built. Most getters emit one field and complete; others parse strings into
 * numbers or booleans with fixed defaults, fill model or builder objects, or filter and sort the
 * home screen features. getHomeScreenFeature and getHomeScreenFeatureAll reload the settings on
 * each subscription, and several getters sort lists inside the shared object in place, so later
 * readers see those changes.
 */
package com.belredex.allysian.data.repository;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.ActivityWallSettings;
import com.belredex.allysian.data.api.models.ProfileDisableSettings;
import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.rankings.RankingSettings;
import com.belredex.allysian.data.api.models.rankings.RankingsSettingsContainer;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Response;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.domain.model.RankingStyle;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.presentation.auth.login.LoginScreenModel;
import com.belredex.allysian.presentation.auth.login.LoginScreenModelBuilder;
import com.belredex.allysian.presentation.auth.signup.SignUpScreen;
import com.belredex.allysian.presentation.auth.signup.SignUpScreenBuilder;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.createpost.eColor;
import com.belredex.allysian.ui.user.setting.user_interest.UserEditInterestWL;
import com.belredex.allysian.ui.welcome.WelcomeScreenModel;
import com.belredex.allysian.ui.welcome.WelcomeScreenModelBuilder;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import com.belredex.allysian.utils.FileUtils;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class
WhiteLabelDataRepository implements WhiteLabelRepository {
	/**
	 * getHomeScreenFeature sets this to true whenever the settings hold a
	 * home_screen_feature_text_post item, and it does so before filtering, so the flag turns true
	 * even when that item is off. Nothing in this class sets it back to false. Being public and
	 * static, it is shared by every instance of the repository.
	 */
	public static boolean supportsNewTextPostItem;
	/**
	 * The four privacy defaults form a chain, each initialised from the one before, so all four
	 * are false. The getDefaultProfilePrivacySetting getters use them when the matching setting is
	 * null or empty.
	 */
	private static final Boolean DEFAULT_PRIVACY_PRIVATE = false;
	private static final Boolean DEFAULT_PRIVACY_FRIENDS = DEFAULT_PRIVACY_PRIVATE;
	private static final Boolean DEFAULT_PRIVACY_FOLLOWERS = DEFAULT_PRIVACY_FRIENDS;
	private static final Boolean DEFAULT_PRIVACY_FOLLOWING = DEFAULT_PRIVACY_FOLLOWERS;
	/**
	 * Fallbacks for the two SMS login getters at the end of the class: 3 attempts and a 60 minute
	 * disabled timer. Each is used when its setting is null or not a whole number.
	 */
	public static final Integer DEFAULT_SMS_LOGIN_ATTEMPT_THRESHOLD = 3;
	public static final Integer DEFAULT_SMS_LOGIN_ATTEMPT_DISABLED_TIMER_MINUTE = 60;
	
	/**
	 * callWhiteLabel uses this context to read the stored settings from preferences and the
	 * bundled asset file; the repository holds it for its whole lifetime.
	 */
	private Context context;
	/**
	 * The parsed settings shared by all getters. callWhiteLabel replaces it, both from the
	 * constructor and on every subscription to getHomeScreenFeature or getHomeScreenFeatureAll, so
	 * a getter sees whichever object was stored last when it is subscribed. Nearly all getters
	 * dereference it without a null check, so it must hold a parsed object before they run;
	 * getDefaultVisibility is the only getter that checks it for null.
	 */
	private WhiteLabelSettingResponse whiteLabelSettingResponse;
	/**
	 * User environment settings, parsed by callWhiteLabel from their own preference key. A parse
	 * that throws is only logged and leaves the previous value in place.
	 */
	private UserEnv userEnv;

	/**
	 * Loads the settings synchronously on the constructing thread, reading preferences and, on
	 * fallback, an asset file, so the getters have data from their first subscription.
	 */
	public WhiteLabelDataRepository(Context context) {
		this.context = context;
		callWhiteLabel();
	}


	/**
	 * Builds the login screen model from the login background, the mobile logo and two colours.
	 * The four nested settings objects are dereferenced without checks, so each must be present in
	 * the parsed settings.
	 */
	@Override
	public Observable<LoginScreenModel> getLoginScreen() {
		return Observable.create(new Observable.OnSubscribe<LoginScreenModel>() {
			@Override
			public void call(Subscriber<? super LoginScreenModel> subscriber) {
				subscriber.onNext(new LoginScreenModelBuilder()
				.setPathBackgroundImage(whiteLabelSettingResponse.onboarding_mobile_screen_login_bg_image.asset_path)
				.setNameBackgroundImage(whiteLabelSettingResponse.onboarding_mobile_screen_login_bg_image.asset_name)
				.setPathLogoImage(whiteLabelSettingResponse.branding_mobile_specific_logo.asset_path)
				.setNameLogoImage(whiteLabelSettingResponse.branding_mobile_specific_logo.asset_name)
				.setColorCloseButton(whiteLabelSettingResponse.onboarding_mobile_screen_login_close_fg_color.value)
				.setColorLoginButton(whiteLabelSettingResponse.onboarding_mobile_screen_login_button_color.value)
					.createLoginScreenModel());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Sorts the shared action stat list in place by ascending order and then emits that same list
	 * object, not a copy, so the stored list keeps the new order for later readers.
	 * Integer.compare avoids the overflow that subtracting two large orders could hit. The sort is
	 * stable: orders 2, 1, 2 become 1, 2, 2, and the two items with order 2 keep their parsed
	 * sequence.
	 */
	@Override
	public Observable<List<WhiteLabelSettingResponse.ActionStatRankType>> getActionStatRankTypes() {
		return Observable.create(subscriber -> {
			Collections.sort(whiteLabelSettingResponse.profile_action_stat_rank_types_new,
					(o1, o2) -> Integer.compare(o1.order, o2.order));
			subscriber.onNext(whiteLabelSettingResponse.profile_action_stat_rank_types_new);
			subscriber.onCompleted();
		});
	}

	/**
	 * Does the same in-place sort as getActionStatRankTypes, here on the impact stats list;
	 * getHomeScreenFeatureCommunityImpact sorts this same list again before attaching it.
	 */
	@Override
	public Observable<List<WhiteLabelSettingResponse.ImpactStatRankType>> getImpactStatRankTypes() {
		return Observable.create(subscriber -> {
			Collections.sort(whiteLabelSettingResponse.home_screen_feature_impact_stats,
					(o1, o2) -> Integer.compare(o1.order, o2.order));
			subscriber.onNext(whiteLabelSettingResponse.home_screen_feature_impact_stats);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.ImpactStatSponsorData> getImpactStatSponsorData() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.home_screen_feature_impact_stats_sponsor_data);
			subscriber.onCompleted();
		});
	}

	/**
	 * Emits the technical item exactly as parsed, which is null when the settings lack that field.
	 */
	@Override
	public Observable<WhiteLabelSettingResponse.TechnicalItemResponse> getOneSignalAppId() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.technical_onesignal_app_id);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WelcomeScreenModel> getWelcomeScreen() {
		return Observable.create(new Observable.OnSubscribe<WelcomeScreenModel>() {
			@Override
			public void call(Subscriber<? super WelcomeScreenModel> subscriber) {
				// Only two values have fallbacks here. The button colour becomes "#00C853" when
				// the login button colour object is missing, and the CSS and HTML both become
				// empty strings when the message screen HTML object is missing. The background,
				// logo, alignment and message colour objects are not checked and must be present.
				subscriber.onNext(new WelcomeScreenModelBuilder()
						.setBackgroundButtom(whiteLabelSettingResponse.onboarding_mobile_screen_login_button_color == null ? "#00C853" : whiteLabelSettingResponse.onboarding_mobile_screen_login_button_color.value)
						.setNameBackground1Image(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_bg1.asset_name)
						.setPathBackground1Image(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_bg1.asset_path)
						.setNameBackground2Image(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_bg2.asset_name)
						.setPathBackground2Image(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_bg2.asset_path)
						.setNameLogoImage(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_logo.asset_name)
						.setPathLogoImage(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_logo.asset_path)
						.setWelcomeMessagePosition(whiteLabelSettingResponse.onboarding_mobile_screen_msg_screen_text_valign.value)
						.setCss(whiteLabelSettingResponse.onboarding_mobile_message_screen_html == null ? "" : whiteLabelSettingResponse.onboarding_mobile_message_screen_html.css)
						.setHtml(whiteLabelSettingResponse.onboarding_mobile_message_screen_html == null ? "" : whiteLabelSettingResponse.onboarding_mobile_message_screen_html.value)
						.setColorMessage(whiteLabelSettingResponse.onboarding_mobile_screen_welcome_msg_color.value)
						.createWelcomeScreenModel());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Emits the avatar pack object held in the settings itself, so any change a subscriber makes
	 * to it is seen by later subscribers too.
	 */
	@Override
	public Observable<WhiteLabelSettingResponse.AvatarPack> getAvatarPack() {
		return Observable.create(new Observable.OnSubscribe<WhiteLabelSettingResponse.AvatarPack>() {
			@Override
			public void call(Subscriber<? super WhiteLabelSettingResponse.AvatarPack> subscriber) {
				subscriber.onNext(whiteLabelSettingResponse.wl_special_user_avatar_pack);
				subscriber.onCompleted();
			}
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.LegalFormValues> getLegalFormValues() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.legal_form_values_gdpr);
			subscriber.onCompleted();
		});
	}

	/**
	 * Reads the same four settings objects as getLoginScreen, so both screens share colours, logo
	 * and background; each object must be present.
	 */
	@Override
	public Observable<SignUpScreen> getSignUpScreen() {
		return Observable.create(new Observable.OnSubscribe<SignUpScreen>() {
			@Override
			public void call(Subscriber<? super SignUpScreen> subscriber) {
				subscriber.onNext(new SignUpScreenBuilder()
						.setCloseButtonColor(whiteLabelSettingResponse.onboarding_mobile_screen_login_close_fg_color.value)
						.setLoginButtonColor(whiteLabelSettingResponse.onboarding_mobile_screen_login_button_color.value)
						.setNameSpecificLogo(whiteLabelSettingResponse.branding_mobile_specific_logo.asset_name)
						.setPathSpecificLogo(whiteLabelSettingResponse.branding_mobile_specific_logo.asset_path)
						.setNameBackground(whiteLabelSettingResponse.onboarding_mobile_screen_login_bg_image.asset_name)
						.setPathBackground(whiteLabelSettingResponse.onboarding_mobile_screen_login_bg_image.asset_path)
						.createSignUpScreen());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Loads the settings in two independent steps. First it parses the JSON stored under the
	 * server key with the Altazo Gson. Gson returns null for a null string, so a missing
	 * preference takes the null branch and the bundled asset is parsed instead, and any exception
	 * from reading or parsing also falls back to that asset. ActivityItem.updateWLItems receives
	 * each parsed result. Then it parses the user environment from its own key.
	 */
	private void callWhiteLabel(){
		Gson gson;
		String strJsonValue = null;
		try {
			strJsonValue = FileUtils.getStringPreference(context, "white_label_setting_server");
			gson= Altazo.getInstance().getGson();
			whiteLabelSettingResponse=gson.fromJson(strJsonValue, WhiteLabelSettingResponse.class);
			
			ActivityItem.updateWLItems(whiteLabelSettingResponse);
			// A null result, as from a missing preference, is replaced here by the asset copy
			// before any getter reads the field.
			if(whiteLabelSettingResponse==null){
				String values=FileUtils.readFileFromAssets(context, "whitelabel/whitelabel.json");
				// The asset file is parsed with a plain Gson, not the Altazo one used for the
				// stored copy, so adapters registered on the Altazo instance do not apply to it.
				gson=new Gson();
				whiteLabelSettingResponse=gson.fromJson(values, WhiteLabelSettingResponse.class);

				ActivityItem.updateWLItems(whiteLabelSettingResponse);
			}
		}catch (Exception e) {
			// Any exception from the try block ends up here and reloads the asset. An exception
			// thrown by this asset read or parse is not caught and leaves callWhiteLabel, reaching
			// the constructor or the subscribing getter.
			LogCat.e("WhiteLabelDataRepository",e.getMessage(),e);
			String values=FileUtils.readFileFromAssets(context, "whitelabel/whitelabel.json");
			gson=new Gson();
			whiteLabelSettingResponse=gson.fromJson(values, WhiteLabelSettingResponse.class);
			ActivityItem.updateWLItems(whiteLabelSettingResponse);
		}
		
		// This second block runs whatever happened above, so a bad user environment never affects
		// the main settings. If parsing throws, userEnv keeps its previous value; if the
		// preference is null, Gson returns null and userEnv becomes null.
		try {
			strJsonValue = FileUtils.getStringPreference(context, "white_label_setting_user_env");
			gson= Altazo.getInstance().getGson();
			userEnv=gson.fromJson(strJsonValue, UserEnv.class);
		} catch (Exception e) {
			LogCat.e("WhiteLabelDataRepository",e.getMessage(),e);
		}
	}

	@Override
	public Observable<String> getBrandingColor() {
		return Observable.create(subscriber -> {
				subscriber.onNext(whiteLabelSettingResponse.branding_colors_link_color);
				subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getCommunityImpactBadgeRankType() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.community_impact_badge_rank_type);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getStreaksRankType() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.user_streaks_rank_type);
			subscriber.onCompleted();
		});
	}

	/**
	 * Builds a new AudioImage on each subscription from the two camera audio background URLs, the
	 * plain one and the recording one.
	 */
	@Override
	public Observable<WhiteLabelSettingResponse.AudioImage> getAudioImage() {
		return Observable.create(subscriber -> {
			WhiteLabelSettingResponse.AudioImage audioImage = new WhiteLabelSettingResponse.AudioImage();
			audioImage.backgroundImage = whiteLabelSettingResponse.camera_audio_background_url;
			audioImage.recordingImage = whiteLabelSettingResponse.camera_audio_background_url_recording;
			subscriber.onNext(audioImage);
			subscriber.onCompleted();
		});
	}

	/**
	 * Returns false whatever the settings say; it is the only interface method here that answers
	 * directly instead of through an Observable.
	 */
	@Override
	public boolean callingFeatureAvailable() {
		return false;
	}

	/**
	 * Reads the stream to its end as UTF-8 and returns the text. readLine strips line terminators,
	 * so the input "a", newline, "b" comes back as "ab". The try-with-resources closes the reader,
	 * and with it the given stream, even when reading throws. An IOException from reading or
	 * closing is passed to the caller.
	 */
	public String convert(InputStream inputStream) throws IOException {
		Charset charset=StandardCharsets.UTF_8;

		StringBuilder textBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader
                (inputStream, charset))) {
            String line;
            // lines are joined without separators
            while ((line = reader.readLine()) != null) {
                textBuilder.append(line);
            }
        }
		return textBuilder.toString();
	}

	/**
	 * Emits the home screen features to display. It reloads the settings, copies the feature list,
	 * drops the items checkCondition rejects and sorts the rest by ascending order. Because the
	 * removal works on a copy, it never touches the list inside the shared settings object.
	 * getHomeScreenFeatureCommunityImpact and getHomeScreenFeatureAds build on this filtered
	 * result.
	 */
	@Override
	public Observable<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>> getHomeScreenFeature() {
		return Observable.create(subscriber -> {
			// Reloads the settings from preferences on every subscription. This replaces the
			// shared field and calls ActivityItem.updateWLItems again, so the list reflects what
			// is stored now, and getters subscribed later read the reloaded object too.
			callWhiteLabel();
			// home_screen_feature and its items list must both be non-null, since the copy on the
			// next line dereferences both.
			List<WhiteLabelSettingResponse.HomeScreenFeature.Item> fullList = whiteLabelSettingResponse.home_screen_feature.items;
			List<WhiteLabelSettingResponse.HomeScreenFeature.Item> result = new ArrayList<>(fullList);
			for (Iterator<WhiteLabelSettingResponse.HomeScreenFeature.Item> iterator = result.iterator(); iterator.hasNext();) {
				WhiteLabelSettingResponse.HomeScreenFeature.Item item = iterator.next();

				// Checked before filtering, so the flag turns true as soon as the item exists,
				// even when checkCondition then removes it. Each item's key must be non-null.
				if (item.key.equals("home_screen_feature_text_post")) {
					supportsNewTextPostItem = true;
				}
				// Removing through the iterator is what allows deletion during the loop; removing
				// from the list directly would make the next call to next throw
				// ConcurrentModificationException.
				if (checkCondition(item)) iterator.remove();
			}
			// Orders the items by ascending order with a stable sort; for example, orders 3, 1, 2
			// come out as 1, 2, 3.
			if (result.size() > 1) {
				Collections.sort(result,(o1, o2) -> Integer.compare(o1.order, o2.order));
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Does the same reload, copy and sort as getHomeScreenFeature but with no filtering. Items
	 * that are off or inactive, and keys the filter would drop, are all included, and
	 * supportsNewTextPostItem is not touched.
	 */
	@Override
	public Observable<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>> getHomeScreenFeatureAll() {
		return Observable.create(subscriber -> {
			callWhiteLabel();
			List<WhiteLabelSettingResponse.HomeScreenFeature.Item> fullList = whiteLabelSettingResponse.home_screen_feature.items;
			List<WhiteLabelSettingResponse.HomeScreenFeature.Item> result = new ArrayList<>(fullList);
			if (result.size() > 1) {
				Collections.sort(result,(o1, o2) -> Integer.compare(o1.order, o2.order));
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	// true when the item has to be removed from the home screen features
	private boolean checkCondition(WhiteLabelSettingResponse.HomeScreenFeature.Item item) {
		// Any key outside the ten listed is always removed: the returned OR of not-equals is true
		// for every key, since a key can equal at most one constant. A listed key is removed only
		// when its value is "off" or active is false. For example, a leaderboard item with value
		// "on" and active true stays, while a home_screen_feature_activity_ads item is always
		// dropped. Listed items need a non-null value.
		if (!item.key.equals("home_screen_feature_widget")
				&& !item.key.equals("home_screen_feature_actions")
				&& !item.key.equals("home_screen_feature_leaderboard")
				&& !item.key.equals("home_screen_feature_challenges")
				&& !item.key.equals("home_screen_feature_voting_contest")
				&& !item.key.equals("home_screen_feature_virality_contest")
				&& !item.key.equals("home_screen_feature_badges")
				&& !item.key.equals("home_screen_feature_community_impact")
				&& !item.key.equals("home_screen_feature_ads")
				&& !item.key.equals("home_screen_feature_text_post"))
			return !item.key.equals("home_screen_feature_widget")
					|| !item.key.equals("home_screen_feature_actions")
					|| !item.key.equals("home_screen_feature_leaderboard")
					|| !item.key.equals("home_screen_feature_challenges")
					|| !item.key.equals("home_screen_feature_voting_contest")
					|| !item.key.equals("home_screen_feature_virality_contest")
					|| !item.key.equals("home_screen_feature_badges")
					|| !item.key.equals("home_screen_feature_community_impact")
					|| !item.key.equals("home_screen_feature_ads")
					|| !item.key.equals("home_screen_feature_text_post");
		else return item.value.equals("off") || !item.active;
	}

	@Override
	public Observable<String> getVotingContestAchievementId() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.voting_contest_achievement_id);
			subscriber.onCompleted();
		});
	}

	/**
	 * Emits null when the setting is null or empty, and the parsed album id otherwise. Non-numeric
	 * text makes Long.parseLong throw NumberFormatException, which RxJava's subscribe passes to
	 * onError instead of a value. getBroadcastPageAlbumAllId below follows the same rule.
	 */
	@Override
	public Observable<Long> getBroadcastGroupAlbumAllId() {
		return Observable.create(subscriber -> {
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.broadcast_group_album_all)) {
				subscriber.onNext(Long.parseLong(whiteLabelSettingResponse.broadcast_group_album_all));
			} else {
				subscriber.onNext(null);
			}
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Long> getBroadcastPageAlbumAllId() {
		return Observable.create(subscriber -> {
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.broadcast_page_album_all)) {
				subscriber.onNext(Long.parseLong(whiteLabelSettingResponse.broadcast_page_album_all));
			} else {
				subscriber.onNext(null);
			}
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<ProfileDisableSettings> getProfileDisableSettings(){
		return Observable.create(subscriber -> {
			ProfileDisableSettings profileDisableSettings = new ProfileDisableSettings();
			profileDisableSettings.setDisable_my_activity_on_profile_for_public(whiteLabelSettingResponse.disable_my_activity_on_profile_for_public);
			profileDisableSettings.setDisable_my_impact_on_profile_for_public(whiteLabelSettingResponse.disable_my_impact_on_profile_for_public);
			profileDisableSettings.setDisable_my_influence_on_profile_for_public(whiteLabelSettingResponse.disable_my_influence_on_profile_for_public);
			profileDisableSettings.setDisable_my_trophy_case_on_profile_for_public(whiteLabelSettingResponse.disable_my_trophy_case_on_profile_for_public);
			profileDisableSettings.setProfile_my_activity(whiteLabelSettingResponse.profile_my_activity);
			profileDisableSettings.setProfile_my_impact(whiteLabelSettingResponse.profile_my_impact);
			profileDisableSettings.setProfile_my_influence(whiteLabelSettingResponse.profile_my_influence);
			profileDisableSettings.setProfile_my_trophy_case(whiteLabelSettingResponse.profile_my_trophy_case);
			subscriber.onNext(profileDisableSettings);
			subscriber.onCompleted();
		});
	}

	/**
	 * Unlike the broadcast album getters, an empty setting here emits no value at all, only
	 * completion, so subscribers must handle an empty stream. For example, first() would then fail
	 * with NoSuchElementException, while firstOrDefault would not.
	 */
	@Override
	public Observable<Long> getChallengeTemplateMissionId() {
		return Observable.create(subscriber -> {
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.challenge_template_mission_id)) {
				subscriber.onNext(Long.parseLong(whiteLabelSettingResponse.challenge_template_mission_id));
			}
			subscriber.onCompleted();
		});
	}

	/**
	 * Emits the CDN URL after getCmdUrl makes it end with a slash: "cdn/x" becomes "cdn/x/", and
	 * "cdn/x/" is emitted unchanged. A null or empty URL makes getCmdUrl throw.
	 */
	@Override
	public Observable<String> getTechnicalOtherCDNUrl() {
		return Observable.create(subscriber -> {
			subscriber.onNext(getCmdUrl(whiteLabelSettingResponse.technical_other_cdn_url));
			subscriber.onCompleted();
		});	}

	@Override
	public Observable<String> getAltazoAppKey() {
		return Observable.create(subscriber -> {
			subscriber.onNext(getCmdUrl(whiteLabelSettingResponse.altazo_app_key));
			subscriber.onCompleted();
		});
	}

	/**
	 * Fills a new UserEditInterestWL with the branding link colour as its main colour, plus the
	 * normal and selected smart tag colours.
	 */
	@Override
	public Observable<UserEditInterestWL> getUserEditInterest() {
		return Observable.create(subscriber -> {
			UserEditInterestWL userEditInterestWL = new UserEditInterestWL();
			userEditInterestWL.mainColor = whiteLabelSettingResponse.branding_colors_link_color;
			userEditInterestWL.pathSmart = whiteLabelSettingResponse.branding_colors_smart_tags_color;
			userEditInterestWL.pathSmartSelected = whiteLabelSettingResponse.branding_colors_smart_tags_selected_color;
			subscriber.onNext(userEditInterestWL);
			subscriber.onCompleted();
		});
	}

	/**
	 * Builds the share info from the app icon path, the SMS share message and the activity feed
	 * flag; the icon's asset object must be present.
	 */
	@Override
	public Observable<AppInfoToShare> shareAppInfo() {
		return Observable.create(new Observable.OnSubscribe<AppInfoToShare>() {
			@Override
			public void call(Subscriber<? super AppInfoToShare> subscriber) {
				String nameIcon = whiteLabelSettingResponse.branding_mobile_specific_app_icon.asset_name;
				String pathIcon = whiteLabelSettingResponse.branding_mobile_specific_app_icon.asset_path;
				getCmdUrl(whiteLabelSettingResponse.technical_other_cdn_url);
				String smsMessage = whiteLabelSettingResponse.actions_share_action_sms_msg;
				subscriber.onNext(new AppInfoToShare(pathIcon,smsMessage,whiteLabelSettingResponse.share_app_appears_in_activity_feed));
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * There are two separate getters here. rankingSettings emits the single ranking settings
	 * object, which getLeaderboardStyle also reads, while rankingsSettings below emits the
	 * container field. Both emit null when their field is absent.
	 */
	@Override
	public Observable<RankingSettings> rankingSettings() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.rankingSettings);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.HomeScreenTextPostModuleButton> getHomeScreenTextPostModuleButton() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.home_screen_text_post_module_button);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<RankingsSettingsContainer> rankingsSettings() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.rankingsSettingsContainer);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.SpotlightResponseV2> getSpotlightResponse() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.spotlight_setting);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.CuratedChannelResponse> getCuratedChannels() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.curated_channel);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.CuratedAudiencesResponse> getCuratedAudiences() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.curated_audiences);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.CuratedTournamentsResponse> getCuratedTournaments() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.curated_tournaments);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.CuratedChallengesResponse> getCuratedChallenges() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.curated_challenge);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.CuratedTrainingResponse> getCuratedTrainings() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.curated_training);
			subscriber.onCompleted();
		});
	}

	/**
	 * Treats the curated_tags setting as a URL, reads its content with AltazoManager.readUrl
	 * inside the subscription and parses it with the Altazo Gson. Any exception from reading or
	 * parsing is logged and turned into a null value rather than an error, so a subscriber
	 * receives exactly one value before completion.
	 */
	@Override
	public Observable<TagsV2Response> getCuratedTags() {
		return Observable.create(subscriber -> {
			TagsV2Response response;
			try {
                String json = AltazoManager.readUrl(whiteLabelSettingResponse.curated_tags);
                Gson gson = Altazo.getInstance().getGson();

				response = gson.fromJson(json, TagsV2Response.class);
			} catch (Exception e) {
				Log.e("WhiteLabelDataRepository", "Error parsing curated tags", e);
				response = null;
			}
			subscriber.onNext(response);
			subscriber.onCompleted();
		});
	}

	/**
	 * Combines the branding colour and community term with the first
	 * home_screen_feature_leaderboard item in the unfiltered list. That item's title, rank type
	 * and sort field are therefore used even when the item is off, and they stay null when no such
	 * item exists. When rankingSettings exists, its title, podium image, period, stat id, rank
	 * type and sort field are set on the style as separate ranking values.
	 */
	@Override
	public Observable<LeaderboardStyle> getLeaderboardStyle() {
		return Observable.create(subscriber -> {
			String backgroundColor = whiteLabelSettingResponse.branding_colors_link_color;
			// An absent experienceName gives an empty community term, not null; getRankingStyle
			// uses the same fallback.
			String termForCommunity = whiteLabelSettingResponse.experienceName != null
					? whiteLabelSettingResponse.experienceName.singular : "";
			String title = null;
			String rankType = null;
			RankApiMap sortField = null;
			WhiteLabelSettingResponse.HomeScreenFeature home_screen_feature = whiteLabelSettingResponse.home_screen_feature;
			if (home_screen_feature != null && home_screen_feature.items != null) {
				for (WhiteLabelSettingResponse.HomeScreenFeature.Item feature : home_screen_feature.items) {
					if ("home_screen_feature_leaderboard".equals(feature.key)) {
						title = feature.title();
						rankType = feature.rankType;
						sortField = feature.sortField;
						break;
					}
				}
			}
			LeaderboardStyle leaderboardStyle = new LeaderboardStyle(title, backgroundColor, termForCommunity, rankType, sortField);
			RankingSettings rankingSettings = whiteLabelSettingResponse.rankingSettings;
			if (rankingSettings != null) {
				leaderboardStyle.setRankingTitle(rankingSettings.title);
				leaderboardStyle.setPodiumImageName(rankingSettings.podiumImageName);
				leaderboardStyle.setPodiumImagePath(rankingSettings.podiumImagePath);
				leaderboardStyle.setRankingPeriod(rankingSettings.period);
				leaderboardStyle.setRankingStatId(rankingSettings.statActionId);
				leaderboardStyle.setRankingRankType(rankingSettings.rankType);
				leaderboardStyle.setRankingSortField(rankingSettings.sortField);
			}
			subscriber.onNext(leaderboardStyle);
			subscriber.onCompleted();
		});
	}

	/**
	 * Carries only the branding colour and the community term; unlike getLeaderboardStyle, it
	 * reads nothing from the features or the ranking settings.
	 */
	@Override
	public Observable<RankingStyle> getRankingStyle() {
		return Observable.create(subscriber -> {
			String backgroundColor = whiteLabelSettingResponse.branding_colors_link_color;
			String termForCommunity = whiteLabelSettingResponse.experienceName != null
					? whiteLabelSettingResponse.experienceName.singular : "";
			subscriber.onNext(new RankingStyle(backgroundColor, termForCommunity));
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.LiveStreamClientId> getLiveStreamClient() {
		return Observable.create(subscriber ->  {
			subscriber.onNext(whiteLabelSettingResponse.livestream_client_id);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.HomeScreenFeatureCommunityImpact> getHomeScreenFeatureCommunityImpact() {
		// Maps the filtered list from getHomeScreenFeature, so this getter also reloads the
		// settings. When the community impact item is missing, off or inactive, the loop finds
		// nothing and the result keeps its default fields, but the impact stats and sponsor data
		// are still attached.
		return getHomeScreenFeature()
				.map(new Func1<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>, WhiteLabelSettingResponse.HomeScreenFeatureCommunityImpact>() {
					@Override
					public WhiteLabelSettingResponse.HomeScreenFeatureCommunityImpact call(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items) {
						WhiteLabelSettingResponse. HomeScreenFeatureCommunityImpact result = new WhiteLabelSettingResponse.HomeScreenFeatureCommunityImpact();
						// Copies every field of the first community impact item into the result,
						// taking linkto_url through its accessor method; break stops at the first
						// match.
						for (WhiteLabelSettingResponse.HomeScreenFeature.Item i : items) {
							if ("home_screen_feature_community_impact".equals(i.key)) {
								result.id = i.id;
								result.active = i.active;
								result.can_delete = i.can_delete;
								result.asset_name = i.asset_name;
								result.asset_path = i.asset_path;
								result.css = i.css;
								result.description = i.description;
								result.key = i.key;
								result.value = i.value;
								result.linkto = i.linkto;
								result.linkto_data = i.linkto_data;
								result.linkto_url = i.linkto_url();
								result.order = i.order;
								result.platform = i.platform;
								result.position = i.position;
								result.png_active_icon_name = i.png_active_icon_name;
								result.png_active_icon_path = i.png_active_icon_path;
								result.png_icon_name = i.png_icon_name;
								result.png_icon_path = i.png_icon_path;
								result.svg_active_icon_name = i.svg_active_icon_name;
								result.svg_active_icon_path = i.svg_active_icon_path;
								result.user_env = i.user_env;
								result.widget_version = i.widget_version;
								result.disable_impact_widget_header = i.disable_impact_widget_header;
								result.impact_widget_header_title_text = i.impact_widget_header_title_text;
								result.impact_widget_header_title_text_color = i.impact_widget_header_title_text_color;
								result.impact_widget_header_subtitle_type = i.impact_widget_header_subtitle_type;
								result.impact_widget_header_subtitle_text = i.impact_widget_header_subtitle_text;
								result.impact_widget_header_subtitle_text_color = i.impact_widget_header_subtitle_text_color;
								result.disable_impact_widget_sponsor_logo = i.disable_impact_widget_sponsor_logo;
								result.impact_widget_sponsor_text_color = i.impact_widget_sponsor_text_color;
								result.impact_widget_sponsor_text_title = i.impact_widget_sponsor_text_title;
								result.impact_widget_background_start_gradient_color = i.impact_widget_background_start_gradient_color;
								result.impact_widget_background_end_gradient_color = i.impact_widget_background_end_gradient_color;
								result.impact_widget_text_color = i.impact_widget_text_color;
								result.impact_widget_numbers_color = i.impact_widget_numbers_color;
								result.impact_widget_icons_color = i.impact_widget_icons_color;
								break;
							}
						}
						// Sorts the shared impact stats list in place, as getImpactStatRankTypes
						// does, and attaches that same list, not a copy.
						Collections.sort(whiteLabelSettingResponse.home_screen_feature_impact_stats, (o1, o2) -> Integer.compare(o1.order, o2.order));
						result.impactStats = whiteLabelSettingResponse.home_screen_feature_impact_stats;
						result.impactStatsSponsor = whiteLabelSettingResponse.home_screen_feature_impact_stats_sponsor_data;
						return result;
					}
				});
	}

	@Override
	public Observable<String> geSharingAchievementId() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.sharing_achievement_id);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> geSharingAchievementBadgeTag() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.sharing_achievement_badgeTags);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> channelPostCompletedAppearsInActivityFeed() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.channel_post_completed_appears_in_activity_feed);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> trainingPostCompletedAppearsInActivityFeed() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.training_post_completed_appears_in_activity_feed);
			subscriber.onCompleted();
		});
	}

	/**
	 * Emits together the same two values that geSharingAchievementId and
	 * geSharingAchievementBadgeTag emit separately, with the achievement id first.
	 */
	@Override
	public Observable<Pair<String, String>> geSharingData() {
		return Observable.create(subscriber -> {
			subscriber.onNext(new Pair<>(whiteLabelSettingResponse.sharing_achievement_id, whiteLabelSettingResponse.sharing_achievement_badgeTags));
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.HomeScreenFeature.Item> getHomeScreenFeatureAds() {
		// Searches the filtered list from getHomeScreenFeature, so it emits null when the ads item
		// is missing, off or inactive.
		return getHomeScreenFeature()
				.map(new Func1<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>, WhiteLabelSettingResponse.HomeScreenFeature.Item> () {
					@Override
					public WhiteLabelSettingResponse.HomeScreenFeature.Item call(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items) {
						for (WhiteLabelSettingResponse.HomeScreenFeature.Item i : items)
							if ("home_screen_feature_ads".equals(i.key))
								return i;
						return null;
					}
				});
	}

	/**
	 * Searches the unfiltered list, which still holds home_screen_feature_activity_ads items that
	 * checkCondition always drops. A missing feature list and an absent item both emit null.
	 */
	@Override
	public Observable<WhiteLabelSettingResponse.HomeScreenFeature.Item> getHomeScreenFeatureActivityAds() {
		return Observable.create(subscriber -> {
			WhiteLabelSettingResponse.HomeScreenFeature.Item result = null;
			if (whiteLabelSettingResponse.home_screen_feature != null
					&& whiteLabelSettingResponse.home_screen_feature.items != null) {
				for (WhiteLabelSettingResponse.HomeScreenFeature.Item i : whiteLabelSettingResponse.home_screen_feature.items) {
					if ("home_screen_feature_activity_ads".equals(i.key)) {
						result = i;
						break;
					}
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.HaveAbilityToAddContacts> getHaveAbilityToAddContacts() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.have_ability_to_add_contacts);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.HaveAbilityToStartLiveStream> getHaveAbilityToAddStartLiveStream() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.have_ability_to_start_livestream);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.HaveAbilityToStartLiveStreamAcrossPlanet> getHaveAbilityToAddStartLiveStreamAcross() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.have_ability_to_start_livestream_across_planet);
			subscriber.onCompleted();
		});
	}

	/**
	 * Unlike getHomeScreenFeatureAds, searches the unfiltered list, so a badges item is emitted
	 * even when it is off or inactive; null is emitted when no badges item exists.
	 */
	@Override
	public Observable<WhiteLabelSettingResponse.HomeScreenFeature.Item> getHomeScreenFeatureBadges() {
		return Observable.create(subscriber -> {
			WhiteLabelSettingResponse.HomeScreenFeature.Item result = null;
			if (whiteLabelSettingResponse.home_screen_feature != null
					&& whiteLabelSettingResponse.home_screen_feature.items != null) {
				for (WhiteLabelSettingResponse.HomeScreenFeature.Item i : whiteLabelSettingResponse.home_screen_feature.items) {
					if ("home_screen_feature_badges".equals(i.key)) {
						result = i;
						break;
					}
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.HaveAbilityToStartChat> getHaveAbilityToStartChat() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.have_ability_to_start_chat);
			subscriber.onCompleted();
		});
	}

	/**
	 * Appends a slash unless the text already ends with one, so "a/b" becomes "a/b/". The last
	 * character is read by index, so the argument must be non-null and non-empty: an empty string
	 * throws ArrayIndexOutOfBoundsException and null throws NullPointerException.
	 */
	private String getCmdUrl(String original){
		final char[] chars = original.toCharArray();
		final char lastChar = chars[chars.length-1];
		return lastChar == '/' ? original : original + '/';
	}

	/**
	 * As in getChallengeTemplateMissionId, an empty setting completes without a value, and
	 * non-numeric text ends in NumberFormatException.
	 */
	@Override
	public Observable<Long> getNearMeCategoryId() {
		return Observable.create(subscriber -> {
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.nearme_category_id)) {
				subscriber.onNext(Long.parseLong(whiteLabelSettingResponse.nearme_category_id));
			}
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getNearMeTabPeopleEnabled() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.nearme_tab_people_enabled);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getNearMeTabGroupsEnabled() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.nearme_tab_groups_enabled);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getNearMeTabPlacesEnabled() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.nearme_tab_places_enabled);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getNearMeTabOffersEnabled() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.nearme_tab_offers_enabled);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getNearMeTabEventsEnabled() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.nearme_tab_events_enabled);
			subscriber.onCompleted();
		});
	}

	/**
	 * A null setting emits false; the other near-me tab flags above are emitted as stored, with no
	 * null check here.
	 */
	@Override
	public Observable<Boolean> getNearMeTabPagesEnabled() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.nearme_tab_pages_enabled != null
					? whiteLabelSettingResponse.nearme_tab_pages_enabled.booleanValue() : false);
			subscriber.onCompleted();
		});
	}

	/**
	 * Emits true whatever the settings say; getNearMeTabTrendingEnabled below does the same.
	 */
	@Override
	public Observable<Boolean> getNearMeTabPostsEnabled() {
		return Observable.create(subscriber -> {
			subscriber.onNext(true);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getNearMeTabTrendingEnabled() {
		return Observable.create(subscriber -> {
			subscriber.onNext(true);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDisabledNearMeCityStateCountryOnProfiles() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.disable_near_me_city_state_country_on_profiles);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getOnboardingMobileSkipButtonText() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.onboarding_mobile_skip_button_text);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<List<String>> getOnboardingUsersAddedAsFriends() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.onboarding_users_added_as_friends);
			subscriber.onCompleted();
		});
	}

	/**
	 * Pairs each background colour with the text colour at the same index. When the text list is
	 * shorter, the missing text colours are derived with eColor from the parsed background. For
	 * example, three backgrounds and one text colour give pair 0 with the stored text colour and
	 * pairs 1 and 2 with derived ones. Extra text colours beyond the backgrounds are ignored, and
	 * both lists must be non-null.
	 */
	@Override
	public Observable<List<Pair<String, String>>> getCameraModuleBgAndTextColors() {
		return Observable.create(subscriber -> {
			List<Pair<String, String>> result = new ArrayList<>();
			for (int i = 0; i < whiteLabelSettingResponse.camera_module_colors_bg.size(); i++) {
				String bg = whiteLabelSettingResponse.camera_module_colors_bg.get(i);
				// Color.parseColor throws IllegalArgumentException for a background it cannot
				// parse, and that exception reaches the subscriber as an error.
				String text = whiteLabelSettingResponse.camera_module_colors_text.size() > i
						? whiteLabelSettingResponse.camera_module_colors_text.get(i)
						: eColor.colorString(eColor.invertColor(Color.parseColor(bg)));
				result.add(new Pair<>(bg, text));
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Starts from the class default and replaces it only when the setting has text.
	 * Boolean.parseBoolean never throws: it gives true for "true" in any letter case and false for
	 * anything else. So a value such as "yes" yields false, not the default.
	 */
	@Override
	public Observable<Boolean> getGroupAdminCanCreateGroups() {
		return Observable.create(subscriber -> {
			Boolean result = WhiteLabelSettingResponse.DEFAULT_ADMINS_CAN_CREATE_GROUPS;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.group_admin_can_create_groups)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.group_admin_can_create_groups);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Follows the same parsing rule as getGroupAdminCanCreateGroups, with its own default; the two
	 * users_can_create getters below do likewise.
	 */
	@Override
	public Observable<Boolean> getPageAdminCanCreatePages() {
		return Observable.create(subscriber -> {
			Boolean result = WhiteLabelSettingResponse.DEFAULT_ADMINS_CAN_CREATE_PAGES;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.page_admin_can_create_pages)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.page_admin_can_create_pages);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getUsersCanCreateGroups() {
		return Observable.create(subscriber -> {
			Boolean result = WhiteLabelSettingResponse.DEFAULT_USERS_CAN_CREATE_GROUPS;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.users_can_create_groups)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.users_can_create_groups);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getUsersCanCreatePages() {
		return Observable.create(subscriber -> {
			Boolean result = WhiteLabelSettingResponse.DEFAULT_USERS_CAN_CREATE_PAGES;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.users_can_create_pages)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.users_can_create_pages);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * When a home_screen_feature_text_post item exists, its id, and whether its value is exactly
	 * "on", decide the result; the method then emits and returns at once, skipping the top-level
	 * fields. Only when no such item exists are achievements_activity_wall_post_id and
	 * activity_feed_text_post_enabled used. The two autoplay flags are set first, so both paths
	 * carry them.
	 */
	@Override
	public Observable<ActivityWallSettings> getActivityWallSettings() {
		return Observable.create(subscriber -> {
			ActivityWallSettings result = new ActivityWallSettings();
			result.setEnableYouTubeAutoplay(whiteLabelSettingResponse.enable_youtube_autoplay_in_activity_feeds);
			result.setEnableUserVideosAutoplay(whiteLabelSettingResponse.enable_user_videos_autoplay_in_activity_feeds);
			// The feature list and every item's key must be non-null here, since neither is
			// checked.
			for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : whiteLabelSettingResponse.home_screen_feature.items) {
				if (item.key.equals("home_screen_feature_text_post")) {
					result.setAchievements_activity_wall_post_id(item.id);
					result.setActivity_feed_text_post_enabled("on".equals(item.value));
					subscriber.onNext(result);
					subscriber.onCompleted();
					return;
				}
			}
			// An empty id leaves the wall post id unset on the result, while non-numeric text
			// throws NumberFormatException.
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.achievements_activity_wall_post_id)) {
				result.setAchievements_activity_wall_post_id(Long.parseLong(whiteLabelSettingResponse.achievements_activity_wall_post_id));
			}
			result.setActivity_feed_text_post_enabled(whiteLabelSettingResponse.activity_feed_text_post_enabled);
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * A null setting emits true, the opposite fallback from getNearMeTabPagesEnabled;
	 * getExecAdminSeesAdvancedPageFeatures below does the same for pages.
	 */
	@Override
	public Observable<Boolean> getExecAdminSeesAdvancedGroupFeatures() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.exec_admin_sees_advanced_group_features != null
					? whiteLabelSettingResponse.exec_admin_sees_advanced_group_features.booleanValue()
					: true);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getExecAdminSeesAdvancedPageFeatures() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.exec_admin_sees_advanced_page_features != null
					? whiteLabelSettingResponse.exec_admin_sees_advanced_page_features.booleanValue()
					: true);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.OnboardingMobileStartScreen> getOnboardingMobileStartScreenSettings() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.onboarding_mobile_start_screen);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<List<WhiteLabelSettingResponse.OnboardingProfileIdentityTagsAlbumsInfo>> getOnboardingProfileIdentityTagsAlbums() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.onboarding_profile_identity_tags_albums);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDisableLocationMapViewsAcrossApp() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.disable_location_map_views_across_app);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDisableLocationOnActivityCards() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.disable_location_on_activity_cards);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDisableLocationOnProfiles() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.disable_location_on_profiles);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDisableLocationWithinMyInfluence() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.disable_location_within_my_influence);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getEnableLocationWithinGroups() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.enable_location_within_groups);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDisableLocationWithinNearmeAll() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.disable_location_within_nearme_all);
			subscriber.onCompleted();
		});
	}

	/**
	 * Emits null when the setting is null or not a whole number, because Long.parseLong throws in
	 * both cases and the catch keeps the null; "12" emits 12. getRepostAchievementId below follows
	 * the same rule.
	 */
	@Override
	public Observable<Long> getSnapItAndTrackItCategoryId() {
		return Observable.create(subscriber -> {
			Long result = null;
			try {
				result = Long.parseLong(whiteLabelSettingResponse.snap_it_and_track_it_category_id);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Long> getRepostAchievementId() {
		return Observable.create(subscriber -> {
			Long result = null;
			try {
				result = Long.parseLong(whiteLabelSettingResponse.repost_achievement_id);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Starts from the class default polling frequency and keeps it when the setting is null or not
	 * an integer, while "30" emits 30. Zero and negative values are emitted as parsed.
	 */
	@Override
	public Observable<Integer> getChatPollingFrequencyInSeconds() {
		return Observable.create(subscriber -> {
			Integer result = WhiteLabelSettingResponse.DEFAULT_CHAT_POLLING_FREQUENCY_IN_SECONDS;
			try {
				result = Integer.parseInt(whiteLabelSettingResponse.chat_polling_frequency_seconds);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * There is no emptiness check here, and Boolean.parseBoolean returns false for null, so a
	 * missing setting yields false instead of the class default.
	 */
	@Override
	public Observable<Boolean> getDisableTextPostWidgetInGroups() {
		return Observable.create(subscriber -> {
			Boolean result = WhiteLabelSettingResponse.DEFAULT_DISABLE_TEXT_POST_WIDGET_IN_GROUPS;
			try {
				result = Boolean.parseBoolean(whiteLabelSettingResponse.disable_text_post_widget_within_groups);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * As in getDisableTextPostWidgetInGroups, a null setting gives false, not the default
	 * constant.
	 */
	@Override
	public Observable<Boolean> getDisableTextPostWidgetInPages() {
		return Observable.create(subscriber -> {
			Boolean result = WhiteLabelSettingResponse.DEFAULT_DISABLE_TEXT_POST_WIDGET_IN_PAGES;
			try {
				result = Boolean.parseBoolean(whiteLabelSettingResponse.disable_text_post_widget_within_pages);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Emits the first non-null album entry whose type is "application", or null when the list is
	 * missing or holds no such entry.
	 */
	@Override
	public Observable<WhiteLabelSettingResponse.LiveStreamAlbumInformation> getCuratedLiveStreamApplicationAlbumId() {
		return Observable.create(subscriber -> {
			WhiteLabelSettingResponse.LiveStreamAlbumInformation result = null;
			if (whiteLabelSettingResponse.livestream_album_ids != null) {
				for (WhiteLabelSettingResponse.LiveStreamAlbumInformation as : whiteLabelSettingResponse.livestream_album_ids) {
					if (as != null && "application".equals(as.type)) {
						result = as;
						break;
					}
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<WhiteLabelSettingResponse.LiveStreamAlbumInformation> getCuratedLiveStreamGroupsAlbumId() {
		return Observable.create(subscriber -> {
			WhiteLabelSettingResponse.LiveStreamAlbumInformation result = null;
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Copies every entry, null ones included, into a new list, so a subscriber can change the list
	 * without touching the settings; a missing list gives an empty one.
	 */
	@Override
	public Observable<List<WhiteLabelSettingResponse.LiveStreamAlbumInformation>> getCuratedLiveStreamAlbums() {
		return Observable.create(subscriber -> {
			List<WhiteLabelSettingResponse.LiveStreamAlbumInformation> result = new ArrayList<>();
			if (whiteLabelSettingResponse.livestream_album_ids != null) {
				for (WhiteLabelSettingResponse.LiveStreamAlbumInformation as : whiteLabelSettingResponse.livestream_album_ids) {
					result.add(as);
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Falls back to a fixed string when the setting is null or empty; getHeyyepAuthorizationToken
	 * below does the same with its own fallback.
	 */
	@Override
	public Observable<String> getHeyyepDomainUrl() {
		return Observable.create(subscriber -> {
			subscriber.onNext(!TextUtils.isEmpty(whiteLabelSettingResponse.heyyep_domain_URL)
					? whiteLabelSettingResponse.heyyep_domain_URL : "chat.domain.example");
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getHeyyepAuthorizationToken() {
		return Observable.create(subscriber -> {
			subscriber.onNext(!TextUtils.isEmpty(whiteLabelSettingResponse.heyyep_authorization_token)
					? whiteLabelSettingResponse.heyyep_authorization_token : "YOUR_AUTHORIZATION_TOKEN");
			subscriber.onCompleted();
		});
	}

	/**
	 * Turns an empty string into null, so subscribers only need to test for null; the pages and
	 * badge icon getters below follow the same rule.
	 */
	@Override
	public Observable<String> getVerifiedUsersIconUrl() {
		return Observable.create(subscriber -> {
			subscriber.onNext(!TextUtils.isEmpty(whiteLabelSettingResponse.verified_users_icon_url)
					? whiteLabelSettingResponse.verified_users_icon_url : null);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getVerifiedPagesIconUrl() {
		return Observable.create(subscriber -> {
			subscriber.onNext(!TextUtils.isEmpty(whiteLabelSettingResponse.verified_pages_icon_url)
					? whiteLabelSettingResponse.verified_pages_icon_url : null);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getVerifiedBadgeIconUrl() {
		return Observable.create(subscriber -> {
			subscriber.onNext(!TextUtils.isEmpty(whiteLabelSettingResponse.verified_badge_icon_url)
					? whiteLabelSettingResponse.verified_badge_icon_url : null);
			subscriber.onCompleted();
		});
	}

	/**
	 * Emits null when the setting is empty or not a whole number.
	 */
	@Override
	public Observable<Long> getFiltersRootCategoryId() {
		return Observable.create(subscriber -> {
			Long tagId = null;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.filters_root_category_id)) {
				try {
					tagId = Long.parseLong(whiteLabelSettingResponse.filters_root_category_id);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(tagId);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getEnableDefaultProfileImage() {
		return Observable.create(subscriber -> {
			Boolean result = WhiteLabelSettingResponse.DEFAULT_ENABLE_DEFAULT_PROFILE_IMAGE;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.enable_default_profile_image)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.enable_default_profile_image);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getDefaultProfileImageAssetPath() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.default_profile_image_asset_path);
			subscriber.onCompleted();
		});
	}

	/**
	 * Uses -1 instead of null as the missing value, so subscribers always get a number: empty or
	 * non-numeric text emits -1.
	 */
	@Override
	public Observable<Long> getGetDefaultProfileAssetId() {
		return Observable.create(subscriber -> {
			Long tagId = -1L;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.default_profile_image_asset_id)) {
				try {
					tagId = Long.parseLong(whiteLabelSettingResponse.default_profile_image_asset_id);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(tagId);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDisablePagesPostButtonV1() {
		return Observable.create(subscriber -> {
			Boolean result = WhiteLabelSettingResponse.DEFAULT_DISABLE_PAGES_POST_BUTTON_V1;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.disable_pages_post_button_v1)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.disable_pages_post_button_v1);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDisableGroupsPostButtonV1() {
		return Observable.create(subscriber -> {
			Boolean result = WhiteLabelSettingResponse.DEFAULT_DISABLE_GROUPS_POST_BUTTON_V1;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.disable_groups_post_button_v1)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.disable_groups_post_button_v1);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Maps each configured string to an enum value through getByValue and keeps the configured
	 * order. Values that map to null or throw are skipped, and a null array gives an empty list.
	 */
	@Override
	public Observable<List<WhiteLabelSettingResponse.UsersProfilePrivacySetting>> getUsersProfilePrivacySetting() {
		return Observable.create(subscriber -> {
			String[] settings = whiteLabelSettingResponse.users_profile_privacy_setting;
			List<WhiteLabelSettingResponse.UsersProfilePrivacySetting> list = new LinkedList<>();
			if (settings != null) {
				for (String value : settings) {
					try {
						WhiteLabelSettingResponse.UsersProfilePrivacySetting setting = WhiteLabelSettingResponse.UsersProfilePrivacySetting.getByValue(value);
						if (setting != null) {
							list.add(setting);
						}
					} catch (Exception e) {
						// skip unrecognized values
					}
				}
			}
			subscriber.onNext(list);
			subscriber.onCompleted();
		});
	}

	/**
	 * The four relationship flags differ in their fallback: confirmed followers default to false,
	 * while followers, friends and following default to true. Each is replaced only when its
	 * setting has text.
	 */
	@Override
	public Observable<Boolean> getEnableConfirmedFollowersGlobal() {
		return Observable.create(subscriber -> {
			Boolean result = false;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.enable_confirmed_followers_global)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.enable_confirmed_followers_global);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getEnableFollowersGlobal() {
		return Observable.create(subscriber -> {
			Boolean result = true;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.enable_followers_global)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.enable_followers_global);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getEnableFriendsGlobal() {
		return Observable.create(subscriber -> {
			Boolean result = true;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.enable_friends_global)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.enable_friends_global);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getEnableFollowingGlobal() {
		return Observable.create(subscriber -> {
			Boolean result = true;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.enable_following_global)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.enable_following_global);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Empty labels fall back to string resources from the application instance; the confirmed
	 * followers and followers labels share the same followers resource.
	 */
	@Override
	public Observable<String> getConfirmedFollowersLabel() {
		return Observable.create(subscriber -> {
			subscriber.onNext(!TextUtils.isEmpty(whiteLabelSettingResponse.confirmed_followers_label)
					? whiteLabelSettingResponse.confirmed_followers_label
					: SkylabApplication.getInstance().getString(R.string.txt_followers));
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getFollowersLabel() {
		return Observable.create(subscriber -> {
			subscriber.onNext(!TextUtils.isEmpty(whiteLabelSettingResponse.followers_label)
					? whiteLabelSettingResponse.followers_label
					: SkylabApplication.getInstance().getString(R.string.txt_followers));
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getFriendsLabel() {
		return Observable.create(subscriber -> {
			subscriber.onNext(!TextUtils.isEmpty(whiteLabelSettingResponse.friends_label)
					? whiteLabelSettingResponse.friends_label
					: SkylabApplication.getInstance().getString(R.string.txt_friends));
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getFollowingLabel() {
		return Observable.create(subscriber -> {
			subscriber.onNext(!TextUtils.isEmpty(whiteLabelSettingResponse.following_label)
					? whiteLabelSettingResponse.following_label
					: SkylabApplication.getInstance().getString(R.string.txt_following));
			subscriber.onCompleted();
		});
	}

	/**
	 * The five order getters default to distinct positions: friends 0, following 1, followers 2,
	 * points 3 and confirmed followers 4. Each keeps its default when its setting is null or not
	 * an integer, and no check stops two settings from sharing a position.
	 */
	@Override
	public Observable<Integer> getConfirmedFollowersOrder() {
		return Observable.create(subscriber -> {
			Integer result = 4;
			try {
				result = Integer.parseInt(whiteLabelSettingResponse.confirmed_followers_order);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Integer> getFollowersOrder() {
		return Observable.create(subscriber -> {
			Integer result = 2;
			try {
				result = Integer.parseInt(whiteLabelSettingResponse.followers_order);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Integer> getFriendsOrder() {
		return Observable.create(subscriber -> {
			Integer result = 0;
			try {
				result = Integer.parseInt(whiteLabelSettingResponse.friends_order);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Integer> getFollowingOrder() {
		return Observable.create(subscriber -> {
			Integer result = 1;
			try {
				result = Integer.parseInt(whiteLabelSettingResponse.following_order);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Integer> getPointsOrder() {
		return Observable.create(subscriber -> {
			Integer result = 3;
			try {
				result = Integer.parseInt(whiteLabelSettingResponse.points_order);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Defaults to true when the setting is null or empty, unlike most of the flags above, which
	 * default to false or to a class constant.
	 */
	@Override
	public Observable<Boolean> getDisableProfilePrivacyToggle() {
		return Observable.create(subscriber -> {
			Boolean result = true;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.disable_profile_privacy_toggle)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.disable_profile_privacy_toggle);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Uses the class constant, which is false, when private_default is empty; the friends,
	 * followers and following getters below follow the same pattern with their own keys.
	 */
	@Override
	public Observable<Boolean> getDefaultProfilePrivacySettingGeneral() {
		return Observable.create(subscriber -> {
			Boolean result = DEFAULT_PRIVACY_PRIVATE;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.private_default)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.private_default);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDefaultProfilePrivacySettingFriends() {
		return Observable.create(subscriber -> {
			Boolean result = DEFAULT_PRIVACY_FRIENDS;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.friends_default)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.friends_default);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDefaultProfilePrivacySettingFollowers() {
		return Observable.create(subscriber -> {
			Boolean result = DEFAULT_PRIVACY_FOLLOWERS;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.followers_default)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.followers_default);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<Boolean> getDefaultProfilePrivacySettingFollowing() {
		return Observable.create(subscriber -> {
			Boolean result = DEFAULT_PRIVACY_FOLLOWING;
			if (!TextUtils.isEmpty(whiteLabelSettingResponse.following_default)) {
				try {
					result = Boolean.parseBoolean(whiteLabelSettingResponse.following_default);
				} catch (Exception e) {
					// keep the default
				}
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Derives the default post visibility from the same four privacy settings, passing each
	 * through WhiteLabelSettingResponse.parseBoolean with false as its second argument. When
	 * private_default is false the result is PUBLIC, whatever the other settings say; a null
	 * settings object also gives PUBLIC. Otherwise the three remaining flags pick the value. For
	 * example, friends true, followers false and following true give FRIENDS_FOLLOWING, and all
	 * three false give PRIVATE.
	 */
	@Override
	public Observable<Visibility> getDefaultVisibility() {
		return Observable.create(subscriber -> {
			Visibility visibility = Visibility.PUBLIC;
			if (whiteLabelSettingResponse != null) {
				boolean privateDefault = WhiteLabelSettingResponse.parseBoolean(whiteLabelSettingResponse.private_default, false);
				if (!privateDefault) {
					visibility = Visibility.PUBLIC;
				} else {
					boolean friendsDefault = WhiteLabelSettingResponse.parseBoolean(whiteLabelSettingResponse.friends_default, false);
					boolean followersDefault = WhiteLabelSettingResponse.parseBoolean(whiteLabelSettingResponse.followers_default, false);
					boolean followingDefault = WhiteLabelSettingResponse.parseBoolean(whiteLabelSettingResponse.following_default, false);
					// The order of the tests matters: the three-way case comes first, then pairs,
					// then single flags. So friends and followers both true match FRIENDS_FOLLOWER
					// before the FRIENDS test is reached.
					if (friendsDefault && followersDefault && followingDefault) {
						visibility = Visibility.FRIENDS_FOLLOWER_FOLLOWING;
					} else if (friendsDefault && followersDefault) {
						visibility = Visibility.FRIENDS_FOLLOWER;
					} else if (friendsDefault && followingDefault) {
						visibility = Visibility.FRIENDS_FOLLOWING;
					} else if (followersDefault && followingDefault) {
						visibility = Visibility.FOLLOWING_FOLLOWER;
					} else if (friendsDefault) {
						visibility = Visibility.FRIENDS;
					} else if (followingDefault) {
						visibility = Visibility.FOLLOWING;
					} else if (followersDefault) {
						visibility = Visibility.FOLLOWER;
					} else {
						visibility = Visibility.PRIVATE;
					}
				}
			}
			subscriber.onNext(visibility);
			subscriber.onCompleted();
		});
	}

	@Override
	public Observable<String> getPoweredBySkylabLogo() {
		return Observable.create(subscriber -> {
			subscriber.onNext(whiteLabelSettingResponse.powered_by_skylab_logo);
			subscriber.onCompleted();
		});
	}

	/**
	 * Keeps the default of 3 when the setting is null or not an integer; "5" emits 5.
	 */
	@Override
	public Observable<Integer> getSmsLoginAttemptThreshold() {
		return Observable.create(subscriber -> {
			Integer result = DEFAULT_SMS_LOGIN_ATTEMPT_THRESHOLD;
			try {
				result = Integer.parseInt(whiteLabelSettingResponse.sms_login_attempt_threshold);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}

	/**
	 * Keeps the 60 minute default when the setting is null or not an integer.
	 */
	@Override
	public Observable<Integer> getSmsLoginAttemptDisabledTimerMinutes() {
		return Observable.create(subscriber -> {
			Integer result = DEFAULT_SMS_LOGIN_ATTEMPT_DISABLED_TIMER_MINUTE;
			try {
				result = Integer.parseInt(whiteLabelSettingResponse.sms_login_attempt_disabled_timer_minutes);
			} catch (Exception e) {
				// keep the default
			}
			subscriber.onNext(result);
			subscriber.onCompleted();
		});
	}
}
