package com.altazo.common;

/**
 * All members are public static final int fields initialised with literals, so each is a
 * compile-time constant. Java copies the value into every class that reads it. Changing a value
 * here only reaches callers after they are recompiled too.
 */
public final class R2 {
    /**
     * Fields are declared in name order, not value order. Several groups below list their highest
     * values first, so a field's position never tells you its value. Read the literal.
     */
    public static final class styleable {
        /**
         * The Constraint group runs from 0x1289 to 0x12c4 with no gaps, which is 0x3b + 1 = 60
         * values for the 60 fields. Adding or removing a field here means renumbering to keep the
         * run unbroken and to avoid colliding with the next group.
         */
        public static final int Constraint_flow_verticalGap=0x00001289;
        public static final int Constraint_flow_verticalStyle=0x0000128a;
        public static final int Constraint_flow_wrapMode=0x0000128b;
        /**
         * Constraint_layout_constrainedHeight (0x128c) and Layout_layout_constrainedHeight
         * (0x14ab) carry the same attribute suffix but hold different values. Use the one whose
         * prefix matches the group being read.
         */
        public static final int Constraint_layout_constrainedHeight=0x0000128c;
        public static final int Constraint_layout_constrainedWidth=0x0000128d;
        public static final int Constraint_layout_constraintBaseline_creator=0x0000128e;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf=0x0000128f;
        public static final int Constraint_layout_constraintBottom_creator=0x00001290;
        public static final int Constraint_layout_constraintBottom_toBottomOf=0x00001291;
        public static final int Constraint_layout_constraintBottom_toTopOf=0x00001292;
        public static final int Constraint_layout_constraintCircle=0x00001293;
        public static final int Constraint_layout_constraintCircleAngle=0x00001294;
        public static final int Constraint_layout_constraintCircleRadius=0x00001295;
        public static final int Constraint_layout_constraintDimensionRatio=0x00001296;
        public static final int Constraint_layout_constraintEnd_toEndOf=0x00001297;
        public static final int Constraint_layout_constraintEnd_toStartOf=0x00001298;
        public static final int Constraint_layout_constraintGuide_begin=0x00001299;
        public static final int Constraint_layout_constraintGuide_end=0x0000129a;
        public static final int Constraint_layout_constraintGuide_percent=0x0000129b;
        public static final int Constraint_layout_constraintHeight_default=0x0000129c;
        public static final int Constraint_layout_constraintHeight_max=0x0000129d;
        public static final int Constraint_layout_constraintHeight_min=0x0000129e;
        public static final int Constraint_layout_constraintHeight_percent=0x0000129f;
        public static final int Constraint_layout_constraintHorizontal_bias=0x000012a0;
        public static final int Constraint_layout_constraintHorizontal_chainStyle=0x000012a1;
        public static final int Constraint_layout_constraintHorizontal_weight=0x000012a2;
        public static final int Constraint_layout_constraintLeft_creator=0x000012a3;
        public static final int Constraint_layout_constraintLeft_toLeftOf=0x000012a4;
        public static final int Constraint_layout_constraintLeft_toRightOf=0x000012a5;
        public static final int Constraint_layout_constraintRight_creator=0x000012a6;
        public static final int Constraint_layout_constraintRight_toLeftOf=0x000012a7;
        public static final int Constraint_layout_constraintRight_toRightOf=0x000012a8;
        public static final int Constraint_layout_constraintStart_toEndOf=0x000012a9;
        public static final int Constraint_layout_constraintStart_toStartOf=0x000012aa;
        public static final int Constraint_layout_constraintTag=0x000012ab;
        public static final int Constraint_layout_constraintTop_creator=0x000012ac;
        public static final int Constraint_layout_constraintTop_toBottomOf=0x000012ad;
        public static final int Constraint_layout_constraintTop_toTopOf=0x000012ae;
        public static final int Constraint_layout_constraintVertical_bias=0x000012af;
        public static final int Constraint_layout_constraintVertical_chainStyle=0x000012b0;
        public static final int Constraint_layout_constraintVertical_weight=0x000012b1;
        public static final int Constraint_layout_constraintWidth_default=0x000012b2;
        public static final int Constraint_layout_constraintWidth_max=0x000012b3;
        public static final int Constraint_layout_constraintWidth_min=0x000012b4;
        public static final int Constraint_layout_constraintWidth_percent=0x000012b5;
        public static final int Constraint_layout_editor_absoluteX=0x000012b6;
        public static final int Constraint_layout_editor_absoluteY=0x000012b7;
        public static final int Constraint_layout_goneMarginBottom=0x000012b8;
        public static final int Constraint_layout_goneMarginEnd=0x000012b9;
        public static final int Constraint_layout_goneMarginLeft=0x000012ba;
        public static final int Constraint_layout_goneMarginRight=0x000012bb;
        public static final int Constraint_layout_goneMarginStart=0x000012bc;
        public static final int Constraint_layout_goneMarginTop=0x000012bd;
        /**
         * This and the fields that follow sort after the layout_ fields by name. Their values
         * still continue the run, from 0x12be up to 0x12c4.
         */
        public static final int Constraint_motionProgress=0x000012be;
        public static final int Constraint_motionStagger=0x000012bf;
        public static final int Constraint_pathMotionArc=0x000012c0;
        public static final int Constraint_pivotAnchor=0x000012c1;
        public static final int Constraint_transitionEasing=0x000012c2;
        public static final int Constraint_transitionPathRotate=0x000012c3;
        public static final int Constraint_visibilityMode=0x000012c4;

        /**
         * The CoordinatorLayout group covers 0x1390 to 0x1398, 9 values for 9 fields. The seven
         * Layout_ fields are listed first but take 0x1392 to 0x1398.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity=0x00001392;
        public static final int CoordinatorLayout_Layout_layout_anchor=0x00001393;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity=0x00001394;
        public static final int CoordinatorLayout_Layout_layout_behavior=0x00001395;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=0x00001396;
        public static final int CoordinatorLayout_Layout_layout_insetEdge=0x00001397;
        public static final int CoordinatorLayout_Layout_layout_keyline=0x00001398;
        /**
         * keylines and statusBarBackground hold the two lowest values of the group, 0x1390 and
         * 0x1391, even though they are declared after the Layout_ fields.
         */
        public static final int CoordinatorLayout_keylines=0x00001390;
        public static final int CoordinatorLayout_statusBarBackground=0x00001391;

        /**
         * CustomAttribute starts at 0x1399, one above CoordinatorLayout_Layout_layout_keyline at
         * 0x1398. The runs from here through DrawerArrowToggle follow each other without gaps.
         */
        public static final int CustomAttribute_attributeName=0x00001399;
        public static final int CustomAttribute_customBoolean=0x0000139a;
        public static final int CustomAttribute_customColorDrawableValue=0x0000139b;
        public static final int CustomAttribute_customColorValue=0x0000139c;
        public static final int CustomAttribute_customDimension=0x0000139d;
        public static final int CustomAttribute_customFloatValue=0x0000139e;
        public static final int CustomAttribute_customIntegerValue=0x0000139f;
        public static final int CustomAttribute_customPixelDimension=0x000013a0;
        public static final int CustomAttribute_customStringValue=0x000013a1;

        public static final int DefaultTimeBar_ad_marker_color=0x000013a2;
        public static final int DefaultTimeBar_ad_marker_width=0x000013a3;
        public static final int DefaultTimeBar_bar_gravity=0x000013a4;
        public static final int DefaultTimeBar_bar_height=0x000013a5;
        public static final int DefaultTimeBar_buffered_color=0x000013a6;
        public static final int DefaultTimeBar_played_ad_marker_color=0x000013a7;
        public static final int DefaultTimeBar_played_color=0x000013a8;
        public static final int DefaultTimeBar_scrubber_color=0x000013a9;
        public static final int DefaultTimeBar_scrubber_disabled_size=0x000013aa;
        public static final int DefaultTimeBar_scrubber_dragged_size=0x000013ab;
        public static final int DefaultTimeBar_scrubber_drawable=0x000013ac;
        public static final int DefaultTimeBar_scrubber_enabled_size=0x000013ad;
        public static final int DefaultTimeBar_touch_target_height=0x000013ae;
        public static final int DefaultTimeBar_unplayed_color=0x000013af;

        public static final int DesignTheme_bottomSheetDialogTheme=0x000013b0;
        public static final int DesignTheme_bottomSheetStyle=0x000013b1;
        public static final int DesignTheme_textColorError=0x000013b2;

        /**
         * Each android_ field and its unprefixed namesake are separate constants, e.g.
         * DialogPreference_android_dialogIcon is 0x13b3 and DialogPreference_dialogIcon is 0x13b9.
         * A lookup made with one never matches the other.
         */
        public static final int DialogPreference_android_dialogIcon=0x000013b3;
        public static final int DialogPreference_android_dialogLayout=0x000013b4;
        public static final int DialogPreference_android_dialogMessage=0x000013b5;
        public static final int DialogPreference_android_dialogTitle=0x000013b6;
        public static final int DialogPreference_android_negativeButtonText=0x000013b7;
        public static final int DialogPreference_android_positiveButtonText=0x000013b8;
        public static final int DialogPreference_dialogIcon=0x000013b9;
        public static final int DialogPreference_dialogLayout=0x000013ba;
        public static final int DialogPreference_dialogMessage=0x000013bb;
        public static final int DialogPreference_dialogTitle=0x000013bc;
        public static final int DialogPreference_negativeButtonText=0x000013bd;
        public static final int DialogPreference_positiveButtonText=0x000013be;

        /**
         * DialogsList spans 0x13bf to 0x13dd, 0x1e + 1 = 31 values for 31 fields.
         */
        public static final int DialogsList_dialogAvatarHeight=0x000013bf;
        public static final int DialogsList_dialogAvatarWidth=0x000013c0;
        public static final int DialogsList_dialogDateColor=0x000013c1;
        public static final int DialogsList_dialogDateSize=0x000013c2;
        public static final int DialogsList_dialogDateStyle=0x000013c3;
        public static final int DialogsList_dialogDividerColor=0x000013c4;
        public static final int DialogsList_dialogDividerEnabled=0x000013c5;
        public static final int DialogsList_dialogDividerLeftPadding=0x000013c6;
        public static final int DialogsList_dialogDividerRightPadding=0x000013c7;
        public static final int DialogsList_dialogItemBackground=0x000013c8;
        public static final int DialogsList_dialogMessageAvatarEnabled=0x000013c9;
        public static final int DialogsList_dialogMessageAvatarHeight=0x000013ca;
        public static final int DialogsList_dialogMessageAvatarWidth=0x000013cb;
        public static final int DialogsList_dialogMessageTextColor=0x000013cc;
        public static final int DialogsList_dialogMessageTextSize=0x000013cd;
        public static final int DialogsList_dialogMessageTextStyle=0x000013ce;
        public static final int DialogsList_dialogTitleTextColor=0x000013cf;
        public static final int DialogsList_dialogTitleTextSize=0x000013d0;
        public static final int DialogsList_dialogTitleTextStyle=0x000013d1;
        public static final int DialogsList_dialogUnreadBubbleBackgroundColor=0x000013d2;
        public static final int DialogsList_dialogUnreadBubbleEnabled=0x000013d3;
        public static final int DialogsList_dialogUnreadBubbleTextColor=0x000013d4;
        public static final int DialogsList_dialogUnreadBubbleTextSize=0x000013d5;
        public static final int DialogsList_dialogUnreadBubbleTextStyle=0x000013d6;
        public static final int DialogsList_dialogUnreadDateColor=0x000013d7;
        public static final int DialogsList_dialogUnreadDateStyle=0x000013d8;
        public static final int DialogsList_dialogUnreadItemBackground=0x000013d9;
        public static final int DialogsList_dialogUnreadMessageTextColor=0x000013da;
        public static final int DialogsList_dialogUnreadMessageTextStyle=0x000013db;
        public static final int DialogsList_dialogUnreadTitleTextColor=0x000013dc;
        public static final int DialogsList_dialogUnreadTitleTextStyle=0x000013dd;

        public static final int DrawerArrowToggle_arrowHeadLength=0x000013de;
        public static final int DrawerArrowToggle_arrowShaftLength=0x000013df;
        public static final int DrawerArrowToggle_barLength=0x000013e0;
        public static final int DrawerArrowToggle_color=0x000013e1;
        public static final int DrawerArrowToggle_drawableSize=0x000013e2;
        public static final int DrawerArrowToggle_gapBetweenBars=0x000013e3;
        public static final int DrawerArrowToggle_spinBars=0x000013e4;
        public static final int DrawerArrowToggle_thickness=0x000013e5;

        public static final int EditTextPreference_useSimpleSummaryProvider=0x000013e6;

        /**
         * The two Behavior_Layout_ fields are listed first but hold the group's top values, 0x13ed
         * and 0x13ee. The other six take 0x13e7 to 0x13ec, so the group covers 0x13e7 to 0x13ee.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide=0x000013ed;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink=0x000013ee;
        public static final int ExtendedFloatingActionButton_collapsedSize=0x000013e7;
        /**
         * ExtendedFloatingActionButton_elevation (0x13e8) and FloatingActionButton_elevation
         * (0x1409) have the same suffix but are different values.
         */
        public static final int ExtendedFloatingActionButton_elevation=0x000013e8;
        public static final int ExtendedFloatingActionButton_extendMotionSpec=0x000013e9;
        public static final int ExtendedFloatingActionButton_hideMotionSpec=0x000013ea;
        public static final int ExtendedFloatingActionButton_showMotionSpec=0x000013eb;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec=0x000013ec;

        /**
         * The Layout_ fields come first by name but take the upper part of the group, 0x13fb to
         * 0x1404 (10 values). The FlexboxLayout container fields below take 0x13ef to 0x13fa (12
         * values), so the group spans 22 values in total.
         */
        public static final int FlexboxLayout_Layout_layout_alignSelf=0x000013fb;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent=0x000013fc;
        public static final int FlexboxLayout_Layout_layout_flexGrow=0x000013fd;
        public static final int FlexboxLayout_Layout_layout_flexShrink=0x000013fe;
        public static final int FlexboxLayout_Layout_layout_maxHeight=0x000013ff;
        public static final int FlexboxLayout_Layout_layout_maxWidth=0x00001400;
        public static final int FlexboxLayout_Layout_layout_minHeight=0x00001401;
        public static final int FlexboxLayout_Layout_layout_minWidth=0x00001402;
        public static final int FlexboxLayout_Layout_layout_order=0x00001403;
        public static final int FlexboxLayout_Layout_layout_wrapBefore=0x00001404;
        /**
         * This is the lowest value of the Flexbox group, 0x13ef, one above
         * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink at 0x13ee.
         */
        public static final int FlexboxLayout_alignContent=0x000013ef;
        public static final int FlexboxLayout_alignItems=0x000013f0;
        public static final int FlexboxLayout_dividerDrawable=0x000013f1;
        public static final int FlexboxLayout_dividerDrawableHorizontal=0x000013f2;
        public static final int FlexboxLayout_dividerDrawableVertical=0x000013f3;
        public static final int FlexboxLayout_flexDirection=0x000013f4;
        public static final int FlexboxLayout_flexWrap=0x000013f5;
        public static final int FlexboxLayout_justifyContent=0x000013f6;
        public static final int FlexboxLayout_maxLine=0x000013f7;
        public static final int FlexboxLayout_showDivider=0x000013f8;
        public static final int FlexboxLayout_showDividerHorizontal=0x000013f9;
        public static final int FlexboxLayout_showDividerVertical=0x000013fa;

        /**
         * This is the highest value of the FloatingActionButton group, 0x1416, though it is
         * declared first. The remaining 17 fields take 0x1405 to 0x1415, giving 18 values for 18
         * fields.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=0x00001416;
        public static final int FloatingActionButton_android_enabled=0x00001405;
        public static final int FloatingActionButton_backgroundTint=0x00001406;
        public static final int FloatingActionButton_backgroundTintMode=0x00001407;
        public static final int FloatingActionButton_borderWidth=0x00001408;
        public static final int FloatingActionButton_elevation=0x00001409;
        public static final int FloatingActionButton_ensureMinTouchTargetSize=0x0000140a;
        public static final int FloatingActionButton_fabCustomSize=0x0000140b;
        public static final int FloatingActionButton_fabSize=0x0000140c;
        public static final int FloatingActionButton_hideMotionSpec=0x0000140d;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ=0x0000140e;
        public static final int FloatingActionButton_maxImageSize=0x0000140f;
        public static final int FloatingActionButton_pressedTranslationZ=0x00001410;
        public static final int FloatingActionButton_rippleColor=0x00001411;
        public static final int FloatingActionButton_shapeAppearance=0x00001412;
        public static final int FloatingActionButton_shapeAppearanceOverlay=0x00001413;
        public static final int FloatingActionButton_showMotionSpec=0x00001414;
        public static final int FloatingActionButton_useCompatPadding=0x00001415;

        /**
         * FlowLayout takes 0x1417 and 0x1418, directly after
         * FloatingActionButton_Behavior_Layout_behavior_autoHide at 0x1416.
         */
        public static final int FlowLayout_itemSpacing=0x00001417;
        public static final int FlowLayout_lineSpacing=0x00001418;

        /**
         * FontFamilyFont, declared first, takes 0x1420 to 0x1429. FontFamily, declared after it,
         * takes the lower run 0x1419 to 0x141f.
         */
        public static final int FontFamilyFont_android_font=0x00001420;
        public static final int FontFamilyFont_android_fontStyle=0x00001421;
        public static final int FontFamilyFont_android_fontVariationSettings=0x00001422;
        public static final int FontFamilyFont_android_fontWeight=0x00001423;
        public static final int FontFamilyFont_android_ttcIndex=0x00001424;
        public static final int FontFamilyFont_font=0x00001425;
        public static final int FontFamilyFont_fontStyle=0x00001426;
        public static final int FontFamilyFont_fontVariationSettings=0x00001427;
        public static final int FontFamilyFont_fontWeight=0x00001428;
        public static final int FontFamilyFont_ttcIndex=0x00001429;

        /**
         * FontFamily_fontProviderAuthority at 0x1419 follows FlowLayout_lineSpacing at 0x1418.
         */
        public static final int FontFamily_fontProviderAuthority=0x00001419;
        public static final int FontFamily_fontProviderCerts=0x0000141a;
        public static final int FontFamily_fontProviderFetchStrategy=0x0000141b;
        public static final int FontFamily_fontProviderFetchTimeout=0x0000141c;
        public static final int FontFamily_fontProviderPackage=0x0000141d;
        public static final int FontFamily_fontProviderQuery=0x0000141e;
        public static final int FontFamily_fontProviderSystemFontFamily=0x0000141f;

        /**
         * The next four groups follow each other directly: ForegroundLinearLayout, then Fragment,
         * then FragmentContainerView, then GradientColor. Each starts one above the previous
         * group's last value, from 0x142a up to GradientColorItem_android_offset at 0x143f.
         */
        public static final int ForegroundLinearLayout_android_foreground=0x0000142a;
        public static final int ForegroundLinearLayout_android_foregroundGravity=0x0000142b;
        public static final int ForegroundLinearLayout_foregroundInsidePadding=0x0000142c;

        public static final int Fragment_android_id=0x0000142d;
        public static final int Fragment_android_name=0x0000142e;
        public static final int Fragment_android_tag=0x0000142f;
        /**
         * FragmentContainerView_android_name (0x1430) and Fragment_android_name (0x142e) are
         * distinct values. Reading one group's attributes with the other's constant picks the
         * wrong slot.
         */
        public static final int FragmentContainerView_android_name=0x00001430;
        public static final int FragmentContainerView_android_tag=0x00001431;

        public static final int GradientColor_android_centerColor=0x00001432;
        public static final int GradientColor_android_centerX=0x00001433;
        public static final int GradientColor_android_centerY=0x00001434;
        public static final int GradientColor_android_endColor=0x00001435;
        public static final int GradientColor_android_endX=0x00001436;
        public static final int GradientColor_android_endY=0x00001437;
        public static final int GradientColor_android_gradientRadius=0x00001438;
        public static final int GradientColor_android_startColor=0x00001439;
        public static final int GradientColor_android_startX=0x0000143a;
        public static final int GradientColor_android_startY=0x0000143b;
        public static final int GradientColor_android_tileMode=0x0000143c;
        public static final int GradientColor_android_type=0x0000143d;
        /**
         * GradientColorItem continues right after GradientColor: 0x143e follows
         * GradientColor_android_type at 0x143d.
         */
        public static final int GradientColorItem_android_color=0x0000143e;
        public static final int GradientColorItem_android_offset=0x0000143f;

        public static final int ImageFilterView_altSrc=0x00001440;
        public static final int ImageFilterView_brightness=0x00001441;
        public static final int ImageFilterView_contrast=0x00001442;
        public static final int ImageFilterView_crossfade=0x00001443;
        public static final int ImageFilterView_overlay=0x00001444;
        public static final int ImageFilterView_round=0x00001445;
        public static final int ImageFilterView_roundPercent=0x00001446;
        public static final int ImageFilterView_saturation=0x00001447;
        public static final int ImageFilterView_warmth=0x00001448;

        public static final int Insets_paddingBottomSystemWindowInsets=0x00001449;
        public static final int Insets_paddingLeftSystemWindowInsets=0x0000144a;
        public static final int Insets_paddingRightSystemWindowInsets=0x0000144b;
        public static final int Insets_paddingTopSystemWindowInsets=0x0000144c;

        /**
         * KeyAttribute, KeyCycle and KeyTimeCycle repeat many suffixes, such as android_alpha at
         * 0x144d, 0x145f and 0x147f. Each constant is tied to its own prefix.
         */
        public static final int KeyAttribute_android_alpha=0x0000144d;
        public static final int KeyAttribute_android_elevation=0x0000144e;
        public static final int KeyAttribute_android_rotation=0x0000144f;
        public static final int KeyAttribute_android_rotationX=0x00001450;
        public static final int KeyAttribute_android_rotationY=0x00001451;
        public static final int KeyAttribute_android_scaleX=0x00001452;
        public static final int KeyAttribute_android_scaleY=0x00001453;
        public static final int KeyAttribute_android_transformPivotX=0x00001454;
        public static final int KeyAttribute_android_transformPivotY=0x00001455;
        public static final int KeyAttribute_android_translationX=0x00001456;
        public static final int KeyAttribute_android_translationY=0x00001457;
        public static final int KeyAttribute_android_translationZ=0x00001458;
        public static final int KeyAttribute_curveFit=0x00001459;
        public static final int KeyAttribute_framePosition=0x0000145a;
        public static final int KeyAttribute_motionProgress=0x0000145b;
        public static final int KeyAttribute_motionTarget=0x0000145c;
        public static final int KeyAttribute_transitionEasing=0x0000145d;
        public static final int KeyAttribute_transitionPathRotate=0x0000145e;

        public static final int KeyCycle_android_alpha=0x0000145f;
        public static final int KeyCycle_android_elevation=0x00001460;
        public static final int KeyCycle_android_rotation=0x00001461;
        public static final int KeyCycle_android_rotationX=0x00001462;
        public static final int KeyCycle_android_rotationY=0x00001463;
        public static final int KeyCycle_android_scaleX=0x00001464;
        public static final int KeyCycle_android_scaleY=0x00001465;
        public static final int KeyCycle_android_translationX=0x00001466;
        public static final int KeyCycle_android_translationY=0x00001467;
        public static final int KeyCycle_android_translationZ=0x00001468;
        public static final int KeyCycle_curveFit=0x00001469;
        public static final int KeyCycle_framePosition=0x0000146a;
        public static final int KeyCycle_motionProgress=0x0000146b;
        public static final int KeyCycle_motionTarget=0x0000146c;
        public static final int KeyCycle_transitionEasing=0x0000146d;
        public static final int KeyCycle_transitionPathRotate=0x0000146e;
        /**
         * waveOffset is 0x146f here and 0x1490 in KeyTimeCycle. KeyTimeCycle also has waveDecay
         * (0x148f), which KeyCycle lacks, so the two lists are not parallel.
         */
        public static final int KeyCycle_waveOffset=0x0000146f;
        public static final int KeyCycle_wavePeriod=0x00001470;
        public static final int KeyCycle_waveShape=0x00001471;
        public static final int KeyCycle_waveVariesBy=0x00001472;

        public static final int KeyPosition_curveFit=0x00001473;
        public static final int KeyPosition_drawPath=0x00001474;
        public static final int KeyPosition_framePosition=0x00001475;
        public static final int KeyPosition_keyPositionType=0x00001476;
        public static final int KeyPosition_motionTarget=0x00001477;
        public static final int KeyPosition_pathMotionArc=0x00001478;
        public static final int KeyPosition_percentHeight=0x00001479;
        public static final int KeyPosition_percentWidth=0x0000147a;
        public static final int KeyPosition_percentX=0x0000147b;
        public static final int KeyPosition_percentY=0x0000147c;
        public static final int KeyPosition_sizePercent=0x0000147d;
        public static final int KeyPosition_transitionEasing=0x0000147e;

        public static final int KeyTimeCycle_android_alpha=0x0000147f;
        public static final int KeyTimeCycle_android_elevation=0x00001480;
        public static final int KeyTimeCycle_android_rotation=0x00001481;
        public static final int KeyTimeCycle_android_rotationX=0x00001482;
        public static final int KeyTimeCycle_android_rotationY=0x00001483;
        public static final int KeyTimeCycle_android_scaleX=0x00001484;
        public static final int KeyTimeCycle_android_scaleY=0x00001485;
        public static final int KeyTimeCycle_android_translationX=0x00001486;
        public static final int KeyTimeCycle_android_translationY=0x00001487;
        public static final int KeyTimeCycle_android_translationZ=0x00001488;
        public static final int KeyTimeCycle_curveFit=0x00001489;
        public static final int KeyTimeCycle_framePosition=0x0000148a;
        public static final int KeyTimeCycle_motionProgress=0x0000148b;
        public static final int KeyTimeCycle_motionTarget=0x0000148c;
        public static final int KeyTimeCycle_transitionEasing=0x0000148d;
        public static final int KeyTimeCycle_transitionPathRotate=0x0000148e;
        public static final int KeyTimeCycle_waveDecay=0x0000148f;
        public static final int KeyTimeCycle_waveOffset=0x00001490;
        public static final int KeyTimeCycle_wavePeriod=0x00001491;
        public static final int KeyTimeCycle_waveShape=0x00001492;

        /**
         * KeyTrigger takes 0x1493 to 0x149c, 10 values for 10 fields.
         */
        public static final int KeyTrigger_framePosition=0x00001493;
        public static final int KeyTrigger_motionTarget=0x00001494;
        public static final int KeyTrigger_motion_postLayoutCollision=0x00001495;
        public static final int KeyTrigger_motion_triggerOnCollision=0x00001496;
        public static final int KeyTrigger_onCross=0x00001497;
        public static final int KeyTrigger_onNegativeCross=0x00001498;
        public static final int KeyTrigger_onPositiveCross=0x00001499;
        public static final int KeyTrigger_triggerId=0x0000149a;
        public static final int KeyTrigger_triggerReceiver=0x0000149b;
        public static final int KeyTrigger_triggerSlack=0x0000149c;

        /**
         * The Layout group starts at 0x149d, one past KeyTrigger_triggerSlack at 0x149c, and
         * counts upward in declaration order through 0x14b6.
         */
        public static final int Layout_android_layout_height=0x0000149d;
        public static final int Layout_android_layout_marginBottom=0x0000149e;
        public static final int Layout_android_layout_marginEnd=0x0000149f;
        public static final int Layout_android_layout_marginLeft=0x000014a0;
        public static final int Layout_android_layout_marginRight=0x000014a1;
        public static final int Layout_android_layout_marginStart=0x000014a2;
        public static final int Layout_android_layout_marginTop=0x000014a3;
        public static final int Layout_android_layout_width=0x000014a4;
        public static final int Layout_android_orientation=0x000014a5;
        public static final int Layout_barrierAllowsGoneWidgets=0x000014a6;
        public static final int Layout_barrierDirection=0x000014a7;
        public static final int Layout_barrierMargin=0x000014a8;
        public static final int Layout_chainUseRtl=0x000014a9;
        public static final int Layout_constraint_referenced_ids=0x000014aa;
        /**
         * The layout_ fields here repeat names from the Constraint group but are offset. For
         * example, constraintCircle is 0x1293 under Constraint and 0x14b2 under Layout, so the two
         * sets cannot be swapped.
         */
        public static final int Layout_layout_constrainedHeight=0x000014ab;
        public static final int Layout_layout_constrainedWidth=0x000014ac;
        public static final int Layout_layout_constraintBaseline_creator=0x000014ad;
        public static final int Layout_layout_constraintBaseline_toBaselineOf=0x000014ae;
        public static final int Layout_layout_constraintBottom_creator=0x000014af;
        public static final int Layout_layout_constraintBottom_toBottomOf=0x000014b0;
        public static final int Layout_layout_constraintBottom_toTopOf=0x000014b1;
        public static final int Layout_layout_constraintCircle=0x000014b2;
        public static final int Layout_layout_constraintCircleAngle=0x000014b3;
        public static final int Layout_layout_constraintCircleRadius=0x000014b4;
        public static final int Layout_layout_constraintDimensionRatio=0x000014b5;
        public static final int Layout_layout_constraintEnd_toEndOf=0x000014b6;
    }
}
