/*
 * Holds one credit price as a Long, compared by value.
 */
package com.altazo.app_common.datamodel.purchase

data class CreditItem(val price: Long)
