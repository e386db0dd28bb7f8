/*
 * Gives implementers a settable display location from three fixed values.
 */
package com.altazo.app_common.ui.utility

interface IDisplayLocation {
    var displayLocation : DisplayLocation

    enum class DisplayLocation {
        Unspecified, Browse, Marketplace
    }
}
