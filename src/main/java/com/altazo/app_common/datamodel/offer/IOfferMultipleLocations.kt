/*
 * Exposes the Offers that make up an offer's several locations.
 */
package com.altazo.app_common.datamodel.offer

interface IOfferMultipleLocations {
    val offerLocations: List<Offer>
}
