/*
 * Wraps a flow of entity pages so that collecting it collects the source and forwards every
 * PagingData to the caller, converted to PaymentMethod.
 */
package com.altazo.views.ui.purchase

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodsMappedFlow(
    private val source: Flow<PagingData<PaymentMethodEntity>>,
) : Flow<PagingData<PaymentMethod>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PaymentMethod>>) {
        // Each collect call builds a new mapping collector, so each collector gets its own
        // collection of the source.
        this.source.collect(PaymentMethodsMapCollector(downstream = collector))
    }
}
