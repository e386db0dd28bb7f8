package com.altazo.common;

/**
 * Holder for int constants grouped into nested classes, with no instance state. Every field is
 * static final with a literal initializer, so each is a compile-time constant. javac copies the
 * number into every class that reads it, so a changed value reaches a reader only once that reader
 * is recompiled.
 */
public final class R2 {
  /**
   * attr holds 61 names, numbered 42 to 102 with no gaps and one step per name in ASCII name
   * order. Keeping that sequence after inserting a name in the middle shifts every later value by
   * one, and each shifted value needs its readers rebuilt.
   */
  public static final class attr {

    /**
     * Upper-case 'D' (0x44) sorts before lower-case 'a' (0x61), so these three capitalised names
     * lead the group and take 42, 43 and 44.
     */
    public static final int DialogsListView = 42;

    public static final int MessageInput = 43;

    public static final int MessagesList = 44;

    public static final int actionBarDivider = 45;

    public static final int actionBarItemBackground = 46;

    public static final int actionBarPopupTheme = 47;

    public static final int actionBarSize = 48;

    public static final int actionBarSplitStyle = 49;

    public static final int actionBarStyle = 50;

    public static final int actionBarTabBarStyle = 51;

    public static final int actionBarTabStyle = 52;

    public static final int actionBarTabTextStyle = 53;

    public static final int actionBarTheme = 54;

    public static final int actionBarWidgetTheme = 55;

    public static final int actionButtonStyle = 56;

    public static final int actionDropDownStyle = 57;

    public static final int actionLayout = 58;

    public static final int actionMenuTextAppearance = 59;

    public static final int actionMenuTextColor = 60;

    public static final int actionModeBackground = 61;

    public static final int actionModeCloseButtonStyle = 62;

    public static final int actionModeCloseContentDescription = 63;

    public static final int actionModeCloseDrawable = 64;

    public static final int actionModeCopyDrawable = 65;

    public static final int actionModeCutDrawable = 66;

    public static final int actionModeFindDrawable = 67;

    public static final int actionModePasteDrawable = 68;

    public static final int actionModePopupWindowStyle = 69;

    public static final int actionModeSelectAllDrawable = 70;

    public static final int actionModeShareDrawable = 71;

    public static final int actionModeSplitBackground = 72;

    public static final int actionModeStyle = 73;

    public static final int actionModeTheme = 74;

    public static final int actionModeWebSearchDrawable = 75;

    public static final int actionOverflowButtonStyle = 76;

    public static final int actionOverflowMenuStyle = 77;

    public static final int actionProviderClass = 78;

    public static final int actionTextColorAlpha = 79;

    public static final int actionViewClass = 80;

    public static final int activityChooserViewStyle = 81;

    public static final int ad_marker_color = 82;

    public static final int ad_marker_width = 83;

    public static final int adjustable = 84;

    public static final int alertDialogButtonGroupStyle = 85;

    public static final int alertDialogCenterButtons = 86;

    public static final int alertDialogStyle = 87;

    public static final int alertDialogTheme = 88;

    public static final int alignContent = 89;

    public static final int alignItems = 90;

    public static final int allowDividerAbove = 91;

    public static final int allowDividerAfterLastItem = 92;

    public static final int allowDividerBelow = 93;

    public static final int allowStacking = 94;

    public static final int alpha = 95;

    public static final int alphabeticModifiers = 96;

    public static final int altSrc = 97;

    public static final int ambientEnabled = 98;

    public static final int animate_relativeTo = 99;

    public static final int animationMode = 100;

    public static final int animation_enabled = 101;

    /**
     * This is the last attr value, 102. The next value shown is bool's 1236, so 103 to 1235 are
     * used by nothing in this class.
     */
    public static final int appBarLayoutStyle = 102;
  }

  /**
   * bool spans 1236 to 1241 and ends one below color's first value, so the two blocks meet without
   * overlapping. Across attr, bool, color and dimen no value repeats. Because of that, any mix of
   * these names can serve as case labels in one switch without a duplicate-label compile error.
   */
  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 1236;

    public static final int abc_allow_stacked_button_bar = 1237;

    public static final int abc_config_actionMenuItemAllCaps = 1238;

    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1239;

    public static final int config_materialPreferenceIconSpaceReserved = 1240;

    public static final int mtrl_btn_textappearance_all_caps = 1241;
  }

  /**
   * color has 296 names from 1242 to 1537, one per name in ASCII order. Digits and underscores
   * sort by code point: white60 (1531) comes before white_50 (1532) because '6' is 0x36 and '_' is
   * 0x5F.
   */
  public static final class color {

    public static final int abc_background_cache_hint_selector_material_dark = 1242;

    public static final int abc_background_cache_hint_selector_material_light = 1243;

    public static final int abc_btn_colored_borderless_text_material = 1244;

    public static final int abc_btn_colored_text_material = 1245;

    public static final int abc_color_highlight_material = 1246;

    public static final int abc_decor_view_status_guard = 1247;

    public static final int abc_decor_view_status_guard_light = 1248;

    public static final int abc_hint_foreground_material_dark = 1249;

    public static final int abc_hint_foreground_material_light = 1250;

    public static final int abc_input_method_navigation_guard = 1251;

    public static final int abc_primary_text_disable_only_material_dark = 1252;

    public static final int abc_primary_text_disable_only_material_light = 1253;

    public static final int abc_primary_text_material_dark = 1254;

    public static final int abc_primary_text_material_light = 1255;

    public static final int abc_search_url_text = 1256;

    public static final int abc_search_url_text_normal = 1257;

    public static final int abc_search_url_text_pressed = 1258;

    public static final int abc_search_url_text_selected = 1259;

    public static final int abc_secondary_text_material_dark = 1260;

    public static final int abc_secondary_text_material_light = 1261;

    public static final int abc_tint_btn_checkable = 1262;

    public static final int abc_tint_default = 1263;

    public static final int abc_tint_edittext = 1264;

    public static final int abc_tint_seek_thumb = 1265;

    public static final int abc_tint_spinner = 1266;

    public static final int abc_tint_switch_track = 1267;

    public static final int accent_material_dark = 1268;

    public static final int accent_material_light = 1269;

    public static final int androidx_core_ripple_material_light = 1270;

    public static final int androidx_core_secondary_text_default_material_light = 1271;

    public static final int background_floating_material_dark = 1272;

    public static final int background_floating_material_light = 1273;

    public static final int background_material_dark = 1274;

    public static final int background_material_light = 1275;

    public static final int black = 1276;

    public static final int black_50 = 1277;

    public static final int blue = 1278;

    public static final int bright_foreground_disabled_material_dark = 1279;

    public static final int bright_foreground_disabled_material_light = 1280;

    public static final int bright_foreground_inverse_material_dark = 1281;

    public static final int bright_foreground_inverse_material_light = 1282;

    public static final int bright_foreground_material_dark = 1283;

    public static final int bright_foreground_material_light = 1284;

    public static final int button_material_dark = 1285;

    public static final int button_material_light = 1286;

    public static final int button_nooutline = 1287;

    public static final int button_nooutline_light = 1288;

    public static final int button_nooutline_light_selected = 1289;

    public static final int button_nooutline_selected = 1290;

    public static final int cardview_dark_background = 1291;

    public static final int cardview_light_background = 1292;

    public static final int cardview_shadow_end_color = 1293;

    public static final int cardview_shadow_start_color = 1294;

    public static final int checkbox_themeable_attribute_color = 1295;

    /**
     * These camel-case names sit between checkbox_ and common_ because "col" sorts before "com".
     * Renaming any name moves it in the order, and with the sequence kept, that changes its number
     * and every number after it.
     */
    public static final int colorAccent = 1296;

    public static final int colorPrimary = 1297;

    public static final int colorPrimaryDark = 1298;

    public static final int common_google_signin_btn_text_dark = 1299;

    public static final int common_google_signin_btn_text_dark_default = 1300;

    public static final int common_google_signin_btn_text_dark_disabled = 1301;

    public static final int common_google_signin_btn_text_dark_focused = 1302;

    public static final int common_google_signin_btn_text_dark_pressed = 1303;

    public static final int common_google_signin_btn_text_light = 1304;

    public static final int common_google_signin_btn_text_light_default = 1305;

    public static final int common_google_signin_btn_text_light_disabled = 1306;

    public static final int common_google_signin_btn_text_light_focused = 1307;

    public static final int common_google_signin_btn_text_light_pressed = 1308;

    public static final int common_google_signin_btn_tint = 1309;

    /**
     * A name that is a prefix of another sorts first, which is why cornflower_blue_two (1311)
     * comes before cornflower_blue_two_24 (1312).
     */
    public static final int cornflower_blue_light_40 = 1310;

    public static final int cornflower_blue_two = 1311;

    public static final int cornflower_blue_two_24 = 1312;

    public static final int cornflower_blue_two_dark = 1313;

    public static final int dark_gray = 1314;

    public static final int dark_gray_focused = 1315;

    public static final int dark_gray_pressed = 1316;

    public static final int dark_grey_two = 1317;

    public static final int dark_mint = 1318;

    public static final int design_bottom_navigation_shadow_color = 1319;

    public static final int design_box_stroke_color = 1320;

    public static final int design_dark_default_color_background = 1321;

    public static final int design_dark_default_color_error = 1322;

    public static final int design_dark_default_color_on_background = 1323;

    public static final int design_dark_default_color_on_error = 1324;

    public static final int design_dark_default_color_on_primary = 1325;

    public static final int design_dark_default_color_on_secondary = 1326;

    public static final int design_dark_default_color_on_surface = 1327;

    public static final int design_dark_default_color_primary = 1328;

    public static final int design_dark_default_color_primary_dark = 1329;

    public static final int design_dark_default_color_primary_variant = 1330;

    public static final int design_dark_default_color_secondary = 1331;

    public static final int design_dark_default_color_secondary_variant = 1332;

    public static final int design_dark_default_color_surface = 1333;

    public static final int design_default_color_background = 1334;

    public static final int design_default_color_error = 1335;

    public static final int design_default_color_on_background = 1336;

    public static final int design_default_color_on_error = 1337;

    public static final int design_default_color_on_primary = 1338;

    public static final int design_default_color_on_secondary = 1339;

    public static final int design_default_color_on_surface = 1340;

    public static final int design_default_color_primary = 1341;

    public static final int design_default_color_primary_dark = 1342;

    public static final int design_default_color_primary_variant = 1343;

    public static final int design_default_color_secondary = 1344;

    public static final int design_default_color_secondary_variant = 1345;

    public static final int design_default_color_surface = 1346;

    public static final int design_error = 1347;

    public static final int design_fab_shadow_end_color = 1348;

    public static final int design_fab_shadow_mid_color = 1349;

    public static final int design_fab_shadow_start_color = 1350;

    public static final int design_fab_stroke_end_inner_color = 1351;

    public static final int design_fab_stroke_end_outer_color = 1352;

    public static final int design_fab_stroke_top_inner_color = 1353;

    public static final int design_fab_stroke_top_outer_color = 1354;

    public static final int design_icon_tint = 1355;

    public static final int design_snackbar_background_color = 1356;

    public static final int design_tint_password_toggle = 1357;

    public static final int dialogButtonTextColor = 1358;

    public static final int dialogTextColor = 1359;

    public static final int dialogTitleTextColor = 1360;

    public static final int dialog_date_text = 1361;

    public static final int dialog_divider = 1362;

    public static final int dialog_message_text = 1363;

    public static final int dialog_title_text = 1364;

    public static final int dialog_unread_bubble = 1365;

    public static final int dialog_unread_text = 1366;

    public static final int dim_foreground_disabled_material_dark = 1367;

    public static final int dim_foreground_disabled_material_light = 1368;

    public static final int dim_foreground_material_dark = 1369;

    public static final int dim_foreground_material_light = 1370;

    public static final int error_color_material = 1371;

    public static final int error_color_material_dark = 1372;

    public static final int error_color_material_light = 1373;

    public static final int exo_black_opacity_60 = 1374;

    public static final int exo_black_opacity_70 = 1375;

    public static final int exo_bottom_bar_background = 1376;

    public static final int exo_edit_mode_background_color = 1377;

    public static final int exo_error_message_background_color = 1378;

    public static final int exo_styled_error_message_background = 1379;

    public static final int exo_white = 1380;

    public static final int exo_white_opacity_70 = 1381;

    public static final int extremely_dark_gray = 1382;

    public static final int foreground_material_dark = 1383;

    public static final int foreground_material_light = 1384;

    public static final int gray = 1385;

    public static final int gray_50 = 1386;

    public static final int highlighted_text_material_dark = 1387;

    public static final int highlighted_text_material_light = 1388;

    public static final int light_gray = 1389;

    public static final int light_gray_focused = 1390;

    public static final int light_gray_pressed = 1391;

    public static final int material_blue_grey_800 = 1392;

    public static final int material_blue_grey_900 = 1393;

    public static final int material_blue_grey_950 = 1394;

    public static final int material_cursor_color = 1395;

    public static final int material_deep_teal_200 = 1396;

    public static final int material_deep_teal_500 = 1397;

    public static final int material_grey_100 = 1398;

    public static final int material_grey_300 = 1399;

    public static final int material_grey_50 = 1400;

    public static final int material_grey_600 = 1401;

    public static final int material_grey_800 = 1402;

    public static final int material_grey_850 = 1403;

    public static final int material_grey_900 = 1404;

    public static final int material_menu_icon_color_default = 1405;

    public static final int material_on_background_disabled = 1406;

    public static final int material_on_background_emphasis_high_type = 1407;

    public static final int material_on_background_emphasis_medium = 1408;

    public static final int material_on_primary_disabled = 1409;

    public static final int material_on_primary_emphasis_high_type = 1410;

    public static final int material_on_primary_emphasis_medium = 1411;

    public static final int material_on_surface_disabled = 1412;

    public static final int material_on_surface_emphasis_high_type = 1413;

    public static final int material_on_surface_emphasis_medium = 1414;

    public static final int material_on_surface_stroke = 1415;

    public static final int material_slider_active_tick_marks_color = 1416;

    public static final int material_slider_active_track_color = 1417;

    public static final int material_slider_halo_color = 1418;

    public static final int material_slider_inactive_tick_marks_color = 1419;

    public static final int material_slider_inactive_track_color = 1420;

    public static final int material_slider_thumb_color = 1421;

    public static final int material_timepicker_button_background = 1422;

    public static final int material_timepicker_button_stroke = 1423;

    public static final int material_timepicker_clock_text_color = 1424;

    public static final int material_timepicker_clockface = 1425;

    public static final int material_timepicker_modebutton_tint = 1426;

    public static final int medium_gray = 1427;

    public static final int medium_gray_focused = 1428;

    public static final int medium_gray_pressed = 1429;

    public static final int mtrl_btn_bg_color_selector = 1430;

    public static final int mtrl_btn_ripple_color = 1431;

    public static final int mtrl_btn_stroke_color_selector = 1432;

    public static final int mtrl_btn_text_btn_bg_color_selector = 1433;

    public static final int mtrl_btn_text_btn_ripple_color = 1434;

    public static final int mtrl_btn_text_color_disabled = 1435;

    public static final int mtrl_btn_text_color_selector = 1436;

    public static final int mtrl_btn_transparent_bg_color = 1437;

    public static final int mtrl_calendar_item_stroke_color = 1438;

    public static final int mtrl_calendar_selected_range = 1439;

    public static final int mtrl_card_view_foreground = 1440;

    public static final int mtrl_card_view_ripple = 1441;

    public static final int mtrl_chip_background_color = 1442;

    public static final int mtrl_chip_close_icon_tint = 1443;

    public static final int mtrl_chip_surface_color = 1444;

    public static final int mtrl_chip_text_color = 1445;

    public static final int mtrl_choice_chip_background_color = 1446;

    public static final int mtrl_choice_chip_ripple_color = 1447;

    public static final int mtrl_choice_chip_text_color = 1448;

    public static final int mtrl_error = 1449;

    public static final int mtrl_fab_bg_color_selector = 1450;

    public static final int mtrl_fab_icon_text_color_selector = 1451;

    public static final int mtrl_fab_ripple_color = 1452;

    public static final int mtrl_filled_background_color = 1453;

    public static final int mtrl_filled_icon_tint = 1454;

    public static final int mtrl_filled_stroke_color = 1455;

    public static final int mtrl_indicator_text_color = 1456;

    public static final int mtrl_navigation_bar_colored_item_tint = 1457;

    public static final int mtrl_navigation_bar_colored_ripple_color = 1458;

    public static final int mtrl_navigation_bar_item_tint = 1459;

    public static final int mtrl_navigation_bar_ripple_color = 1460;

    public static final int mtrl_navigation_item_background_color = 1461;

    public static final int mtrl_navigation_item_icon_tint = 1462;

    public static final int mtrl_navigation_item_text_color = 1463;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 1464;

    public static final int mtrl_on_surface_ripple_color = 1465;

    public static final int mtrl_outlined_icon_tint = 1466;

    public static final int mtrl_outlined_stroke_color = 1467;

    public static final int mtrl_popupmenu_overlay_color = 1468;

    public static final int mtrl_scrim_color = 1469;

    public static final int mtrl_tabs_colored_ripple_color = 1470;

    public static final int mtrl_tabs_icon_color_selector = 1471;

    public static final int mtrl_tabs_icon_color_selector_colored = 1472;

    public static final int mtrl_tabs_legacy_text_color_selector = 1473;

    public static final int mtrl_tabs_ripple_color = 1474;

    public static final int mtrl_text_btn_text_color_selector = 1475;

    public static final int mtrl_textinput_default_box_stroke_color = 1476;

    public static final int mtrl_textinput_disabled_color = 1477;

    public static final int mtrl_textinput_filled_box_default_background_color = 1478;

    public static final int mtrl_textinput_focused_box_stroke_color = 1479;

    public static final int mtrl_textinput_hovered_box_stroke_color = 1480;

    public static final int notification_action_color_filter = 1481;

    public static final int notification_icon_bg_color = 1482;

    public static final int notification_material_background_media_default_color = 1483;

    public static final int preference_fallback_accent_color = 1484;

    public static final int primary_dark_material_dark = 1485;

    public static final int primary_dark_material_light = 1486;

    public static final int primary_material_dark = 1487;

    public static final int primary_material_light = 1488;

    public static final int primary_text_default_material_dark = 1489;

    public static final int primary_text_default_material_light = 1490;

    public static final int primary_text_disabled_material_dark = 1491;

    public static final int primary_text_disabled_material_light = 1492;

    public static final int radiobutton_themeable_attribute_color = 1493;

    public static final int red = 1494;

    public static final int ripple_material_dark = 1495;

    public static final int ripple_material_light = 1496;

    public static final int search_field_bg = 1497;

    public static final int search_layover_bg = 1498;

    public static final int secondary_text_default_material_dark = 1499;

    public static final int secondary_text_default_material_light = 1500;

    public static final int secondary_text_disabled_material_dark = 1501;

    public static final int secondary_text_disabled_material_light = 1502;

    public static final int shape_nooutline_focused = 1503;

    public static final int shape_nooutline_pressed = 1504;

    public static final int switch_thumb_disabled_material_dark = 1505;

    public static final int switch_thumb_disabled_material_light = 1506;

    public static final int switch_thumb_material_dark = 1507;

    public static final int switch_thumb_material_light = 1508;

    public static final int switch_thumb_normal_material_dark = 1509;

    public static final int switch_thumb_normal_material_light = 1510;

    public static final int test_mtrl_calendar_day = 1511;

    public static final int test_mtrl_calendar_day_selected = 1512;

    public static final int textColorSecondary = 1513;

    public static final int text_blue = 1514;

    public static final int text_dark_gray = 1515;

    public static final int toolbar_background = 1516;

    public static final int tooltip_background_dark = 1517;

    public static final int tooltip_background_light = 1518;

    public static final int transparent = 1519;

    public static final int very_dark_gray = 1520;

    public static final int very_dark_gray_focused = 1521;

    public static final int very_dark_gray_pressed = 1522;

    public static final int very_light_gray = 1523;

    public static final int very_light_gray_focused = 1524;

    public static final int very_light_gray_pressed = 1525;

    public static final int warm_grey = 1526;

    public static final int warm_grey_four = 1527;

    public static final int warm_grey_three = 1528;

    public static final int warm_grey_two = 1529;

    public static final int white = 1530;

    public static final int white60 = 1531;

    public static final int white_50 = 1532;

    public static final int white_five = 1533;

    public static final int white_four = 1534;

    public static final int white_ish = 1535;

    public static final int white_three = 1536;

    public static final int white_two = 1537;
  }

  /**
   * dimen runs from 2014 to 2095, 82 names. Nothing shown uses 1538 to 2013.
   */
  public static final class dimen {

    public static final int preference_seekbar_value_minWidth = 2014;

    public static final int refresh_indicator_padding = 2015;

    public static final int search_icon_padding = 2016;

    public static final int search_view_text_padding = 2017;

    public static final int space_default_lrg_section_padding = 2018;

    public static final int space_default_med_section_padding = 2019;

    public static final int space_default_sml_section_padding = 2020;

    public static final int space_default_xlrg_section_padding = 2021;

    public static final int space_default_xsml_section_padding = 2022;

    public static final int space_default_xxlrg_section_padding = 2023;

    public static final int space_default_xxsml_section_padding = 2024;

    public static final int space_default_xxxlrg_section_padding = 2025;

    public static final int space_default_xxxxlrg_section_padding = 2026;

    /**
     * The test_ names fall between space_ and text_size_ because "tes" sorts before "tex".
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2027;

    public static final int test_navigation_bar_active_item_max_width = 2028;

    public static final int test_navigation_bar_active_item_min_width = 2029;

    public static final int test_navigation_bar_active_text_size = 2030;

    public static final int test_navigation_bar_elevation = 2031;

    public static final int test_navigation_bar_height = 2032;

    public static final int test_navigation_bar_icon_size = 2033;

    public static final int test_navigation_bar_item_max_width = 2034;

    public static final int test_navigation_bar_item_min_width = 2035;

    public static final int test_navigation_bar_label_padding = 2036;

    public static final int test_navigation_bar_shadow_height = 2037;

    public static final int test_navigation_bar_text_size = 2038;

    /**
     * The two-digit padding keeps ASCII order equal to numeric order, so value = 2031 + size for
     * sizes 08 to 55. For example, text_size_08 = 2039, text_size_20 = 2051 and text_size_55 =
     * 2086. Without the leading zero, text_size_8 would sort after text_size_55 and the formula
     * would no longer hold.
     */
    public static final int text_size_08 = 2039;

    public static final int text_size_09 = 2040;

    public static final int text_size_10 = 2041;

    public static final int text_size_11 = 2042;

    public static final int text_size_12 = 2043;

    public static final int text_size_13 = 2044;

    public static final int text_size_14 = 2045;

    public static final int text_size_15 = 2046;

    public static final int text_size_16 = 2047;

    public static final int text_size_17 = 2048;

    public static final int text_size_18 = 2049;

    public static final int text_size_19 = 2050;

    public static final int text_size_20 = 2051;

    public static final int text_size_21 = 2052;

    public static final int text_size_22 = 2053;

    public static final int text_size_23 = 2054;

    public static final int text_size_24 = 2055;

    public static final int text_size_25 = 2056;

    public static final int text_size_26 = 2057;

    public static final int text_size_27 = 2058;

    public static final int text_size_28 = 2059;

    public static final int text_size_29 = 2060;

    public static final int text_size_30 = 2061;

    public static final int text_size_31 = 2062;

    public static final int text_size_32 = 2063;

    public static final int text_size_33 = 2064;

    public static final int text_size_34 = 2065;

    public static final int text_size_35 = 2066;

    public static final int text_size_36 = 2067;

    public static final int text_size_37 = 2068;

    public static final int text_size_38 = 2069;

    public static final int text_size_39 = 2070;

    public static final int text_size_40 = 2071;

    public static final int text_size_41 = 2072;

    public static final int text_size_42 = 2073;

    public static final int text_size_43 = 2074;

    public static final int text_size_44 = 2075;

    public static final int text_size_45 = 2076;

    public static final int text_size_46 = 2077;

    public static final int text_size_47 = 2078;

    public static final int text_size_48 = 2079;

    public static final int text_size_49 = 2080;

    public static final int text_size_50 = 2081;

    public static final int text_size_51 = 2082;

    public static final int text_size_52 = 2083;

    public static final int text_size_53 = 2084;

    public static final int text_size_54 = 2085;

    public static final int text_size_55 = 2086;

    /**
     * toolbarHeight = 2087 continues straight after text_size_55 = 2086. "toolb" sorts before
     * "toolt", so the tooltip_ names follow it and close the group at 2095.
     */
    public static final int toolbarHeight = 2087;

    public static final int tooltip_corner_radius = 2088;

    public static final int tooltip_horizontal_padding = 2089;

    public static final int tooltip_margin = 2090;

    public static final int tooltip_precise_anchor_extra_offset = 2091;

    public static final int tooltip_precise_anchor_threshold = 2092;

    public static final int tooltip_vertical_padding = 2093;

    public static final int tooltip_y_offset_non_touch = 2094;

    public static final int tooltip_y_offset_touch = 2095;
  }
}
