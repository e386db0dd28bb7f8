package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.note.NoteConfig

data class AppConfig(
        @SerializedName("preferredColorSchemePrimary")
        val preferredColorSchemePrimary: String?,
        @SerializedName("toggleTrackCheckedColor")
        val toggleTrackCheckedColor: String?,
        @SerializedName("hideAudienceIdsSubtitle")
        val hideAudienceIdsSubtitle: List<Long>,
        @SerializedName("hideStatsCounts")
        private val hideStatCounts: Boolean,
        @SerializedName("userProfileDefaultImageAssetId")
        val userProfileDefaultImageAssetId: Long,
        @SerializedName("userProfileInterestsAssetUrl")
        val userProfileInterestsAssetUrl: String,
        @SerializedName("brandBackgroundImageAssetUrl")
        private val brandBackgroundImageAssetUrl: String,
        @SerializedName("charityBackgroundImageAssetUrl")
        val charityBackgroundImageAssetUrl: String,
        @SerializedName("notificationRefreshInterval")
        val notificationRefreshIntervalSec: Long,
        @SerializedName("consumerWebAppDownloadImages")
        val consumerWebAppDownloadImages: List<String>,
        @SerializedName("iOSDownloadLink")
        val iOSDownloadLink: String,
        @SerializedName("androidDownloadLink")
        val androidDownloadLink: String,
        @SerializedName("iOSImpressionUrl")
        val iOSImpressionUrl: String,
        @SerializedName("androidImpressionUrl")
        val androidImpressionUrl: String,
        @SerializedName("applicationInvitePageUrl")
        val applicationInvitePageUrl: String,
        @SerializedName("mobileWebHomeViewHeaderAd")
        val mobileWebHomeViewHeaderAd: String,
        @SerializedName("desktopWebHomeViewHeaderAd")
        val desktopWebHomeViewHeaderAd: String,
        @SerializedName("chatRefreshInterval")
        val chatRefreshIntervalSec: Int,
        @SerializedName("chatListRefreshInterval")
        val chatListRefreshInterval: Int,
        @SerializedName("mediaLibraryFilterAudiences")
        val mediaLibraryFilterAudiences: Map<String, Long>,
        @SerializedName("pollstartDateModifierMinutes")
        val pollstartDateModifierMinutes: Int,
        @SerializedName("pollStartDateMinimumMinutes")
        val pollStartDateMinimumMinutes: Int,
        @SerializedName("enablePollHeader")
        val enablePollHeader: Boolean,
        @SerializedName("quizLevelAssets")
        private val quizLevelAssets: List<String>,
        @SerializedName("homeTabItemName")
        val homeTabItem: String,
        @SerializedName("homeview")
        val homeView: HardcodedCategoryAdResponse,
        @SerializedName("feedview")
        val feedView: HardcodedCategoryAdResponse,
        @SerializedName("browseview")
        val browseView: HardcodedCategoryAdResponse,
        @SerializedName("profileview")
        val profileView: HardcodedCategoryAdResponse,
        @SerializedName("categorydetailview")
        val categoryDetailView: HardcodedCategoryAdResponse,
        @SerializedName("stardetailview")
        val starDetailView: HardcodedCategoryAdResponse,
        @SerializedName("branddetailview")
        val brandDetailView: HardcodedCategoryAdResponse,
        @SerializedName("charitiesdetailview")
        val charityDetailView: HardcodedCategoryAdResponse,
        @SerializedName("episodesdetailview")
        val episodesDetailView: HardcodedCategoryAdResponse,
        @SerializedName("seriesdetailview")
        val seriesDetailView: HardcodedCategoryAdResponse,
        @SerializedName("seasonsdetailview")
        val seasonsDetailView: HardcodedCategoryAdResponse,
        @SerializedName("groupdetailview")
        val groupDetailView: HardcodedCategoryAdResponse,
        @SerializedName("customlistdetailview")
        val customListDetailView: HardcodedCategoryAdResponse,
        @SerializedName("playlistdetailview")
        val playListDetailView: HardcodedCategoryAdResponse,
        @SerializedName("newsdetailview")
        val newsDetailView: HardcodedCategoryAdResponse,
        @SerializedName("quizdetailview")
        val quizDetailView: HardcodedCategoryAdResponse,
        @SerializedName("eventdetailview")
        val eventDetailView: HardcodedCategoryAdResponse,
        @SerializedName("productdetailview")
        val productDetailView: HardcodedCategoryAdResponse,
        @SerializedName("retailerdetailview")
        val retailerDetailView: HardcodedCategoryAdResponse,
        @SerializedName("influencerdetailview")
        val influencerDetailView: HardcodedCategoryAdResponse,
        @SerializedName("badgesview")
        val badgeView: HardcodedCategoryAdResponse,
        @SerializedName("browsecategories")
        val browseCategories: HardcodedCategoryAdResponse,
        @SerializedName("browsestars")
        val browseStars: HardcodedCategoryAdResponse,
        @SerializedName("browseseries")
        val browseSeries: HardcodedCategoryAdResponse,
        @SerializedName("curatedChannels")
        val curatedChannels: Long,
    ) {
    // Hand-written hash that replaces the one the data class would generate, while equals stays
    // generated from the constructor properties. Two instances that are equal must get the same
    // hash, or they will be lost as HashMap keys or HashSet entries. Keep every property used here
    // in step with what equals compares. When a property is added, removed or made nullable,
    // update its line here as well.
    override fun hashCode(): Int {
        // The seed is the first property's hash, with 0 standing in for null. Each later line
        // folds in one more property as result = 31 * result + h. For example, with only two
        // properties hashing to 2 and 5, the result is 31 * 2 + 5 = 67. The order of these lines
        // decides the value, so reordering them changes every hash. Int arithmetic wraps silently
        // on overflow, which is expected here and not an error.
        var result = preferredColorSchemePrimary?.hashCode() ?: 0
        result = 31 * result + (toggleTrackCheckedColor?.hashCode() ?: 0)
        // List and Map hashes depend on their elements and, for lists, on element order. Two
        // configs whose lists hold the same items in a different order therefore hash differently,
        // which matches list equality.
        result = 31 * result + hideAudienceIdsSubtitle.hashCode()
        // Private properties such as hideStatCounts, brandBackgroundImageAssetUrl and
        // quizLevelAssets still belong to the constructor. That means the generated equals
        // compares them, so they must stay in the hash.
        result = 31 * result + hideStatCounts.hashCode()
        result = 31 * result + userProfileDefaultImageAssetId.hashCode()
        result = 31 * result + userProfileInterestsAssetUrl.hashCode()
        result = 31 * result + brandBackgroundImageAssetUrl.hashCode()
        result = 31 * result + charityBackgroundImageAssetUrl.hashCode()
        // Long.hashCode() folds the high 32 bits into the low 32. Long values cannot be added
        // directly the way the Int properties below are.
        result = 31 * result + notificationRefreshIntervalSec.hashCode()
        result = 31 * result + consumerWebAppDownloadImages.hashCode()
        result = 31 * result + iOSDownloadLink.hashCode()
        result = 31 * result + androidDownloadLink.hashCode()
        result = 31 * result + iOSImpressionUrl.hashCode()
        result = 31 * result + androidImpressionUrl.hashCode()
        result = 31 * result + applicationInvitePageUrl.hashCode()
        result = 31 * result + mobileWebHomeViewHeaderAd.hashCode()
        result = 31 * result + desktopWebHomeViewHeaderAd.hashCode()
        // Int properties are added as they are because an Int's hash is its own value. Calling
        // hashCode() on them would give the same result.
        result = 31 * result + chatRefreshIntervalSec
        result = 31 * result + chatListRefreshInterval
        result = 31 * result + mediaLibraryFilterAudiences.hashCode()
        result = 31 * result + pollstartDateModifierMinutes
        result = 31 * result + pollStartDateMinimumMinutes
        result = 31 * result + enablePollHeader.hashCode()
        result = 31 * result + quizLevelAssets.hashCode()
        result = 31 * result + homeTabItem.hashCode()
        // The HardcodedCategoryAdResponse properties from here on rely on that type's own
        // hashCode. If it does not override hashCode, these lines hash by identity. Two configs
        // parsed from the same JSON would then hash differently.
        result = 31 * result + homeView.hashCode()
        result = 31 * result + feedView.hashCode()
        result = 31 * result + browseView.hashCode()
        result = 31 * result + profileView.hashCode()
        result = 31 * result + categoryDetailView.hashCode()
        result = 31 * result + starDetailView.hashCode()
        result = 31 * result + brandDetailView.hashCode()
        result = 31 * result + charityDetailView.hashCode()
        result = 31 * result + episodesDetailView.hashCode()
        result = 31 * result + seriesDetailView.hashCode()
        result = 31 * result + seasonsDetailView.hashCode()
        result = 31 * result + groupDetailView.hashCode()
        result = 31 * result + customListDetailView.hashCode()
        result = 31 * result + playListDetailView.hashCode()
        result = 31 * result + newsDetailView.hashCode()
        result = 31 * result + quizDetailView.hashCode()
        result = 31 * result + eventDetailView.hashCode()
        result = 31 * result + productDetailView.hashCode()
        result = 31 * result + retailerDetailView.hashCode()
        result = 31 * result + influencerDetailView.hashCode()
        result = 31 * result + badgeView.hashCode()
        result = 31 * result + browseCategories.hashCode()
        result = 31 * result + browseStars.hashCode()
        result = 31 * result + browseSeries.hashCode()
        // These properties are not constructor parameters. If they are declared in the class body,
        // the generated equals ignores them. Hashing them here then lets two equal configs hash
        // differently whenever these values differ.
        result = 31 * result + browseBrands.hashCode()
        result = 31 * result + browseCharities.hashCode()
        result = 31 * result + browseSeasons.hashCode()
        result = 31 * result + browseGroups.hashCode()
        result = 31 * result + browseCustomLists.hashCode()
        result = 31 * result + browseNews.hashCode()
        result = 31 * result + browseQuizzes.hashCode()
        result = 31 * result + browseTopics.hashCode()
        result = 31 * result + browseNotes.hashCode()
        result = 31 * result + browseInfluencers.hashCode()
        result = 31 * result + browseTextposts.hashCode()
        result = 31 * result + browseTeams.hashCode()
        result = 31 * result + teamDetailView.hashCode()
        result = 31 * result + browseScores.hashCode()
        result = 31 * result + scoreDetailView.hashCode()
        result = 31 * result + browseDistricts.hashCode()
        result = 31 * result + districtDetailView.hashCode()
        result = 31 * result + browsePages.hashCode()
        result = 31 * result + pageDetailView.hashCode()
        result = 31 * result + browsePeople.hashCode()
        result = 31 * result + curatedChannels.hashCode()
        result = 31 * result + browseChannels.hashCode()
        result = 31 * result + curatedTrainings.hashCode()
        result = 31 * result + browseTrainings.hashCode()
        result = 31 * result + curatedChallenges.hashCode()
        result = 31 * result + browseChallenges.hashCode()
        result = 31 * result + curatedTournaments.hashCode()
        result = 31 * result + browseTournaments.hashCode()
        result = 31 * result + tournamentDetailView.hashCode()
        result = 31 * result + browseStreaming.hashCode()
        result = 31 * result + browseAudio.hashCode()
        result = 31 * result + browseVideos.hashCode()
        result = 31 * result + browseStoryEpisodes.hashCode()
        result = 31 * result + browseQuestionnaires.hashCode()
        result = 31 * result + marketplace.hashCode()
        result = 31 * result + events.hashCode()
        result = 31 * result + browsePerks.hashCode()
        result = 31 * result + leaderboardView.hashCode()
        result = 31 * result + moreShareTheApp.hashCode()
        result = 31 * result + moreChat.hashCode()
        result = 31 * result + moreLeaderboard.hashCode()
        result = 31 * result + moreSettings.hashCode()
        result = 31 * result + moreWallet.hashCode()
        result = 31 * result + morePayment.hashCode()
        result = 31 * result + moreXiFY.hashCode()
        result = 31 * result + moreAchievements.hashCode()
        result = 31 * result + morePeople.hashCode()
        result = 31 * result + moreCourses.hashCode()
        result = 31 * result + moreTransactions.hashCode()
        result = 31 * result + moreUpgradeAccount.hashCode()
        result = 31 * result + moreSchedule.hashCode()
        result = 31 * result + moreNotes.hashCode()
        result = 31 * result + moreAIChat.hashCode()
        result = 31 * result + quizScoreRules.hashCode()
        result = 31 * result + universalSectionOrder.hashCode()
        result = 31 * result + quizLevelAssetsClickable.hashCode()
        result = 31 * result + universalExploreOrder.hashCode()
        result = 31 * result + universalMoreWidgetOrder.hashCode()
        result = 31 * result + defaultMoreWidgetOrder.hashCode()
        result = 31 * result + streamingProviders.hashCode()
        result = 31 * result + badgeFileUrl.hashCode()
        result = 31 * result + configId.hashCode()
        result = 31 * result + leaderboardList.hashCode()
        result = 31 * result + appContentCategoryId.hashCode()
        result = 31 * result + appContentFilterId.hashCode()
        result = 31 * result + multiverseProviders.hashCode()
        result = 31 * result + propertiesAssetUrl.hashCode()
        result = 31 * result + textPostAssets.hashCode()
        result = 31 * result + badgesDefaultImages.hashCode()
        result = 31 * result + homeInterstitialAds.hashCode()
        result = 31 * result + reservationInterstitialAd.hashCode()
        // A plain Int property, so it is added directly without hashCode().
        result = 31 * result + reservationsCheckIntervalHours
        result = 31 * result + liveStreamInfoList.hashCode()
        result = 31 * result + liveStreamConfig.hashCode()
        result = 31 * result + marketWidget.hashCode()
        // A nullable Int contributes its value, or 0 when it is null. This follows the same
        // convention as the nullable object properties, which use ?.hashCode() ?: 0.
        result = 31 * result + (exploreButtonsRowsCount ?: 0)
        result = 31 * result + (exploreButtonsColumnsCount ?: 0)
        // Only properties declared with a nullable type take the ?: 0 guard. Calling hashCode() on
        // a non-null-typed property that Gson left null throws NullPointerException. Adding the
        // guard to a non-null type does not change the hash for a non-null value.
        result = 31 * result + (exploreButtonsHorizontalScrolling?.hashCode() ?: 0)
        result = 31 * result + exploreWidgetButtonSizes.hashCode()
        result = 31 * result + moreLinkItems.hashCode()
        result = 31 * result + linkedAccountAudienceId.hashCode()
        result = 31 * result + marketplaceSectionOrder.hashCode()
        result = 31 * result + scheduleViewConfig.hashCode()
        result = 31 * result + moreConfig.hashCode()
        result = 31 * result + shouldShowStackOnClick.hashCode()
        result = 31 * result + activityInjectionDelayMilliseconds.hashCode()
        result = 31 * result + commentInjectionDelayMilliseconds.hashCode()
        result = 31 * result + shouldGroupTypesShowComments.hashCode()
        result = 31 * result + allowUsersToCreateGroups.hashCode()
        result = 31 * result + enableBadgesEarnedCtaButton.hashCode()
        result = 31 * result + brandingColorsLinkColor.hashCode()
        result = 31 * result + brandingColorsDarkBrandBackgroundColor.hashCode()

        // Same fold as above. The blank line before this one has no effect on the result.
        result = 31 * result + chatAssistantAccountId.hashCode()
        result = 31 * result + chatAssistantGreetings.hashCode()
        result = 31 * result + enableSocialActivityCardCreation.hashCode()
        result = 31 * result + aiChatSettingsConfig.hashCode()
        result = 31 * result + avatarChatSettings.hashCode()
        result = 31 * result + (orsonCallbackUrl?.hashCode() ?: 0)
        result = 31 * result + (defaultStoryPrimerUrl?.hashCode() ?: 0)
        result = 31 * result + showMarketplaceLinkOnSettings.hashCode()
        result = 31 * result + (storyIAPConfig?.hashCode() ?: 0)
        result = 31 * result + (scheduledNoteConfig?.hashCode() ?: 0)
        result = 31 * result + aiChatIAPConfig.hashCode()
        result = 31 * result + (onboardingUsersAddedAsFollowers?.hashCode() ?: 0)
        result = 31 * result + (onboardingUsersAddedAsFriends?.hashCode() ?: 0)
        result = 31 * result + actionDashboardIconColorShouldOverride.hashCode()
        result = 31 * result + (interstitialOnboardingDeeplink?.hashCode() ?: 0)
        result = 31 * result + (feedCardEnumBlacklist?.hashCode() ?: 0)
        result = 31 * result + subscriptionSectionOrder.hashCode()
        result = 31 * result + (introInterstitialConfig?.hashCode() ?: 0)
        result = 31 * result + shoppingCartAddPaymentMethodOnAppBar.hashCode()
        result = 31 * result + shoppingCartAddPaymentMethodInView.hashCode()
        result = 31 * result + shoppingCartShowPromoCodeUI.hashCode()
        result = 31 * result + shoppingCartShowCreditsUI.hashCode()
        result = 31 * result + paymentMethodShowCreditsUI.hashCode()
        result = 31 * result + walletShowAddCreditsButton.hashCode()
        result = 31 * result + (dialogConfirmButtonColor?.hashCode() ?: 0)
        result = 31 * result + (dialogConfirmButtonContentColor?.hashCode() ?: 0)
        result = 31 * result + enablePostingOnActivityWall.hashCode()
        result = 31 * result + (onboardingSettings?.hashCode() ?: 0)
        result = 31 * result + walletTabSettings.hashCode()
        result = 31 * result + enableBuyCreditsWallet.hashCode()
        result = 31 * result + (walletTitle?.hashCode() ?: 0)
        result = 31 * result + (userProfileDefaultImageUrl?.hashCode() ?: 0)
        result = 31 * result + (timeZoneOverrideConfig?.hashCode() ?: 0)
        // The result may be negative or zero. Callers must not treat any particular value as
        // meaning "unset".
        return result
    }

}
