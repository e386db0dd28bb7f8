/*
 * Integer constants grouped into nested static classes by kind: animations, arrays, attributes,
 * booleans, colors, dimensions, ids, integers, layouts, menus, plurals, strings, styles and
 * styleable entries. There are no methods and no mutable state. Every field is static, so it is
 * reached by qualified name, such as R2.layout.list_item. The values climb in runs through the
 * classes in the alphabetical order of the class names, from anim at 1 up to styleable, with a
 * final block of ids after that, even though the classes sit in the file in a different order.
 * Inside a class, listing order and value order sometimes differ, so look a constant up by name
 * rather than by its neighbours.
 */
package com.altazo.common;

/**
 * Every field below is a public static final int set from a literal, which makes it a constant
 * variable under the Java language rules. The compiler copies such values into the classes that
 * use them, so a changed number here does not reach an already compiled user until that user is
 * recompiled as well. Because they are constants, these fields can also serve as switch case
 * labels and as annotation element values. The final modifier stops R2 from being subclassed.
 */
public final class R2 {
    /**
     * Holds the styleable entries in three value runs: 4745 to 4804, 5008 to 5653, and 6019 to
     * 6228. Some runs are written in hexadecimal and others in decimal, but both are plain int
     * literals and the notations join without a seam. For example, Layout_minWidth is 0x14df,
     * which is 5343, and the next value, 5344, belongs to
     * LinearLayoutCompat_android_baselineAligned. Some constants further down are indented less
     * than their neighbours. All of them, through the ViewStubCompat entries, still sit inside
     * this class, because nesting follows the braces and not the indentation.
     */
    public static final class styleable {
        /**
         * The Constraint entries take 0x1289 to 0x12c4, which is 4745 to 4804: sixty values
         * numbered in listing order. Many of their suffixes come back later under the Layout
         * prefix with different numbers, so a Constraint constant cannot stand in for its Layout
         * namesake.
         */
        public static final int Constraint_flow_verticalGap=0x00001289;
        public static final int Constraint_flow_verticalStyle=0x0000128a;
        public static final int Constraint_flow_wrapMode=0x0000128b;
        /**
         * A worked example of the namesake gap: Constraint_layout_constrainedHeight is 0x128c, or
         * 4748, while Layout_layout_constrainedHeight is 0x14ab, or 5291. The two differ by 543,
         * so a switch written for one of them will not match the other.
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
        /**
         * The three guide entries run 0x1299 to 0x129b in the order begin, end, percent. That
         * order is alphabetical, so the values carry no meaning beyond telling the three apart.
         */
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
        /**
         * Constraint_layout_constraintTag, at 0x12ab, has no Layout namesake, and it shifts the
         * offset between the two prefixes. Before it, a Layout twin sits 0x21f, or 543, higher;
         * for example, constraintStart_toStartOf is 0x12aa against 0x14c9. After it, the gap is
         * 0x21e, or 542; for example, constraintTop_creator is 0x12ac against 0x14ca. No single
         * offset converts one prefix into the other.
         */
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
        /**
         * The six gone-margin entries run 0x12b8 to 0x12bd in the alphabetical order Bottom, End,
         * Left, Right, Start, Top. Their Layout twins run 0x14d6 to 0x14db, each 542 higher, which
         * matches the offset that holds after constraintTag.
         */
        public static final int Constraint_layout_goneMarginBottom=0x000012b8;
        public static final int Constraint_layout_goneMarginEnd=0x000012b9;
        public static final int Constraint_layout_goneMarginLeft=0x000012ba;
        public static final int Constraint_layout_goneMarginRight=0x000012bb;
        public static final int Constraint_layout_goneMarginStart=0x000012bc;
        public static final int Constraint_layout_goneMarginTop=0x000012bd;
        /**
         * The suffix motionProgress has five distinct values across the classes: Constraint 0x12be
         * (4798), KeyAttribute 0x145b (5211), KeyCycle 0x146b (5227), KeyTimeCycle 0x148b (5259)
         * and MotionLayout 5638. Each value identifies its own group, so code that expects one of
         * them will not see the others.
         */
        public static final int Constraint_motionProgress=0x000012be;
        public static final int Constraint_motionStagger=0x000012bf;
        public static final int Constraint_pathMotionArc=0x000012c0;
        public static final int Constraint_pivotAnchor=0x000012c1;
        public static final int Constraint_transitionEasing=0x000012c2;
        public static final int Constraint_transitionPathRotate=0x000012c3;
        /**
         * Constraint_visibilityMode, at 0x12c4 (4804), closes the first styleable run. The attr
         * class has its own visibilityMode at 1212, which is a separate constant with an unrelated
         * value.
         */
        public static final int Constraint_visibilityMode=0x000012c4;

        /**
         * The nine CoordinatorLayout values span 0x1390 to 0x1398, which is 5008 to 5016. The
         * seven Layout sub-entries are listed first but numbered last, at 0x1392 to 0x1398.
         * keylines and statusBarBackground, listed after them, hold the lower 0x1390 and 0x1391.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity=0x00001392;
        public static final int CoordinatorLayout_Layout_layout_anchor=0x00001393;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity=0x00001394;
        public static final int CoordinatorLayout_Layout_layout_behavior=0x00001395;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=0x00001396;
        public static final int CoordinatorLayout_Layout_layout_insetEdge=0x00001397;
        public static final int CoordinatorLayout_Layout_layout_keyline=0x00001398;
        public static final int CoordinatorLayout_keylines=0x00001390;
        public static final int CoordinatorLayout_statusBarBackground=0x00001391;

        /**
         * The nine CustomAttribute entries follow straight on at 0x1399 to 0x13a1, which is 5017
         * to 5025, numbered in listing order.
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

        /**
         * The fourteen DefaultTimeBar entries take 0x13a2 to 0x13af, which is 5026 to 5039.
         * Several of their suffixes also exist as attr constants with other numbers. For example,
         * ad_marker_color is 0x13a2 here but 82 in attr, and touch_target_height is 0x13ae here
         * but 1174 in attr.
         */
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

        /**
         * The three DesignTheme entries take 0x13b0 to 0x13b2. DesignTheme_textColorError is
         * 0x13b2 (5042), while attr textColorError is 1123, so the two cannot substitute for each
         * other.
         */
        public static final int DesignTheme_bottomSheetDialogTheme=0x000013b0;
        public static final int DesignTheme_bottomSheetStyle=0x000013b1;
        public static final int DesignTheme_textColorError=0x000013b2;

        /**
         * The twelve DialogPreference entries span 0x13b3 to 0x13be, which is 5043 to 5054. The
         * first six names carry android_ and the last six repeat the same names without it, so
         * each pair sits exactly six apart. For example, android_dialogTitle is 0x13b6 and
         * dialogTitle is 0x13bc. Reading one of a pair cannot yield the other.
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
         * The thirty-one DialogsList entries run 0x13bf to 0x13dd, which is 5055 to 5085, in
         * alphabetical order. Because of that ordering, the Unread variants do not sit at a fixed
         * distance from their plain forms. For example, dialogTitleTextColor is 0x13cf and
         * dialogUnreadTitleTextColor is 0x13dc, thirteen apart, while dialogDateColor 0x13c1 and
         * dialogUnreadDateColor 0x13d7 are twenty-two apart.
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

        /**
         * The eight DrawerArrowToggle entries take 0x13de to 0x13e5, which is 5086 to 5093.
         * DrawerArrowToggle_thickness is 0x13e5, while attr thickness is 1132.
         */
        public static final int DrawerArrowToggle_arrowHeadLength=0x000013de;
        public static final int DrawerArrowToggle_arrowShaftLength=0x000013df;
        public static final int DrawerArrowToggle_barLength=0x000013e0;
        public static final int DrawerArrowToggle_color=0x000013e1;
        public static final int DrawerArrowToggle_drawableSize=0x000013e2;
        public static final int DrawerArrowToggle_gapBetweenBars=0x000013e3;
        public static final int DrawerArrowToggle_spinBars=0x000013e4;
        public static final int DrawerArrowToggle_thickness=0x000013e5;

        /**
         * EditTextPreference has a single entry at 0x13e6 (5094). The suffix
         * useSimpleSummaryProvider has three distinct values in this file: this one,
         * ListPreference at 5365, and attr at 1205.
         */
        public static final int EditTextPreference_useSimpleSummaryProvider=0x000013e6;

        /**
         * The eight ExtendedFloatingActionButton values span 0x13e7 to 0x13ee, which is 5095 to
         * 5102. The two Behavior_Layout entries are listed first but hold the highest numbers,
         * 0x13ed and 0x13ee.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide=0x000013ed;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink=0x000013ee;
        public static final int ExtendedFloatingActionButton_collapsedSize=0x000013e7;
        /**
         * The suffix elevation has separate numbers per group: ExtendedFloatingActionButton 0x13e8
         * (5096), FloatingActionButton 0x1409 (5129), MaterialButton 5414 and NavigationBarView
         * 5650.
         */
        public static final int ExtendedFloatingActionButton_elevation=0x000013e8;
        public static final int ExtendedFloatingActionButton_extendMotionSpec=0x000013e9;
        public static final int ExtendedFloatingActionButton_hideMotionSpec=0x000013ea;
        public static final int ExtendedFloatingActionButton_showMotionSpec=0x000013eb;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec=0x000013ec;

        /**
         * The twenty-two FlexboxLayout values span 0x13ef to 0x1404, which is 5103 to 5124. The
         * ten Layout sub-entries are listed first but take the upper 0x13fb to 0x1404. The twelve
         * container entries that follow in the listing take 0x13ef to 0x13fa.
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
        public static final int FlexboxLayout_alignContent=0x000013ef;
        public static final int FlexboxLayout_alignItems=0x000013f0;
        /**
         * The divider trio and the showDivider trio follow the same order: plain, Horizontal,
         * Vertical. Each showDivider entry sits seven above its divider entry. For example,
         * dividerDrawable is 0x13f1 and showDivider is 0x13f8.
         */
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
         * The eighteen FloatingActionButton values span 0x1405 to 0x1416, which is 5125 to 5142.
         * Behavior_Layout_behavior_autoHide is listed first but holds the top value, 0x1416. It is
         * also distinct from the ExtendedFloatingActionButton autoHide at 0x13ed.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=0x00001416;
        public static final int FloatingActionButton_android_enabled=0x00001405;
        /**
         * The suffix backgroundTint has five distinct values: FloatingActionButton 0x1406 (5126),
         * MaterialButton 5411, NavigationBarView 5649, Tooltip 6189 and ViewBackgroundHelper 6223.
         */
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
        /**
         * The suffix rippleColor gets its own number in each group: FloatingActionButton 0x1411
         * (5137), MaterialButton 5421 and MaterialCardView 5455.
         */
        public static final int FloatingActionButton_rippleColor=0x00001411;
        /**
         * The entries shapeAppearance and shapeAppearanceOverlay come as adjacent pairs, with
         * Overlay one higher in every pair shown. The pairs are FloatingActionButton 0x1412 and
         * 0x1413, MaterialButton 5422 and 5423, MaterialCardView 5456 and 5457, MaterialShape 5487
         * and 5488, and TextInputLayout 6140 and 6141.
         */
        public static final int FloatingActionButton_shapeAppearance=0x00001412;
        public static final int FloatingActionButton_shapeAppearanceOverlay=0x00001413;
        public static final int FloatingActionButton_showMotionSpec=0x00001414;
        public static final int FloatingActionButton_useCompatPadding=0x00001415;

        /**
         * The two FlowLayout entries sit at 0x1417 and 0x1418, which is 5143 and 5144.
         */
        public static final int FlowLayout_itemSpacing=0x00001417;
        public static final int FlowLayout_lineSpacing=0x00001418;

        /**
         * The ten FontFamilyFont entries, 0x1420 to 0x1429 (5152 to 5161), are listed before the
         * FontFamily block even though FontFamily holds the lower numbers. Inside this block, five
         * android_ names come first and the same five names without the prefix follow, each five
         * higher. For example, android_font is 0x1420 and font is 0x1425.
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
         * The seven FontFamily entries take 0x1419 to 0x141f, which is 5145 to 5151. They fill the
         * values just below FontFamilyFont.
         */
        public static final int FontFamily_fontProviderAuthority=0x00001419;
        public static final int FontFamily_fontProviderCerts=0x0000141a;
        public static final int FontFamily_fontProviderFetchStrategy=0x0000141b;
        public static final int FontFamily_fontProviderFetchTimeout=0x0000141c;
        public static final int FontFamily_fontProviderPackage=0x0000141d;
        public static final int FontFamily_fontProviderQuery=0x0000141e;
        public static final int FontFamily_fontProviderSystemFontFamily=0x0000141f;

        /**
         * The three ForegroundLinearLayout entries take 0x142a to 0x142c, which is 5162 to 5164.
         */
        public static final int ForegroundLinearLayout_android_foreground=0x0000142a;
        public static final int ForegroundLinearLayout_android_foregroundGravity=0x0000142b;
        public static final int ForegroundLinearLayout_foregroundInsidePadding=0x0000142c;

        /**
         * The Fragment entries take 0x142d to 0x142f, and FragmentContainerView takes 0x1430 and
         * 0x1431, so here listing order and value order agree. android_name is 0x142e under
         * Fragment but 0x1430 under FragmentContainerView.
         */
        public static final int Fragment_android_id=0x0000142d;
        public static final int Fragment_android_name=0x0000142e;
        public static final int Fragment_android_tag=0x0000142f;
        public static final int FragmentContainerView_android_name=0x00001430;
        public static final int FragmentContainerView_android_tag=0x00001431;

        /**
         * The twelve GradientColor entries take 0x1432 to 0x143d, which is 5170 to 5181.
         * GradientColorItem follows at 0x143e and 0x143f, again in listing order.
         */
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
        public static final int GradientColorItem_android_color=0x0000143e;
        public static final int GradientColorItem_android_offset=0x0000143f;

        /**
         * The nine ImageFilterView entries take 0x1440 to 0x1448, which is 5184 to 5192. altSrc
         * and warmth also exist in attr as 97 and 1215, with unrelated values.
         */
        public static final int ImageFilterView_altSrc=0x00001440;
        public static final int ImageFilterView_brightness=0x00001441;
        public static final int ImageFilterView_contrast=0x00001442;
        public static final int ImageFilterView_crossfade=0x00001443;
        public static final int ImageFilterView_overlay=0x00001444;
        public static final int ImageFilterView_round=0x00001445;
        public static final int ImageFilterView_roundPercent=0x00001446;
        public static final int ImageFilterView_saturation=0x00001447;
        public static final int ImageFilterView_warmth=0x00001448;

        /**
         * The four Insets entries take 0x1449 to 0x144c, which is 5193 to 5196, in the order
         * Bottom, Left, Right, Top.
         */
        public static final int Insets_paddingBottomSystemWindowInsets=0x00001449;
        public static final int Insets_paddingLeftSystemWindowInsets=0x0000144a;
        public static final int Insets_paddingRightSystemWindowInsets=0x0000144b;
        public static final int Insets_paddingTopSystemWindowInsets=0x0000144c;

        /**
         * The eighteen KeyAttribute entries span 0x144d to 0x145e, which is 5197 to 5214. Twelve
         * android_ entries come first, then six group-specific ones.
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
        /**
         * The suffix curveFit appears in four groups: KeyAttribute 0x1459, KeyCycle 0x1469,
         * KeyPosition 0x1473 and KeyTimeCycle 0x1489. The gaps are sixteen, then ten, then
         * twenty-two, so no fixed step leads from one group to the next.
         */
        public static final int KeyAttribute_curveFit=0x00001459;
        public static final int KeyAttribute_framePosition=0x0000145a;
        public static final int KeyAttribute_motionProgress=0x0000145b;
        public static final int KeyAttribute_motionTarget=0x0000145c;
        public static final int KeyAttribute_transitionEasing=0x0000145d;
        public static final int KeyAttribute_transitionPathRotate=0x0000145e;

        /**
         * The twenty KeyCycle entries span 0x145f to 0x1472, which is 5215 to 5234. They are ten
         * android_ entries, then six names shared with KeyAttribute, then four wave entries.
         * Unlike KeyAttribute, this block has no transformPivot entries.
         */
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
         * The KeyCycle wave entries run 0x146f to 0x1472: Offset, Period, Shape, VariesBy. The
         * attr class has waveDecay through waveVariesBy at 1216 to 1220, with unrelated numbers.
         */
        public static final int KeyCycle_waveOffset=0x0000146f;
        public static final int KeyCycle_wavePeriod=0x00001470;
        public static final int KeyCycle_waveShape=0x00001471;
        public static final int KeyCycle_waveVariesBy=0x00001472;

        /**
         * The twelve KeyPosition entries take 0x1473 to 0x147e, which is 5235 to 5246, in listing
         * order.
         */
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

        /**
         * The twenty KeyTimeCycle entries span 0x147f to 0x1492, which is 5247 to 5266. Its ten
         * android_ names match KeyCycle's ten, and each sits exactly 0x20, or 32, higher. For
         * example, KeyCycle_android_alpha is 0x145f and KeyTimeCycle_android_alpha is 0x147f.
         */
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
        /**
         * waveDecay, at 0x148f, is the one wave entry that KeyTimeCycle has and KeyCycle lacks.
         * KeyCycle instead has waveVariesBy. The shared wave names are offset by 0x21 here:
         * waveOffset is 0x146f in KeyCycle and 0x1490 in KeyTimeCycle.
         */
        public static final int KeyTimeCycle_waveDecay=0x0000148f;
        public static final int KeyTimeCycle_waveOffset=0x00001490;
        public static final int KeyTimeCycle_wavePeriod=0x00001491;
        public static final int KeyTimeCycle_waveShape=0x00001492;

        /**
         * The ten KeyTrigger entries take 0x1493 to 0x149c, which is 5267 to 5276. triggerId,
         * triggerReceiver and triggerSlack are 0x149a to 0x149c here, while the attr class holds
         * its own trio at 1189 to 1191.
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
         * The Layout block holds sixty-seven values, 0x149d to 0x14df (5277 to 5343), but they are
         * listed in three separate places. The first place holds 0x149d to 0x14b6. maxHeight
         * through minWidth follow immediately with 0x14dc to 0x14df. The constraint entries 0x14b7
         * to 0x14db appear only after the NavigationBarView constants. To find a middle value such
         * as 0x14c0, search that third place.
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
        /**
         * The barrier entries, chainUseRtl and constraint_referenced_ids take 0x14a6 to 0x14aa.
         * The Constraint block has none of these names, which is one reason the two blocks are
         * different sizes.
         */
        public static final int Layout_barrierAllowsGoneWidgets=0x000014a6;
        public static final int Layout_barrierDirection=0x000014a7;
        public static final int Layout_barrierMargin=0x000014a8;
        public static final int Layout_chainUseRtl=0x000014a9;
        public static final int Layout_constraint_referenced_ids=0x000014aa;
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
    /**
     * These four are the highest Layout values, 0x14dc to 0x14df (5340 to 5343), even though the
     * listing puts them ahead of most Layout constraint entries. The shallower indent changes
     * nothing, because they are still fields of the styleable class.
     */
    public static final int Layout_maxHeight = 0x000014dc;
    public static final int Layout_maxWidth = 0x000014dd;
    public static final int Layout_minHeight = 0x000014de;
    public static final int Layout_minWidth = 0x000014df;
    /**
     * The thirteen LinearLayoutCompat values span 5344 to 5356. They pick up directly after
     * 0x14df, since 5344 is 0x14e0. The four Layout sub-entries are listed first but hold the top
     * numbers, 5353 to 5356.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5353;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 5354;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 5355;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 5356;
    public static final int LinearLayoutCompat_android_baselineAligned = 5344;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5345;
    public static final int LinearLayoutCompat_android_gravity = 5346;
    public static final int LinearLayoutCompat_android_orientation = 5347;
    public static final int LinearLayoutCompat_android_weightSum = 5348;
    public static final int LinearLayoutCompat_divider = 5349;
    public static final int LinearLayoutCompat_dividerPadding = 5350;
    public static final int LinearLayoutCompat_measureWithLargestChild = 5351;
    public static final int LinearLayoutCompat_showDividers = 5352;
    /**
     * LinearProgressIndicator takes 5357 and 5358, and ListPopupWindow takes 5359 and 5360. Both
     * blocks are numbered in listing order.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 5357;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 5358;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5359;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 5360;
    /**
     * The five ListPreference entries take 5361 to 5365. android_entries (5361) and entries (5363)
     * are two apart, with the same spacing for entryValues. useSimpleSummaryProvider at 5365
     * differs from the EditTextPreference entry at 5094.
     */
    public static final int ListPreference_android_entries = 5361;
    public static final int ListPreference_android_entryValues = 5362;
    public static final int ListPreference_entries = 5363;
    public static final int ListPreference_entryValues = 5364;
    public static final int ListPreference_useSimpleSummaryProvider = 5365;
    /**
     * The three LoadingImageView entries take 5366 to 5368.
     */
    public static final int LoadingImageView_circleCrop = 5366;
    public static final int LoadingImageView_imageAspectRatio = 5367;
    public static final int LoadingImageView_imageAspectRatioAdjust = 5368;
    /**
     * The twenty-six MapAttrs entries span 5369 to 5394. The ui names repeat in the attr class as
     * 1193 to 1200 with other numbers; for example, MapAttrs_uiCompass is 5385 while attr
     * uiCompass is 1193. zOrderOnTop at 5394 likewise differs from attr zOrderOnTop at 1235.
     */
    public static final int MapAttrs_ambientEnabled = 5369;
    public static final int MapAttrs_backgroundColor = 5370;
    public static final int MapAttrs_cameraBearing = 5371;
    public static final int MapAttrs_cameraMaxZoomPreference = 5372;
    public static final int MapAttrs_cameraMinZoomPreference = 5373;
    public static final int MapAttrs_cameraTargetLat = 5374;
    public static final int MapAttrs_cameraTargetLng = 5375;
    public static final int MapAttrs_cameraTilt = 5376;
    public static final int MapAttrs_cameraZoom = 5377;
    /**
     * The four lat-lng bound entries take 5378 to 5381 in the order NorthEastLatitude,
     * NorthEastLongitude, SouthWestLatitude, SouthWestLongitude.
     */
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 5378;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 5379;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 5380;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 5381;
    public static final int MapAttrs_liteMode = 5382;
    public static final int MapAttrs_mapId = 5383;
    public static final int MapAttrs_mapType = 5384;
    public static final int MapAttrs_uiCompass = 5385;
    public static final int MapAttrs_uiMapToolbar = 5386;
    public static final int MapAttrs_uiRotateGestures = 5387;
    public static final int MapAttrs_uiScrollGestures = 5388;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 5389;
    public static final int MapAttrs_uiTiltGestures = 5390;
    public static final int MapAttrs_uiZoomControls = 5391;
    public static final int MapAttrs_uiZoomGestures = 5392;
    public static final int MapAttrs_useViewLifecycle = 5393;
    public static final int MapAttrs_zOrderOnTop = 5394;
    /**
     * The five MaterialAlertDialogTheme entries, 5399 to 5403, are listed before the four
     * MaterialAlertDialog entries, whose numbers are lower at 5395 to 5398.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5399;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5400;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5401;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5402;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5403;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 5395;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 5396;
    public static final int MaterialAlertDialog_backgroundInsetStart = 5397;
    public static final int MaterialAlertDialog_backgroundInsetTop = 5398;
    /**
     * MaterialAutoCompleteTextView_android_inputType is 5404. It is separate from
     * MaterialSearchView_android_inputType at 5474.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 5404;
    /**
     * The three MaterialButtonToggleGroup entries, 5426 to 5428, are listed ahead of
     * MaterialButton but numbered after its twenty-one entries.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 5426;
    public static final int MaterialButtonToggleGroup_selectionRequired = 5427;
    public static final int MaterialButtonToggleGroup_singleSelection = 5428;
    /**
     * The twenty-one MaterialButton entries take 5405 to 5425. Its four android_inset entries,
     * 5407 to 5410, use the same names as MaterialCalendarItem's 5439 to 5442, which sit
     * thirty-two higher.
     */
    public static final int MaterialButton_android_background = 5405;
    public static final int MaterialButton_android_checkable = 5406;
    public static final int MaterialButton_android_insetBottom = 5407;
    public static final int MaterialButton_android_insetLeft = 5408;
    public static final int MaterialButton_android_insetRight = 5409;
    public static final int MaterialButton_android_insetTop = 5410;
    public static final int MaterialButton_backgroundTint = 5411;
    public static final int MaterialButton_backgroundTintMode = 5412;
    public static final int MaterialButton_cornerRadius = 5413;
    public static final int MaterialButton_elevation = 5414;
    public static final int MaterialButton_icon = 5415;
    public static final int MaterialButton_iconGravity = 5416;
    public static final int MaterialButton_iconPadding = 5417;
    public static final int MaterialButton_iconSize = 5418;
    /**
     * iconTint and iconTintMode are 5419 and 5420 for MaterialButton, and 5524 and 5525 for
     * MenuItem.
     */
    public static final int MaterialButton_iconTint = 5419;
    public static final int MaterialButton_iconTintMode = 5420;
    public static final int MaterialButton_rippleColor = 5421;
    public static final int MaterialButton_shapeAppearance = 5422;
    public static final int MaterialButton_shapeAppearanceOverlay = 5423;
    /**
     * strokeColor and strokeWidth are adjacent pairs: 5424 and 5425 for MaterialButton, and 5459
     * and 5460 for MaterialCardView.
     */
    public static final int MaterialButton_strokeColor = 5424;
    public static final int MaterialButton_strokeWidth = 5425;
    /**
     * The ten MaterialCalendarItem entries, 5439 to 5448, are listed before MaterialCalendar,
     * whose ten entries hold the lower 5429 to 5438.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 5439;
    public static final int MaterialCalendarItem_android_insetLeft = 5440;
    public static final int MaterialCalendarItem_android_insetRight = 5441;
    public static final int MaterialCalendarItem_android_insetTop = 5442;
    public static final int MaterialCalendarItem_itemFillColor = 5443;
    public static final int MaterialCalendarItem_itemShapeAppearance = 5444;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 5445;
    public static final int MaterialCalendarItem_itemStrokeColor = 5446;
    public static final int MaterialCalendarItem_itemStrokeWidth = 5447;
    public static final int MaterialCalendarItem_itemTextColor = 5448;
    /**
     * MaterialCalendar_yearSelectedStyle is 5436, while attr yearSelectedStyle is 1232; the
     * yearStyle and yearTodayStyle pairs behave the same way.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 5429;
    public static final int MaterialCalendar_dayInvalidStyle = 5430;
    public static final int MaterialCalendar_daySelectedStyle = 5431;
    public static final int MaterialCalendar_dayStyle = 5432;
    public static final int MaterialCalendar_dayTodayStyle = 5433;
    public static final int MaterialCalendar_nestedScrollable = 5434;
    public static final int MaterialCalendar_rangeFillColor = 5435;
    public static final int MaterialCalendar_yearSelectedStyle = 5436;
    public static final int MaterialCalendar_yearStyle = 5437;
    public static final int MaterialCalendar_yearTodayStyle = 5438;
    /**
     * The twelve MaterialCardView entries take 5449 to 5460. android_checkable has three distinct
     * values in the file: 5449 here, MaterialButton 5406 and MenuItem 5511.
     */
    public static final int MaterialCardView_android_checkable = 5449;
    public static final int MaterialCardView_cardForegroundColor = 5450;
    public static final int MaterialCardView_checkedIcon = 5451;
    public static final int MaterialCardView_checkedIconMargin = 5452;
    public static final int MaterialCardView_checkedIconSize = 5453;
    public static final int MaterialCardView_checkedIconTint = 5454;
    public static final int MaterialCardView_rippleColor = 5455;
    public static final int MaterialCardView_shapeAppearance = 5456;
    public static final int MaterialCardView_shapeAppearanceOverlay = 5457;
    public static final int MaterialCardView_state_dragged = 5458;
    public static final int MaterialCardView_strokeColor = 5459;
    public static final int MaterialCardView_strokeWidth = 5460;
    /**
     * MaterialCheckBox takes 5461 and 5462, and MaterialRadioButton uses the same two suffixes at
     * 5470 and 5471, nine higher, because MaterialMenuView sits between them.
     */
    public static final int MaterialCheckBox_buttonTint = 5461;
    public static final int MaterialCheckBox_useMaterialThemeColors = 5462;
    /**
     * The seven MaterialMenuView entries take 5463 to 5469 in listing order.
     */
    public static final int MaterialMenuView_mm_color = 5463;
    public static final int MaterialMenuView_mm_iconState = 5464;
    public static final int MaterialMenuView_mm_rtlEnabled = 5465;
    public static final int MaterialMenuView_mm_scale = 5466;
    public static final int MaterialMenuView_mm_strokeWidth = 5467;
    public static final int MaterialMenuView_mm_transformDuration = 5468;
    public static final int MaterialMenuView_mm_visible = 5469;
    public static final int MaterialRadioButton_buttonTint = 5470;
    public static final int MaterialRadioButton_useMaterialThemeColors = 5471;
    /**
     * The fifteen MaterialSearchView entries span 5472 to 5486. Five android_ entries come first,
     * then ten group-specific ones.
     */
    public static final int MaterialSearchView_android_fitsSystemWindows = 5472;
    public static final int MaterialSearchView_android_hint = 5473;
    public static final int MaterialSearchView_android_inputType = 5474;
    public static final int MaterialSearchView_android_textColor = 5475;
    public static final int MaterialSearchView_android_textColorHint = 5476;
    public static final int MaterialSearchView_historyIcon = 5477;
    public static final int MaterialSearchView_listTextColor = 5478;
    public static final int MaterialSearchView_searchBackIcon = 5479;
    public static final int MaterialSearchView_searchBackground = 5480;
    public static final int MaterialSearchView_searchBarHeight = 5481;
    public static final int MaterialSearchView_searchCloseIcon = 5482;
    public static final int MaterialSearchView_searchSuggestionBackground = 5483;
    public static final int MaterialSearchView_searchVoiceIcon = 5484;
    public static final int MaterialSearchView_suggestionIcon = 5485;
    /**
     * MaterialSearchView_voiceHintPrompt is 5486, while attr voiceHintPrompt is 1213.
     */
    public static final int MaterialSearchView_voiceHintPrompt = 5486;
    /**
     * MaterialShape takes 5487 and 5488.
     */
    public static final int MaterialShape_shapeAppearance = 5487;
    public static final int MaterialShape_shapeAppearanceOverlay = 5488;
    /**
     * lineHeight has four distinct values: MaterialTextAppearance_android_lineHeight 5490,
     * MaterialTextAppearance_lineHeight 5491, MaterialTextView_android_lineHeight 5492 and
     * MaterialTextView_lineHeight 5494.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 5489;
    public static final int MaterialTextAppearance_android_lineHeight = 5490;
    public static final int MaterialTextAppearance_lineHeight = 5491;
    public static final int MaterialTextView_android_lineHeight = 5492;
    public static final int MaterialTextView_android_textAppearance = 5493;
    public static final int MaterialTextView_lineHeight = 5494;
    /**
     * MaterialTimePicker takes 5495 and 5496, and MaterialToolbar takes 5497 to 5499.
     * MaterialToolbar_titleCentered is 5499, while attr titleCentered is 1152.
     */
    public static final int MaterialTimePicker_clockIcon = 5495;
    public static final int MaterialTimePicker_keyboardIcon = 5496;
    public static final int MaterialToolbar_navigationIconTint = 5497;
    public static final int MaterialToolbar_subtitleCentered = 5498;
    public static final int MaterialToolbar_titleCentered = 5499;
    /**
     * The six MenuGroup entries take 5500 to 5505. Their MenuItem namesakes are not at a fixed
     * distance: android_enabled is 5501 against 5513, twelve apart, while android_id is 5502
     * against 5515, thirteen apart.
     */
    public static final int MenuGroup_android_checkableBehavior = 5500;
    public static final int MenuGroup_android_enabled = 5501;
    public static final int MenuGroup_android_id = 5502;
    public static final int MenuGroup_android_menuCategory = 5503;
    public static final int MenuGroup_android_orderInCategory = 5504;
    public static final int MenuGroup_android_visible = 5505;
    /**
     * The twenty-three MenuItem entries span 5506 to 5528 in alphabetical order. Four plain names
     * come first (5506 to 5509), then thirteen android_ names (5510 to 5522), then six more plain
     * names (5523 to 5528).
     */
    public static final int MenuItem_actionLayout = 5506;
    public static final int MenuItem_actionProviderClass = 5507;
    public static final int MenuItem_actionViewClass = 5508;
    public static final int MenuItem_alphabeticModifiers = 5509;
    public static final int MenuItem_android_alphabeticShortcut = 5510;
    public static final int MenuItem_android_checkable = 5511;
    public static final int MenuItem_android_checked = 5512;
    public static final int MenuItem_android_enabled = 5513;
    public static final int MenuItem_android_icon = 5514;
    public static final int MenuItem_android_id = 5515;
    public static final int MenuItem_android_menuCategory = 5516;
    public static final int MenuItem_android_numericShortcut = 5517;
    public static final int MenuItem_android_onClick = 5518;
    public static final int MenuItem_android_orderInCategory = 5519;
    public static final int MenuItem_android_title = 5520;
    public static final int MenuItem_android_titleCondensed = 5521;
    public static final int MenuItem_android_visible = 5522;
    public static final int MenuItem_contentDescription = 5523;
    public static final int MenuItem_iconTint = 5524;
    public static final int MenuItem_iconTintMode = 5525;
    public static final int MenuItem_numericModifiers = 5526;
    public static final int MenuItem_showAsAction = 5527;
    public static final int MenuItem_tooltipText = 5528;
    /**
     * The nine MenuView entries take 5529 to 5537.
     */
    public static final int MenuView_android_headerBackground = 5529;
    public static final int MenuView_android_horizontalDivider = 5530;
    public static final int MenuView_android_itemBackground = 5531;
    public static final int MenuView_android_itemIconDisabledAlpha = 5532;
    public static final int MenuView_android_itemTextAppearance = 5533;
    public static final int MenuView_android_verticalDivider = 5534;
    public static final int MenuView_android_windowAnimationStyle = 5535;
    public static final int MenuView_preserveIconSpacing = 5536;
    public static final int MenuView_subMenuArrow = 5537;
    /**
     * The thirty-two MessageInput entries span 5538 to 5569. The eleven attachmentButton entries,
     * 5538 to 5548, and the eleven inputButton entries, 5551 to 5561, match name for name, with
     * each inputButton entry thirteen higher. For example, attachmentButtonBackground is 5538 and
     * inputButtonBackground is 5551.
     */
    public static final int MessageInput_attachmentButtonBackground = 5538;
    public static final int MessageInput_attachmentButtonDefaultBgColor = 5539;
    public static final int MessageInput_attachmentButtonDefaultBgDisabledColor = 5540;
    public static final int MessageInput_attachmentButtonDefaultBgPressedColor = 5541;
    public static final int MessageInput_attachmentButtonDefaultIconColor = 5542;
    public static final int MessageInput_attachmentButtonDefaultIconDisabledColor = 5543;
    public static final int MessageInput_attachmentButtonDefaultIconPressedColor = 5544;
    public static final int MessageInput_attachmentButtonHeight = 5545;
    public static final int MessageInput_attachmentButtonIcon = 5546;
    public static final int MessageInput_attachmentButtonMargin = 5547;
    public static final int MessageInput_attachmentButtonWidth = 5548;
    /**
     * delayTypingStatus at 5549 and inputBackground at 5550 sit between the two button families.
     * That is why their offset is thirteen rather than eleven.
     */
    public static final int MessageInput_delayTypingStatus = 5549;
    public static final int MessageInput_inputBackground = 5550;
    public static final int MessageInput_inputButtonBackground = 5551;
    public static final int MessageInput_inputButtonDefaultBgColor = 5552;
    public static final int MessageInput_inputButtonDefaultBgDisabledColor = 5553;
    public static final int MessageInput_inputButtonDefaultBgPressedColor = 5554;
    public static final int MessageInput_inputButtonDefaultIconColor = 5555;
    public static final int MessageInput_inputButtonDefaultIconDisabledColor = 5556;
    public static final int MessageInput_inputButtonDefaultIconPressedColor = 5557;
    public static final int MessageInput_inputButtonHeight = 5558;
    public static final int MessageInput_inputButtonIcon = 5559;
    public static final int MessageInput_inputButtonMargin = 5560;
    public static final int MessageInput_inputButtonWidth = 5561;
    /**
     * The input text entries, inputCursorDrawable through inputTextSize, take 5562 to 5568.
     * showAttachmentButton closes the block at 5569.
     */
    public static final int MessageInput_inputCursorDrawable = 5562;
    public static final int MessageInput_inputHint = 5563;
    public static final int MessageInput_inputHintColor = 5564;
    public static final int MessageInput_inputMaxLines = 5565;
    public static final int MessageInput_inputText = 5566;
    public static final int MessageInput_inputTextColor = 5567;
    public static final int MessageInput_inputTextSize = 5568;
    public static final int MessageInput_showAttachmentButton = 5569;
    /**
     * The fifty MessagesList entries span 5570 to 5619. The five dateHeader entries take 5570 to
     * 5574.
     */
    public static final int MessagesList_dateHeaderFormat = 5570;
    public static final int MessagesList_dateHeaderPadding = 5571;
    public static final int MessagesList_dateHeaderTextColor = 5572;
    public static final int MessagesList_dateHeaderTextSize = 5573;
    public static final int MessagesList_dateHeaderTextStyle = 5574;
    /**
     * The twenty-three incoming entries take 5575 to 5597, including two avatar size entries at
     * the front.
     */
    public static final int MessagesList_incomingAvatarHeight = 5575;
    public static final int MessagesList_incomingAvatarWidth = 5576;
    public static final int MessagesList_incomingBubbleDrawable = 5577;
    public static final int MessagesList_incomingBubblePaddingBottom = 5578;
    public static final int MessagesList_incomingBubblePaddingLeft = 5579;
    public static final int MessagesList_incomingBubblePaddingRight = 5580;
    public static final int MessagesList_incomingBubblePaddingTop = 5581;
    public static final int MessagesList_incomingDefaultBubbleColor = 5582;
    public static final int MessagesList_incomingDefaultBubblePressedColor = 5583;
    public static final int MessagesList_incomingDefaultBubbleSelectedColor = 5584;
    public static final int MessagesList_incomingDefaultImageOverlayPressedColor = 5585;
    public static final int MessagesList_incomingDefaultImageOverlaySelectedColor = 5586;
    public static final int MessagesList_incomingImageOverlayDrawable = 5587;
    public static final int MessagesList_incomingImageTimeTextColor = 5588;
    public static final int MessagesList_incomingImageTimeTextSize = 5589;
    public static final int MessagesList_incomingImageTimeTextStyle = 5590;
    public static final int MessagesList_incomingTextColor = 5591;
    public static final int MessagesList_incomingTextLinkColor = 5592;
    public static final int MessagesList_incomingTextSize = 5593;
    public static final int MessagesList_incomingTextStyle = 5594;
    public static final int MessagesList_incomingTimeTextColor = 5595;
    public static final int MessagesList_incomingTimeTextSize = 5596;
    public static final int MessagesList_incomingTimeTextStyle = 5597;
    /**
     * The twenty-one outcoming entries take 5598 to 5618. Each one sits twenty-one above the
     * incoming entry with the same suffix; for example, incomingBubbleDrawable is 5577 and
     * outcomingBubbleDrawable is 5598. The two incoming avatar entries have no outcoming namesake.
     */
    public static final int MessagesList_outcomingBubbleDrawable = 5598;
    public static final int MessagesList_outcomingBubblePaddingBottom = 5599;
    public static final int MessagesList_outcomingBubblePaddingLeft = 5600;
    public static final int MessagesList_outcomingBubblePaddingRight = 5601;
    public static final int MessagesList_outcomingBubblePaddingTop = 5602;
    public static final int MessagesList_outcomingDefaultBubbleColor = 5603;
    public static final int MessagesList_outcomingDefaultBubblePressedColor = 5604;
    public static final int MessagesList_outcomingDefaultBubbleSelectedColor = 5605;
    public static final int MessagesList_outcomingDefaultImageOverlayPressedColor = 5606;
    public static final int MessagesList_outcomingDefaultImageOverlaySelectedColor = 5607;
    public static final int MessagesList_outcomingImageOverlayDrawable = 5608;
    public static final int MessagesList_outcomingImageTimeTextColor = 5609;
    public static final int MessagesList_outcomingImageTimeTextSize = 5610;
    public static final int MessagesList_outcomingImageTimeTextStyle = 5611;
    public static final int MessagesList_outcomingTextColor = 5612;
    public static final int MessagesList_outcomingTextLinkColor = 5613;
    public static final int MessagesList_outcomingTextSize = 5614;
    public static final int MessagesList_outcomingTextStyle = 5615;
    public static final int MessagesList_outcomingTimeTextColor = 5616;
    public static final int MessagesList_outcomingTimeTextSize = 5617;
    public static final int MessagesList_outcomingTimeTextStyle = 5618;
    /**
     * MessagesList_textAutoLink is 5619, while attr textAutoLink is 1121.
     */
    public static final int MessagesList_textAutoLink = 5619;
    /**
     * The six MockView entries take 5620 to 5625.
     */
    public static final int MockView_mock_diagonalsColor = 5620;
    public static final int MockView_mock_label = 5621;
    public static final int MockView_mock_labelBackgroundColor = 5622;
    public static final int MockView_mock_labelColor = 5623;
    public static final int MockView_mock_showDiagonals = 5624;
    public static final int MockView_mock_showLabel = 5625;
    /**
     * MotionHelper (5632 and 5633), MotionLayout (5634 to 5639), MotionScene (5640 and 5641) and
     * MotionTelltales (5642 to 5644) are listed first. The Motion_ entries listed after them hold
     * the lower 5626 to 5631.
     */
    public static final int MotionHelper_onHide = 5632;
    public static final int MotionHelper_onShow = 5633;
    public static final int MotionLayout_applyMotionScene = 5634;
    public static final int MotionLayout_currentState = 5635;
    public static final int MotionLayout_layoutDescription = 5636;
    public static final int MotionLayout_motionDebug = 5637;
    public static final int MotionLayout_motionProgress = 5638;
    public static final int MotionLayout_showPaths = 5639;
    /**
     * layoutDuringTransition is 5641 under MotionScene and 6206 under Transition.
     */
    public static final int MotionScene_defaultDuration = 5640;
    public static final int MotionScene_layoutDuringTransition = 5641;
    public static final int MotionTelltales_telltales_tailColor = 5642;
    public static final int MotionTelltales_telltales_tailScale = 5643;
    public static final int MotionTelltales_telltales_velocityMode = 5644;
    /**
     * Motion_motionStagger is 5629 and Constraint_motionStagger is 0x12bf (4799). pathMotionArc
     * has four values: Motion 5630, Constraint 0x12c0, KeyPosition 0x1478 and Transition 6208.
     */
    public static final int Motion_animate_relativeTo = 5626;
    public static final int Motion_drawPath = 5627;
    public static final int Motion_motionPathRotate = 5628;
    public static final int Motion_motionStagger = 5629;
    public static final int Motion_pathMotionArc = 5630;
    public static final int Motion_transitionEasing = 5631;
    /**
     * The four MultiSelectListPreference entries take 5645 to 5648, with android_entries and
     * entries two apart. Each sits 284 above its ListPreference namesake.
     */
    public static final int MultiSelectListPreference_android_entries = 5645;
    public static final int MultiSelectListPreference_android_entryValues = 5646;
    public static final int MultiSelectListPreference_entries = 5647;
    public static final int MultiSelectListPreference_entryValues = 5648;
    /**
     * The five NavigationBarView entries, 5649 to 5653, are the top of the middle styleable run.
     * The next constant in the listing drops back to 0x14b7.
     */
    public static final int NavigationBarView_backgroundTint = 5649;
    public static final int NavigationBarView_elevation = 5650;
    public static final int NavigationBarView_itemBackground = 5651;
    public static final int NavigationBarView_itemIconSize = 5652;
    public static final int NavigationBarView_itemIconTint = 5653;
    /**
     * The Layout numbering resumes at 0x14b7 (5303), one above Layout_layout_constraintEnd_toEndOf
     * at 0x14b6, and continues through goneMarginTop at 0x14db (5339). maxHeight at 0x14dc then
     * carries on from there. For example, 0x14c0, which is 5312, is
     * Layout_layout_constraintHorizontal_chainStyle.
     */
    public static final int Layout_layout_constraintEnd_toStartOf = 0x000014b7;
    public static final int Layout_layout_constraintGuide_begin = 0x000014b8;
    public static final int Layout_layout_constraintGuide_end = 0x000014b9;
    public static final int Layout_layout_constraintGuide_percent = 0x000014ba;
    public static final int Layout_layout_constraintHeight_default = 0x000014bb;
    public static final int Layout_layout_constraintHeight_max = 0x000014bc;
    public static final int Layout_layout_constraintHeight_min = 0x000014bd;
    public static final int Layout_layout_constraintHeight_percent = 0x000014be;
    public static final int Layout_layout_constraintHorizontal_bias = 0x000014bf;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 0x000014c0;
    public static final int Layout_layout_constraintHorizontal_weight = 0x000014c1;
    public static final int Layout_layout_constraintLeft_creator = 0x000014c2;
    public static final int Layout_layout_constraintLeft_toLeftOf = 0x000014c3;
    public static final int Layout_layout_constraintLeft_toRightOf = 0x000014c4;
    public static final int Layout_layout_constraintRight_creator = 0x000014c5;
    public static final int Layout_layout_constraintRight_toLeftOf = 0x000014c6;
    public static final int Layout_layout_constraintRight_toRightOf = 0x000014c7;
    public static final int Layout_layout_constraintStart_toEndOf = 0x000014c8;
    public static final int Layout_layout_constraintStart_toStartOf = 0x000014c9;
    public static final int Layout_layout_constraintTop_creator = 0x000014ca;
    public static final int Layout_layout_constraintTop_toBottomOf = 0x000014cb;
    public static final int Layout_layout_constraintTop_toTopOf = 0x000014cc;
    public static final int Layout_layout_constraintVertical_bias = 0x000014cd;
    public static final int Layout_layout_constraintVertical_chainStyle = 0x000014ce;
    public static final int Layout_layout_constraintVertical_weight = 0x000014cf;
    public static final int Layout_layout_constraintWidth_default = 0x000014d0;
    public static final int Layout_layout_constraintWidth_max = 0x000014d1;
    public static final int Layout_layout_constraintWidth_min = 0x000014d2;
    public static final int Layout_layout_constraintWidth_percent = 0x000014d3;
    public static final int Layout_layout_editor_absoluteX = 0x000014d4;
    public static final int Layout_layout_editor_absoluteY = 0x000014d5;
    public static final int Layout_layout_goneMarginBottom = 0x000014d6;
    public static final int Layout_layout_goneMarginEnd = 0x000014d7;
    public static final int Layout_layout_goneMarginLeft = 0x000014d8;
    public static final int Layout_layout_goneMarginRight = 0x000014d9;
    public static final int Layout_layout_goneMarginStart = 0x000014da;
    public static final int Layout_layout_goneMarginTop = 0x000014db;
          /**
           * The four SwitchPreferenceCompat entries, 6035 to 6038, are listed before
           * SwitchPreference, whose ten entries hold the lower 6019 to 6028.
           */
          public static final int SwitchPreferenceCompat_summaryOff = 6035;
          public static final int SwitchPreferenceCompat_summaryOn = 6036;
          public static final int SwitchPreferenceCompat_switchTextOff = 6037;
          public static final int SwitchPreferenceCompat_switchTextOn = 6038;
          /**
           * SwitchPreference has five android_ entries (6019 to 6023) followed by the same five
           * names without the prefix (6024 to 6028), each five higher. For example,
           * android_summaryOff is 6020 and summaryOff is 6025. SwitchPreferenceCompat_summaryOff,
           * at 6035, matches neither.
           */
          public static final int SwitchPreference_android_disableDependentsState = 6019;
          public static final int SwitchPreference_android_summaryOff = 6020;
          public static final int SwitchPreference_android_summaryOn = 6021;
          public static final int SwitchPreference_android_switchTextOff = 6022;
          public static final int SwitchPreference_android_switchTextOn = 6023;
          public static final int SwitchPreference_disableDependentsState = 6024;
          public static final int SwitchPreference_summaryOff = 6025;
          public static final int SwitchPreference_summaryOn = 6026;
          public static final int SwitchPreference_switchTextOff = 6027;
          public static final int SwitchPreference_switchTextOn = 6028;
          /**
           * TabItem takes 6039 to 6041. The twenty-six TabLayout entries then take 6042 to 6067 in
           * listing order.
           */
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
           * The sixteen TextAppearance entries span 6068 to 6083. Twelve android_ entries come
           * first, then four plain ones. android_fontFamily is 6068 and fontFamily is 6080, twelve
           * apart.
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
          /**
           * TextInputEditText_textInputLayoutFocusedRectEnabled is 6084, while the attr constant
           * with that suffix is 1126.
           */
          public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6084;
          /**
           * The sixty-five TextInputLayout entries span 6085 to 6149. Five android_ entries come
           * first, then sixty group-specific ones in alphabetical order.
           */
          public static final int TextInputLayout_android_enabled = 6085;
          public static final int TextInputLayout_android_hint = 6086;
          public static final int TextInputLayout_android_maxWidth = 6087;
          public static final int TextInputLayout_android_minWidth = 6088;
          public static final int TextInputLayout_android_textColorHint = 6089;
          /**
           * The eleven box entries take 6090 to 6100.
           */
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
          /**
           * The endIcon entries take 6107 to 6112 and the startIcon entries take 6142 to 6146.
           * startIcon has no Mode entry, so the offset changes partway through. Checkable,
           * ContentDescription and Drawable are thirty-five apart (6107 against 6142), but Tint
           * and TintMode are thirty-four apart (6111 against 6145), because endIconMode at 6110
           * has no start twin.
           */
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
          /**
           * The five passwordToggle entries take 6129 to 6133.
           */
          public static final int TextInputLayout_passwordToggleContentDescription = 6129;
          public static final int TextInputLayout_passwordToggleDrawable = 6130;
          public static final int TextInputLayout_passwordToggleEnabled = 6131;
          public static final int TextInputLayout_passwordToggleTint = 6132;
          public static final int TextInputLayout_passwordToggleTintMode = 6133;
          public static final int TextInputLayout_placeholderText = 6134;
          public static final int TextInputLayout_placeholderTextAppearance = 6135;
          public static final int TextInputLayout_placeholderTextColor = 6136;
          /**
           * prefixText and suffixText each have three entries: Text, TextAppearance and TextColor.
           * The prefix entries take 6137 to 6139 and the suffix entries take 6147 to 6149, so each
           * suffix entry sits ten above its prefix twin.
           */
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
           * The three ThemeEnforcement entries take 6150 to 6152.
           */
          public static final int ThemeEnforcement_android_textAppearance = 6150;
          public static final int ThemeEnforcement_enforceMaterialTheme = 6151;
          public static final int ThemeEnforcement_enforceTextAppearance = 6152;
          /**
           * The thirty Toolbar entries take 6153 to 6182. The six titleMargin entries,
           * titleTextAppearance and titleTextColor each sit 5020 above their attr namesakes; for
           * example, Toolbar_titleMargin is 6175 and attr titleMargin is 1155. Toolbar_title,
           * however, sits 5023 above attr title, so do not derive one class's number from the
           * other.
           */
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
          public static final int Toolbar_titleMargin = 6175;
          public static final int Toolbar_titleMarginBottom = 6176;
          public static final int Toolbar_titleMarginEnd = 6177;
          public static final int Toolbar_titleMarginStart = 6178;
          public static final int Toolbar_titleMarginTop = 6179;
          public static final int Toolbar_titleMargins = 6180;
          public static final int Toolbar_titleTextAppearance = 6181;
          public static final int Toolbar_titleTextColor = 6182;
          /**
           * The seven Tooltip entries take 6183 to 6189.
           */
          public static final int Tooltip_android_layout_margin = 6183;
          public static final int Tooltip_android_minHeight = 6184;
          public static final int Tooltip_android_minWidth = 6185;
          public static final int Tooltip_android_padding = 6186;
          public static final int Tooltip_android_text = 6187;
          public static final int Tooltip_android_textAppearance = 6188;
          public static final int Tooltip_backgroundTint = 6189;
          /**
           * The eleven Transform entries take 6190 to 6200. They use KeyAttribute's android_ names
           * except alpha, with unrelated numbers; for example, android_elevation is 6190 here and
           * 0x144e (5198) in KeyAttribute.
           */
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
           * The eleven Transition entries take 6201 to 6211. transitionEasing appears with
           * separate values in Constraint, KeyAttribute, KeyCycle, KeyPosition, KeyTimeCycle,
           * Motion and attr.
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
          /**
           * The five Variant entries take 6212 to 6216.
           */
          public static final int Variant_constraints = 6212;
          public static final int Variant_region_heightLessThan = 6213;
          public static final int Variant_region_heightMoreThan = 6214;
          public static final int Variant_region_widthLessThan = 6215;
          public static final int Variant_region_widthMoreThan = 6216;
          /**
           * The five View entries take 6217 to 6221. View_android_theme (6218), View_theme (6221)
           * and attr theme (1130) are three separate constants.
           */
          public static final int View_android_focusable = 6217;
          public static final int View_android_theme = 6218;
          public static final int View_paddingEnd = 6219;
          public static final int View_paddingStart = 6220;
          public static final int View_theme = 6221;
          /**
           * ViewBackgroundHelper takes 6222 to 6224.
           */
          public static final int ViewBackgroundHelper_android_background = 6222;
          public static final int ViewBackgroundHelper_backgroundTint = 6223;
          public static final int ViewBackgroundHelper_backgroundTintMode = 6224;
          /**
           * ViewPager2 takes 6225 and ViewStubCompat takes 6226 to 6228. 6228 is the highest
           * styleable value, and the appended ids continue from 6229.
           */
          public static final int ViewPager2_android_orientation = 6225;
          public static final int ViewStubCompat_android_id = 6226;
          public static final int ViewStubCompat_android_inflatedId = 6227;
          public static final int ViewStubCompat_android_layout = 6228;
    }
    /**
     * Style constants, in two runs: 3475 to 3601 (127 entries) and 4202 to 4290 (89 entries).
     * Within each run, listing order and value order agree.
     */
    public static final class style {

        /**
         * The first style run starts at 3475, one above the last string constant, 3474.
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
        /**
         * The twelve Base_ThemeOverlay entries, 3546 to 3557, come before the thirty-three
         * Base_Theme_ entries, 3558 to 3590, in both listing and numbering.
         */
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
         * The eleven Base_V14 entries take 3591 to 3601, which ends the first style run.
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

        /**
         * The second style run starts here at 4202. The blank lines between these entries have no
         * effect on the numbers.
         */
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4202;

        public static final int Widget_MaterialComponents_CardView = 4203;

        public static final int Widget_MaterialComponents_CheckedTextView = 4204;

        public static final int Widget_MaterialComponents_ChipGroup = 4205;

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
         * The TextInputEditText and TextInputLayout styles take 4265 to 4276 in alphabetical
         * order, so Dense variants sit between their base forms and the ExposedDropdownMenu forms.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4265;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4266;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4267;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4268;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4269;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4270;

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
         * Widget_Support_CoordinatorLayout, at 4290, is the highest style value.
         */
        public static final int Widget_Support_CoordinatorLayout = 4290;
    }
    /**
     * String constants: 285 values from 3190 to 3474, numbered in listing order.
     */
    public static final class string {
        /**
         * The four AudioHelp entries, 3190 to 3193, come first because their capitalised prefix
         * sorts ahead of the lowercase names.
         */
        public static final int AudioHelp_cancel = 3190;

        public static final int AudioHelp_record_dialog_message = 3191;

        public static final int AudioHelp_record_dialog_title = 3192;

        public static final int AudioHelp_start = 3193;

        /**
         * The thirty-nine abc_ strings take 3194 to 3232.
         */
        public static final int abc_action_bar_home_description = 3194;

        public static final int abc_action_bar_up_description = 3195;

        public static final int abc_action_menu_overflow_description = 3196;

        public static final int abc_action_mode_done = 3197;

        public static final int abc_activity_chooser_view_see_all = 3198;

        public static final int abc_activitychooserview_choose_application = 3199;

        public static final int abc_capital_off = 3200;

        public static final int abc_capital_on = 3201;

        /**
         * The twelve abc_font_family entries take 3202 to 3213 in alphabetical order, not in the
         * numeric order of body_1 and display_1 through display_4.
         */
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

        /**
         * The nine menu shortcut labels take 3214 to 3222, and abc_prepend_shortcut_label follows
         * at 3223.
         */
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
         * The twenty-one anal_ strings take 3235 to 3255 in alphabetical order.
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

        /**
         * The common_ strings take 3272 to 3295.
         */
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

        /**
         * The twenty-seven exo_controls strings take 3309 to 3335. The nine exo_download strings
         * follow at 3336 to 3344, then exo_item_list at 3345.
         */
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

        /**
         * The seventeen exo_track strings take 3346 to 3362.
         */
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

        /**
         * surround_5_point_1 (3360) and surround_7_point_1 (3361) sit after exo_track_surround
         * (3359) and before exo_track_unknown (3362), purely by spelling.
         */
        public static final int exo_track_surround_5_point_1 = 3360;

        public static final int exo_track_surround_7_point_1 = 3361;

        public static final int exo_track_unknown = 3362;

        public static final int expand_button_title = 3363;

        public static final int exposed_dropdown_menu_content_description = 3364;

        public static final int fab_transformation_scrim_behavior = 3365;

        public static final int fab_transformation_sheet_behavior = 3366;

        public static final int font_fontFamily_medium = 3367;

        public static final int hello_world = 3368;

        public static final int hide_bottom_view_on_scroll_behavior = 3369;

        public static final int hint_enter_a_message = 3370;

        public static final int hint_prompt = 3371;

        public static final int html_reg_ex = 3372;

        public static final int icon_content_description = 3373;

        public static final int item_view_role_description = 3374;

        /**
         * The material_ strings take 3375 to 3394.
         */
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

        /**
         * The thirty-five mtrl_ strings take 3398 to 3432, and the thirty-one mtrl_picker ones
         * among them take 3402 to 3432.
         */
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

        /**
         * The seven timeago strings take 3454 to 3460 in alphabetical order. a_minute_ago is 3454
         * and yesterday is 3460, so the numbers do not follow elapsed time.
         */
        public static final int timeago_a_minute_ago = 3454;

        public static final int timeago_an_hour_ago = 3455;

        public static final int timeago_days_ago_format = 3456;

        public static final int timeago_hours_ago_format = 3457;

        public static final int timeago_just_now = 3458;

        public static final int timeago_minutes_ago_format = 3459;

        public static final int timeago_yesterday = 3460;

        public static final int title_select_media = 3461;

        /**
         * The eleven toast_ strings take 3462 to 3472.
         */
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

        /**
         * v7_preference_off and v7_preference_on, 3473 and 3474, end the string numbering. The
         * style class starts at 3475.
         */
        public static final int v7_preference_off = 3473;

        public static final int v7_preference_on = 3474;
    }
    /**
     * Layout constants: 184 values from 2998 to 3181, numbered in listing order.
     */
    public static final class layout {


        /**
         * The twenty-eight abc_ layouts take 2998 to 3025.
         */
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

        /**
         * The three common_dialogfragment layouts each come with a _new twin one higher:
         * confirmation 3029 and 3030, edittextinput 3031 and 3032, list_choice_select 3033 and
         * 3034.
         */
        public static final int common_dialogfragment_confirmation = 3029;

        public static final int common_dialogfragment_confirmation_new = 3030;

        public static final int common_dialogfragment_edittextinput = 3031;

        public static final int common_dialogfragment_edittextinput_new = 3032;

        public static final int common_dialogfragment_list_choice_select = 3033;

        public static final int common_dialogfragment_list_choice_select_new = 3034;

        public static final int common_partial_list_choice_select_dialog_row = 3035;

        public static final int custom_dialog = 3036;

        /**
         * The design_ layouts take 3037 to 3052.
         */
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

        /**
         * The eleven exo_ layouts take 3055 to 3065.
         */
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

        public static final int expand_button = 3066;

        public static final int fragment_user_list = 3067;

        public static final int image_frame = 3068;

        /**
         * The five incoming item_custom layouts take 3069 to 3073, and each outgoing twin sits
         * five higher at 3074 to 3078. For example, incoming_photo is 3072 and outgoing_photo is
         * 3077.
         */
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

        /**
         * item_incoming_image_message (3081) and item_incoming_text_message (3082) each sit two
         * below their outcoming twins at 3083 and 3084.
         */
        public static final int item_incoming_image_message = 3081;

        public static final int item_incoming_text_message = 3082;

        public static final int item_outcoming_image_message = 3083;

        public static final int item_outcoming_text_message = 3084;

        public static final int list_item = 3085;

        /**
         * The fourteen material_ layouts take 3086 to 3099.
         */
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

        /**
         * The twenty-nine mtrl_ layouts take 3100 to 3128.
         */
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

        /**
         * The fifteen notification_ layouts take 3129 to 3143.
         */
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

        /**
         * The sixteen preference layouts take 3144 to 3159.
         */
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

        /**
         * The ten test_ layouts take 3166 to 3175.
         */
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
         * view_message_input, at 3181, ends the layout numbering. The menu class starts at 3182.
         */
        public static final int view_message_input = 3181;
    }
    /**
     * Menu constants: five values from 3182 to 3186.
     */
    public static final class menu {


        public static final int example_menu = 3182;

        public static final int example_menu2 = 3183;

        public static final int menu_done = 3184;

        public static final int menu_refresh = 3185;

        public static final int menu_single_fragment = 3186;
    }
    /**
     * Plurals constants: three values from 3187 to 3189, directly below the first string at 3190.
     */
    public static final class plurals {


        public static final int exo_controls_fastforward_by_amount_description = 3187;

        public static final int exo_controls_rewind_by_amount_description = 3188;

        public static final int mtrl_badge_content_description = 3189;
    }
    /**
     * Integer constants: forty-one values from 2957 to 2997. The layout class continues from 2998.
     */
    public static final class integer {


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

        public static final int google_play_services_version = 2967;

        public static final int hide_password_duration = 2968;

        public static final int image_loader_cache_max_age_seconds = 2969;

        public static final int image_loader_cache_max_size_bytes = 2970;

        /**
         * The eight ime_action entries take 2971 to 2978 in alphabetical order (done, go, next,
         * none, previous, search, send, unspecified). Their numbers carry no meaning beyond
         * telling them apart.
         */
        public static final int ime_action_done = 2971;

        public static final int ime_action_go = 2972;

        public static final int ime_action_next = 2973;

        public static final int ime_action_none = 2974;

        public static final int ime_action_previous = 2975;

        public static final int ime_action_search = 2976;

        public static final int ime_action_send = 2977;

        public static final int ime_action_unspecified = 2978;

        /**
         * The six material_motion_duration entries take 2979 to 2984, and material_motion_path
         * follows at 2985.
         */
        public static final int material_motion_duration_long_1 = 2979;

        public static final int material_motion_duration_long_2 = 2980;

        public static final int material_motion_duration_medium_1 = 2981;

        public static final int material_motion_duration_medium_2 = 2982;

        public static final int material_motion_duration_short_1 = 2983;

        public static final int material_motion_duration_short_2 = 2984;

        public static final int material_motion_path = 2985;

        /**
         * The ten mtrl_ integers take 2986 to 2995.
         */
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
     * Id constants: 249 values from 2392 to 2640, then the twenty-two appended ids from 6229 to
     * 6250.
     */
    public static final class id {


        /**
         * The eight uppercase ids, BOTTOM_END through TOP_START, take 2392 to 2399 because
         * capitals sort first.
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

        /**
         * The thirty-two accessibility_custom_action ids take 2402 to 2433, but in string order,
         * so a suffix cannot be computed from its value. _0 is 2402, _1 is 2403, _10 is 2404, _19
         * is 2413, _2 is 2414, _29 is 2424, _3 is 2425, _31 is 2427, and _4 through _9 are 2428 to
         * 2433.
         */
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
         * The action ids take 2434 to 2457 in alphabetical order.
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
         * button1 through button3 each have a Vert twin one higher: 2487 and 2488, 2489 and 2490,
         * 2491 and 2492.
         */
        public static final int button1 = 2487;

        public static final int button1Vert = 2488;

        public static final int button2 = 2489;

        public static final int button2Vert = 2490;

        public static final int button3 = 2491;

        public static final int button3Vert = 2492;

        public static final int buttonPanel = 2493;

        public static final int button_layout = 2494;

        /**
         * button_negativeButton, button_neutralButton and button_positiveButton take 2495 to 2497.
         * Their Vert forms in the appended block are 6229 to 6231, so the plain and Vert ids here
         * are far apart rather than adjacent like the button1 pairs.
         */
        public static final int button_negativeButton = 2495;

        public static final int button_neutralButton = 2496;

        public static final int button_positiveButton = 2497;

        public static final int cancel_action = 2498;

        public static final int cancel_button = 2499;

        public static final int center = 2500;

        public static final int chain = 2501;

        public static final int check = 2502;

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

        public static final int design_menu_item_action_area = 2538;

        public static final int design_menu_item_action_area_stub = 2539;

        public static final int design_menu_item_text = 2540;

        public static final int design_navigation_view = 2541;

        /**
         * The ten dialog ids take 2542 to 2551.
         */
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

        /**
         * The six drag ids take 2554 to 2559 in alphabetical order: Down, End, Left, Right, Start,
         * Up.
         */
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

        /**
         * The forty-nine exo_ ids take 2572 to 2620.
         */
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
         * This entry, at 2640, ends the first id run.
         */
        public static final int glide_custom_view_target_tag = 2640;
        // View ids the dialogs and presenters bind, appended after the others.
        public static final int button_negativeButtonVert = 6229;
        public static final int button_neutralButtonVert = 6230;
        public static final int button_positiveButtonVert = 6231;
        public static final int horizontalButtons = 6232;
        public static final int icon = 6233;
        public static final int imageView_image = 6234;
        public static final int layout_choices = 6235;
        public static final int layout_editTexts = 6236;
        public static final int leftSpacer = 6237;
        public static final int message = 6238;
        public static final int parentPanel = 6239;
        public static final int rightSpacer = 6240;
        public static final int scrollView = 6241;
        public static final int textView_confirmationText = 6242;
        public static final int textView_subtitle = 6243;
        public static final int textView_title = 6244;
        public static final int titleDivider = 6245;
        /**
         * titleTemplate (6246) and title_template (6247) are two distinct ids with adjacent
         * values.
         */
        public static final int titleTemplate = 6246;
        public static final int title_template = 6247;
        public static final int topPanel = 6248;
        public static final int topSpacer = 6249;
        public static final int verticalButtons = 6250;
    }
    /**
     * Attribute constants in two runs: 42 to 102 (sixty-one entries) and 1107 to 1235 (129
     * entries). Their indentation varies, but all of them stay inside this class until its closing
     * brace.
     */
    public static final class attr {

    /**
     * DialogsListView, MessageInput and MessagesList take 42 to 44. These single values are
     * unrelated to the styleable constants that start with the same words.
     */
    public static final int DialogsListView = 42;

    public static final int MessageInput = 43;

    public static final int MessagesList = 44;

    /**
     * The eleven actionBar entries take 45 to 55.
     */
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

    /**
     * The fifteen actionMode entries take 61 to 75.
     */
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

    /**
     * ad_marker_color and ad_marker_width are 82 and 83 here, while the DefaultTimeBar styleable
     * entries with those suffixes are 0x13a2 and 0x13a3.
     */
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

    public static final int appBarLayoutStyle = 102;

        /**
         * The second attribute run starts here at 1107 and continues without gaps to 1235.
         */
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
        /**
         * attr thickness is 1132, while DrawerArrowToggle_thickness is 0x13e5 (5093).
         */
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
        /**
         * attr title is 1151. The titleMargin entries that follow, 1155 to 1160, keep the same
         * order as Toolbar's titleMargin entries 6175 to 6180.
         */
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
        /**
         * The nine track entries take 1175 to 1183.
         */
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
        /**
         * The eight ui entries take 1193 to 1200 and match MapAttrs suffixes by name only. For
         * example, uiZoomGestures is 1200 here and 5392 there.
         */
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
        /**
         * The five wave entries take 1216 to 1220.
         */
        public static final int waveDecay = 1216;
        public static final int waveOffset = 1217;
        public static final int wavePeriod = 1218;
        public static final int waveShape = 1219;
        public static final int waveVariesBy = 1220;
        public static final int widgetLayout = 1221;
        /**
         * The ten window entries take 1222 to 1231.
         */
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
         * zOrderOnTop, at 1235, ends the attribute numbering. The bool class starts at 1236.
         */
        public static final int zOrderOnTop = 1235;
    }
    /**
     * Boolean constants: six values from 1236 to 1241. As with the attr class, the shallower
     * indentation of the fields does not move them out of this class.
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
     * Color constants: 296 values from 1242 to 1537, numbered in listing order.
     */
    public static final class color {


    /**
     * The twenty-six abc_ colors take 1242 to 1267.
     */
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
     * colorAccent, colorPrimary and colorPrimaryDark take 1296 to 1298.
     */
    public static final int colorAccent = 1296;

    public static final int colorPrimary = 1297;

    public static final int colorPrimaryDark = 1298;

    /**
     * The eleven common_ colors take 1299 to 1309.
     */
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

    /**
     * The thirteen design_dark_default colors, 1321 to 1333, match the thirteen design_default
     * colors, 1334 to 1346, name for name, with each plain one thirteen higher. For example,
     * background is 1321 and 1334.
     */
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

    /**
     * The eight exo_ colors take 1374 to 1381.
     */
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

    /**
     * The material_grey numbers follow spelling, not shade: 100 is 1398, 300 is 1399, 50 is 1400,
     * 600 is 1401, and 800, 850 and 900 take 1402 to 1404. So a higher shade number does not mean
     * a higher value.
     */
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

    /**
     * The fifty-one mtrl_ colors take 1430 to 1480.
     */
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

    /**
     * The warm_grey colors take 1526 to 1529 in the order plain, four, three, two, which is
     * alphabetical rather than numeric.
     */
    public static final int warm_grey = 1526;

    public static final int warm_grey_four = 1527;

    public static final int warm_grey_three = 1528;

    public static final int warm_grey_two = 1529;

    /**
     * The white colors take 1530 to 1537 by spelling: white, white60, white_50, white_five,
     * white_four, white_ish, white_three, white_two.
     */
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
     * Dimension constants: eighty-two values from 2014 to 2095, numbered in listing order.
     */
    public static final class dimen {


    public static final int preference_seekbar_value_minWidth = 2014;

    public static final int refresh_indicator_padding = 2015;

    public static final int search_icon_padding = 2016;

    public static final int search_view_text_padding = 2017;

    /**
     * The nine space_default entries take 2018 to 2026 in alphabetical order: lrg, med, sml, xlrg,
     * xsml, xxlrg, xxsml, xxxlrg, xxxxlrg. Their values say nothing about which is larger.
     */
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
     * The twelve test_ dimensions take 2027 to 2038.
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
     * The forty-eight text_size entries, _08 through _55, are zero-padded. Because of that,
     * alphabetical order equals numeric order, and each value equals 2031 plus its suffix. For
     * example, text_size_20 is 2051 and text_size_55 is 2086.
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
     * toolbarHeight is 2087, and the eight tooltip dimensions take 2088 to 2095, which ends the
     * dimension numbering.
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
    /**
     * Animation constants: thirty-eight values from 1 to 38. They start the shared numbering, and
     * the array class continues from 39.
     */
    public static final class anim {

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
        /**
         * The six btn_checkbox entries take 13 to 18, and the six btn_radio entries take 19 to 24.
         */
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
        /**
         * The seven fragment_ entries take 29 to 35.
         */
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
     * Array constants: three values, 39 to 41, between the last animation at 38 and the first
     * attribute at 42.
     */
    public static final class array {

        public static final int exo_playback_speeds = 39;
        public static final int exo_speed_multiplied_by_100 = 40;
        public static final int suggestions = 41;
    }
}
