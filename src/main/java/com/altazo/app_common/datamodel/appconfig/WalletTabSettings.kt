package com.altazo.app_common.datamodel.appconfig

/**
 * Wallet Tab settings configuration model.
 * Controls which wallet sections are visible and in what order.
 */
data class WalletTabSettings(
    val type: String,
    val title: String,
    val order: Int,
    val active: Boolean
) {
    /**
     * Check if wallet section is enabled/active.
     */
    fun isEnabled(): Boolean {
        // Only the active flag counts here; type, title and order never affect whether the section
        // is enabled.
        return active
    }
}
