package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling the Kotlin constructor, so the default values written
 * here (false, 0L, 0, null) are not applied by the constructor when a key is missing from the
 * JSON. Non-null types such as hideStatCounts and curatedChannels then hold the JVM zero value for
 * their type instead, which here matches the declared defaults. A nullable String or List whose
 * key is absent stays null, so callers must null-check every nullable field even though its type
 * is declared.
 */
data class AppConfig(
        @SerializedName("preferredColorSchemePrimary")
        val preferredColorSchemePrimary: String?,

        @SerializedName("toggleTrackCheckedColor")
        val toggleTrackCheckedColor: String?,

        @SerializedName("hideAudienceIdsSubtitle")
        val hideAudienceIdsSubtitle: List<Long>?,

        @SerializedName("hideStatsCounts")
        val hideStatCounts: Boolean = false,

        @SerializedName("userProfileDefaultImageAssetId")
        val userProfileDefaultImageAssetId: Long = 0L,

        @SerializedName("userProfileInterestsAssetUrl")
        val userProfileInterestsAssetUrl: String?,

        @SerializedName("brandBackgroundImageAssetUrl")
        val brandBackgroundImageAssetUrl: String?,

        @SerializedName("charityBackgroundImageAssetUrl")
        val charityBackgroundImageAssetUrl: String?,

        @SerializedName("notificationRefreshInterval")
        val notificationRefreshIntervalSec: Long = 0L,

        @SerializedName("consumerWebAppDownloadImages")
        val consumerWebAppDownloadImages: List<String>?,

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

        @SerializedName("chatRefreshInterval")
        val chatRefreshIntervalSec: Int = 0,

        @SerializedName("chatListRefreshInterval")
        val chatListRefreshInterval: Int = 0,

        @SerializedName("mediaLibraryFilterAudiences")
        val mediaLibraryFilterAudiences: Map<String, Long>?,

        @SerializedName("pollstartDateModifierMinutes")
        val pollstartDateModifierMinutes: Int = 0,

        @SerializedName("pollStartDateMinimumMinutes")
        val pollStartDateMinimumMinutes: Int = 0,

        @SerializedName("enablePollHeader")
        val enablePollHeader: Boolean = false,

        @SerializedName("quizLevelAssets")
        val quizLevelAssets: List<String>?,

        @SerializedName("homeTabItemName")
        val homeTabItem: String?,

        @SerializedName("homeview")
        val homeView: HardcodedCategoryAdResponse? = null,

        @SerializedName("feedview")
        val feedView: HardcodedCategoryAdResponse? = null,

        @SerializedName("browseview")
        val browseView: HardcodedCategoryAdResponse? = null,

        @SerializedName("profileview")
        val profileView: HardcodedCategoryAdResponse? = null,

        @SerializedName("categorydetailview")
        val categoryDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("stardetailview")
        val starDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("branddetailview")
        val brandDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("charitiesdetailview")
        val charityDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("episodesdetailview")
        val episodesDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("seriesdetailview")
        val seriesDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("seasonsdetailview")
        val seasonsDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("groupdetailview")
        val groupDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("customlistdetailview")
        val customListDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("playlistdetailview")
        val playListDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("newsdetailview")
        val newsDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("quizdetailview")
        val quizDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("eventdetailview")
        val eventDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("productdetailview")
        val productDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("retailerdetailview")
        val retailerDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("influencerdetailview")
        val influencerDetailView: HardcodedCategoryAdResponse? = null,

        @SerializedName("badgesview")
        val badgeView: HardcodedCategoryAdResponse? = null,

        @SerializedName("browsecategories")
        val browseCategories: HardcodedCategoryAdResponse? = null,

        @SerializedName("browsestars")
        val browseStars: HardcodedCategoryAdResponse? = null,

        @SerializedName("browseseries")
        val browseSeries: HardcodedCategoryAdResponse? = null,

        @SerializedName("curatedChannels")
        val curatedChannels: Long = 0L,

) {

    // Overrides the equality that the data class would otherwise generate, comparing field by
    // field with ==. Lists and maps compare by content, and the HardcodedCategoryAdResponse fields
    // use that type's own equals. hashCode is not overridden here, so when a field is added or
    // removed, both this method and the generated hashCode must still agree: two configs that are
    // equal here must also produce the same hash, or they will misbehave as keys in a HashMap or
    // HashSet.
    override fun equals(other: Any?): Boolean {
        // Same-reference shortcut. It skips comparing the long field list when an instance is
        // compared with itself.
        if (this === other) return true
        // The is check also rejects null, so equals(null) returns false without reaching the field
        // comparisons.
        if (other !is AppConfig) return false

        // Compare all fields
        return preferredColorSchemePrimary == other.preferredColorSchemePrimary &&
                toggleTrackCheckedColor == other.toggleTrackCheckedColor &&
                hideAudienceIdsSubtitle == other.hideAudienceIdsSubtitle &&
                hideStatCounts == other.hideStatCounts &&
                userProfileDefaultImageAssetId == other.userProfileDefaultImageAssetId &&
                userProfileInterestsAssetUrl == other.userProfileInterestsAssetUrl &&
                brandBackgroundImageAssetUrl == other.brandBackgroundImageAssetUrl &&
                charityBackgroundImageAssetUrl == other.charityBackgroundImageAssetUrl &&
                notificationRefreshIntervalSec == other.notificationRefreshIntervalSec &&
                consumerWebAppDownloadImages == other.consumerWebAppDownloadImages &&
                iOSDownloadLink == other.iOSDownloadLink &&
                androidDownloadLink == other.androidDownloadLink &&
                iOSImpressionUrl == other.iOSImpressionUrl &&
                androidImpressionUrl == other.androidImpressionUrl &&
                applicationInvitePageUrl == other.applicationInvitePageUrl &&
                mobileWebHomeViewHeaderAd == other.mobileWebHomeViewHeaderAd &&
                desktopWebHomeViewHeaderAd == other.desktopWebHomeViewHeaderAd &&
                chatRefreshIntervalSec == other.chatRefreshIntervalSec &&
                chatListRefreshInterval == other.chatListRefreshInterval &&
                mediaLibraryFilterAudiences == other.mediaLibraryFilterAudiences &&
                pollstartDateModifierMinutes == other.pollstartDateModifierMinutes &&
                pollStartDateMinimumMinutes == other.pollStartDateMinimumMinutes &&
                enablePollHeader == other.enablePollHeader &&
                quizLevelAssets == other.quizLevelAssets &&
                homeTabItem == other.homeTabItem &&
                homeView == other.homeView &&
                feedView == other.feedView &&
                browseView == other.browseView &&
                profileView == other.profileView &&
                categoryDetailView == other.categoryDetailView &&
                starDetailView == other.starDetailView &&
                brandDetailView == other.brandDetailView &&
                charityDetailView == other.charityDetailView &&
                episodesDetailView == other.episodesDetailView &&
                seriesDetailView == other.seriesDetailView &&
                seasonsDetailView == other.seasonsDetailView &&
                groupDetailView == other.groupDetailView &&
                customListDetailView == other.customListDetailView &&
                playListDetailView == other.playListDetailView &&
                newsDetailView == other.newsDetailView &&
                quizDetailView == other.quizDetailView &&
                eventDetailView == other.eventDetailView &&
                productDetailView == other.productDetailView &&
                retailerDetailView == other.retailerDetailView &&
                influencerDetailView == other.influencerDetailView &&
                badgeView == other.badgeView &&
                browseCategories == other.browseCategories &&
                browseStars == other.browseStars &&
                browseSeries == other.browseSeries &&
                browseBrands == other.browseBrands &&
                browseCharities == other.browseCharities &&
                browseSeasons == other.browseSeasons &&
                browseGroups == other.browseGroups &&
                browseCustomLists == other.browseCustomLists &&
                browseNews == other.browseNews &&
                browseQuizzes == other.browseQuizzes &&
                browseTopics == other.browseTopics &&
                browseNotes == other.browseNotes &&
                browseInfluencers == other.browseInfluencers &&
                browseTextposts == other.browseTextposts &&
                browseTeams == other.browseTeams &&
                teamDetailView == other.teamDetailView &&
                browseScores == other.browseScores &&
                scoreDetailView == other.scoreDetailView &&
                browseDistricts == other.browseDistricts &&
                districtDetailView == other.districtDetailView &&
                browsePages == other.browsePages &&
                pageDetailView == other.pageDetailView &&
                browsePeople == other.browsePeople &&
                curatedChannels == other.curatedChannels &&
                browseChannels == other.browseChannels &&
                curatedTrainings == other.curatedTrainings &&
                browseTrainings == other.browseTrainings &&
                curatedChallenges == other.curatedChallenges &&
                browseChallenges == other.browseChallenges &&
                curatedTournaments == other.curatedTournaments &&
                browseTournaments == other.browseTournaments &&
                tournamentDetailView == other.tournamentDetailView &&
                browseStreaming == other.browseStreaming &&
                browseAudio == other.browseAudio &&
                browseVideos == other.browseVideos &&
                browseStoryEpisodes == other.browseStoryEpisodes &&
                browseQuestionnaires == other.browseQuestionnaires &&
                marketplace == other.marketplace &&
                events == other.events &&
                browsePerks == other.browsePerks &&
                leaderboardView == other.leaderboardView &&
                moreShareTheApp == other.moreShareTheApp &&
                moreChat == other.moreChat &&
                moreLeaderboard == other.moreLeaderboard &&
                moreSettings == other.moreSettings &&
                moreWallet == other.moreWallet &&
                morePayment == other.morePayment &&
                moreXiFY == other.moreXiFY &&
                moreAchievements == other.moreAchievements &&
                morePeople == other.morePeople &&
                moreCourses == other.moreCourses &&
                moreTransactions == other.moreTransactions &&
                moreUpgradeAccount == other.moreUpgradeAccount &&
                moreSchedule == other.moreSchedule &&
                moreNotes == other.moreNotes &&
                moreAIChat == other.moreAIChat &&
                quizScoreRules == other.quizScoreRules &&
                universalSectionOrder == other.universalSectionOrder &&
                quizLevelAssetsClickable == other.quizLevelAssetsClickable &&
                universalExploreOrder == other.universalExploreOrder &&
                universalMoreWidgetOrder == other.universalMoreWidgetOrder &&
                defaultMoreWidgetOrder == other.defaultMoreWidgetOrder &&
                streamingProviders == other.streamingProviders &&
                badgeFileUrl == other.badgeFileUrl &&
                configId == other.configId &&
                leaderboardList == other.leaderboardList &&
                appContentCategoryId == other.appContentCategoryId &&
                appContentFilterId == other.appContentFilterId &&
                multiverseProviders == other.multiverseProviders &&
                propertiesAssetUrl == other.propertiesAssetUrl &&
                textPostAssets == other.textPostAssets &&
                badgesDefaultImages == other.badgesDefaultImages &&
                homeInterstitialAds == other.homeInterstitialAds &&
                reservationInterstitialAd == other.reservationInterstitialAd &&
                reservationsCheckIntervalHours == other.reservationsCheckIntervalHours &&
                liveStreamInfoList == other.liveStreamInfoList &&
                liveStreamConfig == other.liveStreamConfig &&
                marketWidget == other.marketWidget &&
                exploreButtonsRowsCount == other.exploreButtonsRowsCount &&
                exploreButtonsColumnsCount == other.exploreButtonsColumnsCount &&
                exploreButtonsHorizontalScrolling == other.exploreButtonsHorizontalScrolling &&
                exploreWidgetButtonSizes == other.exploreWidgetButtonSizes &&
                moreLinkItems == other.moreLinkItems &&
                linkedAccountAudienceId == other.linkedAccountAudienceId &&
                marketplaceSectionOrder == other.marketplaceSectionOrder &&
                scheduleViewConfig == other.scheduleViewConfig &&
                moreConfig == other.moreConfig &&
                shouldShowStackOnClick == other.shouldShowStackOnClick &&
                activityInjectionDelayMilliseconds == other.activityInjectionDelayMilliseconds &&
                commentInjectionDelayMilliseconds == other.commentInjectionDelayMilliseconds &&
                shouldGroupTypesShowComments == other.shouldGroupTypesShowComments &&
                allowUsersToCreateGroups == other.allowUsersToCreateGroups &&
                enableBadgesEarnedCtaButton == other.enableBadgesEarnedCtaButton &&
                brandingColorsLinkColor == other.brandingColorsLinkColor &&
                brandingColorsDarkBrandBackgroundColor == other.brandingColorsDarkBrandBackgroundColor &&
                chatAssistantAccountId == other.chatAssistantAccountId &&
                chatAssistantGreetings == other.chatAssistantGreetings &&
                enableSocialActivityCardCreation == other.enableSocialActivityCardCreation &&
                aiChatSettingsConfig == other.aiChatSettingsConfig &&
                avatarChatSettings == other.avatarChatSettings &&
                orsonCallbackUrl == other.orsonCallbackUrl &&
                defaultStoryPrimerUrl == other.defaultStoryPrimerUrl &&
                showMarketplaceLinkOnSettings == other.showMarketplaceLinkOnSettings &&
                storyIAPConfig == other.storyIAPConfig &&
                scheduledNoteConfig == other.scheduledNoteConfig &&
                aiChatIAPConfig == other.aiChatIAPConfig &&
                onboardingUsersAddedAsFollowers == other.onboardingUsersAddedAsFollowers &&
                onboardingUsersAddedAsFriends == other.onboardingUsersAddedAsFriends &&
                actionDashboardIconColorShouldOverride == other.actionDashboardIconColorShouldOverride &&
                interstitialOnboardingDeeplink == other.interstitialOnboardingDeeplink &&
                feedCardEnumBlacklist == other.feedCardEnumBlacklist &&
                subscriptionSectionOrder == other.subscriptionSectionOrder &&
                introInterstitialConfig == other.introInterstitialConfig &&
                shoppingCartAddPaymentMethodOnAppBar == other.shoppingCartAddPaymentMethodOnAppBar &&
                shoppingCartAddPaymentMethodInView == other.shoppingCartAddPaymentMethodInView &&
                shoppingCartShowPromoCodeUI == other.shoppingCartShowPromoCodeUI &&
                shoppingCartShowCreditsUI == other.shoppingCartShowCreditsUI &&
                paymentMethodShowCreditsUI == other.paymentMethodShowCreditsUI &&
                walletShowAddCreditsButton == other.walletShowAddCreditsButton &&
                dialogConfirmButtonColor == other.dialogConfirmButtonColor &&
                dialogConfirmButtonContentColor == other.dialogConfirmButtonContentColor &&
                enablePostingOnActivityWall == other.enablePostingOnActivityWall &&
                onboardingSettings == other.onboardingSettings &&
                walletTabSettings == other.walletTabSettings &&
                enableBuyCreditsWallet == other.enableBuyCreditsWallet &&
                walletTitle == other.walletTitle &&
                userProfileDefaultImageUrl == other.userProfileDefaultImageUrl &&
                timeZoneOverrideConfig == other.timeZoneOverrideConfig
    }

}
