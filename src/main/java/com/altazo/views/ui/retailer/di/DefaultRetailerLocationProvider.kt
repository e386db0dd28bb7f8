/*
 * Supplies an injectable IRetailerLocationProvider: only the repository is given here, and the
 * lookup comes from the interface's default method.
 */
package com.altazo.views.ui.retailer.di

import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationProvider
import javax.inject.Inject

public class DefaultRetailerLocationProvider @Inject constructor(
    override val retailerRepository: RetailerRepository,
) : IRetailerLocationProvider
