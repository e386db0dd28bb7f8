package com.altazo.common;

/**
 * Holds only int constants in nested classes and no other state. Every field is public static
 * final with a literal initializer, which makes it a compile-time constant. Such a constant can be
 * used in a switch case label or an annotation element. The compiler also copies its value into
 * each class that reads it, so changing a number here has no effect on those classes until they
 * are recompiled too.
 */
public final class R2 {
    /**
     * String-keyed constants numbered 3190 to 3474 with no gaps. That is 3474 - 3190 + 1 = 285
     * fields. Each value is one more than the field above it.
     */
    public static final class string {
        /**
         * This is the lowest value in this class. The fields run in ASCII order of their names, so
         * this name sorts first because uppercase letters come before lowercase.
         */
        public static final int AudioHelp_cancel = 3190;

        public static final int AudioHelp_record_dialog_message = 3191;

        public static final int AudioHelp_record_dialog_title = 3192;

        public static final int AudioHelp_start = 3193;

        /**
         * This name follows AudioHelp_start because 'A' (65) sorts before 'a' (97). The ordering
         * is case-sensitive, not alphabetical ignoring case.
         */
        public static final int abc_action_bar_home_description = 3194;

        public static final int abc_action_bar_up_description = 3195;

        public static final int abc_action_menu_overflow_description = 3196;

        public static final int abc_action_mode_done = 3197;

        public static final int abc_activity_chooser_view_see_all = 3198;

        public static final int abc_activitychooserview_choose_application = 3199;

        public static final int abc_capital_off = 3200;

        public static final int abc_capital_on = 3201;

        public static final int abc_font_family_body_1_material = 3202;

        public static final int abc_font_family_body_2_material = 3203;

        public static final int abc_font_family_button_material = 3204;

        public static final int abc_font_family_caption_material = 3205;

        public static final int abc_font_family_display_1_material = 3206;

        public static final int abc_font_family_display_2_material = 3207;

        public static final int abc_font_family_display_3_material = 3208;

        public static final int abc_font_family_display_4_material = 3209;

        public static final int abc_font_family_headline_material = 3210;

        public static final int abc_font_family_menu_material = 3211;

        public static final int abc_font_family_subhead_material = 3212;

        public static final int abc_font_family_title_material = 3213;

        public static final int abc_menu_alt_shortcut_label = 3214;

        public static final int abc_menu_ctrl_shortcut_label = 3215;

        public static final int abc_menu_delete_shortcut_label = 3216;

        public static final int abc_menu_enter_shortcut_label = 3217;

        public static final int abc_menu_function_shortcut_label = 3218;

        public static final int abc_menu_meta_shortcut_label = 3219;

        public static final int abc_menu_shift_shortcut_label = 3220;

        public static final int abc_menu_space_shortcut_label = 3221;

        public static final int abc_menu_sym_shortcut_label = 3222;

        public static final int abc_prepend_shortcut_label = 3223;

        public static final int abc_search_hint = 3224;

        public static final int abc_searchview_description_clear = 3225;

        public static final int abc_searchview_description_query = 3226;

        public static final int abc_searchview_description_search = 3227;

        public static final int abc_searchview_description_submit = 3228;

        public static final int abc_searchview_description_voice = 3229;

        public static final int abc_shareactionprovider_share_with = 3230;

        public static final int abc_shareactionprovider_share_with_application = 3231;

        public static final int abc_toolbar_collapse_description = 3232;

        public static final int action_refresh = 3233;

        public static final int action_settings = 3234;

        /**
         * The anal_ prefix is kept as it stands. Callers look these fields up by exact name, so
         * renaming one breaks every reference to it.
         */
        public static final int anal_entered_background = 3235;

        public static final int anal_entered_foreground = 3236;

        public static final int anal_forgot_password_success = 3237;

        public static final int anal_guest_account_created = 3238;

        public static final int anal_settings_logout_failed = 3239;

        public static final int anal_settings_logout_success = 3240;

        public static final int anal_sign_in_cancelled = 3241;

        public static final int anal_sign_in_facebook_cancelled = 3242;

        public static final int anal_sign_in_facebook_failed = 3243;

        public static final int anal_sign_in_facebook_failed_invalid_token = 3244;

        public static final int anal_sign_in_facebook_success = 3245;

        public static final int anal_sign_in_failed_incorrect_email = 3246;

        public static final int anal_sign_in_failed_incorrect_pass = 3247;

        public static final int anal_sign_in_skip = 3248;

        public static final int anal_sign_in_success = 3249;

        public static final int anal_sign_in_too_many_attempts = 3250;

        public static final int anal_sign_up_cancelled = 3251;

        public static final int anal_sign_up_failed_email_exists = 3252;

        public static final int anal_sign_up_failed_generic = 3253;

        public static final int anal_sign_up_failed_pass_format = 3254;

        public static final int anal_sign_up_success = 3255;

        /**
         * Values stay consecutive across prefix boundaries. This field is 3255 + 1 like every
         * other step.
         */
        public static final int app_name = 3256;

        public static final int appbar_scrolling_view_behavior = 3257;

        public static final int bottom_sheet_behavior = 3258;

        public static final int bottomsheet_action_expand_halfway = 3259;

        public static final int bt_clearAll = 3260;

        public static final int bt_clearHistory = 3261;

        public static final int bt_clearSuggestions = 3262;

        public static final int cd_clear_button = 3263;

        public static final int cd_suggestion_icon = 3264;

        public static final int cd_up_button = 3265;

        public static final int cd_voice_search = 3266;

        public static final int character_counter_content_description = 3267;

        public static final int character_counter_overflowed_content_description = 3268;

        public static final int character_counter_pattern = 3269;

        public static final int chip_text = 3270;

        public static final int clear_text_end_icon_content_description = 3271;

        public static final int common_dialog_help_exception_title = 3272;

        public static final int common_dialog_help_invalid_user_confirmation_string = 3273;

        public static final int common_dialog_help_invalid_user_positive_string = 3274;

        public static final int common_dialog_help_invalid_user_title = 3275;

        public static final int common_dialog_help_ok = 3276;

        public static final int common_dialog_help_server_error_title = 3277;

        public static final int common_google_play_services_enable_button = 3278;

        public static final int common_google_play_services_enable_text = 3279;

        public static final int common_google_play_services_enable_title = 3280;

        public static final int common_google_play_services_install_button = 3281;

        public static final int common_google_play_services_install_text = 3282;

        public static final int common_google_play_services_install_title = 3283;

        public static final int common_google_play_services_notification_channel_name = 3284;

        public static final int common_google_play_services_notification_ticker = 3285;

        public static final int common_google_play_services_unknown_issue = 3286;

        public static final int common_google_play_services_unsupported_text = 3287;

        public static final int common_google_play_services_update_button = 3288;

        public static final int common_google_play_services_update_text = 3289;

        public static final int common_google_play_services_update_title = 3290;

        public static final int common_google_play_services_updating_text = 3291;

        public static final int common_google_play_services_wear_update_text = 3292;

        public static final int common_open_on_phone = 3293;

        public static final int common_signin_button_text = 3294;

        public static final int common_signin_button_text_long = 3295;

        public static final int copy = 3296;

        public static final int dialog_cancel = 3297;

        public static final int dialog_dont_allow = 3298;

        public static final int dialog_location_allow_msg = 3299;

        public static final int dialog_location_allow_title = 3300;

        public static final int dialog_ok = 3301;

        public static final int empty_connection_search = 3302;

        public static final int empty_loading = 3303;

        public static final int error_field_required = 3304;

        public static final int error_icon_content_description = 3305;

        public static final int error_image_upload = 3306;

        public static final int error_null_server_msg = 3307;

        public static final int error_unknown_server_msg = 3308;

        public static final int exo_controls_cc_disabled_description = 3309;

        public static final int exo_controls_cc_enabled_description = 3310;

        public static final int exo_controls_custom_playback_speed = 3311;

        public static final int exo_controls_fastforward_description = 3312;

        public static final int exo_controls_fullscreen_enter_description = 3313;

        public static final int exo_controls_fullscreen_exit_description = 3314;

        public static final int exo_controls_hide = 3315;

        public static final int exo_controls_next_description = 3316;

        public static final int exo_controls_overflow_hide_description = 3317;

        public static final int exo_controls_overflow_show_description = 3318;

        public static final int exo_controls_pause_description = 3319;

        public static final int exo_controls_play_description = 3320;

        public static final int exo_controls_playback_speed = 3321;

        public static final int exo_controls_playback_speed_normal = 3322;

        public static final int exo_controls_previous_description = 3323;

        public static final int exo_controls_repeat_all_description = 3324;

        public static final int exo_controls_repeat_off_description = 3325;

        public static final int exo_controls_repeat_one_description = 3326;

        public static final int exo_controls_rewind_description = 3327;

        public static final int exo_controls_seek_bar_description = 3328;

        public static final int exo_controls_settings_description = 3329;

        public static final int exo_controls_show = 3330;

        public static final int exo_controls_shuffle_off_description = 3331;

        public static final int exo_controls_shuffle_on_description = 3332;

        public static final int exo_controls_stop_description = 3333;

        public static final int exo_controls_time_placeholder = 3334;

        public static final int exo_controls_vr_description = 3335;

        public static final int exo_download_completed = 3336;

        public static final int exo_download_description = 3337;

        public static final int exo_download_downloading = 3338;

        public static final int exo_download_failed = 3339;

        public static final int exo_download_notification_channel_name = 3340;

        public static final int exo_download_paused = 3341;

        public static final int exo_download_paused_for_network = 3342;

        public static final int exo_download_paused_for_wifi = 3343;

        public static final int exo_download_removing = 3344;

        public static final int exo_item_list = 3345;

        public static final int exo_track_bitrate = 3346;

        public static final int exo_track_mono = 3347;

        public static final int exo_track_resolution = 3348;

        public static final int exo_track_role_alternate = 3349;

        public static final int exo_track_role_closed_captions = 3350;

        public static final int exo_track_role_commentary = 3351;

        public static final int exo_track_role_supplementary = 3352;

        public static final int exo_track_selection_auto = 3353;

        public static final int exo_track_selection_none = 3354;

        public static final int exo_track_selection_title_audio = 3355;

        public static final int exo_track_selection_title_text = 3356;

        public static final int exo_track_selection_title_video = 3357;

        public static final int exo_track_stereo = 3358;

        public static final int exo_track_surround = 3359;

        public static final int exo_track_surround_5_point_1 = 3360;

        public static final int exo_track_surround_7_point_1 = 3361;

        public static final int exo_track_unknown = 3362;

        /**
         * The values must stay unique within this class. Two equal constants used as case labels
         * in the same switch would fail to compile as duplicate labels.
         */
        public static final int expand_button_title = 3363;

        public static final int exposed_dropdown_menu_content_description = 3364;

        public static final int fab_transformation_scrim_behavior = 3365;

        public static final int fab_transformation_sheet_behavior = 3366;

        public static final int font_fontFamily_medium = 3367;

        public static final int hello_world = 3368;

        public static final int hide_bottom_view_on_scroll_behavior = 3369;

        public static final int hint_enter_a_message = 3370;

        public static final int hint_prompt = 3371;

        /**
         * Only the name and number are kept here. Nothing in this class holds the text the name
         * refers to.
         */
        public static final int html_reg_ex = 3372;

        public static final int icon_content_description = 3373;

        public static final int item_view_role_description = 3374;

        public static final int material_clock_display_divider = 3375;

        public static final int material_clock_toggle_content_description = 3376;

        public static final int material_hour_selection = 3377;

        public static final int material_hour_suffix = 3378;

        public static final int material_minute_selection = 3379;

        public static final int material_minute_suffix = 3380;

        public static final int material_motion_easing_accelerated = 3381;

        public static final int material_motion_easing_decelerated = 3382;

        public static final int material_motion_easing_emphasized = 3383;

        public static final int material_motion_easing_linear = 3384;

        public static final int material_motion_easing_standard = 3385;

        public static final int material_slider_range_end = 3386;

        public static final int material_slider_range_start = 3387;

        public static final int material_timepicker_am = 3388;

        public static final int material_timepicker_clock_mode_description = 3389;

        public static final int material_timepicker_hour = 3390;

        public static final int material_timepicker_minute = 3391;

        public static final int material_timepicker_pm = 3392;

        public static final int material_timepicker_select_time = 3393;

        public static final int material_timepicker_text_input_mode_description = 3394;

        public static final int menu_action_done = 3395;

        public static final int menu_action_refresh = 3396;

        public static final int msg_replace_or_remove = 3397;

        public static final int mtrl_badge_numberless_content_description = 3398;

        public static final int mtrl_chip_close_icon_content_description = 3399;

        public static final int mtrl_exceed_max_badge_number_content_description = 3400;

        public static final int mtrl_exceed_max_badge_number_suffix = 3401;

        public static final int mtrl_picker_a11y_next_month = 3402;

        public static final int mtrl_picker_a11y_prev_month = 3403;

        public static final int mtrl_picker_announce_current_selection = 3404;

        public static final int mtrl_picker_cancel = 3405;

        public static final int mtrl_picker_confirm = 3406;

        public static final int mtrl_picker_date_header_selected = 3407;

        public static final int mtrl_picker_date_header_title = 3408;

        public static final int mtrl_picker_date_header_unselected = 3409;

        public static final int mtrl_picker_day_of_week_column_header = 3410;

        public static final int mtrl_picker_invalid_format = 3411;

        public static final int mtrl_picker_invalid_format_example = 3412;

        public static final int mtrl_picker_invalid_format_use = 3413;

        public static final int mtrl_picker_invalid_range = 3414;

        public static final int mtrl_picker_navigate_to_year_description = 3415;

        public static final int mtrl_picker_out_of_range = 3416;

        public static final int mtrl_picker_range_header_only_end_selected = 3417;

        public static final int mtrl_picker_range_header_only_start_selected = 3418;

        public static final int mtrl_picker_range_header_selected = 3419;

        public static final int mtrl_picker_range_header_title = 3420;

        public static final int mtrl_picker_range_header_unselected = 3421;

        public static final int mtrl_picker_save = 3422;

        public static final int mtrl_picker_text_input_date_hint = 3423;

        public static final int mtrl_picker_text_input_date_range_end_hint = 3424;

        public static final int mtrl_picker_text_input_date_range_start_hint = 3425;

        public static final int mtrl_picker_text_input_day_abbr = 3426;

        public static final int mtrl_picker_text_input_month_abbr = 3427;

        public static final int mtrl_picker_text_input_year_abbr = 3428;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 3429;

        public static final int mtrl_picker_toggle_to_day_selection = 3430;

        public static final int mtrl_picker_toggle_to_text_input_mode = 3431;

        public static final int mtrl_picker_toggle_to_year_selection = 3432;

        public static final int not_set = 3433;

        public static final int password_toggle_content_description = 3434;

        public static final int path_password_eye = 3435;

        public static final int path_password_eye_mask_strike_through = 3436;

        public static final int path_password_eye_mask_visible = 3437;

        public static final int path_password_strike_through = 3438;

        public static final int preference_copied = 3439;

        public static final int search_connections_hint = 3440;

        public static final int search_hint = 3441;

        public static final int search_menu_title = 3442;

        public static final int status_bar_notification_info_overflow = 3443;

        public static final int summary_collapsed_preference_list = 3444;

        public static final int text_add_photo = 3445;

        public static final int text_add_video = 3446;

        public static final int text_browse_files = 3447;

        public static final int text_cancel = 3448;

        public static final int text_edit_media = 3449;

        public static final int text_guest = 3450;

        public static final int text_loading = 3451;

        public static final int text_remove = 3452;

        public static final int text_replace = 3453;

        public static final int timeago_a_minute_ago = 3454;

        public static final int timeago_an_hour_ago = 3455;

        public static final int timeago_days_ago_format = 3456;

        public static final int timeago_hours_ago_format = 3457;

        public static final int timeago_just_now = 3458;

        public static final int timeago_minutes_ago_format = 3459;

        public static final int timeago_yesterday = 3460;

        public static final int title_select_media = 3461;

        public static final int toast_coming_soon = 3462;

        public static final int toast_error_cannot_connect_to_server = 3463;

        public static final int toast_error_server_message = 3464;

        public static final int toast_forgot_password_success = 3465;

        public static final int toast_image_already_chosen = 3466;

        public static final int toast_loading = 3467;

        public static final int toast_loading_please_wait = 3468;

        public static final int toast_password_reset_reques_sending = 3469;

        public static final int toast_success = 3470;

        public static final int toast_unknown_error_please_refresh = 3471;

        public static final int toast_unknown_error_try_again = 3472;

        public static final int v7_preference_off = 3473;

        /**
         * This is the highest value in this class. The next class starts at 4202, leaving 4202 -
         * 3474 - 1 = 727 unused numbers in between, so the two ranges cannot collide.
         */
        public static final int v7_preference_on = 3474;
    }

    /**
     * Style-keyed constants numbered 4202 to 4290 with no gaps. That is 4290 - 4202 + 1 = 89
     * fields, again in ASCII name order with each value one above the last. Because order and
     * numbering are tied, adding a name in the middle would shift every value after it by one.
     * Every class that reads a shifted value then needs recompiling.
     */
    public static final class style {
        /**
         * This is the lowest value in this class. It is counted from its own starting point, not
         * continued from the string class above.
         */
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4202;

        public static final int Widget_MaterialComponents_CardView = 4203;

        public static final int Widget_MaterialComponents_CheckedTextView = 4204;

        public static final int Widget_MaterialComponents_ChipGroup = 4205;

        /**
         * This name follows ChipGroup because 'G' (71) sorts before '_' (95). An
         * underscore-separated suffix therefore sorts after any name that continues with a letter
         * at that position.
         */
        public static final int Widget_MaterialComponents_Chip_Action = 4206;

        public static final int Widget_MaterialComponents_Chip_Choice = 4207;

        public static final int Widget_MaterialComponents_Chip_Entry = 4208;

        public static final int Widget_MaterialComponents_Chip_Filter = 4209;

        public static final int Widget_MaterialComponents_CircularProgressIndicator = 4210;

        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 4211;

        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 4212;

        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 4213;

        public static final int Widget_MaterialComponents_CollapsingToolbar = 4214;

        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 4215;

        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 4216;

        public static final int Widget_MaterialComponents_CompoundButton_Switch = 4217;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 4218;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 4219;

        public static final int Widget_MaterialComponents_FloatingActionButton = 4220;

        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 4221;

        public static final int Widget_MaterialComponents_LinearProgressIndicator = 4222;

        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 4223;

        public static final int Widget_MaterialComponents_MaterialCalendar = 4224;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 4225;

        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 4226;

        /**
         * This name comes after Day and DayTextView for the same reason. 'T' (84) sorts before '_'
         * (95), so DayTextView precedes Day_Invalid even though Day_Invalid looks like the closer
         * neighbour of Day.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 4227;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4228;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 4229;

        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 4230;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 4231;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 4232;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 4233;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 4234;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 4235;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 4236;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 4237;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 4238;

        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 4239;

        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 4240;

        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 4241;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 4242;

        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 4243;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 4244;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 4245;

        public static final int Widget_MaterialComponents_NavigationRailView = 4246;

        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 4247;

        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 4248;

        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 4249;

        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 4250;

        public static final int Widget_MaterialComponents_NavigationView = 4251;

        public static final int Widget_MaterialComponents_PopupMenu = 4252;

        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 4253;

        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4254;

        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 4255;

        public static final int Widget_MaterialComponents_ProgressIndicator = 4256;

        public static final int Widget_MaterialComponents_ShapeableImageView = 4257;

        public static final int Widget_MaterialComponents_Slider = 4258;

        public static final int Widget_MaterialComponents_Snackbar = 4259;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4260;

        public static final int Widget_MaterialComponents_Snackbar_TextView = 4261;

        public static final int Widget_MaterialComponents_TabLayout = 4262;

        public static final int Widget_MaterialComponents_TabLayout_Colored = 4263;

        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 4264;

        /**
         * The FilledBox and OutlinedBox entries below each come in a plain form and a _Dense form.
         * The plain form always sorts first because it is a prefix of the _Dense name.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4265;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4266;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4267;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4268;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4269;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4270;

        /**
         * This name sorts after FilledBox_Dense because it extends that name. The shorter
         * FilledBox_ExposedDropdownMenu comes next because 'D' (68) sorts before 'E' (69).
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 4271;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 4272;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4273;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4274;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 4275;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 4276;

        public static final int Widget_MaterialComponents_TextView = 4277;

        public static final int Widget_MaterialComponents_TimePicker = 4278;

        public static final int Widget_MaterialComponents_TimePicker_Button = 4279;

        public static final int Widget_MaterialComponents_TimePicker_Clock = 4280;

        public static final int Widget_MaterialComponents_TimePicker_Display = 4281;

        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 4282;

        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 4283;

        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 4284;

        public static final int Widget_MaterialComponents_Toolbar = 4285;

        public static final int Widget_MaterialComponents_Toolbar_Primary = 4286;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 4287;

        public static final int Widget_MaterialComponents_Toolbar_Surface = 4288;

        public static final int Widget_MaterialComponents_Tooltip = 4289;

        /**
         * This is the highest value in this class. Widget_Support sorts after every
         * Widget_MaterialComponents name because 'S' (83) is greater than 'M' (77).
         */
        public static final int Widget_Support_CoordinatorLayout = 4290;
    }
}
