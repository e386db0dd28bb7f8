package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.note.NoteConfig

data class AppConfig(
    @SerializedName("preferredColorSchemePrimary")
    val preferredColorSchemePrimary: String?,
    @SerializedName("toggleTrackCheckedColor")
    val toggleTrackCheckedColor: String?,
    @SerializedName("hideAudienceIdsSubtitle")
    val hideAudienceIdsSubtitle: List<Long?>?,
    @SerializedName("hideStatCounts")
    val hideStatCounts: Boolean,
    @SerializedName("userProfileDefaultImageAssetId")
    val userProfileDefaultImageAssetId: Long,
    @SerializedName("userProfileInterestsAssetUrl")
    val userProfileInterestsAssetUrl: String?,
    @SerializedName("brandBackgroundImageAssetUrl")
    val brandBackgroundImageAssetUrl: String?,
    @SerializedName("charityBackgroundImageAssetUrl")
    val charityBackgroundImageAssetUrl: String?,
    @SerializedName("notificationRefreshIntervalSec")
    val notificationRefreshIntervalSec: Long,
    @SerializedName("consumerWebAppDownloadImages")
    val consumerWebAppDownloadImages: List<String?>?,
    @SerializedName("iOSDownloadLink")
    val iOSDownloadLink: String?,
    @SerializedName("androidDownloadLink")
    val androidDownloadLink: String?,
    @SerializedName("iOSImpressionUrl")
    val iOSImpressionUrl: String?,
    @SerializedName("androidImpressionUrl")
    val androidImpressionUrl: String?,
    @SerializedName("applicationInvitePageUrl")
    val applicationInvitePageUrl: String?,
    @SerializedName("mobileWebHomeViewHeaderAd")
    val mobileWebHomeViewHeaderAd: String?,
    @SerializedName("desktopWebHomeViewHeaderAd")
    val desktopWebHomeViewHeaderAd: String?,
    @SerializedName("chatRefreshIntervalSec")
    val chatRefreshIntervalSec: Int,
    @SerializedName("chatListRefreshInterval")
    val chatListRefreshInterval: Int,
    @SerializedName("mediaLibraryFilterAudiences")
    val mediaLibraryFilterAudiences: Map<String, Long?>?,
    @SerializedName("pollStartDateModifierMinutes")
    val pollstartDateModifierMinutes: Int,
    @SerializedName("pollStartDateMinimumMinutes")
    val pollStartDateMinimumMinutes: Int,
    @SerializedName("enablePollHeader")
    val enablePollHeader: Boolean,
    @SerializedName("quizLevelAssets")
    val quizLevelAssets: List<String?>?,
    @SerializedName("homeTabItem")
    val homeTabItem: String?,
    @SerializedName("homeView")
    val homeView: HardcodedCategoryAdResponse?,
    @SerializedName("feedView")
    val feedView: HardcodedCategoryAdResponse?,
    @SerializedName("browseView")
    val browseView: HardcodedCategoryAdResponse?,
    @SerializedName("profileView")
    val profileView: HardcodedCategoryAdResponse?,
    @SerializedName("categoryDetailView")
    val categoryDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("starDetailView")
    val starDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("brandDetailView")
    val brandDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("charityDetailView")
    val charityDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("episodesDetailView")
    val episodesDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("seriesDetailView")
    val seriesDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("seasonsDetailView")
    val seasonsDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("groupDetailView")
    val groupDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("customListDetailView")
    val customListDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("playListDetailView")
    val playListDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("newsDetailView")
    val newsDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("quizDetailView")
    val quizDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("eventDetailView")
    val eventDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("productDetailView")
    val productDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("retailerDetailView")
    val retailerDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("influencerDetailView")
    val influencerDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("badgeView")
    val badgeView: HardcodedCategoryAdResponse?,
    @SerializedName("browseCategories")
    val browseCategories: HardcodedCategoryAdResponse?,
    @SerializedName("browseStars")
    val browseStars: HardcodedCategoryAdResponse?,
    @SerializedName("browseSeries")
    val browseSeries: HardcodedCategoryAdResponse?,
    @SerializedName("browseBrands")
    val browseBrands: HardcodedCategoryAdResponse?,
    @SerializedName("browseCharities")
    val browseCharities: HardcodedCategoryAdResponse?,
    @SerializedName("browseSeasons")
    val browseSeasons: HardcodedCategoryAdResponse?,
    @SerializedName("browseGroups")
    val browseGroups: HardcodedCategoryAdResponse?,
    @SerializedName("browseCustomLists")
    val browseCustomLists: HardcodedCategoryAdResponse?,
    @SerializedName("browseNews")
    val browseNews: HardcodedCategoryAdResponse?,
    @SerializedName("browseQuizzes")
    val browseQuizzes: HardcodedCategoryAdResponse?,
    @SerializedName("browseTopics")
    val browseTopics: HardcodedCategoryAdResponse?,
    @SerializedName("browseNotes")
    val browseNotes: HardcodedCategoryAdResponse?,
    @SerializedName("browseInfluencers")
    val browseInfluencers: HardcodedCategoryAdResponse?,
    @SerializedName("browseTextposts")
    val browseTextposts: HardcodedCategoryAdResponse?,
    @SerializedName("browseTeams")
    val browseTeams: HardcodedCategoryAdResponse?,
    @SerializedName("teamDetailView")
    val teamDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("browseScores")
    val browseScores: HardcodedCategoryAdResponse?,
    @SerializedName("scoreDetailView")
    val scoreDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("browseDistricts")
    val browseDistricts: HardcodedCategoryAdResponse?,
    @SerializedName("districtDetailView")
    val districtDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("browsePages")
    val browsePages: HardcodedCategoryAdResponse?,
    @SerializedName("pageDetailView")
    val pageDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("browsePeople")
    val browsePeople: HardcodedCategoryAdResponse?,
    @SerializedName("curatedChannels")
    val curatedChannels: Long,
    @SerializedName("browseChannels")
    val browseChannels: HardcodedCategoryAdResponse?,
    @SerializedName("curatedTrainings")
    val curatedTrainings: Long,
    @SerializedName("browseTrainings")
    val browseTrainings: HardcodedCategoryAdResponse?,
    @SerializedName("curatedChallenges")
    val curatedChallenges: Long,
    @SerializedName("browseChallenges")
    val browseChallenges: HardcodedCategoryAdResponse?,
    @SerializedName("curatedTournaments")
    val curatedTournaments: Long,
    @SerializedName("browseTournaments")
    val browseTournaments: HardcodedCategoryAdResponse?,
    @SerializedName("tournamentDetailView")
    val tournamentDetailView: HardcodedCategoryAdResponse?,
    @SerializedName("browseStreaming")
    val browseStreaming: HardcodedCategoryAdResponse?,
    @SerializedName("browseAudio")
    val browseAudio: HardcodedCategoryAdResponse?,
    @SerializedName("browseVideos")
    val browseVideos: HardcodedCategoryAdResponse?,
    @SerializedName("browseStoryEpisodes")
    val browseStoryEpisodes: HardcodedCategoryAdResponse?,
    @SerializedName("browseQuestionnaires")
    val browseQuestionnaires: HardcodedCategoryAdResponse?,
    @SerializedName("marketplace")
    val marketplace: HardcodedCategoryAdResponse?,
    @SerializedName("events")
    val events: HardcodedCategoryAdResponse?,
    @SerializedName("browsePerks")
    val browsePerks: HardcodedCategoryAdResponse?,
    @SerializedName("leaderboardView")
    val leaderboardView: HardcodedLeaderboardAdResponse?,
    @SerializedName("moreShareTheApp")
    val moreShareTheApp: HardcodedMoreResponse?,
    @SerializedName("moreChat")
    val moreChat: HardcodedMoreResponse?,
    @SerializedName("moreLeaderboard")
    val moreLeaderboard: HardcodedMoreResponse?,
    @SerializedName("moreSettings")
    val moreSettings: HardcodedMoreResponse?,
    @SerializedName("moreWallet")
    val moreWallet: HardcodedMoreResponse?,
    @SerializedName("morePayment")
    val morePayment: HardcodedMoreResponse?,
    @SerializedName("moreXiFY")
    val moreXiFY: HardcodedMoreResponse?,
    @SerializedName("moreAchievements")
    val moreAchievements: HardcodedMoreResponse?,
    @SerializedName("morePeople")
    val morePeople: HardcodedMoreResponse?,
    @SerializedName("moreCourses")
    val moreCourses: HardcodedMoreResponse?,
    @SerializedName("moreTransactions")
    val moreTransactions: HardcodedMoreResponse?,
    @SerializedName("moreUpgradeAccount")
    val moreUpgradeAccount: HardcodedMoreResponse?,
    @SerializedName("moreSchedule")
    val moreSchedule: HardcodedMoreResponse?,
    @SerializedName("moreNotes")
    val moreNotes: HardcodedMoreResponse?,
    @SerializedName("moreAIChat")
    val moreAIChat: HardcodedMoreResponse?,
    @SerializedName("quizScoreRules")
    val quizScoreRules: ScoringRules?,
    @SerializedName("universalSectionOrder")
    val universalSectionOrder: List<HardcodedCategoryResponse?>?,
    @SerializedName("quizLevelAssetsClickable")
    val quizLevelAssetsClickable: QuizLevelAssetsClickable?,
    @SerializedName("universalExploreOrder")
    val universalExploreOrder: UniversalExploreResponse?,
    @SerializedName("universalMoreWidgetOrder")
    val universalMoreWidgetOrder: UniversalMoreWidgetOrder?,
    @SerializedName("defaultMoreWidgetOrder")
    val defaultMoreWidgetOrder: MoreWidgetOrderItem?,
    @SerializedName("streamingProviders")
    val streamingProviders: StreamingProvidersResponse?,
    @SerializedName("badgeFileUrl")
    val badgeFileUrl: String?,
    @SerializedName("configId")
    val configId: Long,
    @SerializedName("leaderboardListView")
    val leaderboardList: List<HardcodedLeaderboardAdResponse?>?,
    @SerializedName("appContentCategoryId")
    val appContentCategoryId: Long,
    @SerializedName("appContentFilterId")
    val appContentFilterId: Long,
    @SerializedName("multiverseProviders")
    val multiverseProviders: MultiverseProvidersResponse?,
    @SerializedName("propertiesAssetUrl")
    val propertiesAssetUrl: String?,
    @SerializedName("textPostAssets")
    val textPostAssets: List<String?>?,
    @SerializedName("badgesDefaultImages")
    val badgesDefaultImages: List<String?>?,
    @SerializedName("homeInterstitialAds")
    val homeInterstitialAds: AdItems?,
    @SerializedName("reservationInterstitialAd")
    val reservationInterstitialAd: AdItem?,
    @SerializedName("reservationsCheckIntervalHours")
    val reservationsCheckIntervalHours: Int,
    @SerializedName("livestreamAlbumIds")
    val liveStreamInfoList: List<LiveStreamInfo?>?,
    @SerializedName("livestreamConfig")
    val liveStreamConfig: LiveStreamConfigResponse?,
    @SerializedName("marketWidget")
    val marketWidget: MarketWidgetInfo?,
    @SerializedName("exploreButtonsRowsCount")
    val exploreButtonsRowsCount: Int?,
    @SerializedName("exploreButtonsColumnsCount")
    val exploreButtonsColumnsCount: Int?,
    @SerializedName("exploreButtonsHorizontalScrolling")
    val exploreButtonsHorizontalScrolling: Boolean?,
    @SerializedName("exploreWidgetButtonSizes")
    val exploreWidgetButtonSizes: ExploreWidgetButtonSize?,
    @SerializedName("moreLinkItems")
    val moreLinkItems: MoreLinkItems?,
    @SerializedName("linkedAccountAudienceId")
    val linkedAccountAudienceId: Long,
    @SerializedName("marketplaceSectionOrder")
    val marketplaceSectionOrder: MarketplaceSectionOrder?,
    @SerializedName("scheduleViewConfig")
    val scheduleViewConfig: ScheduleViewConfig?,
    @SerializedName("moreConfig")
    val moreConfig: MoreConfig?,
    @SerializedName("shouldShowStackOnClick")
    val shouldShowStackOnClick: Boolean,
    @SerializedName("activityInjectionDelayMilliseconds")
    val activityInjectionDelayMilliseconds: Long,
    @SerializedName("commentInjectionDelayMilliseconds")
    val commentInjectionDelayMilliseconds: Long,
    @SerializedName("shouldGroupTypesShowComments")
    val shouldGroupTypesShowComments: Boolean,
    @SerializedName("allowUsersToCreateGroups")
    val allowUsersToCreateGroups: Boolean,
    @SerializedName("enableBadgesEarnedCtaButton")
    val enableBadgesEarnedCtaButton: Boolean,
    @SerializedName("branding_colors_link_color")
    val brandingColorsLinkColor: String?,
    @SerializedName("branding_colors_dark_brand_background_color")
    val brandingColorsDarkBrandBackgroundColor: String?,
    @SerializedName("chatAssistantAccountId")
    val chatAssistantAccountId: Long,
    @SerializedName("chatAssistantGreetings")
    val chatAssistantGreetings: List<String?>?,
    @SerializedName("enableSocialActivityCardCreation")
    val enableSocialActivityCardCreation: Boolean,
    @SerializedName("aiChatSettingsConfig")
    val aiChatSettingsConfig: AiChatSettingConfig?,
    @SerializedName("avatarChatSettings")
    val avatarChatSettings: AvatarChatSettings?,
    @SerializedName("orsonCallbackUrl")
    val orsonCallbackUrl: String?,
    @SerializedName("defaultStoryPrimerUrl")
    val defaultStoryPrimerUrl: String?,
    @SerializedName("showMarketplaceLinkOnSettings")
    val showMarketplaceLinkOnSettings: Boolean,
    @SerializedName("storyIAPConfig")
    val storyIAPConfig: StoryIAPConfig?,
    @SerializedName("scheduledNoteConfig")
    val scheduledNoteConfig: NoteConfig?,
    @SerializedName("aiChatIAPConfig")
    val aiChatIAPConfig: AiChatIapConfig?,
    @SerializedName("onboardingUsersAddedAsFollowers")
    val onboardingUsersAddedAsFollowers: List<Long?>?,
    @SerializedName("onboardingUsersAddedAsFriends")
    val onboardingUsersAddedAsFriends: List<Long?>?,
    @SerializedName("actionDashboardIconColorShouldOverride")
    val actionDashboardIconColorShouldOverride: Boolean,
    @SerializedName("interstitialOnboardingDeeplink")
    val interstitialOnboardingDeeplink: String?,
    @SerializedName("feedCardEnumBlacklist")
    val feedCardEnumBlacklist: List<String?>?,
    @SerializedName("subscriptionSectionOrder")
    val subscriptionSectionOrder: MarketplaceSectionOrder?,
    @SerializedName("introInterstitialConfig")
    val introInterstitialConfig: IntroInterstitialConfig?,
    @SerializedName("shoppingCartAddPaymentMethodOnAppBar")
    val shoppingCartAddPaymentMethodOnAppBar: Boolean,
    @SerializedName("shoppingCartAddPaymentMethodInView")
    val shoppingCartAddPaymentMethodInView: Boolean,
    @SerializedName("shoppingCartShowPromoCodeUI")
    val shoppingCartShowPromoCodeUI: Boolean,
    @SerializedName("shoppingCartShowCreditsUI")
    val shoppingCartShowCreditsUI: Boolean,
    @SerializedName("paymentMethodShowCreditsUI")
    val paymentMethodShowCreditsUI: Boolean,
    @SerializedName("walletShowAddCreditsButton")
    val walletShowAddCreditsButton: Boolean,
    @SerializedName("dialogConfirmButtonColor")
    val dialogConfirmButtonColor: String?,
    @SerializedName("dialogConfirmButtonContentColor")
    val dialogConfirmButtonContentColor: String?,
    @SerializedName("enablePostingOnActivityWall")
    val enablePostingOnActivityWall: Boolean,
    @SerializedName("onboardingSettings")
    val onboardingSettings: OnboardingSettings?,
    @SerializedName("walletTabSettings")
    val walletTabSettings: List<WalletTabSettings?>?,
    @SerializedName("enableBuyCreditsWallet")
    val enableBuyCreditsWallet: Boolean,
    @SerializedName("walletTitle")
    val walletTitle: String?,
    @SerializedName("userProfileDefaultImageUrl")
    val userProfileDefaultImageUrl: String?,
    @SerializedName("timeZoneOverrideConfig")
    val timeZoneOverrideConfig: TimeZoneOverrideConfig?,
)
