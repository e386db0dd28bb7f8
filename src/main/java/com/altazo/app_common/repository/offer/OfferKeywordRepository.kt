/*
 * Turns free text into offer recommendations by finding stored keywords inside it and looking up
 * at most one offer per matched keyword. The keyword list must be loaded through initialize first,
 * since fetchOffers returns an empty map while the list is empty. fetchOfferRecommendations calls
 * fetchOffers and then picks an image for each offer: the offer's first image, else a media asset
 * created from the fallback URL, else none. Fallback assets are cached in fallbackAssets across
 * calls. Results are keyed by the keyword that found them.
 */
package com.altazo.app_common.repository.offer

import android.app.Application
import android.location.Location
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendation
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendations
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.app_common.repository.chat.ChatBotRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AssetResponse
import javax.inject.Inject

/**
 * Repository responsible for matching offer names to keywords.
 */
class OfferKeywordRepository @Inject constructor(
    private val application: Application,
    private val gson: Gson,
    private val offerRepository: OfferRepository,
    private val assetRepository: AssetRepository,
    private val loggedInUserProvider: ILoggedInUserProvider
) : IRepository {
    companion object {
        val TAG = "OfferKeywordRepository"
    }

    /**
     * initialize replaces the whole list. Entries are compared by a plain substring test against
     * lowercased input, so an entry containing uppercase letters never matches.
     */
    val keywords = mutableListOf<String>()
    /**
     * Keyed by fallback URL. A null from createMedia is stored too, so containsKey stays true and
     * a failed creation is not retried for that URL while this instance lives.
     */
    var fallbackAssets = mutableMapOf<String, AssetResponse?>()

    fun initialize(keywords: List<String>) {
        this.keywords.clear()
        this.keywords.addAll(keywords)
    }

    suspend fun fetchOfferRecommendations(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        input: String,
        location: Location? = AppCommonApplication.lastLocation,
        fallbackMediaUrl: String = "",
        offerTypes : List<OfferType> = listOf(OfferType.PRODUCT, OfferType.MEDIA),
        specialOfferTypes: List<SpecialOfferType> = listOf(SpecialOfferType.ALL),
        searchRange: Double = 500000.0,
        offerLimit: Int = -1
    ): OfferRecommendations {
        // The map keeps insertion order, so recommendations follow keyword-list order. An
        // offerLimit of -1 means no cap.
        val offers = fetchOffers(
            accountId, input, location, offerTypes, specialOfferTypes, searchRange, offerLimit
        )

        val offerRecommendations = mutableListOf<OfferRecommendation>()
        val matchedKeywords = mutableListOf<String>()

        if (offers.isEmpty()) {
            return OfferRecommendations()
        }

        offers.forEach {
            val offer = it.value

            val assetUrl: String?
            val offerAssetId: Long?
            if (offer.images.isNotEmpty()) {
                offer.images.first().run {
                    assetUrl = fullURL
                    offerAssetId = assetId
                }
            } else {
                if (fallbackMediaUrl.isNotBlank()) {
                    // Only the first image-less offer for a given URL creates media; later offers,
                    // and later calls, reuse the cached response.
                    if (!fallbackAssets.containsKey(fallbackMediaUrl)) {
                        fallbackAssets[fallbackMediaUrl] = assetRepository.createMedia(
                            accountId = accountId,
                            mediaUrl = fallbackMediaUrl
                        )
                    }

                    // A missing or null cached response maps to -1, which is treated as failure.
                    // For example, a cached null gives -1, so both the URL and the asset id become
                    // null.
                    val assetId = fallbackAssets[fallbackMediaUrl]?.assetId ?: -1
                    if (assetId != -1L) {
                        assetUrl = fallbackMediaUrl
                        offerAssetId = assetId
                    } else {
                        LogCat.w(
                            TAG,
                            "Failed to generate a fallback assetId for fallbackMediaUrl passed in on chat bot message containing offers."
                        )
                        assetUrl = null
                        offerAssetId = null
                    }
                } else {
                    LogCat.w(
                        ChatBotRepository.TAG,
                        "No assetId or fallback assetId for offer passed in on chat bot message containing offers."
                    )
                    assetUrl = null
                    offerAssetId = null
                }
            }

            val offerRecommendation = OfferRecommendation(
                offer.id,
                it.key,
                offer.title,
                offer.price,
                assetUrl,
                offerAssetId
            )
            offerRecommendations.add(offerRecommendation)

            matchedKeywords.add(it.key)
        }

        // The keyword list is taken from the same map, so it lines up index for index with the
        // recommendations.
        return OfferRecommendations(offerRecommendations, offers.keys.toList())
    }

    suspend fun fetchOffers(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        input: String,
        location: Location?,
        offerTypes: List<OfferType> = listOf(OfferType.PRODUCT, OfferType.MEDIA),
        specialOfferTypes: List<SpecialOfferType> = listOf(SpecialOfferType.ALL),
        searchRange: Double = 500000.0,
        offerLimit: Int = -1
    ): Map<String, Offer> {
        val lowerCaseInput = input.lowercase()

        if (keywords.isEmpty()) {
            return emptyMap()
        }

        val matchedKeywords = mutableListOf<String>()

        keywords.forEach {
            // This is a substring test, not a whole-word test. For example, keyword "tea" matches
            // input "steak".
            if (lowerCaseInput.contains(it)) {
                matchedKeywords.add(it)
            }
        }

        // Duplicate entries from initialize are dropped here, so each keyword is searched only
        // once.
        val distinctKeywords = matchedKeywords.distinct()
        LogCat.d(TAG, "Using ${distinctKeywords.size} found keywords to search for offers.")

        val offers = mutableMapOf<String, Offer>()

        for (keyword in distinctKeywords) {
            // Only the first matching offer per keyword is needed
            val offersResult = offerRepository.fetchOffers(
                accountId = accountId,
                keyword = keyword,
                offerTypes = offerTypes,
                searchRange = searchRange,
                specialOfferTypes = specialOfferTypes,
                start = 0,
                limit = 1,
                location = location,
            )

            // A keyword with no search result adds nothing. Otherwise, the first hit's id is used
            // to load the full offer, which overwrites nothing since keywords are distinct.
            offersResult.items.firstOrNull()?.let { offer ->
                val loadedOffer = offerRepository.fetchOffer(accountId, offer.offerId, false)
                offers[keyword] = loadedOffer
            }

            // Checked after each keyword, and only keywords that produced an offer count. For
            // example, a limit of 2 with five matched keywords stops once two offers are found. A
            // limit of zero or less never stops the loop.
            if (offerLimit > 0 && offers.size >= offerLimit) {
                break
            }
        }

        LogCat.d(TAG, "Found ${offers.size} offers from keywords. Passed in limit of $offerLimit.")

        return offers
    }
}
