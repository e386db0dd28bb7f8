/*
 * Holds an offer in flattened form, with the shared IBaseOffer fields plus a mutable key, count
 * and prices. A companion factory copies these fields from an Offer.
 */
package com.altazo.app_common.datamodel.offer

data class OfferEntity(
                    override val externalId: Long,
                    override val title: String,
                    override val description: String,
                    override val primaryImageUrl: String,
                    override val originalOffer: String,
                    override val offerType: String,
                    var key: String?,
                    var count: Int,
                    var price: Double?,
                    var discountPrice: Double?,
                    var ticketPrice: Long?): IBaseOffer {

    /**
     * Because it is declared in the body, id is left out of the data class's equals, hashCode,
     * copy and toString, and it starts at 0 on each new instance.
     */
    var id: Long = 0


    companion object{

        /**
         * key is always left null, and count takes the value inside offer.quantity; the other
         * fields are copied across by name.
         */
        fun from(offer: Offer) = OfferEntity(externalId = offer.externalId,
                                        title = offer.title,
                                        description = offer.description,
                                        primaryImageUrl = offer.primaryImageUrl,
                                        originalOffer = offer.originalOffer,
                                        offerType = offer.offerType,
                                        key = null,
                                        count = offer.quantity.value,
                                        price = offer.price,
                                        discountPrice = offer.discountPrice,
                                        ticketPrice = offer.ticketPrice)
    }
}
