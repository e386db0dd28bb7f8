package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName

/**
 * Application configuration, deserialized with Gson.
 */
data class AppConfig(

    // UI theme
    @SerializedName("preferredColorSchemePrimary")
    private val preferredColorSchemePrimary: String?,

    @SerializedName("toggleTrackCheckedColor")
    private val toggleTrackCheckedColor: String?,

    // Misc
    @SerializedName("hideAudienceIdsSubtitle")
    private val hideAudienceIdsSubtitle: List<Long>?,

    @SerializedName("hideStatsCounts")
    private val hideStatCounts: Boolean,

    @SerializedName("userProfileDefaultImageAssetId")
    private val userProfileDefaultImageAssetId: Long,

    @SerializedName("userProfileInterestsAssetUrl")
    private val userProfileInterestsAssetUrl: String?,

    @SerializedName("brandBackgroundImageAssetUrl")
    private val brandBackgroundImageAssetUrl: String?,

    @SerializedName("charityBackgroundImageAssetUrl")
    private val charityBackgroundImageAssetUrl: String?,

    @SerializedName("notificationRefreshInterval")
    private val notificationRefreshIntervalSec: Long,

    @SerializedName("consumerWebAppDownloadImages")
    private val consumerWebAppDownloadImages: List<String>?,

    @SerializedName("iOSDownloadLink")
    private val iOSDownloadLink: String?,

    @SerializedName("androidDownloadLink")
    private val androidDownloadLink: String?,

    @SerializedName("iOSImpressionUrl")
    private val iOSImpressionUrl: String?,

    @SerializedName("androidImpressionUrl")
    private val androidImpressionUrl: String?,

    @SerializedName("applicationInvitePageUrl")
    private val applicationInvitePageUrl: String?,

    @SerializedName("mobileWebHomeViewHeaderAd")
    private val mobileWebHomeViewHeaderAd: String?,

    @SerializedName("desktopWebHomeViewHeaderAd")
    private val desktopWebHomeViewHeaderAd: String?,

    @SerializedName("chatRefreshInterval")
    private val chatRefreshIntervalSec: Int,

    @SerializedName("chatListRefreshInterval")
    private val chatListRefreshInterval: Int,

    @SerializedName("mediaLibraryFilterAudiences")
    private val mediaLibraryFilterAudiences: Map<String,Long>?,

    @SerializedName("pollstartDateModifierMinutes")
    private val pollstartDateModifierMinutes: Int,

    @SerializedName("pollStartDateMinimumMinutes")
    private val pollStartDateMinimumMinutes: Int,

    @SerializedName("enablePollHeader")
    private val enablePollHeader: Boolean,

    @SerializedName("quizLevelAssets")
    private val quizLevelAssets: List<String>?,

    @SerializedName("homeTabItemName")
    private val homeTabItem: String?,

    // Categories Header Ad view
    @SerializedName("homeview")
    private val homeView: HardcodedCategoryAdResponse?,

    @SerializedName("feedview")
    private val feedView: HardcodedCategoryAdResponse?,

    @SerializedName("browseview")
    private val browseView: HardcodedCategoryAdResponse?,

    @SerializedName("profileview")
    private val profileView: HardcodedCategoryAdResponse?,

    @SerializedName("categorydetailview")
    private val categoryDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("stardetailview")
    private val starDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("branddetailview")
    private val brandDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("charitiesdetailview")
    private val charityDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("episodesdetailview")
    private val episodesDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("seriesdetailview")
    private val seriesDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("seasonsdetailview")
    private val seasonsDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("groupdetailview")
    private val groupDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("customlistdetailview")
    private val customListDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("playlistdetailview")
    private val playListDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("newsdetailview")
    private val newsDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("quizdetailview")
    private val quizDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("eventdetailview")
    private val eventDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("productdetailview")
    private val productDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("retailerdetailview")
    private val retailerDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("influencerdetailview")
    private val influencerDetailView: HardcodedCategoryAdResponse?,

    @SerializedName("badgesview")
    private val badgeView: HardcodedCategoryAdResponse?,

    @SerializedName("browsecategories")
    private val browseCategories: HardcodedCategoryAdResponse?,

    @SerializedName("browsestars")
    private val browseStars: HardcodedCategoryAdResponse?,

    @SerializedName("browseseries")
    private val browseSeries: HardcodedCategoryAdResponse?,

    @SerializedName("curatedChannels")
    private val curatedChannels: Long,
){}
