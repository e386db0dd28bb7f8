/*
 * Streaming provider entry that counts as chosen once its title or url is non-empty, so a default
 * instance is not chosen.
 */
package com.altazo.app_common.datamodel.appconfig

data class StreamingProviderResponse(
        val title: String = "",
        val url: String = "",
        val mobileAsset: String = ""
){
    val isChosen: Boolean
        get() = title != "" || url != ""

}
