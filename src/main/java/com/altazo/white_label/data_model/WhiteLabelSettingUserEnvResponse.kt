/*
 * Wraps the user environment and the white-label settings; only wl_items decides validity.
 */
package com.altazo.white_label.data_model

data class WhiteLabelSettingUserEnvResponse(
        var user_env: UserEnvResponse? = null,
        var wl_items: WhiteLabelSettingResponse? = null
) {
    fun isValid() : Boolean{
        return wl_items != null
    }
}
