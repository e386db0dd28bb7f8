/*
 * Holds the app's white-label settings as one object whose properties are filled from a JSON
 * response by key name. Gson's @SerializedName maps the three camelCase properties. Most values
 * are nullable, and many flags and numbers arrive as strings, so the accessors below convert them
 * with the companion's parseInt, parseLong and parseBoolean. Each of those helpers logs and
 * returns a fallback from the caller instead of throwing. discoverSettings, getBrandingItems and
 * the follower and chat checks only read fields and build a fresh result on each call, so they
 * give meaningful answers only after the object has been populated.
 */
package com.altazo.white_label.data_model

import com.google.gson.annotations.SerializedName
import com.altazo.sdk.helpers.LogCat
import com.altazo.white_label.ON
import com.altazo.white_label.parseOnOff

class WhiteLabelSettingResponse {

    // region == VALID PROPERTIES ==

    var altazo_host_url: String? = null
    var altazo_app_key: String? = null
    var altazo_app_private_token: String? = null
    var altazo_badges_url: String? = null
    var altazo_achievements_url: String? = null
	var altazo_password_reset_referrer_url : String? =  null

    var camera_audio_background_url: String? = null
    var camera_audio_background_url_recording: String? = null

    var technical_branch_metrics_serect_key: String? = null
    var legal_form_values_gdpr: LegalFormValues? = null
    /**
     * Handed unchanged to BrandingItems as colorsText, and the next list as colorsBg.
     */
    var camera_module_colors_text: MutableList<String>? = null
    var camera_module_colors_bg: MutableList<String>? = null

    var home_screen_feature_activity: HomeScreenFeatureItem? = null

    var support_email: String? = null
    var support_email_subject: String? = null

    var actions_action_dashboard_background: ActionsActionDashboardBackground? = null
    var actions_action_dashboard_title: ActionsActionDashboardTitle? = null
    var actions_action_dashboard_layout: ActionsActionDashboardLayout? = null
    var actions_action_dashboard_button_alignment: ActionsActionDashboardButtonAlignment? = null
    var actions_action_dashboard_button_mobile_ring_color: ActionsActionDashboardButtonMobileRingColor? = null
    var actions_action_dashboard_button_mobile_ring_width: ActionsActionDashboardButtonMobileRingWidth? = null
    var actions_action_dashboard_button_mobile_text_color: ActionsActionDashboardButtonMobileTextColor? = null
    var actions_action_dashboard_button_mobile_icon_color: ActionsActionDashboardButtonMobileIconColor? = null
    var actions_action_dashboard_button_mobile_ring_enabled: ActionsActionDashboardButtonMobileRingEnabled? = null
    var actions_action_dashboard_heights: ActionsActionDashboardHeights? = null
    var actions_action_dashboard_button_shape: ActionsActionDashboardButtonMobileTextColor? = null
    var actions_action_dashboard_button_scrolling_enabled: ActionsActionDashboardButtonMobileTextColor? = null
    var actions_action_dashboard_button_level_count: ActionsActionDashboardValue? = null
    var actions_action_dashboard_button_row_padding: ActionsActionDashboardButtonRowPadding? = null
    var actions_dashboard_buttons_body: ActionsDashboardButtonsBody? = null
    /**
     * Non-null list that chatEnabledGlobal walks; a button linking to chat counts as enabling chat
     * whatever its value.
     */
    var actions_dashboard_buttons = ArrayList<ActionsDashboardButtons>()

    var actions_share_action_sms_msg: String? = null

    var curated_training: CuratedTrainingResponse? = null
    var curated_channel: CuratedChannelResponse? = null
    var curated_audiences: CuratedAudiencesResponse? = null
    var curated_tournaments: CuratedTournamentsResponse? = null
    var curated_challenge: CuratedChallengesResponse? = null
    var curated_tags: String? = null

    var repost_achievement_id: String? = null
    var repost_retain_album_type: Boolean? = null
    var sharing_achievement_id: String? = null
    var sharing_achievement_badgeTags: String? = null
    var voting_contest_achievement_id: String? = null
    var challenge_template_mission_id: String? = null

    var third_party_login: String? = null
    var third_party_login_label: String? = null
    var third_party_login_only: String? = null
    var third_party_login_url: String? = null
    var third_party_logout_url: String? = null
    var third_party_networkuid: String? = null
    var third_party_authorize_scope: String? = null
    var third_party_client_id: String? = null
    var third_party_redirect_url: String? = null

    /**
     * getBrandingItems passes this on/off string to parseOnOff together with ON and stores the
     * result as enableDefaultProfileImage.
     */
    var enable_default_profile_image: String? = null
    var default_profile_image_asset_path : String? = null
    /**
     * getBrandingItems parses this into an Int, which becomes -1 when it is null or not a plain
     * decimal integer.
     */
    var default_profile_image_asset_id : String? = null

    var exec_admin_sees_advanced_group_features : Boolean? = null
    var exec_admin_sees_advanced_page_features : Boolean? = null

    var users_can_create_pages : String? = null
    var users_can_create_groups : String? = null

    /**
     * Kept as raw strings; followersEnabledGlobal and its sibling methods turn them into booleans,
     * where a present value is true only if it reads true ignoring case.
     */
    var enable_followers_global : String? = null
    var enable_following_global : String? = null
    var enable_friends_global : String? = null
    var enable_confirmed_followers_global : String? = null

    var activity_feed_text_post_enabled : Boolean? = null

    var disable_text_post_widget_within_pages : String? = null
    var disable_text_post_widget_within_groups : String? = null

    var page_admin_can_create_pages : String? = null
    var group_admin_can_create_groups : String? = null

    var followers_label : String? = null
    var followers_default : String? = null
    var followers_order : String? = null

    var following_label : String? = null
    var following_default : String? = null
    var following_order : String? = null

    var friends_label : String? = null
    var friends_default : String? = null
    var friends_order : String? = null

    var points_order : String? = null

    var confirmed_followers_label : String? = null
    var confirmed_followers_order : String? = null

    var private_default : String? = null

    var disable_groups_post_button_v1 : String? = null
    var disable_pages_post_button_v1 : String? = null

    var activity_wall_all_enabled : Boolean? = null
    var activity_wall_all_title : String? = null
    var activity_wall_all_order : Int? = null

    var activity_wall_friends_enabled : Boolean? = null
    var activity_wall_friends_title : String? = null
    var activity_wall_friends_order : Int? = null

    var activity_wall_followers_enabled : Boolean? = null
    var activity_wall_followers_title : String? = null
    var activity_wall_followers_order : Int? = null

    var activity_wall_following_enabled : Boolean? = null
    var activity_wall_following_title : String? = null
    var activity_wall_following_order : Int? = null

    var activity_wall_shared_enabled : Boolean? = null
    var activity_wall_shared_title : String? = null
    var activity_wall_shared_order : Int? = null

    var activity_wall_ours_enabled : Boolean? = null
    var activity_wall_ours_title : String? = null
    var activity_wall_ours_order : Int? = null

    var activity_wall_myPosts_enabled : Boolean? = null
    var activity_wall_myPosts_title : String? = null
    var activity_wall_myPosts_order : Int? = null

    var activity_wall_featured_enabled : Boolean? = null
    var activity_wall_featured_title : String? = null
    var activity_wall_featured_order : Int? = null

    var activity_wall_trending_enabled : Boolean? = null
    var activity_wall_trending_title : String? = null
    var activity_wall_trending_order : Int? = null

    var activity_wall_most_liked_enabled : Boolean? = null
    var activity_wall_most_liked_title : String? = null
    var activity_wall_most_liked_order : Int? = null

    var activity_wall_most_favorited_enabled : Boolean? = null
    var activity_wall_most_favorited_title : String? = null
    var activity_wall_most_favorited_order : Int? = null

    var ad_rotation_enabled : String? = null
    var activity_wall_ads_frequency : String? = null

    var broadcast_group_album_all : String? = null

    var broadcast_page_album_all : String? = null
    var video_upload_max_size_mb: Int? = null
    var image_upload_max_size_mb: Int? = null

    var snap_it_and_track_it_category_id: String? = null

    var chat_max_participants: ChatMaxParticipants? = null
    var chat_polling_frequency_seconds: String? = null

    var default_language: DefaultLanguage? = null

    var disable_ability_to_change_email_and_password: DisableAbilityToChangeEmailAndPassword? = null
    var have_ability_to_start_chat: HaveAbilityToStartChat? = null
    var have_ability_to_start_livestream: HaveAbilityToStartLiveStream? = null
    var have_ability_to_add_contacts: HaveAbilityToAddContacts? = null
    var have_ability_to_start_livestream_across_planet: HaveAbilityToStartLiveStreamAcrossPlanet? = null

    var onboarding_mobile_start_screen: OnboardingMobileStartScreen? = null

    var onboarding_mobile_screen_welcome_bg1 : OnboardingMobileScreenWelcomeBg? = null
    var onboarding_mobile_screen_welcome_bg2 : OnboardingMobileScreenWelcomeBg? = null
    var onboarding_mobile_screen_welcome_msg_color : OnboardingMobileScreenWelcomeMsgColor? = null
    var onboarding_mobile_screen_welcome_logo : OnboardingMobileScreenWelcomeLogo? = null
    var onboarding_mobile_screen_login_button_color : OnboardingMobileScreenLoginButtonColor? = null
    var onboarding_mobile_screen_login_close_fg_color : OnboardingMobileScreenLoginCloseFgColor? = null
    var onboarding_mobile_screen_login_bg_image : OnboardingMobileScreenLoginBgImage? = null
    var onboarding_mobile_screen_msg_screen_text_valign : OnboardingMobileScreenMsgScreenTextValign? = null
    var onboarding_mobile_screen_loading_screen_image : OnboardingMobileScreenLoadingScreenImage? = null

    var onboarding_mobile_message_screen_html : OnboardingMobileMessageScreenHtml? = null
    var onboarding_mobile_skip_button_text : String? = null

    /**
     * Source of avatarAlbumId, useDefaultAvatars and hideAvatarSelection; when it is null they
     * give null, false and false.
     */
    var wl_special_user_avatar_pack : AvatarPack? = null

    var onboarding_users_added_as_friends: MutableList<Long>? = null
    var onboarding_mobile_default_tab: GenericWLItem? = null
    var onboarding_mobile_tpc_enabled: OnboardingMobileTPCEnabled? = null
    var onboarding_profile_identity_tags_albums: MutableList<OnboardingProfileIdentityTagsAlbumsInfo>? = null


    /**
     * Passed to BrandingItems as watermarkLogoUrl.
     */
    var powered_by_skylab_logo: String? = null

    var branding_client_name: BrandingClientName? = null
    var branding_client_slogan: BrandingClientName? = null
    var verified_badge_icon_url: String? = null
    var verified_users_icon_url: String? = null
    var verified_pages_icon_url: String? = null

    var branding_colors_link_color : String? = null
    var branding_colors_private_tags_color : String? = null
    var branding_colors_private_tags_selected_color : String? = null
    var branding_colors_smart_tags_color : String? = null
    var branding_colors_smart_tags_selected_color : String? = null
    var branding_colors_dark_main_color : String? = null
    var branding_colors_dark_brand_background_color : String? = null
    var branding_colors_top_bar_background_color : String? = null

    var branding_mobile_specific_app_icon: BrandingAsset? = null
    var branding_mobile_specific_logo: BrandingAsset? = null
    var branding_mobile_specific_logo_top_nav: BrandingAsset? = null
    // The branding fields above, grouped for the screens (getBrandingItems() read as a property).
    @get:JvmName("brandingItemsValue")
    val brandingItems: BrandingItems get() = getBrandingItems()
    /**
     * Declared after the brandingItems property but still read by getBrandingItems, where it
     * becomes webSpecificLogo.
     */
    var branding_web_specific_logo: BrandingAsset? = null
    
    var app_settings: AppSettings? = null

    /**
     * chatEnabledGlobal requires this, mobile_secondary_navigation, both item lists and every
     * item's linkto to be set; it reads them with !!, so a null in any of them throws a
     * NullPointerException.
     */
    var mobile_main_navigation: MobileNavigation? = null
    var mobile_secondary_navigation: MobileNavigation? = null
    var mobile_main_navigation_item_color: MobileMainNavigationItemColor? = null
    var mobile_main_navigation_item_color_active: MobileMainNavigationItemColor? = null
    var mobile_main_navigation_bottom_bar_bg_color: MobileMainNavigationItemColor? = null

    var users_profile_privacy_setting: Array<String>? = null

    var nearme_category_id : String? = null
    var nearme_tab_people_enabled : Boolean? = null
    var nearme_tab_groups_enabled : Boolean? = null
    var nearme_tab_pages_enabled : Boolean? = null
    var nearme_tab_offers_enabled : Boolean? = null
    var nearme_tab_places_enabled : Boolean? = null
    var nearme_tab_events_enabled : Boolean? = null
    var disable_location_within_nearme_all : Boolean? = null
    var disable_near_me_city_state_country_on_profiles : Boolean? = null
    var disable_location_within_my_influence : Boolean? = null

    /**
     * Raw discover values; the discoverSettings getter supplies a default for each one that is
     * missing or unparseable.
     */
    var filters_root_category_id : String? = null
    var discover_category_id : String? = null
    var discover_tab_people_enabled : Boolean? = null
    var discover_tab_trending_enabled : Boolean? = null
    var discover_tab_trending_order : String? = null
    var discover_tab_posts_enabled : Boolean? = null
    var discover_tab_posts_order : String? = null
    var discover_tab_people_order : String? = null
    var discover_tab_pages_enabled : Boolean? = null
    var discover_tab_pages_order : String? = null
    var discover_tab_groups_enabled : Boolean? = null
    var discover_tab_groups_order : String? = null
    var discover_tab_offers_enabled : Boolean? = null
    var discover_tab_offers_order : String? = null
    var discover_tab_places_enabled : Boolean? = null
    var discover_tab_places_order : String? = null
    var discover_tab_events_enabled : Boolean? = null
    var discover_tab_events_order : String? = null
    /**
     * Only the first map of this array is read, by discoverSettings; a null or empty array leaves
     * customDiscoveryItems untouched there.
     */
    var discover_custom_dictionary : Array<Map<String, CustomDiscoverItem>>? = null

    var enable_location_within_groups : Boolean? = null


    var achievements_activity_wall_post_id : String? = null
    var album_type_id_all_badges : Long? = null
    var community_impact_badge_rank_type : String? = null
    var user_streaks_rank_type : String? = null

    var livestream_album_ids: MutableList<LiveStreamAlbumInformation>? = null
    var livestream_client_id: LiveStreamClientId? = null

    var profile_action_stat_rank_types_new: MutableList<ActionStatRankType>? = null

    var home_screen_feature_widget_type: String? = null
    var home_screen_feature_impact_stats: MutableList<ImpactStatRankType>? = null
    var home_screen_feature_impact_stats_sponsor_data: ImpactStatSponsorData? = null
    var home_screen_feature: HomeScreenFeature? = null

    var spotlight_setting: SpotlightResponseV2? = null

    var heyyep_authorization_token : String? = null
    var heyyep_domain_URL : String? = null

    /**
     * JSON key experience_name maps to this camelCase property; the two annotated properties below
     * map the same way.
     */
    @SerializedName("experience_name")
    var experienceName: ExperienceName? = null

    @SerializedName("ranking_setting")
    var rankingSettings: RankingSettings? = null

    @SerializedName("rankings_ranking_setting")
    var rankingsSettingsContainer: RankingsSettingsContainer? = null

    var disable_profile_privacy_toggle : String? = null

    var enable_user_videos_autoplay_in_activity_feeds : Boolean? = null

    var enable_youtube_autoplay_in_activity_feeds : Boolean? = null

    var text_post_v2_char_limit : String? = null

    var home_screen_text_post_module_button: HomeScreenTextPostModuleButton? = null

    var disable_my_impact_on_profile_for_public : Boolean? = null
    var disable_my_influence_on_profile_for_public : Boolean? = null
    var disable_location_on_profiles : Boolean? = null
    var disable_location_on_activity_cards : Boolean? = null
    var disable_my_activity_on_profile_for_public : Boolean? = null
    var sms_login_attempt_disabled_timer_minutes : String? = null
    var sms_login_attempt_threshold : String? = null

    var profile_my_activity : Boolean? = null
    var profile_my_impact : Boolean? = null
    var profile_my_influence : Boolean? = null
    var profile_my_trophy_case : Boolean? = null

    var technical_other_cognito_pool_id : String? = null
    var technical_other_cdn_url : String? = null
    var technical_other_aws_account_id : String? = null
    var technical_other_cognito_role_auth : String? = null
    var technical_other_cognito_role_unauth : String? = null
    var technical_other_s3_bucket_name : String? = null

    var technical_onesignal_app_id : TechnicalItemResponse? = null

    // Guest user settings: whether guest sign-in is offered, the label of its button, and the
    // places where a guest is prompted to sign up.
    var tech_guest_user_support_on : TechnicalItemResponse? = null
    var tech_guest_user_option_title_text : TechnicalItemResponse? = null
    var place_where_should_user_be_prompted_options_this_list_item : MutableList<String>? = null

    /**
     * Non-null with initial values false, true and true, so a response lacking these keys leaves
     * them at those values.
     */
    var share_app_appears_in_activity_feed = false
    var channel_post_completed_appears_in_activity_feed = true
    var training_post_completed_appears_in_activity_feed = true

    var transformation_portal_codes : Map<String, TransformationPortalCodes>? = null

    var disable_location_map_views_across_app:Boolean? = null

    var disable_my_trophy_case_on_profile_for_public : Boolean? = null

    /**
     * Builds a new DiscoverSettings on every read, so edits to the returned object are not kept
     * here and each access parses the strings again.
     */
    val discoverSettings: DiscoverSettings
        get() {
            val discoverSettings = DiscoverSettings()

            // parseLong yields -1L when discover_category_id is null or not a whole number, e.g.
            // "12a" gives -1.
            discoverSettings.category_id = parseLong(discover_category_id, -1L)
            // Missing flags default to false for events, offers and places, and to true for
            // groups, pages, people, trending and posts.
            discoverSettings.tab_events_enabled = discover_tab_events_enabled ?: false
            discoverSettings.tab_groups_enabled = discover_tab_groups_enabled ?: true
            discoverSettings.tab_offers_enabled = discover_tab_offers_enabled ?: false
            discoverSettings.tab_pages_enabled = discover_tab_pages_enabled ?: true
            discoverSettings.tab_people_enabled = discover_tab_people_enabled ?: true
            discoverSettings.tab_places_enabled = discover_tab_places_enabled ?: false

            discoverSettings.tab_trending_enabled = discover_tab_trending_enabled ?: true
            // Default order when a value is missing or unparseable: trending 1, posts 2, people 3,
            // pages 4, groups 5, then offers, places and events at 97, 98 and 99. For example,
            // discover_tab_pages_order "x" gives 4.
            discoverSettings.discover_tab_trending_order = parseInt(discover_tab_trending_order, 1)

            discoverSettings.tab_posts_enabled = discover_tab_posts_enabled ?: true
            discoverSettings.discover_tab_posts_order = parseInt(discover_tab_posts_order, 2)

            discoverSettings.discover_tab_people_order = parseInt(discover_tab_people_order, 3)
            discoverSettings.discover_tab_pages_order = parseInt(discover_tab_pages_order, 4)
            discoverSettings.discover_tab_groups_order = parseInt(discover_tab_groups_order, 5)
            discoverSettings.discover_tab_offers_order = parseInt(discover_tab_offers_order, 97)
            discoverSettings.discover_tab_places_order = parseInt(discover_tab_places_order, 98)
            discoverSettings.discover_tab_events_order = parseInt(discover_tab_events_order, 99)

            discover_custom_dictionary?.let { arrayOfMaps ->
                if (arrayOfMaps.isNotEmpty()) {
                    // Any later maps in the array are ignored.
                    discoverSettings.customDiscoveryItems = arrayOfMaps[0]
                }
            }

            return discoverSettings
        }



    val avatarAlbumId: Long?
        get() = wl_special_user_avatar_pack?.albumId



    /**
     * Delegates to the avatar pack when one was sent; otherwise returns false, as
     * hideAvatarSelection below does.
     */
    fun useDefaultAvatars(): Boolean {
        wl_special_user_avatar_pack?.let { return it.useDefaultAvatars() }
        return false
    }

    fun hideAvatarSelection(): Boolean {
        wl_special_user_avatar_pack?.let { return it.hideAvatarSelection() }
        return false
    }

    /**
     * parseBoolean falls back to the default only when the field is null. A present value such as
     * "on" or "1" gives false, and "TRUE" gives true. So confirmed followers stay off unless the
     * setting is sent as true.
     */
    fun followersConfirmedEnabledGlobal(): Boolean {
        return parseBoolean(enable_confirmed_followers_global, DEFAULT_ENABLE_CONFIRMED_FOLLOWERS_GLOBAL)
    }

    /**
     * Null gives true here through DEFAULT_ENABLE_FOLLOWERS_GLOBAL, while a present value is true
     * only when it reads true ignoring case; the following and friends checks below behave the
     * same with their own true defaults.
     */
    fun followersEnabledGlobal(): Boolean {
        return parseBoolean(enable_followers_global, DEFAULT_ENABLE_FOLLOWERS_GLOBAL)
    }

    fun followingEnabledGlobal(): Boolean {
        return parseBoolean(enable_following_global, DEFAULT_ENABLE_FOLLOWING_GLOBAL)
    }

    fun friendsEnabledGlobal(): Boolean {
        return parseBoolean(enable_friends_global, DEFAULT_ENABLE_FRIENDS_GLOBAL)
    }

    /**
     * Looks for an entry whose linkto value is "chat". It checks the main navigation first, then
     * the secondary navigation, then the dashboard buttons, and returns true at the first match.
     * Navigation items count only when their value is exactly "on"; dashboard buttons count on
     * their link alone. Returns false when nothing matches.
     */
    fun chatEnabledGlobal() : Boolean
    {
        for (item in mobile_main_navigation!!.items!!) {
            if (item.linkto!!.value == "chat")
            {
                // Case-sensitive comparison, so "ON" does not enable chat through navigation.
                if(item.value == "on")
                {
                    return true
                }
            }
        }
        for (item in mobile_secondary_navigation!!.items!!) {
            if (item.linkto!!.value == "chat")
            {
                if(item.value == "on")
                {
                    return true
                }
            }
        }
        // No value check here, unlike the two navigation loops above.
        for (item in actions_dashboard_buttons) {
            if (item.linkto!!.value == "chat")
            {
                return true
            }
        }
        return false
    }

    fun getBrandingItems(): BrandingItems {

        return BrandingItems(
            branding_client_name,
            branding_client_slogan,
            verified_badge_icon_url,
            branding_colors_link_color,
            branding_colors_private_tags_color,
            branding_colors_private_tags_selected_color,
            branding_colors_smart_tags_color,
            branding_colors_smart_tags_selected_color,
            branding_mobile_specific_app_icon,
            branding_mobile_specific_logo,
            branding_mobile_specific_logo_top_nav,
            branding_web_specific_logo,
            powered_by_skylab_logo,
            camera_module_colors_text,
            camera_module_colors_bg,
            parseOnOff(enable_default_profile_image, ON),
            default_profile_image_asset_path,
            parseInt(default_profile_image_asset_id, -1)
        )
    }



    /**
     * Data class comparing by all eighteen values; the internal constructor keeps creation inside
     * this module. colorsText and colorsBg hold the same list objects as the settings fields, so
     * changing one list shows through the other.
     */
    data class BrandingItems internal constructor(
        val clientName: BrandingClientName?,
        val clientSlogan: BrandingClientName?,
        val verificationIcon: String?,
        val linkColor: String?,
        val privateTagsColor: String?,
        val privateTagsSelectedColor: String?,
        val smartTagsColor: String?,
        val smartTagsSelectedColor: String?,
        val mobileAppIcon: BrandingAsset?,
        val mobileSpecificLogo: BrandingAsset?,
        val mobileSpecificLogoTopNav: BrandingAsset?,
        val webSpecificLogo: BrandingAsset?,
        val watermarkLogoUrl: String?,
        val colorsText: MutableList<String>?,
        val colorsBg: MutableList<String>?,
        val enableDefaultProfileImage: Boolean?,
        val defaultProfileImagePath: String?,
        val defaultProfileImageId: Int?
    )

    /**
     * Each constant pairs the lowercase text used for matching with a comparisonValue. OFF uses
     * Integer.MAX_VALUE, PUBLIC and PRIVATE share 100, and FRIENDS, FOLLOWER and FOLLOWING share
     * Integer.MIN_VALUE, so comparing that number cannot tell members of one group apart.
     */
    enum class UsersProfilePrivacySetting(private val nameValue: String, val comparisonValue: Int) {
        OFF("off", Integer.MAX_VALUE),
        PUBLIC("public", 100),
        PRIVATE("private", 100),
        FRIENDS("friends", Integer.MIN_VALUE),
        FOLLOWER("followers", Integer.MIN_VALUE),
        FOLLOWING("following", Integer.MIN_VALUE);

        /**
         * Returns the matching text rather than the constant name, e.g. FOLLOWER prints as
         * followers; getByValue relies on this.
         */
        override fun toString(): String {
            return this.nameValue
        }

        companion object {
            /**
             * Linear, case-insensitive search over all six constants: "Followers" returns
             * FOLLOWER, while text matching none, including "follower", returns null.
             */
            fun getByValue(value: String): UsersProfilePrivacySetting? {
                for (setting in values()) {
                    if (setting.toString().equals(value, true)) {
                        return setting
                    }
                }
                return null
            }
        }
    }

    companion object {

        /**
         * Log tag for the parse helpers below.
         */
        private val TAG = "WhiteLabelSettingResponse"

        private const val TEXT_RES_PREFIX = "wl_"

        const val DEFAULT_HEYYEP_DOMAIN_URL = "domain.example"
        const val DEFAULT_HEYYEP_AUTHORIZATION_TOKEN = "YOUR_AUTHORIZATION_TOKEN"

        /**
         * Fallbacks the follower, following, friends and confirmed-follower checks use when their
         * enable_*_global string is null.
         */
        const val DEFAULT_ENABLE_FOLLOWING_GLOBAL = true
        const val DEFAULT_ENABLE_FOLLOWERS_GLOBAL = true
        const val DEFAULT_ENABLE_FRIENDS_GLOBAL = true
        const val DEFAULT_ENABLE_CONFIRMED_FOLLOWERS_GLOBAL = false

        const val DEFAULT_CHAT_POLLING_FREQUENCY_IN_SECONDS = 1

        const val DEFAULT_ENABLE_CHAT_GLOBAL = false
        const val DEFAULT_ADMINS_CAN_CREATE_GROUPS = true
        const val DEFAULT_ADMINS_CAN_CREATE_PAGES = true

        const val DEFAULT_ENABLE_DEFAULT_PROFILE_IMAGE = false

        const val DEFAULT_FOLLOWING_ORDER = 1
        const val DEFAULT_FOLLOWERS_ORDER = 2
        const val DEFAULT_POINTS_ORDER = 3
        const val DEFAULT_FRIENDS_ORDER = 0

        const val DEFAULT_CONFIRMED_FOLLOWERS_ORDER = 4

        const val DEFAULT_USERS_CAN_CREATE_PAGES = true
        const val DEFAULT_USERS_CAN_CREATE_GROUPS = true

        const val DEFAULT_DISABLE_TEXT_POST_WIDGET_IN_PAGES = true
        const val DEFAULT_DISABLE_TEXT_POST_WIDGET_IN_GROUPS = true

        const val DEFAULT_DISABLE_GROUPS_POST_BUTTON_V1 = true
        const val DEFAULT_DISABLE_PAGES_POST_BUTTON_V1 = true

        /**
         * A List rather than a const, holding PUBLIC only.
         */
        val DEFAULT_USERS_PROFILE_PRIVACY_SETTING: List<UsersProfilePrivacySetting> = listOf(UsersProfilePrivacySetting.PUBLIC)

        const val DEFAULT_DISABLE_PROFILE_PRIVACY_TOGGLE = true

        /**
         * Returns errorValue after a verbose log when the input is null, since the !! throws, or
         * is not a plain decimal int. For example "42" gives 42 and "-7" gives -7, but " 42",
         * "4.2" and "3000000000" all give errorValue. Catching Throwable turns any failure here
         * into the fallback.
         */
        fun parseInt(potentialInt: String?, errorValue: Int): Int {
            try {
                return Integer.parseInt(potentialInt!!)
            } catch (t: Throwable) {
                LogCat.v(TAG, "item failed to parse as int, falling back to "+errorValue+". "+t.message)
                return errorValue
            }

        }

        /**
         * Same fallback rules as parseInt over the Long range, so "3000000000" parses while "12a"
         * returns errorValue.
         */
        fun parseLong(potentialLong: String?, errorValue: Long): Long {
            try {
                return java.lang.Long.parseLong(potentialLong!!)
            } catch (t: Throwable) {
                LogCat.v(TAG, "item failed to parse as long, falling back to "+errorValue+". "+t.message)
                return errorValue
            }

        }

        /**
         * Boolean.parseBoolean itself never throws, so only a null input reaches the catch and
         * returns errorValue. Non-null text gives true exactly when it equals true ignoring case,
         * so "yes" and "1" give false.
         */
        fun parseBoolean(potentialBoolean: String?, errorValue: Boolean): Boolean {
            try {
                return java.lang.Boolean.parseBoolean(potentialBoolean!!)
            } catch (t: Throwable) {
                LogCat.v(TAG, "item failed to parse as boolean, falling back to "+errorValue+". "+t.message)
                return errorValue
            }

        }
    }
}
