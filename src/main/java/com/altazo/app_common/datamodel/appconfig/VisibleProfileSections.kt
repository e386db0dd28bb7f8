package com.altazo.app_common.datamodel.appconfig

/**
 * Interface for profile section visibility options from the app screen config.
 */
interface VisibleProfileSections {
    /**
     * When true, this section is hidden from public viewers.
     */
    val disableForPublic: Boolean
    val disableForNonConnections: Boolean
}
