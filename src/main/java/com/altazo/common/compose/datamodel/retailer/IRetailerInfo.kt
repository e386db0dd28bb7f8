/*
 * Declares a retailer's owner id, distance text and location id.
 */
package com.altazo.common.compose.datamodel.retailer

interface IRetailerInfo {
    val ownerId:Long
    val distance:String
    val retailerLocationId:Long
}
