/*
 * Declares the contact channels an offer can expose: page, site and phone.
 */
package com.altazo.app_common.datamodel.offer

interface IOfferContactable {
    val contactUs: String
    val website: String
    val phoneNumber: String
    val phoneNumberExt: String
}
