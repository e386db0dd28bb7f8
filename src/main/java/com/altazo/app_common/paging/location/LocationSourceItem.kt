/*
 * Holds one AppLocation as an item in the pages LocationSource emits.
 */
package com.altazo.app_common.paging.location

import com.altazo.common.compose.datamodel.location.AppLocation

class LocationSourceItem(val location: AppLocation)
