/*
 * Supplies offers through the IOfferProvider contract by passing each request straight to an
 * injected OfferRepository, with no caching or change to the result.
 */
package com.altazo.views.ui.offer.di

import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.views.ui.offer.interfaces.IOfferProvider

import javax.inject.Inject

/**
 * The default [IOfferProvider], which fetches offers from the [OfferRepository].
 */
class DefaultOfferProvider @Inject constructor(
    val offerRepository: OfferRepository
) : IOfferProvider
{
    // All three arguments reach fetchOffer unchanged, so the repository decides how
    // offerIdIsLocationId reinterprets offerId.
    override suspend fun getOffer(
        accountId: Long,
        offerId: Long,
        offerIdIsLocationId: Boolean
    ) = offerRepository.fetchOffer(
        accountId,
        offerId,
        offerIdIsLocationId
    )
}
