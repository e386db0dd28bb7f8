/*
 * Converts each PagingData of payment method entities into PagingData of PaymentMethod using
 * PaymentMethod.from, then passes the result to the wrapped downstream collector.
 */
package com.altazo.views.ui.purchase

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodsMapCollector<T : Any>(
    private val downstream: FlowCollector<PagingData<PaymentMethod>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // PagingData.map only registers the per-item transform, so items are converted later, as
        // their pages are loaded.
        val mappedValue = (value as PagingData<PaymentMethodEntity>).map { input ->
            PaymentMethod.from(input)
        }
        downstream.emit(mappedValue)
    }
}
