/*
 * Declares the read-only retailer details an offer exposes: identifiers, name, several address
 * forms, coordinates, phone and website, with no logic of its own.
 */
package com.altazo.app_common.datamodel.offer

interface IOfferRetailerInfo {

    val retailerLocationId: Long

    val retailerName: String

    val retailerAddress: String

    val retailerAddress2: String

    val retailerCityStateCountry: String

    val retailerFullAddress: String

    val retailerFullAddressFormatted: String

    val retailerLatitude: Double

    val retailerLongitude: Double

    val retailerPhoneNumber: String

    val retailerWebsite: String

    val retailerOwnerId: Long

    val retailerId: Long
}
