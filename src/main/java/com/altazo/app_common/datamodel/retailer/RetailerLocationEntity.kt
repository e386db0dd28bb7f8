/*
 * Carries a retailer location's display fields as an IBaseRetailer data class, with companion
 * helpers that convert to and from RetailerLocation.
 */
package com.altazo.app_common.datamodel.retailer

import com.altazo.common.compose.datamodel.retailer.IBaseRetailer

data class RetailerLocationEntity (
    override val externalId: Long,
    override val title: String,
    override val description: String,
    override val primaryImageUrl: String,
    override val secondaryImageUrl: String,
    override val originalRetailer: String,
    override val retailerType: String,


    var key: String? = null) : IBaseRetailer {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy, and it
     * starts at 0.
     */
    var id: Long = 0




    companion object {
        /**
         * Leaves key null and id 0.
         */
        fun from(retailerLocation: RetailerLocation) = RetailerLocationEntity(externalId = retailerLocation.externalId,
            title = retailerLocation.title,
            description = retailerLocation.description,
            primaryImageUrl = retailerLocation.primaryImageUrl,
            secondaryImageUrl = retailerLocation.secondaryImageUrl,
            originalRetailer = retailerLocation.originalRetailer,
            retailerType = retailerLocation.retailerType)

        /**
         * Passes only externalId and originalRetailer, so title, description, images, type and key
         * are not carried over.
         */
        fun toRetailer(retailerLocation: RetailerLocationEntity) = RetailerLocation(retailerLocation.externalId,
            retailerLocation.originalRetailer)
    }






}
