/*
 * Declares the name, address forms and optional description used to show where an offer takes
 * place.
 */
package com.altazo.app_common.datamodel.offer

interface IOfferLocationDescribable {

    val locationName: String
    val address: String
    val address2: String
    val fullAddress: String
    val fullAddressFormatted: String
    val cityStateCountry: String
    val locationDescription: String?
}
