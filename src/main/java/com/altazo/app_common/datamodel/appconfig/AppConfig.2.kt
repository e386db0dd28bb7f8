package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.note.NoteConfig

data class AppConfig(
    @SerializedName("preferredColorSchemePrimary")
    private val preferredColorSchemePrimary: String?,
    @SerializedName("toggleTrackCheckedColor")
    private val toggleTrackCheckedColor: String?,
    @SerializedName("hideAudienceIdsSubtitle")
    private val hideAudienceIdsSubtitle: List<Long>,
    @SerializedName("hideStatsCounts")
    private val hideStatCounts: Boolean,
    @SerializedName("userProfileDefaultImageAssetId")
    private val userProfileDefaultImageAssetId: Long,
    @SerializedName("userProfileInterestsAssetUrl")
    private val userProfileInterestsAssetUrl: String,
    @SerializedName("brandBackgroundImageAssetUrl")
    private val brandBackgroundImageAssetUrl: String,
    @SerializedName("charityBackgroundImageAssetUrl")
    private val charityBackgroundImageAssetUrl: String,
    @SerializedName("notificationRefreshInterval")
    private val notificationRefreshIntervalSec: Long,
    @SerializedName("consumerWebAppDownloadImages")
    private val consumerWebAppDownloadImages: List<String>,
    @SerializedName("iOSDownloadLink")
    private val iOSDownloadLink: String,
    @SerializedName("androidDownloadLink")
    private val androidDownloadLink: String,
    @SerializedName("iOSImpressionUrl")
    private val iOSImpressionUrl: String,
    @SerializedName("androidImpressionUrl")
    private val androidImpressionUrl: String,
    @SerializedName("applicationInvitePageUrl")
    private val applicationInvitePageUrl: String,
    @SerializedName("mobileWebHomeViewHeaderAd")
    private val mobileWebHomeViewHeaderAd: String,
    @SerializedName("desktopWebHomeViewHeaderAd")
    private val desktopWebHomeViewHeaderAd: String,
    @SerializedName("chatRefreshInterval")
    private val chatRefreshIntervalSec: Int,
    @SerializedName("chatListRefreshInterval")
    private val chatListRefreshInterval : Int,
    @SerializedName("mediaLibraryFilterAudiences")
    private val mediaLibraryFilterAudiences: Map<String, Long>,
    @SerializedName("pollstartDateModifierMinutes")
    private val pollstartDateModifierMinutes: Int,
    @SerializedName("pollStartDateMinimumMinutes")
    private val pollStartDateMinimumMinutes: Int,
    @SerializedName("enablePollHeader")
    private val enablePollHeader: Boolean,
    @SerializedName("quizLevelAssets")
    private val quizLevelAssets: List<String>,
    @SerializedName("homeTabItemName")
    private val homeTabItem: String,
    @SerializedName("homeview")
    private val homeView: HardcodedCategoryAdResponse,
    @SerializedName("feedview")
    private val feedView: HardcodedCategoryAdResponse,
    @SerializedName("browseview")
    private val browseView: HardcodedCategoryAdResponse,
    @SerializedName("profileview")
    private val profileView: HardcodedCategoryAdResponse,
    @SerializedName("categorydetailview")
    private val categoryDetailView: HardcodedCategoryAdResponse,
    @SerializedName("stardetailview")
    private val starDetailView: HardcodedCategoryAdResponse,
    @SerializedName("branddetailview")
    private val brandDetailView: HardcodedCategoryAdResponse,
    @SerializedName("charitiesdetailview")
    private val charityDetailView: HardcodedCategoryAdResponse,
    @SerializedName("episodesdetailview")
    private val episodesDetailView: HardcodedCategoryAdResponse,
    @SerializedName("seriesdetailview")
    private val seriesDetailView: HardcodedCategoryAdResponse,
    @SerializedName("seasonsdetailview")
    private val seasonsDetailView: HardcodedCategoryAdResponse,
    @SerializedName("groupdetailview")
    private val groupDetailView: HardcodedCategoryAdResponse,
    @SerializedName("customlistdetailview")
    private val customListDetailView: HardcodedCategoryAdResponse,
    @SerializedName("playlistdetailview")
    private val playListDetailView: HardcodedCategoryAdResponse,
    @SerializedName("newsdetailview")
    private val newsDetailView: HardcodedCategoryAdResponse,
    @SerializedName("quizdetailview")
    private val quizDetailView: HardcodedCategoryAdResponse,
    @SerializedName("eventdetailview")
    private val eventDetailView: HardcodedCategoryAdResponse,
    @SerializedName("productdetailview")
    private val productDetailView: HardcodedCategoryAdResponse,
    @SerializedName("retailerdetailview")
    private val retailerDetailView: HardcodedCategoryAdResponse,
    @SerializedName("influencerdetailview")
    private val influencerDetailView: HardcodedCategoryAdResponse,
    @SerializedName("badgesview")
    private val badgeView: HardcodedCategoryAdResponse,
    // browse views
    @SerializedName("browsecategories")
    private val browseCategories: HardcodedCategoryAdResponse,
    @SerializedName("browsestars")
    private val browseStars: HardcodedCategoryAdResponse,
    @SerializedName("browseseries")
    private val browseSeries: HardcodedCategoryAdResponse,
    @SerializedName("curatedChannels")
    private val curatedChannels: Long,
    // browse views
    private val browseChannels: HardcodedCategoryAdResponse,
    @SerializedName("curatedTrainings")
    private val curatedTrainings: Long,
    private val browseTrainings: HardcodedCategoryAdResponse,
    @SerializedName("curatedChallenges")
    private val curatedChallenges: Long,
    private val browseChallenges: HardcodedCategoryAdResponse,
    @SerializedName("curatedTournaments")
    private val curatedTournaments: Long,
    private val browseTournaments: HardcodedCategoryAdResponse,
    // detail view
    private val tournamentDetailView: HardcodedCategoryAdResponse,
    @SerializedName("browsestreaming")
    private val browseStreaming: HardcodedCategoryAdResponse,
    @SerializedName("browseaudio")
    private val browseAudio: HardcodedCategoryAdResponse,
    @SerializedName("browsevideos")
    private val browseVideos: HardcodedCategoryAdResponse,
    @SerializedName("browsestoryepisodes")
    private val browseStoryEpisodes: HardcodedCategoryAdResponse,
    @SerializedName("browsequestionnaires")
    private val browseQuestionnaires: HardcodedCategoryAdResponse,
    @SerializedName("marketplace")
    private val marketplace: HardcodedCategoryAdResponse,
    // browse Views
    private val events: HardcodedCategoryAdResponse,
    @SerializedName("browseperks")
    private val browsePerks: HardcodedCategoryAdResponse,
    // leaderboard
    @SerializedName("leaderBoardView")
    private val leaderboardView: HardcodedLeaderboardAdResponse,
    @SerializedName("shareTheApp")
    private val moreShareTheApp: HardcodedMoreResponse,
    @SerializedName("chat")
    private val moreChat: HardcodedMoreResponse,
    @SerializedName("leaderBoard")
    private val moreLeaderboard: HardcodedMoreResponse,
    @SerializedName("settings")
    private val moreSettings: HardcodedMoreResponse,
    @SerializedName("wallet")
    private val moreWallet: HardcodedMoreResponse,
    @SerializedName("payment")
    private val morePayment: HardcodedMoreResponse,
    @SerializedName("xify")
    private val moreXiFY: HardcodedMoreResponse,
    @SerializedName("achievements")
    private val moreAchievements: HardcodedMoreResponse,
    @SerializedName("people")
    private val morePeople: HardcodedMoreResponse,
    @SerializedName("trainings")
    private val moreCourses: HardcodedMoreResponse,
    @SerializedName("transactions")
    private val moreTransactions: HardcodedMoreResponse,
    @SerializedName("upgradeYourAccount")
    private val moreUpgradeAccount: HardcodedMoreResponse,
    @SerializedName("schedule")
    private val moreSchedule: HardcodedMoreResponse,
    @SerializedName("scheduledNotes")
    private val moreNotes: HardcodedMoreResponse,
    @SerializedName("avatarChat")
    private val moreAIChat: HardcodedMoreResponse,
    @SerializedName("quizScoreRules")
    private val quizScoreRules: ScoringRules,
    @SerializedName("universalSectionOrder")
    private val universalSectionOrder: List<HardcodedCategoryResponse>,
    @SerializedName("quizLevelAssetsClickable")
    private val quizLevelAssetsClickable: QuizLevelAssetsClickable,
    @SerializedName("universalExploreOrder")
    private val universalExploreOrder: UniversalExploreResponse,
    @SerializedName("universalMoreWidgetOrder")
    private val universalMoreWidgetOrder: UniversalMoreWidgetOrder,
    @SerializedName("defaultMoreWidgetOrder")
    private val defaultMoreWidgetOrder: MoreWidgetOrderItem,
    @SerializedName("streamingProviders")
    private val streamingProviders: StreamingProvidersResponse,
    @SerializedName("badgeAssetUrl")
    private val badgeFileUrl: String,
    @SerializedName("configId")
    private val configId: Long,
    @SerializedName("leaderBoardList")
    private val leaderboardList: List<HardcodedLeaderboardAdResponse>,
    @SerializedName("appContentCategoryId")
    private val appContentCategoryId: Long,
    @SerializedName("appContentFilterId")
    private val appContentFilterId: Long,
    @SerializedName("multiverseProviders")
    private val multiverseProviders: MultiverseProvidersResponse,
    @SerializedName("propertiesAssetUrl")
    private val propertiesAssetUrl: String,
    @SerializedName("textPostAssets")
    private val textPostAssets: List<String>,
    @SerializedName("badgesDefaultImages")
    private val badgesDefaultImages: List<String>,
    @SerializedName("homeInterstitialAds")
    private val homeInterstitialAds: AdItems,
    @SerializedName("reservationInterstitialAd")
    private val reservationInterstitialAd: AdItem,
    @SerializedName("reservationsCheckIntervalHours")
    private val reservationsCheckIntervalHours: Int,
    @SerializedName("liveStreamInfoList")
    private val liveStreamInfoList: List<LiveStreamInfo>,
    @SerializedName("liveStreamConfig")
    private val liveStreamConfig: LiveStreamConfigResponse,
    @SerializedName("marketWidget")
    private val marketWidget: MarketWidgetInfo,
    @SerializedName("exploreButtonsRowsCount")
    private val exploreButtonsRowsCount: Int?,
    @SerializedName("exploreButtonsColumnsCount")
    private val exploreButtonsColumnsCount: Int?,
    @SerializedName("exploreButtonsHorizontalScrolling")
    private val exploreButtonsHorizontalScrolling: Boolean?,
    @SerializedName("exploreWidgetButtonSizes")
    private val exploreWidgetButtonSizes: ExploreWidgetButtonSize,
    @SerializedName("moreLinkItems")
    private val moreLinkItems: MoreLinkItems,
    @SerializedName("linkedAccountAudienceId")
    private val linkedAccountAudienceId: Long,
    @SerializedName("marketplaceSectionOrder")
    private val marketplaceSectionOrder: MarketplaceSectionOrder,
    @SerializedName("scheduleViewConfig")
    private val scheduleViewConfig: ScheduleViewConfig,
    @SerializedName("moreConfig")
    private val moreConfig: MoreConfig,
    @SerializedName("shouldShowStackOnClick")
    private val shouldShowStackOnClick: Boolean,
    @SerializedName("activityInjectionDelayMilliseconds")
    private val activityInjectionDelayMilliseconds: Long,
    @SerializedName("commentInjectionDelayMilliseconds")
    private val commentInjectionDelayMilliseconds: Long,
    @SerializedName("shouldGroupTypesShowComments")
    private val shouldGroupTypesShowComments: Boolean,
    @SerializedName("allowUsersToCreateGroups")
    private val allowUsersToCreateGroups: Boolean,
    @SerializedName("enableBadgesEarnedCtaButton")
    private val enableBadgesEarnedCtaButton: Boolean,
    @SerializedName("brandingColorsLinkColor")
    val brandingColorsLinkColor: String,
    @SerializedName("brandingColorsDarkBrandBackgroundColor")
    val brandingColorsDarkBrandBackgroundColor: String,
    @SerializedName("chatAssistantAccountId")
    private val chatAssistantAccountId: Long,
    @SerializedName("chatAssistantGreetings")
    private val chatAssistantGreetings: List<String>,
    @SerializedName("enableSocialActivityCardCreation")
    private val enableSocialActivityCardCreation: Boolean,
    @SerializedName("avatarChatSettings")
    private val aiChatSettingsConfig: AiChatSettingConfig,
    @SerializedName("avXSettings")
    private val avatarChatSettings: AvatarChatSettings,
    @SerializedName("orsonCallbackUrl")
    private val orsonCallbackUrl: String?,
    @SerializedName("defaultStoryPrimerUrl")
    private val defaultStoryPrimerUrl: String?,
    @SerializedName("showMarketplaceLinkOnSettings")
    private val showMarketplaceLinkOnSettings: Boolean,
    @SerializedName("storyIAPConfig")
    private val storyIAPConfig: StoryIAPConfig?,
    @SerializedName("scheduledNoteConfig")
    private val scheduledNoteConfig: NoteConfig?,
    @SerializedName("avatarChatIApConfig")
    private val aiChatIAPConfig: AiChatIapConfig,
    @SerializedName("onboardingUsersAddedAsFollowers")
    private val onboardingUsersAddedAsFollowers: List<Long>?,
    @SerializedName("onboardingUsersAddedAsFriends")
    private val onboardingUsersAddedAsFriends: List<Long>?,
    @SerializedName("actionDashboardIconColorShouldOverride")
    private val actionDashboardIconColorShouldOverride: Boolean,
    @SerializedName("interstitialOnboardingDeeplink")
    private val interstitialOnboardingDeeplink: String?,
    @SerializedName("feedCardEnumBlacklist")
    private val feedCardEnumBlacklist: List<String>?,
    @SerializedName("subscriptionSectionOrder")
    private val subscriptionSectionOrder: MarketplaceSectionOrder,
    @SerializedName("introInterstitialConfig")
    private val introInterstitialConfig: IntroInterstitialConfig?,
    @SerializedName("shoppingCartAddPaymentMethodOnAppBar")
    private val shoppingCartAddPaymentMethodOnAppBar: Boolean,
    @SerializedName("shoppingCartAddPaymentMethodInView")
    private val shoppingCartAddPaymentMethodInView: Boolean,
    @SerializedName("shoppingCartShowPromoCodeUI")
    private val shoppingCartShowPromoCodeUI: Boolean,
    @SerializedName("shoppingCartShowCreditsUI")
    private val shoppingCartShowCreditsUI: Boolean,
    @SerializedName("paymentMethodShowCreditsUI")
    private val paymentMethodShowCreditsUI: Boolean,
    @SerializedName("walletShowAddCreditsButton")
    private val walletShowAddCreditsButton: Boolean,
    @SerializedName("dialogConfirmButtonColor")
    private val dialogConfirmButtonColor: String?,
    @SerializedName("dialogConfirmButtonContentColor")
    private val dialogConfirmButtonContentColor: String?,
    @SerializedName("enablePostingOnActivityWall")
    private val enablePostingOnActivityWall: Boolean,
    @SerializedName("onboardingSettings")
    private val onboardingSettings: OnboardingSettings?,
    @SerializedName("walletTabSettings")
    private val walletTabSettings: List<WalletTabSettings>,
    @SerializedName("enableBuyCreditsWallet")
    private val enableBuyCreditsWallet: Boolean,
    @SerializedName("walletTitle")
    private val walletTitle: String?,
    @SerializedName("userProfileDefaultImageUrl")
    private val userProfileDefaultImageUrl: String?,
    @SerializedName("timezoneOverrideConfig")
    private val timeZoneOverrideConfig: TimeZoneOverrideConfig?
) {

}
