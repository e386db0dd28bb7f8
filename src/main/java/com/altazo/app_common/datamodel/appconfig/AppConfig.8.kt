package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.note.NoteConfig

class AppConfig {
	/**
	 * Gson does not enforce Kotlin nullability: if this key is absent or null in the JSON, this
	 * non-null List can still hold null at runtime.
	 */
	@SerializedName("hideAudienceIdsSubtitle")
	private val hideAudienceIdsSubtitle: List<Long>

	/**
	 * The value is a list of strings taken as-is from the JSON array; nothing here checks that the
	 * strings are well-formed URLs.
	 */
	@SerializedName("consumerWebAppDownloadImages")
	private val consumerWebAppDownloadImages: List<String>

	/**
	 * Gson reads a JSON object into this map, with member names as keys and numeric values as
	 * Long. A value that is not a whole number in Long range fails the whole parse.
	 */
	@SerializedName("mediaLibraryFilterAudiences")
	private val mediaLibraryFilterAudiences: Map<String, Long>

	/**
	 * As with the other non-null lists, an empty array gives an empty list. A missing key can
	 * still leave null here despite the declared type.
	 */
	@SerializedName("quizLevelAssets")
	private val quizLevelAssets: List<String>

	/**
	 * List order follows the JSON array order, so the order of entries in the config decides the
	 * order of the universal sections.
	 */
	@SerializedName("universalSectionOrder")
	private val universalSectionOrder: List<HardcodedCategoryResponse>

	/**
	 * The JSON key and the property name differ here. Renaming the property is safe, but changing
	 * the string stops this list from being read.
	 */
	@SerializedName("leaderboardListView")
	private val leaderboardList: List<HardcodedLeaderboardAdResponse>

	/**
	 * Same Gson rule as above: only the exact key "textPostAssets" is read, and absence is not
	 * caught by the non-null type.
	 */
	@SerializedName("textPostAssets")
	private val textPostAssets: List<String>

	/**
	 * An empty JSON array gives an empty list, not null. Callers must decide what an empty
	 * default-image list means.
	 */
	@SerializedName("badgesDefaultImages")
	private val badgesDefaultImages: List<String>

	/**
	 * The JSON key "livestreamAlbumIds" is parsed into LiveStreamInfo objects, not plain ids. Each
	 * array element must therefore be an object that Gson can map onto LiveStreamInfo.
	 */
	@SerializedName("livestreamAlbumIds")
	private val liveStreamInfoList: List<LiveStreamInfo>

	/**
	 * Greetings are kept in JSON array order; an empty array gives no greetings rather than null.
	 */
	@SerializedName("chatAssistantGreetings")
	private val chatAssistantGreetings: List<String>

	/**
	 * These three lists are declared nullable, so callers must handle a missing key as null. That
	 * is different from an empty list, which means the key was present with no entries.
	 */
	@SerializedName("onboardingUsersAddedAsFollowers")
	private val onboardingUsersAddedAsFollowers: List<Long>?

	@SerializedName("onboardingUsersAddedAsFriends")
	private val onboardingUsersAddedAsFriends: List<Long>?

	@SerializedName("feedCardEnumBlacklist")
	private val feedCardEnumBlacklist: List<String>?

	@SerializedName("walletTabSettings")
	private val walletTabSettings: List<WalletTabSettings>

	/**
	 * Every field must be passed explicitly because there are no default values, so each new
	 * config field means a new parameter both here and in the constructor call below. The same
	 * positional order must be kept in both places.
	 */
	fun copy(
		preferredColorSchemePrimary: String?,
		toggleTrackCheckedColor: String?,
		hideAudienceIdsSubtitle: List<Long>,
		hideStatCounts: Boolean,
		userProfileDefaultImageAssetId: Long,
		userProfileInterestsAssetUrl: String,
		brandBackgroundImageAssetUrl: String,
		charityBackgroundImageAssetUrl: String,
		notificationRefreshIntervalSec: Long,
		consumerWebAppDownloadImages: List<String>,
		iOSDownloadLink: String,
		androidDownloadLink: String,
		iOSImpressionUrl: String,
		androidImpressionUrl: String,
		applicationInvitePageUrl: String,
		mobileWebHomeViewHeaderAd: String,
		desktopWebHomeViewHeaderAd: String,
		chatRefreshIntervalSec: Int,
		chatListRefreshInterval: Int,
		mediaLibraryFilterAudiences: Map<String, Long>,
		pollstartDateModifierMinutes: Int,
		pollStartDateMinimumMinutes: Int,
		enablePollHeader: Boolean,
		quizLevelAssets: List<String>,
		homeTabItem: String,
		homeView: HardcodedCategoryAdResponse,
		feedView: HardcodedCategoryAdResponse,
		browseView: HardcodedCategoryAdResponse,
		profileView: HardcodedCategoryAdResponse,
		categoryDetailView: HardcodedCategoryAdResponse,
		starDetailView: HardcodedCategoryAdResponse,
		brandDetailView: HardcodedCategoryAdResponse,
		charityDetailView: HardcodedCategoryAdResponse,
		episodesDetailView: HardcodedCategoryAdResponse,
		seriesDetailView: HardcodedCategoryAdResponse,
		seasonsDetailView: HardcodedCategoryAdResponse,
		groupDetailView: HardcodedCategoryAdResponse,
		customListDetailView: HardcodedCategoryAdResponse,
		playListDetailView: HardcodedCategoryAdResponse,
		newsDetailView: HardcodedCategoryAdResponse,
		quizDetailView: HardcodedCategoryAdResponse,
		eventDetailView: HardcodedCategoryAdResponse,
		productDetailView: HardcodedCategoryAdResponse,
		retailerDetailView: HardcodedCategoryAdResponse,
		influencerDetailView: HardcodedCategoryAdResponse,
		badgeView: HardcodedCategoryAdResponse,
		browseCategories: HardcodedCategoryAdResponse,
		browseStars: HardcodedCategoryAdResponse,
		browseSeries: HardcodedCategoryAdResponse,
		browseBrands: HardcodedCategoryAdResponse,
		browseCharities: HardcodedCategoryAdResponse,
		browseSeasons: HardcodedCategoryAdResponse,
		browseGroups: HardcodedCategoryAdResponse,
		browseCustomLists: HardcodedCategoryAdResponse,
		browseNews: HardcodedCategoryAdResponse,
		browseQuizzes: HardcodedCategoryAdResponse,
		browseTopics: HardcodedCategoryAdResponse,
		browseNotes: HardcodedCategoryAdResponse,
		browseInfluencers: HardcodedCategoryAdResponse,
		browseTextposts: HardcodedCategoryAdResponse,
		browseTeams: HardcodedCategoryAdResponse,
		teamDetailView: HardcodedCategoryAdResponse,
		browseScores: HardcodedCategoryAdResponse,
		scoreDetailView: HardcodedCategoryAdResponse,
		browseDistricts: HardcodedCategoryAdResponse,
		districtDetailView: HardcodedCategoryAdResponse,
		browsePages: HardcodedCategoryAdResponse,
		pageDetailView: HardcodedCategoryAdResponse,
		browsePeople: HardcodedCategoryAdResponse,
		curatedChannels: Long,
		browseChannels: HardcodedCategoryAdResponse,
		curatedTrainings: Long,
		browseTrainings: HardcodedCategoryAdResponse,
		curatedChallenges: Long,
		browseChallenges: HardcodedCategoryAdResponse,
		curatedTournaments: Long,
		browseTournaments: HardcodedCategoryAdResponse,
		tournamentDetailView: HardcodedCategoryAdResponse,
		browseStreaming: HardcodedCategoryAdResponse,
		browseAudio: HardcodedCategoryAdResponse,
		browseVideos: HardcodedCategoryAdResponse,
		browseStoryEpisodes: HardcodedCategoryAdResponse,
		browseQuestionnaires: HardcodedCategoryAdResponse,
		marketplace: HardcodedCategoryAdResponse,
		events: HardcodedCategoryAdResponse,
		browsePerks: HardcodedCategoryAdResponse,
		leaderboardView: HardcodedLeaderboardAdResponse,
		moreShareTheApp: HardcodedMoreResponse,
		moreChat: HardcodedMoreResponse,
		moreLeaderboard: HardcodedMoreResponse,
		moreSettings: HardcodedMoreResponse,
		moreWallet: HardcodedMoreResponse,
		morePayment: HardcodedMoreResponse,
		moreXiFY: HardcodedMoreResponse,
		moreAchievements: HardcodedMoreResponse,
		morePeople: HardcodedMoreResponse,
		moreCourses: HardcodedMoreResponse,
		moreTransactions: HardcodedMoreResponse,
		moreUpgradeAccount: HardcodedMoreResponse,
		moreSchedule: HardcodedMoreResponse,
		moreNotes: HardcodedMoreResponse,
		moreAIChat: HardcodedMoreResponse,
		quizScoreRules: ScoringRules,
		universalSectionOrder: List<HardcodedCategoryResponse>,
		quizLevelAssetsClickable: QuizLevelAssetsClickable,
		universalExploreOrder: UniversalExploreResponse,
		universalMoreWidgetOrder: UniversalMoreWidgetOrder,
		defaultMoreWidgetOrder: MoreWidgetOrderItem,
		streamingProviders: StreamingProvidersResponse,
		badgeFileUrl: String,
		configId: Long,
		leaderboardList: List<HardcodedLeaderboardAdResponse>,
		appContentCategoryId: Long,
		appContentFilterId: Long,
		multiverseProviders: MultiverseProvidersResponse,
		propertiesAssetUrl: String,
		textPostAssets: List<String>,
		badgesDefaultImages: List<String>,
		homeInterstitialAds: AdItems,
		reservationInterstitialAd: AdItem,
		reservationsCheckIntervalHours: Int,
		liveStreamInfoList: List<LiveStreamInfo>,
		liveStreamConfig: LiveStreamConfigResponse,
		marketWidget: MarketWidgetInfo,
		exploreButtonsRowsCount: Int?,
		exploreButtonsColumnsCount: Int?,
		exploreButtonsHorizontalScrolling: Boolean?,
		exploreWidgetButtonSizes: ExploreWidgetButtonSize,
		moreLinkItems: MoreLinkItems,
		linkedAccountAudienceId: Long,
		marketplaceSectionOrder: MarketplaceSectionOrder,
		scheduleViewConfig: ScheduleViewConfig,
		moreConfig: MoreConfig,
		shouldShowStackOnClick: Boolean,
		activityInjectionDelayMilliseconds: Long,
		commentInjectionDelayMilliseconds: Long,
		shouldGroupTypesShowComments: Boolean,
		allowUsersToCreateGroups: Boolean,
		enableBadgesEarnedCtaButton: Boolean,
		brandingColorsLinkColor: String,
		brandingColorsDarkBrandBackgroundColor: String,
		chatAssistantAccountId: Long,
		chatAssistantGreetings: List<String>,
		enableSocialActivityCardCreation: Boolean,
		aiChatSettingsConfig: AiChatSettingConfig,
		avatarChatSettings: AvatarChatSettings,
		orsonCallbackUrl: String?,
		defaultStoryPrimerUrl: String?,
		showMarketplaceLinkOnSettings: Boolean,
		storyIAPConfig: StoryIAPConfig?,
		scheduledNoteConfig: NoteConfig?,
		aiChatIAPConfig: AiChatIapConfig,
		onboardingUsersAddedAsFollowers: List<Long>?,
		onboardingUsersAddedAsFriends: List<Long>?,
		actionDashboardIconColorShouldOverride: Boolean,
		interstitialOnboardingDeeplink: String?,
		feedCardEnumBlacklist: List<String>?,
		subscriptionSectionOrder: MarketplaceSectionOrder,
		introInterstitialConfig: IntroInterstitialConfig?,
		shoppingCartAddPaymentMethodOnAppBar: Boolean,
		shoppingCartAddPaymentMethodInView: Boolean,
		shoppingCartShowPromoCodeUI: Boolean,
		shoppingCartShowCreditsUI: Boolean,
		paymentMethodShowCreditsUI: Boolean,
		walletShowAddCreditsButton: Boolean,
		dialogConfirmButtonColor: String?,
		dialogConfirmButtonContentColor: String?,
		enablePostingOnActivityWall: Boolean,
		onboardingSettings: OnboardingSettings?,
		walletTabSettings: List<WalletTabSettings>,
		enableBuyCreditsWallet: Boolean,
		walletTitle: String?,
		userProfileDefaultImageUrl: String?,
		timeZoneOverrideConfig: TimeZoneOverrideConfig?
	): AppConfig {
		// Arguments are passed by position, not by name. Many neighbours share a type
		// (HardcodedCategoryAdResponse, HardcodedMoreResponse, Boolean, String, Long), so swapping
		// two of them still compiles and silently puts values in the wrong fields. Keep this list
		// in the same order as the constructor's parameters. Lists and other objects are passed as
		// the same references, so the result shares them with the caller.
		return AppConfig(
			preferredColorSchemePrimary, toggleTrackCheckedColor, hideAudienceIdsSubtitle,
			hideStatCounts, userProfileDefaultImageAssetId, userProfileInterestsAssetUrl,
			brandBackgroundImageAssetUrl, charityBackgroundImageAssetUrl, notificationRefreshIntervalSec,
			consumerWebAppDownloadImages, iOSDownloadLink, androidDownloadLink, iOSImpressionUrl,
			androidImpressionUrl, applicationInvitePageUrl, mobileWebHomeViewHeaderAd, desktopWebHomeViewHeaderAd,
			chatRefreshIntervalSec, chatListRefreshInterval, mediaLibraryFilterAudiences,
			pollstartDateModifierMinutes, pollStartDateMinimumMinutes, enablePollHeader, quizLevelAssets,
			homeTabItem, homeView, feedView, browseView, profileView, categoryDetailView, starDetailView,
			brandDetailView, charityDetailView, episodesDetailView, seriesDetailView, seasonsDetailView,
			groupDetailView, customListDetailView, playListDetailView, newsDetailView, quizDetailView,
			eventDetailView, productDetailView, retailerDetailView, influencerDetailView, badgeView,
			browseCategories, browseStars, browseSeries, browseBrands, browseCharities, browseSeasons, browseGroups,
			browseCustomLists, browseNews, browseQuizzes, browseTopics, browseNotes, browseInfluencers,
			browseTextposts, browseTeams, teamDetailView, browseScores, scoreDetailView, browseDistricts,
			districtDetailView, browsePages, pageDetailView, browsePeople, curatedChannels, browseChannels,
			curatedTrainings, browseTrainings, curatedChallenges, browseChallenges, curatedTournaments,
			browseTournaments, tournamentDetailView, browseStreaming, browseAudio, browseVideos,
			browseStoryEpisodes, browseQuestionnaires, marketplace, events, browsePerks, leaderboardView,
			moreShareTheApp, moreChat, moreLeaderboard, moreSettings, moreWallet, morePayment, moreXiFY,
			moreAchievements, morePeople, moreCourses, moreTransactions, moreUpgradeAccount, moreSchedule,
			moreNotes, moreAIChat, quizScoreRules, universalSectionOrder, quizLevelAssetsClickable,
			universalExploreOrder, universalMoreWidgetOrder, defaultMoreWidgetOrder, streamingProviders,
			badgeFileUrl, configId, leaderboardList, appContentCategoryId, appContentFilterId, multiverseProviders,
			propertiesAssetUrl, textPostAssets, badgesDefaultImages, homeInterstitialAds, reservationInterstitialAd,
			reservationsCheckIntervalHours, liveStreamInfoList, liveStreamConfig, marketWidget,
			exploreButtonsRowsCount, exploreButtonsColumnsCount, exploreButtonsHorizontalScrolling,
			exploreWidgetButtonSizes, moreLinkItems, linkedAccountAudienceId, marketplaceSectionOrder,
			scheduleViewConfig, moreConfig, shouldShowStackOnClick, activityInjectionDelayMilliseconds,
			commentInjectionDelayMilliseconds, shouldGroupTypesShowComments, allowUsersToCreateGroups,
			enableBadgesEarnedCtaButton, brandingColorsLinkColor, brandingColorsDarkBrandBackgroundColor,
			chatAssistantAccountId, chatAssistantGreetings, enableSocialActivityCardCreation, aiChatSettingsConfig,
			avatarChatSettings, orsonCallbackUrl, defaultStoryPrimerUrl, showMarketplaceLinkOnSettings,
			storyIAPConfig, scheduledNoteConfig, aiChatIAPConfig, onboardingUsersAddedAsFollowers,
			onboardingUsersAddedAsFriends, actionDashboardIconColorShouldOverride, interstitialOnboardingDeeplink,
			feedCardEnumBlacklist, subscriptionSectionOrder, introInterstitialConfig,
			shoppingCartAddPaymentMethodOnAppBar, shoppingCartAddPaymentMethodInView, shoppingCartShowPromoCodeUI,
			shoppingCartShowCreditsUI, paymentMethodShowCreditsUI, walletShowAddCreditsButton,
			dialogConfirmButtonColor, dialogConfirmButtonContentColor, enablePostingOnActivityWall,
			onboardingSettings, walletTabSettings, enableBuyCreditsWallet, walletTitle, userProfileDefaultImageUrl,
			timeZoneOverrideConfig
		)
	}
}
