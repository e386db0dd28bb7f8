/*
 * Declares an offer's price fields and a Compose-observable quantity that can be changed in place.
 */
package com.altazo.app_common.datamodel.offer

import androidx.compose.runtime.MutableState

interface IOfferPurchasable {
    val price: Double?
    val discountPrice: Double?
    val ticketPrice: Long?
    val ticketPriceType: String
    val quantity: MutableState<Int>
}
