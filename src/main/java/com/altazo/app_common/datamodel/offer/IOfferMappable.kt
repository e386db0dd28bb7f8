/*
 * Adds coordinates to a describable location; location is built only when both latitude and
 * longitude are present, with an empty label when there is no description.
 */
package com.altazo.app_common.datamodel.offer

import com.altazo.common.compose.datamodel.location.AppLocation

interface IOfferMappable : IOfferLocationDescribable {
    val latitude: Double?
    val longitude: Double?
    val location: AppLocation?
        get() {
            return if (latitude != null && longitude != null) {
                AppLocation(locationDescription ?: "", latitude, longitude)
            } else {
                null
            }
        }

}
