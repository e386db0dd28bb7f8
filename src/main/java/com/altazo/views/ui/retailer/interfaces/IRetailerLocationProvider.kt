/*
 * Gives implementers a default suspend lookup: they supply only retailerRepository, and
 * getRetailerLocation passes both ids by name to its fetchRetailerLocation and returns that
 * nullable result unchanged.
 */
package com.altazo.views.ui.retailer.interfaces

import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.repository.retailer.RetailerRepository

public interface IRetailerLocationProvider {

    public val retailerRepository: RetailerRepository

    @Suppress("ktlint:standard:max-line-length")
    public suspend fun getRetailerLocation(accountId: Long, retailerLocationId: Long): RetailerLocation? =
        retailerRepository.fetchRetailerLocation(
            accountId = accountId,
            retailerLocationId = retailerLocationId,
        )
}
