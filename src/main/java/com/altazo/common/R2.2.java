package com.altazo.common;

/**
 * All values in this file are compile-time int constants, so the Java compiler copies them into
 * every class that reads them and into any annotation or switch case that uses them. Changing a
 * number here has no effect on already compiled callers until they are rebuilt too. Together the
 * fields cover 5303 to 5653 with no gaps, and no two fields share a value.
 */
public final class R2 {
  /**
   * Fields sharing a prefix before the last underscore form a contiguous run that rises in name
   * order within that prefix. Source order does not follow value order, so read the number, not
   * the position, when checking for overlaps or gaps.
   */
  public static final class styleable {
    /**
     * These four are written in hex but share the decimal sequence of the fields below. 0x000014dc
     * is 5340, and 0x000014df is 5343, so the next value in use is 5344 at
     * LinearLayoutCompat_android_baselineAligned. They continue the Layout run that ends at
     * 0x000014db (5339) at the bottom of this class.
     */
    public static final int Layout_maxHeight = 0x000014dc;
    public static final int Layout_maxWidth = 0x000014dd;
    public static final int Layout_minHeight = 0x000014de;
    public static final int Layout_minWidth = 0x000014df;
    /**
     * This run (5353 to 5356) sits after the LinearLayoutCompat run below (5344 to 5352) by value
     * even though it is listed first. An insertion into either run would shift the other.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5353;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 5354;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 5355;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 5356;
    /**
     * The run starts at 5344, directly after Layout_minWidth (0x000014df, 5343). It ends at 5352,
     * just before LinearLayoutCompat_Layout_android_layout_gravity at 5353.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 5344;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5345;
    public static final int LinearLayoutCompat_android_gravity = 5346;
    public static final int LinearLayoutCompat_android_orientation = 5347;
    public static final int LinearLayoutCompat_android_weightSum = 5348;
    public static final int LinearLayoutCompat_divider = 5349;
    public static final int LinearLayoutCompat_dividerPadding = 5350;
    public static final int LinearLayoutCompat_measureWithLargestChild = 5351;
    public static final int LinearLayoutCompat_showDividers = 5352;
    public static final int LinearProgressIndicator_indeterminateAnimationType = 5357;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 5358;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5359;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 5360;
    public static final int ListPreference_android_entries = 5361;
    public static final int ListPreference_android_entryValues = 5362;
    public static final int ListPreference_entries = 5363;
    public static final int ListPreference_entryValues = 5364;
    public static final int ListPreference_useSimpleSummaryProvider = 5365;
    public static final int LoadingImageView_circleCrop = 5366;
    public static final int LoadingImageView_imageAspectRatio = 5367;
    public static final int LoadingImageView_imageAspectRatioAdjust = 5368;
    public static final int MapAttrs_ambientEnabled = 5369;
    public static final int MapAttrs_backgroundColor = 5370;
    public static final int MapAttrs_cameraBearing = 5371;
    public static final int MapAttrs_cameraMaxZoomPreference = 5372;
    public static final int MapAttrs_cameraMinZoomPreference = 5373;
    public static final int MapAttrs_cameraTargetLat = 5374;
    public static final int MapAttrs_cameraTargetLng = 5375;
    public static final int MapAttrs_cameraTilt = 5376;
    public static final int MapAttrs_cameraZoom = 5377;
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
     * These five (5399 to 5403) come after the MaterialAlertDialog run below (5395 to 5398) by
     * value. Textual order places the longer prefix first.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5399;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5400;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5401;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5402;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5403;
    /**
     * The run 5395 to 5398 follows MapAttrs_zOrderOnTop at 5394 and precedes
     * MaterialAlertDialogTheme at 5399.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 5395;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 5396;
    public static final int MaterialAlertDialog_backgroundInsetStart = 5397;
    public static final int MaterialAlertDialog_backgroundInsetTop = 5398;
    public static final int MaterialAutoCompleteTextView_android_inputType = 5404;
    /**
     * The run 5426 to 5428 follows the whole MaterialButton run (5405 to 5425) listed below it.
     * The next value, 5429, belongs to MaterialCalendar_android_windowFullscreen.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 5426;
    public static final int MaterialButtonToggleGroup_selectionRequired = 5427;
    public static final int MaterialButtonToggleGroup_singleSelection = 5428;
    /**
     * MaterialButton takes 5405 to 5425, 21 values, between
     * MaterialAutoCompleteTextView_android_inputType (5404) and
     * MaterialButtonToggleGroup_checkedButton (5426).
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
    public static final int MaterialButton_iconTint = 5419;
    public static final int MaterialButton_iconTintMode = 5420;
    public static final int MaterialButton_rippleColor = 5421;
    public static final int MaterialButton_shapeAppearance = 5422;
    public static final int MaterialButton_shapeAppearanceOverlay = 5423;
    public static final int MaterialButton_strokeColor = 5424;
    public static final int MaterialButton_strokeWidth = 5425;
    /**
     * MaterialCalendarItem (5439 to 5448) follows the MaterialCalendar run listed after it (5429
     * to 5438). MaterialCardView then resumes at 5449.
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
     * MaterialCalendar fills 5429 to 5438, sitting between
     * MaterialButtonToggleGroup_singleSelection (5428) and
     * MaterialCalendarItem_android_insetBottom (5439).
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
    public static final int MaterialCheckBox_buttonTint = 5461;
    public static final int MaterialCheckBox_useMaterialThemeColors = 5462;
    public static final int MaterialMenuView_mm_color = 5463;
    public static final int MaterialMenuView_mm_iconState = 5464;
    public static final int MaterialMenuView_mm_rtlEnabled = 5465;
    public static final int MaterialMenuView_mm_scale = 5466;
    public static final int MaterialMenuView_mm_strokeWidth = 5467;
    public static final int MaterialMenuView_mm_transformDuration = 5468;
    public static final int MaterialMenuView_mm_visible = 5469;
    public static final int MaterialRadioButton_buttonTint = 5470;
    public static final int MaterialRadioButton_useMaterialThemeColors = 5471;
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
    public static final int MaterialSearchView_voiceHintPrompt = 5486;
    public static final int MaterialShape_shapeAppearance = 5487;
    public static final int MaterialShape_shapeAppearanceOverlay = 5488;
    public static final int MaterialTextAppearance_android_letterSpacing = 5489;
    public static final int MaterialTextAppearance_android_lineHeight = 5490;
    public static final int MaterialTextAppearance_lineHeight = 5491;
    public static final int MaterialTextView_android_lineHeight = 5492;
    public static final int MaterialTextView_android_textAppearance = 5493;
    public static final int MaterialTextView_lineHeight = 5494;
    public static final int MaterialTimePicker_clockIcon = 5495;
    public static final int MaterialTimePicker_keyboardIcon = 5496;
    public static final int MaterialToolbar_navigationIconTint = 5497;
    public static final int MaterialToolbar_subtitleCentered = 5498;
    public static final int MaterialToolbar_titleCentered = 5499;
    public static final int MenuGroup_android_checkableBehavior = 5500;
    public static final int MenuGroup_android_enabled = 5501;
    public static final int MenuGroup_android_id = 5502;
    public static final int MenuGroup_android_menuCategory = 5503;
    public static final int MenuGroup_android_orderInCategory = 5504;
    public static final int MenuGroup_android_visible = 5505;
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
    public static final int MenuView_android_headerBackground = 5529;
    public static final int MenuView_android_horizontalDivider = 5530;
    public static final int MenuView_android_itemBackground = 5531;
    public static final int MenuView_android_itemIconDisabledAlpha = 5532;
    public static final int MenuView_android_itemTextAppearance = 5533;
    public static final int MenuView_android_verticalDivider = 5534;
    public static final int MenuView_android_windowAnimationStyle = 5535;
    public static final int MenuView_preserveIconSpacing = 5536;
    public static final int MenuView_subMenuArrow = 5537;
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
    public static final int MessageInput_inputCursorDrawable = 5562;
    public static final int MessageInput_inputHint = 5563;
    public static final int MessageInput_inputHintColor = 5564;
    public static final int MessageInput_inputMaxLines = 5565;
    public static final int MessageInput_inputText = 5566;
    public static final int MessageInput_inputTextColor = 5567;
    public static final int MessageInput_inputTextSize = 5568;
    public static final int MessageInput_showAttachmentButton = 5569;
    public static final int MessagesList_dateHeaderFormat = 5570;
    public static final int MessagesList_dateHeaderPadding = 5571;
    public static final int MessagesList_dateHeaderTextColor = 5572;
    public static final int MessagesList_dateHeaderTextSize = 5573;
    public static final int MessagesList_dateHeaderTextStyle = 5574;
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
    public static final int MessagesList_textAutoLink = 5619;
    public static final int MockView_mock_diagonalsColor = 5620;
    public static final int MockView_mock_label = 5621;
    public static final int MockView_mock_labelBackgroundColor = 5622;
    public static final int MockView_mock_labelColor = 5623;
    public static final int MockView_mock_showDiagonals = 5624;
    public static final int MockView_mock_showLabel = 5625;
    /**
     * MotionHelper, MotionLayout, MotionScene and MotionTelltales occupy 5632 to 5644. The Motion
     * run listed after them takes 5626 to 5631, directly after MockView_mock_showLabel at 5625.
     */
    public static final int MotionHelper_onHide = 5632;
    public static final int MotionHelper_onShow = 5633;
    public static final int MotionLayout_applyMotionScene = 5634;
    public static final int MotionLayout_currentState = 5635;
    public static final int MotionLayout_layoutDescription = 5636;
    public static final int MotionLayout_motionDebug = 5637;
    public static final int MotionLayout_motionProgress = 5638;
    public static final int MotionLayout_showPaths = 5639;
    public static final int MotionScene_defaultDuration = 5640;
    public static final int MotionScene_layoutDuringTransition = 5641;
    public static final int MotionTelltales_telltales_tailColor = 5642;
    public static final int MotionTelltales_telltales_tailScale = 5643;
    public static final int MotionTelltales_telltales_velocityMode = 5644;
    /**
     * This run (5626 to 5631) comes before MotionHelper_onHide (5632) by value, although it is
     * listed after MotionTelltales.
     */
    public static final int Motion_animate_relativeTo = 5626;
    public static final int Motion_drawPath = 5627;
    public static final int Motion_motionPathRotate = 5628;
    public static final int Motion_motionStagger = 5629;
    public static final int Motion_pathMotionArc = 5630;
    public static final int Motion_transitionEasing = 5631;
    public static final int MultiSelectListPreference_android_entries = 5645;
    public static final int MultiSelectListPreference_android_entryValues = 5646;
    public static final int MultiSelectListPreference_entries = 5647;
    public static final int MultiSelectListPreference_entryValues = 5648;
    /**
     * NavigationBarView_itemIconTint at 5653 is the highest value in the class. A new field placed
     * after it by value would start at 5654.
     */
    public static final int NavigationBarView_backgroundTint = 5649;
    public static final int NavigationBarView_elevation = 5650;
    public static final int NavigationBarView_itemBackground = 5651;
    public static final int NavigationBarView_itemIconSize = 5652;
    public static final int NavigationBarView_itemIconTint = 5653;
    /**
     * This hex run starts the numbering for the class. 0x000014b7 is 5303, the lowest value here,
     * and the run climbs by one per field to 0x000014db (5339). It continues with Layout_maxHeight
     * at 0x000014dc (5340) at the top of the class.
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
    /**
     * 0x000014d4 is 5332 and 0x000014d5 is 5333. Each hex field here equals 5303 plus its offset
     * from Layout_layout_constraintEnd_toStartOf.
     */
    public static final int Layout_layout_editor_absoluteX = 0x000014d4;
    public static final int Layout_layout_editor_absoluteY = 0x000014d5;
    public static final int Layout_layout_goneMarginBottom = 0x000014d6;
    public static final int Layout_layout_goneMarginEnd = 0x000014d7;
    public static final int Layout_layout_goneMarginLeft = 0x000014d8;
    public static final int Layout_layout_goneMarginRight = 0x000014d9;
    public static final int Layout_layout_goneMarginStart = 0x000014da;
    /**
     * 0x000014db is 5339, the last value before Layout_maxHeight (5340). Adding a Layout field
     * between the two would collide with that value unless the later numbers move too.
     */
    public static final int Layout_layout_goneMarginTop = 0x000014db;
  }
}
