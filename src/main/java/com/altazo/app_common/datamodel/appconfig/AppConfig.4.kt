package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson maps JSON onto this class; a key absent from the response leaves the field at the default
 * shown here, so callers see "", 0, false or an empty collection rather than null. Keys sent as
 * explicit null can still set a field to null.
 */
class AppConfig {

    @SerializedName("preferredColorSchemePrimary")
    val preferredColorSchemePrimary = ""

    @SerializedName("toggleTrackCheckedColor")
    val toggleTrackCheckedColor = ""

    @SerializedName("hideAudienceIdsSubtitle")
    val hideAudienceIdsSubtitle: List<Long> = mutableListOf()

    /**
     * The JSON key is "hideStatsCounts" while the property is hideStatCounts; renaming either side
     * silently drops the value back to false.
     */
    @SerializedName("hideStatsCounts")
    val hideStatCounts = false

    @SerializedName("userProfileDefaultImageAssetId")
    val userProfileDefaultImageAssetId = 0L

    @SerializedName("userProfileInterestsAssetUrl")
    val userProfileInterestsAssetUrl = ""

    @SerializedName("brandBackgroundImageAssetUrl")
    val brandBackgroundImageAssetUrl = ""

    @SerializedName("charityBackgroundImageAssetUrl")
    val charityBackgroundImageAssetUrl = ""

    /**
     * The key carries no unit but the property name marks it as seconds; 0 is the value when the
     * key is absent, so callers must not treat it as a usable interval without a check.
     */
    @SerializedName("notificationRefreshInterval")
    val notificationRefreshIntervalSec = 0L

    @SerializedName("consumerWebAppDownloadImages")
    val consumerWebAppDownloadImages: List<String> = mutableListOf()

    @SerializedName("iOSDownloadLink")
    val iOSDownloadLink = ""

    @SerializedName("androidDownloadLink")
    val androidDownloadLink = ""

    @SerializedName("iOSImpressionUrl")
    val iOSImpressionUrl = ""

    @SerializedName("androidImpressionUrl")
    val androidImpressionUrl = ""

    @SerializedName("applicationInvitePageUrl")
    val applicationInvitePageUrl = ""

    @SerializedName("mobileWebHomeViewHeaderAd")
    val mobileWebHomeViewHeaderAd = ""

    @SerializedName("desktopWebHomeViewHeaderAd")
    val desktopWebHomeViewHeaderAd = ""

    /**
     * Stored as Int, unlike the Long notification interval; a JSON number beyond Int range fails
     * parsing.
     */
    @SerializedName("chatRefreshInterval")
    val chatRefreshIntervalSec = 0

    @SerializedName("chatListRefreshInterval")
    val chatListRefreshInterval = 0

    @SerializedName("mediaLibraryFilterAudiences")
    val mediaLibraryFilterAudiences: Map<String, Long> = mutableMapOf()

    /**
     * The key spells "pollstart" in lowercase, unlike pollStartDateMinimumMinutes below; the
     * annotation must match the server spelling exactly.
     */
    @SerializedName("pollstartDateModifierMinutes")
    val pollstartDateModifierMinutes = 0

    @SerializedName("pollStartDateMinimumMinutes")
    val pollStartDateMinimumMinutes = 0

    @SerializedName("enablePollHeader")
    val enablePollHeader = false

    @SerializedName("quizLevelAssets")
    val quizLevelAssets: List<String> = mutableListOf()

    @SerializedName("homeTabItemName")
    val homeTabItem = ""

    /**
     * Each screen key defaults to an empty HardcodedCategoryAdResponse instance, so a missing
     * screen block yields a default object rather than null.
     */
    @SerializedName("homeview")
    val homeView = HardcodedCategoryAdResponse()

    @SerializedName("feedview")
    val feedView = HardcodedCategoryAdResponse()

    @SerializedName("browseview")
    val browseView = HardcodedCategoryAdResponse()

    @SerializedName("profileview")
    val profileView = HardcodedCategoryAdResponse()

    @SerializedName("categorydetailview")
    val categoryDetailView = HardcodedCategoryAdResponse()

    @SerializedName("stardetailview")
    val starDetailView = HardcodedCategoryAdResponse()

    @SerializedName("branddetailview")
    val brandDetailView = HardcodedCategoryAdResponse()

    @SerializedName("charitiesdetailview")
    val charityDetailView = HardcodedCategoryAdResponse()

    @SerializedName("episodesdetailview")
    val episodesDetailView = HardcodedCategoryAdResponse()

    @SerializedName("seriesdetailview")
    val seriesDetailView = HardcodedCategoryAdResponse()

    @SerializedName("seasonsdetailview")
    val seasonsDetailView = HardcodedCategoryAdResponse()

    @SerializedName("groupdetailview")
    val groupDetailView = HardcodedCategoryAdResponse()

    @SerializedName("customlistdetailview")
    val customListDetailView = HardcodedCategoryAdResponse()

    @SerializedName("playlistdetailview")
    val playListDetailView = HardcodedCategoryAdResponse()

    @SerializedName("newsdetailview")
    val newsDetailView = HardcodedCategoryAdResponse()

    @SerializedName("quizdetailview")
    val quizDetailView = HardcodedCategoryAdResponse()

    @SerializedName("eventdetailview")
    val eventDetailView = HardcodedCategoryAdResponse()

    @SerializedName("productdetailview")
    val productDetailView = HardcodedCategoryAdResponse()

    @SerializedName("retailerdetailview")
    val retailerDetailView = HardcodedCategoryAdResponse()

    @SerializedName("influencerdetailview")
    val influencerDetailView = HardcodedCategoryAdResponse()

    @SerializedName("badgesview")
    val badgeView = HardcodedCategoryAdResponse()

    @SerializedName("browsecategories")
    val browseCategories = HardcodedCategoryAdResponse()

    @SerializedName("browsestars")
    val browseStars = HardcodedCategoryAdResponse()

    @SerializedName("browseseries")
    val browseSeries = HardcodedCategoryAdResponse()

    /**
     * A Long id, not a list; 0 is the value when the key is absent.
     */
    @SerializedName("curatedChannels")
    val curatedChannels = 0L

}
