package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.api.models.rankings.RankingSettings;
import com.belredex.allysian.data.api.models.rankings.RankingsSettingsContainer;

import com.altazo.responses.AudienceInfo;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.helpers.LogCat;
import com.belredex.allysian.ui.discover.DiscoverTabTypes;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.altazo.sdk.Altazo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The white-label settings block ("wl_items") of program (b). It reads the same JSON as
 * com.altazo.white_label.data_model.WhiteLabelSettingResponse: the fields and the nested types carry
 * that class's names and defaults, written as public fields because the Java callers here read and
 * write them directly.
 */
public class WhiteLabelSettingResponse {
    public List<ActionsDashboardButtons> action_dashboard_buttons_extra = new ArrayList<>();

    public List<ActionsDashboardButtons> action_dashboard_buttons_home = new ArrayList<>();

    private static final String TAG = "WhiteLabelSettingResponse";

    public static final String DEFAULT_HEYYEP_DOMAIN_URL = "domain.example";
    public static final String DEFAULT_HEYYEP_AUTHORIZATION_TOKEN = "YOUR_AUTHORIZATION_TOKEN";
    public static final boolean DEFAULT_ENABLE_FOLLOWING_GLOBAL = true;
    public static final boolean DEFAULT_ENABLE_FOLLOWERS_GLOBAL = true;
    public static final boolean DEFAULT_ENABLE_FRIENDS_GLOBAL = true;
    public static final boolean DEFAULT_ENABLE_CONFIRMED_FOLLOWERS_GLOBAL = false;
    public static final int DEFAULT_CHAT_POLLING_FREQUENCY_IN_SECONDS = 1;
    public static final boolean DEFAULT_ENABLE_CHAT_GLOBAL = false;
    public static final boolean DEFAULT_ADMINS_CAN_CREATE_GROUPS = true;
    public static final boolean DEFAULT_ADMINS_CAN_CREATE_PAGES = true;
    public static final boolean DEFAULT_ENABLE_DEFAULT_PROFILE_IMAGE = false;
    public static final int DEFAULT_FOLLOWING_ORDER = 1;
    public static final int DEFAULT_FOLLOWERS_ORDER = 2;
    public static final int DEFAULT_POINTS_ORDER = 3;
    public static final int DEFAULT_FRIENDS_ORDER = 0;
    public static final int DEFAULT_CONFIRMED_FOLLOWERS_ORDER = 4;
    public static final boolean DEFAULT_USERS_CAN_CREATE_PAGES = true;
    public static final boolean DEFAULT_USERS_CAN_CREATE_GROUPS = true;
    public static final boolean DEFAULT_DISABLE_TEXT_POST_WIDGET_IN_PAGES = true;
    public static final boolean DEFAULT_DISABLE_TEXT_POST_WIDGET_IN_GROUPS = true;
    public static final boolean DEFAULT_DISABLE_GROUPS_POST_BUTTON_V1 = true;
    public static final boolean DEFAULT_DISABLE_PAGES_POST_BUTTON_V1 = true;
    public static final List<UsersProfilePrivacySetting> DEFAULT_USERS_PROFILE_PRIVACY_SETTING = Collections.singletonList(UsersProfilePrivacySetting.PUBLIC);
    public static final boolean DEFAULT_DISABLE_PROFILE_PRIVACY_TOGGLE = true;

    public String altazo_host_url;
    public String altazo_app_key;
    public String altazo_app_private_token;
    public String altazo_badges_url;
    public String altazo_achievements_url;
    public String altazo_password_reset_referrer_url;
    public String camera_audio_background_url;
    public String camera_audio_background_url_recording;
    public String technical_branch_metrics_serect_key;
    public LegalFormValues legal_form_values_gdpr;
    public List<String> camera_module_colors_text;
    public List<String> camera_module_colors_bg;
    public HomeScreenFeature.Item home_screen_feature_activity;
    public String support_email;
    public String support_email_subject;
    public ActionsActionDashboardBackground actions_action_dashboard_background;
    public ActionsActionDashboardTitle actions_action_dashboard_title;
    public ActionsActionDashboardLayout actions_action_dashboard_layout;
    public ActionsActionDashboardButtonAlignment actions_action_dashboard_button_alignment;
    public ActionsActionDashboardButtonMobileRingColor actions_action_dashboard_button_mobile_ring_color;
    public ActionsActionDashboardButtonMobileRingWidth actions_action_dashboard_button_mobile_ring_width;
    public ActionsActionDashboardButtonMobileTextColor actions_action_dashboard_button_mobile_text_color;
    public ActionsActionDashboardButtonMobileIconColor actions_action_dashboard_button_mobile_icon_color;
    public ActionsActionDashboardButtonMobileRingEnabled actions_action_dashboard_button_mobile_ring_enabled;
    public ActionsActionDashboardHeights actions_action_dashboard_heights;
    public ActionsActionDashboardButtonMobileTextColor actions_action_dashboard_button_shape;
    public ActionsActionDashboardButtonMobileTextColor actions_action_dashboard_button_scrolling_enabled;
    public ActionsActionDashboardValue actions_action_dashboard_button_level_count;
    public ActionsActionDashboardButtonRowPadding actions_action_dashboard_button_row_padding;
    public ActionsDashboardButtonsBody actions_dashboard_buttons_body;
    public List<ActionsDashboardButtons> actions_dashboard_buttons = new ArrayList<>();
    public String actions_share_action_sms_msg;
    public CuratedTrainingResponse curated_training;
    public CuratedChannelResponse curated_channel;
    public CuratedAudiencesResponse curated_audiences;
    public CuratedTournamentsResponse curated_tournaments;
    public CuratedChallengesResponse curated_challenge;
    public String curated_tags;
    public String repost_achievement_id;
    public Boolean repost_retain_album_type;
    public String sharing_achievement_id;
    public String sharing_achievement_badgeTags;
    public String voting_contest_achievement_id;
    public String challenge_template_mission_id;
    public String third_party_login;
    public String third_party_login_label;
    public String third_party_login_only;
    public String third_party_login_url;
    public String third_party_logout_url;
    public String third_party_networkuid;
    public String third_party_authorize_scope;
    public String third_party_client_id;
    public String third_party_redirect_url;
    public String enable_default_profile_image;
    public String default_profile_image_asset_path;
    public String default_profile_image_asset_id;
    public Boolean exec_admin_sees_advanced_group_features;
    public Boolean exec_admin_sees_advanced_page_features;
    public String users_can_create_pages;
    public String users_can_create_groups;
    public String enable_followers_global;
    public String enable_following_global;
    public String enable_friends_global;
    public String enable_confirmed_followers_global;
    public Boolean activity_feed_text_post_enabled;
    public String disable_text_post_widget_within_pages;
    public String disable_text_post_widget_within_groups;
    public String page_admin_can_create_pages;
    public String group_admin_can_create_groups;
    public String followers_label;
    public String followers_default;
    public String followers_order;
    public String following_label;
    public String following_default;
    public String following_order;
    public String friends_label;
    public String friends_default;
    public String friends_order;
    public String points_order;
    public String confirmed_followers_label;
    public String confirmed_followers_order;
    public String private_default;
    public String disable_groups_post_button_v1;
    public String disable_pages_post_button_v1;
    public Boolean activity_wall_all_enabled;
    public String activity_wall_all_title;
    public Integer activity_wall_all_order;
    public Boolean activity_wall_friends_enabled;
    public String activity_wall_friends_title;
    public Integer activity_wall_friends_order;
    public Boolean activity_wall_followers_enabled;
    public String activity_wall_followers_title;
    public Integer activity_wall_followers_order;
    public Boolean activity_wall_following_enabled;
    public String activity_wall_following_title;
    public Integer activity_wall_following_order;
    public Boolean activity_wall_shared_enabled;
    public String activity_wall_shared_title;
    public Integer activity_wall_shared_order;
    public Boolean activity_wall_ours_enabled;
    public String activity_wall_ours_title;
    public Integer activity_wall_ours_order;
    public Boolean activity_wall_myPosts_enabled;
    public String activity_wall_myPosts_title;
    public Integer activity_wall_myPosts_order;
    public Boolean activity_wall_featured_enabled;
    public String activity_wall_featured_title;
    public Integer activity_wall_featured_order;
    public Boolean activity_wall_trending_enabled;
    public String activity_wall_trending_title;
    public Integer activity_wall_trending_order;
    public Boolean activity_wall_most_liked_enabled;
    public String activity_wall_most_liked_title;
    public Integer activity_wall_most_liked_order;
    public Boolean activity_wall_most_favorited_enabled;
    public String activity_wall_most_favorited_title;
    public Integer activity_wall_most_favorited_order;
    public String ad_rotation_enabled;
    public String activity_wall_ads_frequency;
    public String broadcast_group_album_all;
    public String broadcast_page_album_all;
    public Integer video_upload_max_size_mb;
    public Integer image_upload_max_size_mb;
    public String snap_it_and_track_it_category_id;
    public ChatMaxParticipants chat_max_participants;
    public String chat_polling_frequency_seconds;
    public DefaultLanguage default_language;
    public DisableAbilityToChangeEmailAndPassword disable_ability_to_change_email_and_password;
    public HaveAbilityToStartChat have_ability_to_start_chat;
    public HaveAbilityToStartLiveStream have_ability_to_start_livestream;
    public HaveAbilityToAddContacts have_ability_to_add_contacts;
    public HaveAbilityToStartLiveStreamAcrossPlanet have_ability_to_start_livestream_across_planet;
    public OnboardingMobileStartScreen onboarding_mobile_start_screen;
    public OnboardingMobileScreenWelcomeBg onboarding_mobile_screen_welcome_bg1;
    public OnboardingMobileScreenWelcomeBg2 onboarding_mobile_screen_welcome_bg2;
    public OnboardingMobileScreenWelcomeMsgColor onboarding_mobile_screen_welcome_msg_color;
    public OnboardingMobileScreenWelcomeLogo onboarding_mobile_screen_welcome_logo;
    public OnboardingMobileScreenLoginButtonColor onboarding_mobile_screen_login_button_color;
    public OnboardingMobileScreenLoginCloseFgColor onboarding_mobile_screen_login_close_fg_color;
    public OnboardingMobileScreenLoginBgImage onboarding_mobile_screen_login_bg_image;
    public OnboardingMobileScreenMsgScreenTextValign onboarding_mobile_screen_msg_screen_text_valign;
    public OnboardingMobileScreenLoadingScreenImage onboarding_mobile_screen_loading_screen_image;
    public OnboardingMobileMessageScreenHtml onboarding_mobile_message_screen_html;
    public String onboarding_mobile_skip_button_text;
    public AvatarPack wl_special_user_avatar_pack;
    public List<String> onboarding_users_added_as_friends;
    public GenericWLItem onboarding_mobile_default_tab;
    public OnboardingMobileTPCEnabled onboarding_mobile_tpc_enabled;
    public List<OnboardingProfileIdentityTagsAlbumsInfo> onboarding_profile_identity_tags_albums;
    public String powered_by_skylab_logo;
    public BrandingClientName branding_client_name;
    public BrandingClientName branding_client_slogan;
    public String verified_badge_icon_url;
    public String verified_users_icon_url;
    public String verified_pages_icon_url;
    public String branding_colors_link_color;
    public String branding_colors_private_tags_color;
    public String branding_colors_private_tags_selected_color;
    public String branding_colors_smart_tags_color;
    public String branding_colors_smart_tags_selected_color;
    public String branding_colors_dark_main_color;
    public String branding_colors_dark_brand_background_color;
    public String branding_colors_top_bar_background_color;
    public BrandingAsset branding_mobile_specific_app_icon;
    public BrandingAsset branding_mobile_specific_logo;
    public BrandingAsset branding_mobile_specific_logo_top_nav;
    public BrandingAsset branding_web_specific_logo;
    public AppSettings app_settings;
    public MobileNavigation mobile_main_navigation;
    public MobileNavigation mobile_secondary_navigation;
    public MobileMainNavigationItemColor mobile_main_navigation_item_color;
    public MobileMainNavigationItemColor mobile_main_navigation_item_color_active;
    public MobileMainNavigationItemColor mobile_main_navigation_bottom_bar_bg_color;
    public String[] users_profile_privacy_setting;
    public String nearme_category_id;
    public Boolean nearme_tab_people_enabled;
    public Boolean nearme_tab_groups_enabled;
    public Boolean nearme_tab_pages_enabled;
    public Boolean nearme_tab_offers_enabled;
    public Boolean nearme_tab_places_enabled;
    public Boolean nearme_tab_events_enabled;
    public Boolean disable_location_within_nearme_all;
    public Boolean disable_near_me_city_state_country_on_profiles;
    public Boolean disable_location_within_my_influence;
    public String filters_root_category_id;
    public String discover_category_id;
    public Boolean discover_tab_people_enabled;
    public Boolean discover_tab_trending_enabled;
    public String discover_tab_trending_order;
    public Boolean discover_tab_posts_enabled;
    public String discover_tab_posts_order;
    public String discover_tab_people_order;
    public Boolean discover_tab_pages_enabled;
    public String discover_tab_pages_order;
    public Boolean discover_tab_groups_enabled;
    public String discover_tab_groups_order;
    public Boolean discover_tab_offers_enabled;
    public String discover_tab_offers_order;
    public Boolean discover_tab_places_enabled;
    public String discover_tab_places_order;
    public Boolean discover_tab_events_enabled;
    public String discover_tab_events_order;
    public Map<String, DiscoverSettings.CustomDiscoverItem>[] discover_custom_dictionary;
    public Boolean enable_location_within_groups;
    public String achievements_activity_wall_post_id;
    public Long album_type_id_all_badges;
    public String community_impact_badge_rank_type;
    public String user_streaks_rank_type;
    public List<LiveStreamAlbumInformation> livestream_album_ids;
    public LiveStreamClientId livestream_client_id;
    public List<ActionStatRankType> profile_action_stat_rank_types_new;
    public String home_screen_feature_widget_type;
    public List<ImpactStatRankType> home_screen_feature_impact_stats;
    public ImpactStatSponsorData home_screen_feature_impact_stats_sponsor_data;
    public HomeScreenFeature home_screen_feature;
    public SpotlightResponseV2 spotlight_setting;
    public String heyyep_authorization_token;
    public String heyyep_domain_URL;
    public ExperienceName experienceName;
    public RankingSettings rankingSettings;
    public RankingsSettingsContainer rankingsSettingsContainer;
    public String disable_profile_privacy_toggle;
    public Boolean enable_user_videos_autoplay_in_activity_feeds;
    public Boolean enable_youtube_autoplay_in_activity_feeds;
    public String text_post_v2_char_limit;
    public HomeScreenTextPostModuleButton home_screen_text_post_module_button;
    public Boolean disable_my_impact_on_profile_for_public;
    public Boolean disable_my_influence_on_profile_for_public;
    public Boolean disable_location_on_profiles;
    public Boolean disable_location_on_activity_cards;
    public Boolean disable_my_activity_on_profile_for_public;
    public String sms_login_attempt_disabled_timer_minutes;
    public String sms_login_attempt_threshold;
    public Boolean profile_my_activity;
    public Boolean profile_my_impact;
    public Boolean profile_my_influence;
    public Boolean profile_my_trophy_case;
    public String technical_other_cognito_pool_id;
    public String technical_other_cdn_url;
    public String technical_other_aws_account_id;
    public String technical_other_cognito_role_auth;
    public String technical_other_cognito_role_unauth;
    public String technical_other_s3_bucket_name;
    public TechnicalItemResponse technical_onesignal_app_id;
    public boolean share_app_appears_in_activity_feed = false;
    public boolean channel_post_completed_appears_in_activity_feed = true;
    public boolean training_post_completed_appears_in_activity_feed = true;
    public Map<String, TransformationPortalCodes> transformation_portal_codes;
    public Boolean disable_location_map_views_across_app;
    public Boolean disable_my_trophy_case_on_profile_for_public;


    /**
     * Builds a new DiscoverSettings on every call; a missing tab flag turns events, offers and
     * places off and the other tabs on, and a missing order falls back to 1..5 and 97..99.
     */
    public DiscoverSettings getDiscoverSettings() {
        DiscoverSettings discoverSettings = new DiscoverSettings();
        discoverSettings.category_id = parseLong(discover_category_id, -1L);
        discoverSettings.tab_events_enabled = discover_tab_events_enabled != null ? discover_tab_events_enabled : false;
        discoverSettings.tab_groups_enabled = discover_tab_groups_enabled != null ? discover_tab_groups_enabled : true;
        discoverSettings.tab_offers_enabled = discover_tab_offers_enabled != null ? discover_tab_offers_enabled : false;
        discoverSettings.tab_pages_enabled = discover_tab_pages_enabled != null ? discover_tab_pages_enabled : true;
        discoverSettings.tab_people_enabled = discover_tab_people_enabled != null ? discover_tab_people_enabled : true;
        discoverSettings.tab_places_enabled = discover_tab_places_enabled != null ? discover_tab_places_enabled : false;
        discoverSettings.tab_trending_enabled = discover_tab_trending_enabled != null ? discover_tab_trending_enabled : true;
        discoverSettings.discover_tab_trending_order = parseInt(discover_tab_trending_order, 1);
        discoverSettings.tab_posts_enabled = discover_tab_posts_enabled != null ? discover_tab_posts_enabled : true;
        discoverSettings.discover_tab_posts_order = parseInt(discover_tab_posts_order, 2);
        discoverSettings.discover_tab_people_order = parseInt(discover_tab_people_order, 3);
        discoverSettings.discover_tab_pages_order = parseInt(discover_tab_pages_order, 4);
        discoverSettings.discover_tab_groups_order = parseInt(discover_tab_groups_order, 5);
        discoverSettings.discover_tab_offers_order = parseInt(discover_tab_offers_order, 97);
        discoverSettings.discover_tab_places_order = parseInt(discover_tab_places_order, 98);
        discoverSettings.discover_tab_events_order = parseInt(discover_tab_events_order, 99);
        if (discover_custom_dictionary != null && discover_custom_dictionary.length > 0) {
            discoverSettings.customDiscoveryItems = discover_custom_dictionary[0];
        }
        return discoverSettings;
    }

    public Long getAvatarAlbumId() {
        return wl_special_user_avatar_pack != null ? wl_special_user_avatar_pack.albumId : null;
    }

    public boolean followersConfirmedEnabledGlobal() {
        return parseBoolean(enable_confirmed_followers_global, DEFAULT_ENABLE_CONFIRMED_FOLLOWERS_GLOBAL);
    }

    public boolean followersEnabledGlobal() {
        return parseBoolean(enable_followers_global, DEFAULT_ENABLE_FOLLOWERS_GLOBAL);
    }

    public boolean followingEnabledGlobal() {
        return parseBoolean(enable_following_global, DEFAULT_ENABLE_FOLLOWING_GLOBAL);
    }

    public boolean friendsEnabledGlobal() {
        return parseBoolean(enable_friends_global, DEFAULT_ENABLE_FRIENDS_GLOBAL);
    }

    /**
     * True when a main or secondary navigation item links to "chat" and is "on", or any dashboard
     * button links to "chat".
     */
    public boolean chatEnabledGlobal() {
        for (MobileNavigation.Item item : mobile_main_navigation.items) {
            if ("chat".equals(item.linkto.value) && "on".equals(item.value)) {
                return true;
            }
        }
        for (MobileNavigation.Item item : mobile_secondary_navigation.items) {
            if ("chat".equals(item.linkto.value) && "on".equals(item.value)) {
                return true;
            }
        }
        for (ActionsDashboardButtons item : actions_dashboard_buttons) {
            if ("chat".equals(item.linkto.value)) {
                return true;
            }
        }
        return false;
    }

    public static int parseInt(String potentialInt, int errorValue) {
        try {
            return Integer.parseInt(potentialInt);
        } catch (Throwable t) {
            LogCat.v(TAG, "item failed to parse as int, falling back to " + errorValue + ". " + t.getMessage());
            return errorValue;
        }
    }

    public static long parseLong(String potentialLong, long errorValue) {
        try {
            return Long.parseLong(potentialLong);
        } catch (Throwable t) {
            LogCat.v(TAG, "item failed to parse as long, falling back to " + errorValue + ". " + t.getMessage());
            return errorValue;
        }
    }

    public static boolean parseBoolean(String potentialBoolean, boolean errorValue) {
        try {
            return Boolean.parseBoolean(potentialBoolean);
        } catch (Throwable t) {
            LogCat.v(TAG, "item failed to parse as boolean, falling back to " + errorValue + ". " + t.getMessage());
            return errorValue;
        }
    }

    /**
     * toString gives the JSON name; getByValue matches it ignoring case.
     */
    public enum UsersProfilePrivacySetting {
        OFF("off", Integer.MAX_VALUE),
        PUBLIC("public", 100),
        PRIVATE("private", 100),
        FRIENDS("friends", Integer.MIN_VALUE),
        FOLLOWER("followers", Integer.MIN_VALUE),
        FOLLOWING("following", Integer.MIN_VALUE);

        private final String nameValue;
        public final int comparisonValue;

        UsersProfilePrivacySetting(String nameValue, int comparisonValue) {
            this.nameValue = nameValue;
            this.comparisonValue = comparisonValue;
        }

        @Override
        public String toString() {
            return nameValue;
        }

        public static UsersProfilePrivacySetting getByValue(String value) {
            for (UsersProfilePrivacySetting setting : values()) {
                if (setting.toString().equalsIgnoreCase(value)) {
                    return setting;
                }
            }
            return null;
        }
    }

    public static class DiscoverSettings {
        public static class CustomDiscoverItem {
            public Map<String, AudienceInfo> audienceDict;
            public String discoverType;
            public String keyword;
            public Integer order;
            public String[] filters;
            public String sortOrder;
            public Long createdSinceSeconds;
            public String searchMode;
        }

        public long category_id = -1L;
        public boolean tab_events_enabled = false;
        public boolean tab_groups_enabled = true;
        public boolean tab_offers_enabled = false;
        public boolean tab_pages_enabled = true;
        public boolean tab_people_enabled = true;
        public boolean tab_places_enabled = false;
        public boolean tab_trending_enabled = true;
        public boolean tab_posts_enabled = true;
        public int discover_tab_trending_order = 1;
        public int discover_tab_posts_order = 2;
        public int discover_tab_people_order = 3;
        public int discover_tab_pages_order = 4;
        public int discover_tab_groups_order = 5;
        public int discover_tab_offers_order = 97;
        public int discover_tab_places_order = 98;
        public int discover_tab_events_order = 99;
        public Map<String, CustomDiscoverItem> customDiscoveryItems;

        /**
         * The enabled tabs, lowest order first.
         */
        public List<DiscoverTabTypes> getEnabledTabTypes() {
            List<Object[]> tabs = new ArrayList<>();
            if (tab_trending_enabled) tabs.add(new Object[]{DiscoverTabTypes.TRENDING, discover_tab_trending_order});
            if (tab_posts_enabled) tabs.add(new Object[]{DiscoverTabTypes.POSTS, discover_tab_posts_order});
            if (tab_people_enabled) tabs.add(new Object[]{DiscoverTabTypes.PEOPLE, discover_tab_people_order});
            if (tab_pages_enabled) tabs.add(new Object[]{DiscoverTabTypes.PAGES, discover_tab_pages_order});
            if (tab_groups_enabled) tabs.add(new Object[]{DiscoverTabTypes.GROUPS, discover_tab_groups_order});
            if (tab_offers_enabled) tabs.add(new Object[]{DiscoverTabTypes.OFFERS, discover_tab_offers_order});
            if (tab_places_enabled) tabs.add(new Object[]{DiscoverTabTypes.PLACES, discover_tab_places_order});
            if (tab_events_enabled) tabs.add(new Object[]{DiscoverTabTypes.EVENTS, discover_tab_events_order});
            Collections.sort(tabs, (a, b) -> Integer.compare((Integer) a[1], (Integer) b[1]));
            List<DiscoverTabTypes> result = new ArrayList<>();
            for (Object[] tab : tabs) {
                result.add((DiscoverTabTypes) tab[0]);
            }
            return result;
        }
    }

    public static class ActionStatRankType {
        public String rankType;
        public String rankTypeBanner;
        public String rankTypeDisplayName;
        public String rankTypeIcon;
        public int order = 0;
    }

    public static class ActionsDashboardButtons {
        public int index = 0;
        public Linkto linkto;
        public boolean active = false;
        public int order = 0;
        public Long id = 0L;
        public int platform = 0;
        public boolean can_delete = false;
        public String asset_name;
        public String asset_path;
        public String value;
        public String png_icon_path;
        public String png_icon_name;
        public LinktoData linkto_data;
        public String rankType;
        public String sortField;
        public String podium_name;
        public String podium_path;
        public String sponsor_name;
        public String sponsor_path;
        public String title;
        public String linkto_url;
        public Map<String, String> linkto_headers;

        public String title() {
            return title;
        }

        public String linkto_url() {
            return linkto_url;
        }

        /** The link as stored in the settings, for callers that rebuild the action from it. */
        public String linkto_url_raw() {
            return linkto_url;
        }

        public Map<String, String> linkto_headers() {
            return linkto_headers;
        }

        /** This button as a navigation item, by a JSON round trip (fields the item lacks drop). */
        public MobileNavigation.Item getAsItem() {
            Gson gson = Altazo.getInstance().getGson();
            return gson.fromJson(gson.toJson(this), MobileNavigation.Item.class);
        }
    }

    public static class Linkto {
        public String value;
        @SerializedName("linkto_data") public LinktoData linkToData;
        public String url;
        public String title;

        public String title() {
            return title;
        }

        public boolean isExternalLink() {
            return "external_url".equals(value);
        }

        public boolean isInternalLink() {
            return "internal_url".equals(value);
        }
    }

    public static class LinktoData {
        public String help_text;
        public Long value;
        public String url;
        public String title;

        public LinktoData() {
        }

        public LinktoData(String title, Long value) {
            this.title = title;
            this.value = value;
        }

        public String title() {
            return title;
        }

        public LinktoData title(String title) {
            this.title = title;
            return this;
        }
    }

    public static class AppSettings {
        public List<LanguageSetting> enabled_languages;
        public LanguageSetting default_language;
        public boolean enable_app_settings_notification_settings = false;
        public boolean enable_language_selector = false;
        public boolean use_phone_default_language = false;
        public int notifications_likes_order = 1;
        public int notifications_comments_order = 2;
        public int notifications_chat_order = 3;
        public int notifications_followers_following_order = 4;
        public int notifications_friends_order = 5;
        public int notifications_tagged_order = 6;
        public int notifications_join_alerts_order = 7;

        /** The default language, English when the settings name none. */
        public LanguageSetting default_language() {
            if (default_language == null) {
                LanguageSetting english = new LanguageSetting();
                english.code = "en";
                return english;
            }
            return default_language;
        }

        public boolean use_phone_default_language() {
            return use_phone_default_language;
        }

        /** True when the language is among the enabled ones (or is the default one). */
        public boolean isLanguageCodeSupported(String code) {
            if (code == null) {
                return false;
            }
            if (enabled_languages != null) {
                for (LanguageSetting language : enabled_languages) {
                    if (language != null && code.equalsIgnoreCase(language.code)) {
                        return true;
                    }
                }
            }
            return code.equalsIgnoreCase(default_language().code);
        }
    }

    public static class LanguageSetting {
        public String code;
        public Integer order;

        public String code() {
            return code;
        }
    }

    public static class AudioImage {
        public String recordingImage;
        public String backgroundImage;
    }

    public static class AvatarPack {
        public boolean active = false;
        public Long albumId;
        public String key;
        public Boolean use_default_avatars;
        public Long asset_name;

        /** The avatar choice is hidden while the avatar pack is not active. */
        public boolean hideAvatarSelection() {
            return !active;
        }
    }

    public static class BrandingAsset {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;

        public String title() {
            return title;
        }
    }

    public static class CuratedAudiencesResponse {
        public Boolean active;
        public String description;
        public Long id;
        public String key;
        public Linkto linkto;
        public LinktoData linkto_data;
        public String linkto_url;
        public Integer order;
        public Integer platform;
        public String png_active_icon_name;
        public String png_active_icon_path;
        public String png_icon_name;
        public String png_icon_path;
        public String position;
        public String svg_active_icon_name;
        public String svg_active_icon_path;
        public String user_env;
        public String value;
        public String title;
    }

    public static class CuratedChallengesResponse {
        public String key;
        public Long id;
    }

    public static class CuratedChannelResponse {
        public Boolean active;
        public String description;
        public Long id;
        public String key;
        public Linkto linkto;
        public LinktoData linkto_data;
        public String linkto_url;
        public Integer order;
        public Integer platform;
        public String png_active_icon_name;
        public String png_active_icon_path;
        public String png_icon_name;
        public String png_icon_path;
        public String position;
        public String svg_active_icon_name;
        public String svg_active_icon_path;
        public String user_env;
        public String value;
        public String title;
    }

    public static class CuratedTournamentsResponse {
        public Boolean active;
        public String description;
        public Long id;
        public String key;
        public Linkto linkto;
        public LinktoData linkto_data;
        public String linkto_url;
        public Integer order;
        public Integer platform;
        public String png_active_icon_name;
        public String png_active_icon_path;
        public String png_icon_name;
        public String png_icon_path;
        public String position;
        public String svg_active_icon_name;
        public String svg_active_icon_path;
        public String user_env;
        public String value;
        public String title;
    }

    public static class CuratedTrainingResponse {
        public Boolean active;
        public String description;
        public Long id;
        public String key;
        public Linkto linkto;
        public LinktoData linkto_data;
        public Integer order;
        public Integer platform;
        public String png_active_icon_name;
        public String png_active_icon_path;
        public String png_icon_name;
        public String png_icon_path;
        public String position;
        public String svg_active_icon_name;
        public String svg_active_icon_path;
        public String user_env;
        public String value;
        public String title;
        public String linkto_url;
        public Map<String, String> linkto_headers;
    }

    public static class HaveAbilityToAddContacts {
        public String value;
        public String key;
        public String user_env;
        public String title;
    }

    public static class HaveAbilityToStartChat {
        public String value;
        public String key;
        public String user_env;
        public String title;
    }

    public static class HaveAbilityToStartLiveStream {
        public String value;
        public String key;
        public String user_env;
        public LinktoData linkto_data;
    }

    public static class HaveAbilityToStartLiveStreamAcrossPlanet {
        public String value;
        public String key;
        public String user_env;
    }

    public static class HomeScreenFeature {
        public List<HomeScreenFeature.Item> items;

        public static class Item {
            public String display_version;
            public String widget_version;
            public String disable_saving_text_post_cover_image;
            public int platform = 0;
            public Long id = -1L;
            public String tournament_ids;
            public String challenges_ids;
            public boolean can_delete = false;
            public String value;
            public String asset_name;
            public int order = 0;
            public String status;
            public String description;
            public String asset_path;
            public boolean active = false;
            public String key;
            public String rankType;
            public RankApiMap sortField;
            public String css;
            public String impact_image_1;
            public String impact_image_2;
            public String impact_image_3;
            public String impact_image_sponser;
            public Linkto linkto;
            public LinktoData linkto_data;
            public String png_active_icon_name;
            public String png_active_icon_path;
            public String png_icon_name;
            public String png_icon_path;
            public String position;
            public String svg_active_icon_name;
            public String svg_active_icon_path;
            public String user_env;
            public String impact_sponser_url;
            public boolean stacked_enabled = true;
            public boolean stacked_counts_enabled = true;
            public String my_actions;
            public String my_rewards;
            public String my_trainings;
            public String voting_contest_countdown_timer_bkgrnd_color;
            public String disable_impact_widget_header;
            public String impact_widget_header_title_text;
            public String impact_widget_header_title_text_color;
            public String impact_widget_header_subtitle_type;
            public String impact_widget_header_subtitle_text;
            public String impact_widget_header_subtitle_text_color;
            public String disable_impact_widget_sponsor_logo;
            public String impact_widget_sponsor_text_color;
            public String impact_widget_sponsor_text_title;
            public String impact_widget_background_start_gradient_color;
            public String impact_widget_background_end_gradient_color;
            public String impact_widget_text_color;
            public String impact_widget_numbers_color;
            public String impact_widget_icons_color;
            public String title;
            public String linkto_url;
            public Map<String, String> linkto_headers;

            public String title() {
                return title;
            }

            public String linkto_url() {
                return linkto_url;
            }

            /** One of the tournaments this widget lists (tournament_ids, comma separated), at random; -1 when none. */
            public long getRandomTournamentId(android.content.Context context) {
                return randomId(tournament_ids);
            }

            /** One of the challenges this widget lists (challenges_ids, comma separated), at random; -1 when none. */
            public long getRandomChallengeId(android.content.Context context) {
                return randomId(challenges_ids);
            }

            private static long randomId(String ids) {
                List<Long> list = new ArrayList<>();
                if (ids != null) {
                    for (String part : ids.split(",")) {
                        try {
                            list.add(Long.parseLong(part.trim()));
                        } catch (NumberFormatException ignored) {
                            // not an id
                        }
                    }
                }
                if (list.isEmpty()) {
                    return -1L;
                }
                return list.get(new java.util.Random().nextInt(list.size()));
            }

            private static boolean shown(String flag) {
                return flag == null || !("false".equalsIgnoreCase(flag) || "0".equals(flag) || "hide".equalsIgnoreCase(flag));
            }

            public boolean showMyActions() {
                return shown(my_actions);
            }

            public boolean showMyRewards() {
                return shown(my_rewards);
            }

            public boolean showMyTrainings() {
                return shown(my_trainings);
            }

            public String votingContestCountdownTimerBkgrndColor() {
                return voting_contest_countdown_timer_bkgrnd_color;
            }
        }
    }

    public static class HomeScreenFeatureCommunityImpact {
        public String widget_version;

        /** The widget version as a number (the layout to use); 1 when missing or not a number. */
        public int getDisplayVersion() {
            if (widget_version == null) return 1;
            try {
                return Integer.parseInt(widget_version.trim());
            } catch (NumberFormatException e) {
                return 1;
            }
        }
        public Boolean active;
        public Boolean can_delete;
        public String description;
        public String asset_name;
        public String asset_path;
        public String css;
        public List<ImpactStatRankType> impactStats;
        public ImpactStatSponsorData impactStatsSponsor;
        public Long id;
        public String key;
        public Linkto linkto;
        public LinktoData linkto_data;
        public Integer order;
        public Integer platform;
        public String png_active_icon_name;
        public String png_active_icon_path;
        public String png_icon_name;
        public String png_icon_path;
        public String position;
        public String svg_active_icon_name;
        public String svg_active_icon_path;
        public String user_env;
        public String value;
        public String disable_impact_widget_header;
        public String impact_widget_header_title_text;
        public String impact_widget_header_title_text_color;
        public String impact_widget_header_subtitle_type;
        public String impact_widget_header_subtitle_text;
        public String impact_widget_header_subtitle_text_color;
        public String disable_impact_widget_sponsor_logo;
        public String impact_widget_sponsor_text_color;
        public String impact_widget_sponsor_text_title;
        public String impact_widget_background_start_gradient_color;
        public String impact_widget_background_end_gradient_color;
        public String impact_widget_text_color;
        public String impact_widget_numbers_color;
        public String impact_widget_icons_color;
        public String title;
        public String linkto_url;
        public Map<String, String> linkto_headers;
    }

    public static class ImpactStatRankType {
        public String rankType;
        public String rankTypeBanner;
        public String rankTypeDisplayName;
        public String rankTypeIcon;
        public int order = 0;
        public RankApiMap sortField;
    }

    public static class ImpactStatSponsorData {
        public String impact_image_sponsor;
        public String impact_sponsor_url;
    }

    public static class HomeScreenTextPostModuleButton {
        public String value;
        public String asset_path;
        public String icon_hex_color;
        public String groups_value;
        public String pages_value;
    }

    public static class LegalFormValues {
        public boolean active = false;
        public Long combo_asset_id;
        public String combo_asset_path;
        public String combo_linkto_url;
        public Long privacy_asset_id;
        public String privacy_asset_path;
        public String privacy_linkto_url;
        public Long tou_asset_id;
        public String tou_asset_path;
        public String tou_linkto_url;
    }

    public static class LiveStreamAlbumInformation {
        public Boolean active;
        public String value;
        public String type;
    }

    public static class LiveStreamClientId {
        public Boolean active;
        public String description;
        public Long id;
        public String key;
        public Linkto linkto;
        public LinktoData linkto_data;
        public Integer order;
        public Integer platform;
        public String png_active_icon_name;
        public String png_active_icon_path;
        public String png_icon_name;
        public String png_icon_path;
        public String position;
        public String svg_active_icon_name;
        public String svg_active_icon_path;
        public String user_env;
        public String value;
        public String client_id;
        public String client_secret;
        public String refresh_token;
        public String title;
        public String linkto_url;
        public Map<String, String> linkto_headers;
    }

    public static class MobileNavigation {
        public List<MobileNavigation.Item> items;

        public static class Item {
            public int platform = 0;
            public String png_active_icon_name;
            public Linkto linkto;
            public String value;
            public String svg_active_icon_path;
            public String png_icon_path;
            public String asset_name;
            public boolean can_delete = false;
            public Long id = 0L;
            public String asset_path;
            public String png_icon_name;
            public int order = 0;
            public String svg_active_icon_name;
            public String png_active_icon_path;
            public boolean active = false;
            public String rankType;
            public String sortField;
            public String podium_name;
            public String podium_path;
            public String sponsor_name;
            public String sponsor_path;
            public boolean isDisplaySponsor = false;
            public boolean isDisplayButton = false;
            public String gradient_end;
            public String gradient_start;
            public String description;
            public String selectedButton;
            public String key;
            public String title;
            public String linkto_url;
            public Map<String, String> linkto_headers;

            public String title() {
                return title;
            }

            public String linkto_url() {
                return linkto_url;
            }

            public Map<String, String> linkto_headers() {
                return linkto_headers;
            }
        }
    }

    public static class OnboardingMobileStartScreen {
        public boolean active = false;
        public String value;
    }

    public static class OnboardingProfileIdentityTagsAlbumsInfo {
        public Long albumId;
        public Integer order;
        public Boolean active;
        public String title;
    }

    public static class SpotlightResponseV2 {
        public String id;
        public String description;
        public Boolean can_delete;
        public Boolean active;
        public Linkto linkto;
        public String linkto_url;
        public Map<String, String> linkto_headers;
        public String value;
        public String user_env;
        public String key;
        public String period;
        public String position;
        public String sponsor_path;
        public String sponsor_name;
        public String stat_actions;
        public String rich_text;
        public String selectedButton;
        public Boolean statusButton;
        public Boolean isValidUrl;
        public Boolean isDisplaySponsor;
        public Boolean isEmpty;
        public Boolean isDisplayRichText;
        public Boolean isDisplayButton;
        public String rankType;
        public RankApiMap sortField;
        public String spotlight_user_id;
        public String spotlight_asset_id;
        public String spotlight_asset_url;
        public String spotlight_score_type;
        public String title;

        public String title() {
            return title;
        }
    }

    public static class TechnicalItemResponse {
        public Boolean active;
        public String description;
        public Long id;
        public String key;
        public Linkto linkto;
        public LinktoData linkto_data;
        public Integer order;
        public Integer platform;
        public String png_active_icon_name;
        public String png_active_icon_path;
        public String png_icon_name;
        public String png_icon_path;
        public String position;
        public String svg_active_icon_name;
        public String svg_active_icon_path;
        public String user_env;
        public String value;
        public String title;
        public String linkto_url;
        public Map<String, String> linkto_headers;
    }

    public static class BrandingClientName {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class ActionsActionDashboardBackground {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
        public boolean isEnabled() {
            return active && "on".equalsIgnoreCase(value);
        }

        public String title() {
            return title;
        }
    }

    public static class ActionsActionDashboardTitle {
        public boolean can_delete = false;
        public int order = 0;
        public Long id = 0L;
        public boolean active = false;
        public String value;
        public String title;
    }

    public static class ActionsActionDashboardLayout {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class ActionsActionDashboardButtonAlignment {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class ActionsActionDashboardButtonMobileRingColor {
        public boolean active = false;
        public int order = 0;
        public int platform = 0;
        public boolean can_delete = false;
        public Long id = 0L;
        public String value;
        public String title;
    }

    public static class ActionsActionDashboardButtonMobileRingWidth {
        public boolean active = false;
        public int order = 0;
        public int platform = 0;
        public boolean can_delete = false;
        public Long id = 0L;
        public String value;
        public String title;
    }

    public static class ActionsActionDashboardButtonMobileTextColor {
        public boolean can_delete = false;
        public String svg_color_mode;
        public String value;
        public boolean active = false;
        public int order = 0;
        public Long id = 0L;
        public int platform = 0;
        public String title;
    }

    public static class ActionsActionDashboardButtonMobileIconColor {
        public boolean active = false;
        public int order = 0;
        public int platform = 0;
        public boolean can_delete = false;
        public Long id = 0L;
        public String value;
        public String title;
    }

    public static class ActionsActionDashboardButtonMobileRingEnabled {
        public boolean active = false;
        public int order = 0;
        public int platform = 0;
        public boolean can_delete = false;
        public Long id = 0L;
        public String value;
        public String title;
    }

    public static class ActionsActionDashboardHeights {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class ActionsActionDashboardValue {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class ActionsActionDashboardButtonRowPadding {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class ActionsDashboardButtonsBody {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;

        public String title() {
            return title;
        }
    }

    public static class ChatMaxParticipants {
        public int platform = 0;
        public String key;
        public int order = 0;
        public String description;
        public Long id = 0L;
        public boolean can_delete = false;
        public boolean active = false;
        public int value = 0;
        public String user_env;
        public String title;
    }

    public static class DefaultLanguage {
        public String language;
    }

    public static class DisableAbilityToChangeEmailAndPassword {
        public String value;
        public String user_env;
        public String description;
        public String key;
        public String title;
    }

    public static class OnboardingMobileScreenWelcomeBg {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    /** The second welcome background; the same shape as the first. */
    public static class OnboardingMobileScreenWelcomeBg2 extends OnboardingMobileScreenWelcomeBg {
        public String title() {
            return title;
        }
    }

    public static class OnboardingMobileScreenWelcomeMsgColor {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class OnboardingMobileScreenWelcomeLogo {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class OnboardingMobileScreenLoginButtonColor {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class OnboardingMobileScreenLoginCloseFgColor {
        public String key;
        public boolean active = false;
        public int order = 0;
        public int platform = 0;
        public String value;
        public boolean can_delete = false;
        public Long id = 0L;
        public String title;
    }

    public static class OnboardingMobileScreenLoginBgImage {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class OnboardingMobileScreenMsgScreenTextValign {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class OnboardingMobileScreenLoadingScreenImage {
        public String description;
        public String asset_name;
        public String value;
        public String asset_path;
        public Long id = 0L;
        public String key;
        public int order = 0;
        public boolean can_delete = false;
        public boolean active = false;
        public String title;
    }

    public static class OnboardingMobileMessageScreenHtml {
        public Long id = 0L;
        public String value;
        public int order = 0;
        public String key;
        public boolean can_delete = false;
        public int platform = 0;
        public boolean active = false;
        public String css;
        public String title;
    }

    public static class GenericWLItem {
        public int platform = 0;
        public String png_active_icon_name;
        public Linkto linkto;
        public String value;
        public String svg_active_icon_path;
        public String png_icon_path;
        public String asset_name;
        public boolean can_delete = false;
        public Long id = 0L;
        public String asset_path;
        public String png_icon_name;
        public int order = 0;
        public String svg_active_icon_name;
        public String png_active_icon_path;
        public boolean active = false;
        public String rankType;
        public String sortField;
        public String podium_name;
        public String podium_path;
        public String sponsor_name;
        public String sponsor_path;
        public boolean isDisplaySponsor = false;
        public boolean isDisplayButton = false;
        public String gradient_end;
        public String gradient_start;
        public String description;
        public String selectedButton;
        public String key;
        public String title;
        public String linkto_url;
        public Map<String, String> linkto_headers;
    }

    public static class OnboardingMobileTPCEnabled {
        public String facebook;
    }

    public static class MobileMainNavigationItemColor {
        public boolean active = false;
        public boolean can_delete = false;
        public Long id = 0L;
        public int order = 0;
        public String value;
        public int platform = 0;
        public String title;
    }

    public static class ExperienceName {
        public String singular;
        public String plural;
    }

    public static class TransformationPortalCodes {
        public String appkey;
        public String secret;
        public String name;
        public String slug;
        public String url;
    }
}
