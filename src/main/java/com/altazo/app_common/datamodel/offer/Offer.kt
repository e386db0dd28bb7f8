/*
 * Holds an offer as an external id plus its raw JSON text, parses that text on first use into an
 * OfferResponse, and exposes display, address, retailer, price, date and time-slot values through
 * many interfaces. The companion factories and the secondary constructors turn API responses or a
 * stored entity into that id-and-JSON pair, so the JSON string is the one source every getter
 * reads. Favorite, like, share, comment and reserve actions hand this object to a worker and
 * change the local counters only when the worker reports success. Favorite, like and comment state
 * sits in Compose state holders, so composables that read it recompose on change.
 */
package com.altazo.app_common.datamodel.offer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.google.gson.Gson
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.interfaces.IWorksOnCommentable
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.OfferResponse
import com.altazo.sdk.responses.OfferShortResponse

/**
 * Both primary parameters are immutable, so the parsed OfferResponse cached from originalOffer
 * never goes stale. The defaults of -1 and "{}" give an offer that parses to an empty response.
 */
class Offer(
    override val externalId: Long = -1L,
    override val originalOffer: String = "{}"
) : IBaseOffer, IOfferDates, IOfferLocationDescribable, IOfferRedeemable, IOfferContactable, IOfferPurchasable,
    IOfferMappable, IOfferRetailerInfo, IOfferMultipleLocations, ISourceableContent, IHasTimestamp, IFavoritable,
    ILikeable, IShareable, ICommentable, IReservable, ITimeSlot {

    companion object {
        /**
         * Inside apply, this.offer is the property parsed back from the serialized JSON, not the
         * factory parameter, so the favorite fields come from the round-tripped copy.
         */
        fun from(offer: OfferResponse): Offer {
            return Offer(offer, Altazo.getInstance().gson).apply {
                isFavorite = this.offer.isFavorite
                favoriteCount = this.offer.favoriteCount
            }
        }
        fun from(offer: OfferShortResponse): Offer {
            return Offer(offer, Altazo.getInstance().gson).apply {
                isFavorite = this.offer.isFavorite
                favoriteCount = this.offer.favoriteCount
            }
        }

        /**
         * Restores the cart quantity from the entity's count, which the JSON does not carry, then
         * copies the favorite flag and count from the parsed JSON into the observable state.
         */
        fun from(offer: OfferEntity): Offer {
            return Offer(offer.externalId, offer.originalOffer).also {
                it.quantity.value = offer.count
                it.isFavorite = it.offer.isFavorite
                it.favoriteCount = it.offer.favoriteCount
            }
        }

    }

    /**
     * Serializes the response with the given Gson so that later reads go through the lazy parse of
     * originalOffer.
     */
    constructor(
        offer: OfferResponse, gson: Gson
    ) : this(offer.offerId, gson.toJson(offer))

    /**
     * The short response's offerId is widened to Long. Its JSON is later parsed as a full
     * OfferResponse.
     */
    constructor(
        offer: OfferShortResponse, gson: Gson
    ) : this(offer.offerId.toLong(), gson.toJson(offer))


    /**
     * Cache for the parsed JSON. It is filled on the first read of offer and never cleared.
     */
    private var _offer: OfferResponse? = null

    /**
     * Holds the last metadata parsed by reservableMetaData. It is returned when the offer is not
     * reservable.
     */
    private var _reservableMetaData: ReservableMetaData? = null


    /**
     * A plain field, not Compose state, so a change made by performShare does not trigger
     * recomposition.
     */
    override var shareCount: Long = 0L

    /**
     * Observable quantity; from(OfferEntity) sets it from the stored count.
     */
    override var quantity: MutableState<Int> = mutableStateOf(0)

    override var isSelected by mutableStateOf(false)


    override var isFavorite by mutableStateOf(false)
    override var favoriteId: Long = -1L


    /**
     * Backing state for favoriteCount. It is written by the factories and by performFavorite and
     * performUnFavorite.
     */
    private var favoriteCountState = mutableLongStateOf(0L)

    /**
     * Read during construction, so building an Offer already parses the JSON through the offer
     * getter. This relies on _offer being declared, and therefore initialized to null, earlier in
     * the class.
     */
    override var isLiked by mutableStateOf(offer.hasLiked())

    private var likeCountState = mutableLongStateOf(offer.likeCount)

    /**
     * Computed once at construction from the parsed JSON, so it follows the same location-first
     * rule as likableId, falling back to offerId when offerLocationId is -1.
     */
    override val commentableId: Long = if (offerLocationId != -1L) offerLocationId else offerId

    private val commentCountState = mutableIntStateOf(0)

    override val offerType: String
        get() = offer.offerType?.toString() ?: OfferType.NULL.toString()

    override val title: String
        get() = offer.offerName ?: ""

    override val description: String
        get() = offer.details ?: ""

    override val primaryImageUrl: String
        get() = if(offer.images.isNotEmpty()) offer.images[0].fullURL else ""

    val offerId: Long
        get() = offer.offerId

    val offerLocationId: Long
        get() = offer.offerLocationId

    /**
     * Splits the raw comma-separated string without trimming. An empty string yields a list
     * holding one empty element.
     */
    val tags: List<String>
        get() = offer.tags.split(",")

    val retailerLocation: RetailerLocation
        get() = RetailerLocation.from(offer.location)

    /**
     * Uses the location id when it is set, otherwise the offer id. For example, locationId 7 gives
     * 7, while locationId -1 with offerId 42 gives 42.
     */
    val navigationId: Long
        get() = if (navigationIdIsLocationId) locationId else offerId


    val navigationIdIsLocationId: Boolean
        get() = locationId != -1L

    // Parsed lazily from the raw JSON; an empty response is used when parsing fails.
    protected val offer: OfferResponse
        get() {
            // Any parse failure, including malformed JSON, leaves an empty OfferResponse cached,
            // so later reads never retry the parse.
            if (_offer == null) {
                _offer = try {
                    Altazo.getInstance().gson.fromJson(originalOffer, OfferResponse::class.java)
                } catch (ex: Throwable) {
                    OfferResponse()
                }
            }
            // After the assignment above _offer is non-null; the elvis branch only satisfies the
            // nullable type.
            return _offer ?: OfferResponse()
        }

    val locationId: Long
        get() = offer.offerLocationId

    override val startDate: Long
        get() = offer.startDate ?: 0L

    override val endDate: Long
        get() = offer.endDate ?: 0L

    override val offerLocations: List<Offer>
        get() = offer.offerLocations.map { from(it) }



    override val locationName: String
        get() = offer.locationName ?: offer.offerLocations?.getOrNull(0)?.locationName ?: ""

    /**
     * Prefers "City, State", then the address display text, then the offer's location name, then
     * the first offer location's name.
     */
    override val locationDescription: String
        get() {
            var city = ""
            var state = ""
            // A retailerLocationId of -1 means the offer's own location is unset, so the first
            // entry of offerLocations is used instead. A null id still counts as set.
            val location = if(offer.location.retailerLocationId == null ||
                offer.location.retailerLocationId != -1L){
                offer.location
            }else{
                offer.offerLocations?.getOrNull(0)?.location
            }
            // A missing location falls back to names only; a blank offer locationName defers to
            // the first offer location's name.
            if (location == null) {
                return offer.locationName.ifEmpty { offer.offerLocations?.getOrNull(0)?.locationName ?: "" }
            } else {
                city = location.contact?.address?.city ?: ""
                state = location.contact?.address?.state ?: ""
            }
            // For example, city "Austin" and state "TX" give "Austin, TX". If either is blank, the
            // display string is tried next.
            return if (city.isNotBlank() && state.isNotBlank()) {
                "$city, $state"
            } else if (!location.contact?.address?.display.isNullOrEmpty()) {
                location.contact?.address?.display
                    ?: (offer.locationName.ifEmpty { offer.offerLocations?.getOrNull(0)?.locationName ?: "" })
            } else {
                offer.locationName.ifEmpty { offer.offerLocations?.getOrNull(0)?.locationName ?: "" }
            }
        }

    override val address: String
        get() = offer.location?.contact?.address?.streetAddress ?: ""

    override val address2: String
        get() = offer.location?.contact?.address?.streetAddress2 ?: ""

    /**
     * Uses the offer's own location with no fallback to offerLocations.
     */
    override val cityStateCountry: String
        get() {
            val city = offer.location?.contact?.address?.city ?: ""
            val state = offer.location?.contact?.address?.state ?: ""
            val postalCode = offer.location?.contact?.address?.postalCode ?: ""

            // Postal code alone is returned when both city and state are blank; every other mix
            // goes through joinCityStatePostal.
            if (city.isBlank() && state.isBlank() && postalCode.isBlank()) {
                return ""
            } else if (city.isBlank() && state.isBlank()) {
                return postalCode
            } else if (city.isBlank()) {
                return joinCityStatePostal(city, state, postalCode)
            }
            return joinCityStatePostal(city, state, postalCode)
        }

    /**
     * Picks the location by the same retailerLocationId rule as locationDescription and returns
     * its display text, or an empty string.
     */
    override val fullAddress: String
        get() {
            val location = if(offer.location.retailerLocationId == null ||
                offer.location.retailerLocationId != -1L){
                offer.location
            }else{
                offer.offerLocations?.getOrNull(0)?.location
            }
            return location?.contact?.address?.display ?: ""
        }

    /**
     * Joins the non-blank lines with newlines, for example "12 Main St" and "Austin, TX 78701"
     * give "12 Main St\nAustin, TX 78701". Each line getter is evaluated again on every read.
     */
    override val fullAddressFormatted: String
        get() {
            val sb = StringBuilder()
            if (address.isNotBlank()) sb.append(address)
            if (address2.isNotBlank()) {
                if (sb.isNotBlank()) sb.append("\n")
                sb.append(address2)
            }
            if (cityStateCountry.isNotBlank()) {
                if (sb.isNotBlank()) sb.append("\n")
                sb.append(cityStateCountry)
            }
            return sb.toString()
        }

    /**
     * The location's coordinate wins; the offer's own coordinate is used only when the location's
     * is null.
     */
    override val latitude: Double?
        get() = offer.location.latitude ?: offer.latitude

    override val longitude: Double?
        get() = offer.location.longitude ?: offer.longitude

    override val redeemableStart: Long?
        get() = offer.redeemableStart

    override val redeemableEnd: Long?
        get() = offer.redeemableEnd

    override val contactUs: String
        get() = ""

    override val phoneNumber: String
        get() = offer.location.contact.businessPhone ?: ""


    override val phoneNumberExt: String
        get() = offer.location.contact.businessPhoneExt ?: ""

    override val website: String
        get() = offer.location.contact.web ?: ""

    val finePrint: String
        get() = offer.finePrint ?: ""

    val specialOfferType: SpecialOfferType
        get() = offer.specialOfferType ?: SpecialOfferType.NULL


    /**
     * Maps the string form of the offer type back to the enum, with OfferType.NULL when no
     * constant matches.
     */
    val contentType: OfferType
        get() = OfferType.valueOfOrNull(offerType) ?: OfferType.NULL

    override val id: Long
        get() = externalId

    // Double.MIN_VALUE / Long.MIN_VALUE mark an unset price.
    override val price: Double?
        get() = if(offer.fullPrice == Double.MIN_VALUE) null else offer.fullPrice

    override val ticketPrice: Long?
        get() = if(offer.ticketPrice == Long.MIN_VALUE) null else offer.ticketPrice

    override val ticketPriceType: String
        get() = offer.ticketPriceType ?: ""

    override val discountPrice: Double?
        get() = if(offer.discountPrice == Double.MIN_VALUE) null else offer.discountPrice

    val images: List<AssetResponse>
        get() = offer.images

    override val retailerId: Long
        get() = offer.retailerId

    override val retailerName: String
        get() = offer.retailerName

    override val retailerLocationId: Long
        get() = offer.retailerLocationId

    override val retailerOwnerId: Long
        get() = offer.responsibleAccountId

    /**
     * A blank retailer phone falls back to the first offer location's retailer business phone.
     */
    override val retailerPhoneNumber: String
        get() = offer.retailerPhoneNumber.ifBlank {
            offer.offerLocations.firstOrNull()?.location?.retailer?.contact?.businessPhone ?: ""
        }

    /**
     * The fallback to the first offer location applies only when the street address is present but
     * blank; a null value along the chain gives an empty string directly. The same rule holds for
     * the other retailer address getters below.
     */
    override val retailerAddress: String
        get() = offer.location?.retailer?.contact?.address?.streetAddress?.let {
            if (it.isBlank()) {
                offer.offerLocations.firstOrNull()?.location?.retailer?.contact?.address?.streetAddress ?: ""
            } else {
                it
            }
        } ?: ""

    override val retailerAddress2: String
        get() = offer.location?.retailer?.contact?.address?.streetAddress2?.let {
            if (it.isBlank()) {
                offer.offerLocations.firstOrNull()?.location?.retailer?.contact?.address?.streetAddress2 ?: ""
            } else {
                it
            }
        } ?: ""

    /**
     * Builds each part with the blank-to-first-location fallback, then formats them exactly as
     * cityStateCountry does.
     */
    override val retailerCityStateCountry: String
        get() {
            var city = offer.location?.retailer?.contact?.address?.city?.let {
                if (it.isBlank()) {
                    offer.offerLocations.firstOrNull()?.location?.retailer?.contact?.address?.city ?: ""
                } else {
                    it
                }
            } ?: ""
            var state = offer.location?.retailer?.contact?.address?.state?.let {
                if (it.isBlank()) {
                    offer.offerLocations.firstOrNull()?.location?.retailer?.contact?.address?.state ?: ""
                } else {
                    it
                }
            } ?: ""
            var postalCode = offer.location?.retailer?.contact?.address?.postalCode?.let {
                if (it.isBlank()) {
                    offer.offerLocations.firstOrNull()?.location?.retailer?.contact?.address?.postalCode ?: ""
                } else {
                    it
                }
            } ?: ""

            if (city.isBlank() && state.isBlank() && postalCode.isBlank()) {
                return ""
            } else if (city.isBlank() && state.isBlank()) {
                return postalCode
            } else if (city.isBlank()) {
                return joinCityStatePostal(city, state, postalCode)
            }
            return joinCityStatePostal(city, state, postalCode)
        }

    override val retailerFullAddress: String
        get() {
            return offer.location?.retailer?.contact?.address?.display?.let {
                if (it.isBlank()) {
                    offer.offerLocations.firstOrNull()?.location?.retailer?.contact?.address?.display ?: ""
                } else {
                    it
                }
            } ?: ""
        }

    override val retailerFullAddressFormatted: String
        get() {
            val sb = StringBuilder()
            if (retailerAddress.isNotBlank()) sb.append(retailerAddress)
            if (retailerAddress2.isNotBlank()) {
                if (sb.isNotBlank()) sb.append("\n")
                sb.append(retailerAddress2)
            }
            if (retailerCityStateCountry.isNotBlank()) {
                if (sb.isNotBlank()) sb.append("\n")
                sb.append(retailerCityStateCountry)
            }
            return sb.toString()
        }

    /**
     * Double.MIN_VALUE is turned into null so the first offer location's retailer latitude can be
     * tried. If that is missing too, the sentinel is returned again.
     */
    override val retailerLatitude: Double
        get() = offer.location.retailer.latitude.let {
            if (it == Double.MIN_VALUE) null else it
        } ?: offer.offerLocations.firstOrNull()?.location?.retailer?.latitude ?: Double.MIN_VALUE

    override val retailerLongitude: Double
        get() = offer.location.retailer.longitude.let {
            if (it == Double.MIN_VALUE) null else it
        } ?: offer.offerLocations.firstOrNull()?.location?.retailer?.longitude ?: Double.MIN_VALUE

    /**
     * Falls back to the first offer location only when the retailer's web value is blank.
     */
    override val retailerWebsite: String
        get() = offer.location.retailer.contact.web.let {
            if (it.isBlank()) {
                offer.offerLocations.firstOrNull()?.location?.retailer?.contact?.web ?: ""
            } else {
                it
            }
        }

    /**
     * The time slot is keyed by the offer location id and spans startDate to endDate, read with a
     * fixed UTC zone.
     */
    override val timeSlotId: Long
        get() = locationId

    override val startTime: Long
        get() = startDate

    override val endTime: Long
        get() = endDate

    override val timeZone: String
        get() = "UTC"

    @Suppress("EqualsWithHashCode")
    override fun equals(other: Any?): Boolean {
        return if (other is Offer) {
            externalId == other.externalId
                    && originalOffer == other.originalOffer
        } else {
            false
        }
    }

    // Hashes the external id and raw JSON, the same fields that equality compares.
    override fun hashCode(): Int {
        return 31 * externalId.hashCode() + originalOffer.hashCode()
    }

    /**
     * Drops blank parts before joining. City "Austin", state "TX" and postal code "78701" give "TX
     * 78701", then "Austin, TX 78701". A blank city gives just "TX 78701".
     */
    private fun joinCityStatePostal(city: String, state: String, postalCode: String): String {
        val statePostal = listOf(state, postalCode).filter { it.isNotBlank() }.joinToString(" ")
        return listOf(city, statePostal).filter { it.isNotBlank() }.joinToString(", ")
    }

    /**
     * Marks the offer as a favorite and adds one to favoriteCount only when the worker returns
     * true. A failed call leaves the local state untouched.
     */
    override suspend fun performFavorite(
        worksOnFavoritable: IWorksOnFavoritable
    ): Boolean {
        return worksOnFavoritable.performFavoriteOn(this).also {
            if (it) {
                isFavorite = true
                favoriteCount += 1L
            }
        }
    }

    /**
     * On success clears the flag and subtracts one. The count is not clamped, so it can go below
     * zero if it started at zero.
     */
    override suspend fun performUnFavorite(
        worksOnFavoritable: IWorksOnFavoritable
    ): Boolean {
        return worksOnFavoritable.performUnFavoriteOn(this).also {
            if (it) {
                isFavorite = false
                favoriteCount -= 1L
            }
        }
    }

    override val favoritableId: Long
        get() = offerId

    override val favoritableType: FavoritableType
        get() = FavoritableType.OFFER

    override var favoriteCount: Long
        get() = favoriteCountState.longValue
        set(value) {
            favoriteCountState.longValue = value
        }

    override val reservableId: Long
        get() = offerId

    override val reservableType: ClassNameApiMap
        get() = ClassNameApiMap.OFFER

    /**
     * Reads the metadata getter, so this parses offer.metaData again while the offer is
     * reservable.
     */
    override val linkedAudienceId: Long
        get() = reservableMetaData.linkedAudienceId

    override val isReservable: Boolean
        get() = offer.specialOfferType == SpecialOfferType.RESERVABLE


    /**
     * A share counts only when the worker returns a non-empty string; an empty result leaves
     * shareCount unchanged.
     */
    override suspend fun performShare(worksOnShareable: IWorksOnShareable): String {
        return worksOnShareable.performShareOn(this).also {
            if (it?.isNotEmpty() == true) {
                shareCount += 1
            }
        }
    }

    override val shareId: Long
        get() = offerLocationId

    override val shareType: String
        get() = contentType.toString()

    override val shareSlug: String
        get() = ""

    /**
     * Like state and likeCount change only on a successful worker call, mirroring the favorite
     * methods.
     */
    override suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean {
        return worksOnLikable.performLikeOn(this).also {
            if (it) {
                isLiked = true
                likeCount += 1
            }
        }
    }

    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean {
        return worksOnLikable.performUnLikeOn(this).also {
            if (it) {
                isLiked = false
                likeCount -= 1
            }
        }
    }

    /**
     * A like targets the offer location when one exists, otherwise the offer itself, and
     * likableType switches between OFFER_LOCATION and OFFER to match.
     */
    override val likableId: Long
        get() = if (offerLocationId != -1L) offerLocationId else offerId

    override val likableType: ClassNameApiMap
        get() = if (offerLocationId != -1L) ClassNameApiMap.OFFER_LOCATION else ClassNameApiMap.OFFER

    override var likeCount: Long
        get() = likeCountState.longValue
        set(value) {
            likeCountState.longValue = value
        }

    /**
     * With no worker the result is false and commentCount is not changed.
     */
    override suspend fun performComment(worksOnCommentable: IWorksOnCommentable?): Boolean {
        return (worksOnCommentable?.performCommentOn(this) ?: false).also {
            if (it) {
                commentCount++
            }
        }
    }

    override var commentCount: Int
        get() = commentCountState.intValue
        set(value) {
            commentCountState.intValue = value
        }

    /**
     * dayOfWeek and timestamp are fixed constants here and do not come from the offer data.
     */
    override val dayOfWeek: Int
        get() = 0

    override val timestamp: Long
        get() = 0L

    /**
     * Parses offer.metaData again on every read while the offer is valid and reservable, and
     * caches the result.
     */
    override val reservableMetaData: ReservableMetaData
        get() {
            if (offer.isValid() && isReservable) {
                _reservableMetaData = try {
                    Altazo.getInstance().gson.fromJson(
                        offer.metaData,
                        ReservableMetaData::class.java
                    )
                } catch (error: Throwable) {
                    // A metaData string that fails to parse yields default metadata instead of an
                    // exception.
                    ReservableMetaData()
                }
            }

            // When the offer is not reservable, this returns the last parsed metadata if any,
            // otherwise a fresh default.
            return _reservableMetaData ?: ReservableMetaData()
        }
}
