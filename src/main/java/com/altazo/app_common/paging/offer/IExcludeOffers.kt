/*
 * Exposes offer ids to leave out of a search, or null.
 */
package com.altazo.app_common.paging.offer

interface IExcludeOffers {
    val excludeOfferIds: List<Long>?
}
