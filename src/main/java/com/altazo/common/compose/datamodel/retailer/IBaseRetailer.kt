/*
 * Declares the read-only identity, text, image and type properties a retailer model exposes.
 */
package com.altazo.common.compose.datamodel.retailer

interface IBaseRetailer {
    val externalId:Long
    val title:String
    val originalRetailer:String
    val primaryImageUrl:String
    val secondaryImageUrl:String
    val description:String
    val retailerType: String
}
