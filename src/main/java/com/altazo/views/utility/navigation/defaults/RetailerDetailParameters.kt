package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IRetailerDetailParameters

/**
 * Default implementation of [IRetailerDetailParameters]
 * to be used for passing parameters when navigating to the retailer detail view
 * @param retailerLocationId - Identifier for which retailer detail should be obtained
 */
class RetailerDetailParameters(override val retailerLocationId: Long) : IRetailerDetailParameters
