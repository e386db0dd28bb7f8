package com.altazo.common;

/**
 * Holds only int constants in two nested groups; nothing here is computed at run time. Each field
 * is static final with a literal value, so javac copies the number into every class that reads it.
 * A changed value reaches callers only once they are recompiled as well.
 */
public final class R2 {
    /**
     * Values rise by one with each line, without a break, from 3475 to 3601, so this group holds
     * 127 constants and no two share a value. Inserting a name without renumbering breaks that
     * run, and renumbering changes values that callers have already inlined.
     */
    public static final class style {

        /**
         * 3475 is the lowest style value. The styleable group starts at 6019, so no style constant
         * ever equals a styleable constant in this class.
         */
        public static final int AlertDialog_AppCompat = 3475;
        public static final int AlertDialog_AppCompat_Light = 3476;
        public static final int AndroidThemeColorAccentYellow = 3477;
        public static final int Animation_AppCompat_Dialog = 3478;
        public static final int Animation_AppCompat_DropDownUp = 3479;
        public static final int Animation_AppCompat_Tooltip = 3480;
        public static final int Animation_Design_BottomSheetDialog = 3481;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 3482;
        public static final int Base_AlertDialog_AppCompat = 3483;
        public static final int Base_AlertDialog_AppCompat_Light = 3484;
        public static final int Base_Animation_AppCompat_Dialog = 3485;
        public static final int Base_Animation_AppCompat_DropDownUp = 3486;
        public static final int Base_Animation_AppCompat_Tooltip = 3487;
        public static final int Base_CardView = 3488;
        /**
         * The longer name has the lower value here: 3489, against 3490 for
         * Base_DialogWindowTitle_AppCompat on the next line. That matches a character-by-character
         * order in which 'B' sorts below '_'.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3489;
        public static final int Base_DialogWindowTitle_AppCompat = 3490;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 3491;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 3492;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 3493;
        public static final int Base_TextAppearance_AppCompat = 3494;
        public static final int Base_TextAppearance_AppCompat_Body1 = 3495;
        public static final int Base_TextAppearance_AppCompat_Body2 = 3496;
        public static final int Base_TextAppearance_AppCompat_Button = 3497;
        public static final int Base_TextAppearance_AppCompat_Caption = 3498;
        public static final int Base_TextAppearance_AppCompat_Display1 = 3499;
        public static final int Base_TextAppearance_AppCompat_Display2 = 3500;
        public static final int Base_TextAppearance_AppCompat_Display3 = 3501;
        public static final int Base_TextAppearance_AppCompat_Display4 = 3502;
        public static final int Base_TextAppearance_AppCompat_Headline = 3503;
        public static final int Base_TextAppearance_AppCompat_Inverse = 3504;
        public static final int Base_TextAppearance_AppCompat_Large = 3505;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3506;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3507;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3508;
        public static final int Base_TextAppearance_AppCompat_Medium = 3509;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3510;
        public static final int Base_TextAppearance_AppCompat_Menu = 3511;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3512;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3513;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3514;
        public static final int Base_TextAppearance_AppCompat_Small = 3515;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3516;
        public static final int Base_TextAppearance_AppCompat_Subhead = 3517;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3518;
        public static final int Base_TextAppearance_AppCompat_Title = 3519;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3520;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3521;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3522;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3523;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3524;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3525;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3526;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3527;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3528;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3529;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3530;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3531;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3532;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3533;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3534;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3535;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3536;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3537;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3538;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 3539;
        public static final int Base_TextAppearance_MaterialComponents_Button = 3540;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 3541;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 3542;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3543;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3544;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3545;
        public static final int Base_ThemeOverlay_AppCompat = 3546;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3547;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3548;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3549;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3550;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3551;
        public static final int Base_ThemeOverlay_AppCompat_Light = 3552;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3553;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3554;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 3555;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 3556;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3557;
        public static final int Base_Theme_AppCompat = 3558;
        public static final int Base_Theme_AppCompat_CompactMenu = 3559;
        public static final int Base_Theme_AppCompat_Dialog = 3560;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 3561;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 3562;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3563;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3564;
        public static final int Base_Theme_AppCompat_Light = 3565;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3566;
        public static final int Base_Theme_AppCompat_Light_Dialog = 3567;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3568;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3569;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3570;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3571;
        public static final int Base_Theme_MaterialComponents = 3572;
        public static final int Base_Theme_MaterialComponents_Bridge = 3573;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 3574;
        public static final int Base_Theme_MaterialComponents_Dialog = 3575;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3576;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3577;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 3578;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3579;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3580;
        public static final int Base_Theme_MaterialComponents_Light = 3581;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 3582;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3583;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3584;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 3585;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3586;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3587;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 3588;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3589;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3590;
        /**
         * The V14 entries are their own constants, separate from the plain
         * Base_Theme_MaterialComponents family. For example, Base_V14_Theme_MaterialComponents is
         * 3595 while Base_Theme_MaterialComponents is 3572, so one cannot stand in for the other
         * by value.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 3591;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3592;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3593;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3594;
        public static final int Base_V14_Theme_MaterialComponents = 3595;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 3596;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 3597;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 3598;
        public static final int Base_V14_Theme_MaterialComponents_Light = 3599;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3600;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3601;
    }
    /**
     * Unlike style, declaration order here does not follow value order, so a field's position does
     * not give its value. The group spans 6019 to 6228 and holds 204 constants, and no two share a
     * value. No constant here holds 6029 through 6034.
     */
    public static final class styleable { 
          /**
           * These four are declared first but hold 6035 to 6038. That is above the ten
           * SwitchPreference_ entries that follow them, at 6019 to 6028. By value, this run
           * continues straight into TabItem_android_icon at 6039.
           */
          public static final int SwitchPreferenceCompat_summaryOff = 6035;
          public static final int SwitchPreferenceCompat_summaryOn = 6036;
          public static final int SwitchPreferenceCompat_switchTextOff = 6037;
          public static final int SwitchPreferenceCompat_switchTextOn = 6038;
          /**
           * Each SwitchPreference attribute appears twice, once with android_ and once without,
           * and the two values are always five apart. For example,
           * SwitchPreference_android_summaryOff is 6020 and SwitchPreference_summaryOff is 6025,
           * so a check against one never matches the other.
           */
          public static final int SwitchPreference_android_disableDependentsState = 6019;
          public static final int SwitchPreference_android_summaryOff = 6020;
          public static final int SwitchPreference_android_summaryOn = 6021;
          public static final int SwitchPreference_android_switchTextOff = 6022;
          public static final int SwitchPreference_android_switchTextOn = 6023;
          /**
           * This block of five unprefixed entries, 6024 to 6028, mirrors the android_ block at
           * 6019 to 6023 in the same attribute order.
           */
          public static final int SwitchPreference_disableDependentsState = 6024;
          public static final int SwitchPreference_summaryOff = 6025;
          public static final int SwitchPreference_summaryOn = 6026;
          public static final int SwitchPreference_switchTextOff = 6027;
          public static final int SwitchPreference_switchTextOn = 6028;
          public static final int TabItem_android_icon = 6039;
          public static final int TabItem_android_layout = 6040;
          public static final int TabItem_android_text = 6041;
          public static final int TabLayout_tabBackground = 6042;
          public static final int TabLayout_tabContentStart = 6043;
          public static final int TabLayout_tabGravity = 6044;
          public static final int TabLayout_tabIconTint = 6045;
          public static final int TabLayout_tabIconTintMode = 6046;
          public static final int TabLayout_tabIndicator = 6047;
          public static final int TabLayout_tabIndicatorAnimationDuration = 6048;
          public static final int TabLayout_tabIndicatorAnimationMode = 6049;
          public static final int TabLayout_tabIndicatorColor = 6050;
          public static final int TabLayout_tabIndicatorFullWidth = 6051;
          public static final int TabLayout_tabIndicatorGravity = 6052;
          public static final int TabLayout_tabIndicatorHeight = 6053;
          public static final int TabLayout_tabInlineLabel = 6054;
          public static final int TabLayout_tabMaxWidth = 6055;
          public static final int TabLayout_tabMinWidth = 6056;
          public static final int TabLayout_tabMode = 6057;
          public static final int TabLayout_tabPadding = 6058;
          public static final int TabLayout_tabPaddingBottom = 6059;
          public static final int TabLayout_tabPaddingEnd = 6060;
          public static final int TabLayout_tabPaddingStart = 6061;
          public static final int TabLayout_tabPaddingTop = 6062;
          public static final int TabLayout_tabRippleColor = 6063;
          public static final int TabLayout_tabSelectedTextColor = 6064;
          public static final int TabLayout_tabTextAppearance = 6065;
          public static final int TabLayout_tabTextColor = 6066;
          public static final int TabLayout_tabUnboundedRipple = 6067;
          /**
           * Within TextAppearance, only fontFamily appears both ways: 6068 for android_fontFamily
           * and 6080 for fontFamily. The other android_ entries here have no unprefixed twin, and
           * textAllCaps, textLocale and fontVariationSettings have no android_ twin.
           */
          public static final int TextAppearance_android_fontFamily = 6068;
          public static final int TextAppearance_android_shadowColor = 6069;
          public static final int TextAppearance_android_shadowDx = 6070;
          public static final int TextAppearance_android_shadowDy = 6071;
          public static final int TextAppearance_android_shadowRadius = 6072;
          public static final int TextAppearance_android_textColor = 6073;
          public static final int TextAppearance_android_textColorHint = 6074;
          public static final int TextAppearance_android_textColorLink = 6075;
          public static final int TextAppearance_android_textFontWeight = 6076;
          public static final int TextAppearance_android_textSize = 6077;
          public static final int TextAppearance_android_textStyle = 6078;
          public static final int TextAppearance_android_typeface = 6079;
          public static final int TextAppearance_fontFamily = 6080;
          public static final int TextAppearance_fontVariationSettings = 6081;
          public static final int TextAppearance_textAllCaps = 6082;
          public static final int TextAppearance_textLocale = 6083;
          public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6084;
          /**
           * TextInputLayout is the largest group shown, running from 6085 to 6149, which is 65
           * constants. Its five android_ entries come first, at 6085 to 6089.
           */
          public static final int TextInputLayout_android_enabled = 6085;
          public static final int TextInputLayout_android_hint = 6086;
          public static final int TextInputLayout_android_maxWidth = 6087;
          public static final int TextInputLayout_android_minWidth = 6088;
          public static final int TextInputLayout_android_textColorHint = 6089;
          public static final int TextInputLayout_boxBackgroundColor = 6090;
          public static final int TextInputLayout_boxBackgroundMode = 6091;
          public static final int TextInputLayout_boxCollapsedPaddingTop = 6092;
          public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6093;
          public static final int TextInputLayout_boxCornerRadiusBottomStart = 6094;
          public static final int TextInputLayout_boxCornerRadiusTopEnd = 6095;
          public static final int TextInputLayout_boxCornerRadiusTopStart = 6096;
          public static final int TextInputLayout_boxStrokeColor = 6097;
          public static final int TextInputLayout_boxStrokeErrorColor = 6098;
          public static final int TextInputLayout_boxStrokeWidth = 6099;
          public static final int TextInputLayout_boxStrokeWidthFocused = 6100;
          public static final int TextInputLayout_counterEnabled = 6101;
          public static final int TextInputLayout_counterMaxLength = 6102;
          public static final int TextInputLayout_counterOverflowTextAppearance = 6103;
          public static final int TextInputLayout_counterOverflowTextColor = 6104;
          public static final int TextInputLayout_counterTextAppearance = 6105;
          public static final int TextInputLayout_counterTextColor = 6106;
          public static final int TextInputLayout_endIconCheckable = 6107;
          public static final int TextInputLayout_endIconContentDescription = 6108;
          public static final int TextInputLayout_endIconDrawable = 6109;
          public static final int TextInputLayout_endIconMode = 6110;
          public static final int TextInputLayout_endIconTint = 6111;
          public static final int TextInputLayout_endIconTintMode = 6112;
          public static final int TextInputLayout_errorContentDescription = 6113;
          public static final int TextInputLayout_errorEnabled = 6114;
          public static final int TextInputLayout_errorIconDrawable = 6115;
          public static final int TextInputLayout_errorIconTint = 6116;
          public static final int TextInputLayout_errorIconTintMode = 6117;
          public static final int TextInputLayout_errorTextAppearance = 6118;
          public static final int TextInputLayout_errorTextColor = 6119;
          public static final int TextInputLayout_expandedHintEnabled = 6120;
          public static final int TextInputLayout_helperText = 6121;
          public static final int TextInputLayout_helperTextEnabled = 6122;
          public static final int TextInputLayout_helperTextTextAppearance = 6123;
          public static final int TextInputLayout_helperTextTextColor = 6124;
          public static final int TextInputLayout_hintAnimationEnabled = 6125;
          public static final int TextInputLayout_hintEnabled = 6126;
          public static final int TextInputLayout_hintTextAppearance = 6127;
          public static final int TextInputLayout_hintTextColor = 6128;
          public static final int TextInputLayout_passwordToggleContentDescription = 6129;
          public static final int TextInputLayout_passwordToggleDrawable = 6130;
          public static final int TextInputLayout_passwordToggleEnabled = 6131;
          public static final int TextInputLayout_passwordToggleTint = 6132;
          public static final int TextInputLayout_passwordToggleTintMode = 6133;
          public static final int TextInputLayout_placeholderText = 6134;
          public static final int TextInputLayout_placeholderTextAppearance = 6135;
          public static final int TextInputLayout_placeholderTextColor = 6136;
          public static final int TextInputLayout_prefixText = 6137;
          public static final int TextInputLayout_prefixTextAppearance = 6138;
          public static final int TextInputLayout_prefixTextColor = 6139;
          public static final int TextInputLayout_shapeAppearance = 6140;
          public static final int TextInputLayout_shapeAppearanceOverlay = 6141;
          public static final int TextInputLayout_startIconCheckable = 6142;
          public static final int TextInputLayout_startIconContentDescription = 6143;
          public static final int TextInputLayout_startIconDrawable = 6144;
          public static final int TextInputLayout_startIconTint = 6145;
          public static final int TextInputLayout_startIconTintMode = 6146;
          public static final int TextInputLayout_suffixText = 6147;
          public static final int TextInputLayout_suffixTextAppearance = 6148;
          public static final int TextInputLayout_suffixTextColor = 6149;
          /**
           * ThemeEnforcement_android_textAppearance (6150) and TextAppearance_* are unrelated
           * constants despite the shared word; their values do not overlap.
           */
          public static final int ThemeEnforcement_android_textAppearance = 6150;
          public static final int ThemeEnforcement_enforceMaterialTheme = 6151;
          public static final int ThemeEnforcement_enforceTextAppearance = 6152;
          public static final int Toolbar_android_gravity = 6153;
          public static final int Toolbar_android_minHeight = 6154;
          public static final int Toolbar_buttonGravity = 6155;
          public static final int Toolbar_collapseContentDescription = 6156;
          public static final int Toolbar_collapseIcon = 6157;
          public static final int Toolbar_contentInsetEnd = 6158;
          public static final int Toolbar_contentInsetEndWithActions = 6159;
          public static final int Toolbar_contentInsetLeft = 6160;
          public static final int Toolbar_contentInsetRight = 6161;
          public static final int Toolbar_contentInsetStart = 6162;
          public static final int Toolbar_contentInsetStartWithNavigation = 6163;
          public static final int Toolbar_logo = 6164;
          public static final int Toolbar_logoDescription = 6165;
          public static final int Toolbar_maxButtonHeight = 6166;
          public static final int Toolbar_menu = 6167;
          public static final int Toolbar_navigationContentDescription = 6168;
          public static final int Toolbar_navigationIcon = 6169;
          public static final int Toolbar_popupTheme = 6170;
          public static final int Toolbar_subtitle = 6171;
          public static final int Toolbar_subtitleTextAppearance = 6172;
          public static final int Toolbar_subtitleTextColor = 6173;
          public static final int Toolbar_title = 6174;
          /**
           * Toolbar_titleMargin (6175) and Toolbar_titleMargins (6180) differ by one letter but
           * are separate values. The four side-specific margins sit between them, from 6176 to
           * 6179.
           */
          public static final int Toolbar_titleMargin = 6175;
          public static final int Toolbar_titleMarginBottom = 6176;
          public static final int Toolbar_titleMarginEnd = 6177;
          public static final int Toolbar_titleMarginStart = 6178;
          public static final int Toolbar_titleMarginTop = 6179;
          public static final int Toolbar_titleMargins = 6180;
          public static final int Toolbar_titleTextAppearance = 6181;
          public static final int Toolbar_titleTextColor = 6182;
          public static final int Tooltip_android_layout_margin = 6183;
          public static final int Tooltip_android_minHeight = 6184;
          public static final int Tooltip_android_minWidth = 6185;
          public static final int Tooltip_android_padding = 6186;
          public static final int Tooltip_android_text = 6187;
          public static final int Tooltip_android_textAppearance = 6188;
          public static final int Tooltip_backgroundTint = 6189;
          public static final int Transform_android_elevation = 6190;
          public static final int Transform_android_rotation = 6191;
          public static final int Transform_android_rotationX = 6192;
          public static final int Transform_android_rotationY = 6193;
          public static final int Transform_android_scaleX = 6194;
          public static final int Transform_android_scaleY = 6195;
          public static final int Transform_android_transformPivotX = 6196;
          public static final int Transform_android_transformPivotY = 6197;
          public static final int Transform_android_translationX = 6198;
          public static final int Transform_android_translationY = 6199;
          public static final int Transform_android_translationZ = 6200;
          /**
           * Transition_android_id (6201) and ViewStubCompat_android_id (6226) name the same
           * attribute under different groups. They are distinct values and cannot be used for each
           * other.
           */
          public static final int Transition_android_id = 6201;
          public static final int Transition_autoTransition = 6202;
          public static final int Transition_constraintSetEnd = 6203;
          public static final int Transition_constraintSetStart = 6204;
          public static final int Transition_duration = 6205;
          public static final int Transition_layoutDuringTransition = 6206;
          public static final int Transition_motionInterpolator = 6207;
          public static final int Transition_pathMotionArc = 6208;
          public static final int Transition_staggered = 6209;
          public static final int Transition_transitionDisable = 6210;
          public static final int Transition_transitionFlags = 6211;
          public static final int Variant_constraints = 6212;
          public static final int Variant_region_heightLessThan = 6213;
          public static final int Variant_region_heightMoreThan = 6214;
          public static final int Variant_region_widthLessThan = 6215;
          public static final int Variant_region_widthMoreThan = 6216;
          /**
           * View_android_theme (6218) and View_theme (6221) are two different constants, so
           * matching on only one of them misses the other.
           */
          public static final int View_android_focusable = 6217;
          public static final int View_android_theme = 6218;
          public static final int View_paddingEnd = 6219;
          public static final int View_paddingStart = 6220;
          public static final int View_theme = 6221;
          /**
           * ViewBackgroundHelper_ entries take 6222 to 6224, right after View_theme at 6221. That
           * is because ordering here goes by group name first, not by comparing the full field
           * name.
           */
          public static final int ViewBackgroundHelper_android_background = 6222;
          public static final int ViewBackgroundHelper_backgroundTint = 6223;
          public static final int ViewBackgroundHelper_backgroundTintMode = 6224;
          /**
           * ViewPager2 has a single entry, 6225. ViewStubCompat follows at 6226 to 6228, so 6228
           * is the highest value in this class.
           */
          public static final int ViewPager2_android_orientation = 6225;
          public static final int ViewStubCompat_android_id = 6226;
          public static final int ViewStubCompat_android_inflatedId = 6227;
          public static final int ViewStubCompat_android_layout = 6228;
    }
}
