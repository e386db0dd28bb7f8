package com.altazo.common;

/**
 * Every field in this class and its nested classes is a compile-time constant. Callers get the
 * number copied into their own class files, so changing a value here only takes effect once those
 * callers are recompiled.
 */
public final class R2 {

    /**
     * Layout identifiers run 2998 through 3181 with no gaps, one per name, 184 in all. They
     * continue straight after the last integer entry, 2997.
     */
    public static final class layout {

        public static final int abc_action_bar_title_item = 2998;

        public static final int abc_action_bar_up_container = 2999;

        public static final int abc_action_menu_item_layout = 3000;

        public static final int abc_action_menu_layout = 3001;

        public static final int abc_action_mode_bar = 3002;

        public static final int abc_action_mode_close_item_material = 3003;

        public static final int abc_activity_chooser_view = 3004;

        public static final int abc_activity_chooser_view_list_item = 3005;

        public static final int abc_alert_dialog_button_bar_material = 3006;

        public static final int abc_alert_dialog_material = 3007;

        public static final int abc_alert_dialog_title_material = 3008;

        public static final int abc_cascading_menu_item_layout = 3009;

        public static final int abc_dialog_title_material = 3010;

        public static final int abc_expanded_menu_layout = 3011;

        public static final int abc_list_menu_item_checkbox = 3012;

        public static final int abc_list_menu_item_icon = 3013;

        public static final int abc_list_menu_item_layout = 3014;

        public static final int abc_list_menu_item_radio = 3015;

        public static final int abc_popup_menu_header_item_layout = 3016;

        public static final int abc_popup_menu_item_layout = 3017;

        public static final int abc_screen_content_include = 3018;

        public static final int abc_screen_simple = 3019;

        public static final int abc_screen_simple_overlay_action_mode = 3020;

        public static final int abc_screen_toolbar = 3021;

        public static final int abc_search_dropdown_item_icons_2line = 3022;

        public static final int abc_search_view = 3023;

        public static final int abc_select_dialog_material = 3024;

        public static final int abc_tooltip = 3025;

        public static final int activity_single_fragment = 3026;

        public static final int basic_list_search = 3027;

        public static final int chat_detail_fragment = 3028;

        public static final int common_dialogfragment_confirmation = 3029;

        public static final int common_dialogfragment_confirmation_new = 3030;

        public static final int common_dialogfragment_edittextinput = 3031;

        public static final int common_dialogfragment_edittextinput_new = 3032;

        public static final int common_dialogfragment_list_choice_select = 3033;

        public static final int common_dialogfragment_list_choice_select_new = 3034;

        public static final int common_partial_list_choice_select_dialog_row = 3035;

        public static final int custom_dialog = 3036;

        public static final int design_bottom_navigation_item = 3037;

        public static final int design_bottom_sheet_dialog = 3038;

        public static final int design_layout_snackbar = 3039;

        public static final int design_layout_snackbar_include = 3040;

        public static final int design_layout_tab_icon = 3041;

        public static final int design_layout_tab_text = 3042;

        public static final int design_menu_item_action_area = 3043;

        public static final int design_navigation_item = 3044;

        public static final int design_navigation_item_header = 3045;

        public static final int design_navigation_item_separator = 3046;

        public static final int design_navigation_item_subheader = 3047;

        public static final int design_navigation_menu = 3048;

        public static final int design_navigation_menu_item = 3049;

        public static final int design_text_input_end_icon = 3050;

        public static final int design_text_input_password_icon = 3051;

        public static final int design_text_input_start_icon = 3052;

        public static final int dialogfragment_progress_overlay = 3053;

        public static final int empty_view_image_text = 3054;

        public static final int exo_list_divider = 3055;

        public static final int exo_player_control_view = 3056;

        public static final int exo_player_view = 3057;

        public static final int exo_styled_player_control_ffwd_button = 3058;

        public static final int exo_styled_player_control_rewind_button = 3059;

        public static final int exo_styled_player_control_view = 3060;

        public static final int exo_styled_player_view = 3061;

        public static final int exo_styled_settings_list = 3062;

        public static final int exo_styled_settings_list_item = 3063;

        public static final int exo_styled_sub_settings_list_item = 3064;

        public static final int exo_track_selection_dialog = 3065;

        /**
         * expand_button is a layout entry and expand_activities_button is an id entry, with values
         * 3066 and 2621. A name from one group must not be looked up as if it belonged to another.
         */
        public static final int expand_button = 3066;

        public static final int fragment_user_list = 3067;

        public static final int image_frame = 3068;

        public static final int item_custom_incoming_contact_message = 3069;

        public static final int item_custom_incoming_file_message = 3070;

        public static final int item_custom_incoming_location_message = 3071;

        public static final int item_custom_incoming_photo_message = 3072;

        public static final int item_custom_incoming_video_audio_message = 3073;

        public static final int item_custom_outgoing_contact_message = 3074;

        public static final int item_custom_outgoing_file_message = 3075;

        public static final int item_custom_outgoing_location_message = 3076;

        public static final int item_custom_outgoing_photo_message = 3077;

        public static final int item_custom_outgoing_video_audio_message = 3078;

        public static final int item_date_header = 3079;

        public static final int item_dialog = 3080;

        public static final int item_incoming_image_message = 3081;

        public static final int item_incoming_text_message = 3082;

        public static final int item_outcoming_image_message = 3083;

        public static final int item_outcoming_text_message = 3084;

        public static final int list_item = 3085;

        public static final int material_chip_input_combo = 3086;

        public static final int material_clock_display = 3087;

        public static final int material_clock_display_divider = 3088;

        public static final int material_clock_period_toggle = 3089;

        public static final int material_clock_period_toggle_land = 3090;

        public static final int material_clockface_textview = 3091;

        public static final int material_clockface_view = 3092;

        public static final int material_radial_view_group = 3093;

        public static final int material_textinput_timepicker = 3094;

        public static final int material_time_chip = 3095;

        public static final int material_time_input = 3096;

        public static final int material_timepicker = 3097;

        public static final int material_timepicker_dialog = 3098;

        public static final int material_timepicker_textinput_display = 3099;

        public static final int mtrl_alert_dialog = 3100;

        public static final int mtrl_alert_dialog_actions = 3101;

        public static final int mtrl_alert_dialog_title = 3102;

        public static final int mtrl_alert_select_dialog_item = 3103;

        public static final int mtrl_alert_select_dialog_multichoice = 3104;

        public static final int mtrl_alert_select_dialog_singlechoice = 3105;

        public static final int mtrl_calendar_day = 3106;

        public static final int mtrl_calendar_day_of_week = 3107;

        public static final int mtrl_calendar_days_of_week = 3108;

        public static final int mtrl_calendar_horizontal = 3109;

        public static final int mtrl_calendar_month = 3110;

        public static final int mtrl_calendar_month_labeled = 3111;

        public static final int mtrl_calendar_month_navigation = 3112;

        public static final int mtrl_calendar_months = 3113;

        public static final int mtrl_calendar_vertical = 3114;

        public static final int mtrl_calendar_year = 3115;

        public static final int mtrl_layout_snackbar = 3116;

        public static final int mtrl_layout_snackbar_include = 3117;

        public static final int mtrl_navigation_rail_item = 3118;

        public static final int mtrl_picker_actions = 3119;

        public static final int mtrl_picker_dialog = 3120;

        public static final int mtrl_picker_fullscreen = 3121;

        public static final int mtrl_picker_header_dialog = 3122;

        public static final int mtrl_picker_header_fullscreen = 3123;

        public static final int mtrl_picker_header_selection_text = 3124;

        public static final int mtrl_picker_header_title_text = 3125;

        public static final int mtrl_picker_header_toggle = 3126;

        public static final int mtrl_picker_text_input_date = 3127;

        public static final int mtrl_picker_text_input_date_range = 3128;

        public static final int notification_action = 3129;

        public static final int notification_action_tombstone = 3130;

        public static final int notification_media_action = 3131;

        public static final int notification_media_cancel_action = 3132;

        public static final int notification_template_big_media = 3133;

        public static final int notification_template_big_media_custom = 3134;

        public static final int notification_template_big_media_narrow = 3135;

        public static final int notification_template_big_media_narrow_custom = 3136;

        public static final int notification_template_custom_big = 3137;

        public static final int notification_template_icon_group = 3138;

        public static final int notification_template_lines_media = 3139;

        public static final int notification_template_media = 3140;

        public static final int notification_template_media_custom = 3141;

        public static final int notification_template_part_chronometer = 3142;

        public static final int notification_template_part_time = 3143;

        public static final int preference = 3144;

        public static final int preference_category = 3145;

        public static final int preference_category_material = 3146;

        public static final int preference_dialog_edittext = 3147;

        public static final int preference_dropdown = 3148;

        public static final int preference_dropdown_material = 3149;

        public static final int preference_information = 3150;

        public static final int preference_information_material = 3151;

        public static final int preference_list_fragment = 3152;

        public static final int preference_material = 3153;

        public static final int preference_recyclerview = 3154;

        public static final int preference_widget_checkbox = 3155;

        public static final int preference_widget_seekbar = 3156;

        public static final int preference_widget_seekbar_material = 3157;

        public static final int preference_widget_switch = 3158;

        public static final int preference_widget_switch_compat = 3159;

        public static final int presenter_connection_item = 3160;

        public static final int search_view = 3161;

        public static final int select_dialog_item_material = 3162;

        public static final int select_dialog_multichoice_material = 3163;

        public static final int select_dialog_singlechoice_material = 3164;

        public static final int support_simple_spinner_dropdown_item = 3165;

        public static final int test_action_chip = 3166;

        public static final int test_chip_zero_corner_radius = 3167;

        public static final int test_design_checkbox = 3168;

        public static final int test_design_radiobutton = 3169;

        public static final int test_navigation_bar_item_layout = 3170;

        public static final int test_reflow_chipgroup = 3171;

        public static final int test_toolbar = 3172;

        public static final int test_toolbar_custom_background = 3173;

        public static final int test_toolbar_elevation = 3174;

        public static final int test_toolbar_surface = 3175;

        public static final int text_view_with_line_height_from_appearance = 3176;

        public static final int text_view_with_line_height_from_layout = 3177;

        public static final int text_view_with_line_height_from_style = 3178;

        public static final int text_view_with_theme_line_height = 3179;

        public static final int text_view_without_line_height = 3180;

        /**
         * 3181 closes the layout range. The menu group picks up at 3182, so adding a layout name
         * here pushes every menu, plurals and later value up by one.
         */
        public static final int view_message_input = 3181;
    }

    /**
     * Menu identifiers run 3182–3186, directly after the last layout value.
     */
    public static final class menu {

        public static final int example_menu = 3182;

        public static final int example_menu2 = 3183;

        public static final int menu_done = 3184;

        public static final int menu_refresh = 3185;

        public static final int menu_single_fragment = 3186;
    }

    /**
     * Plurals run 3187–3189 and end the shared sequence shown here.
     */
    public static final class plurals {

        public static final int exo_controls_fastforward_by_amount_description = 3187;

        public static final int exo_controls_rewind_by_amount_description = 3188;

        public static final int mtrl_badge_content_description = 3189;
    }

    /**
     * Each value here is a position in the shared sequence, not the number the name suggests. For
     * example, show_password_duration is 2996, which is neither a time nor a count. Code that
     * wants the actual setting has to resolve it through this identifier rather than use the
     * identifier directly.
     */
    public static final class integer {

        /**
         * The integer group starts at 2957 and ends at 2997, one below the first layout value.
         */
        public static final int abc_config_activityDefaultDur = 2957;

        public static final int abc_config_activityShortDur = 2958;

        public static final int app_bar_elevation_anim_duration = 2959;

        public static final int bottom_sheet_slide_duration = 2960;

        public static final int cancel_button_image_alpha = 2961;

        public static final int config_tooltipAnimTime = 2962;

        public static final int design_snackbar_text_max_lines = 2963;

        public static final int design_tab_indicator_anim_duration_ms = 2964;

        public static final int exo_media_button_opacity_percentage_disabled = 2965;

        public static final int exo_media_button_opacity_percentage_enabled = 2966;

        /**
         * 2967 is this name's place in the sequence. It is not a version number, so comparing it
         * against a version gives meaningless results.
         */
        public static final int google_play_services_version = 2967;

        public static final int hide_password_duration = 2968;

        /**
         * 2969 and 2970 are identifiers, not an age in seconds or a size in bytes. Arithmetic on
         * them does not produce cache limits.
         */
        public static final int image_loader_cache_max_age_seconds = 2969;

        public static final int image_loader_cache_max_size_bytes = 2970;

        public static final int ime_action_done = 2971;

        public static final int ime_action_go = 2972;

        public static final int ime_action_next = 2973;

        public static final int ime_action_none = 2974;

        public static final int ime_action_previous = 2975;

        public static final int ime_action_search = 2976;

        public static final int ime_action_send = 2977;

        public static final int ime_action_unspecified = 2978;

        public static final int material_motion_duration_long_1 = 2979;

        public static final int material_motion_duration_long_2 = 2980;

        public static final int material_motion_duration_medium_1 = 2981;

        public static final int material_motion_duration_medium_2 = 2982;

        public static final int material_motion_duration_short_1 = 2983;

        public static final int material_motion_duration_short_2 = 2984;

        public static final int material_motion_path = 2985;

        public static final int mtrl_badge_max_character_count = 2986;

        public static final int mtrl_btn_anim_delay_ms = 2987;

        public static final int mtrl_btn_anim_duration_ms = 2988;

        public static final int mtrl_calendar_header_orientation = 2989;

        public static final int mtrl_calendar_selection_text_lines = 2990;

        public static final int mtrl_calendar_year_selector_span = 2991;

        public static final int mtrl_card_anim_delay_ms = 2992;

        public static final int mtrl_card_anim_duration_ms = 2993;

        public static final int mtrl_chip_anim_duration = 2994;

        public static final int mtrl_tab_indicator_anim_duration_ms = 2995;

        public static final int show_password_duration = 2996;

        public static final int status_bar_notification_info_maxnum = 2997;
    }

    /**
     * View identifiers run 2392 through 2640, one per name, 249 in all. Because they are constant
     * expressions, they can be used as case labels in a switch and as annotation arguments.
     * Lookups of this kind need that, and a non-final field would not allow it.
     */
    public static final class id {

        /**
         * Uppercase names come first because they sort before lowercase ones character by
         * character. BOTTOM_END gets 2392, the first value in this group, and accelerate (2400)
         * follows TOP_START (2399).
         */
        public static final int BOTTOM_END = 2392;

        public static final int BOTTOM_START = 2393;

        public static final int NO_DEBUG = 2394;

        public static final int SHOW_ALL = 2395;

        public static final int SHOW_PATH = 2396;

        public static final int SHOW_PROGRESS = 2397;

        public static final int TOP_END = 2398;

        public static final int TOP_START = 2399;

        public static final int accelerate = 2400;

        public static final int accessibility_action_clickable_span = 2401;

        public static final int accessibility_custom_action_0 = 2402;

        public static final int accessibility_custom_action_1 = 2403;

        public static final int accessibility_custom_action_10 = 2404;

        public static final int accessibility_custom_action_11 = 2405;

        public static final int accessibility_custom_action_12 = 2406;

        public static final int accessibility_custom_action_13 = 2407;

        public static final int accessibility_custom_action_14 = 2408;

        public static final int accessibility_custom_action_15 = 2409;

        public static final int accessibility_custom_action_16 = 2410;

        public static final int accessibility_custom_action_17 = 2411;

        public static final int accessibility_custom_action_18 = 2412;

        public static final int accessibility_custom_action_19 = 2413;

        /**
         * Names are numbered in plain string order, not numeric order. That is why
         * accessibility_custom_action_2 (2414) follows _19 (2413), and _20 (2415) follows _2.
         * Inserting a name in the middle of a group shifts the value of every later name by one.
         */
        public static final int accessibility_custom_action_2 = 2414;

        public static final int accessibility_custom_action_20 = 2415;

        public static final int accessibility_custom_action_21 = 2416;

        public static final int accessibility_custom_action_22 = 2417;

        public static final int accessibility_custom_action_23 = 2418;

        public static final int accessibility_custom_action_24 = 2419;

        public static final int accessibility_custom_action_25 = 2420;

        public static final int accessibility_custom_action_26 = 2421;

        public static final int accessibility_custom_action_27 = 2422;

        public static final int accessibility_custom_action_28 = 2423;

        public static final int accessibility_custom_action_29 = 2424;

        public static final int accessibility_custom_action_3 = 2425;

        public static final int accessibility_custom_action_30 = 2426;

        public static final int accessibility_custom_action_31 = 2427;

        public static final int accessibility_custom_action_4 = 2428;

        public static final int accessibility_custom_action_5 = 2429;

        public static final int accessibility_custom_action_6 = 2430;

        public static final int accessibility_custom_action_7 = 2431;

        public static final int accessibility_custom_action_8 = 2432;

        public static final int accessibility_custom_action_9 = 2433;

        /**
         * action0 holds a separate value from action_back and the other action_ names. It sorts
         * ahead of them because the digit 0 comes before the underscore.
         */
        public static final int action0 = 2434;

        public static final int action_back = 2435;

        public static final int action_bar = 2436;

        public static final int action_bar_activity_content = 2437;

        public static final int action_bar_container = 2438;

        public static final int action_bar_root = 2439;

        public static final int action_bar_spinner = 2440;

        public static final int action_bar_subtitle = 2441;

        public static final int action_bar_title = 2442;

        public static final int action_clear = 2443;

        public static final int action_container = 2444;

        public static final int action_context_bar = 2445;

        public static final int action_divider = 2446;

        public static final int action_done = 2447;

        public static final int action_image = 2448;

        public static final int action_menu_divider = 2449;

        public static final int action_menu_presenter = 2450;

        public static final int action_mode_bar = 2451;

        public static final int action_mode_bar_stub = 2452;

        public static final int action_mode_close_button = 2453;

        public static final int action_refresh = 2454;

        public static final int action_search = 2455;

        public static final int action_text = 2456;

        public static final int action_voice = 2457;

        public static final int actions = 2458;

        public static final int activity_chooser_view_content = 2459;

        public static final int add = 2460;

        public static final int adjust_height = 2461;

        public static final int adjust_width = 2462;

        public static final int alertTitle = 2463;

        public static final int aligned = 2464;

        public static final int always = 2465;

        public static final int animateToEnd = 2466;

        public static final int animateToStart = 2467;

        public static final int appBarLayout = 2468;

        public static final int arc = 2469;

        public static final int arrow = 2470;

        public static final int asConfigured = 2471;

        public static final int async = 2472;

        public static final int attachmentButton = 2473;

        public static final int attachmentButtonSpace = 2474;

        public static final int auto = 2475;

        public static final int autoComplete = 2476;

        public static final int autoCompleteToEnd = 2477;

        public static final int autoCompleteToStart = 2478;

        public static final int barrier = 2479;

        public static final int baseline = 2480;

        public static final int blocking = 2481;

        public static final int bottom = 2482;

        public static final int bottomSpacer = 2483;

        public static final int bounce = 2484;

        public static final int bubble = 2485;

        public static final int burger = 2486;

        /**
         * button1Vert (2488) sits between button1 and button2 because its extra letters sort after
         * the shorter name that is its prefix. The same holds for button2Vert and button3Vert.
         */
        public static final int button1 = 2487;

        public static final int button1Vert = 2488;

        public static final int button2 = 2489;

        public static final int button2Vert = 2490;

        public static final int button3 = 2491;

        public static final int button3Vert = 2492;

        public static final int buttonPanel = 2493;

        public static final int button_layout = 2494;

        public static final int button_negativeButton = 2495;

        public static final int button_neutralButton = 2496;

        public static final int button_positiveButton = 2497;

        public static final int cancel_action = 2498;

        public static final int cancel_button = 2499;

        public static final int center = 2500;

        public static final int chain = 2501;

        public static final int check = 2502;

        /**
         * checkBox and checkbox differ only in case, and they are separate constants with separate
         * values. The uppercase B sorts first, giving 2503 here and 2504 for checkbox. Merging or
         * renaming one of them changes which view a lookup finds.
         */
        public static final int checkBox = 2503;

        public static final int checkbox = 2504;

        public static final int checked = 2505;

        public static final int chip = 2506;

        public static final int chip1 = 2507;

        public static final int chip2 = 2508;

        public static final int chip3 = 2509;

        public static final int chip_group = 2510;

        public static final int chronometer = 2511;

        public static final int circle_center = 2512;

        public static final int clear_text = 2513;

        public static final int clockwise = 2514;

        public static final int collapsingToolbarLayout = 2515;

        public static final int column = 2516;

        public static final int column_reverse = 2517;

        public static final int confirm_button = 2518;

        public static final int container = 2519;

        public static final int content = 2520;

        public static final int contentPanel = 2521;

        public static final int contiguous = 2522;

        public static final int coordinator = 2523;

        public static final int coordinatorLayout = 2524;

        public static final int cos = 2525;

        public static final int counterclockwise = 2526;

        public static final int custom = 2527;

        public static final int customPanel = 2528;

        public static final int cut = 2529;

        public static final int dark = 2530;

        public static final int date_picker_actions = 2531;

        public static final int decelerate = 2532;

        public static final int decelerateAndComplete = 2533;

        public static final int decor_content_parent = 2534;

        public static final int default_activity_button = 2535;

        public static final int deltaRelative = 2536;

        public static final int design_bottom_sheet = 2537;

        /**
         * The same name, design_menu_item_action_area, also exists under layout (3043). These are
         * two distinct constants, and the nested class picks which one is meant.
         */
        public static final int design_menu_item_action_area = 2538;

        public static final int design_menu_item_action_area_stub = 2539;

        public static final int design_menu_item_text = 2540;

        public static final int design_navigation_view = 2541;

        public static final int dialogAvatar = 2542;

        public static final int dialogContainer = 2543;

        public static final int dialogDate = 2544;

        public static final int dialogDivider = 2545;

        public static final int dialogDividerContainer = 2546;

        public static final int dialogLastMessage = 2547;

        public static final int dialogLastMessageUserAvatar = 2548;

        public static final int dialogName = 2549;

        public static final int dialogRootLayout = 2550;

        public static final int dialogUnreadBubble = 2551;

        public static final int dialog_button = 2552;

        public static final int disjoint = 2553;

        public static final int dragDown = 2554;

        public static final int dragEnd = 2555;

        public static final int dragLeft = 2556;

        public static final int dragRight = 2557;

        public static final int dragStart = 2558;

        public static final int dragUp = 2559;

        public static final int dropdown_menu = 2560;

        public static final int easeIn = 2561;

        public static final int easeInOut = 2562;

        public static final int easeOut = 2563;

        public static final int edit_query = 2564;

        public static final int elastic = 2565;

        public static final int empty_view = 2566;

        public static final int empty_view_root = 2567;

        public static final int end = 2568;

        public static final int endToStart = 2569;

        public static final int end_padder = 2570;

        public static final int et_search = 2571;

        public static final int exo_ad_overlay = 2572;

        public static final int exo_artwork = 2573;

        public static final int exo_audio_track = 2574;

        public static final int exo_basic_controls = 2575;

        public static final int exo_bottom_bar = 2576;

        public static final int exo_buffering = 2577;

        public static final int exo_center_controls = 2578;

        public static final int exo_check = 2579;

        public static final int exo_content_frame = 2580;

        public static final int exo_controller = 2581;

        public static final int exo_controller_placeholder = 2582;

        public static final int exo_controls_background = 2583;

        public static final int exo_duration = 2584;

        public static final int exo_error_message = 2585;

        public static final int exo_extra_controls = 2586;

        public static final int exo_extra_controls_scroll_view = 2587;

        public static final int exo_ffwd = 2588;

        public static final int exo_ffwd_with_amount = 2589;

        public static final int exo_fullscreen = 2590;

        public static final int exo_icon = 2591;

        public static final int exo_main_text = 2592;

        public static final int exo_minimal_controls = 2593;

        public static final int exo_minimal_fullscreen = 2594;

        public static final int exo_next = 2595;

        public static final int exo_overflow_hide = 2596;

        public static final int exo_overflow_show = 2597;

        public static final int exo_overlay = 2598;

        public static final int exo_pause = 2599;

        public static final int exo_play = 2600;

        public static final int exo_play_pause = 2601;

        public static final int exo_playback_speed = 2602;

        public static final int exo_position = 2603;

        public static final int exo_prev = 2604;

        public static final int exo_progress = 2605;

        public static final int exo_progress_placeholder = 2606;

        public static final int exo_repeat_toggle = 2607;

        public static final int exo_rew = 2608;

        public static final int exo_rew_with_amount = 2609;

        public static final int exo_settings = 2610;

        public static final int exo_settings_listview = 2611;

        public static final int exo_shuffle = 2612;

        public static final int exo_shutter = 2613;

        public static final int exo_sub_text = 2614;

        public static final int exo_subtitle = 2615;

        public static final int exo_subtitles = 2616;

        public static final int exo_text = 2617;

        public static final int exo_time = 2618;

        public static final int exo_track_selection_view = 2619;

        public static final int exo_vr = 2620;

        public static final int expand_activities_button = 2621;

        public static final int expanded_menu = 2622;

        public static final int fade = 2623;

        public static final int fill = 2624;

        public static final int filled = 2625;

        public static final int fit = 2626;

        public static final int fixed = 2627;

        public static final int fixed_height = 2628;

        public static final int fixed_width = 2629;

        public static final int flex_end = 2630;

        public static final int flex_start = 2631;

        public static final int flip = 2632;

        public static final int floating = 2633;

        public static final int forever = 2634;

        public static final int fragment_container = 2635;

        public static final int fragment_container_view_tag = 2636;

        public static final int frameLayout_subtitle = 2637;

        public static final int ghost_view = 2638;

        public static final int ghost_view_holder = 2639;

        /**
         * 2640 is the last value in the id range.
         */
        public static final int glide_custom_view_target_tag = 2640;
    }

}
