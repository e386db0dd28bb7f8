/*
 * Turns white-label settings and app config into the app's theme and bottom navigation.
 * CreateThemeTemplate resolves colors from both sources, calls CreateGenericTemplate to install
 * the generic template hook, then installs the full theme hook on the IThemeTemplate companion,
 * with each setting given as a lambda over the captured values. generateBottomNavItems keeps the
 * enabled navigation entries in order and maps each through toBottomNavItem. That mapping matches
 * the entry's link value to a built-in BottomNavItem and, where that item has no destination of
 * its own, builds destination parameters from the link.
 */
package com.altazo.app

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import coil.compose.LocalImageLoader
import coil.request.ImageRequest
import com.altazo.app.ui.bottomnav.HomeBottomNavItem
import com.altazo.app.ui.bottomnav.MoreBottomNavItem
import com.altazo.app.ui.bottomnav.ScoresBottomNavItem
import com.altazo.app.ui.bottomnav.TeamsBottomNavItem
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.theme.DefaultThemeTemplate
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.theme.templates.views.profile.ProfileInterestsTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.skylab_views.SkylabUtility
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.navigation.destinationparameters.ContentBrowseDestinationParameters
import com.altazo.white_label.OFF
import com.altazo.white_label.parseColor
import com.altazo.white_label.parseColorOrNull
import com.altazo.white_label.parseOnOff
import com.altazo.white_label.data_model.MobileNavigationItem
import com.altazo.white_label.data_model.WhiteLabelSettingResponse
import com.altazo.white_label.data_model.WhiteLabelSettingUserEnvResponse
import com.altazo.white_label.persistence.CustomStringResourceParser

internal const val SHOW_GUEST_USER_BUTTON_VALUE = "Skip / Guest"

/**
 * To create the Generic Theme Template
 *
 * @param genericPrimaryColor - the primary color if to use (null if default is to be used)
 * @param genericTextColor - the text color to use (default is unspecified)
 * @param genericBackgroundColor - the background color to use (default is transparent)
 * @param genericHyperlinkColor - the hyperlink color to use (default is blue)
 * @param config - the app config supplying the default profile image url
 */
@Composable
fun CreateGenericTemplate(
    genericPrimaryColor: Color? = null,
    genericTextColor: Color = Color.Unspecified,
    genericBackgroundColor: Color = Color.Transparent,
    genericHyperlinkColor: Color = Color.Blue,
    config: AppConfig? = null
){
    // The avatar painter is resolved here, during composition, and captured by the template lambda
    // below: a null or blank configured URL falls back to the bundled default avatar drawable.
    val defaultImageUrl = config?.userProfileDefaultImageUrl
    val defaultAvatarPainter = if (defaultImageUrl.isNullOrBlank()) {
        painterResource(id = com.altazo.common.compose.R.drawable.img_default_avatar)
    } else {
        val context = LocalContext.current
        val request = ImageRequest.Builder(context)
            .data(defaultImageUrl)
            .build()
        // Uses the Skylab image loader when the application instance exists, otherwise the loader
        // from the current composition.
        val imageLoader = AppApplication.instance?.let { SkylabUtility.getSkylabImageLoader(it) }
            ?: LocalImageLoader.current
        rememberAsyncImagePainter(
            model = request,
            imageLoader = imageLoader,
            contentScale = ContentScale.Crop
        )
    }

    // Reassigned on every composition of this function, so the hook always captures the latest
    // colors and painter passed in.
    IThemeTemplate.createGenericThemeTemplate = {
        if(genericPrimaryColor==null) {
            GenericsTemplate.generate(
                profileImageShape = CircleShape,
                iconColor = Color.Black,
                backgroundColor = genericBackgroundColor,
                textColor = genericTextColor,
                defaultUserImage = defaultAvatarPainter,
                linkHyperlinkColor = genericHyperlinkColor
            )
        }else{
            GenericsTemplate.generate(
                profileImageShape = CircleShape,
                iconColor = Color.Black,
                backgroundColor = genericBackgroundColor,
                primary = genericPrimaryColor,
                textColor = genericTextColor,
                defaultUserImage = defaultAvatarPainter,
                linkHyperlinkColor = genericHyperlinkColor
            )
        }
    }
}

/**
 * Resources are provided as a remembered lambda, so they are read lazily from the application each
 * time. The full theme hook is installed only after the generic one, because the dialog colors
 * below fall back to values read from LocalThemeTemplate.
 */
@Composable
fun CreateThemeTemplate(whiteLabel: WhiteLabelSettingUserEnvResponse, config: AppConfig?){
    //provide the resources, unless previewing with resources already set
    if (!LocalInspectionMode.current || IThemeTemplate.Companion.resources == null) {
        // Outside previews this is always set; inside a preview it is set only if no resources
        // were provided already.
        IThemeTemplate.Companion.resources = remember {
            { AppCommonApplication.instance.resources }
        }
    }

    val itemResponse: WhiteLabelSettingResponse? = whiteLabel.wl_items

    var appBackgroundColor: String? = null

    parseColor("#007cff", Color.White)
    // Defaults to black and is later passed positionally as genericTextColor of the generic
    // template.
    val linkColor = parseColor(config?.brandingColorsLinkColor, Color.Black)
    // The white-label background is taken first so a config value can override it in the next
    // step.
    if(itemResponse!=null){
        appBackgroundColor = itemResponse.branding_colors_dark_brand_background_color
    }
    // Config wins when both are set: with a white-label background of "#000000" and a config value
    // of "#112233", the second is used; with neither set, the parse below yields transparent.
    if(config!=null && config.brandingColorsDarkBrandBackgroundColor!=null){
        appBackgroundColor = config.brandingColorsDarkBrandBackgroundColor
    }
    val wl_backgroundColor = parseColor(appBackgroundColor, Color.Transparent)

    // let runs even when config or the field is null, so parseColorOrNull receives the null; a
    // null result sends CreateGenericTemplate down its no-primary branch.
    val primaryColor = config?.preferredColorSchemePrimary.let {
        parseColorOrNull(it)
    }
    // Falls back to gray when the config has no confirm button color; this color feeds the dialog
    // template's confirm button background.
    val confirmButton = config?.dialogConfirmButtonColor.let {
        parseColor(it, Color.Gray)
    }
    // The fixed hyperlink color comes from GenericsTemplate rather than from config.
    CreateGenericTemplate(primaryColor, linkColor, wl_backgroundColor, GenericsTemplate.commonHyperLinkColor, config)

    // Taken from the toggle track color in config, falling back to the current generic template's
    // primary button color; it is used for both the toggle track and thumb colors below.
    val dialogConfirmButtonBackgroundColor = config?.toggleTrackCheckedColor.let {
        parseColorOrNull(it)?: LocalThemeTemplate.current.genericsTemplate().primaryButton
    }
    // Falls back to the current generic template's text color when the config value is missing.
    val dialogConfirmButtonContentColor = config?.dialogConfirmButtonContentColor.let {
        parseColor(it, LocalThemeTemplate.current.genericsTemplate().text)
    }


    //create the theme template, overriding the generic template
    IThemeTemplate.Companion.createIThemeTemplate = {
        DefaultThemeTemplate(
            networkHandlingTemplate = { itemResponse.createNetworkTemplate() },
            dialogTemplate = {
                DefaultThemeTemplate.DialogTemplate(
                    confirmButtonBackgroundColor = confirmButton,
                    confirmButtonContentColor = dialogConfirmButtonContentColor
                )
            },
            confirmSeeAllMembersVisible = { false },
            confirmLogOutVisible = { true },
            confirmRemoveLink = { DefaultThemeTemplate.DefaultVisibleRemove },
            responseCodeTemplate = { itemResponse?.createResponseCodeTemplate() },
            phoneLoginEnabled = { false },
            skipPasswordEnabledForPhoneLogin = { false },
            skipPasswordMessage = { "The verification code has been sent to the phone number to which the email provided is currently associated." },
            skipPasswordButtonLabel = { "Enter verification code" },
            sharePointSetupTemplate = { null },
            contentBrowseMode = { DefaultThemeTemplate.ContentBrowseMode.Vertical },
            // the injected tags provider gives a tab's interests flat, with no children: profile and onboarding interests draw each tab's as chips
            onboardingInterestsTemplate = { InterestsTemplate.generate(generateTagsByTabs = true) },
            profileInterestsTemplate = {
                val base = ProfileInterestsTemplate.generate()
                object : ProfileInterestsTemplate by base { override val generateTagsByTabs = true }
            },
            showGuestUserButton = {
                (config?.allowUnauthenticatedGuestSession ?: false) || (config?.allowGuestUserSignUp ?: false) || parseOnOff(itemResponse?.tech_guest_user_support_on?.value, OFF)
            },
            showGuestUserSignUpPrompt = { false },
            guestUserButtonLabel = { itemResponse?.tech_guest_user_option_title_text?.value ?: "Skip Sign In" },
            allowGuestUserFeedAccess = { false },
            guestUserRequiredActionsEnabled = { false },
            guestUserActionsPoints = { null },
            guestUserSignUpPoints = { itemResponse?.place_where_should_user_be_prompted_options_this_list_item },
            shouldGuestCheckEmailForActiveAccount = { false },
            rateTheAppCommentEnabled = { false },
            shouldShareWatsonUsersCall = { false },
            shouldForceUserCodeRegistrationCall = { false },
            allowSameContentUserTaggingEnabled = { true },
            biometricLoginEnabled = { false },
            allowBiometricLoginForGuestUser = { false },
            skipInterstitialScreensOnLogin = { false },
            forceContentBrowseTreeScrollEnabled = { false },
            shouldCloseRateAppOnReviewListViewTap = { false },
            watsonTabBarTemplate = { null },
            isRedesignPhase2Enabled = { isRedesignPhase2Enabled(config, itemResponse) },
            editProfileTemplate = { itemResponse?.createEditProfileTemplate() },
            // the main shell's tabs, from the white-label settings' mobile_main_navigation
            mainTemplate = { MainTemplateFactory(itemResponse)() },

            uiConfig = { config },

            toggleTrackCheckedColor = { dialogConfirmButtonBackgroundColor },
            backgroundColor = { wl_backgroundColor },
            toggleThumbCheckedColor = { dialogConfirmButtonBackgroundColor },

            removeTechRegistrationBarControlItems = { true },

            showRegistrationStageReferralCodeInputField = { false },
            showRegistrationStageReferralCodeInputFieldLabel = { "Add Referral Code?" },
            allowBackFromRegistrationReferralCodeInputField = { true },
            showRegistrationStageReferralCodeInputFieldPromptTitle = { "Referral Code:" },
            showRegistrationStageReferralCodeInputFieldPromptButtonTitle = { "Next" },
            showRegistrationStageReferralCodeInputFieldPromptMessage = { null },
            showRegistrationStageReferralCodeInputFieldHint = { null },
            showRegistrationStageSkipSignupButton = { false },
            showRegistrationStageSkipSignupButtonLabel = { "Skip/Join later" },
            logoutIfOnSettingsScreenEnabled = { false },
            enableFollowPerson = { false },
            paginatedListMinimumLimitEnabled = { false },
            phoneFilteringEnabled = { false },
            allowPasswordReset = { null },
            showNumericPhoneFormat = { false },
            showFeedPostActionHighlightColorForTextFields = { false },
            displayGuestIngestMethod = { true },
            enableGuestLikeActionOnGuestPost = { true }
        )
    }
}

/**
 * Builds the tab list for the main shell, capped at five entries.
 */
@Composable
fun generateBottomNavItems(response: WhiteLabelSettingResponse?): List<BottomNavItem> {
    // Previews get no tabs, so no images or string resources are loaded there.
    if (LocalInspectionMode.current) {
        return emptyList()
    }
    // Any null along the response, mobile_main_navigation or items chain returns the built-in four
    // tabs instead; an items list with nothing enabled yields only the More tab.
    val sortedNewNavItems: List<MobileNavigationItem> =
        response
            ?.mobile_main_navigation
            ?.items
            ?.filter {
                // An item is kept only when switched on (off by default) and when it has a link
                // value to route on.
                parseOnOff(it.value, OFF) && it.linkto?.value != null
            }
            ?.sortedBy {
                it.order
            }
            ?: return listOf(ScoresBottomNavItem(), HomeBottomNavItem(), TeamsBottomNavItem(), MoreBottomNavItem())
    // Active color defaults to black and inactive to black at 70% alpha when the white-label value
    // is missing or unparsable.
    val mappedNewNavItems =
        sortedNewNavItems
            .map {
                it.toBottomNavItem(
                    parseColor(response.mobile_main_navigation_item_color_active?.value, Color.Black),
                    parseColor(response.mobile_main_navigation_item_color?.value, Color.Black.copy(alpha = .7f))
                )
            }
    // Only the first four items by order are kept and More is always appended: six enabled items
    // ordered 1 to 6 give items 1 to 4 plus More.
    val mutableMappedNewNavItems = mappedNewNavItems.take(4).toMutableList()
    val navFinal = mutableMappedNewNavItems
        .apply {
            add(MoreBottomNavItem())
        }
    return navFinal
}

/**
 * The built-in item chosen from the link value supplies the route, icons, base title, analytics
 * tag and member-access rule, while this item supplies the PNG icon paths, title override and
 * colors.
 */
@Composable
private fun MobileNavigationItem.toBottomNavItem(
    colorActive: Color?,
    colorInactive: Color?
): BottomNavItem {
    val context = LocalContext.current
    // Remembered so the parser is created once per call site rather than on each recomposition.
    val customStringResourceParser = remember { CustomStringResourceParser(context = context) }

    val imageLoader = SkylabUtility.getSkylabImageLoader(LocalContext.current)
    val mobileNavigationItem = this
    val linkToValue = mobileNavigationItem.linkto?.value.orEmpty()
    val existingBottomNavItem = mapLinkToValueToExistingBottomNavItem(linkToValue)
    val icon_on = existingBottomNavItem.icon_on
    val icon_off = existingBottomNavItem.icon_off
    // Missing icon paths become empty strings rather than null.
    val painter_inactive =
        mobileNavigationItem.png_icon_path
            ?: ""
    val painter_active =
        mobileNavigationItem.png_active_icon_path
            ?: ""
    val existingTitle = existingBottomNavItem.title
    // The item title is both the lookup key and the first fallback text; with no title, the link's
    // title is the fallback.
    val label =
        customStringResourceParser.parseStringResource(
            key = mobileNavigationItem.title,
            defaultResource = mobileNavigationItem.title ?: mobileNavigationItem.linkto?.title,
        )

    // The custom icon provider repeats the same icons, title and colors so the rendered icon
    // matches the item's fields for both selected states.
    val finalBottomNavItem = BottomNavItem(
        route = existingBottomNavItem.route,
        imageLoader = imageLoader,
        icon_on = icon_on,
        png_active_icon_path = painter_active,
        icon_off = icon_off,
        png_icon_path = painter_inactive,
        title = existingTitle,
        titleOverride = label,
        activeColor = colorActive,
        inactiveColor = colorInactive,
        customIconProvider = {
            BottomNavItem.Icon(
                loader = imageLoader,
                selected = it,
                iconOn = icon_on,
                iconOnUrl = painter_active,
                iconOff = icon_off,
                iconOffUrl = painter_inactive,
                title = existingTitle,
                titleOverride = label,
                selectedColor = colorActive,
                unselectedColor = colorInactive
            )
        },
        displayText = existingBottomNavItem.displayText,
        viewedAnalyticTag = existingBottomNavItem.viewedAnalyticTag,
        requiresMemberAccess = existingBottomNavItem.requiresMemberAccess,
        linkToValue = mobileNavigationItem.linkto?.value ?: "",
        destinationParameters = (existingBottomNavItem.destinationParameters ?: mapLinkToValueToDestinationParameters(linkToValue, this, existingBottomNavItem))
    )
    return finalBottomNavItem
}


/**
 * Unknown values that are not known short URLs fall back to Browse, as do "set-interests" and
 * "change-ecosystem".
 */
private fun mapLinkToValueToExistingBottomNavItem(linkToValue: String): BottomNavItem =
    when (linkToValue) {
        "set-interests" -> BottomNavItem.Browse
        "schedule" -> BottomNavItem.Schedule
        "change-ecosystem" -> BottomNavItem.Browse
        "home" -> BottomNavItem.Home
        else ->
            if (DeepLinkConverter.isKnownSurl(linkToValue)) {
                // deep links get a home-styled item routed to the link itself
                BottomNavItem(
                    route = linkToValue,
                    icon_on = R.drawable.icn_home_on,
                    icon_off = R.drawable.icn_home_off,
                    title = R.string.home_title,
                    viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_BROWSE
                )
            } else {
                BottomNavItem.Browse
            }
    }

/**
 * The default parameter repeats the link mapping when no matched item is passed.
 */
private fun mapLinkToValueToDestinationParameters(
    linkToValue: String,
    mobileNavigationItem: MobileNavigationItem,
    matchingBottomNavItem: BottomNavItem? = mapLinkToValueToExistingBottomNavItem(linkToValue)
): (@Composable ()-> IDestinationParameters)? {
    return when {
        // Known short URLs carry the whole navigation item in an anonymous parameters object.
        DeepLinkConverter.isKnownSurl(linkToValue) -> {
            {
                object : IDestinationParameters {
                    val navigationItem: MobileNavigationItem = mobileNavigationItem
                }
            }
        }
        matchingBottomNavItem == BottomNavItem.Home ->
            null
        // The regex must match the entire value: "/channels/42/" gives channel id 42, while
        // "/channels/42" fails and falls through to a content browse with an empty content type.
        matchingBottomNavItem == BottomNavItem.Browse ->
            if(Regex("/channels/\\d+/") matches linkToValue) {
                // Takes the first run of digits in the link; a run too long for a Long leaves the
                // id null.
                val id =
                    Regex("\\d+")
                        .find(linkToValue)
                        ?.value
                        ?.toLongOrNull()
                val channelParameters: @Composable () -> IDestinationParameters = {
                    object : IDestinationParameters {
                        val channelId: Long? = id
                    }
                }
                channelParameters
            }else {
                {
                    // Other browse links open a content browse whose type comes from the link
                    // value.
                    ContentBrowseDestinationParameters(
                        contentType = mapLinkToValueToBrowseContentType(linkToValue),
                        onlySpecificChildId = -1L,
                        searchText = false
                    )
                }
            }
        // Feed and Schedule, like Home, get no destination parameters from the link.
        matchingBottomNavItem == BottomNavItem.Feed ->
            null
        matchingBottomNavItem == BottomNavItem.Schedule ->
            null
        else ->
            null
    }
}

/**
 * Unknown values map to an empty content type; "badge" and "badges" both map to the badge type.
 */
private fun mapLinkToValueToBrowseContentType(linkToValue: String) : String =
    when(linkToValue) {
        "discover" -> Constants.LIST_CONTENT_TYPE_BROWSE
        "groups" -> Constants.LIST_CONTENT_TYPE_GROUPS_OLD
        "pages" -> Constants.LIST_CONTENT_TYPE_PAGES_OLD
        "nearmeusers" -> Constants.LIST_CONTENT_TYPE_PERSON
        "badges" -> Constants.LIST_CONTENT_TYPE_BADGE
        "badge" -> Constants.LIST_CONTENT_TYPE_BADGE
        "tournaments" -> "tournaments"
        "challenges" -> "challenge"
        "events" -> Constants.LIST_CONTENT_TYPE_EVENTS
        "training" -> "training"
        "channels" -> "channel"
        "chat" -> "chat_single"
        else -> ""
    }
