/*
 * Wraps one retailer location as an id plus its raw JSON, and derives display, address and image
 * fields from a response object parsed from that JSON on first read. Two secondary constructors
 * build it from a RetailerLocationResponse or a ListingRetailerLocation by serializing with Gson,
 * and the response route also copies counters, contact details and favorite data into fields. The
 * perform methods pass the object to a worker interface and change local flags and counters only
 * when the worker reports success. The generate methods record analytics pairs, and equals and
 * hashCode cover identity, the parsed data and the mutable counters.
 */
package com.altazo.app_common.datamodel.retailer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.datamodel.interfaces.ICategorizable
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.offer.IOfferMappable
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.interfaces.IWorksOnCommentable
import com.altazo.common.compose.datamodel.retailer.IBaseRetailer
import com.altazo.common.compose.datamodel.retailer.IRetailerInfo
import com.altazo.sdk.Altazo
import com.altazo.sdk.data.ListingRetailerLocation
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.RetailerLocationResponse

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * externalId backs id, retailerLocationId and, through it, the rating, like, favorite, share and
 * comment ids, so every interaction call addresses the same number.
 */
class RetailerLocation(
    override val externalId: Long,
    override val originalRetailer: String
) : IBaseRetailer, IRetailerInfo, IOfferMappable, ISourceableContent,
    IFavoritable, ILikeable, ICommentable, IShareable, IRateable, IDisplayRateable, ICategorizable {
    override val id: Long
        get() = externalId

    /**
     * Stays null until retailer is first read. After that it holds either the parsed response or
     * the empty fallback, so a failed parse is not retried.
     */
    private var _retailer: RetailerLocationResponse? = null

    // Parsed lazily from the stored JSON; falls back to an empty response on parse failure
    val retailer: RetailerLocationResponse
        get() {
            if (_retailer==null) {
                // If fromJson yields null instead of throwing, _retailer stays null, the parse
                // runs again on the next read, and the final elvis hands back a new empty response
                // each time.
                _retailer = try {
                    Altazo.getInstance().gson
                        .fromJson(originalRetailer, RetailerLocationResponse::class.java)
                } catch (throwable: Throwable) {
                    // Any Throwable from parsing, not only JSON syntax errors, ends up here and is
                    // cached as an empty response.
                    RetailerLocationResponse()
                }
            }
            return _retailer ?: RetailerLocationResponse()
        }

    /**
     * A missing locationType becomes an empty string, so callers never see null.
     */
    override val retailerType: String
        get() = retailer.locationType ?: ""

    override val title: String
        get() = retailer.name ?: ""

    override val description: String
        get() = retailer.detailsBody

    /**
     * Tries picture1, then picture2, then logo. Within each image fullURL wins over coverURL, and
     * ifEmpty turns empty URLs into null so the chain moves on. Example: picture1 with both URLs
     * empty and picture2 with only a cover URL gives picture2's cover URL.
     */
    override val primaryImageUrl: String
        get() = retailer.picture1?.let { it.fullURL.ifEmpty { null } ?: it.coverURL.ifEmpty { null } }
            ?: retailer.picture2?.let { it.fullURL.ifEmpty { null } ?: it.coverURL.ifEmpty { null } }
            ?: retailer.logo?.let { it.fullURL.ifEmpty { null } ?: it.coverURL.ifEmpty { null } }
            ?: ""

    /**
     * Orders the logo first, unlike primaryImageUrl. Images whose two URLs are both empty, or that
     * are absent, are dropped, so the list holds zero to three entries.
     */
    val imageUrls: List<String>
        get() = listOfNotNull(
            retailer.logo?.let { it.fullURL.ifEmpty { null } ?: it.coverURL.ifEmpty { null } },
            retailer.picture1?.let { it.fullURL.ifEmpty { null } ?: it.coverURL.ifEmpty { null } },
            retailer.picture2?.let { it.fullURL.ifEmpty { null } ?: it.coverURL.ifEmpty { null } }
        )

    /**
     * Reads only picture2's fullURL, with no cover or empty-string fallback, so an empty fullURL
     * is returned as is.
     */
    override val secondaryImageUrl: String
        get() = retailer.picture2?.fullURL ?: ""

    override val distance: String
        get() {
            // "#.##" keeps at most two decimals and drops trailing zeros. The separator follows
            // the default locale.
            val df = DecimalFormat("#.##")
            // DOWN truncates instead of rounding. Example: 3.456 gives "3.45", 0.999 gives "0.99",
            // and 2.0 gives "2".
            df.roundingMode = RoundingMode.DOWN
            return df.format(retailer.distance.toDouble()) ?: "0"
        }

    override val retailerLocationId: Long
        get() = externalId

    /**
     * The owner is the account id of the response's responsible party, not this location's id.
     */
    override val ownerId: Long
        get() = retailer.responsible.accountId

    override val latitude: Double?
        get() = retailer.latitude

    override val longitude: Double?
        get() = retailer.longitude

    /**
     * Example: city "Springfield" and state "IL" give "Springfield, IL", while a blank state gives
     * "".
     */
    override val locationDescription: String
        get() {
            val contact = retailer.contact
            val city = contact?.address?.city ?: ""
            val state = contact?.address?.state ?: ""

            // Only shown when both city and state are present
            return if (city.isNotBlank() && state.isNotBlank()) "$city, $state" else ""
        }

    override val locationName: String
        get() = retailer.name

    override val address: String
        get() = retailer.contact?.address?.streetAddress ?: ""

    override val address2: String
        get() = retailer.contact?.address?.streetAddress2 ?: ""

    /**
     * Combines city, state and postal code and picks a pattern by which parts are blank. Example:
     * city "Springfield", state "IL", postal "62701" gives "Springfield, IL 62701". A blank city
     * gives "IL 62701", and only a postal code gives "62701".
     */
    override val cityStateCountry: String
        get() {
            val city = retailer.contact?.address?.city ?: ""
            val state = retailer.contact?.address?.state ?: ""
            val postalCode = retailer.contact?.address?.postalCode ?: ""

            return if (city.isBlank() && state.isBlank() && postalCode.isBlank()) {
                ""
            } else if (city.isBlank() && state.isBlank()) {
                postalCode
            } else if (city.isBlank()) {
                "%s %s".format(state, postalCode)
            } else {
                "%s, %s %s".format(city, state, postalCode)
            }
        }
    /**
     * Takes the address's own display string rather than building one from the parts.
     */
    override val fullAddress: String
        get() = retailer.contact?.address?.display ?: ""

    /**
     * Joins street, second street line and cityStateCountry, and puts a newline only between
     * non-blank parts. Example: "1 Main St", a blank second line and "Springfield, IL 62701" give
     * "1 Main St\nSpringfield, IL 62701".
     */
    override val fullAddressFormatted: String
        get() = StringBuilder().apply {
            if (address.isNotBlank()) append(address)
            if (address2.isNotBlank()) {
                // isNotBlank checks the builder's current text, so no newline is added before the
                // first part that is written.
                if (isNotBlank()) append("\n")
                append(address2)
            }
            if (cityStateCountry.isNotBlank()) {
                if (isNotBlank()) append("\n")
                append(cityStateCountry)
            }
        }.toString()

    /**
     * A plain field, not Compose state. It stays PRIVATE unless the response constructor copies
     * the nested retailer's visibility.
     */
    var visibility = Visibility.PRIVATE

    /**
     * Compose state, so composables that read these counters recompose when they change. Only the
     * response constructor fills them. Other creation routes leave them at 0 or empty.
     */
    var transactionCount by mutableIntStateOf(0)
    var offerCount by mutableIntStateOf(0)
    var locationCount by mutableIntStateOf(0)
    var businessPhone by mutableStateOf("")
    var businessPhoneExt by mutableStateOf("")
    var websiteUrl by mutableStateOf("")

    override val ratableType: ClassNameApiMap
        get() = ClassNameApiMap.RETAILER_LOCATION

    override val rateableId: Long
        get() = retailerLocationId

    /**
     * -1 marks that no rating is pending. performRating moves a pending value into userRating on
     * success and resets it to -1.
     */
    override var ratingValue: Int = -1
    override var userRating: Double = 0.0
    override var userHasRated: Boolean = false

    /**
     * Plain fields that nothing in this class assigns beyond their defaults.
     */
    override var ratingCount: Long = 0
    override var rating: Double = 0.0

    override val likableId: Long
        get() = retailerLocationId

    /**
     * Always RETAILER_LOCATION, whatever retailerType holds.
     */
    override val likableType: ClassNameApiMap
        get(){
            retailerType

            return ClassNameApiMap.RETAILER_LOCATION
        }

    /**
     * Compose state starting at false and 0. No constructor here loads them, so they reflect only
     * likes made through this instance.
     */
    override var isLiked: Boolean by mutableStateOf(false)
    override var likeCount: Long by mutableLongStateOf(0)

    override var isFavorite: Boolean by mutableStateOf(false)

    /**
     * -1 until a constructor copies the favorite id from the response or listing.
     */
    override var favoriteId: Long = -1
    override val favoritableId: Long
        get() = retailerLocationId
    override val favoritableType: FavoritableType
        get() = FavoritableType.RETAILER_LOCATION

    override var favoriteCount: Long by mutableLongStateOf(0)

    /**
     * Assigned once at construction, unlike the getter-based ids. This is safe to read because
     * externalId is set first by the primary constructor.
     */
    override val commentableId: Long = retailerLocationId
    override var commentCount: Int by mutableIntStateOf(0)

    /**
     * Plain counter, raised only by performShare.
     */
    override var shareCount: Long = 0
    override val shareId: Long
        get() = retailerLocationId

    /**
     * shareType and shareSlug are also the values sent with every analytics event below.
     */
    override val shareType: String
        get() = Type.RetailerLocation.shareRepresentation

    override val shareSlug: String
        get() = "RETAILER_LOCATION"

    /**
     * Maps a new Category list on every read, and categoryCount pays for that mapping just to get
     * a size.
     */
    override val categories: List<Category>
        get() = retailer.categories.map { Category.from(it) }

    override val categoryCount: Int
        get() = categories.size

    /**
     * Returns the worker's result unchanged. On success a pending ratingValue of 4 becomes a
     * userRating of 4.0, and ratingValue returns to -1. On failure both stay as they were.
     */
    override suspend fun performRating(worksOnRateable: IWorksOnRateable) = worksOnRateable.performRating(this).also { success ->
        if (success) {
            userRating = ratingValue.toDouble()
            ratingValue = -1
        }
    }

    /**
     * Local state changes only after the worker reports success, so a failed call leaves isLiked
     * and likeCount untouched.
     */
    override suspend fun performLike(worksOnLikable: IWorksOnLikable) = worksOnLikable.performLikeOn(this).also { success ->
        if (success) {
            isLiked = true
            likeCount += 1
        }
    }

    /**
     * Mirrors performLike. On success the flag clears and the count drops by one.
     */
    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable) = worksOnLikable.performUnLikeOn(this).also { success ->
        if (success) {
            isLiked = false
            likeCount -= 1
        }
    }

    /**
     * Returns the worker's share code. Any non-null, non-empty code counts as a share, and null or
     * empty leaves shareCount unchanged.
     */
    override suspend fun performShare(worksOnShareable: IWorksOnShareable) = worksOnShareable.performShareOn(this).also { shareCode ->
        if (!shareCode.isNullOrEmpty()) {
            shareCount += 1
        }
    }

    /**
     * On success the favorite flag is set and favoriteCount rises by one. favoriteId is not
     * touched here.
     */
    override suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable) = worksOnFavoritable.performFavoriteOn(this).also { success ->
        if (success) {
            isFavorite = true
            favoriteCount += 1L
        }
    }

    /**
     * On success the flag clears and favoriteCount drops by one. Failure changes nothing.
     */
    override suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable) = worksOnFavoritable.performUnFavoriteOn(this).also { success ->
        if (success) {
            isFavorite = false
            favoriteCount -= 1L
        }
    }

    /**
     * A null worker short-circuits to false without any call, so commentCount only grows when a
     * real worker reports success.
     */
    override suspend fun performComment(worksOnCommentable: IWorksOnCommentable?) = (worksOnCommentable?.performCommentOn(this) ?: false).also { success ->
        if (success) {
            commentCount += 1
        }
    }

    /**
     * Stores the response as JSON, so the retailer getter later re-parses that JSON rather than
     * keeping the passed object. The fields below are copied directly because the retailer getter
     * does not fill them.
     */
    constructor(retailerLocation: RetailerLocationResponse, gson: Gson) : this(retailerLocation.retailerLocationId, gson.toJson(retailerLocation)) {
        favoriteCount = retailerLocation.favoriteCount
        isFavorite = retailerLocation.isFavorite
        favoriteId = retailerLocation.favoriteId
        // Visibility comes from the nested retailer object, not from the location itself.
        visibility = retailerLocation.retailer.visibility
        offerCount = retailerLocation.counts.offers
        locationCount = retailerLocation.counts.locations
        transactionCount = retailerLocation.counts.transactions
        businessPhone = retailerLocation.contact.businessPhone
        businessPhoneExt = retailerLocation.contact.businessPhoneExt
        websiteUrl = retailerLocation.contact.web
    }

    /**
     * Stores a listing's JSON, which the retailer getter later parses as a
     * RetailerLocationResponse. Only fields whose serialized names match fill in, and the rest
     * keep their defaults. Counters and contact fields stay at their initial values.
     */
    constructor(retailerLocation: ListingRetailerLocation, gson: Gson) : this(retailerLocation.id, gson.toJson(retailerLocation)) {
        isFavorite = retailerLocation.isFavorite
        favoriteId = retailerLocation.favoriteId
    }

    /**
     * Sends two Viewed events: one without items and one carrying the title. Unlike the other
     * generate methods, this pair sets no type and uses the Clicked aggregate.
     */
    fun generateViewedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                action = Action.Viewed,
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Clicked
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                action = Action.Viewed,
                items = listOf(title)
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Clicked
        )
    }

    /**
     * Records an Unliked pair typed as a retailer location. It only logs and does not change
     * isLiked or likeCount, which performUnLike handles.
     */
    fun generateUnlikedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Unliked,
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Unliked
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Unliked,
                items = listOf(title)
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Unliked
        )
    }

    /**
     * Same shape as the unliked pair but with Liked for both action and aggregate. The second
     * event carries the title read at call time.
     */
    fun generateLikedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Liked,
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Liked
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Liked,
                items = listOf(title)
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Liked
        )
    }


    /**
     * Logs a Favorited pair. Calling it does not depend on whether performFavorite succeeded, so
     * callers choose when to send it.
     */
    fun generateFavoritedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Favorited,
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Favorited
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Favorited,
                items = listOf(title)
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Favorited
        )
    }

    /**
     * Logs an Unfavorited pair with the same share identifiers as the other events.
     */
    fun generateUnfavoritedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Unfavorited,
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Unfavorited
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Unfavorited,
                items = listOf(title)
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Unfavorited
        )
    }

    /**
     * Logs a Shared pair. shareCount is updated separately by performShare.
     */
    fun generateSharedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Shared,
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Shared
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Shared,
                items = listOf(title)
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = Aggregate.Shared
        )
    }

    /**
     * Compares ids, the raw JSON, the parsed response, almost every derived field and all
     * counters. businessPhone, businessPhoneExt, websiteUrl and categories take no part. Because
     * counters are included, two instances equal now can differ after a like or favorite on one of
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, and a null other fails here.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail, because the class check above has already passed.
        other as RetailerLocation

        if (externalId != other.externalId) return false
        if (originalRetailer != other.originalRetailer) return false
        if (id != other.id) return false
        // Reading retailer fills the cache on both sides before _retailer is compared.
        if (retailer != other.retailer) return false
        if (_retailer != other._retailer) return false
        if (retailerType != other.retailerType) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (primaryImageUrl != other.primaryImageUrl) return false
        if (imageUrls != other.imageUrls) return false
        if (secondaryImageUrl != other.secondaryImageUrl) return false
        // distance is formatted anew on both sides, so the comparison is of truncated strings, not
        // raw numbers.
        if (distance != other.distance) return false
        if (retailerLocationId != other.retailerLocationId) return false
        if (ownerId != other.ownerId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (locationDescription != other.locationDescription) return false
        if (locationName != other.locationName) return false
        if (address != other.address) return false
        if (address2 != other.address2) return false
        if (cityStateCountry != other.cityStateCountry) return false
        if (fullAddress != other.fullAddress) return false
        if (fullAddressFormatted != other.fullAddressFormatted) return false
        if (visibility != other.visibility) return false
        if (transactionCount != other.transactionCount) return false
        if (offerCount != other.offerCount) return false
        if (locationCount != other.locationCount) return false
        if (ratingValue != other.ratingValue) return false
        if (rateableId != other.rateableId) return false
        if (ratableType != other.ratableType) return false
        if (userRating != other.userRating) return false
        if (userHasRated != other.userHasRated) return false
        if (ratingCount != other.ratingCount) return false
        if (rating != other.rating) return false
        if (isLiked != other.isLiked) return false
        if (likableId != other.likableId) return false
        if (likableType != other.likableType) return false
        if (likeCount != other.likeCount) return false
        if (shareCount != other.shareCount) return false
        if (shareId != other.shareId) return false
        if (shareType != other.shareType) return false
        if (shareSlug != other.shareSlug) return false
        if (isFavorite != other.isFavorite) return false
        if (favoriteId != other.favoriteId) return false
        if (favoritableId != other.favoritableId) return false
        if (favoritableType != other.favoritableType) return false
        if (favoriteCount != other.favoriteCount) return false
        if (commentableId != other.commentableId) return false
        return commentCount == other.commentCount
    }

    /**
     * Uses the same field set as equals, so equal instances hash equally. The hash changes
     * whenever a counter or flag changes, so an instance used as a map key or set member will no
     * longer be found after it is mutated.
     */
    override fun hashCode(): Int {
        var result = externalId.hashCode()
        result = 31 * result + originalRetailer.hashCode()
        result = 31 * result + id.hashCode()
        // retailer fills the cache before _retailer is read, so filling it does not change the
        // hash.
        result = 31 * result + retailer.hashCode()
        result = 31 * result + (_retailer?.hashCode() ?: 0)
        result = 31 * result + retailerType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + primaryImageUrl.hashCode()
        result = 31 * result + imageUrls.hashCode()
        result = 31 * result + secondaryImageUrl.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + retailerLocationId.hashCode()
        result = 31 * result + ownerId.hashCode()
        // Null coordinates contribute 0 instead of throwing.
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + locationDescription.hashCode()
        result = 31 * result + locationName.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + cityStateCountry.hashCode()
        result = 31 * result + fullAddress.hashCode()
        result = 31 * result + fullAddressFormatted.hashCode()
        result = 31 * result + visibility.hashCode()
        // Int counters are added directly, while Long and Double fields go through hashCode.
        result = 31 * result + transactionCount
        result = 31 * result + offerCount
        result = 31 * result + locationCount
        result = 31 * result + ratingValue
        result = 31 * result + rateableId.hashCode()
        result = 31 * result + ratableType.hashCode()
        result = 31 * result + userRating.hashCode()
        result = 31 * result + userHasRated.hashCode()
        result = 31 * result + ratingCount.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + likableId.hashCode()
        result = 31 * result + likableType.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + shareCount.hashCode()
        result = 31 * result + shareId.hashCode()
        result = 31 * result + shareType.hashCode()
        result = 31 * result + shareSlug.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + favoriteId.hashCode()
        result = 31 * result + favoritableId.hashCode()
        result = 31 * result + favoritableType.hashCode()
        result = 31 * result + favoriteCount.hashCode()
        result = 31 * result + commentableId.hashCode()
        result = 31 * result + commentCount
        return result
    }

    companion object {
        /**
         * Uses the SDK's shared Gson, so the stored JSON matches what the retailer getter parses
         * with the same instance.
         */
        fun from(retailerLocation: RetailerLocationResponse) = RetailerLocation(retailerLocation, Altazo.getInstance().gson)

        /**
         * Calls the primary constructor directly, so favorites, visibility, counters and contact
         * fields keep their defaults. Only data inside the stored JSON is available through
         * retailer.
         */
        fun from(retailerLocation: RetailerLocationEntity) = RetailerLocation(retailerLocation.externalId, retailerLocation.originalRetailer)
    }
}
