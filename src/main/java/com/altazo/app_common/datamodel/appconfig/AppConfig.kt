/*
 * Holds the app's remote configuration, which Gson builds from a JSON object. Each property is
 * tied to one fixed JSON key through @SerializedName. When a key is absent, the property falls
 * back to an empty string, zero, false, an empty collection or a default-constructed nested
 * object, and a few nested settings fall back to null. Most properties are plain values that
 * callers read as they are. The 57 HardcodedCategoryAdResponse sections also need orderItems run
 * on the built instance, which calls sortCategories on each of them.
 */
package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.note.NoteConfig

/**
 * Gson fills these properties by matching JSON keys case-sensitively against the annotation
 * strings. A Kotlin property can therefore be renamed freely, but its annotation string must keep
 * matching the incoming key. Several already differ: hideStatCounts reads "hideStatsCounts" and
 * liveStreamInfoList reads "livestreamAlbumIds". Every parameter has a default, so Kotlin also
 * generates a no-argument constructor. Gson can start from these defaults and overwrite only the
 * keys it finds. Nullable properties such as homeInterstitialAds or exploreButtonsRowsCount stay
 * null when missing, so readers can tell "not set" apart from a real value.
 */
data class AppConfig(
    @SerializedName("preferredColorSchemePrimary")
    val preferredColorSchemePrimary: String = "",
    @SerializedName("toggleTrackCheckedColor")
    val toggleTrackCheckedColor: String = "",
    @SerializedName("hideAudienceIdsSubtitle")
    val hideAudienceIdsSubtitle: List<Long> = emptyList(),
    @SerializedName("hideStatsCounts")
    val hideStatCounts: Boolean = false,
    @SerializedName("userProfileDefaultImageAssetId")
    val userProfileDefaultImageAssetId: Long = 0L,
    @SerializedName("userProfileInterestsAssetUrl")
    val userProfileInterestsAssetUrl: String = "",
    @SerializedName("brandBackgroundImageAssetUrl")
    val brandBackgroundImageAssetUrl: String = "",
    @SerializedName("charityBackgroundImageAssetUrl")
    val charityBackgroundImageAssetUrl: String = "",
    @SerializedName("notificationRefreshInterval")
    val notificationRefreshIntervalSec: Long = 0L,
    @SerializedName("consumerWebAppDownloadImages")
    val consumerWebAppDownloadImages: List<String> = emptyList(),
    @SerializedName("iOSDownloadLink")
    val iOSDownloadLink: String = "",
    @SerializedName("androidDownloadLink")
    val androidDownloadLink: String = "",
    @SerializedName("iOSImpressionUrl")
    val iOSImpressionUrl: String = "",
    @SerializedName("androidImpressionUrl")
    val androidImpressionUrl: String = "",
    @SerializedName("applicationInvitePageUrl")
    val applicationInvitePageUrl: String = "",
    @SerializedName("mobileWebHomeViewHeaderAd")
    val mobileWebHomeViewHeaderAd: String = "",
    @SerializedName("desktopWebHomeViewHeaderAd")
    val desktopWebHomeViewHeaderAd: String = "",
    @SerializedName("chatRefreshInterval")
    val chatRefreshIntervalSec: Int = 0,
    @SerializedName("chatListRefreshInterval")
    val chatListRefreshInterval: Int = 0,
    @SerializedName("mediaLibraryFilterAudiences")
    val mediaLibraryFilterAudiences: Map<String,Long> = emptyMap(),
    @SerializedName("pollstartDateModifierMinutes")
    val pollstartDateModifierMinutes: Int = 0,
    @SerializedName("pollStartDateMinimumMinutes")
    val pollStartDateMinimumMinutes: Int = 0,
    @SerializedName("enablePollHeader")
    val enablePollHeader: Boolean = false,
    @SerializedName("quizLevelAssets")
    val quizLevelAssets: List<String> = emptyList(),
    @SerializedName("homeTabItemName")
    val homeTabItem: String = "",
    @SerializedName("homeview")
    val homeView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("feedview")
    val feedView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseview")
    val browseView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("profileview")
    val profileView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("categorydetailview")
    val categoryDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("stardetailview")
    val starDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("branddetailview")
    val brandDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("charitiesdetailview")
    val charityDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("episodesdetailview")
    val episodesDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("seriesdetailview")
    val seriesDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("seasonsdetailview")
    val seasonsDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("groupdetailview")
    val groupDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("customlistdetailview")
    val customListDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("playlistdetailview")
    val playListDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("newsdetailview")
    val newsDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("quizdetailview")
    val quizDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("eventdetailview")
    val eventDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("productdetailview")
    val productDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("retailerdetailview")
    val retailerDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("influencerdetailview")
    val influencerDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("badgesview")
    val badgeView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsecategories")
    val browseCategories: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsestars")
    val browseStars: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseseries")
    val browseSeries: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsebrands")
    val browseBrands: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsecharities")
    val browseCharities: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseseasons")
    val browseSeasons: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsegroups")
    val browseGroups: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsecustomlists")
    val browseCustomLists: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsenews")
    val browseNews: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsequiz")
    val browseQuizzes: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsetopics")
    val browseTopics: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsenotes")
    val browseNotes: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseinfluencers")
    val browseInfluencers: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsetextposts")
    val browseTextposts: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseteams")
    val browseTeams: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("teamdetailview")
    val teamDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsescores")
    val browseScores: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("scoredetailview")
    val scoreDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsedistricts")
    val browseDistricts: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("districtdetailview")
    val districtDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsepages")
    val browsePages: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("pagedetailview")
    val pageDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsepeople")
    val browsePeople: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("curatedChannels")
    val curatedChannels: Long = 0L,
    @SerializedName("browsechannels")
    val browseChannels: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("curatedTrainings")
    val curatedTrainings: Long = 0L,
    @SerializedName("browsetrainings")
    val browseTrainings: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("curatedChallenges")
    val curatedChallenges: Long = 0L,
    @SerializedName("browsechallenges")
    val browseChallenges: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("curatedTournaments")
    val curatedTournaments: Long = 0L,
    @SerializedName("browsetournaments")
    val browseTournaments: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("tournamentdetailview")
    val tournamentDetailView: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsestreaming")
    val browseStreaming: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseaudio")
    val browseAudio: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browsevideos")
    val browseVideos: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName(value = "browseStoryEpisodes", alternate = ["browsestoryepisodes"])
    val browseStoryEpisodes: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName(value = "browseQuestionnaires", alternate = ["browsequestionnaires"])
    val browseQuestionnaires: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("marketplace")
    val marketplace: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("events")
    val events: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("browseperks")
    val browsePerks: HardcodedCategoryAdResponse = HardcodedCategoryAdResponse(),
    @SerializedName("leaderboardview")
    val leaderboardView: HardcodedLeaderboardAdResponse = HardcodedLeaderboardAdResponse(),
    @SerializedName("moreShareTheApp")
    val moreShareTheApp: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreChat")
    val moreChat: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreLeaderboard")
    val moreLeaderboard: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreSettings")
    val moreSettings: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreWallet")
    val moreWallet: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("morePayment")
    val morePayment: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreXiFY")
    val moreXiFY: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreAchievements")
    val moreAchievements: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("morePeople")
    val morePeople: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreCourses")
    val moreCourses: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreTransactions")
    val moreTransactions: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreUpgradeAccount")
    val moreUpgradeAccount: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreSchedule")
    val moreSchedule: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreNotes")
    val moreNotes: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("moreAIChat")
    val moreAIChat: HardcodedMoreResponse = HardcodedMoreResponse(),
    @SerializedName("quizScoreRules")
    val quizScoreRules: ScoringRules = ScoringRules(),
    @SerializedName("universalSectionOrder")
    val universalSectionOrder: List<HardcodedCategoryResponse> = emptyList(),
    @SerializedName("quizLevelAssetsClickable")
    val quizLevelAssetsClickable: QuizLevelAssetsClickable = QuizLevelAssetsClickable(),
    @SerializedName("universalExploreOrder")
    val universalExploreOrder: UniversalExploreResponse = UniversalExploreResponse(),
    @SerializedName("universalMoreWidgetOrder")
    val universalMoreWidgetOrder: UniversalMoreWidgetOrder = UniversalMoreWidgetOrder(),
    @SerializedName("defaultMoreWidgetOrder")
    val defaultMoreWidgetOrder: MoreWidgetOrderItem = MoreWidgetOrderItem(),
    @SerializedName("streamingProviders")
    val streamingProviders: StreamingProvidersResponse = StreamingProvidersResponse(),
    @SerializedName("badgeFileUrl")
    val badgeFileUrl: String = "",
    @SerializedName("configId")
    val configId: Long = 0L,
    @SerializedName("leaderboardListView")
    val leaderboardList: List<HardcodedLeaderboardAdResponse> = emptyList(),
    @SerializedName("appContentCategoryId")
    val appContentCategoryId: Long = 0L,
    @SerializedName("appContentFilterId")
    val appContentFilterId: Long = 0L,
    @SerializedName("multiverseProviders")
    val multiverseProviders: MultiverseProvidersResponse = MultiverseProvidersResponse(),
    @SerializedName("propertiesAssetUrl")
    val propertiesAssetUrl: String = "",
    @SerializedName("textPostAssets")
    val textPostAssets: List<String> = emptyList(),
    @SerializedName("badgesDefaultImages")
    val badgesDefaultImages: List<String> = emptyList(),
    @SerializedName("homeInterstitialAds")
    val homeInterstitialAds: AdItems? = null,
    @SerializedName("reservationInterstitialAd")
    val reservationInterstitialAd: AdItem = AdItem(),
    @SerializedName("reservationsCheckIntervalHours")
    val reservationsCheckIntervalHours: Int = 0,
    @SerializedName("livestreamAlbumIds")
    val liveStreamInfoList: List<LiveStreamInfo> = emptyList(),
    @SerializedName("livestreamConfig")
    val liveStreamConfig: LiveStreamConfigResponse = LiveStreamConfigResponse(),
    @SerializedName("marketWidget")
    val marketWidget: MarketWidgetInfo = MarketWidgetInfo(),
    @SerializedName("exploreButtonsRowsCount")
    val exploreButtonsRowsCount: Int? = null,
    @SerializedName("exploreButtonsColumnsCount")
    val exploreButtonsColumnsCount: Int? = null,
    @SerializedName("exploreButtonsHorizontalScrolling")
    val exploreButtonsHorizontalScrolling: Boolean? = null,
    @SerializedName("exploreWidgetButtonSizes")
    val exploreWidgetButtonSizes: ExploreWidgetButtonSize = ExploreWidgetButtonSize(),
    @SerializedName("moreLinkItems")
    val moreLinkItems: MoreLinkItems = MoreLinkItems(),
    @SerializedName("linkedAccountAudienceId")
    val linkedAccountAudienceId: Long = 0L,
    @SerializedName("marketplaceSectionOrder")
    val marketplaceSectionOrder: MarketplaceSectionOrder = MarketplaceSectionOrder(),
    @SerializedName("scheduleViewConfig")
    val scheduleViewConfig: ScheduleViewConfig = ScheduleViewConfig(),
    @SerializedName("moreConfig")
    val moreConfig: MoreConfig = MoreConfig(),
    @SerializedName("shouldShowStackOnClick")
    val shouldShowStackOnClick: Boolean = false,
    @SerializedName("activityInjectionDelayMilliseconds")
    val activityInjectionDelayMilliseconds: Long = 0L,
    @SerializedName("commentInjectionDelayMilliseconds")
    val commentInjectionDelayMilliseconds: Long = 0L,
    @SerializedName("shouldGroupTypesShowComments")
    val shouldGroupTypesShowComments: Boolean = false,
    @SerializedName("allowUsersToCreateGroups")
    val allowUsersToCreateGroups: Boolean = false,
    @SerializedName("allowUnauthenticatedGuestSession")
    val allowUnauthenticatedGuestSession: Boolean = false,
    @SerializedName("allowGuestUserSignUp")
    val allowGuestUserSignUp: Boolean = false,
    @SerializedName("enableBadgesEarnedCtaButton")
    val enableBadgesEarnedCtaButton: Boolean = false,
    @SerializedName(value = "branding_colors_link_color")
    val brandingColorsLinkColor: String = "",
    @SerializedName(value = "branding_colors_dark_brand_background_color")
    val brandingColorsDarkBrandBackgroundColor: String = "",
    @SerializedName(value = "chatAssistantAccountId")
    val chatAssistantAccountId: Long = 0L,
    @SerializedName(value = "chatAssistantGreetings")
    val chatAssistantGreetings: List<String> = emptyList(),
    @SerializedName("enableSocialActivityCardCreation")
    val enableSocialActivityCardCreation: Boolean = false,
    @SerializedName("aiChatSettingsConfig")
    val aiChatSettingsConfig: AiChatSettingConfig = AiChatSettingConfig(),
    @SerializedName("avatarChatSettings")
    val avatarChatSettings: AvatarChatSettings = AvatarChatSettings(),
    @SerializedName("orsonCallbackUrl")
    val orsonCallbackUrl: String = "",
    @SerializedName("defaultStoryPrimerUrl")
    val defaultStoryPrimerUrl: String = "",
    @SerializedName("showMarketplaceLinkOnSettings")
    val showMarketplaceLinkOnSettings: Boolean = false,
    @SerializedName("storyIAPConfig")
    val storyIAPConfig: StoryIAPConfig? = null,
    @SerializedName("scheduledNoteConfig")
    val scheduledNoteConfig: NoteConfig? = null,
    @SerializedName("aiChatIAPConfig")
    val aiChatIAPConfig: AiChatIapConfig = AiChatIapConfig(),
    @SerializedName("onboardingUsersAddedAsFollowers")
    val onboardingUsersAddedAsFollowers: List<Long> = emptyList(),
    @SerializedName("onboardingUsersAddedAsFriends")
    val onboardingUsersAddedAsFriends: List<Long> = emptyList(),
    @SerializedName("actionDashboardIconColorShouldOverride")
    val actionDashboardIconColorShouldOverride: Boolean = false,
    @SerializedName("interstitialOnboardingDeeplink")
    val interstitialOnboardingDeeplink: String = "",
    @SerializedName("feedCardEnumBlacklist")
    val feedCardEnumBlacklist: List<String> = emptyList(),
    @SerializedName("subscriptionSectionOrder")
    val subscriptionSectionOrder: MarketplaceSectionOrder = MarketplaceSectionOrder(),
    @SerializedName("introInterstitialConfig")
    val introInterstitialConfig: IntroInterstitialConfig = IntroInterstitialConfig(),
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
    val dialogConfirmButtonColor: String = "",
    @SerializedName("dialogConfirmButtonContentColor")
    val dialogConfirmButtonContentColor: String = "",
    @SerializedName("enablePostingOnActivityWall")
    val enablePostingOnActivityWall: Boolean = false,
    @SerializedName("onboardingSettings")
    val onboardingSettings: OnboardingSettings? = null,
    @SerializedName("walletTabSettings")
    val walletTabSettings: List<WalletTabSettings> = emptyList(),
    @SerializedName("enableBuyCreditsWallet")
    val enableBuyCreditsWallet: Boolean = false,
    @SerializedName("walletTitle")
    val walletTitle: String = "",
    @SerializedName("userProfileDefaultImageUrl")
    val userProfileDefaultImageUrl: String = "",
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
        // Like every section here, feedView is called with no null check. When "feedview" is
        // missing from the JSON, the constructor default supplies an empty
        // HardcodedCategoryAdResponse, so a config without any section keys still has an object
        // for each of these calls.
        feedView.sortCategories()
        // browseView comes from the single key "browseview". It is a separate property from the
        // many "browse..." sections further down, such as browseCategories, and each of them needs
        // its own call.
        browseView.sortCategories()
        profileView.sortCategories()
        categoryDetailView.sortCategories()
        starDetailView.sortCategories()
        brandDetailView.sortCategories()
        charityDetailView.sortCategories()
        episodesDetailView.sortCategories()
        // From here the keys follow a lowercase "browse" plus content-type pattern. Gson matches
        // names case-sensitively, so a key sent as "browseCategories" would leave this property at
        // its empty default, and this call would sort that default instead.
        browseCategories.sortCategories()
        browseStars.sortCategories()
        browseSeries.sortCategories()
        browseBrands.sortCategories()
        browseCharities.sortCategories()
        browseSeasons.sortCategories()
        // seriesDetailView and seasonsDetailView are called here, after the browse group, but in
        // the constructor they come right after episodesDetailView. This list does not follow the
        // constructor order, so check it for gaps by matching names, not positions.
        seriesDetailView.sortCategories()
        seasonsDetailView.sortCategories()
        groupDetailView.sortCategories()
        customListDetailView.sortCategories()
        playListDetailView.sortCategories()
        newsDetailView.sortCategories()
        // quizDetailView is a section. The quiz settings quizScoreRules, quizLevelAssets and
        // quizLevelAssetsClickable are other types, and orderItems leaves them as parsed.
        quizDetailView.sortCategories()
        eventDetailView.sortCategories()
        productDetailView.sortCategories()
        retailerDetailView.sortCategories()
        influencerDetailView.sortCategories()
        // badgeView reads the plural key "badgesview". Renaming the property is harmless, but
        // changing that annotation string would stop the section from being filled.
        badgeView.sortCategories()
        browseGroups.sortCategories()
        browseCustomLists.sortCategories()
        browseNews.sortCategories()
        browseQuizzes.sortCategories()
        browseTopics.sortCategories()
        // browseNotes is a section. scheduledNoteConfig, a nullable NoteConfig, is a separate
        // property, and this method never reads it.
        browseNotes.sortCategories()
        browseInfluencers.sortCategories()
        // browseTextposts reads "browsetextposts". The textPostAssets list of strings is a
        // different property and is not reordered here.
        browseTextposts.sortCategories()
        browseTeams.sortCategories()
        teamDetailView.sortCategories()
        // browseScores and scoreDetailView each come from their own key and need their own call. A
        // new list section added without its detail partner here, or the other way round, leaves
        // the missing one unsorted.
        browseScores.sortCategories()
        scoreDetailView.sortCategories()
        browseDistricts.sortCategories()
        districtDetailView.sortCategories()
        browsePages.sortCategories()
        pageDetailView.sortCategories()
        // browsePeople is sorted, but morePeople is a HardcodedMoreResponse. Like all the more...
        // entries, it does not pass through this method.
        browsePeople.sortCategories()
        // curatedChannels, the Long read just before "browsechannels", is a plain number rather
        // than a section, so it has no call here. The same holds for curatedTrainings,
        // curatedChallenges and curatedTournaments beside the next three sections.
        browseChannels.sortCategories()
        browseTrainings.sortCategories()
        browseChallenges.sortCategories()
        browseTournaments.sortCategories()
        tournamentDetailView.sortCategories()
        // browseStreaming is a section. streamingProviders is a StreamingProvidersResponse, a
        // different type, and this method does not touch it.
        browseStreaming.sortCategories()
        browseAudio.sortCategories()
        browseVideos.sortCategories()
        // The annotation on browseStoryEpisodes names "browseStoryEpisodes" and lists
        // "browsestoryepisodes" as an alternate, so Gson fills this one property from either
        // spelling. Whichever spelling arrived, this single call sorts the one resulting object.
        browseStoryEpisodes.sortCategories()
        // browseQuestionnaires follows the same two-spelling rule as the line above. These two are
        // the only sections whose annotation accepts a camel-case key.
        browseQuestionnaires.sortCategories()
        // marketplace is read from the bare key "marketplace", with no view suffix.
        // marketplaceSectionOrder and subscriptionSectionOrder are MarketplaceSectionOrder
        // objects, not sections of this type, so this method does not sort them.
        marketplace.sortCategories()
        // events also has a bare key, "events". It is a different object from eventDetailView,
        // which is sorted above under "eventdetailview".
        events.sortCategories()
        // browsePerks is the last section call. The other structured entries, among them
        // leaderboardView, leaderboardList, universalSectionOrder, universalExploreOrder and the
        // more... items, are other types and are never passed to sortCategories. Because AppConfig
        // is a data class, copy() gives the new instance the same section objects. Running
        // orderItems on a copy therefore also reorders the sections the original holds.
        browsePerks.sortCategories()
    }
}
