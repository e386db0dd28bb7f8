package com.altazo.common;

/**
 * Holds only nested classes of int constants, so it is never instantiated and all access is
 * static. Every field is a static final int with a literal initializer, which makes it a
 * compile-time constant. Java copies such values into each class that uses them when that class is
 * compiled, so changing a number here has no effect on already-compiled users until they are
 * recompiled.
 */
public final class R2 {

    /**
     * The values run 1 to 38 with no gaps, in the alphabetical order of the field names. Inserting
     * a name in the middle while keeping that order renumbers every later entry, and the entries
     * in array and attr after it.
     */
    public static final class anim {
        /**
         * Because these are compile-time constants, they can serve as switch case labels and
         * annotation arguments. Turning any field into a runtime-computed value would break such
         * uses at compile time.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int fragment_close_enter = 29;
        public static final int fragment_close_exit = 30;
        public static final int fragment_fade_enter = 31;
        public static final int fragment_fade_exit = 32;
        public static final int fragment_fast_out_extra_slow_in = 33;
        public static final int fragment_open_enter = 34;
        public static final int fragment_open_exit = 35;
        public static final int mtrl_bottom_sheet_slide_in = 36;
        public static final int mtrl_bottom_sheet_slide_out = 37;
        public static final int mtrl_card_lowers_interpolator = 38;
    }

    /**
     * Numbering carries on at 39, directly after anim's last value of 38. No value here repeats
     * one in anim or attr, so an int from these three holders identifies one field only.
     */
    public static final class array {
        /**
         * Each of these three values is one higher than the one before. Reordering or adding names
         * here moves the numbers of the entries that follow.
         */
        public static final int exo_playback_speeds = 39;
        public static final int exo_speed_multiplied_by_100 = 40;
        public static final int suggestions = 41;
    }

    /**
     * The values run from 1107 to 1235, one per field, in the alphabetical order of the field
     * names. Names containing underscores, such as time_bar_min_update_interval, are sorted in the
     * same sequence as the camel-case names.
     */
    public static final class attr {
        public static final int textAppearanceHeadline5 = 1107;
        public static final int textAppearanceHeadline6 = 1108;
        public static final int textAppearanceLargePopupMenu = 1109;
        public static final int textAppearanceLineHeightEnabled = 1110;
        public static final int textAppearanceListItem = 1111;
        public static final int textAppearanceListItemSecondary = 1112;
        public static final int textAppearanceListItemSmall = 1113;
        public static final int textAppearanceOverline = 1114;
        public static final int textAppearancePopupMenuHeader = 1115;
        public static final int textAppearanceSearchResultSubtitle = 1116;
        public static final int textAppearanceSearchResultTitle = 1117;
        public static final int textAppearanceSmallPopupMenu = 1118;
        public static final int textAppearanceSubtitle1 = 1119;
        public static final int textAppearanceSubtitle2 = 1120;
        public static final int textAutoLink = 1121;
        public static final int textColorAlertDialogListItem = 1122;
        public static final int textColorError = 1123;
        public static final int textColorSearchUrl = 1124;
        public static final int textEndPadding = 1125;
        public static final int textInputLayoutFocusedRectEnabled = 1126;
        public static final int textInputStyle = 1127;
        public static final int textLocale = 1128;
        public static final int textStartPadding = 1129;
        public static final int theme = 1130;
        public static final int themeLineHeight = 1131;
        public static final int thickness = 1132;
        public static final int thumbColor = 1133;
        public static final int thumbElevation = 1134;
        public static final int thumbRadius = 1135;
        public static final int thumbStrokeColor = 1136;
        public static final int thumbStrokeWidth = 1137;
        public static final int thumbTextPadding = 1138;
        public static final int thumbTint = 1139;
        public static final int thumbTintMode = 1140;
        public static final int tickColor = 1141;
        public static final int tickColorActive = 1142;
        public static final int tickColorInactive = 1143;
        public static final int tickMark = 1144;
        public static final int tickMarkTint = 1145;
        public static final int tickMarkTintMode = 1146;
        public static final int tickVisible = 1147;
        public static final int time_bar_min_update_interval = 1148;
        public static final int tint = 1149;
        public static final int tintMode = 1150;
        public static final int title = 1151;
        public static final int titleCentered = 1152;
        public static final int titleCollapseMode = 1153;
        public static final int titleEnabled = 1154;
        public static final int titleMargin = 1155;
        public static final int titleMarginBottom = 1156;
        public static final int titleMarginEnd = 1157;
        public static final int titleMarginStart = 1158;
        public static final int titleMarginTop = 1159;
        public static final int titleMargins = 1160;
        public static final int titleTextAppearance = 1161;
        public static final int titleTextColor = 1162;
        public static final int titleTextStyle = 1163;
        public static final int toolbarId = 1164;
        public static final int toolbarNavigationButtonStyle = 1165;
        public static final int toolbarStyle = 1166;
        public static final int tooltipForegroundColor = 1167;
        public static final int tooltipFrameBackground = 1168;
        public static final int tooltipStyle = 1169;
        public static final int tooltipText = 1170;
        public static final int touchAnchorId = 1171;
        public static final int touchAnchorSide = 1172;
        public static final int touchRegionId = 1173;
        public static final int touch_target_height = 1174;
        public static final int track = 1175;
        public static final int trackColor = 1176;
        public static final int trackColorActive = 1177;
        public static final int trackColorInactive = 1178;
        public static final int trackCornerRadius = 1179;
        public static final int trackHeight = 1180;
        public static final int trackThickness = 1181;
        public static final int trackTint = 1182;
        public static final int trackTintMode = 1183;
        public static final int transitionDisable = 1184;
        public static final int transitionEasing = 1185;
        public static final int transitionFlags = 1186;
        public static final int transitionPathRotate = 1187;
        public static final int transitionShapeAppearance = 1188;
        public static final int triggerId = 1189;
        public static final int triggerReceiver = 1190;
        public static final int triggerSlack = 1191;
        public static final int ttcIndex = 1192;
        public static final int uiCompass = 1193;
        public static final int uiMapToolbar = 1194;
        public static final int uiRotateGestures = 1195;
        public static final int uiScrollGestures = 1196;
        public static final int uiScrollGesturesDuringRotateOrZoom = 1197;
        public static final int uiTiltGestures = 1198;
        public static final int uiZoomControls = 1199;
        public static final int uiZoomGestures = 1200;
        public static final int unplayed_color = 1201;
        public static final int updatesContinuously = 1202;
        public static final int useCompatPadding = 1203;
        public static final int useMaterialThemeColors = 1204;
        public static final int useSimpleSummaryProvider = 1205;
        public static final int useViewLifecycle = 1206;
        public static final int use_artwork = 1207;
        public static final int use_controller = 1208;
        public static final int values = 1209;
        public static final int verticalOffset = 1210;
        public static final int viewInflaterClass = 1211;
        public static final int visibilityMode = 1212;
        public static final int voiceHintPrompt = 1213;
        public static final int voiceIcon = 1214;
        public static final int warmth = 1215;
        public static final int waveDecay = 1216;
        public static final int waveOffset = 1217;
        public static final int wavePeriod = 1218;
        public static final int waveShape = 1219;
        public static final int waveVariesBy = 1220;
        public static final int widgetLayout = 1221;
        public static final int windowActionBar = 1222;
        public static final int windowActionBarOverlay = 1223;
        public static final int windowActionModeOverlay = 1224;
        public static final int windowFixedHeightMajor = 1225;
        public static final int windowFixedHeightMinor = 1226;
        public static final int windowFixedWidthMajor = 1227;
        public static final int windowFixedWidthMinor = 1228;
        public static final int windowMinWidthMajor = 1229;
        public static final int windowMinWidthMinor = 1230;
        public static final int windowNoTitle = 1231;
        public static final int yearSelectedStyle = 1232;
        public static final int yearStyle = 1233;
        public static final int yearTodayStyle = 1234;
        /**
         * zOrderOnTop sorts last and takes the highest value, 1235. A name that sorts after it
         * would be numbered 1236.
         */
        public static final int zOrderOnTop = 1235;
    }
}
