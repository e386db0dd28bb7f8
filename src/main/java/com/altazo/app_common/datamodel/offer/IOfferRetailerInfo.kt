package com.altazo.app_common.datamodel.offer

/**
 * Read-only view of the retailer and location attached to an offer; every getter is non-null.
 */
interface IOfferRetailerInfo {

    fun getRetailerLocationId(): Long

    fun getRetailerName(): String

    fun getRetailerAddress(): String

    fun getRetailerAddress2(): String

    fun getRetailerCityStateCountry(): String

    fun getRetailerFullAddress(): String

    fun getRetailerFullAddressFormatted(): String

    fun getRetailerLatitude(): Double

    fun getRetailerLongitude(): Double

    fun getRetailerPhoneNumber(): String

    fun getRetailerWebsite(): String

    fun getRetailerOwnerId(): Long

    fun getRetailerId(): Long
}
