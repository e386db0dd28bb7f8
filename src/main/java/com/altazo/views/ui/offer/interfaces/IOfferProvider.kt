package com.altazo.views.ui.offer.interfaces

import com.altazo.app_common.datamodel.offer.Offer

/**
 * Used to retrieve an [Offer]
 */
interface IOfferProvider
{
    /**
     * Asynchronously execute the process to retrieve an [Offer] from elsewhere.
     */
    suspend fun getOffer(accountId: Long, offerId: Long, offerIdIsLocationId: Boolean): Offer?
}
