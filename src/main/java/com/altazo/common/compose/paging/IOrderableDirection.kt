/*
 * Contract for search parameters that state whether results are sorted in descending order.
 */
package com.altazo.common.compose.paging

interface IOrderableDirection {
    val descending: Boolean
}
