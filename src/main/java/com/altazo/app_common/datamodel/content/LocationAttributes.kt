package com.altazo.app_common.datamodel.content

/**
 * Column names of the location attributes that stored content carries.
 */
object LocationAttributes {
    const val GEOLOCATION_LATITUDE = "geolocation_latitude"
    const val GEOLOCATION_LONGITUDE = "geolocation_longitude"
    const val GEOLOCATION_DISPLAY = "geolocation_display"
}
