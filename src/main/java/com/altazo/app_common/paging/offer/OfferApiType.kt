/*
 * Names the two offer API kinds a search can target.
 */
package com.altazo.app_common.paging.offer

enum class OfferApiType {
    OFFERS,
    ATTENDING
}
