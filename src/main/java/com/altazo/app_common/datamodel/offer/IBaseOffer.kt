/*
 * Declares the identity, type, image and text fields an offer exposes.
 */
package com.altazo.app_common.datamodel.offer

interface IBaseOffer {
    val externalId: Long
    val originalOffer: String
    val offerType: String
    val primaryImageUrl: String
    val title: String
    val description: String
}
