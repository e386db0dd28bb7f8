package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.note.NoteConfig

data class AppConfig(

    @SerializedName("homeview")
    private val homeView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("feedview")
    private val feedView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("browseview")
    private val browseView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("profileview")
    private val profileView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("categorydetailview")
    private val categoryDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("stardetailview")
    private val starDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("branddetailview")
    private val brandDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("charitiesdetailview")
    private val charityDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("episodesdetailview")
    private val episodesDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("browsecategories")
    private val browseCategories: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("browsestars")
    private val browseStars: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),

    @SerializedName("branding_colors_link_color")
    val brandingColorsLinkColor: String? = null,

    @SerializedName("branding_colors_dark_brand_background_color")
    val brandingColorsDarkBrandBackgroundColor: String? = null,

    @SerializedName("chatAssistantAccountId")
    val chatAssistantAccountId: Long = 0L,

    @SerializedName("chatAssistantGreetings")
    val chatAssistantGreetings: List<String>? = null,

    @SerializedName("enableSocialActivityCardCreation")
    val enableSocialActivityCardCreation: Boolean = false,

    @SerializedName("aiChatSettingsConfig")
    val aiChatSettingsConfig: AiChatSettingConfig? = null,

    @SerializedName("avatarChatSettings")
    val avatarChatSettings: AvatarChatSettings? = null,

    @SerializedName("orsonCallbackUrl")
    val orsonCallbackUrl : String? = null,

    @SerializedName("defaultStoryPrimerUrl")
    val defaultStoryPrimerUrl: String? = null,

    @SerializedName("showMarketplaceLinkOnSettings")
    val showMarketplaceLinkOnSettings: Boolean = false,

    @SerializedName("storyIAPConfig")
    val storyIAPConfig: StoryIAPConfig? = null,

    @SerializedName("scheduledNoteConfig")
    val scheduledNoteConfig: NoteConfig? = null,

    @SerializedName("aiChatIAPConfig")
    val aiChatIAPConfig: AiChatIapConfig? = null,

    @SerializedName("onboardingUsersAddedAsFollowers")
    val onboardingUsersAddedAsFollowers: List<Long>? = null,

    @SerializedName("onboardingUsersAddedAsFriends")
    val onboardingUsersAddedAsFriends: List<Long>? = null,

    @SerializedName("actionDashboardIconColorShouldOverride")
    val actionDashboardIconColorShouldOverride: Boolean = false,

    @SerializedName("interstitialOnboardingDeeplink")
    val interstitialOnboardingDeeplink: String? = null,

    @SerializedName("feedCardEnumBlacklist")
    val feedCardEnumBlacklist: List<String>? = null,

    @SerializedName("subscriptionSectionOrder")
    val subscriptionSectionOrder: MarketplaceSectionOrder? = null,

    @SerializedName("introInterstitialConfig")
    val introInterstitialConfig: IntroInterstitialConfig? = null,

    @SerializedName("shoppingCartAddPaymentMethodOnAppBar")
    val shoppingCartAddPaymentMethodOnAppBar: Boolean = false,

    @SerializedName("shoppingCartAddPaymentMethodInView")
    val shoppingCartAddPaymentMethodInView: Boolean = false,

    @SerializedName("shoppingCartShowPromoCodeUI")
    val shoppingCartShowPromoCodeUI: Boolean = false,

    @SerializedName("shoppingCartShowCreditsUI")
    val shoppingCartShowCreditsUI: Boolean = false,

    @SerializedName("paymentMethodShowCreditsUI")
    val paymentMethodShowCreditsUI: Boolean = false,

    @SerializedName("walletShowAddCreditsButton")
    val walletShowAddCreditsButton: Boolean = false,

    @SerializedName("dialogConfirmButtonColor")
    val dialogConfirmButtonColor: String? = null,

    @SerializedName("dialogConfirmButtonContentColor")
    val dialogConfirmButtonContentColor: String? = null,

    @SerializedName("enablePostingOnActivityWall")
    val enablePostingOnActivityWall: Boolean = false,

    @SerializedName("onboardingSettings")
    val onboardingSettings: OnboardingSettings? = null,

    @SerializedName("walletTabSettings")
    val walletTabSettings: List<WalletTabSettings>? = null,

    @SerializedName("enableBuyCreditsWallet")
    val enableBuyCreditsWallet: Boolean = false,

    @SerializedName("walletTitle")
    val walletTitle: String? = null,

    @SerializedName("userProfileDefaultImageUrl")
    val userProfileDefaultImageUrl: String? = null,

    @SerializedName("timeZoneOverrideConfig")
    val timeZoneOverrideConfig: TimeZoneOverrideConfig? = null

) {
    // Calls sortCategories on every view section so each one is put in order. Nothing in this
    // class calls it on its own, so whoever deserializes an AppConfig has to call it before the
    // sections are used, or they stay in the order the JSON gave. It returns nothing and works
    // through the section objects themselves, so it relies on sortCategories changing each section
    // in place rather than returning a sorted copy.
    fun orderItems() {
        // Each call touches only its own section, so the order of these calls has no effect on the
        // result. When a new view section is added to the constructor, it needs a matching line
        // here, or that section is never sorted.
        homeView.sortCategories()
        feedView.sortCategories()
        browseView.sortCategories()
        profileView.sortCategories()
        categoryDetailView.sortCategories()
        starDetailView.sortCategories()
        brandDetailView.sortCategories()
        charityDetailView.sortCategories()
        episodesDetailView.sortCategories()
        browseCategories.sortCategories()
        browseStars.sortCategories()
        browseSeries.sortCategories()
        browseBrands.sortCategories()
        browseCharities.sortCategories()
        browseSeasons.sortCategories()
    }
}
